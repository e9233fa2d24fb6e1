/*
 * Draws SmallModelProjectile entities by choosing a model and texture from two synced strings,
 * MODEL and LAYER. The constructor fills a map from model key to a model and an optional fixed
 * texture. m_7392_ looks the key up, rotates the pose by angles interpolated with partialTicks,
 * and adds a spin for the slash and boomerang keys. It then draws the model once as a solid body
 * and once as a glow overlay. Entries without a fixed texture get one from getTexture, which
 * m_5478_ also uses, so both paths agree except for the Gun key, which m_7392_ draws with its own
 * bullet texture.
 */
package net.elrenor.client.renderer.entity_renderer.projectiles_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
import net.elrenor.client.model.projectile.TeoSlashModel;
import net.elrenor.client.model.projectile.UltraSlashModel;
import net.elrenor.client.model.projectile.WedgeBeamModel;
import net.elrenor.client.model.projectile.ZettonStarShellsModel;
import net.elrenor.entity.projectile.SmallModelProjectile;

public class SmallModelRenderer extends EntityRenderer<SmallModelProjectile> {

    /**
     * Keyed by the MODEL string; a key that is not in the map falls back to the UltraSlash entry,
     * in both m_7392_ and m_5478_.
     */
    private final Map<String, ModelRenderData> models = new HashMap<>();

    /**
     * A null texture means the texture is worked out on each frame by getTexture, from the key,
     * the LAYER string and the entity's age.
     */
    private record ModelRenderData(EntityModel<SmallModelProjectile> model, ResourceLocation texture) {}

