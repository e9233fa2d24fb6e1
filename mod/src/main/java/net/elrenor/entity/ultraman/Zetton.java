/*
 * Defines a large hostile monster with GeckoLib animation whose form is picked by two synced
 * integers, a variant code and a layer. applyAttributes sets these at spawn, or the caller sets
 * them on barrier copies. They are saved to NBT and read by most methods to choose stats, name,
 * boss bar, hitbox, damage scaling, attacks and loot. The tick override m_6075_ advances counters
 * kept as doubles in Forge persistent data. When a counter is due, it starts a skill by writing a
 * clip name into the synced Animation slot and queueing delayed projectile spawns through
 * THIPMod.queueServerWork. The hurt, melee and death hooks consume the persistent flags
 * ("teleport", "ZFB", "Story", "Die") that the tick sets, and the dialogue methods broadcast timed
 * chat lines to every player on the server.
 */
package net.elrenor.entity.ultraman;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.projectile.LargeModelProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Lasting state lives in synced entity data (variant, layer, owner, animation trigger) and in
 * Forge persistent data (counters and flags). The instance fields below hold only the boss bar,
 * the animation cache and the bookkeeping for the client animation controllers.
 */
public class Zetton extends Monster implements GeoEntity {
    /**
     * Variant code: 0 by default, 1 for the strongest boss form with its own skill tables and
     * story ending, 3 for a short-lived barrier copy bound to an owner. No other value is tested
     * anywhere in the class.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Zetton.class, EntityDataSerializers.f_135028_);
    /**
     * Sub-form: 13 is the mutant form with its own stats, name and boss bar; 12 enables the
     * teleport strike and the rapid final beam; 1 is set in cold biomes; 0 is the default.
     * Changing it, or SPECIAL_INDIVIDUAL, resizes the hitbox through m_7350_.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Zetton.class, EntityDataSerializers.f_135028_);
    /**
     * Owner UUID as text, used only by barrier copies. The default is the four-letter text "null",
     * which is not empty, so a copy whose owner is never found is removed only by its 60-tick
     * expiry and not by the empty-owner branch.
     */
    public static final EntityDataAccessor<String> UUID = SynchedEntityData.m_135353_(Zetton.class, EntityDataSerializers.f_135030_);
    /**
     * One-shot clip trigger. The server writes a clip name; every tick m_6075_ copies any value
     * other than "undefined" into the local animation field and writes "undefined" back, so each
     * written name plays once.
     */
    public static final EntityDataAccessor<String> Animation = SynchedEntityData.m_135353_(Zetton.class, EntityDataSerializers.f_135030_);
    /**
     * Maps each speaker's translation key to the dialogue line numbers that speaker says; the
     * numbers 1 to 41 each appear exactly once across all entries. Map.of gives no iteration
     * order, so both dialogue methods flatten this table and sort by line number before
     * scheduling.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.dr_iwamoto", new int[]{1, 6, 9},
            "message.daisuke_arashi", new int[]{2, 29},
            "message.toshio_muramatsu", new int[]{3, 7, 27, 30, 32},
            "message.akiko_fuji", new int[]{8, 26, 31, 35},
            "item.thip.zoffy_armor", new int[]{10, 11, 12, 14, 16, 17, 19, 22, 23, 25},
            "item.thip.ultraman_armor", new int[]{13, 15, 18, 20, 21, 24},
            "message.mitsuhiro_ide", new int[]{5, 28},
            "message.shin_hayata", new int[]{33, 34},
            "message.narration", new int[]{4, 36, 37, 38, 39, 40, 41}
    );
    /**
     * Created with an empty name and yellow colour. m_8024_ refreshes name, colour and progress,
     * and only variant 1 or layer 13 entities add players to it, so other forms never show a bar.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_10);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Local name of the clip the play controller should run, or "empty" when none is pending.
     * m_6075_ fills it from the synced slot and playAnimation clears it; idleAnimation yields
     * while it is set.
     */
    private String animation = "empty";
    /**
     * True from the first tick a melee swing is seen until 7 game ticks later, so attackAnimation
     * starts only one clip per swing.
     */
    private boolean swinging;
    /**
     * Game time at which the current swing was first seen.
     */
    private long lastSwing;

