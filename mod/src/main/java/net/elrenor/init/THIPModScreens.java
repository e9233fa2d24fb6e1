/*
 * Links each of the three menu types to its screen class during client setup, so opening one of
 * these menus on the client shows the matching screen.
 */
package net.elrenor.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.elrenor.client.gui.BFSScreen;
import net.elrenor.client.gui.OCHenshinScreen;
import net.elrenor.client.gui.PlasmaUpgradeTableScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModScreens {
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // FMLClientSetupEvent handlers can run in parallel with other mods, so these calls are
        // queued to run on the main thread instead.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(THIPModMenus.BATTLE_FORM_SWITCH.get(), BFSScreen::new);
            MenuScreens.m_96206_(THIPModMenus.PLASMA_UPGRADE_TABLE.get(), PlasmaUpgradeTableScreen::new);
            MenuScreens.m_96206_(THIPModMenus.ONE_CLICK_HENSHIN_GUI.get(), OCHenshinScreen::new);
        });
    }
}
