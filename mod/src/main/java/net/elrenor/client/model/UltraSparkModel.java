/*
 * Builds a small static mesh: an outer part at the origin with no boxes, holding one child with
 * nine boxes that is turned 90 degrees (1.5708 rad) about two axes. The constructor fetches the
 * outer part by name and the child through it. m_7695_ draws the outer part, and m_6973_ does
 * nothing, so the mesh keeps its built pose whatever values it is passed.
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

public class UltraSparkModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid",
            "ultra_spark"), "main");
    private final ModelPart ultra_spark_projectile;
    private final ModelPart ultra_spark_projectile2;

    /**
     * The child is looked up on ultra_spark_projectile, not on root, because createBodyLayer
     * attached it there.
     */
    public UltraSparkModel(ModelPart root) {
        this.ultra_spark_projectile = root.m_171324_("ultra_spark_projectile");
        this.ultra_spark_projectile2 = ultra_spark_projectile.m_171324_("ultra_spark_projectile2");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition ultra_spark_projectile = partdefinition.m_171599_("ultra_spark_projectile",
                CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The 1 by 3 by 6 core spans y -1.5 to 1.5. Four 1-high rows sit above it, starting at y
        // -2.5, -3.5, -4.5 and -5.5, and four below, starting at 1.5, 2.5, 3.5 and 4.5, mirrored
        // about y 0. The first row starts 1 unit further along z than the core's -6.6667 and each
        // further row 2 more, ending at 0.3333. The outermost pair is also 7 long instead of 6,
        // and the six 6-long rows reuse offset 14, 8.
        ultra_spark_projectile.m_171599_("ultra_spark_projectile2",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 8).m_171488_(-0.5F, -1.5F, -6.6667F, 1.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(-0.5F, -5.5F, 0.3333F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
                        .m_171514_(14, 8).m_171488_(-0.5F, -2.5F, -5.6667F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(14, 8).m_171488_(-0.5F, -3.5F, -3.6667F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(14, 8).m_171488_(-0.5F, -4.5F, -1.6667F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(14, 8).m_171488_(-0.5F, 1.5F, -5.6667F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(14, 8).m_171488_(-0.5F, 2.5F, -3.6667F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(14, 8).m_171488_(-0.5F, 3.5F, -1.6667F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 0).m_171488_(-0.5F, 4.5F, 0.3333F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -1.5F, -0.0833F, 0.0F, 1.5708F, 1.5708F));

        // Packed with 32, 32, where the other two models pass 128, 128; every offset given to
        // m_171514_ here is below 32.
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }



    /**
     * Empty: nothing in this model changes the projectile's pose.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing the outer part is the only call; the child with the boxes sits beneath it.
        ultra_spark_projectile.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay,red,green,blue,alpha);
    }
}
