// Stand-in for software.bernie.geckolib.constant.DataTickets (GeckoLib 4): a plain replacement of the host API, written from the mod's calls.
package software.bernie.geckolib.constant;

public class DataTickets {
}
