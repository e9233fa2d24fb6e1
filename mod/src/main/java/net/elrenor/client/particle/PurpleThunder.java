/*
 * Defines a client-only particle that stays where it spawns and has a fixed f_107225_ of 3, plus
 * the provider that creates it. PurpleThunderProvider holds one SpriteSet and passes it to the
 * constructor. The constructor uses the set once through m_108335_ and keeps no reference to it,
 * so no code in this class picks a different frame afterwards.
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
public class PurpleThunder extends TextureSheetParticle {

    protected PurpleThunder(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet) {
        super(level, x, y, z);

        // 当たり判定の設定
        this.m_107250_(0.2F, 0.2F);

        // 生存時間の設定
        this.f_107225_ = 3;
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;

        // 移動速度の設定（静止）
        this.f_107215_ = dx * 0.0;
        // Multiplying by 0.0 zeroes dx above and dy and dz here for any finite input, so the
        // velocity passed by the provider is discarded.
        this.f_107216_ = dy * 0.0;
        this.f_107217_ = dz * 0.0;

        // 設定したスプライトセットに基づいてテクスチャを設定
        this.m_108335_(spriteSet);
    }

    public static PurpleThunderProvider provider(SpriteSet spriteSet) {
        return new PurpleThunderProvider(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880; // フルブライトで表示
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_; // 不透明な粒子として表示
    }

    /**
     * Only delegates to the superclass and adds no per-tick behaviour of its own.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();
    }

    public static class PurpleThunderProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public PurpleThunderProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            // typeIn is ignored; each particle receives the provider's single SpriteSet.
            return new PurpleThunder(level, x, y, z, dx, dy, dz, spriteSet);
        }
    }
}
