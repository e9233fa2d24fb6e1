// Stand-in for net.minecraftforge.items.wrapper.SidedInvWrapper (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

/** The slots of a container seen from one side (null: every slot). */
public class SidedInvWrapper implements IItemHandlerModifiable {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
    }

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            Direction side = sides[i];
            ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return ret;
    }

    private int slot(int i) {
        // An index beyond the side's slots throws here; Forge maps it to -1 and returns empty or
        // does nothing.
        return side == null ? i : inv.m_7071_(side)[i];
    }

    @Override
    public int getSlots() {
        return side == null ? inv.m_6643_() : inv.m_7071_(side).length;
    }

    @Override
    public ItemStack getStackInSlot(int i) {
        return inv.m_8020_(slot(i));
    }

    @Override
    public void setStackInSlot(int i, ItemStack stack) {
        inv.m_6836_(slot(i), stack);
        inv.m_6596_();
    }

    @Override
    public boolean isItemValid(int i, ItemStack stack) {
        return inv.m_7013_(slot(i), stack) && inv.m_7155_(slot(i), stack, side);
    }

    @Override
    public ItemStack extractItem(int i, int amount, boolean simulate) {
        ItemStack stack = getStackInSlot(i);
        if (amount <= 0 || stack.m_41619_() || !inv.m_7157_(slot(i), stack, side)) return ItemStack.f_41583_;
        int taken = Math.min(amount, stack.m_41613_());
        ItemStack result = stack.m_41777_();
        result.m_41764_(taken);
        // Forge takes the items through the container's removeItem; this stub writes back a
        // reduced copy instead.
        if (!simulate) {
            ItemStack left = stack.m_41777_();
            left.m_41774_(taken);
            setStackInSlot(i, left.m_41619_() ? ItemStack.f_41583_ : left);
        }
        return result;
    }
}
