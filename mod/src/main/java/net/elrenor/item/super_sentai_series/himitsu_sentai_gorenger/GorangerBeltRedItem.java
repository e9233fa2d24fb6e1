/*
 * Wearable belt armor with GeckoLib animation and a material whose numeric values are all 0. The
 * static gorangerArmor routine transforms a player: it passes (0, 1.1, 0) to m_20256_, lets
 * PlayerEnergy record the player's state, and equips helmet, chestplate and boots that carry armor
 * values. On the non-client side it also hands out two items and an effect. While the belt sits in
 * a player's inventory, its tick passes the boots' tag to UltramanItem.updateSkillCD, but only
 * when GORANGER_HELMET is worn.
 */
package net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.items.ItemHandlerHelper;
import net.elrenor.client.renderer.armor_renderer.superi_sentai.GorangerBeltRedRenderer;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GorangerBeltRedItem extends ArmorItem implements GeoItem {
	/**
	 * One cache per item instance; GeckoLib reads it back through getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public GorangerBeltRedItem(Type type, Properties properties) {
		// Anonymous material: every int and float getter returns 0, and the others return a fixed
		// sound, an Ingredient from m_151265_ and the name "typhoon".
		super(new ArmorMaterial() {
			public int m_266425_(Type armorType) {
				return 0;
			}

			public int m_7366_(Type armorType) {
				return 0;
			}

			public int m_6646_() {
				return 0;
			}

			public SoundEvent m_7344_() {
				return SoundEvents.f_271165_;
			}

			public Ingredient m_6230_() {
				return Ingredient.m_151265_();
			}

			public String m_6082_() {
				return "typhoon";
			}

			public float m_6651_() {
				return 0;
			}

			public float m_6649_() {
				return 0;
			}
		}, type, properties);
	}

	public static void gorangerArmor(Player player, int customArmor, int customArmorToughness, double damageReduction) {
		player.m_20256_((new Vec3(0, 1.1, 0)));

		// Runs before the slot writes below, so whatever PlayerEnergy reads from the player
		// reflects the equipment worn before the transformation; moved later, it would see the new
		// pieces instead.
		PlayerEnergy.saveCurrentArmorRider(player);

		// Only three stacks are made, and the legs slot is never written here, so whatever is in
		// it stays.
		ItemStack head = new ItemStack(THIPModItems.GORANGER_HELMET.get());
		ItemStack body = new ItemStack(THIPModItems.GORANGER_CHESTPLATE.get());
		ItemStack boots = new ItemStack(THIPModItems.GORANGER_BOOTS.get());

		// ダメージ軽減値はヘルメットにだけ保存
		head.m_41784_().m_128347_("damageReduction", damageReduction);
		// Worked example: gorangerArmor(p, 8, 2, 0.3) stores 8 and 2 on all three pieces and 0.3
		// under "damageReduction" on the helmet alone.
		UltramanItem.setCustomArmorValue(head, customArmor);
		UltramanItem.setCustomArmorToughness(head, customArmorToughness);

		UltramanItem.setCustomArmorValue(body, customArmor);
		UltramanItem.setCustomArmorToughness(body, customArmorToughness);

		UltramanItem.setCustomArmorValue(boots, customArmor);
		UltramanItem.setCustomArmorToughness(boots, customArmorToughness);

		// 身に着ける
		player.m_8061_(EquipmentSlot.HEAD, head);
		player.m_8061_(EquipmentSlot.CHEST, body);
		player.m_8061_(EquipmentSlot.FEET, boots);

		// The two items and the effect instance (MobEffects.f_19606_, duration 10, amplifier 4)
		// are granted only when m_5776_() is false. A call made on both sides therefore grants
		// them once.
		if (!player.m_9236_().m_5776_()) {
			giveItem(player, THIPModItems.GOGGLES.get());
			giveItem(player, THIPModItems.SLIVER_SHOT.get());

			player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 4));
		}

		player.m_150109_().m_6596_();
	}

	private static void giveItem(Player player, Item item) {
		ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(item));
	}

	@Override
	public String m_5524_() {
		return "item.thip." + "goranger_belt_red";
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private GeoArmorRenderer<?> renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				// The renderer is created on the first request and reused by this extension object
				// for every later frame.
				if (this.renderer == null)
					this.renderer = new GorangerBeltRedRenderer();
				// This prepares our GeoArmorRenderer for the current render frame.
				// These parameters may be null however, so we don't do anything further with them
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}
		});
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entityIn, int itemSlot, boolean isSelected) {
		super.m_6883_(stack, level, entityIn, itemSlot, isSelected);

		if (!(entityIn instanceof Player player))
			return;

		ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
		ItemStack feet = player.m_6844_(EquipmentSlot.FEET);

		// With empty boots the update gets a fresh tag attached to no stack. Otherwise it gets the
		// boots' own tag from m_41784_, so any change lands on the boots.
		CompoundTag tag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();

		/** 装着判定 */
		if (head.m_41720_() == THIPModItems.GORANGER_HELMET.get()) {
			// No side check is made, so this runs on client and server on each tick; "cd" and {1,
			// 2} are passed unchanged.
			UltramanItem.updateSkillCD(tag, "cd", new int[]{1, 2});
		} else {
			return;
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "controller", 5, this::predicate));
	}

	private PlayState predicate(AnimationState event) {
		// Always loops "blank" and continues, whatever the state.
		event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));

		return PlayState.CONTINUE;
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

}
