/*
 * Defines a hostile mob that fights players, halves most incoming damage and cycles through timed
 * special attacks. Each m_6075_ call made while m_5448_() returns a target adds one to a Skill
 * value in the entity's persistent data. At 150 it picks one of three attacks: a missile volley, a
 * forward dash that hits each nearby creature once, or paired beams. It then resets the count.
 * Every attack step is queued through THIPMod.queueServerWork, so each lambda reads the mob's
 * position and facing when it runs, not when it was queued. A Die flag in the same persistent data
 * keeps the death path and its delayed drops to one run.
 */
package net.elrenor.entity.ultraseven;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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

public class DinosaurTank extends Monster {
    /**
     * Delegates to the typed constructor with the registered DINOSAUR_TANK type, so entities built
     * from a spawn message get the same setup as those built directly.
     */
    public DinosaurTank(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.DINOSAUR_TANK.get(), world);
    }

    public DinosaurTank(EntityType<DinosaurTank> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        f_21364_ = 30;
        m_21557_(false);
        m_6210_();
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.DINOSAUR_TANK.get());
    }

    /**
     * Returns the builder unfinished, with seven attribute values chained onto Mob.m_21552_().
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.2).m_22268_(Attributes.f_22276_, 1000.0).m_22268_(Attributes.f_22284_, 40.0)
                .m_22268_(Attributes.f_22281_, 30.0).m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22282_, 0.7);
    }

    /**
     * Forge's NetworkHooks builds the spawn packet, which pairs with the PlayMessages.SpawnEntity
     * constructor above.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The anonymous subclass changes the reach test and adds a non-null target check to both
        // the start and continue conditions.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                // Sums the squares of m_20205_() for the attacker and the target, for example 0.9
                // and 0.9 give 0.81 + 0.81 = 1.62.
                return (double) (f_25540_.m_20205_() * f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_());
            }

            @Override
            public boolean m_8036_() {
                return super.m_8036_() && f_25540_.m_5448_() != null;
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && f_25540_.m_5448_() != null;
            }
        });
        // An empty class array passes no extra types to HurtByTargetGoal.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // The override only calls super, so this goal behaves like a plain
        // NearestAttackableTargetGoal for players.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_();
            }
        });
    }

    public SoundEvent m_7975_(DamageSource source) {
        // Looks the sound up by name in Forge's registry on every call instead of holding a
        // reference.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // One damage type is refused outright without reaching super, another passes unchanged,
        // and every other type is halved, so an amount of 20 reaches super as 10.
        if (damagesource.m_276093_(DamageTypes.f_268722_))
            return false;
        else if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
            amount = amount * 0.5F;
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Drops and the death call happen only when m_5776_() is false.
        if (!world.m_5776_()) {
            // The Die flag makes a second call a no-op, so super and the drop schedule run once
            // per entity.
            if (!getPersistentData().m_128471_("Die")) {
                getPersistentData().m_128379_("Die", true);
                super.m_6667_(source);
                // Coordinates were copied into locals before scheduling, so the drops land where
                // the mob died 20 steps earlier even if it has moved or been removed.
                THIPMod.queueServerWork(20, () -> {
                    // 传入世界对象、坐标、掉落物品及掉落概率
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
                    // Each call passes a fraction from 0.2 to 1.0, and three calls add a trailing
                    // count of 2 or 8; PLASMA_CRYSTAL is listed twice with different values.
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41913_, 0.6);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151049_, 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.8);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 0.8);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42451_, 1.0, 8);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8);
                });
            }
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        LivingEntity target = this.m_5448_();
        CompoundTag entityData = this.getPersistentData();
        if (target != null) {
            // Skill is read and written as a double and grows only while a target exists; without
            // a target it keeps its value.
            entityData.m_128347_("Skill", entityData.m_128459_("Skill") + 1);
            // Exact equality works because the count starts at 0 and only ever gains whole steps.
            // The reset below happens only on this branch, so the cycle repeats every 150 targeted
            // ticks.
            if (entityData.m_128459_("Skill") == 150) {
                // Of the attacks, the volley takes 0.4; the dash takes 0.6 × 0.4 = 0.24 and the
                // beams the remaining 0.36.
                if (Math.random() < 0.4) {
                    for (int i = 0; i < 10; i++) {
                        // Ten shots are queued at delays 0, 10, … 90, and each reads the mob's
                        // current look and eye position when it fires.
                        THIPMod.queueServerWork(10 * i, () -> {
                            Vec3 lookVec = this.m_20154_(); // 发射者视角向量
                            Vec3 shootStartPos;
                            Vec3 shootTargetVec;

                            // 随机选择发射点：中间、左侧或右侧
                            double rand = Math.random();

                                // Half the shots start at the centre, 15 percent shift −0.3 and 35
                                // percent shift +0.3 on the world x axis, whatever way the mob
                                // faces.
                                if (rand < 0.5) {
                                    shootStartPos = this.m_146892_().m_82520_(0.0,-0.5,0);
                                } else if (rand < 0.65) {
                                    shootStartPos = this.m_146892_().m_82520_(-0.3,-0.5,0.0);
                                } else {
                                    shootStartPos = this.m_146892_().m_82520_(0.3,-0.5,0.0);
                                }
                                // The aim is lifted by 0.25 on y before it is normalised below
                                // back to unit length.
                                shootTargetVec = lookVec.m_82520_(0.0D, 0.25D, 0.0D);

                            // For example, a look of (1, 0, 0) lifts to (1, 0.25, 0), length about
                            // 1.031, and normalises to about (0.970, 0.243, 0).
                            shootTargetVec = shootTargetVec.m_82541_();
                            // 生成导弹
                            var projectile =Skill.spawnCustomProjectile( THIPModEntities.SMALL.get(),world,this,60,1, (byte)0,
                                    (p)->{p.m_20088_().m_135381_(SmallProjectile.ABILITY,"Missile");});

                            // The projectile is repositioned after creation, so the chosen start
                            // point replaces whatever position the helper gave it.
                            projectile.m_6034_(shootStartPos.f_82479_, shootStartPos.f_82480_, shootStartPos.f_82481_);

                            projectile.m_6686_(shootTargetVec.f_82479_, shootTargetVec.f_82480_, shootTargetVec.f_82481_,
                                    1.2F, 0.0F);
                            world.m_7967_(projectile);
                        });

                    }
                } else {
                    // Reached only when the 0.4 volley roll failed, so this roll splits the
                    // remaining 0.6 between dash and beams.
                    if(Math.random()<0.4){
                    Vec3 lookVec = this.m_20154_();
                    // 1. 仅保留水平方向速度
                    Vec3 horizontalVelocity = new Vec3(lookVec.f_82479_, 0.0D, lookVec.f_82481_).m_82541_(); // 水平归一化
                    // 2. 设置冲刺速度和持续时间
                    double dashSpeed = 2.5D; // 冲刺速度
                    // The vertical part is dropped before scaling, so a look of (0.6, −0.8, 0)
                    // becomes (1, 0, 0) and then (2.5, 0, 0).
                    Vec3 dashVelocity = horizontalVelocity.m_82490_(dashSpeed);
                    int dashDuration = 30; // 30tick
                    this.m_20256_(dashVelocity); // 赋予初始速度

                    // 3. 用Set存储本次冲刺已伤害的实体（避免重复伤害）
                    Set<LivingEntity> damagedEntities = new HashSet<>();

                    // 4. 每tick检测并伤害（避免重复）
                    for (int i = 0; i < dashDuration; i++) {
                        // Checks run at delays 0 to 29, one per tick, each setting the dash
                        // velocity again so it carries the mob forward at a steady speed.
                        THIPMod.queueServerWork(i, () -> {
                            this.m_20256_(dashVelocity);
                            // 获取生物的攻击范围
                            AABB attackRange = this.m_20191_().m_82377_(2.0D, 0.5D, 2.0D);
                            // The box grows the mob's bounds by 2 horizontally and 0.5 vertically
                            // and excludes the mob itself.
                            List<LivingEntity> entities = world.m_6443_(LivingEntity.class, attackRange,
                                    p -> p != this);

                            for (LivingEntity entity : entities) {
                                // The set is shared by all 30 queued checks, so add returns true
                                // only on an entity's first contact; it takes 30 damage and a push
                                // of 1.5 along the dash direction once per dash.
                                if (damagedEntities.add(entity)) {
                                    entity.m_6469_(
                                            new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this),30);
                                    entity.m_20256_(horizontalVelocity.m_82490_(1.5D));
                                }
                            }
                        });
                    }
                    // Queued at delay 30, one past the last check at 29, so the velocity is
                    // replaced with Vec3.f_82478_ only after every dash check has run.
                    THIPMod.queueServerWork(dashDuration, () -> {
                        this.m_20256_(Vec3.f_82478_);
                    });
                    } else {for (int i = 0; i < 10; i++) {
                        // Ten passes at delays 0, 2, … 18 fire two projectiles each, 20 in all.
                        THIPMod.queueServerWork(2*i, () -> {
                            Vec3 lookVec = this.m_20154_();
                            Vec3 eyePos = this.m_146892_(); // 生物眼睛位置

                            // 1. 计算右方向向量（视线 × 上方向，叉积后归一化）
                            Vec3 upVector = new Vec3(0, 1, 0);
                            // The right vector is normalised, so the ±0.25 offsets below put the
                            // two start points 0.5 apart whatever the look direction.
                            Vec3 rightVector = lookVec.m_82537_(upVector).m_82541_(); // 视线 × 上向量（叉积，归一化）

                            // 2. 计算向前方向向量（沿视线方向）
                            Vec3 forwardVector = lookVec.m_82541_(); // 视线方向归一化

                            // 3. 计算左右眼位置（眼睛中心 ± 右方向×0.25 + 前方向×0.5）
                            double offsetRight = 0.25D;  // 左右偏移
                            double offsetForward = 0.5D; // 前偏移距离

                            // 右方向向量×右偏移量 → 前方向向量×前偏移量 → 叠加到眼睛中心
                            Vec3 rightEyePos = eyePos.m_82549_(rightVector.m_82490_(offsetRight)).m_82549_(forwardVector.m_82490_(offsetForward)); // 右眼位置（眼睛 + 右×0.25 + 前×0.5）
                            // Both points share the same 0.5 forward offset, so they differ only
                            // along the right vector.
                            Vec3 leftEyePos = eyePos.m_82549_(rightVector.m_82490_(-offsetRight)).m_82549_(forwardVector.m_82490_(offsetForward)); // 左眼位置（眼睛 - 右×0.25 + 前×0.5）

                            // 4. 发射白色能量束的通用方法
                            Consumer<Vec3> shootWhiteBeam = (shootPos) -> {
                                var projectile = Skill.spawnCustomProjectile( THIPModEntities.SMALL.get(),world,this,50,1, (byte)0,
                                        (p)->{
                                            p.m_20088_().m_135381_(SmallProjectile.ABILITY,"WhiteBeam");
                                            p.m_20088_().m_135381_(SmallProjectile.LAYER,"Lasers");
                                        });
                                projectile.m_6034_(shootPos.f_82479_, shootPos.f_82480_, shootPos.f_82481_);
                                // Aims along the raw lookVec rather than forwardVector, with 1.0F
                                // and 1.0F as the last two arguments.
                                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0F, 1.0F);
                                world.m_7967_(projectile);
                            };

                            // 5. 分别从左右眼发射一束白色能量束
                            shootWhiteBeam.accept(rightEyePos); // 右眼射线
                            shootWhiteBeam.accept(leftEyePos);  // 左眼射线
                        });

                    }
                }
                }
                // Runs after whichever branch was chosen, including a dash or beam pass still
                // waiting to fire, since the attacks were only queued.
                entityData.m_128347_("Skill", 0);
            }
        }
    }

    public EntityDimensions m_6972_(Pose pose) {
            // Returns the same 0.9 by 1.6 size for every pose.
            return EntityDimensions.m_20395_(0.9F, 1.6F);
    }
}
