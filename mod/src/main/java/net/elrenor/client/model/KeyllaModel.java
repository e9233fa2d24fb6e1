/*
 * Builds, draws and animates a jointed entity model. createBodyLayer lays out a tree of named
 * parts and boxes, and the constructor pulls the stored parts back out of the baked tree by those
 * same names. Because of that, a part renamed or moved under another parent in one place must
 * change in the other too. m_6973_ writes rotations on the head, both arms and both legs from the
 * walk and look inputs. Only while f_102608_ is above zero does it then hand off to
 * setupAttackAnimation, which overwrites the right arm's angles. m_7695_ draws the six top-level
 * parts with whatever rotations the last animation call left on them.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * The type parameter only fixes the entity type handed to the animation methods; nothing in this
 * class reads any field of that entity.
 */
public class KeyllaModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Static key for this model's layer, made from namespace thip, path keylla and layer name
	 * main; it belongs to the class and is the same for every instance.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "keylla"), "main");
	/**
	 * Each field holds one named part of the baked tree. Head, Body, LeftArm, RightArm, LeftLeg
	 * and RightLeg hang from the root, and the rest sit below them as the constructor shows. Parts
	 * named with an _r suffix in createBodyLayer get no field and are reachable only through their
	 * parents.
	 */
	private final ModelPart Head;
	private final ModelPart bone3;
	private final ModelPart bone7;
	private final ModelPart bone17;
	private final ModelPart bone16;
	private final ModelPart eye;
	private final ModelPart eye2;
	private final ModelPart bone12;
	private final ModelPart bone9;
	private final ModelPart bone13;
	private final ModelPart bone14;
	private final ModelPart bone;
	private final ModelPart Body;
	private final ModelPart bone6;
	private final ModelPart bone15;
	private final ModelPart bone18;
	private final ModelPart LeftArm;
	private final ModelPart bone10;
	private final ModelPart bone11;
	private final ModelPart RightArm;
	private final ModelPart bone2;
	private final ModelPart bone4;
	private final ModelPart LeftLeg;
	private final ModelPart bone5;
	private final ModelPart RightLeg;
	private final ModelPart bone8;

	/**
	 * Expects root to be the baked form of createBodyLayer's mesh, because each lookup names a
	 * child that method creates under the same parent. For example, eye is fetched from bone16,
	 * which comes from bone17, which comes from Head, matching the three levels of nesting in the
	 * builder.
	 */
	public KeyllaModel(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.bone3 = Head.m_171324_("bone3");
		this.bone7 = Head.m_171324_("bone7");
		this.bone17 = Head.m_171324_("bone17");
		this.bone16 = bone17.m_171324_("bone16");
		this.eye = bone16.m_171324_("eye");
		this.eye2 = bone16.m_171324_("eye2");
		this.bone12 = bone16.m_171324_("bone12");
		// The second head chain runs bone9 to bone13 to bone14, one level deeper than bone17's
		// branch to bone12, because bone13 is an extra zero-pose group between them.
		this.bone9 = Head.m_171324_("bone9");
		this.bone13 = bone9.m_171324_("bone13");
		this.bone14 = bone13.m_171324_("bone14");
		this.bone = Head.m_171324_("bone");
		this.Body = root.m_171324_("Body");
		this.bone6 = Body.m_171324_("bone6");
		this.bone15 = bone6.m_171324_("bone15");
		this.bone18 = bone6.m_171324_("bone18");
		this.LeftArm = root.m_171324_("LeftArm");
		this.bone10 = LeftArm.m_171324_("bone10");
		this.bone11 = bone10.m_171324_("bone11");
		this.RightArm = root.m_171324_("RightArm");
		this.bone2 = RightArm.m_171324_("bone2");
		this.bone4 = bone2.m_171324_("bone4");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.bone5 = LeftLeg.m_171324_("bone5");
		this.RightLeg = root.m_171324_("RightLeg");
		this.bone8 = RightLeg.m_171324_("bone8");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// All six top-level parts are added to this root definition; every other part is added
		// beneath one of them.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head is one of only three parts with boxes of their own, the others being bone and Body.
		// Its two 6-wide boxes, the second grown by 0.1 on each side, sit around a pivot at (0,
		// -5, -4), the point the head's look angles turn about.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(36
				, 20).m_171488_(-3.0F, -2.5F, -7.5F, 6.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(54, 29
				).m_171488_(-3.0F, -2.65F, -3.75F, 6.0F, 4.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(
				0.0F, -5.0F, -4.0F));

		// Head_r1 and Head_r2 mirror each other across x = 0: their 1-wide boxes span 0..1 and
		// -1..0, and their last rotations are ±0.1745 rad, about 10°. Both use the offset (0, 17,
		// 4), which cancels Head's z of -4 and adds 17 to y, so box heights near -17 land near the
		// head pivot: -16.75 + 17 = 0.25.
		Head.m_171599_("Head_r1", CubeListBuilder.m_171558_().m_171514_(52, 70
				).m_171488_(0.0F, -16.75F, -10.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 17.0F, 4.0F, 0.0F, 0.0F, -0.1745F));

		Head.m_171599_("Head_r2", CubeListBuilder.m_171558_().m_171514_(24, 46
				).m_171488_(-1.0F, -16.75F, -10.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 17.0F, 4.0F, 0.0F, 0.0F, 0.1745F));

		// bone3 and bone7 are empty groups holding left and right copies of the same pieces. Their
		// x offsets are +0.25 and -0.25 and their last rotations are 0.2618 and -0.2618 rad, about
		// 15°. Each box x is reflected with its width kept, so -12.3 with width 3 ends at -9.3,
		// and bone7's matching box starts at 9.3.
		PartDefinition bone3 = Head.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.25F, 17.0F, 4.0F));

		// Several boxes share one builder and one pose, and each texture offset call applies to
		// the box call after it, so (0, 80), (72, 79) and (64, 79) pair with the three boxes in
		// order.
		bone3.m_171599_("Head_r3", CubeListBuilder.m_171558_().m_171514_(0, 80
				).m_171488_(-12.3F, -20.05F, -11.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)).m_171514_(72, 79
				).m_171488_(-11.0F, -18.4F, -7.75F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(64, 79
				).m_171488_(-9.25F, -18.4F, -7.75F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		bone3.m_171599_("Head_r4", CubeListBuilder.m_171558_().m_171514_(10, 78
				).m_171488_(-13.25F, -15.5F, -14.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, -0.4363F, -0.3491F, 0.2618F));

		PartDefinition bone7 = Head.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				-0.25F, 17.0F, 4.0F));

		bone7.m_171599_("Head_r5", CubeListBuilder.m_171558_().m_171514_(80, 57
				).m_171488_(9.3F, -20.05F, -11.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)).m_171514_(80, 17
				).m_171488_(8.0F, -18.4F, -7.75F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(80, 15
				).m_171488_(6.25F, -18.4F, -7.75F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

		bone7.m_171599_("Head_r6", CubeListBuilder.m_171558_().m_171514_(40, 78
				).m_171488_(12.25F, -15.5F, -14.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, -0.4363F, 0.3491F, -0.2618F));

		// bone17 and bone9 carry mirrored side pieces. bone9's copies reuse the same texture
		// offsets, negate the x offsets and last rotations, and wrap each box in m_171480_()
		// before and m_171555_(false) after, the pattern this method uses for its mirrored copies.
		// For a 1-wide box, Head_r7's -0.4..0.6 becomes Head_r14's -0.6..0.4.
		PartDefinition bone17 = Head.m_171599_("bone17", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 17.0F, 4.0F));

		bone17.m_171599_("Head_r7", CubeListBuilder.m_171558_().m_171514_(28, 70
				).m_171488_(-0.4F, -2.3F, -3.3F, 1.0F, 4.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(
				3.1F, -17.2F, -8.8F, -0.0524F, 0.0F, 0.0F));

		bone17.m_171599_("Head_r8", CubeListBuilder.m_171558_().m_171514_(70, 37
				).m_171488_(-0.4486F, -1.8087F, -0.5F, 1.0F, 4.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(
				0.3F, -17.7F, -11.6F, 0.0F, 0.0F, -0.0349F));

		bone17.m_171599_("Head_r9", CubeListBuilder.m_171558_().m_171514_(74, 0
				).m_171488_(0.1669F, -0.4182F, -2.5F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, -16.0F, -9.4F, 0.0873F, 0.0F, -0.0436F));

		bone17.m_171599_("Head_r10", CubeListBuilder.m_171558_().m_171514_(0, 69
				).m_171488_(0.1669F, -0.4182F, -2.5F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, -19.2F, -9.4F, -0.0349F, 0.0F, -0.0436F));

		// bone16 sits at a zero offset with no rotation inside bone17, so it shares bone17's pivot
		// and only gathers the two eyes and bone12 under one node.
		PartDefinition bone16 = bone17.m_171599_("bone16", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 0.0F, 0.0F));

		// The eye group's offset and Head_r11's offset almost cancel: 1.7 - 1.4 = 0.3, -18.8 +
		// 18.4997 = -0.3003 and -11.3 + 10.9174 = -0.3826. The box therefore stays close to its
		// written coordinates, while any turn of eye happens about (1.7, -18.8, -11.3) in bone16's
		// space.
		PartDefinition eye = bone16.m_171599_("eye", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				1.7F, -18.8F, -11.3F, -0.0349F, 0.0F, 0.0F));

		eye.m_171599_("Head_r11", CubeListBuilder.m_171558_().m_171514_(56, 78
				).m_171488_(0.5F, -18.5F, -11.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(
				-1.4F, 18.4997F, 10.9174F, 0.0F, 0.0F, -0.0436F));

		// eye2 reflects eye: its x offsets flip to -1.7 and 1.4 and its last rotation to 0.0436.
		// Its box starts at -3.5 with width 3, spanning -3.5..-0.5, the negation of eye's
		// 0.5..3.5. Both eyes use texture offset (56, 78).
		PartDefinition eye2 = bone16.m_171599_("eye2", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				-1.7F, -18.8F, -11.3F, -0.0349F, 0.0F, 0.0F));

		eye2.m_171599_("Head_r12", CubeListBuilder.m_171558_().m_171480_().m_171514_(56, 78
				).m_171488_(-3.5F, -18.5F, -11.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(
				1.4F, 18.4997F, 10.9174F, 0.0F, 0.0F, 0.0436F));

		PartDefinition bone12 = bone16.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 0.0F, 0.0F));

		bone12.m_171599_("Head_r13", CubeListBuilder.m_171558_().m_171514_(10, 75
				).m_171488_(1.5F, -18.5F, -11.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				-0.1F, 0.0F, 0.1F, 0.0F, 0.0F, -0.0436F));

		// bone9 uses the same (0, 17, 4) offset as bone17, so the mirrored side pieces below it
		// share bone17's height frame.
		PartDefinition bone9 = Head.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 17.0F, 4.0F));

		bone9.m_171599_("Head_r14", CubeListBuilder.m_171558_().m_171480_().m_171514_(28, 70
				).m_171488_(-0.6F, -2.3F, -3.3F, 1.0F, 4.0F, 5.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(
				-3.1F, -17.2F, -8.8F, -0.0524F, 0.0F, 0.0F));

		bone9.m_171599_("Head_r15", CubeListBuilder.m_171558_().m_171480_().m_171514_(70, 37
				).m_171488_(-0.5514F, -1.8087F, -0.5F, 1.0F, 4.0F, 5.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(
				-0.3F, -17.7F, -11.6F, 0.0F, 0.0F, 0.0349F));

		bone9.m_171599_("Head_r16", CubeListBuilder.m_171558_().m_171480_().m_171514_(74, 0
				).m_171488_(-3.1669F, -0.4182F, -2.5F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(
				0.0F, -16.0F, -9.4F, 0.0873F, 0.0F, 0.0436F));

		bone9.m_171599_("Head_r17", CubeListBuilder.m_171558_().m_171480_().m_171514_(0, 69
				).m_171488_(-3.1669F, -0.4182F, -2.5F, 3.0F, 1.0F, 5.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(
				0.0F, -19.2F, -9.4F, -0.0349F, 0.0F, 0.0436F));

		PartDefinition bone13 = bone9.m_171599_("bone13", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 0.0F, 0.0F));

		PartDefinition bone14 = bone13.m_171599_("bone14", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 0.0F, 0.0F));

		bone14.m_171599_("Head_r18", CubeListBuilder.m_171558_().m_171480_().m_171514_(10, 75
				).m_171488_(-3.5F, -18.5F, -11.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.1F, 0.0F, 0.1F, 0.0F, 0.0F, 0.0436F));

		// bone is posed at (0, 2, -4) with a small 0.0436 rad tilt. Its four children use offsets
		// near (0, 15, 8), which sum with bone's to about (0, 17, 4), the same offset the other
		// head groups use. Their box heights near -17 therefore follow the same frame.
		PartDefinition bone = Head.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(72, 59
				).m_171488_(-3.0F, -1.7F, -1.5F, 6.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(
				0.0F, 2.0F, -4.0F, 0.0436F, 0.0F, 0.0F));

		bone.m_171599_("Head_r19", CubeListBuilder.m_171558_().m_171514_(34, 79
				).m_171488_(-2.15F, -17.85F, -6.35F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(
				0.0F, 14.9F, 8.0F, 0.3054F, 0.0F, 0.0873F));

		bone.m_171599_("Head_r20", CubeListBuilder.m_171558_().m_171514_(80, 79
				).m_171488_(1.1F, -17.85F, -6.35F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(
				0.0F, 14.9F, 8.0F, 0.3054F, 0.0F, -0.0873F));

		bone.m_171599_("Head_r21", CubeListBuilder.m_171558_().m_171514_(52, 73
				).m_171488_(-0.75F, -17.5F, -5.5F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 15.0F, 8.0F, 0.3491F, 0.0F, -0.1396F));

		bone.m_171599_("Head_r22", CubeListBuilder.m_171558_().m_171514_(72, 69
				).m_171488_(-2.25F, -17.5F, -5.5F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 15.0F, 8.0F, 0.3491F, 0.0F, 0.1396F));

		// Body's own box starts at y 3.75 with its pivot at the origin. Each Body_r child added
		// directly here, and bone6, uses y offset 24, so box heights near -26 land near y -2
		// before rotation; Body_r3's -26.75 + 24 gives -2.75.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 18
				).m_171488_(-4.5F, 3.75F, -4.25F, 9.0F, 7.0F, 9.0F, new CubeDeformation(-0.2F)), PartPose.m_171419_(
				0.0F, 0.0F, 0.0F));

		// Body_r1 and Body_r2 mirror each other: their 2-wide boxes span -8.5..-6.5 and 6.5..8.5,
		// and the last two rotations switch sign, from -0.1059 and 0.139 to 0.1059 and -0.139.
		Body.m_171599_("Body_r1", CubeListBuilder.m_171558_().m_171514_(58, 0
				).m_171488_(-8.5F, -25.75F, 11.25F, 2.0F, 5.0F, 6.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.6471F, -0.1059F, 0.139F));

		Body.m_171599_("Body_r2", CubeListBuilder.m_171558_().m_171514_(54, 37
				).m_171488_(6.5F, -25.75F, 11.25F, 2.0F, 5.0F, 6.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.6471F, 0.1059F, -0.139F));

		Body.m_171599_("Body_r3", CubeListBuilder.m_171558_().m_171514_(0, 34
				).m_171488_(-3.5F, -26.75F, 10.25F, 7.0F, 5.0F, 7.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.6545F, 0.0F, 0.0F));

		Body.m_171599_("Body_r4", CubeListBuilder.m_171558_().m_171514_(0, 46
				).m_171488_(-5.0F, -26.0F, -3.25F, 10.0F, 4.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.1309F, 0.0F, 0.0F));

		// Three boxes share the 0.3491 rad (about 20°) tilt. The largest, 10×10×8 at texture (0,
		// 0), is the only one of the three with zero deformation; the other two shrink by 0.1.
		Body.m_171599_("Body_r5", CubeListBuilder.m_171558_().m_171514_(36, 29
				).m_171488_(-3.425F, -19.25F, 1.75F, 7.0F, 2.0F, 2.0F, new CubeDeformation(-0.1F)).m_171514_(28, 44
				).m_171488_(-5.0F, -23.0F, 1.5F, 10.0F, 4.0F, 2.0F, new CubeDeformation(-0.1F)).m_171514_(0, 0
				).m_171488_(-5.0F, -26.0F, 2.8F, 10.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.3491F, 0.0F, 0.0F));

		Body.m_171599_("Body_r6", CubeListBuilder.m_171558_().m_171514_(0, 52
				).m_171488_(-4.0F, -15.0F, -3.25F, 3.0F, 4.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.3927F));

		Body.m_171599_("Body_r7", CubeListBuilder.m_171558_().m_171514_(42, 50
				).m_171488_(1.0F, -15.0F, -3.25F, 3.0F, 4.0F, 6.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.0F, 0.0F, -0.3927F));

		Body.m_171599_("Body_r8", CubeListBuilder.m_171558_().m_171514_(36, 0
				).m_171488_(-1.5F, -13.85F, -1.7F, 3.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				0.0F, 24.0F, 0.0F, 0.1745F, 0.0F, 0.0F));

		// bone6 repeats Body's y 24 offset. Its six direct Body_r children form three mirrored
		// pairs, 9 with 12, 10 with 14 and 11 with 13, and each pair negates the last two
		// rotations, as -0.3509/0.1216 does against 0.3509/-0.1216.
		PartDefinition bone6 = Body.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 24.0F, 0.0F));

		bone6.m_171599_("Body_r9", CubeListBuilder.m_171558_().m_171480_().m_171514_(28, 79
				).m_171488_(8.25F, 21.3F, 10.7F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.534F, -0.3509F, 0.1216F));

		// Body_r10 stacks two boxes, each wrapped in its own mirror pair, with texture offset (18,
		// 58) set between them, so the second box gets both the new offset and the mirroring.
		bone6.m_171599_("Body_r10", CubeListBuilder.m_171558_().m_171480_().m_171514_(50, 78
				).m_171488_(-0.5F, 22.05F, 8.7F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false).m_171514_(18, 58
				).m_171480_().m_171488_(-0.5F, 18.8F, 8.7F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.6264F, -0.0442F, 0.1345F));

		bone6.m_171599_("Body_r11", CubeListBuilder.m_171558_().m_171480_().m_171514_(18, 52
				).m_171488_(-8.25F, 18.8F, 8.7F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.6299F, 0.3479F, 0.1571F));

		bone6.m_171599_("Body_r12", CubeListBuilder.m_171558_().m_171514_(28, 79
				).m_171488_(-10.25F, 21.3F, 10.7F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.534F, 0.3509F, -0.1216F));

		bone6.m_171599_("Body_r13", CubeListBuilder.m_171558_().m_171514_(18, 52
				).m_171488_(6.25F, 18.8F, 8.7F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.6299F, -0.3479F, -0.1571F));

		bone6.m_171599_("Body_r14", CubeListBuilder.m_171558_().m_171514_(50, 78
				).m_171488_(-1.5F, 22.05F, 8.7F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)).m_171514_(18, 58
				).m_171488_(-1.5F, 18.8F, 8.7F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.6264F, 0.0442F, -0.1345F));

		// bone15 and bone18 are zero-offset groups under bone6 holding mirrored sets. Each Body_r
		// on bone18 reuses the texture offsets of its bone15 counterpart in the same order, keeps
		// the first rotation and negates the other two, so Body_r15's (0.3057, -0.1891, -0.0469)
		// becomes Body_r21's (0.3057, 0.1891, 0.0469).
		PartDefinition bone15 = bone6.m_171599_("bone15", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 0.0F, 0.0F));

		// Six boxes share one rotation. The four 1-high strips sit at y -18, -20, -22 and -24, two
		// apart, with widths 10, 11, 10 and 9.
		bone15.m_171599_("Body_r15", CubeListBuilder.m_171558_().m_171514_(74, 7
				).m_171488_(-4.5F, -25.75F, 9.85F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.2F)).m_171514_(60, 13
				).m_171488_(-8.25F, -18.0F, 10.35F, 10.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(52, 48
				).m_171488_(-9.25F, -20.0F, 10.35F, 11.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 11
				).m_171488_(-8.25F, -22.0F, 10.35F, 10.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 15
				).m_171488_(-7.25F, -24.0F, 10.35F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(56, 67
				).m_171488_(-5.4F, -22.35F, 9.85F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.3057F, -0.1891F, -0.0469F));

		bone15.m_171599_("Body_r16", CubeListBuilder.m_171558_().m_171514_(70, 46
				).m_171488_(-5.75F, -3.75F, 14.35F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(74, 5
				).m_171488_(-4.75F, -2.0F, 14.35F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(16, 72
				).m_171488_(-3.0F, -5.5F, 13.85F, 5.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.9275F, -0.0847F, -0.1267F));

		bone15.m_171599_("Body_r17", CubeListBuilder.m_171558_().m_171514_(76, 55
				).m_171488_(-4.25F, 16.65F, 9.2F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(76, 53
				).m_171488_(-4.25F, 14.65F, 9.2F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(20, 78
				).m_171488_(-2.5F, 13.4F, 8.7F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.6264F, 0.0442F, -0.1345F));

		bone15.m_171599_("Body_r18", CubeListBuilder.m_171558_().m_171514_(74, 30
				).m_171488_(-4.0F, 8.65F, 13.6F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(74, 28
				).m_171488_(-4.0F, 6.9F, 13.6F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(74, 26
				).m_171488_(-4.0F, 5.15F, 13.6F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(74, 19
				).m_171488_(-2.25F, 3.9F, 13.1F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.2774F, -0.043F, -0.1393F));

		bone15.m_171599_("Body_r19", CubeListBuilder.m_171558_().m_171514_(60, 57
				).m_171488_(-7.15F, -15.9F, 6.35F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 17
				).m_171488_(-7.15F, -17.9F, 6.35F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(72, 63
				).m_171488_(-4.4F, -18.9F, 5.85F, 6.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.0876F, -0.1891F, -0.0469F));

		bone15.m_171599_("Body_r20", CubeListBuilder.m_171558_().m_171514_(16, 62
				).m_171488_(-2.0F, -23.75F, 22.75F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.9204F, -0.0795F, -0.1041F));

		PartDefinition bone18 = bone6.m_171599_("bone18", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 0.0F, 0.0F));

		// Box x values on bone18 are reflected around each width. bone15's strip at -8.25 with
		// width 10 spans -8.25..1.75, so its copy here starts at -1.75 and spans -1.75..8.25.
		bone18.m_171599_("Body_r21", CubeListBuilder.m_171558_().m_171514_(74, 7
				).m_171480_().m_171488_(-1.5F, -25.75F, 9.85F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false).m_171514_(60, 13
				).m_171480_().m_171488_(-1.75F, -18.0F, 10.35F, 10.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(52, 48
				).m_171480_().m_171488_(-1.75F, -20.0F, 10.35F, 11.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(60, 11
				).m_171480_().m_171488_(-1.75F, -22.0F, 10.35F, 10.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(60, 15
				).m_171480_().m_171488_(-1.75F, -24.0F, 10.35F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(56, 67
				).m_171480_().m_171488_(-1.6F, -22.35F, 9.85F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.3057F, 0.1891F, 0.0469F));

		bone18.m_171599_("Body_r22", CubeListBuilder.m_171558_().m_171514_(70, 46
				).m_171480_().m_171488_(-2.25F, -3.75F, 14.35F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(74, 5
				).m_171480_().m_171488_(-2.25F, -2.0F, 14.35F, 7.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(16, 72
				).m_171480_().m_171488_(-2.0F, -5.5F, 13.85F, 5.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.9275F, 0.0847F, 0.1267F));

		bone18.m_171599_("Body_r23", CubeListBuilder.m_171558_().m_171514_(76, 55
				).m_171480_().m_171488_(-0.75F, 16.65F, 9.2F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(76, 53
				).m_171480_().m_171488_(-0.75F, 14.65F, 9.2F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(20, 78
				).m_171480_().m_171488_(-0.5F, 13.4F, 8.7F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.6264F, -0.0442F, 0.1345F));

		bone18.m_171599_("Body_r24", CubeListBuilder.m_171558_().m_171514_(74, 30
				).m_171480_().m_171488_(-2.0F, 8.65F, 13.6F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(74, 28
				).m_171480_().m_171488_(-2.0F, 6.9F, 13.6F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(74, 26
				).m_171480_().m_171488_(-2.0F, 5.15F, 13.6F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(74, 19
				).m_171480_().m_171488_(-1.75F, 3.9F, 13.1F, 4.0F, 6.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 1.2774F, 0.043F, 0.1393F));

		bone18.m_171599_("Body_r25", CubeListBuilder.m_171558_().m_171514_(60, 57
				).m_171480_().m_171488_(-1.85F, -15.9F, 6.35F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(60, 17
				).m_171480_().m_171488_(-1.85F, -17.9F, 6.35F, 9.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(72, 63
				).m_171480_().m_171488_(-1.6F, -18.9F, 5.85F, 6.0F, 5.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.0876F, 0.1891F, 0.0469F));

		bone18.m_171599_("Body_r26", CubeListBuilder.m_171558_().m_171514_(16, 62
				).m_171480_().m_171488_(-3.0F, -23.75F, 22.75F, 5.0F, 9.0F, 1.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				0.0F, 0.0F, 0.0F, 0.9204F, 0.0795F, 0.1041F));

		// LeftArm carries no boxes and only sets the pivot the arm swings about, at (5, -1, -2).
		// Its rotations (-0.041, -0.1271, 0.1601) are RightArm's with the last two signs flipped.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				5.0F, -1.0F, -2.0F, -0.041F, -0.1271F, 0.1601F));

		// bone10 drops 3 below the shoulder pivot, and LeftArm_r1's offset adds (-5, 22, 0), for a
		// total of (-5, 25, 0) from LeftArm. Ignoring rotations, the box x range 9.25..13.25
		// therefore sits at 4.25..8.25 from the pivot.
		PartDefinition bone10 = LeftArm.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 3.0F, 0.0F));

		bone10.m_171599_("LeftArm_r1", CubeListBuilder.m_171558_().m_171514_(58, 20
				).m_171488_(9.25F, -21.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F)).m_171514_(60, 50
				).m_171488_(9.25F, -24.5F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				-5.0F, 22.0F, 0.0F, 0.0F, 0.0F, -0.2182F));

		// bone11 adds a fixed 0.48 rad (about 27.5°) turn on the first axis and shifts by (1.75,
		// 2, 1) inside bone10. All eight of its children use offset (-7, 19, 0), which sums to
		// (-5.25, 24, 1) from LeftArm's pivot before rotation.
		PartDefinition bone11 = bone10.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				1.75F, 2.0F, 1.0F, 0.48F, 0.0F, 0.0F));

		bone11.m_171599_("LeftArm_r2", CubeListBuilder.m_171558_().m_171514_(0, 62
				).m_171488_(10.25F, -17.75F, -1.25F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.11F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, 0.3054F, 0.0F, -0.2182F));

		bone11.m_171599_("LeftArm_r3", CubeListBuilder.m_171558_().m_171514_(56, 60
				).m_171488_(10.25F, -17.75F, -11.25F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.11F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, -0.3054F, 0.0F, -0.2182F));

		bone11.m_171599_("LeftArm_r4", CubeListBuilder.m_171558_().m_171514_(76, 74
				).m_171488_(13.75F, -19.0F, -6.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)).m_171514_(0, 75
				).m_171488_(13.75F, -17.4F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, 0.0F, 0.5672F, -0.2182F));

		bone11.m_171599_("LeftArm_r5", CubeListBuilder.m_171558_().m_171514_(76, 48
				).m_171488_(13.25F, -16.25F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, 0.1309F, 0.5672F, -0.2182F));

		bone11.m_171599_("LeftArm_r6", CubeListBuilder.m_171558_().m_171514_(66, 74
				).m_171488_(13.5F, -20.25F, -6.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, -0.0436F, 0.5672F, -0.2182F));

		bone11.m_171599_("LeftArm_r7", CubeListBuilder.m_171558_().m_171514_(74, 32
				).m_171488_(12.25F, -20.0F, -5.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, -0.2491F, 0.7371F, -0.2689F));

		bone11.m_171599_("LeftArm_r8", CubeListBuilder.m_171558_().m_171514_(40, 70
				).m_171488_(12.0F, -20.25F, -6.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.11F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, 0.0F, 0.3054F, -0.2182F));

		bone11.m_171599_("LeftArm_r9", CubeListBuilder.m_171558_().m_171514_(42, 60
				).m_171488_(10.25F, -20.75F, -8.75F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.1F)).m_171514_(28, 62
				).m_171488_(10.25F, -19.5F, -5.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				-7.0F, 19.0F, 0.0F, 0.0F, 0.0F, -0.2182F));

		// RightArm reflects LeftArm. Its pivot is at x -5, bone2 keeps the same (0, 3, 0) drop,
		// and bone4 shifts to x -1.75. Its children's offsets use x +5 and +7 where LeftArm's use
		// -5 and -7, with the last two rotations negated.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				-5.0F, -1.0F, -2.0F, -0.041F, 0.1271F, -0.1601F));

		PartDefinition bone2 = RightArm.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				0.0F, 3.0F, 0.0F));

		bone2.m_171599_("RightArm_r1", CubeListBuilder.m_171558_().m_171480_().m_171514_(58, 20
				).m_171488_(-13.25F, -21.5F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false).m_171514_(60, 50
				).m_171480_().m_171488_(-13.25F, -24.5F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(
				5.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.2182F));

		PartDefinition bone4 = bone2.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				-1.75F, 2.0F, 1.0F, 0.48F, 0.0F, 0.0F));

		bone4.m_171599_("RightArm_r2", CubeListBuilder.m_171558_().m_171480_().m_171514_(0, 62
				).m_171488_(-13.25F, -17.75F, -1.25F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.11F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, 0.3054F, 0.0F, 0.2182F));

		bone4.m_171599_("RightArm_r3", CubeListBuilder.m_171558_().m_171480_().m_171514_(56, 60
				).m_171488_(-13.25F, -17.75F, -11.25F, 3.0F, 2.0F, 5.0F, new CubeDeformation(-0.11F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, -0.3054F, 0.0F, 0.2182F));

		bone4.m_171599_("RightArm_r4", CubeListBuilder.m_171558_().m_171480_().m_171514_(76, 74
				).m_171488_(-14.75F, -19.0F, -6.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false).m_171514_(0, 75
				).m_171480_().m_171488_(-14.75F, -17.4F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, 0.0F, -0.5672F, 0.2182F));

		bone4.m_171599_("RightArm_r5", CubeListBuilder.m_171558_().m_171480_().m_171514_(76, 48
				).m_171488_(-14.25F, -16.25F, -3.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, 0.1309F, -0.5672F, 0.2182F));

		bone4.m_171599_("RightArm_r6", CubeListBuilder.m_171558_().m_171480_().m_171514_(66, 74
				).m_171488_(-14.5F, -20.25F, -6.25F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, -0.0436F, -0.5672F, 0.2182F));

		bone4.m_171599_("RightArm_r7", CubeListBuilder.m_171558_().m_171480_().m_171514_(74, 32
				).m_171488_(-13.25F, -20.0F, -5.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, -0.2491F, -0.7371F, 0.2689F));

		bone4.m_171599_("RightArm_r8", CubeListBuilder.m_171558_().m_171480_().m_171514_(40, 70
				).m_171488_(-15.0F, -20.25F, -6.5F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.11F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, 0.0F, -0.3054F, 0.2182F));

		bone4.m_171599_("RightArm_r9", CubeListBuilder.m_171558_().m_171480_().m_171514_(42, 60
				).m_171488_(-13.25F, -20.75F, -8.75F, 3.0F, 6.0F, 4.0F, new CubeDeformation(-0.1F)).m_171555_(false).m_171514_(28, 62
				).m_171480_().m_171488_(-13.25F, -19.5F, -5.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(
				7.0F, 19.0F, 0.0F, 0.0F, 0.0F, 0.2182F));

		// Each leg is an empty group at x ±1.9 and y 10, holding one group tilted -0.3054 rad
		// (about -17.5°) on the first axis. That group's children use y offset 12, and with the
		// group's y of 2 the leg boxes reach y 24 from the root, the same height base Body's
		// children use.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				1.9F, 10.0F, 0.0F));

		PartDefinition bone5 = LeftLeg.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				-0.5F, 2.0F, -1.25F, -0.3054F, 0.0F, 0.0F));

		bone5.m_171599_("Body_r27", CubeListBuilder.m_171558_().m_171514_(28, 34
				).m_171488_(2.05F, -1.85F, -5.5F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(
				-1.9F, 12.0F, 1.25F, 0.3237F, -0.3323F, -0.109F));

		bone5.m_171599_("Body_r28", CubeListBuilder.m_171558_().m_171514_(24, 50
				).m_171488_(2.5F, -8.25F, -3.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.3F)), PartPose.m_171423_(
				-1.9F, 12.0F, 1.25F, 0.3289F, -0.3736F, -0.1239F));

		// LeftLeg_r1 is turned 1.309 rad (75°) on the last axis and grown 0.5 on every side, the
		// largest deformation in this method. RightLeg_r1 uses -1.309 and a box at 5.85, so its
		// 5.85..12.85 reflects -12.85..-5.85.
		bone5.m_171599_("LeftLeg_r1", CubeListBuilder.m_171558_().m_171514_(36
				, 11).m_171488_(-12.85F, -8.5F, -2.25F, 7.0F, 4.0F, 5.0F, new CubeDeformation(0.5F)), PartPose.m_171423_(
				-1.9F, 12.0F, 0.0F, 0.0F, 0.0F, 1.309F));

		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(
				-1.9F, 10.0F, 0.0F));

		PartDefinition bone8 = RightLeg.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171423_(
				0.5F, 2.0F, -1.25F, -0.3054F, 0.0F, 0.0F));

		bone8.m_171599_("Body_r29", CubeListBuilder.m_171558_().m_171480_().m_171514_(28, 34
				).m_171488_(-7.05F, -1.85F, -5.5F, 5.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(
				1.9F, 12.0F, 1.25F, 0.3237F, 0.3323F, 0.109F));

		bone8.m_171599_("Body_r30", CubeListBuilder.m_171558_().m_171480_().m_171514_(24, 50
				).m_171488_(-6.5F, -8.25F, -3.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.3F)).m_171555_(false), PartPose.m_171423_(
				1.9F, 12.0F, 1.25F, 0.3289F, 0.3736F, 0.1239F));

		bone8.m_171599_("RightLeg_r1", CubeListBuilder.m_171558_().m_171480_().m_171514_(36
				, 11).m_171488_(5.85F, -8.5F, -2.25F, 7.0F, 4.0F, 5.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171423_(
				1.9F, 12.0F, 0.0F, 0.0F, 0.0F, -1.309F));

		// Each texture offset pair in this method stays within 0 to 80 on both numbers, inside the
		// two 128 values passed here.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Draws only the six top-level parts, and nested groups and their boxes are drawn through
	 * their parents. A new part therefore needs a call here only if it is added directly to the
	 * root. All six receive the same light, overlay and colour values, so the whole model is
	 * tinted as one.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * On every call, writes the head's two angles, all three of the right arm's, and the first
	 * angle of the left arm and both legs. Angles not written here are left as they were.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts the look angles from degrees to radians by dividing by 180/π, about 57.2958, so
		// a netHeadYaw of 90 gives about 1.5708. Head has no rest rotation, so these values are
		// its whole turn.
		this.Head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.Head.f_104203_ = headPitch / (180F / (float)Math.PI);

		// The arms run at 0.6662 of limbSwing, and the right arm adds π to its argument, so the
		// two arms move in opposite phase. At limbSwing 0 and limbSwingAmount 1, the right arm
		// gets -1 and the left arm gets 1. With limbSwingAmount 0, every swing value here is 0.
		this.RightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// The legs use limbSwing directly with opposite signs, so they are opposite each other but
		// on a different cycle from the arms. At limbSwing 0 and limbSwingAmount 1, LeftLeg gets
		// -1 and RightLeg gets 1.
		this.LeftLeg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;

		this.LeftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.RightLeg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
		// These constants equal the second and third rotation values RightArm gets in
		// createBodyLayer. Setting them here puts that rest pose back on each call after
		// setupAttackAnimation may have changed them; LeftArm needs no such reset because the
		// attack never writes it.
		this.RightArm.f_104204_ = 0.1271F;
		this.RightArm.f_104205_ = -0.1601F;

		// Must come after the walk assignments above, because the attack overwrites all three
		// right arm angles; when f_102608_ is 0 or below, the walk values stand.
		if (this.f_102608_ > 0.0F) {
			this.setupAttackAnimation(entity, ageInTicks);
		}
	}

	/**
	 * Derives the pose only from the model's current f_102608_ and the given ageInTicks, so
	 * calling it directly uses whatever f_102608_ holds at that moment.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// Scales f_102608_ by π before Mth.m_14031_, so attackProgress is 0 at 0, reaches 1 at 0.5
		// and falls back to about 0 at 1, giving one rise and fall over that range.
		float attackProgress = Mth.m_14031_(this.f_102608_ * (float)Math.PI);

		// At attackProgress 1, the right arm's first angle becomes -1.5 rad, about -86°, replacing
		// the walk value; unlike the next two angles, it is not added to a rest value.
		this.RightArm.f_104203_ = -attackProgress * 1.5F;

		// Both extra sway terms are multiplied by attackProgress and added to the rest pose, so
		// they are 0 whenever it is 0. Their peaks are 0.2 and 0.1 when it is 1.
		this.RightArm.f_104204_ = 0.1271F + Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
		// The two sway terms run at ageInTicks rates 0.2 and 0.3, so during a swing the arm
		// wobbles on two different periods. At ageInTicks 0, the first term is 0.2 ×
		// attackProgress and the second is 0.
		this.RightArm.f_104205_ = -0.1601F + Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
}
