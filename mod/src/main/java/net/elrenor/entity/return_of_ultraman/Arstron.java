/*
 * A hostile mob with two variants chosen by the synced SPECIAL_INDIVIDUAL value: 0 is regular, and
 * 1 is a boss with higher stats, a boss bar, a prefixed name and its own drop table. Both synced
 * values are saved to and loaded from NBT, and special stats are applied at spawn setup and on the
 * first add to a world. Incoming damage is filtered and scaled, and a rare eight-shot projectile
 * burst fires at the current target. Death is guarded so that drops and the optional story
 * dialogue are queued once, both through the mod's delayed server work queue.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Map;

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
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Arstron extends Monster {
    /**
     * Defaults to 0, and only the value 1 counts as special anywhere in this class, so any other
     * value behaves as regular.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Arstron.class, EntityDataSerializers.f_135028_);
    /**
     * Registered, saved and loaded here, but no logic in this class reads it.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Arstron.class, EntityDataSerializers.f_135028_);

    /**
     * Maps each speaker's translation key to the dialogue line numbers it says; line n uses the
     * key message.arstron_over_n. Map.of gives no iteration order, so timing comes only from the
     * line numbers in startDialogue and never from map order.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.narration",new int[]{1},
            "message.katsuichiro_kato",new int[]{2,3,4},
            "message.yuriko_oka",new int[]{5},
            "message.takeshi_minami",new int[]{6},
            "message.fumio_kishida",new int[]{7},
            "message.ippei_ueno",new int[]{8},
            "item.thip.return_of_ultraman_armor",new int[]{9,11,13,15},
            "message.hideki_go",new int[]{10,12,14,16}
    );
    /**
     * Starts with an empty title; m_8024_ fills in the name and progress, and players are only
     * added or removed while the mob is special.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * The spawn packet is ignored and the registered entity type is used instead.
     */
    public Arstron(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.ARSTRON.get(), level);
    }

    public Arstron(EntityType<Arstron> type, Level level) {
        super(type, level);
        this.m_274367_(0.6f);
        this.m_21557_(false);
        this.m_6210_();
    }

    /**
     * Calls get() on the registered type, so this must run after THIPModEntities.ARSTRON is
     * available.
     */
    public static void init() {SpawnHelper.registerSpawn(THIPModEntities.ARSTRON.get());}

    /**
     * Base values for every Arstron; applySpecialAttributes later overrides three of them for the
     * special variant: 600 becomes 1800, 30 becomes 35 and 40 becomes 50.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 600)
                .m_22268_(Attributes.f_22284_, 30)
                .m_22268_(Attributes.f_22281_, 40)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 0)
                .m_22268_(Attributes.f_22282_, 0);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for(int line : lines){
                int finalLine = line;
                int delay = 30 * (finalLine - 1);
                if (finalLine >= 9) delay += 30;
                if (finalLine == 9){
                    THIPMod.queueServerWork(240, () ->
                            serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237115_("message.universal.ellipsis"), false)
                    );
                }
                THIPMod.queueServerWork(delay, () -> {
                    String operation = "message.arstron_over_" + finalLine;
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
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
        // Both values start at 0 before any NBT load, so a fresh mob is regular until something
        // sets SPECIAL_INDIVIDUAL to 1.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
    }
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is only read when present, so a tag without it keeps the default of 0.
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
    }

    @Override
    public Component m_5446_() {
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // Special mobs get the raving_monster text, a space, then the base name; the boss bar
        // copies this name on every m_8024_ call.
        if (specialIndividual == 1) {
            return Component.m_237115_("entity.thip.raving_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.arstron"));
        }
        return Component.m_237115_("entity.thip.arstron");
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Add here and remove in m_6452_ each test the flag as it stands when they run.
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
            this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
            this.bossInfo.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            // Progress is current over max health, so 900 of 1800 gives 0.5. The title is
            // refreshed on the same call so it follows m_5446_.
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        CompoundTag data = this.getPersistentData();
        // The persistent onAddedToWorld flag limits this to the first time the entity joins a
        // world, so a saved mob loaded later does not run the m_21153_ call in
        // applySpecialAttributes again.
        if (!data.m_128471_("onAddedToWorld")) {
            this.applyAttributes();
            data.m_128379_("onAddedToWorld", true);
        }
    }
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevel, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        SpawnGroupData result = super.m_6518_(serverLevel, difficulty, reason, spawnData, dataTag);
        // Runs right after the base setup, so SPECIAL_INDIVIDUAL must already be 1 by then for
        // special stats to apply here; onAddedToWorld may call it again, which sets the same fixed
        // values.
        this.applyAttributes();
        return result;
    }

    private void applyAttributes() {
        // Nothing is changed when f_46443_ is true, and regular mobs keep their createAttributes
        // values.
        if (this.m_9236_().f_46443_) return;
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (specialIndividual == 1) {
            this.applySpecialAttributes();
        }
    }

    private void applySpecialAttributes() {
        // The attribute is raised before m_21153_ is passed m_21233_, so that value is read after
        // the change.
        this.m_21051_(Attributes.f_22276_).m_22100_(1800);
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22284_).m_22100_(35);
        this.m_21051_(Attributes.f_22281_).m_22100_(50);
        this.m_21530_();
        this.f_21364_ = 50;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priority 1 chase at speed 1.4; canUse and canContinueToUse both return false with no
        // target. Reach is own width squared plus the target's width: with a width of 0.85 and a
        // 0.6-wide target that is 0.7225 + 0.6 = 1.3225.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return f_25540_.m_20205_() * f_25540_.m_20205_() + entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                return f_25540_.m_5448_() == null ? false : super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return f_25540_.m_5448_() == null ? false : super.m_8045_();
            }
        });
        // Among target goals, retaliation at 2 outranks player targeting at 6, since lower numbers
        // win; stroll, look-around and float rank below the melee goal.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        // Both sounds are looked up in the Forge registry on each call, and an id with no
        // namespace, like the hurt sound, resolves under minecraft.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:arstron_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

        // One damage type is refused outright. Every other type except one exempt type is scaled:
        // 50 becomes 30 for a special mob and 40 for a regular one, while the exempt type reaches
        // super unchanged.
        if (source.m_276093_(DamageTypes.f_268722_)) return false;

        if (!source.m_276093_(DamageTypes.f_268724_)) {
            amount *= specialIndividual == 1 ? 0.6f : 0.8f;
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        CompoundTag data = getPersistentData();
        // The persistent Die flag is set before super is called, so a second call, including one
        // reached through super, returns here and drops are queued only once.
        if (level.f_46443_ || data.m_128471_("Die")) return;

        data.m_128379_("Die", true);

        super.m_6667_(source);

        // Position and variant are captured now because the drop task runs 20 ticks later, when
        // the entity may already be gone.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        int specialIndividual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

        // Dialogue needs both the story tag and the STORY_TEXT rule; with the story tag set but a
        // level that is not a ServerLevel, the method returns here and no drops are queued.
        if (data.m_128471_("story")) {
            boolean storyMode = level.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT);
            if (!(level instanceof ServerLevel serverLevel)) return;
            if (storyMode) startDialogue(serverLevel);
        }

        THIPMod.queueServerWork(20, () -> {
            // The special table passes 1 as the probability for every item and adds a broken horn;
            // the regular table rolls some items twice, for example a second plasma fragments roll
            // at 0.7.
            if (specialIndividual == 1) {
                // Special individual dropped items
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1, 12);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, Items.f_41999_, 1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, Items.f_42593_, 1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, Items.f_42542_, 1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, Items.f_42258_, 1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.ARSTRON_S_BROKEN_HORN.get(), 1);
            } else {
                // Regular individual dropped items
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6, 2);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.1);
                SpawnItemHelper.spawnItemWithProbability(level,x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.2, 2);
            }
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.m_9236_().f_46443_) return;
        LivingEntity target = this.m_5448_();
        // Carries on only with a live target and when the value drawn from m_217043_ is below
        // 0.005; it then queues 8 shots at ticks 0, 2 and so on up to 14.
        if (target == null || !target.m_6084_() || this.m_217043_().m_188501_() >= 0.005f) return;
        for (int i = 0; i < 16; i += 2) {
            THIPMod.queueServerWork(i, () -> {
                // Each task checks again because the shooter or target may have died or changed
                // level; the target is captured once, so every shot aims at it even if the mob
                // switches targets.
                if (!this.m_6084_() || !target.m_6084_() || target.m_9236_() != this.m_9236_()) return;

                // Shots start 0.1 below the m_20188_ height and point at the target's m_146892_
                // position, and the direction is normalized before m_6686_ receives it with 1.0
                // and 0.0.
                Vec3 origin = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                Vec3 direction = target.m_146892_().m_82546_(origin).m_82541_();

                // 40.0f, 1 and 0 go straight to Skill.spawnCustomProjectile; the callback tags
                // each projectile as MagmaRay and, for a special mob, passes 50 to m_36781_.
                SmallProjectile spawnedProjectile = Skill.spawnCustomProjectile(
                        THIPModEntities.SMALL.get(),
                        this.m_9236_(),
                        this,
                        40.0f,
                        1,
                        (byte) 0,
                        networkedEntity -> {
                            networkedEntity.m_20088_().m_135381_(SmallProjectile.ABILITY, "MagmaRay");
                            if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) networkedEntity.m_36781_(50.0);
                        }
                );

                // Position and heading are set after the helper returns and before the projectile
                // is added to the level.
                spawnedProjectile.m_146884_(origin);
                spawnedProjectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0f, 0.0f);
                this.m_9236_().m_7967_(spawnedProjectile);
            });
        }
    }

    /**
     * 0.85 wide and 2.875 tall for every pose.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(0.85f, 2.875f);
    }
}
