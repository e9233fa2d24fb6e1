/*
 * Overrides the camera's position and rotation while the light tunnel camera controller reports an
 * active state. After vanilla Camera.setup has placed the camera, the injection asks
 * LightTunnelCameraController for a state for the entity and partial tick. If a state is returned,
 * its position and its yaw and pitch replace the vanilla values. Otherwise the vanilla camera is
 * left as it is.
 */
package net.elrenor.mixins;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.elrenor.client.LightTunnelCameraController;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {
    /**
     * Shadowed Camera method taking x, y and z; it receives the controller's position.
     */
    @Shadow
    protected abstract void m_90584_(double x, double y, double z);

    /**
     * Shadowed Camera method taking yaw and pitch; it receives the controller's rotation.
     */
    @Shadow
    protected abstract void m_90572_(float yaw, float pitch);

    /**
     * Runs at the tail of setup so these values overwrite whatever vanilla computed, including
     * third-person offsets.
     */
    @Inject(
            method = "setup",
            at = @At("TAIL")
    )
    private void thip$applyLightTunnelCamera(
            BlockGetter level,
            Entity entity,
            boolean detached,
            boolean mirror,
            float partialTick,
            CallbackInfo callback
    ) {
        LightTunnelCameraController.CameraState state =
                LightTunnelCameraController.getCameraState(entity, partialTick);

        // A null state means the controller has no override for this entity and tick, so the
        // vanilla camera stays in place.
        if (state == null) {
            return;
        }

        // Position is set before rotation, matching the order used in the injection.
        this.m_90584_(
                state.position().f_82479_,
                state.position().f_82480_,
                state.position().f_82481_
        );
        this.m_90572_(state.yaw(), state.pitch());
    }
}
