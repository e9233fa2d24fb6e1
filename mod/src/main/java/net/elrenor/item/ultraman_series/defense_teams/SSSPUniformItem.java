/*
 * Armor item that takes its material, inventory tick and set effect from UGUniformItem and
 * replaces only the renderer. The client extension creates an SSSPUniformRenderer the first time
 * an armor model is requested. On every request it loads the wearer, stack and slot into that
 * renderer and returns it.
 */
package net.elrenor.item.ultraman_series.defense_teams;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.item.ultraman_series.defense_teams.renderer.SSSPUniformRenderer;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Armor piece of the sssp_uniform set: a defense team uniform like the UG one, drawn with its own model.
 */
public class SSSPUniformItem extends UGUniformItem {
    public SSSPUniformItem(ArmorItem.Type type, Properties properties) {
        // Goes through UGUniformItem's constructor, so the material values and the name ug_uniform
        // are the same as the UG set's.
        super(type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is created lazily and then reused. Since one instance serves every
                // entity, prepForRender has to refresh its state before each return.
                if (renderer == null) renderer = new SSSPUniformRenderer();
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }
}
