/*
 * Defines two sets of per-entity data held as Forge capabilities: PlayerVariables on real players
 * and EntityVariables on every entity. Each set lives in a provider that saves and loads it as
 * NBT. Player data is copied onto the new player object when a player is cloned. Sync messages
 * carry the data from server to clients as a CompoundTag plus the entity id. The setup handler
 * registers both messages, and the capability handler registers both types, which the static
 * CapabilityManager.get tokens need before they resolve.
 */
package net.elrenor.init;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModVariables {
	/**
	 * Each message is registered with its encoder, the constructor that decodes it from a buffer,
	 * and the handler that applies it.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		THIPMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
		THIPMod.addNetworkMessage(EntityVariablesSyncMessage.class, EntityVariablesSyncMessage::buffer, EntityVariablesSyncMessage::new, EntityVariablesSyncMessage::handler);
	}

	/**
	 * Registering both classes is what lets the CapabilityManager.get tokens below resolve to live
	 * capabilities.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
		event.register(EntityVariables.class);
	}

	@Mod.EventBusSubscriber
	private static class CommonCapabilityAttacher {
		/**
		 * Every entity, players included, gets entity_variables. Only real players get
		 * player_variables, so fake players have no PlayerVariables, and lookups that use orElse
		 * fall back to a fresh default instance for them.
		 */
		@SubscribeEvent
		public static void attachEntityCapability(AttachCapabilitiesEvent<Entity> event) {
			event.addCapability(new ResourceLocation("thip", "entity_variables"), new THIPModVariables.EntityVariablesProvider());
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation(("thip") + ":" + ("player_variables")), new THIPModVariables.PlayerVariablesProvider());
		}
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerClone(PlayerEvent.Clone event) {
			// The old player is revived so its capabilities can still be read. Without this the
			// lookup would come back empty and the clone would copy defaults.
			event.getOriginal().revive();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY).orElse(new PlayerVariables());
			// friendship_value carries over on every clone. The fields below carry over only on
			// non-death clones, so a death resets them to their defaults. skill and fire are never
			// copied, so they restart on any clone.
			clone.friendship_value = original.friendship_value;
			if (!event.isWasDeath()) {
				clone.hold_down_key = original.hold_down_key;
				clone.hold_down_key_2 = original.hold_down_key_2;
				clone.isAlexModel = original.isAlexModel;
				clone.enhanced_skill = original.enhanced_skill;
				clone.special_skill = original.special_skill;
				clone.switch_skill = original.switch_skill;
				clone.flight = original.flight;
				clone.guard = original.guard;
				clone.guard_value = original.guard_value;
				clone.energy = original.energy;
				clone.invisible = original.invisible;
				clone.inv_time_clear = original.inv_time_clear;
				clone.invisible_rider = original.invisible_rider;
				clone.attack_disabled = original.attack_disabled;
			}
		}
	}

	/**
	 * Providers compare against this field by identity, so it must resolve before any entity asks
	 * for the capability.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * One provider per player owns a single PlayerVariables, and the LazyOptional always returns
	 * that same instance. Changes made through getCapability are therefore exactly what
	 * serializeNBT saves.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			// Any other capability asked of this provider, from any side, yields an empty
			// optional.
			return capability == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * These defaults apply to new players and to every fresh instance a failed lookup falls back
	 * to. guard_value starts at 5, and every other field starts at zero or false.
	 */
	public static class PlayerVariables {
		public double energy = 0;
		public double skill = 0;
		public double enhanced_skill = 0;
		public double special_skill = 0;
		public double guard_value = 5;
		public double friendship_value = 0;
		public boolean isAlexModel = false;
		public boolean invisible = false;
		public boolean invisible_rider = false;
		public boolean inv_time_clear = false;
		public boolean switch_skill = false;
		public boolean hold_down_key = false;
		public boolean hold_down_key_2 = false;
		public boolean fire = false;
		public boolean guard = false;
		public boolean flight = false;
		public boolean attack_disabled = false;
		/**
		 * Sends only when the entity is a server player. The message goes to every client in that
		 * player's dimension, keyed by entity id, so each client updates its own copy of this
		 * player. On a client or for a non-player entity the call does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				THIPMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(serverPlayer.f_19853_::m_46472_),
						new PlayerVariablesSyncMessage(this, entity.m_19879_()));
		}

		/**
		 * The keys here have to match readNBT, and the fields have to match the sync handler's
		 * copy list. A field left out of either would not survive a save or a sync.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("energy", energy);
			nbt.m_128347_("skill", skill);
			nbt.m_128347_("enhanced_skill", enhanced_skill);
			nbt.m_128347_("special_skill", special_skill);
			nbt.m_128347_("guard_value", guard_value);
			nbt.m_128347_("friendship_value", friendship_value);
			nbt.m_128379_("isAlexModel", isAlexModel);
			nbt.m_128379_("invisible", invisible);
			nbt.m_128379_("invisible_rider", invisible_rider);
			nbt.m_128379_("switch_skill", switch_skill);
			nbt.m_128379_("hold_down_key", hold_down_key);
			nbt.m_128379_("hold_down_key_2", hold_down_key_2);
			nbt.m_128379_("fire", fire);
			nbt.m_128379_("guard", guard);
			nbt.m_128379_("flight", flight);
			nbt.m_128379_("inv_time_clear", inv_time_clear);
			nbt.m_128379_("attack_disabled", attack_disabled);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast expects the CompoundTag that writeNBT produces; any other tag type throws
			// ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			energy = nbt.m_128459_("energy");
			skill = nbt.m_128459_("skill");
			enhanced_skill = nbt.m_128459_("enhanced_skill");
			special_skill = nbt.m_128459_("special_skill");
			guard_value = nbt.m_128459_("guard_value");
			friendship_value = nbt.m_128459_("friendship_value");
			isAlexModel = nbt.m_128471_("isAlexModel");
			invisible = nbt.m_128471_("invisible");
			invisible_rider = nbt.m_128471_("invisible_rider");
			switch_skill = nbt.m_128471_("switch_skill");
			hold_down_key = nbt.m_128471_("hold_down_key");
			hold_down_key_2 = nbt.m_128471_("hold_down_key_2");
			fire = nbt.m_128471_("fire");
			guard = nbt.m_128471_("guard");
			flight = nbt.m_128471_("flight");
			inv_time_clear = nbt.m_128471_("inv_time_clear");
			attack_disabled = nbt.m_128471_("attack_disabled");
		}
	}

	/**
	 * Carries a full PlayerVariables snapshot plus the numeric id of the entity it belongs to.
	 */
	public static class PlayerVariablesSyncMessage {
		private final int target;
		private final PlayerVariables data;

		/**
		 * Decoding reads in the order buffer writes: the tag first, then the id. Changing the
		 * order on only one side would misread the packet.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
			this.target = buffer.readInt();
		}

		/**
		 * Keeps a reference to the given instance rather than a copy, and buffer reads its fields
		 * when encoding.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data, int entityid) {
			this.data = data;
			this.target = entityid;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
			buffer.writeInt(message.target);
		}

		/**
		 * The update is queued onto the main thread, where the client world is touched. The packet
		 * is marked handled straight away, without waiting for the queued work.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only the receiving client applies the data; a message that arrives on the server
				// side is ignored.
				if (!context.getDirection().getReceptionSide().isServer()) {
					// The target may not be loaded on this client (the packet goes to the whole dimension)
					Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.target);
					if (entity == null)
						return;
					// If the entity has no player capability, the fields are written into a fresh
					// instance that nothing keeps, so the update has no effect.
					PlayerVariables variables = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.energy = message.data.energy;
					variables.enhanced_skill = message.data.enhanced_skill;
					variables.special_skill = message.data.special_skill;
					variables.isAlexModel = message.data.isAlexModel;
					variables.skill = message.data.skill;
					variables.guard_value = message.data.guard_value;
					variables.friendship_value = message.data.friendship_value;
					variables.invisible = message.data.invisible;
					variables.invisible_rider = message.data.invisible_rider;
					variables.switch_skill = message.data.switch_skill;
					variables.hold_down_key = message.data.hold_down_key;
					variables.hold_down_key_2 = message.data.hold_down_key_2;
					variables.fire = message.data.fire;
					variables.guard = message.data.guard;
					variables.flight = message.data.flight;
					variables.inv_time_clear = message.data.inv_time_clear;
					variables.attack_disabled = message.data.attack_disabled;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Same token lookup as the player capability, but for the per-entity set attached to every
	 * entity.
	 */
	public static final Capability<EntityVariables> ENTITY_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<EntityVariables>() {
	});

	/**
	 * Works like PlayerVariablesProvider: it owns one EntityVariables and answers only
	 * ENTITY_VARIABLES_CAPABILITY.
	 */
	private static class EntityVariablesProvider implements ICapabilitySerializable<Tag> {
		private final EntityVariables entityVariables = new EntityVariables();
		private final LazyOptional<EntityVariables> instance = LazyOptional.of(() -> entityVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
			return capability == ENTITY_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return entityVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			entityVariables.readNBT(nbt);
		}
	}

	/**
	 * Its inv_time_clear is separate from the PlayerVariables field of the same name. The two are
	 * saved, cloned and synced independently.
	 */
	public static class EntityVariables {
		public boolean inv_time_clear = false;

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("inv_time_clear", inv_time_clear);
			return nbt;
		}

		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			inv_time_clear = nbt.m_128471_("inv_time_clear");
		}

		/**
		 * Like the player version, this sends only for a server player, so changes on other
		 * entities are not pushed to clients by this call.
		 */
		public void syncEntityVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				THIPMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(serverPlayer.f_19853_::m_46472_),
						new EntityVariablesSyncMessage(this, entity.m_19879_()));
		}
	}

	public static class EntityVariablesSyncMessage {
		private final int target;
		private final EntityVariables data;

		/**
		 * Reads the tag first and then the id, matching the write order in buffer below.
		 */
		public EntityVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new EntityVariables();
			this.data.readNBT(buffer.m_130260_());
			this.target = buffer.readInt();
		}

		public EntityVariablesSyncMessage(EntityVariables data, int entityid) {
			this.data = data;
			this.target = entityid;
		}

		public static void buffer(EntityVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
			buffer.writeInt(message.target);
		}

		public static void handler(EntityVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Unlike the player handler, ifPresent skips an entity that lacks the capability
				// instead of writing into a fresh instance.
				if (!context.getDirection().getReceptionSide().isServer()) {
					Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.target);
					if (entity != null)
						entity.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY, null).ifPresent(capability -> capability.inv_time_clear = message.data.inv_time_clear);
				}
			});
			context.setPacketHandled(true);
		}
	}
}
