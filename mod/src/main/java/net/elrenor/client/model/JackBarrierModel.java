/*
 * Builds and draws a static, segmented barrier model: createBodyLayer lays out a chain in which
 * barrier holds bone2, bone2 holds bone3 and so on down to bone6, each carrying its own thin
 * cubes. The constructor then walks a root by those same names to bind the fields. The names and
 * nesting in the two methods must stay in step, because each lookup is passed to the part bound
 * just before it. m_6973_ changes nothing per frame, and m_7695_ draws through barrier alone, the
 * top of the chain.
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

public class JackBarrierModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "jack_barrier"), "main");
	/**
	 * Each field is bound once in the constructor to the part of the same name, one nesting level
	 * below the previous field's part.
	 */
	public final ModelPart barrier;
	public final ModelPart bone2;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone5;
	public final ModelPart bone6;
	/**
	 * Expects a root whose part names and nesting follow createBodyLayer. Renaming a part in one
	 * method but not the other, or reordering these lines, leaves a later lookup with the wrong
	 * parent.
	 */
	public JackBarrierModel(ModelPart root) {
		this.barrier = root.m_171324_("barrier");
		this.bone2 = this.barrier.m_171324_("bone2");
		this.bone3 = this.bone2.m_171324_("bone3");
		this.bone4 = this.bone3.m_171324_("bone4");
		this.bone5 = this.bone4.m_171324_("bone5");
		this.bone6 = this.bone5.m_171324_("bone6");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// barrier and every bone get an empty cube list. Their cubes hang on cube_r children, so
		// each strip can take its own pose apart from the segment that carries it.
		PartDefinition barrier = partdefinition.m_171599_("barrier", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 24.0F, -8.5F, 0.1745F, 0.0F, 0.0F));

		barrier.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(0.0F, -1.0F, -0.5F, 26.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.0F, 1.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		// The fourth pose value on each bone is given relative to its parent. It steps by -0.0873
		// at most levels and by -0.1745 at bone5, so barrier's 0.1745 is cancelled by bone3, and
		// bone6 ends furthest from it.
		PartDefinition bone2 = barrier.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -3.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		bone2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(0.0F, 1.0F, 0.0F, 26.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -0.75F, 0.0F, 0.0873F, 0.0F, -0.0873F));

		bone2.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 3).m_171488_(0.0F, -1.0F, -0.5F, 26.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -0.75F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition bone3 = bone2.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.5F, 0.0F, -0.0873F, 0.0F, 0.0F));

		// Two cubes share one cube_r child here and below, so both strips take the same pose. Each
		// strip's texture offset is set just before its cube.
		bone3.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(0.0F, 1.0F, 0.0F, 25.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(0.0F, -1.0F, -0.5F, 25.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -0.5F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition bone4 = bone3.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		bone4.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(1.0F, 1.0F, 0.0F, 24.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 15).m_171488_(1.0F, -1.0F, -0.5F, 24.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -1.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition bone5 = bone4.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -4.5F, 0.0F, -0.1745F, 0.0F, 0.0F));

		bone5.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171488_(6.5F, 1.0F, 0.0F, 24.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 21).m_171488_(6.5F, -1.0F, -0.5F, 24.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -11.0F, 0.0F, 0.0F, 0.0F, -0.0436F));

		bone5.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(4.5F, 1.0F, 0.0F, 24.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 18).m_171488_(4.5F, -1.0F, -0.5F, 24.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -7.5F, 0.0F, 0.0F, 0.0F, -0.0436F));

		// The second cube is the only one with a nonzero deformation, -0.15. It reuses the offsets
		// (0, 35) and (0, 18) from cube_r7, so both children draw from the same texture regions.
		bone5.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(3.5F, 0.0F, -0.25F, 24.0F, 2.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 18).m_171488_(3.5F, -1.0F, -0.75F, 24.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-16.5F, -3.75F, 0.0F, 0.0F, 0.0F, -0.0873F));

		bone5.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(2.0F, 1.0F, 0.0F, 25.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -1.0F, 0.0F, 0.0873F, 0.0F, -0.0873F));

		bone5.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(2.0F, -1.0F, -0.5F, 25.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -1.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition bone6 = bone5.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -13.0F, 0.0F, -0.0873F, 0.0F, 0.0F));

		bone6.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(10.5F, 1.0F, 0.0F, 20.0F, 1.0F, 0.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 37).m_171488_(10.5F, 0.0F, -0.5F, 20.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-16.5F, -1.0F, 0.0F, 0.0F, 0.0F, -0.0436F));

		// The 64 by 64 passed here must stay in step with the offsets given to m_171514_ above,
		// which run from (0, 0) down to (0, 39).
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * The entity and tick arguments are ignored, so every instance draws with the poses fixed in
	 * createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Static model: no per-frame pose changes here.
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only barrier is handed the pose stack and buffer. bone2 through bone6 and every cube_r
		// part are nested under it, so nothing is passed to them directly.
		barrier.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
