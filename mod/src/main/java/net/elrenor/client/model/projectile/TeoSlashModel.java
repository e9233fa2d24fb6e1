/*
 * Defines a static entity model whose only top-level part, "group", holds eight thin boxes plus
 * four child parts that repeat those boxes at fixed rotations about the x axis. createBodyLayer
 * describes the mesh against a 32 by 32 texture. The baked root is passed to the constructor,
 * which fetches "group" by that same name. Rendering draws that one part, which carries its
 * children, and nothing is re-posed per frame.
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

public class TeoSlashModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Key for the layer built by createBodyLayer; the root given to the constructor must be baked
	 * from this layer for the "group" lookup to succeed.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "teo_slash"), "main");
	public final ModelPart group;

	public TeoSlashModel(ModelPart root) {
		// The name must match the one used in createBodyLayer, or the lookup finds no child.
		this.group = root.m_171324_("group");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Root boxes are one unit wide on x, from -0.5 to 0.5, and share four texture offsets, so
		// boxes with equal offsets reuse one texture area. A deformation of plus or minus 0.001
		// grows or shrinks a box very slightly, so the faces of boxes that touch do not lie
		// exactly on top of each other.
		PartDefinition group = partdefinition.m_171599_("group", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -3.0F, -0.375F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.001F))
		.m_171514_(0, 7).m_171488_(-0.5F, -4.0F, 2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 13).m_171488_(-0.5F, -7.0F, -4.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F))
		.m_171514_(12, 7).m_171488_(-0.5F, -5.625F, -3.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(-0.001F))
		.m_171514_(12, 7).m_171488_(-0.5F, -0.375F, 2.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(-0.001F))
		.m_171514_(0, 13).m_171488_(-0.5F, 2.0F, 3.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 7).m_171488_(-0.5F, 3.0F, -7.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 0).m_171488_(-0.5F, 2.0F, -5.625F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.001F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Child boxes span x from -1 to 0 and the part sits at x offset 0.5, so they land in the
		// same -0.5 to 0.5 slab as the root boxes. This copy turns by 0.3927 radians, about 22.5
		// degrees.
		group.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 7).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 0).m_171488_(-1.0F, 2.0F, -5.625F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 7).m_171488_(-1.0F, -0.375F, 2.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 13).m_171488_(-1.0F, 2.0F, 3.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 13).m_171488_(-1.0F, -7.0F, -4.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F))
		.m_171514_(12, 7).m_171488_(-1.0F, -5.625F, -3.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-1.0F, -3.0F, -0.375F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 7).m_171488_(-1.0F, -4.0F, 2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.3927F, 0.0F, 0.0F));

		// The same boxes turned by -0.3927 radians, so the root shape has copies on both sides at
		// 22.5 degrees.
		group.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(12, 7).m_171488_(-1.0F, -0.375F, 2.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 13).m_171488_(-1.0F, 2.0F, 3.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 7).m_171488_(-1.0F, -4.0F, 2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 0).m_171488_(-1.0F, -3.0F, -0.375F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-1.0F, 2.0F, -5.625F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 7).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 13).m_171488_(-1.0F, -7.0F, -4.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F))
		.m_171514_(12, 7).m_171488_(-1.0F, -5.625F, -3.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, -0.3927F, 0.0F, 0.0F));

		// Six boxes at -0.7854 radians, about -45 degrees.
		group.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-1.0F, 2.0F, 3.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.001F))
		.m_171514_(12, 7).m_171488_(-1.0F, -0.375F, 2.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(-0.001F))
		.m_171514_(0, 0).m_171488_(-1.0F, -3.0F, -0.375F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.001F))
		.m_171514_(0, 7).m_171488_(-1.0F, -4.0F, 2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 7).m_171488_(-1.0F, 3.0F, -7.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F))
		.m_171514_(0, 0).m_171488_(-1.0F, 2.0F, -5.625F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.001F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// Only two boxes at +0.7854 radians, so this side's 45 degree copy is smaller than the -45
		// degree one.
		group.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -3.0F, -0.375F, 1.0F, 1.0F, 6.0F, new CubeDeformation(-0.001F))
		.m_171514_(0, 7).m_171488_(-1.0F, -4.0F, 2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

		// The texture offsets above are measured against this 32 by 32 size.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Left empty, so every part keeps its baked pose whatever the entity's state.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Children render through their parent, so the child rotations stack on group's pose.
		group.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
