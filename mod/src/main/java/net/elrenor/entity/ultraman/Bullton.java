/*
 * A hostile monster with GeckoLib animations that keeps three synced values: a special-individual
 * flag, a layer variant and a pending animation name. When it spawns or is first added on the
 * server, applyAttributes either raises the special individual's stats or, for some spawn reasons
 * in cave or deep-dark biomes, may set layer to 1. Each m_6075_ call advances the "Skill" and
 * "TwoSkill" counters in persistent data, and at 150 they fire area abilities. Those abilities
 * write an animation name that the same method copies into the local animation field for the
 * "play" controller. The special individual also gets a boss bar, takes less damage and drops a
 * larger item set 20 ticks after death.
 */
package net.elrenor.entity.ultraman;

import java.util.List;
import java.util.Locale;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Bullton extends Monster implements GeoEntity {
	/**
	 * A value of 1 marks the special individual, and any other value, including the default 0,
	 * gives the ordinary form. It is read by naming, the boss bar, damage, drops and the skill
	 * logic.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Bullton.class, EntityDataSerializers.f_135028_);
	/**
	 * A value of 1 selects the "black" name prefix and stops the biome roll in applyAttributes.
	 * Here it is set only by checkBiome or loaded from the tag.
	 */
	public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Bullton.class, EntityDataSerializers.f_135028_);
	/**
	 * Holds an animation name written by the skill code; m_6075_ consumes it and puts back the
	 * "undefined" sentinel.
	 */
	public static final EntityDataAccessor<String> Animation = SynchedEntityData.m_135353_(Bullton.class, EntityDataSerializers.f_135030_);
	/**
	 * The bar starts with an empty title. Players are added or removed only while
	 * SPECIAL_INDIVIDUAL is 1, and m_8024_ refreshes its progress and title.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

	public Bullton(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.BULLTON.get(), world);
	}

	public Bullton(EntityType<Bullton> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 30;
		m_21557_(false);
		m_6210_();
	}

	public static void init() {
		SpawnHelper.registerSpawn(THIPModEntities.BULLTON.get(), Difficulty.HARD, 0.1F);
	}

	/**
	 * applySpecialAttributes later replaces two of these values: f_22276_ goes from 2000 to 4000
	 * and f_22281_ from 10 to 40. It also sets f_22284_ to the same 40 given here.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.1);
		builder = builder.m_22268_(Attributes.f_22276_, 2000);
		builder = builder.m_22268_(Attributes.f_22284_, 40);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		builder = builder.m_22268_(Attributes.f_22282_, 0.5);
		return builder;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// "undefined" means no animation is pending; the two integers default to 0, the ordinary,
		// non-black form.
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, Integer.valueOf(0));
		this.f_19804_.m_135372_(layer, Integer.valueOf(0));
		this.f_19804_.m_135372_(Animation, "undefined");
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only the two integers are written, so a pending animation name is not kept in the tag.
		tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
		tag.m_128405_("layer", this.f_19804_.m_135370_(layer));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Each key is restored only if present, so a tag without it leaves the default of 0.
		if (tag.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
		if (tag.m_128441_("layer"))
			this.f_19804_.m_135381_(layer, tag.m_128451_("layer"));
	}
		
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(Animation);
	}

	public void setSyncedAnimation(String animation) {
		this.f_19804_.m_135381_(Animation, animation);
	}

	/**
	 * Local, unsynced copy of the one-shot animation that both controllers read; "empty" means
	 * none.
	 */
	private String animation = "empty";

	@Override
	public Component m_5446_() {
		// The special flag wins over layer. With both set to 1, the name is the four-dimensional
		// prefix, a space, then the base name; layer 1 alone joins the black prefix with no space.
		final int layerValue = this.f_19804_.m_135370_(layer);
		final int specialIndividual=this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if(specialIndividual==1){
			return Component.m_237115_("entity.thip.four_dimensional_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.bullton"));
		} else if (layerValue == 1) {
			return Component.m_237115_("entity.thip.black").m_7220_(Component.m_237115_("entity.thip.bullton"));
		} else {
			return Component.m_237115_("entity.thip.bullton");
		}
	}

	@Override
	public void m_6457_(ServerPlayer serverPlayer) {
		super.m_6457_(serverPlayer);
		final int specialIndividual=this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if(specialIndividual==1){
			this.bossInfo.m_6543_(serverPlayer);
		}
	}

	@Override
	public void m_6452_(ServerPlayer serverPlayer) {
		super.m_6452_(serverPlayer);
		final int specialIndividual=this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if(specialIndividual==1){
			this.bossInfo.m_6539_(serverPlayer);
		}
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		final int specialIndividual=this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if(specialIndividual==1){
			// Progress is m_21223_() over m_21233_(), so 1000 over 4000 gives 0.25. The title
			// follows m_5446_, so it shows the composed name.
			bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
			bossInfo.m_6456_(m_5446_());
		}
	}

	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		// The persistent "onAddedToWorld" flag limits this to one run per entity. The null reason
		// makes isVariantSpawnType false, so only the special stats can apply here and never the
		// biome roll.
		if(!this.m_9236_().m_5776_()) {
			var entityNBT = this.getPersistentData();
			if (!entityNBT.m_128471_("onAddedToWorld")) {
				this.applyAttributes(this.m_9236_(), null);
				entityNBT.m_128379_("onAddedToWorld", true);
			}
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		// The spawn reason is passed on, so this path, unlike onAddedToWorld, can roll the cave
		// variant.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, spawnDataIn, dataTag);
		this.applyAttributes(world, reason);
		return retval;
	}

	private void applyAttributes(LevelAccessor world, MobSpawnType reason) {
		// Returns at once when the level's f_46443_ flag is set.
		if (this.m_9236_().f_46443_) return;

		final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		final int layerValue = this.f_19804_.m_135370_(layer);

		// 特殊个体优先逻辑
		if (specialIndividual == 1) {
			applySpecialAttributes();
		}
		// 排除类型：非layer(1)的情况下才生成变体
		else if (layerValue != 1 && isVariantSpawnType(reason)) {
			checkBiome(world);
		}
	}

	private void applySpecialAttributes() {
        // The new base value is set before health is filled to m_21233_(), so the fill uses 4000
        // rather than 2000.
        this.m_21051_(Attributes.f_22276_)
                .m_22100_(4000);//生命
		this.m_21153_(this.m_21233_());
		this.m_21051_(Attributes.f_22284_)
                .m_22100_(40);//护甲
		this.m_21051_(Attributes.f_22281_)
                .m_22100_(40);//攻击力
		this.m_21530_();
	}

	/**
	 * Any other reason, including the null passed from onAddedToWorld, returns false.
	 */
	private boolean isVariantSpawnType(MobSpawnType reason) {
		return reason == MobSpawnType.NATURAL
				|| reason == MobSpawnType.CHUNK_GENERATION
				|| reason == MobSpawnType.SPAWN_EGG
				|| reason == MobSpawnType.DISPENSER;
	}

	private void checkBiome(LevelAccessor world) {
		world.m_204166_(this.m_20183_())
				.m_203543_()
				.ifPresent(biomeKey -> {
					// The biome path is matched by substring, so any path containing "caves", such
					// as "lush_caves", qualifies. If the key is absent, nothing happens.
					String biomeName = biomeKey.m_135782_().m_135815_().toLowerCase(Locale.ROOT);

					if ((biomeName.contains("caves") || biomeName.contains("deep_dark"))) {
						// A single roll below 0.4 sets layer to 1, so 40% of qualifying spawns
						// become the black variant.
						if (world.m_213780_().m_188500_() < 0.4) { // 40%概率
							this.m_20088_().m_135381_(layer, 1);
						}
					}
				});
	}
	
	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Retaliation against an attacker has priority 1, ahead of hunting the nearest player.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// The reach is the sum of both squared widths. With m_20205_ values of 1.9 and
				// 0.6, this gives 3.61 + 0.36 = 3.97.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				// The goal starts and continues only while a target exists, on top of the parent's
				// own checks.
				return this.f_25540_.m_5448_() != null && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return this.f_25540_.m_5448_() != null && super.m_8045_();
			}
		});
        this.f_21345_.m_25352_(2, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:bullton_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// The id has no namespace, so it resolves in the "minecraft" namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:bullton_cry"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
			if(specialIndividual==1) {
				amount *= 0.7F;
			} else {
				amount *= 0.8F;
			}
		}
		return super.m_6469_(damagesource, amount);
	}
	
	@Override
	public void m_6667_(DamageSource source) {
		Level world = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

		var entityNBT = getPersistentData();

		// The persistent "Die" flag lets the parent handler and the scheduled drops run at most
		// once, even if this is called again.
		if (!world.f_46443_ && !entityNBT.m_128471_("Die")) {
			entityNBT.m_128379_("Die", true);
			super.m_6667_(source);
			THIPMod.queueServerWork(20, () -> {
				if(specialIndividual == 1) {
					// The special individual passes a probability of 1 or 1.0 on every call; some
					// calls also pass a further integer.
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.BULLTON_POWEDER.get(), 1);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.BULLTON_FEELERS.get(), 1);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41913_, 1.0);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42251_, 1.0, 2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42258_, 1.0, 2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151050_, 1.0, 2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151053_, 1.0, 2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41905_, 1.0, 3);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 6);
				} else {
					// Each call rolls on its own, so PLASMA_CRYSTAL gets two separate rolls, at
					// 0.2 and at 1.0.
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 0.7);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.5);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8);
				}
			});
		}
	}
	
	@Override
	public void m_6075_() {
		super.m_6075_();
		Level world = this.m_9236_();
		var entityNBT = getPersistentData();
		// Both counters are read as stored value plus 1. They are written back only off the client
		// side, and TwoSkill is written only for the special individual.
		double skill = entityNBT.m_128459_("Skill") + 1;
		double twoSkill = entityNBT.m_128459_("TwoSkill") + 1;
		final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		// Consuming the synced name and resetting it to "undefined" makes each name trigger the
		// local animation once.
		String syncedAnimation = this.getSyncedAnimation();
		if (!syncedAnimation.equals("undefined")) {
			this.setSyncedAnimation("undefined");
			this.animation = syncedAnimation;
		}

		if (!world.m_5776_())
			entityNBT.m_128347_("Skill", skill);
		if (specialIndividual == 1) {
			if (!world.m_5776_())
				entityNBT.m_128347_("TwoSkill", twoSkill);
			// With a chance of 0.005 per call, this fires about once in 200 calls. Every other
			// entity within 10 blocks is moved 10 up (40%) or 10 down.
			if (!world.m_5776_() && Math.random() < 0.005) {
				this.f_19804_.m_135381_(Animation, "attack_4");
				for (Entity entity : world.m_6443_(Entity.class, this.m_20191_().m_82400_(10.0), e -> e != this)) {
					double ex = entity.m_20185_();
					double ey = entity.m_20186_();
					double ez = entity.m_20189_();
					if(Math.random() < 0.4){
						ey += 10;
					}else {
						ey -= 10;
					}
					entity.m_6021_(ex, ey, ez);
					// Server players also get a teleport through their connection, so their client
					// takes the new position.
					if (entity instanceof ServerPlayer serverPlayer)
						serverPlayer.f_8906_.m_9774_(ex, ey, ez, serverPlayer.m_146908_(), serverPlayer.m_146909_());
				}
			}
			// Because TwoSkill is reset to 0 and the next call reads 0 + 1, this fires on every
			// 150th call.
			if (twoSkill >= 150) {
				AABB attackRange = this.m_20191_().m_82400_(5);
				List<LivingEntity> targets = world.m_6443_(LivingEntity.class, attackRange, e -> e != this);
				for (LivingEntity target : targets) {
					// Each target within 5 blocks is scheduled six hits, at delays of 0, 10, 20,
					// 30, 40 and 50 ticks. Each hit summons a firework at the target with
					// permission level 4 and deals 20 damage, for 120 in total before scaling.
					for (int i = 0; i < 6; i++) {
						int delayTicks = i * 10;
						THIPMod.queueServerWork(delayTicks, () -> {
							if (!target.m_9236_().m_5776_() && target.m_20194_() != null) {
								ServerLevel level = (ServerLevel) (target.m_9236_() instanceof ServerLevel ? target.m_9236_() : null);
								if (level == null) return;
								CommandSourceStack cmdSource = new CommandSourceStack(CommandSource.f_80164_, target.m_20182_(), target.m_20155_(), level, 4, target.m_7755_().getString(),
										target.m_5446_(), level.m_7654_(), target);
								level.m_7654_().m_129892_().m_230957_(cmdSource,
										"/summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:4,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}");
								target.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 20);
							}
						});
					}
				}
				entityNBT.m_128347_("TwoSkill", 0);
			}
		}
		// Each branch makes its own roll and also needs the special flag, so an ordinary
		// individual always reaches the else branch. For the special individual the odds are 0.3,
		// then 0.7 × 0.4 = 0.28, then 0.7 × 0.6 × 0.4 = 0.168, and 0.252 for the else branch.
		if (skill >= 150) {
			if (Math.random() < 0.3 && specialIndividual == 1) {
				this.f_19804_.m_135381_(Animation, "attack_4");
				for (LivingEntity livingentity : world.m_6907_()) {
					livingentity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
				}
				// Resetting to 60 means the next trigger comes 90 calls later.
				entityNBT.m_128347_("Skill", 60);
			} else if (Math.random() < 0.4 && specialIndividual == 1) {
				this.f_19804_.m_135381_(Animation, "attack_2");
				if (!world.m_5776_())
					this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 4));
				// Resetting to 100 brings the next trigger 50 calls later; these are the only
				// branches where the mob gives effects to itself.
				entityNBT.m_128347_("Skill", 100);
			} else if (Math.random() < 0.4 && specialIndividual == 1) {
				this.f_19804_.m_135381_(Animation, "attack_2");
				if (!world.m_5776_())
					this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 180, 19));
				entityNBT.m_128347_("Skill", 100);
			} else {
				// Targets within 4 blocks (8 / 2) either get the f_19620_ effect (50%) or have
				// their velocity set to (0, 3, 0). Either way they then take 60 damage sourced
				// from this mob.
				this.f_19804_.m_135381_(Animation, "attack_1");
				for (LivingEntity livingentity : world.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(8 / 2d), e -> e != this)) {
					if(Math.random() < 0.5 && !livingentity.m_9236_().m_5776_()){
						livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 0)); // 漂浮
					}else{
						livingentity.m_20256_(new Vec3(0, 3, 0));
					}
					livingentity.m_6469_(new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this), 60);
				}
				// After the first trigger at the 150th call, an ordinary individual restarts from
				// 50 and so fires every 100 calls.
				entityNBT.m_128347_("Skill", 50);
			}
		}
	}
	
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// The size is the same 1.9 by 1.6 for every pose.
		return EntityDimensions.m_20395_(1.9F, 1.6F);
	}

	private PlayState idleAnimation(AnimationState<Bullton> event) {
		// Loops "blank" only while no one-shot animation is pending, and stops otherwise.
		if (!"empty".equals(this.animation))
			return PlayState.STOP;
		return event.setAndContinue(RawAnimation.begin().thenLoop("blank"));
	}

	private PlayState playAnimation(AnimationState<Bullton> event) {
		// A pending name is started only once the controller has stopped. If it is still stopped
		// right after setAnimation, the name is cleared to "empty" and the controller is reset.
		if (!this.animation.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animation));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animation = "empty";
				event.getController().forceAnimationReset();
			}
			return PlayState.CONTINUE;
		}
		if (this.animation.equals("empty"))
			return PlayState.STOP;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Two controllers run side by side, each with a 4-tick transition, and both read the
		// animation field.
		data.add(new AnimationController[]{new AnimationController(this, "idle", 4, this::idleAnimation)});
		data.add(new AnimationController[]{new AnimationController(this, "play", 4, this::playAnimation)});
	}

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
