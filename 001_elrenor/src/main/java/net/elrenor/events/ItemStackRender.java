/*
 * Reads values for rendering from an item stack's tag: the double stored under "Level", and 1 or 0
 * taken from the "open" flag.
 */
package net.elrenor.events;

import net.minecraft.world.item.ItemStack;

public class ItemStackRender {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("Level");
	}

	public static double transformation(ItemStack itemstack){
		if (itemstack.m_41784_().m_128471_("open")) {
			return 1;
		} else {
			return 0;
	    }
	}
}
