// Stand-in for net.minecraft.world.level.block.entity.JukeboxBlockEntity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.JukeboxBlock;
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

    /** Takes the record in: the block shows has_record and the level sends the jukebox's start event (1010, the item's number). */
    public void setFirstItem(ItemStack record) {
        m_6836_(0, record);
        setHasRecord(true);
        getLevel().m_46796_(1010, f_58858_, Item.getId(record.m_41720_()));
    }

    /** Drops the record just above the block, empties the slot, clears has_record and sends the stop event (1011). */
    public void popOutRecord() {
        Level level = getLevel();
        ItemEntity drop = new ItemEntity(level, f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1.01, f_58858_.m_123343_() + 0.5, record);
        drop.m_32010_(10);
        level.m_7967_(drop);
        m_6836_(0, ItemStack.f_41583_);
        setHasRecord(false);
        level.m_46796_(1011, f_58858_, 0);
    }

    /** Sets has_record on the level's current state here; flag 2 sends the block update to clients. */
    private void setHasRecord(boolean hasRecord) {
        Level level = getLevel();
        level.m_7731_(f_58858_, level.m_8055_(f_58858_).m_61124_(JukeboxBlock.f_54254_, hasRecord), 2);
    }
}
