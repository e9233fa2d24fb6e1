/*
 * Builds and draws a static entity model with no animation. createBodyLayer assembles a named
 * hierarchy: bone26 holds bone5, which holds two plain boxes, four small angled pieces (bone3,
 * bone4, bone14, bone15) and two groups of eight (bone16, bone17) whose pieces sit at mirrored x
 * positions. The constructor takes the built root and passes the same names to m_171324_, in the
 * same parent-to-child order, storing each group or piece in a field; the cube_r children are
 * never stored. Rendering hands everything to bone26, and the pose hook leaves the parts as built.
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

/**
 * T only fixes which entity type the model may be bound to; no method here reads the entity.
 */
public class AlienGutsShipModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Key made from the thip namespace, the alien_guts_ship path and the main layer name; nothing
	 * in this class reads it, and being static it is usable without an instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("thip", "alien_guts_ship"), "main");
	/**
	 * The references are fixed once in the constructor, but being public the parts stay reachable
	 * from outside code; each field carries the same name as the string it was fetched with.
	 */
	public final ModelPart bone26;
	public final ModelPart bone5;
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone14;
	public final ModelPart bone15;
	public final ModelPart bone16;
	public final ModelPart bone6;
	public final ModelPart bone7;
	public final ModelPart bone8;
	public final ModelPart bone9;
	public final ModelPart bone10;
	public final ModelPart bone11;
	public final ModelPart bone12;
	public final ModelPart bone13;
	public final ModelPart bone17;
	public final ModelPart bone18;
	public final ModelPart bone19;
	public final ModelPart bone20;
	public final ModelPart bone21;
	public final ModelPart bone22;
	public final ModelPart bone23;
	public final ModelPart bone24;
	public final ModelPart bone25;

	/**
	 * root must carry the tree made by createBodyLayer. Each call passes a name to the part
	 * fetched before it, so a parent field has to be set before any child line reads it, and every
	 * string must be spelled exactly as in createBodyLayer.
	 */
	public AlienGutsShipModel(ModelPart root) {
		this.bone26 = root.m_171324_("bone26");
		this.bone5 = this.bone26.m_171324_("bone5");
		this.bone = this.bone5.m_171324_("bone");
		this.bone2 = this.bone5.m_171324_("bone2");
		this.bone3 = this.bone5.m_171324_("bone3");
		this.bone4 = this.bone5.m_171324_("bone4");
		this.bone14 = this.bone5.m_171324_("bone14");
		this.bone15 = this.bone5.m_171324_("bone15");
		this.bone16 = this.bone5.m_171324_("bone16");
		// bone6 to bone13 are fetched from bone16, not bone5, matching where createBodyLayer
		// attached them.
		this.bone6 = this.bone16.m_171324_("bone6");
		this.bone7 = this.bone16.m_171324_("bone7");
		this.bone8 = this.bone16.m_171324_("bone8");
		this.bone9 = this.bone16.m_171324_("bone9");
		this.bone10 = this.bone16.m_171324_("bone10");
		this.bone11 = this.bone16.m_171324_("bone11");
		this.bone12 = this.bone16.m_171324_("bone12");
		this.bone13 = this.bone16.m_171324_("bone13");
		// bone17 is a sibling of bone16 under bone5 and holds the mirrored set bone18 to bone25.
		this.bone17 = this.bone5.m_171324_("bone17");
		this.bone18 = this.bone17.m_171324_("bone18");
		this.bone19 = this.bone17.m_171324_("bone19");
		this.bone20 = this.bone17.m_171324_("bone20");
		this.bone21 = this.bone17.m_171324_("bone21");
		this.bone22 = this.bone17.m_171324_("bone22");
		this.bone23 = this.bone17.m_171324_("bone23");
		this.bone24 = this.bone17.m_171324_("bone24");
		this.bone25 = this.bone17.m_171324_("bone25");
	}

	/**
	 * Every named group gets an empty CubeListBuilder and serves only as a pose holder; the boxes
	 * themselves sit in the leaf parts bone, bone2 and cube_r1 to cube_r20.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// bone26 is the single top part; its pose (0, 24, 0) applies to everything below it, and
		// it is the only part render calls.
		PartDefinition bone26 = partdefinition.m_171599_("bone26", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition bone5 = bone26.m_171599_("bone5", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// bone and bone2 are the only boxes attached straight to bone5; both use CubeDeformation
		// -0.25, while the four small angled pieces use -0.5 and all side pieces use 0.
		bone5.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-2.0F,
				-5.0F, -5.0F, 4.0F, 4.0F, 12.0F, new CubeDeformation(-0.25F)), PartPose.m_171419_(0.0F, -1.0F, -1.5F));

		bone5.m_171599_("bone2",
				CubeListBuilder.m_171558_().m_171514_(0, 30).m_171488_(-2.0F, -1.0F, -3.0F, 3.0F, 8.0F, 8.0F,
						new CubeDeformation(-0.25F)),
				PartPose.m_171419_(0.5F, -7.0F, -1.0F));

		// bone3, bone4, bone14 and bone15 each hold one 3 by 2 by 4 box in a child part, and the
		// large box coordinates are offset by that child's pose: cube_r1 starts at y -42 and its
		// pose adds 31, giving -11, while cube_r3 starts at y 40 and its pose adds -29, giving 11.
		// The fourth pose value alternates between 0.6109 and -0.6109 across the four.
		PartDefinition bone3 = bone5.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -3.0F, 4.5F));

		bone3.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(22, 30).m_171488_(-2.0F, -42.0F, -1.0F, 3.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.5F)),
				PartPose.m_171423_(0.0F, 31.0F, 14.0F, 0.6109F, 0.0F, 0.0F));

		PartDefinition bone4 = bone5.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -4.0F, -6.5F));

		bone4.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(22, 30).m_171488_(-2.0F, -42.0F, -3.0F, 3.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.5F)),
				PartPose.m_171423_(0.0F, 32.0F, -12.0F, -0.6109F, 0.0F, 0.0F));

		PartDefinition bone14 = bone5.m_171599_("bone14", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -7.0F, 5.5F));

		bone14.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(22, 30).m_171488_(-2.0F, 40.0F, -1.0F, 3.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.5F)),
				PartPose.m_171423_(0.0F, -29.0F, 14.0F, -0.6109F, 0.0F, 0.0F));

		PartDefinition bone15 = bone5.m_171599_("bone15", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.5F, -7.0F, -5.5F));

		bone15.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(22, 30).m_171488_(-2.0F, 40.0F, -3.0F, 3.0F, 2.0F, 4.0F,
						new CubeDeformation(-0.5F)),
				PartPose.m_171423_(0.0F, -29.0F, -13.0F, 0.6109F, 0.0F, 0.0F));

		// bone16 and bone17 share the pose (0, -4, 0), so both groups of eight start from one
		// point and differ only in their children.
		PartDefinition bone16 = bone5.m_171599_("bone16", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		// Children of bone16 sit near x -19.5. For cube_r5 the box spans x -19 to 0, its pose adds
		// 19 giving 0 to 19, and bone6 at -20 places it at -20 to -1 within bone16.
		PartDefinition bone6 = bone16.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171419_(-20.0F, -0.5F, -4.5F));

		bone6.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-19.0F, -1.5F, 0.0F, 19.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(19.0F, 0.0F, -3.0F, 0.0F, 0.1745F, 0.0F));

		PartDefinition bone7 = bone16.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.5F, -3.0F, -4.5F));

		bone7.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-18.2135F, -0.9128F, -0.3878F, 19.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(18.0F, 0.0F, 0.0F, -1.0356F, 0.1304F, -0.0111F));

		PartDefinition bone8 = bone16.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.5F, -4.0F, 0.5F));

		bone8.m_171599_("cube_r7",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-18.4635F, 0.0872F, -1.3878F, 19.0F, 1.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(18.0F, 0.0F, -3.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition bone9 = bone16.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.5F, 2.0F, 0.25F));

		bone9.m_171599_("cube_r8",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-18.4635F, 0.0872F, -2.3878F, 19.0F, 1.0F, 8.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(18.0F, 1.0F, -2.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition bone10 = bone16.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.5F, 2.0F, 2.5F));

		bone10.m_171599_("cube_r9",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-18.7135F, 0.0872F, -0.8622F, 19.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(18.0F, 0.5F, 5.0F, -1.2148F, -0.1595F, 0.0457F));

		PartDefinition bone11 = bone16.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.5F, 2.5F, -2.0F));

		bone11.m_171599_("cube_r10",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-18.7135F, 0.0872F, -0.1378F, 19.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(18.0F, 0.0F, -5.0F, 1.2148F, 0.1595F, 0.0457F));

		PartDefinition bone12 = bone16.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.0F, 0.0F, 3.5F));

		bone12.m_171599_("cube_r11",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-19.0F, -1.5F, -1.0F, 19.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(18.0F, -0.5F, 4.0F, 0.0F, -0.1745F, 0.0F));

		PartDefinition bone13 = bone16.m_171599_("bone13", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.5F, -2.0F, 3.5F));

		bone13.m_171599_("cube_r12",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-18.2135F, -0.9128F, -0.6122F, 19.0F, 4.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(18.0F, -1.0F, 1.0F, 1.0356F, -0.1304F, -0.0111F));

		// bone17 mirrors bone16: each of bone18 to bone25 copies the pose of bone6 to bone13 in
		// order with x negated. For cube_r13 the box spans x 0 to 19, its pose adds -19 giving -19
		// to 0, and bone18 at 20 places it at 1 to 20, the mirror of cube_r5's -20 to -1.
		PartDefinition bone17 = bone5.m_171599_("bone17", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 0.0F));

		PartDefinition bone18 = bone17.m_171599_("bone18", CubeListBuilder.m_171558_(), PartPose.m_171419_(20.0F, -0.5F, -4.5F));

		// Each mirrored piece adds m_171480_ before its box and m_171555_(false) after it, calls
		// none of the bone16 pieces make. Its last three pose values keep the first and flip the
		// sign of the second and third relative to its bone16 partner, as cube_r13 uses -0.1745
		// where cube_r5 uses 0.1745.
		bone18.m_171599_("cube_r13",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171480_()
						.m_171488_(0.0F, -1.5F, 0.0F, 19.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-19.0F, 0.0F, -3.0F, 0.0F, -0.1745F, 0.0F));

		PartDefinition bone19 = bone17.m_171599_("bone19", CubeListBuilder.m_171558_(), PartPose.m_171419_(19.5F, -3.0F, -4.5F));

		// A mirrored box starts at minus the end of its partner's box: cube_r6 starts at x
		// -18.2135 with width 19, ending at 0.7865, so cube_r14 starts at -0.7865; y, z and sizes
		// are copied unchanged.
		bone19.m_171599_("cube_r14",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171480_()
						.m_171488_(-0.7865F, -0.9128F, -0.3878F, 19.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-18.0F, 0.0F, 0.0F, -1.0356F, -0.1304F, 0.0111F));

		PartDefinition bone20 = bone17.m_171599_("bone20", CubeListBuilder.m_171558_(), PartPose.m_171419_(19.5F, -4.0F, 0.5F));

		// cube_r15 and cube_r16 reuse the 19 by 1 by 8 slab of cube_r7 and cube_r8, with the
		// single nonzero last pose value 0.0873 flipped in sign.
		bone20.m_171599_("cube_r15",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_()
						.m_171488_(-0.5365F, 0.0872F, -1.3878F, 19.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-18.0F, 0.0F, -3.0F, 0.0F, 0.0F, 0.0873F));

		PartDefinition bone21 = bone17.m_171599_("bone21", CubeListBuilder.m_171558_(), PartPose.m_171419_(19.5F, 2.0F, 0.25F));

		bone21.m_171599_("cube_r16",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_()
						.m_171488_(-0.5365F, 0.0872F, -2.3878F, 19.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-18.0F, 1.0F, -2.0F, 0.0F, 0.0F, -0.0873F));

		PartDefinition bone22 = bone17.m_171599_("bone22", CubeListBuilder.m_171558_(), PartPose.m_171419_(19.5F, 2.0F, 2.5F));

		bone22.m_171599_("cube_r17",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171480_()
						.m_171488_(-0.2865F, 0.0872F, -0.8622F, 19.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-18.0F, 0.5F, 5.0F, -1.2148F, 0.1595F, -0.0457F));

		PartDefinition bone23 = bone17.m_171599_("bone23", CubeListBuilder.m_171558_(), PartPose.m_171419_(19.5F, 2.5F, -2.0F));

		bone23.m_171599_("cube_r18",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171480_()
						.m_171488_(-0.2865F, 0.0872F, -0.1378F, 19.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-18.0F, 0.0F, -5.0F, 1.2148F, -0.1595F, -0.0457F));

		PartDefinition bone24 = bone17.m_171599_("bone24", CubeListBuilder.m_171558_(), PartPose.m_171419_(19.0F, 0.0F, 3.5F));

		bone24.m_171599_("cube_r19",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171480_()
						.m_171488_(0.0F, -1.5F, -1.0F, 19.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-18.0F, -0.5F, 4.0F, 0.0F, 0.1745F, 0.0F));

		PartDefinition bone25 = bone17.m_171599_("bone25", CubeListBuilder.m_171558_(), PartPose.m_171419_(19.5F, -2.0F, 3.5F));

		bone25.m_171599_("cube_r20",
				CubeListBuilder.m_171558_().m_171514_(0, 25).m_171480_()
						.m_171488_(-0.7865F, -0.9128F, -0.6122F, 19.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-18.0F, -1.0F, 1.0F, 1.0356F, 0.1304F, 0.0111F));

		// Returns the mesh together with the values 64 and 64; only the part tree built above goes
		// into the result.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Ignores the entity and all five motion values, so no part pose changes here; only code
	 * holding the public fields could move a part.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}

	/**
	 * Packed light, overlay and the four colour values arrive here and are handed on unchanged.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only bone26 receives the arguments; no other stored field is called here, and since
		// every part built above hangs under bone26, it is the single entry point for the whole
		// tree.
		bone26.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
