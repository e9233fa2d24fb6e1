// Stand-in for net.minecraft.client.renderer.GameRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

/** The client's frame renderer: keeps the post effect and the item shown on activation (for 40 ticks). */
public class GameRenderer {
    private PostChain postEffect;
    private ItemStack activationItem;
    private int activationTicks;

    /** The position-and-colour shader; there are no shaders here. */
    public static ShaderInstance m_172817_() {
        return null;
    }

    /** Finds what the camera looks at; the host sets that, so nothing is picked here. */
    public void m_109087_(float partialTicks) {
    }

    public void m_109148_() {
        if (activationTicks > 0 && --activationTicks == 0) activationItem = null;
    }

    public PostChain m_109149_() {
        return postEffect;
    }

    public void m_109086_() {
        if (postEffect != null) postEffect.close();
        postEffect = null;
    }

    public void m_109113_(ItemStack stack) {
        activationItem = stack;
        activationTicks = 40;
    }

    /** The item shown by the last activation, while it shows; else null. */
    public ItemStack activationItem() {
        return activationItem;
    }
}
