// Stand-in for net.minecraft.world.entity.player.PlayerModelPart (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.player;

/** The outer layers of a player's skin. */
public enum PlayerModelPart {
    JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT
}
