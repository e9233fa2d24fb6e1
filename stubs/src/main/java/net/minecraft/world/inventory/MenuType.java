// Stand-in for net.minecraft.world.inventory.MenuType (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/** A kind of menu: how to make one for a player's inventory (with the extra data the opener sent, if any). */
public class MenuType<T extends net.minecraft.world.inventory.AbstractContainerMenu> {
    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int id, Inventory inventory, @Nullable FriendlyByteBuf extraData);
    }

    private final MenuSupplier<T> supplier;

    public MenuType(MenuSupplier<T> supplier) { this.supplier = supplier; }

    public T create(int id, Inventory inventory, @Nullable FriendlyByteBuf extraData) { return supplier.create(id, inventory, extraData); }
}
