/*
 * Arrow-based thrown weapon that carries a one-item copy of the thrown stack in synced entity data
 * and deals thrownDamage, never below 1.0, to whatever entity it hits. On every server-side entity
 * or block hit it chooses between two ends: a loyalty level above zero starts the return flight,
 * otherwise the stack is dropped and the entity removed. While returning, each server call steers
 * it toward the owner with a speed that ramps up until it is close enough to hand the stack over.
 * Stack, loyalty, returning state, return ticks and damage are all saved to and read back from the
 * CompoundTag, so a reloaded entity resumes mid-return.
 */
package net.elrenor.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.init.THIPModEntities;

public class ThrownEntity extends AbstractArrow {
    /**
     * All three synced values get their defaults in m_8097_, which must register them before any
     * getter below reads them.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM_STACK = SynchedEntityData.m_135353_(ThrownEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Byte> DATA_LOYALTY = SynchedEntityData.m_135353_(ThrownEntity.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> DATA_RETURNING = SynchedEntityData.m_135353_(ThrownEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Also the damage floor: the constructor, the load method and the entity hit each take the max
     * with it, so a damage of 0.5 becomes 1.0.
     */
    private static final float DEFAULT_DAMAGE = 1.0F;
    private static final double RETURN_MIN_SPEED = 0.28D;
    private static final double RETURN_ACCELERATION = 0.04D;
    /**
     * Speeds are magnitudes of the motion vector set each returning call: start 0.28, plus 0.04
     * per return tick, capped at 1.15, with the loyalty bonus added to both.
     */
    private static final double RETURN_MAX_SPEED = 1.15D;
    /**
     * Compared against the squared distance, so the catch radius is the square root of 2, about
     * 1.41 blocks.
     */
    private static final double RETURN_DISTANCE_SQR = 2.0D;
    /**
     * Checked only while not returning, so a returning entity ends by reaching the owner or by the
     * owner check failing, never by this limit.
     */
    private static final int MAX_LIFETIME = 1200;

    /**
     * Counts returning calls since startReturning reset it, drives the speed ramp, and is
     * persisted as ReturnTicks.
     */
    private int returnTicks;
    private float thrownDamage = DEFAULT_DAMAGE;

    public ThrownEntity(PlayMessages.SpawnEntity packet, Level level) {
        // The spawn packet's contents are not used; the entity is built from the registered THROWN
        // type and filled in by the synced data.
        this(THIPModEntities.THROWN.get(), level);
    }

