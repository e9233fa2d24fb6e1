// Stand-in for com.mojang.math.Vector3f (Minecraft 1.20.1 (blaze3d/math)): a plain replacement of the host API, written from the mod's calls.
package com.mojang.math;

public class Vector3f {
}
