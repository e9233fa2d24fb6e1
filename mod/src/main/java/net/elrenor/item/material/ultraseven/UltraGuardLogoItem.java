/*
 * Plain material item built with default properties and no overrides.
 */
package net.elrenor.item.material.ultraseven;

import net.minecraft.world.item.Item;

public class UltraGuardLogoItem extends Item {
    public UltraGuardLogoItem() {
        super(new Properties());
    }
}
