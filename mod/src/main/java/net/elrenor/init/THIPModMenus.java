/*
 * Declares the mod's three menu types in a deferred registry under the namespace thip. The entries
 * exist only once REGISTRY is attached to the mod event bus, and THIPModScreens later pairs each
 * one with its screen.
 */
package net.elrenor.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.world.inventory.BFSMenu;
import net.elrenor.world.inventory.OCHenshinMenu;
import net.elrenor.world.inventory.PlasmaUpgradeTableMenu;

public class THIPModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "thip");
    /**
     * IForgeMenuType.create builds the type from a factory that also receives the extra data sent
     * when the server opens the menu.
     */
    public static final RegistryObject<MenuType<BFSMenu>> BATTLE_FORM_SWITCH = REGISTRY.register("battle_form_switch", () -> IForgeMenuType.create(BFSMenu::new));
    public static final RegistryObject<MenuType<PlasmaUpgradeTableMenu>> PLASMA_UPGRADE_TABLE = REGISTRY.register("plasma_upgrade_table", () -> IForgeMenuType.create(PlasmaUpgradeTableMenu::new));
    public static final RegistryObject<MenuType<OCHenshinMenu>> ONE_CLICK_HENSHIN_GUI = REGISTRY.register("one_click_henshin_gui", () -> IForgeMenuType.create(OCHenshinMenu::new));

}
