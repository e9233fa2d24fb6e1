// Stand-in for software.bernie.geckolib.core.object.Color (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.core.object;

public class Color {
}
