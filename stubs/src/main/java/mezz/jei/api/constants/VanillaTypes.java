// Stand-in for mezz.jei.api.constants.VanillaTypes (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;

public class VanillaTypes {
    public static final IIngredientType<ItemStack> ITEM_STACK = () -> ItemStack.class;
}
