/*
 * Muruchi is a boss monster. Its boss bar shows its health ratio and its display name. Two synced
 * integers are kept in its saved data, and one of them switches the name to a variant. Most
 * incoming damage is scaled down. Death handling runs once: it can send a timed dialogue to all
 * players and drops two items after a delay. While it has a target, it now and then fires a burst
 * of flame projectiles at it.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Map;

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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Muruchi extends Monster {
	/**
	 * Registered with default 0 in m_8097_ and saved as "special_individual". Only the value 1 is
	 * checked, in m_5446_, where it picks the muruchi_ii name key.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Muruchi.class, EntityDataSerializers.f_135028_);
	/**
	 * Synced integer with default 0, saved and loaded under the NBT key "layer".
	 */
	public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Muruchi.class, EntityDataSerializers.f_135028_);
	private static final Map<String, int[]> CHARACTER = Map.of(
			"message.narration", new int[]{1, 5, 6, 7},
			"message.ryo_sakuma", new int[]{2, 3, 4}
	);
	/**
	 * Created with an empty name; m_8024_ fills in the name and progress later.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
			BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

	public Muruchi(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.MURUCHI.get(), world);
	}

	public Muruchi(EntityType<Muruchi> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		m_21557_(false);
		m_21530_();
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.3)
				.m_22268_(Attributes.f_22276_, 4500).m_22268_(Attributes.f_22284_, 45).m_22268_(Attributes.f_22281_, 50)
				.m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22278_, 0.1).m_22268_(Attributes.f_22282_, 0.2);
	}

	/**
	 * Queues one broadcast per entry in CHARACTER. Each message is built as "<speaker> text", with
	 * both parts flattened by getString into a single literal component.
	 */
	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				final int index = line;
				// For example, index 4 gives a delay of 30 * 3 = 90.
				THIPMod.queueServerWork(30 * (index - 1), () -> {
					String operation = "message.muruchi_over_" + index;
					serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_(
							"<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
				});
			}
		});
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// super runs first so the base data entries exist before these two are added.
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
		this.f_19804_.m_135372_(layer, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
		compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is only read if present, so data saved without it keeps the default 0.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
		if (compound.m_128441_("layer"))
			this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
	}

	@Override
	public Component m_5446_() {
		// Both names share the same prefix key and a space. Only the last key differs.
		if ((this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL)) == 1)
			return Component.m_237115_("entity.thip.giant_fish_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.muruchi_ii"));
		return Component.m_237115_("entity.thip.giant_fish_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.muruchi"));
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		// Adds the player passed in to the boss bar. m_6452_ removes it again, so the two
		// overrides must stay paired.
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
		// Progress is m_21223_ divided by m_21233_; for example, 2250 / 4500 gives 0.5.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Melee reach is this mob's width squared plus the target's width. With widths 0.8 and 0.6
		// that is 0.64 + 0.6 = 1.24. The null checks stop the goal from starting or continuing
		// while there is no m_5448_ target.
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
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:muruchi_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Sources of type f_268722_ are refused outright, and the method returns false.
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (!damagesource.m_276093_(DamageTypes.f_268724_))
			amount *= 0.4f;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		final Level level = this.m_9236_();
		final double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
		var data = this.getPersistentData();
		// The game rule is read up front; the dialogue only starts when it is true.
		boolean event = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
		// Runs only when m_5776_ is false. The persistent "Die" flag makes any later call skip
		// everything, including super.
		if (!this.m_9236_().m_5776_() && !data.m_128471_("Die")) {
			data.m_128379_("Die", true);
			super.m_6667_(source);
			if (level instanceof ServerLevel serverLevel) {
				serverLevel.m_8606_(6000, 0, false, false);
				if (event)
					startDialogue(serverLevel);
			}
			// The position is captured before the delay, so the drops land where the mob died even
			// if it has since moved or been removed.
			THIPMod.queueServerWork(20, () -> {
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.STILL_THE_MONSTER_USER_AND_THE_BOY.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.MURUCHI_S_SEVERED_HAND.get(), 1.0);
			});
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
		final Level level = this.m_9236_();
		final Entity target = this.m_5448_();
		// With a 0.005 chance per call, a burst queues 10 shots at delays 0, 2, …, 18. The target
		// is captured once, so the whole burst aims at that entity.
		if (target != null && level.m_213780_().m_188501_() < 0.005f) {
			for (int i = 0; i < 10; i++) {
				THIPMod.queueServerWork(2 * i, () -> {
					// Rechecked inside each task because either side may die during the delay.
					if (this.m_6084_() && target.m_6084_()) {
						Vec3 start = new Vec3(m_20185_(), m_20188_() - 0.1, m_20189_());
						Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
						// Unit direction from a point just below this mob's m_20188_ height to the
						// target's m_20188_ point. It is recomputed per shot, so later shots
						// follow the moving target.
						Vec3 look = end.m_82546_(start).m_82541_();
						LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, this, 40.0F, 1, (byte) 0, entity -> {
							entity.m_20088_().m_135381_(LargeProjectile.ABILITY, "Flame");
						});
						projectile.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
						projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2f, 0f);
						level.m_7967_(projectile);
					}
				});
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Fixed 0.8 by 2.6 whatever the pose.
		return EntityDimensions.m_20395_(0.8f, 2.6f);
	}
}
