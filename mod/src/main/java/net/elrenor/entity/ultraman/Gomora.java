/*
 * Defines a hostile mob whose behaviour forks on two synched integers: SPECIAL_INDIVIDUAL picks a
 * form (1 is a boss with a bar and raised stats, 2 a small form with near-zero stats, anything
 * else the ordinary mob), and layer marks a biome variant. Both live in entity data, are saved to
 * and loaded from tags, and are read again by the name, boss bar, goal setup, damage scaling,
 * death drops, tick and size methods. Stats change through applyAttributes, which is reached from
 * the spawn-setup hook and from onAddedToWorld. Delayed work, such as the charge attack and the
 * death drops, is queued through THIPMod.queueServerWork.
 */
package net.elrenor.entity.ultraman;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.core.Holder;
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
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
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
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class Gomora extends Monster {
    /**
     * Form selector: 1 and 2 pick the special forms, and every other value takes the ordinary
     * branch. It defaults to 0 in m_8097_.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Gomora.class, EntityDataSerializers.f_135028_);
    /**
     * Variant marker: 1 and 2 change the display name, and either value stops applyAttributes from
     * calling checkBiome. Only checkBiome sets it in this class.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Gomora.class, EntityDataSerializers.f_135028_);
    /**
     * The tick method calls m_216977_ on it every 20 ticks while SPECIAL_INDIVIDUAL is 2.
     */
    public final AnimationState Animation = new AnimationState();

    /**
     * Boss bar that starts with an empty name; it is shown only to players tracking a form-1 mob,
     * and m_8024_ replaces its name with the display name on every call.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(
            Component.m_237119_(),
            BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Client-side constructor for Forge spawn messages; the message is ignored and the registered
     * GOMORA type is used, which pairs with the packet from m_5654_.
     */
    public Gomora(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.GOMORA.get(), world);
    }

    public Gomora(EntityType<Gomora> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        this.f_21364_ = 40;
        this.m_21557_(false);
        // Recomputes the size from m_6972_, which at this point reads SPECIAL_INDIVIDUAL at its
        // default of 0.
        this.m_6210_();
    }

    /**
     * Registers spawning for the GOMORA type through SpawnHelper with Difficulty.NORMAL and 0.2;
     * it calls get() on the registry object, so it must run after entities are registered.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.GOMORA.get(),
                Difficulty.NORMAL, 0.2f);
    }

    /**
     * Base values for the ordinary form; the form-1 and form-2 methods later overwrite some bases,
     * e.g. f_22276_ goes from 1600 to 5000 or 500.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22276_, 1600);
        builder = builder.m_22268_(Attributes.f_22284_, 30);
        builder = builder.m_22268_(Attributes.f_22281_, 30);
        builder = builder.m_22268_(Attributes.f_22277_, 35);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7);
        return builder;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet lets the client build this entity through the PlayMessages
        // constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        tag.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is applied only when present, so a tag without it leaves that value at 0.
        if (tag.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
        }
        if (tag.m_128441_("layer")) {
            this.f_19804_.m_135381_(layer, tag.m_128451_("layer"));
        }
    }

    @Override
    public Component m_5446_() {
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (special == 1) {
            return Component.m_237115_("entity.thip.ancient_monster")
                    .m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.gomora"));
        } else if (special == 2) {
            return Component.m_237115_("entity.thip.gomora_tail");
        } else {
            int layerValue = this.f_19804_.m_135370_(layer);
            if (layerValue == 1) {
                return Component.m_237115_("entity.thip.gomora")
                        .m_7220_(Component.m_237115_("entity.thip.ice"));
            } else if (layerValue == 2) {
                return Component.m_237115_("entity.thip.meteor")
                        .m_7220_(Component.m_237115_("entity.thip.gomora"));
            } else {
                return Component.m_237115_("entity.thip.gomora");
            }
        }
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6543_(serverPlayer);
        }
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6539_(serverPlayer);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        CompoundTag tag = this.getPersistentData();
        if (!tag.m_128471_("onAddedToWorld")) {
            applyAttributes(this.m_9236_(), null);
            tag.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
        // Parent setup runs first, then applyAttributes with the real spawn type; this is the only
        // path on which checkBiome can run.
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, groupData, tag);
        applyAttributes(level, spawnType);
        return result;
    }

    /**
     * Does nothing when the entity's own level has f_46443_ set. Form 1 is checked before form 2,
     * and the biome roll happens only for other forms whose layer is not already 1 or 2, so a mob
     * loaded with layer 1 keeps it.
     */
    private void applyAttributes(LevelAccessor level, MobSpawnType spawnType) {
        Level world = this.m_9236_();
        if (world.f_46443_)
            return;

        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layerValue = this.f_19804_.m_135370_(layer);

        if (special == 1) {
            applySpecialAttributes();
        } else if (special == 2) {
            applyTwoSpecialAttributes();
        } else if (layerValue != 1 && layerValue != 2 && isVariantSpawnType(spawnType)) {
            checkBiome(level);
        }
    }

    /**
     * Raises the form-1 bases to 5000, 60 and 50. m_21153_ comes after the f_22276_ change, so the
     * m_21233_ value it is given is read after that change.
     */
    private void applySpecialAttributes() {
        this.m_21051_(Attributes.f_22276_).m_22100_(5000);
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22284_).m_22100_(60);
        this.m_21051_(Attributes.f_22281_).m_22100_(50);
        this.m_21530_();
    }

    /**
     * Form-2 bases: 500 for f_22276_, 0 for the next two, and 0.0001 for f_22279_, then the same
     * m_21153_ step as form 1.
     */
    private void applyTwoSpecialAttributes() {
        this.m_21051_(Attributes.f_22276_).m_22100_(500);
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22284_).m_22100_(0);
        this.m_21051_(Attributes.f_22281_).m_22100_(0);
        this.m_21051_(Attributes.f_22279_).m_22100_(0.0001);
        this.m_21530_();
    }

    /**
     * Only these four spawn types allow a biome variant; any other type, or null, leaves layer
     * unchanged.
     */
    private boolean isVariantSpawnType(MobSpawnType spawnType) {
        return spawnType == MobSpawnType.NATURAL
                || spawnType == MobSpawnType.CHUNK_GENERATION
                || spawnType == MobSpawnType.SPAWN_EGG
                || spawnType == MobSpawnType.DISPENSER;
    }

    /**
     * Matches substrings of the biome key's path in lower case, and does nothing if the holder has
     * no key. The cold group is tested first and sets layer 1 when the roll is below 0.6 (e.g.
     * "ice_spikes" contains "ice"). Otherwise the cave group sets layer 2 when the roll is below
     * 0.3 (e.g. "dripstone_caves"). A failed roll leaves layer at 0.
     */
    private void checkBiome(LevelAccessor level) {
        Holder<Biome> biomeHolder = level.m_204166_(this.m_20183_());
        biomeHolder.m_203543_().ifPresent(biomeKey -> {
            String biomeName = biomeKey.m_135782_().m_135815_().toLowerCase(Locale.ROOT);

            if (biomeName.contains("snow") || biomeName.contains("ice") || biomeName.contains("frozen") || biomeName.contains("grove") || biomeName.contains("jagged_peaks")) {
                if (level.m_213780_().m_188500_() < 0.6) {
                    this.m_20088_().m_135381_(layer, 1);
                }
            } else if (biomeName.contains("caves") || biomeName.contains("deep_dark")) {
                if (level.m_213780_().m_188500_() < 0.3) {
                    this.m_20088_().m_135381_(layer, 2);
                }
            }
        });
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (special == 2) {
            this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.1f));
        } else {
            this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false) {
                // Squared reach is this mob's m_20205_ squared plus the target's; with 0.9 and 0.6
                // it is 0.81 + 0.36 = 1.17.
                protected double m_6639_(LivingEntity entity) {
                    return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
                }

                @Override
                public boolean m_8036_() {
                    // Besides the parent checks, the goal starts, and keeps running, only while
                    // m_5448_ is non-null.
                    return super.m_8036_() && this.f_25540_.m_5448_() != null;
                }

                @Override
                public boolean m_8045_() {
                    return super.m_8045_() && this.f_25540_.m_5448_() != null;
                }
            });
            // Retaliates against whoever hurt it; the empty array excludes no classes.
            this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
            this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2D));
            this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
            this.f_21345_.m_25352_(5, new FloatGoal(this));
            // Targets players at priority 6; the override only delegates to the parent.
            this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
                public boolean m_8036_() {
                    return super.m_8036_();
                }
            });
        }
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        // Resolved from the Forge sound registry by id on every call; the hurt id has no
        // namespace, so it resolves under "minecraft".
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:gomora_roar"));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (damageSource.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            if (special == 1) {
                amount *= 0.4f;
            } else {
                amount *= 0.5f;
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
        CompoundTag tag = this.getPersistentData();
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (!world.f_46443_ && !tag.m_128471_("Die") && special != 2) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);
            // Drops are spawned 20 ticks after death.
            THIPMod.queueServerWork(20, () -> {
                if (special == 1) {
                    // Form-1 drops all use probability 1.0; two of them pass an extra argument of
                    // 2.
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.GOMORA_BROKEN_HORN.get(), 1.0);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41999_, 1.0);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41958_, 1.0);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42754_, 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
                } else {
                    // Ordinary drops mix probabilities from 0.2 to 1.0; PLASMA_CRYSTAL is listed
                    // twice, once at 0.2 and once at 1.0 with the extra 2.
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42415_, 0.6);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.GOMORA_BROKEN_HORN.get(), 0.5);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.8);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42754_, 0.8);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41999_, 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8);
                }
            });
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (special == 2) {
            // Form 2 re-runs the goal setup every tick and calls m_216977_ with the tick count
            // whenever f_19797_ is a multiple of 20.
            m_8099_();
            if (f_19797_ % 20 == 0)
                Animation.m_216977_(f_19797_);
        } else {
            LivingEntity target = this.m_5448_();
            if (target != null) {
                CompoundTag tag = this.getPersistentData();
                // The "Skill" counter in persistent data rises by 1 on each tick with a target and
                // pauses, without resetting, when there is none. For form 1, while m_21223_() is
                // 1000 or less, it is reset every tick, so the charge never fires. The exact test
                // against 150 holds because whole numbers up to 150 are exact as doubles.
                double skill = tag.m_128459_("Skill");
                if (special == 1 && m_21223_() <= 1000) {
                    tag.m_128347_("Skill", 0);
                } else {
                    tag.m_128347_("Skill", skill + 1);
                }
                if (tag.m_128459_("Skill") == 150) {
                    // Charge forward and hit each entity in reach once over the next 30 ticks
                    Vec3 lookVec = this.m_20154_();
                    // The vertical part is dropped, so the charge stays level, and the vector is
                    // normalised so its speed is 2.5 whatever the pitch.
                    Vec3 direction = new Vec3(lookVec.f_82479_, 0.0, lookVec.f_82481_).m_82541_();
                    Vec3 movement = direction.m_82490_(2.5);
                    this.m_20256_(movement);
                    // One set is shared by all 30 tasks, so each entity is damaged at most once
                    // per charge even though the box is scanned on every tick.
                    Set<LivingEntity> hitSet = new HashSet<>();
                    for (int i = 0; i < 30; i++) {
                        // Task i runs i ticks later and scans the box around the mob's current
                        // position, grown by 2, 0.5 and 2, so the hit area follows the charge.
                        THIPMod.queueServerWork(i, () -> {
                            AABB area = this.m_20191_().m_82377_(2, 0.5, 2);
                            List<LivingEntity> targets = world.m_6443_(LivingEntity.class, area, e -> e != this);
                            for (LivingEntity e : targets) {
                                if (hitSet.add(e)) {
                                    // Deals 100 for form 1 and 20 otherwise, as damage type
                                    // f_268433_ credited to this mob, then pushes the entity along
                                    // the charge direction at 1.5.
                                    float damage = (special == 1) ? 100f : 20f;
                                    e.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this), damage);
                                    e.m_20256_(direction.m_82490_(1.5));
                                }
                            }
                        });
                    }
                    // At delay 30, after the last scan at delay 29, movement is set back to zero.
                    THIPMod.queueServerWork(30, () -> this.m_20256_(Vec3.f_82478_));
                    // Resetting here means the next charge needs another 150 ticks with a target.
                    tag.m_128347_("Skill", 0);
                }
            }
        }
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Form 2 measures 0.75 by 0.5, and every other form 0.9 by 2.7 in all poses.
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 2) {
            return EntityDimensions.m_20395_(0.75f, 0.5f);
        }
        return EntityDimensions.m_20395_(0.9f, 2.7f);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Size depends on SPECIAL_INDIVIDUAL, so a change to it, whether loaded from a tag or
        // received by the client, triggers m_6210_ to resize the mob.
        if (SPECIAL_INDIVIDUAL.equals(key)) {
            this.m_6210_();
        }
    }
}
