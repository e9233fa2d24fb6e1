/*
 * Defines a hostile mob with fixed stats, goals and size that takes scaled damage, fires volleys
 * of green "Bubble" projectiles at its target, and drops items once after it dies. The attribute
 * builder and the spawn registration in init are static and used from outside, while the instance
 * overrides are called by the game as the mob lives. Each volley and the death drops are deferred
 * through THIPMod.queueServerWork. The "Die" flag in the entity's persistent data links the death
 * handler to itself across repeated calls.
 */
package net.elrenor.entity.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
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
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Greenmons extends Monster {

	/**
	 * Builds the entity from the type registered in THIPModEntities.GREENMONS, so a spawn message
	 * turns into the same class as the registered type.
	 */
	public Greenmons(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.GREENMONS.get(), world);
	}

	public Greenmons(EntityType<Greenmons> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 30;
		m_21557_(false);
		m_6210_();
	}

	public static void init() {
		SpawnHelper.registerSpawn(THIPModEntities.GREENMONS.get());
	}

	/**
	 * Each m_22268_ call returns a builder, which is reassigned before the next call, so all seven
	 * attribute values end up in the returned builder.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.1);
		builder = builder.m_22268_(Attributes.f_22276_, 400);
		builder = builder.m_22268_(Attributes.f_22284_, 30);
		builder = builder.m_22268_(Attributes.f_22281_, 35);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 0.3);
		builder = builder.m_22268_(Attributes.f_22282_, 0.7);
		return builder;
	}

	/**
	 * Answers with Forge's entity spawning packet, which goes with the PlayMessages.SpawnEntity
	 * constructor above.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * The first argument to m_25352_ orders each goal within its selector; f_21345_ holds the
	 * movement and attack goals and f_21346_ the targeting goals.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	/**
	 * Sources of type f_268722_ are refused outright and f_268724_ passes at full amount; because
	 * that test comes before the multipliers, it escapes them. Otherwise f_268631_ scales damage
	 * by 1.5 and all other types by 0.8, so 10 becomes 15 or 8.
	 */
	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268724_))
			return super.m_6469_(damagesource, amount);
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			amount *= 1.5f;
		else
			amount *= 0.8f;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// World and coordinates are captured now because the queued drop task runs after the
		// entity is gone and must use the death position.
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
				// Each call rolls its own chance, so PLASMA_CRYSTAL gets two rolls (0.1 and 0.2)
				// and SPACIUM_SUBSTANCE two (1 and 0.6); the Items.f_41982_ call passes an extra
				// argument, 2.
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_271133_, 0.9);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42783_, 0.8);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41982_, 1, 2);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6);
			});
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		Level world = this.m_9236_();
		Entity target = this.m_5448_();
		// About a 1% chance per tick to fire a volley of ten projectiles, two ticks apart
		if (target != null && !world.m_5776_() && !(f_19796_.m_188501_() >= 0.01F)) {
			for (int i = 0; i < 10; i++) {
				// Shots are queued at delays 0, 2, ... 18 ticks, and target is the entity captured
				// now, so the whole volley follows it even if the mob picks another target
				// meanwhile.
				THIPMod.queueServerWork(i * 2, () -> {
					// Checked again when each shot fires, since up to 18 ticks may have passed
					// since scheduling.
					if (this.m_6084_() && target.m_6084_()) {
						Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
						Vec3 dir = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_()).m_82546_(from).m_82541_();
						// The callback sets the projectile's ABILITY and LAYER entries while it is
						// built; it is then placed at from, given dir's components with 1.0F and
						// 0F, and added to the world.
						LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, this, 40f, 1, (byte) 0, p -> {
							p.m_20088_().m_135381_(LargeProjectile.ABILITY, "Bubble");
							p.m_20088_().m_135381_(LargeProjectile.LAYER, "Green");
						});
						projectile.m_146884_(from);
						projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.0F, 0F);
						world.m_7967_(projectile);
					}
				});
			}
		}
	}

	/**
	 * The same 0.9 by 2.6 box is returned whatever the pose.
	 */
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(0.9f, 2.6f);
	}
}
