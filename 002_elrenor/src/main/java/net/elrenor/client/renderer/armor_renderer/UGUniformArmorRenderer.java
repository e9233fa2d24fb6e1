/*
 * Renders the UG uniform as GeckoLib armor with the same scheme as the other uniform renderer.
 * Capitalised bone names are mapped to each armor piece, and each bone is drawn into a buffer
 * chosen from the current item's texture instead of the one the caller supplies. The reported
 * render type comes from that same texture lookup.
 */
package net.elrenor.client.renderer.armor_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.item.ultraman_series.showa_ultraman.defense_teams.UGUniformItem;
import net.elrenor.item.ultraman_series.showa_ultraman.model.UGUniformModel;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public class UGUniformArmorRenderer extends GeoArmorRenderer<UGUniformItem>{

    public UGUniformArmorRenderer(){
        super(new UGUniformModel());
        this.headBone = "Head";
        this.bodyBone = "Body";
        this.rightArmBone = "RightArm";
        this.leftArmBone = "LeftArm";
        this.rightLegBone = "RightLeg";
        this.leftLegBone = "LeftLeg";
        this.rightBootBone = "RightBoot";
        this.leftBootBone = "LeftBoot";
    }

    @Override
    public void renderCubesOfBone(GeoBone bone, PoseStack stack, VertexConsumer buffer,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        String boneName = bone.getName();

        // Asking the client's buffer source for a render type built from getTextureLocation means
        // the incoming buffer is discarded and every cube is textured from the current armor item.
        MultiBufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

        ResourceLocation texture = this.getTextureLocation(this.currentArmorItem);

        VertexConsumer customBuffer = bufferSource.m_6299_(RenderType.m_110473_(texture));

        super.renderCubesOfBone(bone, stack, customBuffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(UGUniformItem animatable, float partialTick, PoseStack poseStack,
                                    MultiBufferSource bufferSource, VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        // Returns a render type for the animatable's own texture; the texture argument is ignored.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
