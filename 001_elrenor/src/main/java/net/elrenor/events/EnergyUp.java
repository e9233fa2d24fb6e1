/*
 * Handles one attack event for both sides of a non-projectile hit that has a source entity. A
 * player who is hit has their flight stopped through PlayerEnergy. A player who lands a base melee
 * attack while invisible or invisible_kaiju gains a little energy, capped at 50, and the change is
 * synced.
 */
package net.elrenor.events;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.common.PlayerMeleeDamageHooks;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber
public class EnergyUp {

    @SubscribeEvent
    public static void onEntityAttack(LivingAttackEvent event) {
        DamageSource damagesource = event.getSource();
        Entity sourceentity = damagesource.m_7639_();
        LivingEntity livingentity = event.getEntity();
        // The direct source is checked for Projectile, so ranged hits neither stop flight nor give
        // energy.
        if (sourceentity != null && !(damagesource.m_7640_() instanceof Projectile)) {
            if (livingentity instanceof Player targetPlayer)
                targetPlayer.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> PlayerEnergy.stopPlayerFlight(targetPlayer, capability, true));
            if (sourceentity instanceof Player player) {
                if (PlayerMeleeDamageHooks.isBaseMeleeAttack()) {
                    player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        if ((capability.invisible || capability.invisible_kaiju) && capability.energy < 50) {
                            // Gain is 1 plus a random draw with bound 2. It is capped at 50, so
                            // energy 49 plus 2 stores 50.
                            int energy = 1 + player.m_217043_().m_188503_(2);
                            capability.energy = Math.min(capability.energy + energy, (double) 50.0F);
                            capability.syncPlayerVariables(player);
                        }
                    });
                }
            }
        }
    }
}
