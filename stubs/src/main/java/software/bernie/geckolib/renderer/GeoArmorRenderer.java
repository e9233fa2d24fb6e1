// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.renderer;

public class GeoArmorRenderer<T extends net.minecraft.world.item.Item & software.bernie.geckolib.animatable.GeoItem> extends net.minecraft.client.model.HumanoidModel<net.minecraft.world.entity.LivingEntity> implements software.bernie.geckolib.renderer.GeoRenderer<T> {
}
