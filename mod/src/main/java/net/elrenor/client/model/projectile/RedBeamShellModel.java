/*
 * Builds a fixed entity model whose only stored part, bone, holds no cube itself and carries a
 * single cube_r1 part. createBodyLayer produces the mesh, the constructor fetches bone by that
 * name, and m_7695_ forwards drawing to it.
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

public class RedBeamShellModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "red_beam_shell"), "main");
	private final ModelPart bone;

	public RedBeamShellModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bone gets an empty builder, so its only role is the pose 0, 15, 4 that cube_r1 is placed
		// from.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, 4.0F));

		// The last two pose values are both 1.5708, π/2 to four places, so this slab, whose
		// largest m_171488_ value is 32 in the last position, is turned about two axes. Its offset
		// from bone is 5, -3.5, -4.
		bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -5.0F, -16.0F, 1.0F, 10.0F, 32.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.0F, -3.5F, -4.0F, 0.0F, 1.5708F, 1.5708F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * cube_r1 is drawn only through bone, since it was made from bone and is not stored
	 * separately.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}


}
