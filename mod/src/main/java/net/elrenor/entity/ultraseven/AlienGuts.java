/*
 * A boss monster that fights players in melee and with timed volleys, and whose clones help it
 * until a story counter turns it into an AlienGutsShip. Its state lives in the synced
 * SPECIAL_INDIVIDUAL flag and in persistent-data counters: "Skill" for attack timing, "story" for
 * the ship transition, "over" for clone lifetime, "posHurt" for the swap cooldown and "Die" for
 * single death. m_6075_ advances these counters on each call and queues attacks through
 * THIPMod.queueServerWork. The damage handler uses posHurt to swap the original with its nearest
 * clone. When story reaches 1200, the entity removes itself and spawnGutsShip runs, after
 * startDialogue when the STORY_TEXT rule is on.
 */
package net.elrenor.entity.ultraseven;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Consumer;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class AlienGuts extends Monster {
    /**
     * A value of 1 marks a clone spawned by another AlienGuts, and 0 marks an original. Clones
     * never spawn clones, never swap places on damage and remove themselves. The flag is saved
     * under "special_individual".
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL =
            SynchedEntityData.m_135353_(AlienGuts.class, EntityDataSerializers.f_135028_);
    /**
     * Maps a speaker's key to the dialogue line numbers spoken under that name. Map.of has no
     * fixed iteration order, so only the per-line delays in startDialogue put the lines in
     * sequence.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "entity.thip.alien_guts", new int[]{1, 2, 3},
            "message.narration", new int[]{5, 6}
    );
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

    public AlienGuts(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.ALIEN_GUTS.get(), level);
    }

    public AlienGuts(EntityType<AlienGuts> type, Level level) {
        super(type, level);
        m_274367_(0.6F);
        f_21364_ = 40;
        m_21557_(false);
        m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 6000.0);
        builder = builder.m_22268_(Attributes.f_22284_, 50.0);
        builder = builder.m_22268_(Attributes.f_22281_, 50.0);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        return builder.m_22268_(Attributes.f_22282_, 0.7);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int index : lines) {
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String messageKey = "message.the_seven_assassination_plan_over_" + index;
                    Component message;
                    if (index == 4) {
                        message = Component.m_237115_(messageKey);
                    } else {
                        message = Component.m_237113_("<" + Component.m_237115_(character).getString() + "> ")
                                .m_7220_(Component.m_237115_(messageKey));
                    }
                    serverLevel.m_7654_().m_6846_().m_240416_(message, false);
                });
            }
        });
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every AlienGuts starts as an original; only the clone branch in m_6075_ sets the flag to
        // 1.
        f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("special_individual", f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Tags saved without this key leave the default 0, so such an entity loads as an original.
        if (tag.m_128441_("special_individual"))
            f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("entity.thip.clone_alien")
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.alien_guts"));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossInfo.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // The bar's progress is the ratio m_21223_()/m_21233_(). The name is refreshed from
        // m_5446_() on every call, because bossInfo was built with m_237119_().
        bossInfo.m_142711_(m_21223_() / m_21233_());
        bossInfo.m_6456_(m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Reach is the sum of the squares of both m_20205_ values. With two values of 0.7, that
        // gives 0.49 + 0.49 = 0.98. The goal starts and continues only while m_5448_() is
        // non-null.
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                return (double) (f_25540_.m_20205_() * f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_());
            }

            public boolean m_8036_() {
                return super.m_8036_() && f_25540_.m_5448_() != null;
            }

            public boolean m_8045_() {
                return super.m_8045_() && f_25540_.m_5448_() != null;
            }
        });
        // No classes are excluded from retaliation; players are also sought out by the goal at
        // priority 6.
        f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        f_21345_.m_25352_(5, new FloatGoal(this));
        f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
            public boolean m_8036_() {
                return super.m_8036_();
            }
        });
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources matching f_268722_ are refused outright. Any other source that does not match
        // f_268724_ is cut to a fifth, so 50 becomes 10.
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!source.m_276093_(DamageTypes.f_268724_))
            amount *= 0.2F;
        // Only originals swap, and only when the posHurt cooldown has run out. posHurt is reset to
        // 200 even when no clone is within 30 blocks, so the cooldown restarts either way. m_6075_
        // lowers it by 1 per call.
        if (m_20088_().m_135370_(SPECIAL_INDIVIDUAL) != 1 && getPersistentData().m_128459_("posHurt") <= 0.0) {
            Level level = m_9236_();
            // Heal and swap places with the nearest clone
            level.m_6443_(AlienGuts.class, m_20191_().m_82400_(30.0),
                            e -> e.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 1)
                    .stream().min(Comparator.comparingDouble(e -> e.m_20280_(this)))
                    .ifPresent(guts -> {
                        // Heals 30, capped at m_21233_(), so 5990 of 6000 becomes 6000 and not
                        // 6020.
                        m_21153_(Math.min(m_21223_() + 30.0F, m_21233_()));
                        // The old position is saved before moving so that the clone can be put on
                        // the exact spot the original left.
                        Vec3 pos = m_20182_();
                        m_146884_(guts.m_20182_());
                        guts.m_146884_(pos);
                    });
            getPersistentData().m_128347_("posHurt", 200.0);
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        CompoundTag tag = getPersistentData();
        // Runs only on the server side and only once. The "Die" flag stops a repeated call from
        // dropping the loot twice.
        if (level.f_46443_ || tag.m_128471_("Die")) return;
        tag.m_128379_("Die", true);
        super.m_6667_(source);
        // x, y and z were read before the delay of 20, so the drops land where the entity died
        // even though it is gone when the work runs.
        THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.ALIEN_GUTS_SHIP_WRECKAGE.get(), 1);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.PLASMA_CRYSTAL.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    Items.f_42417_, 1, 8);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    Items.f_41913_, 1);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    Items.f_42153_, 1);
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        LivingEntity target = m_5448_();
        CompoundTag tag = getPersistentData();
        double skill = tag.m_128459_("Skill");
        double story = tag.m_128459_("story");
        double over = tag.m_128459_("over");
        if (m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            // A clone is removed once "over" reaches 400, or once no original stands in the box
            // inflated by 50. Otherwise "over" counts up, so a clone lasts at most about 400
            // calls.
            if (over >= 400.0 || level.m_6443_(AlienGuts.class, m_20191_().m_82400_(50.0),
                    guts -> guts.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) != 1).stream().findAny().isEmpty()) {
                m_146870_();
                return;
            }
            tag.m_128347_("over", over + 1.0);
        }
        if (target != null) {
            ItemStack helmet = target.m_6844_(EquipmentSlot.HEAD);
            if (tag.m_128459_("story") >= 1200.0) {
                if (level instanceof ServerLevel serverLevel) {
                    // With STORY_TEXT on, the ship arrives at 210, after the last dialogue line at
                    // 150; without it, the ship arrives after 30.
                    if (level.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                        startDialogue(serverLevel);
                        THIPMod.queueServerWork(210, () -> spawnGutsShip(serverLevel, x, y, z));
                    } else {
                        THIPMod.queueServerWork(30, () -> spawnGutsShip(serverLevel, x, y, z));
                    }
                }
                // The entity is removed now, while the queued ship spawn uses the x, y and z
                // captured at the start of this call.
                m_146870_();
                for (Player player : level.m_6907_())
                    player.m_36335_().m_41524_(THIPModItems.ULTRA_EYE.get(), 20);
            } else if (helmet.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get()) && tag.m_128459_("story") >= 0.0) {
                tag.m_128347_("story", story + 1.0);
            }
            // The check uses the value read before the increment. The attack fires when the old
            // value reaches 200, that is every 201 calls with a target, and then resets to 0.
            tag.m_128347_("Skill", skill + 1.0);
            if (skill >= 200.0) {
                tag.m_128347_("Skill", 0.0);
                // For an original, the chances are 0.2 for beams, 0.8*0.2 = 0.16 for a clone,
                // 0.64*0.3 = 0.192 for the effect and 0.448 for rays. A clone still draws the
                // second random number, but that branch fails, leaving 0.2, 0.8*0.3 = 0.24 and
                // 0.56.
                if (Math.random() < 0.2) {
                    // Five volleys run at delays 0, 2, 4, 6 and 8, giving ten projectiles in all.
                    // Positions and aim are read when each volley runs, so the shots follow both
                    // mobs as they move.
                    for (int i = 0; i < 5; i++) {
                        int delay = i * 2;
                        THIPMod.queueServerWork(delay, () -> {
                            Vec3 eyePos = m_146892_();
                            Vec3 forward = m_20154_();
                            // Crossing forward with world up gives a sideways axis, scaled to 0.4,
                            // so the two shots start 0.8 apart.
                            Vec3 rightVec = forward.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(0.4);
                            Vec3 rightEyePos = eyePos.m_82549_(rightVec);
                            Vec3 leftEyePos = eyePos.m_82546_(rightVec);
                            Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Consumer<Vec3> shootFrom = (shootPos) -> {
                                Vec3 direction = targetPos.m_82546_(shootPos).m_82541_();
                                SmallProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL.get(),
                                        level,
                                        this,
                                        80.0F,
                                        1,
                                        (byte) 0,
                                        p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "BeamBind")
                                );
                                // Position and heading are set before m_7967_ adds the projectile
                                // to the level.
                                projectile.m_6034_(shootPos.f_82479_, shootPos.f_82480_, shootPos.f_82481_);
                                projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                                level.m_7967_(projectile);
                            };
                            shootFrom.accept(rightEyePos);
                            shootFrom.accept(leftEyePos);
                        });
                    }
                } else if (Math.random() < 0.2 && m_20088_().m_135370_(SPECIAL_INDIVIDUAL) != 1) {
                    if (level instanceof ServerLevel serverLevel) {
                        // The clone appears one block higher with a random angle of up to 360. Its
                        // flag of 1 keeps it from spawning clones or swapping itself.
                        AlienGuts guts = new AlienGuts(THIPModEntities.ALIEN_GUTS.get(), serverLevel);
                        guts.m_7678_(x, y + 1, z, level.m_213780_().m_188501_() * 360, 0);
                        guts.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, 1);
                        level.m_7967_(guts);
                    }
                } else if (Math.random() < 0.3) {
                    // Applies the effect to this mob itself for 100 at amplifier 0.
                    m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0));
                } else {
                    for (int i = 0; i < 5; i++) {
                        // Five rays run at delays 0, 10, 20, 30 and 40.
                        int delay = 10 * i;
                        THIPMod.queueServerWork(delay, () -> {
                            // Each queued ray is skipped if either m_6084_() check fails by the
                            // time it runs, since up to 40 may have passed.
                            if (!m_6084_() || !target.m_6084_()) return;
                            // Rays start 1.5 above m_20182_() rather than from the eyes.
                            Vec3 chestPos = m_20182_().m_82520_(0, 1.5, 0);
                            Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Vec3 direction = to.m_82546_(chestPos).m_82541_();
                            LargeProjectile projectile = Skill.spawnCustomProjectile(
                                    THIPModEntities.LARGE.get(),
                                    level,
                                    this,
                                    100.0F,
                                    1,
                                    (byte) 0,
                                    p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "ParalysisRay")
                            );
                            projectile.m_6034_(chestPos.f_82479_, chestPos.f_82480_, chestPos.f_82481_);
                            projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
                            level.m_7967_(projectile);
                        });
                    }
                }
            }
        }
        // Counts down by 1 per call, so a reset value of 200 reaches exactly 0 after 200 calls and
        // then stays there.
        if (tag.m_128459_("posHurt") > 0.0) {
            tag.m_128347_("posHurt", tag.m_128459_("posHurt") - 1.0);
        }
    }

    private void spawnGutsShip(ServerLevel level, double x, double y, double z) {
        // Spawns with MobSpawnType.MOB_SUMMONED. A null result is skipped; otherwise the ship gets
        // a random angle of up to 360.
        Entity entity = THIPModEntities.ALIEN_GUTS_SHIP.get().m_262496_(level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
        if (entity != null)
            entity.m_146922_(level.m_213780_().m_188501_() * 360);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The size is the same for every pose.
        return EntityDimensions.m_20395_(0.7F, 2.7F);
    }
}
