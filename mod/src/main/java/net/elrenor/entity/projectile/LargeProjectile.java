/*
 * Runs a flying ability projectile whose behavior is chosen by synchronized values: an ability
 * string, a layer string, a numeric level, and flags for a small explosion and for
 * invulnerability. These values sit in the entity's synched data, are written to and read back
 * from its compound tag, and are read again by the tick, size and hit methods. Each tick the
 * projectile ends itself when its lifetime runs out, turns off gravity and draws ability-specific
 * particles, while its hitbox size follows the ability. On hitting a living entity or a block it
 * applies the ability's damage, effects, explosions or block changes, may summon a colored
 * firework through a server command, and then removes itself on the server.
 */
package net.elrenor.entity.projectile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.return_of_ultraman.ZettonII;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.THIPModVariables;

import org.joml.Vector3f;

import java.util.Locale;

public class LargeProjectile extends AbstractArrow {
    /**
     * Each key is registered against this class with a string, integer or boolean serializer.
     * ABILITY drives every switch below, and an empty or unmatched string falls through all of
     * them: default 0.3 by 0.3 size, no particles and no ability-specific hit effect.
     */
    public static final EntityDataAccessor<String> ABILITY = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> LAYER = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Held as an Integer but read into a double by the tick and hit methods, which compare it with
     * exact values such as 2, 3, 4, 5 and -1; any other value gives no level-based damage.
     */
    public static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> BANG = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> INVULNERABLE = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> BEAM = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135030_);

    public LargeProjectile(EntityType<? extends LargeProjectile> entityType, Level level) {super(entityType, level);}

    public LargeProjectile(EntityType<? extends LargeProjectile> entityType, double x, double y, double z, Level level) {
        super(entityType, x, y, z, level);
    }

    /**
     * The LivingEntity passed here goes to the arrow base class, and the hit methods later fetch
     * it through m_19749_ as the causing entity of both damage sources and as the holder of the
     * friendship capability and the TargetX data.
     */
    public LargeProjectile(EntityType<? extends LargeProjectile> entityType, LivingEntity entity, Level level) {
        super(entityType, entity, level);
    }

    @Override
    protected void m_8097_() {
        // Defaults of empty strings, 0 and false apply until something sets the keys, so a fresh
        // projectile acts as the unmatched default case.
        super.m_8097_();
        this.f_19804_.m_135372_(ABILITY, "");
        this.f_19804_.m_135372_(LAYER, "");
        this.f_19804_.m_135372_(BEAM, "");
        this.f_19804_.m_135372_(LEVEL, 0);
        this.f_19804_.m_135372_(BANG, false);
        this.f_19804_.m_135372_(INVULNERABLE, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Writes all six synched values under fixed tag names, which m_7378_ reads back with the
        // same names and types.
        super.m_7380_(compound);
        compound.m_128359_("Ability", this.f_19804_.m_135370_(ABILITY));
        compound.m_128359_("Layer", this.f_19804_.m_135370_(LAYER));
        compound.m_128359_("Beam", this.f_19804_.m_135370_(BEAM));
        compound.m_128405_("Level", this.f_19804_.m_135370_(LEVEL));
        compound.m_128379_("Bang", this.f_19804_.m_135370_(BANG));
        compound.m_128379_("Invulnerable", this.f_19804_.m_135370_(INVULNERABLE));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Each key is applied only if the tag contains it, so a tag missing a key leaves the
        // default from m_8097_ in place instead of overwriting it.
        super.m_7378_(compound);
        if (compound.m_128441_("Ability")) {
            this.f_19804_.m_135381_(ABILITY, compound.m_128461_("Ability"));
        }
        if (compound.m_128441_("Layer")) {
            this.f_19804_.m_135381_(LAYER, compound.m_128461_("Layer"));
        }
        if (compound.m_128441_("Beam")) {
            this.f_19804_.m_135381_(BEAM, compound.m_128461_("Beam"));
        }
        if (compound.m_128441_("Level")) {
            this.f_19804_.m_135381_(LEVEL, compound.m_128451_("Level"));
        }
        if (compound.m_128441_("Bang")) {
            this.f_19804_.m_135381_(BANG, compound.m_128471_("Bang"));
        }
        if (compound.m_128441_("Invulnerable")) {
            this.f_19804_.m_135381_(INVULNERABLE, compound.m_128471_("Invulnerable"));
        }
    }

    /**
     * Uses the Forge spawn packet so clients can create this modded entity type.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Returns the empty stack, so the projectile yields no item to pick up.
     */
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_7761_(LivingEntity livingEntity) {
        // After the base behavior, lowers the target's stuck-arrow count by one, offsetting the
        // increment the arrow base class makes on a hit so no arrow shows lodged in the target.
        super.m_7761_(livingEntity);
        livingEntity.m_21317_(livingEntity.m_21234_() - 1);
    }

    /**
     * An inertia factor of 1.0 keeps the projectile's speed unchanged while it moves through
     * water.
     */
    protected float m_6882_() {
        return 1.0F;
    }

    @Override
    public void m_5790_(EntityHitResult entityHitResult) {
        // Reads the position and all synched values once, then dispatches on the ability; damage,
        // effects, firework, explosion and removal all happen only when the hit entity is a
        // LivingEntity.
        super.m_5790_(entityHitResult);
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Entity immediateSourceEntity = this.m_19749_();
        Entity entity = entityHitResult.m_82443_();
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        boolean bang = this.m_20088_().m_135370_(BANG);
        double level = this.m_20088_().m_135370_(LEVEL);
        boolean invulnerable = this.m_20088_().m_135370_(INVULNERABLE);

        // The config switch decides whether every explosion in this method can break blocks (TNT
        // interaction) or leaves terrain alone (NONE).
        Level.ExplosionInteraction mode = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        // Both sources are looked up from the world's damage type registry with the owner as
        // cause; the second one (outOfWorldDamage) is used only against ZettonII under the
        // Hurricane layer.
        DamageSource damageSource = new DamageSource(world.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypes.f_268433_), immediateSourceEntity);
        DamageSource outOfWorldDamage = new DamageSource(world.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(DamageTypes.f_268724_), immediateSourceEntity);
        // Stays null when a branch has no firework, and the summon step further down then skips.
        String commandToExecute = null;
        if (entity instanceof LivingEntity livingEntity) {
            if (invulnerable) {
                // Runs before the ability switch, so it applies whatever the ability string holds.
                SmallProjectile.Invulnerable(livingEntity);
            }
            switch (ability) {
                case "SpaciumBeam":
                    // Base damage by level: 2 gives 80, 3 gives 100, 4 scales with friendship, 5
                    // gives 150, and any other level deals no base damage before the layer checks.
                    if (level == 3) {
                        livingEntity.m_6469_(damageSource, 100);
                    } else if (level == 5) {
                        livingEntity.m_6469_(damageSource, 150);
                    } else if (level == 4) {
                        // The level 4 damage is dealt only on the server, only with a non-null
                        // owner, and only if that owner carries the player variables capability;
                        // otherwise the target takes no base damage.
                        if (!world.f_46443_) {
                            if (immediateSourceEntity != null) {
                                // Damage grows with the owner's friendship value
                                immediateSourceEntity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                                    int friendship = (int) capability.friendship_value;
                                    float init = 100;
                                    // The friendship value is truncated to an int first, so 2.9
                                    // counts as 2 and gives 100 × (1 + 0.3) = 130 damage; a
                                    // negative value lowers the damage.
                                    init *= (1 + 0.15f * friendship);
                                    livingEntity.m_6469_(damageSource, init);
                                });
                            }
                        }
                    } else if (level == 2) {
                        livingEntity.m_6469_(damageSource, 80);
                    }
                    if (layer.equals("Spark")) {
                        commandToExecute = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
                    } else if (layer.equals("Hurricane")) {
                        // Hurricane damage comes on top of the level damage above, so a level 3
                        // hit with this layer calls hurt twice, with 100 and then 250.
                        if (livingEntity instanceof ZettonII) {
                            livingEntity.m_6469_(outOfWorldDamage, 500);
                        } else {
                            livingEntity.m_6469_(damageSource, 250);
                        }
                        commandToExecute = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                    } else {
                        commandToExecute = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                    }
                    break;
                case "WideShot":
                    if (layer.equals("Spark")) {
                        commandToExecute = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
                    } else {
                        commandToExecute = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                    }
                    // WideShot damages only at level 4 (200) or level 3 (100); its firework is
                    // chosen before the damage and does not depend on the level.
                    if (level == 4) {
                        livingEntity.m_6469_(damageSource, 200);
                    } else if (level == 3) {
                        livingEntity.m_6469_(damageSource, 100);
                    }
                    break;
                case "DestructiveEnergyBlasts":
                    // Explodes with power 3 at the projectile's position with no source entity and
                    // deals no direct damage; no firework is queued for this ability.
                    world.m_254849_(null, x, y, z, 3, mode);
                    break;
                case "M87Beam":
                    if (livingEntity instanceof Zetton) {
                        livingEntity.m_6469_(damageSource, 300);
                    } else {
                        livingEntity.m_6469_(damageSource, 200);
                    }
                    commandToExecute = createFireworkCommand(x, y, z, "eb6069", "ffc1ba", 4);
                    break;
                case "PaleHeatWave":
                case "ParalysisRay":
                    // PaleHeatWave shares this case for its firework only; the 60-tick movement
                    // bind applies to ParalysisRay alone and only on the server.
                    if (ability.equals("ParalysisRay") && !world.f_46443_) {
                        livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 60, 0));
                    }
                    commandToExecute = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                    break;
                case "EmeriumBeam":
                    // EmeriumBeam damages only at level 3; the layer then picks the firework
                    // colors, and LineBeam instead binds movement for 60 ticks and queues no
                    // firework.
                    if (level == 3) {
                        livingEntity.m_6469_(damageSource, 120);
                    }
                    switch (layer) {
                        case "Yellow" -> commandToExecute = createFireworkCommand(x, y, z, "ebc860", "f8ffba", 4);
                        case "Spark" -> commandToExecute = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
                        case "LineBeam" -> {
                            if (!world.f_46443_) {
                                livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 60, 0));
                            }
                        }
                        default -> commandToExecute = createFireworkCommand(x, y, z, "60eba3", "e0ffc9", 4);
                    }
                    break;
                case "Flame":
                    // Ignites the target with a duration argument of 10; like Bubble, Antigravity,
                    // StopBeam and TimeManipulation, this case queues no firework.
                    livingEntity.m_20254_(10);
                    break;
                case "Bubble":
                    // These three cases each give a 100-tick effect at amplifier 0 and skip it on
                    // the client.
                    if(!world.m_5776_())livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
                    break;
                case "Antigravity":
                    if(!world.m_5776_())livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 0));
                    break;
                case "StopBeam":
                    if(!world.m_5776_())livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
                    break;
                case "TimeManipulation":
                    // Send the target back to the position stored on the owner
                    if (immediateSourceEntity != null && (immediateSourceEntity.m_6084_()) && entity.m_6084_()) {
                        CompoundTag playerData = immediateSourceEntity.getPersistentData();
                        // Only TargetX is checked; if TargetY or TargetZ are missing they read as
                        // 0.0, so the target lands at that height or depth.
                        if (playerData.m_128441_("TargetX")) {
                            double targetX = playerData.m_128459_("TargetX");
                            double targetY = playerData.m_128459_("TargetY");
                            double targetZ = playerData.m_128459_("TargetZ");
                            Vec3 targetPos = new Vec3(targetX, targetY, targetZ);
                            entity.m_6021_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);
                            // Clears the fall distance gathered before the teleport, so it is not
                            // carried into the landing at the new position.
                            entity.f_19789_ = 0;
                        }
                    }
                    break;
                case "TeociumBeam":
                    commandToExecute = createFireworkCommand(x, y, z, "ebc860", "f8ffba", 4);
                    if (!world.m_5776_()) {
                        CompoundTag data = livingEntity.getPersistentData();
                        // Adds 5 to the counter held on the target; a missing key reads as 0, so a
                        // first hit stores 5 and two hits store 10.
                        data.m_128405_("TeociumBeamSpinTicks",
                                data.m_128451_("TeociumBeamSpinTicks") + 5);
                    }
                    break;
                case "UltraSuperBeam":
                    if (level == 3) {
                        livingEntity.m_6469_(damageSource, 160);
                    }
                    commandToExecute = createFireworkCommand(x, y, z, "c9c9c9", "ffffff", 4);
                    // Scatters 250 particles inside a flat 45-degree fan around the flight
                    // direction, opening sideways along the right vector and reaching at most 5
                    // blocks past the hit point.
                    Vec3 hitPos = new Vec3(x, y, z);
                    Vec3 beamDir = this.m_20184_().m_82541_();
                    Vec3 right = beamDir.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                    int particleCount = 250;
                    double maxRadius = 5.0;
                    double coneAngle = Math.toRadians(45);
                    for (int i = 0; i < particleCount; i++) {
                        double progress = Math.random();
                        double radius = progress * maxRadius;
                        // The angle spans ±22.5 degrees; with progress 0.4 and angle 0 the
                        // particle sits 2 blocks straight ahead along the beam.
                        double angle = (Math.random() - 0.5) * coneAngle;
                        Vec3 offsetDir = beamDir.m_82490_(Math.cos(angle))
                                .m_82549_(right.m_82490_(Math.sin(angle)))
                                .m_82541_();
                        Vec3 particlePos = hitPos.m_82549_(offsetDir.m_82490_(radius));
                        // Particles are sent from the server level, so nothing is spawned by this
                        // loop on the client.
                        if (world instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(THIPModParticleTypes.RED_SPARK.get(),
                                    particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                                    2, 0, 0, 0, 0);
                        }
                    }
                    break;
            }
            // The bang explosion on an entity hit has power 3 for the Flash ability and power 0
            // for every other ability, and it only runs on the server.
            if (bang && !world.f_46443_) {
                if (ability.equals("Flash")) {
                    world.m_254849_(null, x, y, z, 3, mode);
                } else {
                    world.m_254849_(null, x, y, z, 0, mode);
                }
            }

            // The firework is summoned after the damage, effects and explosion, and only on a
            // server level.
            if (commandToExecute != null && world instanceof ServerLevel serverLevel) {
                executeCommand(serverLevel, x, y, z, commandToExecute);
            }

            // Removal happens on the server only; removal on the client follows from the server.
            if (!world.m_5776_()) {
                this.m_146870_();
            }
        }
    }

    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        // Mirrors the entity hit but with block effects: no damage, and the firework, explosion
        // and removal run for any block hit.
        super.m_8060_(blockHitResult);
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        BlockPos pos = blockHitResult.m_82425_();
        BlockState blockState = world.m_8055_(pos);
        // Flame works on the block above the hit one, so fire appears on top of the struck
        // surface.
        BlockPos upPos = pos.m_7494_();
        BlockState upState = world.m_8055_(upPos);
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        boolean bang = this.m_20088_().m_135370_(BANG);
        double level = this.m_20088_().m_135370_(LEVEL);
        Level.ExplosionInteraction mode = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;

        String commandToExecute = null;
        switch (ability) {
            // SpaciumBeam, WideShot and ParalysisRay share one firework choice on blocks; the
            // Spark layer switches colors, and none of these three change any block.
            case "SpaciumBeam", "WideShot", "ParalysisRay":
                if (layer.equals("Spark")) {
                    commandToExecute = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
                } else {
                    commandToExecute = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                }
                break;
            case "DestructiveEnergyBlasts":
                world.m_254849_(null, x, y, z, 3, mode);
                break;
            case "M87Beam":
                commandToExecute = createFireworkCommand(x, y, z, "eb6069", "ffc1ba", 4);
                break;
            case "PaleHeatWave":
                commandToExecute = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                break;
            case "EmeriumBeam":
                switch (layer) {
                    case "Yellow" -> commandToExecute = createFireworkCommand(x, y, z, "ebc860", "f8ffba", 4);
                    case "Spark" -> commandToExecute = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
                    default -> commandToExecute = createFireworkCommand(x, y, z, "60eba3", "e0ffc9", 4);
                }
                break;
            case "TeociumBeam":
                commandToExecute = createFireworkCommand(x, y, z, "ebc860", "f8ffba", 4);
                break;
            case "UltraSuperBeam":
                commandToExecute = createFireworkCommand(x, y, z, "c9c9c9", "ffffff", 4);
                break;
            case "Flame":
                // Fire is placed only where the block above is air or can be replaced, so solid
                // blocks above are never overwritten; 11 is the block update flag value passed.
                if (upState.m_60795_() || upState.m_247087_()) {
                    world.m_7731_(upPos, Blocks.f_50083_.m_49966_(), 11);
                }
                if (world instanceof ServerLevel serverLevel) {
                    // Adds 0.5 to each coordinate to center the burst in the block above the hit.
                    double cx = upPos.m_123341_() + 0.5;
                    double cy = upPos.m_123342_() + 0.5;
                    double cz = upPos.m_123343_() + 0.5;
                    serverLevel.m_8767_(
                            ParticleTypes.f_123744_,
                            cx, cy, cz,
                            20, 0.3, 0.3, 0.3, 0.04
                    );
                }
                break;
            case "Bubble":
                float hardness = blockState.m_60800_(world, pos);
                // A negative hardness marks an unbreakable block, so only breakable blocks below
                // hardness 50 are destroyed, and false means they drop no items.
                if(hardness >= 0 && hardness < 50){
                    world.m_46961_(pos, false);
                }
                if (world instanceof ServerLevel serverLevel) {
                    // The bubble burst is centered at the projectile's position plus 0.5 on each
                    // axis, not at the broken block.
                    serverLevel.m_8767_(
                            ParticleTypes.f_123796_,
                            x + .5, y + .5, z + .5,
                            30, 0.5, 0.5, 0.5, 0.1
                    );
                }
                break;
        }

        // On blocks the bang power is 3 for Flash, 1 for PaleHeatWave and 0 otherwise, server side
        // only.
        if (bang && !world.f_46443_) {
            if (ability.equals("Flash")) {
                world.m_254849_(null, x, y, z, 3, mode);
            } else if(ability.equals("PaleHeatWave")){
                world.m_254849_(null, x, y, z, 1, mode);
            }else{
                world.m_254849_(null, x, y, z, 0, mode);
            }
        }

        if (commandToExecute != null && world instanceof ServerLevel serverLevel) {
            executeCommand(serverLevel, x, y, z, commandToExecute);
        }

        if (!world.m_5776_()) {
            this.m_146870_();
        }
    }
    
    private void executeCommand(ServerLevel serverLevel, double x, double y, double z, String command) {
        // Builds a command source at the hit position with permission level 4, an empty name and
        // no entity, so the summon runs at that spot with no player behind it.
        CommandSourceStack customCommandSource = new CommandSourceStack(
            CommandSource.f_80164_,
            new Vec3(x, y, z),
            Vec2.f_82462_, 
            serverLevel,
            4, 
            "", 
            Component.m_237113_(""),
            serverLevel.m_7654_(),
            null 
        ).m_81324_(); 
        
        serverLevel.m_7654_().m_129892_().m_230957_(customCommandSource,command);
    }
    
    private String createFireworkCommand(double x, double y, double z, String primaryColor, String extraColor,int Type) {
        // Both colors must be hex digit strings or parseInt throws; for example "ffffff" parses to
        // 16777215.
        int primaryColorInt = Integer.parseInt(primaryColor, 16);
        int secondaryColorInt = Integer.parseInt(extraColor, 16);
        // Locale.ROOT keeps a dot as decimal separator so the coordinates parse in any default
        // locale; %f writes six decimals, so x = 10.5 becomes 10.500000. Both colors fill the
        // Colors list and again the FadeColors list.
        return String.format(
            Locale.ROOT,
            "/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:%d,Colors:[I;%d,%d],FadeColors:[I;%d,%d]}]}}}}",
            x, y, z, Type,primaryColorInt, secondaryColorInt, primaryColorInt, secondaryColorInt
        );
    }

    @Override
    public void m_8119_() {
        // Runs after the base arrow tick, so the removal checks below see the tick count and
        // in-ground state that the base tick updates.
        super.m_8119_();
        double level = this.m_20088_().m_135370_(LEVEL);
        // Level -1 projectiles only live for a few ticks
        if (level == -1 && this.f_19797_ >= 5) {
            this.m_146870_();
            return;
        }
        // Any projectile is removed at 200 ticks, and on the server as soon as it is stuck in the
        // ground.
        if (this.f_19797_ >= 200 || (this.f_36703_ && !this.m_9236_().m_5776_())) {
            this.m_146870_();
            return;
        }
        // Recomputes the hitbox each tick so the BlindingFlashes size growth in m_6972_ takes
        // effect; w and h are read after this call and so match the new size.
        this.m_6210_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Vec3 motion = this.m_20184_();
        double w = this.m_20205_();
        double h = this.m_20206_();
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);

        // Every ability except the lowercase string "water" flies without gravity; the flag is set
        // only while gravity is still on.
        if (!this.m_20068_() && !ability.equals("water")) {
            this.m_20242_(true);
        }

        switch (ability) {
            // These beams spread particles over 1.5 times the hitbox height, while most other
            // abilities use the plain height.
            case "SpaciumBeam", "WideShot" -> {
                if (layer.equals("Spark")) {
                    spawnParticles(THIPModParticleTypes.SPARK.get(), 25, x, y, z, w, h * 1.5, 0.02, 0.02, 0.02);
                } else {
                    spawnParticles(THIPModParticleTypes.BLUE_SPARK.get(), 25, x, y, z, w, h * 1.5, 0.02, 0.02, 0.02);
                }
            }
            case "DestructiveEnergyBlasts" ->
                    spawnParticles(THIPModParticleTypes.PURPLE_SPARK.get(), 25, x, y, z, w , h , 0.02, 0.02, 0.02);
            case "M87Beam" ->
                    spawnParticles(THIPModParticleTypes.RED_SPARK.get(), 25, x, y, z, w, h * 1.5, 0.02, 0.02, 0.02);
            case "PaleHeatWave" ->
                    spawnParticles(THIPModParticleTypes.BLUE_SPARK.get(), 25, x, y, z, w , h , 0.02, 0.02, 0.02);
            case "EmeriumBeam" -> {
                // EmeriumBeam spawns 10 particles per tick rather than 25, colored by layer with
                // green as the fallback.
                if ("Yellow".equals(layer)) {
                    spawnParticles(THIPModParticleTypes.YELLOW_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
                } else if ("Spark".equals(layer)) {
                    spawnParticles(THIPModParticleTypes.SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
                } else {
                    spawnParticles(THIPModParticleTypes.GREEN_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
                }
            }
            case "TeociumBeam" ->
                    spawnParticles(THIPModParticleTypes.YELLOW_SPARK.get(), 25, x, y, z, w, h * 1.5, 0.02, 0.02, 0.02);
            case "UltraSuperBeam" ->
                    spawnParticles(THIPModParticleTypes.WHITE_SPARK.get(), 25, x, y, z, w , h , 0.02, 0.02, 0.02);
            case "Flame" ->
                    spawnParticles(ParticleTypes.f_123744_, 25, x, y, z, w , h , 0.02, 0.02, 0.02);
            case "Bubble" , "Antigravity" -> {
                if(layer.equals("Green")) {
                    // The Green layer swaps the bubble particle for a dust particle of a fixed
                    // color at scale 1.4; w * 1 and h * 1 leave the spread equal to the hitbox.
                    spawnParticles(new DustParticleOptions(new Vector3f(0.145f, 0.329f, 0.271f), 1.4f), 25, x, y, z, w * 1, h * 1, 0.02, 0.02, 0.02);
                }else {
                    spawnParticles(ParticleTypes.f_123796_, 25, x, y, z, w * 1, h * 1, 0.02, 0.02, 0.02);
                }
            }
            case "StopBeam", "ParalysisRay", "TimeManipulation" ->
                    spawnParticles(THIPModParticleTypes.BLUE_SPARK.get(), 25, x, y, z, w , h , 0.02, 0.02, 0.02);
            case "BlindingFlashes" -> {
                // Spread particles over a quarter arc around the flight direction
                double radius = w / 2;
                Vec3 direction = motion.m_82541_();
                // A zero motion normalizes to a zero vector, so +Z stands in as the direction to
                // keep the cross products below defined.
                if (direction.m_82556_() == 0) {
                    direction = new Vec3(0, 0, 1);
                }
                // When the flight is nearly vertical, crossing with the Y axis would give a
                // near-zero vector, so the X axis is used as the reference instead.
                Vec3 worldUp = Math.abs(direction.f_82480_) < 0.999 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
                // right and up are unit vectors perpendicular to the direction and to each other,
                // forming the plane the arc is drawn in.
                Vec3 right = direction.m_82537_(worldUp).m_82541_();
                Vec3 up = direction.m_82537_(right).m_82541_();
                double centerYOffset = y + (h / 2);
                for (int i = 0; i < 10; i++) {
                    // A random angle from 0 to π/2 keeps the points on one quarter of the circle,
                    // between the right and up vectors.
                    double angle = Math.PI * 0.5 * this.f_19796_.m_188500_();
                    Vec3 particlePos = right.m_82490_(Math.cos(angle) * radius)
                            .m_82549_(up.m_82490_(Math.sin(angle) * radius));
                    // Pushing the point half a radius ahead places the arc slightly in front of
                    // the projectile's center.
                    particlePos = particlePos.m_82549_(direction.m_82490_(radius * 0.5));
                    // The height jitter spans ±h/2; the spawn Y uses the center height plus this
                    // jitter rather than the arc's own Y component.
                    double heightOffset = (this.f_19796_.m_188500_() - 0.5) * h;
                    particlePos = particlePos.m_82520_(0, heightOffset, 0);
                    // Each particle drifts at speed 0.05 along its offset from the center, so the
                    // arc spreads outward.
                    Vec3 particleVelocity = particlePos.m_82541_().m_82490_(0.05);
                    this.m_9236_().m_7106_(
                            THIPModParticleTypes.WHITE_SPARK.get(),
                            x + particlePos.f_82479_,
                            centerYOffset + heightOffset,
                            z + particlePos.f_82481_,
                            particleVelocity.f_82479_,
                            particleVelocity.f_82480_,
                            particleVelocity.f_82481_
                    );
                }
            }
        }
    }

    /**
     * Spreads particles uniformly in a box centered on the given point: with width 0.5 each
     * horizontal offset lies between -0.25 and 0.25; dx, dy and dz go unchanged to every particle
     * as its motion values.
     */
    private void spawnParticles(ParticleOptions particleType, int count, double x, double y, double z, double width, double height, double dx, double dy, double dz) {
        for (int i = 0; i < count; ++i) {
            double offsetX = (this.f_19796_.m_188500_() - 0.5) * width;
            double offsetY = (this.f_19796_.m_188500_() - 0.5) * height;
            double offsetZ = (this.f_19796_.m_188500_() - 0.5) * width;
            this.m_9236_().m_7106_(particleType, x + offsetX, y + offsetY, z + offsetZ, dx, dy, dz);
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Sizes come only from the ability string, so changing ABILITY after spawn changes the
        // hitbox once the tick calls m_6210_.
        String ability = this.m_20088_().m_135370_(ABILITY);
        return switch (ability) {
            case "SpaciumBeam", "M87Beam" -> EntityDimensions.m_20395_(0.3F, 0.5F);
            case "DestructiveEnergyBlasts" -> EntityDimensions.m_20395_(0.8F, 0.8F);
            case "Flame","Bubble","PaleHeatWave","Antigravity","ParalysisRay","UltraSuperBeam","StopBeam","TimeManipulation" -> EntityDimensions.m_20395_(0.5F, 0.5F);
            case "WideShot", "TeociumBeam" -> EntityDimensions.m_20395_(0.2F, 0.7F);
            case "BlindingFlashes" -> {
                float minWidth = 0.2F;
                float maxWidth = 1.4F;
                // The width grows linearly for 30 ticks and then holds; at tick 15 progress is 0.5
                // and the width is 0.2 + 1.2 × 0.5 = 0.8, with the height fixed at 0.2.
                float progress = Math.min(this.f_19797_ / 30.0F, 1.0F);
                float currentWidth = minWidth + (maxWidth - minWidth) * progress;
                yield EntityDimensions.m_20395_(currentWidth, 0.2F);
            }
            default -> EntityDimensions.m_20395_(0.3F, 0.3F);
        };
    }
}
