/*
 * Counterpart of BlueMaterialFragmentItem, with the same single-stack property, tooltip key and
 * fusion call.
 */
package net.elrenor.item.material.ultraman;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.elrenor.help.MeteorFusionHelper;

public class RedMaterialFragmentItem extends Item {
	public RedMaterialFragmentItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// The blue fragment uses this same key, so the two tooltips match.
		list.add(Component.m_237115_("item.thip.bullton_meteor_fragment.tooltip"));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// When Fusion returns true, m_19090_ wraps the used hand's stack; otherwise m_19100_ does.
		// The outcome is decided by the helper alone.
		if (MeteorFusionHelper.Fusion(entity, hand)) {
			return InteractionResultHolder.m_19090_(entity.m_21120_(hand));
		}
		return InteractionResultHolder.m_19100_(entity.m_21120_(hand));
	}
}
