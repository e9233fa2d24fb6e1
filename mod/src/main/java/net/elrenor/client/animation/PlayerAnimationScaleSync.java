/*
 * Reads per-bone scale vectors out of player animation JSON resources and tracks, per entity UUID,
 * which animation plays until a computed tick. start loads or reuses the cached data for an
 * animation. It records the end tick as the value read through the entity's m_9236_().m_46467_()
 * plus the animation length in ticks. getScale finds the entity's entry, drops it once that tick
 * has passed, and returns the scale stored under the normalized part name. Both maps are static
 * and concurrent, so parsed data lives as long as the class does.
 */
package net.elrenor.client.animation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.Entity;

public final class PlayerAnimationScaleSync
{
    private static final long TICKS_PER_SECOND = 20;
    private static final Map<UUID, ActiveAnimation> ACTIVE_ANIMATIONS = new ConcurrentHashMap<>();
    /**
     * Holds parsed results per animation id, including the one-tick empty fallback for animations
     * that were not found, so a failed search is not repeated.
     */
    private static final Map<ResourceLocation, AnimationScaleData> SCALE_CACHE = new ConcurrentHashMap<>();

    public static void start(Entity entity, ResourceLocation animationId)
    {
        AnimationScaleData data = SCALE_CACHE.computeIfAbsent(animationId, PlayerAnimationScaleSync::loadAnimationScaleData);
        // Replaces any earlier entry for the same UUID; e.g. a tick value of 1000 and a 40-tick
        // animation keep the entry through tick 1040.
        ACTIVE_ANIMATIONS.put(entity.m_20148_(), new ActiveAnimation(animationId, entity.m_9236_().m_46467_() + data.durationTicks()));
    }

    public static Optional<Scale> getScale(Entity entity, String partName)
    {
        return getActiveAnimation(entity).flatMap(animation -> getScale(animation.animationId(), partName));
    }

    public static Optional<Scale> getScale(ResourceLocation animationId, String partName)
    {
        AnimationScaleData data = SCALE_CACHE.computeIfAbsent(animationId, PlayerAnimationScaleSync::loadAnimationScaleData);
        return Optional.ofNullable(data.scales().get(normalizePartName(partName)));
    }

    private static Optional<ActiveAnimation> getActiveAnimation(Entity entity)
    {
        ActiveAnimation animation = ACTIVE_ANIMATIONS.get(entity.m_20148_());

        if (animation == null)
        {
            return Optional.empty();
        }

        // The comparison is strict, so the end tick itself still counts as active; expired entries
        // are removed only here, when they are next queried.
        if (entity.m_9236_().m_46467_() > animation.activeUntilTick())
        {
            ACTIVE_ANIMATIONS.remove(entity.m_20148_());
            return Optional.empty();
        }

        return Optional.of(animation);
    }

    /**
     * Scans every .json resource under player_animation whose namespace matches the id's
     * namespace. It returns the first one whose animations object holds an object under the id's
     * path. Files that lack that key or fail to parse are skipped: the exception is printed and
     * the scan moves on.
     */
    private static AnimationScaleData loadAnimationScaleData(ResourceLocation animationId)
    {
        Minecraft minecraft = Minecraft.m_91087_();
        Map<ResourceLocation, Resource> resources = minecraft.m_91098_()
                .m_214159_(
                        "player_animation",
                        location -> location.m_135815_().endsWith(".json") && location.m_135827_().equals(animationId.m_135827_())
                );

        for (Resource resource : resources.values())
        {
            try (InputStreamReader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8))
            {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();

                if (!root.has("animations"))
                {
                    continue;
                }

                JsonObject animations = root.getAsJsonObject("animations");
                // The animation is matched by the id's path alone, so the file name plays no part
                // in the match.
                JsonElement animationElement = animations.get(animationId.m_135815_());

                if (animationElement == null || !animationElement.isJsonObject())
                {
                    continue;
                }

                JsonObject animation = animationElement.getAsJsonObject();
                Map<String, Scale> scales = new HashMap<>();

                if (animation.has("bones"))
                {
                    readBoneScales(animation.getAsJsonObject("bones"), scales);
                }

                // A matching animation with no bones still ends the search here, with an empty
                // scale map.
                return new AnimationScaleData(readDurationTicks(animation), scales);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }

        // No file held the animation, so the result is one tick and no scales, and getScale then
        // returns empty for every part.
        return new AnimationScaleData(1, Map.of());
    }

