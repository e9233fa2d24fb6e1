package net.elrenor.mixins.timer.client;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.elrenor.common.TimerClientLevel;
import net.elrenor.utils.TimerManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Original Class: net.minecraft.client.multiplayer.ClientLevel
 *
 * The entity ticks of the extra client ticks that run while time is altered. Only the entities that keep their pace
 * tick in them: slow entities (TimerManager.isSlowEntity) while time is slowed, pause entities while it stands. A
 * vehicle's passengers are checked one by one, whether or not their vehicle ticked.
 */
@Mixin(ClientLevel.class)
public abstract class ClientLevelMixin implements TimerClientLevel {
    @Override
    public void thip1_18_2$tickEntitiesTimeSlow() {
        this.thip1_18_2$tickEntities(this::thip1_18_2$tickNonPassengerTimeSlow);
    }

    @Override
    public void thip1_18_2$tickNonPassengerTimeSlow(Entity entity) {
        this.thip1_18_2$tickKeepingPace(entity, TimerManager::isSlowEntity, this::thip1_18_2$tickPassengerTimeSlow);
    }

    @Override
    public void thip1_18_2$tickPassengerTimeSlow(Entity vehicle, Entity passenger) {
        this.thip1_18_2$tickKeepingPace(passenger, TimerManager::isSlowEntity, this::thip1_18_2$tickPassengerTimeSlow);
    }

    @Override
    public void thip1_18_2$tickEntitiesTimePause() {
        this.thip1_18_2$tickEntities(this::thip1_18_2$tickNonPassengerTimePause);
    }

    @Override
    public void thip1_18_2$tickNonPassengerTimePause(Entity entity) {
        this.thip1_18_2$tickKeepingPace(entity, TimerManager::isPauseEntity, this::thip1_18_2$tickPassengerTimePause);
    }

    @Override
    public void thip1_18_2$tickPassengerTimePause(Entity vehicle, Entity passenger) {
        this.thip1_18_2$tickKeepingPace(passenger, TimerManager::isPauseEntity, this::thip1_18_2$tickPassengerTimePause);
    }

    /** Each entity of the level that is still in it and rides nothing. */
    @Unique
    private void thip1_18_2$tickEntities(Consumer<Entity> tickNonPassenger) {
        for (Entity entity : ((ClientLevel) (Object) this).entitiesForRendering()) {
            if (!entity.m_213877_() && !entity.m_20159_()) {
                tickNonPassenger.accept(entity);
            }
        }
    }

    /** Ticks the entity if it keeps its pace, then hands each of its passengers on. */
    @Unique
    private void thip1_18_2$tickKeepingPace(Entity entity, Predicate<Entity> keepsPace, BiConsumer<Entity, Entity> tickPassenger) {
        if (!entity.m_213877_() && keepsPace.test(entity)) {
            entity.m_8119_();
        }
        for (Entity passenger : entity.getPassengers()) {
            tickPassenger.accept(entity, passenger);
        }
    }
}
