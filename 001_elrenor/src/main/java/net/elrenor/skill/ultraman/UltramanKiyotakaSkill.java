/*
 * Drives the beam and the special sign for the helmet checked in each method, with cooldowns in
 * the feet item's tag and energy passed in by the caller. In both methods a toggle call only
 * selects move 1 and shows its name and cooldown. A use call checks cooldown and energy, plays an
 * animation and queues the effect, then spends energy and starts the cooldown at once. The beam is
 * a chain of queued tasks, and each task spawns one large projectile from near the player's right
 * hand.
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
    public static void skill(Level world, Player entity, boolean switchSkill, int skill, double energy, ItemStack headItem, CompoundTag feetTag) {
        if(headItem.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_HELMET.get()) {
            if (switchSkill) {
                Component skillName;
                // There is only one normal move, so toggling always reselects 1; the number is the
                // RGB colour of the name.
                skillName = Component.m_237115_("skill.spacium_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(8318719)));
                Skill.setPlayerSkill(entity, 1);
                UltramanSkill.displaySkill(entity, skillName, feetTag.m_128459_("cd1"));
            } else {
                if(skill == 1) {
                    // Energy must be strictly above 10, so exactly 10 is refused and the cost can
                    // never take it to zero or below here.
                    if(feetTag.m_128459_("cd1") <= 0 && energy > 10) {
                        // Blocks attacks for 60, while the last shot below is queued 10 + 2 × 24 =
                        // 58 after the press.
                        Skill.disableAttackFor(entity, 60);
                        SetupAnimations.setPlayAnimation(entity, "spacium_beam", true);
                        THIPMod.queueServerWork(10, () -> {
                            if (!world.m_5776_()) {
                                world.m_5594_(null, entity.m_20183_(), THIPModSounds.SPACIUM_BEAM.get(),
                                        SoundSource.PLAYERS, 1.0f, 1.0f);
                            }
                            // Twenty-five shots are queued 2 apart, at 0 to 48 after this task,
                            // forming a stream instead of one burst.
                            for (int i = 0; i < 25; i++) {
                                // These are copied into finals because the lambdas cannot capture
                                // the changing loop variable; only the shot with i equal to 24
                                // gets the BANG flag.
                                final boolean isLast = (i == 24);
                                final int delay = i * 2;

                                THIPMod.queueServerWork(delay, () -> {
                                    LargeProjectile projectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.LARGE.get(),
                                            world,
                                            entity,
                                            200f,
                                            0,
                                            (byte) 0,
                                            p -> {
                                                p.m_20088_().m_135381_(LargeProjectile.ABILITY, "SpaciumBeam");
                                                p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                                p.m_20088_().m_135381_(LargeProjectile.LEVEL, 4);
                                                if (isLast) {
                                                    p.m_20088_().m_135381_(LargeProjectile.BANG, true);
                                                }
                                            }
                                    );
                                    // spawn point: slightly right of and below the eyes, a little ahead along the look direction
                                    Vec3 eyePos = entity.m_146892_();
                                    // Look is read as each shot spawns, so the stream follows the
                                    // player's aim while it fires.
                                    Vec3 lookVec = entity.m_20154_();
                                    // Look crossed with straight up gives the player's right;
                                    // facing (0,0,1) it is (-1,0,0), so handOffset is
                                    // (-0.35,-0.25,0) and the shot starts at eye +
                                    // (-0.35,-0.25,0.1).
                                    Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                    Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                                    Vec3 spawnPos = eyePos.m_82549_(handOffset).m_82549_(lookVec.m_82490_(0.1));

                                    projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                    // Sent along the look vector with speed 1.5 and spread 1.5.
                                    projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.5F);
                                    world.m_7967_(projectile);
                                });
                            }
                        });
                        // Energy and the cooldown are spent at the press, before any queued shot
                        // exists.
                        Skill.setPlayerEnergy(entity, (energy - 10));
                        feetTag.m_128347_("cd1", 300);
                    }
                }
            }
        }
    }

    public static void specialSkill(Level world, Player entity, boolean switchSkill, int specialSkill, double energy, ItemStack headItem, CompoundTag feetTag) {
        if(headItem.m_41720_() == THIPModItems.ULTRAMAN_KIYOTA_HELMET.get()) {
            if (switchSkill) {
                Component skillName;
                skillName = Component.m_237115_("entity.thip.ultra_sign").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16443000)));
                SpecialSkill.setPlayerSpecialSkill(entity, 1);
                UltramanSkill.displaySkill(entity, skillName, feetTag.m_128459_("sp_cd1"));
            } else {
                if (specialSkill == 1) {
                    // Needs more than 5 energy; the sign is cast after a delay of 15, costs 5 and
                    // sets a cooldown of 1200.
                    if (feetTag.m_128459_("sp_cd1") <= 0 && energy > 5) {
                        SetupAnimations.setPlayAnimation(entity, "ultra_sigh", true);
                        THIPMod.queueServerWork(15, () -> {
                            SpecialSkill.ultraSign(entity, world, "kiyota");
                        });
                        Skill.setPlayerEnergy(entity, (energy - 5));
                        feetTag.m_128347_("sp_cd1", 1200);
                    }
                }
            }
        }
    }
}
