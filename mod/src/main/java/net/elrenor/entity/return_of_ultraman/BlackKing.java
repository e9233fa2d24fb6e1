/*
 * Defines a large hostile GeckoLib-animated monster with three variants kept in synced data:
 * ordinary, a gold layer rolled at spawn, and a special individual that gets a boss bar, heavier
 * stats and a scripted story. Spawn finalization and the first add to the world both go through
 * applyAttributes, which reads the two synced ints and sets stats to match. The per-tick method
 * counts a skill timer that fires either a restraint or a burst of magma projectiles. For the
 * special individual facing a player in one specific helmet, it also drives chat dialogue,
 * despawns itself, and later respawns a story copy and an AlienNackle, all timed through
 * THIPMod.queueServerWork delays. One-shot animations travel from server to client in the
 * ANIMATION string and are read by three animation controllers.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.network.packet.PlayEntityNetworkMusicPacket;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BlackKing extends Monster implements GeoEntity {
    /**
     * Marks the special individual when it is 1; any other value is treated as non-special by
     * every check in this class.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(BlackKing.class, EntityDataSerializers.f_135028_);
    /**
     * Set to 1 for the gold variant; applyAttributes forces it back to 0 on the special
     * individual, so the two variants never combine.
     */
    public static final EntityDataAccessor<Integer> LAYER = SynchedEntityData.m_135353_(BlackKing.class, EntityDataSerializers.f_135028_);
    /**
     * One-shot animation request; "undefined" means nothing is pending. The tick method moves any
     * other value into the local animation field and resets it, so each request is consumed once
     * per side.
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BlackKing.class, EntityDataSerializers.f_135030_);
    /**
     * Speaker key mapped to the line numbers that speaker says; each line is sent 30 ticks after
     * the one before it, keyed by its number, so map iteration order does not affect the order
     * players see.
     */
    private static final Map<String, int[]> BLACK_KING_DIALOGUE_1 =
            Map.of("item.thip.return_of_ultraman_armor", new int[]{1, 2},
                    "message.narration", new int[]{3, 4},
                    "message.ippei_ueno", new int[]{5, 7, 8},
                    "message.ryu_ibuki", new int[]{6});
    /**
     * Second dialogue block with the same layout, played 270 ticks after the first one starts.
     */
    private static final Map<String, int[]> BLACK_KING_DIALOGUE_2 =
            Map.of("entity.thip.alien_nackle", new int[]{1, 2},
                    "message.narration", new int[]{3, 4});
    /**
     * Speakers for the long post-fight dialogue; numbers are global line positions, and the
     * scheduler in whenTheUltraStarShines turns them into delays.
     */
    private static final Map<String, int[]> CHARACTER = Map.ofEntries(
            Map.entry("message.narration", new int[]{1, 2, 9, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 34, 38, 39, 40, 41, 42, 43}),
            Map.entry("entity.thip.alien_nackle", new int[]{3, 5, 6, 8, 12, 14, 16, 17, 19, 31, 32}),
            Map.entry("message.ryu_ibuki", new int[]{4, 7, 15, 18}),
            Map.entry("message.ippei_ueno", new int[]{10, 11, 13}),
            Map.entry("message.shin_hayata", new int[]{35, 36}),
            Map.entry("message.dan_moroboshi", new int[]{37}),
            Map.entry("message.hideki_go", new int[]{44}));
    /**
     * Line numbers followed by a bare ellipsis message; each one shifts every later line back by
     * one 30-tick slot.
     */
    private static final int[] ULTRA_STAR_ELLIPSIS_AFTER = {20, 23, 25, 40};
    /**
     * The empty name is replaced on every server AI step by the current display name, and only the
     * special individual ever registers players with this bar.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10);
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Client-side mirror of the pending one-shot animation; "empty" means none, which lets the
     * base controller play walk or idle loops.
     */
    private String animation = "empty";
    /**
     * Latch that keeps the attack animation eligible for 7 game ticks after a swing is first seen.
     */
    private boolean swinging;
    private long lastSwingTick;

    public BlackKing(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.BLACK_KING.get(), level);
    }

    public BlackKing(EntityType<BlackKing> type, Level level) {
        super(type, level);
        this.m_274367_(0.6F);
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.m_6210_();
    }

    /**
     * Passes this entity type, Difficulty.HARD and 0.2 to SpawnHelper; the meaning of the number
     * is decided there.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.BLACK_KING.get(), Difficulty.HARD, 0.2F);
    }

    /**
     * Base stats for the ordinary variant; applyAttributes later overwrites three of them for gold
     * and special individuals.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22276_, 1800)
                .m_22268_(Attributes.f_22284_, 30)
                .m_22268_(Attributes.f_22281_, 40)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 1)
                .m_22268_(Attributes.f_22282_, 0.3);
    }

    private void blackKingDialoguePhase1(ServerLevel serverLevel) {
        BLACK_KING_DIALOGUE_1.forEach((character, lines) -> {
            for (int line : lines) {
                final int index = line;
                // The delay is based on the line number, not the loop position, which is why the
                // unordered Map.of iteration is harmless.
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String operation = "message.black_king_ing_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false
                    );
                });
            }
        });
    }

    private void blackKingDialoguePhase2(ServerLevel serverLevel) {
        BLACK_KING_DIALOGUE_2.forEach((character, lines) -> {
            for (int line : lines) {
                final int index = line;
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String operation = "message.black_king_ing2_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false
                    );
                });
            }
        });
    }

    private void whenTheUltraStarShines(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                // Each ellipsis inserted before this line pushes it back by one slot
                int insertedBefore = 0;
                boolean shouldInsert = false;
                for (int i : ULTRA_STAR_ELLIPSIS_AFTER) {
                    // Strict less-than: a marker equal to the line delays only the lines after it,
                    // not the marked line itself.
                    if (i < line) insertedBefore++;
                    if (i == line) shouldInsert = true;
                }
                final int delay = 30 * (line - 1 + insertedBefore);
                final int index = line;
                THIPMod.queueServerWork(delay, () -> {
                    String operation = "message.when_the_ultra_star_shines_ing_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false
                    );
                });
                if (shouldInsert) {
                    // The ellipsis takes the slot that was freed by shifting the next line, so it
                    // never collides with a spoken line.
                    final int ellipsisDelay = delay + 30;
                    THIPMod.queueServerWork(ellipsisDelay, () -> {
                        // Unlike the dialogue lines, the ellipsis is sent without a speaker
                        // prefix.
                        serverLevel.m_7654_().m_6846_().m_240416_(
                                Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()), false);
                    });
                }
            }
        });
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // All three synced values begin as "no variant, no pending animation"; applyAttributes and
        // setAnimation change them later.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(LAYER, 0);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        // Only the two variant ints are saved; ANIMATION is transient and restarts as "undefined".
        super.m_7380_(tag);
        tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        tag.m_128405_("layer", this.f_19804_.m_135370_(LAYER));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is read only when present, so a tag missing a key keeps the default 0 defined
        // above.
        if (tag.m_128441_("layer")) {
            this.f_19804_.m_135381_(LAYER, tag.m_128451_("layer"));
        }
        if (tag.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
        }
    }

    public String getAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animationName) {
        this.f_19804_.m_135381_(ANIMATION, animationName);
    }

    @Override
    public Component m_5446_() {
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layer = this.f_19804_.m_135370_(LAYER);
        if (specialIndividual == 1) {
            return Component.m_237115_("entity.thip.bodyguard_monster")
                    .m_130946_(" ")
                    .m_7220_(Component.m_237115_("entity.thip.black_king"));
        } else if (layer == 1) {
            return Component.m_237115_("entity.thip.black_king")
                    .m_7220_(Component.m_237115_("entity.thip.gold"));
        } else {
            return Component.m_237115_("entity.thip.black_king");
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // Only the special individual shows the boss bar to players who begin tracking it; the
        // matching override below undoes this when tracking stops.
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
            // Progress is the ratio of the two health readings, for example 6000 of 12000 gives
            // 0.5. The name is refreshed here too because variant data may change after
            // construction.
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void onAddedToWorld() {
        // The persistent "onAddedToWorld" flag is saved with the entity, so this pass runs once in
        // its lifetime, not on every chunk reload.
        super.onAddedToWorld();
        CompoundTag tag = this.getPersistentData();
        if (!tag.m_128471_("onAddedToWorld")) {
            // A null spawn type can never pass isVariantSpawnType, so this pass reapplies existing
            // variant stats but never rolls gold.
            this.applyAttributes(null);
            tag.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnData, CompoundTag tag) {
        // The parent finalization runs before stats are applied, so the values written below are
        // the ones that stay.
        SpawnGroupData result = super.m_6518_(level, difficulty, spawnType, spawnData, tag);
        this.applyAttributes(spawnType);
        return result;
    }

    /**
     * Client calls return at once, since stats and the gold flag are decided on the server and
     * reach the client through synced data. The special branch wins over gold and clears LAYER;
     * gold stats apply if LAYER is already 1 or if the roll succeeds.
     */
    private void applyAttributes(MobSpawnType spawnType) {
        if (this.m_9236_().f_46443_) return;
        final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        final int layers = this.f_19804_.m_135370_(LAYER);
        if (specialIndividual == 1) {
            if (layers != 0) {
                this.m_20088_().m_135381_(LAYER, 0);
            }
            // The special individual gets 12000, 50 and 160 on the three attributes, compared with
            // 1600, 60 and 60 for gold.
            this.m_21051_(Attributes.f_22276_).m_22100_(12000);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22284_).m_22100_(50);
            this.m_21051_(Attributes.f_22281_).m_22100_(160);
            this.m_21530_();
        } else if (layers == 1) {
            this.m_21051_(Attributes.f_22276_).m_22100_(1600);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22284_).m_22100_(60);
            this.m_21051_(Attributes.f_22281_).m_22100_(60);
        } else if (this.canRollGoldVariant(spawnType)) {
            this.m_20088_().m_135381_(LAYER, 1);
            this.m_21051_(Attributes.f_22276_).m_22100_(1600);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22284_).m_22100_(60);
            this.m_21051_(Attributes.f_22281_).m_22100_(60);
        }
    }

    private boolean canRollGoldVariant(MobSpawnType spawnType) {
        return this.isVariantSpawnType(spawnType) && this.f_19796_.m_188500_() < 0.3;
    }

    private boolean isVariantSpawnType(MobSpawnType spawnType) {
        return spawnType == MobSpawnType.NATURAL
                || spawnType == MobSpawnType.CHUNK_GENERATION
                || spawnType == MobSpawnType.SPAWN_EGG
                || spawnType == MobSpawnType.DISPENSER;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priorities: melee 1 ahead of stroll 3, look 4 and float 5; in the target selector,
        // retaliation 1 comes before hunting the nearest player 2.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity livingEntity) {
                // Reach is this mob's size value squared plus the target's unsquared value, so it
                // grows fast with this entity's size and only slowly with the target's.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + livingEntity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:black_king_roar"));
    }

    public SoundEvent m_7975_(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (source.m_276093_(DamageTypes.f_268722_)) return false;
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            if (specialIndividual == 1) {
                amount *= 0.2F;
            } else {
                amount *= 0.5F;
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        final double x = this.m_20185_();
        final double y = this.m_20186_();
        final double z = this.m_20189_();
        final CompoundTag tag = this.getPersistentData();
        final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        final int layer = this.f_19804_.m_135370_(LAYER);
        if (!level.f_46443_ && !tag.m_128471_("Die")) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);
            // Drops land 20 ticks after death at the coordinates captured above, so they do not
            // follow the body.
            THIPMod.queueServerWork(20, () -> {
                if (specialIndividual == 1) {
                    // The special individual drops only its broken horn, always; the shared loot
                    // below is for ordinary and gold ones.
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.BLACK_KING_S_BROKEN_HORN.get(), 1.0);
                } else {
                    // The gold and ordinary variants each get their own pair of layer-specific
                    // drops at 0.8, the second of each pair with an extra argument of 2.
                    if (layer == 1) {
                        SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41912_, 0.8);
                        SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42417_, 0.8, 2);
                    } else {
                        SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42200_, 0.8);
                        SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42413_, 0.8, 2);
                    }
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 1.0);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0);
                    // A second PLASMA_CRYSTAL roll at 0.2 on top of the guaranteed one gives a
                    // chance of two.
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.8);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42754_, 0.8);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41999_, 1.0);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.8, 2);
                }
            });
        }
    }

    @Override
    public void m_6075_() {
        // x, y, z, the target and the variant are read once at the start of the tick, and the
        // delayed tasks below use these snapshots rather than later values.
        super.m_6075_();
        Level level = this.m_9236_();
        final double x = this.m_20185_();
        final double y = this.m_20186_();
        final double z = this.m_20189_();
        final LivingEntity target = this.m_5448_();
        final CompoundTag tag = this.getPersistentData();
        final int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // Skill counts calls while a target exists and is written back only inside the target
        // branch, so the timer pauses when there is no target.
        double skill = tag.m_128459_("Skill") + 1;
        boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
        String syncedAnimation = this.getAnimation();
        // Runs on both sides: whichever side sees a pending request copies it to the local field
        // for playAnimation and clears the synced value.
        if (!syncedAnimation.equals("undefined")) {
            this.setAnimation("undefined");
            this.animation = syncedAnimation;
        }
        if (target != null) {
            // Restraint: hold the nearest touching entity in place for up to 100 ticks
            if (tag.m_128471_("restraint")) {
                // The counter reads the old value: an old value of 0 to 99 is incremented, and an
                // old value of 100 ends the restraint. That makes 101 calls in total, and the hold
                // below still runs on the final one.
                double restrainting = tag.m_128459_("restrainting") + 1;
                if (tag.m_128459_("restrainting") >= 100) {
                    tag.m_128379_("restraint", false);
                    tag.m_128347_("restrainting", 0);
                } else {
                    tag.m_128347_("restrainting", restrainting);
                }
                if (target.m_6084_()) {
                    // The box is widened by 1.0 on every side, and the first entity in the result
                    // is held, which may be some entity other than the current target.
                    AABB box = this.m_20191_().m_82400_(1.0);
                    List<LivingEntity> entities = level.m_6443_(LivingEntity.class, box, e -> e != this);
                    if (!entities.isEmpty()) {
                        LivingEntity targets = entities.get(0);
                        this.setAnimation("restraint");
                        // The 5-tick bind and the 10-tick self effect at amplifier 254 are
                        // reapplied on every call, so they only last as long as the restraint
                        // keeps running.
                        targets.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 5, 0, false, false, true));
                        this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 254, false, false));
                        Vec3 dir = targets.m_146892_().m_82546_(this.m_146892_()).m_82541_();
                        // Yaw uses atan2(z, x) minus 90 degrees: a direction of (0, 0, 1) gives
                        // 90-90 = 0. Pitch is the negated elevation angle, so a target above gives
                        // a negative pitch.
                        float yaw = (float) (Math.toDegrees(Math.atan2(dir.f_82481_, dir.f_82479_)) - 90);
                        float pitch = (float) -Math.toDegrees(Math.atan2(dir.f_82480_, Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)));
                        this.m_146922_(yaw);
                        this.m_146926_(pitch);
                        // Body and head rotation are set to the same yaw so the model faces the
                        // held entity, and then the navigation is stopped so pathing does not turn
                        // it away.
                        this.f_20885_ = yaw;
                        this.f_20883_ = yaw;
                        this.m_21573_().m_26573_();
                    }
                }
            }
            tag.m_128347_("Skill", skill);
            // Fires every 200 counted calls. Only the special individual can choose restraint,
            // with a 20% chance; the other 80%, and every non-special individual, use the magma
            // attack.
            if (tag.m_128459_("Skill") >= 200) {
                if (level.m_213780_().m_188501_() < 0.2F && specialIndividual == 1) {
                    tag.m_128379_("restraint", true);
                } else {
                    this.setAnimation("hell_magma");
                    // The same amplifier-254 effect as in restraint, held for 30 ticks, covering
                    // the 20-tick wind-up and the shots.
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 254, false, false));
                    // After 20 ticks, five shots are queued 2 ticks apart, at 20, 22, 24, 26 and
                    // 28 ticks after the trigger.
                    THIPMod.queueServerWork(20, () -> {
                        for (int index = 0; index < 5; index++) {
                            THIPMod.queueServerWork(2 * index, () -> {
                                // Each shot rechecks that both entities are alive and aims from
                                // just below this entity's eye to the target's current eye
                                // position, so later shots track movement.
                                if (this.m_6084_() && target.m_6084_()) {
                                    Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                    Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                                    Vec3 direction = to.m_82546_(from).m_82541_();
                                    // Passes 70.0F and 1 to the projectile helper; the callback
                                    // applies an extra value of 100 only for the special
                                    // individual and tags every shot with the "MagmaRay" ability.
                                    SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, this, 70.0F, 1, (byte) 0, (smallProjectile) -> {
                                        if (specialIndividual == 1) {
                                            smallProjectile.m_36781_(100);
                                        }
                                        smallProjectile.m_20088_().m_135381_(SmallProjectile.ABILITY, "MagmaRay");
                                    });
                                    projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                                    projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 0.0F);
                                    level.m_7967_(projectile);
                                }
                            });
                        }
                    });
                }
                // Reset after either choice, so the next skill fires another 200 calls later.
                tag.m_128347_("Skill", 0.0);
            }
            if (specialIndividual == 1 && target instanceof Player player) {
                ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
                // Returning here ends the tick for targets without this helmet; nothing after it
                // would run for them anyway.
                if (helmet.m_41720_() != THIPModItems.ULTRAMAN_JACK_HELMET.get())
                    return;
                final double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22135_();
                // The story only starts once the player's ENERGY value is 60 or lower; the "story"
                // and "story2" flags keep each branch to one run.
                if (energy <= 60) {
                    if (tag.m_128471_("story")) {
                        tag.m_128379_("story", false);
                        // With the STORY_TEXT rule on, dialogue plays before anything changes.
                        // Phase 1 spans 0 to 210 ticks and phase 2 starts at 270, at the same
                        // moment this entity and nearby AlienNackles are removed.
                        if (level instanceof ServerLevel serverLevel && storyMode) {
                            blackKingDialoguePhase1(serverLevel);
                            THIPMod.queueServerWork(270, () -> {
                                blackKingDialoguePhase2(serverLevel);
                                // This entity is discarded before the later tasks run; they only
                                // use the captured server level, coordinates and player, plus this
                                // entity's yaw, which is read when each task runs.
                                this.m_146870_();
                                List<AlienNackle> entities1 = level.m_45976_(AlienNackle.class, this.m_20191_().m_82400_(60.0D));
                                for (AlienNackle e : entities1) {
                                    e.m_146870_();
                                }
                                player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
                                player.getPersistentData().m_128379_("story", true);
                                // Places RETURN_OF_LIGHT under a 20-tick timer through the
                                // player's cooldown tracker.
                                player.m_36335_().m_41524_(THIPModItems.RETURN_OF_LIGHT.get(), 20);
                                THIPMod.queueServerWork(150, () -> {
                                    whenTheUltraStarShines(serverLevel);
                                    // Wait until the last dialogue line (ellipses included) has been sent
                                    int maxDelayIndex = CHARACTER.values().stream()
                                            .flatMapToInt(Arrays::stream)
                                            .map(line -> line - 1 + (int) Arrays.stream(ULTRA_STAR_ELLIPSIS_AFTER).filter(e -> e < line).count())
                                            .max().orElse(44);
                                    THIPMod.queueServerWork(30 * (maxDelayIndex + 1) + 30, () -> {
                                        // The story copy appears first, and the AlienNackle
                                        // follows 70 ticks later together with three narration
                                        // lines spaced 30 ticks apart.
                                        spawnBlackKing(serverLevel, x, y, z, m_146908_());
                                        THIPMod.queueServerWork(70, () -> {
                                            spawnAlienNackle(serverLevel, x, y, z, m_146908_());
                                            serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<"
                                                    + Component.m_237115_("message.narration").getString()
                                                    + "> " + Component.m_237115_("message.alien_nackle_spawn_1").getString()), false);
                                            THIPMod.queueServerWork(30, () -> {
                                                serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<"
                                                        + Component.m_237115_("message.ryu_ibuki").getString()
                                                        + "> " + Component.m_237115_("message.alien_nackle_spawn_2").getString()), false);
                                                THIPMod.queueServerWork(30, () -> serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<"
                                                        + Component.m_237115_("message.ryu_ibuki").getString()
                                                        + "> " + Component.m_237115_("message.alien_nackle_spawn_3").getString()), false));
                                            });
                                        });
                                    });
                                });
                            });
                        } else {
                            // Without story text, the same removals happen at once, but over a
                            // 256-block box instead of 60, and the player is flagged "blackking"
                            // instead of "story".
                            this.m_146870_();
                            List<AlienNackle> entities = level.m_45976_(AlienNackle.class, this.m_20191_().m_82400_(256.0D));
                            for (AlienNackle e : entities) {
                                e.m_146870_();
                            }
                            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
                            player.getPersistentData().m_128379_("blackking", true);
                            player.m_36335_().m_41524_(THIPModItems.RETURN_OF_LIGHT.get(), 20);
                            if (level instanceof ServerLevel serverLevel) {
                                // The respawn order and the 70-tick gap match the story path, only
                                // without the long dialogue wait.
                                THIPMod.queueServerWork(60, () -> {
                                    spawnBlackKing(serverLevel, x, y, z, m_146908_());
                                    THIPMod.queueServerWork(70, () -> spawnAlienNackle(serverLevel, x, y, z, m_146908_()));
                                });
                            }
                        }
                    }
                    // "story2" is set only on copies made by spawnBlackKing, so this branch runs
                    // on the respawned special individual.
                    if (tag.m_128471_("story2")) {
                        tag.m_128379_("story2", false);
                        if (level instanceof ServerLevel serverLevel && storyMode) {
                            // Sends a music packet carrying this entity's id and the value 74 to
                            // every client that tracks this entity.
                            THIPMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> this),
                                    new PlayEntityNetworkMusicPacket(this.m_19879_(), "https://music.163.com/#/song?id=484730372", 74));
                            String[] lines = {"message.ultraman_jack_1", "message.ultraman_jack_2", "message.ultraman_jack_3"};
                            for (int i = 0; i < lines.length; i++) {
                                // The three narration lines go out at 0, 30 and 60 ticks.
                                int delay = i * 30;
                                String key = lines[i];
                                THIPMod.queueServerWork(delay, () -> serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<"
                                        + Component.m_237115_("message.narration").getString()
                                        + "> " + Component.m_237115_(key).getString()), false));
                            }
                            // At 90 ticks, just after the last line, the "Punch" entry is written
                            // into the tag of the helmet stack captured during this tick.
                            THIPMod.queueServerWork(90, () -> {
                                CompoundTag helmetTag = helmet.m_41784_();
                                helmetTag.m_128379_("Punch", true);
                                helmetTag.m_128347_("Punch", 4000.0);
                            });
                        }
                    }
                }
                // Runs once per entity, after the story checks: for example, energy at 100 skips
                // the story but is set to 65 here. The story needs energy to fall to 60 or below
                // on a later tick.
                if (energy <= 120 && !tag.m_128471_("ok")) {
                    player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(65);
                    tag.m_128379_("ok", true);
                }
            }
        }
    }

    private void spawnBlackKing(ServerLevel serverLevel, double x, double y, double z, float yaw) {
        // The offset is 6 blocks at yaw plus 180 degrees: yaw 0 gives (0, -6) and yaw 90 gives
        // (-6, 0). The heightmap call then moves the point onto the top motion-blocking surface.
        double radians = Math.toRadians(yaw + 180);
        double offsetX = Math.sin(radians) * 6.0;
        double offsetZ = Math.cos(radians) * 6.0;
        BlockPos spawnPos = new BlockPos((int) Math.floor(x + offsetX), (int) Math.floor(y), (int) Math.floor(z + offsetZ));
        spawnPos = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING, spawnPos);
        BlackKing blackKing = new BlackKing(THIPModEntities.BLACK_KING.get(), serverLevel);
        // Centered on the block with a random facing.
        blackKing.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        // SPECIAL_INDIVIDUAL must be set before finalization so applyAttributes takes the special
        // branch; MOB_SUMMONED would not allow a gold roll anyway.
        blackKing.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, 1);
        blackKing.getPersistentData().m_128379_("story2", true);
        blackKing.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(blackKing);
    }

    /**
     * Uses the same placement as spawnBlackKing, so both land on the same column if the yaw has
     * not changed.
     */
    private void spawnAlienNackle(ServerLevel serverLevel, double x, double y, double z, float yaw) {
        double radians = Math.toRadians(yaw + 180);
        double offsetX = Math.sin(radians) * 6.0;
        double offsetZ = Math.cos(radians) * 6.0;
        BlockPos spawnPos = new BlockPos((int) Math.floor(x + offsetX), (int) Math.floor(y), (int) Math.floor(z + offsetZ));
        spawnPos = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING, spawnPos);
        AlienNackle alienNackle = new AlienNackle(THIPModEntities.ALIEN_NACKLE.get(), serverLevel);
        alienNackle.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
        alienNackle.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(alienNackle);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The size is fixed at 1.2 by 3.6 for every pose.
        return EntityDimensions.m_20395_(1.2F, 3.6F);
    }

    private PlayState baseAnimation(AnimationState<BlackKing> state) {
        // Stops while a one-shot animation is pending or playing, so the loops cannot override it.
        if (!this.animation.equals("empty")) {
            return PlayState.STOP;
        } else if (state.isMoving()) {
            return state.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        } else {
            return state.setAndContinue(RawAnimation.begin().thenLoop("blank"));
        }

    }

    private PlayState attackAnimation(AnimationState<BlackKing> state) {
        // A swing seen at game time 100 keeps swinging true until time 107. "fight" restarts only
        // when the controller has stopped, so one swing does not restart the clip on every frame.
        long gameTime = this.m_9236_().m_46467_();
        if (this.m_21324_(state.getPartialTick()) > 0 && !this.swinging) {
            this.swinging = true;
            this.lastSwingTick = gameTime;
        }
        if (this.swinging && this.lastSwingTick + 7 <= gameTime) {
            this.swinging = false;
        }
        if (this.swinging && state.getController().getAnimationState() == AnimationController.State.STOPPED) {
            state.getController().forceAnimationReset();
            return state.setAndContinue(RawAnimation.begin().thenPlay("fight"));
        }
        return PlayState.CONTINUE;
    }

    private PlayState playAnimation(AnimationState<BlackKing> state) {
        // A one-shot starts only when the controller is idle. If it still reports stopped right
        // after the request, the name is cleared to "empty" so the base controller can resume.
        if (!this.animation.equals("empty") && state.getController().getAnimationState() == AnimationController.State.STOPPED) {
            state.getController().setAnimation(RawAnimation.begin().thenPlay(this.animation));
            if (state.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animation = "empty";
                state.getController().forceAnimationReset();
            }
        } else if (this.animation.equals("empty")) {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;

    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // All three controllers share a transition length of 4 and run together, which is why the
        // base controller must stop on its own while a one-shot plays.
        controllers.add(new AnimationController(this, "base_controller", 4, this::baseAnimation));
        controllers.add(new AnimationController(this, "attack_controller", 4, this::attackAnimation));
        controllers.add(new AnimationController(this, "play_controller", 4, this::playAnimation));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }
}
