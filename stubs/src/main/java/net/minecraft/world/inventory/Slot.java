// Stand-in for net.minecraft.world.inventory.Slot (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One slot of a menu: a slot of a container, drawn at (x, y). */
public class Slot {
    public final Container container;
    protected final int slot;
    public final int x, y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container; this.slot = slot; this.x = x; this.y = y;
    }

    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); m_6654_(); }
    public void m_6654_() { container.m_6596_(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    /** The most this slot holds of a stack. */
    public int getMaxStackSize(ItemStack stack) { return Math.min(container.m_6893_(), stack.m_41720_().getMaxStackSize()); }
    /** Called when a player takes the stack out. */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    /** Called after a shift-click moved part of a crafted stack (no crafting output to count here). */
    public void m_40234_(ItemStack now, ItemStack before) { }
}
