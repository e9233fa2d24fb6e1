/*
 * Handles the rider punch and rider kick skills while KAMEN_RIDER_HELMET is worn. In switch mode
 * it toggles between skill 1 and skill 2, stores the new choice and shows the name together with
 * that skill's cooldown from the feet tag. In use mode it checks the matching cooldown and writes
 * flags that other code reads, into the helmet or feet tag. It then resets the cooldown.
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
	public static void skill(Level level, Player player, boolean switchSkill, int skill, ItemStack helmet, CompoundTag helmetTag, CompoundTag feetTag) {
		double x = player.m_20185_();
		double y = player.m_20186_();
		double z = player.m_20189_();
		double lvl = helmetTag.m_128459_("level");
		if (helmet.m_41720_() == THIPModItems.KAMEN_RIDER_HELMET.get()) {
			if (switchSkill) {
				Component skillName;
				double cooldown;
				// Only a current skill of 1 switches to the kick. Any other value, including 0 and
				// 2, switches to the punch.
				if (skill == 1) {
					skillName = Component.m_237115_("skill.rider_kick");
					cooldown = feetTag.m_128459_("cd2");
					skill = 2;
				} else {
					skillName = Component.m_237115_("skill.rider_punch");
					cooldown = feetTag.m_128459_("cd1");
					skill = 1;
				}
				Skill.setPlayerSkill(player, skill);
				UltramanSkill.displaySkill(player, skillName, cooldown);
			} else {
				if (skill == 1) {
					if (feetTag.m_128459_("cd1") <= 0.0) {
						// Sets the Punch entry in the helmet tag and puts cd1 at 60.0, so another
						// punch is refused until cd1 reaches 0 or below.
						helmetTag.m_128379_("Punch", true);
						helmetTag.m_128347_("Punch", 100.0);
						feetTag.m_128347_("cd1", 60.0);
					}
				} else if (skill == 2) {
					if (feetTag.m_128459_("cd2") <= 0.0) {
						SetupAnimations.setPlayAnimation(player, "1go_rider_kick", true);
						if (!player.m_9236_().m_5776_()) {
							player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 4, false, false));
						}
						player.m_20256_(new Vec3(0.0, 1.2, 0.0));
						// The kick flag in the feet tag is set 20 ticks later. cd2 is written as
						// 160.0 at once, so a second press during the delay is refused.
						THIPMod.queueServerWork(20, () -> {
							feetTag.m_128379_("kick", true);
						});
						feetTag.m_128347_("cd2", 160.0);
					}
				}
			}
		}
	}
}
