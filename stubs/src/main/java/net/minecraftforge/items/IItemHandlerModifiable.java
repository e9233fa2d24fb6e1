// Stand-in for net.minecraftforge.items.IItemHandlerModifiable (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
