/*
 * Defines a hostile monster whose behaviour branches on the synced integer SPECIAL_INDIVIDUAL.
 * When it is 1, the mob gets raised stats, a ServerBossEvent bar, stronger damage scaling, 300
 * bonus damage against Zazahn and a richer drop table. That flag and a second synced value, layer,
 * are registered with default 0, written to and read from the compound tag, and read by most
 * overrides. Stat changes run from spawn finalization and from the first join to a world, the
 * latter guarded by a persistent marker. Death drops and an optional chat dialogue are queued
 * through THIPMod.queueServerWork, and a rare roll while targeting queues a burst of ten water
 * projectiles.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Map;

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
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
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
import net.minecraft.world.level.ServerLevelAccessor;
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
import net.elrenor.network.Skill;

public class Takkong extends Monster{
    /**
     * Only the value 1 selects the special variant; the default 0 and every other value take the
     * normal path.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Takkong.class, EntityDataSerializers.f_135028_);
    /**
     * Read at death, where the special drops and dialogue need it to equal 1; the damage override
     * can set it to 2 on the special variant, which rules that branch out.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Takkong.class, EntityDataSerializers.f_135028_);
    /**
     * Starts with an empty name. The name and progress are only written for the special variant,
     * in the per-step override below.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Builds the entity from a spawn packet by delegating to the registered TAKKONG type.
     */
    public Takkong(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.TAKKONG.get(), level);
    }

    public Takkong(EntityType<Takkong> type, Level level) {
        super(type, level);
        m_274367_(0.6F);
        m_21557_(false);
        m_21530_();
        m_6210_();
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.TAKKONG.get());
    }

    /**
     * Base values shared by every individual. applySpecialAttributes later raises the value given
     * 500D here to 1800 and the one given 25D to 35, and rewrites the 45D one with the same 45.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22276_, 500D)
                .m_22268_(Attributes.f_22284_, 45D).m_22268_(Attributes.f_22281_, 25D)
                .m_22268_(Attributes.f_22277_, 35D).m_22268_(Attributes.f_22278_, 0D)
                .m_22268_(Attributes.f_22282_, 0D);
    }

    /**
     * Maps a speaker key to the dialogue line numbers that speaker says. The numbers 1 to 13 each
     * appear exactly once across the three arrays, so every line has one speaker.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.katsuichiro_kato", new int[]{1, 3, 6, 12},
            "message.ken_sakata", new int[]{2, 4, 5, 7, 9, 10, 13},
            "message.hideki_go", new int[]{8, 11}
    );

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, countArray) -> {
            for (int index : countArray) {
                THIPMod.queueServerWork(40 * (index - 1), () -> {
                    String operation = "message.takkong_s_big_counterattack_over_" + index;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
                });
            }
        });
    }

    /**
     * Returns a fixed 1.25 whatever the pose and dimensions.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 1.25F;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Both synced values must be defined here with default 0 before any override below reads them.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Saved under the keys "special_individual" and "layer", the same keys the load override
        // reads back.
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is checked before reading, so a tag without it keeps the default 0 and loads as
        // a normal individual.
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
    }

    @Override
    public Component m_5446_() {
        // The special variant shows the oil_monster key, a space, then the takkong key; all others
        // show only the takkong key.
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        
        if (special == 1) {
            return Component.m_237115_("entity.thip.oil_monster").m_130946_(" ").m_7220_(
                    Component.m_237115_("entity.thip.takkong")
            );
        }

        return Component.m_237115_("entity.thip.takkong");
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        int special = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // The player is only added to the bar for the special variant; the matching override below
        // removes players under the same check.
        if (special == 1) {
            bossInfo.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        int special = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (special == 1) {
            bossInfo.m_6539_(player);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        int special = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (special == 1) {
            // Progress is the first value divided by the second, for example 900 / 1800 = 0.5. The
            // name is refreshed too, so it follows m_5446_.
            bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();

        // The "onAddedToWorld" marker lives in persistent data, which is saved with the entity, so
        // a reloaded mob does not apply its attributes again.
        CompoundTag data = getPersistentData();
        if (!data.m_128471_("onAddedToWorld")) {
            applyAttributes();
            data.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, SpawnGroupData pSpawnData, CompoundTag pDataTag) {
        // The parent result is returned unchanged; applying attributes here covers spawns that
        // pass through this hook.
        SpawnGroupData result = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        applyAttributes();
        return result;
    }

    private void applyAttributes() {
        if (m_9236_().f_46443_)
            return;

        // SPECIAL_INDIVIDUAL must already be 1 when this runs. If it is set after the first join,
        // the marker is already written and the special stats are not applied on later joins.
        int special = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (special == 1) {
            applySpecialAttributes();
            return;
        }

        // Normal attributes already set from createAttributes()
    }

    /**
     * Writes fixed values: 1800 and 35 change the base stats, and 45 matches what createAttributes
     * already gave. m_21153_ receives m_21233_(), and f_21364_ becomes 50.
     */
    private void applySpecialAttributes() {
        m_21051_(Attributes.f_22276_).m_22100_(1800D);
        m_21153_(m_21233_());

        m_21051_(Attributes.f_22284_).m_22100_(45D);
        m_21051_(Attributes.f_22281_).m_22100_(35D);

        m_21530_();
        f_21364_ = 50;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The melee goal has priority 1 and speed 1.4. Its reach is own width squared plus the
        // target width: a width of 1.5 against a 0.6-wide target gives 2.25 + 0.6 = 2.85.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                double width = this.f_25540_.m_20205_();
                return width * width + entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                // Both the start and continue checks return false when m_5448_ is null, before the
                // parent check runs.
                if (this.f_25540_.m_5448_() == null) {
                    return false;
                }
                return super.m_8036_();
            }

            public boolean m_8045_() {
                if (this.f_25540_.m_5448_() == null) {
                    return false;
                }
                return super.m_8045_();
            }
        });
        // HurtByTargetGoal and the two NearestAttackableTargetGoal entries go into f_21346_, the
        // rest into f_21345_. Lower numbers win, so Zazahn is chosen ahead of players.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Zazahn.class, true));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7515_() {
        // Looked up in the sound registry under the mod's own "thip" namespace.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:eleking_roar"));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        // This location has no namespace, so ResourceLocation uses the default minecraft
        // namespace.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_7327_(Entity entity) {
        // The parent's result is returned as is. For the special variant, Zazahn also takes 300
        // through a new DamageSource with this mob as the cause, whether or not the parent hit
        // succeeded.
        boolean result = super.m_7327_(entity);
        if (f_19804_.m_135370_(SPECIAL_INDIVIDUAL) != 1)
            return result;
        
        if (entity instanceof Zazahn zazahn)
            zazahn.m_6469_(new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this), 300F);
        
        return result;
    }

    @Override
    public boolean m_6469_(DamageSource ds, float amount) {
        // Damage of the first checked type returns false before any scaling or layer roll. Damage
        // not of the second type is scaled: 100 becomes 60 on the special variant and 80
        // otherwise, while the exempt type passes through at full.
        int special = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (ds.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!ds.m_276093_(DamageTypes.f_268724_)) {
            if (special == 1) {
                amount *= 0.6F;
            } else {
                amount *= 0.8F;
            }
        }
        // Each call that reaches this point gives the special variant a 10% chance to set layer to
        // 2, even if the parent then rejects the hit. Nothing here sets it back.
        if (Math.random() < 0.1 && special == 1 && f_19804_.m_135370_(layer) != 2) {
            m_20088_().m_135381_(layer, 2);
        }
        return super.m_6469_(ds, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Level, position, flag and layer are read before the delayed task, so the drops use their
        // values at death. The "story" flag is read only when the task runs.
        Level level = m_9236_();
        CompoundTag data = getPersistentData();

        int special = f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layers = f_19804_.m_135370_(layer);

        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        // The persistent "Die" marker makes the death logic run once even if this method is called
        // again; no work is done when f_46443_ is true.
        if (level.f_46443_ || data.m_128471_("Die")) {
            return;
        }

        data.m_128379_("Die", true);
        super.m_6667_(source);

        THIPMod.queueServerWork(20, () -> {
            // The special variant with layer 1 gets the story dialogue, when "story" is set and
            // the level is a ServerLevel, plus certain drops. Some calls pass an extra trailing 2
            // or a literal 1 as the probability.
            if (special == 1 && layers == 1) {
                if (data.m_128471_("story") && level instanceof ServerLevel serverLevel) {
                    startDialogue(serverLevel);
                }

                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.TAKKONG_S_SEVERED_HAND.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42695_, 1D, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42696_, 1D, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41910_, 1D, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42532_, 1D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42528_, 1D, 2);
            } else {
                // The normal table repeats some items with separate rolls, for example
                // PLASMA_CRYSTAL once at 1 and once at 0.3, so zero, one or two extra copies can
                // drop.
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42695_, 1D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42696_, 1D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42532_, 1D);

                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42695_, 0.5D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42696_, 0.5D);

                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3D);

                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7D, 4);
            }
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = m_9236_();
        Entity target = this.m_5448_();
        
        // Each call with a target has a 0.005 chance, about once in 200 calls on average. The
        // burst queues ten shots at delays 0, 2, …, 18.
        if (target != null && level.m_213780_().m_188501_() < 0.005F) {
            for (int i = 0; i < 10; i++) {
                THIPMod.queueServerWork(2 * i, () -> {
                    // The target is captured when the burst is queued, so each shot checks m_6084_
                    // on both entities again and is skipped if either fails.
                    if (this.m_6084_() && target.m_6084_()) {
                        // The shot starts 0.1 below this mob's m_20188_ height and aims at the
                        // target's m_20188_ height. The normalized difference gives the direction
                        // passed to m_6686_.
                        Vec3 from = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                        Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                        Vec3 dir = to.m_82546_(from).m_82541_();

                        SmallProjectile projectile = Skill.spawnCustomProjectile(
                                THIPModEntities.SMALL.get(),
                                level, this, 30F, 1, (byte) 0, proj -> {
                                    // Runs inside spawnCustomProjectile, so ABILITY is "water"
                                    // before the projectile is positioned and added to the level.
                                    proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "water");
                                }
                        );

                        projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                        projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.0F, 0);
                        level.m_7967_(projectile);
                    }
                });
            }
        }
    }

    /**
     * Fixed at 1.5 by 2.7 for every pose; the melee reach example above uses the 1.5.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(1.5F, 2.7F);
    }
}
