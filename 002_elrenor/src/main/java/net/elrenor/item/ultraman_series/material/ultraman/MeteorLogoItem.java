/*
 * Declares a plain item in THIPModTabs.TAB_DEFENSE_TEAMS with 64 passed to m_41487_.
 */
package net.elrenor.item.ultraman_series.material.ultraman;

import net.minecraft.world.item.Item;
import net.elrenor.init.THIPModTabs;

public class MeteorLogoItem extends Item {

	public MeteorLogoItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_DEFENSE_TEAMS).m_41487_(64));
	}
}
