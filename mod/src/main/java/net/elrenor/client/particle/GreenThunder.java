/*
 * A particle that stays at its spawn point for 3 ticks, fully lit, showing one frame picked at
 * random from its sprite set. A nested provider creates one for each spawn request.
 */
package net.elrenor.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GreenThunder extends TextureSheetParticle {


    /**
     * The sprite set is only used here to pick the frame, so it is not stored.
     */
    protected GreenThunder(ClientLevel level, double x, double y, double z,
                           double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z);

        this.m_107250_(0.2f, 0.2f);
        // A fixed lifetime of 3 ticks, with no random spread.
        this.f_107225_ = 3;
        this.f_107226_ = 0f;
        this.f_107219_ = true;

        // Multiplying by zero discards the spawn speeds, so the particle stays still whatever the
        // caller passes, and zero gravity keeps it there.
        this.f_107215_ = vx * 0.0D;
        this.f_107216_ = vy * 0.0D;
        this.f_107217_ = vz * 0.0D;

        // Pick a random frame from the sprite set
        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        // Both packed light channels are set to 15, for full brightness.
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        // Adds nothing to the base tick, so the randomly chosen frame is kept for the whole life.
        super.m_5989_();
    }

    /**
     * The particle type argument is not read.
     */
    public static class GreenThunderProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
        public GreenThunderProvider(SpriteSet spriteSet) { this.spriteSet = spriteSet; }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel level,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new GreenThunder(level, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    /**
     * A static factory equivalent to calling the provider constructor.
     */
    public static GreenThunderProvider provider(SpriteSet spriteSet) {
        return new GreenThunderProvider(spriteSet);
    }
}
