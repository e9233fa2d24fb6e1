/*
 * Defines an arrow-based projectile whose impact behaviour is chosen by the synced strings MODEL
 * and LAYER, alongside a level number, an ability string and two invulnerability flags. The values
 * are registered with defaults, written to and read from NBT, and read again on each hit. The
 * entity-hit handler applies effects, damage, knockback and explosions by model and layer, while
 * the block-hit handler only spawns fireworks or an explosion. Delayed steps go through
 * THIPMod.queueServerWork and coordinate through boolean flags in each target's persistent data.
 * Every tick the projectile resizes its hitbox from MODEL, keeps gravity off, and expires after
 * 200 ticks or once it is in the ground.
 */
package net.elrenor.entity.projectile;

import java.util.Locale;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.return_of_ultraman.Bemstar;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.THIPModVariables;

/**
 * Only the ItemSupplier interface is client-only, so on a dedicated server it is stripped while
 * the entity class itself still loads.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class LargeModelProjectile extends AbstractArrow implements ItemSupplier {

   /**
    * The ids of these six synced keys follow the order they are created in, and the server and
    * client must agree on that order.
    */
   public static final EntityDataAccessor<String> MODEL = SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135030_);
   public static final EntityDataAccessor<String> ABILITY = SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135030_);
   public static final EntityDataAccessor<String> LAYER = SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135030_);
   public static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135028_);
   public static final EntityDataAccessor<Boolean> INVULNERABLE = SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135035_);
   public static final EntityDataAccessor<Boolean> PLAYER_INVULNERABLE = SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135035_);
   /**
    * Filled in the static block at the end of the class with an air stack, so it is an empty item.
    */
   public static final ItemStack PROJECTILE_ITEM;


   public LargeModelProjectile(EntityType<? extends LargeModelProjectile> entityType, Level world) {
      super(entityType, world);
   }

   public LargeModelProjectile(EntityType<? extends LargeModelProjectile> entityType, double x, double y, double z, Level world) {
      super(entityType, x, y, z, world);
   }

   public LargeModelProjectile(EntityType<? extends LargeModelProjectile> entityType, LivingEntity entity, Level world) {
      super(entityType, entity, world);
   }

   @Override
   protected void m_8097_() {
      // The default strings match none of the model names compared below, so a projectile whose
      // MODEL is never set gets the default hitbox and takes no model branch on impact.
      super.m_8097_();
      this.f_19804_.m_135372_(LargeModelProjectile.MODEL, "");
      this.f_19804_.m_135372_(LargeModelProjectile.ABILITY, "");
      this.f_19804_.m_135372_(LargeModelProjectile.LAYER, "");
      this.f_19804_.m_135372_(LargeModelProjectile.LEVEL, 0);
      this.f_19804_.m_135372_(LargeModelProjectile.INVULNERABLE, false);
      this.f_19804_.m_135372_(LargeModelProjectile.PLAYER_INVULNERABLE, false);
   }

   @Override
   public void m_7380_(CompoundTag compound) {
      // Saves every synced value under its own tag so a reloaded projectile keeps its model and
      // behaviour.
      super.m_7380_(compound);
      compound.m_128359_("Model", this.f_19804_.m_135370_(LargeModelProjectile.MODEL));
      compound.m_128359_("Ability", this.f_19804_.m_135370_(LargeModelProjectile.ABILITY));
      compound.m_128359_("Layer", this.f_19804_.m_135370_(LargeModelProjectile.LAYER));
      compound.m_128405_("Level", this.f_19804_.m_135370_(LargeModelProjectile.LEVEL));
      compound.m_128379_("Invulnerable", this.f_19804_.m_135370_(LargeModelProjectile.INVULNERABLE));
      compound.m_128379_("PlayerInvulnerable", this.f_19804_.m_135370_(LargeModelProjectile.PLAYER_INVULNERABLE));
   }

   @Override
   public void m_7378_(CompoundTag compound) {
      super.m_7378_(compound);
      // Each value is only read when its tag exists, so a tag missing a key leaves the default
      // registered in the method above.
      if (compound.m_128441_("Model")) this.f_19804_.m_135381_(LargeModelProjectile.MODEL, compound.m_128461_("Model"));
      if (compound.m_128441_("Ability")) this.f_19804_.m_135381_(LargeModelProjectile.ABILITY, compound.m_128461_("Ability"));
      if (compound.m_128441_("Layer")) this.f_19804_.m_135381_(LargeModelProjectile.LAYER, compound.m_128461_("Layer"));
      if (compound.m_128441_("Level")) this.f_19804_.m_135381_(LargeModelProjectile.LEVEL, compound.m_128451_("Level"));
      if (compound.m_128441_("Invulnerable")) this.f_19804_.m_135381_(LargeModelProjectile.INVULNERABLE, compound.m_128471_("Invulnerable"));
      if (compound.m_128441_("PlayerInvulnerable")) this.f_19804_.m_135381_(LargeModelProjectile.PLAYER_INVULNERABLE, compound.m_128471_("PlayerInvulnerable"));
   }

   @Override
   protected float m_6882_() {
      // Returning 1.0 keeps the whole velocity each tick in water, so the projectile is not slowed
      // there.
      return 1.0F;
   }

   @Override
   public Packet<ClientGamePacketListener> m_5654_() {
      // Uses the Forge spawn packet so the client builds this modded entity type.
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   @Override
   @OnlyIn(value = Dist.CLIENT)
   public ItemStack m_7846_() {
      // Returns the empty air stack, so no item model is drawn for the projectile.
      return LargeModelProjectile.PROJECTILE_ITEM;
   }

   @Override
   protected ItemStack m_7941_() {
      // Picking the projectile up gives the empty air stack, so nothing is gained.
      return LargeModelProjectile.PROJECTILE_ITEM;
   }

   @Override
   protected void m_7761_(LivingEntity entity) {
      super.m_7761_(entity);
      // The base arrow hit adds one to the living target's stuck-arrow count, and taking one away
      // here cancels that, so no arrow shows in the target.
      entity.m_21317_(entity.m_21234_() - 1);
   }

   @Override
   public void m_5790_(EntityHitResult entityHitResult) {
      // The base arrow hit runs first and applies its own damage, which may already remove this
      // projectile; the synced values below are read afterwards.
      super.m_5790_(entityHitResult);
      Level world = m_9236_();
      double x = m_20185_();
      double y = m_20186_();
      double z = m_20189_();
      Entity shooter = m_19749_();
      Entity hitEntity = entityHitResult.m_82443_();
      String model = this.m_20088_().m_135370_(LargeModelProjectile.MODEL);
      String ability = this.m_20088_().m_135370_(LargeModelProjectile.ABILITY);
      String layer = this.m_20088_().m_135370_(LargeModelProjectile.LAYER);
      double level = (double)this.m_20088_().m_135370_(LargeModelProjectile.LEVEL);
      boolean invulnerable = this.m_20088_().m_135370_(LargeModelProjectile.INVULNERABLE);
      boolean player_invulnerable = this.m_20088_().m_135370_(LargeModelProjectile.PLAYER_INVULNERABLE);
      // One config setting decides whether every explosion in this handler breaks blocks like TNT
      // or breaks none.
      Level.ExplosionInteraction interaction = net.elrenor.configuration.THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
      // The damage is credited to the shooter, which may be null when there is no owner.
      DamageSource damageSource = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), shooter);
      DamageSource outOfWorld = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), shooter);
      String command = null;
      if (hitEntity instanceof LivingEntity target) {
         if (invulnerable) {
            SmallProjectile.Invulnerable(target);
         }
         if (player_invulnerable) {
            if (target instanceof Player) {
               // The flag is set and synced, then cleared and synced again two scheduled ticks
               // later, unless the target has been removed by then.
               target.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.time_clear = true;
                  capability.syncPlayerVariables(target);
                  THIPMod.queueServerWork(2, () -> {
                     if (!target.m_213877_()) {
                        capability.time_clear = false;
                        capability.syncPlayerVariables(target);
                     }
                  });
               });
            } else {
               target.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                  capability.inv_time_clear = true;
                  capability.syncEntityVariables(target);
                  THIPMod.queueServerWork(2, () -> {
                     if (!target.m_213877_()) {
                        capability.inv_time_clear = false;
                        capability.syncEntityVariables(target);
                     }
                  });
               });
            }
         }
         // Either model or layer binds the target for 100 ticks, and only on the server.
         if ("CatchRings".equals(model) || "StopBeam".equals(layer)) {
            if (!target.m_9236_().m_5776_()) {
               target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
            }
         } else if ("UltraAttackBeam".equals(model)) {
            if ("UltraSpiralBeam".equals(layer)) {
               command = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
            } else if ("Psychokinesis".equals(layer)) {
               command = createFireworkCommand(x, y, z, "dcfaff", "effdff", 4);
               // The persistent flag marks a launch as pending, and the scheduled task below only
               // acts while the flag is still set.
               if (!target.getPersistentData().m_128471_("UltraPsychokinesis")) {
                  target.getPersistentData().m_128379_("UltraPsychokinesis", true);
               }
               // If two hits land within the 25-tick window, both set the same flag, the first
               // task clears it, and the second finds it false and skips, so only one launch and
               // one blast happen.
               THIPMod.queueServerWork(25, () -> {
                  if (target.getPersistentData().m_128471_("UltraPsychokinesis")) {
                     THIPMod.queueServerWork(30, () -> {
                        target.m_6469_(damageSource, 3000);
                        if (!m_9236_().f_46443_) {
                           // This explosion is at the target's position 30 ticks after the launch,
                           // not at the original hit point.
                           m_9236_().m_254849_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 3.0F, interaction);
                        }
                     });
                     // Example: a target 3 blocks due east of the shooter gives direction (1,0,0),
                     // scaled by 2.5 and lifted by 1 to velocity (2.5,1,0); with no shooter the
                     // velocity is just (0,1,0).
                     Vec3 direction = shooter != null ? target.m_20182_().m_82546_(shooter.m_20182_()).m_82541_() : new Vec3(0.0, 0.0, 0.0);
                     double strength = 2.5;
                     Vec3 velocity = direction.m_82490_(strength).m_82520_(0.0, 1.0, 0.0);
                     target.m_20256_(velocity);
                     // Marking the target as hurt makes the server send the new velocity to
                     // clients.
                     target.f_19812_ = true;
                     target.getPersistentData().m_128379_("UltraPsychokinesis", false);
                  }
               });
            } else {
               command = createFireworkCommand(x, y, z, "dfffd9", "f0ffed", 4);
               if (!target.getPersistentData().m_128471_("UltraAttackBeam")) {
                  target.getPersistentData().m_128379_("UltraAttackBeam", true);
               }
               // After 20 ticks the blast uses x, y, z captured at impact, so it happens where the
               // projectile hit even if the target has moved.
               THIPMod.queueServerWork(20, () -> {
                  if (target.getPersistentData().m_128471_("UltraAttackBeam")) {
                     if (!world.f_46443_) {
                        world.m_254849_(null, x, y, z, 3.0F, interaction);
                     }
                     target.m_6469_(damageSource, 2500);
                     target.getPersistentData().m_128379_("UltraAttackBeam", false);
                  }
               });
            }
         } else if ("OneTrillionDegreesFireball".equals(model)) {
            // Runs five passes; each explodes at the hit point, and each also deals 30 damage when
            // the shooter is a Zetton whose SPECIAL_INDIVIDUAL is 1.
            for (int i = 0; i <= 4; i++) {
               // Shooter can be null or not a Zetton here, so its type is checked before its synced data is read.
               if (shooter instanceof Zetton && shooter.m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL) == 1) {
                  target.m_6469_(damageSource, 30);
               }
               world.m_254849_(null, x, y, z, 2.0F, interaction);
            }
         } else if ("ZettonFinalBeam".equals(model)) {
            if (shooter instanceof Zetton zetton && zetton.m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL) == 1) {
               // Targets wearing the Ultraman helmet take 80 instead of 50; any other shooter
               // deals no extra damage but still spawns the firework.
               if (target.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
                  target.m_6469_(damageSource, 80);
               } else {
                  target.m_6469_(damageSource, 50);
               }
            }
            command = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
         } else if ("UltraSpark".equals(model)) {
            if (target instanceof Bemstar bemstar) {
               // Bemstar is stepped through layers 1, 2 and 3 ten ticks apart, taking 900 and then
               // 90000 damage on the later two steps.
               bemstar.m_20088_().m_135381_(Bemstar.layer, 1);
               THIPMod.queueServerWork(10, () -> {
                  hurtIgnoringInvulnerability(bemstar, damageSource, 900);
                  bemstar.m_20088_().m_135381_(Bemstar.layer, 2);
                  THIPMod.queueServerWork(10, () -> {
                     hurtIgnoringInvulnerability(bemstar, damageSource, 90000);
                     bemstar.m_20088_().m_135381_(Bemstar.layer, 3);
                  });
               });
            }
            if (shooter instanceof Player player) {
               ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
               // Sets the ultra_bracelet flag on the shooter's chest item, as the block hit and
               // the tick expiry also do.
               if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
               // SparkBlitz deals 800 damage and a 200-tick bind; any other layer deals 1000, and
               // both fire 10 ticks after the hit.
               if ("SparkBlitz".equals(layer)) {
                  THIPMod.queueServerWork(10, () -> {
                     hurtIgnoringInvulnerability(target, damageSource, 800);
                  });
                  if (!world.m_5776_()) {
                     target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 200, 0));
                  }
               } else {
                  THIPMod.queueServerWork(10, () -> {
                     hurtIgnoringInvulnerability(target, damageSource, 1000);
                  });
               }
            }
         }
         // Commands only run on a server level, so a client-side hit spawns no fireworks.
         if (command != null && (world instanceof ServerLevel serverLevel)) {
            executeCommand(serverLevel, x, y, z, command);
         }
         // The projectile is removed on the server even when the base hit did not remove it.
         if (!world.m_5776_()) {
            m_146870_();
         }
      } else if (this.m_213877_() && "UltraSpark".equals(model) && shooter instanceof Player player) {
         // The base hit removed it on an entity that is not living: the bracelet comes back as
         // from a living hit.
         ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
         if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
      }
   }

   // Resets the hurt cooldowns so the damage is applied even right after another hit
   private static boolean hurtIgnoringInvulnerability(LivingEntity target, DamageSource damageSource, float damage) {
      // Returns false for a null, removed or dead target, so scheduled damage that fires after
      // death does nothing.
      if (target == null || target.m_213877_() || !target.m_6084_()) {
         return false;
      }
      // Clearing the invulnerability ticks stops the hurt call from ignoring or reducing this hit
      // as a repeat of an earlier one.
      target.f_19802_ = 0;
      target.f_20916_ = 0;
      return target.m_6469_(damageSource, damage);
   }

   @Override
   public void m_8060_(BlockHitResult blockHitResult) {
      // The base block hit runs first; the hit position it returns is not used.
      super.m_8060_(blockHitResult);
      String command;
      Level world = m_9236_();
      double x = m_20185_();
      double y = m_20186_();
      double z = m_20189_();
      Entity shooter = m_19749_();
      blockHitResult.m_82425_();
      String model = this.m_20088_().m_135370_(LargeModelProjectile.MODEL);
      String ability = this.m_20088_().m_135370_(LargeModelProjectile.ABILITY);
      String layer = this.m_20088_().m_135370_(LargeModelProjectile.LAYER);
      double level = (double)this.m_20088_().m_135370_(LargeModelProjectile.LEVEL);
      Level.ExplosionInteraction interaction = net.elrenor.configuration.THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
      command = null;
      // Only these four models react to blocks; any other model is just removed below.
      switch (model) {
         case "ZettonFinalBeam", "UltraSpark", "UltraAttackBeam" -> {
            if ("UltraSpark".equals(model)) {
               if (shooter instanceof Player player) {
                  ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                  if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
               }
            } else if ("UltraAttackBeam".equals(model)) {
               // StopBeam shares the spiral beam's colours on block hits, while on entity hits it
               // binds the target instead.
               if ("UltraSpiralBeam".equals(layer) || "StopBeam".equals(layer)) {
                  command = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
               } else if ("Psychokinesis".equals(layer)) {
                  command = createFireworkCommand(x, y, z, "dcfaff", "effdff", 4);
               } else {
                  command = createFireworkCommand(x, y, z, "dfffd9", "f0ffed", 4);
               }
            } else {
               command = createFireworkCommand(x, y, z, "fff6c5", "ffffff", 4);
            }
         }
         case "OneTrillionDegreesFireball" -> {
            // A single explosion, where an entity hit gives five.
            world.m_254849_(null, x, y, z, 2.0F, interaction);
         }
      }
      if (command != null && (world instanceof ServerLevel serverLevel)) {
         executeCommand(serverLevel, x, y, z, command);
      }
      if (!world.m_5776_()) {
         m_146870_();
      }
   }

   private void executeCommand(ServerLevel world, double x, double y, double z, String command) {
      // Runs as the server at the given position with permission level 4 and suppressed output;
      // the prefixed call accepts the leading slash that createFireworkCommand adds.
      world.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, world, 4, "", Component.m_237113_(""), world.m_7654_(), null).m_81324_(), command);
   }

   private String createFireworkCommand(double x, double y, double z, String color1, String color2, int shape) {
      // Hex colours become the decimal integers the firework tag expects; for example "ffffff"
      // gives 16777215.
      int colorInt1 = Integer.parseInt(color1, 16);
      int colorInt2 = Integer.parseInt(color2, 16);
      // Locale.ROOT keeps a dot as the decimal mark in the %f coordinates, which the command
      // parser needs; both colours are also used as fade colours.
      return String.format(Locale.ROOT, "/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:%d,Colors:[I;%d,%d],FadeColors:[I;%d,%d]}]}}}}", x, y, z, shape, colorInt1, colorInt2, colorInt1, colorInt2);
   }

   @Override
   public void m_8119_() {
      super.m_8119_();
      Entity shooter = m_19749_();
      String model = this.m_20088_().m_135370_(LargeModelProjectile.MODEL);
      // At 20 ticks a second, 200 ticks is ten seconds of flight; a projectile stuck in the ground
      // is removed at once.
      if (f_19797_ >= 200 || f_36703_) {
         // An UltraSpark that expires without hitting anything still sets the bracelet flag on the
         // shooter's chest item.
         if ("UltraSpark".equals(model) && shooter instanceof Player player) {
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
         }
         m_146870_();
      }
      // Recomputes the hitbox each tick so a MODEL set after spawning takes effect.
      m_6210_();
      if (!m_20068_()) {
         // Gravity is forced off every tick so the projectile flies in a straight line.
         m_20242_(true);
      }
      double x = m_20185_();
      double y = m_20186_();
      double z = m_20189_();
   }

   @Override
   public EntityDimensions m_6972_(Pose pose) {
      // Width and height depend on MODEL; any unknown model, including the default, gets a flat
      // 1.25 by 0.125 box.
      String model = this.m_20088_().m_135370_(LargeModelProjectile.MODEL);
      return switch (model) {
         case "OneTrillionDegreesFireball" -> EntityDimensions.m_20395_(0.375F, 0.43F);
         case "UltraSpark" -> EntityDimensions.m_20395_(0.4F, 0.4F);
         case "ZettonFinalBeam" -> EntityDimensions.m_20395_(0.9F, 0.125F);
         case "UltraAttackBeam" -> EntityDimensions.m_20395_(0.32F, 0.5F);
         default -> EntityDimensions.m_20395_(1.25F, 0.125F);
      };
   }

   static {
      // An air stack, so the item getters above return an empty item.
      PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);
   }
}
