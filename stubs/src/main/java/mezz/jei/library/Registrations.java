// Stand-in for JEI's plugin loading (JEI 15): a plain replacement of the library, written from the mod's calls.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Runs the plugins' register methods and keeps what they registered, for the host to list. */
public class Registrations implements ISubtypeRegistration, IRecipeCategoryRegistration, IRecipeRegistration,
        IRecipeCatalystRegistration, IRecipeTransferRegistration, IJeiHelpers, IGuiHelper {
    /**
     * JEI's drawables render a texture part or an ingredient, but this record only keeps a label
     * and the given size.
     */
    public record Drawable(String what, int getWidth, int getHeight) implements IDrawable {
    }

    public record SlotEntry(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
    }

    public final List<Item> nbtSubtypeItems = new ArrayList<>();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final List<IRecipeTransferInfo<?, ?>> transferInfos = new ArrayList<>();

    /** Each step runs for every plugin before the next step starts. */
    public static Registrations load(List<IModPlugin> plugins) {
        Registrations r = new Registrations();
        // Only these five steps run, whereas JEI also calls plugins to register ingredients, GUI
        // handlers and the like, and calls their runtime hooks.
        plugins.forEach(plugin -> plugin.registerItemSubtypes(r));
        plugins.forEach(plugin -> plugin.registerCategories(r));
        plugins.forEach(plugin -> plugin.registerRecipes(r));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(r));
        plugins.forEach(plugin -> plugin.registerRecipeTransferHandlers(r));
        return r;
    }

    /** The slots a category puts a recipe's ingredients in. */
    public static <T> List<SlotEntry> layout(IRecipeCategory<T> category, T recipe) {
        List<SlotEntry> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            SlotEntry slot = new SlotEntry(role, x, y, new ArrayList<>());
            slots.add(slot);
            return new IRecipeSlotBuilder() {
                @Override
                public IRecipeSlotBuilder addItemStack(ItemStack stack) {
                    slot.stacks().add(stack);
                    return this;
                }

                @Override
                public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) {
                    slot.stacks().addAll(stacks);
                    return this;
                }
            };
        };
        // JEI passes the ingredients the player is looking up, but here the focus group is always
        // empty, so a category lays out its slots as it would with no focus.
        category.setRecipe(builder, recipe, IFocusGroup.EMPTY);
        return slots;
    }

    @Override
    public void useNbtForSubtypes(Item... items) {
        nbtSubtypeItems.addAll(Arrays.asList(items));
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(Arrays.asList(recipeCategories));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
        recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
    }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
    }

    @Override
    public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(IRecipeTransferInfo<C, R> info) {
        transferInfos.add(info);
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture + " @" + u + "," + v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Drawable(String.valueOf(ingredient), 16, 16);
    }

}
