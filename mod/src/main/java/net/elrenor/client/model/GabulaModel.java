/*
 * Builds a two-headed, long-tailed creature model for the client and poses it from entity state.
 * createBodyLayer describes the whole part tree as data: pivots, angles in radians, boxes and
 * texture offsets on a 256x256 sheet. The constructor expects a root holding parts under the names
 * createBodyLayer gives, and copies the named parts it needs into final fields. m_6973_ reads
 * SPECIAL_INDIVIDUAL through m_20088_ to choose which top-level f_104207_ flags are set and which
 * head turns, swings the limbs, and calls setupAttackAnimation while f_102608_ is positive.
 * m_7695_ draws the six parts looked up on root, and their children come with them, so the angles
 * m_6973_ leaves in these shared fields are what that draw uses.
 */
package net.elrenor.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.util.Mth;
import net.elrenor.entity.ultraseven.Gabura;

/**
 * Model of the gabula. It declares the layer location and the model part fields for the head,
 * hair, jaw, body, tail and limbs, and its constructor looks up each part by name from its
 * parent in the model tree under the root part.
 */
public class GabulaModel<T extends Entity> extends EntityModel<T> {
    /**
     * This key has the namespace thip, the path gabula and the layer name main. The root passed to
     * the constructor has to hold parts under the names used below.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "gabula"), "main");
    /**
     * Every field is public and final, set once in the constructor and left for other code to read
     * and pose.
     */
    public final ModelPart head;
    /**
     * Parent of head3 and so of the first head's face, hair and jaw. m_6973_ sets its f_104207_ to
     * true by default and to false when SPECIAL_INDIVIDUAL is 1.
     */
    public final ModelPart head2;
    /**
     * Holds head5, hair and jaw directly, plus the face cubes. No method in this class writes its
     * angles or flag.
     */
    public final ModelPart head3;
    /**
     * Child of head3. Its half-turn roll flips the frame of the eight cubes hung under it.
     */
    public final ModelPart head5;
    public final ModelPart hair;
    public final ModelPart hair5;
    public final ModelPart hair9;
    public final ModelPart hair10;
    public final ModelPart hair24;
    public final ModelPart hair25;
    public final ModelPart hair26;
    public final ModelPart hair2;
    public final ModelPart hair11;
    public final ModelPart hair12;
    public final ModelPart hair27;
    public final ModelPart hair28;
    public final ModelPart hair29;
    public final ModelPart hair3;
    public final ModelPart hair7;
    public final ModelPart hair13;
    public final ModelPart hair14;
    public final ModelPart hair19;
    public final ModelPart hair20;
    /**
     * Carries tough and the hair4 tree. No method in this class writes its angles, so the jaw's
     * pitch comes only from its pose in createBodyLayer.
     */
    public final ModelPart jaw;
    /**
     * Child of jaw with a zero offset. See its definition for its extra pitch.
     */
    public final ModelPart tough;
    public final ModelPart hair4;
    public final ModelPart hair8;
    public final ModelPart hair15;
    public final ModelPart hair16;
    public final ModelPart hair21;
    public final ModelPart hair22;
    public final ModelPart hair23;
    public final ModelPart hair6;
    public final ModelPart hair17;
    public final ModelPart hair18;
    public final ModelPart hair33;
    public final ModelPart hair34;
    public final ModelPart hair35;
    public final ModelPart hair30;
    public final ModelPart hair31;
    public final ModelPart hair32;
    public final ModelPart hair36;
    public final ModelPart hair37;
    public final ModelPart hair38;
    /**
     * Top of the second head. It is a child of head, not of head2. m_6973_ keeps its f_104207_
     * false unless SPECIAL_INDIVIDUAL is 1, and it writes head4's yaw and pitch only in that case.
     */
    public final ModelPart head4;
    public final ModelPart head6;
    public final ModelPart head7;
    public final ModelPart hair39;
    public final ModelPart hair40;
    public final ModelPart hair41;
    public final ModelPart hair42;
    public final ModelPart hair43;
    public final ModelPart hair44;
    public final ModelPart hair45;
    public final ModelPart hair46;
    public final ModelPart hair47;
    public final ModelPart hair48;
    public final ModelPart hair49;
    public final ModelPart hair50;
    public final ModelPart hair51;
    public final ModelPart hair52;
    public final ModelPart hair53;
    public final ModelPart hair54;
    public final ModelPart hair55;
    public final ModelPart hair56;
    public final ModelPart hair57;
    /**
     * The second head's jaw, under head6, built from the same numbers as jaw.
     */
    public final ModelPart jaw2;
    public final ModelPart tough2;
    public final ModelPart hair58;
    public final ModelPart hair59;
    public final ModelPart hair60;
    public final ModelPart hair61;
    public final ModelPart hair62;
    public final ModelPart hair63;
    public final ModelPart hair64;
    public final ModelPart hair65;
    public final ModelPart hair66;
    public final ModelPart hair67;
    public final ModelPart hair68;
    public final ModelPart hair69;
    public final ModelPart hair70;
    public final ModelPart hair71;
    public final ModelPart hair72;
    public final ModelPart hair73;
    public final ModelPart hair74;
    public final ModelPart hair75;
    public final ModelPart hair76;
    /**
     * Holds body2, which carries the torso boxes and the whole tail. m_6973_ clears its f_104207_
     * when SPECIAL_INDIVIDUAL is 1.
     */
    public final ModelPart body;
    public final ModelPart body2;
    /**
     * First of the fourteen tail segments. The constructor walks the chain from here down to
     * tail6.
     */
    public final ModelPart tail;
    public final ModelPart tail2;
    public final ModelPart tail3;
    public final ModelPart tail4;
    public final ModelPart tail12;
    public final ModelPart tail13;
    public final ModelPart tail14;
    public final ModelPart tail15;
    public final ModelPart tail16;
    public final ModelPart tail5;
    public final ModelPart tail17;
    public final ModelPart tail18;
    public final ModelPart tail19;
    /**
     * Last segment of the tail chain, fetched from tail19. Nothing further is nested under it as a
     * segment.
     */
    public final ModelPart tail6;
    /**
     * m_6973_ writes only this part's pitch, from limbSwing scaled by 0.6662.
     */
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_arm3;
    public final ModelPart left_arm4;
    /**
     * m_6973_ writes all three of this part's angles on each call. Pitch comes from the limb swing
     * or the attack, and yaw and roll come from zero or the attack sway.
     */
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_arm3;
    public final ModelPart right_arm4;
    /**
     * Its pitch is the limb wave negated, which is the opposite of right_leg's.
     */
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart left_leg3;
    public final ModelPart left_leg4;
    /**
     * Its pitch is the limb wave with a factor of 1, so for any limbSwing it equals left_leg's
     * with the sign flipped.
     */
    public final ModelPart right_leg;
    public final ModelPart right_leg2;
    public final ModelPart right_leg3;
    public final ModelPart right_leg4;

    /**
     * Each part is fetched by calling m_171324_ on its parent with the part's own name, so the
     * parent field has to be assigned first. Java rejects reading a final field through this
     * before it is assigned, so moving a line above its parent's line fails to compile.
     */
    public GabulaModel(ModelPart root) {
        // The first head branch runs head, head2, head3. Everything up to jaw's subtree hangs off
        // head3, so moving head3 also moves head5, the three hair groups and the jaw.
        this.head = root.m_171324_("head");
        // In createBodyLayer head2 is added as a child of head, so this lookup is made on head
        // rather than on root.
        this.head2 = this.head.m_171324_("head2");
        this.head3 = this.head2.m_171324_("head3");
        // head5 is a direct child of head3 in the layer, beside hair and jaw, so it is read from
        // head3 here.
        this.head5 = this.head3.m_171324_("head5");
        // The first head's hair splits into hair5, hair2 and hair3. Each of these holds two direct
        // strands plus one strand that has two of its own, for example hair5 with hair9, hair10
        // and hair24, and hair24 with hair25 and hair26.
        this.hair = this.head3.m_171324_("hair");
        this.hair5 = this.hair.m_171324_("hair5");
        this.hair9 = this.hair5.m_171324_("hair9");
        this.hair10 = this.hair5.m_171324_("hair10");
        this.hair24 = this.hair5.m_171324_("hair24");
        // hair25 and hair26 are read from hair24, the unrotated copy of hair5, and not from hair5
        // itself.
        this.hair25 = this.hair24.m_171324_("hair25");
        this.hair26 = this.hair24.m_171324_("hair26");
        this.hair2 = this.hair.m_171324_("hair2");
        this.hair11 = this.hair2.m_171324_("hair11");
        this.hair12 = this.hair2.m_171324_("hair12");
        this.hair27 = this.hair2.m_171324_("hair27");
        // hair28 and hair29 come from hair27, the inward copy of hair2, in the same way hair25 and
        // hair26 come from hair24.
        this.hair28 = this.hair27.m_171324_("hair28");
        this.hair29 = this.hair27.m_171324_("hair29");
        this.hair3 = this.hair.m_171324_("hair3");
        this.hair7 = this.hair3.m_171324_("hair7");
        this.hair13 = this.hair3.m_171324_("hair13");
        this.hair14 = this.hair3.m_171324_("hair14");
        this.hair19 = this.hair14.m_171324_("hair19");
        this.hair20 = this.hair14.m_171324_("hair20");
        // The jaw carries tough and the hair4 tree, so opening the jaw also moves its lower hair.
        this.jaw = this.head3.m_171324_("jaw");
        // tough and hair4 each need only jaw to be assigned, so their relative order is free.
        this.tough = this.jaw.m_171324_("tough");
        this.hair4 = this.jaw.m_171324_("hair4");
        // hair8 holds no cubes in the layer. The head_r51 to head_r53 planes under it get no field
        // here and move only with it or with its children.
        this.hair8 = this.hair4.m_171324_("hair8");
        this.hair15 = this.hair8.m_171324_("hair15");
        this.hair16 = this.hair8.m_171324_("hair16");
        this.hair21 = this.hair8.m_171324_("hair21");
        this.hair22 = this.hair21.m_171324_("hair22");
        this.hair23 = this.hair21.m_171324_("hair23");
        // hair6 and hair30 are the two side planes under hair4, and each carries a two-level set
        // of strands below it.
        this.hair6 = this.hair4.m_171324_("hair6");
        this.hair17 = this.hair6.m_171324_("hair17");
        this.hair18 = this.hair6.m_171324_("hair18");
        this.hair33 = this.hair6.m_171324_("hair33");
        this.hair34 = this.hair33.m_171324_("hair34");
        this.hair35 = this.hair33.m_171324_("hair35");
        this.hair30 = this.hair4.m_171324_("hair30");
        this.hair31 = this.hair30.m_171324_("hair31");
        this.hair32 = this.hair30.m_171324_("hair32");
        this.hair36 = this.hair30.m_171324_("hair36");
        this.hair37 = this.hair36.m_171324_("hair37");
        this.hair38 = this.hair36.m_171324_("hair38");
        // The second head hangs directly from head through head4 and head6, not from head2. A
        // transform on head2 or head3 leaves this branch in place, while one on head moves both
        // heads.
        this.head4 = this.head.m_171324_("head4");
        // head6 is read from head4, so the second head's face, hair39 and jaw2 all follow head4's
        // angles.
        this.head6 = this.head4.m_171324_("head6");
        // head7 repeats head5 under head6, with the same half-turn roll.
        this.head7 = this.head6.m_171324_("head7");
        // The second head's upper hair has one extra level: hair39 holds hair40, hair46 and
        // hair52, and each of those holds strands laid out like the first head's hair groups.
        this.hair39 = this.head6.m_171324_("hair39");
        this.hair40 = this.hair39.m_171324_("hair40");
        this.hair41 = this.hair40.m_171324_("hair41");
        this.hair42 = this.hair40.m_171324_("hair42");
        this.hair43 = this.hair40.m_171324_("hair43");
        this.hair44 = this.hair43.m_171324_("hair44");
        this.hair45 = this.hair43.m_171324_("hair45");
        this.hair46 = this.hair39.m_171324_("hair46");
        this.hair47 = this.hair46.m_171324_("hair47");
        this.hair48 = this.hair46.m_171324_("hair48");
        this.hair49 = this.hair46.m_171324_("hair49");
        this.hair50 = this.hair49.m_171324_("hair50");
        this.hair51 = this.hair49.m_171324_("hair51");
        this.hair52 = this.hair39.m_171324_("hair52");
        this.hair53 = this.hair52.m_171324_("hair53");
        this.hair54 = this.hair52.m_171324_("hair54");
        this.hair55 = this.hair52.m_171324_("hair55");
        this.hair56 = this.hair55.m_171324_("hair56");
        this.hair57 = this.hair55.m_171324_("hair57");
        // jaw2 mirrors jaw under head6, with tough2 and the hair58 tree nested the same way as
        // hair39's tree.
        this.jaw2 = this.head6.m_171324_("jaw2");
        this.tough2 = this.jaw2.m_171324_("tough2");
        // hair58 is read from jaw2, so the second head's lower hair follows jaw2 just as hair4
        // follows jaw.
        this.hair58 = this.jaw2.m_171324_("hair58");
        this.hair59 = this.hair58.m_171324_("hair59");
        this.hair60 = this.hair59.m_171324_("hair60");
        this.hair61 = this.hair59.m_171324_("hair61");
        this.hair62 = this.hair59.m_171324_("hair62");
        this.hair63 = this.hair62.m_171324_("hair63");
        this.hair64 = this.hair62.m_171324_("hair64");
        this.hair65 = this.hair58.m_171324_("hair65");
        this.hair66 = this.hair65.m_171324_("hair66");
        this.hair67 = this.hair65.m_171324_("hair67");
        this.hair68 = this.hair65.m_171324_("hair68");
        this.hair69 = this.hair68.m_171324_("hair69");
        this.hair70 = this.hair68.m_171324_("hair70");
        this.hair71 = this.hair58.m_171324_("hair71");
        this.hair72 = this.hair71.m_171324_("hair72");
        this.hair73 = this.hair71.m_171324_("hair73");
        this.hair74 = this.hair71.m_171324_("hair74");
        this.hair75 = this.hair74.m_171324_("hair75");
        this.hair76 = this.hair74.m_171324_("hair76");
        // Only head, body, left_arm, right_arm, left_leg and right_leg are looked up on root.
        // Every other part sits below one of these six.
        this.body = root.m_171324_("body");
        // body2 is the only child of body that gets a field. The torso boxes body_r1 to body_r13
        // hang from it without fields.
        this.body2 = this.body.m_171324_("body2");
        // The tail is one straight chain of fourteen parts, each nested in the one before. Because
        // child parts in this library inherit their parent's transform, a rotation set on an early
        // segment also carries every later segment.
        this.tail = this.body2.m_171324_("tail");
        // The nesting order is tail, tail2, tail3, tail4, tail12 through tail16, tail5, tail17
        // through tail19, then tail6. Follow these lines rather than the numbers when picking the
        // tip or the root.
        this.tail2 = this.tail.m_171324_("tail2");
        this.tail3 = this.tail2.m_171324_("tail3");
        this.tail4 = this.tail3.m_171324_("tail4");
        this.tail12 = this.tail4.m_171324_("tail12");
        this.tail13 = this.tail12.m_171324_("tail13");
        this.tail14 = this.tail13.m_171324_("tail14");
        this.tail15 = this.tail14.m_171324_("tail15");
        this.tail16 = this.tail15.m_171324_("tail16");
        this.tail5 = this.tail16.m_171324_("tail5");
        this.tail17 = this.tail5.m_171324_("tail17");
        this.tail18 = this.tail17.m_171324_("tail18");
        this.tail19 = this.tail18.m_171324_("tail19");
        // tail6 is the tip. createBodyLayer nests no further tail segment under it, only small
        // side pieces.
        this.tail6 = this.tail19.m_171324_("tail6");
        // Each limb is a four-part chain ending in the part numbered 4, so a rotation on the first
        // part carries the whole limb.
        this.left_arm = root.m_171324_("left_arm");
        // left_arm, left_arm2 and left_arm3 hold no cubes themselves. The arm's boxes sit in
        // left_arm4 and in the left_arm_r parts hung from left_arm2, left_arm3 and left_arm4.
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        this.left_arm3 = this.left_arm2.m_171324_("left_arm3");
        this.left_arm4 = this.left_arm3.m_171324_("left_arm4");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_arm3 = this.right_arm2.m_171324_("right_arm3");
        this.right_arm4 = this.right_arm3.m_171324_("right_arm4");
        this.left_leg = root.m_171324_("left_leg");
        // Unlike the arm chain, left_leg2, left_leg3 and left_leg4 all carry cubes. left_leg
        // itself is an empty pivot.
        this.left_leg2 = this.left_leg.m_171324_("left_leg2");
        this.left_leg3 = this.left_leg2.m_171324_("left_leg3");
        this.left_leg4 = this.left_leg3.m_171324_("left_leg4");
        // The right leg's root pivot has z 1 where the left leg's has 0. right_leg2's -0.5 brings
        // both thighs back to z 0.5.
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = this.right_leg.m_171324_("right_leg2");
        this.right_leg3 = this.right_leg2.m_171324_("right_leg3");
        this.right_leg4 = this.right_leg3.m_171324_("right_leg4");
    }

    /**
     * The geometry is fixed data. createBodyLayer reads no entity state and builds an identical tree
     * on every call.
     */

