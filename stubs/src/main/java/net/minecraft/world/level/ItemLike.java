// Stand-in for net.minecraft.world.level.ItemLike (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

/** Something that stands for an item (an item or a block). */
public interface ItemLike {
    net.minecraft.world.item.Item m_5456_();
}
