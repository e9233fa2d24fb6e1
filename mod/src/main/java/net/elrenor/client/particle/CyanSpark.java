/*
 * A short, fully lit spark particle whose sprite frame advances with its age. A provider
 * constructs it for each spawn with a shared sprite set.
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
public class CyanSpark extends TextureSheetParticle {

    /**
     * Needed after construction because tick chooses frames from it.
     */
    private final SpriteSet spriteSet;

    protected CyanSpark(ClientLevel level, double x, double y, double z,
                        double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2f, 0.2f);
        // Lifetime is 7 plus a random offset from -2 to 1, so 5 to 8 ticks; an offset of -2 gives
        // 5.
        this.f_107225_ = Math.max(1, 7 + (this.f_107223_.m_188503_(4) - 2)); // ~0.4s
        // Gravity is 0, so the spawn velocity alone moves the spark.
        this.f_107226_ = 0f;
        // The physics flag is on, so the 0.2 by 0.2 box set above is used to move the spark
        // against blocks.
        this.f_107219_ = true;

        this.f_107215_ = vx * 1.0D;
        this.f_107216_ = vy * 1.0D;
        this.f_107217_ = vz * 1.0D;

        // Start at the first frame immediately
        this.m_108339_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        // A fixed full-bright packed light value, with 15 in each channel.
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Once the particle is removed, no new frame is set.
        if (!this.f_107220_) {
            // Ages 4 and 5 give 4 / 2 % 7 + 1 = 3, so each frame shows for two ticks.
            this.m_108337_(spriteSet.m_5819_((this.f_107224_ / 2 % 7)+1, 7));
        }
    }

    public static class CyanSparkProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
        public CyanSparkProvider(SpriteSet spriteSet) { this.spriteSet = spriteSet; }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel level,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new CyanSpark(level, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    /**
     * Equivalent to the provider constructor, and usable where a function from sprite set to
     * provider is expected.
     */
    public static CyanSparkProvider provider(SpriteSet spriteSet) {
        return new CyanSparkProvider(spriteSet);
    }
}
