/*
 * Defines one monster type with three forms chosen by the synced SPECIAL_INDIVIDUAL value: 0 is
 * the plain monster, 1 a tougher form with a boss bar, its own drops and a name prefix, and 2 a
 * short-lived wall that another instance spawns and that follows its summoner. That value,
 * together with layer, UUID and horn, lives in synced entity data, is saved to and loaded from
 * NBT, and many of the overrides branch on it. Form-specific attribute values are applied once,
 * either from m_6518_ or from onAddedToWorld behind a persistent flag. A per-tick counter kept in
 * persistent data drives both the wall's expiry and the attack choice of the other forms.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.List;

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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class KingsaurusIII extends Monster {
    /**
     * Form selector: 0 by default, 1 for the tougher form, 2 for the summoned wall; any other
     * value falls through to the plain-form branches.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(KingsaurusIII.class, EntityDataSerializers.f_135028_);
    /**
     * Holds the summoner's UUID as a string for the wall form, which m_6075_ compares against
     * nearby instances; the default is the literal text "null".
     */
    public static final EntityDataAccessor<String> UUID = SynchedEntityData.m_135353_(KingsaurusIII.class, EntityDataSerializers.f_135030_);
    /**
     * Only affects the display name: 1 and 2 pick other names, but only when SPECIAL_INDIVIDUAL is
     * neither 1 nor 2, since those take precedence.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(KingsaurusIII.class, EntityDataSerializers.f_135028_);
    /**
     * When true the plain forms may spawn a wall and fire large projectiles; when false only the
     * small-projectile barrage remains possible.
     */
    public static final EntityDataAccessor<Boolean> horn = SynchedEntityData.m_135353_(KingsaurusIII.class, EntityDataSerializers.f_135035_);
    /**
     * Players are added to this bar only while SPECIAL_INDIVIDUAL is 1; its name and progress are
     * refreshed in m_8024_.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Used when the spawn packet built in m_5654_ arrives; it delegates to the main constructor
     * with the registered entity type.
     */
    public KingsaurusIII(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.KINGSAURUS_III.get(), world);
    }

    /**
     * Main constructor, also used by m_6075_ when spawning a wall.
     */
    public KingsaurusIII(EntityType<KingsaurusIII> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        this.m_21557_(false);
        this.m_6210_();
    }

    /**
     * Registers natural spawning for this entity type through SpawnHelper, so the registry entry
     * must already be resolvable when this is called.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.KINGSAURUS_III.get());
    }

    /**
     * Base values shared by every form; applySpecialAttributes and applyTwoSpecialAttributes later
     * overwrite some of them per instance, e.g. f_22276_ goes from 500 to 2000 or 4000.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder=builder.m_22268_(Attributes.f_22279_, 0.3);
        builder=builder.m_22268_(Attributes.f_22276_, 500);
        builder=builder.m_22268_(Attributes.f_22284_, 45);
        builder=builder.m_22268_(Attributes.f_22281_, 25);
        builder=builder.m_22268_(Attributes.f_22277_, 35);
        builder=builder.m_22268_(Attributes.f_22278_, 0);
        builder=builder.m_22268_(Attributes.f_22282_, 0);
        return builder;
    }

    /**
     * Returns false only for the wall form; together with the two overrides below, the wall opts
     * out of these inherited behaviours.
     */
    public boolean m_6094_() {
        return this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) !=2;
    }

    protected void m_7324_(Entity entityIn) {
        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 2)
            return;
        super.m_7324_(entityIn);
    }

    protected void m_6138_() {
        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 2)
            return;
        super.m_6138_();
    }

    /**
     * Uses the Forge spawning packet, so the client builds the entity through the packet
     * constructor above.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Registers the four synced values with their defaults; they have to exist here before m_7378_
     * or m_6075_ reads or sets them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
        this.f_19804_.m_135372_(UUID, "null");
        this.f_19804_.m_135372_(horn, true);
    }

    /**
     * Saves the four synced values under fixed keys so the form, name variant, summoner link and
     * horn state survive a reload.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
        compound.m_128359_("uuid", this.f_19804_.m_135370_(UUID));
        compound.m_128379_("horn", this.f_19804_.m_135370_(horn));
    }

    /**
     * Each key is read only if present, so a tag without it keeps the default from m_8097_ instead
     * of a zero or empty value.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
        if (compound.m_128441_("uuid"))
            this.f_19804_.m_135381_(UUID, compound.m_128461_("uuid"));
        if (compound.m_128441_("horn"))
            this.f_19804_.m_135381_(horn, compound.m_128471_("horn"));
    }

    /**
     * SPECIAL_INDIVIDUAL is checked before layer, so an instance with value 1 and layer 2 still
     * shows the ancient-monster name.
     */
    public Component m_5446_() {
        int special_individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        int layer = this.f_19804_.m_135370_(KingsaurusIII.layer);
        if(special_individual == 1) {
            return Component.m_237115_("entity.thip.ancient_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.kingsaurus_iii"));
        }
        else if(special_individual == 2) {
            return Component.m_237115_("entity.thip.fence_light_wall");
        }
        else if(layer == 1) {
            return Component.m_237115_("entity.thip.kingsaurus_ii");
        }
        else if(layer == 2) {
            return Component.m_237115_("entity.thip.kingsaurus_iii").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.ground_type"));
        }
        else {
            return Component.m_237115_("entity.thip.kingsaurus_iii");
        }
    }

    /**
     * Adds the player to the boss bar only for form 1; the removal below uses the same test.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
            this.bossInfo.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
            this.bossInfo.m_6539_(player);
    }

    /**
     * Progress is the ratio of m_21223_ to m_21233_, e.g. 1000 of 2000 gives 0.5; the name is
     * re-read each time so a changed layer or form shows up.
     */
    public void m_8024_() {
        super.m_8024_();
        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    /**
     * The persistent flag makes the attributes apply once per entity even though this runs again
     * whenever the entity is added, such as after a reload.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        CompoundTag persistentData = this.getPersistentData();
        if(!persistentData.m_128471_("onAddedToWorld")) {
            this.applyAttributes();
            persistentData.m_128379_("onAddedToWorld", true);
        }
    }

    /**
     * Runs when the entity is set up by spawning; m_6075_ calls it for a new wall after setting
     * SPECIAL_INDIVIDUAL to 2, which is how the wall gets its values.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty,
                                  MobSpawnType pSpawnType, SpawnGroupData pSpawnData, CompoundTag pDataTag) {
        SpawnGroupData spawnGroupData = super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnData, pDataTag);
        this.applyAttributes();
        return spawnGroupData;
    }

    /**
     * Returns early when the level's f_46443_ flag is set, the same flag m_6667_ requires to be
     * false; form 0 keeps the builder values untouched.
     */
    private void applyAttributes() {
        if(this.m_9236_().f_46443_)
            return;
        int special_individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if(special_individual == 1) {
            this.applySpecialAttributes();
        }
        else if(special_individual == 2) {
            this.applyTwoSpecialAttributes();
        }
    }

    /**
     * Raises f_22276_ to 2000 and then passes m_21233_() to m_21153_, so these two calls must stay
     * in this order for the new value to be used; also sets f_21364_ to 50.
     */
    private void applySpecialAttributes() {
        this.m_21051_(Attributes.f_22276_).m_22100_(2000);
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22284_).m_22100_(45);
        this.m_21051_(Attributes.f_22281_).m_22100_(35);
        this.m_21530_();
        this.f_21364_ = 50;
    }

    /**
     * Sets f_22276_ to 4000, f_22279_ and f_22281_ to 0 and f_22278_ to 2 for the wall, with the
     * same ordering rule as the method above.
     */
    private void applyTwoSpecialAttributes() {
        this.m_21051_(Attributes.f_22276_).m_22100_(4000);
        this.m_21153_(this.m_21233_());
        this.m_21051_(Attributes.f_22284_).m_22100_(30);
        this.m_21051_(Attributes.f_22281_).m_22100_(0);
        this.m_21051_(Attributes.f_22279_).m_22100_(0);
        this.m_21051_(Attributes.f_22278_).m_22100_(2);
    }

    /**
     * The goal selector prefers lower priority numbers, so floating beats attacking, which beats
     * wandering and looking around.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // The reach check grows with both bodies: the sum of each entity's m_20205_
                // squared, e.g. 0.8 and 0.6 give 0.64 + 0.36 = 1.0.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Null for the wall, so it makes no such sound; the other forms look the roar up in the sound
     * registry on each call.
     */
    public SoundEvent m_7515_() {
        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 2)
            return null;
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:kingsaurus_iii_roar"));
    }

    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    /**
     * Damage of type f_268722_ is refused outright. All other damage except f_268724_ is scaled
     * before the inherited handler runs: 100 becomes 50 for form 1 and 80 for forms 0 and 2.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        int special_individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            if(special_individual == 1)
                amount *= 0.5f;
            else
                amount *= 0.8f;
        }
        // A projectile hitting the wall gets m_146870_, the same call the wall uses on itself to
        // expire, and the scaled damage still goes on to super.
        if(special_individual == 2) {
            Entity entity = source.m_7640_();
            if (entity instanceof Projectile _entity)
                _entity.m_146870_();
        }
        return super.m_6469_(source, amount);
    }

    /**
     * The "Die" flag stops a second call from running super or queueing drops twice; for the wall
     * form nothing happens at all, including the inherited handling.
     */
    public void m_6667_(DamageSource source) {
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag persistentData = this.getPersistentData();
        int special_individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (!world.f_46443_ && !persistentData.m_128471_("Die") && special_individual != 2) {
            persistentData.m_128379_("Die", true);
            super.m_6667_(source);
            // Position and form are captured before queueing with a delay of 20, so the drops
            // appear where the entity died and follow the form it had then; each call gives
            // SpawnItemHelper one number per item and, for some, a second one.
            THIPMod.queueServerWork(20, () -> {
                if(special_individual == 1) {
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.KINGSAURUS_III_S_BROKEN_HORN.get(), 1);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 4);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42695_, 1, 4);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42696_, 1, 4);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42792_, 1, 2);
                } else {
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42695_, 1);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42696_, 1);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42532_, 1);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42695_, 0.5);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42696_, 0.5);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3);
                    SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7);
                }
            });
        }
    }

    /**
     * Runs every tick for every form; the wall branch removes itself and returns once its counter
     * is done, while the other forms act only when the counter reaches its threshold.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Entity entity = this.m_5448_();
        CompoundTag persistentData = this.getPersistentData();
        int special_individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // The counter is kept in persistent data, so it carries across saves; it is written back
        // only in the branches below, and not at all for a plain form that has no target.
        double skillTicks = persistentData.m_128459_("Skill") + 1;
        if(special_individual == 2) {
            // Summoned wall: expires after 100 ticks and stays locked onto its summoner
            persistentData.m_128347_("Skill", skillTicks);
            if(persistentData.m_128459_("Skill") >= 100) {
                this.m_146870_();
                return;
            }
            String targetUUID = this.f_19804_.m_135370_(UUID);
            if(targetUUID.isEmpty()) {
                this.m_146870_();
                return;
            }
            // Scans instances within the wall's box grown by 50; if the summoner is outside that
            // range, the wall stops following but still expires by the counter.
            List<KingsaurusIII> entities = world.m_45976_(KingsaurusIII.class, this.m_20191_().m_82400_(50));
            for(KingsaurusIII summoner : entities) {
                if (summoner.m_20148_().toString().equals(targetUUID)) {
                    // Copies the summoner's rotations into every rotation field and moves onto its
                    // position, then gives the summoner an effect with duration 5 and amplifier
                    // 254, renewed on each tick while linked.
                    this.m_146922_(summoner.m_146908_());
                    this.m_146926_(summoner.m_146909_());
                    this.m_5618_(m_146908_());
                    this.m_5616_(m_146908_());
                    this.f_19859_ = m_146908_();
                    this.f_19860_ = m_146909_();
                    this.f_20884_ = m_146908_();
                    this.f_20886_ = m_146908_();
                    this.m_6021_(summoner.m_20185_(), summoner.m_20186_(), summoner.m_20189_());
                    summoner.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 254));
                }
            }
            this.m_6210_();
        } else {
            // Forms 0 and 1 count only while they have a target; at exactly 200 they pick one
            // attack and the counter resets to 0.
            if(entity != null) {
                persistentData.m_128347_("Skill", skillTicks);
                if (persistentData.m_128459_("Skill") == 200) {
                    // Odds with horn true: 0.6 wall, then 0.4 × 0.5 = 0.2 barrage and 0.2 nothing;
                    // with horn false the first test fails and the barrage chance is 0.5.
                    if (Math.random() < 0.6 && this.f_19804_.m_135370_(horn)) {
                        if (world instanceof ServerLevel _level) {
                            KingsaurusIII entityToSpawn = new KingsaurusIII(THIPModEntities.KINGSAURUS_III.get(), _level);
                            entityToSpawn.m_7678_(x, y, z, _level.f_46441_.m_188501_() * 360F, 0);
                            // Form and summoner UUID must be set before m_6518_ so that
                            // applyAttributes picks the wall values and the wall can find its
                            // summoner.
                            entityToSpawn.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, 2);
                            entityToSpawn.m_20088_().m_135381_(UUID, this.m_20148_().toString());
                            entityToSpawn.m_6518_(_level, _level.m_6436_(BlockPos.m_274561_(x, y, z)), MobSpawnType.MOB_SUMMONED, null, null);
                            _level.m_7967_(entityToSpawn);
                        }
                    } else if(Math.random() < 0.5) {
                        // Ten shots are queued at delays 0, 2, …, 18, and each one rechecks that
                        // both the shooter and the captured target are still alive.
                        for (int index = 0; index < 10; index++) {
                            THIPMod.queueServerWork(2 * index, () -> {
                                if(!(this.m_6084_() && entity.m_6084_()))
                                    return;
                                // Starts just below the shooter's eye height and aims at the
                                // target's eye height; the direction is normalized to length 1
                                // before being passed on.
                                Vec3 start = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                                Vec3 end = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
                                Vec3 direction = end.m_82546_(start).m_82541_();
                                // Horn is rechecked for each shot, and each shot rolls its own 0.5
                                // chance, so one barrage can mix large and small projectiles.
                                if (Math.random() < 0.5 && this.f_19804_.m_135370_(horn)) {
                                    LargeProjectile projectileX = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, this, 50, 1, (byte) 0, projectile -> projectile.m_20088_().m_135381_(LargeProjectile.ABILITY, "BlindingFlashes"));
                                    projectileX.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
                                    projectileX.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, (float) 1.0, (float) 0);
                                    world.m_7967_(projectileX);
                                } else {
                                    SmallProjectile projectileX = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, this, 40, 1, (byte) 0, projectile -> {
                                        projectile.m_20088_().m_135381_(SmallProjectile.ABILITY, "MagmaRay");
                                        // Form 1 adds m_36781_(80.0) to the small projectile; the
                                        // values 50 and 40 above go to Skill.spawnCustomProjectile
                                        // unchanged.
                                        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1)
                                            projectile.m_36781_(80.0);
                                    });
                                    projectileX.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
                                    projectileX.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, (float) 1.0, (float) 0);
                                    world.m_7967_(projectileX);
                                }
                            });
                        }
                    }
                    persistentData.m_128347_("Skill", 0.0);
                }
            }
        }
    }

    /**
     * The wall form uses a box of 2.6 by 2.3 and the others 0.8 by 1.5, whatever the pose.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if(this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 2)
            return EntityDimensions.m_20395_(2.6F, 2.3F);
        return EntityDimensions.m_20395_(0.8f, 1.5f);
    }
}
