// Stand-in for net.minecraft.world.MenuProvider (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Something that opens a menu for a player. */
public interface MenuProvider {
    Component m_5446_();
    AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player);
}
