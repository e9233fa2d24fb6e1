/*
 * Links each of the three menu types to the screen class built for it on the client, during client
 * setup.
 */
package net.elrenor.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.elrenor.client.gui.BFSScreen;
import net.elrenor.client.gui.OCHenshinScreen;
import net.elrenor.client.gui.PUTScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers these calls to the main thread, since client setup handlers may run
		// in parallel across mods.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(THIPModMenus.BATTLE_FORM_SWITCH.get(), BFSScreen::new);
			MenuScreens.m_96206_(THIPModMenus.PLASMA_UPGRADE_TABLE.get(), PUTScreen::new);
			MenuScreens.m_96206_(THIPModMenus.ONE_CLICK_HENSHIN_GUI.get(), OCHenshinScreen::new);
		});
	}
}
