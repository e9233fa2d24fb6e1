// Stand-in for com.mojang.math.Axis (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: gives the rotation by an angle in degrees. */
@FunctionalInterface
public interface Axis {
    Axis f_252529_ = deg -> new Quaternionf().rotationX((float) Math.toRadians(deg)); // X
    Axis f_252436_ = deg -> new Quaternionf().rotationY((float) Math.toRadians(deg)); // Y
    Axis f_252403_ = deg -> new Quaternionf().rotationZ((float) Math.toRadians(deg)); // Z

    Quaternionf m_252977_(float degrees);
}
