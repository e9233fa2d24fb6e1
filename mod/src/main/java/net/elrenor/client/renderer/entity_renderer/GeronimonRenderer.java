/*
 * Draws Geronimon with one of two models and a texture chosen from two synced integers. m_7392_
 * reads SPECIAL_INDIVIDUAL: 1 selects the feather model and sets f_114477_ to 0.2. Any other value
 * selects the normal model and sets 1.1, the same value the constructor passes to super. m_5478_
 * then picks a coloured feather texture by layer for the feather variant, or a base or hairless
 * texture for the normal one.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.GeronimonFeatherModel;
import net.elrenor.client.model.GeronimonModel;
import net.elrenor.entity.ultraman.Geronimon;

public class GeronimonRenderer extends MobRenderer<Geronimon, EntityModel<Geronimon>> {
    private final GeronimonModel<Geronimon> geronimonModel;
    private final GeronimonFeatherModel<Geronimon> geronimonFeatherModel;

    public GeronimonRenderer(EntityRendererProvider.Context context) {
        super(context, new GeronimonModel<>(context.m_174023_(GeronimonModel.LAYER_LOCATION)), 1.1F);
        // A second GeronimonModel is built instead of keeping the one given to super; m_7392_
        // assigns one of the two stored models before each inherited render.
        geronimonModel = new GeronimonModel<>(context.m_174023_(GeronimonModel.LAYER_LOCATION));
        geronimonFeatherModel = new GeronimonFeatherModel<>(context.m_174023_(GeronimonFeatherModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Geronimon entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        int specialIndividual = entity.m_20088_().m_135370_(Geronimon.SPECIAL_INDIVIDUAL);

        if (specialIndividual == 1) {
            // Both fields are set on every call because one renderer serves every Geronimon;
            // without the else branch, a feather entity's model and 0.2 would carry over to the
            // next normal one.
            this.f_115290_ = geronimonFeatherModel;
            this.f_114477_ = 0.2F;
        } else {
            this.f_115290_ = geronimonModel;
            this.f_114477_ = 1.1F;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Geronimon entity) {
        int specialIndividual = entity.m_20088_().m_135370_(Geronimon.SPECIAL_INDIVIDUAL);
        int layer = entity.m_20088_().m_135370_(Geronimon.layer);

        if (specialIndividual == 1) {
            // Layers 1 to 4 map to blue, yellow, green and purple; 0, negatives and 5 or more all
            // give red. Each call builds a new ResourceLocation.
            return switch (layer) {
                case 1 -> new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_blue.png");
                case 2 -> new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_yellow.png");
                case 3 -> new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_green.png");
                case 4 -> new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_purple.png");
                default -> new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_red.png");
            };
        }

        // The normal variant only distinguishes layer 1; for example, layer 3 on a non-feather
        // Geronimon still gets the base texture.
        if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/geronimon_hair_is_gone.png");
        }

        return new ResourceLocation("thip:textures/entities/geronimon.png");
    }
}
