/*
 * A hostile boss mob with a red progress boss bar, a custom melee goal, reduced incoming damage,
 * delayed death drops and a timed twin-projectile attack. Each tick the bar is refreshed from two
 * getters and the display name. The per-tick hook steers the mob straight at its target when that
 * target is the nearest flying player, and it advances a counter kept in persistent data under
 * "Skill". Once that counter reaches 200 while a target exists, five volleys are queued and the
 * counter resets. Death handling runs once, guarded by a "Die" flag in the same persistent data.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

// 定义Terochilus类，继承自Monster类，用于定义一个怪物实体
public class Terochilus extends Monster {
    // 定义一个ServerBossEvent实例，用于管理Terochilus的Boss事件，如显示血量等
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Used when the entity is built from a network spawn message; the packet itself is ignored and
     * the registered type is used instead.
     */
    public Terochilus(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.TEROCHILUS.get(), world);
    }

    public Terochilus(EntityType<Terochilus> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        m_21557_(false);
        m_21530_();
        m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the shared Mob defaults and sets seven fixed attribute values.
        AttributeSupplier.Builder builder = Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 3000.0)
                .m_22268_(Attributes.f_22284_, 45.0)
                .m_22268_(Attributes.f_22281_, 40.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22282_, 0.0);
        return builder;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is returned so the client can build this class through the
        // packet constructor above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public Component m_5446_() {
        // The name is two translated parts joined by a literal space; the same component is pushed
        // to the boss bar every tick.
        return Component.m_237115_("entity.thip.ancestral_strange_bird").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.terochilus"));
    }

    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    public void m_8024_() {
        super.m_8024_();
        // The bar receives the quotient of the two getters: 1500 over 3000 gives 0.5, for example.
        // It is refreshed every tick, so it never lags by more than one tick.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false) {
            // Reach is this mob's width squared plus the target's width, so a width of 1.0 from
            // the fixed dimensions and a 0.6 target give 1.6.
            protected double m_6639_(LivingEntity entity) {
                double width = this.f_25540_.m_20205_();
                return width * width + entity.m_20205_();
            }

            // Both the start and continue checks fail fast when there is no target, before the
            // superclass checks run.
            public boolean m_8036_() {
                return this.f_25540_.m_5448_() != null && super.m_8036_();
            }

            public boolean m_8045_() {
                return this.f_25540_.m_5448_() != null && super.m_8045_();
            }
        });
        // In the target selector, retaliation at priority 2 outranks player targeting at 6; the
        // movement goals sit at 1, 3, 4 and 5.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:terochilus_roar"));
    }

    public SoundEvent m_7975_(DamageSource damagesource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    /**
     * One damage type is refused outright by returning false, and one other type passes unscaled.
     * Any other hit of 100 is cut to 60 before the superclass applies it.
     */
    public boolean m_6469_(DamageSource ds, float amount) {
        if (ds.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!ds.m_276093_(DamageTypes.f_268724_))
            amount = amount * 0.6F;
        return super.m_6469_(ds, amount);
    }

    public void m_6667_(DamageSource source) {
        // Client-side calls stop here, so the flag and the drops are handled only on the server.
        if (this.m_9236_().f_46443_)
            return;
        if (this.getPersistentData().m_128471_("Die"))
            return;
        // The flag is set before the superclass call, so any later death call returns early and
        // the drops are never queued twice.
        this.getPersistentData().m_128379_("Die", true);
        super.m_6667_(source);
        final Level level = this.m_9236_();
        final CompoundTag nbtData = this.getPersistentData();
        // The level and position are captured now, so the delayed task spawns drops where the
        // death happened without reading the entity later.
        final double x = this.m_20185_();
        final double y = this.m_20186_();
        final double z = this.m_20189_();

        // Every drop is queued with a delay of 20 and a probability argument of 1.0.
        THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42451_, 1.0, 8);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41913_, 1.0);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.TEROCHILUS_WEBBING.get(), 1.0);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42402_, 1.0, 8);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 1.0);
        });
    }

    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        Entity entity = this.m_5448_();
        // The counter is stored as a double in persistent data. It keeps its value across calls
        // that have no target.
        double i = this.getPersistentData().m_128459_("Skill");
        // Collects players inside the bounding box grown by 64 whose capability reports flight; a
        // player without the capability counts as not flying.
        List<Player> flyingPlayers = world.m_45976_(Player.class, m_20191_().m_82400_(64)
        ).stream()
                .filter(player -> player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                        .map(vars -> vars.flight)
                        .orElse(false))
                .collect(Collectors.toList());
        // Picks the nearest player by squared distance. If a closer flying player is not the
        // current target, no steering happens even when the target flies.
        Player flyingPlayer = flyingPlayers.stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        if (flyingPlayer != null && flyingPlayer == entity) {
            Vec3 targetPos = flyingPlayer.m_20299_(1.0F);
            Vec3 ownPos = this.m_20299_(1.0F);
            Vec3 lookVec = targetPos.m_82546_(ownPos).m_82541_();
            // Yaw comes from the horizontal direction: facing +z gives atan2(1,0) = 90, and minus
            // 90 gives 0; facing +x gives -90.
            float targetYaw = (float) (Math.toDegrees(Math.atan2(lookVec.f_82481_, lookVec.f_82479_)) - 90.0);
            // The angle is negated, so an upward direction yields a negative pitch and a level one
            // yields 0.
            float targetPitch = (float) (-Math.toDegrees(Math.atan2(lookVec.f_82480_, Math.sqrt(lookVec.f_82479_ * lookVec.f_82479_ + lookVec.f_82481_ * lookVec.f_82481_))));
            double speed = 1.08;
            this.m_146922_(targetYaw);
            this.m_146926_(targetPitch);
            // The previous-tick, head and body rotation fields are overwritten too, so the turn is
            // not blended from the old facing.
            this.f_19859_ = targetYaw;
            this.f_20885_ = targetYaw;
            this.f_20883_ = targetYaw;
            this.f_19860_ = targetPitch;
            // Velocity is replaced, not added to: the unit direction times 1.08, set on every tick
            // that the condition holds.
            Vec3 velocity = lookVec.m_82490_(speed);
            this.m_20256_(velocity);
            this.f_19812_ = true;
        }

        if (entity != null) {
            // The counter advances only while a target exists, so with a constant target the
            // volleys repeat every 200 calls.
            i++;
            this.getPersistentData().m_128347_("Skill", i);
            // If the second check fails, the counter keeps growing past 200 and fires on the first
            // call where the check passes.
            if (i >= 200. && this.m_6084_()) {
                for (int index0 = 0; index0 < 5; index0++) {
                    // Volleys are queued with delays of 0, 2, 4, 6 and 8.
                    int currentIndex = index0 * 2;//发射延迟
                    THIPMod.queueServerWork(currentIndex, () -> {
                        Vec3 eyePos = this.m_146892_();
                        // The side vector is the cross product of the facing and world up,
                        // normalised and scaled to 0.4, so the two shots start 0.8 apart.
                        Vec3 right = this.m_20154_().m_82537_(new Vec3(0, 1, 0)).m_82541_();
                        Vec3 rightOffset = right.m_82490_(0.4);

                        Vec3 rightEyePos = eyePos.m_82549_(rightOffset);
                        Vec3 leftEyePos = eyePos.m_82546_(rightOffset);

                        // The target point is read when the volley runs, not when it was queued,
                        // so later volleys follow a moving target.
                        Vec3 target = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());

                        // 从指定位置向目标发射一个投射物
                        Consumer<Vec3> shootFrom = (startPos) -> {
                            Vec3 aimDir = target.m_82546_(startPos).m_82541_();

                            // Each shot is tagged "HandSlash" through the ABILITY data entry, then
                            // placed at its start point, aimed along the unit direction and added
                            // to the world.
                            SmallProjectile small = Skill.spawnCustomProjectile(
                                    THIPModEntities.SMALL.get(),
                                    world, this, 40.0f, 1, (byte) 0,
                                    e -> {
                                        e.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash");
                                    }
                            );
                            small.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                            small.m_6686_(aimDir.f_82479_, aimDir.f_82480_, aimDir.f_82481_, 1.0f, 0.0f);
                            world.m_7967_(small);
                        };

                        // 发射两个投射物
                        shootFrom.accept(rightEyePos);
                        shootFrom.accept(leftEyePos);
                    });

                }
                // The counter resets in memory and in persistent data; otherwise it would fire
                // again on the next call.
                i = 0;
                this.getPersistentData().m_128347_("Skill",i);
            }

        }


    }

    public EntityDimensions m_6972_(Pose pose) {
        // The size is a fixed 1.0 by 3.4 whatever the pose, and this width is the one the melee
        // reach squares.
        return EntityDimensions.m_20395_(1.0f, 3.4f);
    }

}
