/*
 * Draws a client-only particle from a sprite set and keeps it at its spawn point, and provides a
 * factory that builds one per spawn request. The provider keeps the sprite set it was given and
 * passes it to every particle it creates. The particle constructor then fixes its fields, zeroes
 * its motion and picks a sprite from that set.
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
public class UltraSignSpark extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    protected UltraSignSpark(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;

        // 设置粒子大小
        this.m_107250_(0.2f, 0.2f);
        // Scales the value that the superclass constructor left in this field by six, rather than
        // replacing it.
        this.f_107663_ *= 6;

        this.f_107225_ = 1;
        this.f_107226_ = 0.0f;
        this.f_107219_ = true;

        // 忽略传入的速度，粒子保持静止
        this.f_107215_ = vx * 0.0;
        this.f_107216_ = vy * 0.0;
        this.f_107217_ = vz * 0.0;

        this.m_108339_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Returns the same constant on every frame; partialTicks is not read.
        return 0xF000F0; // 高亮度
    }

    /**
     * 创建该粒子的提供器
     *
     * @param spriteSet 粒子图集
     * @return 返回一个 UltraSignSparkProvider
     */
    public static UltraSignSparkProvider provider(SpriteSet spriteSet) {
        return new UltraSignSparkProvider(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    public static class UltraSignSparkProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public UltraSignSparkProvider(SpriteSet sprites) {
            this.spriteSet = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new UltraSignSpark(level, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }
}
