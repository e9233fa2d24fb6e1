// Stand-in for net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

public class RegisterClientTooltipComponentFactoriesEvent extends net.minecraftforge.eventbus.api.Event {
}
