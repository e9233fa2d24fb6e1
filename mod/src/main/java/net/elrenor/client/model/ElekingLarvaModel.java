/*
 * Builds a small segmented model and sways one segment on each animation call. createBodyLayer
 * lays head, body_front, body_back and tail end to end along z at height 21.5, with horns under
 * head and a fin under body_back. The constructor keeps the root and body_back, and m_142109_
 * returns that root so the whole tree is drawn from it. m_6973_ writes only body_back.f_104204_,
 * from ageInTicks and the result of m_20069_, so parts outside body_back stay still.
 */
package net.elrenor.client.model;

import net.minecraft.client.model.HierarchicalModel;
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

public class ElekingLarvaModel<T extends Entity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("thip", "model_eleking_larva"), "main");
    private static final String BODY_FRONT = "body_front";
	private static final String BODY_BACK = "body_back";
    public final ModelPart root;
    public final ModelPart body_back;

    public ElekingLarvaModel(ModelPart root) {
        this.root = root;
        // Only body_back is looked up, as it is the one part m_6973_ moves. The string must match
        // the name given in createBodyLayer.
        this.body_back = root.m_171324_(BODY_BACK);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition head = partdefinition.m_171599_("head", 
			CubeListBuilder.m_171558_()
				.m_171514_(0, 26)
				.m_171488_(-1.0F, -2.0F, -3.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 31)
				.m_171488_(-0.5F, -2.5F, -2.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 21)
				.m_171488_(-1.5F, 0.5F, -4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), 
			PartPose.m_171419_(0.0F, 21.5F, -7.0F));

		// horn1 and horn2 mirror each other, with pivots at x 1 and -1 and second angles of
		// -0.2618 and 0.2618. Each horn is two flat 4 by 4 planes of zero depth placed side by
		// side, e.g. -0.2588 + 4 = 3.7412, where the second plane begins.
		head.m_171599_("horn1", 
			CubeListBuilder.m_171558_()
				.m_171514_(10, 26)
				.m_171488_(-0.2588F, -2.3551F, -0.1908F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(10, 30)
				.m_171488_(3.7412F, -2.3551F, -0.1908F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), 
			PartPose.m_171423_(1.0F, -1.5F, 0.0F, -0.1745F, -0.2618F, 0.0F));

		head.m_171599_("horn2", 
			CubeListBuilder.m_171558_()
				.m_171514_(18, 27)
				.m_171488_(-3.7412F, -2.3551F, -0.1908F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(26, 27)
				.m_171488_(-7.7412F, -2.3551F, -0.1908F, 4.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), 
			PartPose.m_171423_(-1.0F, -1.5F, 0.0F, -0.1745F, 0.2618F, 0.0F));

		// body_front shares head's pivot (0, 21.5, -7), and its 8-long cube reaches z 1, where
		// body_back's pivot sits. body_back in turn reaches z 9, the tail's pivot.
		partdefinition.m_171599_("body_front", 
			CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171488_(-1.5F, -2.5F, 0.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), 
			PartPose.m_171419_(0.0F, 21.5F, -7.0F));

		PartDefinition body_back = partdefinition.m_171599_("body_back", 
			CubeListBuilder.m_171558_()
				.m_171514_(0, 13)
				.m_171488_(-1.5F, -2.5F, 0.0F, 3.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), 
			PartPose.m_171419_(0.0F, 21.5F, 1.0F));

		// As a child of body_back, fin_back turns with the sway. Its pivot at -2.5 is the top face
		// of the 5-tall body cube, and its zero x width makes it a flat plane.
		body_back.m_171599_("fin_back", 
			CubeListBuilder.m_171558_()
				.m_171514_(22, 0)
				.m_171488_(0.0F, -2.0F, 0.0F, 0.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), 
			PartPose.m_171419_(0.0F, -2.5F, 0.0F));

		// tail hangs from the mesh root, not from body_back, so the sway written in m_6973_ does
		// not carry it.
		partdefinition.m_171599_("tail", 
			CubeListBuilder.m_171558_()
				.m_171514_(22, 10)
				.m_171488_(0.0F, -2.5F, 0.0F, 0.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), 
			PartPose.m_171419_(0.0F, 21.5F, 9.0F));


        // The mesh is paired with 64 and 64. The m_171514_ offsets above stay below these, the
        // largest being 26 and 31.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

    @Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float swingMultiplier = 1.0F;
        float frequencyMultiplier = 1.0F;

        // Out of water the back sways wider and faster
        if (!entity.m_20069_()) {
            swingMultiplier = 1.3F;
            frequencyMultiplier = 1.7F;
        }
        // The value depends on ageInTicks alone, so it moves even when limbSwing is 0. In water
        // the factor is 0.25 and the rate 0.6 per tick; out of water they are 0.325 and 1.02.
        body_back.f_104204_ = -swingMultiplier * 0.25F * Mth.m_14031_(frequencyMultiplier * 0.6F * ageInTicks);
    }
}
