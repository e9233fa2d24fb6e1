package net.elrenor.common;

import net.minecraft.world.entity.Entity;

/**
 * Declares client-level hooks for ticking all entities, one non-passenger, or a passenger with its
 * vehicle, each in slow and pause variants.
 */
public interface TimerClientLevel {
    void thip1_18_2$tickEntitiesTimeSlow();
    void thip1_18_2$tickNonPassengerTimeSlow(Entity entity);
    void thip1_18_2$tickPassengerTimeSlow(Entity vehicle, Entity passenger);
    void thip1_18_2$tickEntitiesTimePause();
    void thip1_18_2$tickNonPassengerTimePause(Entity entity);
    void thip1_18_2$tickPassengerTimePause(Entity vehicle, Entity passenger);
}
