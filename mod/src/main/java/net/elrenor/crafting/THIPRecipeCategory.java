/*
 * Shows THIPRecipe entries in the JEI recipe viewer under the plasma upgrade table. The
 * constructor builds the background from a texture region and the icon from the table's item, and
 * setRecipe places up to five counted inputs plus one output on that background. The category is
 * tied to recipes through the plugin's recipe type, and its title comes from a translation key.
 */
package net.elrenor.crafting;

import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.elrenor.help.CountedIngredient;
import net.elrenor.init.THIPModBlocks;
import net.elrenor.init.jei.THIPJeiPlugin;

public class THIPRecipeCategory implements IRecipeCategory<THIPRecipe>
{
    public static final ResourceLocation UID;
    public static final ResourceLocation TEXTURE;
    private final IDrawable background;
    private final IDrawable icon;

    public THIPRecipeCategory(final IGuiHelper helper) {
        // Takes the 170x88 region from the top-left of the texture.
        this.background = helper.createDrawable(THIPRecipeCategory.TEXTURE, 0, 0, 170, 88);
        // The icon is drawn from an ItemStack of the table block's item form.
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(THIPModBlocks.PLASMA_UPGRADE_TABLE.get().m_5456_()));
    }

    public RecipeType<THIPRecipe> getRecipeType() {
        return THIPJeiPlugin.THIP_RECIPE_TYPE;
    }

    public Component getTitle() {
        // Reuses the block's own name key, so the title follows the block's localized name.
        return Component.m_237115_("block.thip.plasma_upgrade_table");
    }

    public IDrawable getBackground() {
        return this.background;
    }

    public IDrawable getIcon() {
        return this.icon;
    }

    public void setRecipe(final IRecipeLayoutBuilder builder, final THIPRecipe recipe, final IFocusGroup focuses) {
        // Screen positions for ingredient indices 0-4. Index 4, bottom centre, is the one matched
        // against container slot 0.
        final int[][] inputSlots = { { 33, 24 }, { 123, 24 }, { 33, 51 }, { 123, 51 }, { 78, 62 } };
        // This is the recipe's stored list in matching order, so index i here is the same
        // ingredient matched against slot matchOrder[i].
        final List<CountedIngredient> inputs = recipe.getCountedIngredients();
        // Extra ingredients beyond five are not shown, and fewer than five leave positions empty.
        for (int i = 0; i < inputSlots.length && i < inputs.size(); ++i) {
            builder.addSlot(RecipeIngredientRole.INPUT, inputSlots[i][0], inputSlots[i][1]).addItemStacks(inputs.get(i).getDisplayStacks());
        }
        // m_8043_ ignores its RegistryAccess argument and returns a copy of the output, so passing
        // the f_243945_ field is enough here.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 78, 10).addItemStack(recipe.m_8043_(RegistryAccess.f_243945_));
    }

    static {
        // Same id as the recipe serializer and type.
        UID = new ResourceLocation("thip", "thip_recipe_type");
        TEXTURE = new ResourceLocation("thip", "textures/screens/plasma_upgrade_table-jei.png");
    }
}
