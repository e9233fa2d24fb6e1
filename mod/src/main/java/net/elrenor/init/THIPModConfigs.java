/*
 * Registers a common and a client configuration spec, each with its own TOML file name, from a
 * static initializer. That initializer runs when the subscriber scan loads this class.
 */
package net.elrenor.init;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.elrenor.configuration.THIPClientConfig;
import net.elrenor.configuration.THIPConfigure;

@Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModConfigs {

	static {
		// COMMON configs load on both sides, while CLIENT configs load only on the physical
		// client.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, THIPConfigure.SPEC, "thip_configuration.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, THIPClientConfig.SPEC, "thip_client_configuration.toml");
	}

	@SubscribeEvent
	public static void onCommonSetup(final FMLCommonSetupEvent event) {
	}
}
