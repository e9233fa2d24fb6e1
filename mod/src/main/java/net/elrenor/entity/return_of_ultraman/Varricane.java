/*
 * Runs a large hostile boss mob whose per-tick logic switches between a lunge mode and a hover
 * mode, runs a particle tornado that drags nearby entities and throws up ground blocks, and fires
 * one of four random attacks on a timer. FLASH and SPIN are synced entity flags, saved under
 * "flash" and "spin". Counters and flags such as "fly", "flying", "Tornado", "ThickHide", "TH",
 * "ElectricShock", "ES", "Skill" and "Die" live in the persistent data tag. The damage handler and
 * the random attack write these values, and later ticks count them up or down until they clear.
 * Delayed steps go through THIPMod.queueServerWork with tick delays.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.tags.FluidTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

public class Varricane extends Monster {
    /**
     * Synced flags that are switched on for short windows. FLASH is used by the area shock attack,
     * and SPIN is used when the tornado starts.
     */
    public static final EntityDataAccessor<Boolean> FLASH = SynchedEntityData.m_135353_(Varricane.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> SPIN = SynchedEntityData.m_135353_(Varricane.class, EntityDataSerializers.f_135035_);
    /**
     * Boss bar that starts with an empty name. Each server tick it gets this mob's display name
     * and its health ratio.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(
            Component.m_237119_(),
            BossEvent.BossBarColor.BLUE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    /**
     * Client-side spawn constructor. It ignores the packet contents and builds the entity from the
     * registered VARRICANE type.
     */
    public Varricane(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.VARRICANE.get(), level);
    }

    public Varricane(EntityType<Varricane> type, Level level) {
        super(type, level);
        m_274367_(0.6F);
        m_21557_(false);
        m_6210_();
    }

    /**
     * Adds this type to SpawnHelper's spawn list, gated on Difficulty.HARD with the 0.01F value.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.VARRICANE.get(), Difficulty.HARD, 0.01F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 4000)
                .m_22268_(Attributes.f_22284_, 40D)
                .m_22268_(Attributes.f_22281_, 80D)
                .m_22268_(Attributes.f_22277_, 120D)//跟踪范围
                .m_22268_(Attributes.f_22278_, 0.1D)//击退亲性
                .m_22268_(Attributes.f_22282_, 0);
    }

    /**
     * Returns a fixed 2.3F for every pose and size. That sits inside the 2.56 height that m_6972_
     * returns.
     */
    @Override
    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        return 2.3F;
    }

    /**
     * Uses Forge's spawn packet, so clients build the entity through the PlayMessages.SpawnEntity
     * constructor above.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * The super call has to run first so the base entity's data entries are defined. Then both
     * flags start as false.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(FLASH, false);
        this.f_19804_.m_135372_(SPIN, false);
    }

    /**
     * Writes the current FLASH and SPIN values as booleans, which the load method below reads
     * back.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("flash", this.f_19804_.m_135370_(FLASH));
        tag.m_128379_("spin", this.f_19804_.m_135370_(SPIN));
    }

    /**
     * Each key is read only if it is present. A tag without it leaves the default false from
     * m_8097_ in place.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("flash")) {
            this.f_19804_.m_135381_(FLASH, tag.m_128471_("flash"));
        }
        if (tag.m_128441_("spin")) {
            this.f_19804_.m_135381_(SPIN, tag.m_128471_("spin"));
        }
    }

    /**
     * Joins two translation keys with a literal space. The boss bar reuses this text every tick.
     */
    @Override
    public Component m_5446_() {
        return Component.m_237115_("entity.thip.typhoon_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.varricane"));
    }

    /**
     * Passes the player on to the boss bar after the base handling. The matching method below does
     * the same with the bar's other call.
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
     * Progress is current over maximum health. For example, 2000 / 4000 gives a bar at 0.5.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    /**
     * Movement goals run at priorities 1, 3, 4 and 5, and targeting at 2 and 6. Melee pursuit at
     * speed 1.4 takes precedence over strolling.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is this mob's m_20205_ squared plus the target's m_20205_, not squared.
                // For example, 1.5 and 0.6 give 2.25 + 0.6 = 2.85.
                double width = this.f_25540_.m_20205_();
                return width * width + entity.m_20205_();
            }

            // Returns false whenever m_5448_ is null, so the base start and continue checks only
            // run while a target is held.
            @Override
            public boolean m_8036_() {
                if (this.f_25540_.m_5448_() != null) {
                    return super.m_8036_();
                } else {
                    return false;
                }
            }

            @Override
            public boolean m_8045_() {
                if (this.f_25540_.m_5448_() != null) {
                    return super.m_8045_();
                } else {
                    return false;
                }
            }


        });
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // Retaliation against attackers (priority 2) comes before scanning for the nearest player
        // (priority 6).
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:varricane_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    /**
     * Two damage types are refused outright and return false. Every other type except f_268724_ is
     * cut to 40%, so 100 becomes 40. Any accepted hit then sets "fly" and resets "flying" to 0
     * before super runs. This happens even if super then rejects the hit, so each hit restarts the
     * 100-tick lunge window in the tick method.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        } else if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            amount *= 0.4F;
        }
        if (!this.getPersistentData().m_128471_("fly")) {
            this.getPersistentData().m_128379_("fly", true);
        }
        this.getPersistentData().m_128347_("flying", 0);
        return super.m_6469_(source, amount);
    }

    /**
     * Runs only on the server and only once. The "Die" flag blocks repeat calls. Position and
     * level are captured before the 20-tick delay, so the drops land where death happened even
     * after the entity is gone. Each helper call rolls its own probability, from 0.5 to 1.
     */
    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag tag = this.getPersistentData();
        if (!level.f_46443_ && !tag.m_128471_("Die")) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 0.5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42545_, 0.8, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.5, 13);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8, 2);
            });
        }
    }

    /**
     * The tick runs in this order: movement mode, starting the tornado, tornado effects,
     * ThickHide, ElectricShock, and finally the skill timer. Later steps read the same persistent
     * tag that earlier steps changed in this same tick.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = this.m_9236_();
        Entity target = this.m_5448_();
        CompoundTag tag = this.getPersistentData();
        // Lunge mode runs while "fly" is set, and also whenever m_6084_ is false. Otherwise the
        // mob hovers toward height 60.
        if (tag.m_128471_("fly") || !this.m_6084_()) {
            if (this.m_20068_()) this.m_20242_(false);
            // Looks within 48 blocks for players whose capability reports flight true. A player
            // without the capability counts as false. The nearest one by m_20280_ is chosen.
            Player player = level.m_45976_(Player.class, this.m_20191_().m_82400_(48)).stream()
                    .filter(e -> e.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                            .map(m -> m.flight)
                            .orElse(false))
                    .min(Comparator.comparingDouble(this::m_20280_))
                    .orElse(null);
            // The lunge only happens when the nearest flying player is also the current target.
            // Otherwise this branch just runs the counter.
            if (player != null && player == this.m_5448_()) {
                // 获取双方位置
                Vec3 playerPos = player.m_20299_(1.0F);
                Vec3 selfPos = this.m_20299_(1.0F);
                // 计算方向向量
                Vec3 direction = playerPos.m_82546_(selfPos).m_82541_();
                // 计算欧拉角（偏航角和俯仰角）
                float yaw = (float) (Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90.0);
                float pitch = (float) -Math.toDegrees(Math.atan2(direction.f_82480_,
                        Math.sqrt(direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_)));
                // 设置朝向（SetRot）
                this.m_146922_(yaw);          // 偏航
                this.m_146926_(pitch);
                this.f_20883_ = yaw;          // 身体
                this.f_20885_ = yaw;          // 头部
                this.f_19859_ = yaw;          // 渲染插值
                this.f_19860_ = pitch;
                //发送方向的力
                this.m_20256_(direction.m_82490_(1.07));
                this.f_19812_ = true;
            }
            // The counter goes up once per tick and is cleared by damage. Lunge mode therefore
            // ends 100 ticks after the last accepted hit, at which point both values reset.
            tag.m_128347_("flying", tag.m_128459_("flying") + 1);
            if (tag.m_128459_("flying") >= 100) {
                tag.m_128379_("fly", false);
                tag.m_128347_("flying", 0);
            }
        } else {
            if (!this.m_20068_()) this.m_20242_(true);
            // An absolute world height, not a height above ground. Below y 60 the mob keeps
            // getting 0.35 upward each tick.
            double curFlyHeight = 60.0;

            // 1. 追踪目标（跟随玩家） -------------------------------------
            Vec3 trackingForce = Vec3.f_82478_;
            // The raw offset, before normalizing, feeds the facing angles. It is then scaled to a
            // fixed 0.15 pull, so a far target and a near one pull equally hard.
            if (target != null && target.m_6084_()) {
                trackingForce = target.m_20182_().m_82546_(this.m_20182_());
                float yaw = (float) (Math.toDegrees(Math.atan2(trackingForce.f_82481_, trackingForce.f_82479_)) - 90.0);
                float pitch = (float) -Math.toDegrees(Math.atan2(trackingForce.f_82480_,
                        Math.sqrt(trackingForce.f_82479_ * trackingForce.f_82479_ + trackingForce.f_82481_ * trackingForce.f_82481_)));
                // 设置朝向（SetRot）
                this.m_146922_(yaw);          // 偏航
                this.m_146926_(pitch);
                this.f_20883_ = yaw;          // 身体
                this.f_20885_ = yaw;          // 头部
                this.f_19859_ = yaw;          // 渲染插值
                this.f_19860_ = pitch;
                // 平滑追击（减少急冲）
                trackingForce = trackingForce.m_82541_().m_82490_(0.15);
            }
            // 仅在低于目标高度时上升
            Vec3 verticalForce = new Vec3(0,
                    this.m_20186_() < curFlyHeight ? 0.35 : 0.0,
                    0);
            Vec3 wobbleForce = Vec3.f_82478_;
            // 只在到达目标高度后才漂浮
            if (this.m_20186_() >= curFlyHeight) {
                // The wobble only applies at or above height 60. With t = f_19797_ × 0.05, the
                // horizontal sway peaks at 1.5 × 0.05 = 0.075 and the vertical sway at 0.02. For
                // example, f_19797_ = 20 gives t = 1 and an x part of about 0.063.
                double t = this.f_19797_ * 0.05;
                wobbleForce = new Vec3(
                        Math.sin(t) * 1.5,
                        Math.sin(t * 0.7) * 0.4,
                        Math.cos(t) * 1.5
                ).m_82490_(0.05);
            }
            // The sum replaces the velocity each tick, so hover motion keeps no momentum from
            // earlier ticks.
            Vec3 motion = verticalForce.m_82549_(trackingForce).m_82549_(wobbleForce);
            this.m_20256_(motion);
            this.f_19812_ = true;
        }
        // When the hasThunder check is false, this starts the 6000-tick call, raises SPIN for 100
        // ticks and loads a 200-tick tornado.
        if (level instanceof ServerLevel serverLevel) {
            boolean hasThunder = serverLevel.m_6106_().m_6533_();
            if (!hasThunder) {
                // 开启雷暴：持续 6000 tick
                serverLevel.m_7654_().m_129783_().m_8606_(0, 6000, true, true);
                this.m_20088_().m_135381_(SPIN, true);
                tag.m_128405_("Tornado", 200);
                THIPMod.queueServerWork(100, () -> this.m_20088_().m_135381_(SPIN, false));
            }
        }
        // The counter drops by one per tick, so a load of 200 lasts 200 ticks. The ServerLevel
        // cast below relies on "Tornado" being set only inside the server branch above.
        int tornadoTime = tag.m_128451_("Tornado");
        if (tornadoTime > 0) {
            tag.m_128405_("Tornado", tornadoTime - 1);

            ServerLevel serverLevel = (ServerLevel) level;

            double cx = this.m_20185_();
            double cz = this.m_20189_();

            // Walks down through air blocks until a non-air block is found, stopping 2 above the
            // minimum build height. A mob at y 70 over solid ground at 63 stops at 63, giving cy =
            // 64.
            BlockPos groundPos = this.m_20183_();
            while (groundPos.m_123342_() > serverLevel.m_141937_() + 2 && serverLevel.m_8055_(groundPos).m_60795_()) {
                groundPos = groundPos.m_7495_();
            }
            double cy = groundPos.m_123342_() + 1;

            // Scans straight down for fluid and stops at the first lava or water found, so at most
            // one flag is set. Lava is tested first at each position.
            boolean hasWater = false;
            boolean hasLava = false;
            BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos(m_146903_(), m_146904_(), m_146907_());
            while (checkPos.m_123342_() > serverLevel.m_141937_()) {
                FluidState fluid = serverLevel.m_6425_(checkPos);
                if (fluid.m_205070_(FluidTags.f_13132_)) {
                    hasLava = true;
                    break;
                } else if (fluid.m_205070_(FluidTags.f_13131_)) {
                    hasWater = true;
                    break;
                }
                checkPos.m_122173_(Direction.DOWN);
            }

            final double height = 60.0;
            final int layers = 30;
            // The spin angle comes from the remaining ticks, so it shifts by 0.18 radians each
            // tick as the counter falls.
            final double spin = tornadoTime * 0.18;

            // 粒子渲染：螺旋上升“漏斗”
            for (int i = 0; i < layers; i++) {
                // The layers run t = 0 to 29/30, putting the top ring about 58 blocks above cy.
                // The radius grows from 0.8 at the base to about 0.8 + 0.957 × 6.5 ≈ 7.0 at the
                // top. Each ring has 12 points 30° apart, so every tick emits 360 positions, each
                // with at least two particle calls.
                double t = (double) i / layers;
                double y = cy + t * height;
                // 半径随高度扩大
                double radius = 0.8 + Math.pow(t, 1.3) * 6.5;
                int points = 12;
                for (int j = 0; j < points; j++) {
                    double angle = (j / (double) points) * Math.PI * 2.0 + spin;
                    double x = cx + Math.cos(angle) * radius;
                    double z = cz + Math.sin(angle) * radius;

                    if (hasWater) serverLevel.m_8767_(ParticleTypes.f_123761_, x, y, z, 2, 0.08, 0.06, 0.08, 0.01);
                    if (hasLava) serverLevel.m_8767_(ParticleTypes.f_123756_, x, y, z, 1, 0.03, 0.06, 0.03, 0.01);
                    serverLevel.m_8767_(ParticleTypes.f_123762_, x, y, z, 2, 0.03, 0.06, 0.03, 0.01);
                    serverLevel.m_8767_(ParticleTypes.f_123755_, x, y, z, 1, 0.02, 0.04, 0.02, 0.005);
                }
            }

            // 控制区域：盒子覆盖高度
            AABB box = new AABB(cx - 12, cy - 5, cz - 12, cx + 12, cy + height, cz + 12);
            List<Entity> entities = serverLevel.m_6443_(Entity.class, box,
                    e -> ((e != this) && e.m_6094_())
            );
            for (Entity e : entities) {
                // Players whose ENERGY attribute is above zero are left out of the pull.
                if (e instanceof Player player) {
                    if (player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_() > 0.0)
                        continue;
                }
                Vec3 p = e.m_20182_();
                double dx = cx - p.f_82479_;
                double dz = cz - p.f_82481_;
                double dist2 = dx * dx + dz * dz;
                // An entity within 0.01 squared distance of the axis is skipped, which keeps the
                // division by dist away from zero.
                if (dist2 < 1.0E-4) continue;
                double dist = Math.sqrt(dist2);
                dx /= dist;
                dz /= dist;

                double pullStrength = 0.22;   // 向中心拉力
                double swirlStrength = 0.75;   // 旋转力
                double uplift = 0.38;   // 向上升力

                // 向中心 + 旋转 + 上升
                double vx = dx * pullStrength - dz * swirlStrength;
                double vz = dz * pullStrength + dx * swirlStrength;
                double vy = uplift;

                // 减少“无限加速”，采用朝向性力
                Vec3 push = new Vec3(vx, vy, vz);
                Vec3 old = e.m_20184_();
                // Keeping 35% of the old velocity and adding the push each tick levels off at push
                // / 0.65. The horizontal speed settles near 1.2 and the upward speed near 0.58
                // before other forces, instead of growing without limit.
                e.m_20256_(old.m_82490_(0.35).m_82549_(push));
                e.f_19864_ = true;
                e.f_19789_ = 0.0F;
            }

            // 3. 随机选一处，把地面方块抛起为下落方块
            if (serverLevel.f_46441_.m_188501_() < 0.35f) {
                int bx = (int) (cx + (serverLevel.f_46441_.m_188500_() - 0.5) * 18);
                int bz = (int) (cz + (serverLevel.f_46441_.m_188500_() - 0.5) * 18);
                BlockPos start = new BlockPos(bx, (int) cy, bz);

                // 向下搜索第一个非空气方块
                int y = start.m_123342_();
                while (y > serverLevel.m_141937_()) {
                    BlockPos pos = new BlockPos(bx, y, bz);
                    BlockState state = serverLevel.m_8055_(pos);
                    if (state.m_60795_()) {
                        y--;
                        continue;
                    }
                    // 只对目前可破坏的方块生效
                    if (state.m_60800_(serverLevel, pos) < 0.0f) break;

                    serverLevel.m_7471_(pos, false);

                    // The horizontal launch speed is at most ±0.36 on each axis, and the vertical
                    // speed is between 0.9 and 1.5.
                    FallingBlockEntity entity = FallingBlockEntity.m_201971_(serverLevel, pos, state);
                    double dx = (serverLevel.f_46441_.m_188500_() - 0.5) * 1.2;
                    double dz = (serverLevel.f_46441_.m_188500_() - 0.5) * 1.2;
                    entity.m_20334_(dx * 0.6, 0.9 + serverLevel.f_46441_.m_188500_() * 0.6, dz * 0.6);
                    break; // 每次只抛起一个方块
                }
            }
        }
        // For 100 ticks, counted by "TH", every living entity overlapping the hitbox takes
        // collision damage each tick. On the tick the counter reaches 100 the flag is cleared, but
        // that tick's collisions still apply.
        if (tag.m_128471_("ThickHide")) {
            AABB aabb = this.m_20191_();
            List<LivingEntity> list = level.m_6443_(LivingEntity.class, aabb, e -> (e != this && e.m_6084_()));
            for (LivingEntity entity : list) {
                this.onEntityCollision(entity);
            }
            if (tag.m_128459_("TH") >= 100) {
                tag.m_128347_("TH", 0);
                tag.m_128379_("ThickHide", false);
            } else {
                AABB bb = this.m_20191_().m_82400_(2);
                // Arrows within 2 blocks that pass the m_36796_ ≤ 0 test are removed. Each one
                // heals 1% of m_21233_(), which would be 40 if that is 4000, and emits 200 spark
                // particles.
                List<AbstractArrow> arrows = level.m_6443_(AbstractArrow.class, bb,
                        e -> e.m_6084_() && e.m_36796_() <= 0);
                for (AbstractArrow arrow : arrows) {
                    arrow.m_146870_();
                    this.m_5634_(this.m_21233_() * 0.01f);
                    if (level instanceof ServerLevel _level) {
                        _level.m_8767_(THIPModParticleTypes.BLUE_SPARK.get(),
                                this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.48, this.m_20189_(),
                                200, 0.2, 0.2, 0.2, 0.01);
                    }
                }
                // Reapplied every tick with a 10-tick duration and amplifier 254, so it holds for
                // as long as ThickHide lasts.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 254));
                tag.m_128347_("TH", tag.m_128459_("TH") + 1);
            }
        }
        // The flag is counted by "ES" and stays set for 60 ticks.
        if (tag.m_128471_("ElectricShock")) {
            if (tag.m_128459_("ES") >= 60) {
                tag.m_128347_("ES", 0);
                tag.m_128379_("ElectricShock", false);
            } else {
                tag.m_128347_("ES", tag.m_128459_("ES") + 1);
            }
        }
        // "Skill" only counts up while a living target is held. At 300 it picks one of four
        // attacks with equal chance and then resets to 0.
        if (target != null && target.m_6084_()) {
            tag.m_128347_(
                    "Skill", tag.m_128459_("Skill") + 1);
            if (tag.m_128459_("Skill") >= 300 && this.m_6084_()) {
                int random = f_19796_.m_188503_(4);
                if (random == 0) {
                    for (int i = 0; i < 5; i++) {
                        // Five shots at delays of 0, 2, 4, 6 and 8 ticks. Each shot checks again
                        // that both sides are alive and aims from its current position, so later
                        // shots follow a moving target.
                        THIPMod.queueServerWork(2 * i, () -> {
                            if (!(this.m_6084_() && target.m_6084_())) {
                                return;
                            }
                            Vec3 eye = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                            Vec3 dst = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Vec3 dir = dst.m_82546_(eye).m_82541_();
                            LargeProjectile projectile = Skill.spawnCustomProjectile(// type
                                    THIPModEntities.LARGE.get(),
                                    // world
                                    level,
                                    // shooter
                                    this,
                                    60.0f,
                                    0,
                                    (byte) 0,
                                    // configure
                                    p -> p.m_20088_().m_135381_(
                                            LargeProjectile.ABILITY, "Bubble")
                            );
                            projectile.m_6034_(eye.f_82479_, eye.f_82480_,
                                    eye.f_82481_);
                            projectile.m_6686_(dir.f_82479_, dir.f_82480_,
                                    dir.f_82481_, 1.0f, 0.0f
                            );
                            level.m_7967_(projectile);
                        });
                    }
                } else if (random == 1) {
                    // The dash turns on ThickHide, so the 100 ticks of contact damage cover the
                    // charge. Both returns below skip the "Skill" reset, so the roll happens again
                    // on the next tick.
                    tag.m_128379_("ThickHide", true);
                    if (!target.m_6084_()) {
                        return;
                    }
                    Vec3 dir = target.m_20182_().m_82546_(this.m_20182_());
                    double len2 = dir.m_82556_();
                    if (len2 < 1.0E-4) return;
                    dir = dir.m_82541_();
                    double dashSpeed = 2.2;
                    Vec3 dash = dir.m_82490_(dashSpeed);
                    // Replaces the velocity with a 2.2-speed dash along the normalized direction
                    // to the target's position.
                    this.m_20256_(dash);
                    this.f_19812_ = true;
                    // 朝向更新
                    float dashYaw = (float) (Math.toDegrees(Math.atan2(dir.f_82481_, dir.f_82479_)) - 90.0);
                    float dashPitch = (float) -Math.toDegrees(Math.atan2(dir.f_82480_,
                            Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)));
                    this.m_146922_(dashYaw);
                    this.m_146926_(dashPitch);
                    this.f_20883_ = dashYaw;
                    this.f_20885_ = dashYaw;
                    this.f_19859_ = dashYaw;
                    this.f_19860_ = dashPitch;
                } else if (random == 2) {
                    tag.m_128379_("ElectricShock", true);
                } else {
                    // Hits every living entity within 10 blocks for 50 at once, with particles at
                    // both centres at 0 and 5 ticks. FLASH turns on at 0 and off at 20. A second
                    // scan at 40, taken around the mob's position at that time, hits again and
                    // sets FLASH, which is cleared at 60.
                    AABB detectionBox = this.m_20191_().m_82400_(10);
                    List<LivingEntity> nearbyEntities = level.m_6443_(LivingEntity.class, detectionBox,
                            e -> (e != this && e.m_6084_()));
                    for (LivingEntity entity : nearbyEntities) {
                        for (int t = 0; t < 2; t++) {
                            int delay = t * 5;
                            THIPMod.queueServerWork(delay, () -> {
                                if (level instanceof ServerLevel _level) {
                                    _level.m_8767_(ParticleTypes.f_123747_,
                                            this.m_20185_(), this.m_20191_().m_82399_().f_82480_, this.m_20189_(),
                                            1, 0.0, 0.0, 0.0, 0.0);
                                    _level.m_8767_(ParticleTypes.f_123747_,
                                            entity.m_20185_(), entity.m_20191_().m_82399_().f_82480_, entity.m_20189_(),
                                            1, 0.0, 0.0, 0.0, 0.0);
                                }
                            });
                        }
                        entity.m_6469_(new DamageSource(
                                level.m_9598_()
                                        .m_175515_(Registries.f_268580_)
                                        .m_246971_(DamageTypes.f_268433_), this), 50);
                    }
                    this.m_20088_().m_135381_(FLASH, true);
                    THIPMod.queueServerWork(20, () -> this.m_20088_().m_135381_(FLASH, false));
                    THIPMod.queueServerWork(40, () -> {
                        AABB detectionBox2 = this.m_20191_().m_82400_(10);
                        List<LivingEntity> nearbyEntities2 = level.m_6443_(LivingEntity.class, detectionBox2,
                                e -> (e != this && e.m_6084_()));
                        for (LivingEntity entity : nearbyEntities2) {
                            for (int t = 0; t < 2; t++) {
                                int delay = t * 5;
                                THIPMod.queueServerWork(delay, () -> {
                                    if (level instanceof ServerLevel _level) {
                                        _level.m_8767_(ParticleTypes.f_123747_,
                                                this.m_20185_(), this.m_20191_().m_82399_().f_82480_, this.m_20189_(),
                                                1, 0.0, 0.0, 0.0, 0.0);
                                        _level.m_8767_(ParticleTypes.f_123747_,
                                                entity.m_20185_(), entity.m_20191_().m_82399_().f_82480_, entity.m_20189_(),
                                                1, 0.0, 0.0, 0.0, 0.0);
                                    }
                                });
                            }
                            entity.m_6469_(new DamageSource(
                                    level.m_9598_()
                                            .m_175515_(Registries.f_268580_)
                                            .m_246971_(DamageTypes.f_268433_), this), 50);
                        }
                        this.m_20088_().m_135381_(FLASH, true);
                    });
                    THIPMod.queueServerWork(60, () -> this.m_20088_().m_135381_(FLASH, false));
                }
                tag.m_128347_("Skill", 0);
            }
        }
    }

    /**
     * Only acts on the server side. It deals 80 damage from this mob's m_269291_ source and
     * applies a 10-tick effect at amplifier 4. It then spreads 200 particles over half of the
     * entity's size on each axis.
     */
    private void onEntityCollision(LivingEntity entity) {
        Level level = this.m_9236_();
        if (!level.m_5776_()) {
            entity.m_6469_(this.m_269291_().m_269548_(), 80);
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 4, false, false, true));
            if (level instanceof ServerLevel _level)
                _level.m_8767_(THIPModParticleTypes.THUNDER.get(), entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(), 200,
                        entity.m_20205_() * 0.5, entity.m_20206_() * 0.5, entity.m_20205_() * 0.5, 0.1);
        }
    }

    /**
     * Uses a fixed 1.5 by 2.56 size for every pose.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(1.5f, 2.56f);
    }
}
