/*
 * Renders Alien Spell with one model, a fixed base texture, and a glow layer that redraws the same
 * model with a second texture. The glow pass ignores the incoming light and uses a fixed packed
 * value, so it stays fully bright in the dark.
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
import net.elrenor.client.model.AlienSpellModel;
import net.elrenor.entity.ultraseven.AlienSpell;

public class AlienSpellRenderer extends MobRenderer<AlienSpell, AlienSpellModel<AlienSpell>> {

	public AlienSpellRenderer(EntityRendererProvider.Context context) {
        // The glow texture location is a field of the layer instance, so it is built once when
        // this renderer is constructed rather than on every frame.
        super(context, new AlienSpellModel<>(context.m_174023_(AlienSpellModel.LAYER_LOCATION)), 0.6f);
        // 添加发光层
        this.m_115326_(new RenderLayer<AlienSpell, AlienSpellModel<AlienSpell>>(this) {
        // 发光贴图路径
            final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_spell_glow.png");
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienSpell entity,
                                float limbSwing, float limbSwingAmount, float partialTicks,
                                float ageInTicks, float netHeadYaw, float headPitch) {
                // 创建发光渲染类型，以全亮度绘制
            	VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(GLOW_LAYER));
                // 15728640 is passed in place of the light argument so the glow ignores world
                // lighting. Colour and alpha are all 1, so the texture is drawn untinted.
                this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 
                		1.0F, 1.0F, 1.0F, 1.0F);
            }
        });
    }

    @Override
    public ResourceLocation m_5478_(AlienSpell entity) {
        // A new location is built on every call, but the path is the same for every entity.
        return new ResourceLocation("thip:textures/entities/alien_spell.png");
    }

}
