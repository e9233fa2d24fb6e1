/*
 * Stores time-effect flags for entities as boolean entries in the tag of whatever item is worn in
 * the legs slot, and sets a world-wide time status. Readers treat an empty legs slot as an empty
 * tag, so every flag reads false, and writers skip such entities. Arrows inherit the flags of
 * their owner when that owner is a living entity. A pause flag also counts as slow in
 * isSlowEntity.
 */
package net.elrenor.utils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.elrenor.network.THIPModVariables;

public class TimerManager {

    public static class NBTKeys {
        public static final String SLOW = "slowEntity";
        public static final String PAUSE = "pauseEntity";
    }

    private static CompoundTag getLegsTag(LivingEntity livingEntity) {
        ItemStack legsArmor = livingEntity.m_6844_(EquipmentSlot.LEGS);
        // A fresh tag for empty legs means every lookup on it reads false and nothing gets
        // attached to the entity.
        return legsArmor.m_41619_() ? new CompoundTag() : legsArmor.m_41784_();
    }

    public static void setTimeStatus(Level world, int status){
        // Does nothing when world.m_5776_() is true.
        if (!world.m_5776_()){
            THIPModVariables.WorldVariables worldThipModVariables = THIPModVariables.WorldVariables.get(world);
            // Assigning and syncing only on a change stops repeated calls with the same status
            // from running syncData each time.
            if (worldThipModVariables.time_status != status) {
                worldThipModVariables.time_status = status;
                worldThipModVariables.syncData(world);
            }
        }
    }

    public static boolean isSlowEntity(Entity entity){
        if (entity instanceof LivingEntity livingEntity){
            var nbt = getLegsTag(livingEntity);
            // Pause also satisfies this check, so a paused entity is reported as slow too.
            return nbt.m_128471_(NBTKeys.SLOW) || nbt.m_128471_(NBTKeys.PAUSE);
        } else  if (entity instanceof AbstractArrow abstractArrow){
            // Arrows with no owner or a non-living owner fall through to false.
            Entity owner = abstractArrow.m_19749_();
            if (owner instanceof LivingEntity livingOwner){
                var nbt = getLegsTag(livingOwner);
                return nbt.m_128471_(NBTKeys.SLOW) || nbt.m_128471_(NBTKeys.PAUSE);
            }
        }
        return  false;
    }

    public static boolean isPauseEntity(Entity entity){
        if (entity instanceof LivingEntity livingEntity) {
            var nbt = getLegsTag(livingEntity);
            return nbt.m_128471_(NBTKeys.PAUSE);
        } else if (entity instanceof AbstractArrow abstractArrow){
            Entity owner = abstractArrow.m_19749_();
            if (owner instanceof LivingEntity livingOwner){
                var nbt = getLegsTag(livingOwner);
                return nbt.m_128471_(NBTKeys.PAUSE);
            }
        }
        return false;

    }

    public static void setSlow(LivingEntity livingEntity, boolean flag) {
        ItemStack legsArmor = livingEntity.m_6844_(EquipmentSlot.LEGS);
        // Without legs armor there is nowhere to keep the flag, so the call is dropped. Because
        // the flag lives on the item, removing or swapping the leggings changes what isSlowEntity
        // and isPauseEntity report.
        if (legsArmor.m_41619_()) return;
        legsArmor.m_41784_().m_128379_(NBTKeys.SLOW, flag);
    }

    public static void setPause(LivingEntity livingEntity, boolean flag) {
        ItemStack legsArmor = livingEntity.m_6844_(EquipmentSlot.LEGS);
        if (legsArmor.m_41619_()) return;
        legsArmor.m_41784_().m_128379_(NBTKeys.PAUSE, flag);
    }
}
