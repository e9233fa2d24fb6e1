/*
 * Swaps a player's armour for the rider set when the TYPHOON item is the stack returned for
 * EquipmentSlot.LEGS. The four entries of the list read with indices 0 to 3 are first saved into
 * the player's persistent data under "SavedArmor". Indices 3, 2 and 0 then get the helmet,
 * chestplate and boots, and the invisible_rider flag is set and synced. Nothing happens while
 * either invisible flag is already set.
 */
package net.elrenor.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModVariables;

public class RiderHenshin {
	public static void henshin(Entity entity) {
		THIPModVariables.PlayerVariables playerVariables = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
		if ((!playerVariables.invisible_rider) && (!playerVariables.invisible)) {
			Player player = (Player)entity;
			ItemStack itemStack = player.m_6844_(EquipmentSlot.LEGS);	
			if(itemStack.m_41720_() == THIPModItems.TYPHOON.get()) {
				// Saving has to come before the sets below, or the stored copy would hold the
				// rider pieces instead of the worn ones.
				saveCurrentArmor((Player)entity);
				((Player)entity).m_150109_().f_35975_.set(3, new ItemStack((ItemLike) THIPModItems.MASKER_RIDER_HELMET.get()));
				((Player)entity).m_150109_().f_35975_.set(2, new ItemStack((ItemLike) THIPModItems.MASKER_RIDER_CHESTPLATE.get()));
				((Player)entity).m_150109_().f_35975_.set(0, new ItemStack((ItemLike) THIPModItems.MASKER_RIDER_BOOTS.get()));
				{
					// Setting invisible_rider makes the guard at the top reject a second henshin
					// until the flag is cleared. Syncing sends the new value to clients in the
					// player's dimension.
					boolean _setval = true;
					entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.invisible_rider = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			((Player)entity).m_150109_().m_6596_();
		}
	}

    /**
     * Writes the entries at indices 0 to 3, in that order, into a ListTag via m_41739_ on a fresh
     * CompoundTag each. The list's positions match the indices, and storing it under "SavedArmor"
     * replaces any earlier save.
     */
    private static void saveCurrentArmor(Player player) {
    	ItemStack[] currentArmor = new ItemStack[4];
        currentArmor[0] = (ItemStack) player.m_150109_().f_35975_.get(0);
        currentArmor[1] = (ItemStack) player.m_150109_().f_35975_.get(1);
        currentArmor[2] = (ItemStack) player.m_150109_().f_35975_.get(2);
        currentArmor[3] = (ItemStack) player.m_150109_().f_35975_.get(3);

        CompoundTag nbt = player.getPersistentData();
        ListTag armorList = new ListTag();
        for (ItemStack armor : currentArmor) {
            armorList.add(armor.m_41739_(new CompoundTag()));
        }
        nbt.m_128365_("SavedArmor", armorList);
    }
}
