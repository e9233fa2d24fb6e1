/*
 * Draws the large projectiles from a table that maps the entity's synced MODEL string to a baked
 * model and an optional fixed texture. When no fixed texture is set, the synced LAYER string picks
 * a variant. On each frame, render looks up the entry through getRenderData, resolves the texture,
 * orients the pose from interpolated yaw and pitch, and draws the model twice. The texture query
 * reuses getRenderData and resolveTexture, so it reports what render draws.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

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
import net.elrenor.client.model.UltraSparkModel;
import net.elrenor.client.model.projectile.CatchRingsModel;
import net.elrenor.client.model.projectile.OneTrillionDegreesFireBallModel;
import net.elrenor.client.model.projectile.UltraAttackBeamModel;
import net.elrenor.client.model.projectile.ZettonFinalBeamModel;
import net.elrenor.entity.projectile.LargeModelProjectile;

public class LargeModelRenderer extends EntityRenderer<LargeModelProjectile> {

    private record ModelRenderData(EntityModel<LargeModelProjectile> model, ResourceLocation texture) {}

    /**
     * Filled only in the constructor; keys must match the strings synced under MODEL.
     */
    private final Map<String, ModelRenderData> models = new HashMap<>();

    public LargeModelRenderer(EntityRendererProvider.Context context) {
        super(context);
        models.put("ZettonFinalBeam", new ModelRenderData(
                new ZettonFinalBeamModel<>(context.m_174023_(ZettonFinalBeamModel.LAYER_LOCATION)),
                texture("zetton_final_beam.png")
        ));

        models.put("OneTrillionDegreesFireball", new ModelRenderData(
                new OneTrillionDegreesFireBallModel<>(context.m_174023_(OneTrillionDegreesFireBallModel.LAYER_LOCATION)),
                texture("one_trillion_degrees_fire_ball.png")
        ));

        models.put("UltraAttackBeam", new ModelRenderData(
                new UltraAttackBeamModel<>(context.m_174023_(UltraAttackBeamModel.LAYER_LOCATION)),
                null
        ));

        models.put("CatchRings", new ModelRenderData(
                new CatchRingsModel<>(context.m_174023_(CatchRingsModel.LAYER_LOCATION)),
                null
        ));

        models.put("UltraSpark", new ModelRenderData(
                new UltraSparkModel<>(context.m_174023_(UltraSparkModel.LAYER_LOCATION)),
                null
        ));
    }

    /**
     * Builds a location in the thip namespace under textures/projectile/; for example,
     * "catch_rings.png" becomes thip:textures/projectile/catch_rings.png.
     */
    private static ResourceLocation texture(String name) {
        return new ResourceLocation("thip", "textures/projectile/" + name);
    }

    @Override
    public void m_7392_(LargeModelProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        ModelRenderData data = getRenderData(entity);
        String modelKey = entity.m_20088_().m_135370_(LargeModelProjectile.MODEL);
        String layerKey = entity.m_20088_().m_135370_(LargeModelProjectile.LAYER);
        ResourceLocation texture = resolveTexture(data, modelKey, layerKey);

        poseStack.m_85836_();
        applyRotation(entity, partialTicks, poseStack);

        // Both passes share the texture and pose: the first at alpha 0.0625, the second at 0.9.
        data.model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110452_(texture)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.0625F);
        data.model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110460_(texture, true)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.9F);

        // Popped before the base call so that call sees the unrotated pose.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Yaw is interpolated by partialTicks and offset -90 about Y, then pitch is offset +90 about
     * Z. Y goes first, so the pitch turn happens in the yawed frame.
     */
    private void applyRotation(LargeModelProjectile entity, float partialTicks, PoseStack poseStack) {
        float yRot = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F; // Yaw
        float xRot = 90.0F + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_()); // Pitch

        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(xRot));
    }

    /**
     * Unknown keys fall back to the CatchRings entry, whose texture is null, so resolveTexture
     * then picks a catch-rings file by layer.
     */
    private ModelRenderData getRenderData(LargeModelProjectile entity) {
        String modelKey = entity.m_20088_().m_135370_(LargeModelProjectile.MODEL);
        return models.getOrDefault(modelKey, models.get("CatchRings"));
    }

    /**
     * A fixed texture always wins, so ZettonFinalBeam and OneTrillionDegreesFireball ignore the
     * layer. For UltraAttackBeam, UltraSpiralBeam and StopBeam share the spiral file and
     * Psychokinesis has its own; any other layer uses the default beam.
     */
    private ResourceLocation resolveTexture(ModelRenderData data, String model, String layer) {
        if (data.texture != null) {
            return data.texture;
        }

        if ("UltraAttackBeam".equals(model)) {
            if (layer.equals("UltraSpiralBeam") || layer.equals("StopBeam")) {
                return texture("ultra_spiral_beam.png");
            } else if (layer.equals("Psychokinesis")) {
                return texture("ultra_psychokinesis.png");
            }
            return texture("ultra_attack_beam.png");
        } else if ("UltraSpark".equals(model)) {
            if (layer.equals("SparkBlitz")) {
                return texture("spark_blitz.png");
            }
            return texture("ultra_spark.png");
        } else { // CatchRings
            if (layer.equals("chaos")) {
                return texture("chaos_catch_rings.png");
            } else if (layer.equals("dark")) {
                return texture("dark_catch_rings.png");
            }
            return texture("catch_rings.png");
        }
    }

    @Override
    public ResourceLocation m_5478_(LargeModelProjectile entity) {
        ModelRenderData data = getRenderData(entity);
        String model = entity.m_20088_().m_135370_(LargeModelProjectile.MODEL);
        String layer = entity.m_20088_().m_135370_(LargeModelProjectile.LAYER);
        return resolveTexture(data, model, layer);
    }
}
