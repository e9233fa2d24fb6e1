/*
 * Defines a hostile mob with two forms chosen by the synced SPECIAL_INDIVIDUAL value: 1 gives a
 * stronger form with a boss bar, raised stats, a prefixed name, a wider search box and richer
 * drops, and any other value gives the normal form. SPECIAL_INDIVIDUAL and shadow are synced to
 * clients and written to and read from NBT. The entity's persistent data holds the tick counters
 * ShadowTick and Skill and the one-shot flags onAddedToWorld, Die and broken. Each tick the mob
 * may fly straight at a flying target, and the Skill counter regularly either enters the shadow
 * state or fires twin projectiles.
 */
package net.elrenor.entity.ultraman;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

public class AlienBaltan extends Monster {
	/**
	 * Synced form selector; only the value 1 is tested anywhere below, so any other value behaves
	 * as the normal form.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(AlienBaltan.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Synced flag; while true, m_6469_ refuses every hit except the two damage types it singles
	 * out.
	 */
	public static final EntityDataAccessor<Boolean> shadow = SynchedEntityData.m_135353_(AlienBaltan.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Recent positions recorded only on the client while shadow is set, capped at six entries with
	 * the oldest dropped first.
	 */
	public final List<Vec3> shadowTrail = new ArrayList<>();

	public AlienBaltan(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ALIEN_BALTAN.get(), world);
	}

	public AlienBaltan(EntityType<AlienBaltan> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 40;
		m_21557_(false);
		this.m_6210_();
	}

