// Stand-in for net.minecraft.world.effect.MobEffectCategory (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL
}
