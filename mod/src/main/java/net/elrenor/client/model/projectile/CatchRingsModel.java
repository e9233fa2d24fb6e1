/*
 * Builds and draws a model made of sixteen copies of one small box, set at different angles about
 * a shared origin. createBodyLayer makes an empty part "bone" whose child "bone2" holds one box
 * plus fifteen children carrying the same box, each with its own rotation. The constructor looks
 * up "bone" from the baked root, and m_7695_ draws that one part, which carries its whole subtree;
 * m_6973_ does nothing, so the shape never changes.
 */
package net.elrenor.client.model.projectile;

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

public class CatchRingsModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Namespace "thip", path "catch_rings_model" and layer "main" identify this model's layer;
	 * code that bakes it must use this same constant.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "catch_rings_model"), "main");
	/**
	 * The only part kept; bone2 and its fifteen children hang beneath it, so drawing it draws all
	 * sixteen boxes.
	 */
	public final ModelPart bone;

	public CatchRingsModel(ModelPart root) {
		// The name must match the "bone" given in createBodyLayer, or no such part is found.
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Empty grouping part at the origin with no boxes, so one field and one draw call cover
		// the whole mesh.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// bone2's own box is the first of sixteen copies, all with identical box arguments
		// including the -0.6 deformation; its -1.5708 third angle, a quarter turn, also applies to
		// every child because their poses sit under bone2.
		PartDefinition bone2 = bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.5708F));

		// Children differ only in angles: second angles take 0.3927 steps (one sixteenth of
		// 6.2832) through ±0.3927, ±0.7854, ±1.1781 and ±1.5708, and seven children, such as this
		// one with 0.7854, add 3.1416 in size on the first and third angles.
		bone2.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1416F, 0.7854F, 3.1416F));

		bone2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1416F, 1.1781F, 3.1416F));

		bone2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

		bone2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.1781F, 0.0F));

		bone2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		bone2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.3927F, 0.0F));

		bone2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, 0.0F, 3.1416F));

		bone2.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, -0.3927F, 3.1416F));

		bone2.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, -0.7854F, 3.1416F));

		bone2.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -3.1416F, -1.1781F, 3.1416F));

		bone2.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		bone2.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.1781F, 0.0F));

		bone2.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		bone2.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.3927F, 0.0F));

		bone2.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(8.1519F, -1.0F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.6F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1416F, 0.3927F, 3.1416F));
		// The two 16 values set the texture size that every box's m_171514_(0, 0) offset is read
		// against.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	/**
	 * The body is empty, so this call changes no part's pose and the angles from createBodyLayer
	 * stay fixed.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Passes every argument unchanged to the single stored part; its children are drawn along
		// with it.
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}


}
