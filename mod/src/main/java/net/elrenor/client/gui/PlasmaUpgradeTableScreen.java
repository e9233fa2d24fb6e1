/*
 * Container screen for PlasmaUpgradeTableMenu that builds its background from put.png in three
 * layers and draws nothing in the label pass. The third layer depends on slot 5 of the menu, so
 * the picture changes as items move in and out of that slot.
 */
package net.elrenor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.elrenor.world.inventory.PlasmaUpgradeTableMenu;

public class PlasmaUpgradeTableScreen extends AbstractContainerScreen<PlasmaUpgradeTableMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("thip:textures/screens/put.png");

    public PlasmaUpgradeTableScreen(PlasmaUpgradeTableMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Рисуем основное изображение стола
        guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_ - 11, 0, 0, 176, 177, 256, 256);

        // Рисуем дополнительный фрагмент текстуры
        guiGraphics.m_280163_(TEXTURE, this.f_97735_ + 80, this.f_97736_ + 26, 176, 0, 19, 24 + 0, 256, 256);

        // Рисуем фрагмент, пока слот 5 пуст
        if (!this.f_97732_.m_38853_(5).m_6657_()) {
            // A 17×17 piece from (176, 24), drawn 6 px lower, inside the area of the previous
            // piece.
            guiGraphics.m_280163_(TEXTURE, this.f_97735_ + 80, this.f_97736_ + 26 + 6, 176, 24, 17, 17, 256, 256);
        }

        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Key code 256 (GLFW escape) calls m_6915_() on the client player and consumes the event.
        if (keyCode == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
}
