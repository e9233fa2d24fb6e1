/*
 * Defines a boss monster that is either an original (special_individual other than 1) or a clone
 * (special_individual 1), and its behaviour forks on that synced flag throughout. Hits on an
 * original heal it and swap its position with the nearest clone, and clones remove themselves
 * after about 400 calls of m_6075_ or when no original is within 50 blocks. m_6075_ also drives
 * three persistent-data counters: "over" for clones, "story" for originals near a player wearing
 * the Ultra Seven helmet, and "Skill", which picks a random attack every 201 calls. When "story"
 * reaches 1200, the original removes itself, broadcasts six timed messages and spawns an
 * AlienGutsShip.
 */
package net.elrenor.entity.ultra_seven;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class AlienGuts extends Monster {
    /**
     * Synced flag that marks clones (value 1) and originals (any other value). It is registered
     * with default 0, saved to NBT, and read by the damage, removal, drop and attack logic.
     */
    public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData.m_135353_(AlienGuts.class, EntityDataSerializers.f_135028_);
    /**
     * Blue six-notch boss bar. Its fill is set in m_8024_, and its title is set from m_5446_ in
     * the constructor.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.NOTCHED_6);
    /**
     * Counts the first two m_6075_ calls, which run m_6210_; after that it stays at 2.
     */
    private int updateCounter = 0;

    /**
     * Ignores the packet and delegates with the registered ALIEN_GUTS type, which pairs with the
     * spawning packet returned by m_5654_.
     */
    public AlienGuts(PlayMessages.SpawnEntity packet, Level world) {
        this((EntityType) THIPModEntities.ALIEN_GUTS.get(), world);
    }

    public AlienGuts(EntityType<AlienGuts> type, Level world) {
        super(type, world);
        this.f_19793_ = 0.6f;
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.updateBossBarName();
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 6000.0);
        builder = builder.m_22268_(Attributes.f_22284_, 60.0);
        builder = builder.m_22268_(Attributes.f_22281_, 50.0);
        builder = builder.m_22268_(Attributes.f_22277_, 20.0);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7);
        return builder;
    }

    private void updateBossBarName() {
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    public Component m_5446_() {
        // Built as "entity.thip.clone_alien", a space, then "entity.thip.alien_guts". Originals
        // and clones get the same name, so the boss bar title is the same for both.
        return Component.m_237115_("entity.thip.clone_alien").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.alien_guts"));
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(special_individual, 0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Melee at priority 1 with speed 1.4. Lower numbers win when goals compete, so attacking
        // beats strolling (3), looking around (4) and floating (5).
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false){

            @Override
            protected double m_6639_(LivingEntity entity) {
                // The reach returned is the attacker's m_20205_ squared plus the target's
                // m_20205_; for two values of 0.6 that is 0.36 + 0.6 = 0.96.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        // Targets are chosen on f_21346_: striking back at whoever hurt it (priority 2) outranks
        // seeking the nearest player (priority 6).
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3.0, 40));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true, false));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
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
        // The bar fill is m_21223_ divided by m_21233_; for example, 3000 of 6000 gives 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // f_19317_ goes straight to the superclass at full amount, skipping the reduction and the
        // swap below; f_19312_ is refused outright.
        if (source.equals(DamageSource.f_19317_)) {
            return super.m_6469_(source, amount);
        }
        if (source.equals(DamageSource.f_19312_)) {
            return false;
        }
        // Every other source deals a fifth of its amount, so 100 becomes 20.
        amount *= 0.2f;
        boolean flag = this.m_20088_().m_135370_(special_individual) != 1;
        if (flag) {
            // Only originals search for clones, among AlienGuts inside this entity's bounding box
            // grown by 50 in each direction, and the nearest one is chosen by m_20280_.
            AABB searchArea = this.m_20191_().m_82400_(50.0);
            List<AlienGuts> entities = this.f_19853_.m_45976_(AlienGuts.class, searchArea);
            Optional<AlienGuts> nearestGutsOpt = entities.stream().filter(entity -> entity.m_20088_().m_135370_(special_individual) == 1).min(Comparator.comparingDouble(entity -> entity.m_20280_(this)));
            if (nearestGutsOpt.isPresent()) {
                // Heal and swap places with the nearest clone
                AlienGuts nearestGuts = nearestGutsOpt.get();
                // The 50-point gain is capped at m_21233_. It happens before the positions swap
                // and before the reduced damage is applied, on every qualifying hit while any
                // clone is in range.
                this.m_21153_(Math.min(this.m_21223_() + 50.0f, this.m_21233_()));
                Vec3 thisPos = this.m_20182_();
                Vec3 otherPos = nearestGuts.m_20182_();
                this.m_6034_(otherPos.f_82479_, otherPos.f_82480_, otherPos.f_82481_);
                nearestGuts.m_6034_(thisPos.f_82479_, thisPos.f_82480_, thisPos.f_82481_);
            }
        }
        // Originals reach this with or without a swap, and clones always reach it, in every case
        // with the reduced amount.
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // Coordinates are copied now, so the delayed drops land where this call found the entity
        // rather than where it is when the work runs.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Only originals drop anything; all seven drops are queued together with a delay of 20.
        if (this.f_19804_.m_135370_(special_individual) != 1) {
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, (Item) THIPModItems.ALIEN_GUTS_SHIP_WRECKAGE.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, (Item) THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, (Item) THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, (Item) THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, Items.f_42417_, 1.0, 8);
                SpawnItemHelper.spawnBlockWithProbability(this.f_19853_, x, y, z, Blocks.f_50075_, 1.0);
                SpawnItemHelper.spawnBlockWithProbability(this.f_19853_, x, y, z, Blocks.f_50330_, 1.0);
            });
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Persisting the flag keeps clones as clones after a reload.
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The key is optional; when it is absent the flag keeps its default 0, which makes the
        // entity an original.
        if (compound.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.updateCounter < 2) {
            this.m_6210_();
            ++this.updateCounter;
        }
        CompoundTag data = this.getPersistentData();
        if (this.f_19804_.m_135370_(special_individual) == 1) {
            // Clones vanish after a while or once no original is nearby
            AABB area = this.m_20191_().m_82400_(50.0);
            boolean nearbyGuts = this.f_19853_.m_45976_(AlienGuts.class, area).stream().anyMatch(guts1 -> guts1.m_20088_().m_135370_(special_individual) != 1);
            // "over" is checked before it is incremented. A clone with an original nearby is
            // removed on its 401st call, once the stored value reaches 400, while a clone with no
            // original within 50 blocks goes on its first call.
            if (data.m_128459_("over") >= 400.0 || !nearbyGuts) {
                this.m_146870_();
            }
            data.m_128347_("over", data.m_128459_("over") + 1.0);
        } else {
            // "story" only grows further down, by one per call while a helmeted player is within 6
            // blocks, and it is never reset, so the 1200 calls can be spread out over time.
            if (data.m_128459_("story") >= 1200.0 && this.f_19853_ instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel)this.f_19853_;
                if (!serverLevel.m_5776_()) {
                    this.m_146870_();
                    // For every player in the level, the ULTRA_EYE item and 20 are passed to
                    // m_41524_ on that player's m_36335_.
                    for (Player player : this.f_19853_.m_6907_()) {
                        player.m_36335_().m_41524_((Item) THIPModItems.ULTRA_EYE.get(), 20);
                    }
                    for (int i = 0; i < 6; ++i) {
                        int index = i + 1;
                        int delay = 1 + i * 30;
                        THIPMod.queueServerWork(delay, () -> {
                            Component message;
                            String lineKey = "message.the_seven_assassination_plan_over_" + index;
                            if (index <= 3) {
                                message = Component.m_237115_("message.alien_guts").m_130946_(" ").m_7220_(Component.m_237115_(lineKey));
                            } else if (index == 4) {
                                message = Component.m_237115_(lineKey);
                            } else {
                                message = Component.m_237115_("message.narration").m_130946_(" ").m_7220_(Component.m_237115_(lineKey));
                            }
                            serverLevel.m_7654_().m_6846_().m_240416_(message, false);
                        });
                    }
                    // The ship arrives at delay 210, after the last line. It is placed one block
                    // above the coordinates read when the work runs, which belong to this
                    // already-removed entity.
                    THIPMod.queueServerWork(210, () -> {
                        if (!this.f_19853_.m_5776_() && this.f_19853_ instanceof ServerLevel) {
                            ServerLevel spawnLevel = (ServerLevel)this.f_19853_;
                            AlienGutsShip newShip = new AlienGutsShip((EntityType) THIPModEntities.ALIEN_GUTS_SHIP.get(), spawnLevel);
                            newShip.m_7678_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), this.f_19853_.m_213780_().m_188501_() * 360.0f, 0.0f);
                            newShip.m_6518_(spawnLevel, spawnLevel.m_6436_(newShip.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                            this.f_19853_.m_7967_(newShip);
                        }
                    });
                    // Returning here skips the "Skill" counter and the attacks for this call.
                    return;
                }
            }
            AABB area = this.m_20191_().m_82400_(6.0);
            // Checks the HEAD slot of every player inside the bounding box grown by 6 against
            // ULTRA_SEVEN_HELMET.
            boolean nearbySeven = this.f_19853_.m_45976_(Player.class, area).stream().anyMatch(p -> p.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.ULTRA_SEVEN_HELMET.get());
            if (nearbySeven) {
                data.m_128347_("story", data.m_128459_("story") + 1.0);
            }
        }
        // The old value is read and the incremented one stored, and the attack only runs when the
        // old value is at least 200. Because the end of the method resets it to 0, an attack comes
        // every 201 calls (values 0 through 200).
        double skillValue = data.m_128459_("Skill");
        data.m_128347_("Skill", skillValue + 1.0);
        if (skillValue < 200.0) {
            return;
        }
        Vec3 eyePos = this.m_146892_();
        Vec3 lookVec = this.m_20154_();
        // The sideways direction is the cross product of the look vector and straight up,
        // normalized; it is used only to offset the large projectiles.
        Vec3 rightVec = lookVec.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_();
        // One roll picks the attack. Below 0.25 it fires five BeamBind shots, below 0.5 it applies
        // an effect of length 100 with amplifier 0, below 0.75 an original summons a clone, and
        // otherwise it fires five ParalysisRay shots. For a clone, rolls from 0.5 to 0.75 fall
        // through to the last branch, giving that branch a 50% chance.
        double rand = Math.random();
        if (rand < 0.25) {
            // Shots are queued at delays 0, 10, 20, 30 and 40, and none are queued once m_5776_ is
            // true. Each shot reads the current position but reuses the look vector captured here,
            // so all five fly the same way.
            for (int i = 0; i < 5 && !this.f_19853_.m_5776_(); ++i) {
                int delay = 10 * i;
                THIPMod.queueServerWork(delay, () -> {
                    SmallProjectile proj = Skill.spawnCustomProjectile((EntityType) THIPModEntities.SMALL.get(), this.f_19853_, this, 200.0f, 1, (byte)0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "BeamBind"));
                    Vec3 handPos = this.m_20182_().m_82520_(0.0, 2.25, 0.0);
                    proj.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                    proj.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
                    this.f_19853_.m_7967_(proj);
                });
            }
        } else if (rand < 0.5) {
            if (!this.f_19853_.m_5776_()) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0));
            }
        } else if (rand < 0.75 && this.f_19804_.m_135370_(special_individual) != 1) {
            if (!this.f_19853_.m_5776_() && this.f_19853_ instanceof ServerLevel) {
                ServerLevel spawnLevel = (ServerLevel)this.f_19853_;
                // The new entity is marked as a clone before m_6518_ and before it is added,
                // placed one block up with a random yaw from 0 to 360.
                AlienGuts guts = new AlienGuts((EntityType) THIPModEntities.ALIEN_GUTS.get(), spawnLevel);
                guts.m_7678_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), this.f_19853_.m_213780_().m_188501_() * 360.0f, 0.0f);
                guts.m_20088_().m_135381_(special_individual, 1);
                guts.m_6518_(spawnLevel, spawnLevel.m_6436_(guts.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                this.f_19853_.m_7967_(guts);
            }
        } else {
            for (int i = 0; i < 5 && !this.f_19853_.m_5776_(); ++i) {
                int delay = 10 * i;
                THIPMod.queueServerWork(delay, () -> {
                    LargeProjectile proj = Skill.spawnCustomProjectile((EntityType) THIPModEntities.LARGE.get(), this.f_19853_, this, 250.0f, 1, (byte)0, p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "ParalysisRay"));
                    Vec3 chestPos = this.m_20182_().m_82520_(0.0, 1.5, 0.0);
                    // The shot starts 1.5 above the feet, moved 0.4 along the sideways vector,
                    // then 0.05 toward negative x and 0.25 down.
                    Vec3 offset = rightVec.m_82490_(0.4).m_82520_(-0.05, -0.25, 0.0);
                    Vec3 spawnPos = chestPos.m_82549_(offset);
                    proj.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                    proj.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
                    this.f_19853_.m_7967_(proj);
                });
            }
        }
        data.m_128347_("Skill", 0.0);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Returns fixed 0.6 by 2.7 dimensions for every pose.
        return EntityDimensions.m_20395_(0.6f, 2.7f);
    }
}
