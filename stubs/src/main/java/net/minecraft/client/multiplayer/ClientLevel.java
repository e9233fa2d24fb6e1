// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
}
