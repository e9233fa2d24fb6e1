/*
 * Draws the Neronga mob with one fixed texture and, while the entity's synced horn flag is set and
 * its persisted "HornTick" counter is past 30, adds one extra pass of the same model with one of
 * four electric textures picked from that counter. The extra pass lives in an anonymous
 * RenderLayer handed to m_115326_ in the constructor. It draws the parent's model from m_117386_,
 * so both passes share one model instance.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.NerongaModel;
import net.elrenor.entity.ultraman.Neronga;

public class NerongaRenderer extends MobRenderer<Neronga, NerongaModel<Neronga>> {
    public NerongaRenderer(EntityRendererProvider.Context context) {
        super(context, new NerongaModel<>(context.m_174023_(NerongaModel.LAYER_LOCATION)), 0.78F);
        this.m_115326_(new RenderLayer<Neronga, NerongaModel<Neronga>>(this) {

            // 4フレーム、各フレーム7ティックごと
            final ResourceLocation[] HORN_LAYERS = new ResourceLocation[]{
                    new ResourceLocation("thip:textures/entities/neronga_layer/neronga_electric_1.png"),
                    new ResourceLocation("thip:textures/entities/neronga_layer/neronga_electric_2.png"),
                    new ResourceLocation("thip:textures/entities/neronga_layer/neronga_electric_3.png"),
                    new ResourceLocation("thip:textures/entities/neronga_layer/neronga_electric_4.png")
            };

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light,Neronga entity,
                                float limbSwing, float limbSwingAmount, float partialTicks,
                                float ageInTicks, float netHeadYaw, float headPitch) {

                int hornTick = entity.getPersistentData().m_128451_("HornTick");

                // HornTickが30を超えたら電撃レイヤーのアニメーションを開始
                if (hornTick > 30 && entity.m_20088_().m_135370_(Neronga.horn)) {
                    // Integer division maps the counter to a frame. Ticks 31–36 give 0, which is
                    // only six ticks because 30 itself fails the check above. Ticks 37–43 give 1,
                    // 44–50 give 2 and 51–57 give 3. From 58 onward the result is 4, which the
                    // next line turns into no extra pass at all.
                    int frame = (hornTick - 30) / 7;

                    if (frame >= HORN_LAYERS.length) return;
                    // シェーダー効果
                    RenderType eyesRenderType = RenderType.m_110488_(HORN_LAYERS[frame]);
                    VertexConsumer hornConsumer = bufferSource.m_6299_(eyesRenderType);

                    // The fixed value 15728640 is passed in place of the incoming light, so this
                    // pass does not follow the world light that the base model receives. Colour
                    // and alpha are all 1.0.
                    this.m_117386_().m_7695_(poseStack, hornConsumer, 15728640,
                            LivingEntityRenderer.m_115338_(entity, 0.0F),
                            1.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(Neronga entity) {
        return new ResourceLocation("thip:textures/entities/neronga.png");
    }

}
