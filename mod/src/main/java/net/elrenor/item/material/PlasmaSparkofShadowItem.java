/*
 * Set up the same way as PlasmaSparkofLightItem: epic rarity, stacks of up to 32, and no behavior
 * of its own.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlasmaSparkofShadowItem extends Item {
    public PlasmaSparkofShadowItem() {
        super(new Item.Properties()
                .m_41487_(32)
                .m_41497_(Rarity.EPIC)
        );
    }
}
