// Stand-in for net.minecraft.client.tutorial.Tutorial (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.tutorial;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.toasts.TutorialToast;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.HitResult;

/** Keeps the tutorial toasts shown for a number of ticks. */
public class Tutorial {
    private final Map<TutorialToast, Integer> timedToasts = new LinkedHashMap<>();

    public void m_120572_(TutorialToast toast, int ticks) {
        timedToasts.put(toast, ticks);
    }

    /** Counts the shown toasts down and drops those whose time ran out. */
    public void m_120596_() {
        timedToasts.replaceAll((toast, ticks) -> ticks - 1);
        timedToasts.values().removeIf(ticks -> ticks <= 0);
    }

    /** What the player looks at: the stand-in has no tutorial steps that react to it. */
    public void m_120578_(ClientLevel level, HitResult hit) {
    }

    /** The name of the key bound to the given action. */
    public static Component m_120592_(String action) {
        return Component.m_237115_("key." + action);
    }

    // Host side: the toasts shown now.
    public List<TutorialToast> toasts() {
        return new ArrayList<>(timedToasts.keySet());
    }
}
