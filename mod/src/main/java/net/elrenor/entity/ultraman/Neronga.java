/*
 * Defines a hostile mob with two synced values: an integer SPECIAL_INDIVIDUAL that this class only
 * stores, saves and loads, and a horn flag tied to a timed ranged attack. The constructor and
 * createAttributes set fixed stats, and m_8099_ registers melee, wander and look goals plus
 * retaliation and player targeting. m_6469_ scales incoming damage before the superclass applies
 * it. In m_6075_, while a target exists, a 1% roll per call raises horn, applies effect f_19597_
 * for 80 and, after a queued delay of 60, fires ten projectiles two apart; m_6667_ runs once per
 * entity and drops items after a delay of 20.
 */
package net.elrenor.entity.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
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
import net.minecraft.world.level.Level;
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

public class Neronga extends Monster {
    /**
     * Integer synced through f_19804_, defaulted to 0 in m_8097_ and persisted as
     * "special_individual"; nothing else in this class reads it.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Neronga.class, EntityDataSerializers.f_135028_);
    /**
     * Synced boolean set true when a volley starts in m_6075_. It is cleared by a queued task
     * after 80 or by the HornTick counter at 90, and saved as "horn".
     */
    public static final EntityDataAccessor<Boolean> horn = SynchedEntityData.m_135353_(Neronga.class,
            EntityDataSerializers.f_135035_);


    /**
     * Ignores the packet and delegates to the type-based constructor with the registered NERONGA
     * type.
     */
    public Neronga(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.NERONGA.get(), world);
    }

    public Neronga(EntityType<Neronga> type, Level world) {
        super(type, world);
        f_21364_ = 50;
        m_21557_(false);
        m_6210_();
        this.m_274367_(0.6f);
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.NERONGA.get());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and overrides seven attributes with fixed values; this class
        // never changes them afterwards.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 400D)
                .m_22268_(Attributes.f_22284_, 20D).m_22268_(Attributes.f_22281_, 20D).m_22268_(Attributes.f_22277_, 35D)
                .m_22268_(Attributes.f_22278_, 0.3D).m_22268_(Attributes.f_22282_, 0.7D);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Each accessor needs a default defined here before m_7380_, m_7378_ or m_6075_ read or
        // write it.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(horn, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128379_("horn", this.f_19804_.m_135370_(horn));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        // Each key is checked first, so a tag lacking it keeps the default from m_8097_.
        if (compound.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        }

        if (compound.m_128441_("horn")) {
            this.f_19804_.m_135381_(horn, compound.m_128471_("horn"));
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The reach override returns the sum of each entity's m_20205_ value squared; for example
        // 0.78 and 0.6 give 0.6084 + 0.36 = 0.9684.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));

        // Retaliation at priority 1 outranks the nearest-player search at 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:neronga_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }




    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Неуязвим к этому типу урона
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }

        // Уменьшаем любой урон на 20%, кроме этого типа
        if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            // For example, a hit of 10 becomes 8 before the superclass applies it.
            amount *= 0.8f;
        }

        return super.m_6469_(damageSource, amount);
    }


    @Override
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        super.m_8038_(level, lightning);
        // The heal is 20% of m_21233_, and the min keeps the result at or below m_21233_. With 400
        // and a current 350, 350 + 80 = 430 is clamped to 400.
        float healAmount = this.m_21233_() * 0.2f;
        this.m_21153_(Math.min(this.m_21223_() + healAmount, this.m_21233_()));
    }


    @Override
    public void m_6667_(DamageSource source) {
        // Level and position are captured before the superclass call, so the delayed drop task
        // uses the spot where the mob died.
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag entityData = this.getPersistentData();
        // The persistent "Die" flag lets only the first call reach the superclass and queue drops.
        // Later calls on the same entity do nothing, including the super call.
        if (!world.m_5776_() && !entityData.m_128471_("Die")) {
            entityData.m_128379_("Die", true);
            super.m_6667_(source);

            // PLASMA_CRYSTAL and SPACIUM_SUBSTANCE are each requested twice. If each call rolls
            // independently, at least one crystal appears with probability 1 - 0.9 × 0.8 = 0.28.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.1);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6);
            });
        }
    }


    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        Entity target = this.m_5448_();

        CompoundTag entityData = this.getPersistentData();

        // HornTick counts only while horn is set and is zeroed while it is not, on each side. The
        // task queued at 80 below also clears horn, and whichever comes first turns it off.
        if (this.f_19804_.m_135370_(horn)) {
            int hornTick = entityData.m_128451_("HornTick");
            // This branch decides alone when no queued clear is pending, for example after m_7378_
            // restores horn as true.
            if (hornTick >= 90) {
                this.f_19804_.m_135381_(horn, false);
                entityData.m_128405_("HornTick", 0);
            } else {
                entityData.m_128405_("HornTick", hornTick+1);
            }
        } else {
            entityData.m_128405_("HornTick", 0);
        }

        // Uses Math.random, not the level's RandomSource. This gives about one call in 200 on the
        // side where m_5776_ is false, and only while f_19609_ is absent; the effect lasts 60.
        if (Math.random() < 0.005 && !this.m_21023_(MobEffects.f_19609_) && !world.m_5776_()) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 60, 0, false, false));
        }

        // The volley applies f_19597_ for 80 below, so this check blocks a new volley while the
        // last one's effect is active.
        if (target != null && !this.m_21023_(MobEffects.f_19597_)) {
            RandomSource random = world.m_213780_();
            // A 1% roll per call with a target, so roughly one start per 100 calls of targeting.
            if (random.m_188501_() < 0.01f) {
                this.f_19804_.m_135381_(horn, true);
                // The clear delay of 80 matches the effect length, so horn stays raised for the
                // whole volley.
                THIPMod.queueServerWork(80, () -> this.f_19804_.m_135381_(horn, false));
                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 254, false, false));
                // Shots start after 60 and then at further delays 0, 2, … 18, so the last one is
                // queued for 78, before horn clears at 80.
                THIPMod.queueServerWork(60, () -> {
                    for (int i = 0; i < 10; i++) {
                        THIPMod.queueServerWork(2*i, () -> {
                            // target is the entity captured at the roll, not the current one. Each
                            // shot rechecks m_6084_ on both, so a dead shooter or target skips
                            // that shot.
                            if (this.m_6084_() && target.m_6084_()) {
                                // Aim is recomputed for each shot from current positions, so the
                                // volley tracks a moving target. The start point sits 0.1 below
                                // m_20188_.
                                Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 dir = to.m_82546_(from).m_82541_();
                                // The callback tags the projectile's ABILITY as "HandSlash" before
                                // it is positioned and added.
                                SmallProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL.get(),
                                        world,
                                        this,
                                        30.0f,
                                        1,
                                        (byte)0,
                                        p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash")
                                );
                                // Placement at from and the normalized dir are applied after
                                // Skill.spawnCustomProjectile returns, and only m_7967_ adds the
                                // projectile to the world.
                                projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.0f, 0.0f);
                                world.m_7967_(projectile);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Every pose gets the same 0.78 by 1.1 box.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        return EntityDimensions.m_20395_(0.78F, 1.1F);
    }
}
