// Stand-in for net.minecraft.client.KeyboardHandler (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

/** Keyboard input comes from the host through KeyMapping, so the per-tick step has nothing to do. */
public class KeyboardHandler {
    public void m_90931_() {
    }
}
