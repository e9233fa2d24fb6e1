/*
 * Picks one transformation for a player and checks its sources in order: the item in the LEGS
 * slot, then slot 0 of one_click_henshin_gui_item, then the stack found by
 * ReturnofLightItem.getReturnOfLight. Because of the if/else chain, a matching belt always wins
 * over the other two.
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
    // Executes transformation and armor replacement
	public static void henshin(Entity entity, Level world) {
		if (entity instanceof Player player) {
			THIPModVariables.PlayerVariables _vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
			Level _level = player.m_9236_();
			ItemStack one_click_item = _vars.one_click_henshin_gui_item.getStackInSlot(0);
			ItemStack legs_item = player.m_6844_(EquipmentSlot.LEGS);
			// Both belt branches pass fixed numbers to the item's armor method, set
			// invisible_rider and then call syncPlayerVariables so the flag change is sent out.
			if (legs_item.m_41720_() == THIPModItems.TYPHOON.get()) {
				legs_item.m_41784_().m_128379_("henshin", true);
				TyphoonItem.kamenRiderArmor(player, 8, 1, 0.6);
				_vars.invisible_rider = true;
				_vars.syncPlayerVariables(player);
			} else if (legs_item.m_41720_() == THIPModItems.GORANGER_BELT_RED.get()) {
				GorangerBeltRedItem.gorangerArmor(player, 8, 1, 0.4);
				_vars.invisible_rider = true;
				_vars.syncPlayerVariables(player);
			} else if (!one_click_item.m_41619_() && !player.m_36335_().m_41519_(one_click_item.m_41720_())) {
				if (one_click_item.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())) {
					ReturnofLightItem.jackHenshin(player, _level, one_click_item);
				}
			} else {
				ItemStack fallbackItem = ReturnofLightItem.getReturnOfLight(player);
				if (!fallbackItem.m_41619_() && !player.m_36335_().m_41519_(fallbackItem.m_41720_())) {
					ReturnofLightItem.jackHenshin(player, _level, fallbackItem);
				}
			}
		}
	}
}
