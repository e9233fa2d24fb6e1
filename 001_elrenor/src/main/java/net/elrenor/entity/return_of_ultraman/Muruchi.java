/*
 * Defines a hostile boss mob with a blue boss bar that tracks its health, a fixed 0.8 by 2.6 size,
 * melee and targeting goals, and most incoming damage cut to 40%. Two synced integers are saved
 * and loaded with the entity, and one of them switches the display name to a second variant. On
 * each tick with a target it may fire a timed burst of flame projectiles through queued server
 * work. Its first server-side death drops two items 20 ticks later and, when the story text game
 * rule is on, broadcasts a timed narration built from the speaker map.
 */
package net.elrenor.entity.return_of_ultraman;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Muruchi extends Monster {
   /**
    * Synced integer, default 0, saved under the same key; the value 1 switches the display name to
    * the muruchi_ii variant, and any other value gives the base name.
    */
   public static final EntityDataAccessor<Integer> special_individual;
   /**
    * Synced integer, default 0, saved and loaded alongside special_individual under the key layer.
    */
   public static final EntityDataAccessor<Integer> layer;
   // Speaker key -> indices of the dialogue lines spoken by that speaker
   private static final Map<String, int[]> character;
   /**
    * Blue progress-style boss bar created with an empty name; its name and fill are replaced on
    * every m_8024_ call, and players join or leave it through m_6457_ and m_6452_.
    */
   private final ServerBossEvent bossInfo;

   public Muruchi(PlayMessages.SpawnEntity packet, Level world) {
      this(THIPModEntities.MURUCHI.get(), world);
   }

   public Muruchi(EntityType<Muruchi> type, Level world) {
      super(type, world);
      this.bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
      this.m_274367_(0.6F);
      this.m_21557_(false);
      this.m_21530_();
      this.m_6210_();
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22276_, 4500.0D)
            .m_22268_(Attributes.f_22284_, 45.0D)
            .m_22268_(Attributes.f_22281_, 50.0D)
            .m_22268_(Attributes.f_22277_, 35.0D)
            .m_22268_(Attributes.f_22278_, 0.1D)
            .m_22268_(Attributes.f_22282_, 0.2D);
   }

   private void startDialogue(ServerLevel serverLevel) {
      character.forEach((character, lines) -> {
         int[] lineArray = lines;
         int count = lines.length;

         for(int i = 0; i < count; ++i) {
            int line = lineArray[i];
            // Lines are broadcast 30 ticks apart in index order
            THIPMod.queueServerWork(30 * (line - 1), () -> {
               // Speaker and line keys are resolved with getString on the server, so every player
               // receives the same fixed text in the form <speaker> line.
               String operation = "message.muruchi_over_" + line;
               serverLevel.m_7654_()
                  .m_6846_()
                  .m_240416_(
                     Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()),
                     false
                  );
            });
         }
      });
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   /**
    * Registers both synced values with 0; this must happen before m_7378_ sets them from saved
    * data.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(special_individual, 0);
      this.f_19804_.m_135372_(layer, 0);
   }

   public void m_7380_(CompoundTag compound) {
      super.m_7380_(compound);
      compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
      compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
   }

   /**
    * Each key is read only when present, so data saved without it keeps the default 0.
    */
   public void m_7378_(CompoundTag compound) {
      super.m_7378_(compound);
      if (compound.m_128441_("special_individual")) {
         this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
      }

      if (compound.m_128441_("layer")) {
         this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
      }

   }

   public Component m_5446_() {
      return this.f_19804_.m_135370_(special_individual) == 1
         ? Component.m_237115_("entity.thip.giant_fish_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.muruchi_ii"))
         : Component.m_237115_("entity.thip.giant_fish_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.muruchi"));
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
      // Fill is the health fraction, e.g. 2250 of 4500 gives 0.5; the name is set again too, so a
      // change of special_individual shows on the bar.
      this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
      this.bossInfo.m_6456_(this.m_5446_());
   }

   protected void m_8099_() {
      super.m_8099_();
      this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false) {
         // Reach is this mob's width squared plus the target's width: at 0.8 wide against a target
         // 0.6 wide, 0.64 + 0.6 = 1.24.
         protected double m_6639_(LivingEntity entity) {
            double widthSquared = (double)this.f_25540_.m_20205_() * (double)this.f_25540_.m_20205_();
            return widthSquared + (double)entity.m_20205_();
         }

         // Starting and continuing both require a set target before falling back to the standard
         // checks.
         public boolean m_8036_() {
            return this.f_25540_.m_5448_() != null && super.m_8036_();
         }

         public boolean m_8045_() {
            return this.f_25540_.m_5448_() != null && super.m_8045_();
         }
      });
      // Retaliation against attackers ranks ahead of the player search at priority 6.
      this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
      this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2D));
      this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
      this.f_21345_.m_25352_(5, new FloatGoal(this));
      this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
   }

   public MobType m_6336_() {
      return MobType.f_21640_;
   }

   public SoundEvent m_7515_() {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:muruchi_roar"));
   }

   public SoundEvent m_7975_(DamageSource ds) {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
   }

   /**
    * One damage type is refused outright and returns false. Every other type except f_268724_ is
    * scaled to 40%, so 100 incoming becomes 40, while f_268724_ damage passes in full.
    */
   public boolean m_6469_(DamageSource damagesource, float amount) {
      if (damagesource.m_276093_(DamageTypes.f_268722_)) {
         return false;
      } else {
         if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
            amount *= 0.4F;
         }

         return super.m_6469_(damagesource, amount);
      }
   }

   public void m_6667_(DamageSource source) {
      Level world = this.m_9236_();
      double x = this.m_20185_();
      double y = this.m_20186_();
      double z = this.m_20189_();
      // The Die flag lives in persistent data, so it also survives a save and reload.
      CompoundTag tag = this.getPersistentData();
      boolean story_mode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
      // The "Die" flag makes sure death handling only runs once
      if (!world.f_46443_ && !tag.m_128471_("Die")) {
         tag.m_128379_("Die", true);
         super.m_6667_(source);
         // The server-only steps are the m_8606_ call with 6000 and 0, followed by the dialogue
         // when the story text rule read above is true.
         if (world instanceof ServerLevel serverLevel) {
            serverLevel.m_8606_(6000, 0, false, false);
            if (story_mode) {
               this.startDialogue(serverLevel);
            }
         }

         // The position is captured before the delay, so both drops, each at probability 1.0,
         // appear where the mob died 20 ticks earlier.
         THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.STILL_THE_MONSTER_USER_AND_THE_BOY.get(), 1.0D);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.MURUCHI_S_SEVERED_HAND.get(), 1.0D);
         });
      }
   }

   public void m_6075_() {
      super.m_6075_();
      this.m_6210_();
      Level level = this.m_9236_();
      Entity target = this.m_5448_();
      // With a target, a 0.005 chance per tick averages about one burst every 200 ticks; the ten
      // shots are queued at 0, 2, and so on up to 18 ticks.
      if (target != null && level.m_213780_().m_188501_() < 0.005F) {
         // Rare flame burst: ten projectiles, two ticks apart
         for(int i = 0; i < 10; ++i) {
            THIPMod.queueServerWork(2 * i, () -> {
               // Each shot checks again that the mob and its target are alive and recomputes the
               // unit direction from their current positions, so later shots follow a moving
               // target and stop if either dies.
               if (this.m_6084_() && target.m_6084_()) {
                  Vec3 mobPos = new Vec3(this.m_20185_(), this.m_20188_() - 0.1D, this.m_20189_());
                  Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                  Vec3 direction = targetPos.m_82546_(mobPos).m_82541_();
                  // The callback sets the projectile's ABILITY to Flame; the projectile is then
                  // placed at the launch point, sent along the direction with 2.0 and 0.0, and
                  // added to the level.
                  LargeProjectile projectile = Skill.spawnCustomProjectile(
                     THIPModEntities.LARGE.get(), level, this, 40.0F, 1, (byte)0, p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "Flame")
                  );
                  projectile.m_6034_(mobPos.f_82479_, mobPos.f_82480_, mobPos.f_82481_);
                  projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 2.0F, 0.0F);
                  level.m_7967_(projectile);
               }
            });
         }
      }

   }

   /**
    * Every pose gets the same box, and the melee reach above builds on its 0.8 width.
    */
   public EntityDimensions m_6972_(Pose pose) {
      return EntityDimensions.m_20395_(0.8F, 2.6F);
   }

   static {
      // Both accessors are registered against this class with the integer serializer, in this
      // order.
      special_individual = SynchedEntityData.m_135353_(Muruchi.class, EntityDataSerializers.f_135028_);
      layer = SynchedEntityData.m_135353_(Muruchi.class, EntityDataSerializers.f_135028_);
      character = Map.of("message.narration", new int[]{1, 5, 6, 7}, "message.ryo_sakuma", new int[]{2, 3, 4});
   }
}
