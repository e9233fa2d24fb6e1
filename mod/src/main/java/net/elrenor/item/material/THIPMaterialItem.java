/*
 * A generic material item limited to one per stack, with no behavior.
 */
package net.elrenor.item.material;

import net.minecraft.world.item.Item;

public class THIPMaterialItem extends Item {
    public THIPMaterialItem() {
        super(new Item.Properties().m_41487_(1));
    }
}
