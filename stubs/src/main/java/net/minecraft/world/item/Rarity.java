// Stand-in for net.minecraft.world.item.Rarity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import java.util.Arrays;
import net.minecraft.ChatFormatting;

/** How rare an item is; f_43022_ is the colour of its name (null where the stand-in's ChatFormatting lacks that colour). */
public enum Rarity {
    COMMON("WHITE"), UNCOMMON("YELLOW"), RARE("AQUA"), EPIC("LIGHT_PURPLE");

    public final ChatFormatting f_43022_;

    Rarity(String color) {
        f_43022_ = Arrays.stream(ChatFormatting.values()).filter(c -> c.name().equals(color)).findFirst().orElse(null);
    }
}
