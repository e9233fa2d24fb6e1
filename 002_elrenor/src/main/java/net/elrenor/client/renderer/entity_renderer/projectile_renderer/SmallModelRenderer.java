/*
 * Draws small projectiles of one entity type whose model and texture are picked for each entity
 * from two synced strings, a model name and a layer name. The constructor fills a name-to-model
 * table. The render method and the texture getter both look up that table, falling back to the
 * UltraSlash entry, and resolve the texture through getTexture together with the model name.
 * Rendering orients the model from the entity's angles, adds a repeating spin for the two slash
 * models, and draws it in a faint pass and a glow pass.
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
import net.elrenor.client.model.EyeSluggerModel;
import net.elrenor.client.model.Projectile.RedBeamShellModel;
import net.elrenor.client.model.Projectile.UltraSlashModel;
import net.elrenor.client.model.Projectile.WedgeBeamModel;
import net.elrenor.client.model.Projectile.ZettonStarShellsModel;
import net.elrenor.entity.projectile.SmallModelProjectile;

public class SmallModelRenderer extends EntityRenderer<SmallModelProjectile> {

    private final Map<String, ModelRenderData> model = new HashMap<>();

    public SmallModelRenderer(EntityRendererProvider.Context context) {
        super(context);
        model.put("RedBeamShell", new ModelRenderData(
                new RedBeamShellModel<>(context.m_174023_(RedBeamShellModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/red_beam_shell.png")));
        model.put("ZettonStarShells", new ModelRenderData(
                new ZettonStarShellsModel<>(context.m_174023_(ZettonStarShellsModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/zetton_star_shells.png")));
        // Entries with a null texture take theirs from getTexture using the model and layer names;
        // the two slash keys share one model shape but are posed differently at render time.
        model.put("UltraSlash", new ModelRenderData(
                new UltraSlashModel<>(context.m_174023_(UltraSlashModel.LAYER_LOCATION)), null));
        model.put("UltraSlashAir", new ModelRenderData(
                new UltraSlashModel<>(context.m_174023_(UltraSlashModel.LAYER_LOCATION)), null));
        model.put("EyeSlugger", new ModelRenderData(
                new EyeSluggerModel<>(context.m_174023_(EyeSluggerModel.LAYER_LOCATION)), null));
        model.put("WedgeBeam", new ModelRenderData(
                new WedgeBeamModel<>(context.m_174023_(WedgeBeamModel.LAYER_LOCATION)), new ResourceLocation("thip:textures/projectile/wedge_beam.png")));
    }

    @Override
    public void m_7392_(SmallModelProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        String modelData = entity.m_20088_().m_135370_(SmallModelProjectile.MODEL);
        String layerData = entity.m_20088_().m_135370_(SmallModelProjectile.LAYER);
        // The fallback entry has a null texture, and getTexture sees the unknown name rather than
        // UltraSlash, so an unregistered model name draws the slash shape with the blank texture.
        ModelRenderData data = model.getOrDefault(modelData, model.get("UltraSlash"));

        poseStack.m_85836_();

        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0f));
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_(90.0f + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));

        ResourceLocation texture = getTexture(entity, data.baseTexture, modelData, layerData);
        VertexConsumer mainBuffer = buffer.m_6299_(RenderType.m_110452_(texture));

        // Computed for every model but applied only in the two slash branches below.
        float angle = ultraSlashAnimation(entity, partialTicks);

        // The order of transforms differs: the ground slash spins first and is then turned 180
        // degrees, while the air slash is turned 90 degrees first and spins in that new frame.
        if (modelData.equals("UltraSlash")) {
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(angle));
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(180.0f));
        }else if (modelData.equals("UltraSlashAir")){
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(90.0f));
            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(angle));
        }

        data.model.m_7695_(poseStack, mainBuffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.0625F);

        // Second translucent pass for the glow
        VertexConsumer glowBuffer = buffer.m_6299_(RenderType.m_110460_(texture, true));
        data.model.m_7695_(poseStack, glowBuffer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.9F);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    private ResourceLocation getTexture(SmallModelProjectile entity, ResourceLocation baseTexture, String modelData, String layerData) {
        if (baseTexture != null) return baseTexture;
        // Only entries without a fixed texture reach here: the slash keys go to the layer switch,
        // EyeSlugger picks by colour, and any other name gets the blank texture.
        if (!"UltraSlash".equals(modelData) && !"UltraSlashAir".equals(modelData)){
            if ("EyeSlugger".equals(modelData)){
                // Case-sensitive: only "Blue" selects blue, and any other layer, including "blue",
                // gives yellow.
                if ("Blue".equals(layerData)){
                    return new ResourceLocation("thip:textures/projectile/eye_slugger_blue.png");
                }
                return new ResourceLocation("thip:textures/projectile/eye_slugger_yellow.png");
            }
            return new ResourceLocation("thip:textures/models/blank.png");
        }
        return switch (layerData) {
            case "c" -> new ResourceLocation("thip:textures/projectile/ultra_slash_c.png");
            case "ace" -> new ResourceLocation("thip:textures/projectile/ultra_slash_ace.png");
            case "powered" -> new ResourceLocation("thip:textures/projectile/ultra_slash_powered.png");
            case "usa" -> new ResourceLocation("thip:textures/projectile/ultra_slash_usa.png");
            case "dark" -> new ResourceLocation("thip:textures/projectile/dark_ultra_slash.png");
            case "heisei" -> new ResourceLocation("thip:textures/projectile/heisei_ultra_slash_usa.png");
            // Layer names here are lowercase and must match exactly; an unmatched one falls to the
            // default slash texture.
            default -> new ResourceLocation("thip:textures/projectile/ultra_slash.png");
        };
    }

    private float ultraSlashAnimation(SmallModelProjectile entity, float partialTicks) {
        float ageInTicks = entity.f_19797_ + partialTicks;
        // The angle repeats every 20 ticks and covers two full turns per cycle: age 5 gives -180,
        // age 19 gives -684, then age 20 wraps to 0, which matches -720, so the spin shows no
        // jump.
        return (ageInTicks % 20) / 10.0f * -360.0f;
    }

    @Override
    public ResourceLocation m_5478_(SmallModelProjectile entity) {
        String modelData = entity.m_20088_().m_135370_(SmallModelProjectile.MODEL);
        String layerData = entity.m_20088_().m_135370_(SmallModelProjectile.LAYER);
        ModelRenderData data = model.getOrDefault(modelData, model.get("UltraSlash"));

        return getTexture(entity, data.baseTexture, modelData, layerData);
    }

    private record ModelRenderData(EntityModel<SmallModelProjectile> model, ResourceLocation baseTexture) {}
}
