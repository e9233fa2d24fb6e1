/*
 * Chooses one transformation for a player on each call. The equipped leg item is checked first,
 * for TYPHOON and then GORANGER_BELT_RED, setting invisible_rider and syncing. Failing that, it
 * uses the item in slot 0 of one_click_henshin_gui_item when that item is not on cooldown.
 * Otherwise it falls back to the stack returned by ReturnofLightItem.getReturnOfLight.
 */
package net.elrenor.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.kamen_rider_series.showa_rider.TyphoonItem;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.GorangerBeltRedItem;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.network.THIPModVariables;

public class Henshin {

	public static void henshin( Entity entity, Level world ) {

		if (entity instanceof Player player) {

			THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
			ItemStack stack = vars.one_click_henshin_gui_item.getStackInSlot(0);
			ItemStack legs = player.m_6844_(EquipmentSlot.LEGS);
			//Kamen Rider
			if (legs.m_41720_() == THIPModItems.TYPHOON.get()) {
				// Only the TYPHOON branch marks the leg item with a henshin flag.
				legs.m_41784_().m_128379_("henshin", true);
				TyphoonItem.kamenRiderArmor(player, 8, 1, 0.6);
				vars.invisible_rider = true;
				vars.syncPlayerVariables(player);

			} else if (legs.m_41720_() == THIPModItems.GORANGER_BELT_RED.get()) {
				GorangerBeltRedItem.gorangerArmor(player, 8, 1, 0.4);
				vars.invisible_rider = true;
				vars.syncPlayerVariables(player);

			} else if(!stack.m_41619_() && !player.m_36335_().m_41519_(stack.m_41720_())) {
				if (stack.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())) {
					ReturnofLightItem.jackHenshin(player, world, stack);
				}
			}
			//Ultraman
            else {
                // Reached only when the slot is empty or its item is on cooldown; the found stack
                // must also be off cooldown.
                ItemStack returnOfLight = ReturnofLightItem.getReturnOfLight(player);
                if ((!returnOfLight.m_41619_()) && !player.m_36335_().m_41519_(returnOfLight.m_41720_())) {
                    ReturnofLightItem.jackHenshin(player, world,returnOfLight);
                }
            }
		}
	}
}
