// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

/** A block entity holding a list of stacks that opens a menu; it may name a loot table to fill it from. */
public abstract class RandomizableContainerBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity implements net.minecraft.world.Container, net.minecraft.world.MenuProvider {
    @Nullable private String lootTable;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract NonNullList<ItemStack> m_7086_();
    protected abstract void m_6520_(NonNullList<ItemStack> items);
    protected abstract Component m_6820_();
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    /** Reads the loot table name; true when the tag named one (then the items are not read). */
    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128441_("LootTable")) return false;
        lootTable = tag.m_128461_("LootTable");
        return true;
    }

    /** Writes the loot table name; true when there was one (then the items are not written). */
    protected boolean m_59634_(CompoundTag tag) {
        if (lootTable == null) return false;
        tag.m_128359_("LootTable", lootTable);
        return true;
    }

    @Override public ItemStack m_8020_(int slot) { return m_7086_().get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { m_7086_().set(slot, stack); m_6596_(); }
    @Override public boolean m_7983_() { return m_7086_().stream().allMatch(ItemStack::m_41619_); }

    /** Forge's part: all the slots as one item handler, from any side, while the block entity stands. */
    private final LazyOptional<IItemHandlerModifiable> itemHandler = LazyOptional.of(() -> new IItemHandlerModifiable() {
        @Override public int getSlots() { return m_6643_(); }
        @Override public ItemStack getStackInSlot(int slot) { return m_8020_(slot); }
        @Override public void setStackInSlot(int slot, ItemStack stack) { m_6836_(slot, stack); }
        @Override public boolean isItemValid(int slot, ItemStack stack) { return m_7013_(slot, stack); }
        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
            ItemStack stack = m_8020_(slot), taken = stack.m_41777_();
            if (amount <= 0 || stack.m_41619_()) return ItemStack.f_41583_;
            taken.m_41764_(Math.min(amount, stack.m_41613_()));
            if (!simulate) { stack = stack.m_41777_(); stack.m_41774_(taken.m_41613_()); m_6836_(slot, stack.m_41619_() ? ItemStack.f_41583_ : stack); }
            return taken;
        }
    });

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return !f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER ? itemHandler.cast() : super.getCapability(cap, side);
    }

    @Override public Component m_5446_() { return m_6820_(); }
    @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }
}
