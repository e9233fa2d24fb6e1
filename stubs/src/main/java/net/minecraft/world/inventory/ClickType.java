// Stand-in for net.minecraft.world.inventory.ClickType (Minecraft 1.20.1): a plain replacement of the host API, for the clicks the console host makes.
package net.minecraft.world.inventory;

/** How a slot is clicked: a plain click (pick up or put down) or a shift-click (quick move). */
public enum ClickType {
    PICKUP, QUICK_MOVE
}
