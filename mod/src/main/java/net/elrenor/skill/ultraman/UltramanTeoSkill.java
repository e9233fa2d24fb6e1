/*
 * Runs the Ultraman Teo helmet's skills when a key is pressed. A sneak press cycles the selected
 * skill and shows its name with its stored cooldown. A plain press fires the selected skill if its
 * cooldown in feetTag is at most zero and, where required, energy is high enough. Firing starts an
 * animation and writes the new cooldown at once. It also queues delayed server work that sets
 * boolean flags in the chest armour's tag and spawns projectiles from the player's eye position at
 * that moment. specialSkill follows the same pattern for two special skills keyed under sp_cd.
 */
package net.elrenor.skill.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;
import net.elrenor.network.SpecialSkill;
import net.elrenor.network.THIPModVariables;

public class UltramanTeoSkill {
    /**
     * Normal skills use the numbers 1, 2 and 4, not 1 to 3. A sneak press moves 1 to 2 and 2 to 4,
     * and any other value, 4 included, goes back to 1.
     */
    public static void skill(Level world, Player entity, boolean isSneak, int skill, double energy, ItemStack helmetItem, CompoundTag feetTag) {
        // The chest stack is captured once here, so every queued flag write below goes to the
        // stack worn when the skill started, even if armour is swapped before the work runs.
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);

