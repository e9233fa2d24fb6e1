/*
 * Draws two extra passes over a ZettonII each frame: a glow texture lit with a fixed light value,
 * then one of five eye textures chosen from the entity's f_19797_ value. Both passes re-render the
 * default baked model through the owning renderer. Each uses a RenderType.m_110460_ type and a
 * buffer fetched from bufferSource for that type.
 */
package net.elrenor.entity.return_of_ultraman.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.ZettonII;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class ZettonIILayer extends GeoRenderLayer<ZettonII> {
    private static final ResourceLocation GLOW_LAYER = new ResourceLocation("thip", "textures/entities/glow/zetton_ii_glow.png");
    /**
     * The frame arithmetic divides its 40-step cycle by this array's length, so adding textures
     * shortens each frame's span.
     */
    private static final ResourceLocation[] EYE_LAYER = {
            new ResourceLocation("thip", "textures/entities/zetton_layer/zetton_ii_0.png"),
            new ResourceLocation("thip", "textures/entities/zetton_layer/zetton_ii_1.png"),
            new ResourceLocation("thip", "textures/entities/zetton_layer/zetton_ii_2.png"),
            new ResourceLocation("thip", "textures/entities/zetton_layer/zetton_ii_3.png"),
            new ResourceLocation("thip", "textures/entities/zetton_layer/zetton_ii_4.png"),
    };

    public ZettonIILayer(GeoRenderer<ZettonII> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, ZettonII animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        var model = this.getDefaultBakedModel(animatable);
        var glow = RenderType.m_110460_(GLOW_LAYER, true);
        // The glow pass passes 15728640 instead of packedLight, so its light is the same whatever
        // light value reaches this layer. Only the eye pass uses the packedLight it is given.
        this.renderer.reRender(model, poseStack, bufferSource, animatable, glow, bufferSource.m_6299_(glow), partialTick, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 1);

        // 40 tick周期で目のフレームを選択
        int frame = (animatable.f_19797_ % 40) * EYE_LAYER.length / 40;
        // The remainder mod 40, times 5, divided by 40 gives each frame 8 steps: 0–7 give frame 0,
        // 8–15 give 1, and so on up to 32–39, which give 4. For example, 17 gives 85 / 40, which
        // is frame 2.
        var eye = RenderType.m_110460_(EYE_LAYER[frame], true);
        this.renderer.reRender(model, poseStack, bufferSource, animatable, eye, bufferSource.m_6299_(eye), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
