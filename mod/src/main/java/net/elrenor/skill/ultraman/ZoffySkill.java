/*
 * Runs the Zoffy helmet's two skills. A sneak press toggles between them and shows the chosen
 * skill's name and stored cooldown. A plain press fires the selected skill if its cd value in
 * feetTag is at most zero. Firing starts an animation, writes the cooldown at once, and queues
 * server work that later spawns a burst of projectiles along the player's look direction at the
 * moment of each shot.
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
    /**
     * A sneak press maps 2 to 1 and every other value to 2, so an unset or unknown skill number
     * lands on the M87 beam.
     */
    public static void skill(Level world, Player entity, boolean isSneak, int skill, double energy, ItemStack helmetItem, CompoundTag helmetTag, CompoundTag feetTag) {
        if (helmetItem.m_41720_() == THIPModItems.ZOFFY_HELMET.get()) {
            if (isSneak) {
                Component latestSkill;
                double cd;
                if (skill == 2) {
                    latestSkill = Component.m_237115_("skill.z_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6095EB)));
                    cd = feetTag.m_128459_("cd1");
                    skill = 1;
                } else {
                    latestSkill = Component.m_237115_("skill.m87_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFA7878)));
                    cd = feetTag.m_128459_("cd2");
                    skill = 2;
                }

                Skill.setPlayerSkill(entity, skill);
                UltramanSkill.displaySkill(entity, latestSkill, cd);
            } else if (skill == 1 && feetTag.m_128459_("cd1") <= 0) {
                SetupAnimations.setPlayAnimation(entity, "z_beam", true);
                // After a 30-tick wind-up, five slashes are queued 2 ticks apart, firing at ticks
                // 30, 32, 34, 36 and 38 after the press.
                THIPMod.queueServerWork(30, () -> {
                    for (int i = 0; i < 5; i++) {
                        int delayTicks = 2 * i;
                        THIPMod.queueServerWork(delayTicks, () -> {
                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 1300, 1, (byte) 0,
                                    e -> e.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash"));

                            Vec3 look = entity.m_20154_();
                            // These spawn at the player's X and Z, 0.2 below eye height, with no
                            // sideways hand offset.
                            projectile.m_6034_(entity.m_20185_(), entity.m_20188_() - 0.2, entity.m_20189_());
                            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1f, 1f);

                            world.m_7967_(projectile);
                        });
                    }
                });
                feetTag.m_128347_("cd1", 80);
            } else if (skill == 2 && feetTag.m_128459_("cd2") <= 0 && energy > 25) {
                SetupAnimations.setPlayAnimation(entity, "m87_beam_type_a", true);
                THIPMod.queueServerWork(25, () -> {
                    // Attack is disabled for 10 when the burst starts, 25 ticks after the press.
                    Skill.disableAttackFor(entity, 10);

                    // Shots leave at ticks 25, 27 and so on up to 73 after the press; only the
                    // last, with i equal to 24, sets BANG.
                    for (int i = 0; i < 25; i++) {
                        int delayTicks = i * 2;

                        final boolean playSound = (i == 24);

                        THIPMod.queueServerWork(delayTicks, () -> {
                            LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, entity, 400, 0, (byte) 0, e -> {
                                e.m_20088_().m_135381_(LargeProjectile.ABILITY, "M87Beam");
                                e.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                if (playSound) e.m_20088_().m_135381_(LargeProjectile.BANG, true);
                            });

                            // Hitung ulang posisi dan arah setiap tembakan
                            Vec3 eye = entity.m_146892_();
                            Vec3 look = entity.m_20154_();
                            Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                            // The same hand offset as the Teo beam: 0.3 right, 0.25 down, 0.05
                            // along world X, then 0.1 forward along the look below.
                            Vec3 offset = right.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                            Vec3 spawnPos = eye.m_82549_(offset);
                            double safeOffset = 0.1;
                            spawnPos = spawnPos.m_82549_(look.m_82490_(safeOffset));

                            projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                            // Inaccuracy 1.5 spreads these shots more than the Teo beam, which
                            // uses 1.
                            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5f, 1.5f);

                            world.m_7967_(projectile);
                        });
                    }
                });

                Skill.setPlayerEnergy(entity, energy - 25);
                // cd2 gets 600, against 80 for the Z beam.
                feetTag.m_128347_("cd2", 600);
            }
        }
    }
}
