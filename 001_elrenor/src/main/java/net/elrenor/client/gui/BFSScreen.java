/*
 * Client screen for BFSMenu that draws a background texture, the local player's model turning
 * toward the cursor, and two narrow buttons on either side of the panel whose hover text offers
 * the previous or next form. Each button press sends a BFSButtonMessage to the server carrying the
 * button's index (0 for "<", 1 for ">") and the menu's stored coordinates, and also runs the same
 * action on the client through BFSButtonMessage.handleButtonAction. The created buttons are stored
 * in the static guistate map shared with BFSMenu.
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
	 * Same map instance as BFSMenu.guistate, so the entries put here by m_7856_ are visible
	 * through the menu class, and each run of m_7856_ replaces them.
	 */
	private final static HashMap<String, Object> guistate = BFSMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu once, and every button press sends these coordinates rather than the
	 * player's position.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_empty;
	Button button_empty1;

	public BFSScreen(BFSMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Player player = Minecraft.m_91087_().f_91074_;
		// The model is anchored at (f_97735_ + 88, f_97736_ + 154) at scale 50 and turned by
		// atan(offset / 40) of the cursor from (f_97735_ + 88, f_97736_ + 105); for example, a
		// cursor 40 px left of that point gives atan(1), about 0.785 radians.
		InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 88, this.f_97736_ + 154, 50,
				0.0F + (float) Math.atan((this.f_97735_ + 88 - mouseX) / 40.0),
				(float) Math.atan((this.f_97736_ + 105 - mouseY) / 40.0), player);
		this.m_280072_(guiGraphics, mouseX, mouseY);

		// These bounds match the "<" button placed in m_7856_ (x from -14 with width 13, y from 70
		// with height 20), and the strict comparisons leave the edge pixels out.
		if (mouseX > this.f_97735_ + -14 && mouseX < this.f_97735_ + -1 && mouseY > this.f_97736_ + 70
				&& mouseY < this.f_97736_ + 90)
			guiGraphics.m_280557_(this.f_96547_,
					Component.m_237115_("gui.thip.bfs.switch_to_the_previous_form"), mouseX, mouseY);

		// Same check for the ">" button, which spans f_97735_ + 178 to + 191.
		if (mouseX > this.f_97735_ + 178 && mouseX < this.f_97735_ + 191 && mouseY > this.f_97736_ + 70
				&& mouseY < this.f_97736_ + 90)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.thip.bfs.switch_to_the_next_form"), mouseX,
					mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns blending on for the texture; blending is
		// switched off again afterward so later drawing is not blended.
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("thip:textures/screens/transformation_appearance_switch.png"),
				this.f_97735_, this.f_97736_, 0, 0, 256, 256, 256, 256);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is consumed here by calling m_6915_ on the client player, and every other
		// key goes to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.button_empty = Button
				.m_253074_(Component.m_237113_("<"),
						e -> {
							// The packet goes to the server, and the same action also runs at once
							// on the client; index 0 pairs with the previous-form hover text.
							THIPMod.PACKET_HANDLER.sendToServer(new BFSButtonMessage(0, x, y, z));
							BFSButtonMessage.handleButtonAction(entity, 0, x, y, z);
						})
				.m_252987_(this.f_97735_ + -14, this.f_97736_ + 70, 13, 20).m_253136_();
		guistate.put("button:<", this.button_empty);
		this.m_142416_(this.button_empty);

		// Placed at f_97735_ + 178, just right of the panel, as the mirror of the "<" button at
		// -14.
		this.button_empty1 = Button.m_253074_(Component.m_237113_(">"),
				e -> {
					THIPMod.PACKET_HANDLER.sendToServer(new BFSButtonMessage(1, x, y, z));
					BFSButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 178, this.f_97736_ + 70, 13, 20).m_253136_();
		guistate.put("button:>", this.button_empty1);
		this.m_142416_(this.button_empty1);
	}
}
