/*
 * Declares a material item with no behaviour of its own, set up with THIPModTabs.TAB_MATERIAL, 1
 * for m_41487_ and Rarity.UNCOMMON.
 */
package net.elrenor.item.ultraman_series.material.ultra_seven;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.elrenor.init.THIPModTabs;

public class RemainsofImitUltrasevenItem extends Item {

	public RemainsofImitUltrasevenItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}
}
