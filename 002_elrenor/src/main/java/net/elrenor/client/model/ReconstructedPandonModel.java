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
import net.elrenor.entity.ultraseven.Pandon;

/**
 * Cube-based model for the Pandon entity with six root parts: head, body, both arms and both legs.
 * Every other part hangs under one of them, so it moves and renders with that root.
 */
public class ReconstructedPandonModel<T extends Entity> extends EntityModel<T> {
    /**
     * The constructor expects a root baked from createBodyLayer under this layer key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("thip", "reconstructed_pandon"), "main"
    );

    public final ModelPart head;
    public final ModelPart head2;
    public final ModelPart head3;
    public final ModelPart mouth;
    public final ModelPart head4;
    public final ModelPart mouth2;
    public final ModelPart body;
    public final ModelPart body2;
    public final ModelPart body3;
    public final ModelPart body4;
    public final ModelPart left_arm;
    public final ModelPart left_arm2;
    public final ModelPart left_arm3;
    public final ModelPart right_arm;
    public final ModelPart right_arm2;
    public final ModelPart right_arm3;
    public final ModelPart icelugger;
    public final ModelPart left_leg;
    public final ModelPart left_leg2;
    public final ModelPart right_leg;
    public final ModelPart right_leg2;

    /**
     * Each name here must match a name given in createBodyLayer, or the lookup fails when the
     * model is built. The path follows the nesting, so head3 is reached through head2, not from
     * root.
     */
    public ReconstructedPandonModel(ModelPart root) {
        this.head = root.getChild("head");
        this.head2 = head.getChild("head2");
        this.head3 = head2.getChild("head3");
        this.mouth = head3.getChild("mouth");
        this.head4 = head2.getChild("head4");
        this.mouth2 = head4.getChild("mouth2");
        this.body = root.getChild("body");
        this.body2 = body.getChild("body2");
        this.body3 = body2.getChild("body3");
        this.body4 = body3.getChild("body4");
        this.left_arm = root.getChild("left_arm");
        this.left_arm2 = left_arm.getChild("left_arm2");
        this.left_arm3 = left_arm2.getChild("left_arm3");
        this.right_arm = root.getChild("right_arm");
        this.right_arm2 = right_arm.getChild("right_arm2");
        this.right_arm3 = right_arm2.getChild("right_arm3");
        // icelugger is a direct child of right_arm. It follows the arm's swing but not the bend of
        // right_arm2 and right_arm3.
        this.icelugger = right_arm.getChild("icelugger");
        this.left_leg = root.getChild("left_leg");
        this.left_leg2 = left_leg.getChild("left_leg2");
        this.right_leg = root.getChild("right_leg");
        this.right_leg2 = right_leg.getChild("right_leg2");
    }

