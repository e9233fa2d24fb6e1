/*
 * Tells JEI how to move a THIP recipe's ingredients into the plasma upgrade table menu: which
 * slots take ingredients and which slots it may draw items from.
 */
package net.elrenor.init.jei;

import java.util.List;
import java.util.Optional;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.elrenor.crafting.THIPRecipe;
import net.elrenor.init.THIPModMenus;
import net.elrenor.world.inventory.PlasmaUpgradeTableMenu;

public class PUTRecipeTransferInfo implements IRecipeTransferInfo<PlasmaUpgradeTableMenu, THIPRecipe> {

    /**
     * Index i holds the menu slot for ingredient i: ingredients 0 to 3 go to slots 1 to 4, and
     * ingredient 4 goes to slot 0.
     */
    private static final List<Integer> RECIPE_SLOT_ORDER = List.of(1, 2, 3, 4, 0);

    @Override
    public Class<? extends PlasmaUpgradeTableMenu> getContainerClass() {
        return PlasmaUpgradeTableMenu.class;
    }

    @Override
    public Optional<MenuType<PlasmaUpgradeTableMenu>> getMenuType() {
        return Optional.of(THIPModMenus.PLASMA_UPGRADE_TABLE.get());
    }

    @Override
    public RecipeType<THIPRecipe> getRecipeType() {
        return THIPJeiPlugin.THIP_RECIPE_TYPE;
    }

    @Override
    public boolean canHandle(PlasmaUpgradeTableMenu container, THIPRecipe recipe) {
        // Only recipes with exactly five counted ingredients can be transferred, one per entry in
        // the slot order.
        return recipe.getCountedIngredients().size() == RECIPE_SLOT_ORDER.size();
    }

    @Override
    public List<Slot> getRecipeSlots(PlasmaUpgradeTableMenu container, THIPRecipe recipe) {
        return RECIPE_SLOT_ORDER.stream()
                .map(container.f_38839_::get)
                .toList();
    }

    @Override
    public List<Slot> getInventorySlots(PlasmaUpgradeTableMenu container, THIPRecipe recipe) {
        // Items are drawn from slot 6 onward; slot 5 is in neither list.
        return container.f_38839_.subList(6, container.f_38839_.size());
    }

}
