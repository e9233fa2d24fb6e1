/*
 * Defines an arrow-based projectile whose behaviour is driven by synced values that are set
 * elsewhere: an ABILITY string, refined by LAYER and LEVEL, plus the BANG and INVULNERABLE flags.
 * The values get defaults, are saved to and restored from the entity tag, and are read again each
 * tick to pick the particle trail, the hitbox size and the lifetime. A hit on a living entity uses
 * the ability to pick damage, effects, a teleport or a particle burst, while a block hit picks
 * fireworks, fire or block breaking. Both hit paths can then explode, run a firework summon
 * command on the server, and remove the projectile.
 */
package net.elrenor.entity.projectile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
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

/**
 * The class has no instance fields; every method reads the synced keys below fresh, so a value
 * changed through the data accessor takes effect on the next tick or hit.
 */
public class LargeProjectile extends AbstractArrow {
    /**
     * Each key is registered against this class, and its serializer matches its generic type:
     * strings for ABILITY, LAYER and BEAM, an integer for LEVEL, and booleans for BANG and
     * INVULNERABLE.
     */
    public static final EntityDataAccessor<String> ABILITY = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> LAYER = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * The hit handlers check LEVEL for the damage tiers 2, 3 and 4, and m_8119_ gives -1 a 5-tick
     * life; the default 0 matches none of these, so it deals no tiered damage.
     */
    public static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> BANG = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> INVULNERABLE = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> BEAM = SynchedEntityData.m_135353_(LargeProjectile.class, EntityDataSerializers.f_135030_);


    public LargeProjectile(EntityType<? extends LargeProjectile> type, Level world) {
        super(type, world);
    }

    public LargeProjectile(EntityType<? extends LargeProjectile> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
    }

    public LargeProjectile(EntityType<? extends LargeProjectile> type, LivingEntity entity, Level world) {
        super(type, entity, world);
    }

    /**
     * Sets each key's starting value after the parent's entries. An empty ABILITY matches no
     * switch case, so the shot gets the 0.3 by 0.3 size, no trail and no ability effect on a hit.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ABILITY, "");
        this.f_19804_.m_135372_(LAYER, "");
        this.f_19804_.m_135372_(BEAM, "");
        this.f_19804_.m_135372_(LEVEL, 0);
        this.f_19804_.m_135372_(BANG, false);
        this.f_19804_.m_135372_(INVULNERABLE, false);
    }

    /**
     * Writes each synced value under the same key names that m_7378_ reads, so a saved shot
     * reloads with its ability, layer, level and flags.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Ability", this.f_19804_.m_135370_(ABILITY));
        compound.m_128359_("Layer", this.f_19804_.m_135370_(LAYER));
        compound.m_128359_("Beam", this.f_19804_.m_135370_(BEAM));
        compound.m_128405_("Level", this.f_19804_.m_135370_(LEVEL));
        compound.m_128379_("Bang", this.f_19804_.m_135370_(BANG));
        compound.m_128379_("Invulnerable", this.f_19804_.m_135370_(INVULNERABLE));
    }

    /**
     * A key is copied back only if the tag has it; a missing key keeps the default from m_8097_,
     * so a tag without Level leaves LEVEL at 0.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Ability"))
            this.f_19804_.m_135381_(ABILITY, compound.m_128461_("Ability"));
        if (compound.m_128441_("Layer"))
            this.f_19804_.m_135381_(LAYER, compound.m_128461_("Layer"));
        if (compound.m_128441_("Beam"))
            this.f_19804_.m_135381_(BEAM, compound.m_128461_("Beam"));
        if (compound.m_128441_("Level"))
            this.f_19804_.m_135381_(LEVEL, compound.m_128451_("Level"));
        if (compound.m_128441_("Bang"))
            this.f_19804_.m_135381_(BANG, compound.m_128471_("Bang"));
        if (compound.m_128441_("Invulnerable"))
            this.f_19804_.m_135381_(INVULNERABLE, compound.m_128471_("Invulnerable"));
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // 刺さった矢の数を1つ減らす
        entity.m_21317_(entity.m_21234_() - 1);
    }

    @Override
    protected float m_6882_() {
        return 1.0F; // 水中での減速なし
    }

    /**
     * Runs the parent's hit handling first, then acts only on a LivingEntity; for any other entity
     * this method neither explodes, runs a command nor removes the projectile.
     */
    @Override
    public void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        Level level = this.m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        Entity hitEntity = entityHitResult.m_82443_();

