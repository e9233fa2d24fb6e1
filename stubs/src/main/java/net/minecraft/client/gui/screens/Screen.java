// Stand-in for net.minecraft.client.gui.screens.Screen (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.CrashReport;
import net.minecraft.ReportedException;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** A screen keeps its title, size and the widgets its m_7856_ adds; drawing does nothing. */
public abstract class Screen {
    private final Component title;
    private final List<Object> widgets = new ArrayList<>();
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    // Called by Minecraft.m_91152_: attaches the screen and rebuilds its widgets.
    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.width = width;
        this.height = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_86600_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    /** Escape (256) closes the screen. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() {
        Minecraft.m_91087_().m_91152_(null);
    }

    /** Called when the screen is replaced or closed. */
    public void removed() {
    }

    public Component getTitle() {
        return title;
    }

    // Host side: the buttons in the order m_7856_ added them.
    public List<Button> buttons() {
        List<Button> buttons = new ArrayList<>();
        for (Object widget : widgets) {
            if (widget instanceof Button button) {
                buttons.add(button);
            }
        }
        return Collections.unmodifiableList(buttons);
    }

    /** Either shift key held. */
    public static boolean m_96638_() {
        return KeyMapping.isKeyDown(340) || KeyMapping.isKeyDown(344);
    }

    /** Runs a screen task; a failure becomes a crash report naming the screen class. */
    public static void m_96579_(Runnable task, String description, String screenClass) {
        try {
            task.run();
        } catch (Throwable throwable) {
            CrashReport report = CrashReport.m_127521_(throwable, description);
            report.m_127514_("Affected screen").m_128159_("Screen name", screenClass);
            throw new ReportedException(report);
        }
    }
}
