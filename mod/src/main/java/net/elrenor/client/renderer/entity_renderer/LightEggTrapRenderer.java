/*
 * Draws the light egg trap with its baked model and adds a layer that redraws the same model with
 * the same texture. The layer uses a fixed light value and a render type built with its boolean
 * flag set, so the trap also shows at a constant brightness wherever it stands.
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
import net.elrenor.client.model.LightEggTrapModel;
import net.elrenor.entity.ultraman_ace.LightEggTrap;

public class LightEggTrapRenderer extends MobRenderer<LightEggTrap, LightEggTrapModel<LightEggTrap>> {
    public LightEggTrapRenderer(EntityRendererProvider.Context context) {
        super(context, new LightEggTrapModel<>(context.m_174023_(LightEggTrapModel.LAYER_LOCATION)), 1.0f);
        this.m_115326_(new RenderLayer<LightEggTrap, LightEggTrapModel<LightEggTrap>>(this) {
            // This is the same texture that m_5478_ returns, so the layer repeats the base pass's
            // image rather than adding a separate glow map.
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/light_egg_trap.png");

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, LightEggTrap entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // Full colour and alpha 1.0 on the next line leave the texture unchanged, while
                // the overlay is still computed from this entity.
                VertexConsumer vertexComsumer = bufferSource.m_6299_(RenderType.m_110460_(GLOW_LAYER, true));
                (this.m_117386_()).m_7695_(poseStack, vertexComsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(LightEggTrap entity) {
        return new ResourceLocation("thip:textures/entities/light_egg_trap.png");
    }
}
