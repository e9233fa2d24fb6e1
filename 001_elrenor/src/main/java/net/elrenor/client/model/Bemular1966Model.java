package net.elrenor.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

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
    public final ModelPart RightArm;
    public final ModelPart RightArm3;
    public final ModelPart bone6;
    public final ModelPart bone7;
    public final ModelPart bone8;
    public final ModelPart bone9;
    public final ModelPart bone10;
    public final ModelPart LeftArm;
    public final ModelPart LeftArm3;
    public final ModelPart bone2;
    public final ModelPart bone3;
    public final ModelPart bone4;
    public final ModelPart bone5;
    public final ModelPart bone47;
    public final ModelPart LeftLeg;
    public final ModelPart LeftLeg2;
    public final ModelPart bone15;
    public final ModelPart bone16;
    public final ModelPart bone17;
    public final ModelPart bone18;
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
        this.bone28 = this.bone50.m_171324_("bone28");
        this.bone31 = this.bone28.m_171324_("bone31");
        this.bone19 = this.bone28.m_171324_("bone19");
        this.bone30 = this.bone19.m_171324_("bone30");
        this.bone32 = this.bone19.m_171324_("bone32");
        this.bone27 = this.bone50.m_171324_("bone27");
        this.bone51 = this.bone27.m_171324_("bone51");
        this.bone52 = this.bone27.m_171324_("bone52");
        this.bone26 = this.bone27.m_171324_("bone26");
        this.bone25 = this.bone27.m_171324_("bone25");
        this.bone24 = this.bone50.m_171324_("bone24");
        this.bone21 = this.bone24.m_171324_("bone21");
        this.bone22 = this.bone21.m_171324_("bone22");
        this.bone20 = this.bone24.m_171324_("bone20");
        this.bone29 = this.bone20.m_171324_("bone29");
        // Body has three branches: bone37, bone33 and bone23. Under bone23 the chains go two
        // levels deeper.
        this.Body = root.m_171324_("Body");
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
        this.bone41 = this.bone42.m_171324_("bone41");
        this.bone53 = this.bone23.m_171324_("bone53");
        this.bone44 = this.bone53.m_171324_("bone44");
        this.bone45 = this.bone53.m_171324_("bone45");
        this.bone46 = this.bone45.m_171324_("bone46");
        // Each arm runs as a single chain of parts and ends with three leaf parts on its last
        // link.
        this.RightArm = root.m_171324_("RightArm");
        this.RightArm3 = this.RightArm.m_171324_("RightArm3");
        this.bone6 = this.RightArm3.m_171324_("bone6");
        this.bone7 = this.bone6.m_171324_("bone7");
        this.bone8 = this.bone7.m_171324_("bone8");
        this.bone9 = this.bone7.m_171324_("bone9");
        this.bone10 = this.bone7.m_171324_("bone10");
        this.LeftArm = root.m_171324_("LeftArm");
        this.LeftArm3 = this.LeftArm.m_171324_("LeftArm3");
        this.bone2 = this.LeftArm3.m_171324_("bone2");
        this.bone3 = this.bone2.m_171324_("bone3");
        this.bone4 = this.bone3.m_171324_("bone4");
        this.bone5 = this.bone3.m_171324_("bone5");
        this.bone47 = this.bone3.m_171324_("bone47");
        // Both legs share one shape: leg, then a second leg part, then one part with three leaves.
        this.LeftLeg = root.m_171324_("LeftLeg");
        this.LeftLeg2 = this.LeftLeg.m_171324_("LeftLeg2");
        this.bone15 = this.LeftLeg2.m_171324_("bone15");
        this.bone16 = this.bone15.m_171324_("bone16");
        this.bone17 = this.bone15.m_171324_("bone17");
        this.bone18 = this.bone15.m_171324_("bone18");
        this.RightLeg = root.m_171324_("RightLeg");
        this.RightLeg2 = this.RightLeg.m_171324_("RightLeg2");
        this.bone11 = this.RightLeg2.m_171324_("bone11");
        this.bone12 = this.bone11.m_171324_("bone12");
        this.bone13 = this.bone11.m_171324_("bone13");
        this.bone14 = this.bone11.m_171324_("bone14");
    }

}
