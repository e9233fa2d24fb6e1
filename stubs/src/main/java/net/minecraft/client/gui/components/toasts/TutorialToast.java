// Stand-in for net.minecraft.client.gui.components.toasts.TutorialToast (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

/** A tutorial hint with an icon, a title and a message. */
public class TutorialToast {
    public final Icons icon;
    public final Component title;
    public final Component message;
    public final boolean progressable;

    public TutorialToast(Icons icon, Component title, Component message, boolean progressable) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.progressable = progressable;
    }

    public enum Icons {
        SOCIAL_INTERACTIONS
    }
}
