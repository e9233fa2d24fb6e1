// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** A block kind: its behaviour, its default state and the item that places it. */
public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private static final List<BlockState> STATES = new ArrayList<>();

    private final BlockState defaultState;
    private Item item;

    public Block(Properties properties) {
        super(properties);
        defaultState = new BlockState(this, Map.of());
        STATES.add(defaultState);
    }

    /** A number for a state (used by level events). */
    public static int m_49956_(BlockState state) { return Math.max(0, STATES.indexOf(state)); }

    public final BlockState m_49966_() { return defaultState; }

    /** The block's item, or the empty item when it has none. */
    @Override public Item m_5456_() { return item != null ? item : Items.f_41852_; }
    /** Set by the BlockItem made for this block. */
    public void setItem(Item item) { this.item = item; }

    /** Whether the block's registry id is listed in the tag's data file. */
    public boolean hasTag(TagKey<Block> tag) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key != null && tag.contains(key);
    }

    @Override public String toString() {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? getClass().getSimpleName() : key.toString();
    }
}
