/*
 * Generates item model files for the thip namespace by scanning every entry in the item registry
 * and picking a model from the item's id path.
 */
package net.elrenor.help;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.elrenor.init.THIPModItems;

public class THIPItemModelProvider extends ItemModelProvider {
    public THIPItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "thip", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        THIPModItems.REGISTRY.getEntries().forEach(item -> {
            String itemName = item.getId().m_135815_();
            // Spawn eggs reuse the vanilla spawn egg template parent.
            if (itemName.endsWith("_spawn_egg")) {
                withExistingParent(itemName, "item/template_spawn_egg");
            }

            // Armor pieces get a flat generated model using the vanilla empty armor slot icon for
            // their slot; these are separate ifs matched with contains, so an id matching several
            // patterns gets a model call for each, and one matching none gets no model here.
            if (itemName.contains("_helmet")) {
                withExistingParent(itemName, "item/generated").texture("layer0", "minecraft:item/empty_armor_slot_helmet");
            }
            if (itemName.contains("_chestplate")) {
                withExistingParent(itemName, "item/generated").texture("layer0", "minecraft:item/empty_armor_slot_chestplate");
            }
            if (itemName.contains("_leggings")) {
                withExistingParent(itemName, "item/generated").texture("layer0", "minecraft:item/empty_armor_slot_leggings");
            }
            if (itemName.contains("_boots")) {
                withExistingParent(itemName, "item/generated").texture("layer0", "minecraft:item/empty_armor_slot_boots");
            }
        });
    }
}
