/*
 * An arrow-based projectile that flies straight for its first 20 ticks and then, on every tick,
 * steers toward the living entity with the most health within 48 units, keeping its current speed.
 * When it hits a living entity it queues 900 damage through a helper that zeroes two fields before
 * hurting. A Bemstar target instead goes through a two-stage sequence that also steps its synced
 * layer value from 1 to 3. Block hits, removed non-living hits and the 200-tick timeout all write
 * the ultra_bracelet flag into the owning player's chest item tag. GeckoLib supplies the animation
 * cache and one controller.
 */
package net.elrenor.entity.projectile;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Bemstar;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The ItemSupplier interface is kept only in the client distribution, so on the server the class
 * is just an arrow and a GeoEntity.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class UltraSparkProjectile extends AbstractArrow implements ItemSupplier, GeoEntity {

    /**
     * Per-instance GeckoLib cache, created from this entity and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * One static stack shared by every projectile and returned by both item getters, so any change
     * made to it would show on all of them.
     */
    public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);

    public UltraSparkProjectile(EntityType<? extends UltraSparkProjectile> type, Level level) {
        super(type, level);
        this.m_6210_();
    }

    public UltraSparkProjectile(EntityType<? extends UltraSparkProjectile> type, double x, double y, double z, Level level) {
        super(type, x, y, z, level);

    }

    /**
     * The LivingEntity passed here becomes the owner read by the hit and tick handlers, which
     * decides whose chest item gets the flag and who is left out of tracking.
     */
    public UltraSparkProjectile(EntityType<? extends UltraSparkProjectile> type, LivingEntity entity, Level level) {
        super(type, entity, level);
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
    @Override
    public ItemStack m_7846_() {
        return PROJECTILE_ITEM;
    }

    public ItemStack m_7941_() {
        return PROJECTILE_ITEM;
    }

    @Override
    public void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // Quitar la flecha que el impacto deja clavada en la entidad
        entity.m_21317_(entity.m_21234_() - 1);
    }

    @Override
    public void m_5790_(EntityHitResult entityHitResult) {
        // The base handler runs first, and the m_213877_ check in the last branch depends on the
        // state it leaves behind.
        super.m_5790_(entityHitResult);
        Level level = this.m_9236_();
        Entity owner = this.m_19749_();
        Entity hitEntity = entityHitResult.m_82443_();

        // Built once per hit and captured by every queued task below, so all delayed damage
        // credits the same owner, which may be null.
        DamageSource genericDamage = new DamageSource(
                level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
                owner
        );

        if (hitEntity instanceof LivingEntity target) {

            // Marcar al jugador si golpea
            if (owner instanceof Player player) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            }
            // Bemstar timeline: layer 1 at once, then at 10 ticks 900 damage and layer 2, then at
            // 20 ticks 90000 damage and layer 3. Each layer is set after the hurt call whether or
            // not the damage was taken.
            if (target instanceof Bemstar bemstar){
                bemstar.m_20088_().m_135381_(Bemstar.layer, 1);
                THIPMod.queueServerWork(10,() -> {
                    hurtIgnoringInvulnerability(bemstar, genericDamage, 900.0f);
                    bemstar.m_20088_().m_135381_(Bemstar.layer, 2);
                    THIPMod.queueServerWork(10, () -> {
                        hurtIgnoringInvulnerability(bemstar, genericDamage, 90000.0f);
                        bemstar.m_20088_().m_135381_(Bemstar.layer, 3);
                    });
                });
            }else {
                // Other living targets get one delayed 900 hit at 11 ticks, and the helper's
                // result is ignored.
                THIPMod.queueServerWork(11, () -> {
                    hurtIgnoringInvulnerability(target, genericDamage, 900.0f);
                });
            }
            // Eliminar la flecha
            if (!level.m_5776_()) {
                this.m_146870_();
            }
        } else if (this.m_213877_() && owner instanceof Player player) {
            // The base hit removed it on an entity that is not living: the bracelet comes back as
            // from a living hit.
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
        }
    }

    /**
     * Returns false without hurting when the target is null, fails m_213877_ or fails m_6084_,
     * which matters because the queued tasks run 10 to 20 ticks after the hit. Otherwise f_19802_
     * and f_20916_ are zeroed just before m_6469_, so whatever the earlier hit left in them has no
     * effect on this call.
     */
    private static boolean hurtIgnoringInvulnerability(LivingEntity target, DamageSource source, float amount) {
        if (target == null || target.m_213877_() || !target.m_6084_()) return false;

        target.f_19802_ = 0;
        target.f_20916_ = 0;

        return target.m_6469_(source, amount);
    }


    /**
     * Every block hit flags the owner's chest item first; removal then only runs when m_5776_ is
     * false.
     */
    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        Level level = this.m_9236_();
        Entity owner = this.m_19749_();

        // Marcar al jugador si impacta en bloque
        if (owner instanceof Player player) {
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
        }

        // Eliminar la flecha
        if (!level.m_5776_()) {
            this.m_146870_();
        }
    }

    /**
     * Ages 0 to 19 only update the m_20242_ flag and fly on; from 20 to 199 each tick re-aims; at
     * 200 the owner is flagged and the projectile removed before anything else runs.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        Entity owner = this.m_19749_();

        // Después de 10 segundos vivo, el ultra bracelet se activa automáticamente y la flecha desaparece
        if (this.f_19797_ >= 200) { // 200 ticks = 10 segundos (20 ticks por segundo)
            if (owner instanceof Player player) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            }
            this.m_146870_(); // eliminar la flecha
            return;
        }

        // Checked first so that m_20242_ is only called while m_20068_ is false; this runs on
        // every tick, including the first 20.
        if (!this.m_20068_()) {
            this.m_20242_(true);
        }

        // Esperar 1 segundo antes de buscar objetivos
        if (this.f_19797_ < 20) return;

        // Buscar el mejor objetivo cercano (mayor vida y más cerca)
        LivingEntity target = findTrackingTarget();

        if (target != null) {
            trackTarget(target);
        }
    }
    /**
     * Returns null when nothing qualifies, and the caller then leaves the velocity alone. The box
     * is the projectile's bounds grown by 48 on each side, so it is a cube: its corners reach
     * about 83 units away.
     */
    private LivingEntity findTrackingTarget() {
        int radius = 48;
        AABB searchArea = this.m_20191_().m_82400_(radius);

        // Only the owner and entities failing m_6084_ are excluded, so any other living entity,
        // players included, can be chosen.
        List<LivingEntity> candidates = this.m_9236_().m_6443_(LivingEntity.class, searchArea,
                e -> e != null && e != this.m_19749_() && e.m_6084_());

        // Elegir el de mayor vida; a igualdad, el más cercano
        return candidates.stream()
                .max(Comparator.comparingDouble(LivingEntity::m_21223_)
                        .thenComparingDouble(e -> -e.m_20280_(this)))
                .orElse(null);
    }
    /**
     * Aims at mid-height: a box 2 tall with its base at y 64 gives an aim point at y 65. The new
     * velocity is the unit direction times the current speed, so homing turns the projectile but
     * never changes its speed, and one at speed 0 stays at 0.
     */
    private void trackTarget(LivingEntity target) {
        Vec3 pos = this.m_20182_();
        AABB box = target.m_20191_();
        Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20186_() + box.m_82376_() * 0.5, target.m_20189_()); // centro

        Vec3 velocity = this.m_20184_();
        Vec3 desired = targetPos.m_82546_(pos).m_82541_().m_82490_(velocity.m_82553_());

        this.m_20256_(desired);
        // Yaw is atan2(x, z), as for arrows: motion along +z gives 0. Pitch is the angle
        // above horizontal, so equal rise and horizontal run gives 45°.
        this.m_146922_((float) Math.toDegrees(Math.atan2(desired.f_82479_, desired.f_82481_)));
        this.m_146926_((float)(Math.toDegrees(Math.atan2(desired.f_82480_, Math.sqrt(desired.f_82479_ * desired.f_82479_ + desired.f_82481_ * desired.f_82481_)))));
    }

    /**
     * Always STOP, so the movement controller never plays an animation.
     */
    private PlayState movementPredicate(AnimationState event) {
        return PlayState.STOP;
    }



    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // One controller, named movement, with a 4-tick transition, driven by the predicate above.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }



    /**
     * The same 0.3 by 0.5 size for every pose.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(0.3f, 0.5f);
    }
}
