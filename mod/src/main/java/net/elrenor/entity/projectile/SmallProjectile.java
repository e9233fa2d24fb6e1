/*
 * Defines a projectile that cannot be picked up, built on AbstractArrow, whose behaviour is chosen
 * by five synced values, above all an ability string and a layer string. Each tick it draws a
 * particle trail for its ability, homes for "CutterBeam", and removes itself after 200 ticks or
 * once f_36703_ is set. Hitting a living entity or a block runs a switch on the ability that
 * applies effects, damage, pulls, explosions or block changes, then removes it. Many hits build a
 * firework summon command string and run it at the hit point with permission level 4. Whoever
 * spawns it must set ABILITY, LAYER and the rest after construction, since an empty ability
 * matches no ability case.
 */
package net.elrenor.entity.projectile;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.THIPModVariables;

/**
 * Flight and collision come from AbstractArrow; the hit and tick overrides call super first, so
 * the handling here runs after the base logic.
 */
public class SmallProjectile extends AbstractArrow {
	/**
	 * Synced string that every switch keys on; matching is case-sensitive, so "water" must stay
	 * lower-case while the other abilities are capitalised.
	 */
	public static final EntityDataAccessor<String> ABILITY;
	/**
	 * Variant string read by the CutterBeam/ElekingLightBlade/SlashBeam and WhiteBeam branches and
	 * by the size choice, where "Gun" shrinks the default box to 0.2.
	 */
	public static final EntityDataAccessor<String> LAYER;
	/**
	 * Read as a double on entity hits; only the value 2 changes anything: extra 100 damage for the
	 * HandSlash group, and 400 instead of 500 per UltraFireRing pulse.
	 */
	public static final EntityDataAccessor<Integer> LEVEL;
	public static final EntityDataAccessor<Boolean> BANG;
	/**
	 * When true, a living victim is passed to Invulnerable before the ability effects run.
	 */
	public static final EntityDataAccessor<Boolean> INVULNERABLE;

