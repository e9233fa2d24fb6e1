/*
 * Builds coloured text components and draws animated text from one shared tick counter. A client
 * tick handler advances the counter from 0 to 179 and then wraps. getRainbowText turns the counter
 * into a hue that shifts over time and along the string. The getFixedGradient methods colour by a
 * static blend of two RGB values through lerpRgb. drawWaveText draws one code point at a time with
 * offsets driven by the counter plus the partial tick.
 */
package net.elrenor.client.renderer;

import java.awt.Color;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "thip")
public class RainbowTextRenderer {

    /**
     * At 180 ticks per cycle the hue moves 2 degrees per tick.
     */
    private static final float RAINBOW_CYCLE_TICKS = 180.0f;
    private static final float HUE_DEGREES_PER_TICK = 360.0f / RAINBOW_CYCLE_TICKS;

    // Wave effect constants
    private static final float WAVE_DEGREES_PER_TICK = 10.0f;
    private static final float WAVE_DEGREES_PER_CHARACTER = 10.0f;

    /**
     * Only onClientTick changes it, and it stays within 0 to 179.
     */
    private static float tick = 0.0f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        if (event.phase == TickEvent.Phase.START) {

            tick++;
            // 0 ～ 179 → 淡紅→橙→黃→綠→蘢→藍→紫→淡紅　循環
            if (tick >= RAINBOW_CYCLE_TICKS) tick = 0.0f;

        }
    }

    /** Returns the continuous rainbow title using Minecraft's native Style color codes */
    public static MutableComponent getRainbowText(String content) {

        MutableComponent rainbowTitle = Component.m_237113_("");
        // Working on code points keeps surrogate pairs together as one coloured piece.
        int[] codePoints = content.codePoints().toArray();

        for (int i = 0; i < codePoints.length; i++) {

            // Each character sits 20 degrees ahead of the one before, so 18 characters span the
            // whole wheel; e.g. tick 90 with i = 3 gives 180 + 60 = 240 degrees, which is 0.667
            // after dividing by 360.
            float hue = tick * HUE_DEGREES_PER_TICK + i * 20.0f;

            hue %= 360.0f;  // Ensure hue wraps around

            int rgb = Color.HSBtoRGB(hue / 360.0f, 0.8f, 0.8f);

            rainbowTitle.m_7220_(Component.m_237113_(new String(Character.toChars(codePoints[i])))
                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(rgb))));

        }

        return rainbowTitle;
    }

    /** Returns a fixed-position gradient using the requested RGB endpoints. */
    public static MutableComponent getFixedGradientText(String content, int startRgb, int endRgb) {

        MutableComponent result = Component.m_237113_("");
        int[] codePoints = content.codePoints().toArray();

        for (int i = 0; i < codePoints.length; i++) {

            int rgb = lerpRgb(startRgb, endRgb, i, codePoints.length);

            result.m_7220_(Component.m_237113_(new String(Character.toChars(codePoints[i])))
                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(rgb))));

        }

        return result;

    }

    /** Copies each component with its style, recolored by a shared fixed gradient. */
    public static MutableComponent getFixedGradientText(Component[] pieces, int startRgb, int endRgb) {

        MutableComponent result = Component.m_237113_("");

        for (int i = 0; i < pieces.length; i++) {

            // Colour follows the piece index, not the characters, and starts from each piece's own
            // style.
            int rgb = lerpRgb(startRgb, endRgb, i, pieces.length);

            result.m_7220_(pieces[i].m_6881_().m_130948_(pieces[i].m_7383_().m_131148_(TextColor.m_131266_(rgb))));

        }

        return result;

    }

    /** Resolves a translatable key and applies the same gradient across all resolved characters. */
    public static MutableComponent getFixedGradientTranslatableText(String translationKey, int startRgb, int endRgb) {

        return getFixedGradientText(Language.m_128107_().m_6834_(translationKey), startRgb, endRgb);

    }

    /** Overload that ignores the extra int argument. */
    public static MutableComponent getFixedGradientTranslatableText(String translationKey, int ignoredParts, int startRgb, int endRgb) {

        return getFixedGradientTranslatableText(translationKey, startRgb, endRgb);

    }

    /** Interpolates each RGB channel from the start color to the end color. */
    private static int lerpRgb(int startRgb, int endRgb, int index, int length) {

        // An empty or one-element length gives progress 0, which avoids dividing by zero, so it
        // gets the start colour. Example: 0xFF0000 to 0x0000FF over 3, index 1 gives progress 0.5,
        // so r = round(127.5) = 128 and b = 128, which gives 0x800080.
        float progress = length <= 1 ? 0.0f : (float) index / (length - 1);

        int startR = (startRgb >> 16) & 0xFF;
        int startG = (startRgb >> 8) & 0xFF;
        int startB = startRgb & 0xFF;

        int endR = (endRgb >> 16) & 0xFF;
        int endG = (endRgb >> 8) & 0xFF;
        int endB = endRgb & 0xFF;

        int r = Math.round(startR + (endR - startR) * progress);
        int g = Math.round(startG + (endG - startG) * progress);
        int b = Math.round(startB + (endB - startB) * progress);

        // Any alpha bits of the inputs are dropped; only 24 RGB bits remain.
        return (r << 16) | (g << 8) | b;

    }

    public static int drawWaveText(GuiGraphics guiGraphics, Font font, Component text, float x, float y, boolean shadow, float partialTick) {

        // Single-element arrays let the visitor lambda update position and count, since captured
        // locals must be effectively final.
        float[] currentX = {x};
        int[] index = {0};
        // Adding partialTick moves the wave smoothly between ticks.
        float time = tick + partialTick;

        text.m_7532_().m_13731_((i, style, codePoint) -> {

            String ch = new String(Character.toChars(codePoint));
            // The phase grows 10 degrees per tick and 10 per character; at time 9 and index 0 it
            // is 90 degrees, which gives offsetX of about 0 and offsetY of 2.
            double radians = Math.toRadians(time * WAVE_DEGREES_PER_TICK + index[0] * WAVE_DEGREES_PER_CHARACTER);
            float offsetX = (float) Math.cos(radians) * 0.5f;
            float offsetY = (float) Math.sin(radians) * 2.0f;

            MutableComponent charText = Component.m_237113_(ch).m_130948_(style);

            guiGraphics.m_280614_(font, charText, Math.round(currentX[0] + offsetX), Math.round(y + offsetY), -1, shadow);

            int width = font.m_92852_(charText);
            // The advance adds the same cosine term as the draw offset, so the gaps between
            // characters swing by up to 0.5, and the return value is the x after the last
            // character.
            currentX[0] += width + (float) Math.cos(radians) * 0.5f;

            index[0]++;

            return true;

        });

        return Math.round(currentX[0]);
    }
}
