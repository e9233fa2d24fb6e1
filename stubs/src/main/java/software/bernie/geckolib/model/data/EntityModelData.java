// Stand-in for software.bernie.geckolib.model.data.EntityModelData (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.model.data;

public class EntityModelData {
}
