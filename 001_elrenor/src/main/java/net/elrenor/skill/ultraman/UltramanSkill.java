/*
 * Runs the Ultraman helmet abilities for three groups of slots: regular skills, enhanced skills
 * and special skills. Each entry point gets the selected slot number, the player's energy and two
 * tags, and either picks the next slot or fires the current one. Firing usually plays a sound or
 * animation, then schedules projectiles, movement or hits through THIPMod.queueServerWork. The
 * cooldown and energy cost are written at once, before any scheduled task runs. The three groups
 * share displaySkill for their slot text, the level key in headTag and the cooldown keys in
 * footTag, but each group uses its own key prefix (cd, enh_cd, sp_cd).
 */
package net.elrenor.skill.ultraman;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundSource;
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
import net.elrenor.entity.projectile.LargeModelProjectile;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.EnhancedSkill;
import net.elrenor.network.Skill;
import net.elrenor.network.SpecialSkill;
import net.elrenor.network.THIPModVariables;

/**
 * Handlers for the three Ultraman skill sets. Nothing happens unless headItem matches
 * ULTRAMAN_HELMET. When switchSkill is true, a call only moves to the next slot and shows that slot's
 * cooldown. Otherwise it fires the current slot. Cooldowns are kept in footTag and counted in
 * ticks, so displaySkill divides them by 20. The level is kept in headTag.
 */
public class UltramanSkill {

