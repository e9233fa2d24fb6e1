/*
 * Defines a large hostile monster whose behaviour hangs on two synced values: SPECIAL_INDIVIDUAL,
 * where only the value 1 counts, and the NINETEEN_SIXTY_SIX variant flag. When SPECIAL_INDIVIDUAL
 * is 1, the monster gets a boss bar, a prefixed name, higher stats, stronger damage reduction,
 * harder-hitting projectiles and a different drop table. The variant flag only picks the hitbox
 * size. Stats are applied through applyAttributes from either m_6518_ or onAddedToWorld, which
 * reads SPECIAL_INDIVIDUAL at that moment. AI switches from fighting to fleeing players at 30%
 * health, and both delayed drops and projectile bursts go through THIPMod.queueServerWork.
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
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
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
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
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

public class Bemular extends Monster {

    /**
     * Synced integer that marks the special individual; every check compares it with 1. It
     * defaults to 0 in m_8097_, and within this class it is written only in m_7378_, from the
     * saved "special_individual" tag.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL =
            SynchedEntityData.m_135353_(Bemular.class, EntityDataSerializers.f_135028_);
    /**
     * Synced boolean for the 1966 variant, read by m_6972_ to choose the hitbox. It becomes true
     * only through the 40% roll in applyAttributes for special individuals, or when it is loaded
     * from NBT.
     */
    public static final EntityDataAccessor<Boolean> NINETEEN_SIXTY_SIX =
            SynchedEntityData.m_135353_(Bemular.class, EntityDataSerializers.f_135035_);
    /**
     * Blue progress-style boss bar. Players are added to it only while SPECIAL_INDIVIDUAL is 1,
     * and m_8024_ keeps its progress and name up to date.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Forge uses this constructor when it spawns the entity from the packet built in m_5654_. It
     * delegates to the registered BEMULAR type, so both sides run the same setup.
     */
    public Bemular(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.BEMULAR.get(), level);
    }

    /**
     * Sets the base reward value f_21364_ to 30, which applySpecialAttributes raises to 50. The
     * constructor then calls m_6210_ so the hitbox matches the default flag values.
     */
    public Bemular(EntityType<Bemular> type, Level level) {
        super(type, level);
        m_274367_(0.6F);
        f_21364_ = 30;
        m_21557_(false);
        m_6210_();
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.BEMULAR.get());
    }

    /**
     * Base stats for an ordinary individual. applySpecialAttributes raises three of them for the
     * special one: f_22276_ from 600 to 1600, f_22284_ from 20 to 30 and f_22281_ from 18 to 30.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 600.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22281_, 18.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    /**
     * Returns the Forge spawning packet, which pairs with the PlayMessages.SpawnEntity constructor
     * above.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        // Both accessors must get their defaults here before anything reads them; m_7378_ and
        // applyAttributes later overwrite these with loaded or rolled values.
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(NINETEEN_SIXTY_SIX, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        // The hitbox depends on the 1966 flag, so it is recalculated whenever the flag changes.
        if (NINETEEN_SIXTY_SIX.equals(pKey)) {
            this.m_6210_();
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Stores both synced values under plain keys, so a reload brings back the special status
        // and the variant.
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128379_("nineteen_sixty_six", this.f_19804_.m_135370_(NINETEEN_SIXTY_SIX));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Each tag is applied only if present, so data without a key keeps the default. Writing
        // NINETEEN_SIXTY_SIX here passes through m_7350_, which resizes the hitbox after loading.
        super.m_7378_(compound);
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        if (compound.m_128441_("nineteen_sixty_six"))
            this.f_19804_.m_135381_(NINETEEN_SIXTY_SIX, compound.m_128471_("nineteen_sixty_six"));
    }

    @Override
    public Component m_5446_() {
        // The special individual shows the "space_monster" translation, a space, then the normal
        // name. All others show the plain "bemular" translation.
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            return Component.m_237115_("entity.thip.space_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.bemular"));
        }
        return Component.m_237115_("entity.thip.bemular");
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Only the special individual shows its boss bar to a player who starts tracking it.
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        // Mirrors the add above, so the special individual's bar is removed when a player stops
        // tracking it.
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6539_(player);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            // Progress is current health divided by max health; for example, 800 of 1600 shows a
            // half-full bar. The name is refreshed too, so it follows the special-individual
            // prefix.
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        CompoundTag nbt = this.getPersistentData();
        // The "onAddedToWorld" persistent tag makes this block run once per entity, not on every
        // re-add or reload. It passes a null reason, which isVariantSpawnType rejects, so this
        // path never rolls the 1966 variant.
        if (!nbt.m_128471_("onAddedToWorld")) {
            applyAttributes(null);
            nbt.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, SpawnGroupData pSpawnData, CompoundTag pDataTag) {
        SpawnGroupData result = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        // Attributes are applied after the parent setup, with the real spawn reason, so spawns of
        // the listed kinds can roll the variant. This path and onAddedToWorld may both run for one
        // entity; repeating applySpecialAttributes only sets the same values again, and the
        // variant roll is guarded by its own tag.
        applyAttributes(pReason);
        return result;
    }

    private void applyAttributes(MobSpawnType pReason) {
        // Only the server changes attributes and synced data; clients receive the results.
        if (this.m_9236_().f_46443_) return;
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (specialIndividual == 1) {
            applySpecialAttributes();
            CompoundTag nbt = this.getPersistentData();
            // The 1966 variant is rolled only once, and only for these spawn reasons
            if (!nbt.m_128471_("nineteen_sixty_six_rolled") && isVariantSpawnType(pReason)) {
                // The random float lies in [0, 1), so the variant comes up with a chance of 40 in
                // 100.
                this.f_19804_.m_135381_(NINETEEN_SIXTY_SIX, this.m_217043_().m_188501_() < 0.4f);
                nbt.m_128379_("nineteen_sixty_six_rolled", true);
            }
        } else {
            // A non-special individual never keeps the variant. Resetting the "rolled" tag lets
            // the individual roll again if SPECIAL_INDIVIDUAL later becomes 1.
            this.f_19804_.m_135381_(NINETEEN_SIXTY_SIX, false);
            this.getPersistentData().m_128379_("nineteen_sixty_six_rolled", false);
        }
    }

    /**
     * A null reason, as sent from onAddedToWorld, matches none of the listed reasons and returns
     * false.
     */
    private boolean isVariantSpawnType(MobSpawnType pReason) {
        return pReason == MobSpawnType.NATURAL
                || pReason == MobSpawnType.CHUNK_GENERATION
                || pReason == MobSpawnType.SPAWN_EGG
                || pReason == MobSpawnType.DISPENSER;
    }

    private void applySpecialAttributes() {
        // The max value is raised before m_21153_ refills health from m_21233_. In the other
        // order, health would be capped at the old 600.
        this.m_21051_(Attributes.f_22276_).m_22100_(1600.0);
        this.m_21153_(this.m_21233_());

        this.m_21051_(Attributes.f_22284_).m_22100_(30.0);
        this.m_21051_(Attributes.f_22281_).m_22100_(30.0);
        this.m_21530_();
        this.f_21364_ = 50;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Fights while above 30% health, flees from players below it
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                return f_25540_.m_20205_() * f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                // Starting needs a target and health at or above 30% of max; with 1600 max, that
                // is 480 or more.
                return super.m_8036_() && f_25540_.m_5448_() != null && f_25540_.m_21223_() >= f_25540_.m_21233_() * 0.3f;
            }

            @Override
            public boolean m_8045_() {
                // The same threshold is checked while the attack continues, so melee stops as soon
                // as health falls under 30%.
                return super.m_8045_() && f_25540_.m_5448_() != null && f_25540_.m_21223_() >= f_25540_.m_21233_() * 0.3f;
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Players within 32 blocks are fled from at speeds 1.6 and 1.4, but only below 30% health.
        // The melee goal refuses to start there, so the two goals never compete.
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 32f, 1.6, 1.4) {
            @Override
            public boolean m_8036_() {
                if (Bemular.this.m_21223_() < Bemular.this.m_21233_() * 0.3f) {
                    // Clearing the target on every check below the threshold keeps the melee goal
                    // and the ranged burst in m_6075_, which both need a target, from acting while
                    // fleeing.
                    Bemular.this.m_6710_(null);
                    return super.m_8036_() && f_25016_ != null;
                }
                return false;
            }
        });
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // Picks nearby players as targets only at or above 30% health, so a wounded monster does
        // not re-target players it is fleeing. HurtByTargetGoal at priority 2 is not gated this
        // way.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && Bemular.this.m_21223_() >= Bemular.this.m_21233_() * 0.3f;
            }
        });
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        // The roar is looked up from the Forge sound registry on each call by its "thip" id.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:bemular_roar"));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        // A ResourceLocation without a namespace resolves to the "minecraft" namespace, so this is
        // the vanilla generic hurt sound.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // Damage of type f_268722_ is rejected outright, before any scaling.
        if (damagesource.m_276093_(DamageTypes.f_268722_)) return false;
        // Every other type except f_268724_ is reduced: the special individual takes 60% and
        // others take 80%. For example, 50 damage becomes 30 or 40.
        if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
            if (specialIndividual == 1) {
                amount *= 0.6f;
            } else {
                amount *= 0.8f;
            }
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag nbt = this.getPersistentData();
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // The persistent "Die" tag makes sure the parent death logic and the drop task run only
        // once per entity, and only on the server.
        if (!world.f_46443_ && !nbt.m_128471_("Die")) {
            nbt.m_128379_("Die", true);
            super.m_6667_(source);
        } else return;

        // Drops are spawned one second after death
        THIPMod.queueServerWork(20, () -> {
            if (specialIndividual == 1) {
                // The special drop table: every call here uses probability 1.0, and the orb's
                // stack gets the tag "Level" set to 1.
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41830_, 1.0, 3);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 4);
                SpawnItemHelper.spawnNBTItem(world, x, y, z, THIPModItems.REMAINS_OF_THE_BLUE_LIGHT_ORB.get(),
                        stack -> stack.m_41784_().m_128405_("Level", 1), 1);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151050_, 1.0, 5);
            } else {
                // The ordinary table: guaranteed fragments and substance, three separate plasma
                // crystal calls at 0.1, 0.2 and 0.6, and an orb tagged "Level" 0 with 0.4 passed
                // as its chance.
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.1);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.6);
                SpawnItemHelper.spawnNBTItem(world, x, y, z, THIPModItems.REMAINS_OF_THE_BLUE_LIGHT_ORB.get(),
                        stack -> stack.m_41784_().m_128405_("Level", 0), 1, 0.4);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7);
            }
        });
    }

    @Override
    public void m_6075_() {
        // At 0.008 per tick, a target-holding monster starts a burst about once every 125 ticks on
        // average. Bursts can overlap, because each one is just ten queued tasks.
        super.m_6075_();
        Level level = this.m_9236_();
        Entity target = this.m_5448_();
        if (target != null) {
            // Occasionally fires a burst of ten heat wave projectiles, two ticks apart
            if (level.m_213780_().m_188501_() < 0.008f) {
                for (int i = 0; i < 10; i++) {
                    // The delays 2*i give shots at 0, 2, …, 18 ticks. Each task checks that both
                    // entities are still alive, since either may have died or been removed since
                    // queuing.
                    THIPMod.queueServerWork(2 * i, () -> {
                        if (this.m_6084_() && target.m_6084_()) {
                            // Aim is worked out at firing time, from just below the monster's eye
                            // height to the target's eye height, so later shots follow a moving
                            // target.
                            Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                            Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Vec3 dir = to.m_82546_(from).m_82541_();
                            LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, this,
                                    40f, 1, (byte) 0, proj -> {
                                        proj.m_20088_().m_135381_(LargeProjectile.ABILITY, "PaleHeatWave");
                                        proj.m_20088_().m_135381_(LargeProjectile.BANG, true);
                                        // Only the special individual's shots get 60.0 through
                                        // m_36781_; others keep the value set by
                                        // Skill.spawnCustomProjectile.
                                        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
                                            proj.m_36781_(60.0);
                                        }
                                    });

                            // The projectile is moved to the firing point, launched along the unit
                            // direction at speed 1.0 with zero spread, and only then added to the
                            // level.
                            projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                            projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.0f, 0);
                            level.m_7967_(projectile);
                        }
                    });
                }
            }
        }
    }

    public EntityDimensions m_6972_(Pose pPose) {
        // The 1966 variant uses a 0.6 by 2.625 box; all others use 0.7 by 2.7. m_7350_ reapplies
        // this whenever the flag changes.
        if (this.f_19804_.m_135370_(NINETEEN_SIXTY_SIX))
            return EntityDimensions.m_20395_(0.6F, 2.625F);
        return EntityDimensions.m_20395_(0.7F, 2.7F);
    }
}
