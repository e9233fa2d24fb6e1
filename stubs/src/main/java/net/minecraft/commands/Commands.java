// Stand-in for net.minecraft.commands.Commands (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.commands;

public class Commands {
}
