/*
 * Runs the two beams of the helmet checked below, with both cooldowns in the feet item's tag. A
 * toggle call flips between the Z beam (1) and the M87 beam (2) and shows the chosen name and
 * cooldown. On use, the Z beam needs only its cooldown and fires five small projectiles from the
 * player's centre line. The M87 beam also needs and spends energy, and fires a stream of 25 large
 * projectiles from near the right hand. Each beam waits for its animation through a queued task,
 * which in turn queues one task per shot.
 */
package net.elrenor.skill.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class ZoffySkill {
    public static void skill(Level world, Player entity, boolean switchSkill, int skill, double energy, ItemStack headItem, CompoundTag headTag, CompoundTag feetTag) {
        if(headItem.m_41720_() == THIPModItems.ZOFFY_HELMET.get()) {
            if (switchSkill) {
                Component skillName;
                double cooldownTime;
                // Only 2 returns to the Z beam; 0, 1 or any other value moves to the M87 beam.
                if (skill == 2) {
                    skillName = Component.m_237115_("skill.z_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(6329835)));
                    cooldownTime = feetTag.m_128459_("cd1");
                    skill = 1;
                } else {
                    skillName = Component.m_237115_("skill.m87_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16414840)));
                    cooldownTime = feetTag.m_128459_("cd2");
                    skill = 2;
                }
                Skill.setPlayerSkill(entity, skill);
                UltramanSkill.displaySkill(entity, skillName, cooldownTime);
            } else {
                if(skill == 1) {
                    if (feetTag.m_128459_("cd1") <= 0) {
                        SetupAnimations.setPlayAnimation(entity, "z_beam", true);
                        // Shots start 30 after the press and follow at 0, 2, 4, 6 and 8 after
                        // that, so the last one leaves 38 after the press.
                        THIPMod.queueServerWork(30, () -> {
                            for(int i = 0; i < 5; i++) {
                                final int count = i;
                                int delay = 2 * count;
                                THIPMod.queueServerWork(delay, () -> {
                                    SmallProjectile projectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.SMALL.get(),
                                            world,
                                            entity,
                                            1300f,
                                            1,
                                            (byte) 0,
                                            p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash")
                                    );
                                    // Look and position are read at spawn time, so each shot
                                    // follows the player's current aim.
                                    Vec3 look = entity.m_20154_();
                                    // Unlike the M87 beam, this starts on the player's centre
                                    // line, 0.2 below eye height, with no sideways offset.
                                    projectile.m_6034_(
                                            entity.m_20185_(),
                                            entity.m_20188_()-0.2,
                                            entity.m_20189_()
                                    );

                                    // Speed 1.0 and spread 1.0, slower than the 1.5 used for the
                                    // large shots.
                                    projectile.m_6686_(
                                            look.f_82479_,
                                            look.f_82480_,
                                            look.f_82481_,
                                            1.0F,
                                            1.0F
                                    );

                                    world.m_7967_(projectile);
                                });
                            }
                        });
                        // There is no energy check or cost, so the move is limited only by the
                        // cooldown of 80, set at the press.
                        feetTag.m_128347_("cd1", 80);
                    }
                } else if(skill == 2) {
                    // Energy must exceed 25, so a player with exactly 25 cannot fire, and the cost
                    // always leaves more than zero.
                    if(feetTag.m_128459_("cd2") <= 0 && energy > 25) {
                        SetupAnimations.setPlayAnimation(entity, "m87_beam_type_a", true);
                        THIPMod.queueServerWork(25, () -> {
                            // Attack is blocked for 10 only when the beam begins, 25 after the
                            // press, not at the press itself.
                            Skill.disableAttackFor(entity, 10);
                            // Shots follow 2 apart, with the last at 25 + 48 = 73 after the press,
                            // and only that one carries BANG.
                            for (int i = 0; i < 25; i++) {
                                final int count = i;
                                int delay = count * 2;
                                final boolean isLast = (i == 24);
                                THIPMod.queueServerWork(delay, () -> {
                                    LargeProjectile projectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.LARGE.get(),
                                            world,
                                            entity,
                                            400f,
                                            0,
                                            (byte) 0,
                                            p -> {
                                                p.m_20088_().m_135381_(LargeProjectile.ABILITY, "M87Beam");
                                                p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                                if (isLast) {
                                                    p.m_20088_().m_135381_(LargeProjectile.BANG, true);
                                                }
                                            }
                                    );
                                    // spawn point: slightly right of and below the eyes, a little ahead along the look direction
                                    Vec3 eyePos = entity.m_146892_();
                                    Vec3 lookVec = entity.m_20154_();
                                    // Right is look crossed with up; facing (0,0,1) it is
                                    // (-1,0,0), so handPos is eye + (-0.35,-0.25,0) and spawnPos
                                    // adds 0.1 forward. Looking straight up or down makes the
                                    // cross product near zero, so the sideways part no longer
                                    // points right.
                                    Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                    Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                                    Vec3 handPos = eyePos.m_82549_(handOffset);
                                    double safeOffset = 0.1;
                                    Vec3 spawnPos = handPos.m_82549_(lookVec.m_82490_(safeOffset));

                                    projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);

                                    projectile.m_6686_(
                                            lookVec.f_82479_,
                                            lookVec.f_82480_,
                                            lookVec.f_82481_,
                                            1.5F,
                                            1.5F
                                    );

                                    world.m_7967_(projectile);
                                });
                            }
                        });
                        // Energy and the cooldown of 600 are taken at the press, before the queued
                        // stream runs.
                        Skill.setPlayerEnergy(entity, (energy - 25));
                        feetTag.m_128347_("cd2", 600);
                    }
                }
            }
        }
    }
}
