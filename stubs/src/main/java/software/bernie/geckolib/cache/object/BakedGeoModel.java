// Stand-in for software.bernie.geckolib.cache.object.BakedGeoModel (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

/** A model's bone tree. No .geo.json files are loaded, so models made by GeoModel have no bones. */
public record BakedGeoModel(List<GeoBone> topLevelBones) {
    public Optional<GeoBone> getBone(String name) {
        return find(topLevelBones, name);
    }

    private static Optional<GeoBone> find(List<GeoBone> bones, String name) {
        for (GeoBone bone : bones) {
            if (bone.getName().equals(name)) return Optional.of(bone);
            Optional<GeoBone> child = find(bone.getChildBones(), name);
            if (child.isPresent()) return child;
        }
        return Optional.empty();
    }
}
