// Stand-in for net.minecraft.world.level.block.entity.JukeboxBlockEntity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A jukebox's single slot, holding its record. */
public class JukeboxBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity implements net.minecraft.world.Container {
    private ItemStack record = ItemStack.f_41583_;

    public JukeboxBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }

    @Override public int m_6643_() { return 1; }
    @Override public boolean m_7983_() { return record.m_41619_(); }
    @Override public ItemStack m_8020_(int slot) { return slot == 0 ? record : ItemStack.f_41583_; }
    @Override public void m_6836_(int slot, ItemStack stack) { if (slot == 0) { record = stack; m_6596_(); } }
    @Override public int m_6893_() { return 1; }
}
