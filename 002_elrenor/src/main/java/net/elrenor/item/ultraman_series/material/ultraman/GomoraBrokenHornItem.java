/*
 * Declares a plain material item in THIPModTabs.TAB_MATERIAL with 1 passed to m_41487_ and no
 * rarity setting.
 */
package net.elrenor.item.ultraman_series.material.ultraman;

import net.minecraft.world.item.Item;
import net.elrenor.init.THIPModTabs;

public class GomoraBrokenHornItem extends Item {

	public GomoraBrokenHornItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(1));
	}
}
