/*
 * Drops items into the world as entities, with a per-item chance and a count of independent rolls.
 * Every public overload funnels into runWithProbability, which decides how many spawns happen, and
 * spawnItem, which creates each entity; block variants use the block's item form, and NBT variants
 * let a caller edit each new stack before it drops.
 */
package net.elrenor.help;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class SpawnItemHelper {


    public static void spawnItemWithProbability(Level world, double x, double y, double z,
                                                Item item, double chance) {
        // Defaults to a single roll.
        spawnItemWithProbability(world, x, y, z, item, chance, 1);
    }

    public static void spawnItemWithProbability(Level world, double x, double y, double z,
                                                Item item, double chance, int count) {
        runWithProbability(world, count, chance, () ->
                spawnItem(world, x, y, z, new ItemStack(item), false)
        );
    }


    public static void spawnNBTItem(Level world, double x, double y, double z,
                                    Item item, Consumer<ItemStack> nbtModifier) {
        // One roll at chance 1.0, so exactly one item drops on the server.
        spawnNBTItem(world, x, y, z, item, nbtModifier, 1, 1.0);
    }

    public static void spawnNBTItem(Level world, double x, double y, double z,
                                    Item item, Consumer<ItemStack> nbtModifier, int count) {
        spawnNBTItem(world, x, y, z, item, nbtModifier, count, 1.0);
    }

    public static void spawnNBTItem(Level world, double x, double y, double z,
                                    Item item, Consumer<ItemStack> nbtModifier,
                                    int count, double chance) {
        // A fresh stack is built per successful roll, so the modifier runs once for each spawned
        // item.
        runWithProbability(world, count, chance, () -> {
            ItemStack stack = new ItemStack(item);
            nbtModifier.accept(stack);
            spawnItem(world, x, y, z, stack, true);
        });
    }


    public static void spawnBlockWithProbability(Level world, double x, double y, double z,
                                                 Block block, double chance) {
        spawnItemWithProbability(world, x, y, z, block.m_5456_(), chance);
    }

    public static void spawnBlockWithProbability(Level world, double x, double y, double z,
                                                 Block block, double chance, int count) {
        spawnItemWithProbability(world, x, y, z, block.m_5456_(), chance, count);
    }

    private static void runWithProbability(Level world, int count,
                                           double chance, Runnable spawnLogic) {
        // Nothing spawns on the client side or when count or chance is zero or negative.
        if (world.m_5776_() || count <= 0 || chance <= 0) return;
        final java.util.concurrent.ThreadLocalRandom rng =
                java.util.concurrent.ThreadLocalRandom.current();
        // Each of count rolls is independent and spawns a one-item stack: count 3 with chance 0.5
        // gives 0 to 3 items, 1.5 on average; a chance of 1 or more always passes.
        for (int i = 0; i < count; i++) {
            if (rng.nextDouble() < chance) spawnLogic.run();
        }
    }

    private static void spawnItem(Level world, double x, double y, double z,
                                  ItemStack stack, boolean infinite) {
        ItemEntity entity = new ItemEntity(world, x, y, z, stack);
        // Pickup delay of 10 before the item can be collected.
        entity.m_32010_(10);
        // Only the NBT path passes infinite as true, so plain and block drops skip this call.
        if (infinite) entity.m_149678_();
        world.m_7967_(entity);
    }
}
