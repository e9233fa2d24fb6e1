// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A player's slots: 36 item slots (0-8 the hotbar), 4 armour slots (feet to head) and the offhand, numbered in that order. */
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;
    /** The selected hotbar slot, 0-8. */
    public int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private List<NonNullList<ItemStack>> compartments() {
        return List.of(f_35974_, f_35975_, offhand);
    }

    public ItemStack getSelected() {
        return f_35974_.get(selected);
    }

    public ItemStack m_36052_(int slot) {
        return f_35975_.get(slot);
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + offhand.size();
    }

    @Override
    public boolean m_7983_() {
        return compartments().stream().allMatch(list -> list.stream().allMatch(ItemStack::m_41619_));
    }

    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments()) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments()) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    @Override
    public void m_6596_() {
    }

    private static boolean sameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
    }

    /** Puts the stack into matching stacks, then into empty item slots; the stack keeps what did not fit. True when all of it went in. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (ItemStack slot : f_35974_) {
            if (stack.m_41619_()) break;
            if (slot.m_41619_() || !sameItemSameTags(slot, stack)) continue;
            int moved = Math.min(stack.m_41613_(), m_6893_() - slot.m_41613_());
            if (moved <= 0) continue;
            slot.m_41764_(slot.m_41613_() + moved);
            stack.m_41774_(moved);
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (!f_35974_.get(i).m_41619_()) continue;
            f_35974_.set(i, stack.m_41777_());
            stack.m_41764_(0);
        }
        m_6596_();
        return stack.m_41619_();
    }

    /** Adds the stack; what does not fit is dropped at the player. */
    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack) && !stack.m_41619_()) f_35978_.m_36176_(stack.m_41777_(), false);
    }

    public int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.m_41720_() == item) count += s.m_41613_();
        }
        return count;
    }

    /**
     * Removes up to max items that match (all of them when max is negative, none when it is 0) from these slots and the
     * other container; returns how many matched.
     */
    public int m_36022_(Predicate<ItemStack> predicate, int max, Container other) {
        int count = removeMatching(this, predicate, max);
        if (other != null) count += removeMatching(other, predicate, max < 0 ? max : Math.max(0, max - count));
        if (count > 0) m_6596_();
        return count;
    }

    private static int removeMatching(Container container, Predicate<ItemStack> predicate, int max) {
        int count = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack s = container.m_8020_(i);
            if (s.m_41619_() || !predicate.test(s)) continue;
            int n = max < 0 ? s.m_41613_() : Math.min(max - count, s.m_41613_());
            count += max == 0 ? s.m_41613_() : n;
            if (max != 0) s.m_41774_(n);
            if (max > 0 && count >= max) break;
        }
        return count;
    }
}
