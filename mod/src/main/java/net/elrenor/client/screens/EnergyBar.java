/*
 * Draws an energy HUD before the game GUI renders, and draws it only while the player's invisible
 * flag is set. It reads two sources: the capability's energy field sizes and colors the bar, and
 * the energy attribute value picks the status icon and the number shown. Blended drawing with no
 * depth test is set up first and reset at the end, whether or not anything was drawn. Blinking
 * comes from a clock value, not from game ticks.
 */
package net.elrenor.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class EnergyBar {
	private static final ResourceLocation ENERGY_DEPLETED =
			new ResourceLocation("thip:textures/screens/energy_depleted.png");
	private static final ResourceLocation ENERGY_INSUFFICIENT =
			new ResourceLocation("thip:textures/screens/energy_insufficient.png");
	private static final ResourceLocation ENERGY_PLENTIFUL =
			new ResourceLocation("thip:textures/screens/energy_plentiful.png");
	private static final ResourceLocation ENERGY_BAR =
			new ResourceLocation("thip:textures/screens/energy_bar.png");
	private static final int ENERGY_ICON_X = 149;
	private static final int ENERGY_ICON_Y = -87;
	private static final int ENERGY_BAR_X = 99;
	private static final int ENERGY_BAR_Y = 74;
	private static final int ENERGY_BAR_WIDTH = 111;
	private static final int ENERGY_BAR_HEIGHT = 6;
	// Text x offsets for values of one, two and three or more digits. Longer numbers start further
	// left.
	private static final int[] ENERGY_TEXT_OFFSET_X = {154, 152, 149};
	private static final int REFERENCE_GUI_WIDTH = 427;
	private static final int REFERENCE_GUI_HEIGHT = 240;

	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Player player = Minecraft.m_91087_().f_91074_;
		if (player == null) {
			return;
		}

		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// The icon sits 65 pixels in from the right edge and 33 from the top. The bar starts 99
		// pixels right of the center and 46 above the bottom, so both follow the window size.
		int energyIconX = w - 65;
		int energyIconY = 33;
		int energyBarX = w / 2 + ENERGY_BAR_X;
		int energyBarY = h - 46;

		// Without the capability a fresh default PlayerVariables is used, so the reads below still
		// succeed.
		THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
		double energyValue = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
		double energy = vars.energy;
		// The cast applies to energy alone, so the fraction is dropped before scaling: energy 25.7
		// gives 25 * 111 / 50 = 55 pixels, and energy 50 gives all 111.
		int energyPercentage = (int) energy * ENERGY_BAR_WIDTH / 50;
		// There are two separate blink phases: an interval of 300 for the warning icon and 400 for
		// the top bar row.
		boolean isIconBlinkOn = isClientBlinkOn(300L);
		boolean isFlickering = isClientBlinkOn(400L);
		boolean isInvisible = vars.invisible;
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShaderColor(1, 1, 1, 1);

		if (isInvisible) {
			ResourceLocation texture;

			// Above 60 the icon is plentiful; above 0 and up to 60 it alternates between
			// insufficient and depleted; at 0 or below it stays depleted.
			if (energyValue > 60.0) {
				texture = ENERGY_PLENTIFUL;
			} else if (energyValue > 0.0) {
				if (isIconBlinkOn) {
					texture = ENERGY_INSUFFICIENT;
				} else {
					texture = ENERGY_DEPLETED;
				}
			} else {
				texture = ENERGY_DEPLETED;
			}

			event.getGuiGraphics().m_280163_(texture, energyIconX, energyIconY, 0.0F, 0.0F, 16, 16, 16, 16);
			// The empty bar comes from the texture's top row, and the fill is drawn over it from a
			// lower row chosen by energy.
			event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0.0F, 0.0F, ENERGY_BAR_WIDTH, ENERGY_BAR_HEIGHT, 256, 256);
			// Fill rows start at v 6, 12, and 18 or 24: up to 25 uses 6, between 25 and 50 uses
			// 12, and 50 or more alternates between 18 and 24.
			if (energy <= 25) {
				event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0.0F, 6.0F, energyPercentage, ENERGY_BAR_HEIGHT, 256, 256);
			} else if (energy > 25 && energy < 50) {
				event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0.0F, 12.0F, energyPercentage, ENERGY_BAR_HEIGHT, 256, 256);
			} else if (energy >= 50) {
				event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0.0F, (isFlickering ? 18.0F : 24.0F), energyPercentage, ENERGY_BAR_HEIGHT, 256, 256);
			}

			// The thresholds use the attribute value: 5 takes 154, 42 takes 152 and 100 takes 149.
			int energyTextX = energyValue >= 100 ? ENERGY_TEXT_OFFSET_X[2] : energyValue >= 10 ? ENERGY_TEXT_OFFSET_X[1] : ENERGY_TEXT_OFFSET_X[0];
			// Turns a position laid out for a 427-wide GUI into one kept a fixed distance from the
			// right edge. With offset 154 the text starts 427 - 367 = 60 pixels from the right, so
			// w = 500 gives x 440.
			int anchoredEnergyTextX = w - (REFERENCE_GUI_WIDTH - (213 + energyTextX));
			int energyTextY = 49;
			// The value is truncated to an int before it is turned into text.
			event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(String.valueOf((int) energyValue)), anchoredEnergyTextX, energyTextY, 16777215, false);
		}

		// Restores depth testing, depth writes and default blending for the GUI drawn after this
		// handler.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}

	private static boolean isClientBlinkOn(long intervalMillis) {
		// Counts whole intervals of the clock value, and even counts are on. With interval 300, a
		// value of 450 gives 1 (off) and 650 gives 2 (on).
		return Util.m_137550_() / intervalMillis % 2L == 0L;
	}
}