    // Builds the part tree (two heads, body with segmented tail, arms, legs) on a 256x256 texture.
    public static LayerDefinition createBodyLayer() {
        // Offsets and box sizes are in model pixels, 16 to a block, and rotations are in radians.
        // Positive y points down in this space, as in the game's other entity models. Each part's
        // offset and angles are taken in its parent's already-rotated frame.
        MeshDefinition meshdefinition = new MeshDefinition();
        // Child names under one parent must stay distinct. Adding a child under a name the parent
        // already holds replaces the earlier child and drops its whole subtree. The Java variable
        // names play no part in this; only the string names count.
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // This part has no cubes and only an offset, so it is a pure pivot. Both heads (head2 and
        // head4) hang from it, so turning it moves both heads together.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, -0.5F, -19.0F));

        // The part is named "head2" although the variable is head2_r1, and only the string name
        // counts. The 10x8x10 box at (88, 80) covers u 88 to 127 and v 80 to 97. head_r25 at (128,
        // 80) starts in the next column and head_r22 at (80, 89) ends at u 87, just left of it.
        // head4 reuses the same texels.
        PartDefinition head2_r1 = head.m_171599_("head2", CubeListBuilder.m_171558_().m_171514_(88, 80).m_171488_(-5.0F, -7.0F, -5.0F, 10.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.6981F, 0.0F, 0.0F));

        // These three cubes share one pose, and its offset (0, -13, -2) is measured in head2's
        // rotated frame. head2 and this part both rotate about x only, so their pitches simply
        // add: 0.6981 - 0.4363 = 0.2618 rad, a net tilt of about 15° for the whole subtree. Giving
        // either part a yaw or roll ends that simple sum.
        PartDefinition head3_r1 = head2_r1.m_171599_("head3", CubeListBuilder.m_171558_().m_171514_(72, 148).m_171488_(-3.0F, -3.5F, -4.5F, 6.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(98, 39).m_171488_(-3.0F, -3.0F, -5.5F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
                .m_171514_(138, 11).m_171488_(-3.5F, -1.75F, -10.5F, 7.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, -2.0F, -0.4363F, 0.0F, 0.0F));

        // Left and right copies in this model follow one rule. Negate the pivot x, the yaw and the
        // roll, keep the pitch, and reflect the box's x range from [a, a+w] to [-(a+w), -a]. For
        // example, this box spans [-1.25, 2.75] at pivot x 1.75, and head_r14 spans [-2.75, 1.25]
        // at -1.75. The -1.0 deformation shrinks this 4x3x3 box to 2x1x1, while its texture still
        // uses the 14x6 footprint of the full size.
        PartDefinition head_r1 = head3_r1.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(52, 158).m_171488_(-1.25F, -3.0F, -1.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(1.75F, 3.5F, -9.0F, 0.6109F, -0.7854F, -0.4363F));

        // The cube starts (-1.75, -14.25, -18.25) from a pivot at (0.5, 2.5, 11.5). Unrotated,
        // that puts its corner near (-1.25, -11.75, -6.75) in head3's frame. The cube sits about
        // 23 units from the point it turns around, so a small change to this part's angles moves
        // it a long way. head_r13 and head_r28 use the same far pivot.
        PartDefinition head_r2 = head3_r1.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(156, 62).m_171480_().m_171488_(-1.75F, -14.25F, -18.25F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 2.5F, 11.5F, 0.6109F, 0.0F, 0.4363F));

        // Its 2x1x6 box at (158, 18) has a 16x7 footprint, covering u 158 to 173 and v 18 to 24,
        // so body_r18 at (158, 25) starts on the next row. head_r15 is its reflection: the box
        // [-1.5, 0.5] at pivot x 3 becomes [-0.5, 1.5] at -3, and the yaw of 0.2618 and roll of
        // -0.0873 are negated.
        PartDefinition head_r3 = head3_r1.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(158, 18).m_171480_().m_171488_(-1.5F, -0.75F, -2.0F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 1.5F, -8.5F, 0.0873F, 0.2618F, -0.0873F));

        // The -1.0 deformation shrinks this 4x5x8 box to 2x3x6. Its texture still covers the full
        // 24x13 footprint from (78, 135), which head_r16 shares.
        PartDefinition head_r4 = head3_r1.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(78, 135).m_171480_().m_171488_(-0.5F, -0.5F, -2.5F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -0.5F, -7.0F, -0.0873F, 0.3491F, -0.6109F));

