/*
 * Defines a hostile mob that melees players and villagers. Each m_6075_ call bumps a "Skill"
 * counter in persistent data while it has a live target; once the counter reaches 300, the mob
 * fires one of two projectile volleys or arms a one-hit fang bite. The same method also dives
 * straight at the nearest flying player when that player is its current target. The "Fangs" flag
 * set there is consumed by the next m_7327_ hit on a living target, which drains that target's
 * ENERGY and heals this mob. Damage is cut only at night in darkness, and death drops items once,
 * after a delay.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

public class Draculas extends Monster {
    /**
     * Network spawn constructor: ignores the packet contents and delegates with the registered
     * DRACULAS type.
     */
    public Draculas(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.DRACULAS.get(), world);
    }

    public Draculas(EntityType<Draculas> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        m_21557_(false);
        this.m_6210_();
    }

    /**
     * Registers spawning with Difficulty.NORMAL and 0.2; how these two values are applied is left
     * to SpawnHelper.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.DRACULAS.get(), Difficulty.NORMAL, 0.2f);
    }

    /**
     * Uses the same attribute keys as Detton but with 800, 30 and 30 where Detton uses 400, 25 and
     * 25, and sets the last two values to 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 800).m_22268_(Attributes.f_22284_, 30).m_22268_(Attributes.f_22281_, 30)
                .m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22278_, 0).m_22268_(Attributes.f_22282_, 0);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Same melee goal as Detton: reach is m_20205_ squared plus the target's value, e.g. 0.9
        // and 0.6 give 0.81 + 0.6 = 1.41, and both the start and continue checks fail when there
        // is no target.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                Entity target = this.f_25540_.m_5448_();
                return target != null && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                Entity target = this.f_25540_.m_5448_();
                return target != null && super.m_8045_();
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // The Player and Villager targeting goals share priority 6, so neither outranks the other;
        // retaliation at priority 2 comes first.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Villager.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:draculas_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource damagesource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The superclass attack runs first and its result is returned unchanged, so the fang
        // effect below applies whether or not that attack landed.
        boolean result = super.m_7327_(target);
        CompoundTag tag = this.getPersistentData();
        // Fangs is set only by the random skill roll in m_6075_ and is cleared here, so one roll
        // arms exactly one bite; hitting a non-living target leaves the flag set until a living
        // one is hit.
        if (tag.m_128471_("Fangs") && target instanceof LivingEntity livingEntity) {
            AttributeInstance energy = livingEntity.m_21051_(THIPModAttributes.ENERGY.get());
            // ENERGY is lowered by 5 only when it is above zero, e.g. 12 becomes 7; a target
            // without that attribute loses nothing, but the heal below still happens.
            if (energy != null && energy.m_22115_() > 0) energy.m_22100_(energy.m_22115_() - 5);
            // Heals a tenth of m_21233_, e.g. 80 if that returns 800.
            this.m_5634_(this.m_21233_() * 0.1f);
            tag.m_128379_("Fangs", false);
        }
        return result;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // One damage type is ignored outright, and f_268724_ damage skips the light-based
        // reduction below.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        } else if (!source.m_276093_(DamageTypes.f_268724_)) {
            Level level = this.m_9236_();
            boolean isDay = level.m_46461_();
            BlockPos pos = this.m_20183_();
            // Example: 50 damage at night at light level 7 becomes 40, while a hit at light level
            // 8, or any hit during the day, keeps the full 50.
            int brightness = level.m_46803_(pos);
            // Damage is reduced only at night in dark places
            if (!isDay && brightness < 8) amount *= 0.8f;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        double x = m_20185_(), y = m_20186_(), z = m_20189_();
        // Same once-only guard as Detton, but the side check here uses m_5776_; the flag is
        // written before super is called, so a repeat call skips the drops.
        if (!level.m_5776_() && !this.getPersistentData().m_128471_("Die")) {
            this.getPersistentData().m_128379_("Die", true);
            super.m_6667_(source);

            THIPMod.queueServerWork(20, () -> {
                // Ten separate helper calls follow; PLASMA_FRAGMENTS appears in four of them, and
                // some calls pass an extra third number that goes to the helper unchanged.
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42454_, 0.4, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42497_, 0.6, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42451_, 0.6, 10);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.6);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7);
            });
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = this.m_9236_();
        Entity target = this.m_5448_();
        CompoundTag tag = this.getPersistentData();

        // Searches a box grown by 16 around the mob for players whose capability reports flight as
        // true, treating a missing capability as false, and keeps the player nearest by m_20280_.
        Player targetPlayer = level.m_45976_(Player.class, this.m_20191_().m_82400_(16)).stream()
                .filter(p -> p.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).map(c -> c.flight).orElse(false))
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        // The dive happens only when the nearest flier is also the current target; a flying player
        // who isn't targeted, or a targeted flier with another flier closer, is left alone.
        if (targetPlayer != null && targetPlayer == this.m_5448_()) {
            Vec3 targetPos = targetPlayer.m_20299_(1.0F);
            Vec3 currentPos = this.m_20299_(1.0F);
            Vec3 direction = targetPos.m_82546_(currentPos).m_82541_();
            // Yaw is atan2(z, x) in degrees minus 90, e.g. direction (0, 0, 1) gives 90 - 90 = 0
            // and (1, 0, 0) gives -90; pitch is the negated angle above the horizontal, so
            // straight up gives -90.
            float yaw = (float) (Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90);
            float pitch = (float) -Math.toDegrees(Math.atan2(direction.f_82480_, Math.sqrt(direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_)));
            this.m_146922_(yaw);
            this.m_146926_(pitch);
            // The same yaw and pitch are copied into four more rotation fields so that every
            // stored angle agrees with the new heading.
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
            this.f_19859_ = yaw;
            this.f_19860_ = pitch;
            // Motion is replaced outright, not added to: it becomes the unit direction toward the
            // target's m_20299_ point times 1.06.
            this.m_20256_(direction.m_82490_(1.06));
            this.f_19812_ = true;
        }
        if (target != null && target.m_6084_()) {

            // Skill counts calls only while the target is alive; it is not reset when the target
            // dies or is lost, so the count carries over to the next target.
            double skill = tag.m_128459_("Skill") + 1;
            tag.m_128347_("Skill", skill);
            // At 300 one of three branches is chosen with m_188503_(3), and the counter then
            // returns to 0, giving at most one attack per 300 counted calls.
            if (skill >= 300 && this.m_6084_()) {
                int type = f_19796_.m_188503_(3);
                if (type == 0) {
                    // Three MagmaRay shots are queued at delays 0, 5 and 10; each shot re-checks
                    // that both entities are alive and aims from just below this mob's m_20188_
                    // height at the target, which is the one captured when the volley began.
                    for (int index = 0; index < 3; index++) {
                        THIPMod.queueServerWork(index * 5, () -> {
                            if (this.m_6084_() && target.m_6084_()) {
                                Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 direction = to.m_82546_(from).m_82541_();
                                // After the helper creates the projectile, it is moved to from and
                                // launched along the unit direction with 1.0 and 0.0 as the last
                                // two arguments.
                                SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, this, 40, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "MagmaRay"));
                                projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                                level.m_7967_(projectile);
                            }
                        });
                    }
                } else if (type == 1) {
                    // Five Bubble shots at delays 0, 2, 4, 6 and 8, with the same aiming and alive
                    // checks as the first branch but using LargeProjectile and different helper
                    // numbers.
                    for (int index = 0; index < 5; index++) {
                        THIPMod.queueServerWork(index * 2, () -> {
                            if (this.m_6084_() && target.m_6084_()) {
                                Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 direction = to.m_82546_(from).m_82541_();
                                LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, this, 30, 0, (byte) 0, p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "Bubble"));
                                projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                                level.m_7967_(projectile);
                            }
                        });
                    }
                } else {
                    // Arms the next melee hit on a living target, which m_7327_ consumes.
                    tag.m_128379_("Fangs", true);
                }
                tag.m_128347_("Skill", 0.0);
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The pose argument is ignored, so every pose gets the same 0.9 by 2.6 size.
        return EntityDimensions.m_20395_(0.9f, 2.6f);
    }
}