        if (helmetItem.m_41720_() == THIPModItems.ULTRAMAN_TEO_HELMET.get()) {
            if (isSneak) {
                Component latestSkill;
                double cd;
                if (skill == 1) {
                    latestSkill = Component.m_237115_("skill.teo_slash").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xB64EFF)));
                    cd = feetTag.m_128459_("cd2");
                    skill = 2;
                } else if (skill == 2) {
                    latestSkill = Component.m_237115_("skill.teocium_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFDDF14)));
                    cd = feetTag.m_128459_("cd4");
                    skill = 4;
                } else {
                    latestSkill = Component.m_237115_("skill.teo_arrow").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xA08B)));
                    cd = feetTag.m_128459_("cd1");
                    skill = 1;
                }

                Skill.setPlayerSkill(entity, skill);
                UltramanSkill.displaySkill(entity, latestSkill, cd);
            } else if (skill == 1 && feetTag.m_128459_("cd1") <= 0) {
                // The sound is only played when the level is not client-side.
                if (!world.m_5776_())
                    world.m_5594_(null, entity.m_20183_(), THIPModSounds.TEO_ARROW.get(), SoundSource.PLAYERS, 1, 1);
                SetupAnimations.setPlayAnimation(entity, "teo_arrow", true);
                // Counting from the press, TeoArrow is on at tick 10 and off at tick 20. The three
                // arrows leave at ticks 20, 23 and 26, because each inner 3*i delay counts from
                // tick 20.
                THIPMod.queueServerWork(10, () -> chest.m_41784_().m_128379_("TeoArrow", true));

                THIPMod.queueServerWork(20, () -> {
                    chest.m_41784_().m_128379_("TeoArrow", false);

                    for (int i = 0; i < 3; i++) {
                        THIPMod.queueServerWork(3 * i, () -> {
                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 150, 1, (byte) 0,
                                    e -> e.m_20088_().m_135381_(SmallProjectile.ABILITY, "TeoArrow"));

                            Vec3 eye = entity.m_146892_();
                            Vec3 look = entity.m_20154_();
                            Vec3 up = new Vec3(0, 1, 0);
                            // Crossing the look vector with world up gives a horizontal vector to
                            // the player's right. When looking straight up or down the cross
                            // product is zero, normalising yields a zero vector, and the offset
                            // becomes purely vertical.
                            Vec3 right = look.m_82537_(up).m_82541_(); // vector kanan tangan

                            Vec3 offset = right.m_82490_(0.3).m_82520_(0, -0.3, 0); // betulin posisi tangan kanan
                            Vec3 spawnPos = eye.m_82549_(offset);

                            projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                            // The look direction is read again as each arrow spawns, so the three
                            // arrows follow a player who turns during the burst.
                            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1F, 1f);

                            world.m_7967_(projectile);
                        });
                    }
                });

                // The cooldown is written at cast time, before any of the queued arrows exist.
                feetTag.m_128347_("cd1", 60);
            } else if (skill == 2 && feetTag.m_128459_("cd2") <= 0 && energy > 10) {
                SetupAnimations.setPlayAnimation(entity, "teo_slash", true);

                // The 30 passed to both effects matches the 30-tick delay before the slash spawns.
                Skill.addEffect(entity, MobEffects.f_19606_, 30, 254); // resistance
                Skill.addEffect(entity, MobEffects.f_19597_, 30, 254); // slowness

                // TeoLightRing stays true from tick 5 to tick 30, when the same queued task clears
                // it and spawns the slash.
                THIPMod.queueServerWork(5, () -> chest.m_41784_().m_128379_("TeoLightRing", true));
                THIPMod.queueServerWork(30, () -> {
                    chest.m_41784_().m_128379_("TeoLightRing", false);

                    SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, entity, 750, 1, (byte) 2,
                            e -> e.m_20088_().m_135381_(SmallModelProjectile.MODEL, "TeoSlash")
                    );

                    // Ambil posisi sejajar tangan kanan
                    Vec3 eye = entity.m_146892_();
                    Vec3 look = entity.m_20154_();
                    Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                    Vec3 offset = right.m_82490_(0.3).m_82520_(0, -0.25, 0); // geser ke kanan + bawah
                    Vec3 spawnPos = eye.m_82549_(offset);

                    // Spawn dan set posisi + arah
                    projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                    // The slash flies at speed 2, twice the arrow's speed.
                    projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2F, 1f);

                    world.m_7967_(projectile);
                });

                Skill.setPlayerEnergy(entity, energy - 10);
                feetTag.m_128347_("cd2", 300);
            } else if (skill == 4 && feetTag.m_128459_("cd4") <= 0 && energy > 25) {
                // Attack is disabled for 100, which covers the beam firing window of ticks 50 to
                // 98 after the press.
                Skill.disableAttackFor(entity, 100);

                SetupAnimations.setPlayAnimation(entity, "teocium_beam", true);

                // Both effects last 110, which outlasts the final beam shot at tick 98.
                Skill.addEffect(entity, MobEffects.f_19606_, 110, 254); // resistance
                Skill.addEffect(entity, MobEffects.f_19597_, 110, 254); // slowness

                // TeociumBeam marks the charge phase from tick 5 to tick 50, and TeociumBeamFiring
                // is cleared at the same time.
                THIPMod.queueServerWork(5, () -> {
                    chest.m_41784_().m_128379_("TeociumBeam", true);
                    chest.m_41784_().m_128379_("TeociumBeamFiring", false);
                });
                THIPMod.queueServerWork(50, () -> {
                    chest.m_41784_().m_128379_("TeociumBeam", false);

                    // Twenty-five shots are queued 2 ticks apart from tick 50, so they fire at
                    // ticks 50, 52 and so on up to 98.
                    for (int i = 0; i < 25; i++) {
                        final int index = i;

                        THIPMod.queueServerWork(index * 2, () -> {
                            // The sixth shot (index 5, tick 60) raises TeociumBeam again for 10
                            // ticks, until tick 70.
                            if (index == 5) {
                                chest.m_41784_().m_128379_("TeociumBeam", true);
                                THIPMod.queueServerWork(10, () -> chest.m_41784_().m_128379_("TeociumBeam", false));
                            }

                            // spawn projectile sekali saja
                            LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, entity, 290, 0, (byte) 0,
                                    e -> {
                                        e.m_20088_().m_135381_(LargeProjectile.ABILITY, "TeociumBeam");
                                        e.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                        // Only the last shot, index 24 at tick 98, carries BANG.
                                        if (index == 24) e.m_20088_().m_135381_(LargeProjectile.BANG, true);
                            });

                            // hitung ulang posisi dan arah setiap tembakan
                            Vec3 eye = entity.m_146892_();
                            Vec3 look = entity.m_20154_();
                            Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                            // Besides 0.3 to the right and 0.25 down, this shifts 0.05 along world
                            // X whatever the facing. The next step adds 0.1 along the look, so
                            // each shot starts just ahead of the hand position.
                            Vec3 offset = right.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                            Vec3 spawnPos = eye.m_82549_(offset);
                            double safeOffset = 0.1;
                            spawnPos = spawnPos.m_82549_(look.m_82490_(safeOffset));

                            projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5F, 1f);

                            world.m_7967_(projectile);
                        });
                    }
                });

                Skill.setPlayerEnergy(entity, energy - 25);
                // cd4 gets 2400, against 60 for the arrow and 300 for the slash.
                feetTag.m_128347_("cd4", 2400);
            }
        }
    }

    /**
     * Special skills keep their cooldowns in feetTag under sp_cd keys, apart from the cd keys of
     * the normal skills.
     */
    public static void specialSkill(Level world, Player entity, boolean isSneak, int specialSkill, double energy, ItemStack helmetItem, CompoundTag feetTag) {
        if (helmetItem.m_41720_() == THIPModItems.ULTRAMAN_TEO_HELMET.get()) {
            ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);

            // A sneak press toggles between barrier (1) and ultra sign (2): 1 moves to 2, and any
            // other value moves to 1. The display shows the newly chosen skill's sp_cd value.
            if (isSneak) {
                Component latestSkill;
                double cd;
                if (specialSkill == 1) {
                    latestSkill = Component.m_237115_("entity.thip.ultra_sign").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFAE678)));
                    cd = feetTag.m_128459_("sp_cd2");
                    specialSkill = 2;
                } else {
                    latestSkill = Component.m_237115_("skill.teo_barrier").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xD1D1E6)));
                    cd = feetTag.m_128459_("sp_cd1");
                    specialSkill = 1;
                }

                SpecialSkill.setPlayerSpecialSkill(entity, specialSkill);
                UltramanSkill.displaySkill(entity, latestSkill, cd);
            } else if (specialSkill == 1 && feetTag.m_128459_("sp_cd1") <= 0 && energy > 0) {
                // TeoBarrier is on from tick 10 to tick 20 after the press.
                THIPMod.queueServerWork(10, () -> {
                    chest.m_41784_().m_128379_("TeoBarrier", true);
                    THIPMod.queueServerWork(10, () -> chest.m_41784_().m_128379_("TeoBarrier", false));
                });
                // The hold state is recorded in feetTag and also in the capability, which is
                // then sent with syncPlayerVariables.
                feetTag.m_128379_("hold", true);

                SetupAnimations.setPlayAnimation(entity, "teo_barrier", true);
                entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                            THIPModVariables.PlayerVariables variables = capability;
                            variables.hold_down_key = true;
                            variables.syncPlayerVariables(entity);
                        }
                );
                SpecialSkill.spawnBarrierEntity(entity, world, "teo", 15);

            } else if (specialSkill == 2 && feetTag.m_128459_("sp_cd2") <= 0 && energy > 5) {
                SetupAnimations.setPlayAnimation(entity, "ultra_sigh", true);
                // The sign is triggered 15 ticks after the animation starts. Energy and the 1200
                // cooldown below are charged immediately at the press.
                THIPMod.queueServerWork(15, () -> SpecialSkill.ultraSign(entity, world, "teo"));

                Skill.setPlayerEnergy(entity, energy - 5);
                feetTag.m_128347_("sp_cd2", 1200);
            }

        }
    }
}
