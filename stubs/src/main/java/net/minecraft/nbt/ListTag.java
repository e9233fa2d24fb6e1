// Stand-in for net.minecraft.nbt.ListTag (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.nbt;

public class ListTag implements net.minecraft.nbt.Tag {
}
