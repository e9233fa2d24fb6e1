/*
 * Builds a layered box mesh for one creature model, fetches its named groups once the mesh is
 * baked, draws it, and poses its limbs on each call. createBodyLayer nests every box under one of
 * six root groups, with texture pairs laid out on a 256 by 256 sheet. Many left-side pieces are
 * matched by a right-side piece whose x values are negated. The constructor walks the baked tree
 * by the same names and keeps the grouping parts in fields. m_6973_ writes rotation fields on the
 * arm and leg roots from limbSwing, reads a data value on the entity to hide or show the right
 * arm, and hands over to setupAttackAnimation while f_102608_ is above zero; m_7695_ then draws
 * the six roots with those fields in place.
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
import net.elrenor.entity.ultraseven.StarBemGyeron;

/**
 * This is the entity model for StarBemGyeron, built from six root groups: head, body, left_arm,
 * right_arm, left_leg and right_leg. T only has to extend Entity, yet setupAnim reads
 * StarBemGyeron.layer from whatever entity it is given.
 */
public class StarBemGyeronModel<T extends Entity> extends EntityModel<T> {
	/**
	 * The mesh the constructor receives has to be the one built by createBodyLayer. Every name
	 * looked up in the constructor exists only in that mesh.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "star_bem_gyeron"), "main");
	/**
	 * The head root sits at (0, -15, -1), and head2 is its only direct child, so any rotation
	 * placed here would carry head2, mouth, tough and every head box together. No method in this
	 * class writes to it, so the head keeps the pose it was built with.
	 */
	public final ModelPart head;
	/**
	 * head2 sits at zero offset and zero angles from head, so the two share one frame. It holds
	 * head_r1 to head_r54 and body_r1 to body_r5 directly, plus the mouth group. Those body_r
	 * names are registered under head2, not under body, so they follow the head.
	 */
	public final ModelPart head2;
	/**
	 * mouth is a pivot inside head2 with five cube children and the tough group beneath it.
	 * Nothing in this class writes its rotation, so its children stay at their preset angles.
	 */
	public final ModelPart mouth;
	/**
	 * tough hangs one level below mouth, so a rotation written to mouth would move tough as well,
	 * while a rotation on tough would move only head_r60.
	 */
	public final ModelPart tough;
	/**
	 * body is the torso root. Besides its own two boxes it parents body_r6 to body_r60 and the
	 * fourteen bone groups, so all torso geometry hangs from body's pivot at y -12.
	 */
	public final ModelPart body;
	/**
	 * bone through bone14 are direct children of body with empty cube lists. Each only supplies a
	 * pivot and a set of angles for its strip children, which move with body.
	 */
	public final ModelPart bone;
	public final ModelPart bone2;
	public final ModelPart bone3;
	public final ModelPart bone4;
	public final ModelPart bone5;
	public final ModelPart bone6;
	public final ModelPart bone7;
	public final ModelPart bone8;
	public final ModelPart bone9;
	public final ModelPart bone10;
	public final ModelPart bone11;
	public final ModelPart bone12;
	public final ModelPart bone13;
	public final ModelPart bone14;
	/**
	 * left_arm is a root group at (7.5, -7, 0). m_6973_ writes its f_104204_ on every call, and
	 * because left_arm2, the paw and the fingers hang under it, the whole arm turns as one about
	 * this pivot.
	 */
	public final ModelPart left_arm;
	/**
	 * left_arm2 carries the arm's fixed rest angles and is never written after construction, so
	 * the swing set on left_arm is applied above this rest pose in the tree instead of replacing
	 * it.
	 */
	public final ModelPart left_arm2;
	/**
	 * left_paw sits at the end of left_arm2 and parents one palm box and the three finger groups,
	 * so a rotation on it would move all three fingers together.
	 */
	public final ModelPart left_paw;
	/**
	 * Each finger group has two boxes of its own and no further groups. The three finger fields
	 * are separate parts, but neither m_6973_ nor setupAttackAnimation writes any of them.
	 */
	public final ModelPart left_first_finger;
	public final ModelPart left_second_finger;
	public final ModelPart left_third_finger;
	/**
	 * right_arm is the only part whose f_104207_ is written. m_6973_ also writes its three
	 * rotation fields f_104203_, f_104204_ and f_104205_ on every call, either directly or through
	 * setupAttackAnimation.
	 */
	public final ModelPart right_arm;
	/**
	 * right_arm2 holds the right arm's rest angles, which negate left_arm2's second and third
	 * angles. Like its left partner, it is never written after construction.
	 */
	public final ModelPart right_arm2;
	public final ModelPart right_paw;
	public final ModelPart right_first_finger;
	public final ModelPart right_second_finger;
	public final ModelPart right_third_finger;
	/**
	 * left_leg is a root group at (2.5, 3, 0). m_6973_ writes only its f_104203_, and left_leg2,
	 * left_leg4 and left_foot2 follow it because they are nested beneath it.
	 */
	public final ModelPart left_leg;
	public final ModelPart left_leg2;
	/**
	 * left_leg4 is both a cube carrier and a group. It has its own 6x6x6 box and also parents
	 * seven boxes and left_foot2.
	 */
	public final ModelPart left_leg4;
	/**
	 * left_foot2 holds four boxes of its own plus three child boxes, and its pivot is 10.5 along y
	 * from left_leg4's.
	 */
	public final ModelPart left_foot2;
	/**
	 * right_leg mirrors left_leg at x -2.5. m_6973_ writes only its f_104203_, always with the
	 * opposite sign of left_leg's value.
	 */
	public final ModelPart right_leg;
	public final ModelPart right_leg2;
	public final ModelPart right_leg4;
	public final ModelPart right_foot2;

	/**
	 * Each lookup name must match a name registered in createBodyLayer under the same chain of
	 * parents. For example, "tough" is looked up under mouth, under head2, under head, matching
	 * the nesting at 108, 109, 349 and 370. Only grouping parts get fields. Parts that carry
	 * cubes, such as head_r1, are reached only through their parents.
	 */
	public StarBemGyeronModel(ModelPart root) {
		// Each lookup reads the field assigned on an earlier line, so a child's line must stay
		// below its parent's. The compiler rejects reading a blank final field through this before
		// it is assigned. Root groups are fetched straight from root because createBodyLayer added
		// them to the mesh root rather than to another group.
		this.head = root.m_171324_("head");
		// head2 is fetched from the head part, not from root, because createBodyLayer registers it
		// as a child of head. A lookup on root would name a part that is not a direct child there.
		this.head2 = this.head.m_171324_("head2");
		this.mouth = this.head2.m_171324_("mouth");
		// The chain head, head2, mouth, tough is four levels deep, and each step uses the part
		// obtained one line above.
		this.tough = this.mouth.m_171324_("tough");
		// body is a sibling of head under the mesh root, so it is fetched from root again rather
		// than from any head part.
		this.body = root.m_171324_("body");
		// All fourteen bone lookups depend only on body, so their order among themselves can
		// change freely, as long as each stays after the body line.
		this.bone = this.body.m_171324_("bone");
		this.bone2 = this.body.m_171324_("bone2");
		this.bone3 = this.body.m_171324_("bone3");
		this.bone4 = this.body.m_171324_("bone4");
		this.bone5 = this.body.m_171324_("bone5");
		this.bone6 = this.body.m_171324_("bone6");
		this.bone7 = this.body.m_171324_("bone7");
		this.bone8 = this.body.m_171324_("bone8");
		this.bone9 = this.body.m_171324_("bone9");
		this.bone10 = this.body.m_171324_("bone10");
		this.bone11 = this.body.m_171324_("bone11");
		this.bone12 = this.body.m_171324_("bone12");
		this.bone13 = this.body.m_171324_("bone13");
		this.bone14 = this.body.m_171324_("bone14");
		// left_arm starts a second chain: left_arm, left_arm2, left_paw, then the fingers. The
		// three finger lookups all use left_paw, matching how createBodyLayer hangs them side by
		// side.
		this.left_arm = root.m_171324_("left_arm");
		this.left_arm2 = this.left_arm.m_171324_("left_arm2");
		this.left_paw = this.left_arm2.m_171324_("left_paw");
		this.left_first_finger = this.left_paw.m_171324_("left_first_finger");
		this.left_second_finger = this.left_paw.m_171324_("left_second_finger");
		this.left_third_finger = this.left_paw.m_171324_("left_third_finger");
		// The right arm chain repeats the left one name for name with the prefix changed. A name
		// changed in createBodyLayer has to be changed both there and here.
		this.right_arm = root.m_171324_("right_arm");
		this.right_arm2 = this.right_arm.m_171324_("right_arm2");
		this.right_paw = this.right_arm2.m_171324_("right_paw");
		this.right_first_finger = this.right_paw.m_171324_("right_first_finger");
		this.right_second_finger = this.right_paw.m_171324_("right_second_finger");
		this.right_third_finger = this.right_paw.m_171324_("right_third_finger");
		// The leg chain runs left_leg, left_leg2, left_leg4, left_foot2, which is the nesting
		// createBodyLayer registers. The lookups use the registered strings exactly.
		this.left_leg = root.m_171324_("left_leg");
		this.left_leg2 = this.left_leg.m_171324_("left_leg2");
		this.left_leg4 = this.left_leg2.m_171324_("left_leg4");
		this.left_foot2 = this.left_leg4.m_171324_("left_foot2");
		// The right leg chain mirrors the left one, and right_foot2 is reached through right_leg4,
		// its registered parent.
		this.right_leg = root.m_171324_("right_leg");
		this.right_leg2 = this.right_leg.m_171324_("right_leg2");
		this.right_leg4 = this.right_leg2.m_171324_("right_leg4");
		this.right_foot2 = this.right_leg4.m_171324_("right_foot2");
	}

