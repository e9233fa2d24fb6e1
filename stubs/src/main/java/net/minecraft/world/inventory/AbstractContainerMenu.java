// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** An open menu: its slots, the stack on the cursor, and moving stacks between them. */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    @Nullable private final MenuType<?> type;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;
    /** On the server: the client's copy of this menu, which m_38946_ keeps in step. */
    @Nullable private AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    @Nullable public MenuType<?> getType() { return type; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public abstract boolean m_6875_(Player player);
    /** Shift-click on a slot: moves its stack elsewhere; returns what moved (empty when nothing did). */
    public abstract ItemStack m_7648_(Player player, int index);

    /** The menu is closed: a stack still on the cursor goes back into the player's inventory. */
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) player.m_150109_().m_150079_(carried);
        carried = ItemStack.f_41583_;
    }

    /** Host side: the client's copy of this menu, as the game's connection links them. */
    public void setRemote(@Nullable AbstractContainerMenu remote) { this.remote = remote; }

    /** Host side: the stack on the cursor. */
    public ItemStack getCarried() { return carried; }

    /** Sends the slots and the cursor stack that differ to the client's copy of the menu, if it has one. */
    public void m_38946_() {
        if (remote == null || remote.containerId != containerId) return;
        for (int i = 0; i < Math.min(f_38839_.size(), remote.f_38839_.size()); i++) {
            ItemStack here = f_38839_.get(i).m_7993_();
            Slot there = remote.f_38839_.get(i);
            if (!ItemStack.m_41728_(here, there.m_7993_())) there.m_5852_(here.m_41777_());
        }
        if (!ItemStack.m_41728_(carried, remote.carried)) remote.carried = carried.m_41777_();
    }

    /**
     * A click on a slot, as the game's click packet runs it. QUICK_MOVE is the shift-click (m_7648_). PICKUP with an empty
     * cursor takes the stack (button 1: half of it); with a stack on the cursor it puts it down (button 1: one), onto an equal
     * stack as far as there is room, or swaps it with a different one. A slot that refuses the stack takes nothing.
     */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
            return;
        }
        ItemStack there = slot.m_7993_();
        if (carried.m_41619_()) {
            if (there.m_41619_()) return;
            int n = button == 0 ? there.m_41613_() : (there.m_41613_() + 1) / 2;
            ItemStack taken = there.m_41777_();
            taken.m_41764_(n);
            ItemStack left = there.m_41777_();
            left.m_41764_(there.m_41613_() - n);
            slot.m_5852_(left.m_41619_() ? ItemStack.f_41583_ : left);
            slot.m_142406_(player, taken);
            carried = taken;
        } else if (!slot.m_5857_(carried)) {
            return;
        } else if (there.m_41619_() || sameItemAndTag(there, carried)) {
            int n = Math.min(button == 0 ? carried.m_41613_() : 1, slot.getMaxStackSize(carried) - there.m_41613_());
            if (n <= 0) return;
            ItemStack put = carried.m_41777_();
            put.m_41764_(there.m_41613_() + n);
            carried.m_41774_(n);
            slot.m_5852_(put);
        } else if (carried.m_41613_() <= slot.getMaxStackSize(carried)) {
            ItemStack taken = there.m_41777_();
            slot.m_5852_(carried);
            slot.m_142406_(player, taken);
            carried = taken;
        }
    }

    /** The menu's block is still the given block and the player stands within 8 blocks of it. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0).orElse(true);
    }

    /**
     * Moves the stack into slots [start, end) (backwards when reverse): first onto equal stacks with room,
     * then into empty slots that accept it. The stack shrinks by what moved; true when anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.m_7993_();
                int max = slot.getMaxStackSize(stack);
                if (pass == 0 && !there.m_41619_() && sameItemAndTag(there, stack) && there.m_41613_() < max) {
                    int n = Math.min(stack.m_41613_(), max - there.m_41613_());
                    there.m_41764_(there.m_41613_() + n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    int n = Math.min(stack.m_41613_(), max);
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(n);
                    stack.m_41774_(n);
                    slot.m_5852_(put);
                    moved = true;
                }
            }
        }
        return moved;
    }

    private static boolean sameItemAndTag(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.m_41783_(), b.m_41783_());
    }
}
