/*
 * Fuses one red and one blue meteor fragment, held across both hands, into a Bullton meteor placed
 * in the hand that was used, with the other hand emptied.
 */
package net.elrenor.help;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.elrenor.init.THIPModItems;

public class MeteorFusionHelper {

    public static boolean Fusion(Player player, InteractionHand handUsed) {
        ItemStack mainHandStack = player.m_21205_();
        ItemStack offHandStack = player.m_21206_();

        // Either arrangement of the two fragments counts; stack sizes are not checked and both
        // stacks are replaced whole.
        boolean meteorFragmentUsed =
                (mainHandStack.m_41720_() == THIPModItems.RED_METEOR_FRAGMENT.get() &&
                        offHandStack.m_41720_() == THIPModItems.BLUE_METEOR_FRAGMENT.get()) ||
                        (mainHandStack.m_41720_() == THIPModItems.BLUE_METEOR_FRAGMENT.get() &&
                                offHandStack.m_41720_() == THIPModItems.RED_METEOR_FRAGMENT.get());
        if (meteorFragmentUsed) {
            ItemStack newMeteorStack = new ItemStack(THIPModItems.BULLTON_METEOR.get());

            if (handUsed == InteractionHand.MAIN_HAND) {
                player.m_21008_(InteractionHand.MAIN_HAND, newMeteorStack);
                player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            } else {
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                player.m_21008_(InteractionHand.OFF_HAND, newMeteorStack);
            }
            // Marks the inventory changed after setting both hands; when the pair isn't held,
            // false is returned with nothing touched.
            player.m_150109_().m_6596_();
            return true;
        }
        return false;
    }
}
