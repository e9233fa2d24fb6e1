// Stand-in for net.minecraftforge.eventbus.api.EventPriority (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
