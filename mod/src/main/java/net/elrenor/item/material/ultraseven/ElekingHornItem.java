/*
 * A plain item whose only setting is m_41487_(32); it overrides nothing.
 */
package net.elrenor.item.material.ultraseven;

import net.minecraft.world.item.Item;

public class ElekingHornItem extends Item {

	public ElekingHornItem() {

		super(new Properties()
				.m_41487_(32));
	}

}
