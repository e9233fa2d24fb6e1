/*
 * Draws the Varricane mob as a translucent body with a glow layer on top. A second flash overlay
 * is added while the synced FLASH flag is true. Both overlays use the same model and pose as the
 * body. They are lit with the entity's own light, not a fixed value.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.VarricaneModel;
import net.elrenor.entity.return_of_ultraman.Varricane;

public class VarricaneRenderer extends MobRenderer<Varricane, VarricaneModel<Varricane>> {

    private static final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/varricane_glow.png");
    private static final ResourceLocation EXPLOSIVE_FLASH = new ResourceLocation("thip:textures/entities/glow/explosive_flashes.png");

    public VarricaneRenderer(EntityRendererProvider.Context context) {
        super(context, new VarricaneModel<>(context.m_174023_(VarricaneModel.LAYER_LOCATION)), 1.5f);
        this.m_115326_(new RenderLayer<Varricane, VarricaneModel<Varricane>>(this) {

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, Varricane entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                int overlay = LivingEntityRenderer.m_115338_(entity, 0.0f);
                // The glow pass runs every frame and uses the passed light, so it dims and
                // brightens with the surroundings.
                this.m_117386_().m_7695_(poseStack, bufferSource.m_6299_(RenderType.m_110460_(GLOW_LAYER, true)), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
                // The flash is drawn after the glow, so it lands on top of it. It disappears on
                // the first frame the flag reads false.
                if (entity.m_20088_().m_135370_(Varricane.FLASH)) {
                    this.m_117386_().m_7695_(poseStack, bufferSource.m_6299_(RenderType.m_110460_(EXPLOSIVE_FLASH, true)), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
                }
            }
        });
    }

    @Override
    protected RenderType m_7225_(Varricane entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Ignores the visibility flags and always builds a translucent type from this renderer's
        // texture, so the body pass runs in every state.
        return RenderType.m_110473_(this.m_5478_(entity));
    }

    @Override
    public ResourceLocation m_5478_(Varricane entity) {

        return new ResourceLocation("thip:textures/entities/varricane.png");
    }
}
