/*
 * Defines a hostile mob that becomes a boss when its synced SPECIAL_INDIVIDUAL value is 1, with a
 * boss bar, stronger attributes, scaled damage intake and richer drops. For the boss, m_6075_ runs
 * a scripted sequence driven by persistent-data flags. When the boss has "story" set and falls
 * below 80% health, it summons a special Gudon and starts a 300-tick countdown. At the end it
 * removes itself and nearby special Gudons and queues a replacement TwinTail flagged "story3".
 * That one counts 150 ticks, summons another Gudon and later switches layer to 2 to hunt it. Chat
 * lines and spawns are timed through THIPMod.queueServerWork delays in ticks.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.client.audio.ClientNetworkMusic;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TwinTail extends Monster {
	/**
	 * Synced variant marker: 1 selects the boss behaviour in the name, boss bar, damage scaling,
	 * attributes, tick sequence and drops, and every other value gives the ordinary mob.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(TwinTail.class, EntityDataSerializers.f_135028_);
	/**
	 * Synced phase value: 0 by default, 1 once the story3 countdown ends, and 2 after the delayed
	 * retarget, at which point player targeting stops and hits from Gudon are multiplied by 40 for
	 * the boss.
	 */
	public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(TwinTail.class, EntityDataSerializers.f_135028_);
	/**
	 * Maps a speaker translation key to the dialogue indices it speaks; together the arrays cover
	 * 1 to 25 with each index exactly once, so startDialogue sends every line once with its
	 * speaker prefix.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of("message.narration", new int[]{1, 2, 4, 5, 6, 10, 19, 20, 21, 24, 25}, "message.ippei_ueno", new int[]{3}, "message.chief_kishida", new int[]{7, 9, 11, 12, 14, 16, 18},
			"message.satake", new int[]{8}, "message.katsuichiro_kato", new int[]{13, 15, 17, 23}, "message.fumio_kishida", new int[]{22});
	/**
	 * Players are added to this bar only while SPECIAL_INDIVIDUAL is 1, either when they start
	 * tracking or directly in spawnTwinTail.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);

	public TwinTail(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.TWIN_TAIL.get(), world);
	}

	public TwinTail(EntityType<TwinTail> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		m_21557_(false);
		m_6210_();
	}

	public static void init() {
		SpawnHelper.registerSpawn(THIPModEntities.TWIN_TAIL.get());
	}

	/**
	 * Base stats for every TwinTail; for the boss, applySpecialAttributes later replaces f_22276_
	 * (700 to 2900), f_22284_ (30 to 35) and f_22281_ (30 to 45).
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 700);
		builder = builder.m_22268_(Attributes.f_22284_, 30);
		builder = builder.m_22268_(Attributes.f_22281_, 30);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 0.0);
		builder = builder.m_22268_(Attributes.f_22282_, 0.0);
		return builder;
	}

	/**
	 * Queues every dialogue line at once, each with its own delay, so lines from different
	 * speakers interleave by index rather than by map order.
	 */
	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int i : lines) {
				final int index = i;
				int delayTicks = 30 * (i - 1);
				if (i >= 24) delayTicks += 30;
				if (i == 24)
					THIPMod.queueServerWork(720, () -> serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237115_("message.universal.ellipsis"), false));
				THIPMod.queueServerWork(delayTicks, () -> {
					String messageKey = "message.battle_monsters_vs_mat_" + index;
					// 使用 translate 方法獲取本地化消息
					Component narrationComponent = Component.m_237115_(character);
					Component messageComponent = Component.m_237115_(messageKey);
					// 構造完整消息
					Component fullMessage = Component.m_237113_("<" + narrationComponent.getString() + "> " + messageComponent.getString());
					// 發送消息
					serverLevel.m_7654_().m_6846_().m_240416_(fullMessage, false);
				});
			}
		});
	}

	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 0.3f;
	}

	/**
	 * Uses the Forge spawning packet so clients build the entity through the
	 * PlayMessages.SpawnEntity constructor above.
	 */
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Both synced values must be defined here with default 0 before any read or write elsewhere in
	 * the class.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
		this.f_19804_.m_135372_(layer, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
		compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
	}

	/**
	 * Keys are read only when present, so a tag without them leaves both values at their default
	 * of 0.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// 确保数据被正确加载
		if (compound.m_128441_("special_individual")) {
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
		}
		if (compound.m_128441_("layer")) {
			this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
		}

	}

	/**
	 * The boss variant gets the ancient-monster prefix joined by a space; any other value returns
	 * the plain name.
	 */
	@Override
	public Component m_5446_() {
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if (specialIndividual == 1)
			return Component.m_237115_("entity.thip.ancient_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.twin_tail"));
		return Component.m_237115_("entity.thip.twin_tail");
	}

	/**
	 * Relies on SPECIAL_INDIVIDUAL already being 1 when tracking starts; players who began
	 * tracking earlier are not added here.
	 */
	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
			this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
			this.bossInfo.m_6539_(player);
	}

	/**
	 * Progress is current over maximum health, e.g. 1450 of 2900 gives 0.5, and the bar title
	 * follows m_5446_.
	 */
	@Override
	public void m_8024_() {
		super.m_8024_();
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
			this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
			this.bossInfo.m_6456_(this.m_5446_());
		}
	}

	/**
	 * The "onAddedToWorld" persistent flag limits this path to one applyAttributes call per
	 * entity, including after the entity is saved and loaded again.
	 */
	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		// 添加入世界时执行属性设置
		CompoundTag data = this.getPersistentData();
		if (!data.m_128471_("onAddedToWorld")) {
			applyAttributes();
			data.m_128379_("onAddedToWorld", true);
		}
	}

	/**
	 * Callers in this class set SPECIAL_INDIVIDUAL before calling this, so applyAttributes already
	 * sees the boss flag here.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
								  MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
		SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, tag);

		// 在 finalizeSpawn 中设置属性
		applyAttributes();

		return result;
	}

	/**
	 * Runs only on the server and only for the boss; ordinary TwinTails keep the builder's base
	 * values.
	 */
	private void applyAttributes() {
		if (this.m_9236_().f_46443_) return; // 客户端不执行属性修改

		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if (specialIndividual == 1) {
			this.applySpecialAttributes();
		}
	}


	private void applySpecialAttributes() {
		this.m_21051_(Attributes.f_22276_).m_22100_(2900);
		// Health is set after the new maximum so the boss starts at 2900 of 2900 instead of
		// keeping its earlier value.
		this.m_21153_(this.m_21233_());
		this.m_21051_(Attributes.f_22284_).m_22100_(35);
		this.m_21051_(Attributes.f_22281_).m_22100_(45);
		this.m_21530_();
		this.f_21364_ = 50;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Melee goal whose reach is own width squared plus target width; with the 0.8 width from
		// m_6972_ and a 0.6-wide target that gives 0.64 + 0.6 = 1.24.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override

			protected double m_6639_(LivingEntity target) {
				double widthSquared = (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_();
				return widthSquared + (double) target.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				// Start and continue both require a current target, so the goal ends as soon as
				// the target is cleared.
				return TwinTail.this.m_5448_() != null && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return TwinTail.this.m_5448_() != null && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));

		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// Layer is read only once here, when goals are registered; the player goal below rechecks
		// layer on every call, so a later switch to 2 still stops player targeting.
		if (this.f_19804_.m_135370_(layer) == 2) {
			this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Gudon.class, true));

		} else {
			this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true) {
				@Override
				public boolean m_8036_() {
					return TwinTail.this.f_19804_.m_135370_(layer) != 2 && super.m_8036_();
				}

				@Override
				public boolean m_8045_() {
					return TwinTail.this.f_19804_.m_135370_(layer) != 2 && super.m_8045_();
				}
			});
			// In this branch Gudon is a lower-priority fallback behind players.
			this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Gudon.class, true));
		}
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * The sound is looked up in the Forge registry by id on each call.
	 */
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:twin_tail_roar"));
	}

	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}


	/**
	 * Damage of type f_268722_ is refused outright, and type f_268724_ passes through unscaled.
	 * Any other hit is scaled: a boss in layer 2 takes 40x from a Gudon (5 becomes 200). Other
	 * hits on the boss take 0.6x (10 becomes 6), and an ordinary TwinTail takes 0.8x (10 becomes
	 * 8).
	 */
	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		int layer = this.f_19804_.m_135370_(TwinTail.layer);
		if (damageSource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
			if (specialIndividual == 1) {
				if (layer == 2 && damageSource.m_7639_() instanceof Gudon)
					amount *= 40;
				else
					amount *= 0.6f;
			} else {
				amount *= 0.8f;
			}
		}
		return super.m_6469_(damageSource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		Level world = this.m_9236_();
		CompoundTag data = getPersistentData();
		// The persistent "Die" flag makes the death handling and drops run once per entity, and
		// only on the server.
		if (world.f_46443_ || data.m_128471_("Die"))
			return;
		data.m_128379_("Die", true);

		Entity entity = source.m_7639_();
		// When a Gudon makes the kill, ClientNetworkMusic is started on the killer, gated by the
		// m_5776_ check.
		if (entity instanceof Gudon) {
			if (world.m_5776_()) {
				ClientNetworkMusic.playOnEntity(entity, "https://y.qq.com/n/ryqq_v2/songDetail/004KUfc64T4t8l", 76);
			}
		}
		super.m_6667_(source);
		// Position, variant and burning state are captured now because the drops run 20 ticks
		// later and should not read the entity's state by then.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		boolean isOnFire = this.m_6060_();
		THIPMod.queueServerWork(20, () -> {
			SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42792_, 1);
			if (specialIndividual == 1) {
				// A burning TwinTail drops the cooked tail item instead of the raw one.
				if (isOnFire) {
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.COOKED_TWIN_TAIL_TAIL.get(), 1, 2);
				} else
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.TWIN_TAIL_TAIL.get(), 1, 2);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_276468_, 0.6);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151050_, 1, 4);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42415_, 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42401_, 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1, 6);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
			} else {
				if (isOnFire) {
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.COOKED_TWIN_TAIL_TAIL.get(), 0.5, 2);
				} else
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.TWIN_TAIL_TAIL.get(), 0.5, 2);
				// The ordinary variant drops one of two items with equal odds, each then rolled at
				// 0.6.
				if (this.f_19796_.m_188500_() < 0.5) {
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42279_, 0.6);
				} else {
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_276468_, 0.6);
				}
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151050_, 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151050_, 0.5, 3);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6, 2);
			}
		});
	}

	@Override
	public void m_6075_() {
		// The boss sequence below runs only for SPECIAL_INDIVIDUAL 1; its flags and counters live
		// in persistent data, so a save and reload resumes the same stage.
		super.m_6075_();
		Level world = this.m_9236_();
		CompoundTag tag = getPersistentData();
		boolean story = world.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT);
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if (specialIndividual != 1)
			return;
		// Stage one: fires the first tick health is under 80%, e.g. below 2320 of 2900.
		if (tag.m_128471_("story") && this.m_21223_() < this.m_21233_() * 0.8F) {
			if (story && !world.m_5776_()) {
				MinecraftServer server = world.m_7654_();
				if (server != null) {
					// Narration is sent only when the STORY_TEXT game rule is on, but the Gudon
					// below is summoned either way.
					broadcastMessages(world, "message.twin_tail_ing_1", "message.twin_tail_ing_2", "message.twin_tail_ing_3");
				}
			}
			if (world instanceof ServerLevel serverLevel) {
				spawnGudon(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_());
			}
			// Clearing "story" stops this stage from firing again, and setting "story2" starts the
			// 300-tick countdown.
			tag.m_128379_("story", false);
			tag.m_128379_("story2", true);
		}
		if (tag.m_128471_("story2")) {
			// The counter is kept as a double in persistent data and rises by one per tick; 300
			// ticks is 15 seconds.
			double value = tag.m_128459_("story2ing");
			value += 1;
			if (value >= 300) {//15sec
				tag.m_128379_("story2", false);
				tag.m_128347_("story2ing", 0);
				if (world instanceof ServerLevel serverLevel) {
					// The replacement gets a random yaw and spawns 2 blocks above the current
					// position, both computed now because this entity is removed below.
					float angle = world.m_213780_().m_188501_() * 360.0F;
					BlockPos spawnPos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() + 2, this.m_20189_());
					// With story text on, the replacement appears at 780 ticks, after the last
					// dialogue line at 750; without it, after 40 ticks.
					if (story) {
						startDialogue(serverLevel);
						THIPMod.queueServerWork(780, () -> spawnTwinTail(serverLevel, spawnPos, angle, true));
					} else {
						THIPMod.queueServerWork(40, () -> spawnTwinTail(serverLevel, spawnPos, angle, false));
					}
				}
				// Removes every special Gudon within 60 blocks of the bounding box, then this
				// entity, and gives every player in the level a 20-tick cooldown on
				// RETURN_OF_LIGHT.
				AABB areaOfEffect = this.m_20191_().m_82400_(60D);
				world.m_6443_(Gudon.class, areaOfEffect, e -> e.m_20088_().m_135370_(Gudon.SPECIAL_INDIVIDUAL) == 1).forEach(Entity::m_146870_);
				this.m_146870_();
				for (Player player : world.m_6907_()) {
					ItemCooldowns data = player.m_36335_();
					data.m_41524_(THIPModItems.RETURN_OF_LIGHT.get(), 20);
				}

			} else {
				tag.m_128347_("story2ing", value);
			}
		}
		// Stage three, set by spawnTwinTail on the replacement: a 150-tick (7.5 second) countdown.
		if (tag.m_128471_("story3")) {
			double value = tag.m_128459_("story3ing");
			value += 1;
			if (value >= 150) {//7.5sec
				tag.m_128379_("story3", false);
				tag.m_128347_("story3ing", 0);
				if (world instanceof ServerLevel serverLevel) {
					if (story) {
						broadcastMessages(world, "message.twin_tail_ing2_1", "message.twin_tail_ing2_2");
					}
					// The queued work reads this entity's position and yaw when it runs 60 ticks
					// later, not now.
					THIPMod.queueServerWork(60, () -> spawnGudon(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_()));
					THIPMod.queueServerWork(260, () -> {
						// 使用 translate 方法獲取本地化消息
						Component narrationComponent = Component.m_237115_("message.narration");
						Component messageComponent = Component.m_237115_("message.twin_tail_ing2_3");
						// 構造完整消息
						Component fullMessage = Component.m_237113_("<" + narrationComponent.getString() + "> " + messageComponent.getString());
						// 發送消息
						serverLevel.m_7654_().m_6846_().m_240416_(fullMessage, false);
						// Switching to layer 2 turns off player targeting and enables the 40x
						// Gudon damage in m_6469_.
						this.f_19804_.m_135381_(layer, 2);
						// Only special Gudons within 20 blocks qualify, and the closest by squared
						// distance becomes the target.
						List<Gudon> list = serverLevel.m_45976_(Gudon.class, this.m_20191_().m_82400_(20));
						list = list.stream().filter(gudon -> gudon.m_20088_().m_135370_(Gudon.SPECIAL_INDIVIDUAL) == 1).toList();
						if (!list.isEmpty()) {
							// 找到距離最近的Gudon
							Optional<Gudon> target = list.stream().min(Comparator.comparingDouble(g -> g.m_20280_(this)));
							this.m_6710_(target.orElse(list.get(0)));
						}
					});
				}
				// Layer 1 is set at once, before the queued work later moves it to 2.
				this.f_19804_.m_135381_(layer, 1);
			} else {
				tag.m_128347_("story3ing", value);
			}
		}
	}

	/**
	 * Message i is sent at 30*i ticks, so three keys arrive at 0, 30 and 60; the narration name is
	 * resolved once, before queuing.
	 */
	private void broadcastMessages(Level world, String... messageKeys) {
		String narrationName = Component.m_237115_("message.narration").getString();
		final int delayTicks = 30;
		for (int i = 0; i < messageKeys.length; i++) {
			final int index = i;
			THIPMod.queueServerWork(delayTicks * i, () -> {
				String message = Component.m_237115_(messageKeys[index]).getString();
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + narrationName + "> " + message), false);
			});
		}
	}

	private void spawnGudon(ServerLevel world, double x, double y, double z, float yaw) {
		// Places the Gudon 6 blocks opposite the yaw: yaw 0 gives radian π, so the x offset is
		// about 0 and the z offset is -6.
		double radian = Math.toRadians(yaw + 180);
		double offsetX = Math.sin(radian) * 6;
		double offsetZ = Math.cos(radian) * 6;
		BlockPos spawnPos = new BlockPos((int) Math.floor(x + offsetX), (int) Math.floor(y), (int) Math.floor(z + offsetZ));
		// Moves the spot to the top MOTION_BLOCKING surface so the Gudon lands on terrain instead
		// of at the original height.
		spawnPos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING, spawnPos);
		Gudon entityToSpawn = new Gudon(THIPModEntities.GUDON.get(), world);
		entityToSpawn.m_7678_((double) spawnPos.m_123341_() + 0.5D, (double) spawnPos.m_123342_(), (double) spawnPos.m_123343_() + 0.5D, world.m_213780_().m_188501_() * 360.0F, 0.0F);
		// The special flag is set before m_6518_ and before the entity joins the world.
		entityToSpawn.m_20088_().m_135381_(Gudon.SPECIAL_INDIVIDUAL, 1);
		entityToSpawn.m_6518_(world, world.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		world.m_7967_(entityToSpawn);
	}

	/**
	 * Builds the replacement boss: it is flagged special before m_6518_ so applyAttributes applies
	 * boss stats, and "story3" starts stage three in its tick.
	 */
	private void spawnTwinTail(ServerLevel world, BlockPos pos, float yaw, boolean visible) {
		TwinTail entityToSpawn = THIPModEntities.TWIN_TAIL.get().m_20615_(world);
		entityToSpawn.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0.0F);
		entityToSpawn.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, 1);
		entityToSpawn.getPersistentData().m_128379_("story3", true);
		entityToSpawn.m_6518_(world, world.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
		world.m_7967_(entityToSpawn);
		// When visible, every player in the level is passed to m_6457_, which adds them to the new
		// boss bar because the flag is already 1.
		if (visible)
			for (ServerPlayer player : world.m_6907_()) {
				entityToSpawn.m_6457_(player);
			}
	}

	/**
	 * Fixed size of 0.8 wide by 2.9 tall for every pose; the width feeds the melee reach above.
	 */
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(0.8F, 2.9F);
	}
}
