// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's own blocks that the mod names: f_50016_ is air, f_50085_ a spawner, f_50131_ a jukebox (registered as minecraft:jukebox); the rest are plain blocks. */
public class Blocks {
    /**
     * Builds each named block once, when the class loads, from the same default properties; only
     * the nested SpawnerBlock makes a block entity.
     */
    public static final Block f_152467_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_152600_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_220864_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_49991_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_49995_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_49998_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50056_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50057_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50060_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50074_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50075_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50080_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50083_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50085_ = new SpawnerBlock();
    public static final Block f_50091_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50122_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50131_ = new JukeboxBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50330_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50493_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50575_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50652_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50723_ = new Block(BlockBehaviour.Properties.m_284310_());

    static {
        // Only the jukebox gets a registry id in this stub, unlike Minecraft, which registers
        // every block of this class under its own id.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "jukebox"), f_50131_);
    }

    private static class SpawnerBlock extends Block implements EntityBlock {
        SpawnerBlock() { super(BlockBehaviour.Properties.m_284310_()); }

        @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SpawnerBlockEntity(pos, state); }
    }
}
