/*
 * Defines a hostile monster entity with a boss bar, reduced incoming damage, a recurring
 * projectile volley and a staged scene driven by flags in its persistent data. The volley uses the
 * "Skill" counter, which rises on each update while a target is set and fires ten shots once it
 * reaches 300. The flags "story", "story2" and "story3" share one "storying" counter, and each
 * stage runs until that counter reaches its limit. "story" summons a Seagorath and hands over to
 * "story2". "story2" removes the nearby Seagorath and this entity, then spawns a new Seamons
 * flagged "story3", which broadcasts two lines and sets the synced "layer" to 1.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.List;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

/**
 * The scene stages run only when something outside this class puts "story", "story2" or "story3"
 * into the persistent data; spawnStoryMobs is the one place in this class that sets "story3".
 */
public class Seamons extends Monster {
    /**
     * Synced integer that starts at 0, is saved and loaded under the "layer" tag, and is set to 1
     * when the "story3" stage finishes.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Seamons.class, EntityDataSerializers.f_135028_);
    /**
     * Maps a speaker's translation key to line numbers; startDialogue turns each number n into the
     * key "message.tokyo_giant_tornado_n".
     */
    private static final Map<String, int[]> CHARACTER = Map.of("message.narration", new int[]{1, 2, 3, 4, 5});
    /**
     * The boss bar is created with an empty title; m_8024_ replaces it with the display name on
     * every call.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);


    /**
     * Client-side counterpart of the spawn packet that m_5654_ builds; it always uses the
     * registered SEAMONS type.
     */
    public Seamons(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.SEAMONS.get(), world);
    }

    public Seamons(EntityType<Seamons> etype, Level world) {
        super(etype, world);
        m_274367_(0.6f);
        m_21557_(false);
        m_21530_();
        m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 2000)
                .m_22268_(Attributes.f_22284_, 35)
                .m_22268_(Attributes.f_22281_, 35)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 0)
                .m_22268_(Attributes.f_22282_, 0);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                // index is copied so that each queued lambda keeps its own line number.
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String operation = "message.tokyo_giant_tornado_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
                });
            }
        });
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawn packet is what lets the client build this entity through the PlayMessages
        // constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the default 0 for layer; saving and loading depend on this entry existing.
        this.f_19804_.m_135372_(layer, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // The key is checked first so that saves without "layer" keep the registered default of 0.
        super.m_7378_(compound);
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
    }

    @Override
    public Component m_5446_() {
        // The name is two translated parts joined by one space, and the boss bar reuses it as its
        // title.
        return Component.m_237115_("entity.thip.tsunami_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.seamons"));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Players are passed to the boss bar in step with the parent's handling, so the bar's
        // player set follows the entity's tracking.
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is the quotient of the two values, so 1000 over 2000 sets it to 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is this entity's width squared plus the target's width; with 0.8 and 0.6
                // that gives 0.64 + 0.6 = 1.24.
                double width = this.f_25540_.m_20205_();
                return width * width + entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                // ターゲットがまだ選べてないならこのAIをスタンバイさせる
                if (this.f_25540_.m_5448_() == null) {
                    return false;
                }

                // ターゲットが選択されたら攻撃実行
                return super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                // ターゲットがいないなら攻撃を辞める
                if (this.f_25540_.m_5448_() == null) {
                    return false;
                }

                // このAI自体の終了フラグ
                return super.m_8045_();
            }
        });
        // Goals with lower numbers run first. HurtByTargetGoal (2) and NearestAttackableTargetGoal
        // (6) go into the target selector, and the movement goals go into the other selector.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:seamons_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of the type f_268722_ is ignored completely, and the return of false tells the
        // caller that no damage was applied.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }

        // Every other type except f_268724_ is cut to 60 percent, so 10 becomes 6; f_268724_
        // passes through at full amount.
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            amount *= 0.6f;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = this.m_9236_();
        Entity target = this.m_5448_();
        CompoundTag persistentData = this.getPersistentData();
        // The game rule is read on every update; only the "story2" ending uses it.
        boolean storyMode = this.m_9236_().m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

        if (this.m_5448_() != null) {
            // "Skill" grows by one on each update while a target is set, and it holds its value
            // when no target is set.
            double skillValue = persistentData.m_128459_("Skill");
            persistentData.m_128347_("Skill", skillValue + 1);

            // 周囲のシーゴラスのSkill増加
            level.m_45976_(Seagorath.class, this.m_20191_().m_82400_(60)).forEach(seagorath -> {
                CompoundTag seagorathData = seagorath.getPersistentData();
                double seagorathDataSkill = seagorathData.m_128459_("Skill");
                seagorathData.m_128347_("Skill", seagorathDataSkill + 1);
            });

            // 攻撃処理
            if (persistentData.m_128459_("Skill") >= 300) {
                // Ten shots are queued at delays 0, 2, ... 18, and all of them aim at the target
                // captured before they were queued.
                for (int i = 0; i < 10; i++) {
                    THIPMod.queueServerWork(2 * i, () -> {
                        // Either side can die during the 18-step spread, so each shot checks again
                        // and skips if either one is gone.
                        if (this.m_6084_() && target.m_6084_()) {
                            // 弾の発射位置と方向を計算
                            Vec3 shooterPos = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                            Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                            Vec3 direction = targetPos.m_82546_(shooterPos).m_82541_(); // 正規化された方向ベクトル

                            // 弾をスポーン & 初期化
                            SmallProjectile projectile = Skill.spawnCustomProjectile(
                                    THIPModEntities.SMALL.get(),
                                    level,
                                    this,
                                    60,
                                    1,
                                    (byte) 0,
                                    entity -> entity.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash")
                            );
                            projectile.m_6034_(shooterPos.f_82479_, shooterPos.f_82480_, shooterPos.f_82481_);
                            projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1f, 0.0f);
                            level.m_7967_(projectile);
                        }
                    });
                }
                // Resetting right after queuing means the next volley needs another 300 updates
                // with a target.
                persistentData.m_128347_("Skill", 0.0);
            }
        }

        // 戦闘開始
        if (persistentData.m_128471_("story")) {
            // The counter reaches 90 after 91 updates; only then does the stage switch, and it
            // resets "storying" so that "story2" starts counting from 0 in the same update.
            double storying = persistentData.m_128459_("storying");
            if (storying >= 90) {
                persistentData.m_128379_("story2", true);
                persistentData.m_128379_("story", false);
                persistentData.m_128347_("storying", 0);
                // 雑魚キャラシーゴラスの召喚
                if (level instanceof ServerLevel serverLevel) {
                    // The summoned Seagorath is centred on the block two above this entity and
                    // faces a random direction between 0 and 360.
                    BlockPos spawnPos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() + 2, this.m_20189_());
                    float yaw = level.m_213780_().m_188501_() * 360.0F;
                    Seagorath seagorath1 = THIPModEntities.SEAGORATH.get().m_20615_(serverLevel);
                    seagorath1.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, yaw, 0.0F);
                    seagorath1.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
                    serverLevel.m_7967_(seagorath1);
                }
            } else {
                persistentData.m_128347_("storying", storying + 1);
            }
        }

        // 戦闘終了
        if (persistentData.m_128471_("story2")) {
            double storying = persistentData.m_128459_("storying");
            // Runs 400 more steps after the "story" handover and then ends the fight.
            if (storying >= 400) {
                persistentData.m_128379_("story2", false);

                // Only Seagorath within 60 of this entity are removed, and this entity is removed
                // with them.
                List<Seagorath> entities = level.m_45976_(Seagorath.class, this.m_20191_().m_82400_(60));

                for (Seagorath entity : entities) {
                    entity.m_146870_();
                }

                this.m_146870_();

                // Every player in the level gets RETURN_OF_LIGHT registered with a value of 20
                // through m_36335_().
                level.m_6907_().forEach(player -> {
                    player.m_36335_().m_41524_(THIPModItems.RETURN_OF_LIGHT.get(), 20);
                });

                // When the STORY_TEXT rule is off, the new mobs appear after 60 with no dialogue.
                // When it is on, the dialogue plays first and the spawn waits until 180.
                if (!storyMode) {
                    THIPMod.queueServerWork(60, () -> {
                        // 成長型セーモンズ＋雑魚キャラシーゴラスの召喚
                        if (level instanceof ServerLevel serverLevel) {
                            // The position is read from this entity when the queued work runs,
                            // after it has been removed.
                            BlockPos spawnPos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                            spawnStoryMobs(serverLevel, spawnPos);
                        }
                    });
                } else if (level instanceof ServerLevel serverLevel) {
                    startDialogue(serverLevel);

                    THIPMod.queueServerWork(180, () -> {
                        // 成長型セーモンズ＋雑魚キャラシーゴラスの召喚
                        BlockPos spawnPos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                        spawnStoryMobs(serverLevel, spawnPos);
                    });
                }
            } else {
                persistentData.m_128347_("storying", storying + 1);
            }
        }


        // 成長段階処理
        if (persistentData.m_128471_("story3")) {
            // The "story3" flag comes from spawnStoryMobs. After 400 steps it broadcasts and sets
            // layer to 1.
            double storying = persistentData.m_128459_("storying");
            if (storying >= 400) {
                persistentData.m_128379_("story3", false);

                if (level instanceof ServerLevel serverLevel) {

                    // メッセージ送信用の共通処理
                    Consumer<String> broadcast = msgKey -> serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_("message.narration").getString() + "> " + Component.m_237115_(msgKey).getString()), false);

                    // The first narration line is sent at once and the second 60 later, both
                    // prefixed with the translated "message.narration" name.
                    broadcast.accept("message.seamons_ing");
                    THIPMod.queueServerWork(60, () ->
                            broadcast.accept("message.seamons_ing_1")
                    );
                }

                // The layer is set even when the level is not a server level, because this line is
                // outside the broadcast check.
                this.f_19804_.m_135381_(layer, 1);
            } else {
                persistentData.m_128347_("storying", storying + 1);
            }
        }
    }

    /**
     * Spawns a new Seamons two blocks above spawnPos and a Seagorath at spawnPos, both centred on
     * the block and given the same random yaw.
     */
    private void spawnStoryMobs(ServerLevel serverLevel, BlockPos spawnPos) {
        float yaw = serverLevel.f_46441_.m_188501_() * 360.0F;
        Seamons seamons = THIPModEntities.SEAMONS.get().m_20615_(serverLevel);
        seamons.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 2, spawnPos.m_123343_() + 0.5, yaw, 0.0F);
        // The flag is set before the entity is added, so its first update already runs the
        // "story3" stage.
        seamons.getPersistentData().m_128379_("story3", true);
        // Each mob is prepared against the block it actually stands on, which is why the Seamons
        // uses spawnPos raised by 2.
        seamons.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos.m_6630_(2)), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(seamons);

        Seagorath seagorath = THIPModEntities.SEAGORATH.get().m_20615_(serverLevel);
        seagorath.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, yaw, 0.0F);
        seagorath.getPersistentData().m_128379_("story", true);
        seagorath.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
        serverLevel.m_7967_(seagorath);
    }

    /**
     * Every pose gets the same fixed size of 0.8 by 1.7.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(0.8F, 1.7F);
    }
}
