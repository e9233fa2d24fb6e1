// Stand-in for software.bernie.geckolib.renderer.GeoItemRenderer (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.renderer;

public class GeoItemRenderer<T extends net.minecraft.world.item.Item & software.bernie.geckolib.core.animatable.GeoAnimatable> extends net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer implements software.bernie.geckolib.renderer.GeoRenderer<T> {
}
