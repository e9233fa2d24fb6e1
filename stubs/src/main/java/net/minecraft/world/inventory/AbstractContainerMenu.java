// Stand-in for net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** An open menu: its slots, and moving stacks between them. */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    @Nullable private final MenuType<?> type;
    public final int containerId;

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

    /** The menu is closed. */
    public void m_6877_(Player player) { }
    /** Sends changed slots to the client (nothing to send here). */
    public void m_38946_() { }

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
