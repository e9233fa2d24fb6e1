/*
 * Defines a material item with two variants keyed by an integer "Level" tag. The listing method
 * puts a level 0 stack and a level 1 stack in TAB_MATERIAL, and m_41460_ turns the level into a
 * rarity. The tooltip adds one line whose key is built from this item's own m_5524_ value.
 */
package net.elrenor.item.ultraman_series.material.ultraman;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.elrenor.init.THIPModTabs;

public class BlueOrbFragmentsItem extends Item {

	public BlueOrbFragmentsItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(16));
	}
	
	@Override
	public void m_6787_(CreativeModeTab pTab, NonNullList<ItemStack> pItems) {
        if(pTab == THIPModTabs.TAB_MATERIAL) {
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
            // Level 1 gives RARE. Level 0, any other number, and an untagged stack all give
            // UNCOMMON.
            if (level == 0)
            	return Rarity.UNCOMMON;
            else if (level == 1)
            	return Rarity.RARE;
            return Rarity.UNCOMMON;
        }
        return Rarity.UNCOMMON;
    }
	
    @Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		// The key is whatever m_5524_ returns with ".tooltip" appended, so the language file needs
		// an entry under that combined key.
		list.add(Component.m_237115_(this.m_5524_() + ".tooltip"));
	}
}
