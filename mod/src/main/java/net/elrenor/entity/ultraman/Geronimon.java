/*
 * Geronimon is a monster with two forms, chosen by the synced SPECIAL_INDIVIDUAL value: 0 is a
 * large boss with a boss bar, and 1 is a small flying form. The boss form takes 30% of most damage
 * and builds a skill counter while it has a target. Each time the counter reaches 150, it either
 * releases six small forms (40% chance while layer is not 1) or fires an "Antigravity"
 * LargeProjectile. Small forms swap in flying goals and attributes. A small form calls m_146870_
 * after a landed hit, or when no boss form is within 30 blocks. On death, the boss form queues
 * story dialogue and item drops.
 */
package net.elrenor.entity.ultraman;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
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

public class Geronimon extends Monster {
	/**
	 * 0 selects the boss form and 1 the small form; other branches test only for 1, so any other
	 * value behaves as the boss.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Geronimon.class, EntityDataSerializers.f_135028_);
	/**
	 * In the boss form, 1 means releases have stopped. Released small forms get a random 0 to 5
	 * here, which none of their own branches read.
	 */
	public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Geronimon.class, EntityDataSerializers.f_135028_);
	/**
	 * Maps a speaker name key to the dialogue line numbers that speaker says, from 1 to 8. Map.of
	 * gives no iteration order, so startDialogue orders the lines by delay instead.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of(
	    "message.toshio_muramatsu", new int[] {1, 7, 8},
	    "message.mitsuhiro_ide", new int[] {2},
	    "message.akiko_fuji", new int[] {3, 5},
	    "message.shin_hayata", new int[] {4, 6}
	);
	/**
	 * Created with an empty name; m_8024_ fills in the name and progress later.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6);
	/**
	 * Not saved, so a loaded small form registers its extra goals again on its first server
	 * update.
	 */
	private boolean specialGoalsAdded = false;

	/**
	 * Client-side construction from the Forge spawn packet that m_5654_ sends; it uses the
	 * registered Geronimon type.
	 */
	public Geronimon(PlayMessages.SpawnEntity packet, Level level) {
		this(THIPModEntities.GERONIMON.get(), level);
	}

	public Geronimon(EntityType<Geronimon> type, Level level) {
		super(type, level);
		this.m_274367_(0.6f);
		this.f_21364_ = 40;
		this.m_21557_(false);
		m_21530_();
		
		// This only matches if the value is already 1 during construction. Spawn setup and loading
		// set the flying control again after the value changes.
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
			this.f_21342_ = new FlyingMoveControl(this, 10, true);
		
		this.m_6210_();
	}

	/**
	 * Base attributes for the boss form. applyAttributes later overrides several of them for small
	 * forms.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
		builder = builder.m_22268_(Attributes.f_22276_, 6000D);
		builder = builder.m_22268_(Attributes.f_22284_, 60D);
		builder = builder.m_22268_(Attributes.f_22281_, 50D);
		builder = builder.m_22268_(Attributes.f_22277_, 35D);
		builder = builder.m_22268_(Attributes.f_22278_, 0.2D);
		builder = builder.m_22268_(Attributes.f_22282_, 0.7D);
		builder = builder.m_22268_(Attributes.f_22280_, 0.D);
		return builder;
	}

	private void startDialogue(ServerLevel world) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				final int index = line;

				THIPMod.queueServerWork(30 * (index - 1), () -> {
					String messageKey = "message.geronimon_die_" + index;

	      	world.m_7654_().m_6846_().m_240416_(
			      Component.m_237113_(
			        "<" + Component.m_237115_(character).getString() + ">" + " " + Component.m_237115_(messageKey).getString()
			      ),
			      
			      false
			    );
				});
			}
		});
	}
	
	/**
	 * Uses the Forge spawning packet so the client builds the entity through the packet
	 * constructor above.
	 */
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
		this.f_19804_.m_135372_(layer, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Both values are stored as ints under the same keys that m_7378_ reads back.
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
		compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		
		// A missing key leaves the default of 0 registered in m_8097_, so old saves load as the
		// boss form.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
		
		// Loaded small forms need the flying control again; the value read above is now in place.
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
			this.f_21342_ = new FlyingMoveControl(this, 10, true);
		
		if (compound.m_128441_("layer"))
			this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
	}
	
	@Override
	public Component m_5446_() {
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		
		if (specialIndividual == 1) {
			return Component.m_237115_("item.thip.geronimon_feather");
		}
		
		return Component.m_237115_("entity.thip.monster_chief").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.geronimon"));
	}

	@Override
	public void m_6457_(ServerPlayer serverPlayer) {
		super.m_6457_(serverPlayer);
		
		// Only the boss form shows a boss bar; small forms never add or remove viewers.
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) != 1)
			this.bossInfo.m_6543_(serverPlayer);
	}

	@Override
	public void m_6452_(ServerPlayer serverPlayer) {
		super.m_6452_(serverPlayer);
		
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) != 1)
			this.bossInfo.m_6539_(serverPlayer);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) != 1) {
			// Progress is health divided by max health. For example, 1500 of 6000 shows 0.25.
			this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
			this.bossInfo.m_6456_(this.m_5446_());
		}
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(level, difficulty, reason, livingdata, tag);
		// Runs after the parent setup, so SPECIAL_INDIVIDUAL must already be set before this call.
		// The release loop in m_6075_ sets it first.
		this.applyAttributes();
		return retval;
	}
	
	private void applyAttributes() {
		// Only the server changes attributes.
		if (m_9236_().f_46443_)
			return;
		
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		
		if (specialIndividual == 1) {
			// Max health goes to 100 and current health is raised to match. The other attributes
			// drop from their createAttributes values of 60, 50 and 0 to 0, 40 and 0.6.
			this.m_21051_(Attributes.f_22276_).m_22100_(100);
			this.m_21153_(this.m_21233_());
			this.m_21051_(Attributes.f_22284_).m_22100_(0);
			this.m_21051_(Attributes.f_22281_).m_22100_(40);
			this.m_21051_(Attributes.f_22280_).m_22100_(0.6);
			f_21342_ = new FlyingMoveControl(this, 10, true);
		}	
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Small forms get flying chase and strolling, and the boss form gets ground and swim
		// goals. m_6075_ calls this again once a form is 1, adding the small-form goals to the
		// same selectors.
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
			// Custom Built Goals
			f_21345_.m_25352_(1, new Goal() {
		        {
		            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		        }
		
		        @Override
		        public boolean m_8036_() {
		            // Starts when there is a target and the move control's m_24995_ is false.
		            return Geronimon.this.m_5448_() != null && !Geronimon.this.m_21566_().m_24995_();
		        }
		
		        @Override
		        public boolean m_8045_() {
		            return Geronimon.this.m_21566_().m_24995_() && Geronimon.this.m_5448_() != null && Geronimon.this.m_5448_().m_6084_();
		        }
		
		        @Override
		        public void m_8056_() {
		            LivingEntity livingentity = Geronimon.this.m_5448_();
		            Vec3 eyePos = livingentity.m_20299_(1);
		            // Aims the flying move control at the target's eye position at speed 1.2.
		            Geronimon.this.f_21342_.m_6849_(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, 1.2);
		        }
		
		        @Override
		        public void m_8037_() {
		            LivingEntity livingentity = Geronimon.this.m_5448_();
		            // When the boxes overlap it calls the m_7327_ override, which on a hit applies
		            // the effect and calls m_146870_.
		            if (Geronimon.this.m_20191_().m_82381_(livingentity.m_20191_())) {
		                Geronimon.this.m_7327_(livingentity);
		            } else {
		                double distanceSqr = Geronimon.this.m_20280_(livingentity);
		                // Re-aims the move target only when distanceSqr is under 8; farther away it
		                // keeps the old point.
		                if (distanceSqr < 8) {
		                    Vec3 eyePos = livingentity.m_20299_(1);
		                    Geronimon.this.f_21342_.m_6849_(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, 1.2);
		                }
		            }
		        }
		    });
			
			f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2, 20) {
				@Override
				protected Vec3 m_7037_() {
					RandomSource random = Geronimon.this.m_217043_();
					// Each axis is offset by (r * 2 - 1) times its range: r = 0.75 moves x by +8
					// of 16, and y ranges only ±8.
					double x = Geronimon.this.m_20185_() + ((random.m_188501_() * 2 - 1) * 16);
					double y = Geronimon.this.m_20186_() + ((random.m_188501_() * 2 - 1) * 8);
					double z = Geronimon.this.m_20189_() + ((random.m_188501_() * 2 - 1) * 16);
					return new Vec3(x, y, z);
				}
			});
			
			f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2, false) {
				@Override
				protected double m_6639_(LivingEntity entity) {
					// Width squared plus target width: a 0.2 wide small form against a 0.6 wide
					// target gives 0.04 + 0.6 = 0.64.
					return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
				}
			});
			
			f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
			f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
			f_21346_.m_25352_(6, new HurtByTargetGoal(this));
		} else {
			this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
				protected double m_6639_(LivingEntity entity) {
					// For the boss form, 1.1 * 1.1 + 0.6 gives 1.81 against a 0.6 wide target.
					return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
				}
			});
			this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
			this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
			// Shares priority 3 with the stroll goal.
			this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3, 40));
			this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
			this.f_21345_.m_25352_(5, new FloatGoal(this));
			this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
		}
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		// Small forms use the parent sound; the boss form looks up the mod's roar in the Forge
		// registry.
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
			return super.m_7515_();
		else
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:geronimon_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource damageSource) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_7327_(Entity entity) {
		boolean result = super.m_7327_(entity);
		// Only a successful hit by a small form applies the effect. The effect lasts 100 at
		// amplifier 0 and only on the server, for living targets. Any successful hit then calls
		// m_146870_.
		if (result && this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
			if (!this.m_9236_().m_5776_() && entity instanceof LivingEntity livingentity) {
				livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
			}
			m_146870_();
		}
		return result;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// This damage type is refused outright and returns false. For the boss form, any other
		// damage is cut to 30%, so 100 becomes 30.
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		else if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) != 1)
			amount *= 0.3f;
		
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// The position is captured now because the queued drops run later, from these copies.
		Level world = m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		CompoundTag data = this.getPersistentData();
		
		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		// The "Die" flag keeps the death handling from running twice
		if (!world.f_46443_ && !data.m_128471_("Die")) {
			data.m_128379_("Die", true);
			super.m_6667_(source);
			
			// Small forms get the parent death handling but no dialogue or drops.
			if (specialIndividual != 1) {
				// The dialogue plays only when the STORY_TEXT game rule is on in a server level.
				if (world instanceof ServerLevel serverLevel && serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT)) {
					startDialogue(serverLevel);
				}
				
				// Drops are queued 20 later. The last argument, where given, is passed on to
				// SpawnItemHelper, whose meaning is not shown here.
				THIPMod.queueServerWork(1 * 20, () -> {
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.GERONIMON_FEATHER.get(), 1);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42686_, 1);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 1);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42792_, 1);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42415_, 1, 5);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 1, 7);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1, 7);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 8);
					SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1, 8);
				});
			}
		}
	}
	
	@Override
    public void m_6075_() {
		super.m_6075_();

		int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
		Level world = m_9236_();
		
		// Everything below is server logic.
		if (world.f_46443_) 
			return;

		if (specialIndividual == 1) {
			// The small-form goals are added here because the value only becomes 1 after spawn
			// setup or loading.
			if (!specialGoalsAdded) {
				specialGoalsAdded = true;
				m_8099_();
			}
			
			// Looks for boss forms other than itself inside its box grown by 30 on each side.
			List<Geronimon> geronimons = world.m_6443_(Geronimon.class, this.m_20191_().m_82400_(30), e -> (e != this && e.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) != 1));
			
			if (geronimons.isEmpty()) {
				m_146870_();
				return;
			}
		} else {
			// At 1500 HP or less, special individuals are no longer released
			if (this.f_19804_.m_135370_(layer) != 1 && this.m_21223_() <= 1500)
				this.f_19804_.m_135381_(layer, 1);
			
			// The counter lives in persistent data as a double. It counts once per call while
			// there is a target, and it keeps its value when the target is lost.
			if (this.m_5448_() != null) {
				CompoundTag data = this.getPersistentData();
				double skill = data.m_128459_("Skill");
				skill++;
				data.m_128347_("Skill", skill);
				
				// Each trigger resets the counter to 0, so the boss acts about once every 150
				// calls with a target.
				if (skill >= 150) {
					RandomSource random = world.m_213780_();
					// 40% chance to release special individuals while not on layer 1
					boolean Release = this.f_19804_.m_135370_(layer) != 1 && random.m_188501_() < 0.4f;
					
					if (Release && world instanceof ServerLevel serverLevel) {
						BlockPos pos = this.m_20183_();
						for (int index = 0; index < 6; index++) {
							// Each small form is placed 2 above the boss's height with a random
							// yaw. Its SPECIAL_INDIVIDUAL is set to 1 before m_6518_, so
							// applyAttributes gives it the small-form attributes and flying
							// control.
							Geronimon feather = new Geronimon(THIPModEntities.GERONIMON.get(), serverLevel);
							float rotate_angle = random.m_188501_() * 360;
							feather.m_7678_(this.m_20185_(), this.m_20186_() + this.m_20206_() + 2, this.m_20189_(), rotate_angle, 0);
							feather.m_20088_().m_135381_(Geronimon.SPECIAL_INDIVIDUAL, 1);
							feather.m_20088_().m_135381_(Geronimon.layer, random.m_188503_(6));
							feather.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
							
							serverLevel.m_7967_(feather);
						}
					} else {
						// Used when the release roll fails or layer is 1. It spawns a
						// LargeProjectile whose ABILITY is "Antigravity".
						LargeProjectile Anti = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, this, 150, 1, (byte) 0, e -> 
							e.m_20088_().m_135381_(LargeProjectile.ABILITY, "Antigravity")
						);
						
						Vec3 Forward = this.m_20154_();
						Anti.m_6034_(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
						// Fired along the look vector, tilted 0.1 downward, from 0.1 below the
						// eyes.
						Anti.m_6686_(Forward.f_82479_, Forward.f_82480_ - 0.1, Forward.f_82481_, 1.0f, 1.0f);
						world.m_7967_(Anti);
					}
					
					data.m_128347_("Skill", 0.0);
				}
			}
		}
    }

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		// The box depends on SPECIAL_INDIVIDUAL, so it is recalculated whenever that changes.
		if (SPECIAL_INDIVIDUAL.equals(key))
			this.m_6210_();
	}

	/**
	 * The small form is 0.2 by 0.5 and the boss form 1.1 by 3.1; m_7350_ reapplies this when
	 * SPECIAL_INDIVIDUAL changes.
	 */
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
			return EntityDimensions.m_20395_(0.2f, 0.5f);
		
		return EntityDimensions.m_20395_(1.1f, 3.1f);
	}
}
