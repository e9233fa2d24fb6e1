/*
 * Draws the small projectiles from a table that maps the entity's synced MODEL string to a baked
 * model and an optional fixed texture, with the synced LAYER string choosing texture variants. The
 * constructor fills the table once. On each frame, render reads both strings, orients the pose
 * from interpolated yaw and pitch, adds a spin for slash and boomerang keys, and draws one or two
 * passes. getTexture serves both render and the texture query, so they resolve the same file.
 * ultraSlashAnimation derives the spin angle from the tick count.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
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
import net.minecraft.world.entity.Entity;
import net.elrenor.client.model.BulletModel;
import net.elrenor.client.model.EyeSluggerModel;
import net.elrenor.client.model.projectile.BlackHoleBulletModel;
import net.elrenor.client.model.projectile.RedBeamShellModel;
import net.elrenor.client.model.projectile.UltraSlashModel;
import net.elrenor.client.model.projectile.WedgeBeamModel;
import net.elrenor.client.model.projectile.ZettonStarShellsModel;
import net.elrenor.entity.projectile.SmallModelProjectile;

public class SmallModelRenderer extends EntityRenderer<SmallModelProjectile> {

    /**
     * Pairs a model with a fixed texture; a null texture makes getTexture pick one from the model
     * and layer keys.
     */
    private record ModelRenderData(EntityModel<SmallModelProjectile> model, ResourceLocation texture) {}

    /**
     * Written only in the constructor and read every frame; keys must match the strings the entity
     * syncs under MODEL.
     */
    private final Map<String, ModelRenderData> models = new HashMap<>();

    public SmallModelRenderer(EntityRendererProvider.Context context) {
        super(context);
        models.put("RedBeamShell", new ModelRenderData(
                new RedBeamShellModel<>(context.m_174023_(RedBeamShellModel.LAYER_LOCATION)),
                new ResourceLocation("thip:textures/projectile/red_beam_shell.png")
        ));
        models.put("BlackHoleBullet", new ModelRenderData(
                new BlackHoleBulletModel<>(context.m_174023_(BlackHoleBulletModel.LAYER_LOCATION)),
                new ResourceLocation("thip:textures/projectile/black_hole_bullet.png")
        ));
        models.put("ZettonStarShells", new ModelRenderData(
                new ZettonStarShellsModel<>(context.m_174023_(ZettonStarShellsModel.LAYER_LOCATION)),
                new ResourceLocation("thip:textures/projectile/zetton_star_shells.png")
        ));
        models.put("UltraSlash", new ModelRenderData(
                new UltraSlashModel<>(context.m_174023_(UltraSlashModel.LAYER_LOCATION)),
                null
        ));
        // A separate instance on the UltraSlash layer. Since the key is not "UltraSlash", render
        // adds no spin and getTexture returns the blank file.
        models.put("UltraSlashAir", new ModelRenderData(
                new UltraSlashModel<>(context.m_174023_(UltraSlashModel.LAYER_LOCATION)),
                null
        ));
        models.put("EyeSlugger", new ModelRenderData(
                new EyeSluggerModel<>(context.m_174023_(EyeSluggerModel.LAYER_LOCATION)),
                null
        ));
        // Reuses the EyeSlugger layer with a fixed texture, so the tick-based EyeSlugger switch in
        // getTexture never applies here.
        models.put("BraceletBoomerang", new ModelRenderData(
                new EyeSluggerModel<>(context.m_174023_(EyeSluggerModel.LAYER_LOCATION)),
                new ResourceLocation("thip:textures/item/models/bracelet_boomerang.png")
        ));
        models.put("WedgeBeam", new ModelRenderData(
                new WedgeBeamModel<>(context.m_174023_(WedgeBeamModel.LAYER_LOCATION)),
                new ResourceLocation("thip:textures/projectile/wedge_beam.png")
        ));
        models.put("Gun", new ModelRenderData(
                new BulletModel<>(context.m_174023_(BulletModel.LAYER_LOCATION)),
                null
        ));
    }

    @Override
    public void m_7392_(SmallModelProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        String modelKey = entity.m_20088_().m_135370_(SmallModelProjectile.MODEL);
        String layerKey = entity.m_20088_().m_135370_(SmallModelProjectile.LAYER);
        // An unknown key borrows the UltraSlash entry's model, but modelKey stays unknown, so no
        // spin is added and getTexture returns the blank file.
        ModelRenderData data = models.getOrDefault(modelKey, models.get("UltraSlash"));

        // The matching pop runs both before the Gun early return and before the base call, keeping
        // the stack balanced.
        poseStack.m_85836_();

        // Yaw is interpolated between its previous and current value by partialTicks and turned
        // about Y with a -90 offset; pitch gets +90 about Z. Y comes first, so the pitch turn
        // happens in the yawed frame.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(90 + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));

        if ("UltraSlash".equals(modelKey)) {
            // The air-catch layer spins about X and then turns 90 about Y. Other layers spin about
            // Z and then flip 180 about X.
            if ("UltraAirCatch".equals(layerKey)) {
                poseStack.m_252781_(Axis.f_252529_.m_252977_(ultraSlashAnimation(entity, partialTicks)));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
            } else {
                poseStack.m_252781_(Axis.f_252403_.m_252977_(ultraSlashAnimation(entity, partialTicks)));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
            }
        } else if ("BraceletBoomerang".equals(modelKey)) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(ultraSlashAnimation(entity, partialTicks)));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
        }

        // Bullets use a fixed texture and two passes: one in plain white, then one tinted by
        // 175/255≈0.69, 61/255≈0.24 and 71/255≈0.28.
        if ("Gun".equals(modelKey)) {
            float r = 175f / 255f;
            float g = 61f / 255f;
            float b = 71f / 255f;
            ResourceLocation texture = new ResourceLocation("thip:textures/projectile/bullet.png");
            VertexConsumer bodyBuffer = buffer.m_6299_(RenderType.m_110473_(texture));
            data.model.m_7695_(poseStack, bodyBuffer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1f);
            VertexConsumer glowBuffer = buffer.m_6299_(RenderType.m_110488_(texture));
            data.model.m_7695_(poseStack, glowBuffer, packedLight, OverlayTexture.f_118083_, r, g, b, 1f);
            // Pops before returning; the base render call is skipped for bullets.
            poseStack.m_85849_();
            return;
        }

        ResourceLocation texture = getTexture(data.texture, modelKey, layerKey, entity);

        VertexConsumer mainBuffer = buffer.m_6299_(RenderType.m_110452_(texture));
        data.model.m_7695_(poseStack, mainBuffer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1f);

        // This 0.9-alpha pass runs for every key except BraceletBoomerang and EyeSlugger, which
        // get it only after tickCount exceeds 30. At tick 30, getTexture already picks the
        // coloured EyeSlugger file, but this pass first runs at tick 31.
        if (!("BraceletBoomerang".equals(modelKey) || "EyeSlugger".equals(modelKey)) || entity.f_19797_ > 30) {
            VertexConsumer glowBuffer = buffer.m_6299_(RenderType.m_110460_(texture, true));
            data.model.m_7695_(poseStack, glowBuffer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 0.9f);
        }

        // Popped first so the base call works in the unrotated frame.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * A fixed texture always wins. Otherwise UltraSlash maps its layer to a variant, with unknown
     * layers on the plain slash file, and EyeSlugger switches on tick count. Every other key, such
     * as Gun, UltraSlashAir or an unknown one, gets the blank file.
     */
    private ResourceLocation getTexture(ResourceLocation baseTexture, String model, String layer, Entity entity) {
        if (baseTexture != null) return baseTexture;

        if (model.equals("UltraSlash")) {
            return switch (layer) {
                case "ace" -> new ResourceLocation("thip:textures/projectile/ultra_slash_ace.png");
                case "powered" -> new ResourceLocation("thip:textures/projectile/ultra_slash_powered.png");
                case "usa" -> new ResourceLocation("thip:textures/projectile/ultra_slash_usa.png");
                case "heisei" -> new ResourceLocation("thip:textures/projectile/heisei_ultra_slash_usa.png");
                case "c" -> new ResourceLocation("thip:textures/projectile/ultra_slash_c.png");
                case "UltraAirCatch" -> new ResourceLocation("thip:textures/projectile/ultra_slash_c.png");
                case "dark" -> new ResourceLocation("thip:textures/projectile/dark_ultra_slash.png");
                default -> new ResourceLocation("thip:textures/projectile/ultra_slash.png");
            };
        }

        if (model.equals("EyeSlugger")) {
            // Below tick 30 the item texture is shown. From 30 on, the "Blue" layer picks blue and
            // any other layer picks yellow.
            if (entity.f_19797_ >= 30) {
                if ("Blue".equals(layer)) {
                    return new ResourceLocation("thip:textures/projectile/eye_slugger_blue.png");
                } else {
                    return new ResourceLocation("thip:textures/projectile/eye_slugger_yellow.png");
                }
            } else {
                return new ResourceLocation("thip:textures/item/models/eye_slugger.png");
            }
        }

        return new ResourceLocation("thip:textures/models/blank.png");
    }

    /**
     * The angle repeats every 20 ticks and sweeps from 0 to -720 degrees, two turns per cycle. For
     * tickCount 25 and partialTicks 0.5: 25.5 % 20 = 5.5, and 5.5 / 10 * -360 = -198.
     */
    private float ultraSlashAnimation(SmallModelProjectile entity, float partialTicks) {
        final float rotationDegrees = 360.0F;
        float currentSpawnUltraSlashTicks = entity.f_19797_ + partialTicks;
        return (currentSpawnUltraSlashTicks % 20) / 10 * -rotationDegrees;
    }

    @Override
    public ResourceLocation m_5478_(SmallModelProjectile entity) {
        String modelKey = entity.m_20088_().m_135370_(SmallModelProjectile.MODEL);
        String layerKey = entity.m_20088_().m_135370_(SmallModelProjectile.LAYER);
        ModelRenderData data = models.getOrDefault(modelKey, models.get("UltraSlash"));
        return getTexture(data.texture, modelKey, layerKey, entity);
    }
}
