// Stand-in for net.minecraft.world.BossEvent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

/** A boss bar: name, colour, overlay and progress (0..1). */
public abstract class BossEvent {
    public enum BossBarColor {
        BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }
    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10
    }

    protected Component name;
    protected final BossBarColor color;
    protected final BossBarOverlay overlay;
    protected float progress = 1.0F;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name; this.color = color; this.overlay = overlay;
    }

    public void m_142711_(float progress) { this.progress = progress; }
    public void m_6456_(Component name) { this.name = name; }

    public Component getName() { return name; }
    public float getProgress() { return progress; }
    public BossBarColor getColor() { return color; }
}
