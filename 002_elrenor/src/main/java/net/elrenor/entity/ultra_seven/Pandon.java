/*
 * A Forge boss monster that runs in one of two variants, chosen by the synced special_individual
 * flag, with a server boss bar that tracks its name and health ratio. Each tick a counter in
 * persistent NBT fires a special attack about every 201 ticks, and the synced layer value can
 * force an eye projectile or a delayed self-kill. Incoming damage is scaled down except for one
 * source. On death it queues timed chat lines, drops and music through THIPMod.queueServerWork,
 * and the normal variant then spawns the reconstructed variant at its death spot.
 */
package net.elrenor.entity.ultra_seven;

import java.util.Comparator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;

public class Pandon extends Monster {

    /**
     * Value 1 marks the reconstructed variant. It changes the display name, the spawn and death
     * dialogue, and the drops. Death code sets it on a freshly built Pandon before that Pandon's
     * spawn setup runs.
     */
    public static final EntityDataAccessor<Integer> special_individual =
            SynchedEntityData.m_135353_(Pandon.class, EntityDataSerializers.f_135028_);
    /**
     * This class only acts on 1 and 2. On 1 it fires the eye projectile at the next skill trigger
     * and resets the value to 0. On 2 it cuts attack and speed and starts the self-kill countdown.
     * The accessor is public, so other code can set it.
     */
    public static final EntityDataAccessor<Integer> layer =
            SynchedEntityData.m_135353_(Pandon.class, EntityDataSerializers.f_135028_);

    /**
     * Server-side bar. Players are added and removed in the two ServerPlayer overrides below, its
     * progress is set in m_8024_, and its name is refreshed every tick from m_5446_.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(
            Component.m_237119_(),
            BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.NOTCHED_10
    );

    /**
     * Counts the first two ticks of this instance, in which m_6210_ is called. It is a plain
     * field, so it starts again at 0 for every new instance, including one loaded from a save.
     */
    private int updateCounter = 0;

    /**
     * Builds the entity when its spawn message arrives, using the registered type. It pairs with
     * the NetworkHooks spawning packet returned by m_5654_.
     */
    public Pandon(final PlayMessages.SpawnEntity packet, final Level world) {
        this(THIPModEntities.PANDON.get(), world);
    }

    public Pandon(EntityType<Pandon> type, Level world) {
        super(type, world);
        this.f_19793_ = 0.6F;
        this.f_21364_ = 40;
        m_21557_(false);
        // Runs before any saved or spawn-time special_individual value is applied, so it gives the
        // default name. The per-tick refresh in m_6075_ corrects the name later.
        updateBossBarName();

        m_21530_();
    }

