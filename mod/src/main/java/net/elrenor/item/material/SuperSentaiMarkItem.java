/*
 * An uncommon material item that stacks to 64; the order of the two property calls makes no
 * difference.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SuperSentaiMarkItem extends Item {
    public SuperSentaiMarkItem() {
        super(new Item.Properties()
                .m_41497_(Rarity.UNCOMMON)
                .m_41487_(64));
    }
}
