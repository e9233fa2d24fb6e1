// Stand-in for net.minecraft.client.gui.Gui (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

/** The in-game overlay (Forge's RenderGuiEvent.Pre comes first); keeps the "now playing" line and how many ticks it stays. */
public class Gui {
    private static final int NOW_PLAYING_TICKS = 60;
    private Component nowPlaying;
    private int nowPlayingTime;

    public void m_93055_(Component name) {
        nowPlaying = name;
        nowPlayingTime = NOW_PLAYING_TICKS;
    }

    /** Draws the overlay for a frame: a cancelled RenderGuiEvent.Pre skips it; the game's own overlays draw nothing here. */
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(Minecraft.m_91087_().window(), graphics, partialTick));
    }

    /** Per-tick step; the shown line counts down unless the game is paused. */
    public void m_193832_(boolean paused) {
        if (!paused && nowPlayingTime > 0 && --nowPlayingTime == 0) {
            nowPlaying = null;
        }
    }

    /** Per-tick step of the shown overlay; it keeps no state of its own here. */
    public void m_93091_() {
    }

    // Host side: the "now playing" line, or null when none is shown.
    public Component nowPlaying() {
        return nowPlaying;
    }
}
