/*
 * Gives the KAMEN_RIDER_S_MASK the same switch-and-use pattern, but both cooldowns live in the
 * helmet tag and the kick deals its own damage. Switching toggles between punch (1) and kick (2)
 * and shows the chosen skill's name and cooldown. The punch sets Punch in the helmet tag and puts
 * cd1 at 60.0. The kick plays an animation, pushes the player upward and adds an effect behind a
 * level check. After 30 ticks it hits every living entity near the player except the player.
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
import net.minecraft.world.entity.Entity;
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
	public static void skill(Level level, Player player, boolean switchSkill, int skill, ItemStack helmet, CompoundTag helmetTag) {
		double x = player.m_20185_();
		double y = player.m_20186_();
		double z = player.m_20189_();
		double lvl = helmetTag.m_128459_("level");
		if (helmet.m_41720_() == THIPModItems.KAMEN_RIDER_S_MASK.get()) {
			if (switchSkill) {
				Component skillName;
				double cooldown;
				// Only a current skill of 1 switches to the kick. Every other value switches to
				// the punch.
				if (skill == 1) {
					skillName = Component.m_237115_("skill.rider_kick");
					cooldown = helmetTag.m_128459_("cd2");
					skill = 2;
				} else {
					skillName = Component.m_237115_("skill.rider_punch");
					cooldown = helmetTag.m_128459_("cd1");
					skill = 1;
				}
				Skill.setPlayerSkill(player, skill);
				UltramanSkill.displaySkill(player, skillName, cooldown);
			} else {
				if (skill == 1) {
					if (helmetTag.m_128459_("cd1") <= 0.0) {
						helmetTag.m_128379_("Punch", true);
						helmetTag.m_128347_("Punch", 40.0);
						helmetTag.m_128347_("cd1", 60.0);
					}
				} else if (skill == 2) {
					if (helmetTag.m_128459_("cd2") <= 0.0) {
						SetupAnimations.setPlayAnimation(player, "tojima_tanzaburo_rider_kick", true);
						player.m_20256_(new Vec3(0.0, 1.2, 0.0));
						if (!player.m_9236_().m_5776_()) {
							player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, false, false));
						}
						THIPMod.queueServerWork(30, () -> {
							// The box is built from the player's bounds when the delayed task
							// runs, so it follows wherever the player has moved during the 30
							// ticks.
							AABB boundingBox = player.m_20191_().m_82377_(2.0, 1.0, 2.0);
							List<LivingEntity> entities = level.m_6443_(LivingEntity.class, boundingBox, entity -> entity != player);
							for (Entity target : entities) {
								// A new damage source with the player as its entity is built for
								// each target, and each target is asked to take 80.0 damage.
								DamageSource damageSource = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(DamageTypes.f_268433_), player);
								target.m_6469_(damageSource, 80.0F);
							}
						});
						// cd2 is set to 100.0 at once, before the delayed hit lands, so repeated
						// presses during the delay do nothing.
						helmetTag.m_128347_("cd2", 100.0);
					}
				}
			}
		}
	}
}
