/*
 * A plain material item with no behavior, stacking up to 64.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;

public class MonsterSoulItem extends Item {
    public MonsterSoulItem() {
        super(new Item.Properties()
                .m_41487_(64));
    }
}
