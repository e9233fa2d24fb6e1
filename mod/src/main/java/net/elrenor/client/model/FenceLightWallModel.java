/*
 * Builds a static model of six flat panels, each 43 by 36 units with no depth, arranged as a
 * closed, wall-like ring. One group of three panels hangs from "bone", and a second group of three
 * hangs from "bone2", a child of bone turned half a turn. The constructor fetches both groups by
 * name from the baked root, but rendering starts only at bone, and bone draws bone2 along with
 * itself.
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

public class FenceLightWallModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "fence_light_wall"), "main");
	public final ModelPart bone;
	public final ModelPart bone2;

	public FenceLightWallModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
		// bone2 is looked up under bone rather than under root, because createBodyLayer attaches
		// it as bone's child.
		this.bone2 = bone.m_171324_("bone2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// With the y offset of 24 and the box spanning y -36 to 0, each panel rests on the part's
		// origin plane and rises 36 units. The x span of -21.5 to 21.5 centres this front panel.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-21.5F, -36.0F, -40.0F, 43.0F, 36.0F, 0.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, 24.0F, 2.0F));

		// A yaw of -2.0071 rad (about 115°) swings this side panel out from the left end of the
		// front panel at (-22, 0, -40).
		bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.5F, -36.0F, 0.0F, 43.0F, 36.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-22.0F, 0.0F, -40.0F, 0.0F, -2.0071F, 0.0F));

		// Mirrors cube_r1: the box starts at x -43.5 instead of 0.5, and the yaw is +2.0071, so
		// this panel swings out from the right end at x 22.
		bone.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-43.5F, -36.0F, 0.0F, 43.0F, 36.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(22.0F, 0.0F, -40.0F, 0.0F, 2.0071F, 0.0F));

		// The offset of 44 along z together with a yaw of 3.1416 rad (180°) places this second
		// group on the opposite side, facing back toward the first group. All of its panels sit at
		// local z 4.2449.
		PartDefinition bone2 = bone.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-21.5F, -36.0F, 4.2449F, 43.0F, 36.0F, 0.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 0.0F, 44.0F, 0.0F, 3.1416F, 0.0F));

		// Uses the same -2.0071 yaw as cube_r1, now inside bone2's half-turned frame, so the side
		// panels of the two groups face each other.
		bone2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.9226F, -36.0F, 0.9063F, 43.0F, 36.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, 0.0F, 4.2449F, 0.0F, -2.0071F, 0.0F));

		bone2.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-43.9226F, -36.0F, 0.9063F, 43.0F, 36.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, 0.0F, 4.2449F, 0.0F, 2.0071F, 0.0F));
		// Every panel shares texture offset (0, 0) on a 128x128 sheet, so all six show the same
		// image.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Rendering bone is enough, since bone2 and the cube_r parts are its descendants.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
