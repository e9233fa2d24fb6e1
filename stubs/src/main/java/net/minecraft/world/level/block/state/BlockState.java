// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block.state;

public class BlockState {
}