    /**
     * Client spawn constructor, paired with the Forge spawning packet from m_5654_; it reads
     * nothing from the packet and builds the entity from the registered type.
     */
    public Zetton(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.ZETTON.get(), level);
    }

    /**
     * Sets step height 0.6, an experience reward of 40 and AI enabled, then recomputes dimensions
     * so the box chosen by m_6972_ applies from the start.
     */
    public Zetton(EntityType<Zetton> type, Level level) {
        super(type, level);
        m_274367_(0.6f);
        this.f_21364_ = 40;
        m_21557_(false);
        m_6210_();
    }

    /**
     * Passes the Zetton type, Difficulty.HARD and 0.1 to SpawnHelper.registerSpawn; how these
     * values are used is decided in that helper.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.ZETTON.get(), Difficulty.HARD, 0.1f);
    }

    /**
     * Base stats for ordinary individuals: 2000 maximum health, 0.2 movement speed, 40 armor, 50
     * attack damage, 35 follow range, knockback resistance 1 and attack knockback 1.2.
     * applyAttributes overwrites several of these base values for variant 1, barrier copies and
     * layer 13.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22276_, 2000)
                .m_22268_(Attributes.f_22284_, 40)
                .m_22268_(Attributes.f_22281_, 50)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 1)
                .m_22268_(Attributes.f_22282_, 1.2);
    }

    public static void ZettonstartDialogue(ServerLevel serverLevel) {
        List<Map.Entry<String, Integer>> allDialogues = new ArrayList<>();
        CHARACTER.forEach((speakerKey, lineNumbers) -> {
            for (int line : lineNumbers) {
                // The test against 0 keeps every entry of the current table; it would only drop
                // negative numbers.
                if (line >= 0) {
                    allDialogues.add(Map.entry(speakerKey, line));
                }
            }
        });
        // Sorting is required because Map.of iterates in no fixed order; without it the lines
        // would be broadcast out of story order.
        allDialogues.sort(Comparator.comparingInt(Map.Entry::getValue));

        int cumulativeTicks = 0;
        for (Map.Entry<String, Integer> entry : allDialogues) {
            String character = entry.getKey();
            int index = entry.getValue();
            int baseInterval = (index == 4) ? 120 : 40;
            // Copied into a final local because the lambda can capture only effectively final
            // values, while cumulativeTicks keeps growing.
            final int delay = cumulativeTicks;
            THIPMod.queueServerWork(delay, () -> {
                String messageKey = "message.zetton_dl_" + index;
                Component speaker = Component.m_237115_(character);
                Component message = Component.m_237115_(messageKey);
                Component fullMessage = Component.m_237113_("<" + speaker.getString() + "> " + message.getString());
                // Sends to every player on the server, not only to those in serverLevel; false
                // puts the message in chat rather than in the action bar.
                serverLevel.m_7654_().m_6846_().m_240416_(fullMessage, false);
            });
            // The interval is added after scheduling, so each line's own interval delays the next
            // line, not itself.
            cumulativeTicks += baseInterval;
        }
    }

    private void startDialogueIF(ServerLevel serverLevel) {
        int startIndex = 13;
        List<Map.Entry<String, Integer>> allDialogues = new ArrayList<>();
        CHARACTER.forEach((speakerKey, lineNumbers) -> {
            for (int line : lineNumbers) {
                if (line >= startIndex) {
                    allDialogues.add(Map.entry(speakerKey, line));
                }
            }
        });
        allDialogues.sort(Comparator.comparingInt(Map.Entry::getValue));

        for (int i = 0; i < allDialogues.size(); i++) {
            Map.Entry<String, Integer> entry = allDialogues.get(i);
            String character = entry.getKey();
            int index = entry.getValue();
            // The delay comes from the position in the sorted list, not from the line number, so
            // the first kept line is sent at once.
            final int delay = i * 40;
            THIPMod.queueServerWork(delay, () -> {
                String messageKey = "message.zetton_dl_" + index;
                Component speaker = Component.m_237115_(character);
                Component message = Component.m_237115_(messageKey);
                Component fullMessage = Component.m_237113_("<" + speaker.getString() + "> " + message.getString());
                serverLevel.m_7654_().m_6846_().m_240416_(fullMessage, false);
            });
        }
    }

    private void startDialogueZoffy(ServerLevel serverLevel) {
        String[] messages = {"message.zetton_dl_if_1", "message.zetton_dl_if_2"};
        for (int i = 0; i < messages.length; i++) {
            final int delay = i * 40;
            final String msgKey = messages[i];
            THIPMod.queueServerWork(delay, () -> {
                Component speaker = Component.m_237115_("item.thip.zoffy_armor");
                Component message = Component.m_237115_(msgKey);
                Component fullMessage = Component.m_237113_("<" + speaker.getString() + "> " + message.getString());
                serverLevel.m_7654_().m_6846_().m_240416_(fullMessage, false);
            });
        }
    }

    /**
     * Uses the Forge spawning packet so clients build the entity through the
     * PlayMessages.SpawnEntity constructor above.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Registers the four synced slots with their defaults: variant 0, layer 0, owner "null" and
     * animation "undefined". Every slot must be defined here before any get or set on it.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        m_20088_().m_135372_(SPECIAL_INDIVIDUAL, 0);
        m_20088_().m_135372_(layer, 0);
        m_20088_().m_135372_(UUID, "null");
        m_20088_().m_135372_(Animation, "undefined");
    }

    /**
     * Saves variant, layer and owner. The Animation trigger is left out, so a clip pending at save
     * time is not replayed after loading.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("special_individual", this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL));
        tag.m_128405_("layer", this.m_20088_().m_135370_(layer));
        tag.m_128359_("uuid", this.m_20088_().m_135370_(UUID));
    }

    /**
     * Each key is applied only when present, so a tag without it keeps the defaults from m_8097_.
     * Setting variant or layer here also passes through m_7350_ and resizes the box.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("special_individual")) {
            this.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
        }
        if (tag.m_128441_("layer")) {
            this.m_20088_().m_135381_(layer, tag.m_128451_("layer"));
        }
        if (tag.m_128441_("uuid")) {
            this.m_20088_().m_135381_(UUID, tag.m_128461_("uuid"));
        }
    }

    /**
     * Read on both sides by m_6075_ to find a pending trigger.
     */
    public String getSyncedAnimation() {
        return this.m_20088_().m_135370_(Animation);
    }

    /**
     * Used by m_6075_ to write "undefined" back once a trigger has been consumed.
     */
    public void setSyncedAnimation(String animation) {
        this.m_20088_().m_135381_(Animation, animation);
    }

    /**
     * Barrier copies (variant 3) cannot be pushed; every other form can.
     */
    @Override
    public boolean m_6094_() {
        return this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) != 3;
    }

    /**
     * Barrier copies also skip pushing an entity they touch.
     */
    @Override
    protected void m_7324_(Entity entityIn) {
        if (this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 3) return;
        super.m_7324_(entityIn);
    }

    /**
     * Barrier copies push no nearby entities, so a copy standing inside its owner does not shove
     * it away.
     */
    @Override
    protected void m_6138_() {
        if (this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 3) return;
        super.m_6138_();
    }

    /**
     * Priority order: variant 1 gets the space-dinosaur prefix, variant 3 the barrier name, then
     * layer 13 appends "(mutant)". A variant-1 entity with layer 13 is therefore named as variant
     * 1.
     */
    @Override
    public Component m_5446_() {
        int specialIndividual = this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.m_20088_().m_135370_(layer);
        if (specialIndividual == 1) {
            return Component.m_237115_("entity.thip.space_dinosaur").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.zetton"));
        } else if (specialIndividual == 3) {
            return Component.m_237115_("entity.thip.zetton_barrier");
        } else if (layers == 13) {
            return Component.m_237115_("entity.thip.zetton").m_130946_(" ").m_7220_(Component.m_237113_("(")).m_7220_(
                    Component.m_237115_("entity.thip.mutant")).m_7220_(Component.m_237113_(")"));
        }
        return Component.m_237115_("entity.thip.zetton");
    }

    /**
     * Purple only for layer 13; a variant-1 entity on any other layer keeps yellow.
     */
    public BossEvent.BossBarColor getBossBarColor() {
        int layers = this.m_20088_().m_135370_(layer);
        if (layers == 13) {
            return BossEvent.BossBarColor.PURPLE;
        }
        return BossEvent.BossBarColor.YELLOW;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        if (this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 1 || this.m_20088_().m_135370_(layer) == 13) {
            this.bossInfo.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 1 || this.m_20088_().m_135370_(layer) == 13) {
            this.bossInfo.m_6539_(player);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 1 || this.m_20088_().m_135370_(layer) == 13) {
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
            this.bossInfo.m_6451_(this.getBossBarColor());
        }
    }

    /**
     * Overwrites the base value of one of the attributes registered in createAttributes; modifiers
     * on top of it are left as they are.
     */
    private void setAttribute(Attribute attribute, double value) {
        this.m_21051_(attribute).m_22100_(value);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (this.m_9236_().m_5776_()) return;
        CompoundTag tag = getPersistentData();
        if (!tag.m_128471_("onAddedToWorld")) {
            applyAttributes(this.m_9236_(), null);
            tag.m_128379_("onAddedToWorld", true);
        }
    }

    /**
     * Receives the real spawn type, so the layer roll can happen here. The barrier spawns in
     * m_6075_ call this before adding the entity, so applyAttributes then runs a second time from
     * onAddedToWorld with a null type.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, tag);
        applyAttributes(level, spawnType);
        return result;
    }

    /**
     * Sets stats from the variant and layer. For some spawn types it may also roll a random layer
     * and set layer 1 from the biome. Finally it refills health to the new maximum.
     */
    private void applyAttributes(LevelAccessor level, MobSpawnType spawnType) {
        // Client copies skip this; stats and layer rolls are decided on the server and reach
        // clients through the synced slots.
        if (this.m_9236_().f_46443_) return;
        // Read once up front, so the later tests on layers still see the value from before any
        // roll below.
        int specialIndividual = this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.m_20088_().m_135370_(layer);
        // Variant 1: 15000 health, 60 armor, 200 attack damage, attack knockback 2.2, and it is
        // marked persistent so it is not despawned for distance.
        if (specialIndividual == 1) {
            setAttribute(Attributes.f_22276_, 15000);
            setAttribute(Attributes.f_22284_, 60);
            setAttribute(Attributes.f_22281_, 200);
            setAttribute(Attributes.f_22282_, 2.2);
            m_21530_();
        } else if (specialIndividual == 3) {
            setAttribute(Attributes.f_22276_, 4000);
            setAttribute(Attributes.f_22284_, 30);
            setAttribute(Attributes.f_22281_, 0);
            setAttribute(Attributes.f_22279_, 0);
            setAttribute(Attributes.f_22278_, 2);
            this.getPersistentData().m_128379_("Spawn", true);
        } else if (layers == 13) {
            setAttribute(Attributes.f_22276_, 10000);
            setAttribute(Attributes.f_22284_, 60);
            setAttribute(Attributes.f_22281_, 100);
            setAttribute(Attributes.f_22282_, 2.2);
        } else {
            // One draw decides both outcomes. On HARD, rand below 0.01 gives layer 13 and 0.01 up
            // to 0.51 gives layer 12. On other difficulties only the second test applies, so rand
            // below 0.51 gives layer 12. For example, rand = 0.005 on NORMAL gives layer 12, not
            // 13.
            double rand = Math.random();
            if (canRollLayerVariant(spawnType) && level.m_46791_() == Difficulty.HARD && rand < 0.01) {
                this.m_20088_().m_135381_(layer, 13);
                setAttribute(Attributes.f_22276_, 10000);
                setAttribute(Attributes.f_22284_, 60);
                setAttribute(Attributes.f_22281_, 100);
                setAttribute(Attributes.f_22282_, 2.2);
            } else if (canRollLayerVariant(spawnType) && rand < 0.51) {
                this.m_20088_().m_135381_(layer, 12);
            }
        }
        // Cold-biome check. It is skipped for variant 1, for an entity whose layer was already 1
        // before this call, for layer 13 (re-read here so a fresh roll counts), and for spawn
        // types that cannot roll. It can overwrite a roll that just gave layer 12: a roll of 0.3
        // in a biome whose path contains "snow" ends at layer 1.
        if (specialIndividual != 1 && layers != 1 && this.m_20088_().m_135370_(layer) != 13 && canRollLayerVariant(spawnType)) {
            level.m_204166_(this.m_20183_()).m_203543_().ifPresent(biomeKey -> {
                // Only the path part of the biome key is compared, lower-cased, so a biome from
                // any namespace whose path contains one of these substrings matches.
                String biomeName = biomeKey.m_135782_().m_135815_().toLowerCase(Locale.ROOT);
                if (biomeName.contains("snow") || biomeName.contains("ice") || biomeName.contains("frozen") ||
                        biomeName.contains("grove") || biomeName.contains("jagged_peaks")) {
                    this.m_20088_().m_135381_(layer, 1);
                }
            });
        }
        // Changing the base maximum health does not change current health, so health is refilled
        // here; a variant-1 spawn goes from 2000 to 15000 health.
        this.m_21153_(this.m_21233_());
    }

    /**
     * Only natural, chunk-generation, spawn-egg and dispenser spawns may roll a layer. A null type
     * (from onAddedToWorld) and MOB_SUMMONED (used for barrier copies) never do.
     */
    private boolean canRollLayerVariant(MobSpawnType spawnType) {
        return spawnType == MobSpawnType.NATURAL ||
                spawnType == MobSpawnType.CHUNK_GENERATION ||
                spawnType == MobSpawnType.SPAWN_EGG ||
                spawnType == MobSpawnType.DISPENSER;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity target) {
                // Squared reach is this mob's width squared plus the target's width: with width
                // 0.9 and a 0.6-wide target that is 0.81 + 0.6 = 1.41. A layer-13 body of width
                // 0.8 gets 0.64 + 0.6 = 1.24.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + target.m_20205_();
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        // The ambient sound is looked up in the sound registry by id on every call, not cached.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:zetton_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        // The id has no namespace, so it resolves under the default minecraft namespace.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        CompoundTag tag = this.getPersistentData();
        if (tag.m_128471_("teleport")) {
            int layerValue = this.m_20088_().m_135370_(layer);
            float damage;
            if (layerValue == 12) {
                damage = 40.0f;
            } else {
                damage = 150.0f;
            }
            // Builds a damage source of a fixed type from the level's damage-type registry, with
            // this mob as the cause, so the extra hit is credited to it.
            DamageSource damageSource = new DamageSource(
                    this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
                    this
            );
            target.m_6469_(damageSource, damage);
            tag.m_128379_("teleport", false);
        }

        if (target instanceof LivingEntity entity) {
            if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.ZOFFY_HELMET.get()) {
                entity.m_21153_(entity.m_21223_() + 15.0f);
            }
        }
        return result;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        Level level = this.m_9236_();
        Entity sourceEntity = damageSource.m_7640_();
        int specialIndividual = this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.m_20088_().m_135370_(layer);
        CompoundTag tag = this.getPersistentData();
        if (tag.m_128471_("ZFB") && sourceEntity instanceof AbstractArrow && !level.m_5776_()) {
            tag.m_128379_("ZFB", false);
            // Writing "null" first means the trigger write is always a change from the value just
            // before it.
            this.m_20088_().m_135381_(Animation, "null");
            this.m_20088_().m_135381_(Animation, "Zetton_Final_Beam_Trigger");

            Entity target = m_5448_();
            // The target is captured once, so all four shots aim at the same entity even if the
            // mob switches targets meanwhile.
            if (target != null && target.m_6084_()) {
                for (int i = 0; i <= 3; i++) {
                    final int delay = 10 * i;
                    THIPMod.queueServerWork(delay, () -> {
                        // Each queued shot rechecks that this mob is still alive, since it may die
                        // within the 30 ticks.
                        if (this.m_6084_()) {
                            Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                            Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            // Unit vector from the muzzle, just below eye height, to the target's
                            // current eye position, read when the shot fires rather than when it
                            // was queued.
                            Vec3 direction = to.m_82546_(from).m_82541_();

                            // The callback sets the model name before the projectile is
                            // positioned, aimed and added to the level; the 100f argument varies
                            // between skills, from 60 to 500 in this class.
                            LargeModelProjectile projectile = Skill.spawnCustomProjectile(
                                    THIPModEntities.LARGE_MODEL.get(), level, this, 100f, 1, (byte) 0,
                                    spawned -> spawned.m_20088_().m_135381_(LargeModelProjectile.MODEL, "ZettonFinalBeam"));

                            projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                            // Speed 1.0 and no inaccuracy, so the beam flies straight along the
                            // computed direction.
                            projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                            level.m_7967_(projectile);
                        }
                    });
                }
            }
        }

        // One damage type is ignored outright. Every type except one more is scaled: variant 1
        // takes 0.2 of the amount, layer 13 takes 0.4 and every other form 0.5. A 20-point hit
        // becomes 4, 8 or 10.
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        // Damage of this type skips the scaling and reaches super at its full amount.
        if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            if (specialIndividual == 1) {
                amount *= 0.2f;
            } else if (layers == 13) {
                amount *= 0.4f;
            } else {
                amount *= 0.5f;
            }
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        CompoundTag tag = getPersistentData();
        if (level.f_46443_ || tag.m_128471_("Die")) return;
        // The flag is set before super is called, so any further call while dying returns at once.
        tag.m_128379_("Die", true);
        super.m_6667_(source);
        int specialIndividual = this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.m_20088_().m_135370_(layer);
        if (specialIndividual == 3) return;

        THIPMod.queueServerWork(20, () -> {
            if (specialIndividual == 1) {
                if (!tag.m_128471_("Story")) {
                    boolean ultraman = level.m_45976_(Player.class, m_20191_().m_82400_(20)).stream()
                            .anyMatch(player -> player.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.ULTRAMAN_HELMET.get());
                    if (ultraman) {
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 180, 254, false, false));
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 254, false, false));
                        SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.ETERNAL_ULTRAMAN.get(), 1.0);

                        if (level instanceof ServerLevel serverLevel) {
                            GameRules gameRules = serverLevel.m_46469_();
                            if (gameRules.m_46207_(THIPModGameRules.STORY_TEXT)) {
                                startDialogueZoffy(serverLevel);
                                THIPMod.queueServerWork(120, () -> {
                                    startDialogueIF(serverLevel);
                                    THIPMod.queueServerWork(1230, () -> {
                                        Component title = Component.m_237115_("message.farewell_ultraman_2_1");
                                        for (ServerPlayer player : serverLevel.m_6907_()) {
                                            // Title timing is 10 ticks fade-in, 40 ticks stay and
                                            // 10 ticks fade-out; the timing packet is sent before
                                            // the text so it applies to this title.
                                            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 40, 10));
                                            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
                                        }
                                    });
                                });
                            }
                        }
                    }
                }
                // Variant-1 loot. The "Level" int in the meat's NBT is 1 here, 0 for ordinary
                // individuals and 2 for the extra piece below.
                SpawnItemHelper.spawnNBTItem(level, x, y, z, THIPModItems.ZETTON_MEAT.get(),
                        stack -> stack.m_41784_().m_128405_("Level", 1));
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.STILL_FAREWELL_ULTRAMAN.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 16);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42585_, 1.0);
                SpawnItemHelper.spawnBlockWithProbability(level, x, y, z, Blocks.f_50080_, 1.0);
                SpawnItemHelper.spawnBlockWithProbability(level, x, y, z, Blocks.f_50122_, 1.0);
                SpawnItemHelper.spawnBlockWithProbability(level, x, y, z, Blocks.f_50723_, 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42417_, 1.0, 10);
                // An extra level-2 meat drops when persistent data holds the "revive_ultraman"
                // flag.
                if (tag.m_128471_("revive_ultraman")) {
                    SpawnItemHelper.spawnNBTItem(level, x, y, z, THIPModItems.ZETTON_MEAT.get(),
                            stack -> stack.m_41784_().m_128405_("Level", 2));
                }
                // Variant 1 returns here, so it gets none of the shared drops listed after the
                // branches.
                return;
            } else if (layers == 13) {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0);
            } else {
                SpawnItemHelper.spawnNBTItem(level, x, y, z, THIPModItems.ZETTON_MEAT.get(),
                        stack -> stack.m_41784_().m_128405_("Level", 0), 1, 0.6);
            }
            // Shared drops for every form except variant 1 and barrier copies. The number after
            // each item is passed as the probability argument, and a trailing integer, where
            // present, as an extra count-like argument.
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 1.0);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42593_, 0.8);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.8);
            SpawnItemHelper.spawnBlockWithProbability(level, x, y, z, Blocks.f_50723_, 0.8);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42585_, 0.8, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0);
            SpawnItemHelper.spawnBlockWithProbability(level, x, y, z, Blocks.f_50080_, 1.0);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8, 2);
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();

        Level level = this.m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        LivingEntity target = this.m_5448_();
        CompoundTag tag = getPersistentData();
        int specialIndividual = this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL);
        int layers = this.m_20088_().m_135370_(layer);
        String ownerUUID = this.m_20088_().m_135370_(UUID);
        // Each counter is read plus one. The new value is written only in the cases below, so on a
        // tick without a write the counter simply stays where it was.
        double skill = tag.m_128459_("Skill") + 1;
        double twoSkill = tag.m_128459_("TwoSkill") + 1;
        double story = tag.m_128459_("story") + 1;
        String syncedAnimation = getSyncedAnimation();
        // Consumes the trigger: any value other than "undefined" moves into the local field read
        // by the play controller, and the slot is reset so the same name is not picked up again
        // next tick.
        if (!syncedAnimation.equals("undefined")) {
            setSyncedAnimation("undefined");
            this.animation = syncedAnimation;
        }
        // Skill counters advance only while there is a target and the story ending has not
        // started; once "Story" is set, no timed skills start.
        if (target != null && !tag.m_128471_("Story")) {
            tag.m_128347_("Skill", skill);
            tag.m_128347_("TwoSkill", twoSkill);
        }
        if (specialIndividual == 3) {
            // Barrier copy: follows its owner and expires after 60 ticks
            tag.m_128347_("Skill", skill);
            // Skill is written every tick whether or not there is a target, so it reaches exactly
            // 60 sixty ticks after spawn and the copy is discarded.
            if (tag.m_128459_("Skill") == 60) {
                this.m_146870_();
            }
            // Each tick the copy looks for the Zetton within 50 blocks whose UUID text matches. It
            // copies that entity's yaw and pitch into its current and previous rotation fields,
            // body and head included, so no turn is interpolated. It then moves onto the owner and
            // gives it a 2-tick effect at amplifier 254, renewed every tick while the copy lives.
            if (!ownerUUID.isEmpty()) {
                List<Zetton> entities = level.m_45976_(Zetton.class, this.m_20191_().m_82400_(50));
                for (Zetton entity : entities) {
                    if (entity.m_20148_().toString().equals(ownerUUID)) {
                        this.m_146922_(entity.m_146908_());
                        this.m_146926_(entity.m_146909_());
                        this.m_5618_(this.m_146908_());
                        this.m_5616_(this.m_146908_());
                        this.f_19859_ = this.m_146908_();
                        this.f_19860_ = this.m_146909_();
                        this.f_20884_ = this.m_146908_();
                        this.f_20886_ = this.m_146908_();
                        this.m_6021_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 2, 254));
                    }
                }
            } else {
                // An empty owner text removes the copy at once.
                this.m_146870_();
            }
        } else {
            if (specialIndividual == 1) {
                // While the int under "layer1_timerer" is zero or absent, variant 1 is forced back
                // to layer 0 on every tick.
                if (tag.m_128451_("layer1_timerer") <= 0) {
                    this.m_20088_().m_135381_(layer, 0);
                } else {
                    tag.m_128405_("layer_timer", tag.m_128451_("layer1_timerer") - 1);
                }
                // Main table, checked when Skill is exactly 200. Each branch draws a fresh number,
                // so the chances are 0.3 for the trillion-degree fireball, 0.7*0.3 = 0.21 for the
                // red beam shell, 0.49*0.3 = 0.147 for the star shells and 0.343 for the final
                // beam. Each branch resets Skill to a different value, which sets the wait before
                // the next check: -10 gives 210 ticks, 10 gives 190, 20 gives 180 and 0 gives 200.
                if (tag.m_128459_("Skill") == 200) {
                    if (Math.random() < 0.3) {
                        if (this.m_6084_() && target.m_6084_()) {
                            this.m_20088_().m_135381_(Animation, "One_Trillion_Degrees_Fireball");
                            // The fireball fires 25 ticks after its clip starts, aimed at where
                            // the target's eyes are at that moment, with speed 2.0; its
                            // PLAYER_INVULNERABLE data is set to true.
                            THIPMod.queueServerWork(25, () -> {
                                Vec3 from = new Vec3(m_20185_(), m_20188_() - 0.1, m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 direction = to.m_82546_(from).m_82541_();

                                LargeModelProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.LARGE_MODEL.get(), level, this, 500f, 1, (byte) 0,
                                        spawned -> {
                                            spawned.m_20088_().m_135381_(LargeModelProjectile.MODEL, "OneTrillionDegreesFireball");
                                            spawned.m_20088_().m_135381_(LargeModelProjectile.PLAYER_INVULNERABLE, true);
                                        });
                                projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 2.0F, 0.0F);
                                level.m_7967_(projectile);
                            });
                            // On HARD, with chance 0.6, the mob teleports behind the target 15
                            // ticks in, before the shot at 25 ticks, so the fireball leaves from
                            // the new position.
                            if (level.m_46791_() == Difficulty.HARD && Math.random() < 0.6) {
                                THIPMod.queueServerWork(15, () -> {
                                    if (target.m_6084_()) {
                                        // The point behind the target lies 2 blocks against its
                                        // look direction on x and z, at its feet height plus 0.1.
                                        // A target at (10, 64, 10) looking along (1, 0, 0) puts
                                        // the mob at (8, 64.1, 10), which then turns its eyes
                                        // toward the target's position.
                                        Vec3 lookVec = target.m_20154_().m_82541_();
                                        double distanceBehind = 2.0;
                                        double targetX = target.m_20185_() - lookVec.f_82479_ * distanceBehind;
                                        double targetY = target.m_20186_();
                                        double targetZ = target.m_20189_() - lookVec.f_82481_ * distanceBehind;
                                        this.m_6021_(targetX, targetY + 0.1, targetZ);
                                        this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
                                    }
                                });
                            }
                        }
                        // -10 instead of 0 makes the next check 210 ticks away, the longest wait
                        // of the four branches.
                        tag.m_128347_("Skill", -10);
                    } else if (Math.random() < 0.3) {
                        if (this.m_6084_() && target.m_6084_()) {
                            this.m_20088_().m_135381_(Animation, "Red_Beam_Shell");
                            // The red beam shell fires 20 ticks after its clip, with the 400f
                            // argument and speed 1.0.
                            THIPMod.queueServerWork(20, () -> {
                                Vec3 from = new Vec3(m_20185_(), m_20188_() - 0.1, m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 direction = to.m_82546_(from).m_82541_();
                                SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL_MODEL.get(), level, this, 400f, 1, (byte) 0,
                                        spawned -> spawned.m_20088_().m_135381_(SmallModelProjectile.MODEL, "RedBeamShell"));
                                projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                                level.m_7967_(projectile);
                            });
                        }
                        tag.m_128347_("Skill", 10);
                    } else if (Math.random() < 0.3) {
                        if (this.m_6084_() && target.m_6084_()) {
                            this.m_20088_().m_135381_(Animation, "Fireball");
                            // The star shells fire 16 ticks after their clip, with the 300f
                            // argument and speed 1.0.
                            THIPMod.queueServerWork(16, () -> {
                                Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 direction = to.m_82546_(from).m_82541_();
                                SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL_MODEL.get(), level, this, 300f, 1, (byte) 0,
                                        spawned -> spawned.m_20088_().m_135381_(SmallModelProjectile.MODEL, "ZettonStarShells"));
                                projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                                level.m_7967_(projectile);
                            });
                        }
                        tag.m_128347_("Skill", 20);
                    } else {
                        // Final beam: on HARD, with chance 0.5, the mob first teleports behind the
                        // target. Then four beams leave at 5, 15, 25 and 35 ticks, each aimed at
                        // the target's eye position at that moment, with PLAYER_INVULNERABLE set.
                        if (this.m_6084_() && target.m_6084_()) {
                            this.m_20088_().m_135381_(Animation, "Zetton_Final_Beam");
                            if (level.m_46791_() == Difficulty.HARD && Math.random() < 0.5) {
                                Vec3 lookVec = target.m_20154_().m_82541_();
                                double distanceBehind = 2.0;
                                double targetX = target.m_20185_() - lookVec.f_82479_ * distanceBehind;
                                double targetY = target.m_20186_();
                                double targetZ = target.m_20189_() - lookVec.f_82481_ * distanceBehind;
                                this.m_6021_(targetX, targetY + 0.1, targetZ);
                                this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
                            }
                            THIPMod.queueServerWork(5, () -> {
                                for (int i = 0; i <= 3; i++) {
                                    final int delay = 10 * i;
                                    THIPMod.queueServerWork(delay, () -> {
                                        Vec3 from = new Vec3(m_20185_(), m_20188_() - 0.1, m_20189_());
                                        Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                        Vec3 direction = to.m_82546_(from).m_82541_();

                                        LargeModelProjectile projectile = Skill.spawnCustomProjectile(
                                                THIPModEntities.LARGE_MODEL.get(), level, this, 200f, 1, (byte) 0,
                                                spawned -> {
                                                    spawned.m_20088_().m_135381_(LargeModelProjectile.MODEL, "ZettonFinalBeam");
                                                    spawned.m_20088_().m_135381_(LargeModelProjectile.PLAYER_INVULNERABLE, true);
                                                });
                                        projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                        projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                                        level.m_7967_(projectile);
                                    });
                                }
                            });
                        }
                        tag.m_128347_("Skill", 0);
                    }
                }
                // Secondary table, checked when TwoSkill is exactly 300, and reset to 0 at once.
                // The chances are 0.6*0.5 = 0.3 for a barrier copy, 0.3 for the teleport strike
                // and 0.4 for the final-beam stance. The barrier branch then sets TwoSkill to -50,
                // so the next check is 350 ticks away; the others restart the 300-tick wait.
                if (tag.m_128459_("TwoSkill") == 300) {
                    tag.m_128347_("TwoSkill", 0);
                    if (Math.random() < 0.6) {
                        if (Math.random() < 0.5) {
                            this.m_20088_().m_135381_(Animation, "Zetton_Barrier");
                            if (level instanceof ServerLevel serverLevel) {
                                RandomSource random = serverLevel.f_46441_;
                                // Spawns a barrier copy at this mob's position with a random yaw,
                                // variant 3 and this mob's UUID as owner. Variant and owner are
                                // set before finalizeSpawn and before the copy is added, so
                                // applyAttributes and the copy's first tick already see them.
                                // MOB_SUMMONED applies the barrier stats but rolls no layer.
                                Zetton entityToSpawn = new Zetton(THIPModEntities.ZETTON.get(), serverLevel);
                                float randomYaw = random.m_188501_() * 360.0F;
                                entityToSpawn.m_7678_(x, y, z, randomYaw, 0.0F);
                                entityToSpawn.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, 3);
                                entityToSpawn.m_20088_().m_135381_(UUID, this.m_20148_().toString());
                                BlockPos spawnPos = BlockPos.m_274561_(x, y, z);
                                entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
                                serverLevel.m_7967_(entityToSpawn);
                            }
                            tag.m_128347_("TwoSkill", -50);
                        } else {
                            // Teleport strike: arms the "teleport" flag that m_7327_ reads, even
                            // when the target is dead, then moves behind the target only if it is
                            // alive.
                            if (target != null) {
                                tag.m_128379_("teleport", true);
                                if (target.m_6084_()) {
                                    Vec3 lookVec = target.m_20154_().m_82541_();
                                    double distanceBehind = 2.0;
                                    double targetX = target.m_20185_() - lookVec.f_82479_ * distanceBehind;
                                    double targetY = target.m_20186_();
                                    double targetZ = target.m_20189_() - lookVec.f_82481_ * distanceBehind;
                                    this.m_6021_(targetX, targetY + 0.1, targetZ);
                                    this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
                                }
                            }
                            tag.m_128347_("TwoSkill", 0);
                        }
                    } else {
                        // Final-beam stance: the mob slows itself for 30 ticks and opens the "ZFB"
                        // window. If no arrow hits within 30 ticks, the queued task closes the
                        // window; if one does, m_6469_ has already cleared the flag and fired the
                        // counter.
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 254));
                        this.m_20088_().m_135381_(Animation, "Zetton_Final_Beam_Prepare");
                        tag.m_128379_("ZFB", true);
                        THIPMod.queueServerWork(30, () -> {
                            if (tag.m_128471_("ZFB")) {
                                tag.m_128379_("ZFB", false);
                            }
                        });
                        tag.m_128347_("TwoSkill", 0);
                    }
                }
                // Story ending: counts ticks while a player wearing the Ultraman helmet is within
                // 6 blocks of the box, with or without a target. At 3000 such ticks, 150 seconds
                // at 20 ticks per second, it sets "story" to -90000 so the 3000 test cannot fire
                // again. It also sets "Story", which stops the skill counters and the death
                // reward, and applies two effects for 180 ticks.
                AABB area = this.m_20191_().m_82400_(6.0);
                List<Player> players = level.m_6443_(Player.class, area,
                        player -> {
                            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
                            return helmet.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get();
                        });

                if (!players.isEmpty()) {
                    if (!tag.m_128471_("Story")) {
                        // The counter advances only on ticks with a helmeted player nearby and is
                        // not reset when they leave, so separate visits add up.
                        tag.m_128347_("story", story);
                    }
                    if (tag.m_128459_("story") >= 3000) {
                        tag.m_128347_("story", -90000);
                        tag.m_128379_("Story", true);
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 180, 254, false, false));
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 254, false, false));
                        // The explosion breaks blocks like TNT only when the PROJECTILE_EXPLOSION
                        // config is on; otherwise it leaves blocks alone.
                        Level.ExplosionInteraction interaction = THIPConfigure.PROJECTILE_EXPLOSION.get() ?
                                Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
                        // With STORY_TEXT on, the 41-line dialogue starts now. 160 ticks later the
                        // mob is launched upward at 2 blocks per tick, and 25 ticks after that it
                        // explodes with power 6 and is killed, so most of the 1680-tick dialogue
                        // is sent after it is gone. Without the rule the launch happens at once.
                        // Killing it goes through m_6667_, which gives variant-1 loot but no
                        // reward because "Story" is set.
                        if (level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                            if (level instanceof ServerLevel serverLevel) {
                                ZettonstartDialogue(serverLevel);
                            }
                            THIPMod.queueServerWork(160, () -> {
                                this.m_20256_(new Vec3(0.0, 2.0, 0.0));
                                THIPMod.queueServerWork(25, () -> {
                                    if (!level.m_5776_()) {
                                        level.m_254849_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.0F, interaction);
                                        this.m_6074_();
                                    }
                                });
                            });
                        } else {
                            this.m_20256_(new Vec3(0.0, 2.0, 0.0));
                            THIPMod.queueServerWork(25, () -> {
                                if (!level.m_5776_()) {
                                    level.m_254849_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.0F, interaction);
                                    this.m_6074_();
                                }
                            });
                        }
                    }
                }
            } else if (target != null && tag.m_128459_("Skill") >= 200) {
                tag.m_128347_("Skill", 0);
                if (this.m_6084_() && target.m_6084_()) {
                    // Layer 13 always fires black-hole bullets 23 ticks after its clip. It fires
                    // one shot, or eight when health is below 0.3 of maximum (under 3000 of 10000)
                    // and a 0.6 roll passes. Each shot adds up to 0.05 to each axis of the aim
                    // before normalising, so an eight-shot volley fans out slightly.
                    if (layers == 13) {
                        if (this.m_6084_() && target.m_6084_()) {
                            this.m_20088_().m_135381_(Animation, "fire");
                            THIPMod.queueServerWork(23, () -> {
                                Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 direction = to.m_82546_(from).m_82541_();
                                boolean lowHealth = this.m_21223_() / this.m_21233_() < 0.3F;
                                int shootCount = 1;

                                if (lowHealth) {
                                    if (this.m_9236_().f_46441_.m_188501_() < 0.6f) {
                                        shootCount = 8;
                                    }
                                }

                                for (int i = 0; i < shootCount; i++) {
                                    SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.SMALL_MODEL.get(), level, this, 100f, 1, (byte) 0,
                                            spawned -> spawned.m_20088_().m_135381_(SmallModelProjectile.MODEL, "BlackHoleBullet"));
                                    projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);

                                    Vec3 spread = direction.m_82520_(
                                            (level.f_46441_.m_188500_() - 0.5) * 0.1,
                                            (level.f_46441_.m_188500_() - 0.5) * 0.1,
                                            (level.f_46441_.m_188500_() - 0.5) * 0.1
                                    ).m_82541_();

                                    projectile.m_6686_(spread.f_82479_, spread.f_82480_, spread.f_82481_, 1.0F, 0.0F);
                                    level.m_7967_(projectile);
                                }
                            });
                        }
                    } else {
                        // Other layers: the first roll (0.3) gives a beam or fireball, the next
                        // (0.7*0.4 = 0.28) a teleport or barrier, and the remaining 0.42 the star
                        // shells.
                        if (Math.random() < 0.3) {
                            // Layer 12 final beam: 16 beams two ticks apart, starting 5 ticks in,
                            // so at 5, 7 and so on up to 35 ticks, each with the 60F argument and
                            // speed 1.5. Other layers instead fire one trillion-degree fireball
                            // after 25 ticks, with the 90F argument, speed 2.0 and no
                            // PLAYER_INVULNERABLE flag.
                            if (layers == 12) {
                                this.m_20088_().m_135381_(Animation, "Zetton_Final_Beam");
                                THIPMod.queueServerWork(5, () -> {
                                    for (int i = 0; i <= 15; i++) {
                                        final int delay = 2 * i;
                                        THIPMod.queueServerWork(delay, () -> {
                                            Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                            Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                            Vec3 direction = to.m_82546_(from).m_82541_();
                                            LargeModelProjectile projectile = Skill.spawnCustomProjectile(
                                                    THIPModEntities.LARGE_MODEL.get(), level, this, 60F, 1, (byte) 0,
                                                    spawned -> spawned.m_20088_().m_135381_(LargeModelProjectile.MODEL, "ZettonFinalBeam"));
                                            projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                            projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 0.0F);
                                            level.m_7967_(projectile);
                                        });
                                    }
                                });
                            } else {
                                this.m_20088_().m_135381_(Animation, "One_Trillion_Degrees_Fireball");
                                THIPMod.queueServerWork(25, () -> {
                                    Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                    Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                    Vec3 direction = to.m_82546_(from).m_82541_();
                                    LargeModelProjectile projectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.LARGE_MODEL.get(), level, this, 90F, 1, (byte) 0,
                                            spawned -> spawned.m_20088_().m_135381_(LargeModelProjectile.MODEL, "OneTrillionDegreesFireball"));
                                    projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                    projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 2.0F, 0.0F);
                                    level.m_7967_(projectile);
                                });
                            }
                        } else if (Math.random() < 0.4) {
                            // Layer 12 arms the extra melee hit and teleports behind the target at
                            // once; other layers spawn a barrier copy facing yaw 0.
                            if (layers == 12) {
                                tag.m_128379_("teleport", true);
                                Vec3 lookVec = target.m_20154_().m_82541_();
                                double distanceBehind = 2.0;
                                double targetX = target.m_20185_() - lookVec.f_82479_ * distanceBehind;
                                double targetY = target.m_20186_();
                                double targetZ = target.m_20189_() - lookVec.f_82481_ * distanceBehind;
                                this.m_6021_(targetX, targetY + 0.1, targetZ);
                                this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
                            } else {
                                this.m_20088_().m_135381_(Animation, "Zetton_Barrier");
                                if (level instanceof ServerLevel serverLevel) {
                                    Zetton entityToSpawn = new Zetton(THIPModEntities.ZETTON.get(), serverLevel);
                                    entityToSpawn.m_7678_(x, y, z, 0, 0);
                                    entityToSpawn.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, 3);
                                    entityToSpawn.m_20088_().m_135381_(UUID, this.m_20148_().toString());
                                    BlockPos spawnPos = BlockPos.m_274561_(x, y, z);
                                    entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
                                    serverLevel.m_7967_(entityToSpawn);
                                }
                            }
                        } else if (this.m_6084_() && target.m_6084_()) {
                            this.m_20088_().m_135381_(Animation, "Fireball");
                            THIPMod.queueServerWork(16, () -> {
                                Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                Vec3 direction = to.m_82546_(from).m_82541_();
                                SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL_MODEL.get(), level, this, 80F, 1, (byte) 0,
                                        spawned -> spawned.m_20088_().m_135381_(SmallModelProjectile.MODEL, "ZettonStarShells"));
                                projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 0.0F);
                                level.m_7967_(projectile);
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // The box depends on SPECIAL_INDIVIDUAL and layer, so it is recalculated whenever one changes.
        if (SPECIAL_INDIVIDUAL.equals(key) || layer.equals(key)) {
            this.m_6210_();
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if (this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 3) {
            return EntityDimensions.m_20395_(1.1F, 3.5F);
        }
        if (this.m_20088_().m_135370_(layer) == 13) {
            return EntityDimensions.m_20395_(0.8f, 3.2f);
        }
        return EntityDimensions.m_20395_(0.9f, 2.8f);
    }

    /**
     * Base controller. It stops entirely while a triggered clip is pending or playing, that is
     * while animation is not "empty". Otherwise layer 13 plays "dead" once while dying or loops
     * "animation", barrier copies loop "blank", and other forms loop "walk" when moving or "Stand"
     * when still.
     */
    private PlayState idleAnimation(AnimationState<Zetton> state) {
        int layers = this.m_20088_().m_135370_(layer);
        int special = this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL);
        if (!"empty".equals(this.animation)) return PlayState.STOP;
        if (layers == 13) {
            if (this.m_21224_()) {
                return state.setAndContinue(RawAnimation.begin().thenPlay("dead"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("animation"));
        }
        if (special == 3) {
            return state.setAndContinue(RawAnimation.begin().thenLoop("blank"));
        }
        if (state.isMoving()) {
            return state.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        }
        return state.setAndContinue(RawAnimation.begin().thenLoop("Stand"));
    }

    /**
     * Attack controller driven by the swing progress from m_21324_. The first frame with progress
     * above 0 starts a swing, which ends 7 game ticks later. A clip is chosen only when the
     * controller has stopped, so a swing never restarts a clip that is still running. Layer 13
     * plays "attack"; other forms pick "fight" or "fight2" with even odds.
     */
    private PlayState attackAnimation(AnimationState<Zetton> state) {
        long gameTime = this.m_9236_().m_46467_();
        int layers = this.m_20088_().m_135370_(layer);
        if (this.m_21324_(state.getPartialTick()) > 0.0f && !swinging) {
            this.swinging = true;
            this.lastSwing = gameTime;
        }
        // Clearing the flag after 7 ticks lets the next swing start a new clip.
        if (this.swinging && this.lastSwing + 7 <= gameTime) {
            this.swinging = false;
        }
        if (this.swinging && state.getController().getAnimationState() == AnimationController.State.STOPPED) {
            // The reset lets the same clip name play again after it has finished.
            state.getController().forceAnimationReset();
            if (layers == 13) {
                return state.setAndContinue(RawAnimation.begin().thenPlay("attack"));
            } else {
                RawAnimation attackAnim;
                if (Math.random() < 0.5) {
                    attackAnim = RawAnimation.begin().thenPlay("fight");
                } else {
                    attackAnim = RawAnimation.begin().thenPlay("fight2");
                }
                return state.setAndContinue(attackAnim);
            }
        }
        return PlayState.CONTINUE;
    }

    /**
     * Play controller. When a triggered name is pending and the controller has stopped, it sets
     * that clip. If the controller still reports STOPPED right after the call, the name goes back
     * to "empty" and the controller is reset, which hands control back to idleAnimation. With no
     * name pending, the controller stops.
     */
    private PlayState playAnimation(AnimationState<Zetton> state) {
        if (!this.animation.equals("empty") &&
                state.getController().getAnimationState() == AnimationController.State.STOPPED) {
            state.getController().setAnimation(RawAnimation.begin().thenPlay(animation));
            if (state.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animation = "empty";
                state.getController().forceAnimationReset();
            }
            return PlayState.CONTINUE;
        } else if (this.animation.equals("empty")) {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    @Override
    protected void m_6153_() {
        if (this.m_20088_().m_135370_(layer) == 13) {
            ++this.f_20919_;
            if (this.f_20919_ >= 30) super.m_6153_();
        } else {
            super.m_6153_();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "base_controller", 4, this::idleAnimation));
        controllers.add(new AnimationController<>(this, "attack_controller", 4, this::attackAnimation));
        controllers.add(new AnimationController<>(this, "play_controller", 4, this::playAnimation));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
