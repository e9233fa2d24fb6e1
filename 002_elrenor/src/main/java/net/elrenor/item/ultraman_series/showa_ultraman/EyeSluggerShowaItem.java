/*
 * Implements a throwable axe whose behaviour is driven by NBT on the player's head and feet armor.
 * Using it removes one matching item from the inventory, launches a projectile styled by the
 * helmet's "level", and writes a cooldown of 600 into the boots' "enh_cd1" tag, which gates the
 * next throw. Each inventory tick mirrors whether the item is held into the helmet's "eyeSlugger"
 * flag, and removes an EYE_SLUGGER item unless the Ultra Seven helmet is worn. Melee hits add
 * damage chosen from the helmet level and the target type.
 */
package net.elrenor.item.ultraman_series.showa_ultraman;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.ultra_seven.Pandon;
import net.elrenor.entity.ultra_seven.StarBemGyeron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class EyeSluggerShowaItem extends AxeItem {
   public EyeSluggerShowaItem() {
      // Tier with fixed values; the AxeItem arguments after it are the attack damage 1.0 and the
      // attack speed modifier -2.0.
      super(new Tier() {
         public int m_6609_() {
            return 0;
         }

         public float m_6624_() {
            return 4.0F;
         }

         public float m_6631_() {
            return 28.0F;
         }

         public int m_6604_() {
            return 4;
         }

         public int m_6601_() {
            return 0;
         }

         public Ingredient m_6282_() {
            return Ingredient.m_151265_();
         }
      }, 1.0F, -2.0F, new Properties());
   }

   public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
      ItemStack itemstack = player.m_21120_(hand);
      ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);
      ItemStack feetItem = player.m_6844_(EquipmentSlot.FEET);
      double level = headItem.m_41784_().m_128459_("level");
      // The throw is gated on the boots' tag, not only on the item cooldown: it proceeds only
      // while that value is 0 or below.
      if (feetItem.m_41784_().m_128459_("enh_cd1") <= 0.0) {
         player.m_36335_().m_41524_(itemstack.m_41720_(), 600);
         // Spawning and inventory changes run on the server side only, while the boots' cooldown
         // below is written on both sides.
         if (!world.f_46443_) {
            player.m_150109_().m_36022_((stack) -> {
               return stack.m_150930_(itemstack.m_41720_());
            }, 1, player.f_36095_.m_39730_());
            headItem.m_41784_().m_128379_("eyeSlugger", false);
            // Appearance follows the helmet level: 1 gives the Blue layer, 2 gives Blue plus LEVEL
            // 2, and any other value keeps only the EyeSlugger model.
            SmallModelProjectile projectile = Skill.spawnCustomProjectile((EntityType)THIPModEntities.SMALL_MODEL.get(), world, player, 2000.0F, 1, (byte)0, (p) -> {
               p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
               if (level == 1.0 || level == 2.0) {
                  p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                  if (level == 2.0) {
                     p.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 2);
                  }
               }

            });
            Vec3 look = player.m_20154_();
            // The projectile starts 0.2 below eye height at the player's x and z, then is shot
            // along the look vector.
            projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.0F, 1.0F);
            world.m_7967_(projectile);
         }

         feetItem.m_41784_().m_128347_("enh_cd1", 600.0);
      }

      return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
   }

   public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
      boolean retval = super.m_7579_(itemstack, entity, sourceentity);
      // A helmet level of exactly -1 adds 5000 damage to any target except a Pandon whose
      // special_individual is 1; at any other level only StarBemGyeron takes an extra 150.
      if (sourceentity.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128459_("level") == -1.0) {
         if (entity instanceof Pandon) {
            Pandon pandon = (Pandon)entity;
            if ((Integer)pandon.m_20088_().m_135370_(Pandon.special_individual) != 1) {
               entity.m_6469_(DamageSource.f_19317_, 5000.0F);
            }
         } else {
            entity.m_6469_(DamageSource.f_19317_, 5000.0F);
         }
      } else if (entity instanceof StarBemGyeron) {
         entity.m_6469_(DamageSource.f_19317_, 150.0F);
      }

      return retval;
   }

   public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
      super.m_6883_(itemstack, world, entity, slot, selected);
      if (entity instanceof Player player) {
         if (world.f_46443_) {
            return;
         }

         ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);
         boolean isHoldingTriggerItem = player.m_21205_().m_150930_(itemstack.m_41720_()) || player.m_21206_().m_150930_(itemstack.m_41720_());
         // The flag is true while this item is in neither hand and false while it is held in
         // either; an empty head slot is left untouched.
         if (!headItem.m_41619_()) headItem.m_41784_().m_128379_("eyeSlugger", !isHoldingTriggerItem);
         // Wearing the Ultra Seven helmet keeps the EYE_SLUGGER item; otherwise one is removed on
         // each tick while the inventory contains one.
         if (headItem.m_150930_(THIPModItems.ULTRA_SEVEN_HELMET.get())) {
            return;
         }

         if (player.m_150109_().m_36063_(new ItemStack(THIPModItems.EYE_SLUGGER.get()))) {
            player.m_150109_().m_36022_((stack) -> {
               return stack.m_150930_(THIPModItems.EYE_SLUGGER.get());
            }, 1, player.f_36095_.m_39730_());
         }
      }

   }
}
