/*
 * Defines a boss monster whose behaviour and GeckoLib animations are driven by two synced values:
 * a numeric LAYER and an ANIMATION name, where "empty" means no scripted animation is playing.
 * While it has a target, m_6075_ counts ticks in persistent data and, every so often, runs a swing
 * or jump skill through delayed server tasks. Each skill sets ANIMATION, which playAnimation plays
 * and then resets to "empty" so that baseAnimation takes over again. On death, m_6667_ queues
 * drops and an optional dialogue, and m_6153_ steps the animation and LAYER through a timed death
 * sequence before the final removal.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.ArrayList;
import java.util.List;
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
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Leogon extends Monster implements GeoEntity {
    public static final EntityDataAccessor<Integer> LAYER = SynchedEntityData.m_135353_(Leogon.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(Leogon.class, EntityDataSerializers.f_135030_);
    /**
     * Maps each speaker's translation key to the numbers of the dialogue lines it speaks. The nine
     * numbers form one shared sequence, so each number picks both the message key and its send
     * time.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.hideki_go", new int[]{1, 2, 5},
            "message.narration", new int[]{4, 6, 9},
            "message.jiro_sakata", new int[]{3, 7, 8}
    );
    /**
     * Boss bar shown to each player who is tracking this mob. Its progress and name are refreshed
     * in m_8024_.
     */
    private final ServerBossEvent bossBar = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_10);
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Latch for the punch animation, set in attackAnimation, with lastSwingTick holding the level
     * time when it was set.
     */
    private boolean swinging;
    private long lastSwingTick;

    /**
     * Client spawn-packet constructor. It delegates to the registered entity type so that
     * packet-built instances match server ones.
     */
    public Leogon(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.LEOGON.get(), level);
    }

    public Leogon(EntityType<Leogon> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        this.f_21364_ = 40;
        m_21557_(false);
        m_6210_();
        m_21530_();
    }

    /**
     * Fixed base attribute values applied on top of the Mob defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder.m_22268_(Attributes.f_22279_, 0.2);
        builder.m_22268_(Attributes.f_22276_, 4000);
        builder.m_22268_(Attributes.f_22284_, 40);
        builder.m_22268_(Attributes.f_22281_, 45);
        builder.m_22268_(Attributes.f_22277_, 35);
        builder.m_22268_(Attributes.f_22278_, 0.1);
        builder.m_22268_(Attributes.f_22282_, 0.2);
        return builder;
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((i, str) -> {
            for (int index : str) {
                THIPMod.queueServerWork(30*(index-1), () -> {
                    String operation = "message.leogon_over_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(i).getString() + "> " + Component.m_237115_(operation).getString()), false);
                });
            }
        });
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Registers the synced defaults. ANIMATION starts as "empty", the value that both
     * baseAnimation and playAnimation test for.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(LAYER, 0);
        this.f_19804_.m_135372_(ANIMATION, "empty");
    }

    /**
     * Only LAYER is saved, so a reloaded mob always starts with ANIMATION back at "empty".
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("layer", this.f_19804_.m_135370_(LAYER));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The key check lets tags without "layer" keep the default of 0.
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(LAYER, compound.m_128451_("layer"));
    }

    public String getAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String name) {
        this.f_19804_.m_135381_(ANIMATION, name);
    }

    public Component m_5446_() {
        return Component.m_237115_("entity.thip.compatibility_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.leogon"));
    }

    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossBar.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossBar.m_6539_(player);
    }

    /**
     * Progress is current over maximum health. At 1000 of 4000, for example, the bar shows 0.25.
     */
    public void m_8024_() {
        super.m_8024_();
        this.bossBar.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossBar.m_6456_(this.m_5446_());
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            // Attack reach is this mob's m_20205_ squared plus the target's value. With 1.1 and
            // 0.6, for example, 1.21 + 0.6 = 1.81.
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7515_() {
        // Looked up from the Forge sound registry by id on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:leogon_roar"));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    /**
     * One damage type is rejected outright. Every type other than f_268724_ is cut to 40 percent
     * before the super call, so 100 incoming becomes 40.
     */
    public boolean m_6469_(DamageSource damageSource, float amount) {
        Level level = this.m_9236_();
        if (damageSource.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!damageSource.m_276093_(DamageTypes.f_268724_))
            amount *= 0.4f;
        return super.m_6469_(damageSource, amount);
    }

    /**
     * The "Die" flag in persistent data, together with the client-side check, makes the super
     * call, the drops and the dialogue run at most once per entity.
     */
    @Override
    public void m_6667_(final DamageSource source) {
        Level level = this.m_9236_();
        // Position is read now, so the delayed drops land where the mob died even after it is
        // gone.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag tag = getPersistentData();
        Boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
        if (!level.f_46443_ && !tag.m_128471_("Die")) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);
            if (level instanceof ServerLevel serverLevel && storyMode) {
                // Dialogue starts 210 ticks after death and only when the STORY_TEXT game rule is
                // on. Its last line arrives 450 ticks after death.
                THIPMod.queueServerWork(210, () -> startDialogue(serverLevel));
            }
            // The drops spawn 20 ticks after death, one spawn call per item, using the
            // SpawnItemHelper overloads with their numeric arguments.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.LEOGON_S_BACK_TUBE_STRUCTURE.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 4);
            });
        }
    }

    /**
     * The "Skill" counter in persistent data rises by one per call only while a target exists, and
     * pauses otherwise. A missing key reads as 0. The stored value reaches 200 on the 200th call,
     * and the skill fires on the 201st, after which the counter resets to 0.
     */
    public void m_6075_() {
        super.m_6075_();
        Level level = this.m_9236_();
        LivingEntity target = this.m_5448_();
        CompoundTag tag = getPersistentData();
        double skill = tag.m_128459_("Skill") + 1;
        if (target != null) {
            if (tag.m_128459_("Skill") >= 200) {
                // Picks the swing or the jump with even odds.
                if (Math.random() < 0.5) {
                    this.setAnimation("swing");
                    this.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 40, 0));
                    if (this.m_6084_()) {
                        // Every living entity within 4.5 of the bounding box is captured now,
                        // other than this mob. The three later hits at ticks 10, 20 and 30 strike
                        // this same list, even entities that have since moved away, for 60 damage
                        // each time.
                        List<LivingEntity> targets = new ArrayList<>(this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(4.5), e -> e != this));
                        THIPMod.queueServerWork(10, () -> {
                            for (LivingEntity entity : targets) {
                                entity.m_6469_(this.m_269291_().m_269333_(this), 60f);
                                entity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 30, 0));
                            }
                        });
                        THIPMod.queueServerWork(20, () -> {
                            for (LivingEntity entity : targets) {
                                entity.m_6469_(this.m_269291_().m_269333_(this), 60f);
                            }
                        });
                        THIPMod.queueServerWork(30, () -> {
                            for (LivingEntity entity : targets) {
                                entity.m_6469_(this.m_269291_().m_269333_(this), 60f);
                            }
                        });
                    }
                } else {
                    this.setAnimation("jump");
                    // Applies an effect with amplifier 254 for the 8 ticks before the dash, the
                    // same length as the queued delay.
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 8, 254));
                    THIPMod.queueServerWork(8, () -> {
                        if (!this.m_6084_())
                            return;
                        // Dashes along the look direction, 2.5 times its x and z plus 0.3 upward.
                        // The check above drops the dash if the mob died during the wind-up.
                        Vec3 lookAngle = this.m_20154_();
                        this.m_20334_(lookAngle.f_82479_ * 2.5, 0.3, lookAngle.f_82481_ * 2.5);
                        this.f_19864_ = true;
                        for (int i = 0; i < 10; i++) {
                            // Ten checks run 0 to 9 ticks after the dash, each one testing a 1.5
                            // box around the mob's position at that moment. Any living entity
                            // caught takes 100 damage and is knocked straight away from the mob,
                            // 1.5 horizontally and 0.4 up, so an entity that stays in contact can
                            // be struck on several of these ticks.
                            THIPMod.queueServerWork(i, () -> {
                                List<LivingEntity> targets1 = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(1.5), e -> e != this && e.m_6084_());
                                for (LivingEntity entity : targets1) {
                                    entity.m_6469_(this.m_269291_().m_269333_(this), 100f);
                                    Vec3 vec = entity.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                                    entity.m_20334_(vec.f_82479_ * 1.5, 0.4, vec.f_82481_ * 1.5);
                                    entity.f_19864_ = true;
                                }
                            });
                        }
                        // Counted from the dash, so this runs 18 ticks after the skill began. It
                        // stops horizontal motion but keeps the vertical speed, then applies the
                        // effect again for 15 ticks.
                        THIPMod.queueServerWork(10, () -> {
                            this.m_20334_(0, this.m_20184_().f_82480_, 0);
                            this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 15, 254));
                        });
                    });
                }
                tag.m_128347_("Skill", 0);
            } else {
                tag.m_128347_("Skill", skill);
            }
        }
    }

    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(1.1f, 2.5f);
    }

    private PlayState baseAnimation(AnimationState<Leogon> event) {
        // Yields to playAnimation while a scripted animation is set, which includes the
        // death-sequence names set in m_6153_.
        if (!"empty".equals(getAnimation())) return PlayState.STOP;
        if (this.m_21224_())
            return event.setAndContinue(RawAnimation.begin().thenPlay("death"));
        if (event.isMoving())
            return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        return event.setAndContinue(RawAnimation.begin().thenLoop("stay"));
    }

    /**
     * Starts a punch when m_21324_ turns positive and keeps the latch for 7 ticks of level time.
     * For example, a swing at tick 100 clears at tick 107. The punch restarts only once the
     * controller has stopped, so overlapping swings within that window do not restart it.
     */
    private PlayState attackAnimation(AnimationState<Leogon> event) {
        long currentTick = this.m_9236_().m_46467_();

        if (this.m_21324_(event.getPartialTick()) > 0 && !swinging) {
            swinging = true;
            lastSwingTick = currentTick;
        }
        if (swinging && lastSwingTick + 7L <= currentTick) {
            swinging = false;
        }

        if (swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().forceAnimationReset();
            return event.setAndContinue(RawAnimation.begin().thenPlay("punch"));
        }
        return PlayState.CONTINUE;
    }

    private PlayState playAnimation(AnimationState<Leogon> event) {
        String animationName = getAnimation();
        if (!"empty".equals(animationName)) {
            // Sets the named animation on every call. Once the controller reports STOPPED, the
            // name goes back to "empty" and the base controller resumes.
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationName));
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED)
                this.setAnimation("empty");
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    /**
     * Death sequence timed by a counter that rises once per call. From 41 the animation is "dead"
     * with LAYER 1, and from 91 it is "final_time" with LAYER 2. Because these are set again on
     * each call, playAnimation's reset to "empty" is overwritten one tick later. The super call
     * happens only from 190 onward.
     */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 41) {
            this.setAnimation("dead");
            this.f_19804_.m_135381_(LAYER, 1);
        }
        if (this.f_20919_ >= 91) {
            this.setAnimation("final_time");
            this.f_19804_.m_135381_(LAYER, 2);
        }
        if (this.f_20919_ >= 190) {
            super.m_6153_();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // All three controllers use the same transition length of 4. baseAnimation and
        // playAnimation take turns by testing ANIMATION, while attackAnimation runs alongside
        // them.
        controllers.add(new AnimationController<>(this, "base_controller", 4, this::baseAnimation));
        controllers.add(new AnimationController<>(this, "attack_controller", 4, this::attackAnimation));
        controllers.add(new AnimationController<>(this, "play_controller", 4, this::playAnimation));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }
}