    /**
     * Regular skill slots 1 to 7. The level decides which slots the switch path can reach, and
     * energy is checked with a strict greater-than, so a player holding exactly the cost cannot
     * fire. The new energy is computed from the energy argument, not read again from the player.
     */
    public static void skill(Level world, Player entity, boolean switchSkill, int switchNum, double energy, ItemStack headItem, CompoundTag headTag, CompoundTag footTag) {
        double level = headTag.m_128459_("level");
        // The held item is compared by reference with the registered helmet. With any other item
        // nothing happens, and neither the selected slot nor the message changes.
        if (headItem.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
            // The slot cycle depends on level. At level 0 it is 1 and 4 only. At level 1 it is 1,
            // 3, 4, 5. At level 2 or any other value it runs 1 through 7. A slot number outside 1
            // to 6 goes back to 1. Example at level 1: 1 goes to 3, 3 to 4, 4 to 5 (level is not
            // 0), and 5 to 1 (level is 1).
            if (switchSkill) {
                // Cycle to the next skill available at the current level
                Component textToDisplay;
                double cd;
                // Slot 1 jumps ahead by level so that the next slot is the first one unlocked.
                // Level 0 goes to 4, level 1 to 3, and every other level to 2.
                if (switchNum == 1) {
                    if (level == 0) {
                        textToDisplay = Component.m_237115_("skill.spacium_beam").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0x7EEEFF)));
                        cd = footTag.m_128459_("cd4");
                        switchNum = 4;
                    } else if (level == 1) {
                        textToDisplay = Component.m_237115_("skill.ultra_slash").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0x7EEEFF)));
                        cd = footTag.m_128459_("cd3");
                        switchNum = 3;
                    } else {
                        textToDisplay = Component.m_237115_("skill.catch_rings").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xFFF5A5)));
                        cd = footTag.m_128459_("cd2");
                        switchNum = 2;
                    }
                } else if (switchNum == 2) {
                    textToDisplay = Component.m_237115_("skill.ultra_slash").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0x7EEEFF)));
                    cd = footTag.m_128459_("cd3");
                    switchNum = 3;
                } else if (switchNum == 3) {
                    textToDisplay = Component.m_237115_("skill.spacium_beam").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0x7EEEFF)));
                    cd = footTag.m_128459_("cd4");
                    switchNum = 4;
                } else if (switchNum == 4) {
                    // At level 0, slot 4 is the last reachable slot, so the cycle wraps to 1.
                    // Higher levels continue to slot 5.
                    if (level == 0) {
                        textToDisplay = Component.m_237115_("skill.slash_beam").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xFFF5A5)));
                        cd = footTag.m_128459_("cd1");
                        switchNum = 1;
                    } else {
                        textToDisplay = Component.m_237115_("skill.ultra_air_catch").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xFFF5A5)));
                        cd = footTag.m_128459_("cd5");
                        switchNum = 5;
                    }
                } else if (switchNum == 5) {
                    // Only level 1 wraps here. Level 0 and level 2 or above go on to slot 6,
                    // although level 0 never selects slot 5 from this cycle.
                    if (level == 1) {
                        textToDisplay = Component.m_237115_("skill.slash_beam").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xFFF5A5)));
                        cd = footTag.m_128459_("cd1");
                        switchNum = 1;
                    } else {
                        textToDisplay = Component.m_237115_("skill.ultra_attack_beam").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xC5FFC2)));
                        cd = footTag.m_128459_("cd6");
                        switchNum = 6;
                    }
                } else if (switchNum == 6) {
                    textToDisplay = Component.m_237115_("skill.ultra_psychokinesis").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xB0DBFF)));
                    cd = footTag.m_128459_("cd7");
                    switchNum = 7;
                } else {
                    textToDisplay = Component.m_237115_("skill.slash_beam").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xFFF5A5)));
                    cd = footTag.m_128459_("cd1");
                    switchNum = 1;
                }
                // The chosen slot is stored before the message is shown. displaySkill then adds
                // that slot's remaining cooldown from footTag.
                Skill.setPlayerSkill(entity, switchNum);
                displaySkill(entity, textToDisplay, cd);
            } else {
                // Slot 1 has no energy check and no energy cost. The only limit is cd1, which must
                // be zero or below.
                if (switchNum == 1 && footTag.m_128459_("cd1") <= 0) {
                    // Three shots are queued with delays 0, 4 and 8. Each task reads the player's
                    // eye and look when it runs, so a player who turns during the burst aims the
                    // later shots.
                    for (int i = 0; i < 3; i++) {
                        int delay = 4 * i;
                        THIPMod.queueServerWork(delay, () -> {
                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 100, 1, (byte) 0,
                                    proj -> proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam"));

                            Vec3 eyePos = entity.m_146892_();
                            Vec3 lookVec = entity.m_20154_();
                            // rightVec comes from the look vector and world up, then normalized.
                            // The hand point is the eye moved 0.3 along it and 0.3 down.
                            Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                            Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
                            Vec3 handPos = eyePos.m_82549_(handOffset);

                            projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                            projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1, 1);
                            world.m_7967_(projectile);
                        });
                    }
                    // The 60 cooldown is written before the queued shots run. Triggering again
                    // during the burst fails the cd1 check.
                    footTag.m_128347_("cd1", 60);
                } else if (switchNum == 2 && footTag.m_128459_("cd2") <= 0 && energy > 5) {
                    if (!world.m_5776_()) {
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.CATCH_RINGS.get(), SoundSource.PLAYERS, 1, 1);
                    }
                    SetupAnimations.setPlayAnimation(entity, "catch_rings", true);
                    // Three rings are spawned at delays 0, 5 and 10. They start 0.5 below the
                    // player's eye height at the player's position, with no sideways hand offset.
                    for (int i = 0; i < 3; i++) {
                        int num = i;
                        int delay = 5 * num;
                        THIPMod.queueServerWork(delay, () -> {
                            LargeModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE_MODEL.get(), world, entity, 0, 0, (byte) 0,
                                    proj -> proj.m_20088_().m_135381_(LargeModelProjectile.MODEL, "CatchRings"));
                            Vec3 look = entity.m_20154_();
                            projectile.m_6034_(entity.m_20185_(), entity.m_20188_() - .5, entity.m_20189_());
                            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1, 1);
                            world.m_7967_(projectile);
                        });
                    }
                    Skill.setPlayerEnergy(entity, energy - 5);
                    footTag.m_128347_("cd2", 400);
                } else if (switchNum == 3 && footTag.m_128459_("cd3") <= 0 && energy > 10) {
                    if (!world.m_5776_()) {
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
                    }
                    SetupAnimations.setPlayAnimation(entity, "ultra_slash", true);
                    THIPMod.queueServerWork(10, () -> {
                        SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, entity, 500, 1, (byte) 2,
                                proj -> {
                                    proj.m_20088_().m_135381_(SmallModelProjectile.MODEL, "UltraSlash");
                                    // level is captured by the lambda. Only level 2 exactly gets
                                    // layer "c". Level 0, level 1 and any other value keep the
                                    // default model layer.
                                    if (level == 2) {
                                        proj.m_20088_().m_135381_(SmallModelProjectile.LAYER,"c");
                                    }
                                });

                        Vec3 eyePos = entity.m_146892_();
                        Vec3 lookVec = entity.m_20154_();
                        Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                        double space = .3;
                        Vec3 handOffset = rightVec.m_82490_(space).m_82520_(0, -.25, 0);
                        Vec3 handPos = eyePos.m_82549_(handOffset);

                        projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                        // Speed and the last argument are 2 here, against 1 for most other
                        // projectiles in this file.
                        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2, 2);
                        world.m_7967_(projectile);
                    });

                    Skill.setPlayerEnergy(entity, energy - 10);
                    footTag.m_128347_("cd3", 300);
                } else if (switchNum == 4 && footTag.m_128459_("cd4") <= 0 && energy > 10) {
                    Skill.disableAttackFor(entity, 60);
                    if (!world.m_5776_()) {
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
                    }
                    SetupAnimations.setPlayAnimation(entity, "spacium_beam", true);
                    THIPMod.queueServerWork(10, () -> {
                        if (!world.m_5776_()) {
                            world.m_5594_(null, entity.m_20183_(), THIPModSounds.SPACIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
                        }
                        // Continuous beam: one projectile every 2 ticks, the last one explodes
                        for (int i = 0; i < 25; i++) {
                            int delay = 2 * i;
                            // Only i == 24, the 25th and last projectile, gets BANG set. The
                            // earlier 24 leave it unset.
                            boolean finalI = i == 24;
                            THIPMod.queueServerWork(delay, () -> {
                                LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, entity, 80, 0, (byte) 0, proj -> {
                                    proj.m_20088_().m_135381_(LargeProjectile.ABILITY, "SpaciumBeam");
                                    proj.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                    // Level 2 gets the value 140 through m_36781_, plus LEVEL 3
                                    // and the "Spark" layer. Level 1 gets 90. Level 0 keeps
                                    // whatever spawnCustomProjectile set from the 80 passed in.
                                    if (level == 2) {
                                        proj.m_36781_(140);
                                        proj.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);
                                        proj.m_20088_().m_135381_(LargeProjectile.LAYER, "Spark");
                                    } else if (level == 1) {
                                        proj.m_36781_(90);
                                    }
                                    if (finalI) {
                                        proj.m_20088_().m_135381_(LargeProjectile.BANG, true);
                                    }
                                });

                                Vec3 eyePos = entity.m_146892_();
                                Vec3 lookVec = entity.m_20154_();
                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                // The -0.05 is added on the world X axis, not along rightVec. This
                                // part of the offset does not turn with the player.
                                Vec3 handOffset = rightVec.m_82490_(.3).m_82520_(-.05, -.25, 0);
                                Vec3 handPos = eyePos.m_82549_(handOffset);

                                double safeOffset = 0.1;
                                // The spawn point is pushed 0.1 further along the look direction
                                // from the hand point.
                                Vec3 spawnPos = handPos.m_82549_(lookVec.m_82490_(safeOffset));

                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1.5f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 10);
                    footTag.m_128347_("cd4", 300);
                } else if (switchNum == 5 && footTag.m_128459_("cd5") <= 0 && energy > 14) {
                    if (!world.m_5776_()) {
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.CATCH_RINGS.get(), SoundSource.PLAYERS, 1, 1);
                    }
                    Vec3 eye = entity.m_146892_();
                    Vec3 look = entity.m_20154_();
                    Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                    // These are mirrored points at +0.3 and -0.3 along rightVec. Their world-X
                    // shifts are -0.05 and +0.05, and both sit 0.25 below the eye.
                    Vec3[] offsets = {
                            right.m_82490_(.3).m_82520_(-.05, -.25, 0),
                            right.m_82490_(-.3).m_82520_(+.05, -.25, 0)
                    };

                    for (Vec3 offset : offsets) {
                        Vec3 pos = eye.m_82549_(offset);
                        SmallProjectile proj = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 10, 1, (byte) 0,
                                p -> {
                                    p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
                                    p.m_20088_().m_135381_(SmallProjectile.LAYER, "UltraAirCatch");
                                }
                        );
                        proj.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                        proj.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1, 1);
                        world.m_7967_(proj);
                    }
                    // The big slash is two nested delays deep: 5 to start the animation, then
                    // another 10 before it spawns.
                    THIPMod.queueServerWork(5, () -> {
                        SetupAnimations.setPlayAnimation(entity, "ultra_slash", true);
                        THIPMod.queueServerWork(10, () -> {
                            Vec3 looks = entity.m_20154_();
                            Vec3 eyes = entity.m_146892_();
                            // This recomputes the right-hand point from the look and eye read when
                            // this task runs, not from the values captured at trigger time.
                            Vec3 slashOffset = looks.m_82537_(new Vec3(0, 1, 0)).m_82541_()
                                    .m_82490_(0.3)
                                    .m_82520_(-0.05, -.25, 0);
                            Vec3 slashPos = eyes.m_82549_(slashOffset);

                            SmallModelProjectile slash = Skill.spawnCustomProjectile(
                                    THIPModEntities.SMALL_MODEL.get(), world, entity, 2000f, 1, (byte) 2,
                                    proj -> {
                                        proj.m_20088_().m_135381_(SmallModelProjectile.MODEL, "UltraSlash");
                                        proj.m_20088_().m_135381_(SmallModelProjectile.LAYER, "c");
                                    }
                            );

                            slash.m_6034_(slashPos.f_82479_, slashPos.f_82480_, slashPos.f_82481_);
                            slash.m_6686_(looks.f_82479_, looks.f_82480_, looks.f_82481_, 1f, 1f);
                            world.m_7967_(slash);
                            // If the slash is still flying, split it into two smaller slashes
                            THIPMod.queueServerWork(20, () -> {
                                if (!slash.m_6084_()) {
                                    return;
                                }

                                // The splits take the slash's current position and its normalized
                                // motion. If the slash has been slowed or turned by then, the
                                // splits follow that new heading.
                                Vec3 dir = slash.m_20184_().m_82541_();
                                double baseX = slash.m_20185_();
                                double baseY = slash.m_20186_();
                                double baseZ = slash.m_20189_();

                                // There are two splits, 0.3 below and 0.3 above the slash's Y.
                                // After both are added to the world, m_146870_ is called on the
                                // original.
                                for (double offsetY : new double[]{-0.3, 0.3}) {
                                    SmallModelProjectile split = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, entity, 900f, 1, (byte) 2,
                                            p -> {
                                                p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "UltraSlash");
                                                p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "UltraAirCatch");
                                            });
                                    split.m_6034_(baseX, baseY + offsetY, baseZ);
                                    split.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1f, 1f);
                                    world.m_7967_(split);
                                }
                                slash.m_146870_();
                            });
                        });
                    });

                    // Energy and the 600 cooldown (30 seconds after the division by 20 in
                    // displaySkill) are written at trigger time. They are charged even if the
                    // later split never happens.
                    Skill.setPlayerEnergy(entity, energy - 14);
                    footTag.m_128347_("cd5", 600);
                } else if (switchNum == 6 && footTag.m_128459_("cd6") <= 0 && energy > 20) {
                    if (!world.m_5776_()) {
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.ULTRA_ATTACK_BEAM.get(), SoundSource.PLAYERS, 1, 1);
                    }
                    SetupAnimations.setPlayAnimation(entity, "ultra_attack_beam", true);
                    THIPMod.queueServerWork(10, () -> {
                        // The attack block of 10 is set inside the delayed task, so it begins when
                        // the beam does, not at trigger time.
                        Skill.disableAttackFor(entity, 10);
                        // Five beam segments at delays 0, 2, 4, 6 and 8. Each task reads the aim
                        // again when it runs.
                        for (int i = 0; i < 5; i++) {
                            int num = i;
                            int delay = 2 * num;
                            THIPMod.queueServerWork(delay, () -> {
                                LargeModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE_MODEL.get(), world, entity, 80, 0, (byte) 0,
                                        proj -> proj.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraAttackBeam"));

                                Vec3 eyePos = entity.m_146892_();
                                Vec3 lookVec = entity.m_20154_();
                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                Vec3 handOffset = rightVec.m_82490_(.3).m_82520_(-.05, -.25, 0);
                                Vec3 handPos = eyePos.m_82549_(handOffset);

                                projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1.5f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 20);
                    footTag.m_128347_("cd6", 700);
                } else if (switchNum == 7 && footTag.m_128459_("cd7") <= 0 && energy > 25) {
                    if (!world.m_5776_()) {
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
                        world.m_5594_(null, entity.m_20183_(), THIPModSounds.ULTRA_ATTACK_BEAM.get(), SoundSource.PLAYERS, 1, 1);
                    }
                    SetupAnimations.setPlayAnimation(entity, "ultra_psychokinesis", true);
                    Skill.addEffect(entity, MobEffects.f_19606_, 50, 254);
                    Skill.addEffect(entity, MobEffects.f_19597_, 50, 254);
                    Skill.disableAttackFor(entity, 40);

                    THIPMod.queueServerWork(20, () -> {
                        // Eight rounds at delays 0 to 14, two projectiles each, for 16 projectiles
                        // in total. Both carry the "Psychokinesis" layer on the UltraAttackBeam
                        // model.
                        for (int i = 0; i < 8; i++) {
                            int delay = 2 * i;
                            THIPMod.queueServerWork(delay, () -> {
                                Vec3 eyePos = entity.m_146892_();
                                Vec3 lookVec = entity.m_20154_();
                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                                Vec3[] sideOffsets = {
                                        rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0),
                                        rightVec.m_82490_(-0.3).m_82520_(0.05, -0.25, 0)
                                };

                                for (Vec3 sideOffset : sideOffsets) {
                                    LargeModelProjectile sideProjectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE_MODEL.get(), world, entity, 50, 0, (byte) 0,
                                            proj -> {
                                                proj.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraAttackBeam");
                                                proj.m_20088_().m_135381_(LargeModelProjectile.LAYER, "Psychokinesis");
                                            });

                                    Vec3 handPos = eyePos.m_82549_(sideOffset);
                                    sideProjectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                    sideProjectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1, 1);
                                    world.m_7967_(sideProjectile);
                                }
                            });
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 25);
                    // A cooldown of 700 shows as "35.0s" in displaySkill.
                    footTag.m_128347_("cd7", 700);
                }
            }
        }
    }

    /**
     * Enhanced slots 1 to 8. Most are close-range grabs or hits on a nearby living entity. None of
     * them check or spend energy, and only the cooldown in footTag limits them.
     */
    public static void enhancedSkill(Level world, Player entity, boolean switchSkill, int switchNum, double energy, ItemStack headItem, CompoundTag headTag, CompoundTag footTag) {
        double level = headTag.m_128459_("level");
        if (headItem.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
            // The slot cycle is 1, 2, 4, 5, 6, 7 at level 0, which skips 3 and 8. At any other
            // level it runs 1 through 8. A slot number outside 1 to 7 goes back to 1. The texts
            // here have no colour, unlike the other two groups.
            if (switchSkill) {
                Component textToDisplay;
                double cd;
                if (switchNum == 1) {
                    textToDisplay = Component.m_237115_("skill.ultra_chop");
                    cd = footTag.m_128459_("enh_cd2");
                    switchNum = 2;
                } else if (switchNum == 2) {
                    // At level 0, slot 2 skips slot 3 and goes straight to slot 4.
                    if (level == 0) {
                        textToDisplay = Component.m_237115_("skill.ultra_headbutt");
                        cd = footTag.m_128459_("enh_cd4");
                        switchNum = 4;
                    } else {
                        textToDisplay = Component.m_237115_("skill.nosedive_kick");
                        cd = footTag.m_128459_("enh_cd3");
                        switchNum = 3;
                    }
                } else if (switchNum == 3) {
                    textToDisplay = Component.m_237115_("skill.ultra_headbutt");
                    cd = footTag.m_128459_("enh_cd4");
                    switchNum = 4;
                } else if (switchNum == 4) {
                    textToDisplay = Component.m_237115_("skill.ultra_haze_slash");
                    cd = footTag.m_128459_("enh_cd5");
                    switchNum = 5;
                } else if (switchNum == 5) {
                    textToDisplay = Component.m_237115_("skill.ultra_swing");
                    cd = footTag.m_128459_("enh_cd6");
                    switchNum = 6;
                } else if (switchNum == 6) {
                    textToDisplay = Component.m_237115_("skill.flying_mare");
                    cd = footTag.m_128459_("enh_cd7");
                    switchNum = 7;
                } else if (switchNum == 7) {
                    // At level 0, slot 7 wraps back to 1 and skips slot 8.
                    if (level == 0) {
                        textToDisplay = Component.m_237115_("skill.neck_hanging");
                        cd = footTag.m_128459_("enh_cd1");
                        switchNum = 1;
                    } else {
                        textToDisplay = Component.m_237115_("skill.comma_throw");
                        cd = footTag.m_128459_("enh_cd8");
                        switchNum = 8;
                    }
                } else {
                    textToDisplay = Component.m_237115_("skill.neck_hanging");
                    cd = footTag.m_128459_("enh_cd1");
                    switchNum = 1;
                }
                EnhancedSkill.setPlayerEnhancedSkill(entity, switchNum);
                displaySkill(entity, textToDisplay, cd);
            } else {
                // The box grows by 3 on each horizontal side and 0.5 vertically, and the player is
                // filtered out. The cooldown of 300 is set even when nothing is found.
                if (switchNum == 1 && footTag.m_128459_("enh_cd1") <= 0) {
                    AABB area = entity.m_20191_().m_82377_(3, 0.5, 3);
                    List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);
                    if (!entities.isEmpty()) {
                        // The code takes element 0 of the query result without sorting, so the
                        // target is not chosen as the nearest.
                        LivingEntity target = entities.get(0);

                        // The damage source is built from the world's damage type registry each
                        // time, with the player as the attacker, and deals 200.
                        target.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), 200);

                        // The effect with duration 60 and amplifier 49 is only applied when the
                        // target's world m_5776_() is false. The damage above is not gated this
                        // way.
                        if (!target.m_9236_().m_5776_()) {
                            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 49));
                        }
                    }

                    footTag.m_128347_("enh_cd1", 300);
                } else if (switchNum == 2 && footTag.m_128459_("enh_cd2") <= 0) {
                    // Punch is written twice on headTag. The number depends on level: 400 at level
                    // 1, 600 at level 2, and 200 at level 0 or any other value.
                    headTag.m_128379_("Punch", true);
                    if (level == 1) {
                        headTag.m_128347_("Punch", 400);
                    } else if (level == 2) {
                        headTag.m_128347_("Punch", 600);
                    } else {
                        headTag.m_128347_("Punch", 200);
                    }
                    footTag.m_128347_("enh_cd2", 240);
                } else if (switchNum == 3 && footTag.m_128459_("enh_cd3") <= 0) {
                    SetupAnimations.setPlayAnimation(entity,"nosedive_kick",true);
                    Skill.addEffect(entity, MobEffects.f_19606_, 30, 4);
                    // The upward velocity of 1.1 is set directly and replaces the player's current
                    // motion. The hit check runs 28 later.
                    entity.m_20256_(new Vec3(0, 1.1, 0));
                    // Hit whatever is below when landing
                    THIPMod.queueServerWork(28, () -> {
                        // The landing check uses a smaller 1.5 by 0.5 box. At most one entity, the
                        // first one found, takes 300.
                        AABB hitArea = entity.m_20191_().m_82377_(1.5, 0.5, 1.5);
                        List<LivingEntity> hitEntities = world.m_6443_(LivingEntity.class, hitArea, e -> e != entity);
                        if (!hitEntities.isEmpty()) {
                            LivingEntity hitTarget = hitEntities.get(0);
                            hitTarget.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), 300);
                        }
                    });
                    footTag.m_128347_("enh_cd3", 240);
                } else if (switchNum == 4 && footTag.m_128459_("enh_cd4") <= 0) {
                    Skill.addEffect(entity, MobEffects.f_19617_, 70, 9);
                    Vec3 lookVec = entity.m_20154_();
                    AABB area = entity.m_20191_().m_82377_(3, 0.5, 3);
                    List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);
                    if (!entities.isEmpty()) {
                        LivingEntity target = entities.get(0);
                        // Damage is 400 at level 1 or above, otherwise 200. Any level from 1
                        // upward counts here, unlike the == checks elsewhere.
                        float damage = level >= 1 ? 400.0F : 200.0F;
                        target.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), damage);

                        // The player moves to half a block short of the target along the look.
                        // Example: a target at (10, 64, 0) with look (1, 0, 0) puts the player at
                        // (9.5, 64, 0). The player is then pushed forward at 1.1.
                        Vec3 hitPos = target.m_20182_().m_82546_(lookVec.m_82490_(0.5));
                        entity.m_6034_(hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_);
                        entity.m_20256_(lookVec.m_82490_(1.1));
                    }

                    footTag.m_128347_("enh_cd4", 300);
                } else if (switchNum == 5 && footTag.m_128459_("enh_cd5") <= 0) {
                    Skill.addEffect(entity, MobEffects.f_19606_, 10, 4);
                    SetupAnimations.setPlayAnimation(entity,"ultra_haze_slash",true);
                    Vec3 lookVec = entity.m_20154_();
                    // The vertical part of the look is dropped and the rest normalized, so the
                    // dash stays level. Each tick sets velocity 1.5 in that direction.
                    Vec3 horizontalLookVec = new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_).m_82541_();
                    double dashDistance = 1.5;
                    int dashDuration = 10;
                    Vec3 dashVec = horizontalLookVec.m_82490_(dashDistance);

                    // Each entity is hit at most once during the dash
                    Set<LivingEntity> damagedEntities = new HashSet<>();

                    // Tasks run at delays 0 to 9. Each searches a 0.5 by 1.0 by 0.5 box around the
                    // player's position at that moment.
                    for (int i = 0; i < dashDuration; i++) {
                        THIPMod.queueServerWork(i, () -> {
                            entity.m_20256_(dashVec);

                            AABB hitArea = entity.m_20191_().m_82377_(0.5, 1.0, 0.5);
                            List<LivingEntity> hitEntities = world.m_6443_(LivingEntity.class, hitArea, e -> e != entity);

                            for (LivingEntity hitTarget : hitEntities) {
                                if (!damagedEntities.contains(hitTarget)) {
                                    // Damage is 600 at level 1 or above, otherwise 300.
                                    float hitDamage = level >= 1 ? 600f : 300f;
                                    hitTarget.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), hitDamage);
                                    damagedEntities.add(hitTarget);
                                }
                            }
                        });
                    }

                    // At delay 10, just after the last dash tick, the player's velocity is set to
                    // zero to end the dash.
                    THIPMod.queueServerWork(dashDuration, () -> entity.m_20256_(Vec3.f_82478_));

                    footTag.m_128347_("enh_cd5", 400);
                } else if (switchNum == 6 && footTag.m_128459_("enh_cd6") <= 0) {
                    // The effect lasts 40, matching the 40 ticks of swinging that follow. The grab
                    // uses the 1.5 by 0.5 box and its first result.
                    Skill.addEffect(entity, MobEffects.f_19606_, 40, 4);
                    SetupAnimations.setPlayAnimation(entity,"ultra_swing",true);
                    AABB area = entity.m_20191_().m_82377_(1.5, 0.5, 1.5);
                    List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);

                    if (!entities.isEmpty()) {
                        LivingEntity target = entities.get(0);
                        // The target is set with m_20242_(true) and zero velocity before it is
                        // positioned. The task at delay 40 sets m_20242_ back to false in both of
                        // its branches.
                        target.m_20242_(true);
                        target.m_20256_(Vec3.f_82478_);

                        // Swing the target in a full circle around the player
                        int duration = 40;
                        // The target circles at radius 1.5 and 1.5 above the player's feet,
                        // repositioned each tick.
                        double radius = 1.5;
                        for (int i = 0; i < duration; i++) {
                            int finalI = i;
                            THIPMod.queueServerWork(i, () -> {
                                // If the player or the target has died, that tick is skipped, but
                                // the other queued ticks still run their own checks.
                                if (!entity.m_6084_() || !target.m_6084_()) {
                                    return;
                                }
                                // The angle goes from 0 down to -39/40 of a full turn. Example: i
                                // = 10 gives -π/2, so offsetX = 0 and offsetZ = -1.5.
                                double angle = -(finalI / 40.0) * 2 * Math.PI;
                                double offsetX = radius * Math.cos(angle);
                                double offsetZ = radius * Math.sin(angle);
                                Vec3 playerPos = entity.m_20182_();
                                target.m_6034_(playerPos.f_82479_ + offsetX, playerPos.f_82480_ + 1.5, playerPos.f_82481_ + offsetZ);
                            });
                        }

                        THIPMod.queueServerWork(duration, () -> {
                            if (!entity.m_6084_() || !target.m_6084_()) {
                                target.m_20242_(false);
                                return;
                            }
                            Vec3 throwLook = entity.m_20154_();
                            // The throw goes opposite the player's current look, plus 1.2 upward.
                            // A player facing (0, 0, 1) sends the target at (0, 1.2, -1).
                            Vec3 throwVec = throwLook.m_82490_(-1).m_82520_(0, 1.2, 0);

                            target.m_20242_(false);
                            target.m_20256_(throwVec);

                            // Damage lands 10 after the throw, at 480 for level 1 or above,
                            // otherwise 240. It is skipped if either side has died by then.
                            THIPMod.queueServerWork(10, () -> {
                                if (!entity.m_6084_() || !target.m_6084_()) {
                                    return;
                                }
                                float hitDamage = level >= 1 ? 480f : 240f;
                                target.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), hitDamage);
                            });
                        });
                    }
                    footTag.m_128347_("enh_cd6", 500);
                } else if (switchNum == 7 && footTag.m_128459_("enh_cd7") <= 0) {
                    SetupAnimations.setPlayAnimation(entity,"flying_mare",true);
                    AABB area = entity.m_20191_().m_82377_(1.5, 0.5, 1.5);
                    List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);
                    if (!entities.isEmpty()) {
                        LivingEntity target = entities.get(0);
                        target.m_20242_(true);
                        target.m_20256_(Vec3.f_82478_);

                        // Lift the target above the player a little more each tick
                        int duration = 10;
                        for (int i = 0; i < duration; i++) {
                            int incrementalHeight = i;
                            THIPMod.queueServerWork(i, () -> {
                                if (!entity.m_6084_() || !target.m_6084_()) {
                                    return;
                                }
                                Vec3 playerPos = entity.m_20182_();
                                double offsetY = 1.5 + 0.05 * incrementalHeight;
                                target.m_6034_(playerPos.f_82479_, playerPos.f_82480_ + offsetY, playerPos.f_82481_);
                            });
                        }

                        // The task at delay 10 runs after the last lift tick at 9. It sets
                        // m_20242_ back to false on both paths and deals 480 or 240 only when both
                        // are alive.
                        THIPMod.queueServerWork(10, () -> {
                            if (!entity.m_6084_() || !target.m_6084_()) {
                                target.m_20242_(false);
                                return;
                            }

                            target.m_20242_(false);

                            float hitDamage = level >= 1 ? 480f : 240f;
                            target.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), hitDamage);
                        });
                    }
                    footTag.m_128347_("enh_cd7", 400);
                } else if (switchNum == 8 && footTag.m_128459_("enh_cd8") <= 0) {
                    SetupAnimations.setPlayAnimation(entity,"comma_throw",true);
                    Skill.addEffect(entity, MobEffects.f_19606_, 30, 4);
                    AABB area = entity.m_20191_().m_82377_(1.5, 0.5, 1.5);
                    List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);

                    if (!entities.isEmpty()) {
                        LivingEntity target = entities.get(0);
                        target.m_20242_(true);
                        target.m_20256_(Vec3.f_82478_);

                        // Move the target gradually to just above the player's head, then throw it backwards
                        int liftDuration = 15;
                        int throwDelay = 5;
                        for (int i = 0; i <= liftDuration; i++) {
                            int tick = i;
                            THIPMod.queueServerWork(tick, () -> {
                                if (!entity.m_6084_() || !target.m_6084_()) {
                                    return;
                                }
                                // Each tick moves the target a fraction (tick/15) of the remaining
                                // distance from where it is now to a point 0.25 above the player's
                                // m_20206_() height. Tick 0 does not move it, and tick 15
                                // (progress 1) puts it exactly on that point.
                                double progress = tick / (double) liftDuration;
                                Vec3 playerPos = entity.m_20182_();
                                double posX = target.m_20182_().f_82479_ + (playerPos.f_82479_ - target.m_20182_().f_82479_) * progress;
                                double posY = target.m_20182_().f_82480_ + (playerPos.f_82480_ + entity.m_20206_() + 0.25 - target.m_20182_().f_82480_) * progress;
                                double posZ = target.m_20182_().f_82481_ + (playerPos.f_82481_ - target.m_20182_().f_82481_) * progress;
                                target.m_6034_(posX, posY, posZ);
                                // Velocity is zeroed every tick so the target's own motion does
                                // not pull it away from the moving point between steps.
                                target.m_20256_(Vec3.f_82478_);
                            });
                        }

                        THIPMod.queueServerWork(liftDuration + throwDelay, () -> {
                            if (!entity.m_6084_() || !target.m_6084_()) {
                                target.m_20242_(false);
                                return;
                            }
                            target.m_20242_(false);
                            // The target is launched opposite the look with 0.5 upward, then takes
                            // 600 at level 1 or above, otherwise 300, in the same task.
                            Vec3 backward = entity.m_20154_().m_82490_(-1).m_82520_(0, 0.5, 0);
                            target.m_20256_(backward);
                            float hitDamage = level >= 1 ? 600.0F : 300.0F;
                            target.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), hitDamage);
                        });
                    }
                    footTag.m_128347_("enh_cd8", 400);
                }
            }
        }
    }

    /**
     * Special slots 1 to 3. Unlike the other two methods, this one reads level only after the
     * helmet check and does not use it in any branch.
     */
    public static void specialSkill(Level world, Player entity, boolean switchSkill, int switchNum, double energy, ItemStack headItem, CompoundTag headTag, CompoundTag footTag) {
        if (headItem.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
            double level = headTag.m_128459_("level");
            // The cycle is 1, 2, 3, then back to 1. Any slot number other than 1 or 2 goes to 1.
            if (switchSkill) {
                Component textToDisplay;
                double cd;
                if (switchNum == 1) {
                    textToDisplay = Component.m_237115_("entity.thip.ultra_sign").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xFAE678)));
                    cd = footTag.m_128459_("sp_cd2");
                    switchNum = 2;
                } else if (switchNum == 2) {
                    textToDisplay = Component.m_237115_("skill.ultra_water_current").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0x2D40FF)));
                    cd = footTag.m_128459_("sp_cd3");
                    switchNum = 3;
                } else {
                    textToDisplay = Component.m_237115_("skill.ultra_barrier").m_130938_(textStyle -> textStyle.m_131148_(TextColor.m_131266_(0xFAE678)));
                    cd = footTag.m_128459_("sp_cd1");
                    switchNum = 1;
                }
                SpecialSkill.setPlayerSpecialSkill(entity, switchNum);
                displaySkill(entity, textToDisplay, cd);
            } else {
                // The barrier needs more than 0 energy and sets the hold flag in two places:
                // footTag and the synced player capability. spawnBarrierEntity is then called with
                // an empty string and 15.
                if (switchNum == 1 && footTag.m_128459_("sp_cd1") <= 0 && energy > 0) {
                    footTag.m_128379_("hold", true);
                    SetupAnimations.setPlayAnimation(entity,"ultra_barrier",true);
                    entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        THIPModVariables.PlayerVariables playerVariables = capability;
                        playerVariables.hold_down_key = true;
                        // syncPlayerVariables sends the changed hold_down_key right after it is
                        // set.
                        playerVariables.syncPlayerVariables(entity);
                    });
                    SpecialSkill.spawnBarrierEntity(entity,world,"",15);
                } else if (switchNum == 2 && footTag.m_128459_("sp_cd2") <= 0 && energy > 5) {
                    SetupAnimations.setPlayAnimation(entity,"ultra_sigh",true);
                    THIPMod.queueServerWork(15,() -> {
                        SpecialSkill.ultraSign(entity,world,"ultraman");
                    });
                    Skill.setPlayerEnergy(entity,energy - 5);
                    footTag.m_128347_("sp_cd2",1200);
                } else if (switchNum == 3 && footTag.m_128459_("sp_cd3") <= 0) {
                    SetupAnimations.setPlayAnimation(entity,"ultra_water_current",true);
                    // Ten water projectiles at delays 0, 2, ... 18. Each starts at the player's
                    // position, 0.1 below eye height, and reads the look when it runs.
                    for (int i = 0; i < 10; i++) {
                        int delay = i * 2;
                        THIPMod.queueServerWork(delay,() -> {
                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 10, 0, (byte) 0,
                                    proj -> proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "water"));
                            projectile.m_6034_(entity.m_20185_(), entity.m_20188_() - .1, entity.m_20189_());
                            Vec3 look = entity.m_20154_();
                            double speed = 1.25;
                            // The speed is cast from the double 1.25 to float because the call
                            // takes floats.
                            projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, (float) speed, 1);

                            world.m_7967_(projectile);
                        });
                    }
                    footTag.m_128347_("sp_cd3",60);
                }
            }
        }
    }

    /**
     * Shared by all three switch paths. The message always comes from the slot just selected, and
     * cd is that slot's raw tick count from footTag.
     */
    public static void displaySkill(Player entity, Component message, double cd) {
        Component cooldown = Component.m_237115_("skill.cding");
        // Zero or negative cooldowns show the skill name alone, which matches the <= 0 test that
        // lets a skill fire.
        if (cd > 0) {
            // Ticks are divided by 20 and formatted to one decimal with the default locale.
            // Example: cd 300 gives "15.0" and cd 30 gives "1.5". In locales that use a comma as
            // the decimal mark, the separator is a comma.
            String cdf = String.format("%.1f", cd / 20);
            // The result is the original text, then a space, the translated cooldown label, and
            // the seconds in parentheses.
            message = message.m_6881_()
                    .m_130946_(" ")
                    .m_7220_(cooldown)
                    .m_130946_("(" + cdf + "s)");
        }
        Skill.displaySkillMessage(entity,message);
    }

}
