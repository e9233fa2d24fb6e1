// Stand-in for net.minecraft.core.dispenser.DispenseItemBehavior (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** What a dispenser does with an item: gives back the stack that stays in the dispenser. */
@FunctionalInterface
public interface DispenseItemBehavior {
    Logger f_181892_ = LogManager.getLogger(DispenseItemBehavior.class);

    ItemStack dispense(BlockSource source, ItemStack stack);
}
