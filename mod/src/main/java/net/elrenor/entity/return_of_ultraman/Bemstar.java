/*
 * Defines a boss monster that fights with melee, a periodic arrow-absorbing spout or a delayed
 * beam shot, and drives two scripted story chains through delayed server work. The tick method
 * runs the combat timers, which are kept in the entity's persistent tag. When a "story" Bemstar's
 * target is a weakened player wearing the given helmet, it removes itself, empowers that player
 * and spawns a fresh Bemstar. When the revived individual (SPECIAL_INDIVIDUAL 1) dies, it plays an
 * optional timed chat dialogue and then summons a Black King and an Alien Nackle. A normal death
 * drops items instead.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Arrays;
import java.util.Comparator;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

/**
 * Synced data fields carry the individual kind, the layer flag and the shot state to clients;
 * persistent tag keys ("Skill", "SAS", "SuctionAttractorSpout", "story", "Die") are server-side
 * only.
 */
public class Bemstar extends Monster {
    /**
     * Value 1 marks the revived individual, which gets a different name, skips all tick behaviour
     * and triggers the follow-up spawns on death.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Bemstar.class, EntityDataSerializers.f_135028_);
    /**
     * Any value of 1 or more locks the skill timer at zero each tick and reapplies a short effect.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Bemstar.class, EntityDataSerializers.f_135028_);
    /**
     * Set while a beam shot is winding up and cleared when it fires, so clients can see the pose.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(Bemstar.class, EntityDataSerializers.f_135035_);
    /**
     * Maps a speaker translation key to the line numbers they say. Line i uses key
     * "message.bemstar_ing_i" and is sent at 30 * (i - 1). Because each delay depends only on the
     * line number, the unordered iteration of Map.of does not affect the order of the chat lines.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
        "message.narration", new int[]{1, 10},
        "message.katsuichiro_kato", new int[]{2},
        "item.thip.return_of_ultraman_armor", new int[]{3, 4, 5, 7, 11},
        "message.what", new int[]{6, 8, 9},
        "item.thip.ultraseven_armor", new int[]{12, 13, 14});
    private static final Map<String, int[]> RE_BEMSTAR_CHARACTERS = Map.ofEntries(Map.entry("message.director_of_the_space_radio_wave_laboratory", new int[]{1, 2, 3, 4, 23, 24, 25, 26, 27, 28, 64, 65}), Map.entry("message.ippei_ueno", new int[]{5, 7, 11, 19}), Map.entry("message.yuriko_oka", new int[]{6, 9, 10, 68}), Map.entry("message.hideki_go", new int[]{8, 12, 21, 45, 50, 52, 55, 57, 59, 60, 62, 67, 69, 71}), Map.entry("message.narration", new int[]{13, 14, 17, 22, 32, 34, 37, 39, 42, 43, 44, 47, 54, 58, 61, 66, 70, 72}), Map.entry("message.ryu_ibuki", new int[]{15, 20}), Map.entry("message.takeshi_minami", new int[]{16}), Map.entry("message.fumio_kishida", new int[]{18}), Map.entry("message.aki_sakata", new int[]{29, 31, 33, 35, 36, 40, 41, 56}), Map.entry("message.store_clerk", new int[]{30}), Map.entry("message.ken_sakata", new int[]{38}), Map.entry("message.doctor", new int[]{46, 48, 49, 51}), Map.entry("message.jiro_sakata", new int[]{53, 63}));
    /**
     * After each listed line an ellipsis message takes the next 30-unit slot, which shifts every
     * later line back by one slot.
     */
    private static final int[] RE_BEMSTAR_ELLIPSIS_AFTER = {4, 12, 19, 21, 28, 43, 63};
    /**
     * The boss bar starts with an empty name; the AI step fills in the real name and health each
     * tick.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_10);

    /**
     * Used by the Forge spawn packet on the client; it delegates to the registered entity type.
     */
    public Bemstar(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.BEMSTAR.get(), level);
    }
    public Bemstar(EntityType<Bemstar> type, Level level) {
        super(type, level);
        m_274367_(0.6F);
        m_21557_(false);
        m_21530_();
        m_6210_();
    }
    /**
     * Default mob attributes plus seven overrides, including a base value of 10000 that the boss
     * bar and the arrow heal divide against.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 10000)
                .m_22268_(Attributes.f_22284_, 60)
                .m_22268_(Attributes.f_22281_, 70)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 0.1)
                .m_22268_(Attributes.f_22282_, 0.2);
    }
    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int i : lines) {
                THIPMod.queueServerWork(30 * (i - 1), () -> {
                    String operation = "message.bemstar_ing_" + i;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
                });
            }
        });
    }
    /**
     * Ellipsis-aware version of startDialogue, used for the revived individual's death.
     */
    private void startReBemstarDialogue(ServerLevel serverLevel) {
        RE_BEMSTAR_CHARACTERS.forEach((character, lines) -> {
            for (int i : lines) {
                // each ellipsis shown before this line pushes it back by one slot
                int insertedBefore = 0;
                boolean shouldInsert = false;
                // One pass both counts ellipses before line i and flags whether one follows it.
                for (int e : RE_BEMSTAR_ELLIPSIS_AFTER) {
                    if (e < i) insertedBefore++;
                    if (e == i) shouldInsert = true;
                }
                int delay = 30 * (i - 1 + insertedBefore);
                THIPMod.queueServerWork(delay, () -> {
                    String operation = "message.re_bemstar_over_" + i;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
                });
                // The ellipsis goes one slot after its own line, which is exactly the slot the
                // shift reserves.
                if (shouldInsert) {
                    int ellipsisDelay = delay + 30;
                    THIPMod.queueServerWork(ellipsisDelay, () -> serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_("message.universal.ellipsis").getString()), false));
                }
            }
        });
    }
    /**
     * Forge's spawn packet pairs with the packet constructor above.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    /**
     * Registers the three synced values with defaults 0, 0 and false, before any load can
     * overwrite them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        f_19804_.m_135372_(layer, 0);
        f_19804_.m_135372_(SHOOT, false);
    }
    /**
     * Writes the synced values so the individual kind and flags survive reloads.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("special_individual", f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        tag.m_128405_("layer", f_19804_.m_135370_(layer));
        tag.m_128379_("shoot", f_19804_.m_135370_(SHOOT));
    }
    /**
     * Each key is read only if present, so tags without it keep the defaults.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("special_individual"))
            f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
        if (tag.m_128441_("layer"))
            f_19804_.m_135381_(layer, tag.m_128451_("layer"));
        if (tag.m_128441_("shoot"))
            f_19804_.m_135381_(SHOOT, tag.m_128471_("shoot"));
    }
    /**
     * Name built from translation keys. For individual 1 it reads as monster title, space, then
     * bemstar with "(revived)" appended, rather than the plain title plus bemstar.
     */
    @Override
    public Component m_5446_() {
        int specialIndividual = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (specialIndividual == 1)
            return Component.m_237115_("entity.thip.great_space_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.bemstar").m_130946_("(").m_7220_(Component.m_237115_("entity.thip.revived").m_130946_(")")));
        else
            return Component.m_237115_("entity.thip.great_space_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.bemstar"));
    }
    /**
     * Players are added to and removed from the boss bar as they begin or stop tracking this
     * entity.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }
    /**
     * Refreshes the boss bar every AI step: progress is health over max health, so 5000 / 10000
     * gives 0.5. The name is reset too, so a change of individual kind shows up.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        this.bossInfo.m_142711_(m_21223_() / m_21233_());
        this.bossInfo.m_6456_(m_5446_());
    }
    /**
     * Movement goals by priority are swim, melee at speed modifier 1.2, stroll and look around.
     * Targeting first retaliates against attackers, then picks the nearest player.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Reach is the square of this entity's width plus the square of the target's width: 1.1 *
        // 1.1 + 0.6 * 0.6 = 1.57 against a 0.6-wide target.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            protected double m_6639_(LivingEntity ent) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + ent.m_20205_() * ent.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }
    
    public MobType m_6336_() {
        return MobType.f_21640_;
    }
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:bemstar_roar"));
    }
    /**
     * Plays the generic hurt sound looked up by resource key instead of a custom one.
     */
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }
    /**
     * One damage type is refused outright. Every type except one other is cut to 30%, so 100
     * damage becomes 30.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!source.m_276093_(DamageTypes.f_268724_))
            amount *= 0.3F;
        return super.m_6469_(source, amount);
    }
    /**
     * Death handling. Position, tag and individual kind are read before the super call, and the
     * lambdas use the captured x, y and z.
     */
    public void m_6667_(DamageSource source) {
        Level level = m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        CompoundTag tag = getPersistentData();
        int specialIndividual = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // The "Die" flag makes a second call a no-op, and client-side calls never run the server
        // logic.
        if (level.f_46443_ || tag.m_128471_("Die"))
            return;
        tag.m_128379_("Die", true);
        super.m_6667_(source);
        // The story game rule is read once at death and decides between the dialogue chain and the
        // short chain.
        boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
        THIPMod.queueServerWork(20, () -> {
        // Only the revived individual on a server level chains into further spawns; every other
        // death takes the drop branch.
        if (specialIndividual == 1 && level instanceof ServerLevel serverLevel) {
            if (storyMode) {
                startReBemstarDialogue(serverLevel);
                // wait until the last dialogue line has been sent
                int maxDelayIndex = RE_BEMSTAR_CHARACTERS.values().stream().flatMapToInt(Arrays::stream).map(l -> l - 1 + (int) Arrays.stream(RE_BEMSTAR_ELLIPSIS_AFTER).filter(e -> e < l).count()).max().orElse(72);
                // Waits 30 * 79 = 2370 after the dialogue starts, one slot past the last line.
                THIPMod.queueServerWork(30 * (maxDelayIndex + 1), () -> {
                    // Rounds the day time down to a multiple of 24000 and adds 11000: a time of
                    // 30500 becomes 35000.
                    serverLevel.m_8615_(serverLevel.m_46468_() / 24000L * 24000L + 11000L);
                    spawnBlackKing(serverLevel, x, y, z, m_146908_());
                    // The director's line comes 120 after the Black King spawn, and four armor
                    // lines follow at 30, 60, 90 and 120 after it.
                    THIPMod.queueServerWork(120, () -> {
                        serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<").m_130946_(Component.m_237115_("message.director_of_the_space_radio_wave_laboratory").getString()).m_130946_("> ").m_130946_(Component.m_237115_("message.black_king_spawn").getString()), false);
                        String[] lines = {"message.black_king_spawn_1", "message.black_king_spawn_2", "message.black_king_spawn_3", "message.black_king_spawn_4"};
                        for (int i = 0; i < lines.length; i++) {
                            int delay = 30 * (i + 1);
                            String key = lines[i];
                            THIPMod.queueServerWork(delay, () -> serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<").m_130946_(Component.m_237115_("item.thip.return_of_ultraman_armor").getString()).m_130946_("> ").m_130946_(Component.m_237115_(key).getString()), false));
                        }
                        // The Alien Nackle arrives 190 after the director's line, once the four
                        // follow-up lines have been sent.
                        THIPMod.queueServerWork(190, () -> spawnAlienNackle(serverLevel, x, y, z, m_146908_()));
                    });
                });
            } else {
                // Without story text, the Black King comes 40 after this work runs and the Alien
                // Nackle 120 after that.
                THIPMod.queueServerWork(40, () -> {
                    spawnBlackKing(serverLevel, x, y, z, m_146908_());
                    THIPMod.queueServerWork(120, () -> spawnAlienNackle(serverLevel, x, y, z, m_146908_()));
                });
            }
            // Every player in the level gets a 20-unit cooldown on the return-of-light item, in
            // both story and non-story runs.
            for (Player p : level.m_6907_()) {
                p.m_36335_().m_41524_(THIPModItems.RETURN_OF_LIGHT.get(), 20);
            }
        } else {
            // Normal deaths roll each drop through SpawnItemHelper; the meaning of the numeric
            // arguments lives in that helper.
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41913_, 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.BEMSTAR_S_SUCTION_ATTRACTOR_SPOUT.get(), 1);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42402_, 1, 8);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 1);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42741_, 0.4);}
        });
    }
    
    /**
     * Per-tick behaviour, skipped entirely by the revived individual. The order is flight pursuit,
     * layer lock, spout, skill timer, then the story handoff.
     */
    public void m_6075_() {
        super.m_6075_();
        // Because of this early return the revived individual never absorbs arrows, shoots or
        // triggers the story handoff.
        int specialIndividual = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (specialIndividual == 1)
            return;
        Level level = m_9236_();
        Entity target = m_5448_();
        CompoundTag tag = getPersistentData();
        boolean storyMode = level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
        // Picks the nearest player within 64 blocks whose capability reports flight. A player
        // without the capability counts as not flying.
        Player targetPlayer = level.m_45976_(Player.class, m_20191_().m_82400_(64)).stream().filter(e -> e.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).map(cap -> cap.flight).orElse(false)).min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
        if (targetPlayer != null && targetPlayer == target) {
            Vec3 dir = targetPlayer.m_20299_(1F).m_82546_(this.m_20299_(1F)).m_82541_();
            // Converts the direction to yaw, where 0 faces +Z: a direction of (0, 0, 1) gives
            // atan2(1, 0) = 90 degrees, minus 90, which is 0. A positive y gives a negative pitch,
            // which looks up.
            float yaw = (float) (Math.toDegrees(Math.atan2(dir.f_82481_, dir.f_82479_)) - 90.0);
            float pitch = (float) -Math.toDegrees(Math.atan2(dir.f_82480_, Math.hypot(dir.f_82479_, dir.f_82481_)));
            this.m_146922_(yaw);
            this.m_146926_(pitch);
            this.f_19859_ = yaw;
            this.f_20885_ = yaw;
            this.f_20883_ = yaw;
            this.f_19860_ = pitch;
            // Sets both the old and current rotations so the turn does not interpolate. It then
            // launches this entity at 1.08 per tick toward the flier's eyes and marks velocity for
            // syncing.
            this.m_20256_(dir.m_82490_(1.08));
            this.f_19812_ = true;
        }
        // Resetting "Skill" here means the later increment only reaches 1, so neither skill fires
        // while the layer is set.
        if (f_19804_.m_135370_(layer) >= 1) {
            tag.m_128347_("Skill", 0);
            m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 254));
        }
        // While the spout is active it absorbs arrows and reapplies the effect each tick, ending
        // after 100 ticks.
        if (tag.m_128471_("SuctionAttractorSpout")) {
            // "SAS" counts the spout's ticks and is reset together with the flag, so the next
            // spout starts from zero.
            if (tag.m_128459_("SAS") >= 100) {
                tag.m_128347_("SAS", 0);
                tag.m_128379_("SuctionAttractorSpout", false);
            } else {
                AABB range = m_20191_().m_82400_(2);
                // Takes live arrows within 2 blocks of the hitbox whose checked value is zero or
                // less; each is removed and heals this entity.
                List<AbstractArrow> arrows = level.m_6443_(AbstractArrow.class, range, e -> e.m_6084_() && e.m_36796_() <= 0);
                for (AbstractArrow arrow : arrows) {
                    arrow.m_146870_();
                    // Heals 1% of max health per arrow, 100 at the base 10000.
                    m_5634_(m_21233_() * 0.01f);
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(THIPModParticleTypes.BLUE_SPARK.get(), m_20185_(), m_20186_()+m_20206_()*0.48, m_20189_(), 200, 0.2, 0.2, 0.2, 0.01);
                    }
                }
                m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 254));
                tag.m_128347_("SAS", tag.m_128459_("SAS") + 1);
            }
        }
        // "Skill" increments only while there is a target and is kept as a double in the tag. It
        // fires at 200 and then resets.
        if (target != null) {
            double skill = tag.m_128459_("Skill") + 1.0;
            tag.m_128347_("Skill", skill);
            if (tag.m_128459_("Skill") >= 200 && m_6084_()) {
                // 60% of triggers start the spout; the rest begin a beam shot.
                if (Math.random() < 0.6) {
                    tag.m_128379_("SuctionAttractorSpout", true);
                } else {
                    this.m_20088_().m_135381_(SHOOT, true);
                    // The target captured now is checked for life after 20 units. The projectile
                    // goes from just below eye height toward the target's eyes at speed 2 with no
                    // spread.
                    THIPMod.queueServerWork(20, () -> {
                        if (target.m_6084_()) {
                            Vec3 startPos = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                            Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Vec3 direction = targetPos.m_82546_(startPos).m_82541_();
                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, this, 45.0f, 1, (byte) (0), p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam"));
                            projectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                            projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 2, 0);
                            level.m_7967_(projectile);
                        }
                        // SHOOT is cleared even when the target died during the wind-up, so the
                        // pose never sticks.
                        this.m_20088_().m_135381_(SHOOT, false);
                    });
                }
                tag.m_128347_("Skill", 0);
            }
        }
        // The "story" tag is set by whatever summoned this Bemstar. The replacement spawned below
        // lacks it, so the handoff happens once per tagged Bemstar.
        if (tag.m_128471_("story")) {
            // A player qualifies with an energy attribute of 60 or less and the Ultraman Jack
            // helmet in armor slot 3, and must also be the current target.
            Player playerTarget = level.m_45976_(Player.class, m_20191_().m_82400_(64)).stream().filter(e -> e.m_21133_(THIPModAttributes.ENERGY.get()) <= 60 && e.m_150109_().m_36052_(3).m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())).min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
            if (playerTarget != null && playerTarget == target) {
                // This entity is removed first, and the chest stack is captured for the delayed
                // reward.
                this.m_146870_();
                ItemStack chest = playerTarget.m_6844_(EquipmentSlot.CHEST);
                if (level instanceof ServerLevel serverLevel) {
                    // In story mode the replacement appears at 450, after the 14-line dialogue
                    // ends at 390; otherwise it appears at 60.
                    int delay = storyMode ? 450 : 60;
                    if (storyMode) {
                        startDialogue(serverLevel);
                        THIPMod.queueServerWork(330, () -> {
                            // Sets energy to 180, tags a non-empty chest piece with ultra_bracelet
                            // and applies an effect for 11000 ticks at amplifier 24. Health is
                            // then set to this Bemstar's health as read when the work runs.
                            playerTarget.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);
                            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                            playerTarget.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 11000, 24));
                            playerTarget.m_21153_(m_21223_());
                        });
                    } else {
                        THIPMod.queueServerWork(30, () -> {
                            playerTarget.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);
                            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                            playerTarget.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 11000, 24));
                            playerTarget.m_21153_(m_21223_());
                        });
                    }
                    // Spawns a plain Bemstar, with no story tag and individual 0, two blocks up at
                    // a random yaw, after one narration line.
                    THIPMod.queueServerWork(delay, () -> {
                        serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_("message.narration").getString() + "> " + Component.m_237115_("message.katsuichiro_kato_ing_1").getString()), false);
                        BlockPos spawnPos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() + 2, this.m_20189_());
                    	float yaw = level.m_213780_().m_188501_() * 360F;
                        Bemstar bemstar = new Bemstar(THIPModEntities.BEMSTAR.get(), serverLevel);
                        bemstar.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, yaw, 0F);
                        bemstar.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
                        bemstar.m_146922_(yaw);
                        serverLevel.m_7967_(bemstar);
                        if (storyMode) {
                            THIPMod.queueServerWork(30, () -> serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + (Component.m_237115_("message.katsuichiro_kato")).getString() + "> " + (Component.m_237115_("message.katsuichiro_kato_ing_2")).getString()), false));
                        }
                    });
                }
            }
        }
    }
    /**
     * Example: yaw 0 gives radians π, so the offset is (0, -6) and the spot is 6 blocks toward -Z.
     * It is then raised to the motion-blocking surface.
     */
    private void spawnBlackKing(ServerLevel serverLevel, double x, double y, double z, float yaw) {
        double radians = Math.toRadians(yaw + 180);
        double offsetX = Math.sin(radians) * 6;
        double offsetZ = Math.cos(radians) * 6;
        BlockPos spawnPos = new BlockPos((int) Math.floor(x + offsetX), (int) Math.floor(y), (int) Math.floor(z + offsetZ));
        spawnPos = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING, spawnPos);
        BlackKing blackKing = new BlackKing(THIPModEntities.BLACK_KING.get(), serverLevel);
        blackKing.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360F, 0F);
        // The Black King is marked as a special individual and tagged "story" before finalizing.
        // The passed yaw sets only the position; its facing is random.
        blackKing.m_20088_().m_135381_(BlackKing.SPECIAL_INDIVIDUAL, 1);
        blackKing.getPersistentData().m_128379_("story", true);
        blackKing.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(blackKing);
    }
    /**
     * Same placement as spawnBlackKing, then sets a "spawn" animation and a 130-tick effect at
     * amplifier 254 with no particles or icon.
     */
    private void spawnAlienNackle(ServerLevel serverLevel, double x, double y, double z, float yaw) {
        double radians = Math.toRadians(yaw + 180);
        double offsetX = Math.sin(radians) * 6;
        double offsetZ = Math.cos(radians) * 6;
        BlockPos spawnPos = new BlockPos((int) Math.floor(x + offsetX), (int) Math.floor(y), (int) Math.floor(z + offsetZ));
        spawnPos = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING, spawnPos);
        AlienNackle alienNackle = new AlienNackle(THIPModEntities.ALIEN_NACKLE.get(), serverLevel);
        alienNackle.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.m_213780_().m_188501_() * 360F, 0F);
        alienNackle.m_20088_().m_135381_(AlienNackle.ANIMATION, "spawn");
        alienNackle.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        alienNackle.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 130, 254, false, false));
        serverLevel.m_7967_(alienNackle);
    }
    /**
     * Fixed 1.1-wide, 2.6-tall box for every pose, and this width feeds the melee reach above.
     */
    public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(1.1f, 2.6f);
	}
}