    /**
     * The 11000 value given here is the same amount that the Kill countdown in m_6075_ deals to
     * the entity itself.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 11000);
        builder = builder.m_22268_(Attributes.f_22284_, 60);
        builder = builder.m_22268_(Attributes.f_22281_, 200);
        builder = builder.m_22268_(Attributes.f_22277_, 20);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        builder = builder.m_22268_(Attributes.f_22282_, 2.2);
        return builder;
    }

    private void updateBossBarName() {
        bossInfo.m_6456_(this.m_5446_());
    }

    /**
     * Both names share the same prefix key plus a space. Only special_individual == 1 switches the
     * second key to the reconstructed form, and every other value falls back to the plain name.
     */
    @Override
    public Component m_5446_() {
        if (this.f_19804_.m_135370_(special_individual) == 1) {
            return Component.m_237115_("entity.thip.twin_headed_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.reconstructed_pandon"));
        }
        return Component.m_237115_("entity.thip.twin_headed_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.pandon"));
    }

    @Override
    public SoundEvent m_7515_() {
        // The sound is looked up by id in the Forge registry on each call, not held in a field.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:pandon_cry"));
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Both synced values start at 0, which means the normal variant with no layer action.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(special_individual, 0);
        this.f_19804_.m_135372_(layer, 0);
    }

    /**
     * Stores both synced values as ints so the variant and layer survive a save.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
        compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }

    /**
     * Each key is applied only if it is present, so a tag without them keeps the defaults of 0.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Attack reach is this mob's m_20205_ squared plus the target's m_20205_. For example, 0.6
        // and 0.6 give 0.36 + 0.6 = 0.96.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        // Target-choosing goals go into f_21346_ and movement and action goals into f_21345_. The
        // lower number wins within each selector, so retaliation (2) ranks above seeking players
        // (6).
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3.0, 40));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        bossInfo.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        bossInfo.m_6539_(serverPlayer);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is the ratio of m_21223_ to m_21233_, so it falls from 1 toward 0 as the boss
        // loses health.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Maps each line index of the reconstructed intro to a speaker-name key. Indexes 1 to 13 each
     * have a speaker. Any other index gives "", and callers then send the line with no speaker
     * prefix.
     */
    private static String getReconstructedPandonCharacterForMessage(int index) {
        final String narration = "message.narration";
        final String anne_yuri = "message.anne_yuri";
        final String kaoru_kiriyama = "message.kaoru_kiriyama";
        final String shigeru_furuhashi = "message.shigeru_furuhashi";
        final String kurata = "message.kurata";
        final String soga = "message.soga";

        return switch (index) {
            case 1, 2, 3, 4, 5, 9 -> anne_yuri;
            case 6, 7, 10 -> kaoru_kiriyama;
            case 8 -> shigeru_furuhashi;
            case 11 -> kurata;
            case 12 -> soga;
            case 13 -> narration;
            default -> "";
        };
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData livingdata, CompoundTag tag) {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
        // The check waits 90 ticks, so a special_individual set after this call, or loaded from
        // NBT, is still seen. Death code sets it before calling this method anyway. The normal
        // variant does nothing here.
        THIPMod.queueServerWork(90, () -> {
            if (this.f_19804_.m_135370_(special_individual) == 1 && world instanceof ServerLevel _level) {
                if (_level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                    for (int i = 1; i <= 13; i++) {
                        // Copied into a local so each queued lambda captures its own index rather
                        // than the changing loop variable.
                        int index = i;
                        int delayTicks;
                        if (index <= 12) {
                            delayTicks = index * 30;
                        } else {
                            delayTicks = 420;
                        }

                        THIPMod.queueServerWork(delayTicks, () -> {
                            String messageKey = "message.reconstructed_pandon_" + index;
                            String characterKey = getReconstructedPandonCharacterForMessage(index);
                            Component text = Component.m_237115_(messageKey);
                            Component message;
                            if (characterKey.isEmpty()) {
                                message = text;
                            } else {
                                message = Component.m_237115_(characterKey)
                                        .m_130946_(" ")
                                        .m_7220_(text);
                            }
                            // Sent to every player on the server, not only those near the boss.
                            _level.m_7654_()
                                    .m_6846_()
                                    .m_240416_(message, false);
                        });
                    }
                } else {
                    THIPMod.queueServerWork(420, () -> {
                        String messageKey = "message.reconstructed_pandon_13";
                        String characterKey = getReconstructedPandonCharacterForMessage(13);
                        Component text = Component.m_237115_(messageKey);
                        Component message;
                        if (characterKey.isEmpty()) {
                            message = text;
                        } else {
                            message = Component.m_237115_(characterKey)
                                    .m_130946_(" ")
                                    .m_7220_(text);
                        }
                        _level.m_7654_()
                                .m_6846_()
                                .m_240416_(message, false);
                    });
                }
                // Runs in both branches, at the same moment as the closing line.
                THIPMod.queueServerWork(420, () -> {
                    this.getPersistentData().m_128379_("Story", true);
                });
            }

        });

        return retval;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // f_19312_ is refused outright, and false is returned without calling super.
        if (damagesource == DamageSource.f_19312_) {
            return false;
        }
        // Every other source except f_19317_ is cut to a fifth, so a 100-point hit lands as 20.
        // f_19317_ goes through in full, which is what lets the 11000 self-kill in m_6075_ use up
        // the full 11000 health.
        if (damagesource != DamageSource.f_19317_) {
            amount *= 0.2F;
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        boolean retval = super.m_7327_(entityIn);
        // Power is armed by the skill timer in m_6075_. It is used only against a living target:
        // extra 150 f_19318_ damage plus an effect for 100 ticks at amplifier 1. Then it is
        // cleared. A hit on a non-living entity leaves it armed.
        if (this.getPersistentData().m_128471_("Power")) {
            if (entityIn instanceof LivingEntity entity) {
                entity.m_6469_(DamageSource.f_19318_, 150);
                entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 1, false, false, true));
                this.getPersistentData().m_128379_("Power", false);
            }
        }
        return retval;
    }

    /**
     * Speaker keys for the 42 normal-variant death lines. Every index from 1 to 42 is mapped, so
     * "" comes back only for indexes outside that range.
     */
    private static String getPandonCharacterForMessage(int index) {
        final String kurata = "message.kurata";
        final String yamaoka = "message.yamaoka";
        final String takenaka = "message.takenaka";
        final String shigeru_furuhashi = "message.shigeru_furuhashi";
        final String soga = "message.soga";
        final String chief_of_ultraseven = "message.chief_of_ultraseven";
        final String anne_yuri = "message.anne_yuri";
        final String dan_moroboshi = "message.dan_moroboshi";
        final String narration = "message.narration";
        final String announcer_tosaka = "message.announcer_tosaka";
        final String kaoru_kiriyama = "message.kaoru_kiriyama";

        return switch (index) {
            case 1, 4, 12, 13, 15, 16, 18, 19, 20, 21 -> kurata;
            case 2, 9 -> yamaoka;
            case 3 -> takenaka;
            case 5 -> shigeru_furuhashi;
            case 6, 7, 8 -> kaoru_kiriyama;
            case 10, 11, 14, 17 -> soga;
            case 22 -> announcer_tosaka;
            case 23, 26 -> narration;
            case 24, 25 -> chief_of_ultraseven;
            case 27, 28, 29, 33, 34, 35, 41 -> anne_yuri;
            case 30, 31, 32, 36, 37, 38, 39, 40, 42 -> dan_moroboshi;
            default -> "";
        };
    }

    /**
     * Speaker keys for the 12 reconstructed-variant death lines. Indexes 1 to 12 are all mapped.
     */
    private static String getBiggestInvasionHistoryOverCharacterForMessage(int index) {
        final String kurata = "message.kurata";
        final String narration = "message.narration";
        final String dan_moroboshi = "message.dan_moroboshi";
        final String soga = "message.soga";
        final String shigeru_furuhashi = "message.shigeru_furuhashi";

        return switch (index) {
            case 1 -> kurata;
            case 2 -> narration;
            case 3, 4 -> dan_moroboshi;
            case 5, 6, 7, 8 -> soga;
            case 9, 10, 11, 12 -> shigeru_furuhashi;
            default -> "";
        };
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Everything below runs only on the server side.
        if (!this.f_19853_.m_5776_() && this.f_19853_ instanceof ServerLevel _level) {
            // The death position is captured now because every drop and respawn is delayed and
            // must use where the boss died.
            double x = this.m_20185_();
            double y = this.m_20186_();
            double z = this.m_20189_();

            if (this.m_20088_().m_135370_(special_individual) == 1) {
                if (_level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                    for (int i = 1; i <= 12; i++) {
                        int index = i;
                        int delayTicks;
                        delayTicks = index * 30;
                        THIPMod.queueServerWork(delayTicks, () -> {
                            String messageKey = "message.the_biggest_invasion_in_history_over_" + index;
                            String characterKey = getBiggestInvasionHistoryOverCharacterForMessage(index);
                            Component text = Component.m_237115_(messageKey);
                            Component message;
                            if (characterKey.isEmpty()) {
                                message = text;
                            } else {
                                message = Component.m_237115_(characterKey)
                                        .m_130946_(" ")
                                        .m_7220_(text);
                            }
                            _level.m_7654_()
                                    .m_6846_()
                                    .m_240416_(message, false);
                        });
                    }
                }
                // Clears the seven_story flag on each player in this level, but only when the
                // reconstructed variant dies.
                for (Player playerEntity : this.f_19853_.m_6907_()) {
                    CompoundTag data = playerEntity.getPersistentData();
                    if (data.m_128471_("seven_story")) {
                        data.m_128379_("seven_story", false);
                    }

                }
                // Drops come 20 ticks after death whether story text is on or off. The 1.0
                // argument and any trailing number are passed unchanged to
                // SpawnItemHelper.spawnItemWithProbability.
                THIPMod.queueServerWork(20, () -> {
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PANDON_S_ARM.get(), 1.0);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CORE.get(), 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 3);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 16);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42417_, 1.0, 10);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42416_, 1.0, 10);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42415_, 1.0, 10);
                    SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42729_, 1.0);
                });
            } else if (_level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                for (int i = 1; i <= 42; i++) {
                    int index = i;
                    int delayTicks;
                    if (index < 32) {
                        delayTicks = index * 30;
                    } else {
                        delayTicks = index * 30 + 300;
                    }
                    THIPMod.queueServerWork(delayTicks, () -> {
                        String messageKey = "message.pandon_die_" + index;
                        String characterKey = getPandonCharacterForMessage(index);
                        Component text = Component.m_237115_(messageKey);
                        Component message;
                        if (characterKey.isEmpty()) {
                            message = text;
                        } else {
                            message = Component.m_237115_(characterKey)
                                    .m_130946_(" ")
                                    .m_7220_(text);
                        }
                        _level.m_7654_()
                                .m_6846_()
                                .m_240416_(message, false);
                    });
                }
                // Three item stacks with Level tags 0, 1 and 2, at 1290, 1380 (1290+90) and 1500
                // (1380+120) ticks. Each nested delay is queued only when the previous task runs.
                THIPMod.queueServerWork(1290, () -> {
                    SpawnItemHelper.spawnNBTItem(this.f_19853_, x, y, z, THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(), stack -> stack.m_41784_().m_128405_("Level", 0));
                    THIPMod.queueServerWork(90, () -> {
                        SpawnItemHelper.spawnNBTItem(this.f_19853_, x, y, z, THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(), stack -> stack.m_41784_().m_128405_("Level", 1));
                        THIPMod.queueServerWork(120, () -> {
                            SpawnItemHelper.spawnNBTItem(this.f_19853_, x, y, z, THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(), stack -> stack.m_41784_().m_128405_("Level", 2));
                        });
                    });
                });
                THIPMod.queueServerWork(960, () -> {
                    _level.m_6263_(null, x, y, z, THIPModSounds.CONFESSION_ULTRASEVEN.get(), SoundSource.MUSIC, 1, 1);
                });
                // At 1610 ticks, 50 after the last line at 1560, the reconstructed variant appears
                // 1 block above the death point with a random yaw.
                THIPMod.queueServerWork(1610, () -> {
                    if (!_level.m_5776_()) {
                        Pandon newPandon = new Pandon(THIPModEntities.PANDON.get(), _level);
                        newPandon.m_7678_(x, y + 1, z, _level.m_213780_().m_188501_() * 360F, 0.0F);
                        // Must be set before m_6518_ below, because that call queues the intro
                        // check that reads special_individual 90 ticks later.
                        newPandon.m_20088_().m_135381_(special_individual, 1);
                        newPandon.m_6518_(_level, _level.m_6436_(newPandon.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                        _level.m_7967_(newPandon);
                    }
                });
            } else {
                // Without story text the same three stacks and the reconstructed respawn all
                // happen together, 60 ticks after death.
                THIPMod.queueServerWork(60, () -> {
                    SpawnItemHelper.spawnNBTItem(this.f_19853_, x, y, z, THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(), stack -> stack.m_41784_().m_128405_("Level", 0));
                    SpawnItemHelper.spawnNBTItem(this.f_19853_, x, y, z, THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(), stack -> stack.m_41784_().m_128405_("Level", 1));
                    SpawnItemHelper.spawnNBTItem(this.f_19853_, x, y, z, THIPModItems.STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(), stack -> stack.m_41784_().m_128405_("Level", 2));
                    if (!_level.m_5776_()) {
                        Pandon newPandon = new Pandon(THIPModEntities.PANDON.get(), _level);
                        newPandon.m_7678_(x, y + 1, z, _level.m_213780_().m_188501_() * 360F, 0.0F);
                        newPandon.m_20088_().m_135381_(special_individual, 1);
                        newPandon.m_6518_(_level, _level.m_6436_(newPandon.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                        _level.m_7967_(newPandon);
                    }
                });
            }
            // Runs for both variants and both story settings. Every player in the level gets a
            // 20-tick cooldown on the Ultra Eye item.
            for (Player playerEntity : this.f_19853_.m_6907_())
                playerEntity.m_36335_().m_41524_(THIPModItems.ULTRA_EYE.get(), 20);
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();

        // m_6210_ runs only on the first two ticks of an instance.
        if (updateCounter < 2) {
            this.m_6210_();
            updateCounter++;
        }

        updateBossBarName();
        // Skill is read before it is incremented. Starting from 0, the read reaches 200 on the
        // 201st tick, so a special attack fires every 201 ticks. The counter is kept in persistent
        // data, so it carries across saves.
        double value = this.getPersistentData().m_128459_("Skill");
        this.getPersistentData().m_128347_("Skill", value + 1);

        // Read once at the start of the tick, so the layer == 2 check further down sees this value
        // even if layer 1 was just reset.
        int layer = this.m_20088_().m_135370_(Pandon.layer);

        if (value >= 200) {
            if (layer == 1) {
                this.m_20088_().m_135381_(Pandon.layer, 0);
                // Targets the closest player within 64 blocks whose m_36052_(3) stack is the Ultra
                // Seven helmet. If no player matches, the owner passed on is null.
                Player nearestOwner = f_19853_.m_6443_(Player.class, m_20191_().m_82400_(64), p -> {
                    ItemStack helmet = p.m_150109_().m_36052_(3);
                    return helmet.m_41720_() == THIPModItems.ULTRA_SEVEN_HELMET.get();
                }).stream().min(Comparator.comparingDouble(p -> p.m_20280_(this))).orElse(null);
                SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), f_19853_, nearestOwner, 400f, 1, (byte) 0,
                        E -> {
                            E.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
                            E.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                            E.m_20088_().m_135381_(SmallModelProjectile.ABILITY, "Pandon");
                        });
                Vec3 look = this.m_20154_();

                projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.2, this.m_20189_());
                // Fired along this mob's look vector from just below eye height. The projectile is
                // owned by the matched player, not by the boss.
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.0F, 1.0F);
                f_19853_.m_7967_(projectile);
            } else if (Math.random() < 0.6) {
                this.getPersistentData().m_128379_("Power", true);
            } else {
                // Fifteen shots queued 2 ticks apart, at delays 0 to 28. Each shot reads position
                // and look when it fires, so the volley follows the mob as it turns.
                for (int i = 0; i < 15 && !f_19853_.m_5776_(); i++) {
                    int delay = i * 2;
                    THIPMod.queueServerWork(delay, () -> {
                        LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), f_19853_, this, 200f, 1, (byte) 0,
                                E -> E.m_20088_().m_135381_(LargeProjectile.ABILITY, "Flame"));

                        projectile.m_6034_(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                        Vec3 look = this.m_20154_();

                        projectile.m_6686_(look.f_82479_, look.f_82480_ - 0.1, look.f_82481_, 1.0F, 1.0F);
                        f_19853_.m_7967_(projectile);
                    });
                }
            }
            // Resets after every branch, so the next trigger is another 201 ticks away.
            this.getPersistentData().m_128347_("Skill", 0.0D);
        }

        // Layer 2 drops attack damage to 0 and speed to 0.01. The Kill check makes the countdown
        // start only once, even though this block runs every tick while layer stays 2.
        if (layer == 2) {
            this.m_21051_(Attributes.f_22281_).m_22100_(0.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.01D);
            CompoundTag nbt = this.getPersistentData();
            if (!nbt.m_128471_("Kill")) {
                nbt.m_128379_("Kill", true);
                nbt.m_128405_("KillDelay", 60);
            }
        }

        // Once Kill is set it counts down whatever the layer is now. KillDelay 60 reaches 0 after
        // 60 ticks, and from then on each tick deals 11000 of f_19317_, which m_6469_ does not
        // scale down.
        CompoundTag nbt = this.getPersistentData();
        if (nbt.m_128471_("Kill")) {
            int delay = nbt.m_128451_("KillDelay");
            if (delay > 0) {
                nbt.m_128405_("KillDelay", delay - 1);
            } else {
                m_6469_(DamageSource.f_19317_, 11000);
            }
        }
    }

    /**
     * A fixed 0.6-wide, 2.8-tall box is returned for every pose.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(0.6F, 2.8F);
    }
}
