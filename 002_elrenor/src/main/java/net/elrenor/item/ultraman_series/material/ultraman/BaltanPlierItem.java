/*
 * Defines a material item with level 0 and level 1 variants stored in a "Level" tag. Only the
 * TAB_MATERIAL listing receives the two stacks, and m_41460_ maps the stored level back to a
 * rarity.
 */
package net.elrenor.item.ultraman_series.material.ultraman;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.elrenor.init.THIPModTabs;

public class BaltanPlierItem extends Item {

	public BaltanPlierItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(16));
	}

	@Override
	public void m_6787_(CreativeModeTab pTab, NonNullList<ItemStack> pItems) {
		if (pTab == THIPModTabs.TAB_MATERIAL) {
			for (int i = 0; i <= 1; i++) {
				ItemStack itemStack = new ItemStack(this);
				CompoundTag tag = itemStack.m_41784_();
				tag.m_128405_("Level", i);
				pItems.add(itemStack);
			}
		}
	}

	@Override
	public Rarity m_41460_(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		if (tag != null) {
			int level = tag.m_128451_("Level");
			// Only level 1 is raised to UNCOMMON. Level 0, any other number, and a stack without a
			// tag all give COMMON.
			switch (level) {
			case 0:
				return Rarity.COMMON;
			case 1:
				return Rarity.UNCOMMON;
			default:
				return Rarity.COMMON;
			}
		}
		return Rarity.COMMON;
	}
}
