// Stand-in for mezz.jei.api.recipe.transfer.IRecipeTransferInfo (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferInfo<C extends net.minecraft.world.inventory.AbstractContainerMenu, R> {
}
