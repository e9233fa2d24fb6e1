/*
 * Defines a boss monster that fights mainly with scheduled projectile volleys, runs a boss bar and
 * drops a fixed set of items after dying. Two synced values are registered in m_8097_, written in
 * m_7380_ and read back in m_7378_. The bar gets a viewer in m_6457_, loses one in m_6452_ and is
 * refreshed from health and name in m_8024_. Each m_6075_ call may steer the mob at a flying
 * target and counts up the persistent "Skill" tag, which picks an attack when it reaches 200.
 * Damage is filtered in m_6469_, and m_6667_ queues the loot 20 ticks after death.
 */
package net.elrenor.entity.ultraseven;

import java.util.Comparator;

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
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

/**
 * All attack choice and timing live in the persistent tag and the synced flags rather than in
 * fields.
 */
public class ImitUltraseven extends Monster {
	/**
	 * Synced integer that starts at 0. It is only saved and loaded here and is never read anywhere
	 * else in this class.
	 */
	public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData
			.m_135353_(ImitUltraseven.class, EntityDataSerializers.f_135028_);
	/**
	 * Starts true and is cleared when the thrown projectile attack fires, so that attack can only
	 * happen again once the flag is true again, for example after loading a saved true value.
	 */
	public static final EntityDataAccessor<Boolean> eye_slugger = SynchedEntityData
			.m_135353_(ImitUltraseven.class, EntityDataSerializers.f_135035_);
	/**
	 * One bar per entity; the set of players who see it is kept up to date by the two tracking
	 * overrides below.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED,
			BossEvent.BossBarOverlay.NOTCHED_6);

	/**
	 * Builds the entity from the registered type, so a client-side spawn ends up in the same
	 * constructor as a server spawn.
	 */
	public ImitUltraseven(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.IMIT_ULTRASEVEN.get(), world);
	}

	public ImitUltraseven(EntityType<ImitUltraseven> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 60; // опыт за убийство
		m_21557_(false);
		m_6210_();
	}

	/**
	 * Seven attribute values chained onto the base builder from Mob.m_21552_().
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 6000.0)
				.m_22268_(Attributes.f_22284_, 50.0).m_22268_(Attributes.f_22281_, 100.0)
				.m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22278_, 0.2)
				.m_22268_(Attributes.f_22282_, 0.7);
	}

	/**
	 * Uses Forge's spawning packet so that the client can build the entity through the packet
	 * constructor above.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Both accessors have to be defined here before anything calls get or set on them;
	 * special_individual starts at 0 and eye_slugger at true.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(special_individual, 0);
		this.f_19804_.m_135372_(eye_slugger, true);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
		compound.m_128379_("eye_slugger", this.f_19804_.m_135370_(eye_slugger));
	}

	/**
	 * Each key is checked first, so a tag that lacks a key leaves that value at its default
	 * instead of overwriting it.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
		if (compound.m_128441_("eye_slugger"))
			this.f_19804_.m_135381_(eye_slugger, compound.m_128471_("eye_slugger"));
	}

	// Составное имя из двух переводимых частей
	@Override
	public Component m_5446_() {
		// Two translation keys joined by a single space, so each half follows the client language.
		return (Component.m_237115_("entity.thip.robot_superman").m_130946_(" "))
				.m_7220_(Component.m_237115_("entity.thip.imit_ultraseven"));
	}

	// Показываем босс бар игроку, который видит моба
	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bossInfo.m_6543_(player);
	}

	// Убираем босс бар, когда игрок перестаёт видеть моба
	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	// Босс бар изменяется со временем, как и имя
	@Override
	public void m_8024_() {
		super.m_8024_();
		// Progress is the ratio m_21223_ / m_21233_, e.g. 1500 and 6000 give 0.25.
		this.bossInfo.m_142711_((this.m_21223_()) / (this.m_21233_()));
		this.bossInfo.m_6456_(m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Goals in f_21345_ and the two target goals in f_21346_ are ordered by their first
		// argument, and a lower number wins.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach is the sum of the squared m_20205_ values of attacker and target; for
				// example, 0.6 and 0.6 give 0.36 + 0.36 = 0.72.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				// Also requires a current target from m_5448_, so the melee goal never starts or
				// continues without one.
				return super.m_8036_() && ImitUltraseven.this.m_5448_() != null;
			}

			@Override
			public boolean m_8045_() {
				return super.m_8045_() && ImitUltraseven.this.m_5448_() != null;
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, (float) 0.5));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		// Only delegates to the parent, so players are picked exactly as the stock goal picks
		// them.
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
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
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Damage of type f_268722_ is refused outright and never reaches super.
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		// Any other type except f_268724_ is cut to 40%, e.g. 100 becomes 40.
		if (!damagesource.m_276093_(DamageTypes.f_268724_))
			amount = amount * 0.4f;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Position and level are captured now, so the delayed drops land where the mob died even
		// after it is removed.
		Level level = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		CompoundTag pdata = this.getPersistentData();

		// The persistent "Die" flag lets the death logic and the loot run at most once, and only
		// when level.f_46443_ is false.
		if (!level.f_46443_ && !pdata.m_128471_("Die")) {
			pdata.m_128379_("Die", true); // Установка флага "уже умер"
			super.m_6667_(source);

			// Дроп через 20 тиков, вероятность у всех предметов 1.0
			THIPMod.queueServerWork(20, () -> {
				// Nine drop calls, each at probability 1.0; seven of them pass an extra integer
				// that SpawnItemHelper interprets.
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.REMAINS_OF_IMIT_ULTRASEVEN.get(),
						1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0,
						2);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42616_, 1.0, 5);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 8);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42451_, 1.0, 10);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42416_, 1.0, 10);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 10);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 1.0);
			});
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		Level world = this.m_9236_();
		LivingEntity target = this.m_5448_();
		CompoundTag data = this.getPersistentData();
		// The counter is read before it is incremented, so the checks below see the old value.
		double action = data.m_128459_("Skill");
		boolean eyeSlugger = this.m_20088_().m_135370_(eye_slugger);

		// Ищем ближайшего игрока в радиусе 64 блоков с активным полётом
		AABB boundingBox = m_20191_().m_82400_(64);
		// Collects players inside the box grown by 64 whose capability reports flight, then keeps
		// the one with the smallest m_20280_ value.
		Player nearestFlyingPlayer = world.m_45976_(Player.class, boundingBox).stream()
				.filter(player -> player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
						.map(cap -> cap.flight).orElse(false))
				.min(Comparator.comparingDouble(this::m_20280_)).orElse(null);

		// Корректировка движения при полёте игрока
		if (nearestFlyingPlayer != null && nearestFlyingPlayer == this.m_5448_()) {
			// Runs only when that flying player is also the current target; it then replaces
			// normal movement by aiming straight at the player's eyes.
			Vec3 playerEyes = nearestFlyingPlayer.m_20299_(1.0f);
			Vec3 mobEyes = this.m_20299_(1.0f);

			// Расчет направления
			Vec3 direction = playerEyes.m_82546_(mobEyes).m_82541_(); // m_82541_ нормализует вектор

			// Преобразование в градусы вручную
			float yaw = (float) (Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90.0F);
			// Pitch is the negative elevation angle; a direction of (0,1,0) gives atan2(1,0) = 90
			// and so a pitch of -90. Yaw is atan2(z,x) minus 90, so (0,0,1) gives 0 and (1,0,0)
			// gives -90.
			float pitch = (float) (-Math
					.toDegrees(Math.atan2(direction.f_82480_, Math.sqrt(direction.f_82479_ * direction.f_82479_
							+ direction.f_82481_ * direction.f_82481_))));

			// Установка параметров ротации
			this.m_146922_(yaw);
			this.m_146926_(pitch);
			this.f_20883_ = yaw;
			this.f_20885_ = yaw;
			this.f_19859_ = yaw;
			this.f_19860_ = pitch;

			// Корректировка скорости
			Vec3 motion = direction.m_82490_(1.05);
			// The direction is of unit length, so the speed is always 1.05 per tick, whatever the
			// distance to the player.
			this.m_20256_(motion);
			this.f_19812_ = true;
		}
		// The counter only advances while a target exists and keeps its value, without a reset,
		// while there is none.
		if (target != null) {
			data.m_128347_("Skill", action + 1);
			// With a target on every call, the counter reaches 200 on the 200th call and the
			// attack fires on the 201st, so one attack happens every 201 calls.
			if (action >= 200) {
				data.m_128347_("Skill", 0);
				// Each branch draws a new random number. With the flag set, the chances are 0.25
				// for this attack, 0.75·0.4 = 0.3 for the 15-beam burst, 0.75·0.6·0.2 = 0.09 for
				// the 25-beam burst and 0.36 for the 10-beam fallback. Without the flag they are
				// 0.4, 0.12 and 0.48.
				if (Math.random() < 0.25 && eyeSlugger) {
					this.f_19804_.m_135381_(eye_slugger, false);
					SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(),
							world, this, 200, 1, (byte) 0, p -> {
								p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
								p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
							});
					Vec3 side = this.m_20154_();
					projectile.m_6034_(this.m_20185_(), (this.m_20188_() - 0.2), this.m_20189_());
					projectile.m_6686_(side.f_82479_, side.f_82480_, side.f_82481_, 1f, 1f);
					world.m_7967_(projectile);
				} else if (Math.random() < 0.4) {
					// Sound plays once at the start; the 15 beams are spaced 2 ticks apart,
					// covering ticks 0 to 28.
					world.m_245803_(this, this.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.HOSTILE, 1f,
							1f);
					// 15 лазеров вперед
					for (int beamIndex = 0; beamIndex < 15; beamIndex++) {
						final int delayTicks = beamIndex * 2;
						THIPMod.queueServerWork(delayTicks, () -> {
							LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world,
									this, 100, 0, (byte) 0, p -> {
										p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
										p.m_20088_().m_135381_(LargeProjectile.LAYER, "Green");
									});
							// Look direction and position are read when each task runs, not when
							// it was queued, so the burst follows the mob as it turns.
							Vec3 start = this.m_20154_();
							Vec3 eyePos = this.m_20182_().m_82520_(0, 1.85, 0); // Высота глаз моба
							projectile.m_6034_(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_);
							projectile.m_6686_(start.f_82479_, start.f_82480_, start.f_82481_, 1f, 1f);
							world.m_7967_(projectile);
						});
					}
				} else if (Math.random() < 0.2) {
					// Second volley: 25 beams at delays 0 to 48 ticks, launched from the hand
					// offset computed below.
					world.m_245803_(this, this.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.HOSTILE, 1f,
							1f);

					for (int beamIndex = 0; beamIndex < 25; beamIndex++) {
						final int delayTicks = beamIndex * 2; // Задержка в тиках для каждого лазера
						// Only the last beam, index 24, sets BANG.
						final boolean isLastBeam = (beamIndex == 24);
						THIPMod.queueServerWork(delayTicks, () -> {
							LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world,
									this, 120, 0, (byte) 0, p -> {
										p.m_20088_().m_135381_(LargeProjectile.ABILITY, "WideShot");
										if (isLastBeam) {
											p.m_20088_().m_135381_(LargeProjectile.BANG, true);
										}
									});

							// Получение позиций
							Vec3 eyePosition = this.m_146892_(); // Позиция глаз моба
							Vec3 lookVector = this.m_20154_(); // Вектор направления взгляда
					// Вектор вправо относительно направления взгляда
							Vec3 worldUp = new Vec3(0, 1, 0); // Мировой вектор "вверх"
							// For a look of (0,0,1), the cross product with (0,1,0) is (-1,0,0);
							// scaled by 0.3 and shifted, this gives an offset of (-0.35,-0.25,0).
							// The -0.05 is a fixed world X shift that does not turn with the mob.
							Vec3 rightVector = lookVector.m_82537_(worldUp).m_82541_(); // Векторное произведение
					    // Смещение к руке моба
							Vec3 handOffset = rightVector.m_82490_(0.3) // Расстояние вправо
									.m_82520_(-0.05, -0.25, 0); // Сдвиг по X (-0.05) и по высоте (-0.25)

							// Итоговая позиция
							Vec3 laserPosition = eyePosition.m_82549_(handOffset);
							projectile.m_6034_(laserPosition.f_82479_, laserPosition.f_82480_, laserPosition.f_82481_);
							projectile.m_6686_(lookVector.f_82479_, lookVector.f_82480_, lookVector.f_82481_, 1.0f,
									1.0f);

							world.m_7967_(projectile);
						});
					}
				} else {
				// Fallback volley: 10 beams at delays 0 to 18 ticks, with no sound of its own,
				// using the same hand offset as the 25-beam burst.
				for (int beamIndex = 0; beamIndex < 10; beamIndex++) {
					final int delayTicks = beamIndex * 2;
					THIPMod.queueServerWork(delayTicks, () -> {
						LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world,
								this, 50, 0, (byte) 0, p -> {
									p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
									p.m_20088_().m_135381_(LargeProjectile.LAYER, "LineBeam");
								});

						// Получение позиций
						Vec3 eyePosition = this.m_146892_(); // Позиция глаз моба
						Vec3 lookVector = this.m_20154_(); // Вектор направления взгляда
				// Вектор вправо относительно направления взгляда
						Vec3 worldUp = new Vec3(0, 1, 0); // Мировой вектор "вверх"
						Vec3 rightVector = lookVector.m_82537_(worldUp).m_82541_(); // Векторное произведение
				    // Смещение к руке моба
						Vec3 handOffset = rightVector.m_82490_(0.3) // Расстояние вправо
								.m_82520_(-0.05, -0.25, 0); // Сдвиг по X (-0.05) и по высоте (-0.25)

						// Итоговая позиция
						Vec3 laserPosition = eyePosition.m_82549_(handOffset);
						projectile.m_6034_(laserPosition.f_82479_, laserPosition.f_82480_, laserPosition.f_82481_);
						projectile.m_6686_(lookVector.f_82479_, lookVector.f_82480_, lookVector.f_82481_, 1.0f,
								1.0f);

						world.m_7967_(projectile);
					});
				}
			}
			}
		}
	}

	/**
	 * Returns the same size for every pose, since the argument is ignored.
	 */
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(0.6F, 1.8F);
	}
}
