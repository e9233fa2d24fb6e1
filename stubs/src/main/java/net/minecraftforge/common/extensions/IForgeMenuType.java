// Stand-in for net.minecraftforge.common.extensions.IForgeMenuType (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IForgeMenuType<T extends AbstractContainerMenu> {
    /** A menu type whose client-side menus are made with the extra data the server sent when opening it. */
    static <T extends AbstractContainerMenu> MenuType<T> create(MenuType.MenuSupplier<T> factory) {
        return new MenuType<>(factory);
    }
}
