/*
 * Draws a family of projectiles that share one entity type, choosing the model and texture for
 * each entity from two strings in its synced data, a model name and a layer name. The constructor
 * builds a name-to-model table once. The render method and the texture getter look up the same
 * entry, with unknown names falling back to CatchRings, and both resolve the texture through
 * getTexture, so the two agree. Each frame orients the model from the entity's angles and draws it
 * twice, once faint and once as a translucent glow.
 */
package net.elrenor.client.renderer.entity_renderer.projectile_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.elrenor.client.model.Projectile.CatchRingsModel;
import net.elrenor.client.model.Projectile.OneTrillionDegreesFireBallModel;
import net.elrenor.client.model.Projectile.UltraAttackBeamModel;
import net.elrenor.client.model.Projectile.ZettonFinalBeamModel;
import net.elrenor.entity.projectile.LargeModelProjectile;

public class LargeModelRenderer extends EntityRenderer<LargeModelProjectile> {

    /**
     * Keyed by the exact MODEL string, so lookups are case-sensitive; a missing key is not an
     * error but selects the CatchRings entry.
     */
    private final Map<String, ModelRenderData> model = new HashMap<>();

    public LargeModelRenderer(EntityRendererProvider.Context context) {
        super(context);
        model.put("ZettonFinalBeam", new ModelRenderData(
                new ZettonFinalBeamModel<>(context.m_174023_(ZettonFinalBeamModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/zetton_final_beam.png")));
        model.put("OneTrillionDegreesFireball", new ModelRenderData(
                new OneTrillionDegreesFireBallModel<>(context.m_174023_(OneTrillionDegreesFireBallModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/one_trillion_degrees_fire_ball.png")));
        model.put("UltraAttackBeam", new ModelRenderData(
                new UltraAttackBeamModel<>(context.m_174023_(UltraAttackBeamModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/ultra_attack_beam.png")));
        // UltraSpiralBeam and StopBeam each get their own UltraAttackBeamModel built from the same
        // layer and share the spiral texture, so only the texture sets them apart from
        // UltraAttackBeam.
        model.put("UltraSpiralBeam", new ModelRenderData(
                new UltraAttackBeamModel<>(context.m_174023_(UltraAttackBeamModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/ultra_spiral_beam.png")));
        model.put("StopBeam", new ModelRenderData(
                new UltraAttackBeamModel<>(context.m_174023_(UltraAttackBeamModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/ultra_spiral_beam.png")));


        // Texture chosen from the layer data at render time
        model.put("CatchRings", new ModelRenderData(new CatchRingsModel<>(context.m_174023_(CatchRingsModel.LAYER_LOCATION)), null));
    }

    @Override
    public void m_7392_(LargeModelProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        String modelData = entity.m_20088_().m_135370_(LargeModelProjectile.MODEL);
        String layerData = entity.m_20088_().m_135370_(LargeModelProjectile.LAYER);
        // An unknown or unset model name still draws something: it resolves to the CatchRings
        // model with its layer-chosen texture.
        ModelRenderData data = model.getOrDefault(modelData, model.get("CatchRings"));

        // Paired with the call after both passes, so the orientation stays local to this
        // projectile and does not reach the parent render or later entities.
        poseStack.m_85836_();

        // Yaw and pitch each combine partialTicks with the entity's previous and current angle
        // values; the -90 and +90 offsets line the model's own axis up with those angles.
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0f));
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_(90.0f + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));

        ResourceLocation texture = getTexture(entity, data.texture, layerData);

        VertexConsumer mainBuffer = buffer.m_6299_(RenderType.m_110452_(texture));
        // Both passes reuse the same pose and texture; only the render type and the last argument,
        // 0.0625 here and 0.9 below, differ.
        data.model.m_7695_(poseStack, mainBuffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.0625F);

        // Second translucent pass for the glow
        VertexConsumer glowBuffer = buffer.m_6299_(RenderType.m_110460_(texture, true));
        data.model.m_7695_(poseStack, glowBuffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.9F);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private ResourceLocation getTexture(LargeModelProjectile entity, ResourceLocation baseTexture, String layerData) {
        // A fixed texture always wins, so the layer string only matters for entries registered
        // with null, which here is CatchRings alone.
        if (baseTexture != null) return baseTexture;
        return switch (layerData) {
            case "chaos" -> new ResourceLocation("thip:textures/projectile/chaos_catch_rings.png");
            case "dark" -> new ResourceLocation("thip:textures/projectile/dark_catch_rings.png");
            // Any layer other than exactly chaos or dark, including an empty one, gets the plain
            // rings.
            default -> new ResourceLocation("thip:textures/projectile/catch_rings.png");
        };
    }

    @Override
    public ResourceLocation m_5478_(LargeModelProjectile entity) {
        String modelData = entity.m_20088_().m_135370_(LargeModelProjectile.MODEL);
        String layerData = entity.m_20088_().m_135370_(LargeModelProjectile.LAYER);
        ModelRenderData data = model.getOrDefault(modelData, model.get("CatchRings"));

        return getTexture(entity, data.texture, layerData);
    }

    private record ModelRenderData(EntityModel<LargeModelProjectile> model, ResourceLocation texture) {}
}
