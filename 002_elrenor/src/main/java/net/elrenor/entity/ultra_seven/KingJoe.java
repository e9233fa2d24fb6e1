/*
 * A hostile ground monster that comes in two forms, chosen by a synced integer flag: the value 1
 * marks a special individual, and any other value (including the default 0) gives the ordinary
 * form. The flag is registered with the entity data, saved to and restored from NBT, and read
 * throughout the class to switch the display name, spawn-time stats, boss-bar membership and
 * progress, per-tick behaviour and what happens on death. Per-tick logic keeps its counters
 * ("story", "PedaniumShutter", "Skill") in the entity's persistent data. Delayed work goes through
 * THIPMod.queueServerWork, so projectile bursts, dialogue lines and the final explosion happen
 * over later ticks. A special individual ends by exploding and leaving an AlienPedanShip; an
 * ordinary one drops items.
 */
package net.elrenor.entity.ultra_seven;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.Skill;

public class KingJoe extends Monster {
	/**
	 * Only the value 1 is treated as special anywhere in this class; within it, the value is set
	 * only from the "special_individual" NBT key.
	 */
	public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData.m_135353_(KingJoe.class,
			EntityDataSerializers.f_135028_);

	/**
	 * Players are added only while the flag is 1, and progress is pushed each server step in
	 * m_8024_.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW,
			BossEvent.BossBarOverlay.NOTCHED_10);
	/**
	 * Counts the first ticks, so the bar name is refreshed on just two ticks; a flag loaded from
	 * NBT after the constructor named the bar from the default 0 is picked up then.
	 */
	private int updateCounter = 0;
	/**
	 * Translation keys for the four dialogue speakers, picked by getCharacterForMessage.
	 */
	private static final String dr_tsuchida = "message.dr_tsuchida";
	private static final String amagi = "message.amagi";
	private static final String shigeru_furuhashi = "message.shigeru_furuhashi";
	private static final String soga = "message.soga";

