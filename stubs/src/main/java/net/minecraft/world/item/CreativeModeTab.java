// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/** A creative inventory tab: title, icon and the stacks its generator lists (built when first asked for). */
public class CreativeModeTab {
    /** What a tab's generator is given (nothing the mod reads). */
    public static class ItemDisplayParameters { }

    public interface Output {
        void m_246342_(ItemStack stack);
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> { };

        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        /** Tab order and the search bar only matter on screen. */
        public Builder withTabsBefore(ResourceLocation... tabs) { return this; }
        public Builder withSearchBar() { return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private List<ItemStack> displayItems;

    private CreativeModeTab(Builder b) {
        title = b.title; icon = b.icon; generator = b.generator;
    }

    public static Builder builder() { return new Builder(); }

    public Collection<ItemStack> m_260957_() {
        if (displayItems == null) {
            List<ItemStack> items = new ArrayList<>();
            generator.accept(new ItemDisplayParameters(), items::add);
            displayItems = items;
        }
        return displayItems;
    }

    public Component getTitle() { return title; }
    public ItemStack getIcon() { return icon.get(); }
}
