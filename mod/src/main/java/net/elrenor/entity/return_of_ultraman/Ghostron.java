/*
 * Defines a hostile boss mob with a yellow boss bar, a persistent integer value kept in sync
 * between server and clients, custom block-breaking, melee and targeting goals, and a ranged
 * projectile burst. The server tick refreshes the boss bar from health, and players are forwarded
 * to it as they start and stop tracking the mob. Incoming damage is filtered and scaled, and death
 * runs once per mob: a persistent flag blocks repeats, drops are queued 20 ticks later and a chat
 * message is broadcast.
 */
package net.elrenor.entity.return_of_ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.entity.ai.goal.RemoveBlockGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Ghostron extends Monster {
	/**
	 * Synced integer that starts at 0 when registered in m_8097_ and is saved and loaded under the
	 * key "special_individual".
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Ghostron.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Boss bar that starts with an empty title; m_8024_ overwrites its title and progress on every
	 * call.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW,
			BossEvent.BossBarOverlay.PROGRESS);

	/**
	 * Network spawn path: ignores the packet and delegates to the main constructor with the
	 * registered entity type.
	 */
	public Ghostron(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.GHOSTRON.get(), world);
	}

	public Ghostron(EntityType<Ghostron> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		m_21557_(false);
		m_21530_();
		m_6210_();
	}

	/**
	 * Sets seven attribute values on the base mob builder; which attribute each field is follows
	 * from the library's attribute definitions.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 2500.0)
				.m_22268_(Attributes.f_22284_, 30.0).m_22268_(Attributes.f_22281_, 35.0)
				.m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22278_, 0.0)
				.m_22268_(Attributes.f_22282_, 0.0);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * The accessor must be given its default here before any get or set, or the reads in m_7380_
	 * would fail.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
	}

	/**
	 * The key check keeps the default of 0 for saves that lack the field.
	 */
	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("special_individual")) {
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
		}
	}

	/**
	 * Joins two translated strings with a space, so the shown name depends on both language keys.
	 */
	@Override
	public Component m_5446_() {
		return Component.m_237115_("entity.thip.bomb_monster").m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.ghostron"));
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

	/**
	 * Progress is the ratio of the two health values, e.g. 1250 / 2500 = 0.5 shows a half-full
	 * bar.
	 */
	@Override
	public void m_8024_() {
		super.m_8024_();
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(this.m_5446_());
	}

	/**
	 * Lower numbers run first in each selector; five block-removal goals share priority 1 with
	 * melee.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new RemoveBlockGoal(Blocks.f_152600_, this, 1.2, 6));
		this.f_21345_.m_25352_(1, new RemoveBlockGoal(Blocks.f_50074_, this, 1.2, 6));
		this.f_21345_.m_25352_(1, new RemoveBlockGoal(Blocks.f_49995_, this, 1.2, 6));
		this.f_21345_.m_25352_(1, new RemoveBlockGoal(Blocks.f_49998_, this, 1.2, 6));
		this.f_21345_.m_25352_(1, new RemoveBlockGoal(Blocks.f_152467_, this, 1.2, 6));
		// Anonymous melee goal that changes reach and refuses to start or continue without a
		// current target.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// squared own width plus the target's width
				double reach = (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_();
				// Worked example with this mob's width of 0.6 against a 0.6-wide target: 0.36 +
				// 0.6 = 0.96.
				return reach + (double) entity.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				return this.f_25540_.m_5448_() != null && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return this.f_25540_.m_5448_() != null && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		// The empty class array means no attacker type is excluded from retaliation.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:ghostron_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * Damage of type f_268722_ is ignored outright; every other type except f_268724_ is cut to 70
	 * percent, e.g. 10 becomes 7.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (damagesource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}
		if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
			amount *= 0.7f;
		}
		return super.m_6469_(damagesource, amount);
	}

	/**
	 * Runs only on the server and only once, since the persistent "Die" flag is set before the
	 * parent death logic runs.
	 */
	@Override
	public void m_6667_(DamageSource source) {
		Level world = this.m_9236_();
		CompoundTag entityData = this.getPersistentData();
		if (!world.f_46443_ && !entityData.m_128471_("Die")) {
			entityData.m_128379_("Die", true);
			super.m_6667_(source);
			// Position is copied now because the queued drop task runs 20 ticks later, when the
			// mob may already be removed.
			final double x = this.m_20185_();
			final double y = this.m_20186_();
			final double z = this.m_20189_();
			THIPMod.queueServerWork(20, () -> {
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.X_BULLET.get(), 1.0);
				// Some drop calls pass an extra integer after the probability; all six use
				// probability 1.0.
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
						THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 14);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
						THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42454_, 1.0);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1.0, 6);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42403_, 1.0, 2);
			});
			// Broadcasts the narration-prefixed message to all players, guarded for a server being
			// present.
			if (!world.m_5776_() && world.m_7654_() != null) {
				final Component message = Component.m_237113_("<")
						.m_7220_(Component.m_237115_("message.narration")).m_7220_(Component.m_237113_("> "))
						.m_7220_(Component.m_237115_("message.ghostron_over"));
				world.m_7654_().m_6846_().m_240416_(message, false);
			}
			return;
		}
	}

	/**
	 * Each tick with a target, about a 0.5 percent chance (roughly once per 200 ticks) queues a
	 * five-shot burst.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		Level world = this.m_9236_();
		Entity target = this.m_5448_();
		if (target != null) {
			if (world.m_213780_().m_188501_() < 0.005f) {
				for (int index = 0; index < 5; index++) {
					// Shots fire at delays 0, 2, 4, 6 and 8 ticks; each re-checks that both this
					// mob and the target still pass m_6084_ at firing time.
					THIPMod.queueServerWork(2 * index, () -> {
						if (this.m_6084_()) {
							if (target.m_6084_()) {
								// Aims from 0.1 below this mob's eye height toward the target's
								// eye position, normalized to a unit vector.
								Vec3 start = new Vec3(this.m_20185_(), this.m_20188_() - 0.1,
										this.m_20189_());
								Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
								Vec3 direction = end.m_82546_(start).m_82541_();
								SmallProjectile projectile = Skill.spawnCustomProjectile(
										THIPModEntities.SMALL.get(), world, this,
										40.0f, 1, (byte) 0, proj -> {
											// Tags the projectile with the "MagmaRay" ability so
											// its own logic can pick its behaviour.
											proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "MagmaRay");
										});
								projectile.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
								projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0f,
										1.0f);
								world.m_7967_(projectile);
							}
						}
					});
				}
				return;
			}
		}
	}

	/**
	 * Returns the same 0.6 by 3.0 box for every pose, so crouching or other poses never change the
	 * hitbox.
	 */
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(0.6f, 3.0f);
	}
}
