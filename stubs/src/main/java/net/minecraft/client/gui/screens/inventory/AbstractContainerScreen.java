// Stand-in for net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** A screen over a menu; m_7856_ centres the image of f_97726_ x f_97727_ pixels. */
public abstract class AbstractContainerScreen<T extends net.minecraft.world.inventory.AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;
    protected final Inventory playerInventory;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventory = playerInventory;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        m_280003_(graphics, mouseX, mouseY);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    /** Closing a menu screen closes the player's menu (which closes the screen). */
    @Override
    public void onClose() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.m_6915_();
        } else {
            super.onClose();
        }
    }

    public T getMenu() {
        return f_97732_;
    }
}
