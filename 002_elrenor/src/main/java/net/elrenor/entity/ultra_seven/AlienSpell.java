/*
 * Defines a melee monster with a boss bar that steers itself straight at the nearest player whose
 * flight flag is set, and fires twin beam volleys on a counter. The boss bar starts with an empty
 * name, which the constructor replaces with the two-part name from m_5446_. m_6075_ does three
 * things in order. It runs m_6210_ on the first two calls. It overrides rotation and velocity
 * toward a flying player if one is in range. Finally it advances a "Skill" counter in persistent
 * data that schedules ten staggered two-projectile bursts. Incoming damage is halved except for
 * one source and refused for another, and death queues a single item drop.
 */
package net.elrenor.entity.ultra_seven;

import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModVariables;
import net.elrenor.network.Skill;

public class AlienSpell extends Monster {
	/**
	 * Created with an empty component; the constructor renames it once m_5446_ can build the
	 * composite name.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.WHITE, ServerBossEvent.BossBarOverlay.PROGRESS);
	/**
	 * Counts m_6075_ calls and stops at 2, so the one-time work there runs exactly twice.
	 */
	private int updateCounter = 0;
	public AlienSpell(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ALIEN_SPELL.get(), world);
	}

	public AlienSpell(EntityType<AlienSpell> type, Level world) {
		super(type, world);
		this.f_19793_ = 0.6F;
		this.f_21364_ = 40;
		this.m_21557_(false);

		// Runs after the field initializers, so bossInfo already exists when it is renamed.
		updateBossBarName();
		this.m_21530_();
	}

	private void updateBossBarName() {
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	public Component m_5446_() {
		// Built fresh on each call from two translation keys joined by a literal space; the bar
		// only picks it up when updateBossBarName runs.
		return Component.m_237115_("entity.thip.bloodsucking_alien")
				.m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.alien_spell"));
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// This mob's m_20205_ is squared and the target's is added unsquared; if both were
				// 0.6 the result is 0.36 + 0.6 = 0.96.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		// Target-selection goals go to f_21346_ and the rest to f_21345_, each with its own
		// priorities; the stroll and swim goals share priority 3.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3, 40));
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
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// A hit of 10 from any source other than f_19317_ reaches the superclass as 5; f_19317_
		// passes at full strength.
		if (damagesource != DamageSource.f_19317_) {
			amount = amount * 0.5f;
		}
		// This check comes after the halving, but it returns false for f_19312_, so the halved
		// amount is never used for that source.
		if (damagesource == DamageSource.f_19312_)
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		// The position is captured first, then a single item drop is queued with delay 20, the
		// same pattern as the other entities.
		THIPMod.queueServerWork(20, () -> {
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.FROM_ANOTHER_PLANET_WITH_LOVE.get(), 1.0);
		});
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (updateCounter < 2) {
			m_6210_();
			++updateCounter;
		}
		// Chase the nearest player that is flying
		AABB detectionBox = this.m_20191_().m_82400_(64);
		List<Player> players = f_19853_.m_45976_(Player.class, detectionBox);
		// A player with no capability counts as not flying through orElse(false). Among the rest,
		// the smallest m_20280_ wins; if none are left the result is null and the chase is
		// skipped.
		Player targetPlayer = players.stream()
				.filter(player -> player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.map(playerVariables -> playerVariables.flight).orElse(false))
				.min(Comparator.comparingDouble(this::m_20280_))
				.orElse(null);
		if (targetPlayer != null) {
			Vec3 targetPos = targetPlayer.m_20299_(1.0F);
			Vec3 currentPos = this.m_20299_(1.0F);
			// Normalizing gives the velocity set below a fixed magnitude whatever the distance to
			// the player.
			Vec3 direction = targetPos.m_82546_(currentPos).m_82541_();
			double dx = direction.f_82479_;
			double dy = direction.f_82480_;
			double dz = direction.f_82481_;
			// For direction (0, 0, 1), atan2(1, 0) = 90°, so the yaw is 0; for (1, 0, 0) it is 0 -
			// 90 = -90.
			double yaw = Math.toDegrees(Math.atan2(dz, dx)) - 90;
			// With dy = 0.6 and a horizontal length of 0.8, atan2 gives 36.87°, so the pitch is
			// -36.87; a player above yields a negative pitch.
			double pitch = -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
			this.m_146922_((float) yaw);
			this.m_146926_((float) pitch);
			// Copying the new yaw and pitch into these fields keeps them equal to the values just
			// set, not the ones from before this call.
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.m_146908_();
			this.f_19859_ = this.m_146908_();
			this.f_19860_ = this.m_146909_();
			double speed = 1.06f;
			// The velocity becomes the unit direction times 1.06 (a float literal widened to
			// double), replacing the previous velocity on every call that finds a target.
			this.m_20256_(direction.m_82490_(speed));
			this.f_19812_ = true;
		}
		// Every 200 ticks fire a volley of beams from both eyes
		double skillvalue = this.getPersistentData().m_128459_("Skill");
		this.getPersistentData().m_128347_("Skill", skillvalue + 1);
		if (skillvalue >= 200) {
			// m_5776_ does not change inside the loop. When it returns true, no burst is queued,
			// yet the counter is still reset below.
			for (int i = 0; i < 10 && !f_19853_.m_5776_(); i++) {
				// For i from 0 to 9 the delays are 0, 2, ..., 18: ten bursts of two projectiles,
				// twenty in all.
				int delay = i * 2;
				THIPMod.queueServerWork(delay, () -> {
					// The look vector, eye position and yaw are read when each burst runs, not
					// when it is queued, so later bursts follow the current facing.
					Vec3 lookVec = this.m_20154_();
					Vec3 eyePos = this.m_146892_();
					// Both offsets are 0.5 sideways from the eye position, perpendicular to the facing yaw.
					double yawRad = Math.toRadians(this.m_146908_());
					// With yaw 0, sideX = 0.5 and sideZ = 0, putting the muzzles at x - 0.5 and x
					// + 0.5; with yaw 90 they sit at z - 0.5 and z + 0.5.
					double sideX = Math.cos(yawRad) * 0.5;
					double sideZ = Math.sin(yawRad) * 0.5;
					Vec3 rightEyePos = eyePos.m_82520_(-sideX, 0, -sideZ);
					Vec3 leftEyePos = eyePos.m_82520_(sideX, 0, sideZ);
					Consumer<Vec3> shootFrom = pos -> {
						// The consumer sets ABILITY to "EmeriumBeam" on each projectile's data;
						// 40.0f, 1 and (byte) 0 go through to Skill.spawnCustomProjectile.
						LargeProjectile projectile = Skill.spawnCustomProjectile(
								THIPModEntities.LARGE.get(), f_19853_, this, 40.0f, 1, (byte) 0, p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam")
						);
						// The position is overwritten with the eye offset after creation. m_6686_
						// then aims the projectile along the look vector captured for this burst,
						// with 1.0f and 1.0f.
						projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
						projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
						f_19853_.m_7967_(projectile);
					};
					shootFrom.accept(rightEyePos);
					shootFrom.accept(leftEyePos);
				});
			}
			// This overwrites the skillvalue + 1 written above, so the next call reads 0 and
			// starts counting again.
			this.getPersistentData().m_128347_("Skill", 0);
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// The pose argument is ignored, so every pose gets a fixed 0.6 by 2.0 size.
		return EntityDimensions.m_20395_(0.6f, 2.0f);
	}
}
