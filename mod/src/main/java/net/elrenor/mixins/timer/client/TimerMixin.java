/*
 * Adds a second tick clock to the vanilla Timer through the TimerTimer interface, and bends the
 * vanilla advanceTime by the world's time status. The mod clock keeps its own last time and
 * carried fraction at a fixed 50 ms per tick from construction. MinecraftMixin advances it on
 * frames at status 1 or 2. The vanilla advance reads the status through the Minecraft singleton,
 * so both clocks change behaviour together when the status changes.
 */
package net.elrenor.mixins.timer.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Timer;
import net.elrenor.common.TimerTimer;
import net.elrenor.network.THIPModVariables;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Original Class: net.minecraft.client.Timer
 */
@Mixin(Timer.class)
public abstract class TimerMixin implements TimerTimer {
    @Mutable @Shadow @Final private float f_92521_;
    @Shadow public float f_92518_ ;
    @Shadow private long f_92520_;

    @Unique public float thip1_18_2$partialTick;
    @Unique public float thip1_18_2$tickDelta;
    @Unique private long thip1_18_2$lastMs;
    @Mutable @Unique @Final private float thip1_18_2$msPerTick;

    /**
     * Starting lastMs at the constructor's time keeps the first delta small instead of measuring
     * from zero.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void modifyMsPerTick(float msPerTick, long timeMillis, CallbackInfo ci) {
        this.thip1_18_2$msPerTick = 50.0F;
        this.thip1_18_2$lastMs = timeMillis;
    }

    /**
     * Acts only while both a level and a player exist; otherwise f_92521_ keeps its last value.
     * Status 1 sets it to 500, ten times the 50 used at other statuses. Status 2 returns (int)
     * f_92518_ without running the target body. At other statuses the mod timer's lastMs follows,
     * so a slowed or paused stretch starts counting from the last frame.
     */
    @Inject(method = "advanceTime", at = @At("HEAD"), cancellable = true)
    private void advanceTimeMixin(long timeMillis, CallbackInfoReturnable<Integer> cir) {
        if (Minecraft.m_91087_().f_91073_ != null) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                int timeStatus = (int) THIPModVariables.WorldVariables.get(mc.f_91073_).time_status;
                if (timeStatus == 1) {
                    this.f_92521_ = 500.0F;
                } else if (timeStatus == 2) {
                    this.f_92520_ = timeMillis;
                    cir.setReturnValue((int) this.f_92518_);
                } else {
                    this.f_92521_ = 50.0F;
                    this.thip1_18_2$lastMs = timeMillis;
                }
            }
        }
    }

    @Override
    @Unique
    public int thip1_18_2$advanceTime(long timeMillis) {
        // For example, 75 ms at 50 ms per tick gives a delta of 1.5. Added to a carried 0.6 that
        // makes 2.1, so 2 is returned and 0.1 is kept.
        this.thip1_18_2$tickDelta = (float)(timeMillis - this.thip1_18_2$lastMs) / this.thip1_18_2$msPerTick;
        this.thip1_18_2$lastMs = timeMillis;
        this.thip1_18_2$partialTick += this.thip1_18_2$tickDelta;
        // The int cast truncates toward zero, so the carried fraction stays in [0, 1) while deltas
        // are non-negative.
        int i = (int)this.thip1_18_2$partialTick;
        this.thip1_18_2$partialTick -= (float)i;
        return i;
    }

    @Override
    @Unique
    public float thip1_18_2$partialTick() {
        return this.thip1_18_2$partialTick;
    }

    @Override
    @Unique
    public float thip1_18_2$tickDelta() {
        return this.thip1_18_2$tickDelta;
    }

    @Override
    @Unique
    public void setthip1_18_2$partialTick(float value) {
        this.thip1_18_2$partialTick = value;
    }
}
