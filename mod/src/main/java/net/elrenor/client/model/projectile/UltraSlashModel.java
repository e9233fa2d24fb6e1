/*
 * Builds a fixed, unanimated mesh of eight identical blade copies fanned around one axis, and
 * draws it all through a single root part. createBodyLayer describes the parts once; the
 * constructor keeps the "bone" child of the baked root, and m_7695_ passes only that part on to be
 * drawn. The name "bone" must stay the same in both places for the lookup to find it.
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

public class UltraSlashModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "ultra_slash_model"), "main");
	public final ModelPart bone;
	public UltraSlashModel(ModelPart root) {
		// Only this one field is kept: bone1 and the cube_r parts were added beneath it, so it
		// reaches the whole mesh.
		this.bone = root.m_171324_("bone");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Empty grouping part at zero offset; it holds no boxes and serves only as the parent that
		// m_7695_ draws.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// bone1 carries the first copy of the two-box blade (a 1x1x6 strip at texture 9,0 and a
		// 1x1x7 strip at 0,0) at angle 0. cube_r1 to cube_r7 repeat the same boxes with the fourth
		// pose value set to -1.5708, -2.3562, 3.1416, 2.3562, 1.5708, 0.7854 and -0.7854, giving
		// eight copies spaced 0.7854 apart over a full turn.
		PartDefinition bone1 = bone.m_171599_("bone1", CubeListBuilder.m_171558_().m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.01F))
				.m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		bone1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.01F))
				.m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -1.5708F, 0.0F, 0.0F));

		bone1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -2.3562F, 0.0F, 0.0F));

		// Only cube_r3 adds a third box, a 1x5x5 block at texture 0,8. Its deformation of -0.005
		// shrinks it slightly, while the strips around it are inflated by 0.01.
		bone1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.01F))
				.m_171514_(0, 8).m_171488_(-1.0F, -2.6F, -2.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(-0.005F))
				.m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 3.1416F, 0.0F, 0.0F));

		bone1.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 2.3562F, 0.0F, 0.0F));

		bone1.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.01F))
				.m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.01F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		bone1.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

		bone1.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(9, 0).m_171488_(-1.0F, 2.0F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so the poses from createBodyLayer stay fixed whatever the entity and tick values
	 * are.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
