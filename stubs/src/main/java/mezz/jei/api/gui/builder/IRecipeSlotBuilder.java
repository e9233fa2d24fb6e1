// Stand-in for mezz.jei.api.gui.builder.IRecipeSlotBuilder (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.gui.builder;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack stack);

    IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks);
}