        // The -0.55 deformation trims every face by 0.55, so the 2x4x3 box renders as 0.9x2.9x1.9
        // while keeping its 10x7 footprint at (160, 118). head_r19 is the reflected copy at pivot
        // x -3 with roll -0.2618. The box range [-1, 1] is symmetric, so it reflects to itself.
        PartDefinition head_r5 = head3_r1.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(160, 118).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.55F)).m_171555_(false), PartPose.m_171423_(3.0F, -1.25F, -6.0F, -0.6981F, 0.0F, 0.2618F));

        // At -0.5 the 2x4x2 box renders as 1x3x1. Its footprint runs from u 36 to 43 and v 161 to
        // 166, and the 3x5x1 box at (44, 161) in left_arm4 starts in the next column. head_r20 is
        // its reflection at x -3.
        PartDefinition head_r6 = head3_r1.m_171599_("head_r6", CubeListBuilder.m_171558_().m_171514_(36, 161).m_171480_().m_171488_(-1.0F, -2.75F, -2.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(3.0F, -1.25F, -5.0F, -0.1745F, 0.0F, 0.2618F));

        // The pitch of 0.8727 rad is 50°, the largest pitch among the pieces at pivot x ±3. The
        // -0.05 trim renders it as 0.9x2.9x1.9. head_r18 is its reflection, with roll -0.0873.
        PartDefinition head_r7 = head3_r1.m_171599_("head_r7", CubeListBuilder.m_171558_().m_171514_(106, 119).m_171480_().m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(3.0F, -1.75F, -5.5F, 0.8727F, 0.0F, 0.0873F));

        // This is one of three multi-cube pairs on this head. Here the cubes span x [2, 3], [1, 3]
        // and [0, 3] around pivot x 1.5. head_r12 reflects them to [-3, -2], [-3, -1] and [-3, 0]
        // around -1.5, with yaw and roll negated.
        PartDefinition head_r8 = head3_r1.m_171599_("head_r8", CubeListBuilder.m_171558_().m_171514_(126, 18).m_171488_(2.0F, -2.0F, 1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(78, 22).m_171488_(1.0F, -1.5F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(92, 151).m_171488_(0.0F, -3.0F, 0.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 0.5F, -4.5F, 0.0F, 0.0873F, -0.4363F));

        // The box x range [-0.25, 3.75] at pivot x 0 reflects to head_r17's [-3.75, 0.25], and the
        // yaw and roll of -0.1745 (10°) change sign there. The pitch of -0.6981 rad is -40°. On
        // row v 18, this 10x4 patch at (106, 18), the patch at (116, 18) and head_r8's at (126,
        // 18) sit side by side.
        PartDefinition head_r9 = head3_r1.m_171599_("head_r9", CubeListBuilder.m_171558_().m_171514_(106, 18).m_171480_().m_171488_(-0.25F, -1.5F, -1.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.0F, -5.5F, -0.6981F, -0.1745F, -0.1745F));

        // Before rotating, head_r10 and head_r11 each cover x [-1, 1] in head3's frame (-0.75 +
        // [-0.25, 1.75] and 0.75 + [-1.75, 0.25]). The pair overlaps at the centre, and only their
        // opposite yaw (±15°) and roll (±25°) spread them apart.
        PartDefinition head_r10 = head3_r1.m_171599_("head_r10", CubeListBuilder.m_171558_().m_171514_(116, 18).m_171488_(-0.25F, -1.5F, -2.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, -1.5F, -7.5F, 0.6109F, 0.2618F, 0.4363F));

        // This is head_r10 reflected by the usual rule, with the flag set on this one only. Both
        // draw from the 10x4 patch at (116, 18).
        PartDefinition head_r11 = head3_r1.m_171599_("head_r11", CubeListBuilder.m_171558_().m_171514_(116, 18).m_171480_().m_171488_(-1.75F, -1.5F, -2.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.75F, -1.5F, -7.5F, 0.6109F, -0.2618F, -0.4363F));

        // Every cube in this chain is followed by the call with false, so the flag is off again
        // before the next cube on the same builder. Removing one of those calls would carry the
        // flag into the cubes after it.
        PartDefinition head_r12 = head3_r1.m_171599_("head_r12", CubeListBuilder.m_171558_().m_171514_(78, 22).m_171480_().m_171488_(-3.0F, -1.5F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false).m_171514_(126, 18).m_171480_().m_171488_(-3.0F, -2.0F, 1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(92, 151).m_171480_().m_171488_(-3.0F, -3.0F, 0.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 0.5F, -4.5F, 0.0F, -0.0873F, 0.4363F));

        // This reflects head_r2: the box [-1.75, 2.25] at pivot 0.5 becomes [-2.25, 1.75] at -0.5,
        // and the roll of 0.4363 becomes -0.4363. With the shared far pivot, the two sit at x
        // [-1.25, 2.75] and [-2.75, 1.25] before rotating, overlapping across the middle.
        PartDefinition head_r13 = head3_r1.m_171599_("head_r13", CubeListBuilder.m_171558_().m_171514_(156, 62).m_171488_(-2.25F, -14.25F, -18.25F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(-0.5F, 2.5F, 11.5F, 0.6109F, 0.0F, -0.4363F));

        // Both head_r1 and this part draw from the 14x6 patch at (52, 158). This one adds the
        // flag, and its yaw of 0.7854 (45°) and roll of 0.4363 are head_r1's values negated.
        PartDefinition head_r14 = head3_r1.m_171599_("head_r14", CubeListBuilder.m_171558_().m_171514_(52, 158).m_171480_().m_171488_(-2.75F, -3.0F, -1.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-1.75F, 3.5F, -9.0F, 0.6109F, 0.7854F, 0.4363F));

        // This is head_r3's counterpart at pivot x -3. It shares the (158, 18) patch without the
        // flag.
        PartDefinition head_r15 = head3_r1.m_171599_("head_r15", CubeListBuilder.m_171558_().m_171514_(158, 18).m_171488_(-0.5F, -0.75F, -2.0F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 1.5F, -8.5F, 0.0873F, -0.2618F, 0.0873F));

        // This is head_r4's counterpart. Pivot x 0.5 answers -0.5, the box [-3.5, 0.5] answers
        // [-0.5, 3.5], and yaw -0.3491 and roll 0.6109 answer 0.3491 and -0.6109. Here the
        // unflagged box is the one at positive pivot x.
        PartDefinition head_r16 = head3_r1.m_171599_("head_r16", CubeListBuilder.m_171558_().m_171514_(78, 135).m_171488_(-3.5F, -0.5F, -2.5F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, -0.5F, -7.0F, -0.0873F, -0.3491F, 0.6109F));

        // This is head_r9's counterpart at the same pivot. It shares the (106, 18) patch without
        // the flag.
        PartDefinition head_r17 = head3_r1.m_171599_("head_r17", CubeListBuilder.m_171558_().m_171514_(106, 18).m_171488_(-3.75F, -1.5F, -1.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -1.0F, -5.5F, -0.6981F, 0.1745F, 0.1745F));

        // This is head_r7's counterpart at x -3. The 50° pitch is the same and the roll changes
        // sign.
        PartDefinition head_r18 = head3_r1.m_171599_("head_r18", CubeListBuilder.m_171558_().m_171514_(106, 119).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-3.0F, -1.75F, -5.5F, 0.8727F, 0.0F, -0.0873F));

        // This is head_r5's counterpart at x -3. The symmetric box is unchanged and only the roll
        // changes sign.
        PartDefinition head_r19 = head3_r1.m_171599_("head_r19", CubeListBuilder.m_171558_().m_171514_(160, 118).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.55F)), PartPose.m_171423_(-3.0F, -1.25F, -6.0F, -0.6981F, 0.0F, -0.2618F));

        // This is head_r6's counterpart at x -3. It shares the (36, 161) patch.
        PartDefinition head_r20 = head3_r1.m_171599_("head_r20", CubeListBuilder.m_171558_().m_171514_(36, 161).m_171488_(-1.0F, -2.75F, -2.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-3.0F, -1.25F, -5.0F, -0.1745F, 0.0F, -0.2618F));

        // This lone cube is centred at x 0 and has no counterpart on the other side. That is why
        // it carries pitch only.
        PartDefinition head_r21 = head3_r1.m_171599_("head_r21", CubeListBuilder.m_171558_().m_171514_(162, 38).m_171488_(-0.5F, -1.5F, -2.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.75F, -7.25F, 0.6109F, 0.0F, 0.0F));

        // head_r22, head_r23 and head_r24 share the 1x3x3 patch at (80, 89), covering u 80 to 87
        // and v 89 to 94. The -0.15 trim renders each as 0.7x2.7x2.7. head_r22 and head_r23 are a
        // reflected pair at x ±0.5 with yaw and roll of ±0.2618.
        PartDefinition head_r22 = head3_r1.m_171599_("head_r22", CubeListBuilder.m_171558_().m_171514_(80, 89).m_171480_().m_171488_(-0.5F, -1.0F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.5F, -2.0F, -6.75F, -0.2618F, 0.2618F, -0.2618F));

        PartDefinition head_r23 = head3_r1.m_171599_("head_r23", CubeListBuilder.m_171558_().m_171514_(80, 89).m_171488_(-0.5F, -1.0F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, -2.0F, -6.75F, -0.2618F, -0.2618F, 0.2618F));

        // The centre piece carries pitch only. Its box starts at y -0.5 and its pivot is at -2.5,
        // so it spans y -3 to 0, the same span head_r22 and head_r23 cover (-2 + [-1, 2]) before
        // their rotations.
        PartDefinition head_r24 = head3_r1.m_171599_("head_r24", CubeListBuilder.m_171558_().m_171514_(80, 89).m_171488_(-0.5F, -0.5F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, -2.5F, -6.5F, -0.2618F, 0.0F, 0.0F));

        // The box x range [-3, 4] and pivot x -0.5 cancel to [-3.5, 3.5], so the cube stays
        // centred. head_r28 (0.5 + [-2.5, 1.5] = [-2, 2]), head_r31 (-0.5 + [-4, 5] = [-4.5, 4.5])
        // and head_r32 (2 + [-8, 4] = [-6, 6]) use the same compensation.
        PartDefinition head_r25 = head3_r1.m_171599_("head_r25", CubeListBuilder.m_171558_().m_171514_(128, 80).m_171488_(-3.0F, -2.5F, -3.0F, 7.0F, 5.0F, 8.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(-0.5F, 0.0F, -8.0F, -0.0873F, 0.0F, 0.0F));

        // The -0.85 deformation leaves 3 - 1.7 = 1.3 on every side. Pivot z -11.5 is the most
        // forward pivot among head3's direct children. head_r27 reflects it at x -1, with the box
        // [-2.5, 0.5] against [-0.5, 2.5] and yaw 0.2618 against -0.2618. Both use the 12x6 patch
        // at (86, 160).
        PartDefinition head_r26 = head3_r1.m_171599_("head_r26", CubeListBuilder.m_171558_().m_171514_(86, 160).m_171480_().m_171488_(-0.5F, -1.5F, -0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)).m_171555_(false), PartPose.m_171423_(1.0F, 1.5F, -11.5F, 0.0F, -0.2618F, 0.0F));

        // In head3's frame, before rotating, the pair sits at x [0.5, 3.5] and [-3.5, -0.5]. That
        // leaves a 1-unit gap on the centre line.
        PartDefinition head_r27 = head3_r1.m_171599_("head_r27", CubeListBuilder.m_171558_().m_171514_(86, 160).m_171488_(-2.5F, -1.5F, -0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)), PartPose.m_171423_(-1.0F, 1.5F, -11.5F, 0.0F, 0.2618F, 0.0F));

        // head_r2 and head_r13 share this far pivot, but this part has no roll and uses its own
        // patch at (12, 158). That patch is 16x7 texels from u 12 to 27 and starts in the column
        // after left_arm_r14's patch at (0, 157). At -1.0 the 4x3x4 box renders as 2x1x2.
        PartDefinition head_r28 = head3_r1.m_171599_("head_r28", CubeListBuilder.m_171558_().m_171514_(12, 158).m_171488_(-2.5F, -14.25F, -18.25F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, 2.5F, 11.5F, 0.6109F, 0.0F, 0.0F));

        // The pitch of 1.309 rad is 75°. The yaw and roll of ∓0.6981 rad (40°) are negated in
        // head_r30, which uses the same texture offset.
        PartDefinition head_r29 = head3_r1.m_171599_("head_r29", CubeListBuilder.m_171558_().m_171514_(160, 69).m_171488_(-1.0F, -3.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(1.0F, 3.5F, -9.0F, 1.309F, -0.6981F, -0.6981F));

        // Before rotating, head_r29 covers 1 + [-1, 3] = [0, 4] and this part covers -1 + [-3, 1]
        // = [-4, 0]. The two meet at x 0.
        PartDefinition head_r30 = head3_r1.m_171599_("head_r30", CubeListBuilder.m_171558_().m_171514_(160, 69).m_171480_().m_171488_(-3.0F, -3.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 3.5F, -9.0F, 1.309F, 0.6981F, 0.6981F));

        // The 9x3x4 box has a 26x7 footprint from (134, 33), covering u 134 to 159 and v 33 to 39,
        // so tough's patch at (160, 33) starts in the next column. The pitch of -0.1745 rad is
        // -10°.
        PartDefinition head_r31 = head3_r1.m_171599_("head_r31", CubeListBuilder.m_171558_().m_171514_(134, 33).m_171488_(-4.0F, -2.5F, 0.5F, 9.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 2.0F, -5.5F, -0.1745F, 0.0F, 0.0F));

        // The box sits behind its pivot: z 2 to 5 from pivot z -2 covers z 0 to 3 in head3's frame
        // before the -25° pitch. Its 30x12 footprint runs from u 0 to 29 and v 133 to 144.
        PartDefinition head_r32 = head3_r1.m_171599_("head_r32", CubeListBuilder.m_171558_().m_171514_(0, 133).m_171488_(-8.0F, 0.0F, 2.0F, 12.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.5F, -2.0F, -0.4363F, 0.0F, 0.0F));

        // The roll of -3.1416 rad is a half turn about z. Inside this part, +x lands on the
        // parent's -x side and +y on its -y side. The flagged cubes below at positive x (head_r33,
        // head_r34) therefore render on the opposite side from the flagged ones in head3 (head_r3
        // and the like at x 3).
        PartDefinition head5 = head3_r1.m_171599_("head5", CubeListBuilder.m_171558_().m_171514_(130, 50).m_171488_(-3.0F, -1.5F, -6.0F, 6.0F, 3.0F, 9.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 1.5F, -5.5F, 0.0F, 0.0F, -3.1416F));

        // A deformation of -2.0 pulls every face in by 2, so the 4-wide side shrinks to 4 - 2*2 =
        // 0. This 4x5x7 box renders as a flat 0x1x3 sheet. Any value below -2.0 on this width
        // pushes min past max and turns the box inside out. head_r34 to head_r36 and head_r41 to
        // head_r44 sit at the same limit.
        PartDefinition head_r33 = head5.m_171599_("head_r33", CubeListBuilder.m_171558_().m_171514_(138, 131).m_171480_().m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 7.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(4.0F, -0.5F, -1.5F, 0.0F, 0.0873F, -0.2618F));

        // The 4x5x8 box's footprint is 2*(8+4) = 24 across, covering u 54 to 77, so head_r4's
        // patch at (78, 135) starts in the next column of the same rows. The yaw of 0.6981 rad is
        // 40°, and head_r36 negates it.
        PartDefinition head_r34 = head5.m_171599_("head_r34", CubeListBuilder.m_171558_().m_171514_(54, 135).m_171480_().m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(1.25F, -0.5F, -4.5F, -0.1745F, 0.6981F, -0.4363F));

        // This reflects head_r33. Pivot x -4 answers 4, and yaw -0.0873 and roll 0.2618 answer
        // 0.0873 and -0.2618. The box [-2, 2] is symmetric and needs no change.
        PartDefinition head_r35 = head5.m_171599_("head_r35", CubeListBuilder.m_171558_().m_171514_(138, 131).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 7.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-4.0F, -0.5F, -1.5F, 0.0F, -0.0873F, 0.2618F));

        // This reflects head_r34. Pivot x -1.25 answers 1.25, with yaw -0.6981 and roll 0.4363.
        PartDefinition head_r36 = head5.m_171599_("head_r36", CubeListBuilder.m_171558_().m_171514_(54, 135).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-1.25F, -0.5F, -4.5F, -0.1745F, -0.6981F, 0.4363F));

        // The 4x1x3 box at (90, 67) has a 14x4 footprint covering u 90 to 103. head_r45's patch at
        // (104, 67) and left_arm_r15's at (118, 67) follow in the next columns. The -0.15 trim
        // renders it as 3.7x0.7x2.7. head_r39 is its counterpart at x 3.
        PartDefinition head_r37 = head5.m_171599_("head_r37", CubeListBuilder.m_171558_().m_171514_(90, 67).m_171480_().m_171488_(-2.0F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-3.0F, 0.5F, -2.5F, -0.0873F, -0.0873F, 0.4363F));

        // The box x range [-0.25, 2.75] at pivot -2 reflects to head_r40's [-2.75, 0.25] at 2.
        // This 14x5 patch at (158, 80) heads a column at u 158: head_r50 at v 85, head_r46 at v 90
        // and body_r11 at v 95 each start on the row after the one above ends.
        PartDefinition head_r38 = head5.m_171599_("head_r38", CubeListBuilder.m_171558_().m_171514_(158, 80).m_171480_().m_171488_(-0.25F, -1.0F, 0.25F, 3.0F, 1.0F, 4.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.25F, -4.5F, -0.0873F, -0.6981F, 0.2618F));

        // This is head_r37's counterpart. The box is symmetric, the pivot x is 3 and the yaw and
        // roll are negated.
        PartDefinition head_r39 = head5.m_171599_("head_r39", CubeListBuilder.m_171558_().m_171514_(90, 67).m_171488_(-2.0F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(3.0F, 0.5F, -2.5F, -0.0873F, 0.0873F, -0.4363F));

        // This is head_r38's counterpart at x 2. It shares the (158, 80) patch without the flag.
        PartDefinition head_r40 = head5.m_171599_("head_r40", CubeListBuilder.m_171558_().m_171514_(158, 80).m_171488_(-2.75F, -1.0F, 0.25F, 3.0F, 1.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(2.0F, 0.25F, -4.5F, -0.0873F, 0.6981F, -0.2618F));

        // This 11x9x5 box covers u 106 to 137 and v 125 to 138. head_r33 at (138, 131) starts in
        // the next column.
        PartDefinition hair = head3_r1.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(106, 125).m_171488_(-5.5F, -0.5F, -1.0F, 11.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5F, 0.5F, -0.0873F, 0.0F, 0.0F));

        // A box's texture footprint is 2*(depth+width) texels across and depth+height rows down
        // from its offset. Deformation does not change it. The u 0 column is packed to that rule.
        // This 21x0x12 plane covers v 0 to 11, hair9 starts at 12, and tail starts at 24 (13+11
        // rows). After that come tail2 at 48, body_r10 at 66, body_r1 at 85, hair2 at 105,
        // head_r32 at 133, head_r41 at 145 and left_arm_r14 at 157. Enlarging any of these boxes
        // spills into the next one's texels.
        PartDefinition hair5 = hair.m_171599_("hair5", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 2.0F, -0.3491F, 0.0F, 0.0F));

        // The x range [-10.5, 10.5] is symmetric about the pivot, so hair10's reflected copy keeps
        // this box unchanged. The plane has zero height, so only two faces have area. Its
        // footprint covers u 0 to 65 and v 12 to 23.
        hair5.m_171599_("hair9", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 1.0F, 3.0F, -0.0873F, -0.2618F, 0.0873F));

        // This is hair9's opposite. The pivot x is negated, yaw and roll change sign, and the flag
        // wraps the cube.
        hair5.m_171599_("hair10", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171480_().m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, 1.0F, 3.0F, -0.0873F, 0.2618F, -0.0873F));

        // The pose here is an offset only, with no rotation. Its children therefore equal hair9
        // and hair10 shifted 2 units along hair5's y axis, stacking a second layer of planes.
        PartDefinition hair24 = hair5.m_171599_("hair24", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 0.0F));

        // The pose is the same as hair9's but is measured from hair24, which sits 2 units further
        // along hair5's y axis.
        hair24.m_171599_("hair25", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 1.0F, 3.0F, -0.0873F, -0.2618F, 0.0873F));

        // This is hair10's twin one layer down, with the same reflected pose.
        hair24.m_171599_("hair26", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171480_().m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, 1.0F, 3.0F, -0.0873F, 0.2618F, -0.0873F));

        // This 0x13x13 box has no width, so only its two side faces have area. Its footprint is
        // 2*(13+0)=26 across and 26 down, covering u 0 to 25 and v 105 to 130. hair11 at (26, 107)
        // starts one column to the right.
        PartDefinition hair2 = hair.m_171599_("hair2", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 4.5F, 2.0F, -0.3491F, 0.4363F, -0.2618F));

        // The zero offset keeps the pivot at hair2's own. Only the extra rotations fan this plane
        // and hair12 out from it.
        hair2.m_171599_("hair11", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, -0.1745F, -0.0873F));

        // It shares hair11's zero offset and patch but pitches +15° where hair11 pitches -15°,
        // with yaw -15° and roll +5°. The two planes therefore fan to either side of hair2.
        hair2.m_171599_("hair12", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, -0.2618F, 0.0873F));

        // The offset of -1 moves this copy 1 unit inward from hair2. hair28 and hair29 repeat the
        // angles of hair11 and hair12 one layer down.
        PartDefinition hair27 = hair2.m_171599_("hair27", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 0.0F, -0.2618F, -0.0873F, 0.0F));

        // This is hair11's angles applied under hair27. Since hair27 is rotated, the resulting
        // plane does not match hair11's.
        hair27.m_171599_("hair28", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, -0.1745F, -0.0873F));

        // This is hair12's angles applied under hair27.
        hair27.m_171599_("hair29", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, -0.2618F, 0.0873F));

        // This is hair2 reflected. The pivot x goes from 5 to -5, yaw and roll are negated, and
        // pitch stays at -0.3491.
        PartDefinition hair3 = hair.m_171599_("hair3", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 4.5F, 2.0F, -0.3491F, -0.4363F, 0.2618F));

        // This reflects hair11. Yaw -0.1745 and roll -0.0873 become 0.1745 and 0.0873, while pitch
        // stays -0.2618. The zero-width box needs no x change.
        hair3.m_171599_("hair7", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.1745F, 0.0873F));

        // This reflects hair12: yaw 0.2618 and roll -0.0873 against -0.2618 and 0.0873.
        hair3.m_171599_("hair13", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F, -0.0873F));

        // On this side the inward step is +1, matching hair27's -1 on the other side.
        PartDefinition hair14 = hair3.m_171599_("hair14", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 0.0F, 0.0F, -0.2618F, 0.0873F, 0.0F));

        // This is hair7's pose under hair14, the inward copy of hair3.
        hair14.m_171599_("hair19", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.1745F, 0.0873F));

        // This is hair13's pose under hair14.
        hair14.m_171599_("hair20", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F, -0.0873F));

        // Every lower-jaw cube, tough and the hair4 subtree hang from this part. Rotating it
        // carries all of them around the pivot at (0, 2.5, -3.5).
        PartDefinition jaw = head3_r1.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(140, 40).m_171488_(-2.0F, 0.0F, -6.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -3.5F, 0.6109F, 0.0F, 0.0F));

        // The -2.0 deformation brings the 4-wide side to zero, as in head5's children. The 4x6x6
        // box renders as a 0x2x2 sheet.
        PartDefinition head_r41 = jaw.m_171599_("head_r41", CubeListBuilder.m_171558_().m_171514_(0, 145).m_171488_(-1.5F, -4.0F, -2.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-4.5F, 0.0F, -2.5F, -0.0873F, -0.2618F, 0.6109F));

        // The 4x6x8 box collapses to 0x2x4 at -2.0. Its 24x14 footprint covers u 134 to 157 and v
        // 93 to 106. body_r11's patch at (158, 95) starts in the next column, and left_arm_r7's
        // patch at (134, 107) starts on the next row.
        PartDefinition head_r42 = jaw.m_171599_("head_r42", CubeListBuilder.m_171558_().m_171514_(134, 93).m_171488_(-1.5F, -4.0F, -2.5F, 4.0F, 6.0F, 8.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-2.5F, 0.5F, -5.5F, -0.3491F, -0.4363F, 0.8727F));

        // This reflects head_r41. Pivot x 4.5 answers -4.5, the box [-2.5, 1.5] answers [-1.5,
        // 2.5], and yaw 0.2618 and roll -0.6109 answer -0.2618 and 0.6109.
        PartDefinition head_r43 = jaw.m_171599_("head_r43", CubeListBuilder.m_171558_().m_171514_(0, 145).m_171480_().m_171488_(-2.5F, -4.0F, -2.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 0.0F, -2.5F, -0.0873F, 0.2618F, -0.6109F));

        // This reflects head_r42 at x 2.5. The roll of -0.8727 rad is -50°, the largest tilt among
        // the jaw's pieces.
        PartDefinition head_r44 = jaw.m_171599_("head_r44", CubeListBuilder.m_171558_().m_171514_(134, 93).m_171480_().m_171488_(-2.5F, -4.0F, -2.5F, 4.0F, 6.0F, 8.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 0.5F, -5.5F, -0.3491F, 0.4363F, -0.8727F));

        // In the jaw's frame this box spans 3 + [-2.5, 1.5] = [0.5, 4.5], and head_r47 spans
        // [-4.5, -0.5]. They form a reflected pair with a 1-unit gap on the centre line.
        PartDefinition head_r45 = jaw.m_171599_("head_r45", CubeListBuilder.m_171558_().m_171514_(104, 67).m_171480_().m_171488_(-2.5F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 0.75F, -3.5F, -0.0873F, 0.0873F, -0.0873F));

        // The yaw of 0.5236 rad is 30°. Before rotating, this box spans 1.5 + [-2.5, 0.5] = [-1,
        // 2] and head_r48 spans [-2, 1], so they overlap over [-1, 1].
        PartDefinition head_r46 = jaw.m_171599_("head_r46", CubeListBuilder.m_171558_().m_171514_(158, 90).m_171480_().m_171488_(-2.5F, -1.0F, 0.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 1.0F, -5.5F, 0.0F, 0.5236F, -0.0873F));

        // This is head_r45's counterpart at x -3. It shares the (104, 67) patch without the flag.
        PartDefinition head_r47 = jaw.m_171599_("head_r47", CubeListBuilder.m_171558_().m_171514_(104, 67).m_171488_(-1.5F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 0.75F, -3.5F, -0.0873F, -0.0873F, 0.0873F));

        // This is head_r46's counterpart at x -1.5, with yaw -30°.
        PartDefinition head_r48 = jaw.m_171599_("head_r48", CubeListBuilder.m_171558_().m_171514_(158, 90).m_171488_(-0.5F, -1.0F, 0.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 1.0F, -5.5F, 0.0F, -0.5236F, 0.0873F));

        // The box lies above its pivot: y [-3, -1] from pivot y 3.25 spans y 0.25 to 2.25 in the
        // jaw's frame. Its 18x5 patch at (70, 42) ends at u 87.
        PartDefinition head_r49 = jaw.m_171599_("head_r49", CubeListBuilder.m_171558_().m_171514_(70, 42).m_171488_(-3.0F, -3.0F, -2.0F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.25F, -1.0F, -0.0873F, 0.0F, 0.0F));

        // This centred piece carries pitch only (-25°) and draws from the (158, 85) patch in the u
        // 158 column.
        PartDefinition head_r50 = jaw.m_171599_("head_r50", CubeListBuilder.m_171558_().m_171514_(158, 85).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.75F, -5.5F, -0.4363F, 0.0F, 0.0F));

        // Its offset is zero, so it turns about the jaw's own pivot. Only the extra -15° pitch
        // separates it from the jaw.
        PartDefinition tough = jaw.m_171599_("tough", CubeListBuilder.m_171558_().m_171514_(160, 33).m_171488_(-1.5F, -0.5F, -3.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // The pitch of -1.4835 rad is -85°. This 13x10x7 box covers u 90 to 129 and v 50 to 66,
        // and head_r37 at (90, 67) starts on the next row.
        PartDefinition hair4 = jaw.m_171599_("hair4", CubeListBuilder.m_171558_().m_171514_(90, 50).m_171488_(-6.5F, -8.5F, -1.0F, 13.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -2.0F, -1.4835F, 0.0F, 0.0F));

        // This part has no cubes. It is a pivot that groups head_r51 with the hair15, hair16 and
        // hair21 branches so they turn as one.
        PartDefinition hair8 = hair4.m_171599_("hair8", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.5F, -1.0F, -0.2618F, 0.0F, 0.0F));

        // The box x range [-10, 7] and offset 1.5 give [-8.5, 8.5], centred on the pivot. head_r53
        // reaches the same span with [-7, 10] and -1.5.
        hair8.m_171599_("head_r51", CubeListBuilder.m_171558_().m_171514_(88, 71).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // An empty pivot offset 2 along -x and 4 along z, with yaw -15° and roll +15°. hair16
        // holds the same offset reflected in x with both signs flipped, so head_r52 and head_r53
        // spread symmetrically.
        PartDefinition hair15 = hair8.m_171599_("hair15", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 0.0F, 4.0F, 0.0873F, -0.2618F, 0.2618F));

        // The 17x0x8 plane has a 50x8 footprint from (90, 42), covering u 90 to 139 and v 42 to
        // 49, so hair4's patch at (90, 50) starts on the next row. head_r53, head_r55 and head_r56
        // share it.
        hair15.m_171599_("head_r52", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // This is hair15 reflected: x 2 against -2, yaw +15° and roll -15°.
        PartDefinition hair16 = hair8.m_171599_("hair16", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 0.0F, 4.0F, 0.0873F, 0.2618F, -0.2618F));

        // This is head_r52 reflected. The box goes from [-10, 7] to [-7, 10] and the offset from
        // 1.5 to -1.5, with hair16's yaw and roll opposite to hair15's.
        hair16.m_171599_("head_r53", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171480_().m_171488_(-7.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // This offset has no rotation. The three planes below repeat the head_r51 to head_r53
        // arrangement 4 units up and 1 unit back in hair8's frame.
        PartDefinition hair21 = hair8.m_171599_("hair21", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 1.0F));

        // The box and pose are the same as head_r51's, under hair21's shifted pivot. Their shared
        // 52x9 patch at (88, 71) covers v 71 to 79, so head2's patch at (88, 80) starts on the
        // next row.
        hair21.m_171599_("head_r54", CubeListBuilder.m_171558_().m_171514_(88, 71).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // This repeats hair15's offset and angles one level down, under hair21.
        PartDefinition hair22 = hair21.m_171599_("hair22", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 0.0F, 4.0F, 0.0873F, -0.2618F, 0.2618F));

        // This repeats head_r52 under hair22.
        hair22.m_171599_("head_r55", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // This repeats hair16 under hair21.
        PartDefinition hair23 = hair21.m_171599_("hair23", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 0.0F, 4.0F, 0.0873F, 0.2618F, -0.2618F));

        // This repeats head_r53 under hair23, with the reflected box [-7, 10] at -1.5.
        hair23.m_171599_("head_r56", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171480_().m_171488_(-7.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // This 0x16x11 plane covers u 52 to 73 and v 107 to 133. Its children at (112, 98) have
        // the same footprint size at a separate offset.
        PartDefinition hair6 = hair4.m_171599_("hair6", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, -2.0F, -1.0F, -0.2618F, 0.3491F, 0.1745F));

        // Its box starts at z 1, one unit behind hair6's z 0, and its pivot sits 0.5 up in y. The
        // 0x16x11 patch at (112, 98) covers u 112 to 133 and v 98 to 124, ending on the row above
        // hair's patch at (106, 125).
        hair6.m_171599_("hair17", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, -0.1745F, 0.0873F));

        // It has the same box and offset as hair17. Only the angles differ: pitch +5° and yaw -5°
        // against -5° and -10°. The two therefore fan apart from one pivot.
        hair6.m_171599_("hair18", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, -0.0873F, -0.0873F));

        // The -2 offset places this second layer 2 units inward from hair6. hair36 uses +2 on the
        // other side.
        PartDefinition hair33 = hair6.m_171599_("hair33", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.0873F, -0.0873F, 0.0873F));

        // This is hair17's pose repeated under hair33.
        hair33.m_171599_("hair34", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, -0.1745F, 0.0873F));

        // This is hair18's pose repeated under hair33.
        hair33.m_171599_("hair35", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, -0.0873F, -0.0873F));

        // This is hair6 reflected: the pivot x goes from 6.5 to -6.5 and yaw and roll are negated.
        PartDefinition hair30 = hair4.m_171599_("hair30", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171480_().m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.5F, -2.0F, -1.0F, -0.2618F, -0.3491F, -0.1745F));

        // This reflects hair17. Yaw and roll change sign, pitch stays -0.0873, and the zero-width
        // box is unchanged.
        hair30.m_171599_("hair31", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, 0.1745F, -0.0873F));

        // This reflects hair18: yaw -0.0873 and roll -0.0873 become 0.0873 and 0.0873.
        hair30.m_171599_("hair32", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, 0.0873F, 0.0873F));

        // This reflects hair33. The +2 step answers hair33's -2, and yaw 0.0873 and roll -0.0873
        // are hair33's values negated.
        PartDefinition hair36 = hair30.m_171599_("hair36", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171480_().m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0873F, 0.0873F, -0.0873F));

        // This is hair31's pose under hair36.
        hair36.m_171599_("hair37", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, 0.1745F, -0.0873F));

        // This is hair32's pose under hair36.
        hair36.m_171599_("hair38", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, 0.0873F, 0.0873F));

        // This is the second head. It repeats head2's cube, texture offset and pitch, and differs
        // only in offset. head is unrotated, so this pivot lands at (0, -0.5 + 20.301, -19 +
        // 28.7705) = (0, 19.801, 9.7705) from the root. Every part of this head is written out
        // again rather than shared, so a change to one head has to be copied by hand to the other.
        PartDefinition head4 = head.m_171599_("head4", CubeListBuilder.m_171558_().m_171514_(88, 80).m_171488_(-5.0F, -7.0F, -5.0F, 10.0F, 8.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 20.301F, 28.7705F, 0.6981F, 0.0F, 0.0F));

        // The three cubes and the pose equal head3's, so the same pitch sum of about 15° holds in
        // this head.
        PartDefinition head6 = head4.m_171599_("head6", CubeListBuilder.m_171558_().m_171514_(72, 148).m_171488_(-3.0F, -3.5F, -4.5F, 6.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(98, 39).m_171488_(-3.0F, -3.0F, -5.5F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(138, 11).m_171488_(-3.5F, -1.75F, -10.5F, 7.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.0F, -2.0F, -0.4363F, 0.0F, 0.0F));

        // head_r57 to head_r88 repeat head_r1 to head_r32 in the same order with identical
        // numbers, each index 56 higher. head_r89 to head_r96 repeat head_r33 to head_r40 the same
        // way.
        head6.m_171599_("head_r57", CubeListBuilder.m_171558_().m_171514_(52, 158).m_171488_(-1.25F, -3.0F, -1.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(1.75F, 3.5F, -9.0F, 0.6109F, -0.7854F, -0.4363F));

        // This is the copy of head_r2, with the same far pivot at (0.5, 2.5, 11.5), now in head6's
        // frame.
        head6.m_171599_("head_r58", CubeListBuilder.m_171558_().m_171514_(156, 62).m_171480_().m_171488_(-1.75F, -14.25F, -18.25F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 2.5F, 11.5F, 0.6109F, 0.0F, 0.4363F));

        head6.m_171599_("head_r59", CubeListBuilder.m_171558_().m_171514_(158, 18).m_171480_().m_171488_(-1.5F, -0.75F, -2.0F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 1.5F, -8.5F, 0.0873F, 0.2618F, -0.0873F));

        head6.m_171599_("head_r60", CubeListBuilder.m_171558_().m_171514_(78, 135).m_171480_().m_171488_(-0.5F, -0.5F, -2.5F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -0.5F, -7.0F, -0.0873F, 0.3491F, -0.6109F));

        head6.m_171599_("head_r61", CubeListBuilder.m_171558_().m_171514_(160, 118).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.55F)).m_171555_(false), PartPose.m_171423_(3.0F, -1.25F, -6.0F, -0.6981F, 0.0F, 0.2618F));

        head6.m_171599_("head_r62", CubeListBuilder.m_171558_().m_171514_(36, 161).m_171480_().m_171488_(-1.0F, -2.75F, -2.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)).m_171555_(false), PartPose.m_171423_(3.0F, -1.25F, -5.0F, -0.1745F, 0.0F, 0.2618F));

        head6.m_171599_("head_r63", CubeListBuilder.m_171558_().m_171514_(106, 119).m_171480_().m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(3.0F, -1.75F, -5.5F, 0.8727F, 0.0F, 0.0873F));

        // This is the copy of head_r8's three cubes. head_r68 reflects it the way head_r12
        // reflects head_r8.
        head6.m_171599_("head_r64", CubeListBuilder.m_171558_().m_171514_(126, 18).m_171488_(2.0F, -2.0F, 1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(78, 22).m_171488_(1.0F, -1.5F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(92, 151).m_171488_(0.0F, -3.0F, 0.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 0.5F, -4.5F, 0.0F, 0.0873F, -0.4363F));

        head6.m_171599_("head_r65", CubeListBuilder.m_171558_().m_171514_(106, 18).m_171480_().m_171488_(-0.25F, -1.5F, -1.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(-0.05F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.0F, -5.5F, -0.6981F, -0.1745F, -0.1745F));

        head6.m_171599_("head_r66", CubeListBuilder.m_171558_().m_171514_(116, 18).m_171488_(-0.25F, -1.5F, -2.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.75F, -1.5F, -7.5F, 0.6109F, 0.2618F, 0.4363F));

        head6.m_171599_("head_r67", CubeListBuilder.m_171558_().m_171514_(116, 18).m_171480_().m_171488_(-1.75F, -1.5F, -2.5F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.75F, -1.5F, -7.5F, 0.6109F, -0.2618F, -0.4363F));

        // This is the copy of head_r12. Each cube ends with the call with false, as in the
        // original.
        head6.m_171599_("head_r68", CubeListBuilder.m_171558_().m_171514_(78, 22).m_171480_().m_171488_(-3.0F, -1.5F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false).m_171514_(126, 18).m_171480_().m_171488_(-3.0F, -2.0F, 1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(92, 151).m_171480_().m_171488_(-3.0F, -3.0F, 0.0F, 3.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 0.5F, -4.5F, 0.0F, -0.0873F, 0.4363F));

        head6.m_171599_("head_r69", CubeListBuilder.m_171558_().m_171514_(156, 62).m_171488_(-2.25F, -14.25F, -18.25F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(-0.5F, 2.5F, 11.5F, 0.6109F, 0.0F, -0.4363F));

        head6.m_171599_("head_r70", CubeListBuilder.m_171558_().m_171514_(52, 158).m_171480_().m_171488_(-2.75F, -3.0F, -1.5F, 4.0F, 3.0F, 3.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-1.75F, 3.5F, -9.0F, 0.6109F, 0.7854F, 0.4363F));

        head6.m_171599_("head_r71", CubeListBuilder.m_171558_().m_171514_(158, 18).m_171488_(-0.5F, -0.75F, -2.0F, 2.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 1.5F, -8.5F, 0.0873F, -0.2618F, 0.0873F));

        head6.m_171599_("head_r72", CubeListBuilder.m_171558_().m_171514_(78, 135).m_171488_(-3.5F, -0.5F, -2.5F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, -0.5F, -7.0F, -0.0873F, -0.3491F, 0.6109F));

        head6.m_171599_("head_r73", CubeListBuilder.m_171558_().m_171514_(106, 18).m_171488_(-3.75F, -1.5F, -1.5F, 4.0F, 3.0F, 1.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(0.0F, -1.0F, -5.5F, -0.6981F, 0.1745F, 0.1745F));

        head6.m_171599_("head_r74", CubeListBuilder.m_171558_().m_171514_(106, 119).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 2.0F, new CubeDeformation(-0.05F)), PartPose.m_171423_(-3.0F, -1.75F, -5.5F, 0.8727F, 0.0F, -0.0873F));

        head6.m_171599_("head_r75", CubeListBuilder.m_171558_().m_171514_(160, 118).m_171488_(-1.0F, -2.0F, -2.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(-0.55F)), PartPose.m_171423_(-3.0F, -1.25F, -6.0F, -0.6981F, 0.0F, -0.2618F));

        head6.m_171599_("head_r76", CubeListBuilder.m_171558_().m_171514_(36, 161).m_171488_(-1.0F, -2.75F, -2.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.5F)), PartPose.m_171423_(-3.0F, -1.25F, -5.0F, -0.1745F, 0.0F, -0.2618F));

        head6.m_171599_("head_r77", CubeListBuilder.m_171558_().m_171514_(162, 38).m_171488_(-0.5F, -1.5F, -2.5F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.75F, -7.25F, 0.6109F, 0.0F, 0.0F));

        head6.m_171599_("head_r78", CubeListBuilder.m_171558_().m_171514_(80, 89).m_171480_().m_171488_(-0.5F, -1.0F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.5F, -2.0F, -6.75F, -0.2618F, 0.2618F, -0.2618F));

        head6.m_171599_("head_r79", CubeListBuilder.m_171558_().m_171514_(80, 89).m_171488_(-0.5F, -1.0F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, -2.0F, -6.75F, -0.2618F, -0.2618F, 0.2618F));

        head6.m_171599_("head_r80", CubeListBuilder.m_171558_().m_171514_(80, 89).m_171488_(-0.5F, -0.5F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, -2.5F, -6.5F, -0.2618F, 0.0F, 0.0F));

        // This is the copy of head_r25. Its pivot x of -0.5 and box [-3, 4] still centre it at
        // [-3.5, 3.5].
        head6.m_171599_("head_r81", CubeListBuilder.m_171558_().m_171514_(128, 80).m_171488_(-3.0F, -2.5F, -3.0F, 7.0F, 5.0F, 8.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(-0.5F, 0.0F, -8.0F, -0.0873F, 0.0F, 0.0F));

        head6.m_171599_("head_r82", CubeListBuilder.m_171558_().m_171514_(86, 160).m_171480_().m_171488_(-0.5F, -1.5F, -0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)).m_171555_(false), PartPose.m_171423_(1.0F, 1.5F, -11.5F, 0.0F, -0.2618F, 0.0F));

        head6.m_171599_("head_r83", CubeListBuilder.m_171558_().m_171514_(86, 160).m_171488_(-2.5F, -1.5F, -0.5F, 3.0F, 3.0F, 3.0F, new CubeDeformation(-0.85F)), PartPose.m_171423_(-1.0F, 1.5F, -11.5F, 0.0F, 0.2618F, 0.0F));

        head6.m_171599_("head_r84", CubeListBuilder.m_171558_().m_171514_(12, 158).m_171488_(-2.5F, -14.25F, -18.25F, 4.0F, 3.0F, 4.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.5F, 2.5F, 11.5F, 0.6109F, 0.0F, 0.0F));

        head6.m_171599_("head_r85", CubeListBuilder.m_171558_().m_171514_(160, 69).m_171488_(-1.0F, -3.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(1.0F, 3.5F, -9.0F, 1.309F, -0.6981F, -0.6981F));

        head6.m_171599_("head_r86", CubeListBuilder.m_171558_().m_171514_(160, 69).m_171480_().m_171488_(-3.0F, -3.0F, -1.0F, 4.0F, 4.0F, 2.0F, new CubeDeformation(-1.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 3.5F, -9.0F, 1.309F, 0.6981F, 0.6981F));

        head6.m_171599_("head_r87", CubeListBuilder.m_171558_().m_171514_(134, 33).m_171488_(-4.0F, -2.5F, 0.5F, 9.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 2.0F, -5.5F, -0.1745F, 0.0F, 0.0F));

        // This is the copy of head_r32 and the last of the head_r57 to head_r88 run. head7 then
        // repeats head5.
        head6.m_171599_("head_r88", CubeListBuilder.m_171558_().m_171514_(0, 133).m_171488_(-8.0F, 0.0F, 2.0F, 12.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -2.5F, -2.0F, -0.4363F, 0.0F, 0.0F));

        // This has the same half-turn roll as head5. The side swap noted there applies to head_r89
        // to head_r96.
        PartDefinition head7 = head6.m_171599_("head7", CubeListBuilder.m_171558_().m_171514_(130, 50).m_171488_(-3.0F, -1.5F, -6.0F, 6.0F, 3.0F, 9.0F, new CubeDeformation(-1.0F)), PartPose.m_171423_(0.0F, 1.5F, -5.5F, 0.0F, 0.0F, -3.1416F));

        // This is the copy of head_r33. The -2.0 collapse to a flat sheet and head7's half-turn
        // apply as before.
        head7.m_171599_("head_r89", CubeListBuilder.m_171558_().m_171514_(138, 131).m_171480_().m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 7.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(4.0F, -0.5F, -1.5F, 0.0F, 0.0873F, -0.2618F));

        head7.m_171599_("head_r90", CubeListBuilder.m_171558_().m_171514_(54, 135).m_171480_().m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(1.25F, -0.5F, -4.5F, -0.1745F, 0.6981F, -0.4363F));

        head7.m_171599_("head_r91", CubeListBuilder.m_171558_().m_171514_(138, 131).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 7.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-4.0F, -0.5F, -1.5F, 0.0F, -0.0873F, 0.2618F));

        head7.m_171599_("head_r92", CubeListBuilder.m_171558_().m_171514_(54, 135).m_171488_(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 8.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-1.25F, -0.5F, -4.5F, -0.1745F, -0.6981F, 0.4363F));

        head7.m_171599_("head_r93", CubeListBuilder.m_171558_().m_171514_(90, 67).m_171480_().m_171488_(-2.0F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-3.0F, 0.5F, -2.5F, -0.0873F, -0.0873F, 0.4363F));

        head7.m_171599_("head_r94", CubeListBuilder.m_171558_().m_171514_(158, 80).m_171480_().m_171488_(-0.25F, -1.0F, 0.25F, 3.0F, 1.0F, 4.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-2.0F, 0.25F, -4.5F, -0.0873F, -0.6981F, 0.2618F));

        head7.m_171599_("head_r95", CubeListBuilder.m_171558_().m_171514_(90, 67).m_171488_(-2.0F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(3.0F, 0.5F, -2.5F, -0.0873F, 0.0873F, -0.4363F));

        head7.m_171599_("head_r96", CubeListBuilder.m_171558_().m_171514_(158, 80).m_171488_(-2.75F, -1.0F, 0.25F, 3.0F, 1.0F, 4.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(2.0F, 0.25F, -4.5F, -0.0873F, 0.6981F, -0.2618F));

        // This part and its subtree repeat hair. Under the new names, hair40 maps to hair5, hair43
        // to hair24, hair46 to hair2, hair49 to hair27, hair52 to hair3 and hair55 to hair14.
        // Their leaves follow in the same order.
        PartDefinition hair39 = head6.m_171599_("hair39", CubeListBuilder.m_171558_().m_171514_(106, 125).m_171488_(-5.5F, -0.5F, -1.0F, 11.0F, 9.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.5F, 0.5F, -0.0873F, 0.0F, 0.0F));

        PartDefinition hair40 = hair39.m_171599_("hair40", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 2.0F, -0.3491F, 0.0F, 0.0F));

        hair40.m_171599_("hair41", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 1.0F, 3.0F, -0.0873F, -0.2618F, 0.0873F));

        hair40.m_171599_("hair42", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171480_().m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, 1.0F, 3.0F, -0.0873F, 0.2618F, -0.0873F));

        // This is the copy of hair24: an offset of 2 along y with no rotation, stacking hair44 and
        // hair45 one layer down.
        PartDefinition hair43 = hair40.m_171599_("hair43", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 0.0F));

        hair43.m_171599_("hair44", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, 1.0F, 3.0F, -0.0873F, -0.2618F, 0.0873F));

        hair43.m_171599_("hair45", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171480_().m_171488_(-10.5F, 0.0F, 0.0F, 21.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-4.0F, 1.0F, 3.0F, -0.0873F, 0.2618F, -0.0873F));

        PartDefinition hair46 = hair39.m_171599_("hair46", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 4.5F, 2.0F, -0.3491F, 0.4363F, -0.2618F));

        hair46.m_171599_("hair47", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, -0.1745F, -0.0873F));

        hair46.m_171599_("hair48", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, -0.2618F, 0.0873F));

        PartDefinition hair49 = hair46.m_171599_("hair49", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 0.0F, -0.2618F, -0.0873F, 0.0F));

        hair49.m_171599_("hair50", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, -0.1745F, -0.0873F));

        hair49.m_171599_("hair51", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, -0.2618F, 0.0873F));

        PartDefinition hair52 = hair39.m_171599_("hair52", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.0F, 4.5F, 2.0F, -0.3491F, -0.4363F, 0.2618F));

        hair52.m_171599_("hair53", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.1745F, 0.0873F));

        hair52.m_171599_("hair54", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F, -0.0873F));

        // This is the copy of hair14, with the +1 inward step.
        PartDefinition hair55 = hair52.m_171599_("hair55", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 0.0F, 0.0F, -0.2618F, 0.0873F, 0.0F));

        hair55.m_171599_("hair56", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.1745F, 0.0873F));

        hair55.m_171599_("hair57", CubeListBuilder.m_171558_().m_171514_(26, 107).m_171480_().m_171488_(0.0F, -7.5F, -1.0F, 0.0F, 13.0F, 13.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2618F, 0.2618F, -0.0873F));

        // This part and its subtree repeat jaw. head_r97 to head_r112 are head_r41 to head_r56,
        // tough2 is tough, hair58 is hair4 and hair59 is hair8. hair60 to hair64 are hair15,
        // hair16 and hair21 to hair23, and hair65 to hair76 are hair6 to hair38 in the same order.
        PartDefinition jaw2 = head6.m_171599_("jaw2", CubeListBuilder.m_171558_().m_171514_(140, 40).m_171488_(-2.0F, 0.0F, -6.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -3.5F, 0.6109F, 0.0F, 0.0F));

        PartDefinition head_r97 = jaw2.m_171599_("head_r97", CubeListBuilder.m_171558_().m_171514_(0, 145).m_171488_(-1.5F, -4.0F, -2.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-4.5F, 0.0F, -2.5F, -0.0873F, -0.2618F, 0.6109F));

        PartDefinition head_r98 = jaw2.m_171599_("head_r98", CubeListBuilder.m_171558_().m_171514_(134, 93).m_171488_(-1.5F, -4.0F, -2.5F, 4.0F, 6.0F, 8.0F, new CubeDeformation(-2.0F)), PartPose.m_171423_(-2.5F, 0.5F, -5.5F, -0.3491F, -0.4363F, 0.8727F));

        PartDefinition head_r99 = jaw2.m_171599_("head_r99", CubeListBuilder.m_171558_().m_171514_(0, 145).m_171480_().m_171488_(-2.5F, -4.0F, -2.0F, 4.0F, 6.0F, 6.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(4.5F, 0.0F, -2.5F, -0.0873F, 0.2618F, -0.6109F));

        PartDefinition head_r100 = jaw2.m_171599_("head_r100", CubeListBuilder.m_171558_().m_171514_(134, 93).m_171480_().m_171488_(-2.5F, -4.0F, -2.5F, 4.0F, 6.0F, 8.0F, new CubeDeformation(-2.0F)).m_171555_(false), PartPose.m_171423_(2.5F, 0.5F, -5.5F, -0.3491F, 0.4363F, -0.8727F));

        PartDefinition head_r101 = jaw2.m_171599_("head_r101", CubeListBuilder.m_171558_().m_171514_(104, 67).m_171480_().m_171488_(-2.5F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 0.75F, -3.5F, -0.0873F, 0.0873F, -0.0873F));

        PartDefinition head_r102 = jaw2.m_171599_("head_r102", CubeListBuilder.m_171558_().m_171514_(158, 90).m_171480_().m_171488_(-2.5F, -1.0F, 0.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, 1.0F, -5.5F, 0.0F, 0.5236F, -0.0873F));

        PartDefinition head_r103 = jaw2.m_171599_("head_r103", CubeListBuilder.m_171558_().m_171514_(104, 67).m_171488_(-1.5F, -1.0F, 1.0F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 0.75F, -3.5F, -0.0873F, -0.0873F, 0.0873F));

        PartDefinition head_r104 = jaw2.m_171599_("head_r104", CubeListBuilder.m_171558_().m_171514_(158, 90).m_171488_(-0.5F, -1.0F, 0.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, 1.0F, -5.5F, 0.0F, -0.5236F, 0.0873F));

        PartDefinition head_r105 = jaw2.m_171599_("head_r105", CubeListBuilder.m_171558_().m_171514_(70, 42).m_171488_(-3.0F, -3.0F, -2.0F, 6.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.25F, -1.0F, -0.0873F, 0.0F, 0.0F));

        PartDefinition head_r106 = jaw2.m_171599_("head_r106", CubeListBuilder.m_171558_().m_171514_(158, 85).m_171488_(-2.0F, -2.0F, 0.0F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.75F, -5.5F, -0.4363F, 0.0F, 0.0F));

        // This is the copy of tough: a zero offset under jaw2 with an extra -15° pitch.
        PartDefinition tough2 = jaw2.m_171599_("tough2", CubeListBuilder.m_171558_().m_171514_(160, 33).m_171488_(-1.5F, -0.5F, -3.0F, 3.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition hair58 = jaw2.m_171599_("hair58", CubeListBuilder.m_171558_().m_171514_(90, 50).m_171488_(-6.5F, -8.5F, -1.0F, 13.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.5F, -2.0F, -1.4835F, 0.0F, 0.0F));

        // An empty pivot, the copy of hair8, that groups head_r107 with the hair60, hair61 and
        // hair62 branches.
        PartDefinition hair59 = hair58.m_171599_("hair59", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 1.5F, -1.0F, -0.2618F, 0.0F, 0.0F));

        hair59.m_171599_("head_r107", CubeListBuilder.m_171558_().m_171514_(88, 71).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition hair60 = hair59.m_171599_("hair60", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 0.0F, 4.0F, 0.0873F, -0.2618F, 0.2618F));

        hair60.m_171599_("head_r108", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition hair61 = hair59.m_171599_("hair61", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 0.0F, 4.0F, 0.0873F, 0.2618F, -0.2618F));

        hair61.m_171599_("head_r109", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171480_().m_171488_(-7.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // This is the copy of hair21's unrotated offset (0, -4, 1).
        PartDefinition hair62 = hair59.m_171599_("hair62", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.0F, 1.0F));

        hair62.m_171599_("head_r110", CubeListBuilder.m_171558_().m_171514_(88, 71).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition hair63 = hair62.m_171599_("hair63", CubeListBuilder.m_171558_(), PartPose.m_171423_(-2.0F, 0.0F, 4.0F, 0.0873F, -0.2618F, 0.2618F));

        hair63.m_171599_("head_r111", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171488_(-10.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        PartDefinition hair64 = hair62.m_171599_("hair64", CubeListBuilder.m_171558_(), PartPose.m_171423_(2.0F, 0.0F, 4.0F, 0.0873F, 0.2618F, -0.2618F));

        hair64.m_171599_("head_r112", CubeListBuilder.m_171558_().m_171514_(90, 42).m_171480_().m_171488_(-7.0F, -1.0F, 0.0F, 17.0F, 0.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, 1.0F, 0.0F, -0.2618F, 0.0F, 0.0F));

        // This is the copy of hair6 at pivot x 6.5.
        PartDefinition hair65 = hair58.m_171599_("hair65", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, -2.0F, -1.0F, -0.2618F, 0.3491F, 0.1745F));

        hair65.m_171599_("hair66", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, -0.1745F, 0.0873F));

        hair65.m_171599_("hair67", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, -0.0873F, -0.0873F));

        PartDefinition hair68 = hair65.m_171599_("hair68", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 0.0F, 0.0F, 0.0873F, -0.0873F, 0.0873F));

        hair68.m_171599_("hair69", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, -0.1745F, 0.0873F));

        hair68.m_171599_("hair70", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, -0.0873F, -0.0873F));

        // This is the copy of hair30 at pivot x -6.5.
        PartDefinition hair71 = hair58.m_171599_("hair71", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171480_().m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.5F, -2.0F, -1.0F, -0.2618F, -0.3491F, -0.1745F));

        hair71.m_171599_("hair72", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, 0.1745F, -0.0873F));

        hair71.m_171599_("hair73", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, 0.0873F, 0.0873F));

        PartDefinition hair74 = hair71.m_171599_("hair74", CubeListBuilder.m_171558_().m_171514_(52, 107).m_171480_().m_171488_(0.0F, -8.0F, 0.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0873F, 0.0873F, -0.0873F));

        hair74.m_171599_("hair75", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, -0.0873F, 0.1745F, -0.0873F));

        hair74.m_171599_("hair76", CubeListBuilder.m_171558_().m_171514_(112, 98).m_171480_().m_171488_(0.0F, -8.0F, 1.0F, 0.0F, 16.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -0.5F, 0.0F, 0.0873F, 0.0873F, 0.0873F));

        // This part has no cubes and sits at the origin. It exists so the torso and the whole tail
        // chain can be moved as one group.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // This part is another empty pivot. Its pitch of 1.309 rad (75°) tilts every torso box and
        // the whole tail chain built below it.
        PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 6.5F, 1.0F, 1.309F, 0.0F, 0.0F));

        // This part pairs with body_r4, and body_r2 pairs with body_r5 and body_r3 with body_r6.
        // For example, the big box spans [-11.5, -1.5] at pivot x 1.5 here and [1.5, 11.5] at -1.5
        // there.
        PartDefinition body_r1 = body2.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171480_().m_171488_(-5.5F, 9.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(80, 95).m_171480_().m_171488_(-8.5F, 4.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(0, 85).m_171480_().m_171488_(-11.5F, -0.5F, -10.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.5F, -12.0F, 10.0F, 0.0873F, -0.4363F, 0.0873F));

        // This pairs with body_r5. Its small box spans x [-6.5, -5.5] and body_r5's spans [5.5,
        // 6.5]. The 8x10x8 box spans [-10, -2] at pivot 0.5 against [2, 10] at -0.5, so in body2's
        // frame they cover [-9.5, -1.5] and [1.5, 9.5] before rotating. The yaw is ∓0.5236 rad
        // (30°).
        PartDefinition body_r2 = body2.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171480_().m_171488_(-6.5F, -2.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(106, 0).m_171480_().m_171488_(-10.0F, -10.5F, -8.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, -12.0F, 10.0F, 0.1745F, -0.5236F, 0.0F));

        // At pivot 1 the 10x12x10 box covers [-8, 2], and body_r6's covers [-2, 8], overlapping
        // across the centre. Its 40x22 patch at (66, 0) ends at u 105, so the 8x10x8 patch at
        // (106, 0) and left_arm_r5's at (138, 0) follow along row 0.
        PartDefinition body_r3 = body2.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171480_().m_171488_(-6.0F, 1.0F, 5.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(66, 0).m_171480_().m_171488_(-9.0F, -6.0F, -4.0F, 10.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 0.0F, 3.5F, -0.2618F, -0.4363F, -0.0873F));

        // This reflects body_r1 cube by cube, with the cubes listed in a different order. The
        // small boxes at [7.5, 8.5] and [4.5, 5.5] answer body_r1's [-8.5, -7.5] and [-5.5, -4.5]
        // at the same heights.
        PartDefinition body_r4 = body2.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171488_(7.5F, 4.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(80, 95).m_171488_(4.5F, 9.5F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 85).m_171488_(1.5F, -0.5F, -10.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -12.0F, 10.0F, 0.0873F, 0.4363F, -0.0873F));

        // body_r2's counterpart, with pivot x -0.5 and yaw +30°.
        PartDefinition body_r5 = body2.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171488_(5.5F, -2.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(106, 0).m_171488_(2.0F, -10.5F, -8.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -12.0F, 10.0F, 0.1745F, 0.5236F, 0.0F));

        // body_r3's counterpart, with pivot x -1, yaw +25° and roll +5°.
        PartDefinition body_r6 = body2.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171488_(5.0F, 1.0F, 5.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(66, 0).m_171488_(-1.0F, -6.0F, -4.0F, 10.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 3.5F, -0.2618F, 0.4363F, 0.0873F));

        // The -0.25 deformation trims each side by 0.25, so 13x9x9 renders as 12.5x8.5x8.5. The
        // trim avoids the faces touching the neighbouring torso boxes exactly.
        PartDefinition body_r7 = body2.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(44, 71).m_171488_(-6.5F, -10.0F, -6.0F, 13.0F, 9.0F, 9.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, -12.5F, -5.0F, -0.6109F, 0.0F, 0.0F));

        // The 10x12x11 box has a 42x23 patch from (48, 48), covering u 48 to 89 and v 48 to 70.
        // tail2's patch at (0, 48) ends at u 47 just left of it, and body_r7's at (44, 71) starts
        // on the row below. The -0.25 trim renders it as 9.5x11.5x10.5.
        PartDefinition body_r8 = body2.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-5.5F, -1.5F, -1.5F, 10.0F, 12.0F, 11.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 0.0F, -6.5F, 0.2618F, 0.0F, 0.0F));

        // The pivot x -1 and box range [-6.5, 8.5] give [-7.5, 7.5]. body_r8 (0.5 + [-5.5, 4.5])
        // and body_r10 (-0.5 + [-6.5, 7.5]) are centred the same way.
        PartDefinition body_r9 = body2.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(52, 24).m_171488_(-6.5F, -4.5F, -5.0F, 15.0F, 10.0F, 8.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.0F, -5.0F, -3.0F, -0.0873F, 0.0F, 0.0F));

        // Its 14x11x8 box has a 44x19 patch at (0, 66) that ends at u 43 and v 84. body_r7 at (44,
        // 71) starts in the next column, and body_r1 at (0, 85) starts on the next row.
        PartDefinition body_r10 = body2.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(0, 66).m_171488_(-6.5F, -5.5F, -5.0F, 14.0F, 11.0F, 8.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, -12.5F, -3.0F, 0.1745F, 0.0F, 0.0F));

        // body_r11 runs down from this pivot and body_r12 runs up from the same point at (0, -12,
        // 9.5), with pitches of 5° and 10°. Both are 3x10x1.
        PartDefinition body_r11 = body2.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(158, 95).m_171488_(-1.5F, -0.5F, -1.0F, 3.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.0F, 9.5F, 0.0873F, 0.0F, 0.0F));

        // The y range [-10.5, -0.5] sets this box above the shared pivot, and body_r11's [-0.5,
        // 9.5] sets it below. The two meet at y -0.5 before their 5° difference in pitch opens a
        // small angle between them.
        PartDefinition body_r12 = body2.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(28, 158).m_171488_(-1.5F, -10.5F, -1.0F, 3.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.0F, 9.5F, 0.1745F, 0.0F, 0.0F));

        // It shares the pitch of -0.2618 with body_r3 and body_r6, whose pivots at x ±1 flank its
        // own at (0, 0, 3.5). The 10x15 patch at (108, 151) ends at u 117, and tail15's at (118,
        // 154) starts in the next column.
        PartDefinition body_r13 = body2.m_171599_("body_r13", CubeListBuilder.m_171558_().m_171514_(108, 151).m_171488_(-1.5F, -6.0F, 4.0F, 3.0F, 13.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 3.5F, -0.2618F, 0.0F, 0.0F));

        // The tail is a single chain of parents: tail, tail2, tail3, tail4, tail12, tail13,
        // tail14, tail15, tail16, tail5, tail17, tail18, tail19, tail6. The numbers in the names
        // do not follow that order. Rotations accumulate down the chain, so bending one segment
        // moves every later one. Its offset (0, 6.5, 1) equals body2's own, but here it is
        // measured in body2's rotated frame. The main box widths taper 15, 14, 12, 11, 10, 7, 6,
        // 5, 4, 3, 2, 2, 1, 1 along the chain.
        PartDefinition tail = body2.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-7.5F, -3.0F, -6.0F, 15.0F, 13.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171488_(6.5F, 2.0F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171488_(6.0F, 7.0F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.115F))
                .m_171514_(72, 22).m_171480_().m_171488_(-8.0F, 7.0F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.115F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-8.5F, 2.0F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.5F, 1.0F, -0.4363F, 0.0873F, 0.0F));

        // The roll of ±0.7854 rad (45°) turns these two 2x1x1 boxes diagonally. body_r15 takes the
        // opposite sign on the other side.
        PartDefinition body_r14 = tail.m_171599_("body_r14", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171480_().m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-7.0F, -2.5F, 2.5F, 0.0F, 0.0F, 0.7854F));

        // body_r14's counterpart at x 7 with roll -0.7854. The box [-1, 1] is symmetric.
        PartDefinition body_r15 = tail.m_171599_("body_r15", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(7.0F, -2.5F, 2.5F, 0.0F, 0.0F, -0.7854F));

        // The 2x3x6 box turns 65° in yaw (1.1345 rad) and 25° in pitch. body_r17 is its reflection
        // at x 7.5. Their 16x9 patch at (134, 154) ends at u 149, so tail5's at (150, 154) starts
        // in the next column.
        PartDefinition body_r16 = tail.m_171599_("body_r16", CubeListBuilder.m_171558_().m_171514_(134, 154).m_171480_().m_171488_(-1.0F, -1.0F, -3.5F, 2.0F, 3.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-7.5F, 8.5F, -4.5F, 0.4363F, 1.1345F, 0.0F));

        // body_r16's counterpart, with yaw -65° and box [-1, 1] unchanged.
        PartDefinition body_r17 = tail.m_171599_("body_r17", CubeListBuilder.m_171558_().m_171514_(134, 154).m_171488_(-1.0F, -1.0F, -3.5F, 2.0F, 3.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(7.5F, 8.5F, -4.5F, 0.4363F, -1.1345F, 0.0F));

        // This 14x8x10 box covers v 48 to 65, straight below tail's footprint. The 2x1x1 boxes at
        // (72, 22) all share one 6x2 texel patch.
        PartDefinition tail2 = tail.m_171599_("tail2", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-7.0F, -2.0F, -5.5F, 14.0F, 8.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171488_(6.0F, 0.5F, 2.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171488_(5.5F, 4.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171480_().m_171488_(-7.5F, 4.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-8.0F, 0.5F, 2.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.0F, 10.5F, 0.0F, 0.2618F, 0.0F, 0.0873F));

        // tail2's side pieces form reflected pairs: body_r18 with body_r21 at y -0.5, and body_r19
        // with body_r20 at y 4. Each pair flips the box from [0, 1] to [-1, 0], the pivot x from
        // -7 to 7, and the signs of yaw (±1.1345) and roll. The 14x8 patch at (158, 25) covers v
        // 25 to 32.
        PartDefinition body_r18 = tail2.m_171599_("body_r18", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -3.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-7.0F, -0.5F, -3.5F, 0.0873F, 1.1345F, 0.0873F));

        PartDefinition body_r19 = tail2.m_171599_("body_r19", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-7.0F, 4.0F, -3.5F, 0.0873F, 1.1345F, -0.0873F));

        PartDefinition body_r20 = tail2.m_171599_("body_r20", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, 4.0F, -3.5F, 0.0873F, -1.1345F, 0.0873F));

        PartDefinition body_r21 = tail2.m_171599_("body_r21", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -3.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.0F, -0.5F, -3.5F, 0.0873F, -1.1345F, -0.0873F));

        // The -0.15 on the small boxes renders each 2x1x1 as 1.7x0.7x0.7. tail uses -0.115 on two
        // of its boxes, giving 1.77x0.77x0.77.
        PartDefinition tail3 = tail2.m_171599_("tail3", CubeListBuilder.m_171558_().m_171514_(40, 89).m_171488_(-6.0F, -3.0F, -4.5F, 12.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171488_(5.0F, 2.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171488_(4.5F, 5.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171480_().m_171488_(-6.5F, 5.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-7.0F, 2.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171488_(4.5F, -1.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171480_().m_171488_(-6.5F, -1.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.5F, 0.0F, 0.4363F, -0.0873F, -0.2618F));

        // tail3's pieces sit at x ±6 in rows at y -1, 2 and 5. body_r22 pairs with body_r27,
        // body_r23 with body_r26, and body_r24 with body_r25. The -0.15 trim renders each 1x2x6 as
        // 0.7x1.7x5.7.
        PartDefinition body_r22 = tail3.m_171599_("body_r22", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -3.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, -1.0F, -3.0F, 0.0873F, 1.1345F, 0.0873F));

        PartDefinition body_r23 = tail3.m_171599_("body_r23", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -4.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 2.0F, -3.0F, 0.0873F, 1.1345F, -0.0873F));

        PartDefinition body_r24 = tail3.m_171599_("body_r24", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -3.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 5.0F, -3.0F, 0.0873F, 1.1345F, 0.0873F));

        PartDefinition body_r25 = tail3.m_171599_("body_r25", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -3.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 5.0F, -3.0F, 0.0873F, -1.1345F, -0.0873F));

        PartDefinition body_r26 = tail3.m_171599_("body_r26", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -4.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 2.0F, -3.0F, 0.0873F, -1.1345F, 0.0873F));

        PartDefinition body_r27 = tail3.m_171599_("body_r27", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -3.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, -1.0F, -3.0F, 0.0873F, -1.1345F, -0.0873F));

        // The flagged cubes come first in this chain and the plain ones after. Order is free only
        // because each flagged cube ends with the call with false.
        PartDefinition tail4 = tail3.m_171599_("tail4", CubeListBuilder.m_171558_().m_171514_(98, 22).m_171488_(-5.5F, -1.0F, -3.0F, 11.0F, 10.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171480_().m_171488_(-6.0F, -0.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-6.0F, 2.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-6.5F, 5.75F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171488_(4.5F, 5.75F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171488_(4.0F, 2.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171488_(4.0F, -0.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 5.0F, -1.0F, 0.2618F, 0.0F, 0.0873F));

        // At -0.25 each 2x1x1 box renders as 1.5x0.5x0.5. body_r29 takes x -5 and the negated
        // roll.
        PartDefinition body_r28 = tail4.m_171599_("body_r28", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.0F, 8.5F, 2.0F, 0.0F, 0.0F, 0.7854F));

        PartDefinition body_r29 = tail4.m_171599_("body_r29", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171480_().m_171488_(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.0F, 8.5F, 2.0F, 0.0F, 0.0F, -0.7854F));

        // tail4's pieces form rows at y 2, 5 and 8 on each side at x ±6. body_r30 pairs with
        // body_r35, body_r31 with body_r34, and body_r32 with body_r33. Only the bottom pair
        // pitches 0.6109 rad (35°); the others pitch 0.0873 (5°).
        PartDefinition body_r30 = tail4.m_171599_("body_r30", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -2.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 2.0F, -1.5F, 0.0873F, 1.1345F, 0.0873F));

        PartDefinition body_r31 = tail4.m_171599_("body_r31", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 5.0F, -1.5F, 0.0873F, 1.1345F, -0.0873F));

        PartDefinition body_r32 = tail4.m_171599_("body_r32", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -2.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 8.0F, -1.5F, 0.6109F, 1.1345F, 0.0873F));

        PartDefinition body_r33 = tail4.m_171599_("body_r33", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -2.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 8.0F, -1.5F, 0.6109F, -1.1345F, -0.0873F));

        PartDefinition body_r34 = tail4.m_171599_("body_r34", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -3.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 5.0F, -1.5F, 0.0873F, -1.1345F, 0.0873F));

        PartDefinition body_r35 = tail4.m_171599_("body_r35", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -2.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 2.0F, -1.5F, 0.0873F, -1.1345F, -0.0873F));

        // The -0.25 on the main box renders 10x10x6 as 9.5x9.5x5.5 within the same 32x16 texture
        // footprint.
        PartDefinition tail12 = tail4.m_171599_("tail12", CubeListBuilder.m_171558_().m_171514_(74, 119).m_171488_(-5.0F, -1.0F, -3.0F, 10.0F, 10.0F, 6.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(3.5F, -0.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171488_(3.5F, 2.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171488_(4.0F, 5.75F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(72, 22).m_171480_().m_171488_(-6.0F, 5.75F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-5.5F, 2.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-5.5F, -0.5F, 0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.0F, 0.5F, 0.2618F, 0.0873F, 0.0873F));

        // The box [-0.5, 1.5] at x -5 reflects body_r37's [-1.5, 0.5] at 5, and the two roll ∓45°.
        PartDefinition body_r36 = tail12.m_171599_("body_r36", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171480_().m_171488_(-0.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.0F, 9.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

        PartDefinition body_r37 = tail12.m_171599_("body_r37", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-1.5F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

        // tail12's pieces turn 55° in yaw (0.9599 rad) rather than tail4's 65°. They pair by row:
        // body_r38 with body_r43 at y 2, body_r39 with body_r42 at y 5, and body_r40 with body_r41
        // at y 8, the last pair pitched 35°.
        PartDefinition body_r38 = tail12.m_171599_("body_r38", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 2.0F, -2.5F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r39 = tail12.m_171599_("body_r39", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -1.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 5.0F, -2.5F, 0.0873F, 0.9599F, -0.0873F));

        PartDefinition body_r40 = tail12.m_171599_("body_r40", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171480_().m_171488_(0.0F, 0.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-6.0F, 8.0F, -2.5F, 0.6109F, 0.9599F, 0.0873F));

        PartDefinition body_r41 = tail12.m_171599_("body_r41", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 8.0F, -2.5F, 0.6109F, -0.9599F, -0.0873F));

        PartDefinition body_r42 = tail12.m_171599_("body_r42", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -1.5F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 5.0F, -2.5F, 0.0873F, -0.9599F, 0.0873F));

        PartDefinition body_r43 = tail12.m_171599_("body_r43", CubeListBuilder.m_171558_().m_171514_(158, 25).m_171488_(-1.0F, 0.0F, -1.0F, 1.0F, 2.0F, 6.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(6.0F, 2.0F, -2.5F, 0.0873F, -0.9599F, -0.0873F));

        // The small boxes here step down to -0.25, so each 2x1x1 renders as 1.5x0.5x0.5. Later
        // segments go to -0.35 as the tail thins.
        PartDefinition tail13 = tail12.m_171599_("tail13", CubeListBuilder.m_171558_().m_171514_(30, 134).m_171488_(-3.5F, -0.5F, -2.5F, 7.0F, 10.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171488_(2.5F, 0.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(2.0F, 2.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(2.5F, 4.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(2.0F, 6.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(2.5F, 8.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171480_().m_171488_(-4.5F, 8.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-4.0F, 6.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-4.5F, 4.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-4.0F, 2.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-4.5F, 0.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.5F, 0.0F, 0.4363F, 0.0F, 0.2618F));

        // The 1x1x2 boxes at (112, 39) share a 6x3 patch, u 112 to 117 and v 39 to 41. The pieces
        // on each side carry opposite yaw (∓0.9599 rad, 55°) and roll.
        PartDefinition body_r44 = tail13.m_171599_("body_r44", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 1.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -0.5F, -2.5F, 0.0873F, -0.9599F, -0.0873F));

        // The pairs are body_r44 with body_r46 at y -0.5, body_r45 with body_r47 at y -1 with the
        // box starting at y 4, body_r53 with body_r48 at 3.5, body_r52 with body_r49 at 5.5, and
        // body_r51 with body_r50 at 7.5. The lowest pair is rolled ±15° and sits 1 unit further
        // out, at x ±6.5.
        PartDefinition body_r45 = tail13.m_171599_("body_r45", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 4.0F, 0.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -1.0F, -2.5F, 0.0873F, -0.9599F, 0.0873F));

        PartDefinition body_r46 = tail13.m_171599_("body_r46", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 1.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, -0.5F, -2.5F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r47 = tail13.m_171599_("body_r47", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 4.0F, 0.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, -1.0F, -2.5F, 0.0873F, 0.9599F, -0.0873F));

        PartDefinition body_r48 = tail13.m_171599_("body_r48", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 1.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, 3.5F, -2.5F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r49 = tail13.m_171599_("body_r49", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 1.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.5F, 5.5F, -2.5F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r50 = tail13.m_171599_("body_r50", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.5F, 2.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-6.5F, 7.5F, -2.0F, 0.0873F, 0.9599F, -0.2618F));

        PartDefinition body_r51 = tail13.m_171599_("body_r51", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.5F, 2.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7.5F, -2.0F, 0.0873F, -0.9599F, 0.2618F));

        PartDefinition body_r52 = tail13.m_171599_("body_r52", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 1.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 5.5F, -2.5F, 0.0873F, -0.9599F, -0.0873F));

        PartDefinition body_r53 = tail13.m_171599_("body_r53", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 1.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, 3.5F, -2.5F, 0.0873F, -0.9599F, -0.0873F));

        // Its 6x7x4 box has a 20x11 patch at (146, 143), covering u 146 to 165 and v 143 to 153.
        // left_arm_r12's patch at (124, 143) ends at u 145 beside it, and tail5's at (150, 154)
        // begins on the row below. The pose pitches -15°, 9.5 along tail13's y axis.
        PartDefinition tail14 = tail13.m_171599_("tail14", CubeListBuilder.m_171558_().m_171514_(146, 143).m_171488_(-3.0F, -0.5F, -2.0F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171488_(1.5F, -1.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171480_().m_171488_(-3.5F, -1.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171488_(2.0F, 0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(1.5F, 2.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(2.0F, 4.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171480_().m_171488_(-4.0F, 4.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-3.5F, 2.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-4.0F, 0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-3.5F, -1.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 9.5F, 0.0F, -0.2618F, -0.0873F, -0.0873F));

        // Six pieces sit at x ±5, trimmed by -0.15 to 0.7x0.7x1.7. body_r54 pairs with body_r59 at
        // y -0.5, body_r55 with body_r58 at y -1, and body_r56 with body_r57 at y 3.5.
        PartDefinition body_r54 = tail14.m_171599_("body_r54", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.0F, -0.5F, -2.5F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r55 = tail14.m_171599_("body_r55", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 4.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.0F, -1.0F, -2.5F, 0.0873F, 0.9599F, -0.0873F));

        PartDefinition body_r56 = tail14.m_171599_("body_r56", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.0F, 3.5F, -2.5F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r57 = tail14.m_171599_("body_r57", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.0F, 3.5F, -2.5F, 0.0873F, -0.9599F, -0.0873F));

        PartDefinition body_r58 = tail14.m_171599_("body_r58", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 4.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.0F, -1.0F, -2.5F, 0.0873F, -0.9599F, 0.0873F));

        PartDefinition body_r59 = tail14.m_171599_("body_r59", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.0F, -0.5F, -2.5F, 0.0873F, -0.9599F, -0.0873F));

        // At -0.35 each 2x1x1 box renders as 1.3x0.3x0.3. Going below -0.5 would make the 1-unit
        // sides negative.
        PartDefinition tail15 = tail14.m_171599_("tail15", CubeListBuilder.m_171558_().m_171514_(118, 154).m_171488_(-2.5F, 0.5F, -1.5F, 5.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171488_(1.0F, 2.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(1.0F, 4.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(1.0F, 0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171480_().m_171488_(-3.0F, 0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-3.0F, 4.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-3.0F, 2.5F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.0F, 0.0873F));

        // tail15's pieces turn 45° in yaw (0.7854 rad), less than the 55° on the segments either
        // side. body_r60 pairs with body_r65, body_r61 with body_r64, and body_r62 with body_r63.
        PartDefinition body_r60 = tail15.m_171599_("body_r60", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-4.5F, -0.5F, -3.0F, 0.0873F, 0.7854F, 0.0873F));

        // Pivot -5.5 with box [1, 2] puts this piece at x [-4.5, -3.5] before rotating. body_r64
        // gives 5.5 + [-2, -1] = [3.5, 4.5].
        PartDefinition body_r61 = tail15.m_171599_("body_r61", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(1.0F, 4.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.5F, -1.0F, -2.0F, 0.0873F, 0.7854F, -0.0873F));

        PartDefinition body_r62 = tail15.m_171599_("body_r62", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-4.5F, 3.5F, -3.0F, 0.0873F, 0.7854F, 0.0873F));

        PartDefinition body_r63 = tail15.m_171599_("body_r63", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(4.5F, 3.5F, -3.0F, 0.0873F, -0.7854F, -0.0873F));

        PartDefinition body_r64 = tail15.m_171599_("body_r64", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-2.0F, 4.0F, 0.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.5F, -1.0F, -2.0F, 0.0873F, -0.7854F, 0.0873F));

        PartDefinition body_r65 = tail15.m_171599_("body_r65", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(4.5F, -0.5F, -3.0F, 0.0873F, -0.7854F, -0.0873F));

        // At -0.25 the 4x9x3 box renders as 3.5x8.5x2.5. Its 14x12 patch at (38, 149) runs from u
        // 38 to 51 and v 149 to 160. left_arm_r10's patch at (20, 149) ends at u 37 beside it, and
        // the (44, 161) patch in left_arm4 starts on the row below. The roll of -0.4363 rad is
        // -25°.
        PartDefinition tail16 = tail15.m_171599_("tail16", CubeListBuilder.m_171558_().m_171514_(38, 149).m_171488_(-2.0F, -1.0F, -1.5F, 4.0F, 9.0F, 3.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(0.25F, 2.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(0.25F, 4.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(0.25F, 6.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171480_().m_171488_(-2.25F, 6.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-2.25F, 4.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-2.25F, 2.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-2.25F, 0.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171488_(0.5F, 0.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, -0.2618F, 0.0873F, -0.4363F));

        // tail16 has eight pieces, four per side at x ±4.5 and ±5.5. tail5 repeats them with each
        // pivot 0.5 closer to the centre; for example, body_r66 at -4.5 becomes body_r74 at -4.
        PartDefinition body_r66 = tail16.m_171599_("body_r66", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-4.5F, 1.0F, -2.0F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r67 = tail16.m_171599_("body_r67", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(1.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.5F, -3.5F, -1.0F, 0.0873F, 0.9599F, -0.0873F));

        PartDefinition body_r68 = tail16.m_171599_("body_r68", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(1.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.5F, 0.5F, -1.0F, 0.0873F, 0.9599F, -0.0873F));

        PartDefinition body_r69 = tail16.m_171599_("body_r69", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-4.5F, 5.0F, -2.0F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r70 = tail16.m_171599_("body_r70", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(4.5F, 5.0F, -2.0F, 0.0873F, -0.9599F, -0.0873F));

        PartDefinition body_r71 = tail16.m_171599_("body_r71", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-2.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.5F, -3.5F, -1.0F, 0.0873F, -0.9599F, 0.0873F));

        PartDefinition body_r72 = tail16.m_171599_("body_r72", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-2.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.5F, 0.5F, -1.0F, 0.0873F, -0.9599F, 0.0873F));

        PartDefinition body_r73 = tail16.m_171599_("body_r73", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(4.5F, 1.0F, -2.0F, 0.0873F, -0.9599F, -0.0873F));

        // It has the same angles as tail16 (-15°, 5°, -25°) at an offset of 7.5 instead of 6. The
        // 3x9x3 box has a 12x12 patch at (150, 154), covering u 150 to 161, just after body_r16's.
        PartDefinition tail5 = tail16.m_171599_("tail5", CubeListBuilder.m_171558_().m_171514_(150, 154).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 9.0F, 3.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(-0.25F, 2.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(-0.25F, 4.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(-0.25F, 6.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171480_().m_171488_(-1.75F, 6.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.75F, 4.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.75F, 2.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.75F, 0.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171488_(0.0F, 0.0F, -0.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.0F, 7.5F, 0.0F, -0.2618F, 0.0873F, -0.4363F));

        PartDefinition body_r74 = tail5.m_171599_("body_r74", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-4.0F, 1.0F, -2.0F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r75 = tail5.m_171599_("body_r75", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(1.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.0F, -3.5F, -1.0F, 0.0873F, 0.9599F, -0.0873F));

        PartDefinition body_r76 = tail5.m_171599_("body_r76", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(1.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-5.0F, 0.5F, -1.0F, 0.0873F, 0.9599F, -0.0873F));

        PartDefinition body_r77 = tail5.m_171599_("body_r77", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-4.0F, 5.0F, -2.0F, 0.0873F, 0.9599F, 0.0873F));

        PartDefinition body_r78 = tail5.m_171599_("body_r78", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(4.0F, 5.0F, -2.0F, 0.0873F, -0.9599F, -0.0873F));

        PartDefinition body_r79 = tail5.m_171599_("body_r79", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-2.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.0F, -3.5F, -1.0F, 0.0873F, -0.9599F, 0.0873F));

        PartDefinition body_r80 = tail5.m_171599_("body_r80", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-2.5F, 4.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(5.0F, 0.5F, -1.0F, 0.0873F, -0.9599F, 0.0873F));

        PartDefinition body_r81 = tail5.m_171599_("body_r81", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.5F, 1.0F, 1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(4.0F, 1.0F, -2.0F, 0.0873F, -0.9599F, -0.0873F));

        // Its roll of -0.9599 rad (-55°) has the largest size of any roll in the tail chain,
        // against -25° on tail16 and tail5. The 2x8x2 box has no trim.
        PartDefinition tail17 = tail5.m_171599_("tail17", CubeListBuilder.m_171558_().m_171514_(98, 160).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(72, 22).m_171488_(-0.5F, 2.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(-0.5F, 4.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(-0.5F, 6.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171480_().m_171488_(-1.5F, 6.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.5F, 4.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.5F, 2.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.5F, 0.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171488_(-0.5F, 0.0F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.m_171423_(0.0F, 7.5F, 0.0F, 0.0873F, 0.0F, -0.9599F));

        // tail17's pieces turn 65° in yaw (1.1345 rad) at x ±3.5 and ±2.5, closer in than on tail5
        // as the main box narrows to 2 wide.
        PartDefinition body_r82 = tail17.m_171599_("body_r82", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 4.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-3.5F, -3.5F, -1.0F, 0.0873F, 1.1345F, -0.0873F));

        PartDefinition body_r83 = tail17.m_171599_("body_r83", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(-1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-2.5F, 1.0F, -2.0F, 0.0873F, 1.1345F, 0.0873F));

        PartDefinition body_r84 = tail17.m_171599_("body_r84", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.0F, 4.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-3.5F, 0.5F, -1.0F, 0.0873F, 1.1345F, -0.0873F));

        PartDefinition body_r85 = tail17.m_171599_("body_r85", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(-1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-2.5F, 5.0F, -2.0F, 0.0873F, 1.1345F, 0.0873F));

        PartDefinition body_r86 = tail17.m_171599_("body_r86", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(2.5F, 5.0F, -2.0F, 0.0873F, -1.1345F, -0.0873F));

        PartDefinition body_r87 = tail17.m_171599_("body_r87", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 4.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(3.5F, 0.5F, -1.0F, 0.0873F, -1.1345F, 0.0873F));

        PartDefinition body_r88 = tail17.m_171599_("body_r88", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(2.5F, 1.0F, -2.0F, 0.0873F, -1.1345F, -0.0873F));

        PartDefinition body_r89 = tail17.m_171599_("body_r89", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.0F, 4.0F, 1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(3.5F, -3.5F, -1.0F, 0.0873F, -1.1345F, 0.0873F));

        // The 2x9x2 box renders as 1.5x8.5x1.5. Its patch at (160, 48) is 8x11, covering u 160 to
        // 167 and v 48 to 58. This segment, tail19 and tail6 all roll -0.6109 rad (-35°).
        PartDefinition tail18 = tail17.m_171599_("tail18", CubeListBuilder.m_171558_().m_171514_(160, 48).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(-0.25F))
                .m_171514_(72, 22).m_171488_(-0.75F, 0.75F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(-0.75F, 2.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(-0.75F, 4.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171488_(-0.75F, 6.25F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F))
                .m_171514_(72, 22).m_171480_().m_171488_(-1.25F, 6.25F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.25F, 4.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.25F, 2.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false)
                .m_171514_(72, 22).m_171480_().m_171488_(-1.25F, 0.75F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.35F)).m_171555_(false), PartPose.m_171423_(0.0F, 6.5F, 0.0F, 0.2618F, 0.2618F, -0.6109F));

        // From tail18 on, the pieces turn 75° in yaw (1.309 rad), the most in the tail, and a
        // -0.25 trim takes them to 0.5x0.5x1.5.
        PartDefinition body_r90 = tail18.m_171599_("body_r90", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(1.5F, 4.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.25F, -2.5F, 0.5F, 0.0873F, 1.309F, -0.0873F));

        PartDefinition body_r91 = tail18.m_171599_("body_r91", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(1.5F, 4.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.25F, 1.0F, 0.5F, 0.0873F, 1.309F, -0.0873F));

        PartDefinition body_r92 = tail18.m_171599_("body_r92", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.5F, 1.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.25F, 1.5F, -0.5F, 0.0873F, 1.309F, 0.0873F));

        PartDefinition body_r93 = tail18.m_171599_("body_r93", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171480_().m_171488_(0.5F, 1.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.25F, 5.5F, -0.5F, 0.0873F, 1.309F, 0.0873F));

        PartDefinition body_r94 = tail18.m_171599_("body_r94", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.5F, 1.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.25F, 5.5F, -0.5F, 0.0873F, -1.309F, -0.0873F));

        PartDefinition body_r95 = tail18.m_171599_("body_r95", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-2.5F, 4.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.25F, 1.0F, 0.5F, 0.0873F, -1.309F, 0.0873F));

        PartDefinition body_r96 = tail18.m_171599_("body_r96", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-1.5F, 1.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.25F, 1.5F, -0.5F, 0.0873F, -1.309F, -0.0873F));

        PartDefinition body_r97 = tail18.m_171599_("body_r97", CubeListBuilder.m_171558_().m_171514_(112, 39).m_171488_(-2.5F, 4.0F, 2.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.25F, -2.5F, 0.5F, 0.0873F, -1.309F, 0.0873F));

        // This 1x9x1 box has no deformation. The side pieces below use (44, 66), a 1x1x1 box with
        // a 4x2 footprint that -0.25 shrinks to 0.5 per side.
        PartDefinition tail19 = tail18.m_171599_("tail19", CubeListBuilder.m_171558_().m_171514_(74, 107).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 8.0F, 0.0F, 0.4363F, 0.0F, -0.6109F));

        // The ten 1x1x1 pieces on tail19 all use the (44, 66) patch, which starts in the column
        // after body_r10's ends at u 43. Pieces at x ±4.25 sit in rows at y -1, 3 and 7, and those
        // at x ±5.25 sit at y -1 and 2.5 with z 1.
        PartDefinition body_r98 = tail19.m_171599_("body_r98", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(0.5F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.25F, 7.0F, 0.0F, 0.0873F, 1.309F, 0.0873F));

        PartDefinition body_r99 = tail19.m_171599_("body_r99", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(0.5F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.25F, -1.0F, 0.0F, 0.0873F, 1.309F, 0.0873F));

        PartDefinition body_r100 = tail19.m_171599_("body_r100", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(1.5F, 4.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.25F, 2.5F, 1.0F, 0.0873F, 1.309F, -0.0873F));

        PartDefinition body_r101 = tail19.m_171599_("body_r101", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(0.5F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.25F, 3.0F, 0.0F, 0.0873F, 1.309F, 0.0873F));

        PartDefinition body_r102 = tail19.m_171599_("body_r102", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(1.5F, 4.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.25F, -1.0F, 1.0F, 0.0873F, 1.309F, -0.0873F));

        PartDefinition body_r103 = tail19.m_171599_("body_r103", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-2.5F, 4.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.25F, -1.0F, 1.0F, 0.0873F, -1.309F, 0.0873F));

        PartDefinition body_r104 = tail19.m_171599_("body_r104", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-1.5F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.25F, 3.0F, 0.0F, 0.0873F, -1.309F, -0.0873F));

        PartDefinition body_r105 = tail19.m_171599_("body_r105", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-2.5F, 4.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.25F, 2.5F, 1.0F, 0.0873F, -1.309F, 0.0873F));

        PartDefinition body_r106 = tail19.m_171599_("body_r106", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-1.5F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.25F, -1.0F, 0.0F, 0.0873F, -1.309F, -0.0873F));

        PartDefinition body_r107 = tail19.m_171599_("body_r107", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-1.5F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.25F, 7.0F, 0.0F, 0.0873F, -1.309F, -0.0873F));

        // This is the last segment. The -0.15 renders its 1x5x1 box as 0.7x4.7x0.7.
        PartDefinition tail6 = tail19.m_171599_("tail6", CubeListBuilder.m_171558_().m_171514_(134, 119).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.15F))
                .m_171514_(134, 119).m_171480_().m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.0F, 8.5F, 0.0F, 0.4363F, 0.0F, -0.6109F));

        // tail6 carries six pieces: at x ±4 in rows at y 3 and -1, and at x ±5 at y -1.25.
        PartDefinition body_r108 = tail6.m_171599_("body_r108", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(1.0F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.0F, 3.0F, 0.5F, 0.0873F, 1.309F, 0.0873F));

        PartDefinition body_r109 = tail6.m_171599_("body_r109", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(2.0F, 4.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-5.0F, -1.25F, 1.25F, 0.0873F, 1.309F, -0.0873F));

        PartDefinition body_r110 = tail6.m_171599_("body_r110", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-3.0F, 4.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(5.0F, -1.25F, 1.25F, 0.0873F, -1.309F, 0.0873F));

        PartDefinition body_r111 = tail6.m_171599_("body_r111", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-2.0F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.0F, 3.0F, 0.5F, 0.0873F, -1.309F, -0.0873F));

        PartDefinition body_r112 = tail6.m_171599_("body_r112", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171480_().m_171488_(1.0F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-4.0F, -1.0F, 0.5F, 0.0873F, 1.309F, 0.0873F));

        PartDefinition body_r113 = tail6.m_171599_("body_r113", CubeListBuilder.m_171558_().m_171514_(44, 66).m_171488_(-2.0F, 1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(4.0F, -1.0F, 0.5F, 0.0873F, -1.309F, -0.0873F));

        // The upper arm is an empty pivot at (8, 3, -13.5), and left_arm2's -1 brings the working
        // pivot to x 7. right_arm mirrors both numbers.
        PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, 3.0F, -13.5F));

        // An empty pivot 1 unit in from left_arm, with roll -0.4363 rad (-25°), yaw -5° and pitch
        // 15°. Every arm box hangs from it, so these angles tilt the whole arm.
        PartDefinition left_arm2 = left_arm.m_171599_("left_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 0.5F, -0.5F, 0.2618F, -0.0873F, -0.4363F));

        // The 2x2x4 box's 12x6 patch at (160, 112) sits in the u 160 column between left_leg_r1's
        // at v 106 and head_r5's at v 118.
        PartDefinition left_arm_r1 = left_arm2.m_171599_("left_arm_r1", CubeListBuilder.m_171558_().m_171514_(160, 112).m_171488_(0.5F, 0.0F, -1.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.5F, 1.0F, 4.0F, -0.2618F, 0.0F, -0.4363F));

        // This 1x1x4 box has its 10x5 patch at (160, 136), just below left_leg_r2's at (160, 130).
        // It shares left_arm_r1's pivot x, z and roll, but pitches +15° against -15° and sits 5
        // units further along y.
        PartDefinition left_arm_r2 = left_arm2.m_171599_("left_arm_r2", CubeListBuilder.m_171558_().m_171514_(160, 136).m_171488_(1.5F, 0.0F, -1.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 6.0F, 4.0F, 0.2618F, 0.0F, -0.4363F));

        // This is the only positive deformation in the model besides its right-hand twin. +0.25
        // grows the 4x7x3 box to 4.5x7.5x3.5.
        PartDefinition left_arm_r3 = left_arm2.m_171599_("left_arm_r3", CubeListBuilder.m_171558_().m_171514_(72, 155).m_171488_(5.0F, -5.5F, 4.0F, 4.0F, 7.0F, 3.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-6.0F, 9.0F, -1.0F, 0.5236F, 0.0F, 0.0F));

        // Pivot x -6 with box [8.5, 10.5] places it at x [2.5, 4.5]. Its 6x2 patch at (66, 22)
        // covers u 66 to 71, and the tail's (72, 22) patch and head_r8's (78, 22) patch follow in
        // the next columns.
        PartDefinition left_arm_r4 = left_arm2.m_171599_("left_arm_r4", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171488_(8.5F, -1.0F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-6.0F, 6.5F, -1.0F, -0.1745F, 0.0F, 0.0F));

        // The box [4, 10] at pivot -6 sits at [-2, 4]. left_arm_r3 and left_arm_r6 use the same -6
        // pivot with boxes [5, 9] and [4.5, 9.5], landing at [-1, 3] and [-1.5, 3.5]. The 26x11
        // patch at (138, 0) covers v 0 to 10, so head3's patch at (138, 11) begins on the next
        // row.
        PartDefinition left_arm_r5 = left_arm2.m_171599_("left_arm_r5", CubeListBuilder.m_171558_().m_171514_(138, 0).m_171488_(4.0F, -2.5F, -1.0F, 6.0F, 4.0F, 7.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-6.0F, 6.5F, -2.0F, -0.1745F, 0.0F, 0.0F));

        // The 5x6x6 box's 22x12 patch at (102, 139) ends at u 123, beside left_arm_r12's at (124,
        // 143).
        PartDefinition left_arm_r6 = left_arm2.m_171599_("left_arm_r6", CubeListBuilder.m_171558_().m_171514_(102, 139).m_171488_(4.5F, -2.0F, -1.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.0F, 3.0F, -2.0F, 0.2618F, -0.0873F, 0.0F));

        // Two cubes share this pose, rolled -0.2618 rad (-15°). The 6x5x7 box's 26x12 patch at
        // (134, 107) covers v 107 to 118, directly below head_r42's.
        PartDefinition left_arm_r7 = left_arm2.m_171599_("left_arm_r7", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171488_(4.0F, -3.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(134, 107).m_171488_(-1.0F, -5.5F, -2.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 3.5F, -1.0F, 0.0F, 0.0F, -0.2618F));

        // This empty pivot pitches -1.309 rad (-75°). Every part from here down, including
        // left_arm4, turns with it.
        PartDefinition left_arm3 = left_arm2.m_171599_("left_arm3", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, 7.0F, -0.5F, -1.309F, 0.2618F, 0.0873F));

        PartDefinition left_arm_r8 = left_arm3.m_171599_("left_arm_r8", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171488_(3.0F, 4.5F, 3.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 0.0F, -1.5F, -0.0873F, 0.0F, 0.0F));

        // The 5x4x5 box's patch at (140, 71) is 20x9 and covers u 140 to 159 and v 71 to 79.
        PartDefinition left_arm_r9 = left_arm3.m_171599_("left_arm_r9", CubeListBuilder.m_171558_().m_171514_(140, 71).m_171488_(-0.5F, 1.0F, 1.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.0F, -1.5F, -0.0873F, 0.0F, 0.0F));

        // The box y range [-7, -3] from pivot y 3 places it at y -4 to 0. It is the only piece
        // under left_arm3 that reaches below y -0.5. The 18x9 patch at (20, 149) ends at u 37.
        PartDefinition left_arm_r10 = left_arm3.m_171599_("left_arm_r10", CubeListBuilder.m_171558_().m_171514_(20, 149).m_171488_(-0.5F, -7.0F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.5F, 3.0F, 1.0F, 0.0873F, 0.0873F, 0.0F));

        // left_arm_r11 and left_arm_r12 share pivot y 2.5 and a pitch of 0.1745 (10°). The small
        // box [3, 5] sits at the outer edge of left_arm_r12's [-0.5, 4.5].
        PartDefinition left_arm_r11 = left_arm3.m_171599_("left_arm_r11", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171488_(3.0F, -1.5F, 2.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.1745F, 0.0F, 0.0F));

        PartDefinition left_arm_r12 = left_arm3.m_171599_("left_arm_r12", CubeListBuilder.m_171558_().m_171514_(124, 143).m_171488_(-0.5F, -3.0F, -2.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 2.5F, 0.5F, 0.1745F, 0.0F, 0.0F));

        // The three cubes run down from the pivot: 5x6x4, then a 1x8x1 from y 4, then a 3x5x1 from
        // y 8. left_arm_r15 at y 13.5 sits at the far end.
        PartDefinition left_arm4 = left_arm3.m_171599_("left_arm4", CubeListBuilder.m_171558_().m_171514_(54, 148).m_171488_(-2.5F, -0.5F, -1.5F, 5.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F))
                .m_171514_(66, 158).m_171488_(-0.5F, 4.0F, 1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.25F))
                .m_171514_(44, 161).m_171488_(-1.5F, 8.0F, 0.5F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 7.0F, 1.0F, -0.1745F, -0.3491F, 0.2618F));

        // The 4x3x2 box has a 12x5 patch at (160, 125), in the u 160 column between head_r5's and
        // left_leg_r2's.
        PartDefinition left_arm_r13 = left_arm4.m_171599_("left_arm_r13", CubeListBuilder.m_171558_().m_171514_(160, 125).m_171488_(0.0F, 4.5F, -3.5F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -2.5F, 3.0F, -0.1745F, 0.0F, 0.0F));

        // The 4x10x2 box's 12x12 patch at (0, 157) covers u 0 to 11, and head_r28's patch at (12,
        // 158) starts in the next column. The -0.25 trim renders it as 3.5x9.5x1.5.
        PartDefinition left_arm_r14 = left_arm4.m_171599_("left_arm_r14", CubeListBuilder.m_171558_().m_171514_(0, 157).m_171488_(0.0F, -2.5F, -3.5F, 4.0F, 10.0F, 2.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-2.0F, 6.0F, 2.0F, 0.1745F, 0.0F, 0.0F));

        PartDefinition left_arm_r15 = left_arm4.m_171599_("left_arm_r15", CubeListBuilder.m_171558_().m_171514_(118, 67).m_171488_(-1.5F, -2.0F, -2.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 13.5F, 1.5F, -0.4363F, 0.0F, 0.0F));

        // Its patch at (160, 75) is 12x5 and covers v 75 to 79, just above head_r38's at (158,
        // 80).
        PartDefinition left_arm_r16 = left_arm4.m_171599_("left_arm_r16", CubeListBuilder.m_171558_().m_171514_(160, 75).m_171488_(0.0F, -2.5F, -0.5F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 7.5F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // The pivot x is -8 against the left's 8. right_arm2 adds +1 to reach -7, and every
        // rotation below negates the left's yaw and roll.
        PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, 3.0F, -13.5F));

        // This reflects left_arm2. The offset x is +1 against -1, yaw 0.0873 and roll 0.4363
        // answer -0.0873 and -0.4363, and the pitch of 0.2618 is unchanged.
        PartDefinition right_arm2 = right_arm.m_171599_("right_arm2", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 0.5F, -0.5F, 0.2618F, 0.0873F, 0.4363F));

        // The box [-2.5, -0.5] reflects left_arm_r1's [0.5, 2.5], with pivot x 0.5 against -0.5
        // and the roll negated.
        PartDefinition right_arm_r1 = right_arm2.m_171599_("right_arm_r1", CubeListBuilder.m_171558_().m_171514_(160, 112).m_171480_().m_171488_(-2.5F, 0.0F, -1.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.5F, 1.0F, 4.0F, -0.2618F, 0.0F, 0.4363F));

        PartDefinition right_arm_r2 = right_arm2.m_171599_("right_arm_r2", CubeListBuilder.m_171558_().m_171514_(160, 136).m_171480_().m_171488_(-2.5F, 0.0F, -1.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, 6.0F, 4.0F, 0.2618F, 0.0F, 0.4363F));

        // The box [-9, -5] at pivot 6 lands at [-3, 1], the reflection of left_arm_r3's [-1, 3].
        // The +0.25 growth matches the left side.
        PartDefinition right_arm_r3 = right_arm2.m_171599_("right_arm_r3", CubeListBuilder.m_171558_().m_171514_(72, 155).m_171480_().m_171488_(-9.0F, -5.5F, 4.0F, 4.0F, 7.0F, 3.0F, new CubeDeformation(0.25F)).m_171555_(false), PartPose.m_171423_(6.0F, 9.0F, -1.0F, 0.5236F, 0.0F, 0.0F));

        PartDefinition right_arm_r4 = right_arm2.m_171599_("right_arm_r4", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171480_().m_171488_(-10.5F, -1.0F, 1.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(6.0F, 6.5F, -1.0F, -0.1745F, 0.0F, 0.0F));

        PartDefinition right_arm_r5 = right_arm2.m_171599_("right_arm_r5", CubeListBuilder.m_171558_().m_171514_(138, 0).m_171480_().m_171488_(-10.0F, -2.5F, -1.0F, 6.0F, 4.0F, 7.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(6.0F, 6.5F, -2.0F, -0.1745F, 0.0F, 0.0F));

        PartDefinition right_arm_r6 = right_arm2.m_171599_("right_arm_r6", CubeListBuilder.m_171558_().m_171514_(102, 139).m_171480_().m_171488_(-9.5F, -2.0F, -1.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(6.0F, 3.0F, -2.0F, 0.2618F, 0.0873F, 0.0F));

        // Both cubes reflect left_arm_r7's: [4, 6] becomes [-6, -4] and [-1, 5] becomes [-5, 1].
        // Each ends with the call with false before the next.
        PartDefinition right_arm_r7 = right_arm2.m_171599_("right_arm_r7", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171480_().m_171488_(-6.0F, -3.5F, 1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(134, 107).m_171480_().m_171488_(-5.0F, -5.5F, -2.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 3.5F, -1.0F, 0.0F, 0.0F, 0.2618F));

        // It pitches -75° like left_arm3, with its yaw of -0.2618 and roll of -0.0873 being
        // left_arm3's negated.
        PartDefinition right_arm3 = right_arm2.m_171599_("right_arm3", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.0F, 7.0F, -0.5F, -1.309F, -0.2618F, -0.0873F));

        PartDefinition right_arm_r8 = right_arm3.m_171599_("right_arm_r8", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171480_().m_171488_(-5.0F, 4.5F, 3.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -1.5F, -0.0873F, 0.0F, 0.0F));

        PartDefinition right_arm_r9 = right_arm3.m_171599_("right_arm_r9", CubeListBuilder.m_171558_().m_171514_(140, 71).m_171480_().m_171488_(-4.5F, 1.0F, 1.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.0F, -1.5F, -0.0873F, 0.0F, 0.0F));

        PartDefinition right_arm_r10 = right_arm3.m_171599_("right_arm_r10", CubeListBuilder.m_171558_().m_171514_(20, 149).m_171480_().m_171488_(-3.5F, -7.0F, -2.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-0.5F, 3.0F, 1.0F, 0.0873F, -0.0873F, 0.0F));

        PartDefinition right_arm_r11 = right_arm3.m_171599_("right_arm_r11", CubeListBuilder.m_171558_().m_171514_(66, 22).m_171480_().m_171488_(-5.0F, -1.5F, 2.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.1745F, 0.0F, 0.0F));

        PartDefinition right_arm_r12 = right_arm3.m_171599_("right_arm_r12", CubeListBuilder.m_171558_().m_171514_(124, 143).m_171480_().m_171488_(-4.5F, -3.0F, -2.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.5F, 0.5F, 0.1745F, 0.0F, 0.0F));

        // All three cubes carry the flag and reflect left_arm4's. Their x ranges [-2.5, 2.5],
        // [-0.5, 0.5] and [-1.5, 1.5] are symmetric, so only the pivot x (-2 against 2), the yaw
        // and the roll change.
        PartDefinition right_arm4 = right_arm3.m_171599_("right_arm4", CubeListBuilder.m_171558_().m_171514_(54, 148).m_171480_().m_171488_(-2.5F, -0.5F, -1.5F, 5.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(66, 158).m_171480_().m_171488_(-0.5F, 4.0F, 1.0F, 1.0F, 8.0F, 1.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(44, 161).m_171480_().m_171488_(-1.5F, 8.0F, 0.5F, 3.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.0F, 7.0F, 1.0F, -0.1745F, 0.3491F, -0.2618F));

        // The box [-4, 0] at pivot 2 reflects left_arm_r13's [0, 4] at -2.
        PartDefinition right_arm_r13 = right_arm4.m_171599_("right_arm_r13", CubeListBuilder.m_171558_().m_171514_(160, 125).m_171480_().m_171488_(-4.0F, 4.5F, -3.5F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, -2.5F, 3.0F, -0.1745F, 0.0F, 0.0F));

        PartDefinition right_arm_r14 = right_arm4.m_171599_("right_arm_r14", CubeListBuilder.m_171558_().m_171514_(0, 157).m_171480_().m_171488_(-4.0F, -2.5F, -3.5F, 4.0F, 10.0F, 2.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(2.0F, 6.0F, 2.0F, 0.1745F, 0.0F, 0.0F));

        PartDefinition right_arm_r15 = right_arm4.m_171599_("right_arm_r15", CubeListBuilder.m_171558_().m_171514_(118, 67).m_171480_().m_171488_(-1.5F, -2.0F, -2.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.0F, 13.5F, 1.5F, -0.4363F, 0.0F, 0.0F));

        // The box [-4, 0] at pivot 2 reflects left_arm_r16's [0, 4] at -2. The patch is the same
        // (160, 75).
        PartDefinition right_arm_r16 = right_arm4.m_171599_("right_arm_r16", CubeListBuilder.m_171558_().m_171514_(160, 75).m_171480_().m_171488_(-4.0F, -2.5F, -0.5F, 4.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0F, 7.5F, 0.0F, -0.0873F, 0.0F, 0.0F));

        // The leg pivots differ in z: 0 here and 1 on the right. left_leg2 adds +0.5 and
        // right_leg2 adds -0.5, so both thighs turn about z 0.5 at x ±8.
        PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.0F, 7.0F, 0.0F));

        // In root terms this box spans 8 + [-4, 3] = [4, 11]. right_leg2's -8 + [-3, 4] = [-11,
        // -4] is its exact reflection.
        PartDefinition left_leg2 = left_leg.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(80, 98).m_171488_(-4.0F, -5.0F, -5.5F, 7.0F, 12.0F, 9.0F, new CubeDeformation(-0.25F))
                .m_171514_(66, 22).m_171488_(2.0F, 2.0F, -3.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 2.5F, 0.5F, -0.6109F, -0.2618F, -0.2618F));

        // The non-round pivot -0.6 and box start -2.4 cancel to [-3, 2]. The right side gives 0.6
        // + [-2.6, 2.4] = [-2, 3].
        PartDefinition left_leg3 = left_leg2.m_171599_("left_leg3", CubeListBuilder.m_171558_().m_171514_(134, 18).m_171488_(-2.4F, -1.0F, -3.5F, 5.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6F, 4.5F, -1.5F, 0.9599F, 0.0873F, -0.0873F));

        // The box [-1.5, 0.5] at pivot 1.1 covers [-0.4, 1.6]. Its reflection is right_leg_r2, not
        // right_leg_r1, so the numbering crosses over between the legs, and left_leg_r2 pairs with
        // right_leg_r1. The patch at (160, 106) is 12x6.
        PartDefinition left_leg_r1 = left_leg3.m_171599_("left_leg_r1", CubeListBuilder.m_171558_().m_171514_(160, 106).m_171488_(-1.5F, -1.0F, -0.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.1F, 10.0F, 2.0F, 0.3491F, 0.4363F, 0.0F));

        // This 1x2x4 box is turned 35° in yaw. Its 10x6 patch at (160, 130) covers v 130 to 135.
        PartDefinition left_leg_r2 = left_leg3.m_171599_("left_leg_r2", CubeListBuilder.m_171558_().m_171514_(160, 130).m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.6F, 4.5F, 3.0F, 0.0F, 0.6109F, 0.0F));

        // Pivot -1.4 with box [-1, 4] gives [-2.4, 2.6], and right_leg_r3 gives 1.4 + [-4, 1] =
        // [-2.6, 2.4]. The 22x12 patch at (138, 119) covers v 119 to 130, so head_r33's at (138,
        // 131) starts on the next row.
        PartDefinition left_leg_r3 = left_leg3.m_171599_("left_leg_r3", CubeListBuilder.m_171558_().m_171514_(138, 119).m_171488_(-1.0F, -5.0F, -2.5F, 5.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.4F, 11.0F, -0.5F, 0.0873F, 0.0F, 0.0F));

        // It uses the same 1x1x2 patch at (80, 95) as the torso's small boxes. That 6x3 patch ends
        // at v 97, and left_leg2's at (80, 98) starts on the next row. The yaw of -1.1345 rad is
        // -65°.
        PartDefinition left_leg_r4 = left_leg3.m_171599_("left_leg_r4", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171488_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(2.1F, 1.5F, -2.5F, 0.0F, -1.1345F, 0.0F));

        // The two cubes span [-3.4, 2.6] and [-2.9, 2.1] around pivot x 0.5. The roll of 0.3491
        // rad (20°) is negated on right_leg4.
        PartDefinition left_leg4 = left_leg3.m_171599_("left_leg4", CubeListBuilder.m_171558_().m_171514_(130, 62).m_171488_(-3.9F, 0.0F, -5.0F, 6.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
                .m_171514_(52, 42).m_171488_(-3.4F, 1.0F, -9.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 11.0F, 0.0F, -0.2618F, 0.0F, 0.3491F));

        // The z of 1 is offset by right_leg2's -0.5. Changing either number without the other
        // moves this leg's pivot off the left leg's.
        PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.0F, 7.0F, 1.0F));

        // This reflects left_leg2. The offset x is -1 against 1, z is -0.5 against 0.5, and the
        // yaw and roll of 0.2618 answer -0.2618. The small box [-4, -2] answers [2, 4].
        PartDefinition right_leg2 = right_leg.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(80, 98).m_171480_().m_171488_(-3.0F, -5.0F, -5.5F, 7.0F, 12.0F, 9.0F, new CubeDeformation(-0.25F)).m_171555_(false)
                .m_171514_(66, 22).m_171480_().m_171488_(-4.0F, 2.0F, -3.5F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 2.5F, -0.5F, -0.6109F, 0.2618F, 0.2618F));

        // This reflects left_leg3. The yaw of -0.0873 and roll of 0.0873 are the left's negated,
        // and the pitch stays 55°.
        PartDefinition right_leg3 = right_leg2.m_171599_("right_leg3", CubeListBuilder.m_171558_().m_171514_(134, 18).m_171480_().m_171488_(-2.6F, -1.0F, -3.5F, 5.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.6F, 4.5F, -1.5F, 0.9599F, -0.0873F, 0.0873F));

        PartDefinition right_leg_r1 = right_leg3.m_171599_("right_leg_r1", CubeListBuilder.m_171558_().m_171514_(160, 130).m_171480_().m_171488_(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.6F, 4.5F, 3.0F, 0.0F, -0.6109F, 0.0F));

        PartDefinition right_leg_r2 = right_leg3.m_171599_("right_leg_r2", CubeListBuilder.m_171558_().m_171514_(160, 106).m_171480_().m_171488_(-0.5F, -1.0F, -0.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(-1.1F, 10.0F, 2.0F, 0.3491F, -0.4363F, 0.0F));

        PartDefinition right_leg_r3 = right_leg3.m_171599_("right_leg_r3", CubeListBuilder.m_171558_().m_171514_(138, 119).m_171480_().m_171488_(-4.0F, -5.0F, -2.5F, 5.0F, 6.0F, 6.0F, new CubeDeformation(-0.25F)).m_171555_(false), PartPose.m_171423_(1.4F, 11.0F, -0.5F, 0.0873F, 0.0F, 0.0F));

        PartDefinition right_leg_r4 = right_leg3.m_171599_("right_leg_r4", CubeListBuilder.m_171558_().m_171514_(80, 95).m_171480_().m_171488_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-2.1F, 1.5F, -2.5F, 0.0F, 1.1345F, 0.0F));

        // The cubes [-2.1, 3.9] and [-1.6, 3.4] at pivot -0.5 sit at [-2.6, 3.4] and [-2.1, 2.9],
        // the reflections of left_leg4's. The roll of -0.3491 answers 0.3491.
        PartDefinition right_leg4 = right_leg3.m_171599_("right_leg4", CubeListBuilder.m_171558_().m_171514_(130, 62).m_171480_().m_171488_(-2.1F, 0.0F, -5.0F, 6.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(52, 42).m_171480_().m_171488_(-1.6F, 1.0F, -9.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, 11.0F, 0.0F, -0.2618F, 0.0F, -0.3491F));

        // The texture size divides every texture offset, so it has to match the image that is
        // bound when this layer is drawn. Changing it without resizing the image rescales every
        // face's mapping. The farthest footprints end near u 173 and v 169. For example, tough at
        // (160, 33) is a 3x1x4 box, 2*(4+3)=14 texels wide. tail17 at (98, 160) is 2x8x2, 2+8=10
        // rows tall.
        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }





    /**
     * Draws through the six parts looked up on root, in the order head, body, left_arm, right_arm,
     * left_leg, right_leg, passing the same pose stack, vertex consumer, light, overlay and colour
     * to each. Children draw with their parent, so the two heads, the tail and the limb chains
     * need no calls of their own. A new top-level part added to createBodyLayer would not be
     * reached by this method unless it gets a line here.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // head reaches both heads, through head2 and through head4.
            head.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            // body reaches every torso box and the whole fourteen-segment tail through body2.
            body.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            // Each limb call draws its full four-part chain and the pieces hung on it.
            left_arm.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            right_arm.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            left_leg.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);
            right_leg.m_104306_(poseStack,vertexConsumer,packedLight,packedOverlay,red,green,blue,alpha);

    }

    /**
     * Poses the parts from the entity's state. It first resets eight f_104207_ flags to defaults,
     * then lets SPECIAL_INDIVIDUAL choose between head2 with body and limbs, and head4 alone. It
     * then sets the limb pitches from limbSwing and limbSwingAmount and zeroes the right arm's yaw
     * and roll. Last, it lets the attack pose replace the right arm's angles while f_102608_ is
     * positive.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every flag is reassigned on each call, so a change in SPECIAL_INDIVIDUAL leaves nothing
        // over from the previous call.
        head.f_104207_ = true;
        // head stays true in both branches. head2 and head4 are the head flags that change with
        // SPECIAL_INDIVIDUAL, and here head2 starts true and head4 false.
        head2.f_104207_ = true;
        head4.f_104207_ = false;
        body.f_104207_ = true;
        left_arm.f_104207_ = true;
        right_arm.f_104207_ = true;
        left_leg.f_104207_ = true;
        right_leg.f_104207_ = true;

        // With value 1 only head and head4 keep their flag true; head's angles are reset to zero
        // and head4 turns instead.
        if ((int) entity.m_20088_().m_135370_(Gabura.SPECIAL_INDIVIDUAL) == 1) {
            // Reached only when the value cast to int is exactly 1. Any other value, 0 or 2 alike,
            // keeps the defaults set above.
            head4.f_104207_ = true;
            head2.f_104207_ = false;
            // Body, arms and legs get false here, while their angles are still written further
            // down in every case.
            body.f_104207_ = false;
            left_arm.f_104207_ = false;
            right_arm.f_104207_ = false;
            left_leg.f_104207_ = false;
            right_leg.f_104207_ = false;

            // 57.29577951 is degrees per radian, so a yaw of 90 becomes about 1.571.
            head.f_104204_ = 0.0F;
            // head's pose in createBodyLayer is an offset with no rotation, so zeroing its angles
            // leaves that pivot unrotated. Only head4's own angles turn the visible head in this
            // branch.
            head.f_104203_ = 0.0F;
            // These are plain assignments, so they replace whatever head4 held rather than adding
            // to it. With headPitch 0, head4's pitch becomes 0.
            head4.f_104204_=netHeadYaw/57.29577951F;
            head4.f_104203_=headPitch/ 57.29577951F;
        } else {

            // In this branch head turns instead, and head2 and head4 both hang from it. With
            // netHeadYaw 45 the yaw is about 0.785.
            head.f_104204_ = netHeadYaw / 57.29577951F;
            head.f_104203_ = headPitch / 57.29577951F;

        }
        // 手と足を動かす

        this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
        // Legs use limbSwing unscaled with opposite signs, so they swing against each other at a
        // different rate from the arms, whose right side is offset by π.
        this.left_leg.f_104203_ = Mth.m_14089_(limbSwing) * -1F * limbSwingAmount;
        // The left arm uses the same 0.6662 scale as the right arm, and the right arm's argument
        // is this one plus π. limbSwingAmount scales all four limbs linearly: 0 leaves every pitch
        // at 0, and 0.5 halves them.
        this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        // The 1F factor leaves the value unchanged. It stands opposite the -1F on left_leg, so for
        // any limbSwing the two legs get pitches of equal size and opposite sign.
        this.right_leg.f_104203_ = Mth.m_14089_(limbSwing) * 1F * limbSwingAmount;



        // Resetting yaw and roll here means that once f_102608_ drops to 0 and the attack branch
        // is skipped, any sway setupAttackAnimation left from an earlier call is cleared.
        this.right_arm.f_104204_ = 0.0F;
        this.right_arm.f_104205_ = 0.0F;

        // This runs last so the attack pose replaces the right arm pitch set above.
        if (this.f_102608_ > 0.0F) {
            // Skipped at exactly 0, which leaves the swing pitch from above in place.
            setupAttackAnimation(entity, ageInTicks);
        }
    }

    /**
     * m_6973_ calls this after the limb swing, with f_102608_ above 0. It replaces the right arm's
     * pitch with a single dip shaped by f_102608_, and sets a small yaw and roll sway driven by
     * ageInTicks and scaled by the same curve.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {

        // For f_102608_ of 0.5 this is sin(π/2) = 1, giving a right arm pitch of -1.5; at 0.25 it
        // is about 0.707, giving about -1.06.
        float attackProgress = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
        // For f_102608_ in (0, 1], attackProgress stays in [0, 1], so this pitch stays in [-1.5,
        // 0]. At 1 it is sin(π), about 0, so the pitch returns to about 0.
        this.right_arm.f_104203_ = -attackProgress *  1.5F;
        // Yaw and roll sway with ageInTicks but are scaled by attackProgress, so they fade out
        // with it.
        this.right_arm.f_104204_= Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackProgress;
        // The roll amplitude is 0.1 times attackProgress against 0.2 for yaw, and its wave uses
        // ageInTicks * 0.3 against 0.2, so the two sways drift out of step. With attackProgress
        // 0.5 the yaw stays within ±0.1 and the roll within ±0.05.
        this.right_arm.f_104205_= Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackProgress;
    }
}