    public ThrownEntity(EntityType<? extends ThrownEntity> entityType, Level level) {
        super(entityType, level);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    public ThrownEntity(Level level, LivingEntity owner, ItemStack stack, float damage) {
        super(THIPModEntities.THROWN.get(), owner, level);
        this.f_36705_ = Pickup.DISALLOWED;
        this.thrownDamage = Math.max(DEFAULT_DAMAGE, damage);
        this.setWeaponStack(stack);
        // Loyalty comes from the Enchantments.f_44955_ level on the caller's stack and passes
        // through setLoyaltyLevel's clamp.
        int loyaltyLevel = EnchantmentHelper.m_44843_(Enchantments.f_44955_, stack);
        this.setLoyaltyLevel(loyaltyLevel);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ITEM_STACK, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_LOYALTY, (byte) 0);
        this.f_19804_.m_135372_(DATA_RETURNING, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ItemStack stack = this.getWeaponStack();
        // An empty stack is not written, and on load a missing ThrownStack falls back to the empty
        // stack.
        if (!stack.m_41619_()) {
            tag.m_128365_("ThrownStack", stack.m_41739_(new CompoundTag()));
        }
        tag.m_128344_("Loyalty", (byte) this.getLoyaltyLevel());
        tag.m_128379_("Returning", this.isReturning());
        tag.m_128405_("ReturnTicks", this.returnTicks);
        tag.m_128350_("ThrownDamage", this.thrownDamage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // 10 and 1 are the NBT type ids for a compound and a byte, so a Loyalty saved under
        // another type falls through to re-reading the enchantment.
        if (tag.m_128425_("ThrownStack", 10)) {
            this.setWeaponStack(ItemStack.m_41712_(tag.m_128469_("ThrownStack")));
        } else {
            this.setWeaponStack(ItemStack.f_41583_);
        }

        if (tag.m_128425_("Loyalty", 1)) {
            // Read back unsigned and clamped again, so a stray byte of -1 becomes 255 and then
            // 127.
            this.setLoyaltyLevel(Byte.toUnsignedInt(tag.m_128445_("Loyalty")));
        } else {
            this.setLoyaltyLevel(EnchantmentHelper.m_44843_(Enchantments.f_44955_, this.getWeaponStack()));
        }

        this.f_19804_.m_135381_(DATA_RETURNING, tag.m_128471_("Returning"));
        this.returnTicks = Math.max(0, tag.m_128451_("ReturnTicks"));
        // Any stored damage below 1.0 is raised to 1.0, and a negative ReturnTicks becomes 0.
        this.thrownDamage = Math.max(DEFAULT_DAMAGE, tag.m_128457_("ThrownDamage"));
        // Reapplies the same flags startReturning sets so a loaded returning entity flies on at
        // once; the sound and the returnTicks reset are deliberately not repeated.
        if (this.isReturning()) {
            this.f_36703_ = false;
            this.m_36790_(true);
            this.m_20242_(true);
            this.f_36705_ = Pickup.DISALLOWED;
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public ItemStack getWeaponStack() {
        // Returns the synced stack itself; m_7941_ is the accessor that hands out a copy.
        return this.f_19804_.m_135370_(DATA_ITEM_STACK);
    }

    /**
     * Empty input stores the shared empty constant; anything else is copied and cut to a count of
     * 1, so throwing from a stack of 16 stores one item and leaves the caller's stack alone.
     */
    public void setWeaponStack(ItemStack stack) {
        if (stack.m_41619_()) {
            this.f_19804_.m_135381_(DATA_ITEM_STACK, ItemStack.f_41583_);
            return;
        }

        ItemStack copy = stack.m_41777_();
        copy.m_41764_(1);
        this.f_19804_.m_135381_(DATA_ITEM_STACK, copy);
    }

    @Override
    protected ItemStack m_7941_() {
        ItemStack stack = this.getWeaponStack();
        // A copy, so returnToPlayer and dropThrownStack can give the stack away without touching
        // the synced value.
        return stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41777_();
    }

    public int getLoyaltyLevel() {
        return Byte.toUnsignedInt(this.f_19804_.m_135370_(DATA_LOYALTY));
    }

    public void setLoyaltyLevel(int loyaltyLevel) {
        // Keeps the byte cast non-negative: 200 becomes 127 and -3 becomes 0.
        int clampedLevel = Mth.m_14045_(loyaltyLevel, 0, 127);
        this.f_19804_.m_135381_(DATA_LOYALTY, (byte) clampedLevel);
    }

    public boolean isReturning() {
        return this.f_19804_.m_135370_(DATA_RETURNING);
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        // Does not call super, so base-class entity hit handling is skipped entirely and the
        // client does nothing here.
        if (this.m_9236_().f_46443_) {
            return;
        }

        Entity target = hitResult.m_82443_();
        Entity owner = this.m_19749_();
        // Falls back to the projectile itself as cause when there is no owner.
        DamageSource damageSource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        target.m_6469_(damageSource, Math.max(DEFAULT_DAMAGE, this.thrownDamage));

        // Scaling the motion by -0.01 reverses it and nearly stops it, so (1, 0, 0) becomes
        // (-0.01, 0, 0) before returning or dropping.
        this.m_20256_(this.m_20184_().m_82490_(-0.01D));
        if (this.shouldReturn()) {
            this.startReturning();
        } else {
            this.dropThrownStack();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        // Super runs on both sides; only the return-or-drop decision is server-only.
        super.m_8060_(hitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }

        if (this.shouldReturn()) {
            this.startReturning();
        } else {
            this.dropThrownStack();
        }
    }

    private boolean shouldReturn() {
        return this.getLoyaltyLevel() > 0;
    }

    private void startReturning() {
        // Makes repeated calls harmless: a second hit while returning neither resets returnTicks
        // nor replays the sound.
        if (this.m_9236_().f_46443_ || this.isReturning()) {
            return;
        }

        this.f_19804_.m_135381_(DATA_RETURNING, true);
        this.returnTicks = 0;
        this.f_36703_ = false;
        this.m_36790_(true);
        this.m_20242_(true);
        this.f_36705_ = Pickup.DISALLOWED;
        this.m_5496_(SoundEvents.f_12516_, 1.0F, 1.0F);
    }

    /**
     * Whatever m_36054_ could not fit into the inventory is passed to m_36176_; the entity is
     * removed in every case, even with an empty stack.
     */
    private void returnToPlayer(Player player) {
        ItemStack stack = this.m_7941_();
        if (!stack.m_41619_()) {
            boolean completelyAdded = player.m_150109_().m_36054_(stack);
            if (!completelyAdded && !stack.m_41619_()) {
                player.m_36176_(stack, false);
            }
        }
        this.m_146870_();
    }

    private void dropThrownStack() {
        // The m_213877_ check stops a second drop once the entity has already been removed.
        if (this.m_9236_().f_46443_ || this.m_213877_()) {
            return;
        }

        ItemStack stack = this.m_7941_();
        if (!stack.m_41619_()) {
            this.m_5552_(stack, 0.1F);
        }
        this.m_146870_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }

        // Returning entities skip the lifetime check below; steering happens only on the server.
        if (this.isReturning()) {
            this.tickReturning();
            return;
        }

        if (this.f_19797_ >= MAX_LIFETIME) {
            this.dropThrownStack();
        }
    }

    private void tickReturning() {
        Entity owner = this.m_19749_();
        // An owner that is not a Player, or that fails either the m_6084_ or the m_5833_ check,
        // ends the return with a drop where the entity is.
        if (!(owner instanceof Player player) || !player.m_6084_() || player.m_5833_()) {
            this.dropThrownStack();
            return;
        }

        this.returnTicks++;
        // Reasserted on every call rather than trusted from startReturning.
        this.f_36703_ = false;
        this.m_36790_(true);
        this.m_20242_(true);

        Vec3 targetPosition = player.m_146892_();
        Vec3 direction = targetPosition.m_82546_(this.m_20182_());
        // Squared length avoids a square root: at 1.2 blocks away the value is 1.44, under 2.0, so
        // the stack is handed over.
        if (direction.m_82556_() <= RETURN_DISTANCE_SQR) {
            this.returnToPlayer(player);
            return;
        }

        // Worked example: loyalty 3 gives a bonus of 0.16, and at return tick 5 the speed is
        // min(1.31, 0.28 + 0.20 + 0.16) = 0.64; the ramp reaches the cap from tick 22 on, and
        // loyalty 1 adds nothing.
        double loyaltyBonus = Math.max(0, this.getLoyaltyLevel() - 1) * 0.08D;
        double returnSpeed = Math.min(RETURN_MAX_SPEED + loyaltyBonus, RETURN_MIN_SPEED + (this.returnTicks * RETURN_ACCELERATION) + loyaltyBonus);
        // Normalising before scaling re-aims at the owner's current m_146892_ position on every
        // call, so the entity follows a moving player.
        this.m_20256_(direction.m_82541_().m_82490_(returnSpeed));
        this.f_19812_ = true;
    }
}
