// Stand-in for net.minecraft.world.WorldlyContainer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

/** A container whose slots are reached per side. */
public interface WorldlyContainer extends net.minecraft.world.Container {
    int[] m_7071_(Direction side);
    boolean m_7155_(int slot, ItemStack stack, Direction side);
    boolean m_7157_(int slot, ItemStack stack, Direction side);
}
