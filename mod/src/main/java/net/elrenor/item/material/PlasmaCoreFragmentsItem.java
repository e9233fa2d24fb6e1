/*
 * A behaviorless material item that stacks to 64 and shows rare rarity, set up the same way as
 * PlasmaCoreItem.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class PlasmaCoreFragmentsItem extends Item {
    public PlasmaCoreFragmentsItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.RARE)
        );
    }
}
