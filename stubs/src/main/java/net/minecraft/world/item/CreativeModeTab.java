// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** A creative inventory tab: title, icon and the stacks it lists once built. */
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
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Builder b) {
        title = b.title; icon = b.icon; generator = b.generator;
    }

    public static Builder builder() { return new Builder(); }

    /** The contents of the last build (none before the first). */
    public Collection<ItemStack> m_260957_() { return displayItems; }

    /** Fills the tab as the creative screen has it built: the tab's own generator, then Forge's BuildCreativeModeTabContentsEvent for its key on the mod bus. */
    public void buildContents(ResourceKey<CreativeModeTab> key, ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(parameters, items::add);
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        items.addAll(event.getEntries());
        displayItems = List.copyOf(items);
    }

    public Component getTitle() { return title; }
    public ItemStack getIcon() { return icon.get(); }
}
