/*
 * Defines a material item that adds one fixed tooltip line and, when used, hands the work to
 * MeteorFusionHelper.tryFuse with the player and hand. That call's boolean result alone decides
 * which InteractionResultHolder factory wraps the held stack. This class does not modify any stack
 * itself.
 */
package net.elrenor.item.ultraman_series.material.ultraman;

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
import net.elrenor.init.THIPModTabs;

public class BlueMaterialFragmentItem extends Item {

    public BlueMaterialFragmentItem() {
        super(new Item.Properties()
            .m_41491_(THIPModTabs.TAB_MATERIAL)
            .m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        // RedMaterialFragmentItem uses the same translation key, so both fragments show identical
        // text.
        list.add(Component.m_237115_("item.thip.bullton_meteor_fragment.tooltip"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // The stack is read from the hand after tryFuse runs, so any change the helper makes to it
        // is what gets returned.
        if (MeteorFusionHelper.tryFuse(player, hand)) {
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }
}
