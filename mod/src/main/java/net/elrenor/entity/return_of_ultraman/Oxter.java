/*
 * Defines a hostile boss mob with a red six-notch boss bar, a fixed 1.0 by 2.6 size and the same
 * 40% damage reduction as Muruchi. On each tick with a target it may devour a weak non-player
 * target nearby to heal. On those ticks it also advances a persistent Skill counter that, on
 * reaching 200, fires five bubble projectiles through queued server work. Once its health falls to
 * 20% it broadcasts one warning line, guarded by a sent flag, and its first server-side death
 * drops one item 20 ticks later.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Oxter extends Monster {
   /**
    * Red boss bar with six notches and an empty starting name; m_8024_ refreshes its fill and
    * name, and players are added and removed in m_6457_ and m_6452_.
    */
   private final ServerBossEvent bossBar;

   public Oxter(PlayMessages.SpawnEntity packet, Level level) {
      this(THIPModEntities.OXTER.get(), level);
   }

   public Oxter(EntityType<Oxter> entityType, Level level) {
      super(entityType, level);
      this.bossBar = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6);
      this.m_274367_(1.0F);
      this.f_21364_ = 40;
      this.m_21530_();
      this.m_6210_();
   }

   /**
    * Same values as Muruchi except 55.0 in place of 45.0 for f_22284_.
    */
   public static AttributeSupplier.Builder createAttributes() {
      return Mob.m_21552_()
         .m_22268_(Attributes.f_22279_, 0.3D)
         .m_22268_(Attributes.f_22276_, 4500.0D)
         .m_22268_(Attributes.f_22284_, 55.0D)
         .m_22268_(Attributes.f_22281_, 50.0D)
         .m_22268_(Attributes.f_22277_, 35.0D)
         .m_22268_(Attributes.f_22278_, 0.1D)
         .m_22268_(Attributes.f_22282_, 0.2D);
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   /**
    * Fixed name with no variant switch, unlike Muruchi.
    */
   public Component m_5446_() {
      return Component.m_237115_("entity.thip.buffalo_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.oxter"));
   }

   public void m_6457_(ServerPlayer player) {
      super.m_6457_(player);
      this.bossBar.m_6543_(player);
   }

   public void m_6452_(ServerPlayer player) {
      super.m_6452_(player);
      this.bossBar.m_6539_(player);
   }

   public void m_8024_() {
      super.m_8024_();
      // Fill is health over max, e.g. 900 of 4500 gives 0.2, the point at which m_6075_ sends its
      // warning.
      this.bossBar.m_142711_(this.m_21223_() / this.m_21233_());
      this.bossBar.m_6456_(this.m_5446_());
   }

   protected void m_8099_() {
      super.m_8099_();
      this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false) {
         // Reach is this mob's width squared plus the target's: 1.0 × 1.0 plus the target width;
         // unlike Muruchi, there is no extra target check on start or continue.
         protected double m_6639_(LivingEntity enemy) {
            return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + enemy.m_20205_());
         }
      });
      // Retaliation and the living-entity search are target goals, so their priorities 1 and 2 are
      // ranked apart from the movement goals.
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
      // Candidates must be alive, must not be this mob and must not be of type f_20557_; the other
      // arguments are 10, true and false.
      this.f_21346_
         .m_25352_(
            2,
            new NearestAttackableTargetGoal<>(
               this, LivingEntity.class, 10, true, false, entity -> entity.m_6084_() && entity != this && entity.m_6095_() != EntityType.f_20557_
            )
         );
      this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2D));
      this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
      this.f_21345_.m_25352_(5, new FloatGoal(this));
   }

   public MobType m_6336_() {
      return MobType.f_21640_;
   }

   public SoundEvent m_7515_() {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:oxter_roar"));
   }

   public SoundEvent m_7975_(DamageSource ds) {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
   }

   /**
    * Follows the same rule as Muruchi: one type is refused, and everything but f_268724_ is cut to
    * 40%.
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
      CompoundTag tag = this.getPersistentData();
      world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
      // The "Die" flag makes sure death handling only runs once
      if (!world.f_46443_ && !tag.m_128471_("Die")) {
         tag.m_128379_("Die", true);
         super.m_6667_(source);
         // Uses the position captured before the delay, so the skull drops at probability 1.0
         // where the mob died.
         THIPMod.queueServerWork(
            20, () -> SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.OXTER_S_SKULL.get(), 1.0D)
         );
      }
   }

   public void m_6075_() {
      super.m_6075_();
      Level level = this.m_9236_();
      LivingEntity target = this.m_5448_();
      CompoundTag entityData = this.getPersistentData();
      // Holds the next counter value, read before this tick's changes; a missing Skill key reads
      // as 0, so the first tick with a target stores 1.
      double skill = entityData.m_128459_("Skill") + 1.0D;
      // One-time warning message once health drops to 20%
      if (!level.m_5776_()
         && level.m_7654_() != null
         && this.m_21223_() <= this.m_21233_() * 0.2F
         && !entityData.m_128471_("sent")) {
         // The threshold is 20% of max health, e.g. 900 for a 4500 max; the sent flag in
         // persistent data keeps this to one broadcast, even after a reload.
         level.m_7654_()
            .m_6846_()
            .m_240416_(
               Component.m_237113_(
                  "<" + Component.m_237115_("item.thip.return_of_ultraman_armor").getString() + "> " + Component.m_237115_("message.oxter_ing").getString()
               ),
               false
            );
         entityData.m_128379_("sent", true);
      }

      if (target != null) {
         // Collects living entities within 8 blocks of the bounding box, leaving out this mob and
         // dead ones; only the current target can pass the test below.
         List<LivingEntity> nearbyEntities = this.m_9236_()
            .m_6443_(
               LivingEntity.class, this.m_20191_().m_82400_(8.0D), (nearby) -> nearby != this && nearby.m_6084_()
            );
         Iterator<LivingEntity> iterator = nearbyEntities.iterator();

         // A weak, non-player target close by is devoured and heals Oxter
         while(iterator.hasNext()) {
            LivingEntity entity = iterator.next();
            // An entity qualifies only when it is the target, is not a player, has less than 110
            // health and has a max health no higher than this mob's.
            if (entity == target && !(entity instanceof Player) && entity.m_21223_() < 110.0F && entity.m_21233_() <= this.m_21233_()) {
               // After the 10-tick delay it first checks the entity is still alive; then the
               // entity gets m_146870_ and this mob heals by 0.5% of its max, 4500 × 0.005 = 22.5.
               THIPMod.queueServerWork(10, () -> {
                  if (!entity.m_6084_()) {
                     return;
                  }
                  entity.m_146870_();
                  this.m_5634_(this.m_21233_() * 0.005F);
               });
            }
         }

         // Every 200 ticks with a target: a burst of five bubble projectiles
         if (entityData.m_128459_("Skill") >= 200.0D) {
            for(int i = 0; i < 5; ++i) {
               // Shots go out at 0, 2, 4, 6 and 8 ticks; each checks again that both are alive and
               // re-aims from their current positions.
               THIPMod.queueServerWork(2 * i, () -> {
                  if (this.m_6084_() && target.m_6084_()) {
                     Vec3 mobPos = new Vec3(this.m_20185_(), this.m_20188_() - 0.1D, this.m_20189_());
                     Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                     Vec3 direction = targetPos.m_82546_(mobPos).m_82541_();
                     // The callback tags the projectile Bubble; it passes 80.0 where Muruchi
                     // passes 40.0 and is sent with 1.0 instead of 2.0.
                     SmallProjectile projectile = Skill.spawnCustomProjectile(
                        THIPModEntities.SMALL.get(),
                        level,
                        this,
                        80.0F,
                        1,
                        (byte)0,
                        p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "Bubble")
                     );
                     projectile.m_6034_(mobPos.f_82479_, mobPos.f_82480_, mobPos.f_82481_);
                     projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                     level.m_7967_(projectile);
                  }
               });
            }

            // The reset happens when the burst is queued, not when its shots fire.
            entityData.m_128347_("Skill", 0.0D);
         } else {
            entityData.m_128347_("Skill", skill);
         }
      }

   }

   /**
    * Every pose gets the same box, and its 1.0 width feeds the melee reach.
    */
   public EntityDimensions m_6972_(Pose pose) {
      return EntityDimensions.m_20395_(1.0F, 2.6F);
   }
}
