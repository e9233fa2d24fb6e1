// Stand-in for net.minecraft.client.MouseHandler (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** The window's mouse: a button press or release holds or lets go of the key mappings bound to that button; moves and scrolls are kept. */
public class MouseHandler {
    private final Minecraft f_91503_; // the client it belongs to
    private double xpos, ypos, scrolled;

    public MouseHandler(Minecraft minecraft) {
        this.f_91503_ = minecraft;
    }

    /** action 1 presses the button (a click of each mapping bound to it), 0 releases it. */
    public void onPress(long window, int button, int action, int modifiers) {
        for (KeyMapping mapping : KeyMapping.all()) {
            if (mapping.type() != InputConstants.Type.MOUSE || mapping.keyCode() != button) continue;
            if (action == 1) mapping.press(); else mapping.m_7249_(false);
        }
    }

    public void onScroll(long window, double xOffset, double yOffset) {
        scrolled += yOffset;
    }

    public void onMove(long window, double x, double y) {
        xpos = x;
        ypos = y;
    }
}
