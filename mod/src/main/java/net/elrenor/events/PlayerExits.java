/*
 * When a player logs out, the handler walks the entities of that player's server level, skipping
 * arrows and dropped items. For each living entity whose capability data has inv_time_clear set,
 * it clears the flag and syncs the data. register attaches the handler to the given event bus, and
 * the handler keeps no state between calls.
 */
package net.elrenor.events;

import java.util.stream.Stream;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.elrenor.network.THIPModVariables;

public class PlayerExits {
    public static void register(IEventBus eventBus) {
        // The static method reference lets the bus route each logout event to the handler without
        // an instance.
        eventBus.addListener(PlayerExits::onPlayerLoggedOut);
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        // The cast requires the player's level to be a ServerLevel.
        ServerLevel level = (ServerLevel) player.m_9236_();

        // 捕获所有Entity（过滤掉箭矢和掉落物）
        Stream<? extends Entity> entities = level.m_143280_(
                                EntityTypeTest.m_156916_(Entity.class),
                                entity -> !(entity instanceof AbstractArrow)
                                        && !(entity instanceof ItemEntity)
                        )
                        .stream();

        // 清除生物实体的inv_time_clear标记并同步
        entities.forEach(entity -> {
                    // Entities that pass the filter but are not living are skipped here.
                    if (entity instanceof LivingEntity livingEntity) {
                        // If the capability is absent, a new default EntityVariables is read
                        // instead, so the flag check needs no null handling.
                        THIPModVariables.EntityVariables vars = entity.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY, null)
                                .orElse(new THIPModVariables.EntityVariables());
                        if(vars.inv_time_clear){
                            // The second lookup means the write and sync happen only when the
                            // capability is present; the sync pushes the cleared flag out.
                            entity.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY).ifPresent(variables -> {
                                variables.inv_time_clear = false;
                                variables.syncEntityVariables(entity);
                            });
                        }
                    }
                });
    }
}
