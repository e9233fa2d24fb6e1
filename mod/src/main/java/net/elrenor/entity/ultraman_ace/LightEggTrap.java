/*
 * Defines a Monster entity with a bounded stay. Unless m_9236_().f_46443_ is set, m_6075_ picks a
 * lifetime once, stores it in persistent data, and calls m_146870_ when f_19797_ reaches it. A
 * player passed to m_6123_ takes 20 damage of type DamageTypes.f_268433_, credited to this entity,
 * after which m_146870_ is called as well. m_6469_ returns false for every source and amount, and
 * m_6785_ returns false for every distance.
 */
package net.elrenor.entity.ultraman_ace;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.init.THIPModEntities;

public class LightEggTrap extends Monster {
    /**
     * Used when the entity is built from a Forge spawn message. It delegates to the main
     * constructor with the registered LIGHT_EGG_TRAP type and does not read the packet.
     */
    public LightEggTrap(final PlayMessages.SpawnEntity packet, final Level world) {
        this(THIPModEntities.LIGHT_EGG_TRAP.get(), world);
    }

    public LightEggTrap(final EntityType<LightEggTrap> type, final Level world) {
        super(type, world);
        m_274367_(0.6F);
        f_21364_ = 0;
        m_21557_(true);
        m_21530_();
        m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.01);
        builder = builder.m_22268_(Attributes.f_22276_, (double)20.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22281_, (double)0.0F);
        builder = builder.m_22268_(Attributes.f_22277_, (double)35.0F);
        return builder;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public void m_6123_(Player sourceentity) {
        super.m_6123_(sourceentity);

        // The damage source's type is looked up in the level's registry through
        // Registries.f_268580_. The damage is applied before m_146870_ runs.
        sourceentity.m_6469_(new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this), 20);

        this.m_146870_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();

        if (m_9236_().f_46443_) return;

        CompoundTag tag =  this.getPersistentData();

        // Checked by key rather than by value, so the lifetime is drawn only once and later calls
        // reuse it. For example, a stored 150 leads to m_146870_ on every call once f_19797_ is
        // 150 or more.
        if (!tag.m_128441_("lifeTime")) {
            // Stores 100 plus m_188503_(101) drawn from this entity's m_217043_() source.
            int life = 100 + this.m_217043_().m_188503_(101);
            tag.m_128405_("lifeTime", life);
        }

        int lifeTime = tag.m_128451_("lifeTime");
        if (this.f_19797_ >=  lifeTime) {
            this.m_146870_();
        }
    }

    /**
     * Returns the same 1 by 2.5 size for every pose.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(1, 2.5F);
    }
}
