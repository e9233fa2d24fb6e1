// Stand-in for net.minecraftforge.event.entity.living.LivingAttackEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event.entity.living;

public class LivingAttackEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
