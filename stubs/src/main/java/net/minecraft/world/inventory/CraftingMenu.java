// Stand-in for net.minecraft.world.inventory.CraftingMenu (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.inventory;

/** A crafting table's menu (only told apart by its class here). */
public abstract class CraftingMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    protected CraftingMenu(MenuType<?> type, int containerId) { super(type, containerId); }
}
