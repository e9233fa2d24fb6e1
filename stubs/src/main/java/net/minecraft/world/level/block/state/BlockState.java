// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with values for its properties. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = Map.copyOf(values); }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return block.hasTag(tag); }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /** Air and fluids can be built into. */
    public boolean m_247087_() { return m_60795_() || block instanceof LiquidBlock; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.getDestroyTime(); }
    /** Air and fluids have no collision; any other block fills its cell. */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_247087_() ? VoxelShape.EMPTY : VoxelShape.BLOCK; }
    public FluidState m_60819_() { return block instanceof LiquidBlock liquid ? liquid.getFluidState() : FluidState.EMPTY; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        return v != null ? (T) v : property.getDefaultValue();
    }

    /** The state with the property set to the value. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
