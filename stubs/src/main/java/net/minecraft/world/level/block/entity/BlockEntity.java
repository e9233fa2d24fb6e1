// Stand-in for net.minecraft.world.level.block.entity.BlockEntity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/** The extra state kept at one block position; it gathers its capabilities when made. */
public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;
    @Nullable private Level level;
    private boolean changed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
        gatherCapabilities();
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos getBlockPos() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    @Nullable public Level getLevel() { return level; }
    /** Set by the level that keeps this block entity. */
    public void setLevel(Level level, BlockState state) { this.level = level; this.blockState = state; }

    public void m_142466_(CompoundTag tag) { }
    protected void m_183515_(CompoundTag tag) { }
    public CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
    public CompoundTag m_5995_() { return new CompoundTag(); }
    @Nullable public Packet<?> m_58483_() { return null; }

    /** Marks the block entity as changed (to be saved). */
    public void m_6596_() { changed = true; }
    public boolean isChanged() { return changed; }
    public void m_7651_() { f_58859_ = true; invalidateCaps(); }
}
