/*
 * Draws King Joe through GeckoLib, setting the visibility of six named bones on every frame before
 * the inherited actuallyRender. SPECIAL_INDIVIDUAL 1 shows the arm bones and hides both weapons.
 * It switches from the component bone to king_joe_true once the synced over flag is set or the
 * tick count passes 320. Other variants always show king_joe_true and, at layer 1, replace the
 * arms with the launcher or the blade depending on the synced Bullet count. getRenderType swaps in
 * a bronze texture while PetrificationManager reports the entity as petrified.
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
        // Set directly on the inherited f_114477_ field after the GeckoLib constructor has run.
        this.f_114477_ = 0.8F;
        addRenderLayer(new KingJoeLayer(this));
    }

    @Override
    public void actuallyRender(PoseStack poseStack, KingJoe animatable, BakedGeoModel model, RenderType renderType,
                               MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
                               int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        // Bones are looked up by name on every frame from the model's animation processor, so
        // these names have to match bones in the KingJoeModel geometry.
        AnimationProcessor<KingJoe> processor = getGeoModel().getAnimationProcessor();

        CoreGeoBone kingJoe = processor.getBone("king_joe_true");
        CoreGeoBone kingJoeComponent = processor.getBone("king_joe_component");
        CoreGeoBone bone36 = processor.getBone("bone36");
        CoreGeoBone bone361 = processor.getBone("bone361");
        CoreGeoBone launcher = processor.getBone("king_joe_launcher");
        CoreGeoBone blade = processor.getBone("pedanium_blade");

        boolean over = animatable.m_20088_().m_135370_(KingJoe.over);
        // The test is strictly greater: at tick 320 the component is still shown, and at 321
        // king_joe_true appears.
        boolean assembled = animatable.f_19797_ > 320 ;
        int bullet = animatable.m_20088_().m_135370_(KingJoe.Bullet);
        boolean hasBullets = bullet > 0 ;

        // 动态隐藏逻辑
        if (animatable.m_20088_().m_135370_(KingJoe.SPECIAL_INDIVIDUAL) == 1) {
            // Each branch below sets the hidden flag of all six bones, because the flags stay on
            // the bones between frames and from one King Joe to the next.
            bone36.setHidden(false);
            bone361.setHidden(false);
            launcher.setHidden(true);
            blade.setHidden(true);
            if (over) {
                // 显示 king_joe_true，隐藏 king_joe_component
                kingJoe.setHidden(false);
                kingJoeComponent.setHidden(true);
            } else {
                // 超过 320 tick 后才显示 king_joe_true
                kingJoe.setHidden(!assembled);
                kingJoeComponent.setHidden(assembled);
            }
        } else {
            // 普通模式：始终显示 king_joe_true
            kingJoe.setHidden(false);
            kingJoeComponent.setHidden(true);

            // 武器控制逻辑
            if (animatable.m_20088_().m_135370_(KingJoe.layer) == 1) {
                // 第二形态：有子弹显示枪，没有显示刀
                bone36.setHidden(true);
                bone361.setHidden(true);
                // With Bullet at 3 the launcher shows and the blade hides; once Bullet is 0 or
                // below, the blade shows instead.
                launcher.setHidden(!hasBullets); // 有子弹显示，没子弹隐藏
                blade.setHidden(hasBullets);     // 有子弹隐藏，没子弹显示
            } else {
                // 第一形态：显示胳膊
                bone36.setHidden(false);
                bone361.setHidden(false);
                launcher.setHidden(true);
                blade.setHidden(true);
            }
        }

        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(KingJoe animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        if (PetrificationManager.isPetrified(animatable)){
            // While petrified, m_110458_ with the bronze texture replaces the normal choice
            // entirely, and the texture from m_5478_ is not used.
            return RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE);
        }
        return RenderType.m_110473_(this.m_5478_(animatable));
    }

    @Override
    protected float getDeathMaxRotation(KingJoe entity) {
        // Returning 0 means no death rotation is applied when King Joe dies.
        return 0.0F;
    }

}
