/*
 * Defines a boss monster that shows a red notched boss bar to the players tracking it, fights
 * through melee and targeting goals, and adds two behaviours in its per-tick method. Before the
 * client-side return, each tick it turns toward and flies at the nearest player whose capability
 * marks them as flying. On the server it counts ticks in persistent data and on the 250th tick
 * fires one of four randomly chosen attacks, three of them bursts queued through the mod's delayed
 * server work. A synced layer value gates the single-shot attack, both synced integers survive
 * saving, and death schedules item drops 20 ticks later at the death position.
 */
package net.elrenor.entity.ultra_seven;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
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
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.init.THIPModVariables;
import net.elrenor.network.Skill;

public class ImitUltraseven extends Monster {
	/**
	 * Synced integer that defaults to 0 and is saved and loaded under its own key; no other code
	 * in this class writes it.
	 */
	public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData.m_135353_(ImitUltraseven.class, EntityDataSerializers.f_135028_);
	/**
	 * Becomes 1 when the slugger attack fires, and once it is 1 that attack can no longer be
	 * chosen.
	 */
	public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(ImitUltraseven.class, EntityDataSerializers.f_135028_);
	
	/**
	 * Starts with an empty title; updateBossBarName puts in the real one, both in the constructor
	 * and again during the first two ticks.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6);
	private int updateCounter = 0;

	/**
	 * Client-side spawn path: the packet's contents are ignored and the registered type is used,
	 * so both sides build the same entity.
	 */
	public ImitUltraseven(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.IMIT_ULTRASEVEN.get(), world);
	}
	
	public ImitUltraseven(EntityType<ImitUltraseven> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 60;
		m_21557_(false);
		updateBossBarName();
	}

	/**
	 * Returns the Forge spawning packet, which the client turns back into an entity through the
	 * packet constructor above.
	 */
	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Sets five base attribute values on the default mob builder; the entity type registration
	 * consumes the result.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 6000);
		builder = builder.m_22268_(Attributes.f_22284_, 45);
		builder = builder.m_22268_(Attributes.f_22281_, 110);
		builder = builder.m_22268_(Attributes.f_22277_, 20);
		return builder;
	}

	private void updateBossBarName() {
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	public Component m_5446_() {
		// Joins two translation keys with a single space, so the boss bar title follows the
		// client's language.
		return Component.m_237115_("entity.thip.robot_superman").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.imit_ultraseven"));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Both synced integers must be registered here, after super, before any get or set on them
		// can work.
		this.f_19804_.m_135372_(special_individual, 0);
		this.f_19804_.m_135372_(layer, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Squared reach is the mob's own value times itself plus the target's value, for
				// example 0.625 and 0.6 give 0.390625 + 0.6 = 0.990625.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		// Lower numbers take precedence, so revenge targeting at 2 comes before the flying-player
		// search at 6 in the second selector.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3, 40));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true, false));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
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
		// Bar fill is the ratio of the two values, so 1500 against 6000 shows a quarter-full bar.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Damage from this one source is refused outright.
		if (damagesource == DamageSource.f_19312_) {
			return false;
		}
		    // Every other source except this one is cut to 40%, so a 100-point hit deals 40.
		    if (damagesource != DamageSource.f_19317_) {
		        amount *= 0.4f;
		    }
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Coordinates are copied now because the drops run 20 ticks later, when the entity may
		// have moved or been removed.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		THIPMod.queueServerWork(20, () -> {
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.REMAINS_OF_IMIT_ULTRASEVEN.get(), 1);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1, 2);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1, 4);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42616_, 1, 5);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 8);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42451_, 1, 10);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42416_, 1, 10);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1, 10);
			SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42729_, 1);
		});
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Keys match the ones read back in the load method below.
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
		compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each value is only set when its key exists, so data saved without it keeps the
		// registered default of 0.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
		if (compound.m_128441_("layer"))
			this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
	}
	
	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs on the first two ticks only, refreshing the title and the size once the entity is
		// in the world.
		if (this.updateCounter < 2) {
			this.updateBossBarName();
			this.m_6210_();
			this.updateCounter++;
		}
		
		// 飛行中のプレイヤーの検出と追尾
		AABB detectionBox = this.m_20191_().m_82400_(128.0);
		List<Player> players = this.f_19853_.m_45976_(Player.class, detectionBox);
		
		// 飛行中のプレイヤーの中で最も近いプレイヤーを取得
		Player targetPlayer = players.stream()
			.filter(player -> {
				// A player without the capability counts as not flying and is dropped.
				return player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.map(playerVars -> ((THIPModVariables.PlayerVariables) playerVars).flight)
					.orElse(false);
			})
			.min(Comparator.comparingDouble(this::m_20280_))
			.orElse(null);
		
		// プレイヤーが検出された場合は追尾する
		if (targetPlayer != null) {
			// プレイヤーの目の位置を狙う
			Vec3 targetPos = targetPlayer.m_20299_(1.0F);
			Vec3 currentPos = this.m_20299_(1.0F);
			
			// 目標方向のベクトルを計算
			Vec3 direction = targetPos.m_82546_(currentPos).m_82541_();
			
			// 回転角度を計算
			double dx = direction.f_82479_;
			double dy = direction.f_82480_;
			double dz = direction.f_82481_;
			// Converts the direction to a yaw; a target due +z gives atan2(1, 0) = 90 degrees,
			// minus 90 = 0, while one due +x gives -90.
			double yaw = Math.toDegrees(Math.atan2(dz, dx)) - 90;
			// Upward targets give negative pitch: dy 0.6 over horizontal 0.8 gives -36.87 degrees.
			double pitch = -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
			
			// 視線を設定
			this.m_146922_((float) yaw);
			this.m_146926_((float) pitch);
			// Copies the new yaw and pitch into the other rotation fields so the body, head and
			// previous-tick values don't blend back toward the old angle.
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.m_146908_();
			this.f_19859_ = this.m_146908_();
			this.f_19860_ = this.m_146909_();
			
			// プレイヤーの方向に移動
			double speed = 1.05F;
			// Velocity is replaced, not added, every tick a target exists: the unit direction
			// times 1.05.
			this.m_20256_(direction.m_82490_(speed));
			this.f_19812_ = true;
		}
		
		// Everything below runs only on the server, so the attack counter and projectiles are
		// never duplicated on the client.
		if (this.f_19853_.f_46443_) return;
		int layers = this.m_20088_().m_135370_(layer);
		CompoundTag data = this.getPersistentData();
		double rand = Math.random();
		// クールダウンカウンター
		double skillValue = data.m_128459_("Skill") + 1;
		data.m_128347_("Skill", skillValue);
		
		// クールダウンが250に達したら攻撃実行
		if (skillValue >= 250) {
			// 攻撃の種類をランダムに決める
			if (rand < 0.25 && layers != 1) {
				// 形態を1に変更してアイスラッガーを発射
				this.f_19804_.m_135381_(layer, 1);
				SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), this.f_19853_, this, 250, 1, (byte) 0, (p) -> {
					p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
					p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
				});
				Vec3 look = this.m_20154_();
				// Spawns at the entity's x and z, 0.2 below eye height, then launches along the
				// current look vector.
				projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.2, this.m_20189_());
				projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.0f, 1.0f);
				this.f_19853_.m_7967_(projectile);
			} else if(rand < 0.5) {
				BlockPos soundPos = this.m_20183_();
				this.f_19853_.m_5594_(null, soundPos, THIPModSounds.EMERIUM_BEAM.get(), SoundSource.HOSTILE, 1, 1);
				
				// エメリウム光線を実行
				for (int i = 0; i < 15; i++) {
					int delay = i * 2; // ティック遅延（連射速度を調整）
					
					THIPMod.queueServerWork(delay, () -> {
						LargeProjectile projectile = Skill.spawnCustomProjectile(
							THIPModEntities.LARGE.get(), this.f_19853_, this, 100, 
							0, (byte) 0, (p) -> {
								p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
								p.m_20088_().m_135381_(LargeProjectile.LAYER, "Green");
							}
						);
						Vec3 lookVec = this.m_20154_();
						// Fixed 1.85 above the feet, independent of the pose.
						Vec3 headPos = this.m_20182_().m_82520_(0.0, 1.85, 0.0); // 垂直位置を調整
						
						projectile.m_6034_(headPos.f_82479_, headPos.f_82480_, headPos.f_82481_);
						projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
						this.f_19853_.m_7967_(projectile);
					});
				}
			} else if(rand < 0.75) {
				BlockPos soundPos = this.m_20183_();
				this.f_19853_.m_5594_(null, soundPos, THIPModSounds.EMERIUM_BEAM.get(), SoundSource.HOSTILE, 1, 1);
				
				// ワイドショットを25発連続発射
				for (int i = 0; i < 25; i++) {
					// Only the 25th shot, i = 24 at delay 48, gets the bang flag.
					final boolean isLast = i == 24; // 最後の弾のみバングエフェクト
					int delay = i * 2; // 2ティック間隔で連射
					
					THIPMod.queueServerWork(delay, () -> {
						LargeProjectile projectile = Skill.spawnCustomProjectile(
							THIPModEntities.LARGE.get(), this.f_19853_, this, 150, 
							0, (byte) 0, (p) -> {
								p.m_20088_().m_135381_(LargeProjectile.ABILITY, "WideShot");
								// 最後の弾のみバングエフェクトを有効化
								if (isLast) {
									p.m_20088_().m_135381_(LargeProjectile.BANG, true);
								}
							}
						);
						
						// プロジェクタイルを手の位置から発射
						Vec3 eyePos = this.m_146892_();
						Vec3 lookVec = this.m_20154_();
						
						// 腕の位置計算
						Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方向ベクトル
						// Shifts 0.3 to the right, then by -0.05 and -0.25 on the world x and y
						// axes, not relative to facing.
						Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0.0); // 目の位置から少し下にずらす
						Vec3 handPos = eyePos.m_82549_(handOffset);
						
						projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
						projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
						this.f_19853_.m_7967_(projectile);
					});
				}
			} else {
				// Ten line-beam shots at delays 0 to 18, placed at the same hand offset as the
				// wide shot.
				for (int i = 0; i < 10; i++) {
					int delay = i * 2; // 2ティック間隔で連射
					
					THIPMod.queueServerWork(delay, () -> {
						LargeProjectile projectile = Skill.spawnCustomProjectile(
							THIPModEntities.LARGE.get(), this.f_19853_, this, 50, 
							0, (byte) 0, (p) -> {
								p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
            					p.m_20088_().m_135381_(LargeProjectile.LAYER, "LineBeam");
							}
						);
						
						// プロジェクタイルを手の位置から発射
						Vec3 eyePos = this.m_146892_();
						Vec3 lookVec = this.m_20154_();
						
						// 腕の位置計算
						Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方向ベクトル
						Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0.0); // 目の位置から少し下にずらす
						Vec3 handPos = eyePos.m_82549_(handOffset);
						
						projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
						projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
						this.f_19853_.m_7967_(projectile);
					});
				}
			}
			// Reset runs right after the bursts are queued, so the next 250-tick count overlaps
			// with shots still firing.
			data.m_128347_("Skill", 0);
		}
	}
	
	public EntityDimensions m_6972_(Pose pose) {
		// One fixed size is returned whatever the pose.
		return EntityDimensions.m_20395_(0.625F, 2.0F);
	}
}
