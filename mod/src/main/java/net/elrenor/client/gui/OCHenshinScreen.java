/*
 * Renders the container screen for OCHenshinMenu. It draws a 176 by 166 background texture with
 * blending, then the parent draws the menu, and a final pass draws on top. Escape is caught before
 * the parent key handling and closes the screen through the player's m_6915_. Every other key
 * falls through to the parent.
 */
package net.elrenor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.elrenor.world.inventory.OCHenshinMenu;

/**
 * The one-click henshin slot above the player inventory. Labels are suppressed.
 */
public class OCHenshinScreen extends AbstractContainerScreen<OCHenshinMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thip:textures/screens/one_click_henshin_gui.png");

    public OCHenshinScreen(OCHenshinMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The background draw below reads these same two fields as its width and height. Changing
        // them resizes the drawn texture region as well as the screen.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The three calls run in this order, so whatever the first draws lies under the parent's
        // output and the last call draws above both.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Colour is reset to opaque white before the texture is drawn, so an earlier tint cannot
        // leak in. Blending is switched off again afterwards so later drawing is not blended.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, 256, 256);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 256 is GLFW escape.
        if (keyCode == 256) {
            // Returning true marks escape as handled, so the parent never sees this key press.
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
