/*
 * A spawned projectile carries five synced values: an ability name, a layer name, a level number
 * and two flags. On impact, it applies the matching effect and then removes itself. `m_5790_`
 * handles entity hits and `m_8060_` handles block hits; each runs a string switch on the ability,
 * and some cases also switch on the layer. Effects include status effects, pulls, explosions,
 * block swaps, delayed damage and particle rings. Firework visuals are built as a `/summon`
 * command string and run through the server command dispatcher only after the switch finishes.
 * Each tick draws trail particles for the ability, and the entity is removed after 200 ticks of
 * age.
 */
package net.elrenor.entity.projectile;

import java.util.List;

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
 * Everything that varies between abilities is read from the five synced keys below, so code that
 * changes an ability must keep the strings in the hit handlers, the tick and the dimension check
 * in step.
 */
public class SmallProjectile extends AbstractArrow {
	/**
	 * `ABILITY` and `LAYER` select the behaviour. Any string that matches no case does nothing on
	 * hit and draws no trail.
	 */
	public static final EntityDataAccessor<String> ABILITY = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> LAYER = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135030_);
	/**
	 * `LEVEL` is read into a double in `m_5790_` and compared with 2, which switches the damage
	 * numbers for some abilities.
	 */
	public static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> BANG = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> INVULNERABLE = SynchedEntityData.m_135353_(SmallProjectile.class, EntityDataSerializers.f_135035_);

	/**
	 * All three constructors set pickup to `DISALLOWED`; only this world-only one also calls
	 * `m_6210_`.
	 */
	public SmallProjectile(EntityType<? extends SmallProjectile> type, Level world) {
		super(type, world);
		this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
		this.m_6210_();
	}

	public SmallProjectile(EntityType<? extends SmallProjectile> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
		this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
	}

	public SmallProjectile(EntityType<? extends SmallProjectile> type, LivingEntity entity, Level world) {
		super(type, entity, world);
		this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
	}

	// Sets the entity's time-clear flag and resets it 33 ticks later
	public static void Invulnerable(Entity entity) {
		// Players and other entities keep the flag in different capabilities under different field
		// names. If the capability is absent, `ifPresent` skips the whole call, including the
		// reset.
		if (entity instanceof Player) {
			entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.time_clear = true;
				capability.syncPlayerVariables(entity);
				// Each call queues its own reset, so overlapping calls end 33 ticks after the
				// earliest one. The reset is skipped when `m_213877_` is true for the entity.
				THIPMod.queueServerWork(33, () -> {
					if (!entity.m_213877_()) {
						capability.time_clear = false;
						capability.syncPlayerVariables(entity);
					}
				});
			});
		} else {
			entity.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.inv_time_clear = true;
				capability.syncEntityVariables(entity);
				THIPMod.queueServerWork(33, () -> {
					if (!entity.m_213877_()) {
						capability.inv_time_clear = false;
						capability.syncEntityVariables(entity);
					}
				});
			});
		}
	}

	/**
	 * Gives the synced keys their starting values: empty ability and layer, level 0, both flags
	 * false. With an empty ability no hit case, trail or dimension override applies.
	 */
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
		// `Level` is stored as an int under its own key; the four other values use string or
		// boolean keys of matching names.
		compound.m_128359_("Ability", this.f_19804_.m_135370_(ABILITY));
		compound.m_128359_("Layer", this.f_19804_.m_135370_(LAYER));
		compound.m_128379_("Bang", this.f_19804_.m_135370_(BANG));
		compound.m_128405_("Level", this.f_19804_.m_135370_(LEVEL));
		compound.m_128379_("Invulnerable", this.f_19804_.m_135370_(INVULNERABLE));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is restored only when the compound contains it, so older saves without a key
		// keep the defaults from `m_8097_`.
		if (compound.m_128441_("Ability"))
			this.f_19804_.m_135381_(ABILITY, compound.m_128461_("Ability"));
		if (compound.m_128441_("Layer"))
			this.f_19804_.m_135381_(LAYER, compound.m_128461_("Layer"));
		if (compound.m_128441_("Bang"))
			this.f_19804_.m_135381_(BANG, compound.m_128471_("Bang"));
		if (compound.m_128441_("Level"))
			this.f_19804_.m_135381_(LEVEL, compound.m_128451_("Level"));
		if (compound.m_128441_("Invulnerable"))
			this.f_19804_.m_135381_(INVULNERABLE, compound.m_128471_("Invulnerable"));
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses the Forge spawning packet so that clients can create this modded entity type.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected float m_6882_() {
		return 1F;
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// After the base handling, the hit entity's `m_21234_` value is written back one lower.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		// The base arrow hit runs first; the `m_213877_` check in the last branch relies on
		// whatever removal it did.
		super.m_5790_(entityHitResult);
		Level worldIn = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity source = this.m_19749_();
		Entity entity = entityHitResult.m_82443_();
		String ability = this.f_19804_.m_135370_(ABILITY);
		String layer = this.f_19804_.m_135370_(LAYER);
		boolean bang = this.f_19804_.m_135370_(BANG);
		// `LEVEL` is widened to double here; `level == 2` still matches exactly for the stored int
		// 2.
		double level = this.f_19804_.m_135370_(LEVEL);
		boolean invulnerable = this.f_19804_.m_135370_(INVULNERABLE);
		// A config switch decides whether every explosion below uses TNT interaction or none.
		Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
       // The damage sources are built before the switch because the delayed `BraceletBomb` and
       // `UltraFireRing` tasks capture `genericDamage` and `fireDamage`.
       DamageSource genericDamage = new DamageSource(worldIn.m_9598_().m_175515_(Registries.f_268580_).
                m_246971_(DamageTypes.f_268433_),source);
        DamageSource fireDamage= new DamageSource(worldIn.m_9598_().m_175515_(Registries.f_268580_).
				m_246971_(DamageTypes.f_268468_),source);
       DamageSource fellOutOfWorld = new DamageSource(worldIn.m_9598_().m_175515_(Registries.f_268580_).
               m_246971_(DamageTypes.f_268724_),source);
		if (entity instanceof LivingEntity) {
			LivingEntity livingEntity = ((LivingEntity) entity);
			// The invulnerable flag is applied before any ability effect and only to living
			// targets.
			if (invulnerable)
				Invulnerable(entity);

			// Stays null for abilities with no firework; a non-null value is run once after the
			// switch.
			String command = null;

			switch (ability) {
				case "WhiteLaser" -> command = createFireworkCommand(x, y, z, "c9c9c9", "ffffff", 4);
				case "Bubble" -> {
					// Status effects are only added when `m_5776_` is false, so the same hit seen
					// on both sides applies each effect once.
					if (!worldIn.m_5776_()) {
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 160, 2));
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 160, 1));
					}
				}
				case "SlashBeam", "ElekingLightBlade" -> {
					switch (layer) {
						case "Green" -> command = createFireworkCommand(x, y, z, "60eba3", "e0ffc9", 4);
						case "Purple" -> {
							if (!livingEntity.m_9236_().m_5776_())
								livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
							command = createFireworkCommand(x, y, z, "af60eb", "ffb8f9", 4);
						}
						case "Gun" -> {
							// The sound position truncates with `(int)`, which rounds toward zero:
							// x = -0.5 becomes 0, not -1.
							if (!worldIn.m_5776_())
								worldIn.m_245803_(this, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_11928_, SoundSource.AMBIENT, 1F, 1F);
						}
						case "UltraAirCatch" -> {
							if (!livingEntity.m_9236_().m_5776_())
								livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
						}
						// Any other layer, including the empty default, gets the gold firework.
						default -> command = createFireworkCommand(x, y, z, "ebc860", "f8ffba", 4);
					}
				}
				case "MagneticRay" -> {
					command = createFireworkCommand(x, y, z, "ebc860", "60ebdd", 4);
					if (!worldIn.m_5776_()) {
						// The direction runs from the target to the projectile's position and is
						// normalised. For example, a projectile 3 blocks east gives (1,0,0), which
						// is scaled to (0.5,0,0) before it is handed to `m_20256_`.
						Vec3 direction = new Vec3(x, y, z).m_82546_(livingEntity.m_20182_()).m_82541_();
						double pullStrength = 0.5;
						livingEntity.m_20256_(direction.m_82490_(pullStrength));
					}
				}
				case "MatterEnergyConversion" -> {
					if (!worldIn.m_5776_()) {
						Vec3 direction = new Vec3(x, y, z).m_82546_(livingEntity.m_20182_()).m_82541_();
						double pullStrength = 0.8;
						livingEntity.m_20256_(direction.m_82490_(pullStrength));
					}
				}
				case "HandSlash", "UltraShot", "BeamBind" -> {
					// `BeamBind` shares this case and differs only by the 40-tick bind added here.
					if (ability.equals("BeamBind") && !livingEntity.m_9236_().m_5776_()) {
						livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 40, 0));
					}
					// At level 2 an extra 100 damage is dealt with a freshly built source of the
					// same type as `genericDamage`.
					if (level == 2) {
						entity.m_6469_(new DamageSource(worldIn.m_9598_().m_175515_(Registries.f_268580_).
								m_246971_(DamageTypes.f_268433_),source), 100F);
					}
					command = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
				}
				case "water" -> {
					if (!livingEntity.m_9236_().m_5776_())
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
				}
				case "WhiteBeam" -> {
					if ("Lasers".equals(layer)) {
						command = createFireworkCommand(x, y, z, "c9c9c9", "ffffff", 4);
						// With the arrow-form switch, `break` leaves the whole ability switch, so
						// the `Lasers` layer gets the firework and skips the explosion.
						break;
					}
					// The explosion is credited to the owner and centred on the projectile's
					// position, not the target's.
					worldIn.m_254849_(source, x, y, z, 2f, interaction);
				}
				case "Missile" -> {
					// Power 0 still goes through the explosion call with the configured
					// interaction.
					worldIn.m_254849_(source, x, y, z, 0f, interaction);
				}
				case "BraceletBomb" -> {
					if (!worldIn.m_5776_()) {
						// Position, source and target are captured now and used 15 ticks later,
						// even if the target has moved.
						THIPMod.queueServerWork(15, () -> {
							worldIn.m_254849_(source, x, y, z, 4f, interaction);
							if (source instanceof Player pt) {
								// The owner's chest item is tagged `ultra_bracelet`; an empty
								// chest slot is left untouched.
								ItemStack chest = pt.m_6844_(EquipmentSlot.CHEST);
								if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
							}
							// The 1000 damage lands only if the target still passes `m_6084_` and
							// is not removed when the delayed task runs.
							if (livingEntity.m_6084_() && !livingEntity.m_213877_()) {
								livingEntity.m_6469_(genericDamage, 1000);
							}
						});
					}
				}
				case "UltraFireRing" -> {
					if (source instanceof Player pt) {
						ItemStack chest = pt.m_6844_(EquipmentSlot.CHEST);
						if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
					}
					// Six fire hits are queued at ticks 0, 20, 40, 60, 80 and 100: 400 each at
					// level 2, otherwise 500 each.
					for (int i = 0; i < 6; i++) {
						if (level == 2) {
							THIPMod.queueServerWork(i * 20, () -> {
								livingEntity.m_6469_(fireDamage, 400);
							});
						} else {
							THIPMod.queueServerWork(i * 20, () -> {
								livingEntity.m_6469_(fireDamage, 500);
							});
						}
					}
					if (!livingEntity.m_9236_().m_5776_())
						livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
					livingEntity.m_20254_(5);
					int duration = 100;
					int interval = 2;
					// 100 / 2 gives 50 particle tasks, queued at ticks 0, 2, …, 98.
					int steps = duration / interval;
					double entityWidth = livingEntity.m_20205_();
					for (int i = 0; i < steps; i++) {
						THIPMod.queueServerWork(i * interval, () -> {
							// Each task draws nothing while the target fails `m_6084_`, `m_5825_`
							// returns true, or it has the `f_19607_` effect, but later tasks still
							// check again.
							if (!livingEntity.m_6084_() || livingEntity.m_5825_() || livingEntity.m_21023_(MobEffects.f_19607_)) {
								return;
							}
							Vec3 baseCenter = livingEntity.m_20182_().m_82520_(0, livingEntity.m_20206_() * 0.5, 0);
							double radius = entityWidth;
							int particlesCount = 100;
							int extraRings = 8;
							// Nine rings (0..8) are drawn, each with 100 points. The radius is the
							// width captured at hit time. For a height of 1.8 the step is 0.2,
							// putting rings at feet +0.0 up to +1.6. Only the x and z of
							// `baseCenter` are used.
							double heightStep = livingEntity.m_20206_() / (extraRings + 1);
							for (int ring = 0; ring <= extraRings; ring++) {
								double currentY = livingEntity.m_20186_() + heightStep * ring;
								Vec3 center = new Vec3(baseCenter.f_82479_, currentY, baseCenter.f_82481_);
								for (int j = 0; j < particlesCount; j++) {
									double angle = 2 * Math.PI * j / particlesCount;
									double offsetX = Math.cos(angle) * radius;
									double offsetZ = Math.sin(angle) * radius;
									double particleX = center.f_82479_ + offsetX;
									double particleZ = center.f_82481_ + offsetZ;
									if (livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
										serverLevel.m_8767_(ParticleTypes.f_123744_, particleX, center.f_82480_, particleZ, 1, 0.0, 0.0, 0.0, 0);
									}
								}
							}
						});
					}
				}
				case "Freezing", "MagmaRay" -> {
					command = createFireworkCommand(x, y, z, "eb6069", "ffc1ba", 4);
					if ("Freezing".equals(ability)) {
						if (!livingEntity.m_9236_().m_5776_())
							livingEntity.m_7292_(new MobEffectInstance(THIPModEffects.FROZEN.get(), 100, 0));
					} else {
						livingEntity.m_20254_(4);
					}
				}
				case "Anesthesia" -> {
					if (!livingEntity.m_9236_().m_5776_())
						livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 0));
				}
			}
			// Commands run only in a `ServerLevel`, because the command dispatcher lives on the
			// server.
			if (command != null && worldIn instanceof ServerLevel projectileLevel) {
				executeCommand(projectileLevel, x, y, z, command);
			}
			// Removal happens only when `m_5776_` is false.
			if (!worldIn.m_5776_())
				this.m_146870_();
		} else if (this.m_213877_() && ("BraceletBomb".equals(ability) || "UltraFireRing".equals(ability)) && source instanceof Player pt) {
			// The base hit removed it on an entity that is not living: the bracelet comes back as
			// from a living hit.
			ItemStack chest = pt.m_6844_(EquipmentSlot.CHEST);
			if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
		}
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		// Block hits cover fewer abilities than entity hits. `Anesthesia`, for example, only
		// removes the projectile here.
		super.m_8060_(blockHitResult);
		Level worldIn = this.m_9236_();
		Entity source = this.m_19749_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		BlockPos point = blockHitResult.m_82425_();
		BlockState blockstate = worldIn.m_8055_(point);
		VoxelShape voxelshape = blockstate.m_60812_(worldIn, point);
		float hardness = blockstate.m_60800_(worldIn, point);
		AABB boundingbox;
		// When `m_83281_` is true the particle box falls back to the full block cube. Otherwise
		// the shape's bounds are moved to the block position.
		if (voxelshape.m_83281_()) {
			AABB source_bb = new AABB(point);
			boundingbox = source_bb;
		} else {
			AABB source_bb = voxelshape.m_83215_();
			boundingbox = source_bb.m_82338_(point);
		}
		String ability = this.f_19804_.m_135370_(ABILITY);
		String layer = this.f_19804_.m_135370_(LAYER);
		Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
		String command = null;

		switch (ability) {
			case "SlashBeam", "ElekingLightBlade" -> {
				switch (layer) {
					case "Green" -> command = createFireworkCommand(x, y, z, "60eba3", "e0ffc9", 4);
					case "Purple" -> command = createFireworkCommand(x, y, z, "af60eb", "ffb8f9", 4);
					case "Gun" -> {
						if (!worldIn.m_5776_())
							worldIn.m_245803_(this, new BlockPos((int) x, (int) y, (int) z), SoundEvents.f_11928_, SoundSource.AMBIENT, 1F, 1F);
					}
					default -> command = createFireworkCommand(x, y, z, "ebc860", "f8ffba", 4);
				}
			}
			case "HandSlash", "UltraShot", "BeamBind" -> {
				command = createFireworkCommand(x, y, z, "6095eb", "baefff", 4);
			}
			case "WhiteLaser" -> command = createFireworkCommand(x, y, z, "c9c9c9", "ffffff", 4);
			case "Bubble" -> {
				// Blocks with negative hardness, or hardness of 50 or more, survive the bubble;
				// the particles appear either way.
				if (hardness >= 0 && hardness < 50) {
					worldIn.m_46961_(point, false);
				}
				if (worldIn instanceof ServerLevel projectileLevel)
					projectileLevel.m_8767_(ParticleTypes.f_123796_, point.m_123341_() + 0.5, point.m_123342_() + 0.5, point.m_123343_() + 0.5, 30, 0.5, 0.5, 0.5, 0.1);
			}
			case "MagneticRay" -> {
				command = createFireworkCommand(x, y, z, "ebc860", "60ebdd", 4);
				// All living entities within 5 blocks of the projectile's box, except the owner,
				// are pulled toward the owner at strength 0.5, and then `f_19864_` is set on each.
				// Nothing happens without an owner.
				if (!worldIn.m_5776_() && source != null) {
					AABB area = this.m_20191_().m_82400_(5.0);
					List<LivingEntity> entities = worldIn.m_6443_(LivingEntity.class, area, e -> e != source);
					for (LivingEntity entity : entities) {
						Vec3 directionToSource = source.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
						double pullStrength = 0.5;
						entity.m_20256_(directionToSource.m_82490_(pullStrength));
						entity.f_19864_ = true;
					}
				}
			}
			case "MatterEnergyConversion" -> {
				// Blocks are only consumed when `m_60795_` is false and hardness is not negative.
				if (!worldIn.m_5776_() && !blockstate.m_60795_() && hardness >= 0) {
					worldIn.m_46961_(point, false);
					if (source instanceof LivingEntity livingSource) {
						// The heal is 0.5% to just under 1% of the owner's `m_21233_` value: for
						// 20, between 0.1 and 0.2.
						double healPercent = 0.005 + worldIn.f_46441_.m_188500_() * 0.005;
						float healAmount = (float) (livingSource.m_21233_() * healPercent);
						livingSource.m_5634_(healAmount);
					}
					// The 200 sparks fill the block's shape box, with spread equal to half of each
					// side.
					if (!voxelshape.m_83281_() && worldIn instanceof ServerLevel projectileLevel) {
						projectileLevel.m_8767_(THIPModParticleTypes.BLUE_SPARK.get(), boundingbox.m_82399_().f_82479_, boundingbox.m_82399_().f_82480_, boundingbox.m_82399_().f_82481_, 200, boundingbox.m_82362_() / 2, boundingbox.m_82376_() / 2, boundingbox.m_82385_() / 2, 0.05);
					}
				}
			}
			case "water" -> {
				if (worldIn instanceof ServerLevel projectileLevel)
					projectileLevel.m_8767_(ParticleTypes.f_123804_, point.m_123341_() + 0.5, point.m_123342_() + 0.5, point.m_123343_() + 0.5, 200, 0.06, 0.06, 0.06, 0.1);
				// Four block kinds are swapped for other kinds with update flag 3; any other block
				// is left alone.
				if (blockstate.m_60713_(Blocks.f_50083_)) {
					worldIn.m_7731_(point, Blocks.f_50016_.m_49966_(), 3);
				} else if (blockstate.m_60713_(Blocks.f_50493_)) {
					worldIn.m_7731_(point, Blocks.f_220864_.m_49966_(), 3);
				} else if (blockstate.m_60713_(Blocks.f_50056_)) {
					worldIn.m_7731_(point, Blocks.f_50057_.m_49966_(), 3);
				} else if (blockstate.m_60713_(Blocks.f_49991_)) {
					worldIn.m_7731_(point, Blocks.f_50080_.m_49966_(), 3);
				}
			}
			case "WhiteBeam" -> {
				if ("Lasers".equals(layer)) {
					command = createFireworkCommand(x, y, z, "c9c9c9", "ffffff", 4);
					break;
				}
				// Same split as the entity hit: `Lasers` gets a firework, other layers a power-2
				// explosion.
				worldIn.m_254849_(source, x, y, z, 2f, interaction);
			}
			case "Missile" -> worldIn.m_254849_(source, x, y, z, 0f, interaction);
			case "Freezing", "MagmaRay" -> command = createFireworkCommand(x, y, z, "eb6069", "ffc1ba", 4);
			case "BraceletBomb" -> {
				if (!worldIn.m_5776_()) {
					// On a block hit the delayed explosion still tags the chest, but no target
					// damage follows.
					THIPMod.queueServerWork(15, () -> {
						worldIn.m_254849_(source, x, y, z, 4f, interaction);
						if (source instanceof Player pt) {
							ItemStack chest = pt.m_6844_(EquipmentSlot.CHEST);
							if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
						}
					});
				}
			}
			case "UltraFireRing" -> {
				if (source instanceof Player pt) {
					ItemStack chest = pt.m_6844_(EquipmentSlot.CHEST);
					if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
				}
			}
		}
		// As in the entity hit, the firework runs once after the switch, and only on the server.
		if (command != null && worldIn instanceof ServerLevel projectileLevel) {
			executeCommand(projectileLevel, x, y, z, command);
		}
		if (!worldIn.m_5776_())
			this.m_146870_();
	}

	/**
	 * The command runs at the hit position with zero rotation, permission level 4, an empty name
	 * and no entity, after being passed through `m_81324_`.
	 */
	private void executeCommand(ServerLevel projectileLevel, double x, double y, double z, String cmd) {
		projectileLevel.m_7654_().m_129892_().m_230957_(
				new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_,
						projectileLevel, 4, "", Component.m_237113_(""),
						projectileLevel.m_7654_(), null).m_81324_(), cmd);
	}

	/**
	 * Hex colours are parsed as base-16 ints: `"ffffff"` becomes 16777215 and `"c9c9c9"` becomes
	 * 13224393. An invalid hex string throws `NumberFormatException`.
	 */
	private String createFireworkCommand(double x, double y, double z, String hex1, String hex2, int type) {
		int color1 = Integer.parseInt(hex1, 16);
		int color2 = Integer.parseInt(hex2, 16);
		// `Locale.ROOT` keeps a dot as the decimal separator, which the command needs. `%f` prints
		// six decimals, so 1.5 becomes `1.500000`. Both colours serve as main and fade colours.
		return String.format(java.util.Locale.ROOT, "/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:%d,Colors:[I;%d,%d],FadeColors:[I;%d,%d]}]}}}}",
				x, y, z, type, color1, color2, color1, color2);
	}

	@Override
	public void m_8119_() {
		// The entity is removed at 200 ticks of age, or as soon as `f_36703_` is true while
		// `m_5776_` is false, and then no trail is drawn.
		super.m_8119_();
		if (this.f_19797_ >= 200 || (this.f_36703_ && !this.m_9236_().m_5776_())) {
			this.m_146870_();
			return;
		}
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Vec3 deltaMovement = this.m_20184_();
		double w = this.m_20205_();
		double h = this.m_20206_();
		String ability = this.f_19804_.m_135370_(ABILITY);
		String layer = this.f_19804_.m_135370_(LAYER);

			// `m_20242_(true)` is applied to every ability except `water`, which keeps whatever
			// `m_20068_` already reports.
			if(!this.m_20068_() && !this.f_19804_.m_135370_(ABILITY).equals("water")) {
		this.m_20242_(true);
		}

		// Trail particles go through `m_7106_` on whichever side ticks. `SlashBeam` ignores the
		// layer here, while `ElekingLightBlade` picks green, purple or yellow from it.
		switch (ability) {
			case "SlashBeam" ->
					spawnParticles(THIPModParticleTypes.YELLOW_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
			case "MagneticRay" ->
					spawnParticles(THIPModParticleTypes.COLORFUL_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
			case "HandSlash","UltraShot","BeamBind" ->
					spawnParticles(THIPModParticleTypes.BLUE_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.02, 0.02);
			case "water" ->
					spawnParticles(ParticleTypes.f_123776_, 30, x, y, z, w, h, 0.05, 0.05, 0.05);
			case "WhiteBeam", "WhiteLaser" ->
					spawnParticles(THIPModParticleTypes.WHITE_SPARK.get(), 30, x, y, z, w, h, 0.1, 0.1, 0.1);
			case "Freezing", "MagmaRay" ->
					spawnParticles(THIPModParticleTypes.RED_SPARK.get(), 30, x, y, z, w, h, 0.1, 0.1, 0.1);
			case "Missile" -> {
				spawnParticles(ParticleTypes.f_123764_, 10, x, y, z, w, h, 0.02, 0.02, 0.02);
				spawnParticles(ParticleTypes.f_123744_, 12, x, y, z, w, h, 0.02, 0.02, 0.02);
			}
			case "Bubble" ->
					spawnParticles(ParticleTypes.f_123796_, 25, x, y, z, w, h, 0.02, 0.02, 0.02);
			case "BraceletBomb" ->
					spawnParticles(THIPModParticleTypes.SPARK.get(), 30, x, y, z, w, h, 0.02, 0.02, 0.02);
			case "UltraFireRing" ->
					spawnParticles(THIPModParticleTypes.RED_SPARK.get(), 20, x, y, z, w, h, 0.02, 0.02, 0.02);
            case "MatterEnergyConversion" ->
                    spawnParticles(THIPModParticleTypes.ORANGA_SPARK.get(), 20, x, y, z, w, h, 0.02, 0.02, 0.02);
			case "ElekingLightBlade" -> {
				if ("Green".equals(layer))
					spawnParticles(THIPModParticleTypes.GREEN_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.01, 0.02);
				else if ("Purple".equals(layer))
					spawnParticles(THIPModParticleTypes.PURPLE_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.01, 0.02);
				else
					spawnParticles(THIPModParticleTypes.YELLOW_SPARK.get(), 10, x, y, z, w, h, 0.02, 0.01, 0.02);
			}
		}
	}

	/**
	 * Draws `count` particles at random points inside a box `w` wide and `h` tall around (`x`,
	 * `y`), all with the same motion (`dx`, `dy`, `dz`).
	 */
	private void spawnParticles(ParticleOptions type, int count, double x, double y, double z, double w, double h, double dx, double dy, double dz) {
		for (int i = 0; i < count; i++) {
			// Each offset is uniform in ±w/2: a width of 0.3 keeps particles within 0.15 of the
			// centre.
			double px = (f_19796_.m_188500_() - 0.5) * w;
			double py = (f_19796_.m_188500_() - 0.5) * h;
			double pz = (f_19796_.m_188500_() - 0.5) * w;
			m_9236_().m_7106_(type, x + px, y + py, z + pz, dx, dy, dz);
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
    	String ability =this.f_19804_.m_135370_(ABILITY);
		String layer = this.f_19804_.m_135370_(LAYER);
        // The ability is checked before the layer, so an `ElekingLightBlade` with a `Gun` layer is
        // 0.5 × 0.1, not 0.2 × 0.2. Anything unmatched is 0.3 × 0.3.
        if ("ElekingLightBlade".equals(ability))
			return EntityDimensions.m_20395_(0.5f, 0.1f);
        else if ("UltraShot".equals(ability))
			return EntityDimensions.m_20395_(0.2f, 0.4f);
		else if ("Gun".equals(layer))
			return EntityDimensions.m_20395_(0.2f, 0.2f);
		else
			return EntityDimensions.m_20395_(0.3f, 0.3f);
	}
}
