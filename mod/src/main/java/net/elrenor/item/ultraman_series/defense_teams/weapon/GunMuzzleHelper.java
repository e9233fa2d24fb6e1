/*
 * Spawns a projectile at a gun's muzzle and aims it at a point 64 blocks along the player's look
 * line. The muzzle point is resolved once per item id from model JSON bundled with the mod and
 * cached. A GeckoLib geo model's "muzzle" bone pivot is tried first, then a "muzzle" group in a
 * custom vanilla-style model, and otherwise a fixed fallback is used. The first-person right-hand
 * display transform from the item model, found by following the parent chain, is applied to that
 * point. The result is turned from model pixels into blocks, offset by a base hand position, and
 * then placed in the world with the player's look, up and right vectors.
 */
package net.elrenor.item.ultraman_series.defense_teams.weapon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class GunMuzzleHelper {
    /**
     * The same name is searched for among geo bones and among vanilla groups.
     */
    private static final String MUZZLE_BONE = "muzzle";
    private static final double AIM_DISTANCE = 64.0D;

    // Base offset of the held gun from the eyes, in blocks: right, up, forward.
    private static final double HAND_SIDE = 0.56D;
    private static final double HAND_VERTICAL = -0.52D;
    private static final double HAND_FORWARD = 0.72D;
    /**
     * Worked through toPlayerOffset, raw (0, -2.5, -2) divided by 16 gives (0, -0.15625, -0.125).
     * The final offset is then (0.56, -0.67625, 0.845): right, up, forward.
     */
    private static final MuzzlePoint FALLBACK = new MuzzlePoint(0.0D, 0.0D, -2.0D, ModelFormat.GEO, DisplayTransform.IDENTITY);
    /**
     * computeIfAbsent also stores FALLBACK, so an item without a muzzle marker is looked up, and
     * warned about, only once.
     */
    private static final Map<ResourceLocation, MuzzlePoint> MUZZLE_CACHE = new ConcurrentHashMap<>();

    private GunMuzzleHelper() {
    }

    public static void shootFromMuzzle(Projectile projectile, Player player, ItemStack gun, float velocity) {
        MuzzlePoint point = getMuzzlePoint(player, gun);
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 up = player.m_20289_(1.0F).m_82541_();
        // Right is look crossed with up, and it is mirrored for a player whose m_5737_() is LEFT.
        // The same right-hand offsets then land on the other side.
        Vec3 right = look.m_82537_(up).m_82541_();
        if (player.m_5737_() == HumanoidArm.LEFT) {
            right = right.m_82490_(-1.0D);
        }

        Vec3 local = point.toPlayerOffset();
        // The muzzle position starts at player.m_146892_() and adds the local x along right, y
        // along up and z along look.
        Vec3 muzzle = player.m_146892_()
                .m_82549_(right.m_82490_(local.f_82479_))
                .m_82549_(up.m_82490_(local.f_82480_))
                .m_82549_(look.m_82490_(local.f_82481_));

        Vec3 aim = player.m_146892_().m_82549_(look.m_82490_(AIM_DISTANCE));
        // The direction runs from the muzzle to the aim point and is normalised. It is passed with
        // the given velocity and 0 inaccuracy, after the projectile has been moved to the muzzle.
        Vec3 direction = aim.m_82546_(muzzle).m_82541_();
        projectile.m_146884_(muzzle);
        projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, velocity, 0.0F);
    }

    private static MuzzlePoint getMuzzlePoint(Player player, ItemStack gun) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(gun.m_41720_());
        // An unregistered item has no id, so it gets FALLBACK, and that result is not cached.
        if (itemId == null) {
            return FALLBACK;
        }
        return MUZZLE_CACHE.computeIfAbsent(itemId, GunMuzzleHelper::loadMuzzlePoint);
    }

    private static MuzzlePoint loadMuzzlePoint(ResourceLocation itemId) {
        // The display transform is read separately and attached to whichever model point is found
        // below.
        DisplayTransform displayTransform = loadDisplayTransform(itemId);
        // For example, the id modid:blaster gives the path /assets/modid/geo/blaster.geo.json.
        ResourceLocation geoModel = new ResourceLocation(itemId.m_135827_(), "geo/" + itemId.m_135815_() + ".geo.json");
        Optional<MuzzlePoint> geoPoint = readModel(geoModel, ModelFormat.GEO);
        if (geoPoint.isPresent()) {
            return geoPoint.get().withTransform(displayTransform);
        }

        ResourceLocation vanillaModel = new ResourceLocation(itemId.m_135827_(), "models/custom/" + itemId.m_135815_() + ".json");
        Optional<MuzzlePoint> vanillaPoint = readModel(vanillaModel, ModelFormat.VANILLA);
        if (vanillaPoint.isPresent()) {
            return vanillaPoint.get().withTransform(displayTransform);
        }

        THIPMod.LOGGER.warn("No muzzle marker found for gun {}", itemId);
        return FALLBACK;
    }

    private static Optional<MuzzlePoint> readModel(ResourceLocation model, ModelFormat format) {
        Optional<JsonObject> json = readJson(model);
        if (json.isEmpty()) {
            return Optional.empty();
        }
        return format == ModelFormat.GEO ? readGeoMuzzle(json.get()) : readVanillaMuzzle(json.get());
    }

    private static Optional<JsonObject> readJson(ResourceLocation model) {
        // Files are read from this class's classpath, not through the game's resource manager, so
        // only files packaged with the code are found.
        String resourcePath = "/assets/" + model.m_135827_() + "/" + model.m_135815_();
        InputStream stream = GunMuzzleHelper.class.getResourceAsStream(resourcePath);
        if (stream == null) {
            return Optional.empty();
        }
        // try-with-resources closes the reader and its stream. RuntimeException covers malformed
        // JSON and a root value that isn't an object, because getAsJsonObject throws in that case.
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return Optional.of(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException | RuntimeException exception) {
            THIPMod.LOGGER.warn("Could not read model {}", model, exception);
            return Optional.empty();
        }
    }

    private static DisplayTransform loadDisplayTransform(ResourceLocation itemId) {
        ResourceLocation itemModel = new ResourceLocation(itemId.m_135827_(), "models/item/" + itemId.m_135815_() + ".json");
        return findDisplayTransform(itemModel, 0).orElse(DisplayTransform.IDENTITY);
    }

    private static Optional<DisplayTransform> findDisplayTransform(ResourceLocation model, int depth) {
        // The depth cap stops a cyclic or very long parent chain, and at most 17 model files are
        // read.
        if (depth > 16) {
            THIPMod.LOGGER.warn("Model parent chain is too deep while reading {}", model);
            return Optional.empty();
        }

        Optional<JsonObject> json = readJson(model);
        if (json.isEmpty()) {
            return Optional.empty();
        }

        JsonObject display = json.get().getAsJsonObject("display");
        if (display != null) {
            // Only the right-hand first-person transform is used. Left-handed players are handled
            // by mirroring the right vector in shootFromMuzzle.
            JsonObject firstPersonRight = display.getAsJsonObject("firstperson_righthand");
            if (firstPersonRight != null) {
                return Optional.of(DisplayTransform.fromJson(firstPersonRight));
            }
        }

        if (!json.get().has("parent")) {
            return Optional.empty();
        }

        // An unparsable parent string yields null and ends the search. The builtin namespace also
        // ends it, because those models have no file.
        ResourceLocation parent = ResourceLocation.m_135820_(json.get().get("parent").getAsString());
        if (parent == null || "builtin".equals(parent.m_135827_())) {
            return Optional.empty();
        }

        // For example, the parent modid:item/gun_base is read from
        // /assets/modid/models/item/gun_base.json.
        ResourceLocation parentModel = new ResourceLocation(parent.m_135827_(), "models/" + parent.m_135815_() + ".json");
        return findDisplayTransform(parentModel, depth + 1);
    }

    private static Optional<MuzzlePoint> readGeoMuzzle(JsonObject json) {
        JsonArray geometry = json.getAsJsonArray("minecraft:geometry");
        if (geometry == null) {
            return Optional.empty();
        }

        // The first bone named "muzzle" across all geometries wins. If its pivot is missing or
        // shorter than three values, the method returns empty without searching further, and the
        // vanilla model is tried next.
        for (JsonElement geometryElement : geometry) {
            JsonArray bones = geometryElement.getAsJsonObject().getAsJsonArray("bones");
            if (bones == null) {
                continue;
            }
            for (JsonElement boneElement : bones) {
                JsonObject bone = boneElement.getAsJsonObject();
                String name = bone.has("name") ? bone.get("name").getAsString() : "";
                if (MUZZLE_BONE.equals(name)) {
                    return pointFromArray(bone.getAsJsonArray("pivot"), ModelFormat.GEO);
                }
            }
        }
        return Optional.empty();
    }

    private static Optional<MuzzlePoint> readVanillaMuzzle(JsonObject json) {
        JsonArray groups = json.getAsJsonArray("groups");
        JsonArray elements = json.getAsJsonArray("elements");
        // Groups are required, while elements are optional; without elements, the group's own
        // origin is used.
        if (groups == null) {
            return Optional.empty();
        }

        Optional<JsonObject> muzzleGroup = findGroup(groups, MUZZLE_BONE);
        if (muzzleGroup.isEmpty()) {
            return Optional.empty();
        }

        JsonArray children = muzzleGroup.get().getAsJsonArray("children");
        if (children != null && elements != null) {
            // A zero-size child element with a rotation origin acts as a precise marker and takes
            // priority over the group origin. Non-numeric children, such as nested groups, and
            // indices outside the elements array are skipped.
            for (JsonElement childElement : children) {
                if (!childElement.isJsonPrimitive() || !childElement.getAsJsonPrimitive().isNumber()) {
                    continue;
                }
                int elementIndex = childElement.getAsInt();
                if (elementIndex < 0 || elementIndex >= elements.size()) {
                    continue;
                }
                JsonObject element = elements.get(elementIndex).getAsJsonObject();
                if (isZeroSize(element) && element.has("rotation")) {
                    Optional<MuzzlePoint> point = pointFromArray(
                            element.getAsJsonObject("rotation").getAsJsonArray("origin"),
                            ModelFormat.VANILLA);
                    if (point.isPresent()) {
                        return point;
                    }
                }
            }
        }

        return pointFromArray(muzzleGroup.get().getAsJsonArray("origin"), ModelFormat.VANILLA);
    }

    /**
     * The search is depth-first and checks each group before its children, so the first match in
     * document order is returned.
     */
    private static Optional<JsonObject> findGroup(JsonArray groups, String targetName) {
        for (JsonElement element : groups) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject group = element.getAsJsonObject();
            String name = group.has("name") ? group.get("name").getAsString() : "";
            if (targetName.equals(name)) {
                return Optional.of(group);
            }
            JsonArray children = group.getAsJsonArray("children");
            if (children != null) {
                Optional<JsonObject> nested = findGroup(children, targetName);
                if (nested.isPresent()) {
                    return nested;
                }
            }
        }
        return Optional.empty();
    }

    private static boolean isZeroSize(JsonObject element) {
        JsonArray from = element.getAsJsonArray("from");
        JsonArray to = element.getAsJsonArray("to");
        // All three axes must match exactly, and entries beyond the third are ignored.
        return from != null && to != null
                && from.size() >= 3 && to.size() >= 3
                && from.get(0).getAsDouble() == to.get(0).getAsDouble()
                && from.get(1).getAsDouble() == to.get(1).getAsDouble()
                && from.get(2).getAsDouble() == to.get(2).getAsDouble();
    }

    /**
     * Fewer than three values yields empty. The IDENTITY transform set here is replaced later
     * through withTransform.
     */
    private static Optional<MuzzlePoint> pointFromArray(JsonArray point, ModelFormat format) {
        if (point == null || point.size() < 3) {
            return Optional.empty();
        }
        return Optional.of(new MuzzlePoint(point.get(0).getAsDouble(), point.get(1).getAsDouble(), point.get(2).getAsDouble(), format,
                DisplayTransform.IDENTITY));
    }

    private enum ModelFormat {
        GEO,
        VANILLA
    }

    private record MuzzlePoint(double x, double y, double z, ModelFormat format, DisplayTransform transform) {
        private MuzzlePoint withTransform(DisplayTransform newTransform) {
            return new MuzzlePoint(this.x, this.y, this.z, this.format, newTransform);
        }

        private Vec3 toPlayerOffset() {
            // Vanilla coordinates are centred by subtracting 8 on each axis, so an origin of (8,
            // 10, 0) becomes (0, 2, -8). Geo points only lower y by 2.5.
            double rawX = this.format == ModelFormat.VANILLA ? this.x - 8.0D : this.x;
            double rawY = this.format == ModelFormat.VANILLA ? this.y - 8.0D : this.y - 2.5D;
            double rawZ = this.format == ModelFormat.VANILLA ? this.z - 8.0D : this.z;

            Vector3f transformed = this.transform.apply(new Vector3f((float) rawX, (float) rawY, (float) rawZ));

            // Model -z counts as forward. With the identity transform, a raw z of -8 becomes -0.5,
            // which puts the muzzle 1.22 blocks forward.
            return new Vec3(
                    HAND_SIDE + transformed.x,
                    HAND_VERTICAL + transformed.y,
                    HAND_FORWARD - transformed.z);
        }
    }

    private record DisplayTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        /**
         * Zero rotation, zero translation and unit scale, so apply only divides the point by 16.
         */
        private static final DisplayTransform IDENTITY = new DisplayTransform(new Vector3f(), new Vector3f(), new Vector3f(1.0F));

        private static DisplayTransform fromJson(JsonObject json) {
            return new DisplayTransform(
                    readVector(json.getAsJsonArray("rotation"), 0.0F),
                    readVector(json.getAsJsonArray("translation"), 0.0F),
                    readVector(json.getAsJsonArray("scale"), 1.0F));
        }

        /**
         * The point is changed in place and returned. The steps run in order: scale, divide by 16,
         * rotate by XYZ Euler angles converted from degrees, then add the translation divided by
         * 16.
         */
        private Vector3f apply(Vector3f localPoint) {
            localPoint.mul(this.scale).div(16.0F);
            Quaternionf quaternion = new Quaternionf()
                    .rotationXYZ(
                            (float) Math.toRadians(this.rotation.x),
                            (float) Math.toRadians(this.rotation.y),
                            (float) Math.toRadians(this.rotation.z));
            quaternion.transform(localPoint);
            return localPoint.add(new Vector3f(this.translation).div(16.0F));
        }

        /**
         * A missing or short array becomes a uniform vector, so a missing scale reads as 1 and a
         * missing rotation or translation reads as 0.
         */
        private static Vector3f readVector(JsonArray array, float fallback) {
            if (array == null || array.size() < 3) {
                return new Vector3f(fallback, fallback, fallback);
            }
            return new Vector3f(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
        }
    }
}
