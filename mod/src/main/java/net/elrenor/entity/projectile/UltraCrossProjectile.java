/*
 * UltraCrossProjectile is an arrow-based GeckoLib projectile with three endings, each of which
 * hands something back to the shooter. When it hits a living target, a damage call of 700 is
 * queued through THIPMod.queueServerWork and the owner's chest item gets "ultra_bracelet" set to
 * true. When it hits a block, a fresh ULTRA_CROSS item drops at the projectile's position. Once
 * f_19797_ reaches 200 in m_8119_, the owner's chest is flagged the same way. Every ending calls
 * m_146870_, and the two hit paths do so only where m_5776_ is false.
 */
package net.elrenor.entity.projectile;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
 * Only the ItemSupplier interface is tied to Dist.CLIENT, so the class itself is not limited to
 * one side.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class UltraCrossProjectile extends AbstractArrow implements ItemSupplier, GeoEntity {
	/**
	 * One static stack is shared by every instance, and m_7846_ and m_7941_ both hand back this
	 * same object.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);
	/**
	 * GeckoLib animation state for this entity, returned unchanged by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Only this constructor calls m_6210_; the position and shooter constructors rely on
	 * AbstractArrow alone.
	 */
	public UltraCrossProjectile(EntityType<? extends UltraCrossProjectile> type, Level level) {
		super(type, level);
		this.m_6210_();
	}

	public UltraCrossProjectile(EntityType<? extends UltraCrossProjectile> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public UltraCrossProjectile(EntityType<? extends UltraCrossProjectile> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	/**
	 * Forge's NetworkHooks spawn packet lets the client create this modded entity type.
	 */
	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	protected float m_6882_() {
		return 1.0F;
	}

	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	public ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}
	
	@Override
	public void m_7761_(LivingEntity living) {
		super.m_7761_(living);
		// After the base handling, the value read from m_21234_ is lowered by one and written back
		// through m_21317_, so 3 becomes 2.
		living.m_21317_(living.m_21234_() - 1);
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		Level level = this.m_9236_();
		Entity source = this.m_19749_();
		Entity entity = entityHitResult.m_82443_();
		// The source is built from the registry entry for DamageTypes.f_268433_ with the owner as
		// the causing entity; it is made on every hit but used only in the living-target branch.
		DamageSource damagesource = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), source);
		if (entity instanceof LivingEntity living) {
			// The 700 is not applied now but queued with 11; the lambda holds its own living and
			// damagesource references, so it still runs after m_146870_ is called below.
			THIPMod.queueServerWork(11, () -> {
				living.m_6469_(damagesource, 700);
			});
			if (source instanceof Player) {
				ItemStack chest = ((Player) source).m_6844_(EquipmentSlot.CHEST);
				// An empty chest slot gets no "ultra_bracelet" entry, and a non-player owner flags
				// nothing.
				if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
			}
			if (!level.m_5776_())
				this.m_146870_();
		} else if (this.m_213877_() && source instanceof Player) {
			// Only a cross the base hit removed gives the bracelet back here; one that flies on
			// still drops on a block or times out.
			ItemStack chest = ((Player) source).m_6844_(EquipmentSlot.CHEST);
			if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
		}
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		Level level = this.m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		// The drop is spawned only in a ServerLevel, at the projectile's own coordinates rather
		// than at the position in blockHitResult.
		if (level instanceof ServerLevel _level) {
			// Each block hit makes a new ULTRA_CROSS stack; no chest flag is set on this path, so
			// the dropped item takes its place.
			ItemStack stack = new ItemStack(THIPModItems.ULTRA_CROSS.get());
			ItemEntity drop = new ItemEntity(_level, x, y, z, stack);
			drop.m_32010_(10);
			drop.m_149678_();
			drop.m_20331_(true);
			_level.m_7967_(drop);
		}
		if (!level.m_5776_())
			this.m_146870_();
	}

	@Override
	public void m_8119_() {
		// The base tick runs first, then the count is checked; from 200 on, the chest flag is set
		// and m_146870_ is called with no m_5776_ guard, unlike the hit paths.
		super.m_8119_();
		Entity entity = this.m_19749_();
		if (this.f_19797_ >= 200) {
			if (entity instanceof Player) {
				ItemStack chest = ((Player) entity).m_6844_(EquipmentSlot.CHEST);
				if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
			}
			this.m_146870_();
		}
	}

	/**
	 * Always returns STOP, so the "movement" controller never plays an animation.
	 */
	private PlayState movementPredicate(AnimationState event) {
		return PlayState.STOP;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller named "movement" with a transition length of 4, driven by
		// movementPredicate.
		data.add(new AnimationController(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
	
	@Override
    public EntityDimensions m_6972_(Pose pose) {
        // The pose argument is ignored, so every pose gets the same 0.25 by 0.25 box.
        return EntityDimensions.m_20395_(0.25F, 0.25F);
    }
}
