/*
 * Renders Black King through GeckoLib with its own model, a 1.2 shadow size and an extra
 * BlackKingLayer. Its texture comes from two synced ints, special individual and layer. A
 * petrified entity is drawn with a bronze texture instead of its own skin.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.return_of_ultraman.BlackKing;
import net.elrenor.entity.return_of_ultraman.layer.BlackKingLayer;
import net.elrenor.entity.return_of_ultraman.model.BlackKingModel;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BlackKingRenderer extends GeoEntityRenderer<BlackKing> {

    public BlackKingRenderer(EntityRendererProvider.Context context) {
        super(context, new BlackKingModel());
        this.f_114477_ = 1.2f;
        this.addRenderLayer(new BlackKingLayer(this));
    }
    @Override
    public ResourceLocation m_5478_(BlackKing entity) {

        int specialIndividual = entity.m_20088_().m_135370_(BlackKing.SPECIAL_INDIVIDUAL);
        int layer = entity.m_20088_().m_135370_(BlackKing.LAYER);

        // The cases are as follows. Special 1 with layer 1 gives the dead texture, and special 1
        // with any other layer gives the normal texture. Any other special value with layer 1
        // gives the gold texture, and everything else gives the normal texture.
        if (specialIndividual == 1) {
            if (layer == 1) {
                return new ResourceLocation("thip:textures/entities/black_king_layer/black_king_dead.png");
            }
            return new ResourceLocation("thip:textures/entities/black_king.png");
        }
        if (layer == 1) {
            return new ResourceLocation("thip:textures/entities/black_king_layer/black_king_gold.png");
        } else {
            return new ResourceLocation("thip:textures/entities/black_king.png");
        }
    }
    
    @Override
    public RenderType getRenderType(BlackKing entity, ResourceLocation texture, 
                                  MultiBufferSource bufferSource, float partialTick) {
        // Petrification overrides every texture choice. Otherwise the texture parameter is ignored
        // and the skin is looked up again from the entity.
        if (PetrificationManager.isPetrified(entity)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        return RenderType.m_110473_(this.m_5478_(entity));
    }

    /**
     * This works only for Black King animatables, since the cast throws ClassCastException for any
     * other type.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return this.m_5478_((BlackKing) animatable);
    }
}
