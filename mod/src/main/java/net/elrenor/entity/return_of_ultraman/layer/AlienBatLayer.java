/*
 * Draws two extra passes over an AlienBat each frame: a steady glow texture, then one of four eye
 * textures chosen from the entity's f_19797_ value. Both passes re-render the default baked model
 * through the owning renderer, each with its own RenderType.m_110460_ type and a buffer fetched
 * from bufferSource for that type.
 */
package net.elrenor.entity.return_of_ultraman.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.AlienBat;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class AlienBatLayer extends GeoRenderLayer<AlienBat> {
    private static final ResourceLocation GLOW_LAYER = new ResourceLocation("thip", "textures/entities/alien_bat_layer/alien_bat_eye.png");
    /**
     * The frame arithmetic in render scales by this array's length, so adding or removing textures
     * re-spaces the frames over the same cycle.
     */
    private static final ResourceLocation[] EYE_LAYER = {
            new ResourceLocation("thip", "textures/entities/alien_bat_layer/alien_bat_eye_1.png"),
            new ResourceLocation("thip", "textures/entities/alien_bat_layer/alien_bat_eye_2.png"),
            new ResourceLocation("thip", "textures/entities/alien_bat_layer/alien_bat_eye_3.png"),
            new ResourceLocation("thip", "textures/entities/alien_bat_layer/alien_bat_eye_4.png"),
    };

    public AlienBatLayer(GeoRenderer<AlienBat> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, AlienBat animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        var model = this.getDefaultBakedModel(animatable);
        var glow = RenderType.m_110460_(GLOW_LAYER, true);
        // The glow pass passes the fixed value 15728640 where the eye pass passes packedLight, so
        // the glow's light does not follow the light handed to this layer.
        this.renderer.reRender(model, poseStack, bufferSource, animatable, glow, bufferSource.m_6299_(glow), partialTick, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);

        // 30 tick周期で目のフレームを選択
        int frame = (animatable.f_19797_ % 30) * EYE_LAYER.length / 30;
        // The frame is the remainder mod 30, times 4, then divided by 30, which gives frame 0 for
        // 0–7, 1 for 8–14, 2 for 15–22 and 3 for 23–29. Multiplying before dividing keeps the
        // index below the array length.
        var eye = RenderType.m_110460_(EYE_LAYER[frame], true);
        this.renderer.reRender(model, poseStack, bufferSource, animatable, eye, bufferSource.m_6299_(eye), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
