/*
 * Handles the two moves of the helmet checked below: a toggle call flips the selected move between
 * punch and kick and shows its name with the matching cooldown, and a use call fires the selected
 * move only if its cooldown in the feet item's tag is at or below zero. The punch writes data to
 * the head tag. The kick plays an animation, launches the player upward and raises a kick flag
 * after a delay. Cooldowns are set at the press, so a repeat press is refused until something else
 * counts them back down.
 */
package net.elrenor.skill.kamen_rider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.skill.ultraman.UltramanSkill;

public class KamenRiderSkill {
    public static void skill(Level world, Player entity, boolean switchSkill, int skill, ItemStack headItem, CompoundTag headTag, CompoundTag feetTag) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        double level = headTag.m_128459_("level");
        // Any other head item makes the whole call do nothing.
        if(headItem.m_41720_() == THIPModItems.KAMEN_RIDER_HELMET.get()) {
            if(switchSkill) {
                Component skillName;
                double cooldownTime;
                // Only 1 moves to the kick; any other value, including 0, selects the punch, so 1
                // becomes 2 and 2 becomes 1.
                if(skill == 1) {
                    skillName = Component.m_237115_("skill.rider_kick");
                    cooldownTime = feetTag.m_128459_("cd2");
                    skill = 2;
                } else {
                    skillName = Component.m_237115_("skill.rider_punch");
                    cooldownTime = feetTag.m_128459_("cd1");
                    skill = 1;
                }
                Skill.setPlayerSkill(entity, skill);
                UltramanSkill.displaySkill(entity, skillName, cooldownTime);
            } else {
                if(skill == 1) {
                    if(feetTag.m_128459_("cd1") <= 0) {
                        headTag.m_128379_("Punch", true);
                        headTag.m_128347_("Punch", 100);
                        feetTag.m_128347_("cd1", 60);
                    }
                } else if(skill == 2) {
                    if(feetTag.m_128459_("cd2") <= 0) {
                        SetupAnimations.setPlayAnimation(entity, "1go_rider_kick", true);
                        if (!entity.m_9236_().m_5776_()) {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 4, false, false));
                        }

                        // Replaces the current motion with a straight upward push of 1.2.
                        entity.m_20256_(new Vec3(0, 1.2, 0));

                        // The flag is set by a queued task with the same delay of 20 as the effect
                        // length above, so it comes after the launch has begun; cd2 is written
                        // before that task runs.
                        THIPMod.queueServerWork(20, () -> feetTag.m_128379_("kick", true));
                        feetTag.m_128347_("cd2", 160);
                    }
                }
            }
        }
    }
}
