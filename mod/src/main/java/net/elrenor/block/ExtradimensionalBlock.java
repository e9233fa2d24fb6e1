/*
 * Defines a block type whose properties come from a single chained builder call that passes the
 * fixed values 1.5 and 6.
 */
package net.elrenor.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain stone-like building block.
 */
public class ExtradimensionalBlock extends Block {
	public ExtradimensionalBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f));
	}
}
