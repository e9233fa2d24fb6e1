/*
 * Spawns a client-side textured particle through its nested provider, which hands each new
 * instance the spawn position, the three speeds and one shared SpriteSet. The constructor sets its
 * other fields and the speeds, then picks a single sprite from the vertical speed, and this class
 * never changes that sprite again.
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
public class UltraSign extends TextureSheetParticle {
    /**
     * Read only by setSprite, which runs at the end of the constructor.
     */
    private final SpriteSet spriteSet;

    protected UltraSign(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107663_ *= 30.0F;
        this.f_107225_ = 100;
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;

        // The 1.0D factors leave each speed exactly as passed.
        this.f_107215_ = vx * 1.0D;
        this.f_107216_ = vy * 1.0D;
        this.f_107217_ = vz * 1.0D;

        // particleSpeedY의 크기에 따른 sprite 설정
        setSprite(vy);
    }

    public static UltraSignProvider provider(SpriteSet spriteSet) {
        return new UltraSignProvider(spriteSet);
    }

    /**
     * Buckets vy in steps of 0.001: vy 0.0025 first passes <= 0.003 and gets index 3, zero or
     * negative speeds get 1, and anything above 0.005 gets 6. The index, always 1 to 6, is passed
     * to m_5819_ with 6 as its second argument.
     */
    private void setSprite(double particleSpeedY) {
        int spriteIndex;
        if (particleSpeedY <= 0.001) {
            spriteIndex = 1;
        } else if (particleSpeedY <= 0.002) {
            spriteIndex = 2;
        } else if (particleSpeedY <= 0.003) {
            spriteIndex = 3;
        } else if (particleSpeedY <= 0.004) {
            spriteIndex = 4;
        } else if (particleSpeedY <= 0.005) {
            spriteIndex = 5;
        } else {
            spriteIndex = 6;
        }
        this.m_108337_(spriteSet.m_5819_(spriteIndex, 6));
    }

    /**
     * Returns the same packed value whatever partialTick is.
     */
    @Override
    public int m_6355_(float partialTick) {
        // 무조건 풀브라이트 (최대 광량)
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    /** Provider 구현 */
    public static class UltraSignProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public UltraSignProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * Ignores typeIn and builds a new particle with this provider's sprite set.
         */
        @Override
        public Particle m_6966_(SimpleParticleType typeIn,
                                ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new UltraSign(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }
}
