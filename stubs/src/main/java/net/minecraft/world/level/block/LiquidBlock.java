// Stand-in for net.minecraft.world.level.block.LiquidBlock (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.FluidState;

/** A block that is a fluid's source. */
public class LiquidBlock extends net.minecraft.world.level.block.Block {
    private final FluidState fluidState;

    public LiquidBlock(FluidState fluidState, Properties properties) {
        super(properties);
        this.fluidState = fluidState;
    }

    public FluidState getFluidState() { return fluidState; }
}
