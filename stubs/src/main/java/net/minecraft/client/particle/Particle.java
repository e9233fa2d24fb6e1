// Stand-in for net.minecraft.client.particle.Particle (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A particle keeps its position, motion, age and lifetime; it moves each tick and is removed when its lifetime is over. */
public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z;
    protected double f_107215_, f_107216_, f_107217_;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_ = 20;
    protected float f_107226_;
    protected float width = 0.6F, height = 1.8F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    protected void m_107250_(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Ages the particle, then moves it by its motion (no block collision), with gravity pulling on the vertical motion. */
    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            remove();
            return;
        }
        f_107216_ -= 0.04D * f_107226_;
        x += f_107215_;
        y += f_107216_;
        z += f_107217_;
    }

    public int m_6355_(float partialTick) {
        return 0;
    }

    public abstract ParticleRenderType m_7556_();

    public void remove() {
        f_107220_ = true;
    }

    public boolean isAlive() {
        return !f_107220_;
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double z() {
        return z;
    }
}