	public static void init() {
		SpawnHelper.registerSpawn(THIPModEntities.ALIEN_BALTAN.get());
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Base values shared by both forms; applySpecialAttributes later overrides f_22276_ (600 to
	 * 1400), f_22284_ (20, unchanged) and f_22281_ (15 to 24) for the special form.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22279_, 0.35)
				.m_22268_(Attributes.f_22276_, 600)
				.m_22268_(Attributes.f_22284_, 20)
				.m_22268_(Attributes.f_22281_, 15)
				.m_22268_(Attributes.f_22277_, 35)
				.m_22268_(Attributes.f_22278_, 0.2)
				.m_22268_(Attributes.f_22282_, 0.7);
	}


	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Both values start at the normal, non-shadow state until NBT or other code sets them.
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
		this.f_19804_.m_135372_(shadow, false);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
		compound.m_128379_("shadow", this.f_19804_.m_135370_(shadow));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is read only if present, so tags missing a key keep the defaults from m_8097_.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
		if (compound.m_128441_("shadow"))
			this.f_19804_.m_135381_(shadow, compound.m_128471_("shadow"));

	}

	@Override
	public Component m_5446_() {
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);
		// The special form's name is the space_ninja translation, a single space, then the
		// alien_baltan translation.
		if (special_individual == 1)
			return Component.m_237115_("entity.thip.space_ninja").m_130946_("" + " ")
					.m_7220_(Component.m_237115_("entity.thip.alien_baltan"));
		return Component.m_237115_("entity.thip.alien_baltan");
	}

	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE,
			BossEvent.BossBarOverlay.PROGRESS);

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);
		// The boss bar is only ever shown for the special form; the removal in m_6452_ uses the
		// same test.
		if (special_individual == 1)
			this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);
		if (special_individual == 1)
			this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);
		if (special_individual == 1) {
			// Progress is the ratio m_21223_() / m_21233_(), and the name is refreshed too so the
			// bar follows m_5446_().
			this.bossInfo.m_142711_((this.m_21223_() / this.m_21233_()));
			this.bossInfo.m_6456_(this.m_5446_());
		}
	}

	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		CompoundTag tag = getPersistentData();
		// The persistent onAddedToWorld flag makes this run once per entity, so reloading a chunk
		// does not apply the special stats again.
		if (!tag.m_128471_("onAddedToWorld")) {
			this.applyAttributes();
			tag.m_128379_("onAddedToWorld", true);
		}
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn,
			MobSpawnType reason,
			SpawnGroupData spawnDataIn, CompoundTag dataTag) {
		SpawnGroupData retval = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
		// On a natural spawn this may run alongside onAddedToWorld; applySpecialAttributes writes
		// fixed values, so a second run gives the same result.
		this.applyAttributes();
		return retval;
	}

	private void applyAttributes() {
		// Attributes are only changed on the server side.
		if (this.m_9236_().f_46443_)
			return;
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);

		if (special_individual == 1) {
			this.applySpecialAttributes();
		}
	}

	private void applySpecialAttributes() {
		// The fill with m_21153_(m_21233_()) comes right after the 1400 base is set, so it uses
		// the raised value rather than the old 600.
		this.m_21051_(Attributes.f_22276_).m_22100_(1400);
		this.m_21153_(this.m_21233_());
		this.m_21051_(Attributes.f_22284_).m_22100_(20);
		this.m_21051_(Attributes.f_22281_).m_22100_(24);
		this.m_21530_();
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach is the sum of both squared widths; with this mob's 0.6 width and a
				// 0.6-wide target that is 0.36 + 0.36 = 0.72.
				return (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				// Without a target the goal neither starts nor continues, instead of handing the
				// null to the base goal.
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
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Hits taken pick the attacker first; otherwise the nearest player is targeted.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		// Resolved from the registry by id at each call; the hurt sound id has no namespace, so it
		// resolves in the minecraft namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:baltan_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);
		// One damage type is refused outright; the other named type skips both the shadow check
		// and the scaling, so it lands at full amount.
		if (damagesource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		} else if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
			if (this.f_19804_.m_135370_(shadow))
				return false;
			// Every other hit is cut to 70% for the special form (10 becomes 7) and 80% otherwise
			// (10 becomes 8).
			if (special_individual == 1) {
				amount *= 0.7F;
			} else {
				amount *= 0.8F;
			}
		}
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
        Level level = m_9236_();
		// Loot is only produced on the server, and the persistent Die flag stops a repeated call
		// from dropping it twice.
		if (level.f_46443_) return;
		CompoundTag tag = getPersistentData();
		if (tag.m_128471_("Die"))
			return;
		tag.m_128379_("Die",true);
		// Position and form are captured before super runs so the delayed task reads only these
		// copies, not the entity.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);
		super.m_6667_(source);

		// Drops are queued with a delay of 20; the special form's table includes a BALTAN_PLIER
		// tagged Level 1, the normal one tagged Level 0.
		THIPMod.queueServerWork(20, () -> {
			if (special_individual == 1) {
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42741_, 0.8);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42416_, 1.0, 4);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_150997_, 1.0, 5);
				SpawnItemHelper.spawnNBTItem(level, x, y, z, THIPModItems.BALTAN_PLIER.get(), stack -> {
					stack.m_41784_().m_128405_("Level",1);
				},1);
			} else {
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.3);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.6);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.1);
				SpawnItemHelper.spawnNBTItem(level, x, y, z, THIPModItems.BALTAN_PLIER.get(), stack -> {
					stack.m_41784_().m_128405_("Level",0);
				},2,0.32);
			}
		});
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		Level level = m_9236_();
		CompoundTag tag = this.getPersistentData();
		int special_individual = this.f_19804_.m_135370_(AlienBaltan.SPECIAL_INDIVIDUAL);
		AABB aabb;
		// The special form searches for flying players within 32 of its box and the normal form
		// within 16; it also marks itself broken once the ratio from m_8024_ is at or below 0.3,
		// which blocks further shadow use.
		if (special_individual == 1) {
			aabb = this.m_20191_().m_82400_(32);
			if (this.m_21223_() <= (this.m_21233_() * 0.3))
				tag.m_128379_("broken",true);
		} else {
			aabb = this.m_20191_().m_82400_(16);
		}
		if (this.m_20088_().m_135370_(shadow)) {
			int tick = tag.m_128451_("ShadowTick");
			// The counter goes from 0 up to 90. On the server, on reaching 90 it resets to 0 and
			// shadow is cleared; each side's counter is zeroed while shadow is off.
			if (tick >= 90 && !level.f_46443_) {
				this.m_20088_().m_135381_(shadow, false);
				tag.m_128405_("ShadowTick",0);
			} else {
				tag.m_128405_("ShadowTick",tick + 1);
				// The trail grows only when horizontal speed squared exceeds 0.0002; the seventh
				// entry pushes out the oldest, keeping six.
				if (level.f_46443_ && this.m_20184_().m_165925_() > 0.0002){
					shadowTrail.add(this.m_20182_());
					if (shadowTrail.size() > 6)
						shadowTrail.remove(0);
				}
			}
		} else {
			tag.m_128405_("ShadowTick", 0);
		}
		// Picks, from players in the box whose capability reports flight, the nearest by m_20280_;
		// players without the capability count as not flying.
		Player player = level.m_45976_(Player.class, aabb).stream().filter(
				p -> p.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).map(
						vars -> vars.flight).orElse(false)).min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
		// The chase only runs when that nearest flier is the current target; a farther flying
		// target is not chased.
		if (player != null && player == this.m_5448_()) {
			Vec3 eyePosition = player.m_20299_(1.0F);
			Vec3 currentPosition = this.m_20299_(1.0F);
			Vec3 direction = eyePosition.m_82546_(currentPosition).m_82541_();
			// Yaw is atan2(dz, dx) in degrees minus 90, so a direction of (0, 0, 1) gives 90 - 90
			// = 0 and (1, 0, 0) gives -90; pitch is the negated elevation, so straight up gives
			// -90.
			float newYaw = (float) (Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90);
			float newPitch = (float) -Math
					.toDegrees(Math.atan2(direction.f_82480_, Math.sqrt(direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_)));
			this.m_146922_(newYaw);
			this.m_146926_(newPitch);
			// Body, head and the previous-tick angles are all set to the same values so the turn
			// shows at once without interpolation.
			this.f_20883_ = newYaw;
			this.f_20885_ = newYaw;
			this.f_19859_ = newYaw;
			this.f_19860_ = newPitch;
			// Motion becomes the unit direction scaled by 1.06, so the speed each tick is 1.06
			// toward the target's eyes.
			this.m_20256_(direction.m_82490_(1.06));
			this.f_19812_ = true;
		}
		if (this.m_5448_() != null) {
			// The counter is kept as a double and only advances while a target exists; losing the
			// target pauses it without resetting it.
			double skill = tag.m_128459_("Skill") + 1;
			tag.m_128347_("Skill", skill);
			// Every 150 ticks with a target (while m_6084_ holds) the counter resets and one
			// action fires: a 40% chance of shadow unless broken, otherwise a volley.
			if (skill >= 150 && this.m_6084_()) {
				tag.m_128347_("Skill", 0);
				if (Math.random() < 0.4 && !tag.m_128471_("broken")) {
					this.m_20088_().m_135381_(shadow, true);
				} else {
					Vec3 lookVector = this.m_20154_();
					Vec3 eyePosition = this.m_146892_();
					Vec3 up = new Vec3(0, 1, 0);
					// Right is look crossed with up, normalised; each hand sits 0.4 to one side of
					// the eyes, 0.25 lower, with a 0.05 x shift toward the middle.
					Vec3 rightVector = lookVector.m_82537_(up).m_82541_();
					double offsetDistance = 0.4;
					Vec3 rightHandPos = eyePosition.m_82549_(rightVector.m_82490_(offsetDistance)).m_82520_(-0.05, -0.25, 0);
					Vec3 leftHandPos = eyePosition.m_82549_(rightVector.m_82490_(-offsetDistance)).m_82520_(0.05, -0.25, 0);
					String abilityName;
					// The ability is chosen once per volley, so both projectiles share it; only
					// the special form can roll Freezing, with a 40% chance.
					if (special_individual == 1 && level.m_213780_().m_188501_() < 0.4F) 
						abilityName = "Freezing";
					else abilityName = "WhiteBeam";
					Consumer<Vec3> shootProjectileFrom = (handPos) -> {
						SmallProjectile projectile = Skill.spawnCustomProjectile(
								THIPModEntities.SMALL.get(),
								level, this, 40f, 1, (byte) 0,
								proj -> proj.m_20088_().m_135381_(SmallProjectile.ABILITY, abilityName)
						);
						projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
						// Both projectiles travel along the same look vector, with the arguments
						// 1.5 and 1.0, starting from their separate hand positions.
						projectile.m_6686_(lookVector.f_82479_, lookVector.f_82480_, lookVector.f_82481_, 1.5F, 1.0F);
						level.m_7967_(projectile);
					};
					shootProjectileFrom.accept(rightHandPos);
					shootProjectileFrom.accept(leftHandPos);
				}
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pPose) {
		// The same 0.6 by 2.7 size is returned for every pose.
		return EntityDimensions.m_20395_(0.6f, 2.7f);
	}
}
