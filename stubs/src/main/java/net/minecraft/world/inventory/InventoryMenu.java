// Stand-in for net.minecraft.world.inventory.InventoryMenu (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The menu a player always has: a 2x2 crafting grid, then the 27 main slots (9-35) and the hotbar (0-8) of the inventory. */
public class InventoryMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    private final SimpleContainer craftSlots = new SimpleContainer(4);

    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        for (int i = 0; i < 4; i++) m_38897_(new Slot(craftSlots, i, 98 + (i % 2) * 18, 18 + (i / 2) * 18));
        for (int i = 9; i < 36; i++) m_38897_(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
    }

    public Container m_39730_() { return craftSlots; }

    @Override public boolean m_6875_(Player player) { return true; }

    /** Crafting grid to the inventory; main inventory to the hotbar and back. */
    @Override public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack before = stack.m_41777_();
        boolean moved = index < 4 ? m_38903_(stack, 4, 40, false)
                : index < 31 ? m_38903_(stack, 31, 40, false) : m_38903_(stack, 4, 31, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return before;
    }
}
