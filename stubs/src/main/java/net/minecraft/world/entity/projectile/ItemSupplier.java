// Stand-in for net.minecraft.world.entity.projectile.ItemSupplier (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** A projectile that shows as an item. */
public interface ItemSupplier {
    ItemStack m_7846_();
}
