/*
 * Registers the upgrade-table recipes with JEI: one category, the recipes read from the client
 * level's recipe manager, the table block's item as catalyst, NBT-based subtypes for three items
 * and a transfer handler for the table's menu. THIP_RECIPE_TYPE ties these together, and
 * PUTRecipeTransferInfo returns the same constant, so transfer is offered for this category.
 */
package net.elrenor.init.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.elrenor.crafting.THIPRecipe;
import net.elrenor.crafting.THIPRecipeCategory;
import net.elrenor.init.THIPModBlocks;
import net.elrenor.init.THIPModItems;

@JeiPlugin
public class THIPJeiPlugin implements IModPlugin {

    /**
     * Built from the category's UID and the recipe class; the category and the transfer info must
     * refer to this same object for JEI to link them.
     */
    public static final RecipeType<THIPRecipe> THIP_RECIPE_TYPE =
            new RecipeType<>(THIPRecipeCategory.UID, THIPRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("thip:jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new THIPRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // With no client level loaded there is no recipe manager to read, so nothing is registered
        // and the category stays empty.
        if (Minecraft.m_91087_().f_91073_ == null) {
            return;
        }
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

        List<THIPRecipe> recipes = recipeManager.m_44013_(THIPRecipe.Type.INSTANCE);

        registration.addRecipes(THIP_RECIPE_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(THIPModBlocks.PLASMA_UPGRADE_TABLE.get().m_5456_()), THIP_RECIPE_TYPE);
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Stacks of these three items that differ only in NBT are listed as separate entries.
        registration.useNbtForSubtypes(THIPModItems.BETA_CAPSULE.get(), THIPModItems.ULTRA_EYE.get(), THIPModItems.RETURN_OF_LIGHT.get());
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        registration.addRecipeTransferHandler(new PUTRecipeTransferInfo());
    }

}