	static {
		// Each accessor is registered against this class, with serializer fields paired to the
		// declared types String, String, Integer, Boolean, Boolean.
		ABILITY = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135030_);
		LAYER = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135030_);
		LEVEL = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135028_);
		BANG = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135035_);
		INVULNERABLE = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135035_);
	}

	public SmallProjectile(EntityType<? extends SmallProjectile> type, Level level) {
		super(type, level);
		// All three constructors set f_36705_ to Pickup.DISALLOWED so a landed projectile cannot
		// be collected; only this one also calls m_6210_().
		this.f_36705_ = Pickup.DISALLOWED;
		m_6210_();
	}

	public SmallProjectile(EntityType<? extends SmallProjectile> type, double x, double y,
			double z, Level level) {
		super(type, x, y, z, level);
		this.f_36705_ = Pickup.DISALLOWED;
	}

	public SmallProjectile(EntityType<? extends SmallProjectile> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
		this.f_36705_ = Pickup.DISALLOWED;
	}

	// Sets the time-clear flag on the entity and resets it after 33 ticks
	public static void Invulnerable(Entity entity) {
		// Players keep the flag as time_clear in the player capability, all other entities as
		// inv_time_clear in the entity capability; if the capability is absent nothing is set and
		// no reset is queued.
		if (entity instanceof Player) {
			entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
				THIPModVariables.PlayerVariables vars = capability;
				vars.time_clear = true;
				vars.syncPlayerVariables(entity);
				// The reset works on the same vars object captured here. Each call queues its own
				// reset, so calls at tick 0 and tick 20 clear the flag at tick 33, not 53; the
				// reset is skipped if m_213877_() is true by then.
				THIPMod.queueServerWork(33, () -> {
					if (!entity.m_213877_()) {
						vars.time_clear = false;
						vars.syncPlayerVariables(entity);
					}
				});
			});
		} else {
			entity.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
				THIPModVariables.EntityVariables vars = capability;
				vars.inv_time_clear = true;
				vars.syncEntityVariables(entity);
				THIPMod.queueServerWork(33, () -> {
					if (!entity.m_213877_()) {
						vars.inv_time_clear = false;
						vars.syncEntityVariables(entity);
					}
				});
			});
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ABILITY, "");
		this.f_19804_.m_135372_(LAYER, "");
		this.f_19804_.m_135372_(LEVEL, 0);
		this.f_19804_.m_135372_(BANG, false);
		this.f_19804_.m_135372_(INVULNERABLE, false);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Ability", this.f_19804_.m_135370_(ABILITY));
		compound.m_128359_("Layer", this.f_19804_.m_135370_(LAYER));
		compound.m_128379_("Bang", this.f_19804_.m_135370_(BANG));
		compound.m_128405_("Level", this.f_19804_.m_135370_(LEVEL));
		compound.m_128379_("Invulnerable", this.f_19804_.m_135370_(INVULNERABLE));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Ability"))
			this.f_19804_.m_135381_(ABILITY, compound.m_128461_("Ability"));
		if (compound.m_128441_("Layer"))
			this.f_19804_.m_135381_(LAYER, compound.m_128461_("Layer"));
		if (compound.m_128441_("Bang"))
			this.f_19804_.m_135381_(BANG, compound.m_128471_("Bang"));
		if (compound.m_128441_("Level"))
			this.f_19804_.m_135381_(LEVEL, compound.m_128451_("Level"));
		if (compound.m_128441_("Invulnerable")) {
			this.f_19804_.m_135381_(INVULNERABLE, compound.m_128471_("Invulnerable"));
		}
	}

	/**
	 * Uses Forge's entity spawning packet so the client creates this modded entity type.
	 */
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected float m_6882_() {
		return 1.0F;
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_5790_(EntityHitResult entity) {
		super.m_5790_(entity);
		Level level = this.m_9236_();
		double posX = this.m_20185_();
		double posY = this.m_20186_();
		double posZ = this.m_20189_();
		Entity owner = this.m_19749_();
		Entity victim = entity.m_82443_();
		String ability = m_20088_().m_135370_(ABILITY);
		String layer = m_20088_().m_135370_(LAYER);
		boolean bang = m_20088_().m_135370_(BANG);
		double projectile_level = m_20088_().m_135370_(LEVEL);
		boolean invulnerable = m_20088_().m_135370_(INVULNERABLE);

		// The config switch picks TNT or NONE interaction for every explosion here; the block hit
		// makes the same choice.
		net.minecraft.world.level.Level.ExplosionInteraction mode = THIPConfigure.PROJECTILE_EXPLOSION.get()
				? Level.ExplosionInteraction.TNT
				: Level.ExplosionInteraction.NONE;

		// Each source credits the owner; generic feeds the delayed BraceletBomb damage and heat
		// feeds the UltraFireRing pulses.
		DamageSource generic = new DamageSource(
				level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner);
		DamageSource heat = new DamageSource(
				level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), owner);
		DamageSource outOfWorld = new DamageSource(
				level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), owner);

		// Non-living victims skip all ability effects; only the bracelet branch at the end handles
		// them.
		if (victim instanceof LivingEntity) {
			LivingEntity entityLiving = (LivingEntity) victim;
			if (invulnerable)
				Invulnerable(entityLiving);

			// Branches that want a firework set command; it runs once after the switch, and only
			// on a ServerLevel.
			String command = null;
			switch (ability) {
				case "Bubble":
					// Effects are added only when level.m_5776_() is false, the same guard most
					// branches use before changing the victim.
					if (!level.m_5776_()) {
						entityLiving.m_7292_((new MobEffectInstance(MobEffects.f_19614_, 160, 2)));
						entityLiving.m_7292_((new MobEffectInstance(MobEffects.f_19615_, 160, 1)));
					}
					break;
				case "CutterBeam":
				case "ElekingLightBlade":
				case "SlashBeam":
					// The "UltraAirCatch" layer gives a 100-tick MOVEMENT_BIND instead of a
					// firework; any layer not named below takes the default firework.
					if (!"UltraAirCatch".equals(layer)) {
						switch (layer) {
							case "Green":
								command = this.createFireworkCommand(posX, posY, posZ, "60eba3", "e0ffc9", 4);
								break;
							case "Purple":
								if (!entityLiving.m_9236_().m_5776_()) {
									entityLiving.m_7292_((new MobEffectInstance(MobEffects.f_19614_, 100, 0)));
								}
								command = this.createFireworkCommand(posX, posY, posZ, "af60eb", "ffb8f9", 4);
								break;
							// "Gun" plays a sound instead of a firework, at a block position made
							// by truncating toward zero, so -0.5 becomes 0 rather than -1.
							case "Gun":
								if (!level.m_5776_()) {
									level.m_245803_(this, new BlockPos((int) posX, (int) posY, (int) posZ),
											SoundEvents.f_11928_, SoundSource.AMBIENT, 1.0F, 1.0F);
								}
								break;
							default:
								command = this.createFireworkCommand(posX, posY, posZ, "ebc860", "f8ffba", 4);
								break;
						}
					} else {
						if (!entityLiving.m_9236_().m_5776_()) {
							entityLiving.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
						}
					}
					break;
				case "MagneticRay":
					command = this.createFireworkCommand(posX, posY, posZ, "ebc860", "60ebdd", 4);
					if (!level.m_5776_()) {
						// The vector runs from the victim toward the projectile's hit position,
						// normalised and scaled to length 0.5, and is passed to m_20256_;
						// MatterEnergyConversion does the same with 0.8 and no firework.
						Vec3 direction = new Vec3(posX, posY, posZ).m_82546_(entityLiving.m_20182_()).m_82541_();
						double pullStrength = 0.5;
						entityLiving.m_20256_(direction.m_82490_(pullStrength));
					}
					break;
				case "MatterEnergyConversion":
					if (!level.m_5776_()) {
						Vec3 direction = new Vec3(posX, posY, posZ).m_82546_(entityLiving.m_20182_()).m_82541_();
						double pullStrength = 0.8;
						entityLiving.m_20256_(direction.m_82490_(pullStrength));
					}
					break;
				case "HandSlash":
				case "UltraShot":
				case "BeamBind":
					// Only BeamBind adds a 40-tick MOVEMENT_BIND; all three share the level-2
					// damage and the firework.
					if (ability.equals("BeamBind")) {
						if (!entityLiving.m_9236_().m_5776_()) {
							entityLiving.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 40, 0));
						}
					}
					// projectile_level is a double, so this matches only a stored LEVEL of exactly
					// 2.
					if (projectile_level == 2) {
						entityLiving.m_6469_(new DamageSource(
								level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner),
								100F);
					}
					command = this.createFireworkCommand(posX, posY, posZ, "6095eb", "baefff", 4);
					break;
				case "water":
					if (!entityLiving.m_9236_().m_5776_()) {
						entityLiving.m_7292_((new MobEffectInstance(MobEffects.f_19610_, 100, 0)));
					}
					break;
				case "WhiteBeam":
					// Without the "Lasers" layer WhiteBeam explodes with power 2 at the hit point
					// instead of showing a firework; Missile below explodes with power 0.
					if ("Lasers".equals(layer)) {
						command = this.createFireworkCommand(posX, posY, posZ, "c9c9c9", "ffffff", 4);
					} else {
						level.m_254849_(owner, posX, posY, posZ, 2F, mode);
					}
					break;
				case "EvilBeam":
					command = this.createFireworkCommand(posX, posY, posZ, "af60eb", "ffb8f9", 4);
					break;
				case "WhiteLaser":
					command = this.createFireworkCommand(posX, posY, posZ, "c9c9c9", "ffffff", 4);
					break;
				case "TeoArrow":
					command = this.createFireworkCommand(posX, posY, posZ, "60ebdd", "e3fff2", 4);
					break;
				case "Missile":
					level.m_254849_(owner, posX, posY, posZ, 0F, mode);
					break;
				case "BraceletBomb":
					if (!level.m_5776_()) {
						// After 15 ticks the explosion fires first, then a player owner's
						// non-empty chest item gets "ultra_bracelet" set to true, and only a
						// victim still passing m_6084_() and not m_213877_() then takes 1000
						// generic damage.
						THIPMod.queueServerWork(15, () -> {
							level.m_254849_(owner, posX, posY, posZ, 4F, mode);
							if (owner instanceof Player player && !player.m_6844_(EquipmentSlot.CHEST).m_41619_())
								player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128379_("ultra_bracelet", true);
							if (entityLiving.m_6084_() && !entityLiving.m_213877_()) {
								entityLiving.m_6469_(generic, 1000F);
							}
						});
					}
					break;
				case "UltraFireRing":
					// Sets "ultra_bracelet" on the owner's chest item at once, without the 15-tick
					// delay BraceletBomb uses.
					if (owner instanceof Player) {
						ItemStack chest = ((Player) owner).m_6844_(EquipmentSlot.CHEST);
						if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
					}
					// Six heat pulses queued at 0, 20, 40, 60, 80 and 100 ticks, each 400 at level
					// 2 and 500 otherwise, so 2400 or 3000 in all if every pulse lands.
					for (int i = 0; i < 6; i++) {
						if (projectile_level == 2) {
							THIPMod.queueServerWork(i * 20, () -> {
								entityLiving.m_6469_(heat, 400F);
							});
						} else {
							THIPMod.queueServerWork(i * 20, () -> {
								entityLiving.m_6469_(heat, 500F);
							});
						}
					}
					if (!entityLiving.m_9236_().m_5776_()) {
						entityLiving.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
					}
					entityLiving.m_20254_(5);
					int durationTicks = 100;
					int intervalTicks = 2;
					// steps = 100 / 2 = 50 redraws queued at delays 0, 2, ..., 98, covering the
					// same 100 ticks as the MOVEMENT_BIND.
					int steps = durationTicks / intervalTicks;
					// The ring radius is m_20205_() read once at hit time, so a later size change
					// does not resize the rings.
					double radius = entityLiving.m_20205_();
					// Stacked flame rings around the target, redrawn every interval
					for (int i = 0; i < steps; i++) {
						int delay = intervalTicks * i;
						THIPMod.queueServerWork(delay, () -> {
							// A redraw is skipped, not cancelled, when the target fails m_6084_(),
							// m_5825_() is true or it has MobEffects.f_19607_; later redraws check
							// again.
							if (!entityLiving.m_6084_() || entityLiving.m_5825_()
									|| entityLiving.m_21023_(MobEffects.f_19607_)) {
								return;
							}
							Vec3 baseCenter = entityLiving.m_20182_().m_82520_(0, entityLiving.m_20206_() * 0.5, 0);
							int particlesCount = 100;
							int extraRings = 8;
							// extraRings = 8 gives 9 rings (k = 0..8) spaced height/9 apart from
							// m_20186_(), so a target 1.8 tall gets rings every 0.2 up to 1.6; at
							// 100 particles each that is 900 per redraw.
							double heightStep = entityLiving.m_20206_() / (extraRings + 1);
							for (int k = 0; k <= extraRings; k++) {
								double y = entityLiving.m_20186_() + heightStep * k;
								Vec3 center = new Vec3(baseCenter.f_82479_, y, baseCenter.f_82481_);
								for (int j = 0; j < particlesCount; j++) {
									double angle = 2 * Math.PI * j / particlesCount;
									double x = center.f_82479_ + Math.cos(angle) * radius;
									double z = center.f_82481_ + Math.sin(angle) * radius;
									if (entityLiving.m_9236_() instanceof ServerLevel targetLevel) {
										// Particles are sent only when the target's level is a
										// ServerLevel, each with count 1 and zero spread and
										// speed.
										targetLevel.m_8767_(ParticleTypes.f_123744_, x, center.f_82480_, z, 1, 0.0, 0.0, 0.0, 0.0);
									}
								}
							}
						});
					}
					break;
				case "Freezing":
				case "MagmaRay":
					command = this.createFireworkCommand(posX, posY, posZ, "eb6069", "ffc1ba", 4);
					// After the shared firework, Freezing adds a 100-tick FROZEN and MagmaRay
					// calls m_20254_(4).
					switch (ability) {
						case "Freezing":
							if (!entityLiving.m_9236_().m_5776_()) {
								entityLiving.m_7292_(new MobEffectInstance(THIPModEffects.FROZEN.get(), 100, 0));
							}
							break;
						case "MagmaRay":
							entityLiving.m_20254_(4);
							break;
					}
					break;
				case "Anesthesia":
					if (!entityLiving.m_9236_().m_5776_()) {
						entityLiving.m_7292_((new MobEffectInstance(MobEffects.f_19597_, 30, 0)));
					}
					break;
			}
			// On any level that is not a ServerLevel the firework string is built but never run.
			if (command != null && level instanceof ServerLevel serverLevel) {
				this.executeCommand(serverLevel, posX, posY, posZ, command);
			}
			// Removal follows every living hit where m_5776_() is false, even when the ability
			// matched no case.
			if (!level.m_5776_()) {
				this.m_146870_();
			}
		} else if (this.m_213877_() && ("BraceletBomb".equals(ability) || "UltraFireRing".equals(ability)) && owner instanceof Player player) {
			// The base hit removed it on an entity that is not living: the bracelet comes back as
			// from a living hit.
			ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
			if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
		}
	}

	@Override
	public void m_8060_(BlockHitResult ray) {
		super.m_8060_(ray);
		Level level = this.m_9236_();
		Entity owner = this.m_19749_();
		double posX = this.m_20185_();
		double posY = this.m_20186_();
		double posZ = this.m_20189_();
		BlockPos blockpos = ray.m_82425_();
		BlockState state = level.m_8055_(blockpos);
		VoxelShape shape = state.m_60812_(level, blockpos);
		float hardness = state.m_60800_(level, blockpos);
		AABB bb;
		// An empty collision shape falls back to a full unit box at blockpos; otherwise the
		// shape's bounds are moved to the block position. bb is only used by the
		// MatterEnergyConversion particles.
		if (shape.m_83281_()) {
			bb = new AABB(blockpos);
		} else {
			bb = shape.m_83215_().m_82338_(blockpos);
		}
		String ability = m_20088_().m_135370_(ABILITY);
		String layer = m_20088_().m_135370_(LAYER);
		net.minecraft.world.level.Level.ExplosionInteraction mode = THIPConfigure.PROJECTILE_EXPLOSION.get()
				? Level.ExplosionInteraction.TNT
				: Level.ExplosionInteraction.NONE;
		String command = null;
		switch (ability) {
			case "Bubble":
				// Hardness from 0 up to but not including 50 breaks the block, passing false to
				// m_46961_; negative hardness never breaks.
				if (0 <= hardness && hardness < 50) {
					level.m_46961_(blockpos, false);
				}
				if (level instanceof ServerLevel serverLevel) {
					// 30 particles centred on the block, with 0.5 spread on each axis.
					serverLevel.m_8767_(ParticleTypes.f_123796_, blockpos.m_123341_() + 0.5, blockpos.m_123342_() + 0.5,
							blockpos.m_123343_() + 0.5, 30, 0.5, 0.5, 0.5, 0.1);
				}
				break;
			case "CutterBeam":
			case "ElekingLightBlade":
			case "SlashBeam":
				// Same layer choices as the entity hit, but with no UltraAirCatch case and no
				// effect for Purple, so an UltraAirCatch layer takes the default firework here.
				switch (layer) {
					case "Green":
						command = this.createFireworkCommand(posX, posY, posZ, "60eba3", "e0ffc9", 4);
						break;
					case "Purple":
						command = this.createFireworkCommand(posX, posY, posZ, "af60eb", "ffb8f9", 4);
						break;
					case "Gun":
						if (!level.m_5776_()) {
							level.m_245803_(this, new BlockPos((int) posX, (int) posY, (int) posZ),
									SoundEvents.f_11928_, SoundSource.AMBIENT, 1.0F, 1.0F);
						}
						break;
					default:
						command = this.createFireworkCommand(posX, posY, posZ, "ebc860", "f8ffba", 4);
						break;
				}
				break;
			case "HandSlash":
			case "UltraShot":
			case "BeamBind":
				command = this.createFireworkCommand(posX, posY, posZ, "6095eb", "baefff", 4);
				break;
			case "WhiteLaser":
				command = this.createFireworkCommand(posX, posY, posZ, "c9c9c9", "ffffff", 4);
				break;
			case "MagneticRay":
				command = this.createFireworkCommand(posX, posY, posZ, "ebc860", "60ebdd", 4);
				// Needs an owner: living entities within 5 of the projectile's box, except the
				// owner, get a 0.5-length vector toward the owner rather than toward the hit
				// point, and f_19864_ is set on each.
				if (!level.m_5776_() && owner != null) {
					AABB area = this.m_20191_().m_82400_(5.0);
					List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area, e -> e != owner);
					for (LivingEntity entity : entities) {
						Vec3 direction = owner.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
						double pullStrength = 0.5;
						entity.m_20256_(direction.m_82490_(pullStrength));
						entity.f_19864_ = true;
					}
				}
				break;
			case "MatterEnergyConversion":
				// Any non-air block breaks except unbreakable ones (negative hardness).
				if (!level.m_5776_() && !state.m_60795_() && hardness >= 0) {
					level.m_46961_(blockpos, false);
					if (owner instanceof LivingEntity livingOwner) {
						// With a draw in [0, 1), healPercent lies in [0.005, 0.01); an owner whose
						// m_21233_() is 20 regains 0.1 to 0.2.
						double healPercent = 0.005 + level.f_46441_.m_188500_() * 0.005;
						float healAmount = (float) (livingOwner.m_21233_() * healPercent);
						livingOwner.m_5634_(healAmount);
					}
					// Sparks need a non-empty shape: 200 of them from the box centre, spread by
					// half the box size on each axis.
					if (!shape.m_83281_() && level instanceof ServerLevel serverLevel) {
						serverLevel.m_8767_(THIPModParticleTypes.BLUE_SPARK.get(), bb.m_82399_().f_82479_,
								bb.m_82399_().f_82480_, bb.m_82399_().f_82481_, 200, bb.m_82362_() / 2,
								bb.m_82376_() / 2, bb.m_82385_() / 2, 0.05);
					}
				}
				break;
			case "water":
				if (level instanceof ServerLevel serverLevel) {
					serverLevel.m_8767_(ParticleTypes.f_123804_, blockpos.m_123341_() + 0.5,
							blockpos.m_123342_() + 0.5, blockpos.m_123343_() + 0.5, 200, 0.06, 0.06, 0.06, 0.1);
				}
				// Four specific block types are each replaced by one fixed block with flag 3, the
				// 1 and 2 update bits together; any other block stays, while the particles above
				// show regardless.
				if (state.m_60713_(Blocks.f_50083_)) {
					level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 3);
				} else if (state.m_60713_(Blocks.f_50493_)) {
					level.m_7731_(blockpos, Blocks.f_220864_.m_49966_(), 3);
				} else if (state.m_60713_(Blocks.f_50056_)) {
					level.m_7731_(blockpos, Blocks.f_50057_.m_49966_(), 3);
				} else if (state.m_60713_(Blocks.f_49991_)) {
					level.m_7731_(blockpos, Blocks.f_50080_.m_49966_(), 3);
				}
				break;
			case "WhiteBeam":
				if ("Lasers".equals(layer)) {
					command = this.createFireworkCommand(posX, posY, posZ, "c9c9c9", "ffffff", 4);
				} else {
					level.m_254849_(owner, posX, posY, posZ, 2F, mode);
				}
				break;
			case "Missile":
				level.m_254849_(owner, posX, posY, posZ, 0F, mode);
				break;
			case "Freezing":
			case "MagmaRay":
				command = this.createFireworkCommand(posX, posY, posZ, "eb6069", "ffc1ba", 4);
				break;
			case "TeoArrow":
				command = this.createFireworkCommand(posX, posY, posZ, "60ebdd", "e3fff2", 4);
				break;
			case "EvilBeam":
				command = this.createFireworkCommand(posX, posY, posZ, "af60eb", "ffb8f9", 4);
				break;
			case "BraceletBomb":
				if (!level.m_5776_()) {
					// Same delayed power-4 explosion and chest tag as the entity case, without the
					// 1000 damage since there is no victim.
					THIPMod.queueServerWork(15, () -> {
						level.m_254849_(owner, posX, posY, posZ, 4F, mode);
						if (owner instanceof Player player && !player.m_6844_(EquipmentSlot.CHEST).m_41619_())
							player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128379_("ultra_bracelet", true);
					});
				}
				break;
			case "UltraFireRing":
				if (owner instanceof Player) {
					ItemStack chest = ((Player) owner).m_6844_(EquipmentSlot.CHEST);
					if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
				}
				break;
		}
		if (command != null && level instanceof ServerLevel serverLevel) {
			this.executeCommand(serverLevel, posX, posY, posZ, command);
		}
		if (!level.m_5776_()) {
			this.m_146870_();
		}
	}

	/**
	 * Runs command through the server's dispatcher from a source placed at (x, y, z) with
	 * permission level 4, an empty name and display name and no entity; m_81324_() is applied to
	 * the source before use.
	 */
	private void executeCommand(ServerLevel serverLevel, double x, double y, double z, String command) {
		serverLevel.m_7654_().m_129892_().m_230957_(
				new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, serverLevel, 4, "",
						Component.m_237113_(""), serverLevel.m_7654_(), null).m_81324_(),
				command);
	}

	/**
	 * Builds a summon command for a firework rocket at (x, y, z) with one explosion of the given
	 * type; Locale.ROOT keeps the decimal point as '.', and %f prints six decimals, so x = 10.5
	 * becomes 10.500000.
	 */
	private String createFireworkCommand(double x, double y, double z, String color1Hex, String color2Hex, int type) {
		// Hex strings are parsed in base 16, so "ff" gives 255, and a string that is not hex
		// throws NumberFormatException; both colours are also reused as the fade colours.
		int color1 = Integer.parseInt(color1Hex, 16);
		int color2 = Integer.parseInt(color2Hex, 16);
		return String.format(Locale.ROOT,
				"/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:%d,Colors:[I;%d,%d],FadeColors:[I;%d,%d]}]}}}}",
				x, y, z, type, color1, color2, color1, color2);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_19797_ >= 200 || (this.f_36703_ && !m_9236_().m_5776_())) {
			this.m_146870_();
		} else {
			double x = this.m_20185_();
			double y = this.m_20186_();
			double z = this.m_20189_();
			Vec3 motion = this.m_20184_();
			double w = this.m_20205_();
			double h = this.m_20206_();
			String ability = this.m_20088_().m_135370_(ABILITY);
			String layer = this.m_20088_().m_135370_(LAYER);
			// Every ability except "water" gets m_20242_(true) whenever m_20068_() reads false;
			// the check repeats each tick, so it applies again if the flag is cleared.
			if ((!m_20068_()) && (!m_20088_().m_135370_(ABILITY).equals("water"))) {
				this.m_20242_(true);
			}
			// Only CutterBeam homes, and it searches again each tick, so it can switch targets in
			// flight.
			if ("CutterBeam".equals(ability)) {
				LivingEntity target = this.findTrackingTarget();
				if (target != null) {
					this.trackTarget(target);
					motion = m_20184_();
				}
			}
			// Particles go through m_7106_ on whichever level runs the tick; an ability with no
			// case draws no trail.
			switch (ability) {
				case "CutterBeam":
					spawnCutterBeamParticles(x, y, z);
					break;
				case "Bubble":
					spawnParticles(ParticleTypes.f_123796_, 25, x, y, z, w, h, 0.02, 0.02, 0.02);
					break;
				case "MagmaRay":
				case "Freezing":
					spawnParticles(THIPModParticleTypes.RED_SPARK.get(), 30, x, y, z, w, h, 0.1, 0.1,
							0.1);
					break;
				case "TeoArrow":
					spawnParticles(THIPModParticleTypes.CYAN_SPARK.get(), 10, x, y, z, w, h, 0.02,
							0.02, 0.02);
					break;
				case "BraceletBomb":
					spawnParticles(THIPModParticleTypes.SPARK.get(), 30, x, y, z, w, h, 0.02, 0.02,
							0.02);
					break;
				case "WhiteLaser":
				case "WhiteBeam":
					spawnParticles(THIPModParticleTypes.WHITE_SPARK.get(), 30, x, y, z, w, h, 0.1,
							0.1, 0.1);
					break;
				case "EvilBeam":
					spawnParticles(THIPModParticleTypes.PURPLE_SPARK.get(), 10, x, y, z, w, h, 0.02,
							0.02, 0.02);
					break;
				case "Missile":
					spawnParticles(ParticleTypes.f_123764_, 10, x, y, z, w, h, 0.02, 0.02, 0.02);
					spawnParticles(ParticleTypes.f_123744_, 12, x, y, z, w, h, 0.02, 0.02, 0.02);
					break;
				case "water":
					spawnParticles(ParticleTypes.f_123776_, 30, x, y, z, w, h, 0.05, 0.05, 0.05);
					break;
				case "SlashBeam":
					spawnParticles(THIPModParticleTypes.YELLOW_SPARK.get(), 10, x, y, z, w, h, 0.02,
							0.02, 0.02);
					break;
				case "ElekingLightBlade":
					// ElekingLightBlade takes its trail colour from the layer, matching its hit
					// fireworks, with yellow for any other layer.
					if ("Green".equals(layer)) {
						spawnParticles(THIPModParticleTypes.GREEN_SPARK.get(), 10, x, y, z, w, h, 0.02,
								0.01, 0.02);
					} else if ("Purple".equals(layer)) {
						spawnParticles(THIPModParticleTypes.PURPLE_SPARK.get(), 10, x, y, z, w, h,
								0.02, 0.01, 0.02);
					} else {
						spawnParticles(THIPModParticleTypes.YELLOW_SPARK.get(), 10, x, y, z, w, h,
								0.02, 0.01, 0.02);
					}
					break;
				case "HandSlash":
				case "UltraShot":
				case "BeamBind":
					spawnParticles(THIPModParticleTypes.BLUE_SPARK.get(), 10, x, y, z, w, h, 0.02,
							0.02, 0.02);
					break;
				case "UltraFireRing":
					spawnParticles(THIPModParticleTypes.RED_SPARK.get(), 20, x, y, z, w, h, 0.02, 0.02,
							0.02);
					break;
				case "MatterEnergyConversion":
					spawnParticles(THIPModParticleTypes.ORANGA_SPARK.get(), 20, x, y, z, w, h, 0.02,
							0.02, 0.02);
					break;
				case "MagneticRay":
					spawnParticles(THIPModParticleTypes.COLORFUL_SPARK.get(), 10, x, y, z, w, h, 0.02,
							0.02, 0.02);
					break;
			}
		}
	}

	/**
	 * Scatters count particles in a box centred on (x, y, z): with draws in [0, 1), offsets lie
	 * within ±width/2 horizontally and ±height/2 vertically, and all share the velocity vx, vy,
	 * vz.
	 */
	private void spawnParticles(ParticleOptions particle, int count, double x, double y, double z, double width,
			double height, double vx, double vy, double vz) {
		for (int i = 0; i < count; i++) {
			double dx = (this.f_19796_.m_188500_() - 0.5) * width;
			double dy = (this.f_19796_.m_188500_() - 0.5) * height;
			double dz = (this.f_19796_.m_188500_() - 0.5) * width;
			this.m_9236_().m_7106_(particle, x + dx, y + dy, z + dz, vx, vy, vz);
		}
	}

	// Draws a chevron-shaped trail behind the projectile, facing its direction of travel
	private void spawnCutterBeamParticles(double x, double y, double z) {
		Vec3 motion = m_20184_();
		// Motion whose squared length is below 1.0E-6 falls back to +Z as forward.
		Vec3 forward = motion.m_82556_() < 1.0E-6 ? new Vec3(0, 0, 1) : motion.m_82541_();
		Vec3 rightVec = forward.m_82537_(new Vec3(0, 1, 0));
		// Moving straight up or down makes the cross product with the vertical zero, so +X is used
		// as right instead.
		if (rightVec.m_82556_() < 1.0E-6) {
			rightVec = new Vec3(1, 0, 0);
		} else {
			rightVec = rightVec.m_82541_();
		}
		Vec3 up = rightVec.m_82537_(forward).m_82541_();
		Vec3 back = forward.m_82548_();

		double spacing = 0.08;
		// Seven rows from -3 to 3 with 5, 3, 2, 1, 2, 3, 5 particles (21 in all) sit row*0.15
		// along up, from -0.45 to 0.45, starting 0.16*|row| back with 0.08 spacing, so row 3 spans
		// 0.48 to 0.80 behind while row 0 stays at the centre.
		for (int row = -3; row <= 3; row++) {
			int count;
			switch (Math.abs(row)) {
				case 3 -> count = 5;
				case 2 -> count = 3;
				case 1 -> count = 2;
				default -> count = 1;
			}
			double baseBackOffset = 0.16 * Math.abs(row);
			for (int i = 0; i < count; i++) {
				Vec3 particlePos = new Vec3(x, y, z).m_82549_(up.m_82490_(row * 0.15))
						.m_82549_(back.m_82490_(baseBackOffset + i * spacing));
				this.m_9236_().m_7106_(THIPModParticleTypes.YELLOW_SPARK.get(), particlePos.f_82479_,
						particlePos.f_82480_, particlePos.f_82481_, 0, 0.01, 0);
			}
		}
	}

	// Healthiest living entity nearby other than the owner; the closer one wins on equal health
	private LivingEntity findTrackingTarget() {
		// Searches the projectile's box grown by 48 on every side; returns null when no living
		// entity passes the filter, and the caller then leaves the motion unchanged.
		AABB area = this.m_20191_().m_82400_(48.0D);
		return this.m_9236_()
				.m_6443_(LivingEntity.class, area, e -> e != null && e != this.m_19749_() && e.m_6084_()).stream()
				.max(Comparator.comparingDouble(LivingEntity::m_21223_)
						.thenComparingDouble(e -> -e.m_20280_(this)))
				.orElse(null);
	}

	// Redirects the current speed toward the target's center and updates rotation to match
	private void trackTarget(LivingEntity target) {
		Vec3 currentPos = this.m_20182_();
		AABB bb = target.m_20191_();
		// Aims at the target's position raised by half its box height; the new motion keeps the
		// current speed, so a projectile moving 2 per tick still moves 2 per tick and only its
		// direction changes.
		Vec3 targetCenter = new Vec3(target.m_20185_(), target.m_20186_() + bb.m_82376_() * 0.5, target.m_20189_());
		Vec3 motion = this.m_20184_();
		Vec3 newMotion = targetCenter.m_82546_(currentPos).m_82541_().m_82490_(motion.m_82553_());
		this.m_20256_(newMotion);
		// Yaw comes from atan2(x, z), as for arrows. Pitch comes from the vertical part against
		// the horizontal length.
		this.m_146922_((float) Math.toDegrees(Math.atan2(newMotion.f_82479_, newMotion.f_82481_)));
		this.m_146926_((float) Math.toDegrees(
				Math.atan2(newMotion.f_82480_, Math.sqrt(newMotion.f_82479_ * newMotion.f_82479_
						+ newMotion.f_82481_ * newMotion.f_82481_))));

	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		String ability = this.m_20088_().m_135370_(ABILITY);
		String layer = this.m_20088_().m_135370_(LAYER);
		switch (ability) {
			case "ElekingLightBlade":
				return EntityDimensions.m_20395_(0.5F, 0.1F);
			case "CutterBeam":
				return EntityDimensions.m_20395_(0.1F, 0.5F);
			case "UltraShot":
				return EntityDimensions.m_20395_(0.2F, 0.4F);
			default:
				if ("Gun".equals(layer)) {
					return EntityDimensions.m_20395_(0.2F, 0.2F);
				} else {
					return EntityDimensions.m_20395_(0.3F, 0.3F);
				}
		}
	}
}