	/**
	 * This builds the whole mesh. The six root groups hang off the mesh root, and every other part
	 * is nested under one of them. The sheet is declared as 256 by 256 at 1285. Every integer pair
	 * given to m_171514_ places a box's faces on that sheet, so each pair plus its box's unwrapped
	 * size has to fit within 256.
	 */
	public static LayerDefinition createBodyLayer() {
		// A new MeshDefinition is made on every call, so each call returns a separate tree and no
		// part is shared between two LayerDefinitions.
		MeshDefinition meshdefinition = new MeshDefinition();
		// Parts added directly to this root are the only ones the constructor can fetch straight
		// from its root argument. The six root groups below are the only parts added here.
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// These pivots place the six roots: head at y -15, body at -12, arms at -7, legs at 3.
		// setupAnim rotates the arms and legs about these points.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -15.0F, -1.0F));
		// head2 adds no offset and no rotation, so a point given in head2's space lands at the
		// same place in head's space, and head2's children are posed as if in head's frame.
		PartDefinition head2 = head.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// head_r1 and head_r37 describe one piece on both sides. The pose x is -4.5 and 4.5, the
		// second and third angles are negated (0.3491 against -0.3491, 0.7854 against -0.7854),
		// and the box x range is 0..5 against -5..0. A box starting at x0 with width w has its
		// partner start at -(x0 + w), here -(0 + 5) = -5. Both use texture pair (12, 118). Editing
		// one half without the other breaks the symmetry.
		PartDefinition head_r1 = head2.m_171599_("head_r1",
			CubeListBuilder.m_171558_().m_171514_(12, 118).m_171480_().m_171488_(0.0F, -0.75F, -3.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false),
			PartPose.m_171423_(-4.5F, -13.0F, -2.25F, 0.1745F, 0.3491F, 0.7854F)
		);
		// m_171480_ comes before a box and m_171555_(false) after it, which confines that setting
		// to the one box. That is why m_171480_ is called again before the second box here.
		// head_r27 is the partner and lists the same two boxes in the opposite order. -9.5 with
		// width 11 gives -(-9.5 + 11) = -1.5, and -14 with width 5 gives 9.
		PartDefinition head_r2 = head2.m_171599_("head_r2",
			CubeListBuilder.m_171558_().m_171514_(106, 11).m_171480_().m_171488_(-9.5F, 0.0F, -3.0F, 11.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(36, 115).m_171480_().m_171488_(-14.0F, 0.0F, -3.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.05F)).m_171555_(false),
			PartPose.m_171423_(-2.0F, -11.0F, -3.0F, 0.0F, 0.3491F, 0.6545F)
		);
		// head_r3 pairs with head_r22. The start -10.5 with width 12 gives -(-10.5 + 12) = -1.5,
		// head_r22's start. The pose x is -1 against 1, and the second and third angles are
		// negated (0.0873 against -0.0873, 0.5236 against -0.5236), while the first angle 0.3491
		// is the same on both. Both read texture pair (112, 72).
		PartDefinition head_r3 = head2.m_171599_("head_r3",
			CubeListBuilder.m_171558_().m_171514_(112, 72).m_171480_().m_171488_(-10.5F, -1.0F, -0.5F, 12.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, -9.0F, 1.0F, 0.3491F, 0.0873F, 0.5236F)
		);
		// head_r4 pairs with head_r23: -4 with width 6 gives -(-4 + 6) = -2, head_r23's start. The
		// pose x is -1 against 1 and the third angle 0.7854 against -0.7854. The second angle is 0
		// on both, so negating it changes nothing.
		PartDefinition head_r4 = head2.m_171599_("head_r4",
			CubeListBuilder.m_171558_().m_171514_(154, 139).m_171480_().m_171488_(-4.0F, 2.0F, -0.5F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, -9.0F, 1.5F, 0.2618F, 0.0F, 0.7854F)
		);
		// head_r5 pairs with head_r25: -9.5 with width 11 gives -1.5. It shares head_r2's pivot x
		// and y (-2, -11), but it sits half a unit further along z at -3.5 and its first angle
		// tilts the other way, -0.1745.
		PartDefinition head_r5 = head2.m_171599_("head_r5",
			CubeListBuilder.m_171558_().m_171514_(96, 37).m_171480_().m_171488_(-9.5F, 0.0F, -0.5F, 11.0F, 1.0F, 4.0F, new CubeDeformation(-0.15F)).m_171555_(false),
			PartPose.m_171423_(-2.0F, -11.0F, -3.5F, -0.1745F, 0.3491F, 0.6545F)
		);
		// The fractional origin pairs with head_r24: -(-7.7973 + 9) = -1.2027. Keep both values in
		// step when either one changes.
		PartDefinition head_r6 = head2.m_171599_("head_r6",
			CubeListBuilder.m_171558_().m_171514_(128, 0).m_171480_().m_171488_(-7.7973F, -0.5677F, -1.6348F, 9.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)).m_171555_(false),
			PartPose.m_171423_(-3.0F, -10.0F, 0.5F, -0.6109F, 0.1745F, 0.6545F)
		);
		// head_r7 pairs with head_r21: -12 with width 5 gives -(-12 + 5) = 7, head_r21's start.
		// The box lies wholly on one side of its pivot, 7 to 12 units away in x, so its angles
		// swing it through a wide arc.
		PartDefinition head_r7 = head2.m_171599_("head_r7",
			CubeListBuilder.m_171558_().m_171514_(154, 142).m_171480_().m_171488_(-12.0F, 0.0F, -0.5F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, -11.5F, 1.0F, 0.2618F, 0.0873F, 0.3491F)
		);
		// head_r8 pairs with head_r26: -12.5 with width 5 gives 7.5. Before rotation the box spans
		// -6 - 12.5 = -18.5 to -6 - 7.5 = -13.5 along head2's x.
		PartDefinition head_r8 = head2.m_171599_("head_r8",
			CubeListBuilder.m_171558_().m_171514_(120, 154).m_171480_().m_171488_(-12.5F, 0.0F, -3.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false),
			PartPose.m_171423_(-6.0F, -13.5F, 0.0F, 0.0F, 0.1745F, 0.6981F)
		);
		// head_r9 pairs with head_r36: -5.5 with width 5 gives 0.5, head_r36's start. In this pair
		// the pose at negative x (-0.5) has no m_171480_ bracket and the one at positive x (0.5)
		// has it. The first angle 0.8508 is shared, while the second and third flip sign, ∓0.111
		// and ±0.0996.
		PartDefinition head_r9 = head2.m_171599_("head_r9",
			CubeListBuilder.m_171558_().m_171514_(62, 136).m_171488_(-5.5F, 0.0F, 2.0F, 5.0F, 4.0F, 4.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(-0.5F, -9.0F, -7.0F, 0.8508F, -0.111F, 0.0996F)
		);
		// head_r10 pairs with head_r19: 1.5 with width 3 gives -(1.5 + 3) = -4.5. Its third angle,
		// 1.1345, is the largest in size among the head pieces and is shared in size only with
		// head_r19. It tips this 3x2x7 box far over about its pivot at (-2, -11.5, -3).
		PartDefinition head_r10 = head2.m_171599_("head_r10",
			CubeListBuilder.m_171558_().m_171514_(126, 79).m_171480_().m_171488_(1.5F, -0.5F, -3.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-2.0F, -11.5F, -3.0F, 0.2618F, 0.3491F, 1.1345F)
		);
		// head_r11 pairs with head_r35: -2.5 with width 4 gives -1.5. Here the pose at positive x
		// 0.5 carries the bracket and head_r35 at -0.5 does not.
		PartDefinition head_r11 = head2.m_171599_("head_r11",
			CubeListBuilder.m_171558_().m_171514_(54, 118).m_171480_().m_171488_(-2.5F, 0.0F, 1.5F, 4.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false),
			PartPose.m_171423_(0.5F, -9.0F, -7.0F, 0.8815F, -0.2527F, -0.0692F)
		);
		// head_r12 pairs with head_r31: -2.217 with width 3 gives -0.783. CubeDeformation(-0.5)
		// trims 0.5 from each side of the 3x3x3 box, leaving 2x2x2.
		PartDefinition head_r12 = head2.m_171599_("head_r12",
			CubeListBuilder.m_171558_().m_171514_(152, 45).m_171480_().m_171488_(-2.217F, -1.9F, -1.9235F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false),
			PartPose.m_171423_(-0.75F, -6.75F, -6.5F, -0.4139F, 0.1368F, 0.8925F)
		);
		// The pivot is at y 17 but the box starts at y -26.5, so the box's top lies at 17 - 26.5 =
		// -9.5 in head2's space before rotation. Because the pivot is far from the box, a small
		// change in angle moves the box a long way. head_r34 is its mirror.
		PartDefinition head_r13 = head2.m_171599_("head_r13",
			CubeListBuilder.m_171558_().m_171514_(84, 142).m_171480_().m_171488_(-3.0F, -26.5F, -5.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)).m_171555_(false),
			PartPose.m_171423_(6.25F, 17.0F, -9.25F, -0.2618F, 0.2618F, -0.2618F)
		);
		// head_r14 pairs with head_r30: -0.8 with width 2 gives -1.2. The pose x values 0.05 and
		// -0.05 put the two pivots only 0.1 apart, so the pair meets near the centre line. -0.25
		// per side turns the 2x1x2 box into 1.5x0.5x1.5.
		PartDefinition head_r14 = head2.m_171599_("head_r14",
			CubeListBuilder.m_171558_().m_171514_(126, 121).m_171480_().m_171488_(-0.8F, -0.8805F, 0.6916F, 2.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false),
			PartPose.m_171423_(0.05F, -5.9F, -8.25F, 0.0591F, -0.6025F, -0.1382F)
		);
		// head_r15 pairs with head_r28: -0.7932 with width 2 gives -1.2068. The second angle is
		// -0.1622 here and 0.1622 there, while the first, 0.3185, is shared.
		PartDefinition head_r15 = head2.m_171599_("head_r15",
			CubeListBuilder.m_171558_().m_171514_(40, 82).m_171480_().m_171488_(-0.7932F, -2.3683F, -0.077F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.25F)).m_171555_(false),
			PartPose.m_171423_(-2.0F, -7.0F, -5.5F, 0.3185F, -0.1622F, -0.079F)
		);
		// head_r16 pairs with head_r29: -1.05 with width 2 gives -0.95. With -0.25 per side the
		// 2x3x2 box draws as 1.5x2.5x1.5.
		PartDefinition head_r16 = head2.m_171599_("head_r16",
			CubeListBuilder.m_171558_().m_171514_(76, 156).m_171480_().m_171488_(-1.05F, -1.5305F, 1.9416F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false),
			PartPose.m_171423_(0.05F, -6.0F, -8.0F, 0.2842F, -0.5723F, 0.0778F)
		);
		// head_r17 pairs with head_r33, and head_r32 sits between them on the centre line. -2 with
		// width 3 gives -1, head_r33's start. CubeDeformation(-0.75) leaves the 3x4x6 box at
		// 1.5x2.5x4.5.
		PartDefinition head_r17 = head2.m_171599_("head_r17",
			CubeListBuilder.m_171558_().m_171514_(128, 111).m_171480_().m_171488_(-2.0F, -4.774F, -3.7802F, 3.0F, 4.0F, 6.0F, new CubeDeformation(-0.75F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, -2.0F, -4.0F, -0.4363F, -0.2618F, -0.0873F)
		);
		// head_r18 pairs with head_r20. Both boxes start at -0.5 with width 1, so each is centred
		// on its pivot, and -(-0.5 + 1) = -0.5 gives back the same start. Only the pose x (-3
		// against 3) and the signs of the second and third angles tell the two sides apart.
		PartDefinition head_r18 = head2.m_171599_("head_r18",
			CubeListBuilder.m_171558_().m_171514_(138, 23).m_171480_().m_171488_(-0.5F, 2.0F, -1.0F, 1.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-3.0F, -13.0F, -4.0F, 0.1745F, 0.0873F, -0.0873F)
		);
		// body_r1 pairs with body_r2. The box -2..2 is centred, so both keep the same start, and
		// the pose x -1.5 against 1.5 with negated second and third angles puts them on either
		// side. Both are children of head2, so they move with the head rather than with body.
		PartDefinition body_r1 = head2.m_171599_("body_r1",
			CubeListBuilder.m_171558_().m_171514_(76, 19).m_171480_().m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.5F, -5.5F, 4.0F, 0.5236F, -0.1745F, -0.4363F)
		);
		PartDefinition head_r19 = head2.m_171599_("head_r19",
			CubeListBuilder.m_171558_().m_171514_(126, 79).m_171488_(-4.5F, -0.5F, -3.0F, 3.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(2.0F, -11.5F, -3.0F, 0.2618F, -0.3491F, -1.1345F)
		);
		PartDefinition head_r20 = head2.m_171599_("head_r20",
			CubeListBuilder.m_171558_().m_171514_(138, 23).m_171488_(-0.5F, 2.0F, -1.0F, 1.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(3.0F, -13.0F, -4.0F, 0.1745F, -0.0873F, 0.0873F)
		);
		PartDefinition head_r21 = head2.m_171599_("head_r21",
			CubeListBuilder.m_171558_().m_171514_(154, 142).m_171488_(7.0F, 0.0F, -0.5F, 5.0F, 4.0F, 1.0F, new CubeDeformation(-0.15F)),
			PartPose.m_171423_(1.0F, -11.5F, 1.0F, 0.2618F, -0.0873F, -0.3491F)
		);
		PartDefinition head_r22 = head2.m_171599_("head_r22",
			CubeListBuilder.m_171558_().m_171514_(112, 72).m_171488_(-1.5F, -1.0F, -0.5F, 12.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(1.0F, -9.0F, 1.0F, 0.3491F, -0.0873F, -0.5236F)
		);
		PartDefinition head_r23 = head2.m_171599_("head_r23",
			CubeListBuilder.m_171558_().m_171514_(154, 139).m_171488_(-2.0F, 2.0F, -0.5F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(1.0F, -9.0F, 1.5F, 0.2618F, 0.0F, -0.7854F)
		);
		PartDefinition head_r24 = head2.m_171599_("head_r24",
			CubeListBuilder.m_171558_().m_171514_(128, 0).m_171488_(-1.2027F, -0.5677F, -1.6348F, 9.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)),
			PartPose.m_171423_(3.0F, -10.0F, 0.5F, -0.6109F, -0.1745F, -0.6545F)
		);
		PartDefinition head_r25 = head2.m_171599_("head_r25",
			CubeListBuilder.m_171558_().m_171514_(96, 37).m_171488_(-1.5F, 0.0F, -0.5F, 11.0F, 1.0F, 4.0F, new CubeDeformation(-0.15F)),
			PartPose.m_171423_(2.0F, -11.0F, -3.5F, -0.1745F, -0.3491F, -0.6545F)
		);
		PartDefinition head_r26 = head2.m_171599_("head_r26",
			CubeListBuilder.m_171558_().m_171514_(120, 154).m_171488_(7.5F, 0.0F, -3.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(6.0F, -13.5F, 0.0F, 0.0F, -0.1745F, -0.6981F)
		);
		PartDefinition head_r27 = head2.m_171599_("head_r27",
			CubeListBuilder.m_171558_().m_171514_(36, 115).m_171488_(9.0F, 0.0F, -3.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(-0.05F)).m_171514_(106, 11)
				.m_171488_(-1.5F, 0.0F, -3.0F, 11.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(2.0F, -11.0F, -3.0F, 0.0F, -0.3491F, -0.6545F)
		);
		PartDefinition head_r28 = head2.m_171599_("head_r28",
			CubeListBuilder.m_171558_().m_171514_(40, 82).m_171488_(-1.2068F, -2.3683F, -0.077F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(2.0F, -7.0F, -5.5F, 0.3185F, 0.1622F, 0.079F)
		);
		PartDefinition head_r29 = head2.m_171599_("head_r29",
			CubeListBuilder.m_171558_().m_171514_(76, 156).m_171488_(-0.95F, -1.5305F, 1.9416F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(-0.05F, -6.0F, -8.0F, 0.2842F, 0.5723F, -0.0778F)
		);
		PartDefinition head_r30 = head2.m_171599_("head_r30",
			CubeListBuilder.m_171558_().m_171514_(126, 121).m_171488_(-1.2F, -0.8805F, 0.6916F, 2.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(-0.05F, -5.9F, -8.25F, 0.0591F, 0.6025F, 0.1382F)
		);
		PartDefinition head_r31 = head2.m_171599_("head_r31",
			CubeListBuilder.m_171558_().m_171514_(152, 45).m_171488_(-0.783F, -1.9F, -1.9235F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F)),
			PartPose.m_171423_(0.75F, -6.75F, -6.5F, -0.4139F, -0.1368F, -0.8925F)
		);
		// head_r32 is a single centred piece at x 0. Its box spans -2..2 and only its first angle
		// is nonzero, so it needs no partner. -0.75 per side leaves the 4x4x6 box at 2.5x2.5x4.5.
		PartDefinition head_r32 = head2.m_171599_("head_r32",
			CubeListBuilder.m_171558_().m_171514_(0, 123).m_171488_(-2.0F, -5.0F, -3.5F, 4.0F, 4.0F, 6.0F, new CubeDeformation(-0.75F)),
			PartPose.m_171423_(0.0F, -2.0F, -4.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition head_r33 = head2.m_171599_("head_r33",
			CubeListBuilder.m_171558_().m_171514_(128, 111).m_171488_(-1.0F, -4.774F, -3.7802F, 3.0F, 4.0F, 6.0F, new CubeDeformation(-0.75F)),
			PartPose.m_171423_(1.0F, -2.0F, -4.0F, -0.4363F, 0.2618F, 0.0873F)
		);
		PartDefinition head_r34 = head2.m_171599_("head_r34",
			CubeListBuilder.m_171558_().m_171514_(84, 142).m_171488_(1.0F, -26.5F, -5.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.5F)),
			PartPose.m_171423_(-6.25F, 17.0F, -9.25F, -0.2618F, -0.2618F, 0.2618F)
		);
		PartDefinition head_r35 = head2.m_171599_("head_r35",
			CubeListBuilder.m_171558_().m_171514_(54, 118).m_171488_(-1.5F, 0.0F, 1.5F, 4.0F, 2.0F, 5.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(-0.5F, -9.0F, -7.0F, 0.8815F, 0.2527F, 0.0692F)
		);
		PartDefinition head_r36 = head2.m_171599_("head_r36",
			CubeListBuilder.m_171558_().m_171514_(62, 136).m_171480_().m_171488_(0.5F, 0.0F, 2.0F, 5.0F, 4.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false),
			PartPose.m_171423_(0.5F, -9.0F, -7.0F, 0.8508F, 0.111F, -0.0996F)
		);
		PartDefinition body_r2 = head2.m_171599_("body_r2",
			CubeListBuilder.m_171558_().m_171514_(76, 19).m_171488_(-2.0F, 0.0F, -1.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(1.5F, -5.5F, 4.0F, 0.5236F, 0.1745F, 0.4363F)
		);
		PartDefinition head_r37 = head2.m_171599_("head_r37",
			CubeListBuilder.m_171558_().m_171514_(12, 118).m_171488_(-5.0F, -0.75F, -3.0F, 5.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(4.5F, -13.0F, -2.25F, 0.1745F, -0.3491F, -0.7854F)
		);
		// Both boxes share one pivot but draw from different regions, (152, 39) and (152, 0).
		// CubeDeformation(-1.15) takes 1.15 off each side: the 3x3x3 box shrinks to 0.7 on each
		// axis, and the 3x4x3 box to 0.7x1.7x0.7.
		PartDefinition head_r38 = head2.m_171599_("head_r38",
			CubeListBuilder.m_171558_().m_171514_(152, 39).m_171488_(-1.5F, -1.8F, -1.75F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-1.15F)).m_171514_(152, 0)
				.m_171488_(-1.5F, -2.25F, -1.75F, 3.0F, 4.0F, 3.0F, new CubeDeformation(-1.15F)),
			PartPose.m_171423_(0.0F, -4.75F, -8.0F, 0.1745F, 0.0F, 0.0F)
		);
		// CubeDeformation(-1.5) takes 1.5 off each side of the 4x5x4 box, leaving 1x2x1. The
		// deformation has to stay under half the smallest size, here 2, to keep a positive extent.
		// head_r40 is its mirror at x 0.4.
		PartDefinition head_r39 = head2.m_171599_("head_r39",
			CubeListBuilder.m_171558_().m_171514_(122, 141).m_171480_().m_171488_(-2.0F, -2.85F, -2.35F, 4.0F, 5.0F, 4.0F, new CubeDeformation(-1.5F)).m_171555_(false),
			PartPose.m_171423_(-0.4F, -6.0F, -7.25F, -0.5236F, -0.5236F, 0.0F)
		);
		PartDefinition head_r40 = head2.m_171599_("head_r40",
			CubeListBuilder.m_171558_().m_171514_(122, 141).m_171488_(-2.0F, -2.85F, -2.35F, 4.0F, 5.0F, 4.0F, new CubeDeformation(-1.5F)),
			PartPose.m_171423_(0.4F, -6.0F, -7.25F, -0.5236F, 0.5236F, 0.0F)
		);
		// With -1.75 on a 4x6x4 box the result is 0.5x2.5x0.5. Since 2 x 1.75 = 3.5 is under 4,
		// the box still has positive width.
		PartDefinition head_r41 = head2.m_171599_("head_r41",
			CubeListBuilder.m_171558_().m_171514_(136, 41).m_171488_(-2.0F, -3.15F, -2.25F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-1.75F)),
			PartPose.m_171423_(0.0F, -6.0F, -7.75F, -0.5236F, 0.0F, 0.0F)
		);
		// head_r42 pairs with head_r45: -2 with width 3 gives -1, head_r45's start. Here the pose
		// at positive x 0.5 has no bracket and head_r45 at -0.5 carries it.
		PartDefinition head_r42 = head2.m_171599_("head_r42",
			CubeListBuilder.m_171558_().m_171514_(16, 145).m_171488_(-2.0F, -1.8805F, -1.3084F, 3.0F, 3.0F, 5.0F, new CubeDeformation(-0.75F)),
			PartPose.m_171423_(0.5F, -5.0F, -7.5F, 0.3359F, 0.6175F, 0.0882F)
		);
		// head_r43 pairs with head_r44. Both boxes are centred at -2.5..2.5, so they keep the same
		// start. CubeDeformation(-1.5) takes 1.5 from each side of the 5x3x6 box, and the height 3
		// minus 2 x 1.5 is 0, so the box draws as a 2x0x3 sheet.
		PartDefinition head_r43 = head2.m_171599_("head_r43",
			CubeListBuilder.m_171558_().m_171514_(114, 42).m_171488_(-2.5F, -1.0F, -2.0F, 5.0F, 3.0F, 6.0F, new CubeDeformation(-1.5F)),
			PartPose.m_171423_(-0.5F, -5.25F, -7.5F, 0.3491F, 0.6109F, 0.1745F)
		);
		PartDefinition head_r44 = head2.m_171599_("head_r44",
			CubeListBuilder.m_171558_().m_171514_(114, 42).m_171480_().m_171488_(-2.5F, -1.0F, -2.0F, 5.0F, 3.0F, 6.0F, new CubeDeformation(-1.5F)).m_171555_(false),
			PartPose.m_171423_(0.5F, -5.25F, -7.5F, 0.3491F, -0.6109F, -0.1745F)
		);
		PartDefinition head_r45 = head2.m_171599_("head_r45",
			CubeListBuilder.m_171558_().m_171514_(16, 145).m_171480_().m_171488_(-1.0F, -1.8805F, -1.3084F, 3.0F, 3.0F, 5.0F, new CubeDeformation(-0.75F)).m_171555_(false),
			PartPose.m_171423_(-0.5F, -5.0F, -7.5F, 0.3359F, -0.6175F, -0.0882F)
		);
		// head_r46 is centred once its pose is added: pose x -0.5 plus box -1..2 gives -1.5..1.5
		// in head2's space. -0.75 per side leaves the 3x4x4 box at 1.5x2.5x2.5.
		PartDefinition head_r46 = head2.m_171599_("head_r46",
			CubeListBuilder.m_171558_().m_171514_(106, 148).m_171488_(-1.0F, -2.5F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(-0.75F)),
			PartPose.m_171423_(-0.5F, -7.0F, -6.5F, -0.4363F, 0.0F, 0.0F)
		);
		// With -1.75 on a 4x5x4 box the result is 0.5x1.5x0.5. The origin -1.7749 pairs with
		// head_r48's -2.2251, because -(-1.7749 + 4) = -2.2251.
		PartDefinition head_r47 = head2.m_171599_("head_r47",
			CubeListBuilder.m_171558_().m_171514_(0, 141).m_171480_().m_171488_(-1.7749F, -2.3744F, -1.8663F, 4.0F, 5.0F, 4.0F, new CubeDeformation(-1.75F)).m_171555_(false),
			PartPose.m_171423_(-1.5F, -6.85F, -7.05F, -0.2618F, 0.2618F, -0.6109F)
		);
		PartDefinition head_r48 = head2.m_171599_("head_r48",
			CubeListBuilder.m_171558_().m_171514_(0, 141).m_171488_(-2.2251F, -2.3744F, -1.8663F, 4.0F, 5.0F, 4.0F, new CubeDeformation(-1.75F)),
			PartPose.m_171423_(1.5F, -6.85F, -7.05F, -0.2618F, -0.2618F, 0.6109F)
		);
		// head_r49 pairs with head_r50: -3 with width 2 gives 1. Both share the pivot (0, -4.5, 0)
		// and the first angle -0.1745, and they differ only in which side the box is on and in the
		// third angle, 0.1745 against -0.1745.
		PartDefinition head_r49 = head2.m_171599_("head_r49",
			CubeListBuilder.m_171558_().m_171514_(20, 131).m_171480_().m_171488_(-3.0F, -3.0F, -2.5F, 2.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, -4.5F, 0.0F, -0.1745F, 0.0F, 0.1745F)
		);
		PartDefinition head_r50 = head2.m_171599_("head_r50",
			CubeListBuilder.m_171558_().m_171514_(20, 131).m_171488_(1.0F, -3.0F, -2.5F, 2.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, -4.5F, 0.0F, -0.1745F, 0.0F, -0.1745F)
		);
		// head_r51 spans the middle between head_r49 and head_r50. Pose x -0.5 plus box -1.5..2.5
		// gives -2..2, and the two side boxes cover -3..-1 and 1..3, so together the three span
		// -3..3 before rotation.
		PartDefinition head_r51 = head2.m_171599_("head_r51",
			CubeListBuilder.m_171558_().m_171514_(128, 99).m_171488_(-1.5F, -2.5F, -2.5F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-0.5F, -4.5F, 0.0F, -0.1745F, 0.0F, 0.0F)
		);
		// head_r52, head_r53 and head_r54 are centred on x 0 with only a first angle, so each
		// stands alone on the centre line without a partner.
		PartDefinition head_r52 = head2.m_171599_("head_r52",
			CubeListBuilder.m_171558_().m_171514_(38, 153).m_171488_(-1.5F, 0.5F, -1.0F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(0.0F, -10.0F, -7.0F, 0.7854F, 0.0F, 0.0F)
		);
		PartDefinition head_r53 = head2.m_171599_("head_r53",
			CubeListBuilder.m_171558_().m_171514_(116, 51).m_171488_(-2.5F, 0.0F, -1.5F, 5.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(0.0F, -12.5F, -1.5F, -0.6109F, 0.0F, 0.0F)
		);
		PartDefinition head_r54 = head2.m_171599_("head_r54",
			CubeListBuilder.m_171558_().m_171514_(104, 80).m_171488_(-3.0F, -0.5F, -2.0F, 6.0F, 6.0F, 5.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(0.0F, -9.0F, -0.5F, 0.4363F, 0.0F, 0.0F)
		);
		// body_r3 is centred at x 0 with box -0.5..0.5 and only a first angle of 0.2618.
		PartDefinition body_r3 = head2.m_171599_("body_r3",
			CubeListBuilder.m_171558_().m_171514_(106, 156).m_171488_(-0.5F, -0.5F, -1.5F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, -5.0F, 4.0F, 0.2618F, 0.0F, 0.0F)
		);
		// The pivot at y 18.5 plus the box start at -21.5 puts the box at -3 in head2's space. The
		// large offsets cancel out before rotation, which here is zero.
		PartDefinition body_r4 = head2.m_171599_("body_r4",
			CubeListBuilder.m_171558_().m_171514_(54, 125).m_171488_(-4.0F, -21.5F, -1.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(-0.25F)),
			PartPose.m_171423_(1.5F, 18.5F, 1.0F, 0.0F, 0.0F, 0.0F)
		);
		// body_r5 has its pivot far from its box: 14.5 plus the start -20.5 puts the top at -6 in
		// head2's space. The first angle 0.4363 is applied about that distant pivot, so the box
		// swings through a wide arc. Pose x 1.5 plus box -4..1 gives -2.5..2.5, centred like
		// body_r4.
		PartDefinition body_r5 = head2.m_171599_("body_r5",
			CubeListBuilder.m_171558_().m_171514_(134, 133).m_171488_(-4.0F, -20.5F, 0.0F, 5.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(1.5F, 14.5F, 8.5F, 0.4363F, 0.0F, 0.0F)
		);
		// mouth is a group with no cubes of its own, so it is only a pivot at (0, -5, -5.5) inside
		// head2. Its children are registered as head_r55 to head_r59 even though the locals are
		// named cube_r1 to cube_r5. Only the strings matter to the part tree and to the
		// constructor.
		PartDefinition mouth = head2.m_171599_("mouth", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -5.0F, -5.5F));
		// head_r55 is centred at x 0 with box -3..3. CubeDeformation(-1.25) on the 6x4x4 box
		// leaves 3.5x1.5x1.5.
		PartDefinition cube_r1 = mouth.m_171599_("head_r55",
			CubeListBuilder.m_171558_().m_171514_(34, 131).m_171488_(-3.0F, -1.75F, 0.5F, 6.0F, 4.0F, 4.0F, new CubeDeformation(-1.25F)),
			PartPose.m_171423_(0.0F, 2.0F, -1.75F, 0.9599F, 0.0F, 0.0F)
		);
		// head_r56 pairs with head_r57: -0.8536 with width 3 gives -2.1464, and the pose x is
		// -1.0466 against 1.0466. -0.95 per side leaves the 3x3x3 box at 1.1 on each axis.
		PartDefinition cube_r2 = mouth.m_171599_("head_r56",
			CubeListBuilder.m_171558_().m_171514_(152, 133).m_171480_().m_171488_(-0.8536F, -1.5F, 1.1036F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)).m_171555_(false),
			PartPose.m_171423_(-1.0466F, 2.2997F, -2.275F, 0.8027F, -0.1841F, -0.1872F)
		);
		PartDefinition cube_r3 = mouth.m_171599_("head_r57",
			CubeListBuilder.m_171558_().m_171514_(152, 133).m_171488_(-2.1464F, -1.5F, 1.1036F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.95F)),
			PartPose.m_171423_(1.0466F, 2.2997F, -2.275F, 0.8027F, 0.1841F, 0.1872F)
		);
		// head_r58 pairs with head_r59: -0.8536 with width 4 gives -3.1464. -0.95 per side turns
		// the 4x3x4 box into 2.1x1.1x2.1.
		PartDefinition cube_r4 = mouth.m_171599_("head_r58",
			CubeListBuilder.m_171558_().m_171514_(146, 112).m_171480_().m_171488_(-0.8536F, -1.5F, -0.8964F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-0.95F)).m_171555_(false),
			PartPose.m_171423_(-0.0303F, 2.0044F, -1.9797F, 0.9553F, -0.5236F, -0.6155F)
		);
		PartDefinition cube_r5 = mouth.m_171599_("head_r59",
			CubeListBuilder.m_171558_().m_171514_(146, 112).m_171488_(-3.1464F, -1.5F, -0.8964F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-0.95F)),
			PartPose.m_171423_(0.0303F, 2.0044F, -1.9797F, 0.9553F, 0.5236F, 0.6155F)
		);
		// tough sits 1 unit above mouth's pivot and holds one cube, head_r60. The constructor
		// reaches it only through mouth.
		PartDefinition tough = mouth.m_171599_("tough", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.0F));
		// head_r60's pivot in mouth's space is tough's -1 plus its own 3, which gives y 2, the
		// same height as head_r55's pivot, and both use the first angle 0.9599. -1.25 per side
		// leaves the 4x3x5 box at 1.5x0.5x2.5.
		PartDefinition cube_r6 = tough.m_171599_("head_r60",
			CubeListBuilder.m_171558_().m_171514_(138, 51).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 3.0F, 5.0F, new CubeDeformation(-1.25F)),
			PartPose.m_171423_(0.0F, 3.0F, -1.5F, 0.9599F, 0.0F, 0.0F)
		);
		// body carries two boxes of its own. The first spans y 14.5 to 17.5, far below its pivot
		// at -12, which puts it at 2.5 to 5.5 in root space.
		PartDefinition body = partdefinition.m_171599_(
			"body",
			CubeListBuilder.m_171558_().m_171514_(78, 80).m_171488_(-2.5F, 14.5F, -5.5F, 5.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(118, 25)
				.m_171488_(-2.0F, -7.0F, -3.0F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)),
			PartPose.m_171419_(0.0F, -12.0F, 0.0F)
		);
		// body_r6 pairs with body_r40. Here the positive-x member carries the m_171480_ bracket,
		// the reverse of the head pairs at 110. Which side of a pair carries it is therefore not
		// fixed and must be read pair by pair.
		PartDefinition body_r6 = body.m_171599_(
			"body_r6", CubeListBuilder.m_171558_().m_171514_(92, 124).m_171480_().m_171488_(-2.0F, 0.0F, -6.5F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 6.0F, 7.5F, 0.2618F, 0.0F, 0.7854F)
		);
		// body_r7 pairs with body_r49. Their boxes span 0..9 and -9..0, and both have pose x 0, so
		// only the second and third angles change sign. Both read (56, 49), and body_r7 carries
		// the bracket.
		PartDefinition body_r7 = body.m_171599_(
			"body_r7", CubeListBuilder.m_171558_().m_171514_(56, 49).m_171480_().m_171488_(0.0F, -2.5F, 0.0F, 9.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 12.0F, -5.5F, 0.0F, -0.1745F, 0.1745F)
		);
		// body_r8 pairs with body_r38: -4 with width 5 gives -1, body_r38's start, with pose x 8.5
		// against -8.5.
		PartDefinition body_r8 = body.m_171599_(
			"body_r8",
			CubeListBuilder.m_171558_().m_171514_(106, 138).m_171480_().m_171488_(-4.0F, 0.0F, -3.0F, 5.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(8.5F, 12.5F, 8.5F, -0.2618F, -0.0873F, 0.4363F)
		);
		// body_r9 pairs with body_r43: 5 with width 4 gives -9. Pose x -5 plus box 5..9 places
		// this piece at 0..4 in body's x, and its partner at -4..0. The pivot at y 17 plus the
		// start -20.5 puts the box top at -3.5.
		PartDefinition body_r9 = body.m_171599_(
			"body_r9",
			CubeListBuilder.m_171558_().m_171514_(138, 141).m_171480_().m_171488_(5.0F, -20.5F, -1.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-5.0F, 17.0F, 10.5F, 0.3491F, 0.2618F, 0.2618F)
		);
		// body_r10 mirrors body_r32 in position: -(-12.6068 + 13) = -0.3932. Neither uses the
		// m_171480_ bracket, and they draw from separate regions, (86, 45) and (84, 62).
		// Repainting one does not change the other.
		PartDefinition body_r10 = body.m_171599_(
			"body_r10", CubeListBuilder.m_171558_().m_171514_(86, 45).m_171488_(-12.6068F, -5.1832F, -0.2717F, 13.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.5F, 11.0F, 3.5F, 0.6981F, 0.2618F, 0.0F)
		);
		// body_r11 pairs with body_r30, and both of its boxes mirror: -8.0331 with width 9 gives
		// -0.9669 for each. Each box has its own bracket, so the setting applies to both. The pose
		// x is 12.5 against -12.5.
		PartDefinition body_r11 = body.m_171599_(
			"body_r11",
			CubeListBuilder.m_171558_().m_171514_(100, 91).m_171480_().m_171488_(-8.0331F, 2.7231F, -1.0F, 9.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(112, 124)
				.m_171480_().m_171488_(-8.0331F, -3.2769F, -1.0F, 9.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(12.5F, 15.5F, 3.0F, 0.1745F, -0.6981F, 0.2618F)
		);
		// body_r12 pairs with body_r29: -9.2831 with width 10 gives -0.7169 for both boxes, with
		// pose x 13 against -13.
		PartDefinition body_r12 = body.m_171599_(
			"body_r12",
			CubeListBuilder.m_171558_().m_171514_(94, 19).m_171480_().m_171488_(-9.2831F, 3.7231F, -4.0F, 10.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(104, 97)
				.m_171480_().m_171488_(-9.2831F, -3.2769F, -1.0F, 10.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(13.0F, 15.0F, 4.0F, -0.2618F, 0.3491F, 0.2618F)
		);
		// body_r13 and body_r31 are likewise mirrored in position but painted from separate
		// regions, (0, 92) and (72, 91).
		PartDefinition body_r13 = body.m_171599_(
			"body_r13", CubeListBuilder.m_171558_().m_171514_(0, 92).m_171488_(-12.6068F, -5.1832F, -0.7283F, 13.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.5F, 12.0F, 4.25F, -0.6981F, -0.6981F, 0.1745F)
		);
		// The pivot at y 23.5 with the box starting at -13 puts the box's top at 10.5 in body's
		// space. All three angles are nonzero, and body_r35 mirrors it by negating the second and
		// third.
		PartDefinition body_r14 = body.m_171599_(
			"body_r14", CubeListBuilder.m_171558_().m_171514_(28, 64).m_171480_().m_171488_(-9.5F, -13.0F, -1.0F, 10.0F, 17.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 23.5F, 14.0F, 1.0257F, -0.9891F, -0.5451F)
		);
		// body_r15 is centred at x 0 with only a first angle, so it has no partner.
		PartDefinition body_r15 = body.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(112, 156).m_171488_(-0.5F, -1.5F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.8727F, 0.0F, 0.0F)
		);
		// body_r16 spans 18 units in y. Its pivot at 25.5 with the start -15 puts the top at 10.5
		// in body's space. -0.05 per side leaves the 1x18x1 box at 0.9x17.9x0.9.
		PartDefinition body_r16 = body.m_171599_(
			"body_r16", CubeListBuilder.m_171558_().m_171514_(50, 139).m_171488_(-0.5F, -15.0F, -1.0F, 1.0F, 18.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, 25.5F, 13.5F, 1.0472F, 0.0F, 0.0F)
		);
		// body_r17 is centred at x 0. The pivot 23.5 with the start -18 gives a top at 5.5 in
		// body's space.
		PartDefinition body_r17 = body.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(156, 119).m_171488_(-1.0F, -18.0F, -1.0F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 23.5F, 13.0F, 0.2618F, 0.0F, 0.0F)
		);
		// body_r18's pivot at y 23.5 with the start -15 gives a top at 8.5, and the box runs 19
		// units from there.
		PartDefinition body_r18 = body.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(80, 136).m_171488_(-0.5F, -15.0F, -1.0F, 1.0F, 19.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 23.5F, 15.0F, 0.3491F, 0.0F, 0.0F)
		);
		// body_r19 pairs with body_r36: -6.5 with width 7 gives -0.5. It shares the pivot (1,
		// 23.5, 14) with body_r14, and body_r36 shares (-1, 23.5, 14) with body_r35, so each side
		// holds two boxes swung about one point.
		PartDefinition body_r19 = body.m_171599_(
			"body_r19", CubeListBuilder.m_171558_().m_171514_(12, 100).m_171480_().m_171488_(-6.5F, -13.0F, -1.0F, 7.0F, 17.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 23.5F, 14.0F, 0.5123F, 0.2889F, 0.5567F)
		);
		// body_r20 pairs with body_r37: -2 with width 3 gives -1, with pose x 10.5 against -10.5.
		PartDefinition body_r20 = body.m_171599_(
			"body_r20",
			CubeListBuilder.m_171558_().m_171514_(34, 139).m_171480_().m_171488_(-2.0F, -12.0F, -5.0F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(10.5F, 9.0F, 8.0F, 0.4363F, 0.1745F, -0.4363F)
		);
		// body_r21 pairs with body_r41: -2 with width 2 gives 0, body_r41's start. The pose x is 7
		// against -7 and the third angle 0.6981 against -0.6981.
		PartDefinition body_r21 = body.m_171599_(
			"body_r21", CubeListBuilder.m_171558_().m_171514_(84, 136).m_171480_().m_171488_(-2.0F, -3.5F, -1.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(7.0F, 3.0F, 5.5F, 0.5236F, 0.0F, 0.6981F)
		);
		// body_r22 pairs with body_r42: -2 with width 3 gives -1. It uses the same pivot (4.5, 6,
		// 7.5) as body_r6, and body_r42 uses body_r40's, so each side has two boxes on one pivot
		// with different first angles.
		PartDefinition body_r22 = body.m_171599_(
			"body_r22", CubeListBuilder.m_171558_().m_171514_(0, 156).m_171480_().m_171488_(-2.0F, -4.5F, -1.5F, 3.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 6.0F, 7.5F, 0.4363F, 0.0F, 0.6981F)
		);
		// body_r23 pairs with body_r39: -8 with width 9 gives -1. Neither has the bracket, and
		// they read separate regions, (30, 23) and (0, 23).
		PartDefinition body_r23 = body.m_171599_(
			"body_r23", CubeListBuilder.m_171558_().m_171514_(30, 23).m_171488_(-8.0F, -9.5F, -6.0F, 9.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.5F, 11.5F, 8.5F, 0.3491F, 0.0F, -0.1745F)
		);
		// body_r24 pairs with body_r50: 4 with width 2 gives -6, with pose x 3 against -3.
		PartDefinition body_r24 = body.m_171599_(
			"body_r24",
			CubeListBuilder.m_171558_().m_171514_(52, 90).m_171480_().m_171488_(4.0F, -23.0F, -4.5F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(3.0F, 24.5F, -4.0F, -0.1745F, 0.0F, -0.1745F)
		);
		// body_r25 pairs with body_r33: -12.2902 with width 13 gives -0.7098. They read separate
		// regions, (124, 21) and (112, 77).
		PartDefinition body_r25 = body.m_171599_(
			"body_r25", CubeListBuilder.m_171558_().m_171514_(124, 21).m_171488_(-12.2902F, -0.4327F, -0.4996F, 13.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(15.75F, 12.0F, 4.25F, -0.207F, -0.2325F, 0.6151F)
		);
		// body_r26 pairs with body_r34: -5.5 with width 13 gives -7.5. Their regions, (84, 71) and
		// (0, 83), are separate.
		PartDefinition body_r26 = body.m_171599_(
			"body_r26", CubeListBuilder.m_171558_().m_171514_(84, 71).m_171488_(-5.5F, -5.0F, 2.0F, 13.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.75F, 13.0F, 1.25F, -0.1745F, 0.0F, 0.4363F)
		);
		// body_r27 pairs with body_r44. The box -4..4 is centred, so both keep the same start, and
		// the pose x -14 against 14 with third angle 0.8727 against -0.8727 does the mirroring.
		// The pivot 11 with the start -24 puts the top at -13 in body's space. Their regions, (50,
		// 80) and (0, 73), are separate.
		PartDefinition body_r27 = body.m_171599_(
			"body_r27", CubeListBuilder.m_171558_().m_171514_(50, 80).m_171488_(-4.0F, -24.0F, -2.0F, 8.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.0F, 11.0F, 1.5F, 0.0873F, -0.0873F, 0.8727F)
		);
		// body_r28 pairs with body_r48: -4 with width 6 gives -2, with pose x -4.5 against 4.5 and
		// third angle 0.5236 against -0.5236. Both read (0, 58).
		PartDefinition body_r28 = body.m_171599_(
			"body_r28",
			CubeListBuilder.m_171558_().m_171514_(0, 58).m_171480_().m_171488_(-4.0F, -24.0F, -3.0F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-4.5F, 19.0F, -1.0F, 0.0F, 0.0F, 0.5236F)
		);
		PartDefinition body_r29 = body.m_171599_(
			"body_r29",
			CubeListBuilder.m_171558_().m_171514_(94, 19).m_171488_(-0.7169F, 3.7231F, -4.0F, 10.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(104, 97)
				.m_171488_(-0.7169F, -3.2769F, -1.0F, 10.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-13.0F, 15.0F, 4.0F, -0.2618F, -0.3491F, -0.2618F)
		);
		PartDefinition body_r30 = body.m_171599_(
			"body_r30",
			CubeListBuilder.m_171558_().m_171514_(100, 91).m_171488_(-0.9669F, 2.7231F, -1.0F, 9.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(112, 124)
				.m_171488_(-0.9669F, -3.2769F, -1.0F, 9.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-12.5F, 15.5F, 3.0F, 0.1745F, 0.6981F, -0.2618F)
		);
		PartDefinition body_r31 = body.m_171599_(
			"body_r31", CubeListBuilder.m_171558_().m_171514_(72, 91).m_171488_(-0.3932F, -5.1832F, -0.7283F, 13.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.5F, 12.0F, 4.25F, -0.6981F, 0.6981F, -0.1745F)
		);
		PartDefinition body_r32 = body.m_171599_(
			"body_r32", CubeListBuilder.m_171558_().m_171514_(84, 62).m_171488_(-0.3932F, -5.1832F, -0.2717F, 13.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.5F, 11.0F, 3.5F, 0.6981F, -0.2618F, 0.0F)
		);
		PartDefinition body_r33 = body.m_171599_(
			"body_r33", CubeListBuilder.m_171558_().m_171514_(112, 77).m_171488_(-0.7098F, -0.4327F, -0.4996F, 13.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-15.75F, 12.0F, 4.25F, -0.207F, 0.2325F, -0.6151F)
		);
		PartDefinition body_r34 = body.m_171599_(
			"body_r34", CubeListBuilder.m_171558_().m_171514_(0, 83).m_171488_(-7.5F, -5.0F, 2.0F, 13.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.75F, 13.0F, 1.25F, -0.1745F, 0.0F, -0.4363F)
		);
		PartDefinition body_r35 = body.m_171599_(
			"body_r35", CubeListBuilder.m_171558_().m_171514_(28, 64).m_171488_(-0.5F, -13.0F, -1.0F, 10.0F, 17.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 23.5F, 14.0F, 1.0257F, 0.9891F, 0.5451F)
		);
		PartDefinition body_r36 = body.m_171599_(
			"body_r36", CubeListBuilder.m_171558_().m_171514_(12, 100).m_171488_(-0.5F, -13.0F, -1.0F, 7.0F, 17.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 23.5F, 14.0F, 0.5123F, -0.2889F, -0.5567F)
		);
		PartDefinition body_r37 = body.m_171599_(
			"body_r37",
			CubeListBuilder.m_171558_().m_171514_(34, 139).m_171488_(-1.0F, -12.0F, -5.0F, 3.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-10.5F, 9.0F, 8.0F, 0.4363F, -0.1745F, 0.4363F)
		);
		PartDefinition body_r38 = body.m_171599_(
			"body_r38",
			CubeListBuilder.m_171558_().m_171514_(106, 138).m_171488_(-1.0F, 0.0F, -3.0F, 5.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-8.5F, 12.5F, 8.5F, -0.2618F, 0.0873F, -0.4363F)
		);
		PartDefinition body_r39 = body.m_171599_(
			"body_r39", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171488_(-1.0F, -9.5F, -6.0F, 9.0F, 11.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.5F, 11.5F, 8.5F, 0.3491F, 0.0F, 0.1745F)
		);
		PartDefinition body_r40 = body.m_171599_(
			"body_r40",
			CubeListBuilder.m_171558_().m_171514_(92, 124).m_171488_(-1.0F, 0.0F, -6.5F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-4.5F, 6.0F, 7.5F, 0.2618F, 0.0F, -0.7854F)
		);
		PartDefinition body_r41 = body.m_171599_(
			"body_r41", CubeListBuilder.m_171558_().m_171514_(84, 136).m_171488_(0.0F, -3.5F, -1.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 3.0F, 5.5F, 0.5236F, 0.0F, -0.6981F)
		);
		PartDefinition body_r42 = body.m_171599_(
			"body_r42",
			CubeListBuilder.m_171558_().m_171514_(0, 156).m_171488_(-1.0F, -4.5F, -1.5F, 3.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-4.5F, 6.0F, 7.5F, 0.4363F, 0.0F, -0.6981F)
		);
		PartDefinition body_r43 = body.m_171599_(
			"body_r43",
			CubeListBuilder.m_171558_().m_171514_(138, 141).m_171488_(-9.0F, -20.5F, -1.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(5.0F, 17.0F, 10.5F, 0.3491F, -0.2618F, -0.2618F)
		);
		PartDefinition body_r44 = body.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(-4.0F, -24.0F, -2.0F, 8.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.0F, 11.0F, 1.5F, 0.0873F, 0.0873F, -0.8727F)
		);
		// body_r45 holds two boxes that meet end to end in x. The first spans -3..-1, and the
		// second starts at -1 and runs to 5, with the same y and z. body_r46 (-2..-1 then -1..5)
		// and body_r47 (-3..-1 then -1..5) are built the same way, and none of the three has a
		// partner on the positive side.
		PartDefinition body_r45 = body.m_171599_(
			"body_r45", CubeListBuilder.m_171558_().m_171514_(52, 106).m_171488_(-3.0F, -1.0F, 1.0F, 2.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(56, 62)
				.m_171488_(-1.0F, -1.0F, 1.0F, 6.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-8.5F, 0.0F, -3.0F, -0.4363F, 0.0873F, 0.1745F)
		);
		PartDefinition body_r46 = body.m_171599_(
			"body_r46",
			CubeListBuilder.m_171558_().m_171514_(20, 123).m_171488_(-2.0F, -0.5F, 1.0F, 1.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(138, 65).m_171488_(-1.0F, -0.5F, 1.0F, 6.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-7.5F, 6.5F, -1.5F, -0.0873F, -0.0873F, 0.3491F)
		);
		PartDefinition body_r47 = body.m_171599_(
			"body_r47",
			CubeListBuilder.m_171558_().m_171514_(84, 147).m_171488_(-3.0F, 0.5F, 1.0F, 2.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(104, 115)
				.m_171488_(-1.0F, 0.5F, 1.0F, 6.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-8.5F, 3.0F, -3.0F, 0.1745F, -0.0873F, -0.1745F)
		);
		PartDefinition body_r48 = body.m_171599_(
			"body_r48",
			CubeListBuilder.m_171558_().m_171514_(0, 58).m_171488_(-2.0F, -24.0F, -3.0F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(4.5F, 19.0F, -1.0F, 0.0F, 0.0F, -0.5236F)
		);
		PartDefinition body_r49 = body.m_171599_(
			"body_r49", CubeListBuilder.m_171558_().m_171514_(56, 49).m_171488_(-9.0F, -2.5F, 0.0F, 9.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 12.0F, -5.5F, 0.0F, 0.1745F, -0.1745F)
		);
		PartDefinition body_r50 = body.m_171599_(
			"body_r50", CubeListBuilder.m_171558_().m_171514_(52, 90).m_171488_(-6.0F, -23.0F, -4.5F, 2.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 24.5F, -4.0F, -0.1745F, 0.0F, 0.1745F)
		);
		// body_r51 and body_r52 are centred in body's space once their pose x is added: 1.5 plus
		// -4..1 gives -2.5..2.5, and 3 plus -6..0 gives -3..3.
		PartDefinition body_r51 = body.m_171599_(
			"body_r51", CubeListBuilder.m_171558_().m_171514_(28, 49).m_171488_(-4.0F, -7.0F, -4.0F, 5.0F, 6.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 16.5F, 7.0F, 0.5236F, 0.0F, 0.0F)
		);
		PartDefinition body_r52 = body.m_171599_(
			"body_r52", CubeListBuilder.m_171558_().m_171514_(74, 125).m_171488_(-6.0F, -7.0F, 4.0F, 6.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 14.0F, 1.75F, 0.0873F, 0.0F, 0.0F)
		);
		// body_r53 pairs with body_r54: -1 with width 4 gives -3, with pose x -1.5 against 1.5 and
		// second angle 0.0873 against -0.0873. They read separate regions, (152, 28) and (152,
		// 21).
		PartDefinition body_r53 = body.m_171599_(
			"body_r53", CubeListBuilder.m_171558_().m_171514_(152, 28).m_171488_(-1.0F, -6.5F, 3.0F, 4.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 10.5F, 5.25F, 0.6109F, 0.0873F, 0.0F)
		);
		PartDefinition body_r54 = body.m_171599_(
			"body_r54", CubeListBuilder.m_171558_().m_171514_(152, 21).m_171488_(-3.0F, -6.5F, 3.0F, 4.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 10.5F, 5.25F, 0.6109F, -0.0873F, 0.0F)
		);
		// body_r55 to body_r60 are each centred on x 0 once the pose x is added. For example,
		// body_r56's 2 plus -5..1 gives -3..3, and body_r57's 0.5 plus -4..3 gives -3.5..3.5. None
		// of them has a partner.
		PartDefinition body_r55 = body.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-5.0F, -18.5F, -0.5F, 9.0F, 9.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 15.5F, 7.5F, 0.3491F, 0.0F, 0.0F)
		);
		PartDefinition body_r56 = body.m_171599_("body_r56", CubeListBuilder.m_171558_().m_171514_(152, 7).m_171488_(-5.0F, -17.5F, 0.0F, 6.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 12.0F, 7.5F, 0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r57 = body.m_171599_("body_r57", CubeListBuilder.m_171558_().m_171514_(138, 59).m_171488_(-4.0F, -21.0F, -4.0F, 7.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 18.5F, -6.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r58 = body.m_171599_(
			"body_r58", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171488_(-7.5F, 4.5F, 6.0F, 15.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.0F, -5.0F, -0.0873F, 0.0F, 0.0F)
		);
		PartDefinition body_r59 = body.m_171599_("body_r59", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.5F, -2.5F, 0.0F, 13.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 10.5F, -6.0F, 0.1745F, 0.0F, 0.0F)
		);
		PartDefinition body_r60 = body.m_171599_("body_r60", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-4.5F, -6.0F, 0.0F, 9.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, -6.0F, -0.0873F, 0.0F, 0.0F)
		);
		// bone holds a stack of strips. Shapes at rotation -0.4363 alternate with shapes at
		// -0.2618, and the pivots step in y through 16, 18, 20, 22, 23. CubeDeformation(-1.0)
		// removes 1 from each side, so a 12x4x2 strip becomes 10x2x0 and draws as a flat sheet.
		// The pairs (98, 5) and (112, 60) are reused across bone, bone11 to bone14 and body_r108,
		// so repainting them changes every such strip.
		PartDefinition bone = body.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, -5.5F, -0.0873F, 0.0F, 0.0F));
		// body_r61 starts at y -14 under a pivot at 16, so it sits at y 2 in bone's space before
		// its -0.4363 tilt. Its 10x4x2 box, less 1 per side, becomes 8x2x0.
		PartDefinition body_r61 = bone.m_171599_("body_r61",
			CubeListBuilder.m_171558_().m_171514_(124, 15).m_171488_(-5.0F, -14.0F, -9.0F, 10.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		// body_r62 is the one strip in bone whose pivot sits near bone's origin, at y -1. Its
		// 7x4x2 box drops to 5x2x0.
		PartDefinition body_r62 = bone.m_171599_("body_r62", CubeListBuilder.m_171558_().m_171514_(146, 79).m_171488_(-3.5F, -1.0F, -1.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.5F, -0.4363F, 0.0F, 0.0F)
		);
		// body_r63 shares body_r61's pivot but tilts -0.2618 and starts at y -16, so its top is at
		// 0. Its 9x4x2 box becomes 7x2x0.
		PartDefinition body_r63 = bone.m_171599_("body_r63",
			CubeListBuilder.m_171558_().m_171514_(112, 132).m_171488_(-4.5F, -16.0F, -7.0F, 9.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// body_r64 and body_r66 are the same 12x4x2 strip at pivots 18 and 20, so the second lies
		// 2 units further along y before bone's own tilt. Each becomes 10x2x0.
		PartDefinition body_r64 = bone.m_171599_("body_r64", CubeListBuilder.m_171558_().m_171514_(98, 5).m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r65 = bone.m_171599_("body_r65",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r66 = bone.m_171599_("body_r66", CubeListBuilder.m_171558_().m_171514_(98, 5).m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r67 = bone.m_171599_("body_r67",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// body_r68 and body_r69 repeat the 11x4x2 strip at pivots 22 and 23. After deformation
		// each strip is 2 high, so the 1-unit step makes these two overlap by 1 before rotation.
		PartDefinition body_r68 = bone.m_171599_("body_r68",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 22.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r69 = bone.m_171599_("body_r69",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 23.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// bone2 uses the same stacking with wider strips. With -1.0 deformation, 16x4x2 becomes
		// 14x2x0 and 15x4x2 becomes 13x2x0.
		PartDefinition bone2 = body.m_171599_("bone2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 8.0F, -6.5F, 0.1745F, 0.0F, 0.0F));
		// bone2's six strips alternate the 16x4x2 box at (40, 15) and the 15x4x2 box at (60, 21)
		// at pivots 16, 18 and 20. Unlike bone, it has no strips at 22 or 23.
		PartDefinition body_r70 = bone2.m_171599_("body_r70",
			CubeListBuilder.m_171558_().m_171514_(40, 15).m_171488_(-8.0F, -14.0F, -9.0F, 16.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r71 = bone2.m_171599_("body_r71",
			CubeListBuilder.m_171558_().m_171514_(60, 21).m_171488_(-7.5F, -16.0F, -7.0F, 15.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r72 = bone2.m_171599_("body_r72",
			CubeListBuilder.m_171558_().m_171514_(40, 15).m_171488_(-8.0F, -14.0F, -9.0F, 16.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r73 = bone2.m_171599_("body_r73",
			CubeListBuilder.m_171558_().m_171514_(60, 21).m_171488_(-7.5F, -16.0F, -7.0F, 15.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r74 = bone2.m_171599_("body_r74",
			CubeListBuilder.m_171558_().m_171514_(40, 15).m_171488_(-8.0F, -14.0F, -9.0F, 16.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r75 = bone2.m_171599_("body_r75",
			CubeListBuilder.m_171558_().m_171514_(60, 21).m_171488_(-7.5F, -16.0F, -7.0F, 15.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// bone3 and bone4 are a mirror pair. The pose x is 0.5 against -0.5, the third angle is
		// -0.1745 against 0.1745, and the child boxes span x 1..5 against -5..-1. Each child keeps
		// its partner's texture pair.
		PartDefinition bone3 = body.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, 1.0F, -4.5F, -0.1745F, 0.0F, -0.1745F));
		// body_r76 pairs with body_r83: 1 with width 4 gives -5, with pose x 0.5 against -0.5.
		// Every child of bone3 starts at a positive x, and every child of bone4 starts at the
		// mirrored value and carries the bracket.
		PartDefinition body_r76 = bone3.m_171599_("body_r76",
			CubeListBuilder.m_171558_().m_171514_(26, 153).m_171488_(1.0F, -14.0F, -9.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.5F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		// body_r77 pairs with body_r84: 1 with width 5 gives -6, with pose x -0.5 against 0.5.
		PartDefinition body_r77 = bone3.m_171599_("body_r77",
			CubeListBuilder.m_171558_().m_171514_(0, 150).m_171488_(1.0F, -14.0F, -9.0F, 5.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(-0.5F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		// body_r78 pairs with body_r85: 1.5 with width 4 gives -5.5. The same box repeats in
		// body_r80 to body_r82 at pivots 20, 22 and 23.
		PartDefinition body_r78 = bone3.m_171599_("body_r78",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171488_(1.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(-0.5F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r79 = bone3.m_171599_("body_r79",
			CubeListBuilder.m_171558_().m_171514_(0, 150).m_171488_(1.0F, -14.0F, -9.0F, 5.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r80 = bone3.m_171599_("body_r80",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171488_(1.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r81 = bone3.m_171599_("body_r81",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171488_(1.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 22.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r82 = bone3.m_171599_("body_r82",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171488_(1.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 23.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition bone4 = body.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, 1.0F, -4.5F, -0.1745F, 0.0F, 0.1745F));
		PartDefinition body_r83 = bone4.m_171599_("body_r83",
			CubeListBuilder.m_171558_().m_171514_(26, 153).m_171480_().m_171488_(-5.0F, -14.0F, -9.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(-0.5F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r84 = bone4.m_171599_("body_r84",
			CubeListBuilder.m_171558_().m_171514_(0, 150).m_171480_().m_171488_(-6.0F, -14.0F, -9.0F, 5.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.5F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r85 = bone4.m_171599_("body_r85",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.5F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r86 = bone4.m_171599_("body_r86",
			CubeListBuilder.m_171558_().m_171514_(0, 150).m_171480_().m_171488_(-6.0F, -14.0F, -9.0F, 5.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r87 = bone4.m_171599_("body_r87",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r88 = bone4.m_171599_("body_r88",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 22.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r89 = bone4.m_171599_("body_r89",
			CubeListBuilder.m_171558_().m_171514_(14, 153).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 23.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// bone5 and bone6 mirror each other: x -4 against 4, with both the second and third angles
		// negated.
		PartDefinition bone5 = body.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, 10.0F, -5.0F, 0.0F, 0.1745F, -0.1745F));
		// body_r90 pairs with body_r93: -6 with width 7 gives -1, with pose x -1 against 1.
		// body_r91 and body_r92 pair with body_r94 and body_r95: -5.5 with width 6 gives -0.5.
		PartDefinition body_r90 = bone5.m_171599_("body_r90",
			CubeListBuilder.m_171558_().m_171514_(146, 85).m_171480_().m_171488_(-6.0F, -14.0F, -9.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r91 = bone5.m_171599_("body_r91",
			CubeListBuilder.m_171558_().m_171514_(148, 15).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, 16.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r92 = bone5.m_171599_("body_r92",
			CubeListBuilder.m_171558_().m_171514_(148, 15).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition bone6 = body.m_171599_("bone6", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.0F, 10.0F, -5.0F, 0.0F, -0.1745F, 0.1745F));
		PartDefinition body_r93 = bone6.m_171599_("body_r93",
			CubeListBuilder.m_171558_().m_171514_(146, 85).m_171488_(-1.0F, -14.0F, -9.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(1.0F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r94 = bone6.m_171599_("body_r94",
			CubeListBuilder.m_171558_().m_171514_(148, 15).m_171488_(-0.5F, -16.0F, -7.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(1.0F, 16.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r95 = bone6.m_171599_("body_r95",
			CubeListBuilder.m_171558_().m_171514_(148, 15).m_171488_(-0.5F, -16.0F, -7.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(1.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// bone7 and bone8 mirror each other at x -8 and 8, with the second angle ±0.7854 and the
		// third ±0.2618.
		PartDefinition bone7 = body.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171423_(-8.0F, 8.5F, -3.0F, -0.2618F, 0.7854F, -0.2618F));
		// body_r96 pairs with body_r98: -6.5 with width 7 gives -0.5, with pose x 0.5 against
		// -0.5. body_r97 pairs with body_r99: -6 with width 7 gives -1, with pose x -0.5 against
		// 0.5. All four read (146, 85), the same region as body_r90 and body_r93.
		PartDefinition body_r96 = bone7.m_171599_("body_r96",
			CubeListBuilder.m_171558_().m_171514_(146, 85).m_171480_().m_171488_(-6.5F, -14.0F, -9.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.5F, 18.0F, 1.5F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r97 = bone7.m_171599_("body_r97",
			CubeListBuilder.m_171558_().m_171514_(146, 85).m_171480_().m_171488_(-6.0F, -16.0F, -7.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(-0.5F, 18.5F, 1.5F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition bone8 = body.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171423_(8.0F, 8.5F, -3.0F, -0.2618F, -0.7854F, 0.2618F));
		PartDefinition body_r98 = bone8.m_171599_("body_r98",
			CubeListBuilder.m_171558_().m_171514_(146, 85).m_171488_(-0.5F, -14.0F, -9.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(-0.5F, 18.0F, 1.5F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r99 = bone8.m_171599_("body_r99", CubeListBuilder.m_171558_().m_171514_(146, 85).m_171488_(-1.0F, -16.0F, -7.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, 18.5F, 1.5F, -0.2618F, 0.0F, 0.0F)
		);
		// bone9 and bone10 mirror each other in position, for example body_r100's -4 with width 9
		// gives body_r106's -5. Their textures differ, though: body_r102 uses (112, 66) while its
		// partner body_r108 uses (112, 60) with the m_171480_ bracket.
		PartDefinition bone9 = body.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171423_(-8.0F, 6.5F, 1.5F, -0.6981F, 0.6981F, -0.1745F));
		// body_r100 and body_r106 read different regions, (134, 121) and (134, 127), though their
		// positions mirror.
		PartDefinition body_r100 = bone9.m_171599_("body_r100",
			CubeListBuilder.m_171558_().m_171514_(134, 121).m_171488_(-4.0F, -14.0F, -9.0F, 9.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		// body_r101 pairs with body_r107: -2.5 with width 7 gives -4.5. Their regions, (146, 91)
		// and (146, 106), are separate.
		PartDefinition body_r101 = bone9.m_171599_("body_r101", CubeListBuilder.m_171558_().m_171514_(146, 91).m_171488_(-2.5F, -16.0F, -7.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r102 = bone9.m_171599_("body_r102",
			CubeListBuilder.m_171558_().m_171514_(112, 66).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// body_r103 pairs with body_r109: -7 with width 13 gives -6. They read (76, 13) and (86,
		// 54).
		PartDefinition body_r103 = bone9.m_171599_("body_r103",
			CubeListBuilder.m_171558_().m_171514_(76, 13).m_171488_(-7.0F, -14.0F, -9.0F, 13.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		// body_r104 pairs with body_r110: -9 with width 15 gives -6.
		PartDefinition body_r104 = bone9.m_171599_("body_r104",
			CubeListBuilder.m_171558_().m_171514_(60, 27).m_171488_(-9.0F, -14.0F, -9.0F, 15.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		// body_r105 pairs with body_r111: -8.5 with width 14 gives -5.5.
		PartDefinition body_r105 = bone9.m_171599_("body_r105",
			CubeListBuilder.m_171558_().m_171514_(64, 39).m_171488_(-8.5F, -16.0F, -7.0F, 14.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition bone10 = body.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171423_(8.0F, 6.5F, 1.5F, -0.6981F, -0.6981F, 0.1745F));
		PartDefinition body_r106 = bone10.m_171599_("body_r106",
			CubeListBuilder.m_171558_().m_171514_(134, 127).m_171488_(-5.0F, -14.0F, -9.0F, 9.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r107 = bone10.m_171599_("body_r107", CubeListBuilder.m_171558_().m_171514_(146, 106).m_171488_(-4.5F, -16.0F, -7.0F, 7.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 16.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r108 = bone10.m_171599_("body_r108",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r109 = bone10.m_171599_("body_r109",
			CubeListBuilder.m_171558_().m_171514_(86, 54).m_171488_(-6.0F, -14.0F, -9.0F, 13.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r110 = bone10.m_171599_("body_r110",
			CubeListBuilder.m_171558_().m_171514_(60, 33).m_171488_(-6.0F, -14.0F, -9.0F, 15.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r111 = bone10.m_171599_("body_r111",
			CubeListBuilder.m_171558_().m_171514_(50, 74).m_171488_(-5.5F, -16.0F, -7.0F, 14.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// The first angle, -1.5708, is π/2 to four places. bone13 mirrors bone11 with x 5 against
		// -5 and the second and third angles negated. Their children repeat bone's strip set at
		// pivots 18 through 23.
		PartDefinition bone11 = body.m_171599_("bone11", CubeListBuilder.m_171558_(), PartPose.m_171423_(5.0F, 0.0F, 0.0F, -1.5708F, -1.3963F, 1.3963F));
		// bone11's children copy bone's strips from pivot 18 onward value for value. For example,
		// body_r112 matches body_r64 exactly. These are separate copies, so changing a box in bone
		// does not change them.
		PartDefinition body_r112 = bone11.m_171599_("body_r112",
			CubeListBuilder.m_171558_().m_171514_(98, 5).m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r113 = bone11.m_171599_("body_r113",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r114 = bone11.m_171599_("body_r114", CubeListBuilder.m_171558_().m_171514_(98, 5).m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r115 = bone11.m_171599_("body_r115",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r116 = bone11.m_171599_("body_r116",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 22.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r117 = bone11.m_171599_("body_r117",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 23.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// bone12 and bone14 mirror each other with x 6.5 against -6.5. Here the first angle stays
		// 1.5708 on both, while the second and third change sign.
		PartDefinition bone12 = body.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171423_(6.5F, 5.0F, -2.5F, 1.5708F, -1.3963F, -1.5708F));
		// bone12's children repeat bone11's six strips exactly, and only the parent's pose
		// differs.
		PartDefinition body_r118 = bone12.m_171599_("body_r118",
			CubeListBuilder.m_171558_().m_171514_(98, 5).m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r119 = bone12.m_171599_("body_r119",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r120 = bone12.m_171599_("body_r120", CubeListBuilder.m_171558_().m_171514_(98, 5).m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r121 = bone12.m_171599_("body_r121",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r122 = bone12.m_171599_("body_r122",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 22.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r123 = bone12.m_171599_("body_r123",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)),
			PartPose.m_171423_(0.0F, 23.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition bone13 = body.m_171599_("bone13", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, 0.0F, 0.0F, -1.5708F, 1.3963F, -1.3963F));
		// bone13's children add the bracket but keep bone11's box starts. The boxes are centred,
		// so -(-6 + 12) = -6 and -(-5.5 + 11) = -5.5 give back the same starts, and the mirroring
		// comes from bone13's negated pose x and angles.
		PartDefinition body_r124 = bone13.m_171599_("body_r124",
			CubeListBuilder.m_171558_().m_171514_(98, 5).m_171480_().m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r125 = bone13.m_171599_("body_r125",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r126 = bone13.m_171599_("body_r126",
			CubeListBuilder.m_171558_().m_171514_(98, 5).m_171480_().m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r127 = bone13.m_171599_("body_r127",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r128 = bone13.m_171599_("body_r128",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 22.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r129 = bone13.m_171599_("body_r129",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 23.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition bone14 = body.m_171599_("bone14", CubeListBuilder.m_171558_(), PartPose.m_171423_(-6.5F, 5.0F, -2.5F, 1.5708F, 1.3963F, 1.5708F));
		// bone14's children follow bone13's pattern, against bone12: the same boxes with the
		// bracket, mirrored by the parent's pose.
		PartDefinition body_r130 = bone14.m_171599_("body_r130",
			CubeListBuilder.m_171558_().m_171514_(98, 5).m_171480_().m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r131 = bone14.m_171599_("body_r131",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 18.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r132 = bone14.m_171599_("body_r132",
			CubeListBuilder.m_171558_().m_171514_(98, 5).m_171480_().m_171488_(-6.0F, -14.0F, -9.0F, 12.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.4363F, 0.0F, 0.0F)
		);
		PartDefinition body_r133 = bone14.m_171599_("body_r133",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 20.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r134 = bone14.m_171599_("body_r134",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 22.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		PartDefinition body_r135 = bone14.m_171599_("body_r135",
			CubeListBuilder.m_171558_().m_171514_(112, 60).m_171480_().m_171488_(-5.5F, -16.0F, -7.0F, 11.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 23.0F, 2.0F, -0.2618F, 0.0F, 0.0F)
		);
		// left_arm is an empty group that setupAnim rotates. The fixed rest pose lives on
		// left_arm2, which has nonzero values in all three angles (-0.2618, 0.0873, -1.5708).
		// Writing the swing into left_arm2 instead would replace that pose.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.5F, -7.0F, 0.0F));
		// left_arm2 is offset -1.5 in y from left_arm's pivot, so the swing on left_arm turns it
		// about a point 1.5 units off its own origin.
		PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.5F, 0.0F, -0.2618F, 0.0873F, -1.5708F));
		// left_arm_r1 pairs with right_arm_r1: 0 with width 3 gives -3, with pose x -1 against 1.
		// -0.5 per side leaves the 3x5x3 box at 2x4x2.
		PartDefinition arm_r1 = left_arm2.m_171599_("left_arm_r1",
			CubeListBuilder.m_171558_().m_171514_(138, 150).m_171488_(0.0F, 9.0F, -2.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.5F)),
			PartPose.m_171423_(-1.0F, 12.0F, 0.5F, 0.0F, 0.0F, 0.1745F)
		);
		// A size of 0 on one axis makes a box a flat sheet. This part and most of left_arm_r4 to
		// left_arm_r20 are sheets of that kind. The 5x0x4 sheet and the 5x24x1 box share one
		// pivot.
		PartDefinition arm_r2 = left_arm2.m_171599_("left_arm_r2",
			CubeListBuilder.m_171558_().m_171514_(32, 149).m_171488_(-3.4829F, -9.7389F, -0.25F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(40, 90)
				.m_171488_(-3.4829F, -11.7389F, -0.25F, 5.0F, 24.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.0F, 6.5F, -2.0F, 0.0873F, 0.2618F, 0.1309F)
		);
		// left_arm_r2 and left_arm_r3 mirror each other in z rather than x: the pose z is -2
		// against 2, the first and second angles are negated, and the sheet's z start -0.25 with
		// depth 4 gives -(-0.25 + 4) = -3.75 for the partner. On the right arm, -3.4829 with width
		// 5 gives -1.5171.
		PartDefinition arm_r3 = left_arm2.m_171599_("left_arm_r3",
			CubeListBuilder.m_171558_().m_171514_(106, 15).m_171488_(-3.4829F, -9.7389F, -3.75F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(28, 82)
				.m_171488_(-3.4829F, -11.7389F, -0.75F, 5.0F, 24.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-1.0F, 6.5F, 2.0F, -0.0873F, -0.2618F, 0.1309F)
		);
		// left_arm_r4 and left_arm_r5 likewise mirror in z: the pose z is -4.75 against 4.75, and
		// -3.25 with depth 4 gives -0.75. Their right-arm copies start at -(4.9981 + 7) =
		// -11.9981.
		PartDefinition arm_r4 = left_arm2.m_171599_(
			"left_arm_r4",
			CubeListBuilder.m_171558_().m_171514_(134, 11).m_171488_(4.9981F, 0.0872F, -3.25F, 7.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-3.75F, -8.25F, -4.75F, -0.2327F, -0.654F, 0.8676F)
		);
		PartDefinition arm_r5 = left_arm2.m_171599_(
			"left_arm_r5", CubeListBuilder.m_171558_().m_171514_(64, 45).m_171488_(4.9981F, 0.0872F, -0.75F, 7.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.75F, -8.25F, 4.75F, 0.2327F, 0.654F, 0.8676F)
		);
		// left_arm_r6 and left_arm_r7 share one pivot and mirror in z: -3 with depth 3 gives 0.
		// The right copies start at -(-0.0019 + 8) = -7.9981.
		PartDefinition arm_r6 = left_arm2.m_171599_(
			"left_arm_r6",
			CubeListBuilder.m_171558_().m_171514_(140, 76).m_171488_(-0.0019F, 0.0872F, -3.0F, 8.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-8.0F, -2.25F, 0.0F, 0.0692F, -0.2527F, -0.3142F)
		);
		PartDefinition arm_r7 = left_arm2.m_171599_(
			"left_arm_r7", CubeListBuilder.m_171558_().m_171514_(138, 73).m_171488_(-0.0019F, 0.0872F, 0.0F, 8.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.0F, -2.25F, 0.0F, -0.0692F, 0.2527F, -0.3142F)
		);
		// left_arm_r8 and left_arm_r9 are the same 3x8x0 sheet on one pivot, turned to either side
		// by second angles 0.6109 and -0.6109, and they read separate regions, (156, 65) and (50,
		// 64). The right copies start at -(-0.1555 + 3) = -2.8445.
		PartDefinition arm_r8 = left_arm2.m_171599_(
			"left_arm_r8", CubeListBuilder.m_171558_().m_171514_(156, 65).m_171488_(-0.1555F, -5.1413F, 0.0F, 3.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.75F, 20.5F, 0.0F, 0.0F, 0.6109F, -0.1309F)
		);
		PartDefinition arm_r9 = left_arm2.m_171599_(
			"left_arm_r9", CubeListBuilder.m_171558_().m_171514_(50, 64).m_171488_(-0.1555F, -5.1413F, 0.0F, 3.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.75F, 20.5F, 0.0F, 0.0F, -0.6109F, -0.1309F)
		);
		// left_arm_r10 and left_arm_r11 share a pivot and mirror in z, 0 against -3 with depth 3.
		// The right copies start at -(-0.0019 + 10) = -9.9981.
		PartDefinition arm_r10 = left_arm2.m_171599_(
			"left_arm_r10", CubeListBuilder.m_171558_().m_171514_(126, 8).m_171488_(-0.0019F, 0.0872F, 0.0F, 10.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.5F, 13.75F, 0.0F, 0.1872F, 0.1841F, 0.7591F)
		);
		PartDefinition arm_r11 = left_arm2.m_171599_(
			"left_arm_r11",
			CubeListBuilder.m_171558_().m_171514_(126, 5).m_171488_(-0.0019F, 0.0872F, -3.0F, 10.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-7.5F, 13.75F, 0.0F, -0.1872F, -0.1841F, 0.7591F)
		);
		// left_arm_r12 and left_arm_r13 are the same 6x23x0 sheet turned by second angles -0.2618
		// and 0.2618 on one pivot. The right copies start at -5.9981.
		PartDefinition arm_r12 = left_arm2.m_171599_(
			"left_arm_r12",
			CubeListBuilder.m_171558_().m_171514_(0, 100).m_171488_(-0.0019F, -10.9128F, 0.0F, 6.0F, 23.0F, 0.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-7.5F, 6.5F, 0.0F, 0.0F, -0.2618F, -0.0436F)
		);
		PartDefinition arm_r13 = left_arm2.m_171599_(
			"left_arm_r13",
			CubeListBuilder.m_171558_().m_171514_(92, 99).m_171488_(-0.0019F, -10.9128F, 0.0F, 6.0F, 23.0F, 0.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-7.5F, 6.5F, 0.0F, 0.0F, 0.2618F, -0.0436F)
		);
		// The local is box_r2, but the part is registered as "left_arm_r14". Likewise arm_r14 is
		// registered as "left_arm_r16". Only the registered strings matter.
		PartDefinition box_r2 = left_arm2.m_171599_(
			"left_arm_r14", CubeListBuilder.m_171558_().m_171514_(82, 99).m_171488_(-4.9696F, -5.6527F, 0.0F, 5.0F, 26.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, 2.0F, 0.0F, 0.0F, 0.7854F, 0.1745F)
		);
		// left_arm_r14 and left_arm_r15 are one 5x26x0 sheet on a shared pivot, turned by second
		// angles 0.7854 and -0.7854. The right copies start at -(-4.9696 + 5) = -0.0304.
		PartDefinition box_r3 = left_arm2.m_171599_(
			"left_arm_r15", CubeListBuilder.m_171558_().m_171514_(72, 99).m_171488_(-4.9696F, -5.6527F, 0.0F, 5.0F, 26.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, 2.0F, 0.0F, 0.0F, -0.7854F, 0.1745F)
		);
		// left_arm_r16 pairs with right_arm_r16: 0 with width 2 gives -2.
		PartDefinition arm_r14 = left_arm2.m_171599_("left_arm_r16", CubeListBuilder.m_171558_().m_171514_(36, 107).m_171488_(0.0F, 9.0F, 0.0F, 2.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.75F, 6.5F, 0.0F, 0.0F, 0.0F, -0.1309F)
		);
		// left_arm_r17 to left_arm_r20 all start at -2 with width 4, which mirrors back to -2.
		// Their right copies therefore keep the same box and differ only in pose x and the sign of
		// the third angle.
		PartDefinition arm_r15 = left_arm2.m_171599_(
			"left_arm_r17", CubeListBuilder.m_171558_().m_171514_(54, 134).m_171488_(-2.0F, -10.0F, 0.0F, 4.0F, 19.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, 6.5F, 0.0F, 0.0F, 0.0F, 0.1309F)
		);
		PartDefinition arm_r16 = left_arm2.m_171599_(
			"left_arm_r18", CubeListBuilder.m_171558_().m_171514_(54, 153).m_171488_(-2.0F, -1.0F, 0.0F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, 13.0F, 0.0F, 0.0F, 0.0F, -0.7854F)
		);
		PartDefinition arm_r17 = left_arm2.m_171599_(
			"left_arm_r19", CubeListBuilder.m_171558_().m_171514_(98, 147).m_171488_(-2.0F, -8.0F, 0.0F, 4.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.5F, 6.5F, 0.0F, 0.0F, 0.0F, -0.0436F)
		);
		PartDefinition arm_r18 = left_arm2.m_171599_(
			"left_arm_r20", CubeListBuilder.m_171558_().m_171514_(28, 107).m_171488_(-2.0F, -4.0F, 0.0F, 4.0F, 24.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 2.0F, 0.0F, 0.0F, 0.0F, 0.1745F)
		);
		// left_paw sits 26 units along left_arm2 with first angle -1.2217, and the three finger
		// groups hang from it. The first finger is at x 1 here and at x -1 on right_paw, and the
		// third is the other way round, so each paw's numbering mirrors the other's. The second
		// finger sits lower than the others, at y 2.5 rather than 2.
		PartDefinition left_paw = left_arm2.m_171599_("left_paw", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 26.0F, 0.0F, -1.2217F, 0.0F, 0.0F));
		// left_arm_r21 is centred on left_paw with box -1.5..1.5 at zero offset. Its only own
		// angle is a 0.0873 tilt, so it moves with the paw.
		PartDefinition arm_r19 = left_paw.m_171599_("left_arm_r21", CubeListBuilder.m_171558_().m_171514_(156, 51).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F)
		);
		// left_first_finger's pivot is at (1, 2, 0.5) in left_paw's space. A 1x6x1 box hangs from
		// it, and a 1x2x1 tip is placed 6 further along at the end of that box.
		PartDefinition left_first_finger = left_paw.m_171599_("left_first_finger", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 2.0F, 0.5F));
		PartDefinition arm_r20 = left_first_finger.m_171599_(
			"left_arm_r22",
			CubeListBuilder.m_171558_().m_171514_(134, 154).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F)
		);
		// The tip's -0.15 per side makes its 1x2x1 box 0.7x1.7x0.7. Its pose x 0.5 becomes -0.5 on
		// right_arm_r23, and the third angle 0.0873 becomes -0.0873.
		PartDefinition arm_r21 = left_first_finger.m_171599_(
			"left_arm_r23", CubeListBuilder.m_171558_().m_171514_(16, 141).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.5F, 6.0F, 0.0F, -0.4363F, 0.0F, 0.0873F)
		);
		// left_second_finger holds a 1x5x1 box, shorter than the first finger's 1x6x1, with its
		// tip placed at 4.5 rather than 6.
		PartDefinition left_second_finger = left_paw.m_171599_("left_second_finger", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 2.5F, 0.5F));
		PartDefinition arm_r22 = left_second_finger.m_171599_("left_arm_r24", CubeListBuilder.m_171558_().m_171514_(10, 156).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F)
		);
		PartDefinition arm_r23 = left_second_finger.m_171599_(
			"left_arm_r25", CubeListBuilder.m_171558_().m_171514_(76, 151).m_171488_(-0.5F, 0.5F, -1.25F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 4.5F, 0.5F, -0.5236F, 0.0F, -0.0873F)
		);
		// left_third_finger mirrors the first in pose x, -1 against 1, and is 1x5x1 like the
		// second.
		PartDefinition left_third_finger = left_paw.m_171599_("left_third_finger", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 2.0F, 0.5F));
		PartDefinition arm_r24 = left_third_finger.m_171599_("left_arm_r26", CubeListBuilder.m_171558_().m_171514_(94, 156).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F)
		);
		PartDefinition arm_r25 = left_third_finger.m_171599_(
			"left_arm_r27", CubeListBuilder.m_171558_().m_171514_(156, 127).m_171488_(-0.5F, 0.0F, -0.25F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, 4.5F, 0.0F, -0.5236F, 0.0F, -0.1745F)
		);
		// right_arm mirrors left_arm: x -7.5, with right_arm2's second and third angles negated
		// (-0.0873, 1.5708). Every right-arm cube carries the m_171480_ bracket and takes its
		// position from the matching left part by -(x0 + w).
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.5F, -7.0F, 0.0F));
		// right_arm2 shares left_arm2's offset of -1.5 and its first angle of -0.2618.
		PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -1.5F, 0.0F, -0.2618F, -0.0873F, 1.5708F));
		PartDefinition arm_r26 = right_arm2.m_171599_("right_arm_r1",
			CubeListBuilder.m_171558_().m_171514_(138, 150).m_171480_().m_171488_(-3.0F, 9.0F, -2.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(-0.5F)).m_171555_(false),
			PartPose.m_171423_(1.0F, 12.0F, 0.5F, 0.0F, 0.0F, -0.1745F)
		);
		// Both boxes of right_arm_r2 carry their own bracket. The second m_171480_ after
		// m_171514_(40, 90) is what gives the tall box the setting as well.
		PartDefinition arm_r27 = right_arm2.m_171599_("right_arm_r2",
			CubeListBuilder.m_171558_().m_171514_(32, 149).m_171480_().m_171488_(-1.5171F, -9.7389F, -0.25F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(40, 90)
				.m_171480_()
				.m_171488_(-1.5171F, -11.7389F, -0.25F, 5.0F, 24.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171555_(false),
			PartPose.m_171423_(1.0F, 6.5F, -2.0F, 0.0873F, -0.2618F, -0.1309F)
		);
		PartDefinition arm_r28 = right_arm2.m_171599_("right_arm_r3",
			CubeListBuilder.m_171558_().m_171514_(106, 15).m_171480_().m_171488_(-1.5171F, -9.7389F, -3.75F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(28, 82)
				.m_171480_()
				.m_171488_(-1.5171F, -11.7389F, -0.75F, 5.0F, 24.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171555_(false),
			PartPose.m_171423_(1.0F, 6.5F, 2.0F, -0.0873F, 0.2618F, -0.1309F)
		);
		PartDefinition arm_r29 = right_arm2.m_171599_(
			"right_arm_r4",
			CubeListBuilder.m_171558_().m_171514_(134, 11).m_171480_().m_171488_(-11.9981F, 0.0872F, -3.25F, 7.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(3.75F, -8.25F, -4.75F, -0.2327F, 0.654F, -0.8676F)
		);
		PartDefinition arm_r30 = right_arm2.m_171599_(
			"right_arm_r5",
			CubeListBuilder.m_171558_().m_171514_(64, 45).m_171480_().m_171488_(-11.9981F, 0.0872F, -0.75F, 7.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(3.75F, -8.25F, 4.75F, 0.2327F, -0.654F, -0.8676F)
		);
		PartDefinition arm_r31 = right_arm2.m_171599_("right_arm_r6",
			CubeListBuilder.m_171558_().m_171514_(140, 76).m_171480_().m_171488_(-7.9981F, 0.0872F, -3.0F, 8.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(8.0F, -2.25F, 0.0F, 0.0692F, 0.2527F, 0.3142F)
		);
		PartDefinition arm_r32 = right_arm2.m_171599_("right_arm_r7",
			CubeListBuilder.m_171558_().m_171514_(138, 73).m_171480_().m_171488_(-7.9981F, 0.0872F, 0.0F, 8.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(8.0F, -2.25F, 0.0F, -0.0692F, -0.2527F, 0.3142F)
		);
		PartDefinition arm_r33 = right_arm2.m_171599_("right_arm_r8",
			CubeListBuilder.m_171558_().m_171514_(156, 65).m_171480_().m_171488_(-2.8445F, -5.1413F, 0.0F, 3.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(2.75F, 20.5F, 0.0F, 0.0F, -0.6109F, 0.1309F)
		);
		PartDefinition arm_r34 = right_arm2.m_171599_("right_arm_r9",
			CubeListBuilder.m_171558_().m_171514_(50, 64).m_171480_().m_171488_(-2.8445F, -5.1413F, 0.0F, 3.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(2.75F, 20.5F, 0.0F, 0.0F, 0.6109F, 0.1309F)
		);
		PartDefinition arm_r35 = right_arm2.m_171599_("right_arm_r10",
			CubeListBuilder.m_171558_().m_171514_(126, 8).m_171480_().m_171488_(-9.9981F, 0.0872F, 0.0F, 10.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(7.5F, 13.75F, 0.0F, 0.1872F, -0.1841F, -0.7591F)
		);
		PartDefinition arm_r36 = right_arm2.m_171599_("right_arm_r11",
			CubeListBuilder.m_171558_().m_171514_(126, 5).m_171480_().m_171488_(-9.9981F, 0.0872F, -3.0F, 10.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(7.5F, 13.75F, 0.0F, -0.1872F, 0.1841F, -0.7591F)
		);
		PartDefinition arm_r37 = right_arm2.m_171599_("right_arm_r12",
			CubeListBuilder.m_171558_().m_171514_(0, 100).m_171480_().m_171488_(-5.9981F, -10.9128F, 0.0F, 6.0F, 23.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(7.5F, 6.5F, 0.0F, 0.0F, 0.2618F, 0.0436F)
		);
		PartDefinition arm_r38 = right_arm2.m_171599_("right_arm_r13",
			CubeListBuilder.m_171558_().m_171514_(92, 99).m_171480_().m_171488_(-5.9981F, -10.9128F, 0.0F, 6.0F, 23.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(7.5F, 6.5F, 0.0F, 0.0F, -0.2618F, 0.0436F)
		);
		PartDefinition box_r4 = right_arm2.m_171599_(
			"right_arm_r14",
			CubeListBuilder.m_171558_().m_171514_(82, 99).m_171480_().m_171488_(-0.0304F, -5.6527F, 0.0F, 5.0F, 26.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-3.5F, 2.0F, 0.0F, 0.0F, -0.7854F, -0.1745F)
		);
		// The registered name "right_arm_r15" is what the tree uses; the local box_r5 plays no
		// part in lookups.
		PartDefinition box_r5 = right_arm2.m_171599_
		("right_arm_r15", CubeListBuilder.m_171558_().m_171514_(72, 99).m_171480_().m_171488_(-0.0304F, -5.6527F, 0.0F, 5.0F, 26.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5F, 2.0F, 0.0F, 0.0F, 0.7854F, -0.1745F)
		);
		PartDefinition arm_r39 = right_arm2.m_171599_("right_arm_r16",
			CubeListBuilder.m_171558_().m_171514_(36, 107).m_171480_().m_171488_(-2.0F, 9.0F, 0.0F, 2.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(4.75F, 6.5F, 0.0F, 0.0F, 0.0F, 0.1309F)
		);
		PartDefinition arm_r40 = right_arm2.m_171599_("right_arm_r17",
			CubeListBuilder.m_171558_().m_171514_(54, 134).m_171480_().m_171488_(-2.0F, -10.0F, 0.0F, 4.0F, 19.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(2.5F, 6.5F, 0.0F, 0.0F, 0.0F, -0.1309F)
		);
		PartDefinition arm_r41 = right_arm2.m_171599_("right_arm_r18",
			CubeListBuilder.m_171558_().m_171514_(54, 153).m_171480_().m_171488_(-2.0F, -1.0F, 0.0F, 4.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(5.0F, 13.0F, 0.0F, 0.0F, 0.0F, 0.7854F)
		);
		PartDefinition arm_r42 = right_arm2.m_171599_("right_arm_r19",
			CubeListBuilder.m_171558_().m_171514_(98, 147).m_171480_().m_171488_(-2.0F, -8.0F, 0.0F, 4.0F, 15.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(5.5F, 6.5F, 0.0F, 0.0F, 0.0F, 0.0436F)
		);
		PartDefinition arm_r43 = right_arm2.m_171599_("right_arm_r20",
			CubeListBuilder.m_171558_().m_171514_(28, 107).m_171480_().m_171488_(-2.0F, -4.0F, 0.0F, 4.0F, 24.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.5F, 2.0F, 0.0F, 0.0F, 0.0F, -0.1745F)
		);
		// right_paw sits at pose x 2, where left_paw sits at -2, with the same 26 offset and
		// -1.2217 first angle.
		PartDefinition right_paw = right_arm2.m_171599_("right_paw", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 26.0F, 0.0F, -1.2217F, 0.0F, 0.0F));
		PartDefinition arm_r44 = right_paw.m_171599_("right_arm_r21",
			CubeListBuilder.m_171558_().m_171514_(156, 51).m_171480_().m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F)
		);
		PartDefinition right_first_finger = right_paw.m_171599_("right_first_finger", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 2.0F, 0.5F));
		PartDefinition arm_r45 = right_first_finger.m_171599_("right_arm_r22",
			CubeListBuilder.m_171558_().m_171514_(134, 154).m_171480_().m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0873F)
		);
		PartDefinition arm_r46 = right_first_finger.m_171599_("right_arm_r23",
			CubeListBuilder.m_171558_().m_171514_(16, 141).m_171480_().m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false),
			PartPose.m_171423_(-0.5F, 6.0F, 0.0F, -0.4363F, 0.0F, -0.0873F)
		);
		PartDefinition right_second_finger = right_paw.m_171599_("right_second_finger", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 2.5F, 0.5F));
		PartDefinition arm_r47 = right_second_finger.m_171599_("right_arm_r24",
			CubeListBuilder.m_171558_().m_171514_(10, 156).m_171480_().m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0873F, 0.0F, 0.0F)
		);
		PartDefinition arm_r48 = right_second_finger.m_171599_("right_arm_r25",
			CubeListBuilder.m_171558_().m_171514_(76, 151).m_171480_().m_171488_(-0.5F, 0.5F, -1.25F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 4.5F, 0.5F, -0.5236F, 0.0F, 0.0873F)
		);
		PartDefinition right_third_finger = right_paw.m_171599_("right_third_finger", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 2.0F, 0.5F));
		PartDefinition arm_r49 = right_third_finger.m_171599_("right_arm_r26",
			CubeListBuilder.m_171558_().m_171514_(94, 156).m_171480_().m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.0873F)
		);
		PartDefinition arm_r50 = right_third_finger.m_171599_("right_arm_r27",
			CubeListBuilder.m_171558_().m_171514_(156, 127).m_171480_().m_171488_(-0.5F, 0.0F, -0.25F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false),
			PartPose.m_171423_(0.5F, 4.5F, 0.0F, -0.5236F, 0.0F, 0.1745F)
		);
		// Both leg roots sit at y 3, 10 units from the arm roots' -7, and only their f_104203_ is
		// written.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.5F, 3.0F, 0.0F));
		// left_leg2 adds no offset or rotation, so its children are placed as if directly in
		// left_leg's frame.
		PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// This is registered as "body_r136", continuing the body numbering even though it hangs
		// under left_leg2. body_r145 is its mirror: pose x 4.5 against -4.5, box -1.5..7.5 against
		// -7.5..1.5.
		PartDefinition left_leg_r1 = left_leg2.m_171599_(
			"body_r136",
			CubeListBuilder.m_171558_().m_171514_(0, 133).m_171480_().m_171488_(-1.5F, -6.0F, 2.0F, 9.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(4.5F, 7.5F, 1.0F, 0.0F, 0.0F, -0.3491F)
		);
		// body_r137 pairs with body_r151: -5.786 with width 6 gives -0.214, with pose x 2.5
		// against -2.5.
		PartDefinition left_leg_r2 = left_leg2.m_171599_("body_r137",
			CubeListBuilder.m_171558_().m_171514_(92, 134).m_171488_(-5.786F, -8.0889F, -1.0392F, 6.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(2.5F, 3.5F, 6.25F, 0.0F, -0.3491F, -0.3491F)
		);
		// body_r138 pairs with body_r146: -7.1642 with width 8 gives -0.8358, with pose x 9.5
		// against -9.5.
		PartDefinition left_leg_r3 = left_leg2.m_171599_(
			"body_r138",
			CubeListBuilder.m_171558_().m_171514_(36, 118).m_171488_(-7.1642F, -10.483F, 0.0F, 8.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(9.5F, 4.0F, 3.0F, 0.0F, 0.3491F, -0.3491F)
		);
		// body_r139 is a 9x0x9 sheet. Its start -10 with width 9 mirrors to -(-10 + 9) = 1,
		// body_r147's start, with pose x 10 against -10.
		PartDefinition left_leg_r4 = left_leg2.m_171599_(
			"body_r139",
			CubeListBuilder.m_171558_().m_171514_(28, 40).m_171488_(-10.0F, -5.0F, 0.0F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(10.0F, 4.0F, 4.0F, 0.1745F, -0.7854F, -0.1745F)
		);
		// body_r140 pairs with body_r148: -10.0642 with width 11 gives -0.9358.
		PartDefinition left_leg_r5 = left_leg2.m_171599_(
			"body_r140", CubeListBuilder.m_171558_().m_171514_(104, 106).m_171488_(-10.0642F, -5.233F, 0.0F, 11.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(10.5F, 4.0F, 3.0F, 0.0F, -0.6981F, -0.1745F)
		);
		// body_r141 pairs with body_r149: -10.5642 with width 11 gives -0.4358.
		PartDefinition left_leg_r6 = left_leg2.m_171599_(
			"body_r141",
			CubeListBuilder.m_171558_().m_171514_(98, 0).m_171488_(-10.5642F, 1.267F, 0.5F, 11.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(11.0F, 4.0F, 3.0F, 0.0F, -0.6981F, -0.2618F)
		);
		// body_r142 pairs with body_r152: -6.5642 with width 6 gives 0.5642.
		PartDefinition left_leg_r7 = left_leg2.m_171599_("body_r142", CubeListBuilder.m_171558_().m_171514_(96, 42).m_171488_(-6.5642F, 1.267F, -2.5F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 5.75F, 7.0F, 0.0F, -0.3491F, -0.2618F)
		);
		// body_r143 pairs with body_r150: -8.5642 with width 8 gives 0.5642, with pose x 11.5
		// against -11.5.
		PartDefinition left_leg_r8 = left_leg2.m_171599_("body_r143",
			CubeListBuilder.m_171558_().m_171514_(126, 36).m_171488_(-8.5642F, 1.517F, -4.5F, 8.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(11.5F, 3.5F, 4.0F, 0.0F, 0.3491F, -0.2618F)
		);
		PartDefinition left_leg_r9 = left_leg2.m_171599_("body_r144",
			CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(0.0F, -1.5F, -4.5F, 6.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-2.5F, 1.0F, 1.0F, 0.0F, 0.0F, -0.0873F)
		);
		// left_leg4 carries its own 6x6x6 box and is the parent of left_foot2. The chain left_leg,
		// left_leg2, left_leg4, left_foot2 is the same path the constructor walks.
		PartDefinition left_leg4 = left_leg2.m_171599_("left_leg4", CubeListBuilder.m_171558_().m_171514_(94, 25).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 9.0F, 0.0F, 0.0F, -0.2618F, -0.0873F)
		);
		// left_leg_r1 pairs with right_leg_r1: 1 with width 4 gives -5, with pose x -3 against 3.
		PartDefinition left_leg_r10 = left_leg4.m_171599_(
			"left_leg_r1", CubeListBuilder.m_171558_().m_171514_(128, 88).m_171488_(1.0F, -5.0F, -1.5F, 4.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 10.0F, -0.5F, 0.0873F, -0.0873F, -0.0873F)
		);
		// left_leg_r2 pairs with right_leg_r2: -2 with width 8 gives -6, with pose x 2 against -2
		// and third angle -0.8727 against 0.8727.
		PartDefinition left_leg_r11 = left_leg4.m_171599_(
			"left_leg_r2",
			CubeListBuilder.m_171558_().m_171514_(62, 144).m_171488_(-2.0F, -5.0F, -0.5F, 8.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(2.0F, 6.5F, 0.0F, 0.0F, 0.0F, -0.8727F)
		);
		// left_leg_r3 and left_leg_r4 mirror in z: the pose z is 0.25 against -0.25, the first
		// angle 0.6109 against -0.6109, and -1.5 with depth 1 gives 0.5. Each right copy starts at
		// -(0 + 6) = -6.
		PartDefinition left_leg_r12 = left_leg4.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(62, 151).m_171488_(0.0F, -4.0F, -1.5F, 6.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 6.0F, 0.25F, 0.6109F, 0.0F, -0.9599F)
		);
		PartDefinition left_leg_r13 = left_leg4.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(150, 150).m_171488_(0.0F, -4.0F, 0.5F, 6.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 6.0F, -0.25F, -0.6109F, 0.0F, -0.9599F)
		);
		// left_leg_r5 and left_leg_r6 mirror in z: -1 with depth 3 gives -2, the pose z is -2.5
		// against 2.5, and the first and second angles are negated.
		PartDefinition left_leg_r14 = left_leg4.m_171599_("left_leg_r5", CubeListBuilder.m_171558_().m_171514_(120, 150).m_171488_(0.0F, 0.0F, -1.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.5F, -2.5F, -0.0436F, -0.5236F, 0.2618F)
		);
		PartDefinition left_leg_r15 = left_leg4.m_171599_(
			"left_leg_r6", CubeListBuilder.m_171558_().m_171514_(150, 35).m_171488_(0.0F, 0.0F, -2.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.5F, 2.5F, 0.0436F, 0.5236F, 0.2618F)
		);
		// left_leg_r7 spans x 0..6, and its right copy spans -6..0.
		PartDefinition left_leg_r16 = left_leg4.m_171599_("left_leg_r7", CubeListBuilder.m_171558_().m_171514_(40, 21).m_171488_(0.0F, 0.0F, 0.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 0.5F, -0.5F, 0.0F, 0.0F, 0.2618F)
		);
		// Of the last two 1x1x2 boxes, region (106, 134) sits at x -1.5 and region (156, 124) at x
		// 0.5. right_foot2 swaps them: (106, 134) at 0.5 and (156, 124) at -1.5. So each region
		// lands on the mirrored spot, since -(-1.5 + 1) = 0.5.
		PartDefinition left_foot2 = left_leg4.m_171599_("left_foot2",
			CubeListBuilder.m_171558_()
				.m_171514_(144, 99)
				.m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(156, 11)
				.m_171488_(-1.5F, 0.5F, -5.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(106, 134)
				.m_171488_(-1.5F, 0.5F, -7.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(156, 124)
				.m_171488_(0.5F, 0.5F, -7.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(0.0F, 10.5F, 0.0F, 0.0F, -0.2618F, 0.0873F)
		);
		// left_leg_r8 and left_leg_r9 share the 4x2x1 box starting at -2.5, which mirrors to -1.5
		// on the right foot, with pose x 0.5 against -0.5. left_leg_r10 is centred at -2.5..2.5,
		// so its right copy keeps the same start.
		PartDefinition left_leg_r17 = left_foot2.m_171599_(
			"left_leg_r8", CubeListBuilder.m_171558_().m_171514_(84, 156).m_171488_(-2.5F, -1.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 1.0F, -4.5F, 0.9599F, 0.0F, 0.0F)
		);
		PartDefinition left_leg_r18 = left_foot2.m_171599_(
			"left_leg_r9", CubeListBuilder.m_171558_().m_171514_(154, 147).m_171488_(-2.5F, -1.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 1.0F, -3.0F, 0.6109F, 0.0F, 0.0F)
		);
		PartDefinition left_leg_r19 = left_foot2.m_171599_(
			"left_leg_r10", CubeListBuilder.m_171558_().m_171514_(122, 138).m_171488_(-2.5F, -1.5F, -0.5F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, -1.5F, 0.6109F, 0.0F, 0.0F)
		);
		// right_leg and left_leg pivot at x -2.5 and 2.5. setupAnim writes only these two root
		// groups; the legN children keep their preset poses.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.5F, 3.0F, 0.0F));
		// right_leg2, like left_leg2, adds no offset or rotation.
		PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// body_r145 has no bracket, while its left partner body_r136 has it. On the leg pairs the
		// bracket is not on the same side for every pair.
		PartDefinition right_leg_r1 = right_leg2.m_171599_("body_r145",
			CubeListBuilder.m_171558_().m_171514_(0, 133).m_171488_(-7.5F, -6.0F, 2.0F, 9.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)),
			PartPose.m_171423_(-4.5F, 7.5F, 1.0F, 0.0F, 0.0F, 0.3491F)
		);
		PartDefinition right_leg_r2 = right_leg2.m_171599_(
			"body_r146",
			CubeListBuilder.m_171558_().m_171514_(36, 118).m_171480_().m_171488_(-0.8358F, -10.483F, 0.0F, 8.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-9.5F, 4.0F, 3.0F, 0.0F, -0.3491F, 0.3491F)
		);
		PartDefinition right_leg_r3 = right_leg2.m_171599_(
			"body_r147",
			CubeListBuilder.m_171558_().m_171514_(28, 40).m_171480_().m_171488_(1.0F, -5.0F, 0.0F, 9.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-10.0F, 4.0F, 4.0F, 0.1745F, 0.7854F, 0.1745F)
		);
		PartDefinition right_leg_r4 = right_leg2.m_171599_(
			"body_r148",
			CubeListBuilder.m_171558_().m_171514_(104, 106).m_171480_().m_171488_(-0.9358F, -5.233F, 0.0F, 11.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-10.5F, 4.0F, 3.0F, 0.0F, 0.6981F, 0.1745F)
		);
		PartDefinition right_leg_r5 = right_leg2.m_171599_("body_r149",
			CubeListBuilder.m_171558_().m_171514_(98, 0).m_171480_().m_171488_(-0.4358F, 1.267F, 0.5F, 11.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-11.0F, 4.0F, 3.0F, 0.0F, 0.6981F, 0.2618F)
		);
		PartDefinition right_leg_r6 = right_leg2.m_171599_("body_r150",
			CubeListBuilder.m_171558_().m_171514_(126, 36).m_171480_().m_171488_(0.5642F, 1.517F, -4.5F, 8.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-11.5F, 3.5F, 4.0F, 0.0F, -0.3491F, 0.2618F)
		);
		PartDefinition right_leg_r7 = right_leg2.m_171599_(
			"body_r151",
			CubeListBuilder.m_171558_().m_171514_(92, 134).m_171480_().m_171488_(-0.214F, -8.0889F, -1.0392F, 6.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-2.5F, 3.5F, 6.25F, 0.0F, 0.3491F, 0.3491F)
		);
		PartDefinition right_leg_r8 = right_leg2.m_171599_("body_r152",
			CubeListBuilder.m_171558_().m_171514_(96, 42).m_171480_().m_171488_(0.5642F, 1.267F, -2.5F, 6.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-4.0F, 5.75F, 7.0F, 0.0F, 0.3491F, 0.2618F)
		);
		// On the right leg this piece sits at positive x 2.5, and its left counterpart sits at
		// -2.5. The box spans 0..6 on the left and -6..0 here.
		PartDefinition right_leg_r9 = right_leg2.m_171599_("body_r153",
			CubeListBuilder.m_171558_().m_171514_(0, 40).m_171480_().m_171488_(-6.0F, -1.5F, -4.5F, 6.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(2.5F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0873F)
		);
		// right_leg4's 6x6x6 box is centred at -3..3, so with the bracket it keeps left_leg4's
		// start. Its pose x -2 and negated second and third angles do the mirroring.
		PartDefinition right_leg4 = right_leg2.m_171599_("right_leg4", CubeListBuilder.m_171558_().m_171514_(94, 25).m_171480_().m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 9.0F, 0.0F, 0.0F, 0.2618F, 0.0873F)
		);
		PartDefinition right_leg_r10 = right_leg4.m_171599_("right_leg_r1",
			CubeListBuilder.m_171558_().m_171514_(128, 88).m_171480_().m_171488_(-5.0F, -5.0F, -1.5F, 4.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(3.0F, 10.0F, -0.5F, 0.0873F, 0.0873F, 0.0873F)
		);
		PartDefinition right_leg_r11 = right_leg4.m_171599_("right_leg_r2",
			CubeListBuilder.m_171558_().m_171514_(62, 144).m_171480_().m_171488_(-6.0F, -5.0F, -0.5F, 8.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-2.0F, 6.5F, 0.0F, 0.0F, 0.0F, 0.8727F)
		);
		PartDefinition right_leg_r12 = right_leg4.m_171599_("right_leg_r3",
			CubeListBuilder.m_171558_().m_171514_(62, 151).m_171480_().m_171488_(-6.0F, -4.0F, -1.5F, 6.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.5F, 6.0F, 0.25F, 0.6109F, 0.0F, 0.9599F)
		);
		PartDefinition right_leg_r13 = right_leg4.m_171599_("right_leg_r4",
			CubeListBuilder.m_171558_().m_171514_(150, 150).m_171480_().m_171488_(-6.0F, -4.0F, 0.5F, 6.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.5F, 6.0F, -0.25F, -0.6109F, 0.0F, 0.9599F)
		);
		PartDefinition right_leg_r14 = right_leg4.m_171599_("right_leg_r5",
			CubeListBuilder.m_171558_().m_171514_(120, 150).m_171480_().m_171488_(-6.0F, 0.0F, -1.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, 0.5F, -2.5F, -0.0436F, 0.5236F, -0.2618F)
		);
		PartDefinition right_leg_r15 = right_leg4.m_171599_("right_leg_r6",
			CubeListBuilder.m_171558_().m_171514_(150, 35).m_171480_().m_171488_(-6.0F, 0.0F, -2.0F, 6.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, 0.5F, 2.5F, 0.0436F, -0.5236F, -0.2618F)
		);
		PartDefinition right_leg_r16 = right_leg4.m_171599_("right_leg_r7",
			CubeListBuilder.m_171558_().m_171514_(40, 21).m_171480_().m_171488_(-6.0F, 0.0F, 0.0F, 6.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-1.0F, 0.5F, -0.5F, 0.0F, 0.0F, -0.2618F)
		);
		// Each box in this chain has its own m_171480_ and m_171555_(false) bracket. Dropping one
		// m_171555_(false) would carry the setting into the next box.
		PartDefinition right_foot2 = right_leg4.m_171599_("right_foot2",
			CubeListBuilder.m_171558_()
				.m_171514_(144, 99)
				.m_171480_()
				.m_171488_(-2.0F, -0.5F, -2.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false)
				.m_171514_(156, 11)
				.m_171480_()
				.m_171488_(-1.5F, 0.5F, -5.0F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171555_(false)
				.m_171514_(106, 134)
				.m_171480_()
				.m_171488_(0.5F, 0.5F, -7.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171555_(false)
				.m_171514_(156, 124)
				.m_171480_()
				.m_171488_(-1.5F, 0.5F, -7.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171555_(false),
			PartPose.m_171423_(0.0F, 10.5F, 0.0F, 0.0F, 0.2618F, -0.0873F)
		);
		PartDefinition right_leg_r17 = right_foot2.m_171599_("right_leg_r8",
			CubeListBuilder.m_171558_().m_171514_(84, 156).m_171480_().m_171488_(-1.5F, -1.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-0.5F, 1.0F, -4.5F, 0.9599F, 0.0F, 0.0F)
		);
		PartDefinition right_leg_r18 = right_foot2.m_171599_("right_leg_r9",
			CubeListBuilder.m_171558_().m_171514_(154, 147).m_171480_().m_171488_(-1.5F, -1.5F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(-0.5F, 1.0F, -3.0F, 0.6109F, 0.0F, 0.0F)
		);
		PartDefinition right_leg_r19 = right_foot2.m_171599_("right_leg_r10",
			CubeListBuilder.m_171558_().m_171514_(122, 138).m_171480_().m_171488_(-2.5F, -1.5F, -0.5F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
			PartPose.m_171423_(0.0F, 0.5F, -1.5F, 0.6109F, 0.0F, 0.0F)
		);
		// The mesh is baked with a 256 by 256 sheet. Every m_171514_ pair above is laid out
		// against that size, so changing it moves every face's mapping.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * m_7695_ draws only the six roots, each with the caller's PoseStack and VertexConsumer, and
	 * head is drawn first. The rotation fields that m_6973_ wrote on the roots are in place when
	 * each root is drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the six root groups are rendered here, and every other part hangs beneath one of
		// them. A new top-level part added in createBodyLayer needs its own line here to be drawn.
		// Light, overlay and the four colour values pass unchanged to all six, so the whole model
		// is tinted alike.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Both arm roots are drawn here whatever the layer value. right_arm's f_104207_, set in
		// m_6973_, is the only switch this class sets on it.
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The limb lines at the top run before any branch, so the arms and legs get their swing values
	 * whatever the layer value.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The arms are driven through f_104204_ and the legs through f_104203_, so the two pairs
		// turn about different axes. The 0.6662 factor applies to the arms only. At limbSwing 10
		// the arm argument is 6.662 while the leg argument is 10, so arms and legs do not stay in
		// step. limbSwingAmount multiplies all four values, so at 0 all four rotations are 0.
		this.left_arm.f_104204_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		// The right arm's argument is the left arm's plus π. Both arms follow the same curve, with
		// the right shifted by π against the left.
		this.right_arm.f_104204_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		// These two zeros are written on every call, so values left by an earlier attack pose are
		// cleared once the attack branch stops running. left_arm's f_104203_ and f_104205_ are not
		// written by this method.
		this.right_arm.f_104203_ = 0.0F;
		this.right_arm.f_104205_ = 0.0F;
		// Both legs use one shared argument and differ only in the sign factor (-1 versus 1). The
		// left leg's value is therefore always the negative of the right leg's.
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	
		// The value of StarBemGyeron.layer is read from the entity on every call. Only the value 1
		// takes the first branch. Any other value, 0 included, makes the right arm shown again and
		// allows the attack pose.
		int layers = entity.m_20088_().m_135370_(StarBemGyeron.layer);
		if (layers == 1) {
			// When the value is 1 the attack branch is skipped entirely. The right arm's rotation
			// fields are then left as written above, and its f_104207_ is false.
			this.right_arm.f_104207_ = false;
		} else {
			// This must be set back to true on every other call. f_104207_ is written only here
			// and at 1307, so without this line one call with layer 1 would leave the arm at false
			// from then on.
			this.right_arm.f_104207_ = true;
	
			// The attack pose runs only while f_102608_ is above zero. At zero or below, the right
			// arm keeps the f_104204_ swing value set at 1301.
			if (this.f_102608_ > 0.0F) {
				// This runs after the swing line, so the f_104204_ it writes replaces the swing
				// for the right arm while the left arm keeps its own. f_102608_ is read inside
				// from the field rather than passed in.
				setupAttackAnimation(entity, ageInTicks);
			}
		}
	}
	
	/**
	 * This overwrites the right arm's f_104204_ that setupAnim set at 1301, so it has to run after
	 * that line or the swing would win. All three outputs are multiplied by attackProgress, so
	 * when attackProgress is 0 all three are 0. setupAnim sets right_arm's f_104203_ and
	 * f_104205_ back to zero before this runs.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
	    // The argument is f_102608_ times π. For example, f_102608_ of 0.5 gives an argument of
	    // about 1.5708.
	    float attackProgress = Mth.m_14031_(f_102608_ * (float) Math.PI);
	
	    // The factor 1.5 sets the depth of the main rotation. If attackProgress is 0.8, this field
	    // becomes -1.2.
	    this.right_arm.f_104203_ = -attackProgress * 1.5F;
	    // The two wobbles use different rates (0.2 and 0.3 per tick of ageInTicks) and different
	    // amplitudes (0.2 and 0.1). Both amplitudes are further scaled by attackProgress. If
	    // attackProgress is 0.8, the peak factors are 0.16 and 0.08.
	    this.right_arm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
	    // As a worked example, at ageInTicks 10 the two wobble arguments are 10 x 0.2 = 2 and 10 x
	    // 0.3 = 3, so the two rotations move at different rates.
	    this.right_arm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
	}
	
}
