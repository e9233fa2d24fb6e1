/*
 * Throwable axe-type weapon that is removed unless the head slot holds ULTRAMAN_JACK_HELMET.
 * Sneak-use sets ultra_bracelet on the chest and consumes the held stack; a normal use takes one
 * matching item from the inventory, launches a SMALL_MODEL projectile drawn as BraceletBoomerang
 * and sets the boots' bracelet_cd8 to 800. Dropping is decided by
 * UltraSparkItem.canDropWhileNotCooling.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class BraceletBoomerangItem extends AxeItem {

	public BraceletBoomerangItem() {
		// Fixed tier with no repair ingredient; the 1f and -2f after it are the axe's damage and
		// speed adjustments.
		super(new Tier() {
			public int m_6609_() {
				return 0;
			}

			public float m_6624_() {
				return 8;
			}

			public float m_6631_() {
				return 26;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 0;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 1f, -2f, new Item.Properties());
	}

	@Override 
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237115_("item.thip.ultra_lance.tooltip"));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		if (!(entity instanceof Player player)) return;
		ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
			// Compared by item, so any stack of that helmet keeps the weapon, and any other helmet
			// or none removes it.
			if (helmet.m_41720_() != THIPModItems.ULTRAMAN_JACK_HELMET.get())
				itemstack.m_41774_(1);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		// The superclass result is taken first and returned unchanged whichever branch runs.
		InteractionResultHolder<ItemStack> retval = super.m_7203_(world, player, hand);
		ItemStack itemstack = player.m_21120_(hand);
			ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
			ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
			ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
      if (player.m_6144_()) {
        // With no chest piece the flag is skipped, but the held stack is still consumed.
        if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
        itemstack.m_41774_(1);
      } else {
				helmet.m_41784_().m_128459_("level");
        // Inventory removal and the projectile spawn happen only when world.f_46443_ is false; the
        // cooldown below is written either way.
        if(!world.f_46443_){
          player.m_150109_().m_36022_(p -> p.m_150930_(itemstack.m_41720_()), 1, player.f_36095_.m_39730_());
          var projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, player, 1000, 1, (byte) 1,
			  		p -> p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "BraceletBoomerang"));
          Vec3 lookVec = player.m_20154_();
          // Starts 0.2 below eye height and is sent along the look vector with 1.5 and 1 as the
          // last two arguments.
          projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
          projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1);
          world.m_7967_(projectile);
        }
        feet.m_41784_().m_128347_("bracelet_cd8", 800);
      }
		return retval;
	}

	@Override
	public boolean onDroppedByPlayer(ItemStack item, Player player) {
		return UltraSparkItem.canDropWhileNotCooling(item, player);
	}
}
