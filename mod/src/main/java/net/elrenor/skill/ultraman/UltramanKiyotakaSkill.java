/*
 * Drives the Spacium beam and Ultra Sign skills for ULTRAMAN_KIYOTA_HELMET. Cooldowns are kept in
 * the feet tag, and the caller passes in the energy. Switching in either method always selects
 * slot 1 and shows a coloured name with its cooldown. Firing the beam costs 10 energy and calls
 * Skill.disableAttackFor with 60. After 10 ticks it plays a sound and queues 25 projectiles two
 * ticks apart, with the last one carrying BANG. The special skill costs 5 energy and calls
 * ultraSign 15 ticks after its animation starts.
 */
package net.elrenor.skill.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;
import net.elrenor.network.SpecialSkill;

public class UltramanKiyotakaSkill {
	public static void skill(final Level level, final Player player, final boolean switchSkill, final int skill, final double energy, final ItemStack helmet,
			final CompoundTag feetTag) {
		if (helmet.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_HELMET.get()) {
			if (switchSkill) {
				Component skillName = Component.m_237115_("skill.spacium_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x7EEEFF)));
				Skill.setPlayerSkill(player, 1);
				UltramanSkill.displaySkill(player, skillName, feetTag.m_128459_("cd1"));
			} else {
				if (skill == 1) {
					// Energy must be strictly above the cost. With exactly 10 the beam does not
					// fire, while with 10.5 it fires and leaves 0.5.
					if (feetTag.m_128459_("cd1") <= 0.0 && energy > 10) {
						Skill.disableAttackFor(player, 60);

						SetupAnimations.setPlayAnimation(player, "spacium_beam", true);
						// Energy and the 300.0 cooldown are written at once. Inner delays count
						// from when this outer task runs, so shots follow at ticks 10, 12 and on
						// up to 58 after the press.
						THIPMod.queueServerWork(10, () -> {
							if (!level.m_5776_()) {
								level.m_5594_(null, player.m_20183_(),
										THIPModSounds.SPACIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
							}
							for (int i = 0; i < 25; i++) {
								// isLast is captured separately on each pass, so only the 25th
								// projectile (i = 24) gets BANG set.
								final boolean isLast = (i == 24); // 判断是否是最后一次
								THIPMod.queueServerWork(i * 2, () -> {
									LargeProjectile entityToSpawn = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, player, 200f, 0, (byte) 0, entity -> {
										entity.m_20088_().m_135381_(LargeProjectile.ABILITY,
												"SpaciumBeam");
										entity.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
										entity.m_20088_().m_135381_(LargeProjectile.LEVEL, 4);
										if (isLast) {
											entity.m_20088_().m_135381_(LargeProjectile.BANG, true);
										}
									});

									// The eye position and look direction are read as each shot
									// runs, so the beam follows the player's current view through
									// the whole burst.
									Vec3 eye = player.m_146892_();
									Vec3 look = player.m_20154_();
									Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
									// The start point is offset 0.3 along the right vector and
									// shifted by -0.05 and -0.25, then moved 0.1 along the look
									// direction.
									Vec3 local = right.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);

									Vec3 spawnPos = eye.m_82549_(local).m_82549_(look.m_82490_(0.1));
									entityToSpawn.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
									entityToSpawn.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.50f, 1.5f);
									level.m_7967_(entityToSpawn);
								});
							}
						});

						Skill.setPlayerEnergy(player, energy - 10);
						feetTag.m_128347_("cd1", 300.0);
					}
				}
			}
		}
	}

	public static void specialSkill(final Level level, final Player player, final boolean switchSkill, final int specialSkill, final double energy,
			final ItemStack helmet, final CompoundTag feetTag) {
		if (helmet.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_HELMET.get()) {
			if (switchSkill) {
				Component skillName = Component.m_237115_("entity.thip.ultra_sign").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFAE678)));
				SpecialSkill.setPlayerSpecialSkill(player, 1);
				UltramanSkill.displaySkill(player, skillName, feetTag.m_128459_("sp_cd1"));
			} else {
				if (specialSkill == 1) {
					// As with the beam, energy must exceed the cost, so exactly 5 is refused.
					// sp_cd1 is set to 1200.0 at once, before ultraSign runs 15 ticks later.
					if (feetTag.m_128459_("sp_cd1") <= 0.0 && energy > 5) {
						SetupAnimations.setPlayAnimation(player, "ultra_sigh", true);
						THIPMod.queueServerWork(15, () -> {
							SpecialSkill.ultraSign(player, level, "kiyota");
						});
						Skill.setPlayerEnergy(player, energy - 5);
						feetTag.m_128347_("sp_cd1", 1200.0);
					}
				}
			}
		}
	}
}
