/*
 * Draws a client-side energy HUD, made of a status icon, a filled bar and a number, at the start
 * of each GUI render pass, but only while the player's capability marks them invisible. The
 * handler reads two separate sources. The ENERGY attribute value chooses the icon and the number
 * text. The capability's energy field sets the bar fill width and colour row. GL state is changed
 * before drawing and reset afterwards, so HUD rendering later in the frame sees the default depth
 * and blend settings again.
 */
package net.elrenor.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class EnergyBar {
    private static final ResourceLocation ENERGY_DEPLETED = new ResourceLocation("thip:textures/screens/energy_depleted.png");
    private static final ResourceLocation ENERGY_INSUFFICIENT = new ResourceLocation("thip:textures/screens/energy_insufficient.png");
    private static final ResourceLocation ENERGY_PLENTIFUL = new ResourceLocation("thip:textures/screens/energy_plentiful.png");
    private static final ResourceLocation ENERGY_BAR = new ResourceLocation("thip:textures/screens/energy_bar.png");
    
    private static final int ENERGY_ICON_X = 149;
    private static final int ENERGY_ICON_Y = -87;
    private static final int ENERGY_BAR_X = 99;
    private static final int ENERGY_BAR_Y = 74;
    private static final int ENERGY_BAR_WIDTH = 111;
    private static final int ENERGY_BAR_HEIGHT = 6;
    
    private static final int[] ENERGY_TEXT_OFFSET_X = {154, 152, 149};

    private static final int REFERENCE_GUI_WIDTH = 427;
    private static final int REFERENCE_GUI_HEIGHT = 240;

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        // The early return leaves the render state untouched when there is no player, so no reset
        // is needed on that path.
        Player entity = Minecraft.m_91087_().f_91074_;
        if (entity == null) return;

        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        int energyIconX = w - 65;
        int energyIconY = 33;
        // The bar is anchored to the horizontal centre plus ENERGY_BAR_X, and 46 pixels up from
        // the bottom edge; the icon and text are anchored to the right edge.
        int energyBarX = w / 2 + ENERGY_BAR_X;
        int energyBarY = h - (46);

        // When the capability is absent, a fresh PlayerVariables supplies the defaults, so the
        // rest of the method never sees null.
        THIPModVariables.PlayerVariables playerVars = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
        double energyValue = entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
        double energy = playerVars.energy;
        // The cast applies to energy alone, so the fraction is dropped before the integer
        // multiply; for example, 25.7 becomes 25, and 25 * 111 / 50 = 55 pixels. An energy of 50
        // fills all 111 pixels.
        int energyPercentage = (int) energy * ENERGY_BAR_WIDTH / 50;

        boolean isEnergy = entity.getPersistentData().m_128471_("energy");
        boolean isFlickering = entity.getPersistentData().m_128471_("zi_flicker");
        boolean isInvisible = playerVars.invisible;

        // Depth testing and depth writes are off, and alpha blending is on, so the translucent HUD
        // images layer over the world without being clipped.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        
        // The icon has three states. Attribute values above 60 show plentiful. Values in (0, 60]
        // show insufficient only when the persistent "energy" flag is set, and depleted otherwise.
        // Zero or below shows depleted.
        if (isInvisible) {
            ResourceLocation texture;
            if (energyValue > 60.0) {
                texture = ENERGY_PLENTIFUL;
            } else if (energyValue > 0.0) {
                if (isEnergy) texture = ENERGY_INSUFFICIENT; else texture = ENERGY_DEPLETED;
            } else {
                texture = ENERGY_DEPLETED;
            }
            
            event.getGuiGraphics().m_280163_(texture, energyIconX, energyIconY, 0, 0, 16, 16, 16, 16);
            // The full-width background strip comes from row v=0 of the 256x256 sheet, and the
            // fill below is drawn on top of it at the same position.
            event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0, 0, ENERGY_BAR_WIDTH, ENERGY_BAR_HEIGHT, 256, 256);
            
            // The fill row is picked in 6-pixel steps on the sheet. It uses v=6 up to 25, v=12
            // between 25 and 50, and at 50 or more v=18 while "zi_flicker" is set, else v=24.
            if (energy <= 25.0) {
                event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0, 6, energyPercentage, ENERGY_BAR_HEIGHT, 256, 256);
            } else if ((energy > 25.0) && (energy < 50.0)) {
                event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0, 12, energyPercentage, ENERGY_BAR_HEIGHT, 256, 256);
            } else if (energy >= 50.0) {
                event.getGuiGraphics().m_280163_(ENERGY_BAR, energyBarX, energyBarY, 0, isFlickering ? 18 : 24, energyPercentage, ENERGY_BAR_HEIGHT, 256, 256);
            }
            
            // Wider numbers start further left so their right side stays roughly in place: 154 for
            // one digit, 152 for two, 149 for three or more.
            int energyTextX = energyValue >= 100.0 ? ENERGY_TEXT_OFFSET_X[2] : energyValue >= 10.0 ? ENERGY_TEXT_OFFSET_X[1] : ENERGY_TEXT_OFFSET_X[0];
            // The offset is resolved against the 427-wide reference layout and kept the same
            // distance from the right edge. For example, offset 154 gives w - (427 - 367) = w -
            // 60, and offset 149 gives w - 65, the icon's own X.
            int anchoredEnergyTextX = w - (REFERENCE_GUI_WIDTH - (213 + energyTextX));
            int energyTextY = 49;
            // The attribute value is truncated to an int and drawn in white (0xFFFFFF).
            event.getGuiGraphics().m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_((String.valueOf((int) energyValue))), anchoredEnergyTextX, energyTextY, 16777215, false);
        }
        
        // Restores depth writes, the default blend function, depth testing and the shader colour
        // on both the visible and the invisible path.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
