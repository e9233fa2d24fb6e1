// Stand-in for net.minecraftforge.common.extensions.IForgeMenuType (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.extensions;

public interface IForgeMenuType<T extends net.minecraft.world.inventory.AbstractContainerMenu> {
}
