/*
 * Selects and fires the three ability slots of a player wearing the ULTRASEVEN_HELMET, with one
 * static entry point for the basic, enhanced and special slot. Each entry point reads a numeric
 * "level" from the head tag. When switchSkill is true it walks a level-dependent menu, stores the
 * new index through Skill, EnhancedSkill or SpecialSkill, and shows the name with the cooldown
 * held in the feet tag. Otherwise it fires the selected ability if its feet-tag cooldown key is at
 * or below zero and, for many abilities, the passed energy snapshot is above the cost. It then
 * subtracts the cost from that snapshot and writes a fresh cooldown. Projectiles and area effects
 * are mostly spawned later through nested THIPMod.queueServerWork calls, timed against the
 * animation and the attack lock.
 */
package net.elrenor.skill.ultraman;

import java.util.List;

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
 * Carries no fields, so every piece of state these methods read or change lives in the passed head
 * and feet tags, the player, or the Skill, EnhancedSkill and SpecialSkill helpers, and calls for
 * different players share nothing here.
 */
public class UltrasevenSkill {

    /**
     * Handles the basic slot: skill is the selected index from 1 to 9, energy is a snapshot taken
     * by the caller, headTag supplies "level" and feetTag holds the keys "cd1" to "cd9". With
     * switchSkill true it only picks the next index; otherwise it fires the selected ability if
     * its gate passes, and does nothing at all when it does not.
     */
    public static void skill(Level world, Player entity, boolean switchSkill, int skill, double energy, ItemStack headItem, CompoundTag headTag, CompoundTag feetTag) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();

        // Level is compared by exact equality below, so a stored 2.0 matches the level-2 tests
        // while a value such as 1.5 matches none of the equality tests and takes whichever
        // fallback branch each test leaves.
        double level = headTag.m_128459_("level");

