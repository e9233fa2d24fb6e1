package net.elrenor.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.init.THIPModEntities;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Barrier wall raised by a hero's special skill (SpecialSkill.spawnBarrierEntity). Model picks the
 * look ("", "seven", "jack" or "teo"). It stands on its owner, facing the owner's way, and takes
 * no damage. It stays while the owner holds the skill key (the "hold" flag on the feet stack) and
 * lasts TIME ticks after the key is let go, or goes at once when the owner is gone.
 */
public class Barrier extends TamableAnimal implements GeoEntity {
    public static final EntityDataAccessor<String> Model = SynchedEntityData.m_135353_(Barrier.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Integer> TIME = SynchedEntityData.m_135353_(Barrier.class, EntityDataSerializers.f_135028_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public Barrier(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.BARRIER.get(), world);
    }

    public Barrier(EntityType<Barrier> type, Level world) {
        super(type, world);
        f_21364_ = 0;
        m_21557_(true);
        m_20242_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22276_, 20);
        return builder;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(Model, "");
        this.f_19804_.m_135372_(TIME, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Model", this.f_19804_.m_135370_(Model));
        tag.m_128405_("Time", this.f_19804_.m_135370_(TIME));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(Model, tag.m_128461_("Model"));
        this.f_19804_.m_135381_(TIME, tag.m_128451_("Time"));
    }

    /**
     * Called right after the owner is set: moves the barrier onto its owner and turns it the
     * owner's way.
     */
    public void initializeFromOwner() {
        LivingEntity owner = this.m_269323_();
        if (owner != null) {
            followOwner(owner);
        }
    }

    private void followOwner(LivingEntity owner) {
        float yaw = owner.m_146908_();
        this.m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), yaw, 0);
        this.m_5618_(yaw);
        this.m_5616_(yaw);
        this.f_19859_ = yaw;
        this.f_20884_ = yaw;
        this.f_20886_ = yaw;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.m_9236_().f_46443_) return;

        LivingEntity owner = this.m_269323_();
        if (owner == null || !owner.m_6084_()) {
            this.m_146870_();
            return;
        }
        followOwner(owner);

        // While the key is held the countdown waits; once it is let go TIME runs down to 0.
        ItemStack feet = owner.m_6844_(EquipmentSlot.FEET);
        if (feet.m_41619_() || !feet.m_41784_().m_128471_("hold")) {
            int time = this.f_19804_.m_135370_(TIME) - 1;
            this.f_19804_.m_135381_(TIME, time);
            if (time <= 0) {
                this.m_146870_();
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity entityIn) {
    }

    @Override
    protected void m_6138_() {
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
