/*
 * Caps the damage of a hurt event by the helmet item returned for EquipmentSlot.HEAD. Each listed
 * helmet has its own ceiling, some only at one 'level' value stored on that stack, and any larger
 * amount is lowered to the ceiling.
 */
package net.elrenor.events;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.elrenor.init.THIPModItems;

public class Damagelimit {
	public static void onLivingHurtEvent(LivingHurtEvent event) {
		LivingEntity livingEntity = event.getEntity();
		ItemStack headItem = livingEntity.m_6844_(EquipmentSlot.HEAD);
		float originalDamage = event.getAmount();
		double level = headItem.m_41784_().m_128459_("level");
		if (headItem.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
			// Example: an Ultraman helmet at level 2 turns 250 damage into 180, while 150 passes
			// unchanged. At level 1 nothing is capped. The Kiyota helmet below caps at 170
			// whatever its level.
			if (level == 2 && originalDamage > 180) {
				event.setAmount(180);
			}
		}
		if (headItem.m_41720_() == THIPModItems.ULTRA_SEVEN_HELMET.get()) {
			if (level == 2 && originalDamage > 180) {
				event.setAmount(180);
			}
		}
		if (headItem.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_HELMET.get()) {
			if (originalDamage > 170) {
				event.setAmount(170);
			}
		}
		if (headItem.m_41720_() == THIPModItems.ZOFFY_HELMET.get()) {
			if (level == 1 && originalDamage > 160) {
				event.setAmount(160);
			}
		}
	}
}