        // Check if the player's head item is an Ultraman Seven helmet
        if (headItem.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()) {
            // This path only changes the selection: no cooldown, energy or projectile is touched
            // while switching.
            if (switchSkill) {
                Component skillName;
                double cooldownTime;

                // At level -1 the menu has a single entry: whatever index is selected, switching
                // always lands on 8, so only the emerium beam is reachable.
                if (level == -1) {
                    skillName = Component.m_237115_("skill.emerium_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(10091427)));
                    cooldownTime = feetTag.m_128459_("cd8");
                    skill = 8;
                } else {

                    // Each branch picks the next index from the current one, skipping entries the
                    // level does not unlock. Traced: level 0 cycles 1, 4, 6, 8, 9 and back to 1;
                    // level 1 cycles 1, 2, 3, 4, 5, 6, 8, 9; level 2, or any level other than -1,
                    // 0 and 1, cycles through all of 1 to 9.
                    if (skill == 1) {
                        // Level 0 skips the ultra shot and wedge beam and jumps from 1 straight to
                        // index 4.
                        if (level == 0) {
                            skillName = Component.m_237115_("skill.eye_beams").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16765537)));
                            cooldownTime = feetTag.m_128459_("cd4");
                            skill = 4;
                        } else {
                            skillName = Component.m_237115_("skill.ultra_shot").m_130938_(style -> style.m_131148_(TextColor.m_131266_(12251135)));
                            cooldownTime = feetTag.m_128459_("cd2");
                            skill = 2;
                        }

                    } else if (skill == 2) {
                        skillName = Component.m_237115_("skill.wedge_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(15202815)));
                        cooldownTime = feetTag.m_128459_("cd3");
                        skill = 3;
                    } else if (skill == 3) {
                        skillName = Component.m_237115_("skill.eye_beams").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16765537)));
                        cooldownTime = feetTag.m_128459_("cd4");
                        skill = 4;
                    } else if (skill == 4) {
                        // Index 5, the shakehand beam, is skipped at level 0 only.
                        if (level == 0) {
                            skillName = Component.m_237115_("skill.ultra_spiral_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16774853)));
                            cooldownTime = feetTag.m_128459_("cd6");
                            skill = 6;
                        } else {
                            skillName = Component.m_237115_("skill.shakehand_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(15202815)));
                            cooldownTime = feetTag.m_128459_("cd5");
                            skill = 5;
                        }

                    } else if (skill == 5) {
                        skillName = Component.m_237115_("skill.ultra_spiral_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16774853)));
                        cooldownTime = feetTag.m_128459_("cd6");
                        skill = 6;
                    } else if (skill == 6) {
                        // Index 7, the three wide shot, is offered only when level is neither 0
                        // nor 1.
                        if (level == 0 || level == 1) {
                            skillName = Component.m_237115_("skill.emerium_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(10091427)));
                            cooldownTime = feetTag.m_128459_("cd8");
                            skill = 8;
                        } else {
                            skillName = Component.m_237115_("skill.three_wide_shot").m_130938_(style -> style.m_131148_(TextColor.m_131266_(7912442)));
                            cooldownTime = feetTag.m_128459_("cd7");
                            skill = 7;
                        }
                    } else if (skill == 7) {
                        skillName = Component.m_237115_("skill.emerium_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(10091427)));
                        cooldownTime = feetTag.m_128459_("cd8");
                        skill = 8;
                    } else if (skill == 8) {
                        skillName = Component.m_237115_("skill.wide_shot").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16443000)));
                        cooldownTime = feetTag.m_128459_("cd9");
                        skill = 9;
                    } else {
                        skillName = Component.m_237115_("skill.handy_shot").m_130938_(style -> style.m_131148_(TextColor.m_131266_(12251135)));
                        cooldownTime = feetTag.m_128459_("cd1");
                        skill = 1;
                    }
                }

                // The new index is stored before the name is shown. cooldownTime is the raw value
                // now in the chosen cd key, so a skill that is still cooling shows its remaining
                // amount and a ready one shows zero or less.
                Skill.setPlayerSkill(entity, skill);

                UltramanSkill.displaySkill(entity, skillName, cooldownTime);
            } else {
                // Gate for each ability: its cd key must be at or below zero, and for indexes 2 to
                // 9 energy must be strictly above the cost. So energy 6 does not fire the 6-cost
                // ultra shot, while 6.5 does and leaves 0.5. The handy shot has no energy check or
                // cost.
                if (skill == 1 && feetTag.m_128459_("cd1") <= 0) {
                    // The projectile comes from spawnCustomProjectile with the HandSlash ability.
                    // It is positioned and aimed only afterwards, and the m_7967_ call at the end
                    // is what adds it to the world.
                    SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(),
                            world, entity, 100, 1, (byte) 0,
                            proj -> proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash"));

                    // Calculate position offset to right hand
                    Vec3 playerLook = entity.m_146892_();  // This gets exact eye level
                    Vec3 viewVector = entity.m_20154_();  // Get view direction
                    // Crossing the view with straight up gives a vector perpendicular to the view.
                    // Normalizing it keeps the 0.3 scale below a true distance when the player
                    // looks up or down.
                    Vec3 rightVector = viewVector.m_82537_(new Vec3(0, 1, 0)).m_82541_();  // Get right direction

                    // Offset for right hand position (adjust these values as needed)
                    Vec3 handOffset = rightVector.m_82490_(0.3)  // Move to the right
                            .m_82520_(-0.05, -0.25, 0);     // Fine-tune height and depth

                    // Worked example: eye at (0, 65, 0) looking along +Z gives a right vector of
                    // (-1, 0, 0), an offset of (-0.35, -0.25, 0) and a spawn point of (-0.35,
                    // 64.75, 0). The fixed (-0.05, -0.25, 0) part is in world axes, so only the
                    // 0.3 sideways shift turns with the player.
                    Vec3 spawnPos = playerLook.m_82549_(handOffset);

                    projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                    // The last two arguments are both 1 here, while later abilities pass 1.5 or 2
                    // in the same slots. Every shot aims along the view vector read at this
                    // moment.
                    projectile.m_6686_(viewVector.f_82479_, viewVector.f_82480_, viewVector.f_82481_, 1, 1);
                    world.m_7967_(projectile);

                    // The cooldown is written after the spawn. 60 is the value the cd1 check must
                    // see fall to zero or below before the next handy shot.
                    feetTag.m_128347_("cd1", 60);
                } else if (skill == 2 && feetTag.m_128459_("cd2") <= 0 && energy > 6) {
                    // Animation and attack lock start at once while the shots come later, so the
                    // 15-tick lock covers the 5-tick wind-up and the volley.
                    SetupAnimations.setPlayAnimation(entity, "ultra_shot", true);
                    Skill.disableAttackFor(entity,15);

                    // Schedule the initial delay before shooting starts
                    THIPMod.queueServerWork(5, () -> {

                        // Schedule 5 shots with spacing
                        for(int i = 0; i < 5; i++) {
                            // Copying i into a final local lets each queued lambda keep its own
                            // index. Shot i is queued 2i ticks after the outer 5-tick task runs,
                            // so the five shots use inner delays 0, 2, 4, 6 and 8.
                            final int shotIndex = i;
                            int shotDelay = shotIndex * 2; // 2 ticks between shots

                            // Position and direction are read inside the task, so each shot
                            // follows where the player looks when it actually fires, not when the
                            // key was pressed.
                            THIPMod.queueServerWork(shotDelay, () -> {
                                SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 70, 0, (byte) 0, proj -> {
                                    proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "UltraShot");
                                    // INVULNERABLE is set on these volley projectiles, unlike the
                                    // single handy shot.
                                    proj.m_20088_().m_135381_(SmallProjectile.INVULNERABLE, true);
                                });

                                // Calculate position offset to right hand
                                Vec3 playerLook = entity.m_146892_();  // This gets exact eye level
                                Vec3 viewVector = entity.m_20154_();  // Get view direction
                                Vec3 rightVector = viewVector.m_82537_(new Vec3(0, 1, 0)).m_82541_();  // Get right direction

                                // Offset for right hand position (adjust these values as needed)
                                Vec3 handOffset = rightVector.m_82490_(0.3)  // Move to the right
                                        .m_82520_(-0.05, -0.25, 0);     // Fine-tune height and depth

                                Vec3 spawnPos = playerLook.m_82549_(handOffset);

                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                // The ultra shot passes 1.5 in both launch slots, against 1 for
                                // the handy shot.
                                projectile.m_6686_(viewVector.f_82479_, viewVector.f_82480_, viewVector.f_82481_, 1.5f, 1.5f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    // Energy and cooldown are charged immediately, before any scheduled shot
                    // exists. The new energy is computed from the snapshot passed in, not re-read
                    // from the player.
                    Skill.setPlayerEnergy(entity, energy - 6);
                    feetTag.m_128347_("cd2", 200);
                } else if (skill == 3 && feetTag.m_128459_("cd3") <= 0 && energy > 5) {
                    // The wedge beam is a single model projectile with the WedgeBeam model,
                    // launched with 2 in both slots and spawned from the same right-hand point as
                    // the handy shot.
                    SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, entity, 200, 1, (byte) 0, proj -> {
                        proj.m_20088_().m_135381_(SmallModelProjectile.MODEL, "WedgeBeam");
                    });

                    // Calculate position offset to right hand
                    Vec3 playerLook = entity.m_146892_();  // This gets exact eye level
                    Vec3 viewVector = entity.m_20154_();  // Get view direction
                    Vec3 rightVector = viewVector.m_82537_(new Vec3(0, 1, 0)).m_82541_();  // Get right direction

                    // Offset for right hand position (adjust these values as needed)
                    Vec3 handOffset = rightVector.m_82490_(0.3)  // Move to the right
                            .m_82520_(-0.05, -0.25, 0);     // Fine-tune height and depth

                    Vec3 spawnPos = playerLook.m_82549_(handOffset);

                    projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                    projectile.m_6686_(viewVector.f_82479_, viewVector.f_82480_, viewVector.f_82481_, 2, 2);
                    world.m_7967_(projectile);

                    Skill.setPlayerEnergy(entity, energy - 5);
                    feetTag.m_128347_("cd3", 200);
                } else if (skill == 4 && feetTag.m_128459_("cd4") <= 0 && energy > 5) {
                    // Eye beams have no wind-up: ten shots are queued at delays 0 to 18, and the
                    // 20-tick attack lock spans them.
                    Skill.disableAttackFor(entity,20);
                    // finalLevel is the value the lambdas capture. Any level of 1 or more gives
                    // the projectiles the m_36781_ value 70, while levels below 1 leave it unset
                    // here.
                    double finalLevel = level;

                    // Schedule 10 shots with spacing
                    for(int i = 0; i < 10; i++) {
                        final int shotIndex = i;
                        int shotDelay = shotIndex * 2; // 2 ticks between shots

                        THIPMod.queueServerWork(shotDelay, () -> {
                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 55, 0, (byte) 0, proj -> {
                                if (finalLevel >= 1) proj.m_36781_(70);
                                proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
                                proj.m_20088_().m_135381_(SmallProjectile.INVULNERABLE, true);
                            });

                            // Spawn at head height
                            Vec3 playerLook = entity.m_20154_();
                            // Unlike the hand shots, these start 1.7 above the entity position
                            // with no sideways offset, centred on the head.
                            Vec3 spawnPos = entity.m_20182_().m_82520_(0, 1.7F, 0);

                            projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                            projectile.m_6686_(playerLook.f_82479_, playerLook.f_82480_, playerLook.f_82481_, 1.5f, 1.5f);
                            world.m_7967_(projectile);

                        });
                    }

                    Skill.setPlayerEnergy(entity, energy - 5);
                    feetTag.m_128347_("cd4", 200);
                } else if (skill == 5 && feetTag.m_128459_("cd5") <= 0 && energy > 10) {
                    // The shakehand beam waits 8 ticks, then fires ten shots at inner delays 0 to
                    // 18. The 28-tick attack lock covers 8 plus the last delay of 18, with two
                    // ticks to spare.
                    SetupAnimations.setPlayAnimation(entity, "shake_hand_beam", true);
                    Skill.disableAttackFor(entity,28);

                    // Schedule the initial delay before shooting starts
                    THIPMod.queueServerWork(8, () -> {

                        // Schedule 10 shots with spacing
                        for(int i = 0; i < 10; i++) {
                            final int shotIndex = i;
                            int shotDelay = shotIndex * 2; // 2 ticks between shots

                            THIPMod.queueServerWork(shotDelay, () -> {
                                SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 80, 0, (byte) 0, proj -> {
                                    proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash");
                                    proj.m_20088_().m_135381_(SmallProjectile.INVULNERABLE, true);
                                });

                                // Calculate position offset to left hand
                                Vec3 playerLook = entity.m_146892_();  // This gets exact eye level
                                Vec3 viewVector = entity.m_20154_();  // Get view direction
                                Vec3 rightVector = viewVector.m_82537_(new Vec3(0, 1, 0)).m_82541_();  // Get right direction

                                // Offset for left hand position (adjust these values as needed)
                                Vec3 handOffset = rightVector.m_82490_(-0.3)  // Move to the left
                                        .m_82520_(0.05, -0.25, 0);     // Fine-tune height and depth

                                // Mirror of the right-hand offset: the right vector is scaled by
                                // -0.3 and the world-space nudge is +0.05 in x. For a player
                                // facing +Z from eye (0, 65, 0), the spawn point is (0.35, 64.75,
                                // 0).
                                Vec3 spawnPos = playerLook.m_82549_(handOffset);

                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                projectile.m_6686_(viewVector.f_82479_, viewVector.f_82480_, viewVector.f_82481_, 1.5f, 1.5f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 10);
                    feetTag.m_128347_("cd5", 300);
                } else if (skill == 6 && feetTag.m_128459_("cd6") <= 0 && energy > 10) {
                    // Spiral beam: an 8-tick wind-up, then five large model projectiles at inner
                    // delays 0 to 8, so the 18-tick lock ends just after the last one.
                    SetupAnimations.setPlayAnimation(entity, "ultra_spiral_beam", true);
                    Skill.disableAttackFor(entity,18);

                    THIPMod.queueServerWork(8, () -> {

                        for(int i = 0; i < 5; i++) {
                            final int shotIndex = i;
                            int shotDelay = shotIndex * 2;

                            THIPMod.queueServerWork(shotDelay, () -> {
                                LargeModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE_MODEL.get(), world, entity, 100, 0, (byte) 0, proj -> {
                                    proj.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraAttackBeam");
                                    proj.m_20088_().m_135381_(LargeModelProjectile.LAYER, "UltraSpiralBeam");
                                    proj.m_20088_().m_135381_(LargeModelProjectile.INVULNERABLE, true);
                                });

                                Vec3 playerLook = entity.m_20154_();
                                // These start 1.3 above the entity position, lower than the eye
                                // beams, and are launched with 1 in both slots.
                                Vec3 spawnPos = entity.m_20182_().m_82520_(0, 1.3, 0);

                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                projectile.m_6686_(playerLook.f_82479_, playerLook.f_82480_, playerLook.f_82481_, 1f, 1f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 10);
                    feetTag.m_128347_("cd6", 300);
                } else if (skill == 7 && feetTag.m_128459_("cd7") <= 0 && energy > 20) {
                    // The three wide shot has no immediate attack lock. The 20-tick lock is
                    // applied only when the delayed task starts 30 ticks later.
                    SetupAnimations.setPlayAnimation(entity, "three_wide_shot", true);

                    // The two effects are applied only when f_46443_ on the world is false. They
                    // last 40 ticks with amplifiers 4 and 254 and both trailing flags false,
                    // covering the 30-tick wind-up and the start of the volley.
                    if (!world.f_46443_) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 4, false, false));
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254, false, false));
                    }

                    THIPMod.queueServerWork(30, () -> {
                        Skill.disableAttackFor(entity, 20);
                        // Ten bursts of three give 30 projectiles. Burst b is queued with delay
                        // 2b, and all three shots of one burst share that delay, so they spawn in
                        // the same tick.
                        int bursts = 10;
                        int shootsPerBurst = 3;
                        double[] angles = {-15, 0, 15};

                        for(int burst = 0; burst < bursts; burst++) {
                            final int burstIndex = burst;
                            int burstDelay = burstIndex * 2;

                            for(int shoot = 0; shoot < shootsPerBurst; shoot++) {
                                final int shootIndex = shoot;
                                // The angle is read from the array outside the lambda, so each
                                // queued task captures its own -15, 0 or 15 degrees.
                                double angle = angles[shootIndex];

                                THIPMod.queueServerWork(burstDelay, () -> {
                                    Vec3 playerLook = entity.m_20154_();
                                    Vec3 forwardVec = playerLook.m_82541_();

                                    // Rotates the look vector about the vertical axis by the
                                    // angle, keeps its y part, then normalizes. Example: look (0,
                                    // 0, 1) and 15 degrees give rotX = -sin 15 ≈ -0.259 and rotZ =
                                    // cos 15 ≈ 0.966, a shot 15 degrees to one side; -15 gives the
                                    // mirror, and 0 leaves the look unchanged.
                                    double angleRad = Math.toRadians(angle);
                                    double cos = Math.cos(angleRad);
                                    double sin = Math.sin(angleRad);
                                    double rotX = playerLook.f_82479_ * cos - playerLook.f_82481_ * sin;
                                    double rotZ = playerLook.f_82479_ * sin + playerLook.f_82481_ * cos;
                                    Vec3 shootVec = new Vec3(rotX, playerLook.f_82480_, rotZ).m_82541_();

                                    // Eye position plus 0.3 along the right vector, then +0.5 and
                                    // -0.4 along the forward vector, which net to 0.1 forward,
                                    // then the fixed world-space nudge of (-0.05, -0.25, 0).
                                    Vec3 handPos = entity.m_146892_()
                                            .m_82549_(playerLook.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(0.3))
                                            .m_82549_(forwardVec.m_82490_(0.5))
                                            .m_82549_(forwardVec.m_82490_(-0.4))
                                            .m_82520_(-0.05, -0.25, 0);

                                    // All 30 projectiles are HandSlash with LEVEL 2 and
                                    // INVULNERABLE, whatever the player's own level.
                                    SmallProjectile texture = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 100, 0, (byte)0,
                                            proj -> {
                                                proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash");
                                                proj.m_20088_().m_135381_(SmallProjectile.LEVEL, 2);
                                                proj.m_20088_().m_135381_(SmallProjectile.INVULNERABLE, true);
                                            });
                                    texture.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                    texture.m_6686_(shootVec.f_82479_, shootVec.f_82480_, shootVec.f_82481_, 1.5f, 1.5f);
                                    world.m_7967_(texture);
                                });
                            }
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 20);
                    feetTag.m_128347_("cd7", 300);
                } else if (skill == 8 && feetTag.m_128459_("cd8") <= 0 && energy > 10) {
                    // Math.random() is below 1, so the cast yields 0 to 3. Values 0 and 1 both
                    // pick type A with the Green layer, a one-in-two chance, while type B (Yellow)
                    // and type C (Spark) get one in four each.
                    int randomSkill = (int) (Math.random() * 4);
                    String animationName, layer;

                    switch (randomSkill) {
                        case 0, 1 -> {
                            animationName = "emerium_beam_type_a";
                            layer = "Green";
                        }
                        case 2 -> {
                            animationName = "emerium_beam_type_b";
                            layer = "Yellow";
                        }
                        default -> {
                            animationName = "emerium_beam_type_c";
                            layer = "Spark";
                        }
                    }

                    SetupAnimations.setPlayAnimation(entity, animationName, true);
                    Skill.disableAttackFor(entity, 35);
                    // finalLevel and finalLayer are the values every queued beam captures, so all
                    // 15 beams of one cast share the same layer.
                    double finalLevel = level;
                    String finalLayer = layer;

                    // The sound plays once, when the 5-tick task runs and m_5776_ on the world is
                    // false, at the player's block position. The 15 beams then follow at inner
                    // delays 0 to 28.
                    THIPMod.queueServerWork(5, () -> {
                        if (!world.m_5776_()) {
                            world.m_5594_(null, entity.m_20183_(),
                                    THIPModSounds.EMERIUM_BEAM.get(),
                                    SoundSource.PLAYERS, 1.0F, 1.0F);
                        }

                        for (int i = 0; i < 15; i++) {
                            final int beamIndex = i;
                            int beamDelay = beamIndex * 2;

                            THIPMod.queueServerWork(beamDelay, () -> {
                                LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, entity, 60, 0, (byte)0, proj -> {
                                    proj.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
                                    proj.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                    proj.m_20088_().m_135381_(LargeProjectile.LAYER, finalLayer);
                                    // Power by level: 2 gives 100 and LEVEL 3, 1 gives 70, and -1
                                    // gives 10 and LEVEL -1. Level 0 or any other value sets
                                    // neither here.
                                    if (finalLevel == 2) {
                                        proj.m_36781_(100);
                                        proj.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);
                                    } else if (finalLevel == 1) {
                                        proj.m_36781_(70);
                                    } else if (finalLevel == -1) {
                                        proj.m_36781_(10);
                                        proj.m_20088_().m_135381_(LargeProjectile.LEVEL, -1);
                                    }
                                });

                                Vec3 playerLook = entity.m_20154_();
                                // Beams start 1.85 above the entity position, higher than the 1.7
                                // of the eye beams, with no sideways offset.
                                Vec3 spawnPos = entity.m_20182_().m_82520_(0, 1.85, 0);

                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                projectile.m_6686_(playerLook.f_82479_, playerLook.f_82480_, playerLook.f_82481_, 1.5f, 1.5f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    // Cost 10 and cooldown 200 are charged before any beam spawns, and the random
                    // type is not stored anywhere.
                    Skill.setPlayerEnergy(entity, energy - 10);
                    feetTag.m_128347_("cd8", 200);
                } else if (skill == 9 && feetTag.m_128459_("cd9") <= 0 && energy > 20) {
                    // The wide shot locks attacks for 60 ticks: 10 ticks of wind-up plus 25 beams
                    // at inner delays 0 to 48.
                    SetupAnimations.setPlayAnimation(entity, "wide_shot", true);
                    Skill.disableAttackFor(entity, 60);

                    THIPMod.queueServerWork(10, () -> {
                        if (!world.m_5776_()) {
                            world.m_5594_(null, entity.m_20183_(),
                                    THIPModSounds.EMERIUM_BEAM.get(),
                                    SoundSource.PLAYERS, 1.0F, 1.0F);
                        }

                        for (int i = 0; i < 25; i++) {
                            final int beamIndex = i;
                            // Only the beam with index 24, the last of the 25, is flagged BANG.
                            // The flag is computed outside the lambda, so each task carries its
                            // own value.
                            final boolean isLastBeam = (beamIndex == 24);
                            int beamDelay = beamIndex * 2;

                            THIPMod.queueServerWork(beamDelay, () -> {
                                LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, entity, 135, 0, (byte)0, proj -> {
                                    proj.m_20088_().m_135381_(LargeProjectile.ABILITY, "WideShot");
                                    proj.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                    // The method's own level is captured directly here. Level
                                    // exactly 2 gives 150 and LEVEL 3 and keeps the default layer;
                                    // every other level gets the Spark layer instead, so exactly
                                    // one of the two ifs applies.
                                    if (level == 2) {
                                        proj.m_36781_(150);
                                        proj.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);
                                    }
                                    if (level != 2) {
                                        proj.m_20088_().m_135381_(LargeProjectile.LAYER, "Spark");
                                    }
                                    if (isLastBeam) {
                                        proj.m_20088_().m_135381_(LargeProjectile.BANG, true);
                                    }
                                });

                                Vec3 playerLook = entity.m_146892_();
                                Vec3 viewVector = entity.m_20154_();
                                Vec3 rightVector = viewVector.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                                Vec3 handOffset = rightVector.m_82490_(0.3)
                                        .m_82520_(-0.05, -0.25, 0);

                                Vec3 spawnPos = playerLook.m_82549_(handOffset);

                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                projectile.m_6686_(viewVector.f_82479_, viewVector.f_82480_, viewVector.f_82481_, 1.5f, 1.5f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 20);
                    // The wide shot has the longest basic cooldown, 600, and shares the highest
                    // basic cost, 20, with the three wide shot.
                    feetTag.m_128347_("cd9", 600);
                }

            }
        }
    }

    /**
     * Handles the enhanced slot with the same switch-or-fire shape as skill, using indexes 1 to 5
     * and cooldown keys "enh_cd1" to "enh_cd5". Two of its abilities also depend on the boolean
     * "eyeSlugger" in headTag.
     */
    public static void enhancedSkill(Level world, Player entity, boolean switchSkill, int enhancedSkill, double energy, ItemStack headItem, CompoundTag headTag, CompoundTag feetTag) {
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        double level = headTag.m_128459_("level");

        // Check if the player's head item is an Ultraman Seven helmet
        if (headItem.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()) {
            if (switchSkill) {
                Component skillName;
                double cooldownTime;

                // At level -1 the menu alternates between the eye slugger (1) and ultra willpower
                // (3): 1 goes to 3, and any other index goes back to 1.
                if (level == -1) {
                    if (enhancedSkill == 1) {
                        skillName = Component.m_237115_("skill.ultra_willpower");
                        cooldownTime = feetTag.m_128459_("enh_cd3");
                        enhancedSkill = 3;
                    } else {
                        skillName = Component.m_237115_("item.thip.eye_slugger");
                        cooldownTime = feetTag.m_128459_("enh_cd1");
                        enhancedSkill = 1;
                    }
                } else {
                    // Traced cycles: at level 2 the order is 1, 2, 3, 4, 5. At level 1, or any
                    // level other than 0 and 2, the shuriken beam is skipped, giving 1, 3, 4, 5.
                    if (enhancedSkill == 1) {
                        if (level == 2) {
                            skillName = Component.m_237115_("skill.shuriken_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16443000)));
                            cooldownTime = feetTag.m_128459_("enh_cd2");
                            enhancedSkill = 2;
                        } else if (level == 0) {
                            skillName = Component.m_237115_("item.thip.eye_slugger");
                            cooldownTime = feetTag.m_128459_("enh_cd1");
                            enhancedSkill = 1;
                        } else {
                            skillName = Component.m_237115_("skill.ultra_willpower");
                            cooldownTime = feetTag.m_128459_("enh_cd3");
                            enhancedSkill = 3;
                        }
                    } else if (enhancedSkill == 2) {
                        skillName = Component.m_237115_("skill.ultra_willpower");
                        cooldownTime = feetTag.m_128459_("enh_cd3");
                        enhancedSkill = 3;
                    } else if (enhancedSkill == 3) {
                        skillName = Component.m_237115_("skill.body_windmill").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16728398)));
                        cooldownTime = feetTag.m_128459_("enh_cd4");
                        enhancedSkill = 4;
                    } else if (enhancedSkill == 4) {
                        skillName = Component.m_237115_("skill.ultra_knock_tactics");
                        cooldownTime = feetTag.m_128459_("enh_cd5");
                        enhancedSkill = 5;
                    } else {
                        skillName = Component.m_237115_("item.thip.eye_slugger");
                        cooldownTime = feetTag.m_128459_("enh_cd1");
                        enhancedSkill = 1;
                    }
                }

                // The new index is stored and its current enh_cd value shown, in the same order as
                // in the basic slot.
                EnhancedSkill.setPlayerEnhancedSkill(entity, enhancedSkill);
                UltramanSkill.displaySkill(entity, skillName, cooldownTime);
            } else {
                // The eye slugger needs "eyeSlugger" true in headTag and has no energy check or
                // cost.
                if (enhancedSkill == 1 && feetTag.m_128459_("enh_cd1") <= 0 && headTag.m_128471_("eyeSlugger")) {
                    SetupAnimations.setPlayAnimation(entity, "eye_slugger_shot", true);

                    // 610 is passed together with the eye-slugger item to m_41524_ on the player's
                    // m_36335_ object. This is separate from the enh_cd1 value of 600 written
                    // below.
                    entity.m_36335_().m_41524_(THIPModItems.EYE_SLUGGER.get().m_5456_(), 610);

                    // The inventory call takes a predicate matching the eye-slugger item and the
                    // number 1. It runs only when f_46443_ on the world is false.
                    if (!world.f_46443_) {
                        entity.m_150109_().m_36022_(item -> item.m_150930_(THIPModItems.EYE_SLUGGER.get()), 1, entity.f_36095_.m_39730_());
                    }

                    THIPMod.queueServerWork(10, () -> {

                        // Set eyeSlugger to false
                        headItem.m_41784_().m_128379_("eyeSlugger", false);

                        // The flag is cleared through the head item's m_41784_ tag 10 ticks after
                        // the press, whereas ultra knock tactics clears it on headTag at once. The
                        // thrown slugger uses the EyeSlugger model; any level above 0 adds the
                        // Blue layer, and level 2 also sets LEVEL 2.
                        SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, entity, 1000, 1, (byte) 0, proj -> {
                            proj.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
                            if (level > 0) {
                                proj.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                                if (level == 2) proj.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 2);
                            }
                        });

                        Vec3 look = entity.m_20154_();
                        // The spawn point is 2.01 above the entity position, and the launch uses
                        // the look read when the delayed task runs.
                        Vec3 spawnPos = entity.m_20182_().m_82520_(0, 2.01F, 0);

                        projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                        projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2f, 2f);
                        world.m_7967_(projectile);
                    });

                    // The cooldown is set on the press, not when the slugger leaves 10 ticks
                    // later.
                    feetTag.m_128347_("enh_cd1", 600);
                } else if (enhancedSkill == 2 && feetTag.m_128459_("enh_cd2") <= 0 && energy > 10) {
                    // The shuriken beam fires 30 shots at the listed tick offsets, each queued
                    // directly with no outer wind-up. The 120-tick attack lock outlasts the last
                    // offset of 119.
                    SetupAnimations.setPlayAnimation(entity, "shuriken_beam", true);

                    int[] shotTimings = {4, 8, 14, 17, 19, 24, 29, 32, 33, 38, 44, 47, 48, 54, 59, 62, 63, 74, 77, 79, 83, 89, 92, 93, 98, 104, 107, 108, 113, 119};

                    Skill.disableAttackFor(entity,120);

                    for(int i = 0; i < shotTimings.length; i++) {
                        // The int offset is widened to float and cast back when queued, so the
                        // delay equals the listed value.
                        final float currentTime = shotTimings[i];  // Store the original float time
                        // Even positions in the timing list fire from the right hand and odd ones
                        // from the left, so offsets 4, 14 and 19 use the right hand and 8, 17 and
                        // 24 the left.
                        final boolean isRightHand = (i % 2) == 0;

                        THIPMod.queueServerWork((int) currentTime, () -> {
                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), world, entity, 90, 1, (byte)0, proj -> {
                                proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
                                proj.m_20088_().m_135381_(SmallProjectile.INVULNERABLE, true);
                            });

                            Vec3 playerLook = entity.m_146892_();
                            Vec3 viewVector = entity.m_20154_();
                            Vec3 rightVector = viewVector.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                            // Alternate between right and left hand
                            double baseScale = isRightHand ? 0.3 : -0.3;
                            // For the left hand, both the sideways scale and the world-space x
                            // nudge flip sign. Facing +Z from eye (0, 65, 0), the right hand
                            // spawns at (-0.25, 64.75, 0) and the left at (0.25, 64.75, 0).
                            double xOffset = isRightHand ? 0.05 : -0.05;
                            Vec3 handOffset = rightVector.m_82490_(baseScale)
                                    .m_82520_(xOffset, -0.25, 0);

                            Vec3 spawnPos = playerLook.m_82549_(handOffset);

                            projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                            projectile.m_6686_(viewVector.f_82479_, viewVector.f_82480_, viewVector.f_82481_, 1.5f, 1.5f);
                            world.m_7967_(projectile);
                        });
                    }

                    Skill.setPlayerEnergy(entity, energy - 10);
                    feetTag.m_128347_("enh_cd2", 500);
                } else if (enhancedSkill == 3 && feetTag.m_128459_("enh_cd3") <= 0) {
                    SetupAnimations.setPlayAnimation(entity, "ultra_willpower", true);

                    THIPMod.queueServerWork(20, () -> {
                        // After 20 ticks, the player's bounding box is grown by 2.5 horizontally
                        // and 1.5 vertically on each side, and every living entity in it except
                        // the player is collected.
                        AABB area = entity.m_20191_().m_82377_(2.5, 1.5, 2.5);
                        List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);

                        for (LivingEntity target : entities) {
                            // Each target gets 0.8 added to the vertical part of its m_20184_
                            // vector, written back with m_20256_. It is then handed 300 through a
                            // DamageSource of type DamageTypes.f_268433_ credited to the player,
                            // rebuilt from the world registry for each target.
                            target.m_20256_(target.m_20184_().m_82520_(0, 0.8, 0));
                            target.m_6469_(new DamageSource(
                                    world.m_9598_().m_175515_(Registries.f_268580_)
                                            .m_246971_(DamageTypes.f_268433_),
                                    entity), 300);
                        }
                    });

                    // The cooldown is written immediately, even if no entity is in the box when
                    // the task runs.
                    feetTag.m_128347_("enh_cd3", 600);
                } else if (enhancedSkill == 4 && feetTag.m_128459_("enh_cd4") <= 0) {
                    // Body windmill: the effect lasts 80 ticks with amplifier 4 and is applied
                    // only when f_46443_ on the world is false.
                    SetupAnimations.setPlayAnimation(entity, "body_windmill", true);

                    if (!world.f_46443_) {
                        entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 4, false, false));
                    }

                    // After 13 ticks, 61 tasks run at inner delays 0 to 60, one per tick. A last
                    // task at delay 61 writes Vec3.f_82478_ through m_20256_, ending the dash.
                    THIPMod.queueServerWork(13, () -> {
                        for(int i = 0; i < 61; i++) {
                            THIPMod.queueServerWork(i, () -> {
                                Vec3 viewVector = entity.m_20154_();
                                // The view vector is flattened to its horizontal part, normalized
                                // and scaled to 1.5, so pitch does not change the speed. Example:
                                // view (0.6, -0.8, 0) becomes (0.6, 0, 0), then (1, 0, 0), then
                                // (1.5, 0, 0).
                                Vec3 motion = new Vec3(viewVector.f_82479_, 0, viewVector.f_82481_).m_82541_().m_82490_(1.5);
                                entity.m_20256_(motion);

                                // The hit box is the player's box grown by 1.5 sideways and 0.5
                                // vertically and is checked every tick. An entity that stays
                                // inside is handed the 300-point damage source on each of up to 61
                                // ticks.
                                AABB area = entity.m_20191_().m_82377_(1.5, 0.5, 1.5);
                                List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);

                                for (LivingEntity target : entities) {
                                    target.m_6469_(new DamageSource(
                                            world.m_9598_().m_175515_(Registries.f_268580_)
                                                    .m_246971_(DamageTypes.f_268433_),
                                            entity), 300);
                                }
                            });
                        }

                        THIPMod.queueServerWork(61, () -> entity.m_20256_(Vec3.f_82478_));
                    });

                    feetTag.m_128347_("enh_cd4", 600);
                } else if (enhancedSkill == 5 && feetTag.m_128459_("enh_cd5") <= 0 && energy > 20 && headTag.m_128471_("eyeSlugger")) {
                    SetupAnimations.setPlayAnimation(entity, "ultra_knock_tactics", true);

                        // Set eyeSlugger to false
                        headTag.m_128379_("eyeSlugger", false);

                        // Remove Eye Slugger from inventory
                        if (!world.f_46443_) {
                            // headTag's "eyeSlugger" is cleared just above, so a second press
                            // fails the gate until the flag is true again. Here one eye-slugger
                            // item is matched for removal, only when f_46443_ on the world is
                            // false.
                            entity.m_150109_().m_36022_(item -> item.m_150930_(THIPModItems.EYE_SLUGGER.get()), 1, entity.f_36095_.m_39730_());
                            // The player gets the same two effects as with the three wide shot,
                            // here for 30 ticks.
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, false, false));
                            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 254, false, false));
                        }

                        // Get entities in area
                        AABB area = entity.m_20191_().m_82377_(5.0, 3.0, 5.0);
                        // Targets are gathered at once from the box grown by 5, 3 and 5, so only
                        // entities near the player at the press are held.
                        List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);

                        // Freeze entities in area with slowness
                        for (LivingEntity target : entities) {
                            // Each target's own level is checked with f_46443_ before its 40-tick
                            // effect with amplifier 254 is added.
                            if (!target.m_9236_().f_46443_) {
                                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254, false, false));
                            }
                        }

                        THIPMod.queueServerWork(10, () -> {
                            // After 10 ticks, a model projectile with the EyeSlugger model, the
                            // UltraKnockTactics ability and the Blue layer is spawned; level 2
                            // also sets LEVEL 2.
                            SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, entity, 2500, 1, (byte) 0, proj -> {
                                proj.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
                                proj.m_20088_().m_135381_(SmallModelProjectile.ABILITY, "UltraKnockTactics");
                                proj.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                                if (level == 2) proj.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 2);
                            });

                            Vec3 look = entity.m_20154_();
                            Vec3 spawnPos = entity.m_20182_().m_82520_(0, 1.1F, 0);

                            // The projectile is placed with zero motion and m_20242_(true), then
                            // yawed to atan2(-x, -z) and pitched to -asin(y) of the look, in
                            // degrees. Example: look (1, 0, 0) gives yaw -90 and pitch 0.
                            projectile.m_20256_(Vec3.f_82478_);
                            projectile.m_20242_(true);
                            projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                            projectile.m_146922_((float)Math.toDegrees(Math.atan2(-look.f_82479_, -look.f_82481_)));
                            projectile.m_146926_((float)Math.toDegrees(-Math.asin(look.f_82480_)));
                            // The values just set are copied into f_19859_ and f_19860_, so both
                            // pairs of rotation fields agree before the entity is added to the
                            // world.
                            projectile.f_19859_ = projectile.m_146908_();
                            projectile.f_19860_ = projectile.m_146909_();

                            world.m_7967_(projectile);

                            // Twenty ticks after spawning, the projectile is launched along look,
                            // the vector captured when it was spawned, so turning during the hover
                            // does not change its path.
                            THIPMod.queueServerWork(20, () -> {
                                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2f, 2f);
                            });
                        });

                        // Cost and cooldown are charged on the press, before the hover or the
                        // launch.
                        Skill.setPlayerEnergy(entity, energy - 20);
                        feetTag.m_128347_("enh_cd5", 700);
                }
            }
        }
    }

    /**
     * Handles the special slot with indexes 1 to 4 and keys "sp_cd1" to "sp_cd4". The helmet check
     * comes first, and level -1 returns before either switching or firing, so that level has no
     * special skills.
     */
    public static void specialSkill(Level world, Player entity, boolean switchSkill, int specialSkill, double energy, ItemStack headItem, CompoundTag headTag, CompoundTag feetTag) {
        if (headItem.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()) {
            double x = entity.m_20185_();
            double y = entity.m_20186_();
            double z = entity.m_20189_();

            double level = headTag.m_128459_("level");

            if (level == -1) return;

            if (switchSkill) {
                Component skillName;
                double cooldownTime;

                // Traced cycles: at level 0 the menu alternates 1, 2, 1; at any other level it
                // runs 1, 2, 3, 4 and back to 1.
                if (specialSkill == 1) {
                    skillName = Component.m_237115_("entity.thip.ultra_sign").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16443000)));
                    cooldownTime = feetTag.m_128459_("sp_cd2");
                    specialSkill = 2;
                } else if (specialSkill == 2) {
                    if (level == 0) {
                        skillName = Component.m_237115_("skill.ultra_barrier").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16443000)));
                        cooldownTime = feetTag.m_128459_("sp_cd1");
                        specialSkill = 1;
                    } else {
                        skillName = Component.m_237115_("skill.stop_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16443000)));
                        cooldownTime = feetTag.m_128459_("sp_cd3");
                        specialSkill = 3;
                    }
                } else if (specialSkill == 3) {
                    skillName = Component.m_237115_("skill.dropped_brains_reverse");
                    cooldownTime = feetTag.m_128459_("sp_cd4");
                    specialSkill = 4;
                } else {
                    skillName = Component.m_237115_("skill.ultra_barrier").m_130938_(style -> style.m_131148_(TextColor.m_131266_(16443000)));
                    cooldownTime = feetTag.m_128459_("sp_cd1");
                    specialSkill = 1;
                }

                SpecialSkill.setPlayerSpecialSkill(entity, specialSkill);
                UltramanSkill.displaySkill(entity, skillName, cooldownTime);
            } else {
                // Ultra barrier needs energy above zero, but nothing on this path subtracts energy
                // or writes sp_cd1. It sets "hold" in feetTag, sets the capability's
                // hold_down_key, then spawns the barrier with "seven" and 15.
                if (specialSkill == 1 && feetTag.m_128459_("sp_cd1") <= 0 && energy > 0) {
                    feetTag.m_128379_("hold", true);

                    SetupAnimations.setPlayAnimation(entity, "ultra_barrier_seven", true);

                    // The flag is set and syncPlayerVariables called only when the capability is
                    // present, so syncing happens only together with the change.
                    entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.hold_down_key = true;
                        capability.syncPlayerVariables(entity);
                    });

                    SpecialSkill.spawnBarrierEntity(entity, world, "seven", 15);
                } else if (specialSkill == 2 && feetTag.m_128459_("sp_cd2") <= 0 && energy > 5) {
                    // The ultra sign is delegated to SpecialSkill.ultraSign after 15 ticks. The
                    // cost of 5 and the longest cooldown in this class, 1200, are charged at once.
                    SetupAnimations.setPlayAnimation(entity, "ultra_sigh", true);

                    THIPMod.queueServerWork(15, () -> SpecialSkill.ultraSign(entity, world, "seven"));

                    Skill.setPlayerEnergy(entity, energy - 5);
                    feetTag.m_128347_("sp_cd2", 1200);
                } else if (specialSkill == 3 && feetTag.m_128459_("sp_cd3") <= 0 && energy > 5) {
                    SetupAnimations.setPlayAnimation(entity, "stop_beam", true);

                    // Stop beam: after 10 ticks, ten large model projectiles at inner delays 0 to
                    // 18, with the StopBeam layer and no INVULNERABLE flag, unlike the spiral beam
                    // that shares the UltraAttackBeam model.
                    THIPMod.queueServerWork(10, () -> {
                        for(int i = 0; i < 10; i++) {
                            final int burstIndex = i;
                            int burstDelay = burstIndex * 2;

                            THIPMod.queueServerWork(burstDelay, () -> {
                                LargeModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE_MODEL.get(), world, entity, 10, 1, (byte)0, proj -> {
                                    proj.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraAttackBeam");
                                    proj.m_20088_().m_135381_(LargeModelProjectile.LAYER, "StopBeam");
                                });

                                Vec3 playerLook = entity.m_20154_();
                                Vec3 spawnPos = entity.m_20182_().m_82520_(0, 1.3, 0);

                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                projectile.m_6686_(playerLook.f_82479_, playerLook.f_82480_, playerLook.f_82481_, 1f, 1f);
                                world.m_7967_(projectile);
                            });
                        }
                    });

                    Skill.setPlayerEnergy(entity, energy - 5);
                    feetTag.m_128347_("sp_cd3", 600);
                } else if (specialSkill == 4 && feetTag.m_128459_("sp_cd4") <= 0) {
                    SetupAnimations.setPlayAnimation(entity, "dropped_brains_reverse", true);
                    Skill.addEffect(entity, MobEffects.f_19606_, 40, 4);

                    // Only the first entity of the query is grabbed. With none, the animation and
                    // effect still play and nothing else happens.
                    AABB area = entity.m_20191_().m_82377_(1.5, 0.5, 1.5);
                    List<LivingEntity> entities = world.m_6443_(LivingEntity.class, area, e -> e != entity);

                    if (!entities.isEmpty()) {
                        LivingEntity target = entities.get(0);

                        // On the press, the target is given (0, 1.0, 0) through m_20334_ and then
                        // handed the 200-point damage source.
                        target.m_20334_(0, 1.0, 0);
                        target.m_6469_(new DamageSource(
                                world.m_9598_().m_175515_(Registries.f_268580_)
                                        .m_246971_(DamageTypes.f_268433_),
                                entity), 200);

                        // After 20 ticks, 30 tasks at inner delays 0 to 29 place the target 0.5
                        // above the player's eye each tick and turn it, and a task at delay 30
                        // throws it.
                        THIPMod.queueServerWork(20, () -> {

                            int rotationDuration = 30;
                            for(int i = 0; i < rotationDuration; i++) {
                                final int currentTick = i;
                                THIPMod.queueServerWork(currentTick, () -> {
                                    // Each tick returns early when m_6084_ is false on either the
                                    // player or the target; the remaining queued ticks still run
                                    // and return the same way.
                                    if (!entity.m_6084_() || !target.m_6084_()) return;

                                    Vec3 targetPos = entity.m_146892_().m_82520_(0, 0.5, 0);
                                    target.m_6034_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);

                                    // Eased yaw: progress t/30 feeds 0.5 - 0.5 cos(pi progress),
                                    // which starts slowly, is fastest in the middle and slows
                                    // again. At t = 0 the yaw is 0, at t = 15 it is -180, and at t
                                    // = 29 about -359, nearly one full turn.
                                    float progress = currentTick / (float) rotationDuration;
                                    float sineMotion = (float) (0.5f - 0.5f * Math.cos(progress * Math.PI));
                                    float newYRot = -sineMotion * 360f;
                                    target.m_146922_(newYRot);
                                    target.f_19859_ = newYRot;
                                    // f_19859_ gets the same yaw, and f_19864_ is set true on
                                    // every tick of the hold.
                                    target.f_19864_ = true;
                                });
                            }

                            // The throw adds 1.2 upward to the player's look, after
                            // m_20242_(false) is called on the target. Example: looking along (0,
                            // 0, 1) gives (0, 1.2, 1).
                            THIPMod.queueServerWork(rotationDuration, () -> {
                                if (!entity.m_6084_() || !target.m_6084_()) return;

                                Vec3 throwVec = entity.m_20154_()
                                        .m_82490_(1.0)
                                        .m_82520_(0, 1.2, 0);

                                target.m_20242_(false);
                                target.m_20256_(throwVec);

                                // The second damage source, 280, is queued only when the throw
                                // above ran, and it does not repeat the alive check itself.
                                THIPMod.queueServerWork(10, () -> {
                                    target.m_6469_(new DamageSource(
                                            world.m_9598_().m_175515_(Registries.f_268580_)
                                                    .m_246971_(DamageTypes.f_268433_),
                                            entity), 280);
                                });
                            });
                        });
                    }
                    feetTag.m_128347_("sp_cd4", 400);
                }
            }
        }
    }
}
