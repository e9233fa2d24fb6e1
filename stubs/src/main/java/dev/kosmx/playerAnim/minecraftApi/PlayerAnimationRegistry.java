// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/** Player animations by id (namespace of the file, animation name), read from assets/<namespace>/player_animation/*.json. */
public class PlayerAnimationRegistry {
    private static final Map<ResourceLocation, KeyframeAnimation> ANIMATIONS = new HashMap<>();

    /** Null for an id with no animation. */
    @Nullable
    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        return ANIMATIONS.get(id);
    }

    /**
     * The library's resource reload: forgets every animation, then reads each animation of each file in the GeckoLib
     * format ({"animations": {name: {animation_length, loop, bones}}}). The length is animation_length seconds in
     * ticks, rounded up; without it a looping animation lasts one tick, another one tick past its last keyframe.
     */
    public static void resourceLoaderCallback(ResourceManager manager) {
        ANIMATIONS.clear();
        for (Map.Entry<ResourceLocation, Resource> file : manager.m_214159_("player_animation", l -> l.m_135815_().endsWith(".json")).entrySet()) {
            try (Reader in = new InputStreamReader(file.getValue().m_215507_(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("animations").entrySet()) {
                    JsonObject node = e.getValue().getAsJsonObject();
                    boolean loop = node.has("loop") && (node.get("loop").getAsString().equals("true") || node.get("loop").getAsString().equals("hold_on_last_frame"));
                    int end = node.has("animation_length") ? (int) Math.ceil(node.get("animation_length").getAsFloat() * 20) : loop ? 1 : lastKeyframe(node.getAsJsonObject("bones")) + 1;
                    KeyframeAnimation animation = new KeyframeAnimation(end, loop);
                    animation.extraData.put("name", e.getKey());
                    ANIMATIONS.put(new ResourceLocation(file.getKey().m_135827_(), e.getKey().toLowerCase(Locale.ROOT)), animation);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The tick of the latest keyframe (keyed by its time in seconds) of any bone's rotation or position. */
    private static int lastKeyframe(JsonObject bones) {
        int last = 0;
        for (Map.Entry<String, JsonElement> bone : bones.entrySet())
            for (String channel : new String[] {"rotation", "position"}) {
                JsonElement frames = bone.getValue().getAsJsonObject().get(channel);
                if (frames != null && frames.isJsonObject())
                    for (String time : frames.getAsJsonObject().keySet()) if (!time.equals("vector")) last = Math.max(last, (int) (Float.parseFloat(time) * 20));
            }
        return last;
    }
}
