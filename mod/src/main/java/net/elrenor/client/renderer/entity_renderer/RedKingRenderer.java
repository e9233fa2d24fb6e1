/*
 * Renders Red King with one of two models and one of three textures, both chosen from the synced
 * layer value. Layer 2 switches to the 1966 model and texture. Layer 1 keeps the standard model
 * but uses the ice texture. Any other value uses the standard pair.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.RedKing1966Model;
import net.elrenor.client.model.RedKingModel;
import net.elrenor.entity.ultraman.RedKing;

public class RedKingRenderer extends MobRenderer<RedKing, EntityModel<RedKing>> {
    private final RedKingModel<RedKing> redKingModel;
    private final RedKing1966Model<RedKing> redKing1966Model;
    public RedKingRenderer(EntityRendererProvider.Context context) {
        super(context,new RedKingModel<>(context.m_174023_(RedKingModel.LAYER_LOCATION)),0.8F);
        this.redKingModel = new RedKingModel<>(context.m_174023_(RedKingModel.LAYER_LOCATION));
        this.redKing1966Model = new RedKing1966Model<>(context.m_174023_(RedKing1966Model.LAYER_LOCATION));
    }
    /**
     * f_115290_ is shared by every Red King this renderer draws, so it is reassigned on each call
     * before super.m_7392_. Without the else branch, a layer-2 entity would leave the 1966 model
     * in place for the next entity drawn.
     */
    @Override
    public void m_7392_(RedKing entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_20088_().m_135370_(RedKing.layer) == 2){
            this.f_115290_ = this.redKing1966Model;
        } else {
            this.f_115290_ = this.redKingModel;
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }


    @Override
    public ResourceLocation m_5478_(RedKing entity) {
        // These branches must stay aligned with m_7392_. Only layer 2 has its own model, so a new
        // texture branch that needs other geometry also needs a model branch there.
        if (entity.m_20088_().m_135370_(RedKing.layer) == 1) {
            return new ResourceLocation("thip:textures/entities/ice_red_king.png");
        } else if (entity.m_20088_().m_135370_(RedKing.layer) == 2) {
            return new ResourceLocation("thip:textures/entities/red_king_1966.png");
        }
        return new ResourceLocation("thip:textures/entities/red_king.png");
    }
}
