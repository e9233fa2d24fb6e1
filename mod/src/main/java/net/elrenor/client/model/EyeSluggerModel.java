/*
 * Defines and draws a static, unanimated entity model made of one pivot part that carries a single
 * rotated child holding nine thin boxes. createBodyLayer builds the mesh, the game bakes it into a
 * root ModelPart, and the constructor pulls the named pivot from that root. Rendering only goes
 * through that pivot, which draws its child with it.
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

public class EyeSluggerModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Layer key this model is baked under; whatever registers createBodyLayer must use this same
	 * key so that the root handed to the constructor contains an "icelugger" part.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "eye_slugger"), "main");
	public final ModelPart icelugger;

	public EyeSluggerModel(ModelPart root) {
		// The name must match the one given in createBodyLayer exactly, or the lookup fails when
		// the model is built.
		this.icelugger = root.m_171324_("icelugger");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot has no cubes of its own; it only places the child at (1.8333, 0.1944, -0.4).
		PartDefinition icelugger = partdefinition.m_171599_("icelugger", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.8333F, 0.1944F, -0.4F));

		// Every box here is 1 unit wide in x, and the 1.5708 rad (90°) yaw on this child turns
		// those thin faces to point along z. The boxes stack from y -5.75 up to y 5.25, for
		// example the last one covers -5.75 to -3.75.
		icelugger.m_171599_("icelugger_r1", CubeListBuilder.m_171558_().m_171514_(40, 22).m_171488_(-0.5F, 4.25F, 2.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 40).m_171488_(-0.5F, 2.25F, 1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 40).m_171488_(-0.5F, 1.25F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 37).m_171488_(-0.5F, -0.75F, 0.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 9).m_171488_(-0.5F, -2.75F, -0.5F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 19).m_171488_(-0.5F, -3.75F, -4.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 32).m_171488_(-0.5F, -3.75F, -1.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 27).m_171488_(-0.5F, -4.75F, 2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 32).m_171488_(-0.5F, -5.75F, -4.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1667F, 0.8056F, 0.0F, 0.0F, 1.5708F, 0.0F));
		// Texture offsets are read against a 64x64 sheet, so a box at offset (40, 27) must fit its
		// unwrapped faces inside that size.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Left empty, so the parts keep the poses set in createBodyLayer on every frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the pivot is drawn here; its unstored child "icelugger_r1" is rendered through it.
		icelugger.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
