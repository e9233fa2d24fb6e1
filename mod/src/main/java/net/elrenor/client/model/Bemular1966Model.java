/*
 * Builds and animates a model whose parts form a deep tree of small textured boxes under six
 * top-level parts, all described by createBodyLayer on one 128 by 128 texture. The constructor
 * receives the baked form of that tree and looks up, by name, the six roots and the grouping parts
 * inside them. m_7695_ draws the six roots with one set of light, overlay and colour values, and
 * each draws the parts nested under it. m_6973_ turns the head from degree inputs and swings the
 * arms and legs from limbSwing. setupAttackAnimation sets the right arm's three angles from
 * f_102608_ and ageInTicks. Apart from the inherited f_102608_, the only state these methods touch
 * is the part angles they write.
 */
package net.elrenor.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * T bounds the entity argument of m_6973_ and setupAttackAnimation, yet neither method reads that
 * argument. The poses come from the float inputs and f_102608_ alone.
 */
public class Bemular1966Model<T extends Entity> extends EntityModel<T> {
    /**
     * The renderer and the registered layer definition must both use this location,
     * "thip:bemular_1966" with layer "main", so that the matching baked root reaches the
     * constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("thip", "bemular_1966"), "main");
    /**
     * Each field is final and set once in the constructor. Only the reference is fixed; the part
     * it points to can still be posed.
     */
    public final ModelPart Head;
    /**
     * bone50 and every nested field after it are assigned only in the constructor, and no method
     * in this class reads them. m_7695_, m_6973_ and setupAttackAnimation use just the six
     * top-level parts, so a nested part moves only through the angles of the root above it.
     */
    public final ModelPart bone50;
    public final ModelPart bone28;
    public final ModelPart bone31;
    public final ModelPart bone19;
    public final ModelPart bone30;
    public final ModelPart bone32;
    public final ModelPart bone27;
    public final ModelPart bone51;
    public final ModelPart bone52;
    public final ModelPart bone26;
    public final ModelPart bone25;
    public final ModelPart bone24;
    public final ModelPart bone21;
    public final ModelPart bone22;
    public final ModelPart bone20;
    public final ModelPart bone29;
    /**
     * Body is drawn by m_7695_, but no method here writes its angles. It therefore keeps the pose
     * baked from createBodyLayer: offset y -1 and no rotation.
     */
    public final ModelPart Body;
    public final ModelPart bone37;
    public final ModelPart bone38;
    public final ModelPart bone39;
    public final ModelPart bone40;
    public final ModelPart bone33;
    public final ModelPart bone34;
    public final ModelPart bone35;
    public final ModelPart bone36;
    public final ModelPart bone23;
    public final ModelPart bone42;
    public final ModelPart bone43;
    public final ModelPart bone41;
    public final ModelPart bone53;
    public final ModelPart bone44;
    public final ModelPart bone45;
    public final ModelPart bone46;
    /**
     * RightArm is the only part written by both m_6973_ and setupAttackAnimation. m_6973_ sets its
     * f_104203_, and setupAttackAnimation sets f_104203_, f_104204_ and f_104205_.
     */
    public final ModelPart RightArm;
    public final ModelPart RightArm3;
    public final ModelPart bone6;
    public final ModelPart bone7;
    public final ModelPart bone8;
    public final ModelPart bone9;
    public final ModelPart bone10;
    /**
     * LeftArm receives only its f_104203_, from m_6973_. No method here writes its other two
     * angles.
     */
    public final ModelPart LeftArm;
    public final ModelPart LeftArm3;
    public final ModelPart bone2;
    public final ModelPart bone3;
    public final ModelPart bone4;
    public final ModelPart bone5;
    public final ModelPart bone47;
    /**
     * LeftLeg's only animated value is its f_104203_, written by m_6973_. The constructor reaches
     * every nested left-leg part through LeftLeg2, the single child under it.
     */
    public final ModelPart LeftLeg;
    public final ModelPart LeftLeg2;
    public final ModelPart bone15;
    public final ModelPart bone16;
    public final ModelPart bone17;
    public final ModelPart bone18;
    /**
     * RightLeg is animated exactly like LeftLeg with the sign flipped, so the subtree holding
     * bone11 to bone14 swings opposite to the one holding bone15 to bone18.
     */
    public final ModelPart RightLeg;
    public final ModelPart RightLeg2;
    public final ModelPart bone11;
    public final ModelPart bone12;
    public final ModelPart bone13;
    public final ModelPart bone14;

    /**
     * Each part is looked up by name from the part it hangs under, so the nesting below mirrors
     * the tree in root. A parent field must be assigned before any of its children are looked up
     * from it.
     */
    public Bemular1966Model(ModelPart root) {
        // Only the six top-level parts come from root: Head, Body, RightArm, LeftArm, LeftLeg and
        // RightLeg.
        this.Head = root.m_171324_("Head");
        // Every head part sits under bone50, which splits into three branches: bone28, bone27 and
        // bone24.
        this.bone50 = this.Head.m_171324_("bone50");
        // bone28 is looked up from bone50, not from Head. Each string here must equal the name
        // passed to m_171599_ under the same parent in createBodyLayer. Renaming or moving a part
        // there needs the matching change on these lines.
        this.bone28 = this.bone50.m_171324_("bone28");
        this.bone31 = this.bone28.m_171324_("bone31");
        // bone19 is a sibling of bone31 under bone28. bone30 and bone32 are fetched from bone19,
        // one level deeper than bone31.
        this.bone19 = this.bone28.m_171324_("bone19");
        this.bone30 = this.bone19.m_171324_("bone30");
        this.bone32 = this.bone19.m_171324_("bone32");
        // bone27 is the second branch from bone50. bone51, bone52, bone26 and bone25 are all its
        // direct children, so each is fetched from bone27 itself.
        this.bone27 = this.bone50.m_171324_("bone27");
        this.bone51 = this.bone27.m_171324_("bone51");
        this.bone52 = this.bone27.m_171324_("bone52");
        this.bone26 = this.bone27.m_171324_("bone26");
        this.bone25 = this.bone27.m_171324_("bone25");
        // bone24 is the third branch. bone22 is fetched from bone21 and bone29 from bone20,
        // matching the mirrored pair built under bone24.
        this.bone24 = this.bone50.m_171324_("bone24");
        this.bone21 = this.bone24.m_171324_("bone21");
        this.bone22 = this.bone21.m_171324_("bone22");
        this.bone20 = this.bone24.m_171324_("bone20");
        this.bone29 = this.bone20.m_171324_("bone29");
        // Body has three branches: bone37, bone33 and bone23. Under bone23 the chains go two
        // levels deeper.
        this.Body = root.m_171324_("Body");
        // bone37 and bone33 each hold exactly three direct children, fetched in matching order on
        // both sides: bone38 and bone34, bone39 and bone35, bone40 and bone36.
        this.bone37 = this.Body.m_171324_("bone37");
        this.bone38 = this.bone37.m_171324_("bone38");
        this.bone39 = this.bone37.m_171324_("bone39");
        this.bone40 = this.bone37.m_171324_("bone40");
        this.bone33 = this.Body.m_171324_("bone33");
        this.bone34 = this.bone33.m_171324_("bone34");
        this.bone35 = this.bone33.m_171324_("bone35");
        this.bone36 = this.bone33.m_171324_("bone36");
        this.bone23 = this.Body.m_171324_("bone23");
        this.bone42 = this.bone23.m_171324_("bone42");
        this.bone43 = this.bone42.m_171324_("bone43");
        // bone41 is fetched from bone42, beside bone43, not from bone43.
        this.bone41 = this.bone42.m_171324_("bone41");
        this.bone53 = this.bone23.m_171324_("bone53");
        this.bone44 = this.bone53.m_171324_("bone44");
        this.bone45 = this.bone53.m_171324_("bone45");
        // bone46 is fetched from bone45, not from bone53. bone45 is an extra level between bone53
        // and bone46.
        this.bone46 = this.bone45.m_171324_("bone46");
        // Each arm runs as a single chain of parts and ends with three leaf parts on its last
        // link.
        this.RightArm = root.m_171324_("RightArm");
        this.RightArm3 = this.RightArm.m_171324_("RightArm3");
        this.bone6 = this.RightArm3.m_171324_("bone6");
        this.bone7 = this.bone6.m_171324_("bone7");
        // bone8, bone9 and bone10 are siblings, all fetched from bone7.
        this.bone8 = this.bone7.m_171324_("bone8");
        this.bone9 = this.bone7.m_171324_("bone9");
        this.bone10 = this.bone7.m_171324_("bone10");
        this.LeftArm = root.m_171324_("LeftArm");
        this.LeftArm3 = this.LeftArm.m_171324_("LeftArm3");
        this.bone2 = this.LeftArm3.m_171324_("bone2");
        this.bone3 = this.bone2.m_171324_("bone3");
        // bone4, bone5 and bone47 are siblings under bone3, the left arm's counterpart of bone7's
        // three children.
        this.bone4 = this.bone3.m_171324_("bone4");
        this.bone5 = this.bone3.m_171324_("bone5");
        this.bone47 = this.bone3.m_171324_("bone47");
        // Both legs share one shape: leg, then a second leg part, then one part with three leaves.
        this.LeftLeg = root.m_171324_("LeftLeg");
        this.LeftLeg2 = this.LeftLeg.m_171324_("LeftLeg2");
        this.bone15 = this.LeftLeg2.m_171324_("bone15");
        this.bone16 = this.bone15.m_171324_("bone16");
        // bone16, bone17 and bone18 are all direct children of bone15.
        this.bone17 = this.bone15.m_171324_("bone17");
        this.bone18 = this.bone15.m_171324_("bone18");
        this.RightLeg = root.m_171324_("RightLeg");
        this.RightLeg2 = this.RightLeg.m_171324_("RightLeg2");
        // On the right leg, bone11 takes bone15's place. bone12, bone13 and bone14 below it match
        // bone16, bone17 and bone18.
        this.bone11 = this.RightLeg2.m_171324_("bone11");
        this.bone12 = this.bone11.m_171324_("bone12");
        this.bone13 = this.bone11.m_171324_("bone13");
        this.bone14 = this.bone11.m_171324_("bone14");
    }

    /**
     * Holds the layer definition that builds the model's tree of parts, the render method,
     * the limb and head animation, and the attack swing.
     */

	// The top-level parts of the model.

	// Builds the tree of parts and cubes on a 128x128 texture.
	public static LayerDefinition createBodyLayer() {
		// Every cube below shares one texture, sized 128 by 128 in the final return. Each texture
		// offset added here must keep the cube's whole box layout inside that square.
		MeshDefinition meshdefinition = new MeshDefinition();
		// partdefinition is the root. Only the six parts made directly from it (Head, Body,
		// RightArm, LeftArm, LeftLeg, RightLeg) are kept as fields and drawn. Every other part is
		// a local variable of this method and hangs below one of those six.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head gets only an offset here, no rotation. m_6973_ writes Head.f_104204_ and
		// Head.f_104203_ on every call, so any fixed tilt of the head sits on its children
		// instead.
		PartDefinition Head = partdefinition.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

		// bone50 hangs from Head, so every part under it turns with the head, not with Body, even
		// the many named Body_r. Its y -1 adds to Head's y -1, putting its origin at y -2 from the
		// root.
		PartDefinition bone50 = Head.m_171599_("bone50", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

		// Head_r1 and Head_r2 mirror each other: x -1.4 and 1.4, with the y and z angles negated.
		// Each has its own texture offset. A 2x2x4 box takes 2*(4+2)=12 by 4+2=6 texels, here u
		// 12..24 and v 69..75.
		PartDefinition Head_r1 = bone50.m_171599_("Head_r1", CubeListBuilder.m_171558_().m_171514_(12, 69).m_171488_(-1.0F, -0.5F, -0.4F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4F, -10.9F, -3.1F, -0.1217F, -0.0106F, -0.0866F));

		// Head_r2's cube runs -1.0..1.0 in x about its own origin, so it is symmetric by itself
		// and keeps the same cube start as Head_r1; only pose x and the y and z angles flip. Its
		// 12 by 6 texel layout runs u 68..80, v 63..69, and Head_r37's layout at (68,69) starts on
		// the next row.
		PartDefinition Head_r2 = bone50.m_171599_("Head_r2", CubeListBuilder.m_171558_().m_171514_(68, 63).m_171488_(-1.0F, -0.5F, -0.4F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4F, -10.9F, -3.1F, -0.1217F, 0.0106F, 0.0866F));

		// Head_r3 sits on the centre line between Head_r1 and Head_r2. Its 2x2x5 box takes
		// 2*(5+2)=14 by 7 texels from u 66 and ends at u 80, where LeftLeg_r3's region begins. The
		// top row of the texture is packed edge to edge, so widening this box would overlap it.
		PartDefinition Head_r3 = bone50.m_171599_("Head_r3", CubeListBuilder.m_171558_().m_171514_(66, 0).m_171488_(-1.0F, -0.5F, -0.4F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -11.0F, -3.1234F, -0.1222F, 0.0F, 0.0F));

		// Body_r1 to Body_r34 are 1x1x3 strips hung from bone50, so they follow Head. Strips at
		// positive x start their cube at -0.681 and strips at negative x at -0.319. For width 1
		// that gives ranges [-0.681, 0.319] and [-0.319, 0.681], reflections of each other.
		PartDefinition Body_r1 = bone50.m_171599_("Body_r1", CubeListBuilder.m_171558_().m_171514_(58, 82).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, -1.0F, 1.641F, 0.2123F, 0.5892F, 0.0456F));

		// Body_r2 and Body_r19 form a mirrored pair: x -1.2 and 1.2, equal y and z, and the y and
		// z angles 0.4149 and 0.0351 with opposite signs. The same pairing runs through
		// Body_r3/Body_r20, Body_r4/Body_r21 and onward to Body_r18/Body_r34. Changing one side
		// without its partner breaks the left-right match.
		PartDefinition Body_r2 = bone50.m_171599_("Body_r2", CubeListBuilder.m_171558_().m_171514_(96, 36).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2F, -4.7F, 2.341F, 0.1026F, -0.4149F, -0.0351F));

