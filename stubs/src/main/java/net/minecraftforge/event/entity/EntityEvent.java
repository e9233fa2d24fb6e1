// Stand-in for net.minecraftforge.event.entity.EntityEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
