/*
 * Draws the King Joe entity through GeckoLib, deciding before each draw which of six model bones
 * are visible from the entity's synced data and its age in ticks. actuallyRender sets that
 * visibility and then calls the parent draw, which reads it. getRenderType swaps in a bronze
 * texture while PetrificationManager reports the entity petrified.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.ultraseven.KingJoe;
import net.elrenor.entity.ultraseven.layer.KingJoeLayer;
import net.elrenor.entity.ultraseven.model.KingJoeModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KingJoeRenderer extends GeoEntityRenderer<KingJoe> {
    public KingJoeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new KingJoeModel());
        this.f_114477_ = 0.8F;
        this.addRenderLayer(new KingJoeLayer(this));
    }

    @Override
    public void actuallyRender(PoseStack poseStack, KingJoe animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The processor belongs to the one KingJoeModel built in the constructor. setHidden
        // changes a flag on a bone object that is reused for the next entity drawn, so every
        // branch below sets all six bones.
        AnimationProcessor<KingJoe> processor = this.getGeoModel().getAnimationProcessor();

        CoreGeoBone king_joe = processor.getBone("king_joe_true");
        CoreGeoBone king_joe_component = processor.getBone("king_joe_component");
        CoreGeoBone lira = processor.getBone("bone36");
        CoreGeoBone yuria = processor.getBone("bone361");
        CoreGeoBone barang = processor.getBone("king_joe_launcher");
        CoreGeoBone pedan = processor.getBone("pedanium_blade");

        var is_war = animatable.m_20088_().m_135370_(KingJoe.over);
        var is_freeze = animatable.f_19797_ > 320;
        var Bullet = animatable.m_20088_().m_135370_(KingJoe.Bullet);
        var isShoot = Bullet > 0;

        // With special_individual 1 and over false, age decides: at tick 100 (anything up to 320)
        // king_joe_true is hidden and king_joe_component is shown, and from tick 321 the two swap.
        // With over true, age is ignored.
        if (animatable.m_20088_().m_135370_(KingJoe.special_individual) == 1) {
            lira.setHidden(false);
            yuria.setHidden(false);
            barang.setHidden(true);
            pedan.setHidden(true);
            if (is_war) {
                king_joe.setHidden(false);
                king_joe_component.setHidden(true);
            } else {
                king_joe.setHidden(!is_freeze);
                king_joe_component.setHidden(is_freeze);
            }
        } else {
            king_joe.setHidden(false);
            king_joe_component.setHidden(true);
            // Layer 1 hides both bone36 bones and shows exactly one weapon: Bullet 3 shows the
            // launcher and hides the blade, and Bullet 0 does the reverse. Any other layer shows
            // bone36 and bone361 and hides both weapons.
            if (animatable.m_20088_().m_135370_(KingJoe.layer) == 1) {
                lira.setHidden(true);
                yuria.setHidden(true);
                barang.setHidden(!isShoot);
                pedan.setHidden(isShoot);
            } else {
                lira.setHidden(false);
                yuria.setHidden(false);
                barang.setHidden(true);
                pedan.setHidden(true);
            }
        }

        // Runs after the visibility settings so that this draw uses them.
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(KingJoe animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Neither branch uses the texture argument; an entity that is not petrified gets the
        // texture from m_5478_.
        if (PetrificationManager.isPetrified(animatable)) {
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        return RenderType.m_110473_(this.m_5478_(animatable));
    }

    @Override
    protected float getDeathMaxRotation(KingJoe entity) {
        return 0.0F;
    }
}
