/*
 * Defines an EPIC material item whose tooltip has three variants, selected by an integer "Level"
 * tag. The listing method adds stacks for levels 0, 1 and 2 when m_220152_ accepts the given tab.
 * The tooltip method then reads the level back to decide which translation keys to append after
 * the base lines.
 */
package net.elrenor.item.ultraman_series.material.ultra_seven;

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

public class StillTheBiggestInvasionInHistoryItem extends Item {

	public StillTheBiggestInvasionInHistoryItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(1).m_41497_(Rarity.EPIC));
	}

	@Override
	public void m_6787_(CreativeModeTab pTab, NonNullList<ItemStack> pItems) {
		if(this.m_220152_(pTab)) {
			// Three passes, for i = 0 to 2, give one stack for each tooltip branch below.
			for(int i = 0; i <= 2; i++) {
				ItemStack itemStack = new ItemStack(this);
				itemStack.m_41784_().m_128405_("Level", i);
				pItems.add(itemStack);
			}
		}
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		CompoundTag tag = itemstack.m_41783_();
		// A stack without a tag is treated as level 0
		int level = tag != null ? tag.m_128451_("Level") : 0;
		if (level == 0) {
			list.add(Component.m_237115_("message.pandon_die_33"));
			list.add(Component.m_237115_("message.pandon_die_34"));
			list.add(Component.m_237115_("message.pandon_die_35"));
		} else if (level == 1) {
			list.add(Component.m_237115_("message.pandon_die_36"));
		} else {
			list.add(Component.m_237115_("message.pandon_die_38"));
			list.add(Component.m_237115_("message.pandon_die_39"));
		}
	}
}
