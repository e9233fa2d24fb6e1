/*
 * An item built with default properties, so it stacks to 64 and has common rarity.
 */
package net.elrenor.item.material.ultraman;

import net.minecraft.world.item.Item;

public class MeteorLogoItem extends Item {
    public MeteorLogoItem() {
        super(new Properties());
    }
}
