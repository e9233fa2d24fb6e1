// Stand-in for net.minecraft.world.item.ItemDisplayContext (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI, GROUND, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND
}
