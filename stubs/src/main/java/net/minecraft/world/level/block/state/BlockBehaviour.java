// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

/** What a block does: its properties and the right-click behaviour its subclasses override. */
public abstract class BlockBehaviour {
    public static class Properties {
        SoundType soundType;
        float destroyTime;
        float explosionResistance;
        boolean requiresCorrectToolForDrops;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; return this;
        }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
    }

    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /** A player right-clicks the block: nothing happens by default. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public float getDestroyTime() { return properties.destroyTime; }
}
