// Stand-in for net.minecraft.client.gui.screens.inventory.InventoryScreen (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen extends net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<net.minecraft.world.inventory.AbstractContainerMenu> {
}
