/*
 * Defines a hostile mob whose goals chase and melee a target, stroll, look around and float, and
 * which picks its targets from nearby players and from whoever hurt it. All incoming damage passes
 * through m_6469_, which ignores one damage type and scales most others. Death is handled once, on
 * the server only, guarded by a persistent "Die" flag, and then queues a delayed batch of item
 * drops at the spot where the mob died. Attribute values come from createAttributes, and spawn
 * rules are registered through init.
 */
package net.elrenor.entity.return_of_ultraman;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class Detton extends Monster {
    /**
     * Network spawn constructor: ignores the packet contents and delegates to the main constructor
     * with the registered DETTON type.
     */
    public Detton(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.DETTON.get(), level);
    }

    public Detton(EntityType<Detton> type, Level level) {
        super(type, level);
        m_274367_(0.6f);
        f_21364_ = 50;
        m_21557_(false);
        this.m_6210_();
    }

    /**
     * Passes only the registered type to SpawnHelper, with no difficulty or chance arguments
     * unlike Draculas; it calls get() on the registry object, so DETTON must already be
     * registered.
     */
    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.DETTON.get());
    }

    /**
     * Starts from the base supplier and sets seven fixed values; Draculas sets the same keys with
     * 800, 30 and 30 where this class uses 400, 25 and 25.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 400).m_22268_(Attributes.f_22284_, 25).m_22268_(Attributes.f_22281_, 25)
                .m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22278_, 0.1).m_22268_(Attributes.f_22282_, 0.2);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower priority numbers are tried first, so this melee goal wins over strolling and
        // looking around; the anonymous subclass changes the reach and adds null-target guards.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is this mob's m_20205_ value squared plus the target's unsquared value,
                // e.g. 0.75 and 0.6 give 0.5625 + 0.6 = 1.1625.
                return (double) this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                // Both the start check and the continue check return false when no target is set,
                // before any superclass logic runs.
                LivingEntity target = this.f_25540_.m_5448_();
                return target != null && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                LivingEntity target = this.f_25540_.m_5448_();
                return target != null && super.m_8045_();
            }
        });
        // Targeting goals live in f_21346_ at priorities 2 and 6, so hitting back at an attacker
        // outranks picking the nearest player.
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
        // The sound is looked up by id in the Forge sound registry on every call rather than being
        // held in a field.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:detton_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource damagesource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // One damage type is ignored outright and never reaches the superclass; every other type
        // except f_268724_ is cut to 80%, e.g. 30 becomes 24.
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!source.m_276093_(DamageTypes.f_268724_))
            amount *= 0.8f;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        // The position is read before the delay, so the drops land where the mob died even though
        // the lambda runs 20 units later.
        double x = m_20185_(), y = m_20186_(), z = m_20189_();
        // Runs only off the client side and only the first time: the "Die" flag is written before
        // super is called, so a repeat call finds it set and skips both the death logic and the
        // drops.
        if (!level.f_46443_ && !this.getPersistentData().m_128471_("Die")) {
            this.getPersistentData().m_128379_("Die", true);
            super.m_6667_(source);

            THIPMod.queueServerWork(20, () -> {
                // Each helper call is made on its own, so SPACIUM_SUBSTANCE and PLASMA_FRAGMENTS,
                // each listed twice, get more than one call apiece.
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7);
            });
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The pose argument is ignored, so every pose gets the same 0.75 by 2.75 size.
        return EntityDimensions.m_20395_(0.75f, 2.75f);
    }
}
