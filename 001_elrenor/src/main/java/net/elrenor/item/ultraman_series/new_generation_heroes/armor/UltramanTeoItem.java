/*
 * Defines an armor piece animated through GeckoLib, built on an armor material created inline for
 * each instance, with the per-type value taken from DEFENSE and the other material values fixed
 * constants. On the client, initializeClient supplies an extension that builds one
 * UltramanTeoArmorRenderer on first request, prepares it with the wearer, stack, slot and base
 * model, and returns it as the model to draw. Animation state lives in the cache created with the
 * item, and no animation controllers are registered.
 */
package net.elrenor.item.ultraman_series.new_generation_heroes.armor;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanTeoArmorRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltramanTeoItem extends ArmorItem implements GeoItem {

    /**
     * Every armor type maps to 7, and the material's per-type lookup falls back to 0 for any type
     * missing from this map.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
        ArmorItem.Type.HELMET, 7,
        ArmorItem.Type.CHESTPLATE, 7,
        ArmorItem.Type.LEGGINGS, 7,
        ArmorItem.Type.BOOTS, 7
    );

    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
        EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
        EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
        EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
        EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );

    /**
     * Created once per item from this instance and returned unchanged by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final EquipmentSlot customSlot;

    public UltramanTeoItem(ArmorItem.Type type, Item.Properties properties) {

        // The material is an anonymous object created in each constructor call, so each piece
        // carries its own material instance. Only the per-type method reads outside state, through
        // DEFENSE; every other method returns a constant.
        super(new ArmorMaterial() {
            public int m_266425_(ArmorItem.Type type) {
                return 0;
            }

            public int m_7366_(ArmorItem.Type type) {
                return UltramanTeoItem.DEFENSE.getOrDefault(type, 0);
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
                return "ultraman_teo";
            }

            public float m_6651_() {
                return 0.0F;
            }

            public float m_6649_() {
                return 0.1F;
            }
        }, type, properties);

        this.customSlot = type.m_266308_();

    }

    /**
     * Every piece returns this same fixed string, whatever its armor type.
     */
    public String m_5524_() {
        return "item.thip.ultraman_teo_armor";
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is built lazily and then reused by this extension instance.
                // prepForRender runs on every call so the shared renderer draws the current
                // entity, stack and slot rather than the previous one.
                if (this.renderer == null) {
                  renderer = new UltramanTeoArmorRenderer();
                }

                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    /**
     * Left empty, so no controllers are added and the cache keeps no controller state.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
