// Stand-in for net.minecraftforge.event.entity.player.AttackEntityEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event.entity.player;

public class AttackEntityEvent extends net.minecraftforge.event.entity.player.PlayerEvent {
}
