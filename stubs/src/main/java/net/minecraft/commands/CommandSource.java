// Stand-in for net.minecraft.commands.CommandSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.commands;

public interface CommandSource {
}
