/*
 * A hostile mob whose form is set by two synced integers: SPECIAL_INDIVIDUAL equal to 1 gives a
 * boss-like individual with a boss bar, higher stats and a larger drop table, and layer 1 or 2
 * gives variants picked partly by biome at spawn. applyAttributes turns those values into stats
 * and is reached from spawn finalization and from onAddedToWorld, guarded by a persistent flag.
 * While it has a target, a tick counter in persistent data triggers, every 150 counts, either
 * three lightning strikes or three projectiles spaced 5 ticks apart through
 * THIPMod.queueServerWork. In water, navigation is swapped and a custom move control and travel
 * override drive swimming.
 */
package net.elrenor.entity.ultraseven;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.particles.SimpleParticleType;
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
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
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.Skill;

public class Eleking extends Monster {
    /**
     * Only the value 1 is treated as special; any other value, including the default 0, gives the
     * normal behaviour. It takes precedence over layer in naming, stats, damage scaling and drops.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Eleking.class, EntityDataSerializers.f_135028_);
    /**
     * 0 is the plain form, 1 and 2 are variants; naming, max health, drops, strike damage,
     * effects, particle colour and projectile colour all branch on it.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Eleking.class, EntityDataSerializers.f_135028_);
    /**
     * Players are added to or removed from this bar only while SPECIAL_INDIVIDUAL is 1, so
     * ordinary individuals never show it.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Kept alongside groundNavigation so m_5844_ can swap the active f_21344_ without rebuilding
     * navigators every tick.
     */
    private final AmphibiousPathNavigation waterNavigation;
    private final GroundPathNavigation groundNavigation;

