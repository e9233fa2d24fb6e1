/*
 * Defines a boss monster with a boss bar, two synced integer fields and scripted story behaviour.
 * The boss bar follows the mob's health ratio and display name every AI step, and is passed each
 * player as they start or stop seeing the mob. Each base tick on a non-variant mob reads
 * persistent-data counters to fire projectile bursts and advance a two-stage story, ending with
 * nearby Seamons removed and items dropped. When the variant flagged 1 dies, it spawns a flagged
 * Bemstar and, with the story rule on, queues four dialogue lines. Several steps are deferred
 * through THIPMod.queueServerWork, so captured values must stay valid until the delay ends.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Seagorath extends Monster {
    /**
     * Starts with an empty name; m_8024_ overwrites the name and progress on every call.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Variant flag kept in synced data and saved in NBT. Value 1 changes the display name, skips
     * the story logic in m_6075_ and triggers the Bemstar spawn in m_6667_.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Seagorath.class, EntityDataSerializers.f_135028_);
    /**
     * Story stage kept in synced data; m_6075_ sets it to 1 when the first story stage ends.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Seagorath.class, EntityDataSerializers.f_135028_);
    /**
     * Maps each speaker's name key to the dialogue line numbers they speak. The numbers, not the
     * map's iteration order, set the order of the lines, because each number picks its own delay.
     */
    private static final Map<String, int[]> CHARACTER = Map.of("message.ippei_ueno", new int[]{1, 3}, "message.yuriko_oka", new int[]{2, 4});

    /**
     * The packet is not read; the mob is built from the registered type and the world alone.
     */
    public Seagorath(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.SEAGORATH.get(), world);
    }

    public Seagorath(EntityType<Seagorath> type, Level world) {
        super(type, world);
        this.m_274367_(0.6f);
        this.m_21557_(false);
        this.m_21530_();
        this.m_6210_();
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 2200).m_22268_(Attributes.f_22284_, 40).m_22268_(Attributes.f_22281_, 40).m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22278_, 0).m_22268_(Attributes.f_22282_, 0);
    }
    private void startReSeagorathDialogue(ServerLevel level) {
        CHARACTER.forEach((characterKey, sequence) -> {
            for (int number : sequence) {
                final int n = number;
                THIPMod.queueServerWork((n - 1) * 30, () -> {
                    String dialogueKey = "message.re_seagorath_over_" + n;
                    level.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(characterKey).getString() + "> " + Component.m_237115_(dialogueKey).getString()), false);
                });
            }
        });
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(0.75f, 2.9f);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values start at 0, the normal non-variant, pre-story state.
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
        // Keys are only read when present, so a save without them keeps the default 0 from
        // m_8097_.
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
    }

    @Override
    public Component m_5446_() {
        // Variant 1 adds a "(revived)" part after the base name. Any other value, including 0,
        // gives the plain "tornado monster seagorath" name built from translation keys.
        int variant = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (variant == 1)
            return Component.m_237115_("entity.thip.tornado_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.seagorath").m_130946_("(").m_7220_(Component.m_237115_("entity.thip.revived").m_130946_(")")));
        return Component.m_237115_("entity.thip.tornado_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.seagorath"));
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        this.bossInfo.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossInfo.m_6539_(serverPlayer);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is the value of m_21223_ divided by m_21233_. The boss bar's name is also
        // refreshed here, so a variant change shows up on the next call.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Melee goal with speed factor 1.4. It only starts or continues while m_5448_ is non-null,
        // on top of the parent checks.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is this mob's m_20205_ squared plus the target's m_20205_. Example: 0.75
                // and 0.6 give 0.5625 + 0.6 = 1.1625.
                double width = this.f_25540_.m_20205_();
                return width * width + entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                return this.f_25540_.m_5448_() != null && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return this.f_25540_.m_5448_() != null && super.m_8045_();
            }
        });
        // This goal and the player-target goal at priority 6 go into f_21346_; the movement goals
        // go into f_21345_.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:seagoras_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // One damage type is refused outright. Every other type except f_268724_ is cut to 60%, so
        // 100 becomes 60.
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!(source.m_276093_(DamageTypes.f_268724_)))
            amount *= 0.6f;
        return super.m_6469_(source, amount);
    }

    public void m_6667_(DamageSource source) {
        // Runs on the server only. The "Die" flag in persistent data makes later calls return
        // early, so the super call and the Bemstar spawn happen at most once per mob.
        if ( m_9236_().f_46443_)
            return;

        CompoundTag persistedData = getPersistentData();
        if (persistedData.m_128471_("Die"))
            return;
        persistedData.m_128379_("Die", true);
        super.m_6667_(source);
        if ( m_9236_() instanceof ServerLevel serverLevel) {
            int variant = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
            if (variant == 1) {
                // Position and yaw are captured now, two blocks above the mob, so the delayed
                // spawn uses them even after this mob is gone.
                BlockPos pos = BlockPos.m_274561_(m_20185_(), m_20186_() + 2, m_20189_());
                float yaw = serverLevel.f_46441_.m_188501_() * 360.0f;

                // The story rule is read at death time; later changes to the rule do not stop the
                // already-queued dialogue.
                boolean storyMode = serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT);
                THIPMod.queueServerWork(30, () -> {
                    Bemstar entity = THIPModEntities.BEMSTAR.get().m_20615_(serverLevel);
                    entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, 0.0f);
                    // Marks the spawned Bemstar as the variant-1 form before it is finalised and
                    // added to the level.
                    entity.m_20088_().m_135381_(Bemstar.SPECIAL_INDIVIDUAL, 1);
                    entity.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
                    entity.m_146922_(yaw);
                    serverLevel.m_7967_(entity);
                });
                if (storyMode)
                    THIPMod.queueServerWork(70, () -> startReSeagorathDialogue(serverLevel));
            }
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        int variant = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // The variant-1 mob skips all skill and story logic below.
        if (variant == 1)
            return;
        Level world = this.m_9236_();
        Entity entity = this.m_5448_();
        final Entity sourceentity = this;
        CompoundTag persistedData = getPersistentData();
        boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);

        // Fires once the "Skill" value reaches 300 while a target exists. Ten shots are queued at
        // delays 0, 2, ..., 18, and the counter resets at once rather than after the last shot.
        if (m_5448_() != null && persistedData.m_128459_("Skill") >= 300) {
            for (int index0 = 0; index0 < 10; index0++) {
                THIPMod.queueServerWork(2 * index0, () -> {
                    // The target captured when the burst began is re-checked with m_6084_ at each
                    // shot, together with this mob. Shots left over after either changes are
                    // dropped, and the burst never switches to a new target.
                    if (m_6084_() && entity.m_6084_()) {
                        Vec3 from = new Vec3(m_20185_(), m_20188_() - 0.1, m_20189_());
                        Vec3 to = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());

                        // Unit direction from 0.1 below this mob's m_20188_ height to the target's
                        // m_20188_ height.
                        Vec3 direction = to.m_82546_(from).m_82541_();

                        // The projectile is tagged with the "HandSlash" ability, then moved to the
                        // launch point before it is aimed.
                        SmallProjectile arrow = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, this, 60, 1, (byte) 0, (SmallProjectile a) -> a.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash"));

                        arrow.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
                        arrow.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1, 0);

                        world.m_7967_(arrow);

                    }
                });
            }
            persistedData.m_128347_("Skill", 0);
        }
        // First story stage: "storying" goes up by one each call. After 500 increments, the next
        // call moves to story2, resets the counter, narrates if the story rule is on and sets
        // layer to 1.
        if (persistedData.m_128471_("story")) {
            if (persistedData.m_128459_("storying") >= 500) {
                persistedData.m_128379_("story", false);
                persistedData.m_128379_("story2", true);
                persistedData.m_128347_("storying", 0);
                if (storyMode && world instanceof ServerLevel server) {
                    server.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_("message.narration").getString() + "> " + Component.m_237115_("message.seagorath_ing").getString()), false);
                }
                this.f_19804_.m_135381_(layer, 1);
            } else {
                persistedData.m_128347_("storying", persistedData.m_128459_("storying") + 1);
            }
        }
        // Second stage ends once the ratio of m_21223_ to m_21233_ drops below 10%. For example,
        // with a maximum of 2200 that happens below 220.
        if (persistedData.m_128471_("story2") && this.m_21223_() < this.m_21233_() * 0.1f) {
            if (storyMode && world instanceof ServerLevel server) {
                Consumer<String> broadcast = key -> server.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_("message.narration").getString() + "> " + Component.m_237115_(key).getString()), false);

                broadcast.accept("message.tokyo_giant_tornado_over");
                // The second narration line follows 60 after the first.
                THIPMod.queueServerWork(60, () -> broadcast.accept("message.tokyo_giant_tornado_over_1"));
            }

            // Coordinates are read before the mob is discarded so the drops appear where it stood.
            double x = this.m_20185_();
            double y = this.m_20186_();
            double z = this.m_20189_();
            // Every Seamons within the bounding box grown by 60 is discarded along with this mob.
            List<Seamons> entities = world.m_45976_(Seamons.class, this.m_20191_().m_82400_(60));
            for (Seamons seamons : entities) {
                seamons.m_146870_();
            }
            this.m_146870_();
            // Every drop call passes 1.0; all but the first also pass a trailing number between 2
            // and 12.
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    THIPModItems.SEAGORATH_S_HORN.get(), 1.0);

            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    THIPModItems.PLASMA_FRAGMENTS.get(), 1.0, 12);

            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 4);

            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    Items.f_42417_, 1.0, 4);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    Items.f_42416_, 1.0, 4);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    Items.f_42415_, 1.0, 2);

            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    Items.f_41867_, 1.0, 3);

            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    Items.f_42402_, 1.0, 3);

            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    Items.f_42696_, 1.0, 4);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
                    Items.f_42695_, 1.0, 4);
        }

    }
}
