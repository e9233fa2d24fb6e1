// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of block entity: how to make one. */
public class BlockEntityType<T extends net.minecraft.world.level.block.entity.BlockEntity> {
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;

        private Builder(BlockEntitySupplier<? extends T> factory) { this.factory = factory; }

        /** A type made by the factory (for the given blocks; which block holds it is the block's business). */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(factory);
        }

        /** Builds the type (the data-fixer argument is not used). */
        public BlockEntityType<T> m_58966_(Object dataType) { return new BlockEntityType<>(factory); }
    }

    private final BlockEntitySupplier<? extends T> factory;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory) { this.factory = factory; }

    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
}
