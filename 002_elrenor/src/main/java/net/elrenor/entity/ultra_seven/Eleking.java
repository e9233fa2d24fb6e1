/*
 * A hostile ground mob with two variants, chosen by the synced special_individual int: 0 is
 * ordinary, and 1 is a tougher variant with a yellow boss bar, damage reduction, a timed
 * area-or-projectile skill and a larger drop table. The flag defaults to 0, is written and read
 * through the save hooks, and is checked by the name, spawn-finalizing, damage, tick, boss-bar and
 * death methods, so a change to its meaning touches all of them. init must run to register the
 * natural-spawn predicate, and createAttributes supplies the base stats that m_6518_ raises for
 * the special variant.
 */
package net.elrenor.entity.ultra_seven;

import java.util.List;
import java.util.Objects;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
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
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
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
import net.elrenor.network.Skill;

public class Eleking extends Monster {
	/**
	 * Synced to clients so both sides build the same name. Every check compares against 1, so any
	 * value other than 1 behaves exactly like 0.
	 */
	public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData.m_135353_(Eleking.class, EntityDataSerializers.f_135028_);
	/**
	 * Created with an empty name that updateBossBarName fills. Players are added only while the
	 * flag is 1, so ordinary individuals never show a bar.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
	/**
	 * Counts the ticks spent refreshing name and size at startup; it stops growing at 2.
	 */
	private int updateCounter = 0;