	/**
	 * Used when the entity is created from a spawn packet; it resolves the registered entity type
	 * and delegates.
	 */
	public KingJoe(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.KING_JOE.get(), world);
	}

	/**
	 * The flag still holds its default here, so the bar starts with the plain name. f_21364_ is
	 * raised from 30 to 50 for special individuals at spawn.
	 */
	public KingJoe(EntityType<KingJoe> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 30;
		m_21557_(false);
		updateBossBarName();
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * The predicate rejects a spawn, in order, for a non-Level accessor, any dimension other than
	 * Level.f_46428_, disabled ULTRAMAN_SERIES config, a random roll under 0.3 (so roughly 70%
	 * pass), peaceful difficulty, or m_46803_(pos) of 8 or more. It then defers to the Monster and
	 * Mob checks.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(THIPModEntities.KING_JOE.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> {
					if (world instanceof Level level) {
						if (!level.m_46472_().equals(Level.f_46428_))
							return false;
						if (!THIPConfigure.ULTRAMAN_SERIES.get())
							return false;
						if (random.m_188501_() < 0.3f)
							return false;
						if (world.m_46791_() == Difficulty.PEACEFUL)
							return false;
						if (world.m_46803_(pos) >= 8)
							return false;
						if (!Monster.m_219009_(world, pos, random))
							return false;
						return Mob.m_217057_(entityType, world, reason, pos, random);
					}
					return false;
				});
	}

	/**
	 * Base values for every instance. For special individuals, m_6518_ overwrites the 2000, 40 and
	 * 30 entries with 10000, 80 and 60, and sets f_22282_ to the same 1.2.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 2000);
		builder = builder.m_22268_(Attributes.f_22284_, 40);
		builder = builder.m_22268_(Attributes.f_22281_, 30);
		builder = builder.m_22268_(Attributes.f_22277_, 20);
		builder = builder.m_22268_(Attributes.f_22278_, 0.9);
		builder = builder.m_22268_(Attributes.f_22282_, 1.2);
		return builder;
	}

	/**
	 * Pushes the current m_5446_ result into the boss bar; call it again whenever the flag may
	 * have changed.
	 */
	private void updateBossBarName() {
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	public Component m_5446_() {
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		if (specialIndividual == 1) {
			return Component.m_237115_("entity.thip.space_robot").m_130946_(" ")
					.m_7220_(Component.m_237115_("entity.thip.king_joe"));
		} else {
			return Component.m_237115_("entity.thip.king_joe");
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The boost below acts only if the flag is already 1 when this runs; with the default 0,
		// the superclass result is returned unchanged.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		if (specialIndividual == 1) {
			this.m_21051_(Attributes.f_22276_).m_22100_(10000);
			// m_21233_() is read after the first attribute has been raised to 10000, so the
			// current value matches the new cap rather than the old one.
			this.m_21153_(this.m_21233_());
			this.m_21051_(Attributes.f_22284_).m_22100_(80);
			this.m_21051_(Attributes.f_22281_).m_22100_(60);
			this.m_21051_(Attributes.f_22282_).m_22100_(1.2);
			this.m_21530_();
			this.f_21364_ = 50;
		}
		return retval;
	}

	@Override
	protected void m_8097_() {
		// The flag is registered with default 0, which m_7378_ may later replace.
		super.m_8097_();
		this.f_19804_.m_135372_(special_individual, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The reach is f_25540_'s width squared plus the target's width; with the 0.8 width from
		// m_6972_ and a target 0.6 wide, that is 0.64 + 0.6 = 1.24.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		// HurtByTargetGoal (2) and the player targeting (6) go to f_21346_; movement goals go to
		// f_21345_, where stroll and swim share priority 3.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3, 40));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		// The sound is looked up by name in the Forge registry on every call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:king_joe_cry"));
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		// Adding and removing both test the same flag, so a player is removed only from a bar they
		// could have been added to.
		if (this.f_19804_.m_135370_(special_individual) == 1) {
			this.bossInfo.m_6543_(player);
		}
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		if (this.f_19804_.m_135370_(special_individual) == 1) {
			this.bossInfo.m_6539_(player);
		}
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		if (this.f_19804_.m_135370_(special_individual) == 1) {
			// Progress is the ratio of m_21223_() to m_21233_(); for example, 5000 of 10000 gives
			// 0.5.
			this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		}
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Damage from DamageSource.f_19312_ is refused outright; every other amount is cut to 20%,
		// so 50 becomes 10.
		if (damagesource == DamageSource.f_19312_)
			return false;
		boolean isSpecial = this.f_19804_.m_135370_(special_individual) == 1;
		amount = amount * 0.2F;
		// Each hit on a special individual has a 5% chance to start the shutter sequence that
		// m_6075_ runs. The key is set before the superclass decides whether the hit lands.
		if (isSpecial && Math.random() < 0.05) {
			this.getPersistentData().m_128379_("PedaniumShutter", true);
		}
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// The position and flag are captured at death so that the delayed drop branch uses these
		// coordinates and this flag value.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		// The outcome runs 20 ticks later. The special branch reads the entity's live position and
		// acts only off the client side.
		THIPMod.queueServerWork(20, () -> {
			if (specialIndividual == 1) {
				if (!this.f_19853_.m_5776_()) {
					this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4,
							Explosion.BlockInteraction.NONE);
					if (this.f_19853_ instanceof ServerLevel spawnLevel) {
						AlienPedanShip newShip = new AlienPedanShip(THIPModEntities.ALIEN_PEDAN_SHIP.get(),
								spawnLevel);
						// The ship is placed one block above the explosion point, with a random
						// yaw of 0 to 360 degrees.
						newShip.m_7678_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
								this.f_19853_.m_213780_().m_188501_() * 360.0F, 0.0F);
						newShip.m_6518_(spawnLevel, this.f_19853_.m_6436_(newShip.m_20183_()),
								MobSpawnType.MOB_SUMMONED,
								null, null);
						this.f_19853_.m_7967_(newShip);
					}
					this.m_146870_();
				}
			} else {
				// The trailing numeric arguments are passed to SpawnItemHelper as they stand;
				// their meaning is defined there.
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1, 2);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42729_, 1);	
				SpawnItemHelper.spawnNBTItem(this.f_19853_, x, y, z, THIPModItems.PEDANIUM_ALLOY.get(),
						stack -> stack.m_41784_().m_128405_("Level", 0), 1, 0.7);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42416_, 0.3);		
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_151050_, 0.8, 3);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42416_, 1, 3);	
			}
		});
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// m_7378_ reads this key back.
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A tag without the key keeps the default 0.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
	}

	/**
	 * Callers in this class pass only 1 to 4; any other index throws IllegalArgumentException.
	 */
	private static String getCharacterForMessage(int index) {
		switch (index) {
			case 1:
				return dr_tsuchida;

			case 2:
				return amagi;
			case 3:
				return shigeru_furuhashi;
			case 4:
				return soga;
			default:
				throw new IllegalArgumentException("Invalid index: " + index);
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		double posX = this.m_20185_();
		double posY = this.m_20186_();
		double posZ = this.m_20189_();
		if (this.updateCounter < 2) {
			this.updateBossBarName();
			// m_6210_ is called alongside the name refresh on the same first two ticks.
			this.m_6210_();
			this.updateCounter++;
		}
		if (this.f_19804_.m_135370_(special_individual) == 1) {
			// Story sequence: once enough ticks were spent near a helmeted player, play the dialogue and leave
			if (this.getPersistentData().m_128459_("story") >= 1800) {
				if (this.f_19853_ instanceof ServerLevel serverLevel && !serverLevel.m_5776_()) {
					for (int i = 0; i < 4; i++) {
						int msgIndex = i + 1;
						// The delays are 1, 31, 61 and 91 ticks. The message tasks use the
						// captured serverLevel rather than the entity, so the last line is still
						// broadcast after the removal at 80 ticks.
						int delay = 1 + i * 30;
						THIPMod.queueServerWork(delay, () -> {
						String characterKey = getCharacterForMessage(msgIndex);
	
						String lineKey = "message.the_ultra_guard_goes_west_" + msgIndex;
	
						Component message = Component.m_237115_(characterKey)
								.m_130946_(" ")
								.m_7220_(Component.m_237115_(lineKey));
	
						serverLevel.m_7654_()
								.m_6846_()
								.m_240416_(message, false);
						});
					}					
					// Effect f_19597_ at amplifier 254 for 110 ticks covers the 80-tick wait
					// before the explosion.
					this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 110, 254));
					THIPMod.queueServerWork(80, () -> {
						if (!this.f_19853_.m_5776_()) {
							this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4,
									Explosion.BlockInteraction.NONE);
							if (this.f_19853_ instanceof ServerLevel spawnLevel) {
								AlienPedanShip newShip = new AlienPedanShip(THIPModEntities.ALIEN_PEDAN_SHIP.get(),
										spawnLevel);
								newShip.m_7678_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
										this.f_19853_.m_213780_().m_188501_() * 360.0F, 0.0F);
								newShip.m_6518_(spawnLevel, this.f_19853_.m_6436_(newShip.m_20183_()),
										MobSpawnType.MOB_SUMMONED,
										null, null);
								this.f_19853_.m_7967_(newShip);
							}
							this.m_146870_();
						}
					});
				}
				// Resetting to -2300 runs on both sides and means another 4100 helmet ticks are
				// needed to reach 1800 again.
				this.getPersistentData().m_128347_("story", -2300);
			}
			// Only players wearing ULTRA_SEVEN_HELMET on the head, inside the bounding box grown
			// by 6, are counted; only whether the list is empty is read.
			AABB area = this.m_20191_().m_82400_(6);
			List<Entity> entities = (List) this.f_19853_.m_45976_(Player.class, area).stream().filter(p -> {
						ItemStack headItem = p.m_6844_(EquipmentSlot.HEAD);
						return headItem.m_41720_() == THIPModItems.ULTRA_SEVEN_HELMET.get();
					}).sorted(Comparator.comparingDouble(e -> e.m_20238_(this.m_20182_())))
					.collect(Collectors.toList());
			if (!entities.isEmpty()) {
				this.getPersistentData().m_128347_("story", this.getPersistentData().m_128459_("story") + 1);
			}
			// "PedaniumShutter" is written as a boolean (set true in m_6469_, false here) and as a
			// number (just below). Each active tick adds 1 to its numeric value, so the sequence
			// ends when that value reaches exactly 100.
			if (this.getPersistentData().m_128459_("PedaniumShutter") == 100) {
				this.getPersistentData().m_128347_("PedaniumShutter", 0);
				this.getPersistentData().m_128379_("PedaniumShutter", false);
			}
			if (this.getPersistentData().m_128471_("PedaniumShutter")) {
				float width = this.m_20205_();
				float height = this.m_20206_();
				// Spawns 25 sparks per tick across the box: horizontal offsets within ±width/2,
				// height from 0 to full height, motion ±0.1 sideways and 0 to 0.2 upward.
				for (int i = 0; i < 25; i++) {
					double offsetX = (this.f_19796_.m_188500_() - 0.5) * width;
					double offsetY = this.f_19796_.m_188500_() * height;
					double offsetZ = (this.f_19796_.m_188500_() - 0.5) * width;
					double motionX = (this.f_19796_.m_188500_() - 0.5) * 0.2;
					double motionY = this.f_19796_.m_188500_() * 0.2;
					double motionZ = (this.f_19796_.m_188500_() - 0.5) * 0.2;
					if (this.f_19853_ instanceof ServerLevel sparkLevel)
						sparkLevel.m_8767_(THIPModParticleTypes.YELLOW_SPARK.get(), this.m_20185_() + offsetX, this.m_20186_() + offsetY, this.m_20189_() + offsetZ, 0, motionX, motionY, motionZ, 1.0);
				}
				// Effect f_19617_ at amplifier 49 for 100 ticks is applied only when it is absent,
				// while f_19597_ is reapplied for 20 ticks on every active tick.
				if (!this.m_21023_(MobEffects.f_19617_)) {
					if (!this.f_19853_.m_5776_()) {
						this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 49));
						}
					}
					if (!this.f_19853_.m_5776_()) {
						this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 254));
					}
				this.getPersistentData().m_128347_("PedaniumShutter", this.getPersistentData().m_128459_("PedaniumShutter") + 1);
			}
			// Counts every tick, so a burst fires every 150 ticks; the reset also happens on the
			// client, where no projectiles are scheduled.
			this.getPersistentData().m_128347_("Skill", this.getPersistentData().m_128459_("Skill") + 1);
			if (this.getPersistentData().m_128459_("Skill") == 150) {
				// Five SlashBeam projectiles at delays of 0, 5, 10, 15 and 20 ticks. Each is aimed
				// from the entity's current state when it fires, not at scheduling time.
				for (int i = 0; i < 5 && !this.f_19853_.m_5776_(); i++) {
					int delay = i * 5;
					THIPMod.queueServerWork(delay, () -> {
						SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), this.f_19853_, this,
								100, 1, (byte) 0,
								p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam"));
						projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
						Vec3 look = this.m_20154_();
						// The direction is the look vector with its vertical part lowered by 0.1,
						// launched from m_20188_() minus 0.1.
						projectile.m_6686_(look.f_82479_, look.f_82480_ - 0.1, look.f_82481_, 1, 1);
						f_19853_.m_7967_(projectile);
					});
				}
				this.getPersistentData().m_128347_("Skill", 0);
			}
		} else {
			// The ordinary form fires only while any player is inside the 32-sized box around it.
			if (!this.f_19853_
					.m_6443_(Player.class,
							AABB.m_165882_(new Vec3(posX, posY, posZ), 32, 32, 32),
							e -> true)
					.isEmpty()) {
				// A 1% chance per tick gives about one burst per 100 ticks near players, using 80
				// in place of the special form's 100.
				if (Math.random() < 0.01) {
					for (int i = 0; i < 5 && !this.f_19853_.m_5776_(); i++) {
						int delay = i * 5;
						THIPMod.queueServerWork(delay, () -> {
							SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), this.f_19853_, this,
									80, 1, (byte) 0,
									p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam"));
							projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
							Vec3 look = this.m_20154_();
							projectile.m_6686_(look.f_82479_, look.f_82480_ - 0.1, look.f_82481_, 1, 1);
							f_19853_.m_7967_(projectile);
						});
					}
				}
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Every pose gets the same 0.8 by 2.56 size, which also sets the width used in the melee
		// reach above.
		return EntityDimensions.m_20395_(0.8F, 2.56F);
	}
}
