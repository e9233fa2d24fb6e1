/*
 * Applies per-part animation scales to the player model each time setupAnim finishes. All ten
 * parts are first reset to unit scale. Then PlayerAnimationScaleSync is asked for a scale for each
 * named body region, and any scale found is written to both the region's base part and its paired
 * shadowed part. The reset is needed because these scale fields are only written here when a scale
 * is present, so without it a region whose scale has gone would keep the last value written.
 */
package net.elrenor.mixins;

import java.util.function.Function;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.elrenor.client.animation.PlayerAnimationScaleSync;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class PlayerModelScaleMixin<T extends LivingEntity> extends HumanoidModel<T> {
	@Shadow
	@Final
	public ModelPart f_103378_;

	@Shadow
	@Final
	public ModelPart f_103374_;

	@Shadow
	@Final
	public ModelPart f_103375_;

	@Shadow
	@Final
	public ModelPart f_103376_;

	@Shadow
	@Final
	public ModelPart f_103377_;

	public PlayerModelScaleMixin(ModelPart modelPart, Function<ResourceLocation, RenderType> renderType) {
		super(modelPart, renderType);
	}

	/**
	 * Runs at TAIL, after the pose has been computed, so these scale writes are the last ones made
	 * during setup.
	 */
	@Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
	private void applyAnimationScale(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
		resetScale(f_102810_);
		resetScale(f_102812_);
		resetScale(f_102811_);
		resetScale(f_102814_);
		resetScale(f_102813_);
		resetScale(f_103378_);
		resetScale(f_103374_);
		resetScale(f_103375_);
		resetScale(f_103376_);
		resetScale(f_103377_);

		// Each region pairs a base part with a shadowed part; for example, "leftArm" scales
		// f_102812_ and f_103374_ together so both keep the same size.
		applyScale(entity, "torso", f_102810_, f_103378_);
		applyScale(entity, "leftArm", f_102812_, f_103374_);
		applyScale(entity, "rightArm", f_102811_, f_103375_);
		applyScale(entity, "leftLeg", f_102814_, f_103376_);
		applyScale(entity, "rightLeg", f_102813_, f_103377_);
	}

	/**
	 * When the sync returns empty for a region, its parts keep the 1.0 values set by the reset.
	 */
	private static void applyScale(LivingEntity entity, String partName, ModelPart... parts) {
		PlayerAnimationScaleSync.getScale(entity, partName).ifPresent(scale -> {
			for (ModelPart part : parts)
				setScale(part, scale);
		});
	}

	private static void resetScale(ModelPart part) {
		setScale(part, 1.0F, 1.0F, 1.0F);
	}

	private static void setScale(ModelPart part, PlayerAnimationScaleSync.Scale scale) {
		setScale(part, scale.x(), scale.y(), scale.z());
	}

	private static void setScale(ModelPart part, float x, float y, float z) {
		part.f_233553_ = x;
		part.f_233554_ = y;
		part.f_233555_ = z;
	}
}