	public Eleking(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ELEKING.get(), world);
	}

	public Eleking(EntityType<Eleking> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 30;
		m_21557_(false);
		// The flag still holds its default 0 here, because saved data is applied after
		// construction; the tick method refreshes the name again for that reason.
		updateBossBarName();
	}

	/**
	 * 返回实体专用的数据包
	 */
	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static void init() {
		// Checks run in order and the first failure rejects the position.
		SpawnPlacements.m_21754_(THIPModEntities.ELEKING.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			if (world instanceof Level level) {
				if (!level.m_46472_().equals(Level.f_46428_)) return false;
				if (!THIPConfigure.ULTRAMAN_SERIES.get()) return false;
				// A draw below 0.6 rejects, so about 40% of otherwise valid attempts continue to
				// the light and vanilla rule checks.
				if (random.m_188501_() < 0.6f) return false;
				if (world.m_46791_() == Difficulty.PEACEFUL) return false;
				// Positions with raw brightness 8 or more are refused, leaving only dark spots.
				if (world.m_46803_(pos) >= 8) return false;
				if (!(Monster.m_219009_(world, pos, random))) return false;
				return Mob.m_217057_(entityType, world, reason, pos, random);
			}
			return false;
		});
	}

	/**
	 * Base stats shared by both variants: 600 health, 15 armor and 30 attack damage, plus speed,
	 * follow range and knockback values.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 600);
		builder = builder.m_22268_(Attributes.f_22284_, 15);
		builder = builder.m_22268_(Attributes.f_22281_, 30);
		builder = builder.m_22268_(Attributes.f_22277_, 20);
		builder = builder.m_22268_(Attributes.f_22278_, 0.2);
		builder = builder.m_22268_(Attributes.f_22282_, 0.7);
		return builder;
	}

	private void updateBossBarName() {
		bossInfo.m_6456_(m_5446_());
	}

	@Override
	public Component m_5446_() {
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		if (specialIndividual == 1) {
			return Component.m_237115_("entity.thip.space_monster")
					.m_130946_(" ")
					.m_7220_(Component.m_237115_("entity.thip.eleking"));
		} else {
			return Component.m_237115_("entity.thip.eleking");
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		// Acts only if the flag is already 1 when spawning finishes; this method never sets the
		// flag.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		if (specialIndividual == 1) {
			// f_22276_ goes from 600 to 1800, and the next line heals to that new maximum so the
			// variant does not spawn at 600/1800.
			Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_(1800);
			m_21153_(m_21233_());
			Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22100_(40);
			Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22100_(30);
			// Marks the mob persistent so the special variant does not despawn, and raises its xp
			// reward from 30 to 50.
			m_21530_();
			this.f_21364_ = 50;
		}
		return retval;
	}

	protected void m_8097_() {
		// super must run first. The flag must be registered here with default 0 before any getter
		// reads it.
		super.m_8097_();
		this.f_19804_.m_135372_(special_individual, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Reach squared is this mob's width squared plus the target's width: at width 0.6 against
		// a 0.6-wide target, 0.36 + 0.6 = 0.96, about 0.98 blocks.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// Target goals: retaliating against an attacker (2) outranks hunting the nearest visible
		// player (6).
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3, 40));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:eleking_cry"));
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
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
			// Bar progress is the health fraction: 900 of 1800 shows 0.5.
			this.bossInfo.m_142711_(m_21223_() / m_21233_());
		}
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		// The f_19312_ source never harms either variant.
		if (damagesource == DamageSource.f_19312_)
			return false;
		// Special variant only: f_19317_ hits keep 80%, all others 70%, so a 50-point hit becomes
		// 40 or 35.
		if (specialIndividual == 1) {
			if (damagesource != DamageSource.f_19317_) {
				amount *= 0.7F;
			} else {
				amount *= 0.8F;
			}
		}
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Position and flag are captured now because the drops run 20 ticks later, after the
		// entity is gone.
		double x = m_20185_();
		double y = m_20186_();
		double z = m_20189_();
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		THIPMod.queueServerWork(20, () -> {
			if (specialIndividual == 1) {
				// The numeric arguments go unchanged to SpawnItemHelper, which performs each roll
				// and amount.
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1, 2);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.ELEKING_S_TAIL.get(), 1.0);
				SpawnItemHelper.spawnBlockWithProbability(this.f_19853_, x, y, z, Blocks.f_50575_, 1.0, 5);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_151053_, 1, 6);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42695_, 1, 3);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42696_, 1, 3);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 5);
			} else {
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.1);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.ELEKING_S_HORN.get(), 0.4);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.5, 2);
				SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6, 2);
			}
		});
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Stored under the same key the read hook checks.
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Tags without the key leave the flag at its default 0.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		// During the first two ticks the bar name and hitbox are re-applied, so a flag loaded
		// after construction shows in the bar and the 0.6 by 2.75 box is used.
		if (this.updateCounter < 2) {
			this.updateBossBarName();
			this.m_6210_();
			this.updateCounter++;
		}

		if (this.f_19804_.m_135370_(special_individual) == 1) {
			// Skill timer lives in the entity's persistent data as a double: +1 per tick. At
			// exactly 150 (7.5 seconds at 20 ticks per second) one skill fires and the timer
			// resets to 0.
			this.getPersistentData().m_128347_("Skill", this.getPersistentData().m_128459_("Skill") + 1);
			if (this.getPersistentData().m_128459_("Skill") == 150) {
				double skc = Math.random();
				// 40% chance of the area pulse, otherwise a volley of three projectiles.
				if (skc < 0.4) {
					// Three pulses are queued at 0, 5 and 10 ticks. The loop condition stops the
					// client side from queuing any.
					for (int index0 = 0; index0 < 3 && !this.f_19853_.m_5776_(); index0++) {
						int delay = index0 * 5;
						THIPMod.queueServerWork(delay, () -> {
							if (!this.f_19853_.m_5776_()) {
								Level level = this.f_19853_;
								if (level instanceof ServerLevel serverLevel) {
									// Hits every living entity other than this one whose box
									// touches this mob's hitbox grown by 5 blocks each way.
									AABB area = this.m_20191_().m_82400_(5);
									List<LivingEntity> targets = this.f_19853_.m_6443_(LivingEntity.class, area, e -> e != this && e.m_6084_());
									for (LivingEntity target : targets) {
										if (target.m_20194_() != null) {
											// Source at the target's position and rotation with
											// permission level 4, so the summon command runs there
											// and the firework appears one block above the target.
											CommandSourceStack source = new CommandSourceStack(CommandSource.f_80164_, target.m_20182_(), target.m_20155_(), serverLevel, 4, target.m_7755_().getString(), target.m_5446_(), serverLevel.m_7654_(), target);
											target.m_20194_().m_129892_().m_230957_(source, "/summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:4,Colors:[I;16774321],FadeColors:[I;16777173]}]}}}}");
											target.m_6469_(DamageSource.f_19306_, 15);
											// 80 ticks (4 seconds) of the f_19597_ effect at
											// amplifier 9, with no ambient flag and no particles
											// but a visible icon.
											target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 9, false, false, true));
										}
									}
								}
							}
						});
					}
				} else {
					// Three projectiles 5 ticks apart. Each reads position and look direction when
					// it fires, so later shots follow the mob's turning.
					for (int index0 = 0; index0 < 3 && !this.f_19853_.m_5776_(); index0++) {
						int delay = index0 * 5;
						THIPMod.queueServerWork(delay, () -> {
							// The ABILITY tag "ElekingLightBlade" is set in the callback before
							// the projectile is positioned and added. The special variant passes
							// 70F where the ordinary one passes 60F.
							SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), this.f_19853_, this, 70F, 1, (byte) 0, (projectileEntity) -> projectileEntity.m_20088_().m_135381_(SmallProjectile.ABILITY, "ElekingLightBlade"));
							projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
							Vec3 look = this.m_20154_();
							// Launched along the look vector with its vertical part lowered by
							// 0.1, at speed 1.0 with spread 1.0, from 0.1 below eye height.
							projectile.m_6686_(look.f_82479_, look.f_82480_ - 0.1, look.f_82481_, 1.0f, 1.0f);
							this.f_19853_.m_7967_(projectile);
						});
					}
				}
				this.getPersistentData().m_128347_("Skill", 0);
			}
		} else {
			if (this.m_5448_() != null) {
				// Ordinary variant: only while it has a target, a 1% chance per tick, about one
				// three-shot volley per 100 ticks of pursuit on average.
				if (this.f_19853_.m_213780_().m_188501_() < 0.01F) {
					for (int index0 = 0; index0 < 3; index0++) {
						int delay = index0 * 5;
						THIPMod.queueServerWork(delay, () -> {
							SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), this.f_19853_, this, 60F, 1, (byte) 0, (projectileEntity) -> projectileEntity.m_20088_().m_135381_(SmallProjectile.ABILITY, "ElekingLightBlade"));
							projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
							Vec3 look = this.m_20154_();
							projectile.m_6686_(look.f_82479_, look.f_82480_ - 0.1, look.f_82481_, 1.0f, 1.0f);
							this.f_19853_.m_7967_(projectile);
						});
					}
				}
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Same 0.6 wide, 2.75 tall box in every pose; this width also feeds the melee reach
		// formula.
		return EntityDimensions.m_20395_(0.6f, 2.75f);
	}
}
