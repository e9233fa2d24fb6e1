// Stand-in for software.bernie.geckolib.renderer.GeoEntityRenderer (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.renderer;

public class GeoEntityRenderer<T extends net.minecraft.world.entity.Entity & software.bernie.geckolib.core.animatable.GeoAnimatable> extends net.minecraft.client.renderer.entity.EntityRenderer<T> implements software.bernie.geckolib.renderer.GeoRenderer<T> {
}
