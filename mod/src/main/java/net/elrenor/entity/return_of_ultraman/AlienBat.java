/*
 * Defines a boss monster with a boss bar, fixed goals and GeckoLib animations, plus a static
 * scripted ending that runs after its death. On death the instance marks itself, may call
 * tryStartTheFiveOathsEnding, and queues its item drops. The ending checks for surviving AlienBat
 * or ZettonII nearby, then schedules chat lines, music and titles, all through
 * THIPMod.queueServerWork. The static flag fiveOathsEndingStarted is shared by every instance and
 * blocks a second run until its own queued reset. The ANIMATION tracker ties the three animation
 * controllers together: a name other than "empty" pauses the base controller while the play
 * controller runs that clip.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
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
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AlienBat extends Monster implements GeoEntity {
   /**
    * Synced int that is stored under "special_individual" when saved and restored on load; this
    * class only defines, saves and loads it.
    */
   public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL;
   /**
    * Synced name of a one-off clip for playAnimation; "empty" means none, which lets baseAnimation
    * run.
    */
   public static final EntityDataAccessor<String> ANIMATION;
   /**
    * Maps each speaker's translation key to the dialogue line numbers it speaks. Each line's start
    * time comes from its number, so the unspecified iteration order of Map.of does not change the
    * order of lines.
    */
   private static final Map<String, int[]> CHARACTER;
   /**
    * Static, so one running ending blocks every other instance in the same JVM until the reset
    * queued 2600 after the dialogue starts.
    */
   private static boolean fiveOathsEndingStarted;
   private final ServerBossEvent bossInfo;
   private final AnimatableInstanceCache animationCache;
   private boolean swinging;
   /**
    * Game time when the current swing was first seen; attackAnimation uses it to end the latch
    * after 7.
    */
   private long lastSwingTick;

   /**
    * Spawn-packet constructor that ignores the packet and builds the entity with the registered
    * ALIEN_BAT type.
    */
   public AlienBat(PlayMessages.SpawnEntity packet, Level world) {
      this(THIPModEntities.ALIEN_BAT.get(), world);
   }

   public AlienBat(EntityType<AlienBat> type, Level world) {
      super(type, world);
      // The bar starts with an empty name, and the tick override replaces it with the display
      // name.
      this.bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6);
      this.animationCache = GeckoLibUtil.createInstanceCache(this);
      this.m_274367_(0.6F);
      this.f_21364_ = 40;
      this.m_21557_(false);
      this.m_6210_();
      this.m_21530_();
   }

   public static AttributeSupplier.Builder createAttributes() {
      AttributeSupplier.Builder builder = Mob.m_21552_();
      builder = builder.m_22268_(Attributes.f_22279_, (double)0.25F);
      builder = builder.m_22268_(Attributes.f_22276_, (double)7000.0F);
      builder = builder.m_22268_(Attributes.f_22284_, (double)50.0F);
      builder = builder.m_22268_(Attributes.f_22281_, (double)70.0F);
      builder = builder.m_22268_(Attributes.f_22277_, (double)35.0F);
      builder = builder.m_22268_(Attributes.f_22278_, 0.1);
      builder = builder.m_22268_(Attributes.f_22282_, 0.1);
      return builder;
   }

   public static void startTheFiveOathsofUltraDialogue(ServerLevel serverLevel) {
      CHARACTER.forEach((character, lines) -> {
         int[] lineNumbers = lines;
         int count = lines.length;

         for(int i = 0; i < count; ++i) {
            int line = lineNumbers[i];
            THIPMod.queueServerWork(30 * (line - 1), () -> {
               String operation = "message.the_five_oaths_of_ultra_over_" + line;
               serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
            });
         }

      });
   }

   public static void end(ServerLevel level) {
      int delay = 0;
      int STEP = 102;
      title(level, delay, "message.the_five_oaths_of_ultra_over_35");
      delay += 102;
      title(level, delay, "message.the_five_oaths_of_ultra_over_36");
      delay += 102;
      title(level, delay, "message.the_five_oaths_of_ultra_over_37");
      delay += 102;
      chat(level, delay, "rumiko_murano", "message.the_five_oaths_of_ultra_over_38");
      delay += 102;
      title(level, delay, "message.the_five_oaths_of_ultra_over_39");
      delay += 102;
      title(level, delay, "message.the_five_oaths_of_ultra_over_40");
      delay += 102;
      chat(level, delay, "jiro_sakata", "message.the_five_oaths_of_ultra_over_41");
      delay += 102;
      chat(level, delay, "rumiko_murano", "message.the_five_oaths_of_ultra_over_42");
      delay += 102;
      chat(level, delay, "narration", "message.the_five_oaths_of_ultra_over_43");
      delay += 102;
      chat(level, delay, "narration", "message.the_five_oaths_of_ultra_over_44");
      delay += 102;
      chat(level, delay, "narration", "message.the_five_oaths_of_ultra_over_45");
      delay += 102;
      title(level, delay, "message.the_five_oaths_of_ultra_over_46");
      delay += 102;
      title(level, delay, "message.the_five_oaths_of_ultra_over_47");
      delay += 130;
      title(level, delay, "message.the_five_oaths_of_ultra_over_48");
   }

   /**
    * The flag is checked here to skip queuing at all, and again inside the delayed task, because
    * several deaths can queue tasks before any of them sets it. The position is captured now,
    * since the dead entity may be gone when the music plays.
    */
   public static void tryStartTheFiveOathsEnding(ServerLevel serverLevel, Entity deadEntity) {
      if (fiveOathsEndingStarted) {
         return;
      }
      BlockPos soundPos = deadEntity.m_20183_();
      THIPMod.queueServerWork(1, () -> {
         if (fiveOathsEndingStarted) {
            return;
         }
         // Any AlienBat or ZettonII in the 60.0 search area that passes the filter blocks the
         // ending, so it starts only with the last of these to fall.
         boolean hasAlienBat = !serverLevel.m_6443_(AlienBat.class, deadEntity.m_20191_().m_82400_(60.0), entity -> {
            return entity.m_6084_() && !entity.m_21224_();
         }).isEmpty();
         boolean hasZettonII = !serverLevel.m_6443_(ZettonII.class, deadEntity.m_20191_().m_82400_(60.0), entity -> {
            return entity.m_6084_() && !entity.m_21224_();
         }).isEmpty();
         if (hasAlienBat || hasZettonII) {
            return;
         }
         // Set before the 80 delay so later deaths inside that window are rejected by either
         // check.
         fiveOathsEndingStarted = true;
         THIPMod.queueServerWork(80, () -> {
            startTheFiveOathsofUltraDialogue(serverLevel);
            // Music at 930, end() at 1020 and the reset at 2600 are all counted from the dialogue
            // start. The reset comes after the last title at 1020 + 1354 = 2374.
            THIPMod.queueServerWork(930, () -> {
               serverLevel.m_5594_((Player)null, soundPos, THIPModSounds.FIVE_OATHS_OF_ULTRA.get(), SoundSource.MUSIC, 1.0F, 1.0F);
            });
            THIPMod.queueServerWork(1020, () -> {
               end(serverLevel);
            });
            THIPMod.queueServerWork(2600, () -> {
               fiveOathsEndingStarted = false;
            });
         });
      });
   }

   /**
    * Each call queues its own task; at run time it sends a title packet with the translated key to
    * each player in the level's player collection.
    */
   private static void title(ServerLevel level, int delay, String key) {
      THIPMod.queueServerWork(delay, () -> {
         Iterator<ServerPlayer> players = level.m_6907_().iterator();

         while(players.hasNext()) {
            ServerPlayer player = players.next();
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(Component.m_237115_(key)));
         }

      });
   }

   /**
    * The speaker gets a "message." prefix here, while CHARACTER keys already carry it, so both
    * paths build the same kind of key.
    */
   private static void chat(ServerLevel level, int delay, String speaker, String message) {
      THIPMod.queueServerWork(delay, () -> {
         MutableComponent text = Component.m_237113_("<" + Component.m_237115_("message." + speaker).getString() + "> " + Component.m_237115_(message).getString());
         level.m_7654_().m_6846_().m_240416_(text, false);
      });
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   protected void m_8097_() {
      super.m_8097_();
      // Both trackers need defaults before any load or sync; 0 and "empty" are the values used
      // when no data exists.
      this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
      this.f_19804_.m_135372_(ANIMATION, "empty");
   }

   public void m_7380_(CompoundTag compound) {
      super.m_7380_(compound);
      compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
   }

   public void m_7378_(CompoundTag compound) {
      super.m_7378_(compound);
      // Older or foreign tags without the key leave the tracker at 0 instead of failing. ANIMATION
      // is not saved, so a reloaded entity starts with "empty".
      if (compound.m_128441_("special_individual")) {
         this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
      }

   }

   private String getAnimation() {
      return this.f_19804_.m_135370_(ANIMATION);
   }

   private void setAnimation(String animationName) {
      this.f_19804_.m_135381_(ANIMATION, animationName);
   }

   public Component m_5446_() {
      // The name joins two translation keys with a literal space, so each part is translated on
      // its own.
      return Component.m_237115_("entity.thip.antenna_alien").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.alien_bat"));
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
      // Sends the ratio of the two values as the bar's progress every tick, and refreshes the name
      // at the same time.
      this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
      this.bossInfo.m_6456_(this.m_5446_());
   }

   protected void m_8099_() {
      super.m_8099_();
      // Selector priorities run lowest first, so attacking comes before strolling, looking and
      // floating. The target goals go in the other selector.
      this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
         protected double m_6639_(LivingEntity entity) {
            // The reach is this mob's width squared plus the target's width, not the target's
            // width squared. For widths 0.9 and 0.6 it gives 0.81 + 0.6 = 1.41.
            return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
         }
      });
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
      this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
      this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
      this.f_21345_.m_25352_(5, new FloatGoal(this));
   }

   public MobType m_6336_() {
      return MobType.f_21640_;
   }

   public SoundEvent m_7975_(DamageSource ds) {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
   }

   /**
    * One damage type is refused outright and returns false. Every other type except a second
    * listed type is cut to 40% before the base handler runs, so 100 damage becomes 40.
    */
   public boolean m_6469_(DamageSource damageSource, float amount) {
      if (damageSource.m_276093_(DamageTypes.f_268722_)) {
         return false;
      } else {
         if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            amount *= 0.4F;
         }

         return super.m_6469_(damageSource, amount);
      }
   }

   public void m_6667_(DamageSource source) {
      Level world = this.m_9236_();
      double x = this.m_20185_();
      double y = this.m_20186_();
      double z = this.m_20189_();
      CompoundTag data = this.getPersistentData();
      boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
      // The "Die" flag keeps death handling and drops from running more than once
      if (!world.f_46443_ && !data.m_128471_("Die")) {
         data.m_128379_("Die", true);
         // The base death handling runs only once, after the flag is set, so a repeated call
         // cannot start the ending or drop items again.
         super.m_6667_(source);
         if (world instanceof ServerLevel serverLevel && storyMode) {
            tryStartTheFiveOathsEnding(serverLevel, this);
         }

         // The drops use the coordinates captured before the delay, because the entity may have
         // moved or been removed 20 later. Each call passes 1.0 and, for all but the last, an
         // extra int to the helper.
         THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 3);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 16);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1.0, 10);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42153_, 1.0, 8);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42714_, 1.0, 4);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42616_, 1.0, 4);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42741_, 1.0);
         });
      }
   }

   public EntityDimensions m_6972_(Pose pose) {
      // Every pose gets the same fixed 0.9 by 2.6 size.
      return EntityDimensions.m_20395_(0.9F, 2.6F);
   }

   private PlayState baseAnimation(AnimationState<AlienBat> event) {
      // While a named clip is set, this controller stops so playAnimation has sole control of the
      // base motion.
      if (!"empty".equals(this.getAnimation())) {
         return PlayState.STOP;
      } else if (event.isMoving()) {
         return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
      } else {
         // When standing still, the "dead" clip plays once during the dying state; otherwise the
         // looping "blank" clip plays.
         return this.m_21224_() ? event.setAndContinue(RawAnimation.begin().thenPlay("dead")) : event.setAndContinue(RawAnimation.begin().thenLoop("blank"));
      }
   }

   private PlayState attackAnimation(AnimationState<AlienBat> event) {
      long gameTime = this.m_9236_().m_46467_();
      // A swing value above zero starts a latch that lasts 7 in game time. A swing seen while
      // latched does not restart it.
      if (this.m_21324_(event.getPartialTick()) > 0.0F && !this.swinging) {
         this.swinging = true;
         this.lastSwingTick = gameTime;
      }

      if (this.swinging && this.lastSwingTick + 7L <= gameTime) {
         this.swinging = false;
      }

      // The attack clip restarts only after the previous one has stopped, so one swing plays at
      // most one clip per latch.
      if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
         event.getController().forceAnimationReset();
         return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
      } else {
         return PlayState.CONTINUE;
      }
   }

   private PlayState playAnimation(AnimationState<AlienBat> event) {
      String animation = this.getAnimation();
      if (!"empty".equals(animation)) {
         event.getController().setAnimation(RawAnimation.begin().thenPlay(animation));
         // Once the clip has stopped, the tracker goes back to "empty", which frees baseAnimation
         // on the next update.
         if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            this.setAnimation("empty");
         }

         return PlayState.CONTINUE;
      } else {
         return PlayState.STOP;
      }
   }

   public void registerControllers(AnimatableManager.ControllerRegistrar data) {
      // All three controllers use a transition of 4 and run side by side.
      data.add(new AnimationController[]{new AnimationController(this, "base_controller", 4, this::baseAnimation)});
      data.add(new AnimationController[]{new AnimationController(this, "attack_controller", 4, this::attackAnimation)});
      data.add(new AnimationController[]{new AnimationController(this, "play_controller", 4, this::playAnimation)});
   }

   public AnimatableInstanceCache getAnimatableInstanceCache() {
      return this.animationCache;
   }

   static {
      SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(AlienBat.class, EntityDataSerializers.f_135028_);
      ANIMATION = SynchedEntityData.m_135353_(AlienBat.class, EntityDataSerializers.f_135030_);
      CHARACTER = Map.of("message.ryu_ibuki", new int[]{1, 2, 3, 4, 5}, "message.rumiko_murano", new int[]{6, 19}, "message.narration", new int[]{7, 11, 27, 30}, "message.jiro_sakata", new int[]{8, 9, 10, 13, 15, 21, 29, 31, 34}, "message.hideki_go", new int[]{12, 14, 16, 17, 18, 20, 22, 23, 24, 25, 26, 28});
      fiveOathsEndingStarted = false;
   }
}
