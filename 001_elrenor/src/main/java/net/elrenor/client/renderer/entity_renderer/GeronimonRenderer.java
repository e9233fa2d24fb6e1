/*
 * Renders the Geronimon mob by reading two synced entity-data values on each frame.
 * special_individual chooses between the plain model and the feather model, and also the value
 * written to f_114477_. m_5478_ maps special_individual together with layer to a texture path.
 * m_7392_ must assign the inherited f_115290_ field before it delegates to the superclass.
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
    /**
     * Both models are built once in the constructor, so a variant switch during rendering only
     * swaps a reference and never bakes a new model.
     */
    private final GeronimonFeatherModel<Geronimon> geronimonFeatherModel;

    public GeronimonRenderer(EntityRendererProvider.Context context) {
        // The 1.1f passed here is the same value that m_7392_ writes back to f_114477_ for every
        // non-feather entity.
        super(context, new GeronimonModel<>(context.m_174023_(GeronimonModel.LAYER_LOCATION)), 1.1f);
        this.geronimonModel = new GeronimonModel<>(context.m_174023_(GeronimonModel.LAYER_LOCATION));
        this.geronimonFeatherModel = new GeronimonFeatherModel<>(context.m_174023_(GeronimonFeatherModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Geronimon entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // This is read on every render call, so a change to special_individual shows up on the
        // next frame without rebuilding the renderer.
        int specialIndividual = entity.m_20088_().m_135370_(Geronimon.special_individual);

        // swap model and shadow size for the feather variant
        if (specialIndividual == 1) {
            // One renderer instance serves every Geronimon, so both branches assign both fields;
            // otherwise the previous entity's variant would carry over to the next one.
            this.f_115290_ = this.geronimonFeatherModel;
            this.f_114477_ = 0.2f;
        } else {
            this.f_115290_ = this.geronimonModel;
            this.f_114477_ = 1.1f;
        }

        // The superclass is called only after the swap, so it sees the model and value chosen for
        // this entity.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Geronimon entity) {
        int specialIndividual = entity.m_20088_().m_135370_(Geronimon.special_individual);
        int layer = entity.m_20088_().m_135370_(Geronimon.layer);

        // For the feather variant, layers 1 to 4 each pick a colour, and any other value,
        // including 0 or a negative, falls back to red. For example, layer 3 gives green and layer
        // 7 gives red.
        if (specialIndividual == 1) {
            return switch (layer) {
                case 1 ->
                        new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_blue.png");
                case 2 ->
                        new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_yellow.png");
                case 3 ->
                        new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_green.png");
                case 4 ->
                        new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_purple.png");
                default -> new ResourceLocation("thip:textures/entities/geronimon_feather/geronimon_feather_red.png");
            };
        } else {
            // The non-feather texture only separates layer 1 from everything else, so layer 2 here
            // still gives geronimon.png.
            return layer == 1 ? new ResourceLocation("thip:textures/entities/geronimon_hair_is_gone.png")
                    : new ResourceLocation("thip:textures/entities/geronimon.png");
        }
    }
}
