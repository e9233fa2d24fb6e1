// Stand-in for software.bernie.geckolib.model.data.EntityModelData (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.model.data;

/** An entity's pose for a render frame; head angles in degrees. */
public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
