/*
 * Defines a large hostile boss mob with a boss bar, reduced damage intake, a timed cycle of ranged
 * skills and GeckoLib animation. Each call of m_8119_ may steer it straight at a flying target,
 * counts the persistent "Skill" value up to 300 and then picks one of four ranged attacks at
 * random, and runs the purple thorn sequence whose countdown lives in the persistent tag. Synced
 * entity data carries the FLY, PURPLE and YELLOW flags and the attack-animation counter to
 * clients, and SPECIAL_INDIVIDUAL plus the three flags are saved and loaded with the entity. On
 * death it queues item drops and, when enabled, a timed chat dialogue.
 */
package net.elrenor.entity.ultraman_teo;

import java.util.Comparator;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Vialoga extends Monster implements GeoEntity {
    /**
     * Synced keys registered against this class; each gets its default in m_8097_, which must run
     * before any read or write through them.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Vialoga.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> FLY = SynchedEntityData.m_135353_(Vialoga.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> PURPLE = SynchedEntityData.m_135353_(Vialoga.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> YELLOW = SynchedEntityData.m_135353_(Vialoga.class, EntityDataSerializers.f_135035_);
    /**
     * Countdown from ATTACK_ANIMATION_DURATION to 0, lowered by one per m_8119_ call; it is synced
     * but never written to the save tag, so a reloaded entity starts at 0.
     */
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICK = SynchedEntityData.m_135353_(Vialoga.class, EntityDataSerializers.f_135028_);
    private static final int ATTACK_ANIMATION_DURATION = 8;
    private static final String THORN_PARTICLE_TICKS_TAG = "ThornParticleTicks";

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, operations) -> {
            for (int operation : operations) {
                int finalOperation = operation;
                int delay = 6 * 5 * (finalOperation - 1 + (finalOperation > 2 ? 1 : 0));
                THIPMod.queueServerWork(delay, () -> {
                    String message = "message.the_man_who_came_from_h12_over_" + finalOperation;
                    // Builds "<speaker> text" by resolving both translation keys to strings here
                    // and broadcasting the result as a plain literal.
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<"+Component.m_237115_(character).getString() + "> " + Component.m_237115_(message).getString()), false);
                });
                if (finalOperation == 2) {
                    THIPMod.queueServerWork(delay + 30, () -> {
                        String message = Component.m_237115_("message.universal.ellipsis").getString();
                        serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_(message), false);
                    });
                }

            }
        });
    }


    /**
     * Maps each speaker's translation key to the line numbers it speaks; numbers 1 to 7 appear
     * once each across the map, and each number picks both the message key suffix and the delay in
     * startDialogue.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.ibuki_mitsuishi", new int[]{1, 2, 3, 5, 6},
            "entity.thip.pucchi", new int[]{7},
            "message.narration", new int[]{4}
    );
    /**
     * Uses Forge's spawn packet so the client builds this entity through the PlayMessages
     * constructor below.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Starts with an empty title; m_8024_ overwrites the title and progress on every call.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Client-side spawn path: the packet contents are ignored and the registered VIALOGA type is
     * used instead.
     */
    public Vialoga(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.VIALOGA.get(), world);
    }

    public Vialoga(EntityType<Vialoga> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        f_21364_ = 40;
        m_21557_(false);
        m_6210_();
        m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 3000).m_22268_(Attributes.f_22284_, 40).m_22268_(Attributes.f_22281_, 50).m_22268_(Attributes.f_22277_, 64).m_22268_(Attributes.f_22278_, 0)
                .m_22268_(Attributes.f_22282_, 0);
    }

    /**
     * Calls super first, then registers all five synced keys with defaults of 0 or false.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICK, 0);
        this.f_19804_.m_135372_(FLY, false);
        this.f_19804_.m_135372_(PURPLE, false);
        this.f_19804_.m_135372_(YELLOW, false);
    }

    /**
     * Writes SPECIAL_INDIVIDUAL under a lowercase key and the three flags under uppercase keys;
     * m_7378_ must read the same spellings.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128379_("FLY", this.f_19804_.m_135370_(FLY));
        compound.m_128379_("PURPLE", this.f_19804_.m_135370_(PURPLE));
        compound.m_128379_("YELLOW", this.f_19804_.m_135370_(YELLOW));
    }

    /**
     * Each key is applied only if present, so a tag lacking one leaves the default set in m_8097_.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        if (compound.m_128441_("FLY"))
            this.f_19804_.m_135381_(FLY, compound.m_128471_("FLY"));
        if (compound.m_128441_("PURPLE"))
            this.f_19804_.m_135381_(PURPLE, compound.m_128471_("PURPLE"));
        if (compound.m_128441_("YELLOW"))
            this.f_19804_.m_135381_(YELLOW, compound.m_128471_("YELLOW"));
    }

    /**
     * Joins two translated parts with a single space into one name; m_8024_ also uses it as the
     * boss bar title.
     */
    public Component m_5446_() {
        return Component.m_237115_("entity.thip.brutal_star_bem").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.vialoga"));
    }

    /**
     * Forwards the player to the boss bar after the superclass has handled it; m_6452_ below does
     * the same with the counterpart boss bar call.
     */
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossInfo.m_6543_(serverPlayer);
    }

    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossInfo.m_6539_(serverPlayer);
    }

    public void m_8024_() {
        super.m_8024_();
        // Progress is the ratio of the two values, for example 0.5 when the first is half the
        // second.
        this.bossInfo.m_142711_(m_21223_() / m_21233_());
        this.bossInfo.m_6456_(m_5446_());
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Priority 1 melee attack at speed factor 1.4; the override replaces the reach check with
        // the sum of the squared m_20205_ values of attacker and target, for example 0.9 and 0.6
        // give 0.81 + 0.36 = 1.17.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                double reach = (this.f_25540_.m_20205_() * this.f_25540_.m_20205_()) + (entity.m_20205_() * entity.m_20205_());
                return reach;
            }
        });
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Target goals: the first retaliates against whoever hurt it (no extra classes alerted),
        // the second picks the nearest Player and requires line of sight.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7515_() {
        return THIPModSounds.VIALOGA_ROAR.get();
    }

    public SoundEvent m_7975_(DamageSource ds) {
        // A ResourceLocation without a namespace resolves to the minecraft namespace, so this
        // looks up the vanilla generic hurt sound.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    /**
     * One damage type is rejected outright before any scaling; every other type except the second
     * one checked is halved, so 20 becomes 10 while the exempt type still deals 20.
     */
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (damagesource.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!(damagesource.m_276093_(DamageTypes.f_268724_)))
            amount *= 0.5f;
        return super.m_6469_(damagesource, amount);
    }

    public void m_6667_(DamageSource source) {
        // Position is captured before the delay so the drops land where it died even after the
        // entity is gone.
        Level world = m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        CompoundTag tag = getPersistentData();
        // The persistent "Die" flag makes the body run at most once, and the world check limits it
        // to one side.
        if (!world.f_46443_ && !tag.m_128471_("Die")) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);
            // Drops and dialogue are queued 20 units later; the dialogue also needs a ServerLevel,
            // the STORY_TEXT game rule on and the persistent "story" flag set.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 6);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42403_, 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151053_, 1.0, 6);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42692_, 1.0, 3);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.VIALOGA_S_HORN.get(), 1.0);
                if (world instanceof ServerLevel _level && _level.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT) && tag.m_128471_("story")) {
                    startDialogue(_level);
                }
            });
        }
    }

    /**
     * Per-call behavior runs in fixed order: flight charge, skill counter and attack choice, thorn
     * blast, thorn particles, then the attack-animation countdown.
     */
    public void m_8119_() {
        super.m_8119_();
        Level world = this.m_9236_();
        LivingEntity entity = m_5448_();
        CompoundTag tag = getPersistentData();
        // Skill is held as a double in persistent data and the thorn countdown as an int; a
        // missing key reads as 0.
        double skill = tag.m_128459_("Skill");
        int thornParticleTicks = tag.m_128451_(THORN_PARTICLE_TICKS_TAG);
        {
            if (entity != null) {
                // Nearest flying player within 32 blocks; if it is the current target, charge straight at it
                Player attackTarget = world.m_6443_(Player.class, m_20191_().m_82400_(32), e -> e.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).map(capability -> capability.flight).orElse(false)).stream().sorted(Comparator.comparingDouble(this::m_20280_)).findFirst().orElse(null);
                if (attackTarget == entity) {
                    // Direction is the difference of the two m_20299_(1) positions, normalized and
                    // scaled to length 1.06 before being applied as velocity.
                    Vec3 vecToEntity = attackTarget.m_20299_(1).m_82520_(-this.m_20299_(1).f_82479_, -this.m_20299_(1).f_82480_, -this.m_20299_(1).f_82481_);
                    vecToEntity = vecToEntity.m_82541_().m_82490_(1.06);
                    // Yaw is atan2(z, x) in degrees minus 90: a target straight along +z gives
                    // atan2(1, 0) = 90°, so yaw 0. Pitch is the negated elevation angle, so a
                    // target above yields a negative pitch.
                    float yawRad = (float) Math.atan2(vecToEntity.f_82481_, vecToEntity.f_82479_);
                    float pitchRad = (float) Math.atan2(vecToEntity.f_82480_, Math.sqrt(vecToEntity.f_82479_ * vecToEntity.f_82479_ + vecToEntity.f_82481_ * vecToEntity.f_82481_));
                    float NewYaw = (float) Math.toDegrees(yawRad) - 90;
                    float NewPitch = -(float) Math.toDegrees(pitchRad);
                    this.m_146922_(NewYaw);
                    this.m_146926_(NewPitch);
                    // The body, head and previous-rotation fields get the same values so the
                    // charge does not show a turn between frames.
                    this.f_20883_ = NewYaw;
                    this.f_20885_ = NewYaw;
                    this.f_19859_ = NewYaw;
                    this.f_19860_ = NewPitch;
                    this.m_20256_(vecToEntity);
                    this.f_19812_ = true;
                    this.m_20088_().m_135381_(FLY, true);
                } else {
                    // Any tick where the current target is not that nearest flying player clears
                    // FLY, ending the flight pose.
                    this.m_20088_().m_135381_(FLY, false);
                }
            }
            // Fires once the counter reaches 300 while alive with a target; without a target the
            // counter keeps rising and the attack fires on the first call that has one.
            if (skill>=300&&this.m_6084_()&&entity!=null) {
                // One draw in [0, 1) splits the attacks: below 0.05 (5%) a 15-shot burst, below
                // 0.36 (31%) a delayed single beam, below 0.68 (32%) a 10-shot flame volley, and
                // the remaining 32% the thorn sequence.
                double r = f_19796_.m_188500_();
                if (r < 0.05) {
                    for (int index0 = 0; index0 < 15; index0++) {
                        // Shots go out 2 units apart (0 to 28); each lambda re-checks both
                        // entities are alive and re-aims at the target captured now, so a later
                        // retarget does not redirect queued shots.
                        THIPMod.queueServerWork(2 * index0, () -> {
                            if (this.m_6084_()&&entity.m_6084_()) {
                                // Muzzle sits at 45% of height with a fixed −0.25 offset on world
                                // z, not rotated with the body.
                                Vec3 _center = new Vec3(this.m_20185_(), this.m_20186_()+this.m_20206_()*0.45, this.m_20189_()+-0.25);
                                Vec3 _entity = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
                                Vec3 directVec = _entity.m_82546_(_center);
                                directVec=directVec.m_82541_();
                                SmallProjectile projectileentity = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, Vialoga.this,200, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "EvilBeam"));
                                projectileentity.m_6034_(_center.m_7096_(), _center.m_7098_(), _center.m_7094_());
                                projectileentity.m_6686_(directVec.f_82479_, directVec.f_82480_, directVec.f_82481_,1, 0);
                                world.m_7967_(projectileentity);
                            }
                        });
                    }
                } else if (r < 0.36) {
                    //黄色光柱即射
                    m_20088_().m_135381_(YELLOW, true);
                    // YELLOW stays on for the 30-unit wind-up and is cleared after it even when
                    // the shot is skipped because either entity died.
                    THIPMod.queueServerWork(30, () -> {
                        if (this.m_6084_()&&entity.m_6084_()) {
                            Vec3 _center = new Vec3(this.m_20185_(), this.m_20188_()-0.1, this.m_20189_());
                            Vec3 _entity = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
                            Vec3 directVec = _entity.m_82546_(_center);
                            directVec=directVec.m_82541_();
                            SmallProjectile projectileentity = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, Vialoga.this,80, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "CutterBeam"));
                            projectileentity.m_6034_(_center.m_7096_(), _center.m_7098_(), _center.m_7094_());
                            projectileentity.m_6686_(directVec.f_82479_, directVec.f_82480_, directVec.f_82481_, 1.5f, 0);
                            world.m_7967_(projectileentity);
                        }
                        m_20088_().m_135381_(YELLOW, false);
                    });
                }  else if (r < 0.68) {
                    for (int index1 = 0; index1 < 10; index1++) {
                        THIPMod.queueServerWork(2 * index1, () -> {
                            if (this.m_6084_()&&entity.m_6084_()) {
                                Vec3 _center = new Vec3(this.m_20185_(), this.m_20188_()-0.1, this.m_20189_());
                                Vec3 _entity = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
                                Vec3 directVec = _entity.m_82546_(_center);
                                directVec=directVec.m_82541_();
                                LargeProjectile projectileentity = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, Vialoga.this,40, 1, (byte) 0, p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "Flame"));
                                projectileentity.m_6034_(_center.m_7096_(), _center.m_7098_(), _center.m_7094_());
                                projectileentity.m_6686_(directVec.f_82479_, directVec.f_82480_, directVec.f_82481_, 1.5f, 0);
                                world.m_7967_(projectileentity);
                            }
                        });
                    }
                }else {
                    // Starts the thorn sequence: PURPLE on for 60 units, and the countdown set
                    // both in the tag and locally so the first blast at 60 fires in this same
                    // call.
                    m_20088_().m_135381_(PURPLE,true);
                    tag.m_128405_(THORN_PARTICLE_TICKS_TAG, 60);
                    thornParticleTicks = 60;
                    THIPMod.queueServerWork(60,()->{
                        m_20088_().m_135381_(PURPLE,false);
                    });
                }
                // Counter resets after any of the four branches; otherwise it grows by one per
                // call.
                tag.m_128347_("Skill", 0);
            }else {
                tag.m_128347_("Skill", skill + 1);
            }
            // At ticks 60, 40 and 20 a blast is fired from the corresponding thorn along an arc
            if ((thornParticleTicks == 60 || thornParticleTicks == 40 || thornParticleTicks == 20) && this.m_6084_() && world instanceof ServerLevel) {
                // Blasts at 60, 40 and 20 use the same (vertical, horizontal) pairs as the particle
                // stages that are active at those counts: (21,19), (29,17) and (41,14). Example:
                // 21 × 0.9633 / 16 ≈ 1.26 blocks up.
                double verticalOffset = thornParticleTicks == 60 ? 21 : thornParticleTicks == 40 ? 29 : 41;
                double horizontalOffset = thornParticleTicks == 60 ? 19 : thornParticleTicks == 40 ? 17 : 14;
                // Offsets are rotated by the body yaw with x = sin(yaw) and z = −cos(yaw): at yaw
                // 0 the 19 horizontal units put the thorn about 19 × 0.9633 / 16 ≈ 1.14 blocks
                // toward −z.
                double y1 = this.m_20186_() + 0.9633 * (verticalOffset) / 16;
                double x1 = this.m_20185_() + 0.9633 * (horizontalOffset) / 16 * Math.sin(Math.toRadians(this.f_20883_));
                double z1 = this.m_20189_() - 0.9633 * (horizontalOffset) / 16 * Math.cos(Math.toRadians(this.f_20883_));
                Vec3 center = new Vec3(x1, y1, z1);
                double angle = 2 * Math.PI * f_19796_.m_188500_();
                // Without a live target the blast lands at a random point 8 blocks away
                // horizontally and 2 blocks below the thorn.
                Vec3 targetPos = entity != null && entity.m_6084_()
                        ? new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_())
                        : center.m_82520_(8 * Math.cos(angle), -2, 8 * Math.sin(angle));
                Vec3 directVec = targetPos.m_82546_(center);
                int TOTAL_TICKS = 18;
                double FLY_H = 4.0;
                LargeProjectile projectileentity = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, Vialoga.this,70, 1, (byte) 0, p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "DestructiveEnergyBlasts"));
                projectileentity.m_6034_(center.m_7096_(), center.m_7098_(), center.m_7094_());
                directVec = directVec.m_82541_();
                // Initial velocity is only a starting push; the queued steps below overwrite
                // position and velocity.
                projectileentity.m_20256_(directVec.m_82490_(1.1));
                world.m_7967_(projectileentity);
                // Steps 0 to 17 place the projectile on the straight line from thorn to target
                // lifted by sin(π·t) × 4, for example step 9 gives t = 0.5 and the full 4-block
                // lift. Velocity is set to the gap to the next point so motion matches the arc,
                // and steps stop affecting it once m_213877_ reports true.
                for (int index = 0; index < TOTAL_TICKS; index++) {
                    int currentTick = index;
                    THIPMod.queueServerWork(currentTick, () -> {
                        if (!projectileentity.m_213877_()) {
                            double t1 = (double) currentTick / TOTAL_TICKS;
                            double t2 = Math.min((double) (currentTick + 1) / TOTAL_TICKS, 1);
                            Vec3 nowPoint = center.m_165921_(targetPos, t1).m_82520_(0, Math.sin(Math.PI * t1) * FLY_H, 0);
                            Vec3 futPoint = center.m_165921_(targetPos, t2).m_82520_(0, Math.sin(Math.PI * t2) * FLY_H, 0);
                            Vec3 vec = futPoint.m_82546_(nowPoint);
                            projectileentity.m_6034_(nowPoint.m_7096_(), nowPoint.m_7098_(), nowPoint.m_7094_());
                            projectileentity.m_20256_(vec);
                        }
                    });
                }
            }
            // The countdown runs 60 down to 1 in three 20-call stages whose offsets match the
            // blast positions; it only advances while alive, and only the tag copy is lowered
            // here.
            if (thornParticleTicks > 0 && this.m_6084_() && world instanceof ServerLevel srv) {
                if (thornParticleTicks>40){
                    srv.m_8767_(THIPModParticleTypes.PURPLE_SPARK.get(), this.m_20185_() + Math.sin(Math.toRadians(this.f_20883_)) * (19 / 16.0 * 0.9633), this.m_20186_() + 21 / 16.0 * 0.9633, this.m_20189_() - Math.cos(Math.toRadians(this.f_20883_)) * (19 / 16.0 * 0.9633), 32, 0.16, 0.16, 0.16, 0.02);
                }else if (thornParticleTicks>20){
                    srv.m_8767_(THIPModParticleTypes.PURPLE_SPARK.get(), this.m_20185_() + Math.sin(Math.toRadians(this.f_20883_)) * (17 / 16.0 * 0.9633), this.m_20186_() + 29 / 16.0 * 0.9633, this.m_20189_() - Math.cos(Math.toRadians(this.f_20883_)) * (17 / 16.0 * 0.9633), 32, 0.16, 0.16, 0.16, 0.02);
                }else {
                    srv.m_8767_(THIPModParticleTypes.PURPLE_SPARK.get(), this.m_20185_() + Math.sin(Math.toRadians(this.f_20883_)) * (14 / 16.0 * 0.9633), this.m_20186_() + 41 / 16.0 * 0.9633, this.m_20189_() - Math.cos(Math.toRadians(this.f_20883_)) * (14 / 16.0 * 0.9633), 32, 0.16, 0.16, 0.16, 0.02);
                }
                tag.m_128405_(THORN_PARTICLE_TICKS_TAG, thornParticleTicks - 1);
            }
        }
        int currentAttackAnimation = getAttackAnimationTick();
        if (currentAttackAnimation > 0) {
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICK, currentAttackAnimation - 1);
        }
    }

    /**
     * Swings the main hand before the superclass attack, and restarts the synced animation counter
     * only when the attack reports success.
     */
    public boolean m_7327_(Entity entity) {
        this.m_21011_(InteractionHand.MAIN_HAND,true);
        boolean flag = super.m_7327_(entity);
        if (flag) {
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICK, ATTACK_ANIMATION_DURATION);
        }
        return flag;
    }

    /**
     * Returns animation progress from 0 to 1 smoothed by partialTick: counter 8 with partial 0
     * gives 1 − 8/8 = 0, counter 4 with partial 0.5 gives 1 − 3.5/8 = 0.5625, and a counter of 0
     * returns 0.
     */
    public float getSyncedAttackAnim(float partialTick) {
        int currentAttackAnimation = getAttackAnimationTick();
        if (currentAttackAnimation <= 0) {
            return 0.0f;
        }
        return 1.0f - Mth.m_14036_((currentAttackAnimation - partialTick) / (float) ATTACK_ANIMATION_DURATION, 0.0f, 1.0f);
    }

    private int getAttackAnimationTick() {
        return this.f_19804_.m_135370_(ATTACK_ANIMATION_TICK);
    }

    /**
     * Same 0.9 by 3.0 size for every pose.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(0.9f, 3.0f);
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
    }

    /**
     * Returns the per-instance cache created when the entity was constructed.
     */
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }
}
