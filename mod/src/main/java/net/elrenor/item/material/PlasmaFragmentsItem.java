/*
 * A plain material item that stacks to 64 and keeps the default common rarity.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;

public class PlasmaFragmentsItem extends Item {
    public PlasmaFragmentsItem() {
        super(new Item.Properties()
                .m_41487_(64)
        );
    }
}
