// Stand-in for net.minecraftforge.event.entity.living.LivingHurtEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