    /**
     * Offsets and box sizes are in model pixels, with Y pointing down. Rotations are in radians:
     * 0.0873 is about 5°, 0.2618 is 15°, 0.4363 is 25°, 0.5236 is 30° and 0.7854 is 45°.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.offset(0.0F, -6.0F, 0.0F));

        // mirror() flips the UVs so a left and right box can share one texture region.
        // mirror(false) turns this off again so the boxes that follow are not flipped.
        PartDefinition head2 = head.addOrReplaceChild("head2", CubeListBuilder.create()
                .texOffs(34, 0)
                .addBox(-5.0F, -9.0F, -2.0F, 10.0F, 9.0F, 7.0F)
                .texOffs(22, 54)
                .addBox(-5.5F, -8.75F, 5.0F, 11.0F, 9.0F, 2.0F)
                .texOffs(40, 24)
                .addBox(-3.5F, -14.0F, -2.0F, 7.0F, 5.0F, 6.0F)
                .texOffs(68, 9)
                .addBox(-5.0F, -14.25F, 3.25F, 9.0F, 5.0F, 2.0F)
                .texOffs(40, 16)
                .addBox(-5.5F, -15.5F, -2.5F, 11.0F, 2.0F, 6.0F, new CubeDeformation(-0.25F))
                .texOffs(40, 77)
                .addBox(3.25F, -14.0F, -2.25F, 2.0F, 5.0F, 6.0F)
                .texOffs(40, 77).mirror()
                .addBox(-5.25F, -14.0F, -2.25F, 2.0F, 5.0F, 6.0F).mirror(false)
                .texOffs(22, 65)
                .addBox(-6.5F, -9.5F, -2.25F, 2.0F, 10.0F, 7.0F)
                .texOffs(22, 65).mirror()
                .addBox(4.5F, -9.5F, -2.25F, 2.0F, 10.0F, 7.0F).mirror(false),
                PartPose.offsetAndRotation(0.0F, 1.0F, -1.0F, 0.0873F, 0.0F, 0.0F));

        // head3 and head4 are turned by +0.5236 and -0.5236 rad on Y, so each mouth piece angles
        // outward to its own side.
        PartDefinition head3 = head2.addOrReplaceChild("head3", CubeListBuilder.create()
                .texOffs(74, 16)
                .addBox(-6.0F, -13.0F, -2.0F, 6.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(7.0F, 0.0F, -1.0F, 0.0F, 0.5236F, 0.0F));

        head3.addOrReplaceChild("mouth", CubeListBuilder.create()
                .texOffs(78, 41)
                .addBox(-0.5F, 0.0F, -2.0F, 6.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(-5.5F, -11.0F, 0.0F, 0.0F, 0.0F, 0.4363F));

        PartDefinition head4 = head2.addOrReplaceChild("head4", CubeListBuilder.create()
                .texOffs(74, 16).mirror()
                .addBox(-5.0F, -13.0F, -1.0F, 6.0F, 2.0F, 4.0F).mirror(false),
                PartPose.offsetAndRotation(-2.0F, 0.0F, 1.0F, 0.0F, -0.5236F, 0.0F));

        head4.addOrReplaceChild("mouth2", CubeListBuilder.create()
                .texOffs(78, 41).mirror()
                .addBox(-5.5F, 0.0F, -2.0F, 6.0F, 1.0F, 4.0F).mirror(false),
                PartPose.offset(0.5F, -11.0F, 1.0F));

        // CubeDeformation grows or shrinks a box by that amount on every side without moving its
        // UVs. -0.25 lets a plate sit just inside a larger box, and 0.25 makes a box sit just
        // outside.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-4.5F, -2.0F, -3.5F, 9.0F, 14.0F, 8.0F)
                .texOffs(40, 69)
                .addBox(-4.5F, -2.0F, -5.0F, 9.0F, 6.0F, 2.0F, new CubeDeformation(-0.25F))
                .texOffs(64, 84)
                .addBox(-2.0F, 3.0F, 4.0F, 4.0F, 7.0F, 2.0F)
                .texOffs(68, 9)
                .addBox(-4.5F, -2.0F, 4.5F, 9.0F, 5.0F, 2.0F),
                PartPose.offset(0.0F, -4.0F, 0.0F));

        // The *_r parts have no fields. They are posed only here and can only move through their
        // parent.
        body.addOrReplaceChild("left_leg_r1", CubeListBuilder.create()
                .texOffs(0, 67)
                .addBox(0.5F, -12.5F, -2.0F, 3.0F, 8.0F, 6.0F),
                PartPose.offsetAndRotation(4.5F, 17.0F, -2.0F, -0.0873F, -0.2618F, -0.2618F));

        body.addOrReplaceChild("left_leg_r2", CubeListBuilder.create()
                .texOffs(0, 52)
                .addBox(-2.5F, -12.0F, -2.5F, 5.0F, 9.0F, 6.0F),
                PartPose.offsetAndRotation(2.5F, 23.0F, -2.0F, -0.0873F, -0.2618F, 0.1745F));

        body.addOrReplaceChild("right_leg_r1", CubeListBuilder.create()
                .texOffs(60, 35)
                .addBox(-3.5F, -16.5F, -2.0F, 3.0F, 12.0F, 6.0F),
                PartPose.offsetAndRotation(-5.5F, 17.5F, -2.0F, -0.0873F, 0.2618F, 0.2618F));

        body.addOrReplaceChild("right_leg_r2", CubeListBuilder.create()
                .texOffs(48, 54)
                .addBox(-2.5F, -11.5F, -2.0F, 5.0F, 9.0F, 6.0F, new CubeDeformation(0.25F)),
                PartPose.offsetAndRotation(-3.5F, 23.0F, -4.0F, -0.2618F, 0.2618F, -0.1745F));

        body.addOrReplaceChild("body_r1", CubeListBuilder.create()
                .texOffs(78, 33)
                .addBox(-1.5F, -12.5F, 4.5F, 7.0F, 6.0F, 2.0F),
                PartPose.offsetAndRotation(-2.0F, 22.0F, 2.5F, 0.2618F, 0.0F, 0.0F));

        body.addOrReplaceChild("body_r2", CubeListBuilder.create()
                .texOffs(0, 36)
                .addBox(-2.0F, -12.0F, -4.0F, 8.0F, 7.0F, 9.0F),
                PartPose.offsetAndRotation(-2.0F, 23.5F, 2.5F, 0.2618F, 0.0F, 0.0F));

        body.addOrReplaceChild("body_r3", CubeListBuilder.create()
                .texOffs(0, 22)
                .addBox(-6.0F, -17.0F, -4.0F, 12.0F, 6.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, 24.5F, -2.5F, -0.1745F, 0.0F, 0.0F));

        PartDefinition body2 = body.addOrReplaceChild("body2", CubeListBuilder.create()
                .texOffs(34, 36)
                .addBox(-3.5F, -3.0F, -3.0F, 7.0F, 12.0F, 6.0F),
                PartPose.offsetAndRotation(0.0F, 17.5F, 3.0F, 0.7854F, -0.2618F, 0.0F));

        PartDefinition body3 = body2.addOrReplaceChild("body3", CubeListBuilder.create()
                .texOffs(76, 68)
                .addBox(-2.0F, -1.0F, -1.5F, 4.0F, 10.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 8.5F, -0.5F, 0.7854F, 0.0F, 0.6109F));

        body3.addOrReplaceChild("body4", CubeListBuilder.create()
                .texOffs(56, 84)
                .addBox(-1.0F, -1.0F, -1.5F, 2.0F, 12.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 8.5F, 0.5F, -0.2618F, 0.0F, 0.6109F));

        PartDefinition left_arm = root.addOrReplaceChild("left_arm", CubeListBuilder.create(),
                PartPose.offsetAndRotation(5.0F, -3.0F, 0.0F, 0.0F, -0.4363F, 0.0F));

        PartDefinition left_arm2 = left_arm.addOrReplaceChild("left_arm2", CubeListBuilder.create()
                .texOffs(26, 82)
                .addBox(-1.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)),
                PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -1.0472F, -0.1745F, -0.5236F));

        left_arm2.addOrReplaceChild("left_arm3", CubeListBuilder.create()
                .texOffs(76, 81)
                .addBox(-1.5F, -1.5F, -1.5F, 3.0F, 10.0F, 3.0F),
                PartPose.offsetAndRotation(0.5F, 3.0F, 0.0F, -0.2618F, -0.0873F, 0.0873F));

        PartDefinition right_arm = root.addOrReplaceChild("right_arm", CubeListBuilder.create(),
                PartPose.offsetAndRotation(-5.0F, -3.0F, 0.0F, 0.0F, 0.4363F, 0.0F));

        PartDefinition right_arm2 = right_arm.addOrReplaceChild("right_arm2", CubeListBuilder.create()
                        .texOffs(12, 82)
                        .addBox(-2.0F, -2.5F, -2.0F, 3.0F, 6.0F, 4.0F)
                        .texOffs(84, 46)
                        .addBox(-3.5F, -2.5F, -2.0F, 2.0F, 6.0F, 4.0F, new CubeDeformation(-0.25F)),
                PartPose.offsetAndRotation(0.0F, 0.0F, -0.5F, -0.9599F, 0.9599F, 0.2618F));

        PartDefinition right_arm3 = right_arm2.addOrReplaceChild("right_arm3", CubeListBuilder.create()
                .texOffs(0, 81)
                .addBox(-1.5F, -1.5F, -0.5F, 3.0F, 10.0F, 3.0F),
                PartPose.offsetAndRotation(-0.5F, 3.0F, -0.5F, -1.4835F, -0.2618F, -0.2618F));

        right_arm3.addOrReplaceChild("right_arm_r1", CubeListBuilder.create()
                .texOffs(84, 64)
                .addBox(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(-1.0F, 7.0F, 0.5F, -0.3491F, 0.1745F, 0.1745F));

        right_arm3.addOrReplaceChild("right_arm_r2", CubeListBuilder.create()
                .texOffs(84, 64)
                .addBox(0.0F, -0.5F, -0.5F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(-1.0F, 7.0F, 1.5F, 0.4363F, -0.2618F, 0.2618F));

        // Both X and Z rotations of 3.1416 rad (π) flip the piece over. The fractional box
        // coordinates are measured from this pivot.
        right_arm.addOrReplaceChild("icelugger", CubeListBuilder.create()
                .texOffs(84, 56)
                .addBox(-0.5F, -4.9444F, -5.4444F, 1.0F, 2.0F, 6.0F)
                .texOffs(34, 20)
                .addBox(-0.5F, -3.9444F, 0.5556F, 1.0F, 1.0F, 1.0F)
                .texOffs(88, 28)
                .addBox(-0.5F, -2.9444F, -2.4444F, 1.0F, 1.0F, 4.0F)
                .texOffs(40, 65)
                .addBox(-0.5F, -2.9444F, -5.4444F, 1.0F, 1.0F, 2.0F)
                .texOffs(88, 22)
                .addBox(-0.5F, -1.9444F, -1.4444F, 1.0F, 2.0F, 4.0F)
                .texOffs(40, 88)
                .addBox(-0.5F, 0.0556F, -0.4444F, 1.0F, 2.0F, 3.0F)
                .texOffs(56, 77)
                .addBox(-0.5F, 2.0556F, 0.5556F, 1.0F, 1.0F, 2.0F)
                .texOffs(34, 16)
                .addBox(-0.5F, 3.0556F, 0.0556F, 1.0F, 2.0F, 2.0F)
                .texOffs(78, 46)
                .addBox(-0.5F, 5.0556F, 1.0556F, 1.0F, 1.0F, 2.0F),
                PartPose.offsetAndRotation(-3.9752F, -8.7753F, -6.7F, 3.1416F, 0.7854F, 3.1416F));

        PartDefinition left_leg = root.addOrReplaceChild("left_leg", CubeListBuilder.create(),
                PartPose.offset(4.5F, 12.0F, -1.0F));

        PartDefinition left_leg2 = left_leg.addOrReplaceChild("left_leg2", CubeListBuilder.create()
                .texOffs(62, 69)
                .addBox(-0.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F),
                PartPose.offsetAndRotation(-1.5F, 0.0F, 0.0F, 0.0F, -0.2618F, 0.0873F));

        left_leg2.addOrReplaceChild("left_leg_r3", CubeListBuilder.create()
                .texOffs(66, 24)
                .addBox(1.0F, -2.0F, -4.5F, 4.0F, 2.0F, 7.0F),
                PartPose.offsetAndRotation(-1.5F, 12.0F, 0.0F, 0.0F, 0.0F, -0.0873F));

        PartDefinition right_leg = root.addOrReplaceChild("right_leg", CubeListBuilder.create(),
                PartPose.offset(-4.5F, 12.0F, 0.0F));

        right_leg.addOrReplaceChild("right_leg2", CubeListBuilder.create()
                .texOffs(68, 0)
                .addBox(-3.0F, 10.0F, -4.5F, 4.0F, 2.0F, 7.0F, new CubeDeformation(0.25F))
                .texOffs(70, 53)
                .addBox(-2.5F, 0.0F, -2.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.25F)),
                PartPose.offsetAndRotation(1.5F, 0.0F, -1.0F, 0.0F, 0.0873F, 0.0F));

        // Every texOffs plus its box's UV footprint has to fit inside this 128×128 sheet.
        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // ModelPart.render also draws all children, so these six calls cover the whole tree. A new
        // part added at root level needs its own call here.
        head.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_arm.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_arm.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        left_leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        right_leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * This runs every frame. When limbSwingAmount is 0 all four swings are 0, so the limbs rest at
     * their defined poses. The eye-slugger flag is read from synced entity data, so this model
     * only fits entities that define Pandon.EYE_SLUGGER.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Walking animation
        right_arm.xRot = Mth.cos(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
        // The legs use cos(limbSwing) with no 0.6662 factor, so they swing at a different rate
        // than the arms. Their opposite signs keep the left and right leg half a cycle apart.
        left_leg.xRot = Mth.cos(limbSwing) * -1.0F * limbSwingAmount;
        left_arm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
        right_leg.xRot = Mth.cos(limbSwing) * 1.0F * limbSwingAmount;

        // Attack animation
        if (attackTime > 0.0F) {
            // This runs after the walking swing, so while attackTime is above 0 it replaces
            // right_arm.xRot for that frame.
            setupAttackAnimation(entity, ageInTicks);
        }

        // Eye slugger is only shown when the entity's data flag is set
        icelugger.visible = entity.getEntityData().get(Pandon.EYE_SLUGGER);
    }

    /**
     * Only right_arm is changed. Its children, including icelugger, follow along.
     */
    public void setupAttackAnimation(T entity, float ageInTicks) {
        float attackTime = this.attackTime;
        // attackTime runs from 0 to 1, so swing goes 0 → 1 → 0 and peaks at attackTime 0.5.
        float swing = Mth.sin(attackTime * (float)Math.PI);

        // At the peak, swing 1 gives xRot -1.5 rad (about 86°), which raises the arm forward.
        right_arm.xRot = -swing * 1.5F;
        // The ageInTicks terms add a small wobble, up to 0.2 rad on Y and 0.1 rad on Z, scaled
        // down to nothing as swing returns to 0.
        right_arm.yRot = Mth.cos(ageInTicks * 0.2F) * 0.2F * swing;
        right_arm.zRot = Mth.sin(ageInTicks * 0.3F) * 0.1F * swing;
    }

}
