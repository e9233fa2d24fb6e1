/*
 * Keeps the mod's per-player, per-entity and per-level values, stores them in saved tags and
 * mirrors them to clients through sync messages. Players other than FakePlayer get a
 * PlayerVariables capability, and other living entities get an EntityVariables capability. Each
 * provider holds one instance and saves it through that instance's writeNBT and readNBT. Event
 * handlers push copies to clients on login, respawn, dimension change, cloning and tracking. Each
 * message type encodes in buffer, decodes in its FriendlyByteBuf constructor and applies values in
 * handler, and clients read level data from static clientSide instances that SavedDataSyncMessage
 * replaces.
 */
package net.elrenor.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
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
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;

/**
 * Subscribed on the mod bus so that init can register both capability classes; the nested classes
 * marked EventBusSubscriber without a bus go to the default bus instead.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModVariables {

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
		event.register(EntityVariables.class);
	}
	/**
	 * Providers and sync handlers compare a requested capability against this object by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
	});
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Attaches only to real players; non-player living entities get
			// EntityVariablesProvider instead, so no entity carries both capabilities.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("thip", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * One instance per entity, and the LazyOptional always hands out this same object, so
		 * edits made through getCapability are what serializeNBT later writes.
		 */
		private final PlayerVariables vars = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> vars);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return vars.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			vars.readNBT(nbt);
		}
	}

	/**
	 * Defaults for a newly attached player: guard_value starts at 5.0, every other number at 0 and
	 * every flag at false.
	 */
	public static class PlayerVariables {
		public double energy = 0.0;
		public double skill = 0;
		public double enhanced_skill = 0;
		public double special_skill = 0;
		public double right_skill = 0;
		public double combination_skill = 0;
		public double guard_value = 5.0;
		public double friendship_value = 0;
		public boolean invisible = false;
		public boolean invisible_rider = false;
		public boolean invisible_kaiju = false;
		public boolean time_clear = false;
		public boolean switch_skill = false;
		public boolean hold_down_key = false;
		public boolean fire = false;
		public boolean guard = false;
		public boolean flight = false;
		public boolean attack_disabled = false;
		/**
		 * Holds one slot, while saved_armor holds four; clonePlayer copies saved_armor at exactly
		 * four slots.
		 */
		public ItemStackHandler one_click_henshin_gui_item = new ItemStackHandler(1);
		public ItemStackHandler saved_armor = new ItemStackHandler(4);
		public boolean has_saved_armor = false;
		public void syncPlayerVariables(Entity entity) {
			// Does nothing for entities that are not ServerPlayer; otherwise sends the whole
			// instance to the player and to everyone tracking it.
			if (entity instanceof ServerPlayer serverPlayer)
				THIPMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this, entity.m_19879_()));
		}

		/**
		 * Every key matches its field name, and readNBT reads the same keys, so a new field needs
		 * an entry here, in readNBT, in the sync handler and in clonePlayer.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("energy", energy);
			nbt.m_128347_("skill", skill);
			nbt.m_128347_("enhanced_skill", enhanced_skill);
			nbt.m_128347_("special_skill", special_skill);
			nbt.m_128347_("right_skill", right_skill);
			nbt.m_128347_("combination_skill", combination_skill);
			nbt.m_128347_("guard_value", guard_value);
			nbt.m_128347_("friendship_value", friendship_value);
			nbt.m_128379_("invisible", invisible);
			nbt.m_128379_("invisible_rider", invisible_rider);
			nbt.m_128379_("invisible_kaiju", invisible_kaiju);
			nbt.m_128379_("time_clear", time_clear);
			nbt.m_128379_("switch_skill", switch_skill);
			nbt.m_128379_("hold_down_key", hold_down_key);
			nbt.m_128379_("fire", fire);
			nbt.m_128379_("guard", guard);
			nbt.m_128379_("flight", flight);
			nbt.m_128379_("attack_disabled", attack_disabled);
			nbt.m_128365_("one_click_henshin_gui_item", one_click_henshin_gui_item.serializeNBT());
			nbt.m_128365_("saved_armor", saved_armor.serializeNBT());
			nbt.m_128379_("has_saved_armor", has_saved_armor);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// A tag of another type falls back to the current values
			CompoundTag nbt = tag instanceof CompoundTag ? (CompoundTag) tag : (CompoundTag) writeNBT();
			energy = nbt.m_128459_("energy");
			skill = nbt.m_128459_("skill");
			enhanced_skill = nbt.m_128459_("enhanced_skill");
			special_skill = nbt.m_128459_("special_skill");
			right_skill = nbt.m_128459_("right_skill");
			combination_skill = nbt.m_128459_("combination_skill");
			guard_value = nbt.m_128459_("guard_value");
			friendship_value = nbt.m_128459_("friendship_value");
			invisible = nbt.m_128471_("invisible");
			invisible_rider = nbt.m_128471_("invisible_rider");
			invisible_kaiju = nbt.m_128471_("invisible_kaiju");
			time_clear = nbt.m_128471_("time_clear");
			switch_skill = nbt.m_128471_("switch_skill");
			hold_down_key = nbt.m_128471_("hold_down_key");
			fire = nbt.m_128471_("fire");
			guard = nbt.m_128471_("guard");
			flight = nbt.m_128471_("flight");
			attack_disabled = nbt.m_128471_("attack_disabled");
			// The two item handlers are refilled in place rather than replaced, so any reference
			// to them held elsewhere sees the loaded items.
			one_click_henshin_gui_item.deserializeNBT(nbt.m_128469_("one_click_henshin_gui_item"));
			saved_armor.deserializeNBT(nbt.m_128469_("saved_armor"));
			has_saved_armor = nbt.m_128471_("has_saved_armor");
		}
	}

	/**
	 * Builds a new handler of the given size and fills slots up to the smaller of the two slot
	 * counts; a 4-slot source copied at size 2 keeps only slots 0 and 1, and at size 6 leaves
	 * slots 4 and 5 empty.
	 */
	private static ItemStackHandler copyItemStackHandler(ItemStackHandler source, int size) {
		ItemStackHandler copy = new ItemStackHandler(size);
		for (int i = 0; i < Math.min(source.getSlots(), copy.getSlots()); i++) copy.setStackInSlot(i, source.getStackInSlot(i).m_41777_());
		return copy;
	}

	/**
	 * Carries a full PlayerVariables snapshot plus the id of the entity it belongs to.
	 */
	public static class PlayerVariablesSyncMessage {
		private final int target;
		private final PlayerVariables data;

		/**
		 * Reads the tag first and the id second, the same order buffer writes them; changing one
		 * side without the other corrupts the message.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
			this.target = buffer.readInt();
		}

		/**
		 * Keeps a reference to the live instance; its values are turned into a tag only when
		 * buffer encodes the message.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data, int entityid) {
			this.data = data;
			this.target = entityid;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
			buffer.writeInt(message.target);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Only the receiving client applies the message; a copy arriving on the server is
				// ignored.
				if (!context.getDirection().getReceptionSide().isServer()) {
					if (Minecraft.m_91087_().f_91073_ == null) return;
					Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.target);
					// Falls back to f_91074_ when the lookup finds nothing and that entity's id
					// equals the target.
					if (entity == null && Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.m_19879_() == message.target) entity = Minecraft.m_91087_().f_91074_;
					if (entity == null) return;
					// Null when the target entity carries no PlayerVariables, for example when the
					// id belongs to a non-player entity.
					PlayerVariables variables = entity.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
					if (variables == null) return;
					variables.energy = message.data.energy;
					variables.skill = message.data.skill;
					variables.enhanced_skill = message.data.enhanced_skill;
					variables.special_skill = message.data.special_skill;
					variables.right_skill = message.data.right_skill;
					variables.combination_skill = message.data.combination_skill;
					variables.guard_value = message.data.guard_value;
					variables.friendship_value = message.data.friendship_value;
					variables.invisible = message.data.invisible;
					variables.invisible_rider = message.data.invisible_rider;
					variables.invisible_kaiju = message.data.invisible_kaiju;
					variables.time_clear = message.data.time_clear;
					variables.switch_skill = message.data.switch_skill;
					variables.hold_down_key = message.data.hold_down_key;
					variables.fire = message.data.fire;
					variables.guard = message.data.guard;
					variables.flight = message.data.flight;
					variables.attack_disabled = message.data.attack_disabled;
					// The item handlers are taken over as the decoded message's objects rather
					// than refilled slot by slot.
					variables.one_click_henshin_gui_item = message.data.one_click_henshin_gui_item;
					variables.saved_armor = message.data.saved_armor;
					variables.has_saved_armor = message.data.has_saved_armor;
				}
			});
			// Marked handled right after queuing, before the queued work runs.
			context.setPacketHandled(true);
		}
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// The collection is copied into an ArrayList before iterating; every entity in it
				// is resynced, not only the event's player. An entity without the capability syncs
				// a fresh default instance, which sends only if that entity is a ServerPlayer.
				for (Entity entityiterator : new ArrayList<>(event.getEntity().m_9236_().m_6907_()))
					entityiterator.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(entityiterator);
			}
		}

		/**
		 * Same resync of the whole level as on login, run after a respawn.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				for (Entity entityiterator : new ArrayList<>(event.getEntity().m_9236_().m_6907_()))
					entityiterator.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(entityiterator);
			}
		}

		/**
		 * Same resync, run in the level the player has moved to.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				for (Entity entityiterator : new ArrayList<>(event.getEntity().m_9236_().m_6907_()))
					entityiterator.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(entityiterator);
			}
		}

		@SubscribeEvent
		public static void onPlayerStartTracking(PlayerEvent.StartTracking event) {
			// Only a ServerPlayer can be the viewer, because the message is addressed to it alone.
			if (!(event.getEntity() instanceof ServerPlayer player)) return;
			// Follows the attach rules: a player target sends PlayerVariables and any other living
			// target sends EntityVariables, and only to the viewer that started tracking.
			if (event.getTarget() instanceof Player target)
				target.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(capability, target.m_19879_())));
			else if (event.getTarget() instanceof LivingEntity target)
				target.getCapability(ENTITY_VARIABLES_CAPABILITY, null).ifPresent(capability -> THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new EntityVariablesSyncMessage(capability, target.m_19879_())));
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original entity is revived before its capability is read.
			event.getOriginal().revive();
			// If either side lacks the capability, values are read from or written to a throwaway
			// default instance.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// These four are carried over even across death.
			clone.friendship_value = original.friendship_value;
			// The same handler object is now held by both the old and the new player, while
			// saved_armor gets a separate four-slot handler from copyItemStackHandler.
			clone.one_click_henshin_gui_item = original.one_click_henshin_gui_item;
			clone.saved_armor = THIPModVariables.copyItemStackHandler(original.saved_armor, 4);
			clone.has_saved_armor = original.has_saved_armor;
			// The remaining values are only kept when the player did not die
			if(!event.isWasDeath()) {
				clone.energy = original.energy;
				clone.skill = original.skill;
				clone.enhanced_skill = original.enhanced_skill;
				clone.special_skill = original.special_skill;
				clone.right_skill = original.right_skill;
				clone.combination_skill = original.combination_skill;
				clone.guard_value = original.guard_value;
				clone.invisible = original.invisible;
				clone.invisible_rider = original.invisible_rider;
				clone.invisible_kaiju = original.invisible_kaiju;
				clone.time_clear = original.time_clear;
				clone.switch_skill = original.switch_skill;
				clone.hold_down_key = original.hold_down_key;
				clone.fire = original.fire;
				clone.guard = original.guard;
				clone.flight = original.flight;
				clone.attack_disabled = original.attack_disabled;
			}
			// After a death, energy, skills and flags keep whatever the new capability holds, e.g.
			// 0.0 energy and 5.0 guard_value for a freshly attached one, and the resync sends that
			// to clients.
			if (!event.getEntity().m_9236_().m_5776_()) {
				for (Entity entityiterator : new ArrayList<>(event.getEntity().m_9236_().m_6907_()))
					entityiterator.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(entityiterator);
			}
		}

		/**
		 * Sends both kinds of saved data, only to the player who joined.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				SavedData mapdata = MapVariables.get(event.getEntity().m_9236_());
				SavedData worlddata = WorldVariables.get(event.getEntity().m_9236_());

				// Type 0 marks map data and type 1 marks world data; SavedDataSyncMessage.handler
				// relies on these same numbers.
				if(mapdata != null) THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
				if(worlddata != null) THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, worlddata));
			}
		}

		/**
		 * Only world data is re-sent, because map data comes from the overworld store whatever
		 * level the player is in.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			if(!event.getEntity().m_9236_().m_5776_()) {
				SavedData worlddata = WorldVariables.get(event.getEntity().m_9236_());

				if(worlddata != null) THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, worlddata));
			}
		}
	}

	/**
	 * Level-wide values stored per level, each level holding its own copy under DATA_NAME.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "thip_worldvars";
		public double time_status = 0.0;
		public double rainstorm = 0.0;

		/**
		 * Handed to the level store to build an instance from a saved tag; the constructor is used
		 * when none exists.
		 */
		public static THIPModVariables.WorldVariables load(CompoundTag tag) {
			THIPModVariables.WorldVariables data = new THIPModVariables.WorldVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			time_status = nbt.m_128459_("time_status");
			rainstorm = nbt.m_128459_("rainstorm");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("time_status", time_status);
			nbt.m_128347_("rainstorm", rainstorm);
			return nbt;
		}

		/**
		 * Calls m_77762_ first, then sends the whole instance as type 1 to players in this level's
		 * dimension, and only when m_5776_ is false.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if(world instanceof Level level && !level.m_5776_()) THIPMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * Client copy, replaced wholesale each time a type 1 message arrives; get returns it for
		 * any accessor that is not a ServerLevel.
		 */
		static THIPModVariables.WorldVariables clientSide = new THIPModVariables.WorldVariables();
		public static THIPModVariables.WorldVariables get(LevelAccessor world) {
			// Looks the data up by DATA_NAME in the level's m_8895_ store, passing load for an
			// existing tag and the constructor otherwise.
			if(world instanceof ServerLevel level) return level.m_8895_().m_164861_(e -> load(e), THIPModVariables.WorldVariables::new, DATA_NAME);
			else return clientSide;
		}
	}
	/**
	 * Declares no fields, so read ignores the tag and the save method returns the tag unchanged.
	 */
	public static class MapVariables extends SavedData {

		public static final String DATA_NAME = "thip_mapvars";

		public static THIPModVariables.MapVariables load(CompoundTag tag) {
			THIPModVariables.MapVariables data = new THIPModVariables.MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// Unlike WorldVariables, sends to all players rather than one dimension, since there
			// is a single copy for the server.
			if(world instanceof Level && !world.m_5776_()) THIPMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}
		static THIPModVariables.MapVariables clientSide = new THIPModVariables.MapVariables();
		// Map-wide data is always stored in the overworld
		public static THIPModVariables.MapVariables get(LevelAccessor world) {
			if(world instanceof ServerLevelAccessor serverLevelAcc) return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> load(e), THIPModVariables.MapVariables::new, DATA_NAME);
			else return clientSide;
		}
	}

	/**
	 * Type 0 carries MapVariables and any other value carries WorldVariables.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private SavedData data;

		/**
		 * Reads the type before the tag. Any type other than 0 decodes as WorldVariables, and a
		 * null tag leaves data null.
		 */
		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = buffer.m_130260_();
			if(nbt != null) {
				this.data = this.type == 0 ? new THIPModVariables.MapVariables() : new THIPModVariables.WorldVariables();
				if(this.data instanceof THIPModVariables.MapVariables) ((THIPModVariables.MapVariables) this.data).read(nbt);
				else if(this.data instanceof THIPModVariables.WorldVariables) ((THIPModVariables.WorldVariables) this.data).read(nbt);
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// The tag is written only when data is present.
			if(message.data != null) buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only on the client and only when data decoded; the type selects which
				// static copy is replaced.
				if(!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					if(message.type == 0) MapVariables.clientSide = (MapVariables) message.data;
					else WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Obtained the same way as PLAYER_VARIABLES_CAPABILITY; providers and handlers match it by
	 * identity.
	 */
	public static final Capability<EntityVariables> ENTITY_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
	});
	@Mod.EventBusSubscriber
	private static class EntityVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Attaches to living entities that are not players, the complement of the player rule.
			if (event.getObject() instanceof LivingEntity && !(event.getObject() instanceof Player) && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("thip", "entity_variables"), new EntityVariablesProvider());
		}

		private final EntityVariables entityVariables = new EntityVariables();
		private final LazyOptional<EntityVariables> instance = LazyOptional.of(() -> entityVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == ENTITY_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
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
	 * Per-entity data holding a single flag, default false.
	 */
	public static class EntityVariables {
		public boolean inv_time_clear = false;
		public void syncEntityVariables(Entity entity) {
			// Sends to every player in the entity's dimension rather than only to trackers, and
			// only when the level's m_5776_ is false.
			if (!entity.m_9236_().m_5776_())
				THIPMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(entity.m_9236_()::m_46472_), new EntityVariablesSyncMessage(this, entity.m_19879_()));
		}
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("inv_time_clear", inv_time_clear);
			return nbt;
		}
		public void readNBT(Tag tag) {
			// As with PlayerVariables, a tag of another type falls back to the current value.
			CompoundTag nbt = tag instanceof CompoundTag ? (CompoundTag) tag : (CompoundTag) writeNBT();
			inv_time_clear = nbt.m_128471_("inv_time_clear");
		}
	}

	public static class EntityVariablesSyncMessage {
		private final int target;
		private final EntityVariables data;

		/**
		 * Tag first and id second, matching the order buffer writes.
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

		/**
		 * Finds the entity the same way as the player handler, then copies its single flag.
		 */
		public static void handler(EntityVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					if (Minecraft.m_91087_().f_91073_ == null) return;
					Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.target);
					if (entity == null && Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.m_19879_() == message.target) entity = Minecraft.m_91087_().f_91074_;
					if (entity == null) return;
					EntityVariables variables = entity.getCapability(ENTITY_VARIABLES_CAPABILITY, null).orElse(null);
					if (variables == null) return;
					variables.inv_time_clear = message.data.inv_time_clear;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
