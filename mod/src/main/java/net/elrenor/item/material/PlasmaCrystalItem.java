/*
 * A material item with uncommon rarity and a stack limit of 64; it has no behavior beyond these
 * properties.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlasmaCrystalItem extends Item {
    public PlasmaCrystalItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.UNCOMMON)
        );
    }
}
