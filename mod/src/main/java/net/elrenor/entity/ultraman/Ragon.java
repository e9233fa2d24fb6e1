/*
 * Defines a hostile mob with a normal form and a giant form, chosen by the synced integer
 * SPECIAL_INDIVIDUAL, where 1 means giant. applyAttributes runs from m_6518_ with the spawn
 * reason, and once per entity from onAddedToWorld with null. A stored 1 reapplies the giant stats;
 * otherwise natural, chunk-generation, spawn-egg and dispenser spawns get a 30% chance to become
 * giant. The flag then selects the name, roar sound, damage scaling, drop table and, for giants
 * only, a 1% per-call volley of ten projectiles. m_6667_ runs once per entity through a persistent
 * "Die" flag.
 */
package net.elrenor.entity.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Ragon extends Monster {
    /**
     * Only the value 1 changes behaviour in this class; any other value acts as the normal form.
     * Defaulted to 0 in m_8097_ and persisted as "special_individual".
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Ragon.class, EntityDataSerializers.f_135028_);


    public Ragon(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.RAGON.get(), world);
    }

    public Ragon(EntityType<Ragon> type, Level world) {
        super(type, world);
        // Normal value; applySpecialAttributes raises it to 30 for the giant.
        f_21364_ = 20;
        m_21557_(false);
        m_6210_();
        this.m_274367_(0.6f);
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.RAGON.get());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base stats for the normal form. For the giant, applySpecialAttributes replaces the
        // f_22276_, f_22284_ and f_22281_ values of 200, 20 and 10 with 600, 30 and 18.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 200D)
                .m_22268_(Attributes.f_22284_, 20D).m_22268_(Attributes.f_22281_, 10D).m_22268_(Attributes.f_22277_, 35D)
                .m_22268_(Attributes.f_22278_, 0.2D).m_22268_(Attributes.f_22282_, 0.2D);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);

        // Without the key, the default 0 from m_8097_ stays and the mob loads as the normal form.
        if (compound.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        }
    }

    @Override
    public Component m_5446_() {
        // Individual 1 builds a name from three translation keys, with one literal space only
        // after the first; every other value uses the plain ragon key.
        int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (individual == 1) {
            return Component.m_237115_("entity.thip.primordial_amphibian")
                    .m_130946_(" ")
                    .m_7220_(Component.m_237115_("entity.thip.giant"))
                    .m_7220_(Component.m_237115_("entity.thip.ragon"));
        }
        return Component.m_237115_("entity.thip.ragon");
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        CompoundTag entityData = this.getPersistentData();
        // The persistent flag limits this to the first add of the entity. Passing null makes
        // isVariantSpawnType false, so this path never rolls and only applies a stored 1.
        if (!entityData.m_128471_("onAddedToWorld")) {
            applyAttributes(null);
            entityData.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnType,
                                 SpawnGroupData spawnGroupData, CompoundTag dataTag) {
        // Here the real spawn reason is passed, so this is the only path where the 30% roll can
        // happen.
        SpawnGroupData result = super.m_6518_(world, difficulty, spawnType, spawnGroupData, dataTag);
        applyAttributes(spawnType);
        return result;
    }


    private void applyAttributes(MobSpawnType spawnType) {
        // When f_46443_ is true nothing changes here; the form is decided elsewhere and arrives
        // through the synced SPECIAL_INDIVIDUAL.
        if (this.m_9236_().f_46443_) {
            return;
        }
        int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

        // A stored 1 only reapplies the same values, so repeated calls are harmless. A 0 can
        // become 1 here, but a 1 never returns to 0.
        if (individual == 1) {
            applySpecialAttributes();
        } else if (canRollGiantVariant(spawnType)) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, 1);
            applySpecialAttributes();
        }
    }

    private boolean canRollGiantVariant(MobSpawnType spawnType) {
        // The && short-circuits, so the random value is drawn only for qualifying spawn types. A
        // draw of 0.25 makes a giant and 0.31 does not.
        return isVariantSpawnType(spawnType) && this.m_9236_().m_213780_().m_188500_() < 0.3D;
    }

    private boolean isVariantSpawnType(MobSpawnType spawnType) {
        // null and every other spawn type give false.
        return spawnType == MobSpawnType.NATURAL
                || spawnType == MobSpawnType.CHUNK_GENERATION
                || spawnType == MobSpawnType.SPAWN_EGG
                || spawnType == MobSpawnType.DISPENSER;
    }

    private void applySpecialAttributes() {
        // m_21153_ is called with m_21233_ only after the first base value is set to 600, so keep
        // that order when editing.
        this.m_21051_(Attributes.f_22276_).m_22100_(600.0D);
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22284_).m_22100_(30.0D);
        this.m_21051_(Attributes.f_22281_).m_22100_(18.0D);
        this.m_21530_();
        this.f_21364_ = 30;
    }


    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Same reach formula as Neronga; for example, m_20205_ values 0.5 and 0.6 give 0.25 + 0.36
        // = 0.61.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        // The sound id is chosen on each call, so a form change takes effect at the next roar.
        int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (individual == 1) {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:giant_ragon_roar"));
        } else {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:ragon_roar"));
        }
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }




    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // The form is read up front so the scaling below can depend on it.
        int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // Неуязвим к этому типу урона
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }

        // Уменьшаем любой урон (гигант — на 40%, иначе на 20%), кроме этого типа
        if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            // The giant keeps 60% and the normal form 80%, so a hit of 10 becomes 6 or 8.
            // f_268722_ sources have already been refused with false before this point.
            if (individual == 1) {
                amount *= 0.60f;
            } else {
                amount *= 0.8f;
            }
        }

        return super.m_6469_(damageSource, amount);
    }




    @Override
    public void m_6667_(DamageSource source) {
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag entityData = this.getPersistentData();
        // The form is read before the superclass call and the delay, so the queued drops use the
        // form held at death.
        int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // Same single-run guard as Neronga. Repeat calls, and calls where m_5776_ is true, skip
        // the superclass entirely.
        if (!world.m_5776_() && !entityData.m_128471_("Die")) {
            entityData.m_128379_("Die", true);
            super.m_6667_(source);

            // Giant drops pass a trailing 2 for PLASMA_FRAGMENTS and f_42695_, and roll
            // PLASMA_CRYSTAL at 0.3 and MONSTER_SOUL at 0.1. Normal drops roll f_42695_, f_42526_
            // and f_42527_ at 0.5 each and SPACIUM_SUBSTANCE at 0.25.
            THIPMod.queueServerWork(20, () -> {
                if (individual == 1) {
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42695_, 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42696_, 0.6);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.1);
                } else {
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42695_, 0.5);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42526_, 0.5);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42527_, 0.5);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.25);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.1);
                }
            });
        }
    }


    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        Entity target = this.m_5448_();
        int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

        // Only the giant fires, and there is no horn flag or effect gate. A new 1% roll can
        // therefore start a second volley while an earlier one is still queued.
        if (target != null && individual == 1) {
            RandomSource random = world.m_213780_();
            if (random.m_188501_() < 0.01f) {
                // from is fixed at the roll, so all ten shots start where the mob stood then, even
                // if it moves. Only the aim point follows the target.
                Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                for (int i = 0; i < 10; i++) {
                    // Shots are queued at delays 0, 2, … 18 from the roll, with no initial wait.
                    THIPMod.queueServerWork(2*i, () -> {
                        if (this.m_6084_() && target.m_6084_()) {
                            Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Vec3 dir = to.m_82546_(from).m_82541_();
                            // The callback sets ABILITY to "PaleHeatWave" and BANG to true before
                            // the projectile is placed and added with m_7967_.
                            LargeProjectile projectile = Skill.spawnCustomProjectile(
                                    THIPModEntities.LARGE.get(),
                                    world,
                                    this,
                                    40.0f,
                                    1,
                                    (byte)0,
                                    p -> {p.m_20088_().m_135381_(LargeProjectile.ABILITY, "PaleHeatWave");
                                    p.m_20088_().m_135381_(LargeProjectile.BANG, true);}
                            );
                            projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                            projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.0f, 0.0f);
                            world.m_7967_(projectile);
                        }
                    });
                }

            }
        }
    }

    /**
     * Every pose and both forms get the same 0.5 by 2.3 box; the giant form changes only stats,
     * not this size.
     */
    public EntityDimensions m_6972_(Pose pPose) {
        return EntityDimensions.m_20395_(0.5F, 2.3F);
    }
}
