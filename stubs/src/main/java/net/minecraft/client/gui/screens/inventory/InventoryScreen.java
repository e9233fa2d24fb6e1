// Stand-in for net.minecraft.client.gui.screens.inventory.InventoryScreen (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;

public class InventoryScreen extends AbstractContainerScreen<net.minecraft.world.inventory.AbstractContainerMenu> {
    public InventoryScreen(net.minecraft.world.inventory.AbstractContainerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    }

    /** Draws an entity turned toward the given angles: drawing does nothing. */
    public static void renderEntityInInventoryFollowsAngle(GuiGraphics graphics, int x, int y, int scale, float angleX, float angleY, LivingEntity entity) {
    }
}
