/*
 * A hostile boss mob that keeps two synced values, a special-individual number and an eye-slugger
 * flag, and saves them to and restores them from NBT. A red notched boss bar follows players as
 * they start or stop tracking it, and m_8024_ refreshes its progress and name. Movement switches
 * between amphibious and ground navigation depending on water, and a nested MoveControl steers it
 * while swimming. Each m_6075_ call flies it at a flying player who is its target, and advances a
 * "Skill" counter in persistent data that fires one of four ranged attacks once it passes 200. On
 * death a "Die" flag lets the drops be queued only once, 20 ticks later.
 */
package net.elrenor.entity.ultraseven;

import java.util.Comparator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

public class ImitUltraseven extends Monster {

    /**
     * Both accessors are registered against this class, so their ids are shared by every instance;
     * m_8097_ must give each one a default before it is read.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(ImitUltraseven.class,
            EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> EYE_SLUGGER = SynchedEntityData.m_135353_(ImitUltraseven.class,
            EntityDataSerializers.f_135035_);
    /**
     * One boss bar per entity; players are added and removed through the tracking callbacks below,
     * and its progress and name are refreshed in m_8024_.
     */
    private final ServerBossEvent bossInfo =
            new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED,
                    BossEvent.BossBarOverlay.NOTCHED_6);
    /**
     * Both navigations are built once in the constructor; m_5844_ swaps f_21344_ between them
     * instead of creating new ones.
     */
    private final AmphibiousPathNavigation waterNavigation;
    private final GroundPathNavigation groundNavigation;

    /**
     * The spawn packet is not read; the entity type comes from the registry, so this constructor
     * only works once that entry is registered.
     */
    public ImitUltraseven(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.IMIT_ULTRASEVEN.get(), world);
    }

    public ImitUltraseven(EntityType<ImitUltraseven> type, Level world) {
        super(type, world);
        m_274367_((float) 1);
        this.f_21364_ = 60;
        this.m_21557_(false);
        // The custom move control replaces the inherited one, so swimming steering runs through
        // ImitUltrasevenWaterMoveControl while ground movement falls back to the base class.
        this.f_21342_ = new ImitUltraseven.ImitUltrasevenWaterMoveControl(this);
        // A malus of 0 for water and water-border blocks keeps pathfinding from avoiding water,
        // which the amphibious navigation relies on.
        this.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 0.0F);
        this.waterNavigation = new AmphibiousPathNavigation(this, world);
        this.groundNavigation = new GroundPathNavigation(this, world);
        // Ground navigation is the starting choice; m_5844_ may switch to water navigation later.
        f_21344_ = this.groundNavigation;
        this.m_6210_();
    }

    /**
     * The f_22279_ value set here (0.3) is the base that the water move control multiplies by its
     * speed modifier.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 6000.0)
                .m_22268_(Attributes.f_22284_, 50.0)
                .m_22268_(Attributes.f_22281_, 100.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawning packet lets the client build the entity through the
        // PlayMessages.SpawnEntity constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected void m_8097_() {
        super.m_8097_();
        // Defaults are 0 for the special-individual number and true for the eye slugger, so a
        // fresh mob can throw it once.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(EYE_SLUGGER, true);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Stored under plain string keys that m_7378_ reads back under the same names.
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128379_("eye_slugger", this.f_19804_.m_135370_(EYE_SLUGGER));
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is applied only if present, so a tag saved without it keeps the defaults from
        // m_8097_ instead of reading a zero or false.
        if (compound.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        }
        if (compound.m_128441_("eye_slugger")) {
            this.f_19804_.m_135381_(EYE_SLUGGER, compound.m_128471_("eye_slugger"));
        }
    }

    @Override
    public Component m_5446_() {
        // The display name joins two translated keys with a single space; m_8024_ copies it onto
        // the boss bar.
        return Component.m_237115_("entity.thip.robot_superman")
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.imit_ultraseven"));
    }

    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    public void m_8024_() {
        super.m_8024_();
        // Progress is the ratio of m_21223_ to m_21233_; for example 1500 and 6000 give 0.25.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    public void m_7023_(Vec3 dir) {
        // In-water movement bypasses the inherited path: it applies input with a 0.03 factor,
        // moves, then scales velocity by 0.92, so after ten steps with no input about 43% of the
        // speed remains.
        if (this.m_6109_() && this.m_20069_() && this.wantsToMoveInWater()) {
            this.m_19920_(0.03F, dir);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.92));
        } else {
            super.m_7023_(dir);
        }
    }

    public void m_5844_() {
        // Navigation is chosen only where f_46443_ is false; otherwise both navigations stay
        // unused and the current one is kept.
        if (!this.m_9236_().f_46443_) {
            // wantsToMoveInWater returns the same value as m_20069_, so this amounts to m_21515_
            // plus being in water.
            if (this.m_21515_() && this.m_20069_() && this.wantsToMoveInWater()) {
                this.f_21344_ = this.waterNavigation;
                this.m_20282_(true);
            } else {
                this.f_21344_ = this.groundNavigation;
                this.m_20282_(false);
            }
        }
    }

    @Override
    public boolean m_6067_() {
        return this.m_6069_();
    }

    /**
     * Shared with the move control, which checks it before its swimming branch.
     */
    private boolean wantsToMoveInWater() {
        return this.m_20069_();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The melee goal has priority 1, so it beats leaping (2), strolling (3) and looking around
        // (4) whenever it can start.
        this.f_21345_
                .m_25352_(
                        1,
                        new MeleeAttackGoal(this, 1.4, false) {
                            @Override
                            protected double m_6639_(LivingEntity entity) {
                                // Reach is the sum of both widths squared; a 0.6-wide mob against
                                // a 0.6-wide player gives 0.36 + 0.36 = 0.72.
                                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
                            }

                            @Override
                            public boolean m_8036_() {
                                // Starting and continuing both require a non-null m_5448_ on top
                                // of the base checks.
                                return super.m_8036_() && this.f_25540_.m_5448_() != null;
                            }

                            @Override
                            public boolean m_8045_() {
                                return super.m_8045_() && this.f_25540_.m_5448_() != null;
                            }
                        }
                );
        // Retaliation against attackers has priority 2 in the target selector, ahead of the player
        // search at 6.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.5F));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_
                .m_25352_(
                        6,
                        new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
                            public boolean m_8036_() {
                                return super.m_8036_();
                            }
                        }
                );
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7975_(DamageSource ds) {
        // The hurt sound is looked up from the sound registry by the "entity.generic.hurt" id on
        // each call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of type f_268722_ is refused outright and the method reports false without
        // reaching the base class.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else {
            // Every other type except f_268724_ is scaled to 40%, so a hit of 100 arrives as 40;
            // f_268724_ passes unchanged.
            if (!source.m_276093_(DamageTypes.f_268724_)) {
                amount *= 0.4F;
            }

            return super.m_6469_(source, amount);
        }
    }

    public void m_6667_(DamageSource damagesource) {
        Level world = this.m_9236_();
        // Position is captured before the delay so drops land where the mob died, even if its
        // entity moves or is gone 20 ticks later.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag entityData = this.getPersistentData();
        // The "Die" flag in persistent data blocks repeat calls, and the base death logic and
        // drops run only where f_46443_ is false.
        if (!world.f_46443_ && !entityData.m_128471_("Die")) {
            entityData.m_128379_("Die", true);
            super.m_6667_(damagesource);
            THIPMod.queueServerWork(
                    20,
                    () -> {
                        // All drops pass probability 1.0; some calls add a further number after
                        // it.
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.REMAINS_OF_IMIT_ULTRASEVEN.get(), 1.0);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 2);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42616_, 1.0, 5);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 8);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42451_, 1.0, 10);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 1.0, 10);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 10);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 1.0);
                    }
            );
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        LivingEntity currentTarget = this.m_5448_();
        CompoundTag entityData = this.getPersistentData();
        // The counter is read once, before it is incremented, so the threshold check below sees
        // the old value.
        double skill = entityData.m_128459_("Skill");
        boolean eyeSlugger = this.m_20088_().m_135370_(EYE_SLUGGER);
        // The search box is the bounding box grown by 64 blocks on every side.
        AABB boundingBox = this.m_20191_().m_82400_(64.0);
        Player target = world.m_45976_(Player.class, boundingBox)
                .stream()
                .filter(
                        player -> player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                                .map(variables -> variables.flight)
                                .orElse(false)
                )
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        // Fly straight at the nearest flying player when it is the current target
        if (target != null && target == this.m_5448_()) {
            Vec3 targetPos = target.m_20299_(1.0F);
            Vec3 currentPos = this.m_20299_(1.0F);
            Vec3 directionVec = targetPos.m_82546_(currentPos).m_82541_();
            // atan2(z, x) minus 90 converts the direction to yaw: a direction of (0, 0, 1) gives
            // 90 - 90 = 0.
            float yaw = (float) (Math.toDegrees(Math.atan2(directionVec.f_82481_, directionVec.f_82479_)) - 90.0);
            // Pitch is the negated elevation angle, so a target straight above, direction (0, 1,
            // 0), gives -90.
            float pitch = (float) (-Math.toDegrees(Math.atan2(directionVec.f_82480_, Math.sqrt(directionVec.f_82479_ * directionVec.f_82479_ + directionVec.f_82481_ * directionVec.f_82481_))));
            this.m_146922_(yaw);
            this.m_146926_(pitch);
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
            this.f_19859_ = yaw;
            this.f_19860_ = pitch;
            // Velocity is replaced, not added to, with the unit direction times 1.05, so the mob
            // moves 1.05 blocks per tick toward the player's eyes.
            this.m_20256_(directionVec.m_82490_(1.05));
            this.f_19812_ = true;
        }
        // The counter only advances while there is a target and keeps its value when the target is
        // lost.
        if (currentTarget != null) {
            entityData.m_128347_("Skill", skill + 1.0);
            // Starting from 0, the call that reads 200 writes 201 and then resets to 0, so an
            // attack fires on every 201st call with a target.
            if (skill >= 200.0) {
                entityData.m_128347_("Skill", 0.0);
                // With the eye slugger available, 25% throw it; otherwise the beam branch runs.
                // Overall that is 25% slugger, 30% green beam, 9% wide shot and 36% line beam;
                // without the slugger it is 40%, 12% and 48%.
                if (!(Math.random() < 0.25) || !eyeSlugger) {
                    if (Math.random() < 0.4) {
                        world.m_245803_(this, this.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.HOSTILE, 1.0F, 1.0F);

                        // Fifteen shots are queued 2 ticks apart, at delays 0 to 28; each reads
                        // the look vector when it runs, so the volley follows the mob as it turns.
                        for (int i = 0; i < 15; i++) {
                            int delay = i * 2;
                            THIPMod.queueServerWork(delay, () -> {
                                LargeProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.LARGE.get(),
                                        world,
                                        this,
                                        100.0F,
                                        0,
                                        (byte) 0,
                                        p -> {
                                            p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
                                            p.m_20088_().m_135381_(LargeProjectile.LAYER, "Green");
                                        }
                                );
                                Vec3 lookVec = this.m_20154_();
                                // Green beams start 1.85 above the entity's position rather than
                                // at the eye-and-hand offset the other beams use.
                                Vec3 startPos = this.m_20182_().m_82520_(0.0, 1.85, 0.0);
                                projectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0F, 1.0F);
                                world.m_7967_(projectile);
                            });
                        }
                    } else if (Math.random() < 0.2) {
                        world.m_245803_(this, this.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.HOSTILE, 1.0F, 1.0F);

                        // Twenty-five shots at delays 0 to 48; finalShot is fixed per iteration so
                        // that only the last one, i == 24, gets BANG set.
                        for (int i = 0; i < 25; i++) {
                            int delay = i * 2;
                            boolean finalShot = i == 24;
                            THIPMod.queueServerWork(
                                    delay,
                                    () -> {
                                        LargeProjectile projectile = Skill.spawnCustomProjectile(
                                                THIPModEntities.LARGE.get(),
                                                world,
                                                this,
                                                120.0F,
                                                0,
                                                (byte) 0,
                                                p -> {
                                                    p.m_20088_().m_135381_(LargeProjectile.ABILITY, "WideShot");
                                                    if (finalShot) {
                                                        p.m_20088_().m_135381_(LargeProjectile.BANG, true);
                                                    }
                                                }
                                        );
                                        Vec3 eyePos = this.m_146892_();
                                        Vec3 lookDirection = this.m_20154_();
                                        // Crossing the look vector with world up gives a
                                        // horizontal right-hand vector; scaling it by 0.3 and
                                        // lowering by 0.25 places the shot near the right hand.
                                        Vec3 right = lookDirection.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_();
                                        Vec3 handOffset = right.m_82490_(0.3).m_82520_(-0.05, -0.25, 0.0);
                                        Vec3 spawnPos = eyePos.m_82549_(handOffset);
                                        projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                        projectile.m_6686_(lookDirection.f_82479_, lookDirection.f_82480_, lookDirection.f_82481_, 1.0F, 1.0F);
                                        world.m_7967_(projectile);
                                    }
                            );
                        }
                    } else {
                        // The fallback volley is ten line beams at delays 0 to 18.
                        for (int i = 0; i < 10; i++) {
                            int delay = i * 2;
                            THIPMod.queueServerWork(delay, () -> {
                                LargeProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.LARGE.get(),
                                        world,
                                        this,
                                        50.0F,
                                        0,
                                        (byte) 0,
                                        p -> {
                                            p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
                                            p.m_20088_().m_135381_(LargeProjectile.LAYER, "LineBeam");
                                        }
                                );
                                Vec3 eyePos = this.m_146892_();
                                Vec3 lookDirection = this.m_20154_();
                                Vec3 right = lookDirection.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_();
                                Vec3 handOffset = right.m_82490_(0.3).m_82520_(-0.05, -0.25, 0.0);
                                Vec3 spawnPos = eyePos.m_82549_(handOffset);
                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                projectile.m_6686_(lookDirection.f_82479_, lookDirection.f_82480_, lookDirection.f_82481_, 1.0F, 1.0F);
                                world.m_7967_(projectile);
                            });
                        }
                    }
                } else {
                    // The flag is cleared before the throw, and nothing in this class sets it back
                    // to true except loading a saved tag.
                    this.f_19804_.m_135381_(EYE_SLUGGER, false);
                    SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                            THIPModEntities.SMALL_MODEL.get(),
                            world,
                            this,
                            200.0F,
                            1,
                            (byte) 0,
                            p -> {
                                p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
                                p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                            }
                    );
                    Vec3 lookVec = this.m_20154_();
                    // The slugger starts 0.2 below the m_20188_ height at the mob's x and z.
                    projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.2, this.m_20189_());
                    projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0F, 1.0F);
                    world.m_7967_(projectile);
                }
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The size is the same for every pose.
        return EntityDimensions.m_20395_(0.6F, 1.8F);
    }

    /**
     * Steering is used only while in water and wanting to move there; otherwise it defers to the
     * base MoveControl.
     */
    private static class ImitUltrasevenWaterMoveControl extends MoveControl {
        private final ImitUltraseven mob;

        private ImitUltrasevenWaterMoveControl(ImitUltraseven mob) {
            super(mob);
            this.mob = mob;
        }

        public void m_8126_() {
            LivingEntity target = this.mob.m_5448_();
            if (this.mob.wantsToMoveInWater() && this.mob.m_20069_()) {
                // A small upward push of 0.002 per call helps it rise toward a target above it.
                if (target != null && target.m_20186_() > this.mob.m_20186_()) {
                    this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0, 0.002, 0.0));
                }

                // Without an active MOVE_TO or with navigation done, speed is zeroed and nothing
                // else is applied.
                if (this.f_24981_ != MoveControl.Operation.MOVE_TO || this.mob.m_21573_().m_26571_()) {
                    this.mob.m_7910_(0.0F);
                    return;
                }

                double dx = this.f_24975_ - this.mob.m_20185_();
                double dy = this.f_24976_ - this.mob.m_20186_();
                double dz = this.f_24977_ - this.mob.m_20189_();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // A near-zero distance stops the mob and returns before dy is divided by it.
                if (dist < 1.0E-7) {
                    this.mob.m_7910_(0.0F);
                    return;
                }

                // Only dy is normalized; dx and dz stay in blocks, so horizontal push grows with
                // distance while vertical push does not.
                dy /= dist;
                float desiredYaw = (float) (Mth.m_14136_(dz, dx) * (180.0F / 3.1415927F)) - 90.0F;
                // Yaw turns at most 90 degrees per call toward the target, and body yaw is synced
                // to it.
                this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), desiredYaw, 90.0F));
                this.mob.f_20883_ = this.mob.m_146908_();
                float targetSpeed = (float) (this.f_24978_ * this.mob.m_21133_(Attributes.f_22279_));
                // Speed eases 12.5% of the way toward the modifier times the f_22279_ attribute;
                // with a modifier of 1.0 that target is 0.3, so from 0 it first becomes 0.0375.
                this.mob.m_7910_(Mth.m_14179_(0.125F, this.mob.m_6113_(), targetSpeed));
                // Velocity is added to, not replaced: with speed 0.0375 and dx of 10 blocks the x
                // gain is 0.0375 × 10 × 0.012 = 0.0045.
                this.mob
                        .m_20256_(
                                this.mob
                                        .m_20184_()
                                        .m_82520_(
                                                this.mob.m_6113_() * dx * 0.012,
                                                this.mob.m_6113_() * dy * 0.1,
                                                this.mob.m_6113_() * dz * 0.012
                                        )
                        );
            } else {
                super.m_8126_();
            }
        }
    }
}
