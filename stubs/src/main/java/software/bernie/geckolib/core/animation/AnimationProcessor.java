// Stand-in for software.bernie.geckolib.core.animation.AnimationProcessor (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.animation;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/** The bones a model's animations act on, by name. */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, CoreGeoBone> bones = new LinkedHashMap<>();

    public void registerGeoBone(CoreGeoBone bone) {
        bones.put(bone.getName(), bone);
    }

    @Nullable
    public CoreGeoBone getBone(String boneName) {
        return bones.get(boneName);
    }

    public Collection<CoreGeoBone> getRegisteredBones() {
        return Collections.unmodifiableCollection(bones.values());
    }
}
