// Stand-in for net.minecraft.client.particle.TextureSheetParticle (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

/** A flat particle showing one sprite of its set, f_107663_ blocks wide. The sprite is named by its texture location. */
public abstract class TextureSheetParticle extends net.minecraft.client.particle.Particle {
    protected float f_107663_ = 0.1F;
    protected ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected void m_108337_(ResourceLocation sprite) {
        this.sprite = sprite;
    }

    /** A random sprite of the set. */
    protected void m_108339_(SpriteSet sprites) {
        m_108337_(sprites.get(f_107223_));
    }

    /** The sprite matching how far the particle is through its lifetime. */
    protected void m_108335_(SpriteSet sprites) {
        if (!f_107220_) {
            m_108337_(sprites.m_5819_(f_107224_, f_107225_));
        }
    }

    public ResourceLocation sprite() {
        return sprite;
    }
}
