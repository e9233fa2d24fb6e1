// Stand-in for com.mojang.blaze3d.shaders.Uniform (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package com.mojang.blaze3d.shaders;

/** A named shader input; keeps the value last set. */
public class Uniform {
    private final String name;
    private float value;

    public Uniform(String name) {
        this.name = name;
    }

    public void m_5985_(float value) {
        this.value = value;
    }

    public float value() { return value; }

    public String name() { return name; }
}
