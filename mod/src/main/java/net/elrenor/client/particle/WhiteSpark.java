/*
 * Defines a client-only particle that cycles through seven frames of a SpriteSet as it ages, plus
 * the provider that creates it. WhiteSparkProvider holds a single SpriteSet and passes it, with
 * the spawn position and velocity, into the constructor. The constructor stores the set because
 * m_5989_ draws a frame from it on every call, and it leaves the spawn velocity unchanged.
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

    /**
     * For r returned by f_107223_.m_188503_(4), f_107225_ is 7 + (r - 2), never less than 1; r = 0
     * gives 5 and r = 3 gives 8.
     */
    protected WhiteSpark(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;  // spriteSet をフィールドに代入

        // 当たり判定の設定
        this.m_107250_(0.2F, 0.2F);

        // 生存時間の設定
        this.f_107225_ = Math.max(1, 7 + (this.f_107223_.m_188503_(4) - 2));
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;

        // 移動速度の設定
        this.f_107215_ = dx * 1.0;
        this.f_107216_ = dy * 1.0;
        this.f_107217_ = dz * 1.0;

        // 設定したスプライトセットに基づいてテクスチャを設定
        this.m_108339_(spriteSet);  // スプライトセットを使用してテクスチャを設定
    }

    public static WhiteSparkProvider provider(SpriteSet spriteSet) {
        return new WhiteSparkProvider(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // Evaluated after super.m_5989_(), so a change that call makes to f_107220_ in this tick
        // suppresses the frame update.
        if (!this.f_107220_) {
            // 生存時間に応じてスプライトのインデックスを更新
            int currentAge = this.f_107224_ / 2;
            int maxAge = 7;
            // The halving keeps each frame for two values of f_107224_, and % 7 + 1 limits the
            // index to 1..7: f_107224_ = 11 gives 5, then 6; f_107224_ = 14 gives 7, then 1, back
            // to the first frame.
            int spriteIndex = currentAge % maxAge + 1;
            this.m_108337_(spriteSet.m_5819_(spriteIndex, maxAge));  // スプライトを動的に設定
        }
    }

    public static class WhiteSparkProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public WhiteSparkProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            // typeIn is not read; every particle from this provider uses the same SpriteSet.
            return new WhiteSpark(level, x, y, z, dx, dy, dz, spriteSet);
        }
    }
}