    private static long readDurationTicks(JsonObject animation)
    {
        if (!animation.has("animation_length"))
        {
            return 1;
        }

        float animationLengthSeconds = animation.get("animation_length").getAsFloat();
        // Seconds become ticks at 20 per second, rounded, with a floor of 1; e.g. 1.53 s gives
        // 30.6, which rounds to 31, and a zero or negative length gives 1.
        return Math.max(1, Math.round(animationLengthSeconds * TICKS_PER_SECOND));
    }

    private static void readBoneScales(JsonObject bones, Map<String, Scale> scales)
    {
        for (Map.Entry<String, JsonElement> entry : bones.entrySet())
        {
            if (!entry.getValue().isJsonObject())
            {
                continue;
            }

            JsonObject bone = entry.getValue().getAsJsonObject();

            if (!bone.has("scale"))
            {
                continue;
            }

            readScale(bone.get("scale")).ifPresent(scale -> putScale(scales, entry.getKey(), scale));
        }
    }

    /**
     * Accepts a plain array, or an object whose vector field is read through this same method.
     * Anything else, such as a bare number, yields empty.
     */
    private static Optional<Scale> readScale(JsonElement element)
    {
        if (element == null)
        {
            return Optional.empty();
        }

        if (element.isJsonArray())
        {
            return readScaleArray(element.getAsJsonArray());
        }

        if (element.isJsonObject())
        {
            JsonObject object = element.getAsJsonObject();

            if (object.has("vector"))
            {
                return readScale(object.get("vector"));
            }
        }

        return Optional.empty();
    }

    private static Optional<Scale> readScaleArray(JsonArray scale)
    {
        // Fewer than three components yields no scale, and components past the third are ignored.
        if (scale.size() < 3)
        {
            return Optional.empty();
        }

        return Optional.of(new Scale(scale.get(0).getAsFloat(), scale.get(1).getAsFloat(), scale.get(2).getAsFloat()));
    }

    private static void putScale(Map<String, Scale> scales, String boneName, Scale scale)
    {
        String normalized = normalizePartName(boneName);
        scales.put(normalized, scale);

        // Both spellings are stored under torso and also under body, so a lookup by either name
        // finds the same scale.
        if (normalized.equals("torso") || normalized.equals("troso"))
        {
            scales.put("torso", scale);
            scales.put("body", scale);
        }
    }

    /**
     * Turns underscore-separated names into camel case, e.g. right_arm becomes rightArm, and a
     * trailing underscore is dropped. Names without an underscore are returned unchanged. The
     * method runs both when bones are stored and when parts are looked up, so the two keys agree.
     */
    private static String normalizePartName(String partName)
    {
        if (partName.indexOf('_') < 0)
        {
            return partName;
        }

        StringBuilder builder = new StringBuilder();
        boolean upperNext = false;

        for (int i = 0; i < partName.length(); i++)
        {
            char c = partName.charAt(i);

            if (c == '_')
            {
                upperNext = true;
            }
            else
            {
                builder.append(upperNext ? Character.toUpperCase(c) : c);
                upperNext = false;
            }
        }

        return builder.toString();
    }

    public record Scale(float x, float y, float z)
    {
    }

    private record ActiveAnimation(ResourceLocation animationId, long activeUntilTick)
    {
    }

    private record AnimationScaleData(long durationTicks, Map<String, Scale> scales)
    {
    }
}
