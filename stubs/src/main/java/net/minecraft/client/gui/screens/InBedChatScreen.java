// Stand-in for net.minecraft.client.gui.screens.InBedChatScreen (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** The screen shown while the player sleeps; it closes when the player wakes. */
public class InBedChatScreen extends Screen {
    public InBedChatScreen() {
        super(Component.m_237119_());
    }

    public void m_193839_() {
        Minecraft.m_91087_().m_91152_(null);
    }
}
