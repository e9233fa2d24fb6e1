/*
 * Defines a hostile boss mob whose health is shown to tracking players as a blue progress bar
 * named after the mob. Synced and saved state is a single integer, which is written to and read
 * back from save data under one key. When it has a target, each tick on the server has a
 * one-in-a-hundred chance of starting a volley of bubble projectiles, fired later through the
 * mod's queued server work. Incoming damage is filtered and scaled before the normal health logic.
 * Death runs once, guarded by a persistent flag, and queues item drops for later at the captured
 * position.
 */
package net.elrenor.entity.ultraman;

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
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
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

public class Aboras extends Monster {
	/**
	 * Synced integer that starts at 0 when the data is defined and survives saving under the
	 * "special_individual" key.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Aboras.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Only tracking players see this bar: they are added when tracking starts and removed when it
	 * stops, and the server AI step refreshes its progress and name.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE,
			BossEvent.BossBarOverlay.PROGRESS);

	/**
	 * Client spawn packets carry no type, so this looks up the registered type and hands off to
	 * the main constructor.
	 */
	public Aboras(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ABORAS.get(), world);
	}

	public Aboras(EntityType<Aboras> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 30;
		m_21557_(false);
		// Dimensions are refreshed here so the fixed 1.1 by 3.3 box from the size override takes
		// effect at once.
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 3000);
		builder = builder.m_22268_(Attributes.f_22284_, 40);
		builder = builder.m_22268_(Attributes.f_22281_, 35);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 0.2);
		builder = builder.m_22268_(Attributes.f_22282_, 0.7);
		return builder;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL).intValue());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
	}

	@Override
	public Component m_5446_() {
		// The display name joins two translation keys with a space, and the boss bar reuses it on
		// every refresh.
		return Component.m_237115_("entity.thip.blue_foam_monster").m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.aboras"));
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
		// Progress is current health divided by max health, so 1500 of 3000 shows a half-full bar.
		this.bossInfo.m_142711_(m_21223_() / m_21233_());
		this.bossInfo.m_6456_(m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach is the sum of both widths squared, not the squared width doubled: a
				// 1.1-wide attacker against a 0.6-wide target gives 1.21 + 0.36 = 1.57.
				return (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_());
			}

			@Override
			public boolean m_8036_() {
				// Starting also requires a live target reference, so without one the melee goal
				// stays idle and other goals can run.
				return (!super.m_8036_()) ? false : (this.f_25540_.m_5448_() != null);
			}

			@Override
			public boolean m_8045_() {
				return (!super.m_8045_()) ? false : (this.f_25540_.m_5448_() != null);
			}
		});
		// The empty class array means no other mob types are alerted when this one is hurt.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		// Lower numbers win, so players are picked as targets ahead of Banila at priority 7.
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_();
			}
		});
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Banila.class, true, false) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_();
			}
		});
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		// The sound is looked up in the registry by id on every call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:aboras_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public void m_6667_(DamageSource source) {
		Level world = m_9236_();
		// Position is read now because the queued drop task runs after the entity may already be
		// gone.
		double x = m_20185_();
		double y = m_20186_();
		double z = m_20189_();
		CompoundTag data = getPersistentData();
		if (!world.f_46443_) {
			// the "Die" flag keeps the death handling and drops from running twice
			if (!data.m_128471_("Die")) {
				data.m_128379_("Die", true);
				super.m_6667_(source);
				// Drops spawn after a delay of 20, at the saved coordinates rather than wherever
				// the entity is then.
				THIPMod.queueServerWork(20, () -> {
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42415_, 1.0);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41854_, 1.0);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 1, 2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1, 2);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
							THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 4);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42792_, 1, 6);
				});
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		// Damage of this type is refused outright and never reaches the health logic.
		if (damageSource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (!damageSource.m_276093_(DamageTypes.f_268724_))
			amount *= 0.6F;
		return super.m_6469_(damageSource, amount);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		Level world = m_9236_();
		Entity target = m_5448_();
		if (target == null)
			return;
		// Bubbles are spawned only on the server and never on the client.
		if (world.m_5776_())
			return;
		// A random float below 0.01 passes, so a volley starts on about one call in a hundred
		// while a target is held.
		if (f_19796_.m_188501_() >= 0.01F)
			return;
		// volley of ten bubbles, one every two ticks
		for (int i = 0; i < 10; i++) {
			// Delays are i * 2, giving ten shots queued at 0, 2, 4 and so on up to 18.
			THIPMod.queueServerWork(i * 2, () -> {
				// Each shot runs later, so both shooter and target are checked again and the shot
				// is skipped if either has died in the meantime.
				if (!(m_6084_() && target.m_6084_()))
					return;
				// Shots start just below eye height and aim at the target's current eye position,
				// so later shots track a moving target.
				Vec3 start = new Vec3(m_20185_(), m_20188_() - 0.1D, m_20189_());
				Vec3 direction = (new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()))
						.m_82546_(start).m_82541_();
				LargeProjectile entityToSpawn = Skill.spawnCustomProjectile(
						THIPModEntities.LARGE.get(), world, this, 60.0F, 1, (byte) 0, projectile -> {
							projectile.m_20088_().m_135381_(LargeProjectile.ABILITY, "Bubble");
						});
				entityToSpawn.m_146884_(start);
				// The shot uses speed 1.5 along the unit direction with zero spread, so every
				// bubble flies straight at where the target was when it fired.
				entityToSpawn.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F,
						0.0F);
				world.m_7967_(entityToSpawn);
			});
		}
	}

	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(1.1F, 3.3F);
	}
}
