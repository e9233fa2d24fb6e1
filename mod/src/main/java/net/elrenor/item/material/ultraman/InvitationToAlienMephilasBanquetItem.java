/*
 * An unstackable epic-rarity item with no behavior of its own; its rarity is fixed and does not
 * depend on any tag.
 */
package net.elrenor.item.material.ultraman;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class InvitationToAlienMephilasBanquetItem extends Item {
    public InvitationToAlienMephilasBanquetItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.EPIC)
        );
    }
}
