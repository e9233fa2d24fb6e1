/*
 * A projectile that latches onto the first entity it strikes. That hit moves its tick counter
 * f_19797_ forward to 130. On each later tick it is placed one block in front of the target at
 * half the target's height and its motion is cleared; on the server it also reapplies
 * MOVEMENT_BIND and deals 1200 damage. At tick 349 it explodes and, on the server, deals 2000 more
 * damage to the target. Hitting a block, or losing a target that fails m_6084_, also ends it with
 * an explosion. Its animation name is carried in synced data under ANIMATION.
 */
package net.elrenor.entity.projectile;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModEffects;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

@OnlyIn(
   value = Dist.CLIENT,
   _interface = ItemSupplier.class
)
public class FinalUltimateZeroProjectile extends AbstractArrow implements ItemSupplier, GeoEntity {
   public static final EntityDataAccessor<String> ANIMATION;
   /**
    * A stack of Blocks.f_50016_, returned by both item getters.
    */
   public static final ItemStack PROJECTILE_ITEM;
   /**
    * tick() uses the literal 349 for the last tick below this limit; keep it in step.
    */
   private static final int LIFETIME_TICKS = 350;
   private final AnimatableInstanceCache cache;
   public String animation;
   /**
    * Entity the projectile is attached to. It is saved by network id and looked up again with
    * m_6815_ on load, so it comes back only if that id exists in the level at that time.
    */
   public Entity followTarget;
   /**
    * Makes the one-time setup in m_8119_ run once; it is saved so a reload does not repeat it.
    */
   private boolean initialized;
   /**
    * Set by the first entity hit, so later hits do not move the tick counter back to 130.
    */
   private boolean detection;

   /**
    * All three constructors set the same starting state; only the super call differs.
    */
   public FinalUltimateZeroProjectile(EntityType<? extends FinalUltimateZeroProjectile> type, Level level) {
      super(type, level);
      this.cache = GeckoLibUtil.createInstanceCache(this);
      this.animation = "empty";
      this.followTarget = null;
      this.initialized = false;
      this.detection = false;
   }

   public FinalUltimateZeroProjectile(EntityType<? extends FinalUltimateZeroProjectile> type, double x, double y, double z, Level level) {
      super(type, x, y, z, level);
      this.cache = GeckoLibUtil.createInstanceCache(this);
      this.animation = "empty";
      this.followTarget = null;
      this.initialized = false;
      this.detection = false;
   }

   public FinalUltimateZeroProjectile(EntityType<? extends FinalUltimateZeroProjectile> type, LivingEntity entity, Level level) {
      super(type, entity, level);
      this.cache = GeckoLibUtil.createInstanceCache(this);
      this.animation = "empty";
      this.followTarget = null;
      this.initialized = false;
      this.detection = false;
   }

   protected void m_8097_() {
      super.m_8097_();
      // The synced value starts as an empty string, while the constructors set the plain animation
      // field to "empty".
      this.f_19804_.m_135372_(ANIMATION, "");
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      // Saving f_19797_ lets the count toward 349 carry on after a reload.
      tag.m_128405_("tickCount", this.f_19797_);
      // A target that fails m_6084_ is not written, so on load the key is absent and followTarget
      // stays null.
      if (this.followTarget != null && this.followTarget.m_6084_()) {
         tag.m_128405_("FollowTargetId", this.followTarget.m_19879_());
      }

      tag.m_128379_("Detection", this.detection);
      tag.m_128379_("Initialized", this.initialized);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      this.f_19797_ = tag.m_128451_("tickCount");
      this.detection = tag.m_128471_("Detection");
      this.initialized = tag.m_128471_("Initialized");
      if (tag.m_128441_("FollowTargetId")) {
         int targetId = tag.m_128451_("FollowTargetId");
         this.followTarget = this.m_9236_().m_6815_(targetId);
      }
   }

   @Override
   protected float m_6882_() {
      // Returns a fixed 1.0 in place of the parent class's value.
      return 1.0F;
   }

   @OnlyIn(Dist.CLIENT)
   public ItemStack m_7846_() {
      return PROJECTILE_ITEM;
   }

   public ItemStack m_7941_() {
      return PROJECTILE_ITEM;
   }

   @Override
   public void m_7761_(LivingEntity entity) {
      super.m_7761_(entity);
      // After the parent's handling, lowers the hit entity's m_21234_ value by one through
      // m_21317_.
      entity.m_21317_(entity.m_21234_() - 1);
   }

   public void m_8060_(BlockHitResult blockHitResult) {
      // A block hit ends the projectile at once: the explosion comes first, then m_146870_.
      super.m_8060_(blockHitResult);
      this.explodeAtCurrentPos();
      this.m_146870_();
   }

   public void m_5790_(EntityHitResult entityHitResult) {
      // Records the target and stops the projectile; damage to it comes later from
      // updateFollowTarget.
      this.followTarget = entityHitResult.m_82443_();
      // The first hit skips ahead in the lifetime so the final blast comes sooner
      if (!this.detection) {
         // From 130, the counter has 219 steps left before the tick-349 blast.
         this.f_19797_ = 130;
         this.detection = true;
      }

      this.m_20256_(Vec3.f_82478_);
   }

