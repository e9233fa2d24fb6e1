/*
 * Runs a boss monster with two forms, chosen by the synced "layer" value: the base form (0) and
 * the reconstructed form (1). When it dies, its server-side death handler schedules chat dialogue,
 * music, item drops and, for the base form, a reconstructed copy at the same spot, all through
 * delayed THIPMod.queueServerWork tasks. The STORY_TEXT game rule chooses between the long
 * dialogue timeline and a short path. While it has a target, the per-tick logic counts up a
 * "Skill" value in persistent data and picks one of three attacks at each cycle. Flags in
 * persistent data ("onAddedToWorld", "Die", "Power") make one-shot actions run once.
 */
package net.elrenor.entity.ultraseven;

import java.util.Comparator;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;

public class Pandon extends Monster {
	/**
	 * Synced integer that starts at 0 and is stored under "special_individual" in save data.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Pandon.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Form selector: 1 means reconstructed and any other value means base. The display name,
	 * applyAttributes and the death handler all read it, and spawnReconstructedPandon sets it to
	 * 1.
	 */
	public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Pandon.class,
			EntityDataSerializers.f_135028_);
	/**
	 * When true, the next attack cycle throws the eye-slugger projectile and clears the flag.
	 */
	public static final EntityDataAccessor<Boolean> EYE_SLUGGER = SynchedEntityData
			.m_135353_(Pandon.class, EntityDataSerializers.f_135035_);
	/**
	 * When true, the tick logic sets two attributes to 0 and 0.01 on every tick, so the mob stops
	 * attacking and barely moves.
	 */
	public static final EntityDataAccessor<Boolean> die = SynchedEntityData.m_135353_(Pandon.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Maps each speaker's translation key to dialogue line numbers. A number n picks the key
	 * "message.pandon_die_n" and also the time slot it plays in. Across all entries the numbers 1
	 * to 42 each occur once, so the lines play in numeric order even though Map.ofEntries gives no
	 * fixed iteration order.
	 */
	private static final Map<String, int[]> CHARACTER = Map.ofEntries(
			Map.entry("message.kurata", new int[] { 1, 4, 12, 13, 15, 16, 18, 19, 20, 21 }),
			Map.entry("message.yamaoka", new int[] { 2, 9 }), Map.entry("message.takenaka", new int[] { 3 }),
			Map.entry("message.shigeru_furuhashi", new int[] { 5 }),
			Map.entry("message.kaoru_kiriyama", new int[] { 6, 7, 8 }),
			Map.entry("message.soga", new int[] { 10, 11, 14, 17 }),
			Map.entry("message.announcer_tosaka", new int[] { 22 }),
			Map.entry("item.thip.chief_of_ultraseven_armor", new int[] { 24, 25 }),
			Map.entry("message.anne_yuri", new int[] { 27, 28, 29, 33, 34, 35, 41 }),
			Map.entry("message.dan_moroboshi", new int[] { 30, 31, 32, 36, 37, 38, 39, 40, 42 }),
			Map.entry("message.narration", new int[] { 23, 26 }));
	/**
	 * Same layout for the reconstructed form's death dialogue: numbers 1 to 12, each used once.
	 */
	private static final Map<String, int[]> CHARACTEROVER = Map.ofEntries(
			Map.entry("message.kurata", new int[] { 1 }),
			Map.entry("message.narration", new int[] { 2 }),
			Map.entry("message.dan_moroboshi", new int[] { 3, 4 }),
			Map.entry("message.soga", new int[] { 5, 6, 7, 8 }),
			Map.entry("message.shigeru_furuhashi", new int[] { 9, 10, 11, 12 }));
	/**
	 * Same layout for the lines played when the reconstructed form appears: numbers 1 to 13, each
	 * used once.
	 */
	private static final Map<String, int[]> CHARACTERS = Map.ofEntries(
			Map.entry("message.anne_yuri", new int[] { 1, 2, 3, 4, 5, 9 }),
			Map.entry("message.kaoru_kiriyama", new int[] { 6, 7, 10 }), Map.entry("message.shigeru_furuhashi", new int[] { 8 }),
			Map.entry("message.kurata", new int[] { 11 }), Map.entry("message.soga", new int[] { 12 }),
			Map.entry("message.narration", new int[] { 13 }));
	/**
	 * Boss bar whose title starts empty. m_8024_ replaces it with the entity name on every server
	 * AI step. Players are added and removed by the two tracking overrides below.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
			BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

	/**
	 * Constructor used for Forge's custom spawn packet. It delegates with the registered PANDON
	 * type.
	 */
	public Pandon(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.PANDON.get(), world);
	}

	public Pandon(EntityType<Pandon> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 40;
		this.m_21557_(false);
		m_21530_();
		m_6210_();
	}

	/**
	 * The high value 15000 works together with m_6469_, which cuts most incoming damage to a
	 * fifth.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.2)
				.m_22268_(Attributes.f_22276_, 15000f)
				.m_22268_(Attributes.f_22284_, 60f).m_22268_(Attributes.f_22281_, 200f)
				.m_22268_(Attributes.f_22277_, 35f).m_22268_(Attributes.f_22278_, 1)
				.m_22268_(Attributes.f_22282_, 2.2);
	}

	private void startDialogue(ServerLevel world) {
		CHARACTER.forEach((speaker, lines) -> {
			for (int i : lines) {
				int index = i;
				int delay = 30 * (index - 1);
				// lines from 32 on follow after an extra pause
				if (index >= 32) {
					delay += 360;
				}
				String character = speaker;
				THIPMod.queueServerWork(delay, () -> {
					String text;
					text = "message.pandon_die_" + index;
					// Builds the literal text "<speaker> line" and broadcasts it as a system
					// message to the server's player list. The false puts it in chat rather than
					// the action bar.
					world.m_7654_().m_6846_()
							.m_240416_(Component.m_237113_(
									"<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(text).getString()), false);
				});
			}
		});
	}

	private void startReconstructedPandon(ServerLevel world) {
		CHARACTERS.forEach((speaker, lines) -> {
			for (int i : lines) {
				int index = i;
				int delay = 30 * (index - 1);
				String character = speaker;
				THIPMod.queueServerWork(delay, () -> {
					String text;
					text = "message.reconstructed_pandon_" + index;
					world.m_7654_().m_6846_()
							.m_240416_(Component.m_237113_(
									"<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(text).getString()), false);
				});
			}
		});
	}

	private void startDialogueOver(ServerLevel world) {
		CHARACTEROVER.forEach((speaker, lines) -> {
			for (int i : lines) {
				int index = i;
				int delay = 30 * (index - 1);
				String character = speaker;
				THIPMod.queueServerWork(delay, () -> {
					String text;
					text = "message.the_biggest_invasion_in_history_over_" + index;
					world.m_7654_().m_6846_()
							.m_240416_(Component.m_237113_(
									"<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(text).getString()), false);
				});
			}
		});
	}

	/**
	 * Uses Forge's spawning packet so the client builds the entity through the packet constructor
	 * above.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		// Each accessor gets its default here before the save, load or tick code reads it.
		super.m_8097_();
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
		this.f_19804_.m_135372_(layer, 0);
		this.f_19804_.m_135372_(EYE_SLUGGER, false);
		this.f_19804_.m_135372_(die, false);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
		tag.m_128405_("layer", this.f_19804_.m_135370_(layer));
		tag.m_128379_("eye_slugger", this.f_19804_.m_135370_(EYE_SLUGGER));
		tag.m_128379_("die", this.f_19804_.m_135370_(die));
	}

	/**
	 * Only keys present in the tag overwrite a value; missing keys keep the defaults from m_8097_.
	 */
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
		if (tag.m_128441_("layer"))
			this.f_19804_.m_135381_(layer, tag.m_128451_("layer"));
		if (tag.m_128441_("eye_slugger"))
			this.f_19804_.m_135381_(EYE_SLUGGER, tag.m_128471_("eye_slugger"));
		if (tag.m_128441_("die"))
			this.f_19804_.m_135381_(die, tag.m_128471_("die"));
	}

	/**
	 * Both forms share the "twin headed monster" prefix, joined to the form name by a single
	 * space.
	 */
	@Override
	public Component m_5446_() {
		int currentLayer = this.f_19804_.m_135370_(layer);
		if (currentLayer == 1) {
			return Component.m_237115_("entity.thip.twin_headed_monster").m_130946_(" ")
					.m_7220_(Component.m_237115_("entity.thip.reconstructed_pandon"));
		} else {
			return Component.m_237115_("entity.thip.twin_headed_monster").m_130946_(" ")
					.m_7220_(Component.m_237115_("entity.thip.pandon"));
		}
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// Boss bar progress is current health over maximum health, e.g. 7500 of 15000 gives 0.5.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		CompoundTag data = this.getPersistentData();
		// The persistent flag only guards this path. m_6518_ calls applyAttributes without reading
		// it, then sets it.
		if (!data.m_128471_("onAddedToWorld")) {
			applyAttributes(this.m_9236_());
			data.m_128379_("onAddedToWorld", true);
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty,
			MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// Sets the flag after applyAttributes. When the spawned entity is then added to the world,
		// onAddedToWorld finds the flag and does not run applyAttributes a second time.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, spawnData, dataTag);
		applyAttributes(world);
		this.getPersistentData().m_128379_("onAddedToWorld", true);
		return retval;
	}

	private void applyAttributes(LevelAccessor world) {
		if (this.m_9236_().m_5776_()) {
			return;
		}
		if (this.f_19804_.m_135370_(layer) == 1) {
			THIPMod.queueServerWork(90, () -> {
				// If the accessor passed in is not a ServerLevel, nothing further is scheduled.
				if (world instanceof ServerLevel serverLevel) {
					if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT))
						startReconstructedPandon(serverLevel);
					else {
						THIPMod.queueServerWork(420, () -> {
							Component message = Component.m_237115_("message.narration").m_130946_(" ")
									.m_7220_(Component.m_237115_("message.reconstructed_pandon_13"));
							serverLevel.m_7654_().m_6846_().m_240416_(message, false);
						});
					}
					// Set in both branches, 420 ticks after the 90-tick wait, so 510 ticks after
					// spawn.
					THIPMod.queueServerWork(420, () -> getPersistentData().m_128379_("Story", true));
				}
			});
		}
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Goal priorities count separately in f_21345_ and f_21346_; a lower number wins within
		// each selector.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			protected double m_6639_(LivingEntity entity) {
				// Reach is the sum of the two squared widths. With this mob's 0.6 width and a
				// 0.6-wide target it is 0.36 + 0.36 = 0.72.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				// Adds an explicit non-null target requirement to both starting and continuing the
				// melee goal.
				return super.m_8036_() && this.f_25540_.m_5448_() != null;
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && this.f_25540_.m_5448_() != null;
			}
		});
		// An empty class array means no attacker type is excluded from retaliation.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		// Targets players it can see (true) without needing a path to them (false); the override
		// only delegates.
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_();
			}
		});
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:pandon_roar"));
	}

	public SoundEvent m_7975_(DamageSource ds) {
		// A path with no namespace resolves to the "minecraft" namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_7327_(Entity entity) {
		// The extra hit below does not depend on whether the normal attack succeeded.
		boolean retval = super.m_7327_(entity);
		CompoundTag data = getPersistentData();
		// "Power" is armed by the tick logic and consumed here, so each arming gives one extra
		// 150-damage hit caused by this mob.
		if (data.m_128471_("Power")) {
			DamageSource source = new DamageSource(
					this.m_9236_().m_9598_().m_175515_(Registries.f_268580_)
							.m_246971_(DamageTypes.f_268433_),
					this);
			entity.m_6469_(source, 150.0F);
			if (entity instanceof LivingEntity livingEntity) {
				if (!livingEntity.m_9236_().m_5776_())
					livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false, true));
			}
			data.m_128379_("Power", false);
		}
		return retval;
	}

	@Override
	public boolean m_6469_(DamageSource ds, float amount) {
		// One damage type is refused entirely and one passes at full strength. Every other amount
		// is scaled to 20%, so 100 becomes 20.
		if (ds.m_276093_(DamageTypes.f_268722_))
			return false;
		if (ds.m_276093_(DamageTypes.f_268724_)) {
		} else
			amount = amount * 0.2F;
		return super.m_6469_(ds, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		Level level = m_9236_();
		// "Die" is set before super.m_6667_ runs, so a second call for the same entity returns
		// here and nothing is scheduled twice.
		if (level.m_5776_() || getPersistentData().m_128471_("Die"))
			return;
		getPersistentData().m_128379_("Die", true);
		super.m_6667_(source);
		if (level instanceof ServerLevel serverLevel) {
			// Position, layer and the game rule are read now because the tasks run 20 or more
			// ticks later, when the entity may be gone.
			double x = this.m_20185_();
			double y = this.m_20186_();
			double z = this.m_20189_();
			int currentLayer = this.f_19804_.m_135370_(layer);
			boolean hasStoryText = serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT);
			THIPMod.queueServerWork(20, () -> {
				if (currentLayer == 1) {
					if (hasStoryText)
						startDialogueOver(serverLevel);
					for (Player player : serverLevel.m_6907_()) {
						// Clears "seven_story" on each player in this level.
						player.getPersistentData().m_128379_("seven_story", false);
					}
					// Drops a fixed set of items at the recorded death position.
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z,
							THIPModItems.PANDON_S_ARM.get(), 1.0);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z,
							THIPModItems.PLASMA_CORE.get(), 1.0, 2);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z,
							THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 3);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z,
							THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z,
							THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 16);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z,
							THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z, Items.f_42417_, 1.0,
							10);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z, Items.f_42416_, 1.0,
							10);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z, Items.f_42415_, 1.0,
							10);
					SpawnItemHelper.spawnItemWithProbability(serverLevel, x, y, z, Items.f_42729_, 1.0);
				} else {
					for (Player player : serverLevel.m_6907_()) {
						// Puts a 20-tick cooldown on ULTRA_EYE for each player in the level.
						player.m_36335_().m_41524_(THIPModItems.ULTRA_EYE.get(), 20);
					}
					// Short path: after 60 ticks, three STILL_THE_BIGGEST_INVASION_IN_HISTORY
					// items with "Level" 0, 1 and 2 drop, then the reconstructed form spawns. The
					// return skips the dialogue timeline.
					if (!hasStoryText) {
						THIPMod.queueServerWork(60, () -> {
							SpawnItemHelper.spawnNBTItem(level, x, y, z,
									THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(),
									stack -> stack.m_41784_().m_128405_("Level", 0));
							SpawnItemHelper.spawnNBTItem(level, x, y, z,
									THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(),
									stack -> stack.m_41784_().m_128405_("Level", 1));
							SpawnItemHelper.spawnNBTItem(level, x, y, z,
									THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(),
									stack -> stack.m_41784_().m_128405_("Level", 2));
							spawnReconstructedPandon(serverLevel, x, y, z);
						});
						return;
					}
					startDialogue(serverLevel);
					THIPMod.queueServerWork(960, () -> {
						// A null player means the sound is played for everyone nearby, on the
						// music channel.
						level.m_6263_(null, x, y, z, THIPModSounds.CONFESSION_ULTRASEVEN.get(), SoundSource.MUSIC,
								1.0f, 1.0f);
					});
					THIPMod.queueServerWork(1290, () -> {
						SpawnItemHelper.spawnNBTItem(level, x, y, z,
								THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(),
								stack -> stack.m_41784_().m_128405_("Level", 0));
						THIPMod.queueServerWork(90, () -> {
							SpawnItemHelper.spawnNBTItem(level, x, y, z,
									THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(),
									stack -> stack.m_41784_().m_128405_("Level", 1));
							THIPMod.queueServerWork(120, () -> {
								SpawnItemHelper.spawnNBTItem(level, x, y, z,
										THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(),
										stack -> stack.m_41784_().m_128405_("Level", 2));
							});
						});
					});
					THIPMod.queueServerWork(1610, () -> {
						spawnReconstructedPandon(serverLevel, x, y, z);
					});
				}
			});
		}

	}

	/**
	 * Appears one block above the death position with a random yaw from 0 to 360. Layer is set to
	 * 1 before m_6518_, so that call starts the reconstructed intro and sets "onAddedToWorld"
	 * before m_7967_ adds the entity.
	 */
	private void spawnReconstructedPandon(ServerLevel world, double x, double y, double z) {
		Pandon reconstructedPandon = new Pandon(THIPModEntities.PANDON.get(), world);
		reconstructedPandon.m_7678_(x, y + 1, z, world.m_213780_().m_188501_() * 360.0F, 0.0F);
		reconstructedPandon.m_20088_().m_135381_(layer, 1);
		reconstructedPandon.m_6518_(world, world.m_6436_(reconstructedPandon.m_20183_()),
				MobSpawnType.MOB_SUMMONED, null, null);
		world.m_7967_(reconstructedPandon);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();

		Level world = m_9236_();
		LivingEntity pandonTarget = this.m_5448_();
		CompoundTag data = getPersistentData();
		double skill = data.m_128459_("Skill");
		double currentLayer = this.m_20088_().m_135370_(layer);
		boolean eyeSlugger = this.m_20088_().m_135370_(EYE_SLUGGER);
		boolean isDead = this.m_20088_().m_135370_(die);
		// Once dead, the attribute values are pinned on every tick and no attack is chosen.
		if (isDead) {
			this.m_21051_(Attributes.f_22281_).m_22100_(0);
			this.m_21051_(Attributes.f_22279_).m_22100_(0.01);
		} else if (pandonTarget != null) {
			// The counter only advances while there is a target. The check uses the value read
			// before the increment, so a cycle fires on the 201st targeted tick, e.g. it reads
			// 200, writes 201, then resets to 0.
			data.m_128347_("Skill", skill + 1);
			if (skill >= 200) {
				data.m_128347_("Skill", 0);
				// The eye slugger takes priority over everything else. Otherwise, if Power is not
				// armed, Power is armed with 60% chance and the flame volley fires with 40%. If
				// Power is already armed, the volley always fires.
				if (eyeSlugger) {
					this.m_20088_().m_135381_(EYE_SLUGGER, false);
					// Owner is the nearest player within 64 blocks whose armor slot 3 holds
					// ULTRASEVEN_HELMET, or null if there is none.
					Player nearestOwner = world
							.m_6443_(Player.class, this.m_20191_().m_82400_(64),
									player -> player.m_150109_().m_36052_(3)
											.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get()))
							.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);

					SmallModelProjectile entityArrow = Skill
							.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, nearestOwner, 400f, 1,
									(byte) 0, projectile -> {
										projectile.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
										projectile.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
										projectile.m_20088_().m_135381_(SmallModelProjectile.ABILITY, "Pandon");
									});
					// Launched from 0.2 below eye height along this mob's look direction, with
					// speed 1 and inaccuracy 1.
					Vec3 lookVec = this.m_20154_();
					entityArrow.m_6034_(this.m_20185_(), this.m_20188_() - 0.2,
							this.m_20189_());
					entityArrow.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1f, 1f);
					world.m_7967_(entityArrow);
				} else if (Math.random() < 0.6 && !data.m_128471_("Power")) {
					data.m_128379_("Power", true);
				} else {
					// Queues ten shots at 0, 2, …, 18 ticks. Each shot checks that this mob is
					// still alive and re-aims from its current position.
					for (int i = 0; i < 10; i++) {
						THIPMod.queueServerWork(2 * i, () -> {
							if (this.m_6084_()) {
								Vec3 origin = new Vec3(this.m_20185_(),
										this.m_20188_() - 0.1, this.m_20189_());
								Vec3 targetPos = new Vec3(pandonTarget.m_20185_(),
										pandonTarget.m_20188_(),
										pandonTarget.m_20189_());
								// Aims from 0.1 below this mob's eye height to the target's
								// current eye position, normalised and fired with speed 1 and zero
								// inaccuracy.
								Vec3 directionVector = targetPos.m_82546_(origin);
								Vec3 directionVectorNormalized = directionVector.m_82541_();

								LargeProjectile entityArrow = Skill
										.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, this, 200f, 1,
												(byte) 0, projectile -> {
													projectile.m_20088_().m_135381_(LargeProjectile.ABILITY, "Flame");
												});
								entityArrow.m_6034_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
								entityArrow.m_6686_(directionVectorNormalized.f_82479_,
										directionVectorNormalized.f_82480_,
										directionVectorNormalized.f_82481_, 1f, 0f);
								world.m_7967_(entityArrow);
							}
						});

					}
				}
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Same box for every pose. Its 0.6 width is what the melee reach formula uses.
		return EntityDimensions.m_20395_(0.6F, 2.8F);
	}
}
