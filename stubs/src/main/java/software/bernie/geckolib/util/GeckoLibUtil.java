// Stand-in for software.bernie.geckolib.util.GeckoLibUtil (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.util;

public class GeckoLibUtil {
}