    public SmallModelRenderer(EntityRendererProvider.Context context) {
        super(context);

        models.put("RedBeamShell", new ModelRenderData(new RedBeamShellModel<>(context.m_174023_(RedBeamShellModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/red_beam_shell.png")));
        models.put("BlackHoleBullet", new ModelRenderData(new BlackHoleBulletModel<>(context.m_174023_(BlackHoleBulletModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/black_hole_bullet.png")));
        models.put("ZettonStarShells", new ModelRenderData(new ZettonStarShellsModel<>(context.m_174023_(ZettonStarShellsModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/zetton_star_shells.png")));
        models.put("UltraSlash", new ModelRenderData(new UltraSlashModel<>(context.m_174023_(UltraSlashModel.LAYER_LOCATION)), null));
        // UltraSlashAir gets its own model instance but no texture. getTexture only handles the
        // UltraSlash and EyeSlugger keys, so this key resolves to blank.png, and it skips every
        // spin branch in m_7392_.
        models.put("UltraSlashAir", new ModelRenderData(new UltraSlashModel<>(context.m_174023_(UltraSlashModel.LAYER_LOCATION)), null));
        models.put("EyeSlugger", new ModelRenderData(new EyeSluggerModel<>(context.m_174023_(EyeSluggerModel.LAYER_LOCATION)), null));
        models.put("BraceletBoomerang", new ModelRenderData(new EyeSluggerModel<>(context.m_174023_(EyeSluggerModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/item/models/bracelet_boomerang.png")));
        models.put("WedgeBeam", new ModelRenderData(new WedgeBeamModel<>(context.m_174023_(WedgeBeamModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/wedge_beam.png")));
        models.put("Gun", new ModelRenderData(new BulletModel<>(context.m_174023_(BulletModel.LAYER_LOCATION)), null));
        models.put("TeoSlash", new ModelRenderData(new TeoSlashModel<>(context.m_174023_(TeoSlashModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/teo_slash.png")));

    }

    @Override
    public void m_7392_(SmallModelProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        String modelKey = entity.m_20088_().m_135370_(SmallModelProjectile.MODEL);
        String layerKey = entity.m_20088_().m_135370_(SmallModelProjectile.LAYER);

        // A key not in the map, say "Foo", draws the UltraSlash model, but getTexture still sees
        // "Foo" with a null base texture and returns blank.png; it also gets no spin.
        ModelRenderData data = models.getOrDefault(modelKey, models.get("UltraSlash"));

        // Each path that pushes here pops again: the Gun branch pops before its early return, and
        // every other key pops just before the superclass call.
        poseStack.m_85836_();
        poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        poseStack.m_252781_(com.mojang.math.Axis.f_252403_.m_252977_(90.0F + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));

        if ("UltraSlash".equals(modelKey)) {
            // Only the UltraSlash key with the layer UltraAirCatch spins about f_252529_ instead
            // of f_252403_.
            if ("UltraAirCatch".equals(layerKey)) {
                poseStack.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(ultraSlashAnimation(entity, partialTicks)));
                poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(90F));
            } else {
                poseStack.m_252781_(com.mojang.math.Axis.f_252403_.m_252977_(ultraSlashAnimation(entity, partialTicks)));
                poseStack.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(180F));
            }
        } else if ("BraceletBoomerang".equals(modelKey)) {
            poseStack.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(ultraSlashAnimation(entity, partialTicks)));
            poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(90F));
        } else if ("TeoSlash".equals(modelKey)) {
            int returnTicks = entity.m_20088_().m_135370_(SmallModelProjectile.TEO_SLASH_RETURN_TICKS);
            if (returnTicks > 0) {
                // 戻り中は returnTicks 80〜90 の間に徐々に90度傾ける
                float lockProgress = Mth.m_14036_((returnTicks + partialTicks - 80.0F) / 10.0F, 0.0F, 1.0F);
                // For example, returnTicks 85 with partialTicks 0 gives (85 - 80) / 10 = 0.5, a 45
                // degree tilt; values at or below 80 clamp to no tilt, and values at or above 90
                // clamp to the full 90 degrees.
                poseStack.m_252781_(com.mojang.math.Axis.f_252403_.m_252977_(90.0F * lockProgress));
            }
            // XP回転（スライスアニメーション）を常に適用
            poseStack.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(ultraSlashAnimation(entity, partialTicks)));
        }

        // Gun draws the model twice with bullet.png, once untinted and once through a second
        // render type tinted with the colour below, about (0.69, 0.24, 0.28). It then returns
        // early, so data.texture(), getTexture and the superclass call are all skipped.
        if ("Gun".equals(modelKey)) {
            // 発光色 RGB(175, 61, 71)
            float r = 175f / 255f, g = 61f / 255f, b = 71f / 255f;
            ResourceLocation texture = new ResourceLocation("thip:textures/projectile/bullet.png");
            VertexConsumer bodyBuffer = buffer.m_6299_(RenderType.m_110473_(texture));
            data.model().m_7695_(poseStack, bodyBuffer, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
            VertexConsumer glowBuffer = buffer.m_6299_(RenderType.m_110488_(texture));
            data.model().m_7695_(poseStack, glowBuffer, packedLight, OverlayTexture.f_118083_, r, g, b, 1f);
            poseStack.m_85849_();
            return;
        }

        ResourceLocation texture = getTexture(data.texture(), modelKey, layerKey, entity);

        // ソリッドボディ
        VertexConsumer bodyBuffer = buffer.m_6299_(RenderType.m_110452_(texture));
        data.model().m_7695_(poseStack, bodyBuffer, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        // グローオーバーレイ（BraceletBoomerang / EyeSlugger は30tick経過後のみ）
        if (!("BraceletBoomerang".equals(modelKey) || "EyeSlugger".equals(modelKey)) || entity.f_19797_ > 30) {
            // The BraceletBoomerang and EyeSlugger keys glow only from f_19797_ 31 on, while
            // getTexture switches EyeSlugger to its coloured texture at 30, so tick 30 shows the
            // coloured texture without glow. Every other key that reaches this point glows on
            // every frame.
            VertexConsumer glowBuffer = buffer.m_6299_(RenderType.m_110460_(texture, true));
            data.model().m_7695_(poseStack, glowBuffer, packedLight, OverlayTexture.f_118083_, 1f, 1f, 1f, 0.9f);
        }

        poseStack.m_85849_();
        // Only keys other than Gun reach the superclass call, after the pose has been popped.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private ResourceLocation getTexture(ResourceLocation baseTexture, String model, String layer, Entity entity) {
        if (baseTexture != null) return baseTexture;

        if (model.equals("UltraSlash")) {
            // layer must be non-null here, since a Java switch on a null String throws. "c" and
            // "UltraAirCatch" share one texture, and unlisted layers get the plain slash texture.
            return switch (layer) {
                case "usa" -> new ResourceLocation("thip:textures/projectile/ultra_slash_usa.png");
                case "ace" -> new ResourceLocation("thip:textures/projectile/ultra_slash_ace.png");
                case "dark" -> new ResourceLocation("thip:textures/projectile/dark_ultra_slash.png");
                case "heisei" -> new ResourceLocation("thip:textures/projectile/heisei_ultra_slash_usa.png");
                case "powered" -> new ResourceLocation("thip:textures/projectile/ultra_slash_powered.png");
                case "c", "UltraAirCatch" -> new ResourceLocation("thip:textures/projectile/ultra_slash_c.png");
                default -> new ResourceLocation("thip:textures/projectile/ultra_slash.png");
            };
        } else if (model.equals("EyeSlugger")) {
            // Before tick 30 EyeSlugger uses the item's own texture; from 30 on, the layer "Blue"
            // gives the blue texture and any other layer gives the yellow one.
            if (entity.f_19797_ >= 30) {
                if ("Blue".equals(layer))
                    return new ResourceLocation("thip:textures/projectile/eye_slugger_blue.png");
                else
                    return new ResourceLocation("thip:textures/projectile/eye_slugger_yellow.png");
            }
            return new ResourceLocation("thip:textures/item/models/eye_slugger.png");
        }
        return new ResourceLocation("thip:textures/models/blank.png");
    }

    private float ultraSlashAnimation(SmallModelProjectile entity, float partialTicks) {
        float ageInTicks = entity.f_19797_ + partialTicks;
        // The angle repeats every 20 ticks and covers -720 degrees in that time, which is one full
        // turn per 10 ticks. Age 5 gives 5 / 10 * -360 = -180 and age 15 gives -540. At age 20 it
        // wraps to 0, which lines up with -720.
        return (ageInTicks % 20 / 10f) * -360f;
    }

    @Override
    public ResourceLocation m_5478_(SmallModelProjectile entity) {
        String model = entity.m_20088_().m_135370_(SmallModelProjectile.MODEL);
        String layer = entity.m_20088_().m_135370_(SmallModelProjectile.LAYER);
        ModelRenderData data = models.getOrDefault(model, models.get("UltraSlash"));
        return getTexture(data.texture(), model, layer, entity);
    }
}
