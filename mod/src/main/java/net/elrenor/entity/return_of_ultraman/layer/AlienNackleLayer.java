/*
 * Draws a base glow texture over an AlienNackle's default baked model, then one of three eye
 * textures cycled from the entity's f_19797_ value. Both passes use packedLight, so they take the
 * same light as the body, but they use different render types. Each pass fetches its own buffer
 * from bufferSource for its render type.
 */
package net.elrenor.entity.return_of_ultraman.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.AlienNackle;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class AlienNackleLayer extends GeoRenderLayer<AlienNackle> {

    private static final ResourceLocation LAYER =
            new ResourceLocation("thip", "textures/entities/alien_nackle_layer/alien_nackle_glow.png");

    /**
     * The index is reduced modulo this array's length, so the cycle length grows or shrinks with
     * the number of textures.
     */
    private static final ResourceLocation[] EYE_LAYER = {
            new ResourceLocation("thip", "textures/entities/alien_nackle_layer/alien_nackle_glow_1.png"),
            new ResourceLocation("thip", "textures/entities/alien_nackle_layer/alien_nackle_glow_2.png"),
            new ResourceLocation("thip", "textures/entities/alien_nackle_layer/alien_nackle_glow_3.png"),
    };

    public AlienNackleLayer(GeoRenderer<AlienNackle> entityRenderer) {
        super(entityRenderer);
    }

    @Override
    public void render(PoseStack poseStack, AlienNackle animatable,
                       BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {

        BakedGeoModel model = this.getDefaultBakedModel(animatable);

        // 基本レイヤー
        RenderType baseRender = RenderType.m_110460_(LAYER, true);
        // The base pass builds its type with RenderType.m_110460_ and true, while the eye pass
        // below uses RenderType.m_110488_.
        this.getRenderer().reRender(model, poseStack, bufferSource, animatable, baseRender, bufferSource.m_6299_(baseRender), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);

        // 時間経過で目のフレームを選択
        int frame = (animatable.f_19797_ / 6) % EYE_LAYER.length;
        // The value is divided by 6 before the modulo, so each frame holds for six steps. For
        // example, 0–5 give frame 0, 6–11 give 1, 12–17 give 2, and 18 starts again at 0.
        RenderType eyeRender = RenderType.m_110488_(EYE_LAYER[frame]);
        this.getRenderer().reRender(model, poseStack, bufferSource, animatable, eyeRender, bufferSource.m_6299_(eyeRender), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
