/*
 * Adds random dangers for players in the thip:extradimension level at the end of each server tick.
 * For each player there, a draw below 0.01 stacks the Yapool grudge effect on them. A separate
 * draw of at most 0.03 places a light egg trap on the surface near them. The two draws are
 * independent, so in one tick a player can get both, either or neither.
 */
package net.elrenor.events;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.entity.ultraman_ace.LightEggTrap;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;

@Mod.EventBusSubscriber
public class DimensionEvents {
    /**
     * Built once and compared by equals against each ticking level's key, so other dimensions
     * return before any per-player work.
     */
    private static final ResourceKey<Level> EXTRA_DIM =
            ResourceKey.m_135785_(Registries.f_256858_,
                    new ResourceLocation("thip", "extradimension"));

    /**
     * Runs only at END on the server side, and only in thip:extradimension.
     */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // 只在伺服器端 TickEvent.END 時執行
        if (event.phase != TickEvent.Phase.END) return;
        Level level = event.level;
        if (level.m_5776_()) return;
        // 僅在 extradimension 時執行
        if (!level.m_46472_().equals(EXTRA_DIM)) return;
        // The cast relies on the early return above, which lets only server levels reach this
        // point.
        ServerLevel serverLevel = (ServerLevel) level;

        for (ServerPlayer player : serverLevel.m_6907_()) {
            // yapool grudge effect
            if (serverLevel.f_46441_.m_188501_() < 0.01f) {
                MobEffectInstance current = player.m_21124_(THIPModEffects.YAPOOL_GRUDGE.get());
                // Each hit stacks: the new instance adds 200 ticks to the time left and raises the
                // amplifier by one, so 150 ticks at amplifier 1 becomes 350 ticks at amplifier 2.
                // With no current effect it starts at 200 ticks, amplifier 0.
                int duration = 200;
                int amplifier = 0;
                if (current != null) {
                    duration += current.m_19557_();
                    amplifier = current.m_19564_() + 1;
                }
                player.m_7292_(new MobEffectInstance(
                        THIPModEffects.YAPOOL_GRUDGE.get(), duration, amplifier,
                        false, false, true));
            }
            // light egg trap spawns randomly
            if (serverLevel.f_46441_.m_188501_() > 0.03f) {
                // This skips only this player's trap; the loop goes on to the next player.
                continue;
            }
            int radius = 10;
            // Each offset falls in -10 to 9.
            int offsetX = serverLevel.f_46441_.m_188503_(radius * 2) - radius;
            int offsetZ = serverLevel.f_46441_.m_188503_(radius * 2) - radius;
            // With the player at x 100 and an offset of -10, the trap goes in column x 90.
            int x = player.m_146903_() + offsetX;
            int z = player.m_146907_() + offsetZ;
            // Y comes from the heightmap ignoring leaves, so the 0 given here is replaced by the
            // surface height.
            BlockPos spawnPos = serverLevel.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
            LightEggTrap lightEggTrap = THIPModEntities.LIGHT_EGG_TRAP.get().m_20615_(serverLevel);
            // Centred on the block with a random yaw.
            lightEggTrap.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360, 0);
            serverLevel.m_7967_(lightEggTrap);
        }
    }
}
