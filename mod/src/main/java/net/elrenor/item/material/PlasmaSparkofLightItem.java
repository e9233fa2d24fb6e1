/*
 * An epic-rarity material item with a stack limit of 32, half the 64 of the plasma core, crystal
 * and fragment items.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlasmaSparkofLightItem extends Item {
    public PlasmaSparkofLightItem() {
        super(new Item.Properties()
                .m_41487_(32)
                .m_41497_(Rarity.EPIC)
        );
    }
}
