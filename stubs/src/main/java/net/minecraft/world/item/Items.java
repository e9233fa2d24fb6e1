// Stand-in for net.minecraft.world.item.Items (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import java.lang.reflect.Field;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The game's own items that the mod names: plain items (f_41852_ is the empty 'air' item), registered under
 * minecraft: ids. The mod's code names two of them (air, and the arrow its guns reload from); the others are
 * registered under their field's name, as SoundEvents does.
 */
public class Items {
    /**
     * Every field here is a plain Item with default properties, whereas the game gives many of its
     * items their own class and properties (blocks, tools, food, stack limits).
     */
    public static final Item f_150997_ = new Item(new Item.Properties());
    public static final Item f_151049_ = new Item(new Item.Properties());
    public static final Item f_151050_ = new Item(new Item.Properties());
    public static final Item f_151053_ = new Item(new Item.Properties());
    public static final Item f_271133_ = new Item(new Item.Properties());
    public static final Item f_276468_ = new Item(new Item.Properties());
    public static final Item f_41830_ = new Item(new Item.Properties());
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_41854_ = new Item(new Item.Properties());
    public static final Item f_41867_ = new Item(new Item.Properties());
    public static final Item f_41904_ = new Item(new Item.Properties());
    public static final Item f_41905_ = new Item(new Item.Properties());
    public static final Item f_41910_ = new Item(new Item.Properties());
    public static final Item f_41912_ = new Item(new Item.Properties());
    public static final Item f_41913_ = new Item(new Item.Properties());
    public static final Item f_41940_ = new Item(new Item.Properties());
    public static final Item f_41958_ = new Item(new Item.Properties());
    public static final Item f_41980_ = new Item(new Item.Properties());
    public static final Item f_41982_ = new Item(new Item.Properties());
    public static final Item f_41999_ = new Item(new Item.Properties());
    public static final Item f_42054_ = new Item(new Item.Properties());
    public static final Item f_42153_ = new Item(new Item.Properties());
    public static final Item f_42157_ = new Item(new Item.Properties());
    public static final Item f_42200_ = new Item(new Item.Properties());
    public static final Item f_42251_ = new Item(new Item.Properties());
    public static final Item f_42258_ = new Item(new Item.Properties());
    public static final Item f_42279_ = new Item(new Item.Properties());
    public static final Item f_42401_ = new Item(new Item.Properties());
    public static final Item f_42402_ = new Item(new Item.Properties());
    public static final Item f_42403_ = new Item(new Item.Properties());
    public static final Item f_42412_ = new Item(new Item.Properties());
    public static final Item f_42413_ = new Item(new Item.Properties());
    public static final Item f_42415_ = new Item(new Item.Properties());
    public static final Item f_42416_ = new Item(new Item.Properties());
    public static final Item f_42417_ = new Item(new Item.Properties());
    public static final Item f_42447_ = new Item(new Item.Properties());
    public static final Item f_42451_ = new Item(new Item.Properties());
    public static final Item f_42454_ = new Item(new Item.Properties());
    public static final Item f_42497_ = new Item(new Item.Properties());
    public static final Item f_42526_ = new Item(new Item.Properties());
    public static final Item f_42527_ = new Item(new Item.Properties());
    public static final Item f_42528_ = new Item(new Item.Properties());
    public static final Item f_42532_ = new Item(new Item.Properties());
    public static final Item f_42542_ = new Item(new Item.Properties());
    public static final Item f_42545_ = new Item(new Item.Properties());
    public static final Item f_42584_ = new Item(new Item.Properties());
    public static final Item f_42585_ = new Item(new Item.Properties());
    public static final Item f_42593_ = new Item(new Item.Properties());
    public static final Item f_42613_ = new Item(new Item.Properties());
    public static final Item f_42616_ = new Item(new Item.Properties());
    public static final Item f_42655_ = new Item(new Item.Properties());
    public static final Item f_42675_ = new Item(new Item.Properties());
    public static final Item f_42686_ = new Item(new Item.Properties());
    public static final Item f_42692_ = new Item(new Item.Properties());
    public static final Item f_42695_ = new Item(new Item.Properties());
    public static final Item f_42696_ = new Item(new Item.Properties());
    public static final Item f_42714_ = new Item(new Item.Properties());
    public static final Item f_42729_ = new Item(new Item.Properties());
    public static final Item f_42741_ = new Item(new Item.Properties());
    public static final Item f_42747_ = new Item(new Item.Properties());
    public static final Item f_42754_ = new Item(new Item.Properties());
    public static final Item f_42776_ = new Item(new Item.Properties());
    public static final Item f_42783_ = new Item(new Item.Properties());
    public static final Item f_42792_ = new Item(new Item.Properties());

    static {
        for (Field f : Items.class.getFields()) {
            // Except for air and arrow, each item is registered under minecraft: plus its field
            // name rather than the game's own id, so JSON or saved stacks naming these items by
            // their real ids do not reach them here.
            String name = f.getName().equals("f_41852_") ? "air" : f.getName().equals("f_42412_") ? "arrow" : f.getName();
            try {
                ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), (Item) f.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
