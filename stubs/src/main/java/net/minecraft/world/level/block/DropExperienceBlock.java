// Stand-in for net.minecraft.world.level.block.DropExperienceBlock (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

/** A block (an ore) that gives experience when mined. */
public class DropExperienceBlock extends net.minecraft.world.level.block.Block {
    public DropExperienceBlock(Properties properties) { super(properties); }
}
