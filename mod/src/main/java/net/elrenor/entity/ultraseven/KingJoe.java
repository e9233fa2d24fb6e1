/*
 * Defines a large hostile GeckoLib-animated monster with three variants held in synced entity
 * data: a normal individual, a missile-armed newest model (layer 1) and a special individual
 * (SPECIAL_INDIVIDUAL 1). The special individual shows a boss bar, refuses damage and skips its
 * tick logic for its first 400 ticks, and runs a scripted ending. Variant stats come from
 * applyAttributes, called either from the spawn-finalizing method with the spawn reason or from
 * onAddedToWorld without one. The per-tick method drives timed attacks from counters kept in the
 * persistent data tag and schedules projectiles through THIPMod.queueServerWork. The damage and
 * death methods add per-variant reduction, a shield, explosions and drops, while three animation
 * controllers read the synced Animation string, the shield flag and a swing latch to pick clips.
 */
package net.elrenor.entity.ultraseven;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class KingJoe extends Monster implements GeoEntity {
	/**
	 * Client-side spawn constructor; the packet is ignored and the registered KING_JOE type is
	 * used instead.
	 */
	public KingJoe(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.KING_JOE.get(), world);
	}

	/**
	 * Registers spawning for the entity type, passing Difficulty.HARD and 0.1F to SpawnHelper as
	 * given.
	 */
	public static void init() {
		SpawnHelper.registerSpawn(THIPModEntities.KING_JOE.get(), Difficulty.HARD, 0.1F);
	}

	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL;//特殊個体 [0 通常個体 1 特殊個体 ]
	public static final EntityDataAccessor<Integer> layer;//レイヤー [0 キングジョー 1 最新型 ]
	public static final EntityDataAccessor<Boolean> PEDANIUM_SHUTTER;//ペダニウムシャッター発動中
	public static final EntityDataAccessor<Boolean> over;//登場演出終了
	/**
	 * Name of a one-shot clip for the play controller, where "empty" means none; it is the only
	 * synced value not written to NBT.
	 */
	public static final EntityDataAccessor<String> Animation;
	/**
	 * Set to 20 for the newest model and 0 for the special individual, and lowered by one for each
	 * missile actually launched.
	 */
	public static final EntityDataAccessor<Integer> Bullet;//ミサイル数
	/**
	 * Boss bar used only by the special individual; its progress and name are refreshed in
	 * m_8024_.
	 */
	private final ServerBossEvent bossInfo;
	/**
	 * Maps each speaker key to the dialogue line numbers it speaks; startDialogue turns every
	 * number into a delayed chat message.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of("message.dr_tsuchida", new int[]{1},
			"message.amagi", new int[]{2},
			"message.shigeru_furuhashi", new int[]{3},
			"message.soga", new int[]{4});

	static {
		// Serializer f_135028_ carries the Integer fields, f_135035_ the Boolean ones and
		// f_135030_ the String, matching each accessor's declared type.
		SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(KingJoe.class, EntityDataSerializers.f_135028_);
		layer = SynchedEntityData.m_135353_(KingJoe.class, EntityDataSerializers.f_135028_);
		PEDANIUM_SHUTTER = SynchedEntityData.m_135353_(KingJoe.class, EntityDataSerializers.f_135035_);
		over = SynchedEntityData.m_135353_(KingJoe.class, EntityDataSerializers.f_135035_);
		Animation = SynchedEntityData.m_135353_(KingJoe.class, EntityDataSerializers.f_135030_);
		Bullet = SynchedEntityData.m_135353_(KingJoe.class, EntityDataSerializers.f_135028_);
	}

	public KingJoe(EntityType<KingJoe> type, Level level) {
		super(type, level);
		// The bar starts with an empty name; m_8024_ fills in the display name once the special
		// individual ticks.
		this.bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_10);
		this.m_274367_(0.6F);//登れる段差の高さ
		this.f_21364_ = 30;//経験値
		this.m_21557_(false);//AIを有効化
		this.m_6210_();
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Gives each synced field its default: normal individual, original layer, shield off, intro
	 * not over, no clip, no missiles. Values read from NBT later overwrite these.
	 */
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
		this.f_19804_.m_135372_(layer, 0);
		this.f_19804_.m_135372_(PEDANIUM_SHUTTER, false);
		this.f_19804_.m_135372_(over, false);
		this.f_19804_.m_135372_(Animation, "empty");
		this.f_19804_.m_135372_(Bullet, 0);
	}

	/**
	 * Writes every synced value except Animation, so a reloaded entity starts with no one-shot
	 * clip queued.
	 */
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
		compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
		compound.m_128379_("pedanium_shutter", this.f_19804_.m_135370_(PEDANIUM_SHUTTER));
		compound.m_128379_("over", this.f_19804_.m_135370_(over));
		compound.m_128405_("Bullet", this.f_19804_.m_135370_(Bullet));
	}

	/**
	 * Each key is read only when present, so a tag lacking one keeps the default from m_8097_.
	 * Within this class this is the only way SPECIAL_INDIVIDUAL becomes 1.
	 */
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("special_individual")) {
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
		}

		if (compound.m_128441_("layer")) {
			this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
		}

		if (compound.m_128441_("pedanium_shutter")) {
			this.f_19804_.m_135381_(PEDANIUM_SHUTTER, compound.m_128471_("pedanium_shutter"));
		}

		if (compound.m_128441_("over")) {
			this.f_19804_.m_135381_(over, compound.m_128471_("over"));
		}

		if (compound.m_128441_("Bullet")) {
			this.f_19804_.m_135381_(Bullet, compound.m_128451_("Bullet"));
		}
	}

	/**
	 * Base stats for every variant; applyAttributes overrides some later. For example, f_22276_ is
	 * 2000 here, 2500 for the newest model and 15000 for the special individual.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return m_21552_()
				.m_22268_(Attributes.f_22279_, 0.2)
				.m_22268_(Attributes.f_22276_, 2000.0)
				.m_22268_(Attributes.f_22284_, 40.0)
				.m_22268_(Attributes.f_22281_, 40.0)
				.m_22268_(Attributes.f_22277_, 35.0)
				.m_22268_(Attributes.f_22278_, 1.0)
				.m_22268_(Attributes.f_22282_, 0.4);
	}

	@Override
	public Component m_5446_() {
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		int layers = this.f_19804_.m_135370_(layer);
		// The special individual takes precedence over layer and reads as space_robot followed by
		// king_joe. Layer 1 reads as king_joe with newest_model in parentheses, and anything else
		// as plain king_joe.
		if (specialIndividual == 1 ) {
			return Component.m_237115_("entity.thip.space_robot").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.king_joe"));
		}
		else if (layers == 1 ) {
			return Component.m_237115_("entity.thip.king_joe").m_130946_(" ").m_7220_(Component.m_237113_("(")).m_7220_(Component.m_237115_("entity.thip.newest_model")).m_7220_(Component.m_237113_(")"));
		}
		else {
			return Component.m_237115_("entity.thip.king_joe");
		}
	}

	/**
	 * Only the special individual hands the player to bossInfo; m_6452_ makes the matching bar
	 * call under the same check.
	 */
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1 ) {
			this.bossInfo.m_6543_(player);
		}

	}

	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				THIPMod.queueServerWork(30 * (line - 1), () -> {
					String messageKey = "message.the_ultra_guard_goes_west_" + line;
					serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(messageKey).getString()), false);
				});
			}
		});
	}


	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1 ) {
			this.bossInfo.m_6539_(player);
		}

	}

	/**
	 * For the special individual the bar follows m_21223_()/m_21233_(), so 7500 over 15000 gives
	 * 0.5, and it mirrors the current display name.
	 */
	public void m_8024_() {
		super.m_8024_();
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1 ) {
			this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
			this.bossInfo.m_6456_(this.m_5446_());
		}

	}

	/**
	 * Server-only second path into applyAttributes. The persistent onAddedToWorld flag limits it
	 * to one call per entity, and its null reason rules out the random shift to the newest model.
	 */
	public void onAddedToWorld() {
		super.onAddedToWorld();
		if (!this.m_9236_().m_5776_()) {
			CompoundTag tag = this.getPersistentData();
			if (!tag.m_128471_("onAddedToWorld")) {
				this.applyAttributes(this.m_9236_(), null);
				tag.m_128379_("onAddedToWorld", true);
			}
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficultyInstance, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass finishes first, then stats are applied with the real spawn reason; this
		// is the only call where the 30% newest-model roll can succeed.
		SpawnGroupData retval = super.m_6518_(world, difficultyInstance, reason, livingdata, tag);
		this.applyAttributes(world, reason);
		return retval;
	}

	/**
	 * Picks the variant from the current synced values, which NBT may already have set, then
	 * rewrites stats and refills health. Running it twice is stable, because a layer already at 1
	 * re-applies the same newest-model values instead of rolling again.
	 */
	private void applyAttributes(LevelAccessor world, @Nullable MobSpawnType reason) {
		if (this.m_9236_().f_46443_) {
			return;
		}

		// 読み込まれた NBT / 既に設定された値を優先
		final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		final int currentLayer = this.f_19804_.m_135370_(layer);

		// --- 特殊個体 ---
		if (specialIndividual == 1 ) {
			this.f_19804_.m_135381_(layer, 0);//layerもキングジョーに
			this.f_19804_.m_135381_(Bullet, 0);//特殊個体だからミサイル 0

			this.m_21051_(Attributes.f_22276_).m_22100_(15000.0);
			this.m_21051_(Attributes.f_22284_).m_22100_(100.0);
			this.m_21051_(Attributes.f_22281_).m_22100_(60.0);
			this.m_21051_(Attributes.f_22282_).m_22100_(1.2);
			this.m_21530_();
			this.f_21364_ = 50;
			this.f_19804_.m_135381_(Animation, "animation");
		}
		// --- 通常個体（そのまま or 最新型への移行） ---
		else {
			// 通常個体 → 最新型への移行（自然湧き・チャンク生成・スポーンエッグ・ディスペンサーのみ、30%）
			final boolean allowShiftToNewest =
					currentLayer == 0
							&& specialIndividual == 0
							&& (reason == MobSpawnType.NATURAL
							|| reason == MobSpawnType.CHUNK_GENERATION
							|| reason == MobSpawnType.SPAWN_EGG
							|| reason == MobSpawnType.DISPENSER)
							&& this.f_19796_.m_188501_() < 0.30f;

			// Example: a spawn egg with a roll of 0.12 shifts to layer 1 with 20 missiles. Any
			// other spawn reason, or a roll of 0.45, stays normal unless layer was already 1.
			if (currentLayer == 1 || allowShiftToNewest) {
				// ここで「最新型にする」
				this.f_19804_.m_135381_(layer, 1);

				// 最新型パラメータ
				this.m_21051_(Attributes.f_22276_).m_22100_(2500.0);
				this.m_21051_(Attributes.f_22281_).m_22100_(50.0);
				this.f_19804_.m_135381_(Bullet, 20);
			}
		}

		// 共通：HPを最大に
		this.m_21153_(this.m_21233_());
	}

	// アニメーションキャッシュ
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Goal order: melee at 1, retaliation and strolling at 2, looking around at 4, floating at 5
	 * and player targeting at 6; lower numbers take precedence in each selector.
	 */
	protected void m_8099_() {
		super.m_8099_();
		// Reach is the sum of the squared m_20205_ values of attacker and target, so 0.8 and 0.6
		// give 0.64 + 0.36 = 1.0. Starting and continuing also require a current target.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			protected double m_6639_(LivingEntity entity) {
				return (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_());
			}

			public boolean m_8036_() {
				return super.m_8036_() && this.f_25540_.m_5448_() != null;
			}

			public boolean m_8045_() {
				return super.m_8045_() && this.f_25540_.m_5448_() != null;
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true, false) {
			public boolean m_8036_() {
				return super.m_8036_();
			}
		});
	}

	/**
	 * True only for the special individual during its first 400 ticks. This is the same window in
	 * which damage is refused, tick logic returns early and the idle and attack clips stop.
	 */
	public boolean m_21525_() {
		return this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1  && this.f_19797_ < 400;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:king_joe_roar"));
	}

	/**
	 * While the shield flag is on, hits use the anvil-landing sound instead of the generic hurt
	 * sound.
	 */
	public SoundEvent m_7975_(DamageSource ds) {
		if (this.f_19804_.m_135370_(PEDANIUM_SHUTTER)) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.land"));
		} else {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}
	}

	/**
	 * The checks run in order: the special individual's 400-tick immunity first, then damage type
	 * f_268722_ is refused and f_268724_ passes unscaled. All other damage is scaled, so 100
	 * becomes 20 for the special individual and 30 for the others.
	 */
	public boolean m_6469_(DamageSource damagesource, float amount) {
		final int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if (individual == 1 && f_19797_ < 400)
			return false;
		else if (damagesource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		} else if (damagesource.m_276093_(DamageTypes.f_268724_)) {
			return super.m_6469_(damagesource, amount);
		} else {
			if (individual == 1 ) {
				// Each scaled hit on the special individual has a 1% chance to raise the shield
				// flag, which m_6075_ later times out.
				if (Math.random() < 0.01D) {
					// 一時的無敵処理
					this.m_20088_().m_135381_(PEDANIUM_SHUTTER, true);
				}
				//ダメージ軽減
				amount *= 0.2f;
			}else{
				//ダメージ軽減
				amount *= 0.3f;
			}

			return super.m_6469_(damagesource, amount);
		}
	}

	/**
	 * Reads the Animation key; once a name other than "empty" is stored here, playAnimation plays
	 * it once.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(Animation);
	}

	public void setSyncedAnimation(String animation) {
		this.f_19804_.m_135381_(Animation, animation);
	}

	/**
	 * Death logic runs once on the server, since the persistent Die flag blocks repeats, and
	 * individual 2 skips it entirely. The position is captured now, so the delayed tasks act where
	 * the entity died.
	 */
	@Override
	public void m_6667_(DamageSource dse) {
		Level world = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		CompoundTag tag = this.getPersistentData();
		final int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if (!world.f_46443_ && !tag.m_128471_("Die") && individual != 2) {
			tag.m_128379_("Die", true);
			super.m_6667_(dse);
			// 20 ticks after death, the special individual gets an explosion of power 4 at the
			// death spot and a ship summoned 5 blocks above it with a random yaw. It drops no
			// items.
			if (individual == 1 && world instanceof ServerLevel serverLevel) {
				// 少し遅れて爆発
				THIPMod.queueServerWork(20, () -> {
					serverLevel.m_254849_(this, x, y, z, 4.0F, Level.ExplosionInteraction.NONE);
				});

				// 円盤を召喚
				THIPMod.queueServerWork(20, () -> {
					Entity entityToSpawn = THIPModEntities.ALIEN_PEDAN_SHIP.get()
							.m_262496_(serverLevel, BlockPos.m_274561_(x, y + 5.0, z), MobSpawnType.MOB_SUMMONED);
					if (null != entityToSpawn)
						entityToSpawn.m_146922_(serverLevel.f_46441_.m_188501_() * 360.0F);
				});
			}
			// Every other variant drops its items 20 ticks after death; the probability and count
			// arguments are passed to SpawnItemHelper exactly as written.
			if (individual != 1 ) {
				THIPMod.queueServerWork(20, () -> {
					// ドロップ
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0D, 2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0D);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 1.0D);
					// The alloy stack gets an integer Level tag of 0 before it is dropped.
					SpawnItemHelper.spawnNBTItem(world, x, y, z, THIPModItems.PEDANIUM_ALLOY.get(), stack -> stack.m_41784_().m_128405_("Level", 0), 1, 0.7);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2D);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 0.3D);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151050_, 0.8D);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6D);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 1.0D, 3);
				});
			}
		}
	}

	/**
	 * Persistent counters Skill and story are read as the stored value plus one each tick. They
	 * are written back only on the branches below, so they advance only while those conditions
	 * hold.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		Level world = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		LivingEntity target = this.m_5448_();
		CompoundTag tag = this.getPersistentData();
		double skill = tag.m_128459_("Skill") + 1.0;
		double story = tag.m_128459_("story") + 1.0;
		final int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		//--------------------特殊個体 id= 1 ----------------------
		if (individual == 1 && this.f_19797_ >= 320) {
			this.m_20088_().m_135381_(over, true);
		}
		if (individual == 1 && this.f_19797_ < 400) {
			return;
		}
		// Shield phase: while the flag is set, 25 sparks per tick fill the entity's box and the
		// PedaniumShutter counter climbs from 0. The tick that reads 100 resets the counter and
		// clears the flag, so a shield lasts 101 ticks.
		if (individual == 1 ) {
			double pedanium_shutter = tag.m_128459_("PedaniumShutter") + 1.0;

			if (this.f_19804_.m_135370_(PEDANIUM_SHUTTER)) {
				float w = this.m_20205_();
				float h = this.m_20206_();
				RandomSource random = this.f_19796_;
				for (int particleCount = 0; particleCount < 25; particleCount++) {
					double dx = (random.m_188500_() - 0.5) * w;
					double dy = random.m_188500_() * h;
					double dz = (random.m_188500_() - 0.5) * w;
					world.m_7106_(THIPModParticleTypes.YELLOW_SPARK.get(), x + dx, y + dy, z + dz,
							(random.m_188500_() - 0.5) * 0.2D, random.m_188500_() * 0.2D, (random.m_188500_() - 0.5) * 0.2D);
				}

				// シールド持続時間カウント
				if (this.getPersistentData().m_128459_("PedaniumShutter") >= 100.0D) {
					tag.m_128347_("PedaniumShutter", 0.0);
					// The flag is synced, so only the server clears it; the client's own count may lag.
					if (!world.f_46443_)
						this.m_20088_().m_135381_(PEDANIUM_SHUTTER, false);
				} else {
					tag.m_128347_("PedaniumShutter", pedanium_shutter);
				}

				// The first effect is added only when absent, so it is not refreshed every tick.
				// The second is reapplied each tick with a 10-tick duration, so it lapses soon
				// after the shield drops.
				if (!this.m_21023_(MobEffects.f_19617_)) {
					this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 49));
				}

				this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 254));
			}
		}
		//--------------------最新型 layer=1 ----------------------

		else if (this.f_19804_.m_135370_(layer) == 1 && this.f_19804_.m_135370_(Bullet) <= 0) {
			// ミサイル切れの最新型：体力10%以下で怒り状態にする
			float health = this.m_21223_();
			float maxHealth = this.m_21233_();
			boolean enraged = tag.m_128471_("KingJoeEnraged");
			// With no missiles left and health at or below 10% of max (250 of 2500), the newest
			// model raises two stats once. The persisted KingJoeEnraged flag keeps this from
			// repeating, even after a reload.
			if (health <= maxHealth * 0.10F && !enraged) {
				this.m_21051_(Attributes.f_22281_).m_22100_(100.0);
				this.m_21051_(Attributes.f_22279_).m_22100_(0.3);
				tag.m_128379_("KingJoeEnraged", true);
			}
		}

		// Skill counts only while a target exists, and attacks fire on the tick it equals exactly
		// 150, after which it returns to 0. The equality works because the counter steps by 1 from
		// 0.
		if (target != null) {
			tag.m_128347_("Skill", skill);

			// 特殊個体：ストーリー進行とビーム攻撃
			if (individual == 1 ) {
				// story counts up only while the target wears the ULTRASEVEN_HELMET and the
				// counter is not negative. At 1800 the scripted ending runs once, and the stored
				// -1 stops any further counting.
				ItemStack helmet = target.m_6844_(EquipmentSlot.HEAD);
				// ストーリー台詞開始
				if (tag.m_128459_("story") >= 1800) {
					// 将暂停计数的值设为保持状态（-1这个值表示暂停剧情）
					if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
						if (world instanceof ServerLevel serverLevel) {
							this.startDialogue(serverLevel);
						}
					}

					this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 110, 254));
					// The self-destruct fires 80 ticks later at the position captured this tick.
					// Its damage goes through m_6469_ like any hit, so f_268433_ damage is scaled
					// by 0.2 to 20000000, still far above the special individual's 15000.
					THIPMod.queueServerWork(80, () -> {
						world.m_254849_(this, x, y, z, 4.0F, Level.ExplosionInteraction.NONE);
						this.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 100000000.0F);
					});
					tag.m_128347_("story", -1.0);
				} else {
					if (helmet.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get()) && tag.m_128459_("story") >= 0.0) {
						tag.m_128347_("story", story);
					}
				}

				// Special individual volley: five beams at 0, 2, 4, 6 and 8 ticks. Each is aimed
				// afresh from m_20188_ minus 0.1 at the target's current position, and skipped if
				// either entity has died.
				if (tag.m_128459_("Skill") == 150.0) {
					tag.m_128347_("Skill", 0.0);
					for (int i = 0; i < 5; ++i) {
						THIPMod.queueServerWork(2 * i, () -> {
							if (!this.m_6084_() || !target.m_6084_()) {
								return;
							}
							Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
							Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
							Vec3 direction = to.m_82546_(from).m_82541_();
							SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, this, 80, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam"));
							projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
							projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
							world.m_7967_(projectile);
						});
					}
				}
			} else {
				if (tag.m_128459_("Skill") == 150.0) {
					// ビーム / ミサイル攻撃
					tag.m_128347_("Skill", 0.0);

					// The newest model fires missiles while it has any; with none left, nothing
					// fires here and the enrage check above applies instead.
					if (this.f_19804_.m_135370_(layer) == 1 ) {
						// 最新型：ミサイル連射
						if (this.f_19804_.m_135370_(Bullet) > 0) {

							this.f_19804_.m_135381_(Animation, "empty");
							this.f_19804_.m_135381_(Animation, "king_joe_launcher");
							// Missiles leave 8, 13 and 20 ticks after the trigger, and each launch
							// rechecks the count. So 20 missiles give six full volleys of 3 and a
							// seventh of 2.
							int[] launchPoint = new int[]{8, 13, 20};

							for (int i = 0; i < launchPoint.length; ++i) {
								int delay = launchPoint[i];
								THIPMod.queueServerWork(delay, () -> {
									if (!this.m_6084_() || !target.m_6084_() || this.f_19804_.m_135370_(Bullet) <= 0) {
										return;
									}
									Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
									Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
									Vec3 forward = to.m_82546_(from).m_82541_();
									// Crossing forward with world up gives a horizontal right
									// vector, so forward (1,0,0) yields (0,0,1). The launch point
									// sits 0.6 along that vector.
									Vec3 rightVec = forward.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_();
									Vec3 shootPos = from.m_82549_(rightVec.m_82490_(0.6));

									// 右側にずらした位置から発射
									SmallProjectile entityToSpawn = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, this, 80, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "Missile"));
									entityToSpawn.m_6034_(shootPos.f_82479_, shootPos.f_82480_, shootPos.f_82481_);
									entityToSpawn.m_6686_(forward.f_82479_, forward.f_82480_, forward.f_82481_, 1.0F, 0);
									world.m_7967_(entityToSpawn);
									// The count drops inside the delayed task, so it reflects only
									// missiles actually launched.
									this.f_19804_.m_135381_(Bullet, this.f_19804_.m_135370_(Bullet) - 1);
								});
							}
						}
					} else {
						// 通常個体：連続ビーム
						for (int iter = 0; iter < 5; ++iter) {
							// Normal individual: the same five-beam timing and aiming as the
							// special individual, with 60 in place of 80.
							THIPMod.queueServerWork(2 * iter, () -> {
								if (!this.m_6084_() || !target.m_6084_()) {
									return;
								}
								Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
								Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
								Vec3 direction = to.m_82546_(from).m_82541_();
								SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, this, 60, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam"));
								projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
								projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
								world.m_7967_(projectile);
							});
						}
					}
				}
			}
		}
	}

	/**
	 * One fixed size of 0.8 by 2.56 for every pose.
	 */
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(0.8F, 2.56F);
	}

	/**
	 * Swing latch for attackAnimation: swinging turns on when m_21324_ is positive and stays on
	 * until 7 game-time ticks after lastSwing.
	 */
	private boolean swinging;
	private long lastSwing;

	/**
	 * Runs only while no one-shot clip is set. Priority goes to the shield loop, then the dead
	 * clip once m_21224_ is true, then blank when not moving with limb swing strictly between
	 * -0.15 and 0.15, and otherwise walk.
	 */
	private PlayState idleAnimation(final AnimationState event) {
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1  && this.f_19797_ < 400) {
			return PlayState.STOP;
		}
		if (("empty").equals(getSyncedAnimation())) {
			if (this.f_19804_.m_135370_(PEDANIUM_SHUTTER)) {
				event.setAndContinue(RawAnimation.begin().thenLoop("barrier"));
				return PlayState.CONTINUE;
			} else {
				if (this.m_21224_()) {
					return event.setAndContinue(RawAnimation.begin().thenPlay("dead"));
				}

				if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
					event.setAndContinue(RawAnimation.begin().thenLoop("blank"));
					return PlayState.CONTINUE;
				} else {
					event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
					return PlayState.CONTINUE;
				}
			}
		}
		return PlayState.STOP;

	}

	/**
	 * A swing restarts a clip only after the previous one has stopped, choosing the blade clip for
	 * layer 1. Otherwise it returns CONTINUE without setting a clip.
	 */
	private PlayState attackAnimation(final AnimationState event) {
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1  && this.f_19797_ < 400) {
			return PlayState.STOP;
		}
		if (this.m_21324_(event.getPartialTick()) > 0 && !swinging) {
			swinging = true;
			lastSwing = m_9236_().m_46467_();
		} else if (swinging && lastSwing + 7 <= m_9236_().m_46467_()) {
			swinging = false;
		}
		if (swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().forceAnimationReset();
			if (this.f_19804_.m_135370_(layer) == 1 ) {
				return event.setAndContinue(RawAnimation.begin().thenPlay("attack_pedanium_blade"));
			}
			return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
		}
		return PlayState.CONTINUE;
	}


	/**
	 * Plays the synced clip once. When the controller reports it stopped, the key is reset to
	 * "empty", which hands control back to the idle controller.
	 */
	private PlayState playAnimation(final AnimationState event) {
		String syncedAnimation = this.getSyncedAnimation();
		if (!("empty".equals(syncedAnimation))) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(syncedAnimation));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.setSyncedAnimation("empty");
			}
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(final AnimatableManager.ControllerRegistrar data) {
		// Three controllers, each with a 4-tick transition. Idle and play exclude each other
		// through the "empty" check, while attack runs alongside both.
		data.add(new AnimationController[]{new AnimationController(this, "idle", 4, this::idleAnimation)});
		data.add(new AnimationController[]{new AnimationController(this, "attack", 4, this::attackAnimation)});
		data.add(new AnimationController[]{new AnimationController(this, "play", 4, this::playAnimation)});
	}

	// 死亡アニメーションのため 70 tick 待ってから消滅
	protected void m_6153_() {
		// The counter is raised before the check, so the call that reads 69 makes it 70 and passes
		// on to the superclass.
		this.f_20919_++;
		if (this.f_20919_ >= 70) {
			super.m_6153_();
		}
	}

}