    /**
     * Used for spawn messages; it delegates with the registered ELEKING type.
     */
    public Eleking(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ELEKING.get(), world);
    }

    public Eleking(EntityType<Eleking> type, Level world) {
        super(type, world);
        m_274367_(1.0f);
        f_21364_ = 30;
        m_21557_(false);
        // Replaces the default move control so in-water steering goes through
        // ElekingWaterMoveControl, which falls back to the default outside water.
        f_21342_ = new ElekingWaterMoveControl(this);
        // Both water path types get 0.0 so path costs do not steer the mob away from water.
        m_21441_(BlockPathTypes.WATER, 0.0f);
        m_21441_(BlockPathTypes.WATER_BORDER, 0.0f);
        waterNavigation = new AmphibiousPathNavigation(this, world);
        groundNavigation = new GroundPathNavigation(this, world);
        // Ground navigation is active at first; m_5844_ switches it once the mob is in water.
        f_21344_ = groundNavigation;
        m_6210_();
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.ELEKING.get());
    }

    /**
     * Base values; applyAttributes later overwrites some of them, e.g. f_22276_ goes from 600 to
     * 2000 for a special individual and to 1000 for layer 2.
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
     * The yaw comes from the normalized vector pointing from target to mob: atan2(z, x) in
     * radians, times 180/π for degrees, minus 90. Example: mob one block in +x from the target
     * gives atan2(0, 1) = 0, so yaw is -90. The same value goes to all three rotation setters so
     * body and head stay aligned.
     */
    private static void lookAwayFromTarget(Mob mob, LivingEntity target) {
        Vec3 fromTargetToMob = mob.m_20182_().m_82546_(target.m_20182_()).m_82541_();
        float yaw = (float) (Math.atan2(fromTargetToMob.f_82481_, fromTargetToMob.f_82479_) * 57.29577951308232) - 90.0F;
        mob.m_146922_(yaw);
        mob.m_5616_(yaw);
        mob.m_5618_(yaw);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both default to 0, so a freshly built entity is a plain, non-special individual until
        // loading or spawning changes it.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stored under lowercase keys that m_7378_ reads back.
        tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        tag.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is read only when present, so a tag without it keeps the default 0 from
        // m_8097_.
        if (tag.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
        }
        if (tag.m_128441_("layer")) {
            this.f_19804_.m_135381_(layer, tag.m_128451_("layer"));
        }
    }

    @Override
    public Component m_5446_() {
        // Special wins over layer: a special individual with layer 2 still shows the space monster
        // name. This name is also pushed into the boss bar each server tick.
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.f_19804_.m_135370_(layer);
        if (specialIndividual == 1) {
            return Component.m_237115_("entity.thip.space_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.eleking"));
        } else if (layers == 2) {
            return Component.m_237115_("entity.thip.eleking").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.black_variant"));
        } else if (layers == 1) {
            return Component.m_237115_("entity.thip.eleking").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.poison"));
        } else {
            return Component.m_237115_("entity.thip.eleking");
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6539_(player);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            // Progress is current over maximum health, e.g. 1000 of 2000 gives 0.5.
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // wantsToMoveInWater just returns m_20069_(), so the second and third checks are the same
        // test. In this branch the travel vector is applied with 0.036 acceleration and velocity
        // is damped to 0.92 of itself after each move, instead of the parent's movement.
        if (this.m_6109_() && this.m_20069_() && this.wantsToMoveInWater()) {
            this.m_19920_(0.036F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.92));
        } else {
            super.m_7023_(travelVector);
        }
    }

    @Override
    public void m_5844_() {
        // Skipped when the level's f_46443_ flag is set, the same guard applyAttributes and
        // m_6667_ use, so navigation is swapped only on one side.
        if (!this.m_9236_().f_46443_) {
            if (this.m_21515_() && this.m_20069_() && this.wantsToMoveInWater()) {
                // The swap happens on every call, and m_20282_ is set together with it so the two
                // stay in step.
                this.f_21344_ = this.waterNavigation;
                this.m_20282_(true);
            } else {
                this.f_21344_ = this.groundNavigation;
                this.m_20282_(false);
            }
        }
    }

    @Override
    public boolean m_6067_() {
        return this.m_6069_();
    }

    private boolean wantsToMoveInWater() {
        return this.m_20069_();
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // The persistent flag makes this run only once per entity; a null spawn type makes
        // isVariantSpawnType false, so this path never rolls a biome variant and only applies
        // special or layer-2 stats and refills health.
        CompoundTag tag = this.getPersistentData();
        if (!tag.m_128471_("onAddedToWorld")) {
            applyAttributes(this.m_9236_(), null);
            tag.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
        // The parent runs first, then stats are applied with the real spawn type so natural,
        // chunk, egg and dispenser spawns can roll a biome variant.
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, tag);
        applyAttributes(level, spawnType);
        return result;
    }

    /**
     * Only these four spawn types allow the biome roll; others, and null, keep the stored layer.
     */
    private boolean isVariantSpawnType(MobSpawnType spawnType) {
        return spawnType == MobSpawnType.NATURAL
                || spawnType == MobSpawnType.CHUNK_GENERATION
                || spawnType == MobSpawnType.SPAWN_EGG
                || spawnType == MobSpawnType.DISPENSER;
    }

    /**
     * Example: a plain individual spawned naturally in a biome whose path contains "cave" rolls
     * 0.55, which is not below 0.4 but is below 0.7, so layer becomes 1 and health stays at the
     * base maximum. In "deep_dark" a roll of 0.5 leaves layer 0, because that name does not
     * contain "cave".
     */
    private void applyAttributes(LevelAccessor level, MobSpawnType spawnType) {
        if (this.m_9236_().f_46443_) return;
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.f_19804_.m_135370_(layer);

        if (specialIndividual == 1) {
            // A special individual gets 2000, 40 and 30 for the three attributes and raises
            // f_21364_ from the constructor's 30 to 50.
            this.m_21051_(Attributes.f_22276_).m_22100_(2000.0);
            this.m_21051_(Attributes.f_22284_).m_22100_(40.0);
            this.m_21051_(Attributes.f_22281_).m_22100_(30.0);
            this.m_21530_();
            this.f_21364_ = 50;
        } else if (layers == 2) {
            // An individual that is already layer 2 gets its larger health again; an existing
            // layer 1 has no stat change and is never re-rolled.
            this.m_21051_(Attributes.f_22276_).m_22100_(1000.0);
        } else if (layers != 1 && isVariantSpawnType(spawnType)) {
            // The biome key is used only through its lowercase path, matched by substring, so any
            // biome whose path contains "cave" or "deep_dark" qualifies.
            level.m_204166_(this.m_20183_()).m_203543_().ifPresent(biomeKey -> {
                String biomeName = biomeKey.m_135782_().m_135815_().toLowerCase(Locale.ROOT);
                RandomSource random = level.m_213780_();
                double roll = random.m_188500_();
                boolean isDeepDark = biomeName.contains("deep_dark");
                boolean isCave = biomeName.contains("cave");

                // The deep-dark check comes first, so in that biome only layer 1 can be chosen,
                // with a 40% chance.
                if (isDeepDark && roll < 0.4) {
                    this.f_19804_.m_135381_(layer, 1);
                } else if (isCave) {
                    if (roll < 0.4) {
                        this.f_19804_.m_135381_(layer, 2);
                        // Health is raised here and refilled at once, and the refill at the end of
                        // the method repeats it.
                        this.m_21051_(Attributes.f_22276_).m_22100_(1000.0);
                        this.m_21153_(this.m_21233_());
                    } else if (roll < 0.7) {
                        this.f_19804_.m_135381_(layer, 1);
                    }
                }
            });
        }

        // Runs for every branch so a raised maximum starts full rather than at the old value.
        this.m_21153_(this.m_21233_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Reach is (own width × 2)² plus the target's width; with this mob's fixed width 0.6 and a
        // target 0.6 wide that is 1.2² + 0.6 = 2.04.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity target) {
                double attackReach = this.f_25540_.m_20205_() * 2.0;
                return attackReach * attackReach + target.m_20205_();
            }
        });
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Retaliation is at priority 1, ahead of player targeting at 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true, false));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        // Looked up by id on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:eleking_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

        // Sources of type f_268722_ are refused outright, returning false before any scaling.
        if (source.m_276093_(DamageTypes.f_268722_)) return false;
        // Every source except f_268724_ is scaled: 10 damage becomes 6 for a special individual
        // and 8 otherwise.
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            amount = specialIndividual == 1 ? amount * 0.6F : amount * 0.8F;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        // Position and the two synced values are copied now, so the delayed drop task uses where
        // and what the mob was at death.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag tag = this.getPersistentData();
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.f_19804_.m_135370_(layer);

        // The persistent "Die" flag makes the rest run once, even if this method is entered again.
        if (level.f_46443_ || tag.m_128471_("Die")) return;

        tag.m_128379_("Die", true);
        super.m_6667_(source);

        // Drops are spawned 20 ticks after death by the queued task rather than at once.
        THIPMod.queueServerWork(20, () -> {
            if (specialIndividual == 1) {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.ELEKING_S_TAIL.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41910_, 1.0, 5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_151053_, 1.0, 6);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42695_, 1.0, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42696_, 1.0, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 5);
            } else {
                // SPACIUM_SUBSTANCE is listed twice here, once with 1.0 and once with 0.6, as two
                // separate helper calls.
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.ELEKING_S_HORN.get(), 0.4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6);

                // Layer extras are added on top of the plain list; a special individual never
                // reaches this branch.
                if (layers == 1) {
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42675_, 1.0);
                } else if (layers == 2) {
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0);
                }
            }
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = this.m_9236_();
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.f_19804_.m_135370_(layer);
        CompoundTag tag = this.getPersistentData();
        LivingEntity target = this.m_5448_();
        // The counter is read before the target check, so it keeps its value while no target
        // exists and resumes counting when one appears.
        double skill = tag.m_128459_("Skill");

        if (target == null) return;

        tag.m_128347_("Skill", skill + 1.0);
        // Increments of exactly 1.0 keep the double exact, so this equality hits on the 150th
        // counted tick; the counter then returns to 0.
        if (tag.m_128459_("Skill") != 150.0) return;

        tag.m_128347_("Skill", 0.0);

        // An even split between the lightning attack and the projectile attack.
        if (level.m_213780_().m_188501_() < 0.5F) {
            // 雷电攻击（200粒子）
            DamageSource lightningDamage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), this);
            // The area is computed now, so all three strikes search around where the mob stood
            // when the attack began, even if it moves during the 10-tick spread.
            AABB area = this.m_20191_().m_82400_(4.0);

            // Delays 0, 5 and 10; each strike searches again, so separate strikes can land on
            // different entities.
            for (int i = 0; i < 3; i++) {
                int delay = i * 5;
                THIPMod.queueServerWork(delay, () -> {
                    LivingEntity nearest = null;
                    // Players that pass both checks are preferred, closest first by squared
                    // distance; other living entities are used only when no such player is in the
                    // area.
                    List<ServerPlayer> players = level.m_6443_(ServerPlayer.class, area, p -> p.m_6084_() && !p.m_5833_());

                    if (!players.isEmpty()) {
                        nearest = players.stream().min(Comparator.comparingDouble(p -> p.m_20280_(this))).orElse(null);
                    }

                    if (nearest == null) {
                        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area, e -> e.m_6084_() && e != this);
                        nearest = entities.stream().min(Comparator.comparingDouble(e -> e.m_20280_(this))).orElse(null);
                    }

                    if (nearest != null) {
                        // Special takes precedence: 40 damage, then 20 for layer 2, and 15 for
                        // every other case including layer 1.
                        if (specialIndividual == 1 ) {
                            nearest.m_6469_(lightningDamage, (float)40);
                        } else if (layers == 2 ) {
                            nearest.m_6469_(lightningDamage, (float)20);
                        } else {
                            nearest.m_6469_(lightningDamage, (float)15);
                        }

                        if (layers == 1 ) {
                            // Layer 1 adds f_19614_ for 100 ticks at level 0; every struck entity
                            // also gets f_19597_ for 40 ticks with amplifier 9.
                            nearest.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, false, true));
                        }
                        nearest.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 9, false, false, true));

                        if (level instanceof ServerLevel serverLevel) {
                            SimpleParticleType particle;

                            if (layers == 1) {
                                particle = THIPModParticleTypes.PURPLE_THUNDER.get();
                            } else if (layers == 2) {
                                particle = THIPModParticleTypes.GREEN_THUNDER.get();
                            } else {
                                particle = THIPModParticleTypes.THUNDER.get();
                            }

                            // 200 particles centred at the struck entity's mid-height, spread by
                            // half its width and height, coloured by layer.
                            serverLevel.m_8767_(particle, nearest.m_20185_(), nearest.m_20186_() + (double)(nearest.m_20206_() / 2.0F),
                                    nearest.m_20189_(), 200, (double)(nearest.m_20205_() / 2.0F), (double)(nearest.m_20206_() / 2.0F),
                                    (double)(nearest.m_20205_() / 2.0F), 0.1);
                        }

                        // Each strike turns this mob to face away from whatever it just hit.
                        lookAwayFromTarget(this, nearest);
                    }
                });
            }
        } else {
            // 发射三道光刃（间隔5刻）
            for (int i = 0; i < 3; i++) {
                int delay = i * 5;
                THIPMod.queueServerWork(delay, () -> {
                    // The target was captured when the attack started, so each delayed shot checks
                    // that both it and this mob are still alive before firing.
                    if (this.m_6084_() && target.m_6084_()) {
                        // The shot starts 0.1 below this mob's m_20188_() height and aims at the
                        // target's m_20188_() point; direction is normalized.
                        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                        Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                        Vec3 direction = to.m_82546_(from).m_82541_();

                        // 统一生成弹幕
                        SmallProjectile projectile = Skill.spawnCustomProjectile(
                                THIPModEntities.SMALL.get(),
                                level,
                                this,
                                40.0F,
                                1,
                                (byte)0,
                                p -> {
                                    // 根据层数定制弹幕属性
                                    if (layers == 1) {
                                        // Layer 0 keeps the projectile's own defaults; only the
                                        // ability tag is set for every shot.
                                        p.m_20088_().m_135381_(SmallProjectile.LAYER, "Purple");
                                        p.m_36781_(50.0f); // 设置基础伤害
                                    } else if (layers == 2) {
                                        p.m_20088_().m_135381_(SmallProjectile.LAYER, "Green");
                                    }
                                    p.m_20088_().m_135381_(SmallProjectile.ABILITY, "ElekingLightBlade");
                                }
                        );

                        // The projectile is positioned and aimed here, then added to the level.
                        projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                        projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                        level.m_7967_(projectile);
                    }
                });
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The same size for every pose; the 0.6 width also sets the melee reach above.
        return EntityDimensions.m_20395_(0.6F, 2.75F);
    }

    /**
     * Replaces normal movement only while in water; elsewhere it defers to MoveControl.
     */
    private static class ElekingWaterMoveControl extends MoveControl {
        private final Eleking mob;

        private ElekingWaterMoveControl(Eleking mob) {
            super(mob);
            this.mob = mob;
        }

        @Override
        public void m_8126_() {
            LivingEntity target = this.mob.m_5448_();
            if (this.mob.wantsToMoveInWater() && this.mob.m_20069_()) {
                // A target above the mob adds 0.002 upward velocity per call, letting it rise
                // toward the target.
                if (target != null && target.m_20186_() > this.mob.m_20186_()) {
                    this.mob.m_20256_(this.mob.m_20184_().m_82520_(0.0, 0.002, 0.0));
                }

                // Without a MOVE_TO request, or once navigation reports completion, speed is
                // zeroed so the mob drifts with the travel damping.
                if (this.f_24981_ != MoveControl.Operation.MOVE_TO || this.mob.m_21573_().m_26571_()) {
                    this.mob.m_7910_(0.0F);
                    return;
                }

                double x = this.f_24975_ - this.mob.m_20185_();
                double y = this.f_24976_ - this.mob.m_20186_();
                double z = this.f_24977_ - this.mob.m_20189_();
                double distance = Math.sqrt(x * x + y * y + z * z);

                // Stops near the goal so the division by distance below never divides by zero.
                if (distance < 1.0E-7) {
                    this.mob.m_7910_(0.0F);
                    return;
                }

                // Only y is normalized; x and z keep their raw size, so the horizontal push grows
                // with distance, e.g. speed 0.3 and x = 10 give 0.3 × 10 × 0.0144 = 0.0432.
                y /= distance;
                float targetYaw = (float)(Mth.m_14136_(z, x) * 57.2957763671875) - 90.0F;
                // Turns toward the target yaw with a step limit of 90 degrees per call, and sets
                // the body yaw to the same value.
                this.mob.m_146922_(this.m_24991_(this.mob.m_146908_(), targetYaw, 90.0F));
                this.mob.f_20883_ = this.mob.m_146908_();
                float speed = (float)(this.f_24978_ * this.mob.m_21133_(Attributes.f_22279_));
                // Speed moves 0.125 of the way from the current value toward the wanted one each
                // call, smoothing acceleration.
                this.mob.m_7910_(Mth.m_14179_(0.125F, this.mob.m_6113_(), speed));
                this.mob.m_20256_(this.mob.m_20184_().m_82520_(
                        (double)this.mob.m_6113_() * x * 0.0144,
                        (double)this.mob.m_6113_() * y * 0.1,
                        (double)this.mob.m_6113_() * z * 0.0144
                ));
            } else {
                super.m_8126_();
            }
        }
    }
}
