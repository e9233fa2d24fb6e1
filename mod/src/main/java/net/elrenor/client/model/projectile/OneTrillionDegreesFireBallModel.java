/*
 * Builds a fixed mesh for an entity model from hand-set numbers: one top-level part named
 * fireball, with eight bone parts made from it, three of which get one more cube_r part each.
 * createBodyLayer produces the layer. The constructor takes a root ModelPart, fetches fireball
 * from it, then fetches each bone from fireball by the same names. Drawing goes only through
 * fireball, and m_6973_ has an empty body, so nothing here alters a part after construction.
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

public class OneTrillionDegreesFireBallModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "one_trillion_degrees_fireball"), "main");
	private final ModelPart fireball;
	private final ModelPart bone;
	private final ModelPart bone2;
	private final ModelPart bone3;
	private final ModelPart bone5;
	private final ModelPart bone6;
	private final ModelPart bone7;
	private final ModelPart bone8;
	private final ModelPart bone9;

	/**
	 * fireball has to be fetched first because every bone is fetched from it rather than from
	 * root, and each string here has to be spelled as in createBodyLayer.
	 */
	public OneTrillionDegreesFireBallModel(ModelPart root) {
		this.fireball = root.m_171324_("fireball");
		this.bone = fireball.m_171324_("bone");
		this.bone2 = fireball.m_171324_("bone2");
		this.bone3 = fireball.m_171324_("bone3");
		this.bone5 = fireball.m_171324_("bone5");
		this.bone6 = fireball.m_171324_("bone6");
		this.bone7 = fireball.m_171324_("bone7");
		this.bone8 = fireball.m_171324_("bone8");
		this.bone9 = fireball.m_171324_("bone9");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// fireball gets a builder with no m_171488_ call, so it holds no cube of its own. Of its
		// six pose values only 5, 10, -1 and -1.5708 (-π/2 to four places) are non-zero.
		PartDefinition fireball = partdefinition.m_171599_("fireball", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, 10.0F, -1.0F, -1.5708F, 0.0F, 0.0F));

		// bone, bone2 and bone3 receive identical m_171514_ and m_171488_ values and differ only
		// in their m_171419_ values: 0,3,-11, then -1,5,-2.5, then 1,2,8.5.
		PartDefinition bone = fireball.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 3.0F, -11.0F));

		// Each of those three gets a cube_r part with the same values, so it sits the same way
		// relative to whichever bone it is made from. Its last pose value, 0.7854, is π/4 to four
		// places.
		bone.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.5F, -2.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition bone2 = fireball.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.0F, 5.0F, -2.5F));

		bone2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.5F, -2.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition bone3 = fireball.m_171599_("bone3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(1.0F, 2.0F, 8.5F));

		bone3.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.5F, -2.0F, 0.0F, 0.0F, 0.7854F));

		// bone5 to bone9 are made from fireball without keeping the result, get no cube_r part,
		// and share a cube whose last m_171488_ value is 7 instead of 9. They use a
		// CubeDeformation of -0.25 instead of 0, which pulls each face inward by a quarter unit.
		fireball.m_171599_("bone5", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171419_(2.0F, 1.0F, -9.0F));

		fireball.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171419_(0.0F, 3.0F, -1.0F));

		fireball.m_171599_("bone7", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171419_(-2.0F, 4.0F, 6.0F));

		fireball.m_171599_("bone8", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171419_(-2.0F, 5.0F, 12.0F));

		fireball.m_171599_("bone9", CubeListBuilder.m_171558_().m_171514_(2, 2).m_171488_(-0.5F, -5.5F, -2.0F, 1.0F, 2.0F, 7.0F, new CubeDeformation(-0.25F)),
				PartPose.m_171419_(0.0F, 0.0F, 10.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Passes every argument unchanged to fireball alone; the bones are reached only because
	 * createBodyLayer made them from fireball.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		fireball.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}


}
