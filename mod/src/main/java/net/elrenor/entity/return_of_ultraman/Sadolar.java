/*
 * Defines a hostile Monster whose behaviour is built from stock goals plus a few overrides.
 * Attributes come from createAttributes and the AI from m_8099_. One synced integer,
 * SPECIAL_INDIVIDUAL, is registered in the static block, given its default in m_8097_, and carried
 * through save and load under the key special_individual. Incoming damage goes through m_6469_,
 * which can refuse or scale it before the parent runs. On the server, m_6667_ sets a Die flag in
 * persistent data and queues a delayed batch of item drops where the mob died.
 */
package net.elrenor.entity.return_of_ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class Sadolar extends Monster {
   /**
    * Synced integer that starts at 0 and is kept in the entity's NBT, so its value survives a
    * reload and reaches clients.
    */
   public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL;

   public Sadolar(PlayMessages.SpawnEntity packet, Level level) {
      this(THIPModEntities.SADOLAR.get(), level);
   }

   public Sadolar(EntityType<Sadolar> type, Level level) {
      super(type, level);
      this.m_274367_(0.6F);
      this.f_21364_ = 50;
      this.m_21557_(false);
      this.m_6210_();
   }

   public static void init() {
      SpawnHelper.registerSpawn(THIPModEntities.SADOLAR.get());
   }

   public static AttributeSupplier.Builder createAttributes() {
      // The builder starts from Mob's defaults and overrides seven attributes; later m_22268_
      // calls take effect on top of those defaults.
      return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 400.0).m_22268_(Attributes.f_22284_, 30.0).m_22268_(Attributes.f_22281_, 30.0).m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22278_, 0.2).m_22268_(Attributes.f_22282_, 0.7);
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   protected void m_8097_() {
      super.m_8097_();
      // Every entity starts at 0; a saved value replaces this only when m_7378_ finds the key.
      this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
   }

   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL).intValue());
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Saves without the key leave the default of 0 instead of reading an absent entry.
      if (tag.m_128441_("special_individual")) {
         this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
      }
   }

   protected void m_8099_() {
      super.m_8099_();
      // Priority 1 sits ahead of the stroll and look goals, so an active attack pre-empts
      // wandering.
      this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
         protected double m_6639_(LivingEntity target) {
            double width = this.f_25540_.m_20205_();
            // With a mob value w of 0.8 and a target value of 0.6, the result is 0.8*0.8+0.6 =
            // 1.24.
            return width * width + target.m_20205_();
         }

         public boolean m_8036_() {
            // The goal may start only once a target from m_5448_ exists; otherwise the parent's
            // check never runs.
            return this.f_25540_.m_5448_() != null && super.m_8036_();
         }

         public boolean m_8045_() {
            return this.f_25540_.m_5448_() != null && super.m_8045_();
         }
      });
      // Target goals go to f_21346_ and movement goals to f_21345_, so the two priority lists are
      // ranked separately.
      this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
      this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
      this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
      this.f_21345_.m_25352_(5, new FloatGoal(this));
      this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
      this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Villager.class, true));
   }

   public MobType m_6336_() {
      return MobType.f_21640_;
   }

   public SoundEvent m_7515_() {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:sadolar_roar"));
   }

   public SoundEvent m_7975_(DamageSource source) {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
   }

   public boolean m_6469_(DamageSource damageSource, float amount) {
      // One damage type is rejected outright and returns false. Every type except f_268724_ is cut
      // to 80%, so a hit of 10 arrives as 8.
      if(damageSource.m_276093_(DamageTypes.f_268722_)) return false;
      if(!damageSource.m_276093_(DamageTypes.f_268724_))
         amount *= 0.8F;
      return super.m_6469_(damageSource, amount);
   }


   public void m_6667_(DamageSource source) {
      Level level = this.m_9236_();
      // Position and level are read now because the queued lambda runs 20 ticks later.
      double x = this.m_20185_();
      double y = this.m_20186_();
      double z = this.m_20189_();
      CompoundTag data = this.getPersistentData();
      // The Die flag in persistent data lets only the first server-side call run the parent death
      // logic and queue drops. Client calls do nothing.
      if(!level.f_46443_ && !data.m_128471_("Die")) {
         data.m_128379_("Die", true);
         super.m_6667_(source);
         THIPMod.queueServerWork(20, () -> {
            // Each call carries its own probability, so the same item is passed several times with
            // separate odds.
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0D);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.8D);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.4D);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.5D);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.5D);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7D);
         });
      }

   }

   public EntityDimensions m_6972_(Pose pose) {
      // Returns the same 0.8 by 3.0 size for every pose.
      return EntityDimensions.m_20395_(0.8F, 3.0F);
   }

   static {
      // Registered against Sadolar.class with an integer serializer, matching the Integer accessor
      // type.
      SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Sadolar.class, EntityDataSerializers.f_135028_);
   }
}
