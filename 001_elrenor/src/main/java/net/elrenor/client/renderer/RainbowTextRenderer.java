/*
 * Keeps a shared client tick counter that wraps every 180 ticks and uses it to animate text.
 * getRainbowText colors each code point with a hue that shifts over time and along the string.
 * drawWaveText draws a component one code point at a time with a cosine and sine offset.
 */
package net.elrenor.client.renderer;

import java.awt.Color;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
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
     * Stays in 0 to 179 because onClientTick resets it on reaching 180.
     */
    private static float tick = 0;

    private static final float RAINBOW_CYCLE_TICKS = 180.0f;  // 전체 무지개가 한 번 도는데 걸리는 틱 수
    /**
     * 180 ticks times 2 degrees is exactly 360, so the hue lines up when tick wraps to 0; the
     * 10-degree wave (1800 degrees, five turns) does too.
     */
    private static final float HUE_DEGREES_PER_TICK = 2.0f;

    private static final float WAVE_DEGREES_PER_TICK = 10.0f;
    private static final float WAVE_DEGREES_PER_CHARACTER = 10.0f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            tick += 1;
            if (tick >= RAINBOW_CYCLE_TICKS) {
                tick = 0;
            }
        }
    }

    public static MutableComponent getRainbowText(String text) {
        MutableComponent textComponent = Component.m_237113_("");
        // Code points keep surrogate pairs together, so one character becomes one colored piece;
        // an empty string yields an empty component.
        int[] codePointArray = text.codePoints().toArray();

        for(int i=0;i<codePointArray.length;i++) {
            // Tick 10 and character 3 give 20 + 60 = 80 degrees. % 360 wraps larger sums before
            // the value is scaled to the 0 to 1 range HSBtoRGB takes.
            float hueDegrees = (tick * HUE_DEGREES_PER_TICK + i * 20.0f) % 360;
            int rgb = Color.HSBtoRGB(hueDegrees / 360.0f, 0.8f, 0.8f);

            textComponent.m_7220_(
                    Component.m_237113_(new String(Character.toChars(codePointArray[i])))
                            .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(rgb)))
            );
        }
        return textComponent;
    }

    static public int drawWaveText(GuiGraphics guiGraphics, Font font, Component textComponent, float x, float y, boolean shadow, float partialTick) {
        // One-element arrays let the lambda update the running x and the count.
        final float[] currentX = {x};
        final int[] index = {0};
        float totalTicks = tick + partialTick;
        textComponent.m_7532_().m_13731_((sequentialIndex, style, codePoint) -> {
            String ch = new String(Character.toChars(codePoint));

            // At totalTicks 0 the tenth character (index 9) is at 90°, giving an x offset of 0 and
            // y of +2.
            double charRadians = Math.toRadians(totalTicks * WAVE_DEGREES_PER_TICK + index[0] * WAVE_DEGREES_PER_CHARACTER);
            float waveX = currentX[0] + (float) Math.cos(charRadians) * 0.5f;
            float waveY = y + (float) Math.sin(charRadians) * 2.0f;
            MutableComponent chText = Component.m_237113_(ch).m_130948_(style);
            guiGraphics.m_280614_(font, chText, Math.round(waveX), Math.round(waveY), 0xFFFFFFFF, shadow);
            // The advance also adds the cosine term, so the spacing between characters varies with
            // the wave; the rounded end x is returned.
            currentX[0] += font.m_92852_(chText) + (float) Math.cos(charRadians) * 0.5f;
            index[0]++;
            return true;
        });
        return Math.round(currentX[0]);
    }
}
