// Stand-in for net.minecraft.client.player.AbstractClientPlayer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.player;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

/** A player as the client sees it, with its skin texture. */
public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    private final ResourceLocation skin = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

    protected AbstractClientPlayer(ClientLevel level) {
        super(level);
    }

    protected AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    public ResourceLocation m_108560_() {
        return skin;
    }

    /** A player tick; playerAnimator then ticks the player's animations (its hook on the client player's tick). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        PlayerAnimationAccess.getPlayerAssociatedData(this).tick();
    }

}
