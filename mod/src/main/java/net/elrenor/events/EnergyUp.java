/*
 * Handles attack events that have a non-null attacker and are not delivered by a projectile. When
 * the target is a player, its flight is stopped through PlayerEnergy.stopPlayerFlight. When the
 * attacker is a player making a base melee attack, as reported by PlayerMeleeDamageHooks, and one
 * of its invisible flags is set, it gains energy up to a cap of 50.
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

        final DamageSource source = event.getSource();
        final Entity attacker = source.m_7639_();
        final LivingEntity target = event.getEntity();
        // The projectile check uses the direct entity, so ranged hits neither stop flight nor
        // grant energy.
        if (attacker == null || source.m_7640_() instanceof Projectile)
            return;
        if(target instanceof  Player player) {
            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(vars -> PlayerEnergy.stopPlayerFlight(player, vars, true));
        }

        if (!(attacker instanceof Player player)) return;
        if (!PlayerMeleeDamageHooks.isBaseMeleeAttack()) return;
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            if ((vars.invisible || vars.invisible_kaiju) && vars.energy < 50) {
                // The gain is 1 plus a random value below 2, and min caps the total: energy 49
                // plus a gain of 2 ends at 50.
                int gain = 1 + player.m_217043_().m_188503_(2);
                vars.energy = Math.min(vars.energy + gain, 50);
                vars.syncPlayerVariables(player);
            }
        });
    }
}
