/*
 * Builds a static mesh of five flat panels, each 6 wide, 35 tall and 0 deep, fanned around one
 * parent part. createBodyLayer defines the parts, the constructor takes the parent by its name,
 * and m_7695_ draws that parent. m_6973_ is empty, so the shape never moves from its built pose.
 */
package net.elrenor.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class SevenBarrierModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip",
            "seven_barrier"), "main");
    public final ModelPart bone;

    public SevenBarrierModel(ModelPart pRoot) {
        this.bone = pRoot.m_171324_("bone");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The centre panel is not rotated and spans x -2.9995 to 3.0005 at z -10.6961. The part
        // sits at y 24 and its box reaches 35 up from there, to y -11.
        PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171488_(-2.9995F, -35.0F, -10.6961F, 6.0F, 35.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // bone_r2 and bone_r4 are pivoted at the centre panel's two side edges, x -2.9995 and
        // 3.0005, and turned 15 degrees (0.2618 rad) in opposite directions. bone_r1 and bone_r3
        // sit further out at 30 degrees (0.5236 rad), so the angles step 0, 15, 30 outward on each
        // side.
        bone.m_171599_("bone_r1", CubeListBuilder.m_171558_().m_171514_(12, 35)
                        .m_171488_(-5.909F, -35.0F, 0.0016F, 6.0F, 35.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-8.8747F, 0.0F, -9.0991F, 0.0F, 0.5236F, 0.0F));

        bone.m_171599_("bone_r2", CubeListBuilder.m_171558_().m_171514_(0, 35)
                        .m_171488_(-6.0F, -35.0F, 0.0F, 6.0F, 35.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-2.9995F, 0.0F, -10.6961F, 0.0F, 0.2618F, 0.0F));

        bone.m_171599_("bone_r3", CubeListBuilder.m_171558_().m_171514_(24, 0)
                        .m_171488_(-0.091F, -35.0F, 0.0016F, 6.0F, 35.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(8.8757F, 0.0F, -9.0991F, 0.0F, -0.5236F, 0.0F));

        bone.m_171599_("bone_r4", CubeListBuilder.m_171558_().m_171514_(12, 0)
                        .m_171488_(0.0F, -35.0F, 0.0F, 6.0F, 35.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(3.0005F, 0.0F, -10.6961F, 0.0F, -0.2618F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_7695_(PoseStack pPoseStack, VertexConsumer pVertexConsumer, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {
        // Only bone is drawn; the four rotated panels sit under it and get no separate call.
        bone.m_104306_(pPoseStack, pVertexConsumer, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
    }

    /**
     * No animation: every call leaves all parts at their built pose.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
    }
}
