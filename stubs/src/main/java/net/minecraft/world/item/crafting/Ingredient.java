// Stand-in for net.minecraft.world.item.crafting.Ingredient (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A recipe input: matches any stack of one of its items. */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);

    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    public static Ingredient m_151265_() { return f_43901_; }

    /** An object {"item": id} or {"tag": id}, or an array of such objects. */
    public static Ingredient m_43917_(JsonElement json) {
        List<ItemStack> stacks = new ArrayList<>();
        if (json.isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray()) stacks.addAll(List.of(m_43917_(e).items));
        } else {
            JsonObject o = json.getAsJsonObject();
            if (o.has("item")) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(o.get("item").getAsString()));
                // The game throws JsonSyntaxException instead, so handlers catching
                // JsonParseException miss this.
                if (item == null) throw new IllegalArgumentException("Unknown item '" + o.get("item").getAsString() + "'");
                stacks.add(new ItemStack(item));
            } else if (o.has("tag")) {
                // A tag is resolved here, at parse time, against the items then registered; the
                // game resolves it lazily on first use, so items registered or tagged later are
                // missed.
                var tag = ItemTags.create(new ResourceLocation(o.get("tag").getAsString()));
                for (Item item : ForgeRegistries.ITEMS.getValues()) {
                    ItemStack stack = new ItemStack(item);
                    if (stack.m_204117_(tag)) stacks.add(stack);
                }
            } else {
                throw new IllegalArgumentException("An ingredient entry needs either a tag or an item");
            }
        }
        return stacks.isEmpty() ? f_43901_ : new Ingredient(stacks.toArray(new ItemStack[0]));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        ItemStack[] stacks = new ItemStack[buf.m_130242_()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = buf.m_130267_();
        return new Ingredient(stacks);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.length);
        for (ItemStack s : items) buf.writeItemStack(s, false);
    }

    public ItemStack[] m_43908_() { return items; }

    @Override public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (items.length == 0) return stack.m_41619_();
        for (ItemStack s : items) if (s.m_150930_(stack.m_41720_())) return true;
        return false;
    }
}
