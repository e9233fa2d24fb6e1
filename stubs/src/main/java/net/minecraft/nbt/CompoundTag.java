// Stand-in for net.minecraft.nbt.CompoundTag (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.nbt;

public class CompoundTag implements net.minecraft.nbt.Tag {
}
