/*
 * Builds an experience-dropping ore block from one property chain: 3 and 30, then m_60999_, the
 * same chain and values MultiverseOreBlock uses.
 */
package net.elrenor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The stone variant of DeepslatePlasmaOreBlock: stone sound and a lower hardness.
 */
public class PlasmaOreBlock extends DropExperienceBlock {
	public PlasmaOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(3f, 30f).m_60999_());
	}

	/**
	 * None of the three arguments is read; the result is 15 in every case, so it cannot vary with
	 * state or position.
	 */
	public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
		return 15;
	}
}
