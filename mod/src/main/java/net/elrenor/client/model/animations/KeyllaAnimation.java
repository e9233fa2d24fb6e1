/*
 * Defines two animation constants for the parts "eye" and "eye2"; each channel uses
 * Targets.f_232252_ with identical values for both parts, so the two always move together.
 */
package net.elrenor.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class KeyllaAnimation {
	/**
	 * Runs 0.25 with a single keyframe at 0.0 holding (1, 0, 1), which equals the first and last
	 * keyframe of BLINK, so switching between the two constants causes no jump.
	 */
	public static final AnimationDefinition BLANK = AnimationDefinition.Builder.m_232275_(0.25F)
		.m_232279_("eye", new AnimationChannel(AnimationChannel.Targets.f_232252_, 
		new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.00D, 0.00D, 1.00D), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("eye2", new AnimationChannel(AnimationChannel.Targets.f_232252_, 
		new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.00D, 0.00D, 1.00D), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232282_();
	
	/**
	 * Length 0.875 matches the last keyframe time: the middle component rises 0 → 1 by 0.375,
	 * holds at 1 until 0.75, then falls back to 0 in the final 0.125.
	 */
	public static final AnimationDefinition BLINK = AnimationDefinition.Builder.m_232275_(0.875F)
		.m_232279_("eye", new AnimationChannel(AnimationChannel.Targets.f_232252_, 
		new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.00D, 0.00D, 1.00D), AnimationChannel.Interpolations.f_232229_), 
		new Keyframe(0.375F, KeyframeAnimations.m_253004_(1.00D, 1.00D, 1.00D), AnimationChannel.Interpolations.f_232229_), 
		new Keyframe(0.75F, KeyframeAnimations.m_253004_(1.00D, 1.00D, 1.00D), AnimationChannel.Interpolations.f_232229_), 
		new Keyframe(0.875F, KeyframeAnimations.m_253004_(1.00D, 0.00D, 1.00D), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("eye2", new AnimationChannel(AnimationChannel.Targets.f_232252_, 
		new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.00D, 0.00D, 1.00D), AnimationChannel.Interpolations.f_232229_), 
		new Keyframe(0.375F, KeyframeAnimations.m_253004_(1.00D, 1.00D, 1.00D), AnimationChannel.Interpolations.f_232229_), 
		new Keyframe(0.75F, KeyframeAnimations.m_253004_(1.00D, 1.00D, 1.00D), AnimationChannel.Interpolations.f_232229_), 
		new Keyframe(0.875F, KeyframeAnimations.m_253004_(1.00D, 0.00D, 1.00D), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232282_();
}
