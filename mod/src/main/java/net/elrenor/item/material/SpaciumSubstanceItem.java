/*
 * A behaviorless material item with a stack limit of 64 and the default rarity.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;

public class SpaciumSubstanceItem extends Item {
    public SpaciumSubstanceItem() {
        super(new Properties()
                .m_41487_(64)
        );
    }
}
