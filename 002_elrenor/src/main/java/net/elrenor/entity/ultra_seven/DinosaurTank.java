/*
 * Defines a large hostile mob with a rarer "special individual" variant, marked by a synced
 * integer flag equal to 1, that gets tougher stats, stronger damage reduction and a boss bar. The
 * flag is written to and read back from saved data. Each server tick, while the mob has a target,
 * a counter in its persistent data climbs to 150 and then fires one of three attacks: a delayed
 * projectile volley, a straight dash that hits entities along the way, or twin beams. The attacks
 * and the death drops are split into delayed tasks on the mod's server work queue.
 */
package net.elrenor.entity.ultra_seven;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class DinosaurTank extends Monster {
	/**
	 * Synced variant flag. It defaults to 0, and only the value 1 switches on the special
	 * behaviour in this class. Its value comes only from the saved tag read below.
	 */
	public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData.m_135353_(DinosaurTank.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Starts with an empty title. It is renamed from the display name and is shown only for the
	 * special individual.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW,
			BossEvent.BossBarOverlay.PROGRESS);
	/**
	 * Counts the first two ticks, during which the name and dimensions are refreshed.
	 */
	private int updateCounter = 0;

	/**
	 * Used when a network spawn message arrives. It builds the mob from the registered entity
	 * type.
	 */
	public DinosaurTank(PlayMessages.SpawnEntity packet, Level world) {
		this((EntityType<DinosaurTank>) THIPModEntities.DINOSAUR_TANK.get(), world);
	}

	public DinosaurTank(EntityType<DinosaurTank> type, Level world) {
		super(type, world);
		// f_19793_ is set to 0.6 and f_21364_ to 30. The special individual raises f_21364_ to 50
		// in the spawn setup below.
		f_19793_ = 0.6f;
		f_21364_ = 30;
		this.m_21557_(false);
		// Runs while the flag still holds its default 0. This is why the tick method sets the name
		// again once saved data has loaded.
		this.updateBossBarName();
	}

	public static void init() {
		// Ground spawning is allowed only when the series config flag is true, and then only on a
		// 40% roll.
		SpawnPlacements.m_21754_((EntityType<DinosaurTank>) THIPModEntities.DINOSAUR_TANK.get(),
				SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos,
						random) -> ((boolean) THIPConfigure.ULTRAMAN_SERIES.get()) && (Math.random() < 0.4));
	}

	/**
	 * Base stats for the normal form. The spawn setup raises the values set to 1600, 30 and 20 to
	 * 1800, 40 and 30 for the special individual.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, (double) 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, (double) 1600);
		builder = builder.m_22268_(Attributes.f_22284_, (double) 30);
		builder = builder.m_22268_(Attributes.f_22281_, (double) 20);
		builder = builder.m_22268_(Attributes.f_22277_, (double) 20);
		builder = builder.m_22268_(Attributes.f_22278_, (double) 0.2);
		builder = builder.m_22268_(Attributes.f_22282_, (double) 0.7);
		return builder;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	private void updateBossBarName() {
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	public Component m_5446_() {
		// The special individual shows the tank-monster label, a space and the base name. Every
		// other flag value shows only the base name.
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		if (specialIndividual == 1) {
			return Component.m_237115_("entity.thip.tank_monster").m_130946_(" ")
					.m_7220_(Component.m_237115_("entity.thip.dinosaur_tank"));
		}
		return Component.m_237115_("entity.thip.dinosaur_tank");
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		int specialIndividual = this.f_19804_.m_135370_(special_individual);
		// The attribute bases are raised first and health is then filled to the new maximum.
		// Without that refill a special individual would spawn at 1600 out of 1800.
		if (specialIndividual == 1) {
			this.m_21051_(Attributes.f_22276_).m_22100_(1800);
			this.m_21153_(this.m_21233_());
			this.m_21051_(Attributes.f_22284_).m_22100_(40);
			this.m_21051_(Attributes.f_22281_).m_22100_(30);
			this.m_21530_();
			this.f_21364_ = 50;
		}
		return retval;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(special_individual, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Priority 1 puts melee ahead of wandering. The override squares this mob's width and adds
		// the target's width. With the 0.9 width set below and a 0.6-wide target, that is 0.81 +
		// 0.6 = 1.41.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3.0, 40));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		// The boss bar is tied to player tracking, so a player sees it only while the special
		// individual is tracked for them.
		super.m_6457_(player);
		if (this.f_19804_.m_135370_(special_individual) == 1)
			this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		if (this.f_19804_.m_135370_(special_individual) == 1)
			this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// Bar progress is health over max health. For example, 900 of 1800 gives 0.5.
		if (this.f_19804_.m_135370_(special_individual) == 1)
			this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Every source except the one compared here is scaled down. A hit of 10 becomes 3 for the
		// special individual and 5 otherwise. The second check then refuses one source entirely.
		if (damagesource != DamageSource.f_19317_)
			if (this.f_19804_.m_135370_(special_individual) == 1)
				amount *= 0.3f;
			else
				amount *= 0.5f;
		if (damagesource == DamageSource.f_19312_)
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// The position is captured now because the drops run 20 ticks after death.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		THIPMod.queueServerWork(20, () -> {
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					(Item) THIPModItems.PLASMA_CRYSTAL.get(), 0.2, 2);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					(Item) THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 0.5, 2);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					Items.f_41913_, 0.6);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					Items.f_151049_, 1, 2);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					(Item) THIPModItems.MONSTER_SOUL.get(), 0.8);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					Items.f_42416_, 1, 8);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					(Item) THIPModItems.PLASMA_CRYSTAL.get(), 1, 2);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					Items.f_42451_, 1, 8);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z,
					(Item) THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8, 2);
		});
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The flag is always saved. Loading applies it only when the key exists, so older saves
		// keep the default 0.
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Across the first two ticks this repeats the name and size refresh, so a flag loaded
		// after the constructor reaches the boss bar title.
		if (updateCounter < 2) {
			updateBossBarName();
			this.m_6210_();
			updateCounter++;
		}
		if (this.m_5448_() != null) {
			(this.getPersistentData()).m_128347_("Skill", (this.getPersistentData().m_128459_("Skill") + 1));
			// An exact match works because the counter goes up in whole steps from 0 and is reset
			// to 0 right after firing.
			if ((this.getPersistentData().m_128459_("Skill")) == 150) {
				// The volley branch runs 40% of the time. The dash runs on 60% × 40% = 24%, and
				// the beams on the remaining 36%.
				if (Math.random() < 0.4) {
					for (int index = 0; index < 10; index++) {
						// Ten shots go out 10 ticks apart, at delays 0, 10, … 90. Each shot reads
						// the current look direction when it runs.
						int delay = 10 * index;
						THIPMod.queueServerWork(delay, () -> {
							Vec3 lookVec = this.m_20154_();
							Vec3 headVec;
							double rand = Math.random();
							// The muzzle comes from the centre half the time, 0.3 to the left 15%
							// of the time and 0.3 to the right 35% of the time, always 0.5 below
							// eye height.
							if (rand < 0.5)
								headVec = this.m_146892_().m_82520_(0, -0.5, 0);
							else if (rand < 0.65)
								headVec = this.m_146892_().m_82520_(-0.3, -0.5, 0);
							else
								headVec = this.m_146892_().m_82520_(0.3, -0.5, 0);
							// The look vector is tilted up by 0.25 and then normalized, so the
							// shots arc slightly upward.
							Vec3 shootVec = lookVec.m_82520_(0, 0.25, 0).m_82541_();
							// Create and spawn the projectile
							SmallProjectile projectile = Skill.spawnCustomProjectile(
									(EntityType<SmallProjectile>) THIPModEntities.SMALL.get(),
									this.f_19853_,
									this,
									80.0f,
									1,
									(byte) 0,
									p -> {
										p.m_20088_().m_135381_(SmallProjectile.ABILITY, "EnergyVulcanFire");
									}
							);
							projectile.m_6034_(headVec.f_82479_, headVec.f_82480_,
									headVec.f_82481_);
							projectile.m_6686_(shootVec.f_82479_, shootVec.f_82480_,
									shootVec.f_82481_, 1.2f, 1);
							this.f_19853_.m_7967_(projectile);
						});
					}
				} else if (Math.random() < 0.4) {
					Vec3 lookVec = this.m_20154_();
					// The vertical part is dropped and the vector normalized, so the dash stays
					// level at 2.5 per tick.
					Vec3 horizontalLookVec = new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_).m_82541_();
					double speed = 2.5;
					Vec3 vel = horizontalLookVec.m_82490_(speed);
					int dashDuration = 30;
					this.m_20256_(vel);
					// This set is shared by all 30 dash tasks, so each entity takes the 20 damage
					// and the push only once per dash.
					Set<LivingEntity> damagedEntities = new HashSet<>();
					AABB boundingBox = this.m_20191_();
					Vec3 startPos = this.m_20182_();
					for (int i = 0; i < dashDuration; i++) {
						THIPMod.queueServerWork(i, () -> {
							this.m_20256_(vel);
							Vec3 currentPos = this.m_20182_();
							// Move the starting box along with the dash
							AABB dmgArea = boundingBox.m_82383_(currentPos.m_82492_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_))
									.m_82377_(2.0, 0.5, 2.0);
							List<LivingEntity> entities = this.f_19853_.m_6443_(LivingEntity.class, dmgArea, e -> e != this);
							for (LivingEntity target : entities) {
								if (damagedEntities.add(target)) {
									target.m_6469_(DamageSource.f_19318_, 20F);
									target.m_20256_(horizontalLookVec.m_82490_(1.5)); // 적을 밀어냄
								}
							}
						});
					}
					// Queued at tick 30, after the last step at tick 29, to stop the movement that
					// each step had set.
					THIPMod.queueServerWork(dashDuration, () -> {
						this.m_20256_(Vec3.f_82478_); // 돌진 후 멈춤
					});
				} else {
					for (int index = 0; index < 10; index++) {
						// Ten pairs of beams go out 2 ticks apart, at delays 0 through 18.
						THIPMod.queueServerWork(2 * index, () -> {
							Vec3 lookVec = this.m_20154_();
							Vec3 eyePos = this.m_146892_();
							// 시선 기준 좌/우 오프셋 계산
							Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
							Vec3 forwardVec = lookVec.m_82541_();
							Vec3 rightEye = eyePos.m_82549_(rightVec.m_82490_(0.25)).m_82549_(forwardVec.m_82490_(0.5));
							Vec3 leftEye = eyePos.m_82549_(rightVec.m_82490_(-0.25)).m_82549_(forwardVec.m_82490_(0.5));
							Consumer<Vec3> shootFrom = pos -> {
								SmallProjectile projectile = Skill.spawnCustomProjectile(
										(EntityType<SmallProjectile>) THIPModEntities.SMALL.get(),
										this.f_19853_,
										this,
										40.0f,
										1,
										(byte) 0,
										p -> {
											p.m_20088_().m_135381_(SmallProjectile.ABILITY, "WhiteBeam");
											p.m_20088_().m_135381_(SmallProjectile.LAYER, "Lasers");
										}
								);
								projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1);
								this.f_19853_.m_7967_(projectile);
							};
							shootFrom.accept(rightEye);
							shootFrom.accept(leftEye);
						});
					}
				}
				(this.getPersistentData()).m_128347_("Skill", (0));
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// A fixed size of 0.9 wide and 1.6 tall for every pose. The tick refresh applies it.
		return EntityDimensions.m_20395_(0.9f, 1.6f);
	}
}
