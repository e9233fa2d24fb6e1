/*
 * Contract for objects that toggle player-arm rendering and decide, from two stacks and a hand,
 * whether hands render.
 */
package net.elrenor.interfaces;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public interface RendersPlayerArms {
    void setRenderArms(boolean rendersPlayer);

    boolean shouldAllowHandRender(ItemStack itemStack, ItemStack itemStack2, InteractionHand interactionHand);
}
