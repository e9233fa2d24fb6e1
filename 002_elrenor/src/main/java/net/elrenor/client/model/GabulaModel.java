package net.elrenor.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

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
    public final ModelPart head2;
    public final ModelPart head3;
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
    public final ModelPart jaw;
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
    public final ModelPart body;
    public final ModelPart body2;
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
    public final ModelPart tail6;
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_arm3;
    public final ModelPart left_arm4;
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_arm3;
    public final ModelPart right_arm4;
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart left_leg3;
    public final ModelPart left_leg4;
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
        this.head2 = this.head.m_171324_("head2");
        this.head3 = this.head2.m_171324_("head3");
        this.head5 = this.head3.m_171324_("head5");
        // The first head's hair splits into hair5, hair2 and hair3. Each of these holds two direct
        // strands plus one strand that has two of its own, for example hair5 with hair9, hair10
        // and hair24, and hair24 with hair25 and hair26.
        this.hair = this.head3.m_171324_("hair");
        this.hair5 = this.hair.m_171324_("hair5");
        this.hair9 = this.hair5.m_171324_("hair9");
        this.hair10 = this.hair5.m_171324_("hair10");
        this.hair24 = this.hair5.m_171324_("hair24");
        this.hair25 = this.hair24.m_171324_("hair25");
        this.hair26 = this.hair24.m_171324_("hair26");
        this.hair2 = this.hair.m_171324_("hair2");
        this.hair11 = this.hair2.m_171324_("hair11");
        this.hair12 = this.hair2.m_171324_("hair12");
        this.hair27 = this.hair2.m_171324_("hair27");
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
        this.tough = this.jaw.m_171324_("tough");
        this.hair4 = this.jaw.m_171324_("hair4");
        this.hair8 = this.hair4.m_171324_("hair8");
        this.hair15 = this.hair8.m_171324_("hair15");
        this.hair16 = this.hair8.m_171324_("hair16");
        this.hair21 = this.hair8.m_171324_("hair21");
        this.hair22 = this.hair21.m_171324_("hair22");
        this.hair23 = this.hair21.m_171324_("hair23");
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
        this.head6 = this.head4.m_171324_("head6");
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
        this.tail6 = this.tail19.m_171324_("tail6");
        // Each limb is a four-part chain ending in the part numbered 4, so a rotation on the first
        // part carries the whole limb.
        this.left_arm = root.m_171324_("left_arm");
        this.left_arm2 = this.left_arm.m_171324_("left_arm2");
        this.left_arm3 = this.left_arm2.m_171324_("left_arm3");
        this.left_arm4 = this.left_arm3.m_171324_("left_arm4");
        this.right_arm = root.m_171324_("right_arm");
        this.right_arm2 = this.right_arm.m_171324_("right_arm2");
        this.right_arm3 = this.right_arm2.m_171324_("right_arm3");
        this.right_arm4 = this.right_arm3.m_171324_("right_arm4");
        this.left_leg = root.m_171324_("left_leg");
        this.left_leg2 = this.left_leg.m_171324_("left_leg2");
        this.left_leg3 = this.left_leg2.m_171324_("left_leg3");
        this.left_leg4 = this.left_leg3.m_171324_("left_leg4");
        this.right_leg = root.m_171324_("right_leg");
        this.right_leg2 = this.right_leg.m_171324_("right_leg2");
        this.right_leg3 = this.right_leg2.m_171324_("right_leg3");
        this.right_leg4 = this.right_leg3.m_171324_("right_leg4");
    }
}
