/*
 * Container screen for BFSMenu. It draws a 256×256 background, a model of the client player whose
 * angles follow the mouse, and two side buttons labelled < and > with matching hover tooltips.
 * Each button sends a BFSButtonMessage with index 0 or 1 and the menu's x, y and z to the server,
 * then runs the same handler locally. Both buttons are also stored in the menu's static guistate
 * map.
 */
package net.elrenor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.elrenor.THIPMod;
import net.elrenor.network.screens_message.BFSButtonMessage;
import net.elrenor.world.inventory.BFSMenu;

public class BFSScreen extends AbstractContainerScreen<BFSMenu> {
   /**
    * This is the static map from BFSMenu itself, so entries written here outlive this screen
    * instance.
    */
   private final static HashMap<String, Object> guistate = BFSMenu.guistate;
   private final Level level;
   private final int x, y, z;
   private final Player player;
   Button button_empty;
   Button button_empty1;

   public BFSScreen(BFSMenu container, Inventory inventory, Component text) {
      super(container, inventory, text);
      this.level = container.level;
      this.x = container.x;
      this.y = container.y;
      this.z = container.z;
      this.player = container.player;
      this.f_97726_ = 176;
      this.f_97727_ = 166;
   }

   @Override
   public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
      this.m_280273_(guiGraphics);
      super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

      Player player = Minecraft.m_91087_().f_91074_;
      // The model is anchored at (88, 154) from f_97735_/f_97736_. Its angles are the atan of the
      // mouse offset from (88, 105) divided by 40, so a mouse 40 px left of that point gives
      // atan(1) ≈ 0.785 rad.
      InventoryScreen.renderEntityInInventoryFollowsAngle(
         guiGraphics,
         f_97735_ + 88,
         f_97736_ + 154,
         50,
         0.0F + (float) Math.atan((f_97735_ + 88 - mouseX) / 40.0),
         (float) Math.atan((f_97736_ + 105 - mouseY) / 40.0),
         player
      );

      this.m_280072_(guiGraphics, mouseX, mouseY);
      // The hover areas use strict bounds that cover the inside of the button rectangles set in
      // m_7856_: 13 wide and 20 tall, at -14 and +178 horizontally and +70 vertically.
      if ((mouseX > f_97735_ - 14) && (mouseX < f_97735_ - 1) && (mouseY > f_97736_ +70) && (mouseY < f_97736_ + 90))
         guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.thip.bfs.switch_to_the_previous_form"), mouseX, mouseY);
      if ((mouseX > f_97735_ + 178) && (mouseX < f_97735_ + 191) && (mouseY > f_97736_ +70) && (mouseY < f_97736_ + 90))
         guiGraphics.m_280557_(f_96547_, Component.m_237115_("gui.thip.bfs.switch_to_the_next_form"), mouseX, mouseY);
   }

   @Override
   protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX,int mouseY) {
      RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
      RenderSystem.enableBlend();
      RenderSystem.defaultBlendFunc();
      guiGraphics.m_280163_(new ResourceLocation("thip:textures/screens/transformation_appearance_switch.png"),
              this.f_97735_, this.f_97736_, 0.0F, 0.0F, 256, 256, 256, 256);
      RenderSystem.disableBlend();
   }

   @Override
   public boolean m_7933_(int key, int scanCode, int modifiers) {
      // Key code 256 is GLFW escape; it is consumed after calling m_6915_() on the client player,
      // and all other keys go to the base class.
      if (key == 256) {
         this.f_96541_.f_91074_.m_6915_();
         return true;
      }
      return super.m_7933_(key, scanCode, modifiers);
   }

   @Override
   protected void m_280003_(GuiGraphics guiGraphics,int mouseX, int mouseY) {
      // Не отрисовываем надписи
   }

   @Override
   public void m_7856_() {
      super.m_7856_();

      button_empty = Button.m_253074_(Component.m_237113_("<"), e -> {
                 // After the packet is sent, handleButtonAction is also called directly with the
                 // menu's player, so the action runs on this side too.
                 THIPMod.PACKET_HANDLER.sendToServer(new BFSButtonMessage(0, this.x, this.y, this.z));
                  BFSButtonMessage.handleButtonAction(player, 0, this.x, this.y, this.z);
              })
              .m_252987_(this.f_97735_ -14, this.f_97736_ + 70, 13, 20)
              .m_253136_();
      guistate.put("button:<", button_empty);
      this.m_142416_(button_empty);

      button_empty1 = Button.m_253074_(Component.m_237113_(">"), e -> {
                 THIPMod.PACKET_HANDLER.sendToServer(new BFSButtonMessage(1, this.x, this.y, this.z));
                  BFSButtonMessage.handleButtonAction(player, 1, this.x, this.y, this.z);
              })
              .m_252987_(this.f_97735_ + 178, this.f_97736_ + 70, 13, 20)
              .m_253136_();
      guistate.put("button:>", button_empty1);
      this.m_142416_(button_empty1);
   }
}
