/*
 * Defines a hostile Monster that adds timed skills on top of stock melee, stroll and targeting
 * goals. On each server tick, m_6075_ counts down the synced INVISIBILITY value and moves the mob
 * around its target at fixed points of that countdown. It also advances a Skill counter in
 * persistent data on ticks with a live target; when the counter reaches its threshold, one of
 * three skills is picked. The skills pass state through persistent-data flags. PrehensileTrunk is
 * used up by the next successful hit in m_7327_. JumpAttack makes later ticks damage nearby living
 * entities until the mob lands.
 */
package net.elrenor.entity.return_of_ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class Sartan extends Monster {
    /**
     * Ticks left in the invisible phase. It defaults to 0, is set to 200 when that skill fires,
     * and is lowered by one per server tick.
     */
    public static final EntityDataAccessor<Integer> INVISIBILITY;

    public Sartan(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.SARTAN.get(), level);
    }

    public Sartan(EntityType<Sartan> type, Level level) {
        super(type, level);
        this.m_274367_(0.6F);
        this.m_21557_(false);
        this.m_6210_();
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.SARTAN.get(), Difficulty.NORMAL, 0.2F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Same seven attributes as a Mob default override, with Sartan's own values; the last two
        // are set to 0.0.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 700.0)
                .m_22268_(Attributes.f_22284_, 40.0)
                .m_22268_(Attributes.f_22281_, 30.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.0)
                .m_22268_(Attributes.f_22282_, 0.0);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(INVISIBILITY, 0);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Persisted so a countdown in progress resumes after reload.
        tag.m_128405_("INVISIBILITY", this.f_19804_.m_135370_(INVISIBILITY));
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key keeps the default of 0.
        if (tag.m_128441_("INVISIBILITY")) {
            this.f_19804_.m_135381_(INVISIBILITY, tag.m_128451_("INVISIBILITY"));
        }

    }

    protected void m_8099_() {
        super.m_8099_();
        // Same reach formula and target gating as the anonymous goal in Sadolar.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false) {
            protected double m_6639_(LivingEntity entity) {
                double width = this.f_25540_.m_20205_();
                return width * width + entity.m_20205_();
            }

            public boolean m_8036_() {
                // Blocks the parent check until m_5448_ returns a target.
                return this.f_25540_.m_5448_() != null && super.m_8036_();
            }

            public boolean m_8045_() {
                return this.f_25540_.m_5448_() != null && super.m_8045_();
            }

        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // Player is the only class this mob searches for on its own; other mobs become targets
        // only through HurtByTargetGoal.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip", "sartan_roar"));
    }

    public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.generic.hurt"));
    }

    public boolean m_7327_(Entity entity) {
        // The parent's result decides everything; a missed or blocked attack leaves the trunk flag
        // armed for the next try.
        boolean result = super.m_7327_(entity);
        CompoundTag tag = this.getPersistentData();
        if (result && tag.m_128471_("PrehensileTrunk")) {
            // Only living targets on the server get the effect.
            if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().f_46443_) {
                // MOVEMENT_BIND for 60 ticks at amplifier 0, with this mob as the source.
                livingEntity.m_147207_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 60, 0), this);
            }

            // Cleared after any successful hit, even on a non-living entity, so each trunk skill
            // affects at most one attack.
            tag.m_128379_("PrehensileTrunk", false);
        }

        return result;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        // One type is refused. All types except f_268724_ are scaled to 70%, so a hit of 10
        // arrives as 7.
        if(damageSource.m_276093_(DamageTypes.f_268722_)) return false;
        if(!damageSource.m_276093_(DamageTypes.f_268724_))
            amount *= 0.7F;
        return super.m_6469_(damageSource, amount);
    }

    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        // Captured before the delay so drops land where the mob died.
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag data = this.getPersistentData();
        // The Die flag lets only the first server-side death call run the parent logic and queue
        // drops.
        if(!level.f_46443_ && !data.m_128471_("Die")) {
            data.m_128379_("Die", true);
           super.m_6667_(source);
            // Drops run 20 ticks later through the mod's server work queue; each line rolls its
            // own probability.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.5D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7D);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42584_, 0.8D, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 0.5D);
            });
        }

    }

    public void m_6075_() {
        super.m_6075_();
        // All skill logic below runs on the server only. INVISIBILITY is synced, so clients still
        // see the counter.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // The value is read before the decrement, and the teleport check uses this pre-decrement
        // value.
        int invisibility = this.f_19804_.m_135370_(INVISIBILITY).intValue();
        if (invisibility > 0) {
            this.f_19804_.m_135381_(INVISIBILITY, invisibility - 1);
        }

        CompoundTag tag = this.getPersistentData();
        LivingEntity target = this.m_5448_();
        // Skill progress and teleports need a living target; the invisibility countdown above runs
        // regardless.
        if (target != null && target.m_6084_()) {
            // While invisible, periodically teleport behind the target
            if (invisibility > 0 && invisibility < 200 && (200 - invisibility) % 60 == 0) {
                // With the counter starting at 200, this fires when the read value is 140, 80 and
                // 20, so three moves per phase. Yaw in degrees is turned into radians; at yaw 0
                // the mob lands at target x and z-2, and at yaw 90 at x+2 and unchanged z.
                this.m_6021_(target.m_20185_() + Mth.m_14031_(target.m_146908_() * 0.017453292F) * 2.0, target.m_20186_(), target.m_20189_() - Mth.m_14089_(target.m_146908_() * 0.017453292F) * 2.0);
                this.m_21563_().m_24960_(target, 360.0F, 360.0F);
            }

            // The counter climbs from 0 by one per live-target tick, so a skill fires on the tick
            // it reads 150, which is every 151 such ticks.
            if (tag.m_128459_("Skill") >= 150.0D) {
                // A single roll splits the outcomes: below 0.3 is invisibility (30%), 0.3 to 0.4
                // is the trunk (10%), and the rest is the jump (60%).
                float random = this.m_217043_().m_188501_();
                if (random < 0.3F) {
                    // The live, already-decremented value is re-read. A phase restarts only once
                    // the countdown has hit 0; otherwise the roll is spent with no effect.
                    if (this.f_19804_.m_135370_(INVISIBILITY).intValue() <= 0) {
                        this.f_19804_.m_135381_(INVISIBILITY, 200);
                    }
                } else if (random < 0.4F) {
                    // If the flag is still armed from an earlier roll, this roll changes nothing.
                    if (!tag.m_128471_("PrehensileTrunk")) {
                        tag.m_128379_("PrehensileTrunk", true);
                    }
                } else {
                    Vec3 vec = this.m_20184_();
                    // Horizontal velocity is kept; vertical is raised to at least 2.0, and an
                    // upward speed already larger is left alone.
                    this.m_20334_(vec.f_82479_, Math.max(vec.f_82480_, 2.0D), vec.f_82481_);
                    this.f_19812_ = true;
                    tag.m_128379_("JumpAttack", true);
                }

                // Reset on every branch, including rolls that had no effect.
                tag.m_128347_("Skill", 0.0D);
            } else {
                tag.m_128347_("Skill", tag.m_128459_("Skill") + 1.0D);
            }
        }

        if (tag.m_128471_("JumpAttack")) {
            // The phase ends only when m_20096_ is true and vertical speed is not positive. On the
            // tick the jump is set, upward speed is 2.0, so damage starts at once.
            if (this.m_20096_() && !(this.m_20184_().f_82480_ > 0.0D)) {
                tag.m_128379_("JumpAttack", false);
            } else {
                // The search box is the mob's bounding box grown by 1.5 on each side, excluding
                // the mob itself and any entity failing m_6084_.
                this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(1.5D), (entity) -> {
                    return entity != this && entity.m_6084_();
                }).forEach((entity) -> {
                    // Each tick in the air, every entity found takes the mob's f_22281_ attribute
                    // value (30 from createAttributes), with this mob passed as both entity
                    // arguments of the damage source.
                    entity.m_6469_(this.m_269291_().m_269104_(this, this), (float)this.m_21133_(Attributes.f_22281_));
                });
            }
        }

    }

    public EntityDimensions m_6972_(Pose pose) {
        // Fixed 0.8 by 3.0 size for every pose.
        return EntityDimensions.m_20395_(0.8F, 3.0F);
    }

    static {
        // Integer serializer matching the accessor's type, registered against Sartan.class.
        INVISIBILITY = SynchedEntityData.m_135353_(Sartan.class, EntityDataSerializers.f_135028_);
    }
}
