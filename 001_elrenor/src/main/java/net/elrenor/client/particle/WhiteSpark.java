/*
 * Builds a short-lived client-side spark particle through its nested provider and keeps the spawn
 * speeds unchanged. The constructor gives it a starting sprite from the whole sprite set. After
 * that, each m_5989_ call first runs the superclass update and then swaps in a frame chosen from
 * f_107224_, looping through seven frames.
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
public class WhiteSpark extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    protected WhiteSpark(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        // Base 7 shifted by m_188503_(4) - 2; Math.max keeps the result at or above 1.
        this.f_107225_ = Math.max(1, 7 + (this.f_107223_.m_188503_(4) - 2));
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;

        this.f_107215_ = vx * 1.0D;
        this.f_107216_ = vy * 1.0D;
        this.f_107217_ = vz * 1.0D;

        this.m_108339_(spriteSet);
    }

    public static WhiteSparkProvider provider(SpriteSet spriteSet) {
        return new WhiteSparkProvider(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0xF000F0; // 풀브라이트
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // Tested after super.m_5989_(), so a change to f_107220_ made during that call skips the
        // frame swap. Integer division gives the two-tick step: f_107224_ 5 yields 5 / 2 = 2 and
        // frame 2 % 7 + 1 = 3, while 14 yields 7 % 7 + 1 = 1.
        if (!this.f_107220_) {
            // 2틱마다 다음 프레임으로 넘어가며 7프레임을 순환
            this.m_108337_(this.spriteSet.m_5819_((this.f_107224_ / 2) % 7 + 1, 7));
        }
    }

    /** Provider 구현 */
    public static class WhiteSparkProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public WhiteSparkProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn,
                                ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            // Each call creates a fresh particle that shares this provider's sprite set.
            return new WhiteSpark(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }
}
