/*
 * Builds a fixed, unanimated chevron-shaped mesh of eleven 1x1 strips and draws it through the
 * root part "bone". createBodyLayer defines the shape once; the constructor keeps the "bone" child
 * of the baked root, and m_7695_ renders it with the caller's light, overlay and colour. The two
 * uses of the name "bone" must match.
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

public class WedgeBeamModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "wedge_beam"), "main");
	public final ModelPart bone;
	public WedgeBeamModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// This part has no rotation, so its offset simply adds to cube_r1's offset: 4 - 0.5 = 3.5,
		// -0.0417 - 0.4583 = -0.5 and -0.4583 + 0.4583 = 0.
		PartDefinition bone = partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -0.0417F, -0.4583F));

		// The strips stack one unit apart from y -5.5 to 5.5 and mirror about y 0. The middle row
		// spans z -7 to -2; each row further out starts further back (-6, -5, -3, -1, 1) and ends
		// further back (-1, 1, 3, 5, 8), forming a point at the centre row. The pose then applies
		// -1.5708 to two of its angle values.
		bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-0.5F, 4.5F, 1.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 23).m_171488_(-0.5F, 3.5F, -1.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 23).m_171488_(-0.5F, 2.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(14, 16).m_171488_(-0.5F, 1.5F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 7).m_171488_(-0.5F, -3.5F, -3.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(16, 0).m_171488_(-0.5F, -2.5F, -5.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 16).m_171488_(-0.5F, -4.5F, -1.0F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, -5.5F, 1.0F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 26).m_171488_(-0.5F, -1.5F, -6.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 20).m_171488_(-0.5F, 0.5F, -6.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 14).m_171488_(-0.5F, -0.5F, -7.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -0.4583F, 0.4583F, 0.0F, -1.5708F, -1.5708F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Empty, so the beam keeps its createBodyLayer pose every frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
