/*
 * Mod entry point: the constructor puts this instance and PlayerExits on the Forge event bus,
 * attaches each content registry and the data-generation and common-setup listeners to the mod
 * event bus, and common setup hands network message registration to enqueueWork. It also keeps a
 * delayed-task queue: queueServerWork either runs a task at once or queues it with a tick count.
 * onServerTick counts every queued task down once per server tick, then runs and drops those that
 * reach zero. PACKET_HANDLER is the shared channel, built when the class loads.
 */
package net.elrenor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.elrenor.help.THIPItemModelProvider;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModBlockEntities;
import net.elrenor.init.THIPModBlocks;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModMenus;
import net.elrenor.init.THIPModPaintings;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.init.THIPModRecipeTypes;
import net.elrenor.init.THIPModSounds;
import net.elrenor.init.THIPModTabs;
import net.elrenor.network.THIPNetworkMessages;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import net.elrenor.events.PlayerExits;

@Mod("thip")
public class THIPMod {
	public static final Logger LOGGER = LogManager.getLogger();
	public static final String MODID = "thip";

	/**
	 * Both the client and the server acceptance checks on PACKET_HANDLER compare against this
	 * string, so a peer reporting any other version is refused.
	 */
	private static final String PROTOCOL_VERSION = "2";

	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "network"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	/**
	 * Pairs each pending task with the ticks it still has to wait; a concurrent queue lets tasks
	 * be added while onServerTick is iterating it.
	 */
	private static final Queue<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public THIPMod() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Registering this instance is what lets onServerTick receive server tick events.
		MinecraftForge.EVENT_BUS.register(this);
		PlayerExits.register(MinecraftForge.EVENT_BUS);

		THIPModBlocks.REGISTRY.register(modEventBus);
		THIPModBlockEntities.REGISTRY.register(modEventBus);
		THIPModItems.REGISTRY.register(modEventBus);
		THIPModSounds.REGISTRY.register(modEventBus);
		THIPModPaintings.REGISTRY.register(modEventBus);
		THIPModParticleTypes.REGISTRY.register(modEventBus);
		THIPModMenus.REGISTRY.register(modEventBus);
		THIPModRecipeTypes.register(modEventBus);
		THIPModEntities.REGISTRY.register(modEventBus);
		THIPModEffects.REGISTRY.register(modEventBus);
		THIPModAttributes.REGISTRY.register(modEventBus);
		THIPModTabs.REGISTRY.register(modEventBus);

		modEventBus.addListener(this::gatherData);
		modEventBus.addListener(this::commonSetup);
	}

	public static void queueServerWork(int tick, Runnable action) {
		// A count of zero or less runs the task right away on the calling thread instead of
		// queuing it; a count of 3 is decremented to 2, 1 and then 0, so the task runs on the
		// third server tick end after it was queued.
		if (tick <= 0) {
			action.run();
		} else {
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
		}
	}

	private void commonSetup(FMLCommonSetupEvent event) {
		event.enqueueWork(THIPNetworkMessages::register);
	}

	public void gatherData(GatherDataEvent event) {
		DataGenerator generator = event.getGenerator();
		PackOutput output = generator.getPackOutput();
		ExistingFileHelper helper = event.getExistingFileHelper();

		// The provider is added with includeClient() as its run flag, so it only runs when client
		// data is being generated.
		generator.addProvider(event.includeClient(), new THIPItemModelProvider(output, helper));
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
		// Each tick fires more than one phase; keeping only END makes the countdown drop by
		// exactly one per server tick.
		if (event.phase != TickEvent.Phase.END) return;

		// Finished entries are gathered first and run after the countdown pass, so a task queued
		// from inside a running task is not in toRemove and starts counting on the next tick.
		List<Map.Entry<Runnable, Integer>> toRemove = new ArrayList<>();
		for (Map.Entry<Runnable, Integer> entry : workQueue) {
			entry.setValue(entry.getValue() - 1);
			if (entry.getValue() <= 0) {
				toRemove.add(entry);
			}
		}

		for (Map.Entry<Runnable, Integer> finished : toRemove) {
			try {
				finished.getKey().run();
			} catch (Exception e) {
				// A failing task is logged and still removed below, so it never runs again and the
				// remaining tasks in this pass still run.
				LOGGER.error("Failed to execute delayed task", e);
			}
			workQueue.remove(finished);
		}
	}
}