		// Body_r3 keeps Body_r2's x and angles. It sits 2.0 further toward positive y (-2.7
		// against -4.7) and 1.1 further along z. Its partner is Body_r20 at x 1.2. Each 1x1x3
		// strip maps 2*(3+1)=8 by 1+3=4 texels, so Body_r3 takes u 96..104, v 12..16.
		PartDefinition Body_r3 = bone50.m_171599_("Body_r3", CubeListBuilder.m_171558_().m_171514_(96, 12).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.2F, -2.7F, 3.441F, 0.1026F, -0.4149F, -0.0351F));

		// Body_r4 and Body_r5 share x -1.7, z 4.341 and angles, and differ only in y, -3.4 against
		// -1.3. Their partners are Body_r21 and Body_r22. Body_r3 to Body_r5 stack in one texture
		// column at u 96, in rows 12..16, 8..12 and 4..8, with no gap.
		PartDefinition Body_r4 = bone50.m_171599_("Body_r4", CubeListBuilder.m_171558_().m_171514_(96, 8).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.7F, -3.4F, 4.341F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r5 = bone50.m_171599_("Body_r5", CubeListBuilder.m_171558_().m_171514_(96, 4).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.7F, -1.3F, 4.341F, 0.1945F, -0.4354F, -0.0093F));

		// Body_r6 at x -3.8 is the partner of Body_r1 at 3.8. The numbering does not follow the
		// pairing.
		PartDefinition Body_r6 = bone50.m_171599_("Body_r6", CubeListBuilder.m_171558_().m_171514_(32, 95).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.8F, -1.0F, 1.641F, 0.2123F, -0.5892F, -0.0456F));

		// Body_r7 keeps Body_r6's x -3.8 and angles. It sits 2.0 further toward negative y and 0.7
		// less in z, and its partner is Body_r23. On row 95 of the texture, Body_r7's u 24..32
		// runs straight into Body_r6's u 32..40.
		PartDefinition Body_r7 = bone50.m_171599_("Body_r7", CubeListBuilder.m_171558_().m_171514_(24, 95).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.8F, -3.0F, 0.941F, 0.2123F, -0.5892F, -0.0456F));

		// Body_r8 raises the x angle from Body_r6's 0.2123 to 0.6487 and keeps the y and z angles.
		// Body_r9 uses the same 0.6487. Its partner is Body_r24 at x 3.5.
		PartDefinition Body_r8 = bone50.m_171599_("Body_r8", CubeListBuilder.m_171558_().m_171514_(0, 95).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -4.0F, -0.159F, 0.6487F, -0.5892F, -0.0456F));

		// Body_r9's cube starts at y -0.1146 where most strips use -0.1147. Its partner Body_r25
		// repeats the -0.1146, so the pair still matches.
		PartDefinition Body_r9 = bone50.m_171599_("Body_r9", CubeListBuilder.m_171558_().m_171514_(94, 77).m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.2F, -6.2F, -0.659F, 0.6487F, -0.5892F, -0.0456F));

		// Body_r10's x angle 0.6312 sits just below Body_r8's 0.6487. Partner Body_r26 uses the
		// same value with the y and z angles negated.
		PartDefinition Body_r10 = bone50.m_171599_("Body_r10", CubeListBuilder.m_171558_().m_171514_(80, 45).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.3F, -5.9F, 0.841F, 0.6312F, -0.5892F, -0.0456F));

		// Body_r11 drops the x angle to 0.0553 and keeps the -0.5892 and -0.0456 shared with
		// Body_r6 to Body_r10. Its partner is Body_r27 at x 3.5.
		PartDefinition Body_r11 = bone50.m_171599_("Body_r11", CubeListBuilder.m_171558_().m_171514_(94, 73).m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.5F, -3.6F, 2.841F, 0.0553F, -0.5892F, -0.0456F));

		// Body_r12 and Body_r13 use another angle set, (0.0519, -0.4847, -0.0391). Their partners
		// Body_r28 and Body_r29 negate the last two values.
		PartDefinition Body_r12 = bone50.m_171599_("Body_r12", CubeListBuilder.m_171558_().m_171514_(98, 44).m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.7F, -6.5F, 2.841F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r13 = bone50.m_171599_("Body_r13", CubeListBuilder.m_171558_().m_171514_(64, 97).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.9F, -5.2F, 3.641F, 0.0519F, -0.4847F, -0.0391F));

		// Body_r14 returns to Body_r11's angles at a different spot: x -2.4 against -3.5, y -4.4
		// against -3.6.
		PartDefinition Body_r14 = bone50.m_171599_("Body_r14", CubeListBuilder.m_171558_().m_171514_(16, 97).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.4F, -4.4F, 3.641F, 0.0553F, -0.5892F, -0.0456F));

		// Body_r15 and Body_r17 share the angles (0.3345, -0.5892, -0.0456) and differ in position
		// only. Body_r31 and Body_r33 are their partners.
		PartDefinition Body_r15 = bone50.m_171599_("Body_r15", CubeListBuilder.m_171558_().m_171514_(56, 94).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.8F, -2.8F, 4.041F, 0.3345F, -0.5892F, -0.0456F));

		// Body_r16 turns furthest of these strips, with y angle -0.704 and z angle -0.0981.
		// Body_r32 carries the same values with opposite signs.
		PartDefinition Body_r16 = bone50.m_171599_("Body_r16", CubeListBuilder.m_171558_().m_171514_(48, 94).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.6F, -1.9F, 3.341F, 0.3662F, -0.704F, -0.0981F));

		PartDefinition Body_r17 = bone50.m_171599_("Body_r17", CubeListBuilder.m_171558_().m_171514_(40, 94).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.3F, -5.2F, 2.441F, 0.3345F, -0.5892F, -0.0456F));

		// Body_r18 is a 1x1x4 strip inflated by 0.1, so it draws 1.2 by 1.2 by 4.2. Its texture
		// layout still comes from the 1x1x4 size: 2*(4+1)=10 by 5 texels from (32,78). Body_r34's
		// box of the same size at (22,76) ends at u 32, exactly where this one starts.
		PartDefinition Body_r18 = bone50.m_171599_("Body_r18", CubeListBuilder.m_171558_().m_171514_(32, 78).m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-2.1F, -5.8F, 2.441F, 0.2996F, -0.3901F, 0.0282F));

		// Body_r19 to Body_r34 are built in the same order as Body_r2 to Body_r18 with Body_r6
		// left out, because Body_r6's partner is Body_r1. Each takes the cube start -0.681 where
		// its partner has -0.319.
		PartDefinition Body_r19 = bone50.m_171599_("Body_r19", CubeListBuilder.m_171558_().m_171514_(90, 24).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.2F, -4.7F, 2.341F, 0.1026F, 0.4149F, 0.0351F));

		// Body_r20 and Body_r19 map to (90,20) and (90,24), one 4-row layout above the other at u
		// 90..98. Body_r68's at (90,16) sits above them, so u 90 holds three strips in rows
		// 16..28.
		PartDefinition Body_r20 = bone50.m_171599_("Body_r20", CubeListBuilder.m_171558_().m_171514_(90, 20).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.2F, -2.7F, 3.441F, 0.1026F, 0.4149F, 0.0351F));

		// Body_r21's layout at (26,83), u 26..34, ends where Body_r80's at (34,83) starts.
		PartDefinition Body_r21 = bone50.m_171599_("Body_r21", CubeListBuilder.m_171558_().m_171514_(26, 83).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, -3.4F, 4.341F, 0.1945F, 0.4354F, 0.0093F));

		// Body_r22's rows 83..87 at u 0 lie between Body_r81's layout in rows 78..83 and
		// Body_r60's from row 87.
		PartDefinition Body_r22 = bone50.m_171599_("Body_r22", CubeListBuilder.m_171558_().m_171514_(0, 83).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, -1.3F, 4.341F, 0.1945F, 0.4354F, 0.0093F));

		// Row 82 of the texture holds Body_r25, Body_r23 and Body_r1 edge to edge across u 42..66.
		PartDefinition Body_r23 = bone50.m_171599_("Body_r23", CubeListBuilder.m_171558_().m_171514_(50, 82).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, -3.0F, 0.941F, 0.2123F, 0.5892F, 0.0456F));

		// Body_r24 pairs with Body_r8: x 3.5 against -3.5, with the same 0.6487 x angle and the
		// other two negated.
		PartDefinition Body_r24 = bone50.m_171599_("Body_r24", CubeListBuilder.m_171558_().m_171514_(82, 49).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -4.0F, -0.159F, 0.6487F, 0.5892F, 0.0456F));

		PartDefinition Body_r25 = bone50.m_171599_("Body_r25", CubeListBuilder.m_171558_().m_171514_(42, 82).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -6.2F, -0.659F, 0.6487F, 0.5892F, 0.0456F));

		// Body_r26's layout at (80,41) starts at u 80, where Head_r41's 10-texel-wide layout from
		// (70,43) ends. Body_r10 is its partner.
		PartDefinition Body_r26 = bone50.m_171599_("Body_r26", CubeListBuilder.m_171558_().m_171514_(80, 41).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, -5.9F, 0.841F, 0.6312F, 0.5892F, 0.0456F));

		// Body_r32, Body_r31 and Body_r27 fill u 82..90 from row 19 to row 31 in that order, four
		// rows each.
		PartDefinition Body_r27 = bone50.m_171599_("Body_r27", CubeListBuilder.m_171558_().m_171514_(82, 27).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -3.6F, 2.841F, 0.0553F, 0.5892F, 0.0456F));

		// Row 97 runs Body_r13 at u 64, RightLeg_r4 at 72, Body_r28 at 80, Body_r101 at 88 and
		// Body_r85 at 96, each 8 texels wide, so u 64..104 has no gap.
		PartDefinition Body_r28 = bone50.m_171599_("Body_r28", CubeListBuilder.m_171558_().m_171514_(80, 97).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, -6.5F, 2.841F, 0.0519F, 0.4847F, 0.0391F));

		// Column u 96 holds Body_r57, Body_r30, Body_r29 and Body_r55 in rows 55..71, four rows
		// each. Body_r29's partner is Body_r13.
		PartDefinition Body_r29 = bone50.m_171599_("Body_r29", CubeListBuilder.m_171558_().m_171514_(96, 63).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9F, -5.2F, 3.641F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r30 = bone50.m_171599_("Body_r30", CubeListBuilder.m_171558_().m_171514_(96, 59).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4F, -4.4F, 3.641F, 0.0553F, 0.5892F, 0.0456F));

		PartDefinition Body_r31 = bone50.m_171599_("Body_r31", CubeListBuilder.m_171558_().m_171514_(82, 23).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.8F, -2.8F, 4.041F, 0.3345F, 0.5892F, 0.0456F));

		// Body_r32 negates Body_r16's 0.704 and 0.0981, the largest y and z angles among the
		// strips under bone50.
		PartDefinition Body_r32 = bone50.m_171599_("Body_r32", CubeListBuilder.m_171558_().m_171514_(82, 19).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.6F, -1.9F, 3.341F, 0.3662F, 0.704F, 0.0981F));

		// Body_r33's u 74..82 on row 81 meets Body_r56's layout from (82,81).
		PartDefinition Body_r33 = bone50.m_171599_("Body_r33", CubeListBuilder.m_171558_().m_171514_(74, 81).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, -5.2F, 2.441F, 0.3345F, 0.5892F, 0.0456F));

		// Body_r34's 10 by 5 layout runs u 22..32, v 76..81. LeftLeg_r2's at (12,75) ends at u 22
		// beside it.
		PartDefinition Body_r34 = bone50.m_171599_("Body_r34", CubeListBuilder.m_171558_().m_171514_(22, 76).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(2.1F, -5.8F, 2.441F, 0.2996F, 0.3901F, -0.0282F));

		// Head_r4's cube runs from x -2.0, 5 wide, at pose x -0.5, so it spans -2.5..2.5 and is
		// centred on the head. Its box is 2*(4+5)=18 texels wide from u 46 and ends at u 64, where
		// Body_r41's region starts.
		PartDefinition Head_r4 = bone50.m_171599_("Head_r4", CubeListBuilder.m_171558_().m_171514_(46, 22).m_171488_(-2.0F, -2.9F, -1.5F, 5.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -7.5F, -0.6F, 0.192F, 0.0F, 0.0F));

		// Body_r35 and Body_r36 mirror each other. Cube 1..3 at pose x -4.7 covers -3.7..-1.7, and
		// cube -3..-1 at 4.7 covers 1.7..3.7.
		PartDefinition Body_r35 = bone50.m_171599_("Body_r35", CubeListBuilder.m_171558_().m_171514_(12, 58).m_171488_(1.0F, -5.1F, -2.0F, 2.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.7F, -1.4F, 1.341F, 0.2767F, -0.0384F, 0.1343F));

		// Body_r36's 2x7x4 box maps 2*(4+2)=12 by 4+7=11 texels, u 54..66, v 55..66. It ends where
		// Body_r48's layout begins on the same rows. Body_r35's at (12,58) runs v 58..69 and ends
		// where Head_r1's region starts.
		PartDefinition Body_r36 = bone50.m_171599_("Body_r36", CubeListBuilder.m_171558_().m_171514_(54, 55).m_171488_(-3.0F, -5.1F, -2.0F, 2.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.7F, -1.4F, 1.341F, 0.2767F, 0.0384F, -0.1343F));

		// Body_r37's cube runs from -3.0, 5 wide, at pose x 0.5, so it spans -2.5..2.5. Inflated
		// by 0.12, it draws 5.24 by 7.24 by 4.24. Its 18-texel-wide box at u 16 ends at u 34,
		// where bone15's region begins.
		PartDefinition Body_r37 = bone50.m_171599_("Body_r37", CubeListBuilder.m_171558_().m_171514_(16, 37).m_171488_(-3.0F, -5.1F, -2.0F, 5.0F, 7.0F, 4.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(0.5F, -1.4F, 2.041F, 0.2793F, 0.0F, 0.0F));

		// bone28 only positions bone31 and bone19. 4.5 - 6.6 = -2.1 and 4.5 - 2.4 = 2.1 put the
		// two groups symmetrically at x -2.1 and 2.1 from bone50. Moving bone28 moves both groups
		// together. Its y -7.5 and z -0.6 equal Head_r4's offset.
		PartDefinition bone28 = bone50.m_171599_("bone28", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.5F, -7.5F, -0.6F));

		// bone31's origin from bone50 is (4.5-6.6, -7.5-1.9, -0.6+1.6) = (-2.1, -9.4, 1.0). bone19
		// lands at (2.1, -9.4, 1.0) by the same sums, so the two groups share height and depth.
		// Neither has a rotation.
		PartDefinition bone31 = bone28.m_171599_("bone31", CubeListBuilder.m_171558_(), PartPose.m_171419_(-6.6F, -1.9F, 1.6F));

		// Every cube under bone31 uses -0.1 deformation. A 1x1x2 box therefore draws 0.8 by 0.8 by
		// 1.8 but still maps a full 6 by 3 texel layout.
		PartDefinition Head_r5 = bone31.m_171599_("Head_r5", CubeListBuilder.m_171558_().m_171514_(80, 101).m_171488_(-0.7F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.1F, 0.0F, -2.1F, 0.4741F, -0.5482F, -0.2613F));

		// Head_r6 shares its angles, (0.4915, -0.5482, -0.2613), with Head_r19. Head_r5, Head_r8
		// and Head_r10 share (0.4741, -0.5482, -0.2613).
		PartDefinition Head_r6 = bone31.m_171599_("Head_r6", CubeListBuilder.m_171558_().m_171514_(74, 101).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.1F, -1.1F, -2.0F, 0.4915F, -0.5482F, -0.2613F));

		// Head_r7 is the only 1x1x1 cube under bone31, so its layout is 4 by 2 texels, u 108..112,
		// v 71..73. Head_r22, its counterpart under bone19, takes the next two rows from (108,73).
		PartDefinition Head_r7 = bone31.m_171599_("Head_r7", CubeListBuilder.m_171558_().m_171514_(108, 71).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.1F, -0.6F, -2.7F, 0.8406F, -0.5482F, -0.2613F));

		// Head_r8's layout at (68,101) is 6 by 3 texels. With Head_r10 at u 56, Head_r9 at 62,
		// Head_r6 at 74 and Head_r5 at 80, row 101 is filled from u 56 to 86.
		PartDefinition Head_r8 = bone31.m_171599_("Head_r8", CubeListBuilder.m_171558_().m_171514_(68, 101).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 1.2F, 0.3F, 0.4741F, -0.5482F, -0.2613F));

		// Head_r9 alone here uses (0.6096, -0.3913, -0.1754). Its counterpart Head_r24 under
		// bone19 negates the last two.
		PartDefinition Head_r9 = bone31.m_171599_("Head_r9", CubeListBuilder.m_171558_().m_171514_(62, 101).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -1.1F, 0.1F, 0.6096F, -0.3913F, -0.1754F));

		PartDefinition Head_r10 = bone31.m_171599_("Head_r10", CubeListBuilder.m_171558_().m_171514_(56, 101).m_171488_(-0.7F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.4F, 0.4741F, -0.5482F, -0.2613F));

		// Head_r11, Head_r14 and Head_r15 are the only cubes under bone31 with a positive z angle.
		// Head_r11 and Head_r15 share -0.4463 and 0.0331, with x angles 0.5639 and 0.3195.
		PartDefinition Head_r11 = bone31.m_171599_("Head_r11", CubeListBuilder.m_171558_().m_171514_(18, 101).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.8F, -1.6F, 0.5F, 0.5639F, -0.4463F, 0.0331F));

		// Head_r12 and Head_r13 share x 1.5 and the y and z angles -0.0893 and -0.0532. They
		// differ by 1.2 in y, by 0.6 in z and in x angle. Their layouts at (12,101) and (6,101),
		// with Head_r11's at (18,101), cover u 6..24.
		PartDefinition Head_r12 = bone31.m_171599_("Head_r12", CubeListBuilder.m_171558_().m_171514_(12, 101).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.5F, 1.9F, 1.2F, 0.0504F, -0.0893F, -0.0532F));

		PartDefinition Head_r13 = bone31.m_171599_("Head_r13", CubeListBuilder.m_171558_().m_171514_(6, 101).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.5F, 0.7F, 0.6F, 0.3122F, -0.0893F, -0.0532F));

		// Head_r15, Head_r14 and Head_r75 stack at u 100 through rows 28..36. Head_r75 is 1x1x1,
		// so it uses only two of those rows.
		PartDefinition Head_r14 = bone31.m_171599_("Head_r14", CubeListBuilder.m_171558_().m_171514_(100, 31).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.7F, -0.5F, 0.6F, 0.2996F, -0.1261F, 0.0639F));

		PartDefinition Head_r15 = bone31.m_171599_("Head_r15", CubeListBuilder.m_171558_().m_171514_(100, 28).m_171488_(-0.7F, -0.5469F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.4F, -0.4F, 0.9F, 0.3195F, -0.4463F, 0.0331F));

		// Head_r16 and Head_r17 share x 0.6, z 0.9 and the y and z angles -0.3649 and -0.1976.
		// Head_r17 sits 1.3 further along y, with x angle 0.2888 against 0.4109.
		PartDefinition Head_r16 = bone31.m_171599_("Head_r16", CubeListBuilder.m_171558_().m_171514_(30, 99).m_171488_(-0.7F, -0.5469F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.6F, 1.1F, 0.9F, 0.4109F, -0.3649F, -0.1976F));

		PartDefinition Head_r17 = bone31.m_171599_("Head_r17", CubeListBuilder.m_171558_().m_171514_(24, 99).m_171488_(-0.7F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.6F, 2.4F, 0.9F, 0.2888F, -0.3649F, -0.1976F));

		// Head_r18 shares Head_r17's y of 2.4 but takes Head_r5's y and z angles, -0.5482 and
		// -0.2613, with x angle 0.317.
		PartDefinition Head_r18 = bone31.m_171599_("Head_r18", CubeListBuilder.m_171558_().m_171514_(0, 99).m_171488_(-0.7F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.1F, 2.4F, 0.0F, 0.317F, -0.5482F, -0.2613F));

		PartDefinition Head_r19 = bone31.m_171599_("Head_r19", CubeListBuilder.m_171558_().m_171514_(98, 90).m_171488_(-0.7F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.1F, 1.0F, -1.3F, 0.4915F, -0.5482F, -0.2613F));

		// bone19's children repeat bone31's with x and the y and z angles negated. Their cubes
		// start at -0.3 instead of -0.7, giving the range [-0.3, 0.7] against [-0.7, 0.3]. These
		// are built without m_171480_, and each has its own texture offset.
		PartDefinition bone19 = bone28.m_171599_("bone19", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.4F, -1.9F, 1.6F));

		// Head_r20 to Head_r34 follow Head_r5 to Head_r19 one for one in order. For example,
		// Head_r20 at (0.1, 0.0, -2.1) with angles (0.4741, 0.5482, 0.2613) answers Head_r5 at
		// (-0.1, 0.0, -2.1) with (0.4741, -0.5482, -0.2613).
		PartDefinition Head_r20 = bone19.m_171599_("Head_r20", CubeListBuilder.m_171558_().m_171514_(104, 7).m_171488_(-0.3F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.1F, 0.0F, -2.1F, 0.4741F, 0.5482F, 0.2613F));

		// Head_r21's layout at (104,4) and Head_r20's at (104,7) are each 6 by 3, so together they
		// fill u 104..110 from row 4 to row 10. Head_r60 continues at (104,10).
		PartDefinition Head_r21 = bone19.m_171599_("Head_r21", CubeListBuilder.m_171558_().m_171514_(104, 4).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.1F, -1.1F, -2.0F, 0.4915F, 0.5482F, 0.2613F));

		// Head_r22 answers Head_r7, the only 1x1x1 cube on either side, and keeps Head_r7's x
		// angle 0.8406.
		PartDefinition Head_r22 = bone19.m_171599_("Head_r22", CubeListBuilder.m_171558_().m_171514_(108, 73).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.1F, -0.6F, -2.7F, 0.8406F, 0.5482F, 0.2613F));

		// Head_r25, Head_r24 and Head_r23 sit at u 102 in rows 71..74, 74..77 and 77..80.
		// Head_r7's layout at (108,71) begins just right of Head_r25's.
		PartDefinition Head_r23 = bone19.m_171599_("Head_r23", CubeListBuilder.m_171558_().m_171514_(102, 77).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 1.2F, 0.3F, 0.4741F, 0.5482F, 0.2613F));

		PartDefinition Head_r24 = bone19.m_171599_("Head_r24", CubeListBuilder.m_171558_().m_171514_(102, 74).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -1.1F, 0.1F, 0.6096F, 0.3913F, 0.1754F));

		PartDefinition Head_r25 = bone19.m_171599_("Head_r25", CubeListBuilder.m_171558_().m_171514_(102, 71).m_171488_(-0.3F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.4F, 0.4741F, 0.5482F, 0.2613F));

		// Row 102 holds Head_r31 at u 0..6, then Head_r30, Head_r29, Head_r28, Head_r27 and
		// Head_r26 from u 24 to 54, each 6 texels wide.
		PartDefinition Head_r26 = bone19.m_171599_("Head_r26", CubeListBuilder.m_171558_().m_171514_(48, 102).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.8F, -1.6F, 0.5F, 0.5639F, 0.4463F, -0.0331F));

		PartDefinition Head_r27 = bone19.m_171599_("Head_r27", CubeListBuilder.m_171558_().m_171514_(42, 102).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-1.5F, 1.9F, 1.2F, 0.0504F, 0.0893F, 0.0532F));

		PartDefinition Head_r28 = bone19.m_171599_("Head_r28", CubeListBuilder.m_171558_().m_171514_(36, 102).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-1.5F, 0.7F, 0.6F, 0.3122F, 0.0893F, 0.0532F));

		PartDefinition Head_r29 = bone19.m_171599_("Head_r29", CubeListBuilder.m_171558_().m_171514_(30, 102).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-1.7F, -0.5F, 0.6F, 0.2996F, 0.1261F, -0.0639F));

		PartDefinition Head_r30 = bone19.m_171599_("Head_r30", CubeListBuilder.m_171558_().m_171514_(24, 102).m_171488_(-0.3F, -0.5469F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.4F, -0.4F, 0.9F, 0.3195F, 0.4463F, -0.0331F));

		PartDefinition Head_r31 = bone19.m_171599_("Head_r31", CubeListBuilder.m_171558_().m_171514_(0, 102).m_171488_(-0.3F, -0.5469F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.6F, 1.1F, 0.9F, 0.4109F, 0.3649F, 0.1976F));

		// Head_r34, Head_r33 and Head_r32 extend row 101 from u 86 to 104, right after Head_r5's
		// 80..86. That row carries eight layouts from u 56 to 104 with no gap.
		PartDefinition Head_r32 = bone19.m_171599_("Head_r32", CubeListBuilder.m_171558_().m_171514_(98, 101).m_171488_(-0.3F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.6F, 2.4F, 0.9F, 0.2888F, 0.3649F, 0.1976F));

		PartDefinition Head_r33 = bone19.m_171599_("Head_r33", CubeListBuilder.m_171558_().m_171514_(92, 101).m_171488_(-0.3F, -0.5468F, -0.448F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.1F, 2.4F, 0.0F, 0.317F, 0.5482F, 0.2613F));

		PartDefinition Head_r34 = bone19.m_171599_("Head_r34", CubeListBuilder.m_171558_().m_171514_(86, 101).m_171488_(-0.3F, -0.5468F, -0.4481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.1F, 1.0F, -1.3F, 0.4915F, 0.5482F, 0.2613F));

		// bone30 and bone32 both hang from bone19, which sits at x 2.1. Their offsets -0.2 and
		// -4.0 place them at 2.1 - 0.2 = 1.9 and 2.1 - 4.0 = -1.9, symmetric about the head's
		// centre line, with z angles 0.2967 and -0.2967. Moving bone19 alone shifts both and
		// breaks that symmetry.
		PartDefinition bone30 = bone19.m_171599_("bone30", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.2F, -2.4F, -2.8F, 0.0F, 0.0F, 0.2967F));

		// Head_r35 is 1x4x1, so its layout is 2*(1+1)=4 by 1+4=5 texels, u 6..10, v 104..109, and
		// Head_r61's at (10,104) begins beside it. Its cube runs from y -3.5468 to 0.4532 about
		// its origin, so nearly all of it lies on the negative-y side.
		PartDefinition Head_r35 = bone30.m_171599_("Head_r35", CubeListBuilder.m_171558_().m_171514_(6, 104).m_171488_(-0.3F, -3.5468F, -0.4481F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.4F, 1.8F, -0.2618F, 0.0F, 0.0F));

		// Head_r36's 4 by 5 layout at u 12..16, v 52..57 fits between Body_r44's, which ends at u
		// 12, and Body_r46's, which starts at u 16.
		PartDefinition Head_r36 = bone30.m_171599_("Head_r36", CubeListBuilder.m_171558_().m_171514_(12, 52).m_171488_(-0.3F, -3.0468F, -0.448F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.2F, 0.7F, -0.1222F, 0.0F, 0.0F));

		// Head_r37 uses -0.12 where its siblings use -0.1, so its 1x3x4 box draws 0.76 by 2.76 by
		// 3.76.
		PartDefinition Head_r37 = bone30.m_171599_("Head_r37", CubeListBuilder.m_171558_().m_171514_(68, 69).m_171488_(-0.3F, -0.5469F, -1.448F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.12F)), PartPose.m_171423_(0.0F, 0.0F, -0.2F, 0.279F, 0.0071F, 0.0016F));

		// Head_r38's 4 by 5 layout covers u 46..50, v 32..37, and ends where Body_r159's at
		// (50,32) begins. Body_r50's 22-texel-wide layout from (24,27) ends at u 46 on its left.
		PartDefinition Head_r38 = bone30.m_171599_("Head_r38", CubeListBuilder.m_171558_().m_171514_(46, 32).m_171488_(-0.3F, -2.0469F, -0.448F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.4F, 0.0873F, 0.0F, 0.0F));

		// bone32 has no cube of its own. Its children Head_r39 to Head_r42 answer Head_r35 to
		// Head_r38 in order, with cube start -0.7 against -0.3, and Head_r41 negates Head_r37's
		// small y and z angles.
		PartDefinition bone32 = bone19.m_171599_("bone32", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.0F, -2.4F, -2.8F, 0.0F, 0.0F, -0.2967F));

		PartDefinition Head_r39 = bone32.m_171599_("Head_r39", CubeListBuilder.m_171558_().m_171514_(54, 104).m_171488_(-0.7F, -3.5468F, -0.4481F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.4F, 1.8F, -0.2618F, 0.0F, 0.0F));

		// Head_r40's 4 by 5 layout at u 104..108, v 51..56 sits just left of the column at u 108
		// that holds Head_r51, Head_r50 and Head_r49 in rows 50..56.
		PartDefinition Head_r40 = bone32.m_171599_("Head_r40", CubeListBuilder.m_171558_().m_171514_(104, 51).m_171488_(-0.7F, -3.0468F, -0.448F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.2F, 0.7F, -0.1222F, 0.0F, 0.0F));

		// Head_r41's 10 by 7 layout at (70,43) ends at u 80, where Body_r26's begins. Its last
		// row, v 50, is where Body_r42's second cube at (70,50) begins.
		PartDefinition Head_r41 = bone32.m_171599_("Head_r41", CubeListBuilder.m_171558_().m_171514_(70, 43).m_171488_(-0.7F, -0.5469F, -1.448F, 1.0F, 3.0F, 4.0F, new CubeDeformation(-0.12F)), PartPose.m_171423_(0.0F, 0.0F, -0.2F, 0.279F, -0.0071F, -0.0016F));

		// Head_r42's layout at (104,37) covers u 104..108, v 37..42, beside RightArm_r2's at
		// (108,37).
		PartDefinition Head_r42 = bone32.m_171599_("Head_r42", CubeListBuilder.m_171558_().m_171514_(104, 37).m_171488_(-0.7F, -2.0469F, -0.448F, 1.0F, 4.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.4F, 0.0873F, 0.0F, 0.0F));

		// bone27 groups bone51, bone52, bone26 and bone25 at y -8.3 and z -1.2 from bone50. bone26
		// and bone25 sit at x -1.0 and 1.0 beneath it.
		PartDefinition bone27 = bone50.m_171599_("bone27", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.3F, -1.2F));

		// bone51's 0.1309 angle tilts all of its children as one, on top of each child's own small
		// angle of about 0.0524.
		PartDefinition bone51 = bone27.m_171599_("bone51", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 2.0F, -2.8F, 0.1309F, 0.0F, 0.0F));

		// Body_r38 builds two cubes that share one pose. Cubes at x 1..3 and 5.4..7.4, shifted by
		// -4.2, land at -3.2..-1.2 and 1.2..3.2, which are symmetric. With -0.2 deformation each
		// 2x1x4 box draws 1.6 by 0.6 by 3.6.
		PartDefinition Body_r38 = bone51.m_171599_("Body_r38", CubeListBuilder.m_171558_().m_171514_(0, 73).m_171488_(1.0F, -0.1F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F))
		.m_171514_(72, 31).m_171488_(5.4F, -0.1F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.2F, 1.0F, 2.0F, 0.0524F, 0.0F, 0.0F));

		// Body_r39's second cube starts at 5.6 and its pose at -4.3, giving -3.3..-1.3 and
		// 1.3..3.3. The symmetry holds only while these two numbers change together.
		PartDefinition Body_r39 = bone51.m_171599_("Body_r39", CubeListBuilder.m_171558_().m_171514_(54, 72).m_171488_(1.0F, -0.1F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F))
		.m_171514_(72, 36).m_171488_(5.6F, -0.1F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.3F, 4.1F, 2.0F, 0.0524F, 0.0F, 0.0F));

		// Body_r40, Body_r41 and Body_r43 share a 5x1x4 cube from x -2.0 at pose x -0.5, spanning
		// -2.5..2.5. They differ only in y (4.1, 1.2, 2.4) and in texture offset.
		PartDefinition Body_r40 = bone51.m_171599_("Body_r40", CubeListBuilder.m_171558_().m_171514_(64, 26).m_171488_(-2.0F, -0.1F, -2.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.5F, 4.1F, 1.6F, 0.0524F, 0.0F, 0.0F));

		// Body_r41's 18 by 5 texel layout runs u 64..82, v 21..26, and Body_r40's at (64,26) takes
		// the five rows after it. On row 22, Body_r43 at u 28..46 and Head_r4 at 46..64 lead
		// straight into it.
		PartDefinition Body_r41 = bone51.m_171599_("Body_r41", CubeListBuilder.m_171558_().m_171514_(64, 21).m_171488_(-2.0F, -0.1F, -2.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.5F, 1.2F, 1.6F, 0.0524F, 0.0F, 0.0F));

		// Body_r42 repeats Body_r38's two cubes and x pose at y 2.4, the height of Body_r43's
		// centre slab, though at z 2.0 against 1.6. Its side cubes land at -3.2..-1.2 and
		// 1.2..3.2, overlapping the centre slab's -2.5..2.5 by 1.3 on each side.
		PartDefinition Body_r42 = bone51.m_171599_("Body_r42", CubeListBuilder.m_171558_().m_171514_(24, 71).m_171488_(1.0F, -0.1F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F))
		.m_171514_(70, 50).m_171488_(5.4F, -0.1F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-4.2F, 2.4F, 2.0F, 0.0524F, 0.0F, 0.0F));

		// Body_r43's 18-texel-wide layout ends at u 46, where Head_r4's begins.
		PartDefinition Body_r43 = bone51.m_171599_("Body_r43", CubeListBuilder.m_171558_().m_171514_(28, 22).m_171488_(-2.0F, -0.1F, -2.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-0.5F, 2.4F, 1.6F, 0.0524F, 0.0F, 0.0F));

		// Body_r44 and Body_r45 mirror each other. Cube -0.7..1.3 at -2.8 covers -3.5..-1.5, and
		// -1.3..0.7 at 2.8 covers 1.5..3.5, with the y and z angles negated. A 2x9x4 box takes 12
		// by 13 texels; Body_r44's runs v 52..65, ending where Body_r49's region begins.
		PartDefinition Body_r44 = bone51.m_171599_("Body_r44", CubeListBuilder.m_171558_().m_171514_(0, 52).m_171488_(-0.7F, -8.3996F, -1.9843F, 2.0F, 9.0F, 4.0F, new CubeDeformation(-0.12F)), PartPose.m_171423_(-2.8F, 7.1F, 2.4F, 0.052F, -0.0064F, 0.122F));

		// Body_r45 is shrunk by 0.12, so its 2x9x4 box draws 1.76 by 8.76 by 3.76. Its 12 by 13
		// texel layout covers u 42..54, v 50..63 and ends at v 63, where Body_r52's begins.
		// Body_r36's starts at u 54 beside it.
		PartDefinition Body_r45 = bone51.m_171599_("Body_r45", CubeListBuilder.m_171558_().m_171514_(42, 50).m_171488_(-1.3F, -8.3996F, -1.9843F, 2.0F, 9.0F, 4.0F, new CubeDeformation(-0.12F)), PartPose.m_171423_(2.8F, 7.1F, 2.4F, 0.052F, 0.0064F, -0.122F));

		// Head_r43's cube is 4 wide from -2.2 at x 0.2, so it spans -2.0..2.0. Its 16-texel-wide
		// box at (50,0) ends at u 66, where Head_r3 starts.
		PartDefinition Head_r43 = bone51.m_171599_("Head_r43", CubeListBuilder.m_171558_().m_171514_(50, 0).m_171488_(-2.2F, -0.6888F, -2.7294F, 4.0F, 4.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.2F, -0.7F, 2.1437F, 0.3142F, 0.0F, 0.0F));

		// Body_r46's cube -2..2 sits at x 0, centred. It is 4x6x4 shrunk by 0.1 to 3.8 by 5.8 by
		// 3.8, and its 16 by 10 layout at (16,48) starts on the row after Body_r37's ends at v 48.
		PartDefinition Body_r46 = bone51.m_171599_("Body_r46", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, -5.1F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 6.6F, 2.1F, 0.0524F, 0.0F, 0.0F));

		// bone52 has only an offset and holds only Head_r44. Its origin from bone50 is bone27's
		// (0, -8.3, -1.2) plus (0, 0.75, -1.4063), or (0, -7.55, -2.6063).
		PartDefinition bone52 = bone27.m_171599_("bone52", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.75F, -1.4063F));

		// Head_r44's cube starts at -1.2 and is 2 wide at x 0.2, so it spans -1.0..1.0. Its 14 by
		// 6 layout at (54,66) sits between Body_r36's, which ends at v 66, and Body_r39's, which
		// begins at (54,72).
		PartDefinition Head_r44 = bone52.m_171599_("Head_r44", CubeListBuilder.m_171558_().m_171514_(54, 66).m_171488_(-1.2F, -0.6888F, -2.7294F, 2.0F, 1.0F, 5.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.2F, 0.25F, -1.0F, -0.0611F, 0.0F, 0.0F));

		// bone26 and bone25 form a pair at x -1.0 and 1.0. Their children mirror each other with x
		// and the y and z angles negated, for example Head_r45 at -1.8 and Head_r58 at 1.8. The
		// cube starts are -0.6 and -0.4 for width 1.
		PartDefinition bone26 = bone27.m_171599_("bone26", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 1.0F, -4.4F));

		// Head_r45's cube -0.6..0.4 at -1.8 spans -2.4..-1.4 in bone26's frame, or -3.4..-2.4 from
		// bone27. Head_r58's -0.4..0.6 at 1.8 plus bone25's 1.0 gives 2.4..3.4.
		PartDefinition Head_r45 = bone26.m_171599_("Head_r45", CubeListBuilder.m_171558_().m_171514_(80, 104).m_171488_(-0.6F, -1.581F, -0.2555F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.8F, -0.2F, 3.6F, -0.4228F, 0.1324F, 0.1954F));

		// Head_r46's 6 by 3 layout at (64,104) begins the run on row 104 that Head_r109, Head_r72,
		// Head_r45 and Head_r58 continue to u 88.
		PartDefinition Head_r46 = bone26.m_171599_("Head_r46", CubeListBuilder.m_171558_().m_171514_(64, 104).m_171488_(-0.6F, -0.581F, -1.2555F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.6F, 0.3F, 2.5F, 0.2219F, 0.0222F, -0.0429F));

		// Head_r47 uses -0.13 where its neighbours use -0.15. Its cube start -0.5933 pairs with
		// Head_r60's -0.4067, since -0.5933 + 1 = 0.4067. Its layout sits at u 98 between
		// Head_r48's rows 84..87 and Head_r19's from row 90.
		PartDefinition Head_r47 = bone26.m_171599_("Head_r47", CubeListBuilder.m_171558_().m_171514_(98, 87).m_171488_(-0.5933F, -0.647F, -0.5481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.13F)), PartPose.m_171423_(-1.6F, 0.3F, 2.8F, 0.2264F, -0.199F, -0.0935F));

		// Head_r48's z angle is 0, so negating it for Head_r61 changes nothing. Only x and the y
		// angle flip: -1.4 against 1.4 and -0.2094 against 0.2094.
		PartDefinition Head_r48 = bone26.m_171599_("Head_r48", CubeListBuilder.m_171558_().m_171514_(98, 84).m_171488_(-0.6F, -0.581F, -0.7445F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.4F, 0.3F, 0.6F, -0.2269F, -0.2094F, 0.0F));

		// Head_r49 at x 0.4 pairs with Head_r62 at -0.4. After bone26's -1.0 and bone25's 1.0
		// these land at -0.6 and 0.6.
		PartDefinition Head_r49 = bone26.m_171599_("Head_r49", CubeListBuilder.m_171558_().m_171514_(108, 54).m_171488_(-0.6574F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.4F, 0.3F, 0.0F, 0.0524F, 0.0813F, 0.0767F));

		// Head_r51, Head_r50 and Head_r49 stack at u 108 in rows 50..56, two rows each for a 1x1x1
		// box. Their partners Head_r64, Head_r63 and Head_r62 use rows 83..89 of the same column.
		PartDefinition Head_r50 = bone26.m_171599_("Head_r50", CubeListBuilder.m_171558_().m_171514_(108, 52).m_171488_(-0.6574F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.7F, 0.3F, 0.3F, 0.0524F, 0.0813F, 0.0767F));

		// Head_r49 to Head_r53 share one set of angles and differ only in position. Head_r53 uses
		// -0.2 instead of -0.25, so its 1x1x1 box draws 0.6 wide where the others draw 0.5.
		PartDefinition Head_r51 = bone26.m_171599_("Head_r51", CubeListBuilder.m_171558_().m_171514_(108, 50).m_171488_(-0.6574F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.4F, 0.5F, 0.8F, 0.0524F, 0.0813F, 0.0767F));

		// Head_r53 and Head_r52 sit side by side at u 46..54 on row 108, right after Head_r73's
		// 42..46.
		PartDefinition Head_r52 = bone26.m_171599_("Head_r52", CubeListBuilder.m_171558_().m_171514_(50, 108).m_171488_(-0.6574F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-1.4F, 0.6F, 1.8F, 0.0524F, 0.0813F, 0.0767F));

		PartDefinition Head_r53 = bone26.m_171599_("Head_r53", CubeListBuilder.m_171558_().m_171514_(46, 108).m_171488_(-0.6574F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-1.2F, 0.4F, 2.8F, 0.0524F, 0.0813F, 0.0767F));

		// Head_r54's -0.3 deformation shrinks its 3x1x3 box to 2.4 by 0.4 by 2.4.
		PartDefinition Head_r54 = bone26.m_171599_("Head_r54", CubeListBuilder.m_171558_().m_171514_(50, 8).m_171488_(-3.0F, -0.4613F, -3.2663F, 3.0F, 1.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.5F, 0.6F, 2.6F, -0.1396F, 0.0813F, 0.0767F));

		// Head_r55 and its partner Head_r68 have no deformation, so they draw at the full 2x1x3
		// size while their neighbours shrink.
		PartDefinition Head_r55 = bone26.m_171599_("Head_r55", CubeListBuilder.m_171558_().m_171514_(78, 55).m_171488_(-3.0F, -0.4613F, -3.2663F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3F, 0.1F, 4.6F, 0.1396F, 0.0F, 0.0F));

		// Head_r56's cube -0.2..1.8 at -0.5 spans -0.7..1.3, or -1.7..0.3 after bone26's -1.0. Its
		// 6 by 2 layout at (26,81) ends at v 83, where Body_r21's begins.
		PartDefinition Head_r56 = bone26.m_171599_("Head_r56", CubeListBuilder.m_171558_().m_171514_(26, 81).m_171488_(-0.2F, -0.581F, -0.7445F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, 0.3F, 0.0F, 0.0F, 0.0F, -0.1745F));

		// Head_r57's cube -0.3759..1.6241 at -1.5 spans -1.8759..0.1241. Head_r70's
		// -1.6241..0.3759 at 1.5 gives the reflection, -0.1241..1.8759.
		PartDefinition Head_r57 = bone26.m_171599_("Head_r57", CubeListBuilder.m_171558_().m_171514_(80, 67).m_171488_(-0.3759F, -0.3554F, -0.3311F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.5F, 0.0F, 0.0F, -0.0344F, 0.282F, 0.0576F));

		// bone25 differs from bone26 only in the sign of x. Neither has a rotation, so the
		// mirroring of their children rests on each child's own pose.
		PartDefinition bone25 = bone27.m_171599_("bone25", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 1.0F, -4.4F));

		// Head_r58's layout at (84,104) sits right after Head_r45's at (80,104). Row 104 runs
		// Head_r46, Head_r109, Head_r72, Head_r45 and Head_r58 from u 64 to 88 without a gap.
		PartDefinition Head_r58 = bone25.m_171599_("Head_r58", CubeListBuilder.m_171558_().m_171514_(84, 104).m_171488_(-0.4F, -1.581F, -0.2555F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.8F, -0.2F, 3.6F, -0.4228F, -0.1324F, -0.1954F));

		// Head_r59 answers Head_r46. Its 6 by 3 layout at (104,65) lies between Head_r87's rows
		// 62..65 and RightArm_r1's from row 68.
		PartDefinition Head_r59 = bone25.m_171599_("Head_r59", CubeListBuilder.m_171558_().m_171514_(104, 65).m_171488_(-0.4F, -0.581F, -1.2555F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.6F, 0.3F, 2.5F, 0.2219F, -0.0222F, 0.0429F));

		// Head_r60's rows 10..13 at u 104 continue Head_r21 and Head_r20 above, and LeftLeg_r5's
		// layout at (104,13) follows on the next rows.
		PartDefinition Head_r60 = bone25.m_171599_("Head_r60", CubeListBuilder.m_171558_().m_171514_(104, 10).m_171488_(-0.4067F, -0.647F, -0.5481F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.13F)), PartPose.m_171423_(1.6F, 0.3F, 2.8F, 0.2264F, 0.199F, 0.0935F));

		// Head_r61's 1x1x2 box maps 6 by 3 texels, u 10..16. It sits between Head_r35's layout,
		// which ends at u 10, and RightLeg_r1's, which starts at 16.
		PartDefinition Head_r61 = bone25.m_171599_("Head_r61", CubeListBuilder.m_171558_().m_171514_(10, 104).m_171488_(-0.4F, -0.581F, -0.7445F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.4F, 0.3F, 0.6F, -0.2269F, 0.2094F, 0.0F));

		// Head_r62 to Head_r66 answer Head_r49 to Head_r53 in order. The cube start -0.3426
		// against -0.6574 reflects the box: -0.6574 + 1 = 0.3426, so [-0.6574, 0.3426] and
		// [-0.3426, 0.6574] mirror each other.
		PartDefinition Head_r62 = bone25.m_171599_("Head_r62", CubeListBuilder.m_171558_().m_171514_(108, 87).m_171488_(-0.3426F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(-0.4F, 0.3F, 0.0F, 0.0524F, -0.0813F, -0.0767F));

		PartDefinition Head_r63 = bone25.m_171599_("Head_r63", CubeListBuilder.m_171558_().m_171514_(108, 85).m_171488_(-0.3426F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.7F, 0.3F, 0.3F, 0.0524F, -0.0813F, -0.0767F));

		PartDefinition Head_r64 = bone25.m_171599_("Head_r64", CubeListBuilder.m_171558_().m_171514_(108, 83).m_171488_(-0.3426F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.4F, 0.5F, 0.8F, 0.0524F, -0.0813F, -0.0767F));

		PartDefinition Head_r65 = bone25.m_171599_("Head_r65", CubeListBuilder.m_171558_().m_171514_(108, 77).m_171488_(-0.3426F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(1.4F, 0.6F, 1.8F, 0.0524F, -0.0813F, -0.0767F));

		PartDefinition Head_r66 = bone25.m_171599_("Head_r66", CubeListBuilder.m_171558_().m_171514_(108, 75).m_171488_(-0.3426F, -1.2366F, -0.5092F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(1.2F, 0.4F, 2.8F, 0.0524F, -0.0813F, -0.0767F));

		// Head_r67's cube 0..3 at -1.5 spans -1.5..1.5, as does Head_r54's -3..0 at 1.5. After
		// bone25's 1.0 and bone26's -1.0 they cover -0.5..2.5 and -2.5..0.5, overlapping by 1.0.
		// Its 12 by 4 layout at (36,74) ends where Head_r82's at (48,74) begins.
		PartDefinition Head_r67 = bone25.m_171599_("Head_r67", CubeListBuilder.m_171558_().m_171514_(36, 74).m_171488_(0.0F, -0.4613F, -3.2663F, 3.0F, 1.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.5F, 0.6F, 2.6F, -0.1396F, -0.0813F, -0.0767F));

		// Head_r68's cube 1..3 at -1.3 spans -0.3..1.7, or 0.7..2.7 after bone25. Head_r55 lands
		// at -2.7..-0.7. Their 10 by 4 layouts at (78,55) and (78,59) stack with no gap.
		PartDefinition Head_r68 = bone25.m_171599_("Head_r68", CubeListBuilder.m_171558_().m_171514_(78, 59).m_171488_(1.0F, -0.4613F, -3.2663F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.3F, 0.1F, 4.6F, 0.1396F, 0.0F, 0.0F));

		// Head_r69's cube -1.8..0.2 at 0.5 spans -1.3..0.7, or -0.3..1.7 after bone25. That
		// reflects Head_r56's -1.7..0.3, and the only angle, z, flips from -0.1745 to 0.1745.
		PartDefinition Head_r69 = bone25.m_171599_("Head_r69", CubeListBuilder.m_171558_().m_171514_(90, 51).m_171488_(-1.8F, -0.581F, -0.7445F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.5F, 0.3F, 0.0F, 0.0F, 0.0F, 0.1745F));

		PartDefinition Head_r70 = bone25.m_171599_("Head_r70", CubeListBuilder.m_171558_().m_171514_(82, 53).m_171488_(-1.6241F, -0.3554F, -0.3311F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.5F, 0.0F, 0.0F, -0.0344F, -0.282F, -0.0576F));

		// bone24 sits at x -0.2, which puts bone21 at -0.2 + 1.2 = 1.0 and bone20 at -0.2 - 0.8 =
		// -1.0 from bone50, symmetric. Its y -11.0 and z -3.1 match the offsets of Head_r1 to
		// Head_r3.
		PartDefinition bone24 = bone50.m_171599_("bone24", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.2F, -11.0F, -3.1F));

		// bone21's children are mirrored by bone20's, with x and the y and z angles negated. Each
		// side has its own texture offsets, so a change to one cube's size needs the matching
		// change on the other side and in the texture.
		PartDefinition bone21 = bone24.m_171599_("bone21", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.2F, 1.9F, -2.6F));

		// Head_r71's cube -1..1 is centred, so the pose x alone flips against Head_r93: -0.2
		// against 0.2. Its 8 by 3 layout at (56,98) ends at row 101, where Head_r10's begins.
		PartDefinition Head_r71 = bone21.m_171599_("Head_r71", CubeListBuilder.m_171558_().m_171514_(56, 98).m_171488_(-1.0F, -0.6F, -0.4F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2F, -1.3F, 1.0F, 0.3765F, -0.0188F, 0.1741F));

		// Head_r72 is shrunk by 0.3, so its 1x2x1 box draws 0.4 by 1.4 by 0.4. Its cube start
		// -0.3349 pairs with Head_r94's -0.6651, and the two sum to -1.
		PartDefinition Head_r72 = bone21.m_171599_("Head_r72", CubeListBuilder.m_171558_().m_171514_(76, 104).m_171488_(-0.3349F, -0.8463F, -0.4056F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.4F, 0.8F, 2.4F, -0.0842F, 0.0591F, -0.1331F));

		// Head_r73 to Head_r78 all use the angles (-0.0799, 0.0648, -0.0634). Head_r73 to Head_r76
		// are 1x1x1 cubes drawn 0.4 wide, set 0.6 apart in x at -0.8, -0.2, 0.4 and 1.0.
		PartDefinition Head_r73 = bone21.m_171599_("Head_r73", CubeListBuilder.m_171558_().m_171514_(42, 108).m_171488_(-0.3349F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-0.8F, -0.1F, -0.2F, -0.0799F, 0.0648F, -0.0634F));

		PartDefinition Head_r74 = bone21.m_171599_("Head_r74", CubeListBuilder.m_171558_().m_171514_(108, 40).m_171488_(-0.3349F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-0.2F, -0.1F, -0.2F, -0.0799F, 0.0648F, -0.0634F));

		PartDefinition Head_r75 = bone21.m_171599_("Head_r75", CubeListBuilder.m_171558_().m_171514_(100, 34).m_171488_(-0.3349F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.4F, -0.2F, -0.2F, -0.0799F, 0.0648F, -0.0634F));

		// Head_r76's layout at (84,39) ends at u 88, where Body_r93's begins.
		PartDefinition Head_r76 = bone21.m_171599_("Head_r76", CubeListBuilder.m_171558_().m_171514_(84, 39).m_171488_(-0.3349F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.0F, -0.1F, 0.0F, -0.0799F, 0.0648F, -0.0634F));

		// Head_r77's 4 by 3 layout at (36,99) ends at row 102, where Head_r28's begins.
		PartDefinition Head_r77 = bone21.m_171599_("Head_r77", CubeListBuilder.m_171558_().m_171514_(36, 99).m_171488_(-0.3349F, -0.8463F, -0.4056F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.3F, 0.4F, 1.4F, -0.0799F, 0.0648F, -0.0634F));

		PartDefinition Head_r78 = bone21.m_171599_("Head_r78", CubeListBuilder.m_171558_().m_171514_(92, 36).m_171488_(-0.3349F, -0.8463F, -0.4056F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.1F, 0.2F, 0.6F, -0.0799F, 0.0648F, -0.0634F));

		// Head_r79's 10 by 4 layout at (60,43) begins on the row after Body_r53's ends and ends at
		// u 70, where Head_r41's begins.
		PartDefinition Head_r79 = bone21.m_171599_("Head_r79", CubeListBuilder.m_171558_().m_171514_(60, 43).m_171488_(-1.0F, -0.5985F, -2.2419F, 2.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(1.0F, 0.1F, 2.4F, -0.0807F, 0.1518F, -0.0705F));

		// Head_r80's cube -1.9531..0.0469 pairs with Head_r102's -0.0469..1.9531. Both are shrunk
		// by 0.2, so each draws 1.6 by 0.6 by 1.6.
		PartDefinition Head_r80 = bone21.m_171599_("Head_r80", CubeListBuilder.m_171558_().m_171514_(78, 73).m_171488_(-1.9531F, -0.5803F, -1.4677F, 2.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(1.9F, -1.7F, 2.1F, 0.2214F, 0.157F, -0.0353F));

		// Head_r81 and Head_r82 start at -0.9531 for width 1, spanning -0.9531..0.0469. Head_r103
		// and Head_r104 span -0.0469..0.9531. Head_r81's x angle 0.7184 is the steepest in
		// bone21's group.
		PartDefinition Head_r81 = bone21.m_171599_("Head_r81", CubeListBuilder.m_171558_().m_171514_(42, 78).m_171488_(-0.9531F, -0.5803F, -1.4677F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(1.5F, -1.2F, 1.1F, 0.7184F, 0.3965F, 0.1317F));

		PartDefinition Head_r82 = bone21.m_171599_("Head_r82", CubeListBuilder.m_171558_().m_171514_(48, 74).m_171488_(-0.9531F, -0.5803F, -1.4677F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(1.7F, -1.2F, 3.3F, -0.2414F, -0.0293F, 0.0462F));

		// Head_r83 draws its 1x2x3 box at full size, while Head_r84's -0.3 shrinks the same box to
		// 0.4 by 1.4 by 2.4. Head_r83's 8 by 5 layout at (58,77) ends at row 82, where Body_r1's
		// begins.
		PartDefinition Head_r83 = bone21.m_171599_("Head_r83", CubeListBuilder.m_171558_().m_171514_(58, 77).m_171488_(-1.0F, -1.0F, -2.2F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -0.6F, 2.5F, -0.0698F, 0.1571F, 0.0F));

		// Head_r84's layout at (24,58) begins at u 24, where Body_r35's ends, and Head_r90's at
		// (24,63) follows on the next rows.
		PartDefinition Head_r84 = bone21.m_171599_("Head_r84", CubeListBuilder.m_171558_().m_171514_(24, 58).m_171488_(-1.0F, -1.0F, -2.2F, 1.0F, 2.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.8F, -0.6F, 2.6F, -0.0714F, 0.2615F, -0.0075F));

		// Head_r85 uses Head_r58's cube but a much steeper x angle, -1.067 against -0.4228.
		PartDefinition Head_r85 = bone21.m_171599_("Head_r85", CubeListBuilder.m_171558_().m_171514_(62, 8).m_171488_(-0.4F, -1.581F, -0.2555F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.5F, -0.1F, 2.9F, -1.067F, 0.1002F, 0.1102F));

		// Head_r86 repeats Head_r59's cube, pose and angles exactly, and Head_r87 repeats
		// Head_r61's. The copies land elsewhere because of their parents: bone21 sits at (1.0,
		// -9.1, -5.7) from bone50, and bone25 at (1.0, -7.3, -5.6).
		PartDefinition Head_r86 = bone21.m_171599_("Head_r86", CubeListBuilder.m_171558_().m_171514_(36, 71).m_171488_(-0.4F, -0.581F, -1.2555F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.6F, 0.3F, 2.5F, 0.2219F, -0.0222F, 0.0429F));

		PartDefinition Head_r87 = bone21.m_171599_("Head_r87", CubeListBuilder.m_171558_().m_171514_(104, 62).m_171488_(-0.4F, -0.581F, -0.7445F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(1.4F, 0.3F, 0.6F, -0.2269F, 0.2094F, 0.0F));

		// Head_r88 has no deformation. Its cube start -0.7 pairs with Head_r110's -0.3. Its 4 by 3
		// layout at (50,47) sits in the rows between Body_r159's, which ends at v 47, and
		// Body_r45's, which begins at v 50.
		PartDefinition Head_r88 = bone21.m_171599_("Head_r88", CubeListBuilder.m_171558_().m_171514_(50, 47).m_171488_(-0.7F, -1.7931F, -0.6743F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4F, 0.1F, 0.6124F, -0.2305F, -0.2246F, 0.0321F));

		// Head_r89 repeats Head_r69's cube and pose with z angle -0.1222 instead of 0.1745. Its 6
		// by 2 layout at (72,41) ends at row 43, where Head_r41's begins.
		PartDefinition Head_r89 = bone21.m_171599_("Head_r89", CubeListBuilder.m_171558_().m_171514_(72, 41).m_171488_(-1.8F, -0.581F, -0.7445F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1222F));

		// Head_r90's 6 by 2 layout at (24,63) ends at row 65, where LeftLeg_r4's begins.
		PartDefinition Head_r90 = bone21.m_171599_("Head_r90", CubeListBuilder.m_171558_().m_171514_(24, 63).m_171488_(-0.2F, -0.581F, -0.7445F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0984F, -0.2668F, 0.1777F));

		// bone22 and bone29 are a pair under bone21 and bone20, with y angles -0.576 and 0.576.
		// Each holds two 1x1x1 cubes that differ only in deformation (-0.3 against 0) and in z
		// (0.6 against 1.0).
		PartDefinition bone22 = bone21.m_171599_("bone22", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.6F, -0.6F, 2.3F, 0.0F, -0.576F, 0.0F));

		// Head_r91's 4 by 2 layout at (32,76) ends at row 78, where Body_r18's begins. Head_r91
		// also shares Head_r83's angles, (-0.0698, 0.1571, 0).
		PartDefinition Head_r91 = bone22.m_171599_("Head_r91", CubeListBuilder.m_171558_().m_171514_(32, 76).m_171488_(-1.0F, -1.0F, -2.2F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(1.1F, 0.4F, 0.6F, -0.0698F, 0.1571F, 0.0F));

		// Head_r92 repeats Head_r91's cube, x, y and angles, 0.4 further along z and without the
		// shrink. It draws a full 1x1x1 box where Head_r91 draws 0.4 by 0.4 by 0.4.
		PartDefinition Head_r92 = bone22.m_171599_("Head_r92", CubeListBuilder.m_171558_().m_171514_(108, 99).m_171488_(-1.0F, -1.0F, -2.2F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1F, 0.4F, 1.0F, -0.0698F, 0.1571F, 0.0F));

		// bone20 answers bone21 at x -0.8 against 1.2. Added to bone24's -0.2, that gives -1.0 and
		// 1.0.
		PartDefinition bone20 = bone24.m_171599_("bone20", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.8F, 1.9F, -2.6F));

		// Head_r93's layout at (98,81) ends at row 84, where Head_r48's begins.
		PartDefinition Head_r93 = bone20.m_171599_("Head_r93", CubeListBuilder.m_171558_().m_171514_(98, 81).m_171488_(-1.0F, -0.6F, -0.4F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.2F, -1.3F, 1.0F, 0.3765F, 0.0188F, -0.1741F));

		PartDefinition Head_r94 = bone20.m_171599_("Head_r94", CubeListBuilder.m_171558_().m_171514_(34, 108).m_171488_(-0.6651F, -0.8463F, -0.4056F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.4F, 0.8F, 2.4F, -0.0842F, -0.0591F, 0.1331F));

		PartDefinition Head_r95 = bone20.m_171599_("Head_r95", CubeListBuilder.m_171558_().m_171514_(108, 97).m_171488_(-0.6651F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.8F, -0.1F, -0.2F, -0.0799F, -0.0648F, 0.0634F));

		PartDefinition Head_r96 = bone20.m_171599_("Head_r96", CubeListBuilder.m_171558_().m_171514_(108, 95).m_171488_(-0.6651F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(0.2F, -0.1F, -0.2F, -0.0799F, -0.0648F, 0.0634F));

		PartDefinition Head_r97 = bone20.m_171599_("Head_r97", CubeListBuilder.m_171558_().m_171514_(108, 93).m_171488_(-0.6651F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-0.4F, -0.2F, -0.2F, -0.0799F, -0.0648F, 0.0634F));

		// Head_r98 answers Head_r76 at x -1.0 against 1.0 and keeps its z of 0.0, where the other
		// three small cubes sit at -0.2.
		PartDefinition Head_r98 = bone20.m_171599_("Head_r98", CubeListBuilder.m_171558_().m_171514_(108, 91).m_171488_(-0.6651F, 0.1537F, -0.4056F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.0F, -0.1F, 0.0F, -0.0799F, -0.0648F, 0.0634F));

		PartDefinition Head_r99 = bone20.m_171599_("Head_r99", CubeListBuilder.m_171558_().m_171514_(30, 108).m_171488_(-0.6651F, -0.8463F, -0.4056F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.3F, 0.4F, 1.4F, -0.0799F, -0.0648F, 0.0634F));

		PartDefinition Head_r100 = bone20.m_171599_("Head_r100", CubeListBuilder.m_171558_().m_171514_(26, 108).m_171488_(-0.6651F, -0.8463F, -0.4056F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.1F, 0.2F, 0.6F, -0.0799F, -0.0648F, 0.0634F));

		PartDefinition Head_r101 = bone20.m_171599_("Head_r101", CubeListBuilder.m_171558_().m_171514_(78, 69).m_171488_(-1.0F, -0.5985F, -2.2419F, 2.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-1.0F, 0.1F, 2.4F, -0.0807F, -0.1518F, 0.0705F));

		// Head_r102 and Head_r103 start their cubes at -0.0469 where Head_r80 and Head_r81 start
		// at -1.9531 and -0.9531, giving the reflected spans.
		PartDefinition Head_r102 = bone20.m_171599_("Head_r102", CubeListBuilder.m_171558_().m_171514_(98, 48).m_171488_(-0.0469F, -0.5803F, -1.4677F, 2.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-1.9F, -1.7F, 2.1F, 0.2214F, -0.157F, 0.0353F));

		PartDefinition Head_r103 = bone20.m_171599_("Head_r103", CubeListBuilder.m_171558_().m_171514_(104, 59).m_171488_(-0.0469F, -0.5803F, -1.4677F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-1.5F, -1.2F, 1.1F, 0.7184F, -0.3965F, -0.1317F));

		PartDefinition Head_r104 = bone20.m_171599_("Head_r104", CubeListBuilder.m_171558_().m_171514_(58, 104).m_171488_(-0.0469F, -0.5803F, -1.4677F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-1.7F, -1.2F, 3.3F, -0.2414F, 0.0293F, -0.0462F));

		// Head_r105's cube 0..1 reflects Head_r83's -1..0, and both skip deformation.
		PartDefinition Head_r105 = bone20.m_171599_("Head_r105", CubeListBuilder.m_171558_().m_171514_(80, 9).m_171488_(0.0F, -1.0F, -2.2F, 1.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -0.6F, 2.5F, -0.0698F, -0.1571F, 0.0F));

		PartDefinition Head_r106 = bone20.m_171599_("Head_r106", CubeListBuilder.m_171558_().m_171514_(80, 4).m_171488_(0.0F, -1.0F, -2.2F, 1.0F, 2.0F, 3.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.8F, -0.6F, 2.6F, -0.0714F, -0.2615F, 0.0075F));

		PartDefinition Head_r107 = bone20.m_171599_("Head_r107", CubeListBuilder.m_171558_().m_171514_(22, 108).m_171488_(-0.6F, -1.581F, -0.2555F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.5F, -0.1F, 2.9F, -1.067F, -0.1002F, -0.1102F));

		// Head_r108 and Head_r109 repeat Head_r46 and Head_r48 exactly. bone20 sits at (-1.0,
		// -9.1, -5.7) from bone50 and bone26 at (-1.0, -7.3, -5.6), so the copies land 1.8 apart
		// in y.
		PartDefinition Head_r108 = bone20.m_171599_("Head_r108", CubeListBuilder.m_171558_().m_171514_(104, 56).m_171488_(-0.6F, -0.581F, -1.2555F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.6F, 0.3F, 2.5F, 0.2219F, 0.0222F, -0.0429F));

		PartDefinition Head_r109 = bone20.m_171599_("Head_r109", CubeListBuilder.m_171558_().m_171514_(70, 104).m_171488_(-0.6F, -0.581F, -0.7445F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-1.4F, 0.3F, 0.6F, -0.2269F, -0.2094F, 0.0F));

		// Head_r110's layout at (0,108) begins row 108.
		PartDefinition Head_r110 = bone20.m_171599_("Head_r110", CubeListBuilder.m_171558_().m_171514_(0, 108).m_171488_(-0.3F, -1.7931F, -0.6743F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4F, 0.1F, 0.6124F, -0.2305F, 0.2246F, -0.0321F));

		PartDefinition Head_r111 = bone20.m_171599_("Head_r111", CubeListBuilder.m_171558_().m_171514_(104, 42).m_171488_(-0.2F, -0.581F, -0.7445F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1222F));

		PartDefinition Head_r112 = bone20.m_171599_("Head_r112", CubeListBuilder.m_171558_().m_171514_(96, 71).m_171488_(-1.8F, -0.581F, -0.7445F, 2.0F, 1.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.0984F, 0.2668F, -0.1777F));

		// bone29 answers bone22 at x -0.6 with y angle 0.576. Its two cubes start at 0.0 where
		// bone22's start at -1.0.
		PartDefinition bone29 = bone20.m_171599_("bone29", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.6F, -0.6F, 2.3F, 0.0F, 0.576F, 0.0F));

		PartDefinition Head_r113 = bone29.m_171599_("Head_r113", CubeListBuilder.m_171558_().m_171514_(108, 89).m_171488_(0.0F, -1.0F, -2.2F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.1F, 0.4F, 0.6F, -0.0698F, -0.1571F, 0.0F));

		// Head_r114's rows 101..103 end a single run at u 108 from row 83. The run holds Head_r64,
		// Head_r63, Head_r62, Head_r113, Head_r98, Head_r97, Head_r96, Head_r95, Head_r92 and
		// Head_r114, two rows each.
		PartDefinition Head_r114 = bone29.m_171599_("Head_r114", CubeListBuilder.m_171558_().m_171514_(108, 101).m_171488_(0.0F, -1.0F, -2.2F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1F, 0.4F, 1.0F, -0.0698F, -0.1571F, 0.0F));

		// Body carries its own cube, 8 wide from -4.0, spanning -4..4. Its 8x8x4 box takes
		// 2*(4+8)=24 by 12 texels from (26,0), starting exactly where Body_r51's 26-texel-wide box
		// at (0,0) ends.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(26, 0).m_171488_(-4.0F, 2.6F, -2.0F, 8.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 0.0F));

		// Body_r47's 8x5x4 box takes 24 by 9 texels from (0,27) and ends at u 24, where Body_r50
		// starts.
		PartDefinition Body_r47 = Body.m_171599_("Body_r47", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-4.0F, -3.1F, -2.0F, 8.0F, 5.0F, 4.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(0.0F, 2.4F, 3.4F, 0.2618F, 0.0F, 0.0F));

		// Body_r48 and Body_r49 mirror each other. Cube -1.1..0.9 at -3.1 covers -4.2..-2.2, and
		// -0.9..1.1 at 3.1 covers 2.2..4.2. Inflated by 0.2, each 2x4x4 box draws 2.4 by 4.4 by
		// 4.4.
		PartDefinition Body_r48 = Body.m_171599_("Body_r48", CubeListBuilder.m_171558_().m_171514_(66, 55).m_171488_(-1.1F, -3.1F, -2.0F, 2.0F, 4.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-3.1F, 1.9F, 0.4F, 0.1902F, -0.0266F, 0.1371F));

		// Body_r49's 12 by 8 layout runs v 65..73, and Body_r38's first cube at (0,73) begins on
		// the next row. Body_r48's layout at (66,55) covers u 66..78, where Head_r55's begins.
		PartDefinition Body_r49 = Body.m_171599_("Body_r49", CubeListBuilder.m_171558_().m_171514_(0, 65).m_171488_(-0.9F, -3.1F, -2.0F, 2.0F, 4.0F, 4.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(3.1F, 1.9F, 0.4F, 0.1902F, 0.0266F, -0.1371F));

		// Body_r50's 6x5x5 box maps 2*(5+6)=22 by 5+5=10 texels, u 24..46, v 27..37, and
		// Head_r38's layout starts at u 46 beside it. Inflated by 0.1, it draws 6.2 by 5.2 by 5.2,
		// centred on x 0.
		PartDefinition Body_r50 = Body.m_171599_("Body_r50", CubeListBuilder.m_171558_().m_171514_(24, 27).m_171488_(-3.0F, -3.1F, -3.0F, 6.0F, 5.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(0.0F, 2.6F, 0.9F, 0.192F, 0.0F, 0.0F));

		// Body_r51's 8x11x5 box uses 2*(5+8)=26 by 5+11=16 texels, so v 0..16. Body_r54 starts at
		// v 16, directly below it.
		PartDefinition Body_r51 = Body.m_171599_("Body_r51", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -3.0F, 8.0F, 11.0F, 5.0F, new CubeDeformation(0.11F)), PartPose.m_171423_(0.0F, 12.0F, 4.2F, 0.0524F, 0.0F, 0.0F));

		// Body_r52 and Body_r53 mirror each other. Cube -1.2..0.8 at 4.1 covers 2.9..4.9, and
		// -0.8..1.2 at -4.1 covers -4.9..-2.9, with opposite z angles.
		PartDefinition Body_r52 = Body.m_171599_("Body_r52", CubeListBuilder.m_171558_().m_171514_(42, 63).m_171488_(-1.2F, -5.0F, -2.0F, 2.0F, 7.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(4.1F, 13.2F, 0.0F, 0.0F, 0.0F, -0.1396F));

		// Body_r53's 12 by 11 layout at (60,32) begins at u 60, where Body_r159's ends, and
		// Head_r79's at (60,43) follows on the next rows.
		PartDefinition Body_r53 = Body.m_171599_("Body_r53", CubeListBuilder.m_171558_().m_171514_(60, 32).m_171488_(-0.8F, -5.0F, -2.0F, 2.0F, 7.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-4.1F, 13.2F, 0.0F, 0.0F, 0.0F, 0.1396F));

		// Body_r54's -0.01 deformation draws its 8x5x6 box as 7.98 by 4.98 by 5.98.
		PartDefinition Body_r54 = Body.m_171599_("Body_r54", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -0.1F, -2.0F, 8.0F, 5.0F, 6.0F, new CubeDeformation(-0.01F)), PartPose.m_171423_(0.0F, 10.5F, 0.1F, -0.1047F, 0.0F, 0.0F));

		// bone37 sits 24.6 below Body, while its children sit at large negative y. The two offsets
		// cancel: 24.6 - 25.6 = -1.0 puts Body_r55 one unit above Body's origin. Changing 24.6
		// shifts all three groups beneath bone37 at once.
		PartDefinition bone37 = Body.m_171599_("bone37", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.6F, 0.0F));

		// bone38 has an all-zero offset and no rotation, so its children land exactly where they
		// would directly under bone37.
		PartDefinition bone38 = bone37.m_171599_("bone38", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Body_r55 to Body_r57 sit at y -25.6, -25.7 and -26.5, that is 1.0, 1.1 and 1.9 above
		// Body's origin once bone37's 24.6 is added.
		PartDefinition Body_r55 = bone38.m_171599_("Body_r55", CubeListBuilder.m_171558_().m_171514_(96, 67).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1F, -25.6F, 4.841F, 0.1945F, 0.4354F, 0.0093F));

		// Body_r56 uses Body_r1's angles, (0.2123, 0.5892, 0.0456), and Body_r55 uses Body_r21's.
		// Counted from the root, Body_r56 sits at y -1 + 24.6 - 25.7 = -2.1.
		PartDefinition Body_r56 = bone38.m_171599_("Body_r56", CubeListBuilder.m_171558_().m_171514_(82, 81).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, -25.7F, 2.741F, 0.2123F, 0.5892F, 0.0456F));

		// Body_r57 uses Body_r31's angles, (0.3345, 0.5892, 0.0456). Its layout at (96,55) begins
		// the u 96 column that Body_r30, Body_r29 and Body_r55 continue.
		PartDefinition Body_r57 = bone38.m_171599_("Body_r57", CubeListBuilder.m_171558_().m_171514_(96, 55).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.1F, -26.5F, 4.341F, 0.3345F, 0.5892F, 0.0456F));

		// bone39 at -21.5 puts its origin 24.6 - 21.5 = 3.1 below Body's. Its -0.1745 angle tilts
		// every strip under it about that point.
		PartDefinition bone39 = bone37.m_171599_("bone39", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, -21.5F, 2.5F, -0.1745F, 0.0F, 0.0F));

		// Body_r58 to Body_r60 keep Body_r21's angles, (0.1945, 0.4354, 0.0093). They hang under
		// bone39, so their own tilt is nested inside bone39's -0.1745.
		PartDefinition Body_r58 = bone39.m_171599_("Body_r58", CubeListBuilder.m_171558_().m_171514_(32, 87).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, 0.0F, 4.041F, 0.1945F, 0.4354F, 0.0093F));

		// Body_r59 and Body_r58 map to u 24..32 and 32..40 on row 87. Their mirrored copies,
		// Body_r110 and Body_r109, reuse the same texels.
		PartDefinition Body_r59 = bone39.m_171599_("Body_r59", CubeListBuilder.m_171558_().m_171514_(24, 87).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1F, 3.4F, 4.541F, 0.1945F, 0.4354F, 0.0093F));

		PartDefinition Body_r60 = bone39.m_171599_("Body_r60", CubeListBuilder.m_171558_().m_171514_(0, 87).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, 2.1F, 4.041F, 0.1945F, 0.4354F, 0.0093F));

		// Body_r61 to Body_r63 repeat Body_r23's x 3.8 and angles at y 3.3, 2.4 and 0.4, with z
		// stepping from 2.441 down to 0.641.
		PartDefinition Body_r61 = bone39.m_171599_("Body_r61", CubeListBuilder.m_171558_().m_171514_(80, 63).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 3.3F, 2.441F, 0.2123F, 0.5892F, 0.0456F));

		PartDefinition Body_r62 = bone39.m_171599_("Body_r62", CubeListBuilder.m_171558_().m_171514_(86, 77).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 2.4F, 1.341F, 0.2123F, 0.5892F, 0.0456F));

		PartDefinition Body_r63 = bone39.m_171599_("Body_r63", CubeListBuilder.m_171558_().m_171514_(86, 73).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 0.4F, 0.641F, 0.2123F, 0.5892F, 0.0456F));

		// Body_r64 and Body_r65 carry the 0.6487 x angle of Body_r24 and Body_r25. Body_r65's z of
		// -0.959 is the most negative among bone39's strips.
		PartDefinition Body_r64 = bone39.m_171599_("Body_r64", CubeListBuilder.m_171558_().m_171514_(58, 86).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -0.6F, -0.459F, 0.6487F, 0.5892F, 0.0456F));

		PartDefinition Body_r65 = bone39.m_171599_("Body_r65", CubeListBuilder.m_171558_().m_171514_(50, 86).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -2.8F, -0.959F, 0.6487F, 0.5892F, 0.0456F));

		PartDefinition Body_r66 = bone39.m_171599_("Body_r66", CubeListBuilder.m_171558_().m_171514_(42, 86).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, -2.5F, 0.541F, 0.6312F, 0.5892F, 0.0456F));

		// Row 85 runs Body_r75, Body_r72, Body_r67 and Body_r174 edge to edge from u 66 to 98.
		PartDefinition Body_r67 = bone39.m_171599_("Body_r67", CubeListBuilder.m_171558_().m_171514_(82, 85).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -0.2F, 2.541F, 0.0553F, 0.5892F, 0.0456F));

		// Body_r68 to Body_r70 are the only strips under bone39 with Body_r19's angles, (0.1026,
		// 0.4149, 0.0351). All three sit at x 0.7, the smallest x among bone39's strips.
		PartDefinition Body_r68 = bone39.m_171599_("Body_r68", CubeListBuilder.m_171558_().m_171514_(90, 16).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7F, 2.7F, 4.641F, 0.1026F, 0.4149F, 0.0351F));

		PartDefinition Body_r69 = bone39.m_171599_("Body_r69", CubeListBuilder.m_171558_().m_171514_(90, 0).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7F, 1.0F, 4.041F, 0.1026F, 0.4149F, 0.0351F));

		PartDefinition Body_r70 = bone39.m_171599_("Body_r70", CubeListBuilder.m_171558_().m_171514_(82, 89).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7F, -5.4F, 1.541F, 0.1026F, 0.4149F, 0.0351F));

		// Body_r71 to Body_r75 use Body_r12's set, (0.0519, 0.4847, 0.0391). Body_r71's position
		// has no match under bone40, whose Body_r93 copies Body_r72 instead.
		PartDefinition Body_r71 = bone39.m_171599_("Body_r71", CubeListBuilder.m_171558_().m_171514_(16, 89).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -3.7F, 2.541F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r72 = bone39.m_171599_("Body_r72", CubeListBuilder.m_171558_().m_171514_(74, 85).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, -3.1F, 2.541F, 0.0519F, 0.4847F, 0.0391F));

		// Body_r73 and Body_r74 share x 0.8 and z 3.341 and sit 1.5 apart in y. Their layouts at
		// (74,89) and (66,89) begin row 89, which Body_r70 and Body_r173 continue to u 98.
		PartDefinition Body_r73 = bone39.m_171599_("Body_r73", CubeListBuilder.m_171558_().m_171514_(74, 89).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8F, -0.7F, 3.341F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r74 = bone39.m_171599_("Body_r74", CubeListBuilder.m_171558_().m_171514_(66, 89).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8F, -2.2F, 3.341F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r75 = bone39.m_171599_("Body_r75", CubeListBuilder.m_171558_().m_171514_(66, 85).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9F, -1.8F, 3.341F, 0.0519F, 0.4847F, 0.0391F));

		// Body_r76 at (16,85) and Body_r77 at (8,85) fill u 8..24 of row 85. Body_r71 and Body_r86
		// fill the same span on row 89.
		PartDefinition Body_r76 = bone39.m_171599_("Body_r76", CubeListBuilder.m_171558_().m_171514_(16, 85).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4F, -1.0F, 3.341F, 0.0553F, 0.5892F, 0.0456F));

		PartDefinition Body_r77 = bone39.m_171599_("Body_r77", CubeListBuilder.m_171558_().m_171514_(8, 85).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.1F, 2.5F, 4.041F, 0.3345F, 0.5892F, 0.0456F));

		PartDefinition Body_r78 = bone39.m_171599_("Body_r78", CubeListBuilder.m_171558_().m_171514_(84, 35).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.8F, 0.6F, 3.741F, 0.3345F, 0.5892F, 0.0456F));

		// Body_r79 and Body_r78 cover u 84..92 in rows 31..39, and Head_r76's layout at (84,39)
		// follows directly.
		PartDefinition Body_r79 = bone39.m_171599_("Body_r79", CubeListBuilder.m_171558_().m_171514_(84, 31).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.6F, 1.5F, 3.041F, 0.3662F, 0.704F, 0.0981F));

		PartDefinition Body_r80 = bone39.m_171599_("Body_r80", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, -1.8F, 2.141F, 0.3345F, 0.5892F, 0.0456F));

		// Body_r81 is one of bone39's two 1x1x4 strips and has no copy under bone40. Its 10 by 5
		// layout at (0,78) ends at row 83, where Body_r22's begins.
		PartDefinition Body_r81 = bone39.m_171599_("Body_r81", CubeListBuilder.m_171558_().m_171514_(0, 78).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(3.1F, -3.7F, 1.441F, 0.2996F, 0.3901F, -0.0282F));

		// Body_r82's layout at (66,76) covers u 66..76, and Body_r105's at (76,76) continues to u
		// 86. Both are inflated by 0.1.
		PartDefinition Body_r82 = bone39.m_171599_("Body_r82", CubeListBuilder.m_171558_().m_171514_(66, 76).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(2.1F, -2.4F, 2.141F, 0.2996F, 0.3901F, -0.0282F));

		// bone40 at -14.4 sits 24.6 - 14.4 = 10.2 below Body's origin. Its three angles turn all
		// of its strips as one.
		PartDefinition bone40 = bone37.m_171599_("bone40", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.5F, -14.4F, 2.7F, -0.1719F, 0.0302F, 0.1719F));

		// Body_r83 to Body_r92 repeat Body_r58 to Body_r67 one for one in position and angles;
		// only the texture offsets differ. The two groups land apart because bone40 sits at y 10.2
		// below Body's origin with three angles, while bone39 sits at 3.1 with one.
		PartDefinition Body_r83 = bone40.m_171599_("Body_r83", CubeListBuilder.m_171558_().m_171514_(98, 16).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, 0.0F, 4.041F, 0.1945F, 0.4354F, 0.0093F));

		PartDefinition Body_r84 = bone40.m_171599_("Body_r84", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.1F, 3.4F, 4.541F, 0.1945F, 0.4354F, 0.0093F));

		PartDefinition Body_r85 = bone40.m_171599_("Body_r85", CubeListBuilder.m_171558_().m_171514_(96, 97).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, 2.1F, 4.041F, 0.1945F, 0.4354F, 0.0093F));

		PartDefinition Body_r86 = bone40.m_171599_("Body_r86", CubeListBuilder.m_171558_().m_171514_(8, 89).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 3.3F, 2.441F, 0.2123F, 0.5892F, 0.0456F));

		PartDefinition Body_r87 = bone40.m_171599_("Body_r87", CubeListBuilder.m_171558_().m_171514_(88, 69).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 2.4F, 1.341F, 0.2123F, 0.5892F, 0.0456F));

		PartDefinition Body_r88 = bone40.m_171599_("Body_r88", CubeListBuilder.m_171558_().m_171514_(88, 65).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.8F, 0.4F, 0.641F, 0.2123F, 0.5892F, 0.0456F));

		PartDefinition Body_r89 = bone40.m_171599_("Body_r89", CubeListBuilder.m_171558_().m_171514_(88, 61).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -0.6F, -0.459F, 0.6487F, 0.5892F, 0.0456F));

		PartDefinition Body_r90 = bone40.m_171599_("Body_r90", CubeListBuilder.m_171558_().m_171514_(88, 57).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.2F, -2.8F, -0.959F, 0.6487F, 0.5892F, 0.0456F));

		// Body_r91, Body_r90, Body_r89, Body_r88 and Body_r87 stack at u 88 from row 53 to 73,
		// four rows each.
		PartDefinition Body_r91 = bone40.m_171599_("Body_r91", CubeListBuilder.m_171558_().m_171514_(88, 53).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, -2.5F, 0.541F, 0.6312F, 0.5892F, 0.0456F));

		PartDefinition Body_r92 = bone40.m_171599_("Body_r92", CubeListBuilder.m_171558_().m_171514_(88, 43).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -0.2F, 2.541F, 0.0553F, 0.5892F, 0.0456F));

		PartDefinition Body_r93 = bone40.m_171599_("Body_r93", CubeListBuilder.m_171558_().m_171514_(88, 39).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.7F, -3.1F, 2.541F, 0.0519F, 0.4847F, 0.0391F));

		// Body_r94 at z 5.041 sits furthest along z of bone40's strips. Body_r83, Body_r94 and
		// Body_r171 take rows 16..28 at u 98 in that order.
		PartDefinition Body_r94 = bone40.m_171599_("Body_r94", CubeListBuilder.m_171558_().m_171514_(98, 20).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 3.4F, 5.041F, 0.0519F, 0.4847F, 0.0391F));

		// Body_r95 to Body_r97 share x 0.4 and z 3.841, with y 2.2, 0.7 and -1.4. Row 90 holds
		// Body_r98, Body_r96 and Body_r95 across u 40..64, while Body_r97 maps to (90,47).
		PartDefinition Body_r95 = bone40.m_171599_("Body_r95", CubeListBuilder.m_171558_().m_171514_(56, 90).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4F, 2.2F, 3.841F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r96 = bone40.m_171599_("Body_r96", CubeListBuilder.m_171558_().m_171514_(48, 90).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4F, 0.7F, 3.841F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r97 = bone40.m_171599_("Body_r97", CubeListBuilder.m_171558_().m_171514_(90, 47).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.4F, -1.4F, 3.841F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r98 = bone40.m_171599_("Body_r98", CubeListBuilder.m_171558_().m_171514_(40, 90).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7F, -2.8F, 3.341F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r99 = bone40.m_171599_("Body_r99", CubeListBuilder.m_171558_().m_171514_(8, 97).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9F, -1.8F, 3.341F, 0.0519F, 0.4847F, 0.0391F));

		// Body_r103, Body_r102 and Body_r100 stack at u 88 in rows 4..16, and their mirrored
		// copies reuse those texels.
		PartDefinition Body_r100 = bone40.m_171599_("Body_r100", CubeListBuilder.m_171558_().m_171514_(88, 12).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.4F, -1.0F, 3.341F, 0.0553F, 0.5892F, 0.0456F));

		PartDefinition Body_r101 = bone40.m_171599_("Body_r101", CubeListBuilder.m_171558_().m_171514_(88, 97).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.1F, 2.5F, 4.041F, 0.3345F, 0.5892F, 0.0456F));

		PartDefinition Body_r102 = bone40.m_171599_("Body_r102", CubeListBuilder.m_171558_().m_171514_(88, 8).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.8F, 0.6F, 3.741F, 0.3345F, 0.5892F, 0.0456F));

		PartDefinition Body_r103 = bone40.m_171599_("Body_r103", CubeListBuilder.m_171558_().m_171514_(88, 4).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.6F, 1.5F, 3.041F, 0.3662F, 0.704F, 0.0981F));

		PartDefinition Body_r104 = bone40.m_171599_("Body_r104", CubeListBuilder.m_171558_().m_171514_(96, 93).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.3F, -1.8F, 2.141F, 0.3345F, 0.5892F, 0.0456F));

		// Body_r105 is bone40's only 1x1x4 strip and copies Body_r82's position and angles.
		PartDefinition Body_r105 = bone40.m_171599_("Body_r105", CubeListBuilder.m_171558_().m_171514_(76, 76).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(2.1F, -2.4F, 2.141F, 0.2996F, 0.3901F, -0.0282F));

		// bone33 mirrors bone37 with the same 24.6 offset. Beneath it, bone34, bone35 and bone36
		// repeat bone38, bone39 and bone40 with x and the y and z angles negated. For example,
		// bone40's (-0.1719, 0.0302, 0.1719) becomes bone36's (-0.1719, -0.0302, -0.1719).
		PartDefinition bone33 = Body.m_171599_("bone33", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.6F, 0.0F));

		// bone34, like bone38, has a zero offset and no rotation. Body_r106 to Body_r108 therefore
		// land at bone33's 24.6 plus their own y, from -25.6 to -26.5.
		PartDefinition bone34 = bone33.m_171599_("bone34", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Body_r106 is the mirrored copy of Body_r55. It has the same texture offset (96,67), pose
		// x -2.1 against 2.1, and the y and z angles negated. Its cube starts at -0.319 instead of
		// -0.681, so [-0.319, 0.681] reflects [-0.681, 0.319]. Each copy under bone34, bone35,
		// bone36 and bone41 is built between m_171480_() and m_171555_(false) and reuses its
		// original's texture offset, so the original's offset and size must change along with it.
		PartDefinition Body_r106 = bone34.m_171599_("Body_r106", CubeListBuilder.m_171558_().m_171514_(96, 67).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.1F, -25.6F, 4.841F, 0.1945F, -0.4354F, -0.0093F));

		// Body_r107 and Body_r108 answer Body_r56 and Body_r57 with the same texture offsets,
		// (82,81) and (96,55), and keep their partners' cube y starts, -0.1146 and -0.1147.
		PartDefinition Body_r107 = bone34.m_171599_("Body_r107", CubeListBuilder.m_171558_().m_171514_(82, 81).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, -25.7F, 2.741F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r108 = bone34.m_171599_("Body_r108", CubeListBuilder.m_171558_().m_171514_(96, 55).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.1F, -26.5F, 4.341F, 0.3345F, -0.5892F, -0.0456F));

		// bone35 answers bone39 at x -0.5 against 0.5, with the same y, z and x angle. bone39 has
		// no y or z angle, so nothing else needs negating.
		PartDefinition bone35 = bone33.m_171599_("bone35", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, -21.5F, 2.5F, -0.1745F, 0.0F, 0.0F));

		// Body_r109 to Body_r133 answer Body_r58 to Body_r82 one for one in order, each reusing
		// its partner's texture offset. For example, Body_r119 at x -0.7 pairs with Body_r68 at
		// 0.7.
		PartDefinition Body_r109 = bone35.m_171599_("Body_r109", CubeListBuilder.m_171558_().m_171514_(32, 87).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.7F, 0.0F, 4.041F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r110 = bone35.m_171599_("Body_r110", CubeListBuilder.m_171558_().m_171514_(24, 87).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.1F, 3.4F, 4.541F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r111 = bone35.m_171599_("Body_r111", CubeListBuilder.m_171558_().m_171514_(0, 87).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.7F, 2.1F, 4.041F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r112 = bone35.m_171599_("Body_r112", CubeListBuilder.m_171558_().m_171514_(80, 63).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 3.3F, 2.441F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r113 = bone35.m_171599_("Body_r113", CubeListBuilder.m_171558_().m_171514_(86, 77).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 2.4F, 1.341F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r114 = bone35.m_171599_("Body_r114", CubeListBuilder.m_171558_().m_171514_(86, 73).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 0.4F, 0.641F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r115 = bone35.m_171599_("Body_r115", CubeListBuilder.m_171558_().m_171514_(58, 86).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5F, -0.6F, -0.459F, 0.6487F, -0.5892F, -0.0456F));

		PartDefinition Body_r116 = bone35.m_171599_("Body_r116", CubeListBuilder.m_171558_().m_171514_(50, 86).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.2F, -2.8F, -0.959F, 0.6487F, -0.5892F, -0.0456F));

		PartDefinition Body_r117 = bone35.m_171599_("Body_r117", CubeListBuilder.m_171558_().m_171514_(42, 86).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.3F, -2.5F, 0.541F, 0.6312F, -0.5892F, -0.0456F));

		PartDefinition Body_r118 = bone35.m_171599_("Body_r118", CubeListBuilder.m_171558_().m_171514_(82, 85).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5F, -0.2F, 2.541F, 0.0553F, -0.5892F, -0.0456F));

		PartDefinition Body_r119 = bone35.m_171599_("Body_r119", CubeListBuilder.m_171558_().m_171514_(90, 16).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7F, 2.7F, 4.641F, 0.1026F, -0.4149F, -0.0351F));

		PartDefinition Body_r120 = bone35.m_171599_("Body_r120", CubeListBuilder.m_171558_().m_171514_(90, 0).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7F, 1.0F, 4.041F, 0.1026F, -0.4149F, -0.0351F));

		PartDefinition Body_r121 = bone35.m_171599_("Body_r121", CubeListBuilder.m_171558_().m_171514_(82, 89).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7F, -5.4F, 1.541F, 0.1026F, -0.4149F, -0.0351F));

		PartDefinition Body_r122 = bone35.m_171599_("Body_r122", CubeListBuilder.m_171558_().m_171514_(16, 89).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, -3.7F, 2.541F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r123 = bone35.m_171599_("Body_r123", CubeListBuilder.m_171558_().m_171514_(74, 85).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.7F, -3.1F, 2.541F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r124 = bone35.m_171599_("Body_r124", CubeListBuilder.m_171558_().m_171514_(74, 89).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.8F, -0.7F, 3.341F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r125 = bone35.m_171599_("Body_r125", CubeListBuilder.m_171558_().m_171514_(66, 89).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.8F, -2.2F, 3.341F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r126 = bone35.m_171599_("Body_r126", CubeListBuilder.m_171558_().m_171514_(66, 85).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.9F, -1.8F, 3.341F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r127 = bone35.m_171599_("Body_r127", CubeListBuilder.m_171558_().m_171514_(16, 85).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.4F, -1.0F, 3.341F, 0.0553F, -0.5892F, -0.0456F));

		PartDefinition Body_r128 = bone35.m_171599_("Body_r128", CubeListBuilder.m_171558_().m_171514_(8, 85).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.1F, 2.5F, 4.041F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r129 = bone35.m_171599_("Body_r129", CubeListBuilder.m_171558_().m_171514_(84, 35).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.8F, 0.6F, 3.741F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r130 = bone35.m_171599_("Body_r130", CubeListBuilder.m_171558_().m_171514_(84, 31).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.6F, 1.5F, 3.041F, 0.3662F, -0.704F, -0.0981F));

		PartDefinition Body_r131 = bone35.m_171599_("Body_r131", CubeListBuilder.m_171558_().m_171514_(34, 83).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.3F, -1.8F, 2.141F, 0.3345F, -0.5892F, -0.0456F));

		// Body_r132 and Body_r133 keep their partners' 1x1x4 size and 0.1 inflation. The x angle
		// 0.2996 stays positive while the y and z angles flip, giving (0.2996, -0.3901, 0.0282).
		PartDefinition Body_r132 = bone35.m_171599_("Body_r132", CubeListBuilder.m_171558_().m_171514_(0, 78).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-3.1F, -3.7F, 1.441F, 0.2996F, -0.3901F, 0.0282F));

		PartDefinition Body_r133 = bone35.m_171599_("Body_r133", CubeListBuilder.m_171558_().m_171514_(66, 76).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-2.1F, -2.4F, 2.141F, 0.2996F, -0.3901F, 0.0282F));

		// bone36's strips pair one to one with bone40's in the same order, for example Body_r134
		// with Body_r83, each sharing the partner's texture offset.
		PartDefinition bone36 = bone33.m_171599_("bone36", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, -14.4F, 2.7F, -0.1719F, -0.0302F, -0.1719F));

		// Body_r134 to Body_r156 answer Body_r83 to Body_r105 in order. Body_r156 is the only
		// 1x1x4 strip here, matching Body_r105.
		PartDefinition Body_r134 = bone36.m_171599_("Body_r134", CubeListBuilder.m_171558_().m_171514_(98, 16).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.7F, 0.0F, 4.041F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r135 = bone36.m_171599_("Body_r135", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.1F, 3.4F, 4.541F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r136 = bone36.m_171599_("Body_r136", CubeListBuilder.m_171558_().m_171514_(96, 97).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.7F, 2.1F, 4.041F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r137 = bone36.m_171599_("Body_r137", CubeListBuilder.m_171558_().m_171514_(8, 89).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 3.3F, 2.441F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r138 = bone36.m_171599_("Body_r138", CubeListBuilder.m_171558_().m_171514_(88, 69).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 2.4F, 1.341F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r139 = bone36.m_171599_("Body_r139", CubeListBuilder.m_171558_().m_171514_(88, 65).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.8F, 0.4F, 0.641F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r140 = bone36.m_171599_("Body_r140", CubeListBuilder.m_171558_().m_171514_(88, 61).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5F, -0.6F, -0.459F, 0.6487F, -0.5892F, -0.0456F));

		PartDefinition Body_r141 = bone36.m_171599_("Body_r141", CubeListBuilder.m_171558_().m_171514_(88, 57).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.2F, -2.8F, -0.959F, 0.6487F, -0.5892F, -0.0456F));

		PartDefinition Body_r142 = bone36.m_171599_("Body_r142", CubeListBuilder.m_171558_().m_171514_(88, 53).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.3F, -2.5F, 0.541F, 0.6312F, -0.5892F, -0.0456F));

		PartDefinition Body_r143 = bone36.m_171599_("Body_r143", CubeListBuilder.m_171558_().m_171514_(88, 43).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.5F, -0.2F, 2.541F, 0.0553F, -0.5892F, -0.0456F));

		PartDefinition Body_r144 = bone36.m_171599_("Body_r144", CubeListBuilder.m_171558_().m_171514_(88, 39).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.7F, -3.1F, 2.541F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r145 = bone36.m_171599_("Body_r145", CubeListBuilder.m_171558_().m_171514_(98, 20).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0F, 3.4F, 5.041F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r146 = bone36.m_171599_("Body_r146", CubeListBuilder.m_171558_().m_171514_(56, 90).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.4F, 2.2F, 3.841F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r147 = bone36.m_171599_("Body_r147", CubeListBuilder.m_171558_().m_171514_(48, 90).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.4F, 0.7F, 3.841F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r148 = bone36.m_171599_("Body_r148", CubeListBuilder.m_171558_().m_171514_(90, 47).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.4F, -1.4F, 3.841F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r149 = bone36.m_171599_("Body_r149", CubeListBuilder.m_171558_().m_171514_(40, 90).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7F, -2.8F, 3.341F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r150 = bone36.m_171599_("Body_r150", CubeListBuilder.m_171558_().m_171514_(8, 97).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.9F, -1.8F, 3.341F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r151 = bone36.m_171599_("Body_r151", CubeListBuilder.m_171558_().m_171514_(88, 12).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.4F, -1.0F, 3.341F, 0.0553F, -0.5892F, -0.0456F));

		PartDefinition Body_r152 = bone36.m_171599_("Body_r152", CubeListBuilder.m_171558_().m_171514_(88, 97).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.1F, 2.5F, 4.041F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r153 = bone36.m_171599_("Body_r153", CubeListBuilder.m_171558_().m_171514_(88, 8).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-2.8F, 0.6F, 3.741F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r154 = bone36.m_171599_("Body_r154", CubeListBuilder.m_171558_().m_171514_(88, 4).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.6F, 1.5F, 3.041F, 0.3662F, -0.704F, -0.0981F));

		PartDefinition Body_r155 = bone36.m_171599_("Body_r155", CubeListBuilder.m_171558_().m_171514_(96, 93).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-3.3F, -1.8F, 2.141F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r156 = bone36.m_171599_("Body_r156", CubeListBuilder.m_171558_().m_171514_(76, 76).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(-2.1F, -2.4F, 2.141F, 0.2996F, -0.3901F, 0.0282F));

		// Within bone23, Body_r159 sits at the origin and lands at Body x -2.7. Body_r157 at 5.4
		// lands at 2.7, so the two are symmetric. Body_r158's cube -3..1 at 3.7 lands at Body x
		// -2.0..2.0, centred.
		PartDefinition bone23 = Body.m_171599_("bone23", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.7F, 13.3F, 4.841F));

		// Body_r157's 2x12x3 box takes 10 by 15 texels from (32,50) and ends at u 42, where
		// Body_r45's region starts.
		PartDefinition Body_r157 = bone23.m_171599_("Body_r157", CubeListBuilder.m_171558_().m_171514_(32, 50).m_171488_(-1.2F, -1.6782F, -2.2679F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.4F, 0.0F, 0.0F, 0.2778F, -0.0288F, 0.1007F));

		// Body_r158 has the x angle 0.2793 used by Body_r37. Its 4x12x4 box maps 16 by 16 texels,
		// u 0..16, v 36..52, and Body_r44's layout begins on the next row. Inflated by 0.12, it
		// draws 4.24 by 12.24 by 4.24.
		PartDefinition Body_r158 = bone23.m_171599_("Body_r158", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-3.0F, -6.1F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(3.7F, 4.6F, 0.5F, 0.2793F, 0.0F, 0.0F));

		// Body_r159's cube -0.8..1.2 lands at Body x -3.5..-1.5. Body_r157's -1.2..0.8 at 5.4
		// lands at 1.5..3.5. The cube starts and the negated y and z angles keep the pair
		// mirrored.
		PartDefinition Body_r159 = bone23.m_171599_("Body_r159", CubeListBuilder.m_171558_().m_171514_(50, 32).m_171488_(-0.8F, -1.6782F, -2.2679F, 2.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2778F, 0.0288F, -0.1007F));

		// bone42 undoes most of bone23's offset: -2.7 + 2.7 = 0 in x, 13.3 - 2.8 = 10.5 in y and
		// 4.841 - 4.741 = 0.1 in z. bone43 and bone41 are therefore placed from a point on Body's
		// centre line.
		PartDefinition bone42 = bone23.m_171599_("bone42", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.7F, -2.8F, -4.741F));

		// bone43 and bone41 sit at x 1.4 and -1.4 with the y and z angles negated. bone41's strips
		// are mirrored copies of bone43's and share their texture offsets.
		PartDefinition bone43 = bone42.m_171599_("bone43", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.4F, 10.5F, 6.5F, -0.0659F, 0.0418F, 0.1003F));

		// bone43's strips reuse the angle sets of bone50's strips; Body_r160 to Body_r162, for
		// example, use (0.1945, 0.4354, 0.0093). Their layouts at (88,93), (80,93), (72,93) and
		// Body_r163's at (64,93), with Body_r104's at (96,93), fill row 93 from u 64 to 104.
		PartDefinition Body_r160 = bone43.m_171599_("Body_r160", CubeListBuilder.m_171558_().m_171514_(88, 93).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0732F, -3.3907F, 1.1323F, 0.1945F, 0.4354F, 0.0093F));

		PartDefinition Body_r161 = bone43.m_171599_("Body_r161", CubeListBuilder.m_171558_().m_171514_(80, 93).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6732F, 0.0093F, 1.6323F, 0.1945F, 0.4354F, 0.0093F));

		PartDefinition Body_r162 = bone43.m_171599_("Body_r162", CubeListBuilder.m_171558_().m_171514_(72, 93).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0732F, -1.2907F, 1.1323F, 0.1945F, 0.4354F, 0.0093F));

		PartDefinition Body_r163 = bone43.m_171599_("Body_r163", CubeListBuilder.m_171558_().m_171514_(64, 93).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0268F, -0.0907F, -0.4677F, 0.2123F, 0.5892F, 0.0456F));

		// Body_r165 and Body_r164 fill u 8..24 of row 93, the same span that Body_r86 and Body_r71
		// use on row 89.
		PartDefinition Body_r164 = bone43.m_171599_("Body_r164", CubeListBuilder.m_171558_().m_171514_(16, 93).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0268F, -0.9907F, -0.8677F, 0.2123F, 0.5892F, 0.0456F));

		PartDefinition Body_r165 = bone43.m_171599_("Body_r165", CubeListBuilder.m_171558_().m_171514_(8, 93).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8268F, -2.9907F, -0.3677F, 0.2123F, 0.5892F, 0.0456F));

		// Body_r167, Body_r166 and Head_r78 stack at u 92 from row 28 to 39.
		PartDefinition Body_r166 = bone43.m_171599_("Body_r166", CubeListBuilder.m_171558_().m_171514_(92, 32).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.3268F, -3.9907F, -1.0677F, 0.6487F, 0.5892F, 0.0456F));

		PartDefinition Body_r167 = bone43.m_171599_("Body_r167", CubeListBuilder.m_171558_().m_171514_(92, 28).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5268F, -5.8907F, -2.3677F, 0.6312F, 0.5892F, 0.0456F));

		PartDefinition Body_r168 = bone43.m_171599_("Body_r168", CubeListBuilder.m_171558_().m_171514_(32, 91).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.7268F, -3.5907F, -0.3677F, 0.0553F, 0.5892F, 0.0456F));

		PartDefinition Body_r169 = bone43.m_171599_("Body_r169", CubeListBuilder.m_171558_().m_171514_(24, 91).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0732F, -6.4907F, -0.3677F, 0.0519F, 0.4847F, 0.0391F));

		// Body_r170's layout at (40,98) ends at u 48, where RightArm_r3's begins.
		PartDefinition Body_r170 = bone43.m_171599_("Body_r170", CubeListBuilder.m_171558_().m_171514_(40, 98).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.8732F, -5.1907F, 0.4323F, 0.0519F, 0.4847F, 0.0391F));

		PartDefinition Body_r171 = bone43.m_171599_("Body_r171", CubeListBuilder.m_171558_().m_171514_(98, 24).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3732F, -4.3907F, 0.4323F, 0.0553F, 0.5892F, 0.0456F));

		PartDefinition Body_r172 = bone43.m_171599_("Body_r172", CubeListBuilder.m_171558_().m_171514_(0, 91).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3268F, -0.8907F, 1.1323F, 0.3345F, 0.5892F, 0.0456F));

		PartDefinition Body_r173 = bone43.m_171599_("Body_r173", CubeListBuilder.m_171558_().m_171514_(90, 89).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0268F, -2.7907F, 0.8323F, 0.3345F, 0.5892F, 0.0456F));

		PartDefinition Body_r174 = bone43.m_171599_("Body_r174", CubeListBuilder.m_171558_().m_171514_(90, 85).m_171488_(-0.681F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.8268F, -1.8907F, 0.1323F, 0.3662F, 0.704F, 0.0981F));

		// Body_r175, Body_r174 and Body_r173 stack at u 90 through rows 81..93.
		PartDefinition Body_r175 = bone43.m_171599_("Body_r175", CubeListBuilder.m_171558_().m_171514_(90, 81).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5268F, -5.1907F, -0.7677F, 0.3345F, 0.5892F, 0.0456F));

		// Body_r176 is bone43's only 1x1x4 strip, inflated by 0.1. Its angles equal Body_r34's,
		// (0.2996, 0.3901, -0.0282).
		PartDefinition Body_r176 = bone43.m_171599_("Body_r176", CubeListBuilder.m_171558_().m_171514_(48, 77).m_171488_(-0.681F, -0.1146F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-0.6732F, -5.7907F, -0.7677F, 0.2996F, 0.3901F, -0.0282F));

		// bone41 answers bone43 at x -1.4 against 1.4 with the same y and z. It keeps the x angle
		// -0.0659 and negates the other two. bone42 has no rotation, so the pair stays symmetric
		// about Body's centre line.
		PartDefinition bone41 = bone42.m_171599_("bone41", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.4F, 10.5F, 6.5F, -0.0659F, -0.0418F, -0.1003F));

		// Body_r177 to Body_r193 answer Body_r160 to Body_r176 in order. Each negates x and the y
		// and z angles, starts its cube at -0.319 and takes its partner's texture offset.
		PartDefinition Body_r177 = bone41.m_171599_("Body_r177", CubeListBuilder.m_171558_().m_171514_(88, 93).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0732F, -3.3907F, 1.1323F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r178 = bone41.m_171599_("Body_r178", CubeListBuilder.m_171558_().m_171514_(80, 93).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.6732F, 0.0093F, 1.6323F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r179 = bone41.m_171599_("Body_r179", CubeListBuilder.m_171558_().m_171514_(72, 93).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0732F, -1.2907F, 1.1323F, 0.1945F, -0.4354F, -0.0093F));

		PartDefinition Body_r180 = bone41.m_171599_("Body_r180", CubeListBuilder.m_171558_().m_171514_(64, 93).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0268F, -0.0907F, -0.4677F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r181 = bone41.m_171599_("Body_r181", CubeListBuilder.m_171558_().m_171514_(16, 93).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.0268F, -0.9907F, -0.8677F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r182 = bone41.m_171599_("Body_r182", CubeListBuilder.m_171558_().m_171514_(8, 93).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.8268F, -2.9907F, -0.3677F, 0.2123F, -0.5892F, -0.0456F));

		PartDefinition Body_r183 = bone41.m_171599_("Body_r183", CubeListBuilder.m_171558_().m_171514_(92, 32).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.3268F, -3.9907F, -1.0677F, 0.6487F, -0.5892F, -0.0456F));

		PartDefinition Body_r184 = bone41.m_171599_("Body_r184", CubeListBuilder.m_171558_().m_171514_(92, 28).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5268F, -5.8907F, -2.3677F, 0.6312F, -0.5892F, -0.0456F));

		PartDefinition Body_r185 = bone41.m_171599_("Body_r185", CubeListBuilder.m_171558_().m_171514_(32, 91).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.7268F, -3.5907F, -0.3677F, 0.0553F, -0.5892F, -0.0456F));

		PartDefinition Body_r186 = bone41.m_171599_("Body_r186", CubeListBuilder.m_171558_().m_171514_(24, 91).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0732F, -6.4907F, -0.3677F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r187 = bone41.m_171599_("Body_r187", CubeListBuilder.m_171558_().m_171514_(40, 98).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.8732F, -5.1907F, 0.4323F, 0.0519F, -0.4847F, -0.0391F));

		PartDefinition Body_r188 = bone41.m_171599_("Body_r188", CubeListBuilder.m_171558_().m_171514_(98, 24).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.3732F, -4.3907F, 0.4323F, 0.0553F, -0.5892F, -0.0456F));

		PartDefinition Body_r189 = bone41.m_171599_("Body_r189", CubeListBuilder.m_171558_().m_171514_(0, 91).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.3268F, -0.8907F, 1.1323F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r190 = bone41.m_171599_("Body_r190", CubeListBuilder.m_171558_().m_171514_(90, 89).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.0268F, -2.7907F, 0.8323F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r191 = bone41.m_171599_("Body_r191", CubeListBuilder.m_171558_().m_171514_(90, 85).m_171480_().m_171488_(-0.319F, -0.1147F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.8268F, -1.8907F, 0.1323F, 0.3662F, -0.704F, -0.0981F));

		PartDefinition Body_r192 = bone41.m_171599_("Body_r192", CubeListBuilder.m_171558_().m_171514_(90, 81).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5268F, -5.1907F, -0.7677F, 0.3345F, -0.5892F, -0.0456F));

		PartDefinition Body_r193 = bone41.m_171599_("Body_r193", CubeListBuilder.m_171558_().m_171514_(48, 77).m_171480_().m_171488_(-0.319F, -0.1146F, -1.3864F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.6732F, -5.7907F, -0.7677F, 0.2996F, -0.3901F, 0.0282F));

		// bone53 carries two cubes of its own as well as children. At (3.2, 9.7, 2.359) under
		// bone23 its origin lies at Body x 0.5. Both cubes are centred on local x -0.5 (-1.5..0.5
		// and -2.0..1.0), which puts them on Body's centre line.
		PartDefinition bone53 = bone23.m_171599_("bone53", CubeListBuilder.m_171558_().m_171514_(48, 12).m_171488_(-1.5F, 0.3F, 8.3F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 12).m_171488_(-2.0F, -0.5F, 2.1F, 3.0F, 3.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.2F, 9.7F, 2.359F));

		// Body_r194 is inflated by 0.12, so its 3x3x4 box draws 3.24 by 3.24 by 4.24.
		PartDefinition Body_r194 = bone53.m_171599_("Body_r194", CubeListBuilder.m_171558_().m_171514_(66, 14).m_171488_(-2.0F, 2.9F, -3.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(0.0F, -3.5F, 3.5F, -0.3665F, 0.0F, 0.0F));

		// bone44 at x -0.2 and bone46 at 0 - 0.8 = -0.8 through bone45 sit symmetrically about
		// bone53's local -0.5, at Body x 0.3 and -0.3. bone45 holds nothing but bone46.
		PartDefinition bone44 = bone53.m_171599_("bone44", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.2F, -4.5F, 3.5F));

		// The strips under bone44 and bone46 mirror each other: positions with x negated, the y
		// and z angles negated, and cube starts of -0.4 against -0.6 for width 1. Each side has
		// its own texture offsets. Deformation varies along the row (0.12, -0.1, 0), so a 1x2x1
		// strip draws between 0.8 and 1.24 wide.
		PartDefinition Body_r195 = bone44.m_171599_("Body_r195", CubeListBuilder.m_171558_().m_171514_(94, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(0.6F, 5.5F, -0.2F, -0.3115F, 0.1964F, 0.545F));

		// Body_r196 is the only strip here with the angles (-0.1155, 0.2096, 0.6511). At z 10.7 it
		// sits near the far end of the row, which runs in z from -0.7 (Body_r216) to 11.3
		// (Body_r204).
		PartDefinition Body_r196 = bone44.m_171599_("Body_r196", CubeListBuilder.m_171558_().m_171514_(90, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.3F, 5.6F, 10.7F, -0.1155F, 0.2096F, 0.6511F));

		// Body_r197 to Body_r209 share the angles (-0.1369, 0.1964, 0.545). All use the -0.1
		// shrink except Body_r208 and Body_r209, which draw at full size. At -0.1, a 1x2x1 strip
		// draws 0.8 by 1.8 by 0.8.
		PartDefinition Body_r197 = bone44.m_171599_("Body_r197", CubeListBuilder.m_171558_().m_171514_(86, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.7F, 5.7F, 3.7F, -0.1369F, 0.1964F, 0.545F));

		// Row 107 runs from Body_r204 at u 58 through Body_r196 at u 90 and Body_r195 at 94..98,
		// each 4 texels wide for a 1x2x1 box. LeftArm_r1's layout continues from u 98.
		PartDefinition Body_r198 = bone44.m_171599_("Body_r198", CubeListBuilder.m_171558_().m_171514_(82, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.2F, 4.1F, 0.3F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r199 = bone44.m_171599_("Body_r199", CubeListBuilder.m_171558_().m_171514_(78, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.2F, 4.1F, 2.4F, -0.1369F, 0.1964F, 0.545F));

		// Body_r198 to Body_r201 share x 0.2 and step along z through 0.3, 2.4, 3.4 and 4.9, with
		// y 4.1 for the first two and 4.3 for the others.
		PartDefinition Body_r200 = bone44.m_171599_("Body_r200", CubeListBuilder.m_171558_().m_171514_(74, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.2F, 4.3F, 3.4F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r201 = bone44.m_171599_("Body_r201", CubeListBuilder.m_171558_().m_171514_(70, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.2F, 4.3F, 4.9F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r202 = bone44.m_171599_("Body_r202", CubeListBuilder.m_171558_().m_171514_(66, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.7F, 5.7F, 4.9F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r203 = bone44.m_171599_("Body_r203", CubeListBuilder.m_171558_().m_171514_(62, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.1F, 6.1F, 8.8F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r204 = bone44.m_171599_("Body_r204", CubeListBuilder.m_171558_().m_171514_(58, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.3F, 5.4F, 11.3F, -0.1369F, 0.1964F, 0.545F));

		// Body_r207, Body_r206 and Body_r205 take u 10..22 of row 107.
		PartDefinition Body_r205 = bone44.m_171599_("Body_r205", CubeListBuilder.m_171558_().m_171514_(18, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.1F, 6.1F, 7.6F, -0.1369F, 0.1964F, 0.545F));

		// Body_r206 and Body_r207 share x -0.3 and z 10.0 and are 1.0 apart in y, 6.3 against 5.3.
		PartDefinition Body_r206 = bone44.m_171599_("Body_r206", CubeListBuilder.m_171558_().m_171514_(14, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.3F, 6.3F, 10.0F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r207 = bone44.m_171599_("Body_r207", CubeListBuilder.m_171558_().m_171514_(10, 107).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.3F, 5.3F, 10.0F, -0.1369F, 0.1964F, 0.545F));

		// Body_r208 to Body_r213 have zero deformation. Body_r209 and Body_r210 share a pose
		// except z, 8.0 against 6.8, and from Body_r210 on the x angle changes from -0.1369 to
		// -0.3115.
		PartDefinition Body_r208 = bone44.m_171599_("Body_r208", CubeListBuilder.m_171558_().m_171514_(106, 80).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3F, 5.7F, 9.0F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r209 = bone44.m_171599_("Body_r209", CubeListBuilder.m_171558_().m_171514_(106, 47).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3F, 5.7F, 8.0F, -0.1369F, 0.1964F, 0.545F));

		PartDefinition Body_r210 = bone44.m_171599_("Body_r210", CubeListBuilder.m_171558_().m_171514_(106, 44).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3F, 5.7F, 6.8F, -0.3115F, 0.1964F, 0.545F));

		// Body_r211 to Body_r213 map to u 106 in rows 31..34, 28..31 and 25..28. Body_r214 to
		// Body_r216 continue up that column to row 16, giving six 3-row layouts with no gap.
		PartDefinition Body_r211 = bone44.m_171599_("Body_r211", CubeListBuilder.m_171558_().m_171514_(106, 31).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3F, 5.0F, 5.6F, -0.3115F, 0.1964F, 0.545F));

		PartDefinition Body_r212 = bone44.m_171599_("Body_r212", CubeListBuilder.m_171558_().m_171514_(106, 28).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3F, 4.9F, 4.1F, -0.3115F, 0.1964F, 0.545F));

		PartDefinition Body_r213 = bone44.m_171599_("Body_r213", CubeListBuilder.m_171558_().m_171514_(106, 25).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.6F, 4.9F, 2.6F, -0.3115F, 0.1964F, 0.545F));

		// Body_r195 and Body_r214 to Body_r216 are the strips inflated by 0.12, each drawing 1.24
		// by 2.24 by 1.24. All sit at z 1.3 or less.
		PartDefinition Body_r214 = bone44.m_171599_("Body_r214", CubeListBuilder.m_171558_().m_171514_(106, 22).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(0.6F, 5.5F, 1.3F, -0.3115F, 0.1964F, 0.545F));

		// Body_r215 and Body_r216 use their own angle set, (-0.3565, 0.0868, 0.2287), with smaller
		// y and z angles than Body_r214's. Body_r215 shares Body_r214's x 0.6 and z 1.3 and sits
		// 0.9 away in y.
		PartDefinition Body_r215 = bone44.m_171599_("Body_r215", CubeListBuilder.m_171558_().m_171514_(106, 19).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(0.6F, 4.6F, 1.3F, -0.3565F, 0.0868F, 0.2287F));

		PartDefinition Body_r216 = bone44.m_171599_("Body_r216", CubeListBuilder.m_171558_().m_171514_(106, 16).m_171488_(-0.4F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(0.8F, 4.6F, -0.7F, -0.3565F, 0.0868F, 0.2287F));

		// bone45 and bone44 share y -4.5 and z 3.5 from bone53, so the two rows of strips differ
		// in their parents' x alone.
		PartDefinition bone45 = bone53.m_171599_("bone45", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.5F, 3.5F));

		// Neither bone45 nor bone46 has a rotation, so bone46's strips, like bone44's, inherit
		// only bone53's pose.
		PartDefinition bone46 = bone45.m_171599_("bone46", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.8F, 0.0F, 0.0F));

		// Body_r217 to Body_r238 answer Body_r195 to Body_r216 in order. Each negates x and the y
		// and z angles and keeps the same deformation, but has its own texture offset. Body_r217's
		// layout at (106,0) is the top of the u 106 column.
		PartDefinition Body_r217 = bone46.m_171599_("Body_r217", CubeListBuilder.m_171558_().m_171514_(106, 0).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(-0.6F, 5.5F, -0.2F, -0.3115F, -0.1964F, -0.545F));

		PartDefinition Body_r218 = bone46.m_171599_("Body_r218", CubeListBuilder.m_171558_().m_171514_(104, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.3F, 5.6F, 10.7F, -0.1155F, -0.2096F, -0.6511F));

		PartDefinition Body_r219 = bone46.m_171599_("Body_r219", CubeListBuilder.m_171558_().m_171514_(50, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.7F, 5.7F, 3.7F, -0.1369F, -0.1964F, -0.545F));

		// Row 105 holds Body_r226 to Body_r219 from u 22 to 54, four texels each, while Body_r227
		// sits apart at (0,105).
		PartDefinition Body_r220 = bone46.m_171599_("Body_r220", CubeListBuilder.m_171558_().m_171514_(46, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.2F, 4.1F, 0.3F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r221 = bone46.m_171599_("Body_r221", CubeListBuilder.m_171558_().m_171514_(42, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.2F, 4.1F, 2.4F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r222 = bone46.m_171599_("Body_r222", CubeListBuilder.m_171558_().m_171514_(38, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.2F, 4.3F, 3.4F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r223 = bone46.m_171599_("Body_r223", CubeListBuilder.m_171558_().m_171514_(34, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.2F, 4.3F, 4.9F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r224 = bone46.m_171599_("Body_r224", CubeListBuilder.m_171558_().m_171514_(30, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.7F, 5.7F, 4.9F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r225 = bone46.m_171599_("Body_r225", CubeListBuilder.m_171558_().m_171514_(26, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.1F, 6.1F, 8.8F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r226 = bone46.m_171599_("Body_r226", CubeListBuilder.m_171558_().m_171514_(22, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.3F, 5.4F, 11.3F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r227 = bone46.m_171599_("Body_r227", CubeListBuilder.m_171558_().m_171514_(0, 105).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-0.1F, 6.1F, 7.6F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r228 = bone46.m_171599_("Body_r228", CubeListBuilder.m_171558_().m_171514_(104, 102).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.3F, 6.3F, 10.0F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r229 = bone46.m_171599_("Body_r229", CubeListBuilder.m_171558_().m_171514_(100, 104).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.3F, 5.3F, 10.0F, -0.1369F, -0.1964F, -0.545F));

		// Column u 104 holds Body_r238, Body_r237, Body_r235, Body_r233, Body_r231, Body_r230 and
		// Body_r228 from row 84 to 105. Row 104 holds Body_r236, Body_r234, Body_r232 and
		// Body_r229 across u 88..104, right after Head_r58's 84..88.
		PartDefinition Body_r230 = bone46.m_171599_("Body_r230", CubeListBuilder.m_171558_().m_171514_(104, 99).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3F, 5.7F, 9.0F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r231 = bone46.m_171599_("Body_r231", CubeListBuilder.m_171558_().m_171514_(104, 96).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3F, 5.7F, 8.0F, -0.1369F, -0.1964F, -0.545F));

		PartDefinition Body_r232 = bone46.m_171599_("Body_r232", CubeListBuilder.m_171558_().m_171514_(96, 104).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.3F, 5.7F, 6.8F, -0.3115F, -0.1964F, -0.545F));

		PartDefinition Body_r233 = bone46.m_171599_("Body_r233", CubeListBuilder.m_171558_().m_171514_(104, 93).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3F, 5.0F, 5.6F, -0.3115F, -0.1964F, -0.545F));

		PartDefinition Body_r234 = bone46.m_171599_("Body_r234", CubeListBuilder.m_171558_().m_171514_(92, 104).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3F, 4.9F, 4.1F, -0.3115F, -0.1964F, -0.545F));

		PartDefinition Body_r235 = bone46.m_171599_("Body_r235", CubeListBuilder.m_171558_().m_171514_(104, 90).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.6F, 4.9F, 2.6F, -0.3115F, -0.1964F, -0.545F));

		PartDefinition Body_r236 = bone46.m_171599_("Body_r236", CubeListBuilder.m_171558_().m_171514_(88, 104).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(-0.6F, 5.5F, 1.3F, -0.3115F, -0.1964F, -0.545F));

		PartDefinition Body_r237 = bone46.m_171599_("Body_r237", CubeListBuilder.m_171558_().m_171514_(104, 87).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(-0.6F, 4.6F, 1.3F, -0.3565F, -0.0868F, -0.2287F));

		PartDefinition Body_r238 = bone46.m_171599_("Body_r238", CubeListBuilder.m_171558_().m_171514_(104, 84).m_171488_(-0.6F, -1.6453F, -0.995F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.12F)), PartPose.m_171423_(-0.8F, 4.6F, -0.7F, -0.3565F, -0.0868F, -0.2287F));

		// RightArm gets only an offset here. m_6973_ writes RightArm.f_104203_, and
		// setupAttackAnimation writes that field plus f_104204_ and f_104205_, so the arm's fixed
		// angles sit on RightArm3. The arms sit at x -3.5 and 3.5, y -0.5, z -2.0.
		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, -0.5F, -2.0F));

		// RightArm3 is the mirrored copy of LeftArm3. It shares texture offsets (10,80) and
		// (80,14), starts its cubes at -0.9661 against -1.0339 for width 2, uses pose x -0.05
		// against 0.05, and negates the y and z angles. Its two cubes span y -0.658..2.342 and
		// 1.442..4.442, overlapping by 0.9, and the lower one is shrunk by 0.2.
		PartDefinition RightArm3 = RightArm.m_171599_("RightArm3", CubeListBuilder.m_171558_().m_171514_(10, 80).m_171480_().m_171488_(-0.9661F, -0.658F, -1.0665F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(80, 14).m_171480_().m_171488_(-0.9661F, 1.442F, -1.0665F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-0.05F, 0.0F, 0.0F, 0.384F, -0.4538F, 0.1396F));

		// bone6 mirrors bone2, with cube start -1.2 against -0.8 and pose x 0.2339 against
		// -0.2339. Its y 4.142 lies inside the lower arm cube, which ends at 4.442. With -0.3
		// deformation its 2x2x5 box draws 1.4 by 1.4 by 4.4.
		PartDefinition bone6 = RightArm3.m_171599_("bone6", CubeListBuilder.m_171558_().m_171514_(66, 7).m_171480_().m_171488_(-1.2F, -0.8F, -4.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(0.2339F, 4.142F, -0.0665F, 0.2007F, 0.0F, 0.0F));

		// RightArm_r1's cube -0.8..0.2 at x 0.2 spans -0.6..0.4 in bone6's frame. It shares the 6
		// by 3 layout at (104,68) with LeftArm_r3; that layout begins on the row after Head_r59's
		// ends.
		PartDefinition RightArm_r1 = bone6.m_171599_("RightArm_r1", CubeListBuilder.m_171558_().m_171514_(104, 68).m_171480_().m_171488_(-0.8F, -0.5F, -0.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.2F, 0.0F, -0.3F, -0.3665F, 0.0F, 0.0F));

		// bone7 groups bone8, bone9 and bone10. Each holds a 1x2x1 cube and a 1x1x3 cube at
		// identical local poses. They differ only by bone8's -0.1571 x angle and by the 0.3824 and
		// -0.3824 y angles of bone9 and bone10.
		PartDefinition bone7 = bone6.m_171599_("bone7", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.1F, -0.5F, -2.6F));

		// bone8 carries only an x angle, -0.1571, while its siblings bone9 and bone10 have three
		// angles each.
		PartDefinition bone8 = bone7.m_171599_("bone8", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.4F, -0.6F, -0.1571F, 0.0F, 0.0F));

		// RightArm_r2's 4 by 3 layout at (108,37) is shared with LeftArm_r4, and Head_r74's at
		// (108,40) follows directly. Shrunk by 0.2, the 1x2x1 box draws 0.6 by 1.6 by 0.6.
		PartDefinition RightArm_r2 = bone8.m_171599_("RightArm_r2", CubeListBuilder.m_171558_().m_171514_(108, 37).m_171480_().m_171488_(-0.8F, -0.6457F, -0.3803F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.3F, -1.7F, 0.3142F, 0.0F, 0.0F));

		// RightArm_r3's x angle 0.925 is the largest fixed angle in the right arm's chain. Its 8
		// by 4 layout at (48,98) ends at u 56, where Head_r71's begins.
		PartDefinition RightArm_r3 = bone8.m_171599_("RightArm_r3", CubeListBuilder.m_171558_().m_171514_(48, 98).m_171480_().m_171488_(-0.8F, -0.5F, -2.9F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.1F, 0.925F, 0.0F, 0.0F));

		// bone9 and bone10 sit at one spot with opposite y and z angles. bone10's children are
		// named LeftArm_r1 and LeftArm_r2 but hang under RightArm, so they move with RightArm.
		PartDefinition bone9 = bone7.m_171599_("bone9", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.3F, 0.4F, 0.1F, -0.0537F, 0.3824F, -0.0165F));

		// RightArm_r4's layout at (38,108) ends at u 42, where Head_r73's begins.
		PartDefinition RightArm_r4 = bone9.m_171599_("RightArm_r4", CubeListBuilder.m_171558_().m_171514_(38, 108).m_171480_().m_171488_(-0.8F, -0.6457F, -0.3803F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.3F, -1.7F, 0.3142F, 0.0F, 0.0F));

		// RightArm_r5's 8 by 4 layout at (96,40) ends at u 104, beside Head_r42's at (104,37).
		PartDefinition RightArm_r5 = bone9.m_171599_("RightArm_r5", CubeListBuilder.m_171558_().m_171514_(96, 40).m_171480_().m_171488_(-0.8F, -0.5F, -2.9F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.1F, 0.925F, 0.0F, 0.0F));

		// bone10 shares bone9's position and x angle. Only the y and z angles are negated, so its
		// strips turn the opposite way about y.
		PartDefinition bone10 = bone7.m_171599_("bone10", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.3F, 0.4F, 0.1F, -0.0537F, -0.3824F, 0.0165F));

		// Under bone10 the cubes start at -0.2 instead of -0.8 and are built between m_171480_()
		// and m_171555_(false). Their layouts at (98,107) and (96,51) are shared with RightArm_r6
		// and RightArm_r7.
		PartDefinition LeftArm_r1 = bone10.m_171599_("LeftArm_r1", CubeListBuilder.m_171558_().m_171514_(98, 107).m_171480_().m_171488_(-0.2F, -0.6457F, -0.3803F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.3F, -1.7F, 0.3142F, 0.0F, 0.0F));

		PartDefinition LeftArm_r2 = bone10.m_171599_("LeftArm_r2", CubeListBuilder.m_171558_().m_171514_(96, 51).m_171480_().m_171488_(-0.2F, -0.5F, -2.9F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, -0.1F, 0.925F, 0.0F, 0.0F));

		// LeftArm sits at x 3.5 against RightArm's -3.5, with the same y and z, and gets no
		// rotation here.
		PartDefinition LeftArm = partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.5F, -0.5F, -2.0F));

		// LeftArm3's cubes are built without m_171480_, unlike RightArm3's mirrored ones.
		PartDefinition LeftArm3 = LeftArm.m_171599_("LeftArm3", CubeListBuilder.m_171558_()
		.m_171514_(10, 80).m_171488_(-1.0339F, -0.658F, -1.0665F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(80, 14).m_171488_(-1.0339F, 1.442F, -1.0665F, 2.0F, 3.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.05F, 0.0F, 0.0F, 0.384F, 0.4538F, -0.1396F));

		// bone2 carries the same 2x2x5 cube as bone6, with -0.3 deformation and the shared texture
		// offset (66,7).
		PartDefinition bone2 = LeftArm3.m_171599_("bone2", CubeListBuilder.m_171558_().m_171514_(66, 7).m_171488_(-0.8F, -0.8F, -4.0F, 2.0F, 2.0F, 5.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-0.2339F, 4.142F, -0.0665F, 0.2007F, 0.0F, 0.0F));

		// LeftArm_r3 answers RightArm_r1 with cube -0.2..0.8 at x -0.2, spanning -0.4..0.6.
		// bone2's cube -0.8..1.2 at -0.2339 spans -1.0339..0.9661 in LeftArm3's frame, the same x
		// range as LeftArm3's own two cubes, and bone6 lines up the same way on the right.
		PartDefinition LeftArm_r3 = bone2.m_171599_("LeftArm_r3", CubeListBuilder.m_171558_().m_171514_(104, 68).m_171488_(-0.2F, -0.5F, -0.2F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2F, 0.0F, -0.3F, -0.3665F, 0.0F, 0.0F));

		// bone3 answers bone7 with x -0.1 against 0.1. Neither has a rotation.
		PartDefinition bone3 = bone2.m_171599_("bone3", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1F, -0.5F, -2.6F));

		// bone4 copies bone8's pose exactly. With x 0 and only an x angle, nothing in it needs
		// negating, so the mirroring rests on its children's cube starts.
		PartDefinition bone4 = bone3.m_171599_("bone4", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.4F, -0.6F, -0.1571F, 0.0F, 0.0F));

		// LeftArm_r4 and LeftArm_r5 are built without m_171480_ and start their cubes at -0.2
		// where RightArm_r2 and RightArm_r3 start at -0.8, giving [-0.2, 0.8] against [-0.8, 0.2].
		PartDefinition LeftArm_r4 = bone4.m_171599_("LeftArm_r4", CubeListBuilder.m_171558_().m_171514_(108, 37).m_171488_(-0.2F, -0.6457F, -0.3803F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 2.3F, -1.7F, 0.3142F, 0.0F, 0.0F));

		PartDefinition LeftArm_r5 = bone4.m_171599_("LeftArm_r5", CubeListBuilder.m_171558_().m_171514_(48, 98).m_171488_(-0.2F, -0.5F, -2.9F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.1F, 0.925F, 0.0F, 0.0F));

		// bone5 answers bone9: x 0.3 against -0.3, with the y and z angles negated to -0.3824 and
		// 0.0165, and its children reuse the texture offsets of bone9's. Those angles are the same
		// as bone10's.
		PartDefinition bone5 = bone3.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.3F, 0.4F, 0.1F, -0.0537F, -0.3824F, 0.0165F));

		PartDefinition LeftArm_r6 = bone5.m_171599_("LeftArm_r6", CubeListBuilder.m_171558_().m_171514_(38, 108).m_171488_(-0.2F, -0.6457F, -0.3803F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 2.3F, -1.7F, 0.3142F, 0.0F, 0.0F));

		PartDefinition LeftArm_r7 = bone5.m_171599_("LeftArm_r7", CubeListBuilder.m_171558_().m_171514_(96, 40).m_171488_(-0.2F, -0.5F, -2.9F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.1F, 0.925F, 0.0F, 0.0F));

		// bone47 sits under LeftArm yet holds parts named RightArm_r6 and RightArm_r7, which
		// follow LeftArm.
		PartDefinition bone47 = bone3.m_171599_("bone47", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.3F, 0.4F, 0.1F, -0.0537F, 0.3824F, -0.0165F));

		// RightArm_r6 and RightArm_r7 answer LeftArm_r1 and LeftArm_r2 under bone10. They reuse
		// those layouts at (98,107) and (96,51) and start at -0.8 against -0.2.
		PartDefinition RightArm_r6 = bone47.m_171599_("RightArm_r6", CubeListBuilder.m_171558_().m_171514_(98, 107).m_171488_(-0.8F, -0.6457F, -0.3803F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.0F, 2.3F, -1.7F, 0.3142F, 0.0F, 0.0F));

		PartDefinition RightArm_r7 = bone47.m_171599_("RightArm_r7", CubeListBuilder.m_171558_().m_171514_(96, 51).m_171488_(-0.8F, -0.5F, -2.9F, 1.0F, 1.0F, 3.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 0.0F, -0.1F, 0.925F, 0.0F, 0.0F));

		// LeftLeg and RightLeg sit at x 3.0 and -3.0, y 13.0, z 1.0, which is 14 units below
		// Body's y -1. m_6973_ writes their f_104203_ on every call, so the fixed leg angles sit
		// on LeftLeg2 and RightLeg2.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.0F, 13.0F, 1.0F));

		// LeftLeg2 and RightLeg2 mirror each other: x -0.1 and 0.1, the same x angle -0.1745, and
		// the y and z angles negated.
		PartDefinition LeftLeg2 = LeftLeg.m_171599_("LeftLeg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.1F, -0.4F, 0.0F, -0.1745F, -0.0175F, -0.1222F));

		// LeftLeg_r1's 4x4x4 box maps 16 by 8 texels, u 54..70, v 47..55. Body_r36's layout begins
		// on the next row at (54,55), and Head_r88's ends at u 54 beside it. Its only angle is a y
		// turn of -0.1047.
		PartDefinition LeftLeg_r1 = LeftLeg2.m_171599_("LeftLeg_r1", CubeListBuilder.m_171558_().m_171514_(54, 47).m_171488_(-0.1F, -3.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0727F, 2.9022F, -0.4822F, 0.0F, -0.1047F, 0.0F));

		// bone15's 4x9x4 box, shrunk by 0.2, draws 3.6 by 8.6 by 3.6. Its 16 by 13 texel layout
		// from (34,37) is reused by bone11 on the other leg.
		PartDefinition bone15 = LeftLeg2.m_171599_("bone15", CubeListBuilder.m_171558_().m_171514_(34, 37).m_171488_(-2.327F, -1.1054F, -1.5552F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(0.2273F, 3.7022F, -0.6822F, 0.2018F, -0.119F, 0.0688F));

		// LeftLeg_r2's 3x3x2 box maps 2*(2+3)=10 by 2+3=5 texels, u 12..22, v 75..80, and
		// RightLeg_r6 reuses them. Shrunk by 0.3, it draws 2.4 by 2.4 by 1.4.
		PartDefinition LeftLeg_r2 = bone15.m_171599_("LeftLeg_r2", CubeListBuilder.m_171558_().m_171514_(12, 75).m_171488_(-0.1F, -2.7F, -2.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.3F)), PartPose.m_171423_(-1.827F, 1.4946F, -0.1552F, -0.1396F, 0.0F, 0.0F));

		// LeftLeg_r3's 10 by 4 layout ends at u 90, where Body_r69's at (90,0) begins.
		PartDefinition LeftLeg_r3 = bone15.m_171599_("LeftLeg_r3", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171488_(0.9558F, -0.9019F, -0.7F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171423_(-2.727F, 6.8946F, 2.0448F, -0.0873F, 0.0F, 0.0698F));

		// LeftLeg_r4's 16 by 6 layout covers u 24..40, v 65..71. It starts where Head_r90's ends,
		// and Body_r42's first cube at (24,71) follows. Shrunk by 0.1, the box draws 3.8 by 1.8 by
		// 3.8.
		PartDefinition LeftLeg_r4 = bone15.m_171599_("LeftLeg_r4", CubeListBuilder.m_171558_().m_171514_(24, 65).m_171488_(-0.1F, -1.7F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(-2.327F, 7.6946F, 0.4448F, 0.0F, 0.0F, 0.0698F));

		// bone16 turns only about y, by -0.3316. bone12 on the right leg answers it with 0.3316.
		PartDefinition bone16 = bone15.m_171599_("bone16", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.573F, 7.2946F, -0.5552F, 0.0F, -0.3316F, 0.0F));

		// LeftLeg_r5 and LeftLeg_r6 share pose x 0.6, y -0.3 and z angle 0.0698. LeftLeg_r5's
		// 1x1x2 box is shrunk by 0.15 to 0.7 by 0.7 by 1.7, and LeftLeg_r6's 1x1x3 box is grown by
		// 0.2 to 1.4 by 1.4 by 3.4. The cube start -0.972 at x 0.6 spans -0.372..0.628.
		PartDefinition LeftLeg_r5 = bone16.m_171599_("LeftLeg_r5", CubeListBuilder.m_171558_().m_171514_(104, 13).m_171488_(-0.972F, -0.1984F, -1.6F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(0.6F, -0.3F, -3.1F, 0.5236F, 0.0F, 0.0698F));

		PartDefinition LeftLeg_r6 = bone16.m_171599_("LeftLeg_r6", CubeListBuilder.m_171558_().m_171514_(18, 81).m_171488_(-0.972F, -0.1984F, -2.6F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(0.6F, -0.3F, -0.2F, 0.0F, 0.0F, 0.0698F));

		// bone17 and bone18 hang under LeftLeg's bone15 yet hold parts named RightLeg_r1 to
		// RightLeg_r4. Those parts move with LeftLeg.
		PartDefinition bone17 = bone15.m_171599_("bone17", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.227F, 7.0946F, -0.5552F, 0.036F, 0.3297F, 0.1107F));

		// Under bone17 the cube starts at -0.028 and the pose x is -0.6, spanning -0.628..0.372.
		// That reflects LeftLeg_r5's -0.372..0.628 under bone16, and the z angle flips to -0.0698.
		PartDefinition RightLeg_r1 = bone17.m_171599_("RightLeg_r1", CubeListBuilder.m_171558_().m_171514_(16, 104).m_171488_(-0.028F, -0.1984F, -1.6F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.6F, -0.3F, -3.1F, 0.5236F, 0.0F, -0.0698F));

		// RightLeg_r2's 8 by 4 layout at (66,81) ends at u 74, where Body_r33's begins.
		PartDefinition RightLeg_r2 = bone17.m_171599_("RightLeg_r2", CubeListBuilder.m_171558_().m_171514_(66, 81).m_171488_(-0.028F, -0.1984F, -2.6F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-0.6F, -0.3F, -0.2F, 0.0F, 0.0F, -0.0698F));

		// bone18 sits 1.0 from bone17 in both x (-0.227 against -1.227) and z (-1.5552 against
		// -0.5552), with its own small angles. Its two children repeat bone17's cubes and poses
		// exactly.
		PartDefinition bone18 = bone15.m_171599_("bone18", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.227F, 7.0946F, -1.5552F, 0.034F, -0.0191F, 0.0984F));

		// RightLeg_r3's layout at (104,34) covers rows 34..37, and Head_r42's at (104,37) follows
		// directly.
		PartDefinition RightLeg_r3 = bone18.m_171599_("RightLeg_r3", CubeListBuilder.m_171558_().m_171514_(104, 34).m_171488_(-0.028F, -0.1984F, -1.6F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-0.6F, -0.3F, -3.1F, 0.5236F, 0.0F, -0.0698F));

		PartDefinition RightLeg_r4 = bone18.m_171599_("RightLeg_r4", CubeListBuilder.m_171558_().m_171514_(72, 97).m_171488_(-0.028F, -0.1984F, -2.6F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-0.6F, -0.3F, -0.2F, 0.0F, 0.0F, -0.0698F));

		// RightLeg's tree repeats LeftLeg's as mirrored copies that share texture offsets. Its
		// bone13 and bone14 hold parts named LeftLeg_r7 to LeftLeg_r10, which move with RightLeg.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.0F, 13.0F, 1.0F));

		// RightLeg2 is RightLeg's only child, as LeftLeg2 is LeftLeg's, so the constructor reaches
		// every right-leg part through it.
		PartDefinition RightLeg2 = RightLeg.m_171599_("RightLeg2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.1F, -0.4F, 0.0F, -0.1745F, 0.0175F, 0.1222F));

		// RightLeg_r5's cube -3.9..0.1 at 2.0727 covers -1.8273..2.1727. That reflects
		// LeftLeg_r1's -0.1..3.9 at -2.0727, which covers -2.1727..1.8273.
		PartDefinition RightLeg_r5 = RightLeg2.m_171599_("RightLeg_r5", CubeListBuilder.m_171558_().m_171514_(54, 47).m_171480_().m_171488_(-3.9F, -3.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.0727F, 2.9022F, -0.4822F, 0.0F, 0.1047F, 0.0F));

		// bone11's cube -1.673..2.327 at x -0.2273 covers -1.9003..2.0997. That reflects bone15's
		// -2.327..1.673 at 0.2273, which covers -2.0997..1.9003.
		PartDefinition bone11 = RightLeg2.m_171599_("bone11", CubeListBuilder.m_171558_().m_171514_(34, 37).m_171480_().m_171488_(-1.673F, -1.1054F, -1.5552F, 4.0F, 9.0F, 4.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(-0.2273F, 3.7022F, -0.6822F, 0.2018F, 0.119F, -0.0688F));

		// RightLeg_r6's cube -2.9..0.1 at 1.827 spans -1.073..1.927, reflecting LeftLeg_r2's
		// -0.1..2.9 at -1.827, which spans -1.927..1.073.
		PartDefinition RightLeg_r6 = bone11.m_171599_("RightLeg_r6", CubeListBuilder.m_171558_().m_171514_(12, 75).m_171480_().m_171488_(-2.9F, -2.7F, -2.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(-0.3F)).m_171555_(false), PartPose.m_171423_(1.827F, 1.4946F, -0.1552F, -0.1396F, 0.0F, 0.0F));

		// RightLeg_r7's cube -3.9558..-0.9558 at 2.727 spans -1.2288..1.7712. LeftLeg_r3's
		// 0.9558..3.9558 at -2.727 spans -1.7712..1.2288.
		PartDefinition RightLeg_r7 = bone11.m_171599_("RightLeg_r7", CubeListBuilder.m_171558_().m_171514_(80, 0).m_171480_().m_171488_(-3.9558F, -0.9019F, -0.7F, 3.0F, 2.0F, 2.0F, new CubeDeformation(-0.2F)).m_171555_(false), PartPose.m_171423_(2.727F, 6.8946F, 2.0448F, -0.0873F, 0.0F, -0.0698F));

		// RightLeg_r8's cube -3.9..0.1 at 2.327 spans -1.573..2.427, against LeftLeg_r4's
		// -2.427..1.573.
		PartDefinition RightLeg_r8 = bone11.m_171599_("RightLeg_r8", CubeListBuilder.m_171558_().m_171514_(24, 65).m_171480_().m_171488_(-3.9F, -1.7F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(2.327F, 7.6946F, 0.4448F, 0.0F, 0.0F, -0.0698F));

		// bone12 answers bone16 with x -0.573 and y angle 0.3316. Its children take bone17's cube
		// start -0.028 and pose x -0.6, not bone16's.
		PartDefinition bone12 = bone11.m_171599_("bone12", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.573F, 7.2946F, -0.5552F, 0.0F, 0.3316F, 0.0F));

		// RightLeg_r9 and RightLeg_r10 reuse LeftLeg_r5's and LeftLeg_r6's texture offsets,
		// (104,13) and (18,81).
		PartDefinition RightLeg_r9 = bone12.m_171599_("RightLeg_r9", CubeListBuilder.m_171558_().m_171514_(104, 13).m_171480_().m_171488_(-0.028F, -0.1984F, -1.6F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(-0.6F, -0.3F, -3.1F, 0.5236F, 0.0F, -0.0698F));

		PartDefinition RightLeg_r10 = bone12.m_171599_("RightLeg_r10", CubeListBuilder.m_171558_().m_171514_(18, 81).m_171480_().m_171488_(-0.028F, -0.1984F, -2.6F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(-0.6F, -0.3F, -0.2F, 0.0F, 0.0F, -0.0698F));

		// bone13 answers bone17 at x 1.227. It keeps the x angle 0.036 and negates the other two
		// to -0.3297 and -0.1107.
		PartDefinition bone13 = bone11.m_171599_("bone13", CubeListBuilder.m_171558_(), PartPose.m_171423_(1.227F, 7.0946F, -0.5552F, 0.036F, -0.3297F, -0.1107F));

		// LeftLeg_r7 and LeftLeg_r8 reuse RightLeg_r1's and RightLeg_r2's texture offsets,
		// (16,104) and (66,81), and take bone16's cube start -0.972 and pose x 0.6.
		PartDefinition LeftLeg_r7 = bone13.m_171599_("LeftLeg_r7", CubeListBuilder.m_171558_().m_171514_(16, 104).m_171480_().m_171488_(-0.972F, -0.1984F, -1.6F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.6F, -0.3F, -3.1F, 0.5236F, 0.0F, 0.0698F));

		PartDefinition LeftLeg_r8 = bone13.m_171599_("LeftLeg_r8", CubeListBuilder.m_171558_().m_171514_(66, 81).m_171480_().m_171488_(-0.972F, -0.1984F, -2.6F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(0.6F, -0.3F, -0.2F, 0.0F, 0.0F, 0.0698F));

		// bone14 answers bone18 at x 0.227, keeping 0.034 and negating the y and z angles to
		// 0.0191 and -0.0984.
		PartDefinition bone14 = bone11.m_171599_("bone14", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.227F, 7.0946F, -1.5552F, 0.034F, 0.0191F, -0.0984F));

		// LeftLeg_r9 and LeftLeg_r10 repeat LeftLeg_r7's and LeftLeg_r8's cubes and poses, as
		// bone18's children repeat bone17's.
		PartDefinition LeftLeg_r9 = bone14.m_171599_("LeftLeg_r9", CubeListBuilder.m_171558_().m_171514_(104, 34).m_171480_().m_171488_(-0.972F, -0.1984F, -1.6F, 1.0F, 1.0F, 2.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(0.6F, -0.3F, -3.1F, 0.5236F, 0.0F, 0.0698F));

		PartDefinition LeftLeg_r10 = bone14.m_171599_("LeftLeg_r10", CubeListBuilder.m_171558_().m_171514_(72, 97).m_171480_().m_171488_(-0.972F, -0.1984F, -2.6F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171423_(0.6F, -0.3F, -0.2F, 0.0F, 0.0F, 0.0698F));

		// All texture offsets above are texels of this 128 by 128 square. The furthest right, u
		// 108 with a 1x1x1 box, uses 4 texels to u 112. The lowest, v 108 with a 1x2x1 box, uses 3
		// texels to v 111.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	// Renders the top-level parts.
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the six root fields are drawn. Every nested part is local to createBodyLayer and
		// held nowhere else in this class. All six calls receive the same light, overlay and
		// colour values.
		Head.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		// m_7695_ writes no angles. Whatever m_6973_ and setupAttackAnimation last set on the six
		// roots is what these calls draw.
		Body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		RightArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		LeftArm.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		LeftLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	// Handles head rotation and the limb swing animation.
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// Dividing by 180/π converts degrees to radians: a netHeadYaw of 45 gives 45 / 57.2958 ≈
		// 0.7854. This replaces Head.f_104204_ on every call.
		Head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		// A headPitch of -30 gives about -0.5236.
		Head.f_104203_ = headPitch / (180F / (float)Math.PI);
		// With limbSwingAmount 0, all four limb values are 0 whatever limbSwing is. The arms'
		// argument advances 0.6662 per unit of limbSwing and the legs' by 1.0, so at limbSwing 10
		// the arms see 6.662 while the legs see 10.
		LeftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		// The right arm's argument is the left's plus π, and nothing else differs.
		RightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		// Both legs scale the same m_14089_(limbSwing) value, by -1 and by 1. RightLeg.f_104203_
		// is therefore always the exact negation of LeftLeg.f_104203_.
		LeftLeg.f_104203_ = Mth.m_14089_(limbSwing) * -1.0F * limbSwingAmount;
		// If m_14089_(limbSwing) returns 0.8 and limbSwingAmount is 0.5, LeftLeg gets 0.8 × -1 ×
		// 0.5 = -0.4 and RightLeg gets 0.4.
		RightLeg.f_104203_ = Mth.m_14089_(limbSwing) * 1.0F * limbSwingAmount;
	}

	/**
	 * Writes only RightArm, and assigns RightArm.f_104203_ outright instead of adding to it, so
	 * whichever of this method and m_6973_ runs later decides that value. When attackTime is 0,
	 * all three values become zero (the first as -0.0), clearing whatever swing m_6973_ left on
	 * the right arm.
	 */
	public void setupAttackAnimation(T entity, float ageInTicks) {
		// Attack animation
		float attackTime = Mth.m_14031_(f_102608_ * (float)Math.PI);
		// attackTime comes from f_102608_ times π; f_102608_ at 0.5 gives an argument of π/2 ≈
		// 1.5708. The factor 1.5 scales the result directly: attackTime 1 gives -1.5, and 0.5
		// gives -0.75.
		RightArm.f_104203_ = -attackTime * 1.5F;
		// ageInTicks enters at 0.2 per tick here and at 0.3 on the next line, so the two side
		// values drift at different rates. Both are multiplied by attackTime; at attackTime 1 they
		// are 0.2 and 0.1 times their m_14089_ and m_14031_ results.
		RightArm.f_104204_ = Mth.m_14089_(ageInTicks * 0.2F) * 0.2F * attackTime;
		// At ageInTicks 10, the arguments are 10 × 0.2 = 2.0 for f_104204_ and 10 × 0.3 = 3.0 for
		// f_104205_. f_104205_'s factor of 0.1 is half the 0.2 used for f_104204_.
		RightArm.f_104205_ = Mth.m_14031_(ageInTicks * 0.3F) * 0.1F * attackTime;
	}
}
