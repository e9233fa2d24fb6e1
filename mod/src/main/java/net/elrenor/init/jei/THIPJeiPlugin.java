/*
 * Registers the mod's JEI content: one recipe category, the THIPRecipe list read from the client
 * world, the plasma upgrade table block as the category's catalyst, NBT-based subtypes for three
 * items, and the transfer handler for the table's menu. THIP_RECIPE_TYPE is the one value that the
 * recipes, the catalyst and PlasmaUpgradeTableRecipeTransferInfo all refer to.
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
     * Built from THIPRecipeCategory.UID and THIPRecipe.class. PlasmaUpgradeTableRecipeTransferInfo
     * returns this same instance from getRecipeType.
     */
    public static final RecipeType<THIPRecipe> THIP_RECIPE_TYPE = new RecipeType<>(THIPRecipeCategory.UID, THIPRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("thip:jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new THIPRecipeCategory(
                registration.getJeiHelpers().getGuiHelper()
        ));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Without a client world there is no recipe manager to read, so the method returns and the
        // category gets no recipes.
        if (Minecraft.m_91087_().f_91073_ == null) return;

        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        // Only recipes registered under THIPRecipe.Type.INSTANCE are listed.
        List<THIPRecipe> recipes = recipeManager.m_44013_(THIPRecipe.Type.INSTANCE);

        registration.addRecipes(THIP_RECIPE_TYPE, recipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The catalyst stack is made from the block's m_5456_ value, so the table shows up beside
        // the category in JEI.
        registration.addRecipeCatalyst(new ItemStack(THIPModBlocks.PLASMA_UPGRADE_TABLE.get().m_5456_()), THIP_RECIPE_TYPE);
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration registration) {
        // Stacks of these three items that differ only in NBT are shown as separate JEI entries.
        registration.useNbtForSubtypes(
                THIPModItems.BETA_CAPSULE.get(),
                THIPModItems.ULTRA_EYE.get(),
                THIPModItems.RETURN_OF_LIGHT.get()
        );
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        registration.addRecipeTransferHandler(new PlasmaUpgradeTableRecipeTransferInfo());
    }
}
