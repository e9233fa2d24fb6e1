/*
 * Declares the mod's blocks. REGISTRY is a deferred register for the thip namespace, and each
 * field is a registry object built from a block constructor reference.
 */
package net.elrenor.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.block.DeepslatePlasmaOreBlock;
import net.elrenor.block.ExtradimensionalBlock;
import net.elrenor.block.MultiverseOreBlock;
import net.elrenor.block.PlasmaOreBlock;
import net.elrenor.block.PlasmaUpgradeTableBlock;

public class THIPModBlocks {
	/**
	 * The constructors are called later, when the block registry fires, not when this class loads.
	 * Calling get() on a field before that throws.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "thip");
	/**
	 * Each ID must be unique within this register, and the ID, not the field name, becomes the
	 * block's registry name.
	 */
	public static final RegistryObject<Block> EXTRADIMENSIONAL_BLOCK = REGISTRY.register("extradimensional_block", ExtradimensionalBlock::new);
	public static final RegistryObject<Block> PLASMA_ORE = REGISTRY.register("plasma_ore", PlasmaOreBlock::new);
	public static final RegistryObject<Block> DEEPSLATE_PLASMA_ORE = REGISTRY.register("deepslate_plasma_ore", DeepslatePlasmaOreBlock::new);
	public static final RegistryObject<Block> MULTIVERSE_ORE = REGISTRY.register("multiverse_ore", MultiverseOreBlock::new);
	public static final RegistryObject<Block> PLASMA_UPGRADE_TABLE = REGISTRY.register("plasma_upgrade_table", PlasmaUpgradeTableBlock::new);
}
