/*
 * Item that GeckoLib draws and that removes itself on each inventory tick unless its holder wears
 * GORANGER_HELMET. The client extension hands out one GeoItemRenderer built on GogglesItemModel,
 * and the cache answers GeckoLib. The tick override does the removal on the side where the level's
 * f_46443_ flag is false.
 */
package net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.item_renderer.model.superi_sentai.GogglesItemModel;
import net.elrenor.init.THIPModItems;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Goggles handed out by GorangerBeltRedItem. Like the Sliver Shot, they only survive in the
 * inventory while GORANGER_HELMET is worn.
 */
public class GogglesItem extends Item implements GeoItem {
	/**
	 * GeckoLib's animation cache, created once with this item and returned by
	 * getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public GogglesItem() {
		super(new Properties().m_41487_(1));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// One renderer per extension object, built when initializeClient runs and returned on
			// every call, so all goggle stacks share it.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new GogglesItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entityIn, int itemSlot, boolean isSelected) {
		super.m_6883_(stack, level, entityIn, itemSlot, isSelected);
		// Only a Player holder is checked, and only where f_46443_ is false. Any head item other
		// than GORANGER_HELMET triggers the removal, and so does an empty head slot, since its
		// item is not the helmet.
		if (entityIn instanceof Player player && !level.f_46443_
				&& player.m_6844_(EquipmentSlot.HEAD).m_41720_() != THIPModItems.GORANGER_HELMET.get()) {
			// Called on each tick the check fails, once for this stack.
			stack.m_41774_(1);
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
