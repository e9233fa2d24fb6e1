/*
 * Defines a client-only particle that has a fixed f_107225_ of 100 and, when created, picks one of
 * seven sprites from its vertical speed, plus the provider that builds it. UltraSignProvider
 * passes its SpriteSet and the spawn velocity to the constructor. The constructor keeps the
 * velocity as given, multiplies f_107663_ by 30 and calls setSprite with dy. This class has no
 * m_5989_ override, so no code here changes the sprite after construction.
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

    private final SpriteSet spriteSet;

    protected UltraSign(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet) {
        super(level, x, y, z);
        // This must come before the setSprite call at the end of the constructor, because
        // setSprite reads the field.
        this.spriteSet = spriteSet;  // spriteSet をフィールドに代入

        // 当たり判定の設定
        this.m_107250_(0.2F, 0.2F);

        this.f_107663_ *= 30.0F;

        // 生存時間の設定
        this.f_107225_ = 100;
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;

        // 移動速度の設定
        this.f_107215_ = dx * 1.0;
        this.f_107216_ = dy * 1.0;
        this.f_107217_ = dz * 1.0;

        // 縦方向の速度に応じてテクスチャを設定
        this.setSprite(dy);
    }

    public static UltraSignProvider provider(SpriteSet spriteSet) {
        return new UltraSignProvider(spriteSet);
    }

    /**
     * Maps dy to a frame in steps of 0.001 with inclusive upper bounds: 0.001 gives 1, 0.0025
     * gives 3, anything above 0.006 gives 7, zero or negative dy gives 1, and NaN fails every test
     * and gives 7.
     */
    private void setSprite(double dy) {
        int spriteIndex;

        if (dy <= 0.001) {
            spriteIndex = 1;
        } else if (dy <= 0.002) {
            spriteIndex = 2;
        } else if (dy <= 0.003) {
            spriteIndex = 3;
        } else if (dy <= 0.004) {
            spriteIndex = 4;
        } else if (dy <= 0.005) {
            spriteIndex = 5;
        } else if (dy <= 0.006) {
            spriteIndex = 6;
        } else {
            spriteIndex = 7;
        }

        this.m_108337_(spriteSet.m_5819_(spriteIndex, 7)); // 速度に応じたスプライトを設定
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    public static class UltraSignProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public UltraSignProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new UltraSign(level, x, y, z, dx, dy, dz, spriteSet);
        }
    }
}
