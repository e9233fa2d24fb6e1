// Stand-in for net.minecraft.client.gui.Font (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui;

public class Font {
}
