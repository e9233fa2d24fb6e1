/*
 * Ore block extending DropExperienceBlock, whose constructor chains its block properties, passing
 * 4.5 and 30 to m_60913_.
 */
package net.elrenor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DeepslatePlasmaOreBlock extends DropExperienceBlock {
	public DeepslatePlasmaOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154677_).m_60913_(4.5f, 30f).m_60999_());
	}

	/**
	 * Returns 15 regardless of state, level or position.
	 */
	public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
		return 15;
	}
}