   public void m_8119_() {
      super.m_8119_();
      // The body runs while the counter is below 350 and f_36703_ is false; otherwise m_146870_ is
      // called.
      if (this.f_19797_ < LIFETIME_TICKS && !this.f_36703_) {
         if (this.f_19797_ == 349) {
            this.explodeAtCurrentPos();
            if (!this.m_9236_().f_46443_ && this.followTarget != null) {
               this.followTarget.m_6469_(this.createDamageSource(), 2000.0F);
            }
         }

         // Setup is done on the first tick rather than in a constructor, and the flag keeps it
         // from running twice.
         if (!this.initialized) {
            this.m_6210_();
            this.m_20242_(true);
            this.initialized = true;
         }

         this.updateFollowTarget();
         this.handleWaterParticlesAndMotion();
      } else {
         this.m_146870_();
      }
   }

   private void explodeAtCurrentPos() {
      if (!this.m_9236_().f_46443_) {
         // THIPConfigure.PROJECTILE_EXPLOSION chooses TNT or NONE interaction for the radius-4
         // blast, which is created only when f_46443_ is false.
         Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
         this.m_9236_().m_254849_((Entity)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4.0F, interaction);
      }

   }

   private DamageSource createDamageSource() {
      // Fetches DamageTypes.f_268433_ from the level's registry on every call and names this
      // projectile as the source.
      Holder damageType = this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_);
      return new DamageSource(damageType, this);
   }

   private void updateFollowTarget() {
      if (this.followTarget != null) {
         if (this.followTarget.m_6084_()) {
            // Stay in front of the target at half its height
            float yawRad = (float)Math.toRadians((double)this.followTarget.m_146908_());
            double offsetX = -Math.sin((double)yawRad);
            double offsetZ = Math.cos((double)yawRad);
            double frontOffset = (double)1.0F;
            this.m_6034_(this.followTarget.m_20185_() + offsetX * frontOffset, this.followTarget.m_20186_() + (double)(this.followTarget.m_20206_() / 2.0F), this.followTarget.m_20189_() + offsetZ * frontOffset);
            this.m_20256_(Vec3.f_82478_);
            if (!this.m_9236_().f_46443_) {
               if (this.followTarget instanceof LivingEntity) {
                  LivingEntity livingEntity = (LivingEntity)this.followTarget;
                  // The 100-tick effect at amplifier 0 is reapplied on every call, so it stays
                  // active while the projectile is attached.
                  livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
               }

               // 1200 damage is dealt on every call on the server, not only once.
               this.followTarget.m_6469_(this.createDamageSource(), 1200.0F);
            }

         } else {
            // A target that fails m_6084_ is dropped, and the projectile ends with an explosion at
            // its current spot.
            this.followTarget = null;
            this.m_146870_();
            this.explodeAtCurrentPos();
         }
      }
   }

   private void handleWaterParticlesAndMotion() {
      // Only in water: four particles spawn a quarter of the motion vector behind the current
      // position.
      if (this.m_20069_()) {
         Vec3 motion = this.m_20184_();

         for(int i = 0; i < 4; ++i) {
            this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20185_() - motion.f_82479_ * 0.25, this.m_20186_() - motion.f_82480_ * 0.25, this.m_20189_() - motion.f_82481_ * 0.25, motion.f_82479_, motion.f_82480_, motion.f_82481_);
         }

         // Accelerate along the current direction, capped at maxSpeed
         Vec3 currentMotion = this.m_20184_();
         // For example, a speed of 1.0 plus 0.15 along the same direction gives 1.15, under the
         // cap; 1.1 would become 1.25 and is cut back to 1.2.
         Vec3 direction = currentMotion.m_82541_();
         Vec3 newMotion = currentMotion.m_82549_(direction.m_82490_(0.15));
         double maxSpeed = 1.2;
         if (newMotion.m_82556_() > maxSpeed * maxSpeed) {
            newMotion = newMotion.m_82541_().m_82490_(maxSpeed);
         }

         this.m_20256_(newMotion);
      }
   }

   public String getSyncedAnimation() {
      return this.f_19804_.m_135370_(ANIMATION);
   }

   public void setAnimation(String animation) {
      this.f_19804_.m_135381_(ANIMATION, animation);
   }

   private PlayState movementPredicate(AnimationState event) {
      // Always loops "blank"; the synced ANIMATION value has no part in what plays here.
      event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
      return PlayState.CONTINUE;
   }

   public void registerControllers(AnimatableManager.ControllerRegistrar data) {
      // A single controller named movement, with a 4-tick transition time.
      data.add(new AnimationController[]{new AnimationController(this, "movement", 4, this::movementPredicate)});
   }

   public AnimatableInstanceCache getAnimatableInstanceCache() {
      return this.cache;
   }

   public EntityDimensions m_6972_(Pose pose) {
      // Fixed size of 0.9 by 1.6 for every pose.
      return EntityDimensions.m_20395_(0.9F, 1.6F);
   }

   static {
      // ANIMATION is a string entry registered for this class.
      ANIMATION = SynchedEntityData.m_135353_(FinalUltimateZeroProjectile.class, EntityDataSerializers.f_135030_);
      PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);
   }
}
