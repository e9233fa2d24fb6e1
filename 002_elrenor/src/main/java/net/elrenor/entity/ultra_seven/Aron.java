/*
 * Defines a melee monster with a boss bar whose death leads into a follow-up encounter. Unless
 * m_5776_ is true, its death applies m_41524_ for ULTRA_EYE with 20 to each player from m_6907_.
 * It then either broadcasts ten dialogue lines before summoning an AlienGuts at the death spot, or
 * summons it at once, depending on the STORY_TEXT game rule. The boss bar starts unnamed, is named
 * in the constructor and again on the first two m_6075_ calls, and m_8024_ feeds it m_21223_ over
 * m_21233_. Damage is scaled to 60% except for one refused source. While there is a target, each
 * m_6075_ call carries a 1% chance of a self-applied effect.
 */
package net.elrenor.entity.ultra_seven;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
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
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.THIPMod;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class Aron extends Monster {
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
	private int updateCounter = 0;

	public Aron(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ARON.get(), world);
	}

	public Aron(EntityType<Aron> type, Level world) {
		super(type, world);
		this.f_19793_ = 0.6F;

		this.f_21364_ = 30;
		this.m_21557_(false);

		// m_5446_ is overridden below, so the bar gets the two-part name rather than the empty
		// component it was created with.
		updateBossBarName();
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base builder and overrides seven attributes, chaining through the
		// reassigned builder.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 2000);
		builder = builder.m_22268_(Attributes.f_22284_, 40);
		builder = builder.m_22268_(Attributes.f_22281_, 50);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		builder = builder.m_22268_(Attributes.f_22278_, 0.2);
		builder = builder.m_22268_(Attributes.f_22282_, 0.7);
		return builder;
	}

	private void updateBossBarName() {
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("entity.thip.bold_strength_monster")
				.m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.aron"));
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Same formula as AlienSpell: this mob's m_20205_ squared plus the target's.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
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
		// f_19312_ is refused before any scaling; any other hit of 10 reaches the superclass as 6.
		if (damagesource == DamageSource.f_19312_)
			return false;
		amount = amount * 0.6f;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// super.m_6667_ has already run; when m_5776_ is true, the m_41524_ calls, dialogue and
		// summon below are all skipped.
		if (this.f_19853_.m_5776_()) {
			return;
		}
		for (Player player : this.f_19853_.m_6907_()) {
			player.m_36335_().m_41524_(THIPModItems.ULTRA_EYE.get(), 20);
		}
		// The rule is read once at death, so changing it later does not affect lines that are
		// already queued.
		boolean showStoryText = this.f_19853_.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
		// Both branches need a ServerLevel for the cast and the summon; when the level is not one,
		// no AlienGuts appears at all.
		boolean isServerLevel = this.f_19853_ instanceof ServerLevel;
		// Captured before queuing so the summon at delay 300 still uses the death position.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		if (showStoryText && isServerLevel) {
			// Broadcast the story lines one by one, then summon Alien Guts afterwards
			ServerLevel serverWorld = (ServerLevel) this.f_19853_;
			Component character = Component.m_237115_("message.alien_guts");
			for (int i = 1; i <= 10; i++) {
				// A copy is needed because the lambda may only capture effectively final locals,
				// and i changes every iteration.
				int index = i;
				// Delays 30, 60, ..., 300 pair with keys _1 to _10, so the lines go out in order,
				// 30 apart.
				THIPMod.queueServerWork(index * 30, () -> {
					String messageKey = "message.the_seven_assassination_plan_" + index;
					Component message = Component.m_237115_(messageKey);
					// Both parts are flattened with getString into one literal component, the
					// speaker followed by a space and the line, then broadcast with false.
					serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(character.getString() + " " + message.getString()), false);
				});
			}
			// The summon uses delay 300, the same delay as the tenth line.
			THIPMod.queueServerWork(300, () -> {
				AlienGuts alienGuts = new AlienGuts(THIPModEntities.ALIEN_GUTS.get(), serverWorld);
				// The rotation argument is m_188501_ times 360.0F, and the last argument is 0.
				alienGuts.m_7678_(x, y, z, serverWorld.m_213780_().m_188501_() * 360.0F, 0.0F);
				// m_6518_ runs with MOB_SUMMONED and null for both trailing arguments before the
				// entity is passed to m_7967_.
				alienGuts.m_6518_(serverWorld, serverWorld.m_6436_(alienGuts.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				serverWorld.m_7967_(alienGuts);
			});
		} else if (isServerLevel) {
			ServerLevel serverWorld = (ServerLevel) this.f_19853_;
			// Same summon steps as the delayed branch, performed at once with no dialogue.
			AlienGuts alienGuts = new AlienGuts(THIPModEntities.ALIEN_GUTS.get(), serverWorld);
			alienGuts.m_7678_(x, y, z, serverWorld.m_213780_().m_188501_() * 360.0F, 0.0F);
			alienGuts.m_6518_(serverWorld, serverWorld.m_6436_(alienGuts.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
			serverWorld.m_7967_(alienGuts);
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Only the first two calls rename the bar and run m_6210_; the constructor has already
		// named it once.
		if (updateCounter < 2) {
			updateBossBarName();
			m_6210_();
			++updateCounter;
		}
		LivingEntity target = this.m_5448_();
		// Math.random() < 0.01 fires about once per 100 calls on average, and only while m_5448_
		// is non-null and m_5776_ is false.
		if (Math.random() < 0.01 && target != null && !this.f_19853_.m_5776_()) {
			// Effect f_19609_ with 100 and 0, and false for both trailing flags.
			this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0, false, false));
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// The pose argument is ignored, so every pose gets a fixed 0.81 by 2.3125 size.
		return EntityDimensions.m_20395_(0.81f, 2.3125f);
	}
}
