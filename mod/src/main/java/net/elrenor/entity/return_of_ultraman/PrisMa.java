/*
 * PrisMa is a boss monster. Its boss bar tracks its health and name. It damages anything
 * overlapping it and cycles between two skills on a persistent counter. One skill is the timed
 * "Pris" state: it doubles damage taken and marks and affects every living entity nearby. The
 * other fires a ten-shot burst of one of two projectile kinds. The Pris flag lives in persistent
 * data, and the non-saved field prisResetQueued keeps at most one queued reset per pending state.
 * Death is handled once and drops a set of items after a delay.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.Skill;

public class PrisMa extends Monster {
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
			BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);
	/**
	 * True while a task that clears "Pris" is pending. It is not saved, so a reloaded entity with
	 * "Pris" still true queues a fresh reset on its next m_6075_ call.
	 */
	private boolean prisResetQueued;

	public PrisMa(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.PRIS_MA.get(), world);
	}

	public PrisMa(EntityType<PrisMa> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		m_21557_(false);
		m_21530_();
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.1)
				.m_22268_(Attributes.f_22276_, 8000).m_22268_(Attributes.f_22284_, 50).m_22268_(Attributes.f_22281_, 10)
				.m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22278_, 1).m_22268_(Attributes.f_22282_, 0);
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		// Fixed 1.5 whatever the pose or size.
		return 1.5F;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("entity.thip.light_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.pris_ma"));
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
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				double width = this.f_25540_.m_20205_();
				return width * width + entity.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				if (this.f_25540_.m_5448_() == null) {
					return false;
				}
				return super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				if (this.f_25540_.m_5448_() == null) {
					return false;
				}
				return super.m_8045_();
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
		// A second goal at the same priority 6. Every 10 checks it may pick any live entity whose
		// m_46803_ value at its position is above 7.
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
				target -> target.m_6084_() && target.m_9236_().m_46803_(target.m_20183_()) > 7));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:pris_ma_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (!damagesource.m_276093_(DamageTypes.f_268724_))
			amount *= 0.3f;
		// While "Pris" is set, damage after scaling is doubled: 100 non-exempt becomes 30 and then
		// 60.
		if (this.getPersistentData().m_128471_("Pris"))
			amount *= 2;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		final Level level = this.m_9236_();
		final double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
		var data = this.getPersistentData();
		// Same once-only guard as the other bosses: server side only, marked by the persistent
		// "Die" flag.
		if (!this.m_9236_().m_5776_() && !data.m_128471_("Die")) {
			data.m_128379_("Die", true);
			super.m_6667_(source);
			// The drops are queued 20 later at the position captured above. The trailing numbers
			// are passed straight to SpawnItemHelper.
			THIPMod.queueServerWork(20, () -> {
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42054_, 1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PRIS_MA_S_CRYSTAL_BALL.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42451_, 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42054_, 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 4);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42415_, 1.0, 1);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_151049_, 1.0, 4);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41904_, 1.0, 2);
			});
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		final Level level = this.m_9236_();
		final Entity target = this.m_5448_();
		final AABB box = this.m_20191_();
		// Each call deals 40 to every other live entity whose box overlaps this one, through
		// onEntityCollision.
		List<LivingEntity> entities = level.m_6443_(LivingEntity.class, box, entity -> entity != this && entity.m_6084_());
		for (LivingEntity entity : entities) {
			onEntityCollision(entity);
		}
		CompoundTag data = this.getPersistentData();
		// Counts calls; at 200 a skill is chosen and the counter returns to 0.
		double skill = data.m_128459_("Skill") + 1;
		data.m_128347_("Skill", skill);
		// Every 400 values of f_19797_, while a live target exists, its position is stored under
		// TargetX, TargetY and TargetZ.
		if (target != null && target.m_6084_() && this.f_19797_ % 400 == 0) {
			data.m_128347_("TargetX", target.m_20185_());
			data.m_128347_("TargetY", target.m_20186_());
			data.m_128347_("TargetZ", target.m_20189_());
		}
		if (data.m_128471_("Pris")) {
			// Queues a reset only if none is pending. This covers a "Pris" flag that was set
			// without the skill branch, such as after a reload.
			if (!prisResetQueued) {
				prisResetQueued = true;
				THIPMod.queueServerWork(100, () -> {
					data.m_128379_("Pris", false);
					prisResetQueued = false;
				});
			}
			// The search box is this mob's box grown by 30 on each side. Every live entity in it
			// gets particles and two short effects on each call, for 10 and 20 duration, so they
			// last only while "Pris" holds.
			List<LivingEntity> targets = level.m_6443_(LivingEntity.class, box.m_82400_(30), entity -> entity != this && entity.m_6084_());
			for (LivingEntity nearby : targets) {
				// Particles need the ServerLevel type. The separate m_5776_ check guards the
				// effects.
				if (level instanceof ServerLevel serverLevel) {
					serverLevel.m_8767_(THIPModParticleTypes.COLORFUL_SPARK.get(), nearby.m_20185_(), nearby.m_20186_() + nearby.m_20206_() * 0.5, nearby.m_20189_(), 20, nearby.m_20205_() * 0.5, nearby.m_20206_() * 0.5, nearby.m_20205_() * 0.5, 0.01);
				}
				if (!level.m_5776_()) {
					nearby.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 0));
					nearby.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20, 0));
				}
			}
		}
		if (data.m_128459_("Skill") >= 200 && this.m_6084_()) {
			data.m_128347_("Skill", 0.0);
			// The first roll gives a 30% chance of Pris. Otherwise a second 50/50 roll splits the
			// rest, so each projectile kind has a 35% chance per trigger.
			if (level.m_213780_().m_188501_() < 0.3f) {
				data.m_128379_("Pris", true);
				// Marked pending here so the branch above does not queue a second reset for this
				// same state.
				prisResetQueued = true;
				THIPMod.queueServerWork(100, () -> {
					data.m_128379_("Pris", false);
					prisResetQueued = false;
				});
			} else {
				// Chosen once, so all ten shots in a burst are the same kind.
				boolean isMatter = level.m_213780_().m_188501_() < 0.5f;
				for (int i = 0; i < 10; i++) {
					final int delay = i * 2;
					// Delays 0, 2, …, 18. Each shot aims at the target's m_146892_ point if it is
					// still alive, else along this mob's own m_20154_ direction.
					THIPMod.queueServerWork(delay, () -> {
						if (!this.m_6084_())
							return;
						Vec3 startPos = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
						Vec3 lookPos;
						if (target != null && target.m_6084_())
							lookPos = target.m_146892_().m_82546_(startPos).m_82541_();
						else
							lookPos = this.m_20154_();
						if (isMatter) {
							// The small kind carries "MatterEnergyConversion" and is launched with
							// 1.5. The large kind below carries "TimeManipulation" with 2.0.
							SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, this, 70.0F, 0, (byte) 0, e -> {
								e.m_20088_().m_135381_(SmallProjectile.ABILITY, "MatterEnergyConversion");
							});
							projectile.m_146884_(startPos);
							projectile.m_6686_(lookPos.f_82479_, lookPos.f_82480_, lookPos.f_82481_, 1.5F, 0F);
							level.m_7967_(projectile);
						} else {
							LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, this, 60.0F, 0, (byte) 0, e -> {
								e.m_20088_().m_135381_(LargeProjectile.ABILITY, "TimeManipulation");
							});
							projectile.m_146884_(startPos);
							projectile.m_6686_(lookPos.f_82479_, lookPos.f_82480_, lookPos.f_82481_, 2.0F, 0F);
							level.m_7967_(projectile);
						}
					});
				}
			}
		}
	}

	private void onEntityCollision(LivingEntity entity) {
		// The damage source comes from m_269291_().m_269387_(). No cooldown is kept in this class,
		// so the hit is attempted on every call while the entities overlap.
		entity.m_6469_(m_269291_().m_269387_(), 40.0f);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Fixed 1.4 by 2.4 whatever the pose.
		return EntityDimensions.m_20395_(1.4f, 2.4f);
	}
}
