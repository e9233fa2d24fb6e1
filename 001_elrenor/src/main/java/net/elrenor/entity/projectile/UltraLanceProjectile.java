/*
 * Arrow-based projectile animated through GeckoLib that handles three events. A living target gets
 * a queued 500-damage task plus an immediate status effect, and the owner's chest stack gets the
 * ultra_bracelet flag before the projectile removes itself. A block hit spawns an ULTRA_LANCE item
 * entity at the landing point. The flag is also set after a non-living hit that left the
 * projectile removed, and when f_19797_ reaches 200, which ends its flight.
 */
package net.elrenor.entity.projectile;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.THIPMod;
import net.elrenor.init.THIPModItems;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Only the ItemSupplier interface is marked client-only, so the class itself is present on both
 * sides while m_7846_ is client-only.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class UltraLanceProjectile extends AbstractArrow implements ItemSupplier, GeoEntity {
    /**
     * A single static stack shared by all instances; both item getters hand out this same object,
     * not a copy.
     */
    public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UltraLanceProjectile(EntityType<? extends UltraLanceProjectile> type, Level world) {
        super(type, world);
        // m_6210_() is called only from this level-only constructor, not from the position or
        // shooter variants.
        m_6210_();
    }

    public UltraLanceProjectile(EntityType<? extends UltraLanceProjectile> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
    }

    public UltraLanceProjectile(EntityType<? extends UltraLanceProjectile> type, LivingEntity entity, Level world) {
        super(type, entity, world);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected float m_6882_() {
        return 1;
    }

    @OnlyIn(Dist.CLIENT)
    public ItemStack m_7846_() {
        return PROJECTILE_ITEM;
    }

    @Override
    public ItemStack m_7941_() {
        return PROJECTILE_ITEM;
    }

    @Override
    public void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // After super, the hit entity's m_21234_ value drops by exactly one per call, written back
        // through m_21317_.
        entity.m_21317_(entity.m_21234_() - 1);
    }

    @Override
    public void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        Level level = this.m_9236_();
        Entity owner = this.m_19749_();
        Entity hitEntity = entityHitResult.m_82443_();
        // Built from the registry entry for DamageTypes.f_268433_ with the owner as cause; a
        // projectile without an owner yields a null cause.
        DamageSource genericDamage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner);
        if (hitEntity instanceof LivingEntity target) {
            // The 500 damage is deferred: target and genericDamage are captured in the lambda and
            // queued with 11, so nothing is dealt inside this method.
            THIPMod.queueServerWork(11, () -> target.m_6469_(genericDamage, 500));
            if (owner instanceof Player player) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                // Requires a Player owner whose chest stack passes the m_41619_ check; the flag is
                // stored in that stack's tag, so it follows the item, not the player.
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            }
            if (!target.m_9236_().m_5776_()) {
                // Unlike the damage, the effect is applied at once, only where the target's level
                // reports m_5776_() false: MobEffects.f_19597_ for 80 ticks at amplifier 9, which
                // shows as level 10.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 9));
            }
            // The effect and the removal are guarded by m_5776_, but the queued damage and the
            // flag are not.
            if (!level.m_5776_())
                this.m_146870_();
        } else if (this.m_213877_() && owner instanceof Player player) {
            // Only a lance the base hit removed gives the bracelet back here; one that flies on
            // still drops on a block or times out.
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
        }
    }

    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        Level level = this.m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        // This path writes no ultra_bracelet flag; the ULTRA_LANCE item entity spawned at the
        // projectile's position after super's block handling is what comes back.
        if (level instanceof ServerLevel serverLevel) {
            // Drop the weapon item where the projectile landed so it can be picked back up.
            ItemStack dropStack = new ItemStack(THIPModItems.ULTRA_LANCE.get());
            ItemEntity dropEntity = new ItemEntity(serverLevel, posX, posY, posZ, dropStack);
            dropEntity.m_32010_(10);
            dropEntity.m_149678_();
            dropEntity.m_20331_(true);
            serverLevel.m_7967_(dropEntity);
        }
        if (!level.m_5776_())
            this.m_146870_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Entity owner = this.m_19749_();

        // Evaluated after super on each call; any call with f_19797_ at 200 or more sets the
        // owner's flag and calls m_146870_, without an m_5776_ check.
        if (this.f_19797_ >= 200) {
            if (owner instanceof Player player) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            }
            this.m_146870_();
        }
    }

    private PlayState movementPredicate(AnimationState event) {
        // STOP unconditionally, so the movement controller never animates anything.
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // 4 is the transition time in ticks for this controller.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // A fixed 0.25 by 0.25 hitbox regardless of pose.
        return EntityDimensions.m_20395_(0.25F, 0.25F);
    }
}
