/*
 * Defines a ranged energy attribute in the thip namespace and adds it to an entity type while
 * attribute sets are built on the mod bus. When a player is cloned, the nested subscriber copies
 * the energy value from the old player to the new one.
 */
package net.elrenor.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "thip");
	/**
	 * RangedAttribute takes a description key, a default, a minimum and a maximum, so energy
	 * starts at 0 and stays between -60 and 10000000.
	 */
	public static final RegistryObject<Attribute> ENERGY = REGISTRY.register("energy", () -> new RangedAttribute("attribute.thip.energy", 0.0D, -60, 10000000).m_22084_(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// ENERGY.get() only works after REGISTRY has been attached to the mod bus and attributes
		// have been registered.
		event.add(EntityType.f_20532_, ENERGY.get());
	}

	/**
	 * Without a bus argument this subscriber listens on the Forge game bus, which is where
	 * PlayerEvent.Clone fires.
	 */
	@Mod.EventBusSubscriber
	public static class PlayerAttributesSync {
		// Carries the energy base value over to the respawned or cloned player
		@SubscribeEvent
		public static void playerClone(PlayerEvent.Clone event) {
			// Clone fires both on respawn after death and on returning from the End.
			Player oldPlayer = event.getOriginal();
			Player newPlayer = event.getEntity();
			newPlayer.m_21051_(ENERGY.get()).m_22100_(oldPlayer.m_21051_(ENERGY.get()).m_22115_());
		}
	}
}
