/*
 * Defines a hostile boss mob with the same boss bar, AI, damage filtering and one-time delayed
 * drops as the other boss, but with a timed ranged attack. A "Skill" counter in persistent data
 * rises by one each tick. When it passes 178.4 the mob sets a persistent "Flash" flag, resets the
 * counter, and on the server queues a single projectile 35 later along its facing. That flag picks
 * which of two public AnimationState fields the tick advances, and it is cleared by the queued
 * server task or, on the client, once the counter reaches 35 again.
 */
package net.elrenor.entity.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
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
import net.elrenor.entity.projectile.LargeModelProjectile;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Keylla extends Monster {
    /**
     * Passed the tick count on every tick while "Flash" is false.
     */
    public final AnimationState Animation = new AnimationState();
    /**
     * Passed the tick count only on ticks divisible by 18 while "Flash" is true.
     */
    public final AnimationState Animation1 = new AnimationState();
    /**
     * Yellow bar with six notches; the title is empty here and replaced by the display name on
     * each update.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
            BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_6);

    public Keylla(PlayMessages.SpawnEntity packet, Level world) {
        // The packet is never read; this only supplies the registered KEYLLA type.
        this(THIPModEntities.KEYLLA.get(), world);
    }

    public Keylla(EntityType<Keylla> type, Level level) {
        super(type, level);
        this.m_274367_(0.6F);
        this.f_21364_ = 40;
        this.m_21557_(false);
        // Unlike the plain setup steps around it, this call to m_21530_() runs on every
        // construction, whichever constructor was used.
        this.m_21530_();
        this.m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22276_, 8000.0)
                .m_22268_(Attributes.f_22284_, 60.0)
                .m_22268_(Attributes.f_22281_, 50.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);

    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("entity.thip.photothermal_monster")
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.keylla"));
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
        // For example, 2000 of 8000 gives a ratio of 0.25.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Same reach rule as the sibling boss: m_20205_() values 0.8 and 0.6 give 0.64 + 0.36 =
        // 1.0.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }

            public boolean m_8036_() {
                return super.m_8036_() && this.f_25540_.m_5448_() != null;
            }

            public boolean m_8045_() {
                return super.m_8045_() && this.f_25540_.m_5448_() != null;
            }
        });
        // Its priority 2 sits on f_21346_ and so does not contend with the stroll goal on
        // f_21345_.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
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
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:keylla_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Type f_268722_ is refused and returns false without reaching the base method.
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            // Everything except f_268724_ keeps only a fifth of its value, so 50 becomes 10.
            amount *= 0.2f;
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Position is captured before death handling so the delayed drops land where death began.
        Level level = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag entityData = getPersistentData();
        // The "Die" flag is written before the base call, so repeat calls neither rerun it nor
        // queue the drops twice.
        if (!level.f_46443_ && !entityData.m_128471_("Die")) {
            entityData.m_128379_("Die", true);
            super.m_6667_(source);
            // Three of these calls pass no trailing integer; the other five pass 3, 4, 7, 9 and
            // 10.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 1.0); //必得道具
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0); //必得道具
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42417_, 1.0, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42415_, 1.0, 4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 7);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 9);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42416_, 1.0, 10);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.THE_LARGEST_SCALE_INVASION.get(), 1.0); //必得道具
            });
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        // Read every tick on both sides; each side keeps its own copy of the persistent data.
        boolean Flash = getPersistentData().m_128471_("Flash");
        if (Flash) {
            // Fires only on tick counts such as 0, 18 and 36, so during a windup the state is
            // touched at most twice.
            if (f_19797_ % 18 == 0) {
                Animation1.m_216977_(f_19797_);
            }
        } else {
            Animation.m_216977_(f_19797_);
        }
        double skill = getPersistentData().m_128459_("Skill");
        // The counter goes up by one per call, so the first value read that passes 178.4 is 179,
        // and a cycle lasts 180 calls.
        getPersistentData().m_128347_("Skill", skill + 1);
        if (skill >= 178.4) {
            // "Flash" stays true for the 35-delay windup, then the queued work clears it on the
            // server; the client's copy clears its own below.
            getPersistentData().m_128379_("Flash", true);

            // The unbraced if covers only the queued task, so the flag above and the reset below
            // still run on the client.
            if (!world.m_5776_())
            THIPMod.queueServerWork(35, () -> {

                LargeProjectile proj = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, this, 400.0F, 1, (byte) 0, p -> {
                    p.m_20088_().m_135381_(LargeModelProjectile.MODEL, "Flash");
                });
                // Position and facing are read when the task runs, 35 after the trigger, so the
                // shot follows where the mob faces then, not at windup.
                proj.m_6034_(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                Vec3 lookVec = this.m_20154_();

                // The facing vector is lowered by 0.1 on y before launch, tilting the shot
                // slightly downward, with 1.0f and 1 as the last two arguments.
                proj.m_6686_(lookVec.f_82479_, lookVec.f_82480_ - 0.1, lookVec.f_82481_, 1.0f, 1);
                world.m_7967_(proj);

                getPersistentData().m_128379_("Flash", false);
            });
            // Resets the cycle on both sides, which also starts the client's 35-count toward
            // clearing its flag.
            getPersistentData().m_128347_("Skill", 0);
        } else if (world.m_5776_() && skill >= 35) {
            getPersistentData().m_128379_("Flash", false);
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Fixed size for every pose.
        return EntityDimensions.m_20395_(0.8f, 2.1f);
    }

}
