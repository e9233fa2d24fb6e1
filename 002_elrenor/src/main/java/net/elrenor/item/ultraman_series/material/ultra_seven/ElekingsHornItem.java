/*
 * Declares a plain material item in THIPModTabs.TAB_MATERIAL, with 32 passed to m_41487_ rather
 * than 1.
 */
package net.elrenor.item.ultraman_series.material.ultra_seven;

import net.minecraft.world.item.Item;
import net.elrenor.init.THIPModTabs;

public class ElekingsHornItem extends Item {

	public ElekingsHornItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(32));
	}
}
