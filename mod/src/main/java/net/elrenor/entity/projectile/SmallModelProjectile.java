/*
 * An arrow-based projectile whose synced MODEL string selects its behaviour: on-hit damage,
 * explosions, sounds, homing, a pulling field and handing a thrown weapon back to its owner.
 * MODEL, ABILITY, LAYER, LEVEL and INVULNERABLE sit in the entity's synced data. m_7380_ and
 * m_7378_ carry them through saves, m_6972_ sizes the entity from MODEL, and the hit and tick
 * methods branch on them. Each tick m_8119_ ends the projectile at its lifetime; until then it
 * steers through findTrackingTarget and trackTarget. UltraSlash and TeoSlash survive living hits
 * and BlackHoleBullet survives block hits, while TeoSlash also keeps a hit-timer-return state
 * across ticks.
 */
package net.elrenor.entity.projectile;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.ultraman.Gomora;
import net.elrenor.entity.ultraseven.ImitUltraseven;
import net.elrenor.entity.ultraseven.Pandon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.EyeSluggerItem;

@OnlyIn(value=Dist.CLIENT, _interface=ItemSupplier.class)
public class SmallModelProjectile
        extends AbstractArrow {
    /**
     * Selects the branch in the hit, tick and size methods. Matched values are TeoSlash,
     * UltraSlash, Gun, ZettonStarShells, BlackHoleBullet, EyeSlugger and BraceletBoomerang; any
     * other string gets no extra hit effect and the default size.
     */
    public static final EntityDataAccessor<String> MODEL = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Used mainly by EyeSlugger. Pandon shortens the homing delay to 20 ticks, kills a layer-1
     * Pandon and keeps the item from coming back. UltraKnockTactics adds a power-3 explosion and
     * raises level-2 damage from 800 to 1200.
     */
    public static final EntityDataAccessor<String> ABILITY = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Read only on UltraSlash living hits, where c or UltraAirCatch enables the delayed damage.
     */
    public static final EntityDataAccessor<String> LAYER = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Read as a double in m_5790_. For UltraSlash, -1 turns the damage off, while 0, 6 and any
     * other value give 600, 1200 and 800. For EyeSlugger only 2 gives delayed damage.
     */
    public static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * When true, each living target is passed to SmallProjectile.Invulnerable before any model
     * branch runs.
     */
    public static final EntityDataAccessor<Boolean> INVULNERABLE = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135035_);
    // ティオスラッシュの返却はtick駆動で管理する
    public static final EntityDataAccessor<Integer> TEO_SLASH_RETURN_TICKS = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Entity id of the first living target a TeoSlash hit; -1 until then. Any negative value lets
     * the next hit record a target, and -2 is written when the returning slash hits that target
     * again.
     */
    public static final EntityDataAccessor<Integer> TEO_SLASH_TARGET_ID = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Set once the return timer reaches 80. While true, trackTarget keeps a TeoSlash at a speed of
     * at least 2.5, and canTeoSlashHitSameEntity can answer true.
     */
    public static final EntityDataAccessor<Boolean> TEO_SLASH_RETURNING = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135035_);
    /**
     * Age in ticks at which m_8119_ ends every model except TeoSlash, which gets 300.
     */
    private static final int LIFETIME_TICKS = 200;

    /**
     * No shooter is given here, so every model key keeps its m_8097_ default until it is set.
     */
    public SmallModelProjectile(EntityType<? extends SmallModelProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public SmallModelProjectile(EntityType<? extends SmallModelProjectile> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        super(pEntityType, pX, pY, pZ, pLevel);
    }

    /**
     * The shooter passed to the base is what m_19749_ later returns as the owner for damage
     * credit, explosions and weapon return.
     */
    public SmallModelProjectile(EntityType<? extends SmallModelProjectile> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
    }

    /**
     * After the base keys, each added key gets its starting value: empty strings, level 0, flags
     * false, return timer 0 and target id -1 (meaning no target yet).
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MODEL, "");
        this.f_19804_.m_135372_(ABILITY, "");
        this.f_19804_.m_135372_(LAYER, "");
        this.f_19804_.m_135372_(LEVEL, 0);
        this.f_19804_.m_135372_(INVULNERABLE, false);
        this.f_19804_.m_135372_(TEO_SLASH_RETURN_TICKS, 0);
        this.f_19804_.m_135372_(TEO_SLASH_TARGET_ID, -1);
        this.f_19804_.m_135372_(TEO_SLASH_RETURNING, Boolean.valueOf(false));
    }

    /**
     * Writes every synced key under its own tag name so a reloaded projectile keeps its model and
     * TeoSlash state.
     */
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Model", this.f_19804_.m_135370_(MODEL));
        tag.m_128359_("Ability", this.f_19804_.m_135370_(ABILITY));
        tag.m_128359_("Layer", this.f_19804_.m_135370_(LAYER));
        tag.m_128405_("Level", this.f_19804_.m_135370_(LEVEL));
        tag.m_128379_("Invulnerable", this.f_19804_.m_135370_(INVULNERABLE));
        tag.m_128405_("TeoSlashReturnTicks", this.f_19804_.m_135370_(TEO_SLASH_RETURN_TICKS));
        tag.m_128405_("TeoSlashTargetId", this.f_19804_.m_135370_(TEO_SLASH_TARGET_ID));
        tag.m_128379_("TeoSlashReturning", this.f_19804_.m_135370_(TEO_SLASH_RETURNING));
    }

    /**
     * Each key is read only when its tag is present, so a tag lacking a key leaves the m_8097_
     * default, such as target id -1, in place.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Ability")) {
            this.f_19804_.m_135381_(ABILITY, tag.m_128461_("Ability"));
        }
        if (tag.m_128441_("Model")) {
            this.f_19804_.m_135381_(MODEL, tag.m_128461_("Model"));
        }
        if (tag.m_128441_("Layer")) {
            this.f_19804_.m_135381_(LAYER, tag.m_128461_("Layer"));
        }
        if (tag.m_128441_("Level")) {
            this.f_19804_.m_135381_(LEVEL, tag.m_128451_("Level"));
        }
        if (tag.m_128441_("Invulnerable")) {
            this.f_19804_.m_135381_(INVULNERABLE, tag.m_128471_("Invulnerable"));
        }
        if (tag.m_128441_("TeoSlashReturnTicks")) {
            this.f_19804_.m_135381_(TEO_SLASH_RETURN_TICKS, tag.m_128451_("TeoSlashReturnTicks"));
        }
        if (tag.m_128441_("TeoSlashTargetId")) {
            this.f_19804_.m_135381_(TEO_SLASH_TARGET_ID, tag.m_128451_("TeoSlashTargetId"));
        }
        if (tag.m_128441_("TeoSlashReturning")) {
            this.f_19804_.m_135381_(TEO_SLASH_RETURNING, tag.m_128471_("TeoSlashReturning"));
        }
    }

    /**
     * The Forge helper builds the spawn packet so the client can create this modded entity type.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected float m_6882_() {
        return 1.0f;
    }

    protected ItemStack m_7941_() {
        return new ItemStack(Blocks.f_50016_);
    }

    /**
     * After the base effects on the living entity that was hit, lowers the count read by m_21234_
     * by one through m_21317_.
     */
    protected void m_7761_(LivingEntity pLiving) {
        super.m_7761_(pLiving);
        pLiving.m_21317_(pLiving.m_21234_() - 1);
    }

    /**
     * Runs the base hit first, then reads the synced keys once. The damage sources are built up
     * front so the delayed lambdas below can capture them together with target and
     * projectileLevel.
     */
    public void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        Level level = this.m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        Entity hitEntity = entityHitResult.m_82443_();
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        double projectileLevel = this.m_20088_().m_135370_(LEVEL);
        boolean invulnerable = this.m_20088_().m_135370_(INVULNERABLE);
        // The config flag decides whether the explosions below use TNT interaction or none; each
        // model passes its own power.
        Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        DamageSource genericDamage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner);
        DamageSource outOfWorldDamage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), owner);
        // Only living targets get model effects. Any other entity just takes the base arrow hit,
        // and the projectile is not discarded here; the last branch gives back what that hit
        // removed.
        block52:
        if (hitEntity instanceof LivingEntity) {
            LivingEntity target = (LivingEntity)hitEntity;
            if (invulnerable) {
                SmallProjectile.Invulnerable(target);
            }
            // TeoSlash returns early, skipping both the switch and the discard at the end. It
            // outlives hits and ends only through the return logic in m_8119_ or its 300-tick
            // lifetime.
            if ("TeoSlash".equals(model)) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_HIT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                }
                // ヒットを記録（着弾時）
                if (this.f_19804_.m_135370_(TEO_SLASH_RETURNING) && this.f_19804_.m_135370_(TEO_SLASH_TARGET_ID) == target.m_19879_()) {
                    this.f_19804_.m_135381_(TEO_SLASH_TARGET_ID, -2);
                } else if (this.f_19804_.m_135370_(TEO_SLASH_TARGET_ID) < 0) {
                    this.f_19804_.m_135381_(TEO_SLASH_TARGET_ID, target.m_19879_());
                    this.f_19804_.m_135381_(TEO_SLASH_RETURN_TICKS, Integer.valueOf(1));
                    this.m_36781_(200.0);
                }
                return;
            }
            // A break leaves only the switch; control then reaches the discard check below.
            switch (model) {
                case "UltraSlash": {
                    if (!level.m_5776_()) {
                        level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_HIT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                    }
                    // Example: layer c at level 6 queues 1200 damage and level 3 queues 800, while
                    // level -1 queues none. queueServerWork delivers the damage 11 ticks later to
                    // the target captured now.
                    if (("c".equals(layer) || "UltraAirCatch".equals(layer)) && projectileLevel != -1.0) {
                        float amount = 0.0f;
                        if (projectileLevel == 0.0) {
                            amount = 600.0f;
                        } else if (projectileLevel == 6.0) {
                            amount = 1200.0f;
                        } else {
                            amount = 800.0f;
                        }
                        float finalAmount = amount;
                        THIPMod.queueServerWork(11, () -> {
                            target.m_6469_(genericDamage, finalAmount);
                        });
                    }
                    // The Gomora split runs only on the server, for a Gomora with
                    // SPECIAL_INDIVIDUAL 1 whose layer is not yet 1. Setting layer to 1 first
                    // makes later hits skip this block while it stays 1.
                    if (level.m_5776_() || !(target instanceof Gomora)) break;
                    Gomora gomora = (Gomora)target;
                    if (gomora.m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL) != 1 || gomora.m_20088_().m_135370_(Gomora.layer) == 1) break;
                    gomora.m_20088_().m_135381_(Gomora.layer, Integer.valueOf(1));
                    // The new Gomora appears at the projectile's position with a random yaw from 0
                    // to 360. Its SPECIAL_INDIVIDUAL of 2 means it fails the == 1 test itself.
                    Mob entityToSpawn = new Gomora(THIPModEntities.GOMORA.get(), level);
                    entityToSpawn.m_7678_(posX, posY, posZ, level.m_213780_().m_188501_() * 360.0f, 0.0f);
                    entityToSpawn.m_20088_().m_135381_(Gomora.SPECIAL_INDIVIDUAL, 2);
                    if (level instanceof ServerLevel) {
                        ServerLevel serverLevel = (ServerLevel)level;
                        entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                    }
                    level.m_7967_(entityToSpawn);
                    break;
                }
                case "Gun": {
                    if (level.m_5776_()) break;
                    level.m_5594_(null, this.m_20183_(), THIPModSounds.GUNSHOT_HIT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                    // Power-0 explosion at the impact point, owned by the shooter, only on the
                    // server.
                    level.m_254849_(owner, posX, posY, posZ, 0.0f, interaction);
                    break;
                }
                case "ZettonStarShells": {
                    // Same power-0 explosion as Gun, without the sound.
                    level.m_254849_(owner, posX, posY, posZ, 0.0f, interaction);
                    break;
                }
                case "BlackHoleBullet": {
                    // Fixed 200 damage 11 ticks after a living hit. On a block hit this model
                    // instead stays alive as the pulling field in m_8119_.
                    THIPMod.queueServerWork(11, () -> {
                        target.m_6469_(genericDamage, 200.0f);
                    });
                    break;
                }
                case "EyeSlugger": {
                    Pandon pandon;
                    if (!level.m_5776_()) {
                        level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_HIT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                    }
                    boolean caughtByPandon = false;
                    // Only a Pandon with layer 1 reacts. With the Pandon ability it is flagged die
                    // and takes 16000 out-of-world damage 60 ticks later. Otherwise, if its
                    // persistent Story flag is set, it catches the slugger.
                    if (target instanceof Pandon && (pandon = (Pandon)target).m_20088_().m_135370_(Pandon.layer) == 1) {
                        if ("Pandon".equals(ability)) {
                            pandon.m_20088_().m_135381_(Pandon.die, true);
                            THIPMod.queueServerWork(60, () -> {
                                target.m_6469_(outOfWorldDamage, 16000.0f);
                            });
                        } else if (pandon.getPersistentData().m_128471_("Story")) {
                            pandon.m_20088_().m_135381_(Pandon.EYE_SLUGGER, true);
                            caughtByPandon = true;
                        }
                    }
                    // An ImitUltraseven owner just gets its EYE_SLUGGER flag back; the break skips
                    // both the player return and the queued damage.
                    if (owner instanceof ImitUltraseven) {
                        ImitUltraseven imitultraseven = (ImitUltraseven)owner;
                        imitultraseven.m_20088_().m_135381_(ImitUltraseven.EYE_SLUGGER, true);
                        break;
                    }
                    if (!(owner instanceof Player)) break;
                    Player player = (Player)owner;
                    // The item is not handed back if Pandon caught it or the Pandon ability was
                    // used.
                    if (!caughtByPandon && !"Pandon".equals(ability)) {
                        EyeSluggerItem.returnToPlayer(player);
                    }
                    // The task is queued at any level, but only level 2 deals damage: 1200 with
                    // UltraKnockTactics, otherwise 800.
                    THIPMod.queueServerWork(11, () -> {
                        if (projectileLevel == 2.0) {
                            if ("UltraKnockTactics".equals(ability)) {
                                target.m_6469_(genericDamage, 1200.0f);
                            } else {
                                target.m_6469_(genericDamage, 800.0f);
                            }
                        }
                    });
                    // UltraKnockTactics also sets off a power-3 explosion at the impact point.
                    if (!"UltraKnockTactics".equals(ability)) break;
                    level.m_254849_(owner, posX, posY, posZ, 3.0f, interaction);
                    break;
                }
                case "BraceletBoomerang": {
                    if (!(owner instanceof Player)) break;
                    Player player = (Player)owner;
                    // A living hit sets ultra_bracelet true on the owner's chest item, where a
                    // block hit drops the boomerang instead. An empty chest slot is left alone.
                    ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                    if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                    break;
                }
            }
            // UltraSlash stays alive after a living hit; every other model reaching here is
            // discarded on the server.
            if (level.m_5776_() || "UltraSlash".equals(model) || "TeoSlash".equals(model)) break block52;
            this.m_146870_();
        } else if (this.m_213877_()) {
            // The base hit removed it on an entity that is not living, such as a boat: the
            // slugger and the boomerang come back as they do from a living hit.
            if ("EyeSlugger".equals(model) && owner instanceof ImitUltraseven imitultraseven) {
                imitultraseven.m_20088_().m_135381_(ImitUltraseven.EYE_SLUGGER, true);
            } else if ("EyeSlugger".equals(model) && owner instanceof Player player && !"Pandon".equals(ability)) {
                EyeSluggerItem.returnToPlayer(player);
            } else if ("BraceletBoomerang".equals(model) && owner instanceof Player player) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            }
        }
    }

    /**
     * Runs the base block hit, then plays a sound, explodes, returns the slugger or drops the
     * boomerang according to the model. Last, it discards the projectile on the server unless it
     * is a BlackHoleBullet.
     */
    public void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        Level level = this.m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        blockHitResult.m_82425_();
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        switch (model) {
            case "EyeSlugger": {
                // UltraKnockTactics explodes with power 3 in place of the shatter sound.
                if (ability.equals("UltraKnockTactics")) {
                    level.m_254849_(owner, posX, posY, posZ, 3.0f, interaction);
                } else if (!level.m_5776_()) {
                    level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_SHATTER.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                }
                // Return rules match the entity hit: ImitUltraseven gets its flag back, and a
                // player gets the item unless the ability is Pandon. There is no Pandon catch on
                // blocks.
                if (owner instanceof ImitUltraseven) {
                    ImitUltraseven imitultraseven = (ImitUltraseven)owner;
                    imitultraseven.m_20088_().m_135381_(ImitUltraseven.EYE_SLUGGER, true);
                    break;
                }
                if (!(owner instanceof Player)) break;
                Player player = (Player)owner;
                if ("Pandon".equals(ability)) break;
                EyeSluggerItem.returnToPlayer(player);
                break;
            }
            case "Gun": {
                if (level.m_5776_()) break;
                level.m_5594_(null, this.m_20183_(), THIPModSounds.GUNSHOT_HIT.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                break;
            }
            case "BraceletBoomerang": {
                if (!(level instanceof ServerLevel)) break;
                ServerLevel serverLevel = (ServerLevel)level;
                // On the server a bracelet boomerang item drops at the impact point. m_32010_(10),
                // m_149678_ and m_20331_(true) are applied to it before it is added to the level.
                ItemStack itemstack = new ItemStack(THIPModItems.BRACELET_BOOMERANG.get());
                ItemEntity drop = new ItemEntity(serverLevel, posX, posY, posZ, itemstack);
                drop.m_32010_(10);
                drop.m_149678_();
                drop.m_20331_(true);
                serverLevel.m_7967_(drop);
                break;
            }
            // This is the last case, so falling out of it needs no break.
            case "UltraSlash": {
                if (level.m_5776_()) break;
                level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_SHATTER.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
            }
        }
        // BlackHoleBullet is kept so its pull branch in m_8119_, which requires f_36703_, can act
        // where it landed.
        if (!"BlackHoleBullet".equals(model) && !level.m_5776_()) {
            this.m_146870_();
        }
    }

    /**
     * Runs command through the server's dispatcher from a source at x, y, z in serverLevel. The
     * source has permission level 4 and empty names, and m_81324_ is applied to it first.
     */
    private void executeCommand(ServerLevel serverLevel, double x, double y, double z, String command) {
        serverLevel.m_7654_().m_129892_().m_230957_(
                new CommandSourceStack(CommandSource.f_80164_,
                        new Vec3(x, y, z),
                        Vec2.f_82462_,
                        serverLevel,
                        4,
                        "",
                        Component.m_237113_(""),
                        serverLevel.m_7654_(),
                        null
                ).m_81324_(),
                command
        );
    }

    /**
     * Builds a summon command for a firework rocket at x, y, z. color1 and color2 fill the single
     * colour and fade colour, and noGravity is inserted as a number.
     */
    private String createFireworkCommand(double x, double y, double z, int color1, int color2, int noGravity) {
        return String.format(
                "/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{THIPModRecipeType:4,Colors:[I;%d],FadeColors:[I;%d],NoGravity:%d}]}}}}",
                x, y, z, color1, color2, noGravity
        );
    }

    /**
     * Order each tick: end at lifetime, keep the m_20068_ flag set, advance the TeoSlash return,
     * play flight sounds, then steer or pull by model. The early returns for young EyeSlugger and
     * BraceletBoomerang sit last, so they skip only their own homing.
     */
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        CompoundTag tag = this.getPersistentData();
        // Example: an EyeSlugger ends when f_19797_ reaches 200, and a TeoSlash ends at 300.
        int lifetimeLimit = "TeoSlash".equals(model) ? 300 : LIFETIME_TICKS;
        if (this.f_19797_ >= lifetimeLimit) {
            // At lifetime, weapons are handed back as on a hit. ImitUltraseven gets EYE_SLUGGER; a
            // player gets the slugger unless the ability is Pandon; a boomerang owner's chest item
            // gets ultra_bracelet. This discard has no side check.
            if ("EyeSlugger".equals(model)) {
                if (owner instanceof ImitUltraseven) {
                    ImitUltraseven imitultraseven = (ImitUltraseven)owner;
                    imitultraseven.m_20088_().m_135381_(ImitUltraseven.EYE_SLUGGER, true);
                } else if (owner instanceof Player) {
                    Player player = (Player)owner;
                    if (!"Pandon".equals(ability)) {
                        EyeSluggerItem.returnToPlayer(player);
                    }
                }
            } else if ("BraceletBoomerang".equals(model) && owner instanceof Player) {
                Player player = (Player)owner;
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            }
            this.m_146870_();
            return;
        }
        this.m_6210_();
        // The flag is checked every tick, so it stays set for the whole flight.
        if (!this.m_20068_()) {
            this.m_20242_(true);
        }
        // Timer trace: the first hit sets it to 1, and it counts up one per tick, taking 79 ticks
        // to reach 80. From 80 it keeps counting to 90 and then holds. From then on RETURNING is
        // set and each tick the slash steers at the recorded target.
        if ("TeoSlash".equals(model) && this.f_19804_.m_135370_(TEO_SLASH_RETURN_TICKS) > 0) {
            this.f_36703_ = false; // 着地状態を解除して飛行を続ける
            int returnTicks = this.f_19804_.m_135370_(TEO_SLASH_RETURN_TICKS);
            if (returnTicks < 80) {
                this.f_19804_.m_135381_(TEO_SLASH_RETURN_TICKS, returnTicks + 1);
            } else {
                // 返却タイマーを進める
                if (returnTicks < 90) this.f_19804_.m_135381_(TEO_SLASH_RETURN_TICKS, returnTicks + 1);
                this.f_19804_.m_135381_(TEO_SLASH_RETURNING, true);
                // ターゲットに向けて戻る
                Entity target = level.m_6815_(this.f_19804_.m_135370_(TEO_SLASH_TARGET_ID));
                // A target that is missing, dead or not living makes the server discard the slash.
                // The lookup above also runs with the -2 written after the return hit.
                if (target instanceof LivingEntity && target.m_6084_()) {
                    trackTarget((LivingEntity)target);
                } else if (!level.m_5776_()) {
                    this.m_146870_();
                }
            }
        }
        // Flight sound: played on the first server tick via SoundInit, then each time the counter
        // reaches 5 and resets, giving one every 6 ticks. Both values live in persistent data, not
        // in synced keys.
        if (("EyeSlugger".equals(model) || "UltraSlash".equals(model)) && !level.m_5776_()) {
            int soundTick = tag.m_128451_("SoundTick");
            if (!tag.m_128471_("SoundInit")) {
                level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_FLIGHT.get(), SoundSource.PLAYERS, 2.5f, 1.0f);
                tag.m_128379_("SoundInit", true);
            }
            if (soundTick >= 5) {
                level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_FLIGHT.get(), SoundSource.PLAYERS, 2.5f, 1.0f);
                tag.m_128405_("SoundTick", 0);
            } else {
                tag.m_128405_("SoundTick", soundTick + 1);
            }
        }
        if ("EyeSlugger".equals(model)) {
            // Homing starts once f_19797_ reaches 40, or 20 with the Pandon ability; before that
            // the method returns.
            int requiredTick = "Pandon".equals(ability) ? 20 : 40;
            if (this.f_19797_ < requiredTick) {
                return;
            }
            LivingEntity target = findTrackingTarget();
            if (target != null) {
                trackTarget(target);
            }
        } else if (this.f_36703_ && "BlackHoleBullet".equals(model)) {
            Vec3 center = new Vec3(posX, posY, posZ);
            double radius = 3.0;
            AABB area = this.m_20191_().m_82400_(radius);
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area, LivingEntity::m_6084_);
            for (LivingEntity target : entities) {
                if (target == owner) continue;
                // Example: a target 2 blocks east of the centre gives pull (-2,0,0), normalised
                // and scaled to (-1.2,0,0). Its motion then gains 1.2 westward and 0.15 upward. A
                // target within 0.01 of the centre gets no pull but is still damaged.
                Vec3 pull = center.m_82546_(target.m_20182_());
                if (pull.m_82556_() > 1.0E-4) {
                    pull = pull.m_82541_().m_82490_(1.2);
                    target.m_20256_(target.m_20184_().m_82520_(pull.f_82479_, 0.15, pull.f_82481_));
                }
                // 30 generic damage, credited to the owner, on every tick a target is in range;
                // the owner was skipped above.
                target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner), 30.0f);
            }
        } else if ("BraceletBoomerang".equals(model)) {
            // BraceletBoomerang homes from tick 40 onward, like a slugger without the Pandon
            // ability.
            if (this.f_19797_ < 40) {
                return;
            }
            LivingEntity target = findTrackingTarget();
            if (target != null) {
                trackTarget(target);
            }
        }
    }

    /**
     * Searches a box grown by 48 on every side for alive living entities other than the owner. It
     * picks the highest m_21223_, and on a tie the smaller m_20280_ to this projectile, because
     * that value is negated. Returns null when none is found.
     */
    private LivingEntity findTrackingTarget() {
        AABB area = this.m_20191_().m_82400_(48.0);
        return this.m_9236_().m_6443_(LivingEntity.class, area, e -> e != null && e != this.m_19749_() && e.m_6084_()).stream().max(Comparator.comparingDouble(LivingEntity::m_21223_).thenComparingDouble(e -> -e.m_20280_(this))).orElse(null);
    }

    /**
     * Turns the current motion toward target's middle height while keeping its speed; a returning
     * TeoSlash gets at least 2.5. Example: motion (0,0,1) with the target straight along +x
     * becomes (1,0,0), giving yaw atan2(1,0) = 90 degrees and pitch 0.
     */
    private void trackTarget(LivingEntity target) {
        Vec3 currentPos = this.m_20182_();
        AABB box = target.m_20191_();
        Vec3 targetCenter = new Vec3(target.m_20185_(), target.m_20186_() + box.m_82376_() * 0.5, target.m_20189_());
        Vec3 motion = this.m_20184_();
        Vec3 newMotion = targetCenter.m_82546_(currentPos).m_82541_().m_82490_("TeoSlash".equals(this.m_20088_().m_135370_(MODEL)) && this.f_19804_.m_135370_(TEO_SLASH_RETURNING) != false ? Math.max(motion.m_82553_(), 2.5) : motion.m_82553_());
        this.m_20256_(newMotion);
        this.m_146922_((float)Math.toDegrees(Math.atan2(newMotion.f_82479_, newMotion.f_82481_)));
        this.m_146926_((float)Math.toDegrees(Math.atan2(newMotion.f_82480_, Math.sqrt(newMotion.f_82479_ * newMotion.f_82479_ + newMotion.f_82481_ * newMotion.f_82481_))));
    }

    /**
     * True only for a returning TeoSlash and the entity whose id is still recorded. After the
     * return hit the id is -2, which no longer equals that target's id.
     */
    public boolean canTeoSlashHitSameEntity(Entity entity) {
        return "TeoSlash".equals(this.m_20088_().m_135370_(MODEL)) && this.m_20088_().m_135370_(TEO_SLASH_RETURNING) != false && this.m_20088_().m_135370_(TEO_SLASH_TARGET_ID) == entity.m_19879_();
    }

    /**
     * Size follows MODEL: 0.5 by 0.5 for BlackHoleBullet, 0.15 by 0.65 for EyeSlugger, 0.2 by 0.2
     * for Gun, and 0.1 by 0.5 otherwise.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        EntityDimensions dimensions;
        String model = this.m_20088_().m_135370_(MODEL);
        switch (model) {
            case "BlackHoleBullet": {
                dimensions = EntityDimensions.m_20395_(0.5f, 0.5f);
                break;
            }
            case "EyeSlugger": {
                dimensions = EntityDimensions.m_20395_(0.15f, 0.65f);
                break;
            }
            case "Gun": {
                dimensions = EntityDimensions.m_20395_(0.2f, 0.2f);
                break;
            }
            default: {
                dimensions = EntityDimensions.m_20395_(0.1f, 0.5f);
            }
        }
        return dimensions;
    }
}
