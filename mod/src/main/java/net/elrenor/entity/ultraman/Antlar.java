/*
 * A hostile monster entity whose variant is chosen by two synced integer flags, SPECIAL_INDIVIDUAL
 * and layer. The flags are registered in m_8097_, saved and loaded under the "special_individual"
 * and "layer" tags, and read by the display name, boss bar, damage scaling, loot and per-tick
 * ability code. On first spawn or first addition to the world, applyAttributes either raises the
 * stats of the special individual or may set layer to 1 from the biome name. Each server tick, the
 * special individual counts up a "Skill" value and acts every 150 ticks, while the ordinary form
 * has a small chance per tick to fire a projectile burst. Death drops are queued 20 ticks later
 * through THIPMod.queueServerWork.
 */
package net.elrenor.entity.ultraman;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Antlar extends Monster {
    /**
     * Only the value 1 is ever tested. It shows the boss bar, boosts stats, uses a 0.6 damage
     * factor, and selects the special name, loot and skill logic. Any other value gives the
     * ordinary form.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Antlar.class, EntityDataSerializers.f_135028_);
    /**
     * Value 1 marks the white (arctic) variant. It is set by checkBiome, or by m_6075_ once a
     * special individual's hp falls below 3500. Nothing shown ever sets it back to 0.
     */
    public static final EntityDataAccessor<Integer> layer =
            SynchedEntityData.m_135353_(Antlar.class, EntityDataSerializers.f_135028_);

    /**
     * Players are handed to this bar only while SPECIAL_INDIVIDUAL is 1. Its progress and name are
     * refreshed from m_8024_.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(
            Component.m_237119_(),
            BossEvent.BossBarColor.BLUE,
            BossEvent.BossBarOverlay.NOTCHED_6
    );

    /**
     * Client-side constructor reached through the Forge spawn packet built in m_5654_. It
     * delegates to the main constructor with the registered entity type.
     */
    public Antlar(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ANTLAR.get(), world);
    }

    public Antlar(EntityType<Antlar> type, Level world) {
        super(type, world);
        this.m_274367_(0.6f);
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.m_6210_();
    }

    /**
     * Calls THIPModEntities.ANTLAR.get(), so it must run after that entity type is registered.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.ANTLAR.get(), Difficulty.HARD, 0.2f);
    }

    /**
     * Base values for every instance. applySpecialAttributes later overrides three of them:
     * f_22276_ to 6000, f_22284_ to 60 and f_22281_ to 50.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22276_, 1500.0)
                .m_22268_(Attributes.f_22284_, 30)
                .m_22268_(Attributes.f_22281_, 30)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawning packet makes the client build the entity through the
        // PlayMessages.SpawnEntity constructor above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both flags start at 0, so a new entity is ordinary and non-arctic until code or saved
        // data changes them. They must be defined here before any get or set.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The tag keys here must match those read in m_7378_.
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128405_("layer", this.f_19804_.m_135370_(layer));

    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Keys are read only when present, so a tag without them keeps the defaults of 0.
        if (compound.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        }
        if (compound.m_128441_("layer")) {
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
        }
    }

    @Override
    public Component m_5446_() {
        // The SPECIAL_INDIVIDUAL check comes first, so a special individual whose layer has become
        // 1 keeps the magnetic name. The arctic name appends the white key with no space inserted,
        // unlike the special name.
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int isArctic = this.f_19804_.m_135370_(layer);
        // Если специальный индивид = 1
        if (specialIndividual == 1) {
            return Component.m_237115_("entity.thip.magnetic_monster")
                    .m_130946_(" ")
                    .m_7220_(Component.m_237115_("entity.thip.antlar"));
        }
        // Если isArctic = 1
        if (isArctic == 1) {
            return Component.m_237115_("entity.thip.antlar")
                    .m_7220_(Component.m_237115_("entity.thip.white"));
        }
        // По умолчанию
        return Component.m_237115_("entity.thip.antlar");
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // Paired with m_6452_ below: this one passes the player to bossInfo.m_6543_, that one to
        // m_6539_. Both are gated on the same flag.
        super.m_6457_(player);
        // Если специальный индивид = 1
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6543_(player);

        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        // Если специальный индивид = 1
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6539_(player);

        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            // The bar fraction is m_21223_() over m_21233_(); for example, 3000 of 6000 gives 0.5.
            // The name is recomputed on every call so the bar follows m_5446_.
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        CompoundTag data = this.getPersistentData();
        // The "onAddedToWorld" flag lives in persistent data, so this branch runs once per entity,
        // not on every reload. The null spawn type means isVariantSpawnType is false here, so only
        // the special-individual boost can apply on this path.
        if (!data.m_128471_("onAddedToWorld")) {
            this.applyAttributes(this.m_9236_(), null);
            data.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficulty, MobSpawnType mobSpawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Passes the real spawn type so that natural, chunk-generation, egg and dispenser spawns
        // can reach the biome check.
        SpawnGroupData spawnGroupData = super.m_6518_(serverLevelAccessor, difficulty, mobSpawnType, groupData, tag);
        this.applyAttributes(serverLevelAccessor, mobSpawnType);
        return spawnGroupData;
    }

    private void applyAttributes(LevelAccessor serverLevel, MobSpawnType mobSpawnType) {
        if (m_9236_().f_46443_) {
            return; // На клиенте ничего не делаем
        }

        // Если специальный индивид = 1
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            applySpecialAttributes();
        } else {
            // Если isArctic = 1, ничего не меняем
            if (this.f_19804_.m_135370_(layer) == 1) return;
            // Проверяем тип спавна
            if (isVariantSpawnType(mobSpawnType)) {
                // В арктическом биоме становится арктическим вариантом
                checkBiome(serverLevel);
            }
        }
    }

    // Усиление атрибутов специального индивида
    private void applySpecialAttributes() {
        // The order matters: the max is raised to 6000 first, then m_21153_ is given the new
        // m_21233_(), so current health is filled to the new value instead of staying at the base
        // 1500.
        this.m_21051_(Attributes.f_22276_).m_22100_(6000);
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22284_).m_22100_(60);
        this.m_21051_(Attributes.f_22281_).m_22100_(50);
        this.m_21530_();
    }

    // Проверка типа спавна
    private boolean isVariantSpawnType(MobSpawnType mobSpawnType) {
        // Any other type, including null from onAddedToWorld, never turns the entity arctic by
        // biome.
        return mobSpawnType == MobSpawnType.NATURAL
                || mobSpawnType == MobSpawnType.CHUNK_GENERATION
                || mobSpawnType == MobSpawnType.SPAWN_EGG
                || mobSpawnType == MobSpawnType.DISPENSER;
    }

    // Проверка биома
    private void checkBiome(LevelAccessor serverLevel) {
        // The biome holder at the entity's block position is read; if it has no key, nothing
        // happens. Only the path is matched and the namespace is ignored. For example,
        // "snowy_plains" contains "snow" and "frozen_ocean" contains "frozen", so both set layer
        // to 1.
        serverLevel.m_204166_(this.m_20183_())
                .m_203543_()
                .ifPresent(biome -> {
                    // 1. Получаем ResourceLocation напрямую
                    ResourceLocation biomeName = biome.m_135782_();

                    // Преобразуем к нижнему регистру (предотвращаем различия в регистрах)
                    String path = biomeName.m_135815_().toLowerCase(Locale.ROOT);

                    // Добавляем критерий для Arctic
                    if (path.contains("snow")
                            || path.contains("ice")
                            || path.contains("frozen")
                            || path.contains("grove")
                            || path.contains("jagged_peaks")) {

                        this.m_20088_().m_135381_(layer, 1);// Arctic
                    }
                });
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Melee attack at priority 1 with speed factor 1.4. The reach override returns the sum of
        // the squared m_20205_ values of both entities; if each is 1.0, the result is 2.0.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                // The goal starts and continues only while m_5448_() returns a target.
                return super.m_8036_() && this.f_25540_.m_5448_() != null;
            }

            public boolean m_8045_() {
                return super.m_8045_() && this.f_25540_.m_5448_() != null;
            }
        });
        // Target goals go into f_21346_ and movement goals into f_21345_. HurtByTargetGoal at 2
        // outranks the player targeting at 6, since lower numbers run first.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));

        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));

        // This override only delegates, so it behaves exactly like the base goal.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_();
            }
        });
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        // The sound is looked up in the Forge registry by id on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:antlar_roar"));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        // The id has no namespace, so ResourceLocation uses the minecraft namespace.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // Damage of type f_268722_ is refused outright. Type f_268724_ skips the reduction. Every
        // other type is scaled before super applies its own handling: 100 becomes 60 for the
        // special individual and 70 otherwise.
        if (damageSource.m_276093_(DamageTypes.f_268722_)) return false;
        if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            // Если специальный индивид = 1
            if (specialIndividual == 1) {
                amount *= 0.6F; // Уменьшает входящий урон на 40%
            } else {
                amount *= 0.7F; // Уменьшает входящий урон на 30%
            }
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Position and flags are captured now because the drop lambda runs 20 ticks later, by
        // which point the entity may be gone.
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        var data = this.getPersistentData();

        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int isArctic = this.f_19804_.m_135370_(layer);

        if (!world.f_46443_) {
            // The "Die" flag makes super and the drop queue run at most once, even if this is
            // called again. On the client, super is never called here.
            if (!data.m_128471_("Die")) {
                data.m_128379_("Die", true);
                super.m_6667_(source);
                // The drop table is chosen by the flag values captured at death. Arguments after
                // the item are handed to SpawnItemHelper.spawnItemWithProbability unchanged.
                THIPMod.queueServerWork(20, () -> {
                            if (specialIndividual == 1) {
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.ANTLAR_MANDIBLE_PINCERS.get(), 1.0);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41830_, 1.0, 5);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1.0, 4);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_151050_, 1.0, 4);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 6);
                            } else {
                                if (isArctic == 1) {
                                    // The arctic variant swaps only this first drop item; the
                                    // remaining rolls match the normal form.
                                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41980_, 1.0, 2);
                                } else {
                                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41830_, 1.0, 2);
                                }
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 0.2);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 0.5);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0);
                                // A second, separate roll for the same item, so an ordinary kill
                                // can yield this item from both calls.
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.5);
                                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8, 2);
                            }
                        }
                );
            }
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        // Later m_5776_ checks in this method therefore always pass.
        if (world.m_5776_()) return;
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag data = this.getPersistentData();
        // blockBelow is read once per tick and shared by every entity hit in the blast below.
        BlockPos pos = this.m_20183_().m_7495_();
        BlockState blockBelow = world.m_8055_(pos);
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

        if (specialIndividual == 1) {
            float hp = this.m_21223_();
            if (hp < 3500) {
                // This is set on every tick below 3500; the write is repeated but the value stays
                // 1.
                this.m_20088_().m_135381_(layer, 1);
            }
            if (hp < 3000) {
                // The "Story" flag makes the broadcast and the item drop happen once. With the
                // 6000 maximum, this fires on the first tick below half health. The text is
                // resolved with getString here and then sent as a literal.
                if (!this.getPersistentData().m_128471_("Story")) {
                    this.getPersistentData().m_128379_("Story", true);
                    if (!world.m_5776_()) {
                        Component message = Component.m_237113_(Component.m_237115_("message.chartham").getString() + " " + Component.m_237115_("message.the_blue_stone_of_baradhi_9").getString());
                        m_9236_().m_7654_().m_6846_().m_240416_(message, false);
                        SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.BLUE_STONE_BARADHI.get(), 1.0);
                    }
                }
            }
            if (this.m_5448_() != null) {
                // The counter grows by 1 per tick while a target exists and holds its value while
                // there is none. At 150 it fires, which is 7.5 seconds at 20 ticks per second, and
                // then resets to 0.
                double skill = data.m_128459_("Skill") + 1.0;
                data.m_128347_("Skill", skill);
                if (skill >= 150.0 && this.m_6084_()) {


                    // Находим все сущности в радиусе AOE
                    AABB aoeRange = this.m_20191_().m_82400_(5.0);
                    // The bounding box is grown by 5 in every direction. Any living entity in it
                    // except this one is caught, not only players.
                    List<LivingEntity> entitiesInRange = world.m_6443_(LivingEntity.class, aoeRange, entity -> entity != this);
                    // Сбрасываем таймер
                    data.m_128347_("Skill", 0.0);

                    // Each branch rolls Math.random separately. At hp 3500 or more, the odds are
                    // 40% blast, 0.6 × 0.3 = 18% heavy blast and 42% volley. Below 3500, the odds
                    // are 40% blast and 60% volley.
                    if (!world.m_5776_() && Math.random() < 0.4) {
                        for (LivingEntity entity : entitiesInRange) {
                            // Проверяем блок под самим Антларом
                            if (blockBelow.m_204336_(BlockTags.f_13029_)) {
                                // Накладываем эффект на 5 секунд
                                MobEffectInstance currentEffect = entity.m_21124_(MobEffects.f_19610_);
                                // The effect is only reapplied when absent or when m_19557_ is
                                // under 80. Repeated blasts top it back up to 100 ticks without
                                // resetting it every time.
                                if (currentEffect == null || currentEffect.m_19557_() < 80) {
                                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
                                }
                                // Нанесение урона всем сущностям в эффектной зоне
                                entity.m_6469_(
                                        new DamageSource(
                                                world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
                                                this
                                        ), 20.0F
                                );
                            } else {
                                // Below 3500 on an untagged block, this branch does nothing to
                                // anyone.
                                if (hp >= 3500) {
                                    entity.m_6469_(
                                            new DamageSource(
                                                    world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
                                                    this
                                            ), 40.0F
                                    );
                                }
                            }
                        }
                    } else if (!world.m_5776_() && (Math.random() < 0.3) && 3500 <= hp) {
                        for (LivingEntity entity : entitiesInRange) {
                            // Нанесение урона всем сущностям в эффектной зоне
                            entity.m_6469_(
                                    new DamageSource(
                                            world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
                                            this
                                    ), 40.0F
                            );
                        }
                    } else {
                        // Ten shots are queued at delays of 0, 2, …, 18 ticks. Each one re-reads
                        // the target at fire time and is skipped if either side is no longer
                        // alive.
                        for (int index = 0; index < 10; index++) {
                            THIPMod.queueServerWork(2 * index, () -> {
                                LivingEntity target = this.m_5448_();
                                // The start point is 0.1 below this entity's m_20188_ and the end
                                // point is the target's m_20188_. Their normalized difference
                                // gives the aim, fired at speed 1.0 with no spread. The special
                                // form passes 40.0F where the ordinary form passes 30.0F.
                                if (this.m_6084_() && target != null && target.m_6084_()) {
                                    // Определяем начальную позицию снаряда
                                    Vec3 start = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                    // Определяем позицию цели
                                    Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                    // Вычисляем направление снаряда
                                    Vec3 direction = end.m_82546_(start).m_82541_();
                                    // Создание снаряда
                                    SmallProjectile projectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.SMALL.get(),
                                            world,
                                            this,
                                            40.0F,
                                            1,
                                            (byte) 0,
                                            p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "MagneticRay")
                                    );
                                    // Устанавливаем начальную позицию
                                    projectile.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
                                    // Устанавливаем скорость полёта
                                    projectile.m_6686_(
                                            direction.f_82479_,
                                            direction.f_82480_,
                                            direction.f_82481_,
                                            1.0F,    // Скорость
                                            0.0F     // Разброс
                                    );
                                    // The projectile exists only after it is added here.
                                    world.m_7967_(projectile);
                                }
                            });
                        }
                    }
                }
            }
        } else {
            // The chance is 1% per tick with a target, about once every 100 ticks on average.
            // There is no cooldown, so two queued volleys can overlap.
            if (this.m_5448_() != null) {
                // Шанс выстрела 1% = 0.01
                if (world.m_213780_().m_188501_() < 0.01F) {
                    // Выпускаем 10 снарядов
                    for (int index = 0; index < 10; index++) {
                        THIPMod.queueServerWork(2 * index, () -> {
                            LivingEntity target = this.m_5448_();
                            if (this.m_6084_() && target != null && target.m_6084_()) {
                                // Определяем начальную позицию снаряда
                                Vec3 start = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                // Определяем позицию цели
                                Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                // Вычисляем направление снаряда
                                Vec3 direction = end.m_82546_(start).m_82541_();
                                // Создание снаряда
                                SmallProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL.get(),
                                        world,
                                        this,
                                        30.0F,
                                        1,
                                        (byte) 0,
                                        p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "MagneticRay")
                                );
                                // Устанавливаем начальную позицию
                                projectile.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
                                // Устанавливаем скорость полёта
                                projectile.m_6686_(
                                        direction.f_82479_,
                                        direction.f_82480_,
                                        direction.f_82481_,
                                        1.0F,    // Скорость
                                        0.0F     // Разброс
                                );
                                // Добавляем снаряд в мир
                                world.m_7967_(projectile);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The same 0.75 by 2.8 size is returned for every pose.
        return EntityDimensions.m_20395_(0.75F, 2.8F);
    }

}
