/*
 * Holds the block-entity-type deferred register for namespace thip, whose one entry ties
 * PlasmaUpgradeTableBlockEntity to the plasma upgrade table block.
 */
package net.elrenor.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.block.entity.PlasmaUpgradeTableBlockEntity;

public class THIPModBlockEntities {
	/**
	 * Its supplier calls THIPModBlocks.PLASMA_UPGRADE_TABLE.get(), so the block must be registered
	 * before block entity types are built.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "thip");
	/**
	 * Block entities of this type stand only on the plasma upgrade table block.
	 */
	public static final RegistryObject<BlockEntityType<?>> PLASMA_UPGRADE_TABLE = REGISTRY.register("plasma_upgrade_table",
			() -> BlockEntityType.Builder.m_155273_(PlasmaUpgradeTableBlockEntity::new, THIPModBlocks.PLASMA_UPGRADE_TABLE.get()).m_58966_(null));
}
