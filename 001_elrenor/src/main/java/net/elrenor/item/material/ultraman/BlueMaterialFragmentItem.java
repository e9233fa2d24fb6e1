/*
 * An unstackable material item that adds one translated tooltip line and, when used, hands the
 * attempt to MeteorFusionHelper.Fusion, reporting success or failure from its boolean result.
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

public class BlueMaterialFragmentItem extends Item {
    public BlueMaterialFragmentItem() {
        super(new Item.Properties()
                .m_41487_(1)
        );
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        // The vanilla lines are added first, so the fragment line comes after them;
        // RedMaterialFragmentItem uses the same translation key.
        super.m_7373_(itemstack, level, list, flag);
        list.add(Component.m_237115_("item.thip.bullton_meteor_fragment.tooltip"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // This method never shrinks the stack itself: a true result reports success with the held
        // stack, and a false result reports failure.
        if (MeteorFusionHelper.Fusion(player, hand)) {
            return InteractionResultHolder.m_19090_(player.m_21120_(hand));
        }
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }
}
