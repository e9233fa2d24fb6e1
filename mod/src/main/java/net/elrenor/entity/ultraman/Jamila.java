/*
 * Defines a boss monster with a boss bar, a composed display name, high stats, strict damage
 * filtering, and volleys of "Flame" projectiles against its target. bossInfo is the shared state:
 * the two player hooks pass players to it and m_8024_ refreshes its progress and name. The tick
 * handler can damage the mob through its own m_6469_, so that filter applies there too. Death
 * drops are deferred through THIPMod.queueServerWork and guarded by a "Die" flag in persistent
 * data.
 */
package net.elrenor.entity.ultraman;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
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
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Jamila extends Monster {

	/**
	 * The bar starts with an empty name and gets the mob's name on each m_8024_ call.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.WHITE,
			BossEvent.BossBarOverlay.NOTCHED_6);

	public Jamila(PlayMessages.SpawnEntity packet, Level level) {
		this(THIPModEntities.JAMILA.get(), level);
	}

	public Jamila(EntityType<Jamila> type, Level level) {
		super(type, level);
		m_274367_(0.6F);
		f_21364_ = 30;
		m_21557_(false);
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 5000);
		builder = builder.m_22268_(Attributes.f_22284_, 50);
		builder = builder.m_22268_(Attributes.f_22281_, 40);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 0.2);
		builder = builder.m_22268_(Attributes.f_22282_, 0.7);
		return builder;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Joins two translation keys with a space; the same component also names the boss bar.
	 */
	@Override
	public Component m_5446_() {
		return Component.m_237115_("entity.thip.planet_dwelling_monster").m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.jamila"));
	}

	/**
	 * Each player hook calls super first and then hands the player to bossInfo, m_6543_ in this
	 * one and m_6539_ in the next, so the bar's viewer list follows these calls.
	 */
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

	/**
	 * Progress is m_21223_ divided by m_21233_: 2500 of 5000 gives 0.5.
	 */
	@Override
	public void m_8024_() {
		super.m_8024_();
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();

		// Besides the squared-width range used in the other monster, this goal may start or
		// continue only while m_5448_ is non-null.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				return super.m_8036_() && this.f_25540_.m_5448_() != null;
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && this.f_25540_.m_5448_() != null;
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		// This override only defers to super, so the goal behaves as the plain
		// NearestAttackableTargetGoal.
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_();
			}
		});
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:jamila_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * f_268722_ and f_268631_ are both refused, f_268724_ passes unchanged, and every other type
	 * is cut to 40%, so 100 becomes 40.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return false;
		if (!damagesource.m_276093_(DamageTypes.f_268724_))
			amount *= 0.4f;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		Level world = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		CompoundTag tag = this.getPersistentData();
		// Death is handled only once; the drops are queued a second later
		if (!world.f_46443_ && !tag.m_128471_("Die")) {
			tag.m_128379_("Die", true);
			super.m_6667_(source);
			THIPMod.queueServerWork(20, () -> {
				// Both drops use probability 1.
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.BROKEN_FLAG.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.STILL_MY_HOME_IS_EARTH.get(), 1);
			});
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The damage goes through this class's own m_6469_; f_268433_ is not an exempt type, so
		// each tick where m_20071_ is true costs 100 × 0.4 = 40.
		if (this.m_20071_()) {
			this.m_6469_(new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 100);
		}
		Level world = this.m_9236_();
		Entity target = this.m_5448_();
		// About a 1% chance per tick to fire a volley of ten projectiles, two ticks apart
		if (target != null && world.m_213780_().m_188501_() < 0.01F) {
			for (int i = 0; i < 10; i++) {
				// Delays are 0, 2, ... 18 ticks, and target is captured now, so each queued shot
				// checks m_6084_ again before it fires.
				THIPMod.queueServerWork(2 * i, () -> {
					if (this.m_6084_() && target.m_6084_()) {
						Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
						Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
						Vec3 direction = to.m_82546_(from).m_82541_();
						// Sets only the ABILITY entry, with a first float argument of 90f against
						// 40f in the other monster; the projectile is then placed with m_6034_ and
						// aimed along the normalised direction.
						LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, this, 90f, 1, (byte) 0, p -> {
							p.m_20088_().m_135381_(LargeProjectile.ABILITY, "Flame");
						});
						projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
						projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0F);
						world.m_7967_(projectile);
					}
				});
			}
		}
	}

	/**
	 * Returns a fixed 0.9 by 2.5 box for every pose.
	 */
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(0.9f, 2.5f);
	}
}
