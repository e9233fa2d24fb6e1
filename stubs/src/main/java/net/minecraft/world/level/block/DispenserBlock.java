// Stand-in for net.minecraft.world.level.block.DispenserBlock (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.properties.Property;

/** A block that shoots out items, each item by its registered behaviour. */
public class DispenserBlock extends net.minecraft.world.level.block.Block {
    public static final Property<Direction> f_52659_ = new Property<>("facing", Direction.UP);
    private static final Map<Item, DispenseItemBehavior> BEHAVIOURS = new HashMap<>();

    public DispenserBlock(Properties properties) { super(properties); }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behaviour) { BEHAVIOURS.put(item.m_5456_(), behaviour); }

    /** The behaviour registered for an item, or null. */
    public static DispenseItemBehavior getBehaviour(Item item) { return BEHAVIOURS.get(item); }
}
