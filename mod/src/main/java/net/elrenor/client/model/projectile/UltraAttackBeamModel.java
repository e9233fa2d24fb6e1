/*
 * Builds a fixed entity model from one top-level part, bone, with three groups made from it:
 * bone2, bone3 and bone4. Each group has one cube of its own plus seven cube_r parts, and the last
 * m_171423_ values of those seven are distinct multiples of 0.7854, π/4 to four places. The three
 * groups repeat the same numbers except along one coordinate, so editing one group's shape means
 * editing all three alike. Drawing goes through bone, and m_6973_ has an empty body.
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

public class UltraAttackBeamModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "ultra_attack_beam_model"), "main");
	/**
	 * Public, unlike the stored parts of the other models in this package, so code outside the
	 * class can reach this part tree directly.
	 */
	public final ModelPart bone;

	public UltraAttackBeamModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bone holds no cube; it is placed at 0, -5, 1, and all three groups are made from it.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, 1.0F));

		// Every cube in every group uses m_171514_ values 0,0 and a CubeDeformation of -0.6, which
		// pulls each face in by 0.6. A side of 4 therefore spans 4 - 2 × 0.6 = 2.8, and a side of
		// 2 spans 0.8.
		PartDefinition bone2 = bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -3.9799F, 1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		// The seven angles in this group are -1.5708, -2.3562, -3.1416, 2.3562, 1.5708, 0.7854 and
		// -0.7854. With the group's own unturned cube at 0, they give eight steps of π/4, and 8 ×
		// 0.7854 = 6.2832, one full turn.
		bone2.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.343F, -3.0623F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-0.9176F, 0.657F, 2.0F, 0.0F, 0.0F, -1.5708F));

		bone2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.8473F, -3.5553F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-0.8993F, -0.2989F, 2.0F, 0.0F, 0.0F, -2.3562F));

		// -3.1416 is -π to four places, the half-turn step of the set.
		bone2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5623F, -4.9676F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-1.5623F, -0.9877F, 2.0F, 0.0F, 0.0F, -3.1416F));

		bone2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.831F, -1.761F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(2.3956F, 0.7423F, 2.0F, 0.0F, 0.0F, 2.3562F));

		bone2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.4053F, -2.2731F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(1.7068F, 1.4053F, 2.0F, 0.0F, 0.0F, 1.5708F));

		bone2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.2892F, -1.157F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(2.2006F, -1.7916F, 2.0F, 0.0F, 0.0F, 0.7854F));

		bone2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0693F, -3.7773F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-1.6064F, 1.32F, 2.0F, 0.0F, 0.0F, -0.7854F));

		// bone3 copies bone2 except in one coordinate: its own cube starts at -3 instead of 1, and
		// every cube_r pose uses -2 instead of 2. That is a shift of 4, and every other value
		// matches bone2 part for part.
		PartDefinition bone3 = bone.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -3.9799F, -3.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		bone3.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.343F, -3.0623F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-0.9176F, 0.657F, -2.0F, 0.0F, 0.0F, -1.5708F));

		bone3.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.8473F, -3.5553F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-0.8993F, -0.2989F, -2.0F, 0.0F, 0.0F, -2.3562F));

		bone3.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5623F, -4.9676F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-1.5623F, -0.9877F, -2.0F, 0.0F, 0.0F, -3.1416F));

		bone3.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.831F, -1.761F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(2.3956F, 0.7423F, -2.0F, 0.0F, 0.0F, 2.3562F));

		bone3.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.4053F, -2.2731F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(1.7068F, 1.4053F, -2.0F, 0.0F, 0.0F, 1.5708F));

		bone3.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.2892F, -1.157F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(2.2006F, -1.7916F, -2.0F, 0.0F, 0.0F, 0.7854F));

		bone3.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0693F, -3.7773F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-1.6064F, 1.32F, -2.0F, 0.0F, 0.0F, -0.7854F));

		// bone4 sits between the other two groups: its cube starts at -1 and its cube_r poses use
		// 0. The starts -3, -1, 1 and the pose values -2, 0, 2 are therefore each spaced 2 apart.
		PartDefinition bone4 = bone.m_171599_("bone4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -3.9799F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		bone4.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.343F, -3.0623F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-0.9176F, 0.657F, 0.0F, 0.0F, 0.0F, -1.5708F));

		bone4.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.8473F, -3.5553F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-0.8993F, -0.2989F, 0.0F, 0.0F, 0.0F, -2.3562F));

		bone4.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5623F, -4.9676F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-1.5623F, -0.9877F, 0.0F, 0.0F, 0.0F, -3.1416F));

		bone4.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.831F, -1.761F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(2.3956F, 0.7423F, 0.0F, 0.0F, 0.0F, 2.3562F));

		bone4.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.4053F, -2.2731F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(1.7068F, 1.4053F, 0.0F, 0.0F, 0.0F, 1.5708F));

		bone4.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.2892F, -1.157F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(2.2006F, -1.7916F, 0.0F, 0.0F, 0.0F, 0.7854F));

		bone4.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0693F, -3.7773F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(-0.6F)),
				PartPose.m_171423_(-1.6064F, 1.32F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// Every m_171514_ call in this layer passes 0,0, so all twenty-four cubes share the same
		// values there.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only bone receives the call; the three groups and their cube_r parts are reached because
		// they were made from it.
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}
}
