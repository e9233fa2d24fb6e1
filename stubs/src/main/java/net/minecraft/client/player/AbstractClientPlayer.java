// Stand-in for net.minecraft.client.player.AbstractClientPlayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.player;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
}
