/*
 * A rare-rarity material item that stacks to 64, with no use action or tooltip of its own.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlasmaCoreItem extends Item {
    public PlasmaCoreItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.RARE)
        );
    }
}
