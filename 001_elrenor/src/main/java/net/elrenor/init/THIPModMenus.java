/*
 * Registers three menu types under the "thip" namespace through a Forge deferred register; each
 * RegistryObject can be read with get() only after REGISTRY is attached to the mod event bus and
 * registration has run.
 */
package net.elrenor.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.world.inventory.BFSMenu;
import net.elrenor.world.inventory.OCHenshinMenu;
import net.elrenor.world.inventory.PUTMenu;

public class THIPModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "thip");
	/**
	 * IForgeMenuType.create takes a factory of window id, player inventory and the extra data
	 * buffer sent on opening, so each menu class needs a constructor of that shape.
	 */
	public static final RegistryObject<MenuType<BFSMenu>> BATTLE_FORM_SWITCH = REGISTRY.register("battle_form_switch", () -> IForgeMenuType.create(BFSMenu::new));
	public static final RegistryObject<MenuType<PUTMenu>> PLASMA_UPGRADE_TABLE = REGISTRY.register("plasma_upgrade_table", () -> IForgeMenuType.create(PUTMenu::new));
	public static final RegistryObject<MenuType<OCHenshinMenu>> ONE_CLICK_HENSHIN_GUI = REGISTRY.register("one_click_henshin_gui", () -> IForgeMenuType.create(OCHenshinMenu::new));
}
