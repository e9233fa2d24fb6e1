/*
 * Runs the two moves of the mask checked below, and keeps both of their cooldowns in the head
 * item's tag. A toggle call flips between punch and kick and shows the chosen name and cooldown.
 * On use, the punch writes punch data and a cooldown of 60. The kick plays its animation and
 * launches the player upward. After a delay of 30 it deals 80 damage to every other living entity
 * in a box around the player's position at that later moment.
 */
package net.elrenor.skill.kamen_rider;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.skill.ultraman.UltramanSkill;

public class WantsKamenRiderSkill {
    public static void skill(Level world, Player entity, boolean switchSkill, int skill, ItemStack headItem, CompoundTag headTag) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        double level = headTag.m_128459_("level");
        if(headItem.m_41720_() == THIPModItems.KAMEN_RIDER_S_MASK.get()) {
            if(switchSkill) {
                Component skillName;
                double cooldownTime;
                // Selection 1 goes to the kick, and any other value goes to the punch.
                if(skill == 1) {
                    skillName = Component.m_237115_("skill.rider_kick");
                    cooldownTime = headTag.m_128459_("cd2");
                    skill = 2;
                } else {
                    skillName = Component.m_237115_("skill.rider_punch");
                    cooldownTime = headTag.m_128459_("cd1");
                    skill = 1;
                }
                Skill.setPlayerSkill(entity, skill);
                UltramanSkill.displaySkill(entity, skillName, cooldownTime);
            } else {
                if(skill == 1) {
                    if(headTag.m_128459_("cd1") <= 0) {
                        headTag.m_128379_("Punch", true);
                        headTag.m_128347_("Punch", 40);
                        headTag.m_128347_("cd1", 60);
                    }
                } else if(skill == 2) {
                    if(headTag.m_128459_("cd2") <= 0) {
                        SetupAnimations.setPlayAnimation(entity, "tojima_tanzaburo_rider_kick", true);
                        // The upward push of 1.2 replaces the current motion, and the effect lasts
                        // 30, the same as the delay before the hit.
                        entity.m_20256_(new Vec3(0, 1.2, 0));
                        if (!entity.m_9236_().m_5776_()) {
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, false, false));
                        }
                        // once the jump ends, damage every living entity around the player
                        THIPMod.queueServerWork(30, () -> {
                            // The box is built when the task runs, so the area follows wherever
                            // the jump has carried the player; it is the bounding box grown by 2
                            // in x and z and by 1 in y on each side.
                            AABB attackArea = entity.m_20191_().m_82377_(2, 1, 2);
                            // The filter drops the player so the move never hits its own user; an
                            // empty list means nothing is damaged.
                            List<LivingEntity> nearbyEntities = world.m_6443_(LivingEntity.class, attackArea, e -> e != entity);

                            for (var target : nearbyEntities) {
                                // A new source of the registered damage type, credited to the
                                // player, is built for each target.
                                DamageSource damageSource = new DamageSource(
                                        world.m_9598_().m_175515_(Registries.f_268580_)
                                                .m_246971_(DamageTypes.f_268433_),
                                        entity
                                );

                                target.m_6469_(damageSource, 80.0f);
                            }

                        });
                        // The cooldown is set at the press, before the queued hit runs, so
                        // pressing again during the jump is refused.
                        headTag.m_128347_("cd2", 100);
                    }
                }
            }
        }
    }
}
