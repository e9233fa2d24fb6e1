/*
 * Produces recoloured copies of textures by swapping exact 24-bit RGB colours pixel by pixel, then
 * hands each result to the client as a dynamic texture. The recolor path keeps pixels that match
 * no swap, while glowMask clears them to 0, leaving only the swapped colours. Results are cached
 * by mode, source location and ordered swap list, so a repeated request reuses the earlier
 * location until clearCache runs. Any failure is logged, and the original location is returned in
 * its place.
 */
package net.elrenor.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.elrenor.THIPMod;

@OnlyIn(Dist.CLIENT)
public final class TextureRecolor {
    /**
     * Maps a key built by buildCacheKey to the location returned for it. A failed recolour also
     * stores the original here, so that key is not retried until the cache is cleared.
     */
    private static final Map<String, ResourceLocation> CACHE = new ConcurrentHashMap<>();

    private TextureRecolor() {}

    public record ColorSwap(int fromRgb, int toRgb) {
        /**
         * Both colours are masked to 24 bits, so alpha in the arguments is ignored; for example,
         * 0xFFAA0000 is stored as 0xAA0000.
         */
        public ColorSwap {
            fromRgb = toRgb24(fromRgb);
            toRgb = toRgb24(toRgb);
        }
    }

    /**
     * Each channel is clamped to 0..255 before packing; for example, rgb(300, -5, 16) gives
     * 0xFF0010.
     */
    public static int rgb(int red, int green, int blue) {
        return (channel(red) << 16) | (channel(green) << 8) | channel(blue);
    }

    public static int toRgb24(int color) {
        return color & 0x00FFFFFF;
    }

    public static ColorSwap swap(int fromRgb, int toRgb) {
        return new ColorSwap(fromRgb, toRgb);
    }

    public static ColorSwap swap(int fromRed, int fromGreen, int fromBlue, int toRed, int toGreen, int toBlue) {
        return swap(rgb(fromRed, fromGreen, fromBlue), rgb(toRed, toGreen, toBlue));
    }

    public static ResourceLocation recolor(ResourceLocation original, int fromRgb, int toRgb) {
        return recolor(original, swap(fromRgb, toRgb));
    }

    /**
     * Null or empty input returns the original unchanged, as does a list that normalize empties,
     * and the cache is left alone in those cases.
     */
    public static ResourceLocation recolor(ResourceLocation original, ColorSwap... swaps) {
        if (original == null || swaps == null || swaps.length == 0) {
            return original;
        }

        ColorSwap[] normalizedSwaps = normalize(swaps);
        if (normalizedSwaps.length == 0) {
            return original;
        }

        String cacheKey = buildCacheKey("recolor", original, normalizedSwaps);
        return CACHE.computeIfAbsent(cacheKey, ignored -> recolorUncached(original, normalizedSwaps, false));
    }

    public static ResourceLocation glowMask(ResourceLocation original, ColorSwap... swaps) {
        if (original == null || swaps == null || swaps.length == 0) {
            return original;
        }

        ColorSwap[] normalizedSwaps = normalize(swaps);
        if (normalizedSwaps.length == 0) {
            return original;
        }

        String cacheKey = buildCacheKey("glow_mask", original, normalizedSwaps);
        return CACHE.computeIfAbsent(cacheKey, ignored -> recolorUncached(original, normalizedSwaps, true));
    }

    /**
     * Always uses the recolor mode, never the glow mask.
     */
    public static RenderType translucent(ResourceLocation original, ColorSwap... swaps) {
        return RenderType.m_110473_(recolor(original, swaps));
    }

    public static void clearCache() {
        CACHE.clear();
    }

    private static ResourceLocation recolorUncached(ResourceLocation original, ColorSwap[] swaps, boolean maskOnly) {
        try {
            Minecraft minecraft = Minecraft.m_91087_();
            Resource resource = minecraft.m_91098_().m_213713_(original).orElseThrow();

            NativeImage image;
            try (InputStream stream = resource.m_215507_()) {
                image = NativeImage.m_85058_(stream);
            }

            // A later swap with the same source colour replaces an earlier one. Lookups use each
            // pixel's original colour in a single pass, so the swaps A→B and B→C do not chain A
            // into C.
            Map<Integer, Integer> replacements = new LinkedHashMap<>();
            for (ColorSwap swap : swaps) {
                replacements.put(swap.fromRgb(), swap.toRgb());
            }

            for (int y = 0; y < image.m_85084_(); y++) {
                for (int x = 0; x < image.m_84982_(); x++) {
                    // The shifts read the pixel int with red in the low byte, then green and blue,
                    // and alpha in the high byte; toNativePixel packs colours back in that same
                    // order.
                    int pixel = image.m_84985_(x, y);
                    int red = pixel & 0xFF;
                    int green = (pixel >> 8) & 0xFF;
                    int blue = (pixel >> 16) & 0xFF;
                    int alpha = (pixel >> 24) & 0xFF;

                    Integer toRgb = replacements.get(rgb(red, green, blue));
                    if (toRgb != null) {
                        // The source pixel's alpha is carried over unchanged.
                        image.m_84988_(x, y, toNativePixel(toRgb, alpha));
                    } else if (maskOnly) {
                        image.m_84988_(x, y, 0);
                    }
                }
            }

            DynamicTexture dynamicTexture = new DynamicTexture(image);
            return minecraft.m_91097_().m_118490_(dynamicTextureId(original, swaps, maskOnly), dynamicTexture);
        } catch (Exception exception) {
            THIPMod.LOGGER.error("Failed to recolor texture {}", original, exception);
            return original;
        }
    }

    /**
     * Drops null entries and swaps whose source and target colours are equal.
     */
    private static ColorSwap[] normalize(ColorSwap[] swaps) {
        return Arrays.stream(swaps)
                .filter(swap -> swap != null && swap.fromRgb() != swap.toRgb())
                .toArray(ColorSwap[]::new);
    }

    private static int toNativePixel(int rgb, int alpha) {
        int red = (rgb >> 16) & 0xFF;
        int green = (rgb >> 8) & 0xFF;
        int blue = rgb & 0xFF;
        return (channel(alpha) << 24) | (blue << 16) | (green << 8) | red;
    }

    private static int channel(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static String buildCacheKey(String mode, ResourceLocation original, ColorSwap[] swaps) {
        // The key keeps the swap order; for example, "recolor:thip:a.png:ff0000>ff" for one swap
        // from red to blue.
        StringBuilder key = new StringBuilder(mode).append(':').append(original);
        for (ColorSwap swap : swaps) {
            key.append(':')
                    .append(Integer.toHexString(swap.fromRgb()))
                    .append('>')
                    .append(Integer.toHexString(swap.toRgb()));
        }
        return key.toString();
    }

    private static String dynamicTextureId(ResourceLocation original, ColorSwap[] swaps, boolean maskOnly) {
        // The '/' and ':' characters are replaced with '_', and a hex hash of the cache key is
        // appended, so the id differs per mode and swap list.
        String basePath = original.m_135815_().replace('/', '_').replace(':', '_');
        String mode = maskOnly ? "texture_recolor_glow" : "texture_recolor";
        return mode + "/" + original.m_135827_() + "/" + basePath + "_" + Integer.toHexString(buildCacheKey(mode, original, swaps).hashCode());
    }
}
