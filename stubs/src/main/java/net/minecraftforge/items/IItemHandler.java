// Stand-in for net.minecraftforge.items.IItemHandler (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** Numbered item slots reached from outside their owner. */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Takes up to amount from the slot and returns what was taken; simulate leaves the slot as it is. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    default boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }
}
