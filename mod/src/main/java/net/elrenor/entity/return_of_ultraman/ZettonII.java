/*
 * Runs a boss monster that fights in melee, hurts anything overlapping its hitbox, and fires timed
 * ranged volleys whenever a per-entity counter in persistent data reaches 200 ticks of having a
 * target. A single synced string carries one-shot animation requests from the server; each tick
 * copies a pending request into a local field, and the three GeckoLib controllers read that field
 * to choose between idle or walk loops, swing playback and the requested clip. Delayed actions
 * such as volleys, aiming and death drops are chained through THIPMod.queueServerWork, so their
 * timing is counted in ticks from the trigger. Death handling is guarded by a persistent flag so
 * it runs once per entity.
 */
package net.elrenor.entity.return_of_ultraman;

import java.time.LocalDate;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ZettonII extends Monster implements GeoEntity {
    /**
     * Synced animation request; "undefined" means nothing is pending, and m_6075_ writes it back
     * to that value after taking a request.
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ZettonII.class, EntityDataSerializers.f_135030_);
    /**
     * Boss bar whose progress and name are refreshed in m_8024_ and whose player set follows the
     * two ServerPlayer hooks below.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_10);
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Local animation being played; "empty" means none, which lets baseAnimation run and makes
     * playAnimation stop.
     */
    private String animation = "empty";
    private boolean swinging;
    /**
     * Game time when the current swing was first seen, used to end the swing 7 ticks later.
     */
    private long lastSwingTick;

    public ZettonII(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ZETTON_II.get(), world);
    }

    public ZettonII(EntityType<ZettonII> type, Level world) {
        super(type, world);
        this.m_274367_(0.6F);
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.m_21530_();
        this.m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, (double)0.25F).m_22268_(Attributes.f_22276_, (double)20000.0F)
                .m_22268_(Attributes.f_22284_, (double)50.0F).m_22268_(Attributes.f_22281_, (double)150.0F)
                .m_22268_(Attributes.f_22277_, (double)35.0F).m_22268_(Attributes.f_22278_, 0.2).m_22268_(Attributes.f_22282_, (double)0.5F);
    }

    protected void m_8097_() {
        super.m_8097_();
        // Registers ANIMATION with the "undefined" default, so getAnimation returns no pending
        // request until setAnimation is called.
        this.f_19804_.m_135372_(ANIMATION, "undefined");
    }

    public String getAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animationName) {
        this.f_19804_.m_135381_(ANIMATION, animationName);
    }

    public Component m_5446_() {
        // Reads the local system date, so the April 1 name depends on the machine running this
        // code and not on in-game time.
        boolean aprilFools = LocalDate.now().getMonthValue() == 4 && LocalDate.now().getDayOfMonth() == 1;
        if (aprilFools) {
            // Joins two translated parts with a single space between them.
            return Component.m_237115_("entity.thip.ultimate_cosmic_supreme_annihilation_evil_god_dinosaur").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.yukkuri_zetton"));
        } else {
            return Component.m_237115_("entity.thip.space_dinosaur").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.zetton_ii"));
        }
    }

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
        // Progress is the ratio of m_21223_ to m_21233_, e.g. 10000 over 20000 gives 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        // The name is set again on each call so that the date-based name can switch while the
        // entity exists.
        this.bossInfo.m_6456_(this.m_5446_());
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.3, false) {
            // Reach grows with the square of this entity's width: at width 0.9 against a 0.6-wide
            // target it is 0.81 + 0.6 = 1.41.
            protected double m_6639_(LivingEntity entity) {
                return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        // An empty class array means no attacker type is left out when choosing a target to
        // retaliate against.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:zetton_roar"));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of this one type is refused outright, so it never reaches the health logic in the
        // superclass.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else {
            // Every other source deals a fifth of its amount, e.g. 100 becomes 20.
            float reducedAmount = amount * 0.2F;
            return super.m_6469_(source, reducedAmount);
        }
    }

    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        // Position is captured now because the drop task runs 20 ticks later, when this entity's
        // own position may no longer be usable.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag tag = this.getPersistentData();
        // Read before the guard so the story game rule is checked at the moment of death.
        boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
        // The "Die" flag makes sure death handling and drops run only once
        if (!level.f_46443_ && !tag.m_128471_("Die")) {
            // Set before calling the superclass so that a second death call during the same
            // handling finds the flag and returns.
            tag.m_128379_("Die", true);
            super.m_6667_(source);
            if (level instanceof ServerLevel serverLevel) {
                if (storyMode) {
                    AlienBat.tryStartTheFiveOathsEnding(serverLevel, this);
                }
            }

            // Drops spawn 20 ticks after death at the captured position, each with probability
            // 1.0; two of the item types pass an extra count of 2.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.ZETTON_II_S_LUMINOUS_ORGAN.get(), 1.0F);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.STILL_THE_FIVE_OATHS_OF_ULTRA.get(), 1.0F);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42585_, 1.0F);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41999_, 1.0F);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42754_, 1.0F, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42686_, 1.0F);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42542_, 1.0F, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42613_, 1.0F);
            });
        }
    }

    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        final LivingEntity target = this.m_5448_();
        final CompoundTag tag = this.getPersistentData();
        // Counter value for this tick; the tag is read as a double, so a missing tag starts the
        // count at 1.
        double skill = tag.m_128459_("Skill") + 1.0F;
        // Gathers living entities whose boxes overlap this entity's box, excluding itself, so
        // contact damage applies on every tick of overlap.
        List<LivingEntity> nearbyEntities = world.m_6443_(LivingEntity.class, this.m_20191_(), (e) -> e != this && e.m_6084_());
        for (LivingEntity entity : nearbyEntities) {
            this.onEntityCollision(entity);
        }

        String syncedAnimation = this.getAnimation();
        // Moves a pending request into the local field and clears the synced value, so the same
        // request is not taken again on later ticks unless it is set again.
        if (!syncedAnimation.equals("undefined")) {
            this.setAnimation("undefined");
            this.animation = syncedAnimation;
        }

        // The counter only advances while there is a target; without one it holds its value rather
        // than resetting.
        if (target != null) {
            tag.m_128347_("Skill", skill);
        }

        // Once the skill counter reaches 200, pick one of two ranged attacks
        if (tag.m_128459_("Skill") == 200.0) {
            if (Math.random() < 0.5) {
                // Laser volley: aiming starts 6 ticks after the trigger and holds for 12 ticks,
                // and shots leave at delays 0, 4 and 8 after that, i.e. ticks 6, 10 and 14.
                this.setAnimation("laser_arrows");
                THIPMod.queueServerWork(6, () -> {
                    this.lockLookAtTarget(target, 12);

                    for(int i = 0; i < 3; ++i) {
                        THIPMod.queueServerWork(4 * i, () -> {
                            // Start and end are re-read when each shot fires, so every shot aims
                            // at where the target is then.
                            Vec3 start = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                            Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Vec3 direction = end.m_82546_(start).m_82541_();
                            SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, this, 150.0F, 1, (byte)0, (entity) -> {
                                entity.m_20088_().m_135381_(SmallModelProjectile.MODEL, "ZettonStarShells");
                            });
                            // Position is set after spawning so the shot leaves from just below
                            // eye height and not from the spawn helper's default point.
                            projectile.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
                            projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 2.0F, 0.0F);
                            world.m_7967_(projectile);
                        });
                    }

                });
            } else {
                // Napalm volley: aiming starts 10 ticks after the trigger and lasts 15 ticks, with
                // three volleys at ticks 10, 15 and 20, each firing two missiles, six in all.
                this.setAnimation("zetton_napalm");
                THIPMod.queueServerWork(10, () -> {
                    this.lockLookAtTarget(target, 15);
                    for(int i = 0; i < 3; ++i) {
                        THIPMod.queueServerWork(5 * i, () -> {
                            Vec3 lookDirection = this.m_20154_();
                            Vec3 eyePosition = this.m_146892_();
                            // The cross product of the look vector with straight up gives a
                            // horizontal sideways axis; scaling it by +0.4 and -0.4 and dropping
                            // 0.25 places the two arm muzzles.
                            Vec3 armOffsetDirection = lookDirection.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_();
                            Vec3 leftHandOffset = armOffsetDirection.m_82490_(0.4).m_82520_(0.0, -0.25, 0.0);
                            Vec3 leftArmPosition = eyePosition.m_82549_(leftHandOffset);
                            Vec3 rightHandOffset = armOffsetDirection.m_82490_(-0.4).m_82520_(0.0, -0.25, 0.0);
                            Vec3 rightArmPosition = eyePosition.m_82549_(rightHandOffset);
                            SmallProjectile projectileLeft = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, this, 120.0F, 1, (byte)0, (entity) -> {
                                entity.m_20088_().m_135381_(SmallProjectile.ABILITY, "Missile");
                            });
                            projectileLeft.m_6034_(leftArmPosition.f_82479_, leftArmPosition.f_82480_, leftArmPosition.f_82481_);
                            // Both missiles fly along the look direction and not toward the
                            // target, so they rely on lockLookAtTarget having turned the entity.
                            projectileLeft.m_6686_(lookDirection.f_82479_, lookDirection.f_82480_, lookDirection.f_82481_, 2.0F, 0.0F);
                            world.m_7967_(projectileLeft);
                            SmallProjectile projectileRight = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, this, 120.0F, 1, (byte)0, (entity) -> {
                                entity.m_20088_().m_135381_(SmallProjectile.ABILITY, "Missile");
                            });
                            projectileRight.m_6034_(rightArmPosition.f_82479_, rightArmPosition.f_82480_, rightArmPosition.f_82481_);
                            projectileRight.m_6686_(lookDirection.f_82479_, lookDirection.f_82480_, lookDirection.f_82481_, 2.0F, 0.0F);
                            world.m_7967_(projectileRight);
                        });
                    }

                });
            }

            // Resets the counter so the next volley needs another 200 ticks with a target.
            tag.m_128347_("Skill", (double)0.0F);
        }

    }

    private void onEntityCollision(LivingEntity entity) {
        Level level = this.m_9236_();
        // Damage and effects are applied only when level.m_5776_() is false.
        if (!level.m_5776_()) {
            // Contact deals a flat 140 before the victim's own reductions, once per tick while the
            // boxes overlap.
            entity.m_6469_(this.m_269291_().m_269548_(), 140.0F);
            // A 20% chance each tick adds a 10-tick effect at amplifier 4, together with a burst
            // of 200 particles.
            if (Math.random() < 0.2) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 4, false, false, true));
                if (level instanceof ServerLevel serverLevel) {
                    // Particles are centred at half the victim's height and spread over half its
                    // width and height.
                    serverLevel.m_8767_(THIPModParticleTypes.THUNDER.get(), entity.m_20185_(), entity.m_20186_() + (double)entity.m_20206_() * (double)0.5F, entity.m_20189_(), 200, (double)(entity.m_20205_() * 0.5F), (double)(entity.m_20206_() * 0.5F), (double)(entity.m_20205_() * 0.5F), 0.1);
                }
            }

        }
    }

    public void lockLookAtTarget(LivingEntity target, int durationTicks) {
        // Schedules one task per tick for durationTicks ticks, with delays 0 through n-1, so the
        // facing is forced again on each tick and outweighs the AI's own turning.
        for (int i = 0; i < durationTicks; ++i) {
            THIPMod.queueServerWork(i, () -> {
                // Each task checks the target on its own, so aiming stops as soon as m_6084_ is
                // false even though the tasks stay queued.
                if (target != null && target.m_6084_()) {
                    Vec3 start = new Vec3(this.m_20185_(), this.m_20188_(), this.m_20189_());
                    Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                    Vec3 direction = end.m_82546_(start);
                    double dx = direction.f_82479_;
                    double dy = direction.f_82480_;
                    double dz = direction.f_82481_;
                    double dxz = Math.sqrt(dx * dx + dz * dz);
                    // Radians to degrees
                    float yaw = (float)(Math.atan2(dz, dx) * 57.29577951308232) - 90.0F;
                    // Negated so that a target above gives a negative pitch: dy = 1 at a
                    // horizontal distance of 1 gives -45.
                    float pitch = (float)(-(Math.atan2(dy, dxz) * 57.29577951308232));
                    this.m_146922_(yaw);
                    this.m_146926_(pitch);
                    // The two body and head yaw fields are set as well, so the visible model turns
                    // along with the aim.
                    this.f_20885_ = yaw;
                    this.f_20883_ = yaw;
                }

            });
        }

    }

    public EntityDimensions m_6972_(Pose pose) {
        // The same 0.9 by 3.0 box is used for every pose.
        return EntityDimensions.m_20395_(0.9F, 3.0F);
    }

    private PlayState baseAnimation(AnimationState<ZettonII> event) {
        // While a requested clip is active the base loop stops, so the two do not mix.
        if (!this.animation.equals("empty")) {
            return PlayState.STOP;
        } else if (event.isMoving()) {
            return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        } else {
            return event.setAndContinue(RawAnimation.begin().thenLoop("stand"));
        }
    }

    private PlayState attackAnimation(AnimationState<ZettonII> event) {
        long gameTime = this.m_9236_().m_46467_();
        // Only the rising edge of the swing starts a new window, so a swing that is still running
        // does not push lastSwingTick forward.
        if (this.m_21324_(event.getPartialTick()) > 0.0F && !this.swinging) {
            this.swinging = true;
            this.lastSwingTick = gameTime;
        }

        // Ends the window 7 ticks after it began: a swing first seen at game time 100 is cleared
        // at 107.
        if (this.swinging && this.lastSwingTick + 7L <= gameTime) {
            this.swinging = false;
        }

        // The attack clip starts only once the controller has stopped, so a running attack clip is
        // not restarted in the middle.
        if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().forceAnimationReset();
            return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
        } else {
            return PlayState.CONTINUE;
        }
    }

    private PlayState playAnimation(AnimationState<ZettonII> animationState) {
        if (!this.animation.equals("empty") && animationState.getController().getAnimationState() == AnimationController.State.STOPPED) {
            // If setting the clip leaves the controller stopped, the clip could not start, so the
            // request is dropped and the controller reset; this keeps the entity from being stuck
            // with the base loop halted.
            animationState.getController().setAnimation(RawAnimation.begin().thenPlay(this.animation));
            if (animationState.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animation = "empty";
                animationState.getController().forceAnimationReset();
            }

            return PlayState.CONTINUE;
        } else {
            // Keeps the controller running while a clip is in progress and stops it when nothing
            // has been requested.
            return this.animation.equals("empty") ? PlayState.STOP : PlayState.CONTINUE;
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Each of the three controllers uses a 7-tick transition, and they run side by side on the
        // same model.
        data.add(new AnimationController[]{new AnimationController(this, "base_controller", 7, this::baseAnimation)});
        data.add(new AnimationController[]{new AnimationController(this, "attack_controller", 7, this::attackAnimation)});
        data.add(new AnimationController[]{new AnimationController(this, "play_controller", 7, this::playAnimation)});
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }
}
