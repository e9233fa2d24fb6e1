/*
 * Tracks, per entity, which keyframe animation is running and until which tick, and serves
 * per-bone scale vectors read from that animation's JSON. start loads or reuses the animation's
 * parsed data from SCALE_CACHE, then stores an end tick keyed by the entity's UUID. getScale finds
 * the entity's live animation and looks the part up in the same cached data. Both maps are static
 * and concurrent, and an expired entry is removed only when it is next read past its end tick.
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

public final class PlayerAnimationScaleSync {
    /**
     * Converts animation_length seconds to ticks, so 1.5 s becomes 30.
     */
    private static final long TICKS_PER_SECOND = 20L;
    /**
     * Keyed by entity UUID; a new start for the same entity replaces its earlier entry.
     */
    private static final Map<UUID, ActiveAnimation> ACTIVE_ANIMATIONS = new ConcurrentHashMap<>();
    /**
     * Filled once per animation id, including the one-tick empty default used when no file defines
     * it; nothing here removes entries, so later resource changes are not read again for a cached
     * id.
     */
    private static final Map<ResourceLocation, AnimationScaleData> SCALE_CACHE = new ConcurrentHashMap<>();

    private PlayerAnimationScaleSync() {
    }

    public static void start(Entity entity, ResourceLocation animationId) {
        AnimationScaleData data = SCALE_CACHE.computeIfAbsent(animationId, PlayerAnimationScaleSync::loadAnimationScaleData);
        // The end tick is the level's m_46467_ value plus the duration, so a 30-tick animation
        // started at 100 stays active through tick 130.
        ACTIVE_ANIMATIONS.put(entity.m_20148_(), new ActiveAnimation(animationId, entity.m_9236_().m_46467_() + data.durationTicks()));
    }

    public static Optional<Scale> getScale(Entity entity, String partName) {
        // Empty when the entity has no entry or its entry has expired; otherwise the lookup uses
        // the stored animation id.
        return getActiveAnimation(entity).flatMap(animation -> getScale(animation.animationId(), partName));
    }

    public static Optional<Scale> getScale(ResourceLocation animationId, String partName) {
        AnimationScaleData data = SCALE_CACHE.computeIfAbsent(animationId, PlayerAnimationScaleSync::loadAnimationScaleData);
        // The part name is normalized the same way as bone names, so "left_arm" and "leftArm"
        // reach the same entry.
        return Optional.ofNullable(data.scales().get(normalizePartName(partName)));
    }

    private static Optional<ActiveAnimation> getActiveAnimation(Entity entity) {
        ActiveAnimation animation = ACTIVE_ANIMATIONS.get(entity.m_20148_());
        if (animation == null) {
            return Optional.empty();
        }
        // The comparison is strictly greater, so the end tick itself still counts as active; the
        // stale entry is dropped on the first read after it.
        if (entity.m_9236_().m_46467_() > animation.activeUntilTick()) {
            ACTIVE_ANIMATIONS.remove(entity.m_20148_());
            return Optional.empty();
        }
        return Optional.of(animation);
    }

    private static AnimationScaleData loadAnimationScaleData(ResourceLocation animationId) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Only .json resources in the same namespace as the animation id are searched.
        Map<ResourceLocation, Resource> resources = minecraft.m_91098_()
                .m_214159_("player_animation", location -> location.m_135815_().endsWith(".json") && location.m_135827_().equals(animationId.m_135827_()));

        // The first resource whose animations object holds the id's m_135815_ key wins, in the
        // map's iteration order.
        for (Resource resource : resources.values()) {
            try (InputStreamReader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                if (!root.has("animations")) {
                    continue;
                }

                JsonObject animations = root.getAsJsonObject("animations");
                JsonElement animationElement = animations.get(animationId.m_135815_());
                if (animationElement == null || !animationElement.isJsonObject()) {
                    continue;
                }

                JsonObject animation = animationElement.getAsJsonObject();
                Map<String, Scale> scales = new HashMap<>();
                if (animation.has("bones")) {
                    // A bones value that is not an object throws here, and the catch below moves
                    // on to the next resource.
                    readBoneScales(animation.getAsJsonObject("bones"), scales);
                }
                return new AnimationScaleData(readDurationTicks(animation), scales);
            } catch (Exception e) {
                // A read or parse failure skips only this resource, after printing the trace.
                e.printStackTrace();
            }
        }

        // No matching file gives one tick with no scales, and this default is cached like any
        // other result.
        return new AnimationScaleData(1L, Map.of());
    }

    private static long readDurationTicks(JsonObject animation) {
        if (!animation.has("animation_length")) {
            return 1L;
        }
        float animationLengthSeconds = animation.get("animation_length").getAsFloat();
        // Rounds to the nearest tick with a floor of 1: 0.01 s gives 0.2, which rounds to 0 and
        // becomes 1.
        return Math.max(1L, Math.round(animationLengthSeconds * TICKS_PER_SECOND));
    }

    private static void readBoneScales(JsonObject bones, Map<String, Scale> scales) {
        for (Map.Entry<String, JsonElement> entry : bones.entrySet()) {
            // Non-object bone entries and bones without a scale are skipped.
            if (!entry.getValue().isJsonObject()) {
                continue;
            }
            JsonObject bone = entry.getValue().getAsJsonObject();
            if (!bone.has("scale")) {
                continue;
            }
            readScale(bone.get("scale")).ifPresent(scale -> putScale(scales, entry.getKey(), scale));
        }
    }

    /**
     * Accepts a bare [x, y, z] array or an object whose "vector" holds one; numbers, strings and
     * other shapes give empty.
     */
    private static Optional<Scale> readScale(JsonElement element) {
        if (element == null) {
            return Optional.empty();
        }
        if (element.isJsonArray()) {
            return readScaleArray(element.getAsJsonArray());
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("vector")) {
                return readScale(object.get("vector"));
            }
        }
        return Optional.empty();
    }

    private static Optional<Scale> readScaleArray(JsonArray scale) {
        // Fewer than three entries gives empty; extra entries are ignored, and a non-numeric one
        // throws out to the resource-level catch.
        if (scale.size() < 3) {
            return Optional.empty();
        }
        return Optional.of(new Scale(scale.get(0).getAsFloat(), scale.get(1).getAsFloat(), scale.get(2).getAsFloat()));
    }

    private static void putScale(Map<String, Scale> scales, String boneName, Scale scale) {
        String normalized = normalizePartName(boneName);
        scales.put(normalized, scale);
        // The torso bone (including its misspelled variant) is also exposed as "body".
        if (normalized.equals("torso") || normalized.equals("troso")) {
            // Both spellings are also stored under "torso", so a "troso" bone ends up under three
            // keys.
            scales.put("torso", scale);
            scales.put("body", scale);
        }
    }

    // Converts snake_case bone names to camelCase part names.
    private static String normalizePartName(String partName) {
        // Names without underscores, camelCase ones included, are returned unchanged.
        if (partName.indexOf('_') < 0) {
            return partName;
        }

        StringBuilder builder = new StringBuilder();
        boolean upperNext = false;
        for (int i = 0; i < partName.length(); i++) {
            char c = partName.charAt(i);
            // Each underscore is dropped and capitalizes the next kept character:
            // "right_lower_arm" becomes "rightLowerArm", "a__b" becomes "aB", and a trailing
            // underscore simply disappears.
            if (c == '_') {
                upperNext = true;
            } else {
                builder.append(upperNext ? Character.toUpperCase(c) : c);
                upperNext = false;
            }
        }
        return builder.toString();
    }

    /**
     * activeUntilTick is the last tick on which the animation is still reported.
     */
    private record ActiveAnimation(ResourceLocation animationId, long activeUntilTick) {
    }

    private record AnimationScaleData(long durationTicks, Map<String, Scale> scales) {
    }

    public record Scale(float x, float y, float z) {
    }
}