        // The values are read once at impact. LEVEL is widened to double, which still matches
        // whole-number checks such as projectileLevel == 3 exactly.
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        boolean bang = this.m_20088_().m_135370_(BANG);
        double projectileLevel = this.m_20088_().m_135370_(LEVEL);
        boolean invulnerable = this.m_20088_().m_135370_(INVULNERABLE);

        // Picks the interaction argument for every explosion below: TNT when PROJECTILE_EXPLOSION
        // is on, NONE otherwise. The explosion call itself is made either way.
        Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        DamageSource genericDamage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner);
        DamageSource outOfWorldDamage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), owner);
        // command stays null unless a branch builds a firework, and null skips the command step
        // after the switch.
        String command = null;

        if (hitEntity instanceof LivingEntity target) {
            if (invulnerable) {
                // This runs before the ability switch, so INVULNERABLE applies whatever the
                // ability, including abilities that have no case.
                SmallProjectile.Invulnerable(target);
            }
            switch (ability) {
                case "SpaciumBeam":
                    // SpaciumBeam damage tiers: level 2 deals 80, level 3 deals 100 and level 4
                    // scales 100 by friendship. Other levels deal nothing here, but the layer
                    // branches below still run.
                    if (projectileLevel == 3) {
                        target.m_6469_(genericDamage, 100f);
                    } else if (projectileLevel == 4) {
                        // Level-4 damage is dealt only when level.f_46443_ is false, an owner
                        // exists and the owner has the player variables capability; otherwise this
                        // branch deals nothing.
                        if (!level.f_46443_ && owner != null) {
                            owner.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                    .ifPresent(capability -> {
                                        // The cast to int truncates friendship_value, and each
                                        // whole point adds 15 percent. For example, 4.7 becomes 4,
                                        // giving 100 × (1 + 0.6) = 160 damage.
                                        int friendshipLevel = (int) capability.friendship_value;
                                        float damage = 100f * (1 + 0.15f * friendshipLevel);
                                        target.m_6469_(genericDamage, damage);
                                    });
                        }
                    } else if (projectileLevel == 2) {
                        target.m_6469_(genericDamage, 80f);
                    }
                    // Layer damage is a separate hurt call on top of the level damage. Hurricane
                    // deals 500 out-of-world damage to ZettonII and 250 generic damage to anything
                    // else, while Spark only changes the firework hex values.
                    if (layer.equals("Spark")) {
                        command = createFireworkCommand(posX, posY, posZ, "fff6c5", "ffffff", 4);
                    } else if (layer.equals("Hurricane")) {
                        if (target instanceof ZettonII) {
                            target.m_6469_(outOfWorldDamage, 500f);
                        } else {
                            target.m_6469_(genericDamage, 250f);
                        }
                        command = createFireworkCommand(posX, posY, posZ, "6095eb", "baefff", 4);
                    } else {
                        command = createFireworkCommand(posX, posY, posZ, "6095eb", "baefff", 4);
                    }
                    break;
                case "M87Beam":
                    // M87Beam ignores LEVEL: it deals 300 damage to a Zetton and 200 to any other
                    // living target.
                    if (target instanceof Zetton) {
                        target.m_6469_(genericDamage, 300f);
                    } else {
                        target.m_6469_(genericDamage, 200f);
                    }
                    command = createFireworkCommand(posX, posY, posZ, "eb6069", "ffc1ba", 4);
                    break;
                case "EmeriumBeam":
                    // Only level 3 deals damage here (120). The LineBeam layer applies
                    // MOVEMENT_BIND for 60 ticks and leaves command null, so no firework follows.
                    if (projectileLevel == 3) {
                        target.m_6469_(genericDamage, 120f);
                    }
                    switch (layer) {
                        case "Yellow":
                            command = createFireworkCommand(posX, posY, posZ, "ebc860", "f8ffba", 4);
                            break;
                        case "Spark":
                            command = createFireworkCommand(posX, posY, posZ, "fff6c5", "ffffff", 4);
                            break;
                        case "LineBeam":
                            if (!level.f_46443_) {
                                target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 60, 0));
                            }
                            break;
                        default:
                            command = createFireworkCommand(posX, posY, posZ, "60eba3", "e0ffc9", 4);
                            break;
                    }
                    break;
                case "WideShot":
                    if (layer.equals("Spark")) {
                        command = createFireworkCommand(posX, posY, posZ, "fff6c5", "ffffff", 4);
                    } else {
                        command = createFireworkCommand(posX, posY, posZ, "6095eb", "baefff", 4);
                    }
                    // The firework is built at every level, but only level 4 (200) and level 3
                    // (100) deal damage.
                    if (projectileLevel == 4) {
                        target.m_6469_(genericDamage, 200f);
                    } else if (projectileLevel == 3) {
                        target.m_6469_(genericDamage, 100f);
                    }
                    break;
                case "PaleHeatWave":
                // The two abilities share one firework, and the inner check lets only ParalysisRay
                // add a 60-tick MOVEMENT_BIND.
                case "ParalysisRay":
                    if (ability.equals("ParalysisRay")) {
                        if (!level.f_46443_) {
                            target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 60, 0));
                        }
                    }
                    command = createFireworkCommand(posX, posY, posZ, "6095eb", "baefff", 4);
                    break;
                // None of Flame, Bubble, Antigravity, StopBeam or TimeManipulation sets command,
                // so these hits summon no firework.
                case "Flame":
                    target.m_20254_(10); // 燃やす時間
                    break;
                case "Bubble":
                    if (!level.m_5776_()) {
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)); // 5秒の毒効果
                    }
                    break;
                case "Antigravity":
                    if (!level.m_5776_()) {
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 0));
                    }
                    break;
                case "StopBeam":
                    if (!level.m_5776_()) {
                        // StopBeam binds for 100 ticks, against the 60 used by ParalysisRay and
                        // the LineBeam layer.
                        target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
                    }
                    break;
                case "TimeManipulation":
                    // Moves the target to a point stored in the owner's persistent data. Only
                    // TargetX is checked for presence, and TargetY and TargetZ are read on the
                    // strength of that one check.
                    if (owner != null && owner.m_6084_() && target.m_6084_()) {
                        CompoundTag tag = owner.getPersistentData();
                        if (tag.m_128441_("TargetX")) {
                            double x = tag.m_128459_("TargetX");
                            double y = tag.m_128459_("TargetY");
                            double z = tag.m_128459_("TargetZ");

                            Vec3 returnPos = new Vec3(x, y, z);

                            target.m_6021_(returnPos.f_82479_, returnPos.f_82480_, returnPos.f_82481_);
                            target.f_19789_ = 0; // 落下距離リセット
                        }
                    }
                    break;
                case "UltraSuperBeam":
                    // Only level 3 adds 160 damage; the firework and the particle fan appear at
                    // every level.
                    if (projectileLevel == 3) {
                        target.m_6469_(genericDamage, 160f);
                    }
                    command = createFireworkCommand(posX, posY, posZ, "c9c9c9", "ffffff", 4);
                    Vec3 hitPos = new Vec3(posX, posY, posZ);
                    // dir is the motion at impact made unit length, and side is built from dir and
                    // the world up vector, so the fan spreads sideways from the flight line.
                    Vec3 dir = this.m_20184_().m_82541_();

                    // 弾の進行方向に対して直交するベクトルsideを作成
                    Vec3 side = dir.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 上方向(0,1,0)と垂直なベクトル

                    // 250 bursts of 2 RED_SPARK particles each are scattered up to 5 units from
                    // the hit point, across a 45 degree wedge.
                    int particles = 250;
                    double maxRadius = 5;
                    double angleRange = Math.toRadians(45);

                    for (int i = 0; i < particles; i++) {
                        double progress = Math.random(); // 0.0～1.0
                        double radius = progress * maxRadius;
                        // The angle is centred on zero, so it spans about −22.5 to +22.5 degrees.
                        // For example, random draws of 0.8 and then 0.5 give radius 4 and angle 0:
                        // a point 4 units straight along dir.
                        double angle = (Math.random() - 0.5) * angleRange;

                        // Weighting dir by cos(angle) and side by sin(angle) turns the direction
                        // toward side by that angle, and normalising keeps each point exactly
                        // radius away.
                        Vec3 spreadDir = dir.m_82490_(Math.cos(angle))
                                .m_82549_(side.m_82490_(Math.sin(angle)))
                                .m_82541_();

                        Vec3 pos = hitPos.m_82549_(spreadDir.m_82490_(radius));

                        // Only a ServerLevel sends particles; on any other level the loop runs but
                        // spawns nothing.
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(
                                    THIPModParticleTypes.RED_SPARK.get(),
                                    pos.f_82479_, pos.f_82480_, pos.f_82481_,
                                    2, 0, 0, 0, 0
                            );
                        }
                    }
                    break;
            }
            // The explosion needs BANG set and level.f_46443_ false. Flash has no switch case, so
            // on an entity its effects are this power-3 explosion and INVULNERABLE if that is set.
            if (bang && !level.f_46443_) {
                if (ability.equals("Flash")) {
                    level.m_254849_(null, posX, posY, posZ, 3.0F, interaction);
                } else {
                    level.m_254849_(null, posX, posY, posZ, 0.0F, interaction);
                }
            }
            // The command needs a ServerLevel to reach the server's command dispatcher, and it
            // runs after the explosion.
            if (command != null && level instanceof ServerLevel serverWorld) {
                executeCommand(serverWorld, posX, posY, posZ, command);
            }
            if (!level.m_5776_()) {
                this.m_146870_(); // 衝突したら削除
            }
        }

    }

    /**
     * Unlike m_5790_, this handler acts on every hit and always ends by removing the projectile
     * when level.m_5776_() is false.
     */
    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        Level level = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        BlockPos pos = blockHitResult.m_82425_();
        BlockState state = level.m_8055_(pos);
        BlockPos abovePos = pos.m_7494_();
        BlockState aboveState = level.m_8055_(abovePos);

        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        boolean bang = this.m_20088_().m_135370_(BANG);
        double projectileLevel = this.m_20088_().m_135370_(LEVEL);


        Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        String command = null;

        // On blocks these three abilities share one firework choice, and only the Spark layer
        // changes it.
        switch (ability) {
            case "SpaciumBeam":
            case "WideShot":
            case "ParalysisRay":
                if (layer.equals("Spark")) {
                    command = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
                } else {
                    command = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                }
                break;
            case "M87Beam":
                command = createFireworkCommand(x, y, z, "eb6069", "ffc1ba", 4);
                break;
            case "EmeriumBeam":
                switch (layer) {
                    case "Yellow":
                        command = createFireworkCommand(x, y, z, "ebc860", "f8ffba", 4);
                        break;
                    case "Spark":
                        command = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
                        break;
                    default:
                        command = createFireworkCommand(x, y, z, "60eba3", "e0ffc9", 4);
                        break;
                }
                break;
            case "PaleHeatWave":
                command = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
                break;
            case "UltraSuperBeam":
                command = createFireworkCommand(x, y, z, "c9c9c9", "ffffff", 4);
                break;
            case "Flame":
                // f_50083_ is placed above the hit only when that position passes m_60795_() or
                // m_247087_(). The particles appear at that position's centre either way, 0.5 in
                // from each block coordinate.
                if (aboveState.m_60795_() || aboveState.m_247087_()) {
                    level.m_7731_(abovePos, Blocks.f_50083_.m_49966_(), 11);
                }
                if (level instanceof ServerLevel serverLevel) {
                    double sx = abovePos.m_123341_() + 0.5;
                    double sy = abovePos.m_123342_() + 0.5;
                    double sz = abovePos.m_123343_() + 0.5;
                    serverLevel.m_8767_(ParticleTypes.f_123744_, sx, sy, sz, 20, 0.3, 0.3, 0.3, 0.04);
                }
                break;
            case "Bubble":
                float hardness = state.m_60800_(level, pos);
                // The struck block is removed only for a hardness from 0 up to but not including
                // 50. For example, 1.5 is removed, while negative values or 50 and above leave the
                // block.
                if (hardness >= 0 && hardness < 50) {
                    level.m_46961_(pos, false);
                }
                if (level instanceof ServerLevel serverLevel) {
                    // These offsets are added to the projectile's own position, not to a block
                    // corner as in the Flame case.
                    serverLevel.m_8767_(
                            ParticleTypes.f_123796_,
                            x + 0.5 , y + 0.5, z + 0.5 ,
                            30, // パーティクル数
                            0.5, 0.5, 0.5, // 広がり
                            0.1 // 速度
                    );
                }
                break;
        }

        // Block hits add a middle power: Flash explodes at 3, PaleHeatWave at 1 and every other
        // ability at 0, each only when BANG is set.
        if (bang && !level.f_46443_) {
            if (ability.equals("Flash")) {
                level.m_254849_(null, x, y, z, 3.0F, interaction);
            } else if (ability.equals("PaleHeatWave")) {
                level.m_254849_(null, x, y, z, 1.0F, interaction);
            } else {
                level.m_254849_(null, x, y, z, 0.0F, interaction);
            }
        }

        if (command != null && level instanceof ServerLevel serverWorld) {
            executeCommand(serverWorld, x, y, z, command);
        }
        if (!level.m_5776_()) {
            this.m_146870_(); // 衝突したら削除
        }
    }

    /**
     * Runs the text as a command from a source at the impact point with permission level 4 and
     * empty names. The summon text carries its own absolute coordinates.
     */
    private void executeCommand(ServerLevel serverWorld, double x, double y, double z, String command) {
        serverWorld.m_7654_().m_129892_().m_230957_(
                new CommandSourceStack(
                        CommandSource.f_80164_,
                        new Vec3(x, y, z),
                        Vec2.f_82462_,
                        serverWorld,
                        4, // 権限レベル4
                        "", // プレイヤー名空文字
                        Component.m_237113_(""), // 表示名空文字
                        serverWorld.m_7654_(),
                        null
                ).m_81324_(),
                command
        );
    }

    /**
     * Builds a summon command for a firework rocket with one explosion of the given type, using
     * both colours for Colors and FadeColors. Each hex string is parsed in base 16, so "ffffff"
     * becomes 16777215, and text that isn't hex throws NumberFormatException.
     */
    private String createFireworkCommand(double x, double y, double z, String color1Hex, String color2Hex, int type) {
        int color1 = Integer.parseInt(color1Hex, 16);
        int color2 = Integer.parseInt(color2Hex, 16);
        // Locale.ROOT keeps a dot as the decimal separator whatever the default locale, and %f
        // prints six decimals, so x = 1.5 becomes 1.500000.
        return String.format(Locale.ROOT, "/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:%d,Colors:[I;%d,%d],FadeColors:[I;%d,%d]}]}}}}",
                x, y, z, type, color1, color2, color1, color2);
    }

    /**
     * The removal check comes before any particles and returns early. A LEVEL of -1 lasts 5 ticks,
     * any shot lasts at most 200 ticks, and f_36703_ removes it at once when m_5776_() is false.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        double level = this.m_20088_().m_135370_(LEVEL);
        if ((level == -1 && this.f_19797_ >= 5) || this.f_19797_ >= 200 || (this.f_36703_ && !this.m_9236_().m_5776_())) {
            this.m_146870_(); // 弾を削除
            return;
        }
        // This call comes before m_20205_() and m_20206_() are read, so w and h are taken after
        // it.
        this.m_6210_();

        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Vec3 motion = this.m_20184_();
        double w = this.m_20205_();
        double h = this.m_20206_();
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);

        // The check runs every tick, so gravity is turned off again whenever it is found on,
        // except for the "water" ability.
        if (!this.m_20068_() && !ability.equals("water")) {
            this.m_20242_(true); // 重力を無効化
        }

        // The trail is chosen by ability on every tick, and abilities without a case, such as
        // Flash, get none. A height factor of 1.5 on the 0.3 by 0.5 SpaciumBeam size makes a box
        // 0.3 wide and 0.75 tall.
        switch (ability) {
            case "SpaciumBeam":
            case "WideShot":
                if (layer.equals("Spark")) {
                    spawnParticles(THIPModParticleTypes.SPARK.get(), 25, x, y, z, w, h * 1.5, 0.02, 0.02, 0.02);
                } else {
                    spawnParticles(THIPModParticleTypes.BLUE_SPARK.get(), 25, x, y, z, w, h * 1.5, 0.02, 0.02, 0.02);
                }
                break;
            case "UltraSuperBeam":
                spawnParticles(THIPModParticleTypes.WHITE_SPARK.get(), 25, x, y, z, w, h, 0.02, 0.02, 0.02);
                break;
            case "StopBeam":
            case "PaleHeatWave":
            case "ParalysisRay":
            case "TimeManipulation":
                spawnParticles(THIPModParticleTypes.BLUE_SPARK.get(), 25, x, y, z, w, h, 0.02, 0.02, 0.02);
                break;
            // EmeriumBeam spawns 10 particles a tick rather than 25, and its Yellow and Spark
            // layers pick the colour just as they pick its firework.
            case "EmeriumBeam":
                if ("Yellow".equals(layer)) {
                    spawnParticles(THIPModParticleTypes.YELLOW_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
                } else if ("Spark".equals(layer)) {
                    spawnParticles(THIPModParticleTypes.SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
                } else {
                    spawnParticles(THIPModParticleTypes.GREEN_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
                }
                break;
            case "M87Beam":
                spawnParticles(THIPModParticleTypes.RED_SPARK.get(), 25, x, y, z, w, h * 1.5, 0.02, 0.02, 0.02);
                break;
            case "Flame":
                spawnParticles(ParticleTypes.f_123744_, 25, x, y, z, w, h, 0.02, 0.02, 0.02);
                break;
            // The Green layer swaps the trail for dust particles with a fixed colour and size 1.4.
            case "Bubble", "Antigravity":
                if (layer.equals("Green")) {
                    spawnParticles(
                            new DustParticleOptions(new Vector3f(0.145f, 0.329f, 0.271f), 1.4f),
                            25, x, y, z, w, h, 0.02, 0.02, 0.02
                    );
                } else {
                    spawnParticles(ParticleTypes.f_123796_, 25, x, y, z, w, h, 0.02, 0.02, 0.02);
                }
                break;
            // Draws 10 white sparks a tick on a quarter arc of radius w / 2 across the flight
            // direction, pushed forward by half that radius.
            case "BlindingFlashes":
                double radius = w / 2.0;
                Vec3 look = motion.m_82541_();
                // Zero motion leaves no direction to normalise, so look falls back to (0, 0, 1).
                if (look.m_82556_() == 0) look = new Vec3(0, 0, 1);
                // The helper axis must not be nearly parallel to look, or the vector built from
                // the two would collapse. When |look.y| is 0.999 or more, the x axis replaces up.
                Vec3 up = Math.abs(look.f_82480_) < 0.999 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
                Vec3 right = look.m_82537_(up).m_82541_();
                Vec3 forwardUp = look.m_82537_(right).m_82541_();
                double centerY = y + h / 2.0;
                for (int i = 0; i < 10; i++) {
                    // angle 0 puts the offset fully along right and π/2 fully along forwardUp,
                    // each at distance radius.
                    double angle = Math.PI / 2 * f_19796_.m_188500_();
                    Vec3 offset = right.m_82490_(Math.cos(angle) * radius)
                            .m_82549_(forwardUp.m_82490_(Math.sin(angle) * radius));
                    offset = offset.m_82549_(look.m_82490_(radius * 0.5));
                    // dy spreads sparks over the hitbox height around centerY, and each spark
                    // moves outward at speed 0.05. For example, w = 1.4 gives radius 0.7 and a
                    // forward push of 0.35.
                    double dy = (f_19796_.m_188500_() - 0.5) * h;
                    offset = offset.m_82520_(0, dy, 0);
                    Vec3 velocity = offset.m_82541_().m_82490_(0.05);
                    this.m_9236_().m_7106_(THIPModParticleTypes.WHITE_SPARK.get(),
                            x + offset.f_82479_, centerY + dy, z + offset.f_82481_,
                            velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
                }

                break;
        }
    }

    /**
     * Scatters count particles evenly inside a box that is width wide on x and z and height tall
     * on y, centred on (x, y, z), all with the same velocity. For example, a draw of 0.75 with
     * width 0.3 gives dx = 0.075.
     */
    private void spawnParticles(ParticleOptions particle, int count, double x, double y, double z,
                                double width, double height, double vx, double vy, double vz) {
        for (int i = 0; i < count; i++) {
            double dx = (this.f_19796_.m_188500_() - 0.5) * width;
            double dy = (this.f_19796_.m_188500_() - 0.5) * height;
            double dz = (this.f_19796_.m_188500_() - 0.5) * width;
            this.m_9236_().m_7106_(particle, x + dx, y + dy, z + dz, vx, vy, vz);
        }
    }

    /**
     * The size depends only on ABILITY, except for BlindingFlashes, which also uses f_19797_;
     * unknown or empty abilities get 0.3 by 0.3.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        String ability = this.m_20088_().m_135370_(ABILITY);
        switch (ability) {
            case "SpaciumBeam":
            case "M87Beam":
                return EntityDimensions.m_20395_(0.3F, 0.5F);
            case "PaleHeatWave":
            case "Flame":
            case "Bubble":
            case "Antigravity":
            case "ParalysisRay":
            case "UltraSuperBeam":
            case "StopBeam":
            case "TimeManipulation":
                return EntityDimensions.m_20395_(0.5F, 0.5F);
            case "WideShot":
                return EntityDimensions.m_20395_(0.2F, 0.7f);
            case "BlindingFlashes":
                float minWidth = 0.2f;
                float maxWidth = 1.4f;
                // Width grows linearly from 0.2 to 1.4 over the first 30 ticks and then stays
                // there. For example, at tick 15 progress is 0.5 and the width is 0.8.
                float progress = Math.min(f_19797_ / 30f, 1f);
                float currentWidth = minWidth + (maxWidth - minWidth) * progress;
                return EntityDimensions.m_20395_(currentWidth, 0.2f);
            default:
                return EntityDimensions.m_20395_(0.3F, 0.3F);
        }
    }
}
