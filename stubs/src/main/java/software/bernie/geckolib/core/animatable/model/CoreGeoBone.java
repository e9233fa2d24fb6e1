// Stand-in for software.bernie.geckolib.core.animatable.model.CoreGeoBone (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.animatable.model;

/** A bone as the animation side sees it: name, rotation (radians), scale, visibility. */
public interface CoreGeoBone {
    String getName();

    float getRotX();

    float getRotY();

    float getRotZ();

    void setRotX(float rotX);

    void setRotY(float rotY);

    void setRotZ(float rotZ);

    boolean isHidden();

    void setHidden(boolean hidden);
}
