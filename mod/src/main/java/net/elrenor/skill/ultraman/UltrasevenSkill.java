/*
 * Casts the abilities of a player whose head slot holds ULTRASEVEN_HELMET, in four groups: normal,
 * enhanced, special, and a two-player combination with a nearby ULTRAMAN_HELMET wearer. Each entry
 * point gets the key state, the current slot, the energy and the helmet and feet tags from its
 * caller. A press picks the next slot the rank allows and passes it, with its name and stored
 * cooldown, to UltramanSkill.displaySkill. A release checks the tags, writes cooldown and energy,
 * and queues the visible work (projectiles, area hits, motion) on THIPMod.queueServerWork, so
 * those lambdas read the player's look and position when they run. All projectiles come from
 * Skill.spawnCustomProjectile, which sets them up through a callback that writes synced values
 * such as ABILITY, MODEL, LAYER, LEVEL and INVULNERABLE.
 */
package net.elrenor.skill.ultraman;

import java.util.Comparator;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.client.renderer.RainbowTextRenderer;
import net.elrenor.entity.projectile.LargeModelProjectile;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.CombinationSkill;
import net.elrenor.network.EnhancedSkill;
import net.elrenor.network.Skill;
import net.elrenor.network.SpecialSkill;
import net.elrenor.network.THIPModVariables;

/**
 * Skill handlers for a wearer of ULTRASEVEN_HELMET. Every entry point follows one pattern. A press
 * (keyDown true) moves the stored slot to the next skill and shows its name and cooldown. A
 * release (keyDown false) casts the slot given in item_num. Cooldowns live in feetTag under "cd*",
 * "enh_cd*" and "sp_cd*", and the rank lives in helmetTag under "level".
 */
public class UltrasevenSkill {
    /**
     * Normal skills, slots 1 to 9. A cast needs the slot's cooldown at or below zero. Slots 2 to 9
     * also need energy strictly above their cost. The cost goes to Skill.setPlayerEnergy and the
     * cooldown is written at once, although most projectiles spawn later through
     * THIPMod.queueServerWork. Cost and cooldown per slot: 1 free and 60, 2 6 and 200, 3 5 and
     * 200, 4 5 and 200, 5 10 and 300, 6 10 and 300, 7 20 and 300, 8 10 and 200, 9 20 and 600.
     */
    public static void skill(Level level, Player player, boolean keyDown, int item_num, double energy, ItemStack head, CompoundTag helmetTag, CompoundTag feetTag){
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        // The rank is read as a double before the helmet check and compared with exact values (-1,
        // 0, 1, 2) below, so a fractional rank such as 1.5 matches none of the equality tests and
        // takes the else branches.
        double level_number = helmetTag.m_128459_("level");
        // The whole method does nothing unless the head stack's item is exactly ULTRASEVEN_HELMET,
        // compared by item identity.
        if(head.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()){
            if(keyDown){
                Component displayText;
                double cooldown;
                // At rank -1 a press always selects slot 8. Otherwise the current slot maps to the
                // next slot the rank allows. Tracing from slot 1 gives 1, 4, 6, 8, 9 at rank 0; 1,
                // 2, 3, 4, 5, 6, 8, 9 at rank 1; and all nine at rank 2 or any other value. Slot
                // 9, and any value outside 1 to 8 such as 0, wraps back to 1.
                if(level_number == -1){
                    displayText = Component.m_237115_("skill.emerium_beam").m_130938_(style-> style.m_131148_(TextColor.m_131266_(10091427)));
                    cooldown = feetTag.m_128459_("cd8");
                    item_num = 8;
                } else {
                    if(item_num == 1){
                        // Rank 0 jumps from slot 1 straight to slot 4, which skips slots 2 and 3.
                        if(level_number == 0){
                            displayText = Component.m_237115_("skill.eye_beams").m_130938_(style-> style.m_131148_(TextColor.m_131266_(16765537)));
                            cooldown = feetTag.m_128459_("cd4");
                            item_num = 4;
                        } else {
                            displayText = Component.m_237115_("skill.ultra_shot").m_130938_(style-> style.m_131148_(TextColor.m_131266_(12251135)));
                            cooldown = feetTag.m_128459_("cd2");
                            item_num = 2;
                        }
                    } else if(item_num == 2){
                        displayText = Component.m_237115_("skill.wedge_beam").m_130938_(style-> style.m_131148_(TextColor.m_131266_(15202815)));
                        cooldown = feetTag.m_128459_("cd3");
                        item_num = 3;
                    } else if(item_num == 3){
                        displayText = Component.m_237115_("skill.eye_beams").m_130938_(style-> style.m_131148_(TextColor.m_131266_(16765537)));
                        cooldown = feetTag.m_128459_("cd4");
                        item_num = 4;
                    } else if(item_num == 4){
                        // Rank 0 goes from 4 to 6, which skips slot 5. Every other rank goes to 5.
                        if(level_number == 0){
                            displayText = Component.m_237115_("skill.ultra_spiral_beam").m_130938_(style-> style.m_131148_(TextColor.m_131266_(16774853)));
                            cooldown = feetTag.m_128459_("cd6");
                            item_num = 6;
                        } else {
                            displayText = Component.m_237115_("skill.shakehand_beam").m_130938_(style-> style.m_131148_(TextColor.m_131266_(15202815)));
                            cooldown = feetTag.m_128459_("cd5");
                            item_num = 5;
                        }
                    } else if(item_num == 5){
                        displayText = Component.m_237115_("skill.ultra_spiral_beam").m_130938_(style-> style.m_131148_(TextColor.m_131266_(16774853)));
                        cooldown = feetTag.m_128459_("cd6");
                        item_num = 6;
                    } else if(item_num == 6){
                        // Ranks 0 and 1 jump from 6 to 8. Only other ranks reach slot 7.
                        if(level_number == 0 || level_number == 1) {
                            displayText = Component.m_237115_("skill.emerium_beam").m_130938_(style-> style.m_131148_(TextColor.m_131266_(10091427)));
                            cooldown = feetTag.m_128459_("cd8");
                            item_num = 8;
                        } else {
                            displayText = Component.m_237115_("skill.three_wide_shot").m_130938_(style-> style.m_131148_(TextColor.m_131266_(7912442)));
                            cooldown = feetTag.m_128459_("cd7");
                            item_num = 7;
                        }
                    } else if(item_num == 7){
                        displayText = Component.m_237115_("skill.emerium_beam").m_130938_(style-> style.m_131148_(TextColor.m_131266_(10091427)));
                        cooldown = feetTag.m_128459_("cd8");
                        item_num = 8;
                    } else if(item_num == 8){
                        displayText = Component.m_237115_("skill.wide_shot").m_130938_(style-> style.m_131148_(TextColor.m_131266_(16443000)));
                        cooldown = feetTag.m_128459_("cd9");
                        item_num = 9;
                    } else {
                        displayText = Component.m_237115_("skill.handy_shot").m_130938_(style-> style.m_131148_(TextColor.m_131266_(12251135)));
                        cooldown = feetTag.m_128459_("cd1");
                        item_num = 1;
                    }
                }
                // The new slot is stored first. The cooldown shown is the feetTag value of that
                // new slot, not of the slot the player had before the press.
                Skill.setPlayerSkill(player,item_num);
                UltramanSkill.displaySkill(player,displayText,cooldown);
            }else {
                // A release casts whatever slot arrives in item_num and applies no rank check. A
                // slot that the press cycle skips at this rank still casts if that value comes in.
                if(item_num == 1){
                    // Slot 1 is free, so only its cooldown gates it. It has no animation or attack
                    // lock and spawns at once.
                    if(feetTag.m_128459_("cd1") <= 0){
                        SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(),level,player,100f,1,(byte) 0,
                                p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash"));
                        Vec3 eyePos = player.m_146892_();
                        Vec3 lookVec = player.m_20154_();
                        // right is the look vector crossed with the up axis (0,1,0), then
                        // normalized. Facing +z, with look (0,0,1), it comes out as (-1,0,0).
                        // Facing +x it comes out as (0,0,1).
                        Vec3 right = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                        double horizontalDistance = 0.3;
                        double sideDisplacement = 0.05;
                        double depthDisplacement = -0.25;
                        // The start point is the eye position plus right scaled by 0.3, then
                        // shifted by -0.05 on world x and -0.25 on world y. Facing +z this gives
                        // (-0.35, -0.25, 0). Facing +x it gives (-0.05, -0.25, 0.3). The small x
                        // shift is a world axis, so it does not turn with the player.
                        Vec3 toOffset = right.m_82490_(horizontalDistance)
                                .m_82520_(-sideDisplacement, depthDisplacement, 0);
                        Vec3 startPos = eyePos.m_82549_(toOffset);
                        projectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1f, 1.0F);
                        level.m_7967_(projectile);
                        // The cooldown is written only after the shot is spawned. A release while
                        // cd1 is above zero changes nothing at all.
                        feetTag.m_128347_("cd1",60);
                    }
                }else if(item_num == 2){
                    if(feetTag.m_128459_("cd2") <= 0){
                        // The test is strictly greater: with energy exactly 6, nothing fires and no
                        // cooldown is written. The other slots follow the same rule with their own
                        // cost.
                        if(energy > 6){
                            // The animation and the 15 attack lock start at release, but the first
                            // shot waits 5 in the outer task.
                            SetupAnimations.setPlayAnimation(player, "ultra_shot", true);
                            Skill.disableAttackFor(player,15);
                            // The five inner tasks are queued only when this outer task runs, with
                            // delays 1 * i * 2 = 0, 2, 4, 6, 8. Added to the outer 5, the last
                            // shot comes 13 after release, inside the 15 lock.
                            THIPMod.queueServerWork(5, ()->{
                                for(int i = 0; i < 5; i++) {
                                    THIPMod.queueServerWork(1 * i * 2, () -> {
                                        SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(),level,player,70f,0,(byte) 0,
                                                p -> {
                                                    p.m_20088_().m_135381_(SmallProjectile.ABILITY, "UltraShot");
                                                    p.m_20088_().m_135381_(SmallProjectile.INVULNERABLE,true);
                                                });
                                        // Eye position and look are read inside each queued task,
                                        // so each shot follows where the player faces at the
                                        // moment it spawns, not at release. The offset is the same
                                        // as slot 1's.
                                        Vec3 eyePos = player.m_146892_();
                                        Vec3 lookVec = player.m_20154_();
                                        Vec3 right = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                        double horizontalDistance = 0.3;
                                        double sideDisplacement = 0.05;
                                        double depthDisplacement = -0.25;
                                        Vec3 toOffset = right.m_82490_(horizontalDistance)
                                                .m_82520_(-sideDisplacement, depthDisplacement, 0);
                                        Vec3 startPos = eyePos.m_82549_(toOffset);
                                        projectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                                        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1.5F);
                                        level.m_7967_(projectile);
                                    });
                                }
                            });
                            // The queued tasks check neither energy nor cooldown again. Once the
                            // release passes the checks, the whole volley runs whatever happens to
                            // the energy afterwards.
                            Skill.setPlayerEnergy(player,energy - 6);
                            feetTag.m_128347_("cd2",200);
                        }
                    }
                }else if(item_num == 3){
                    // Slot 3 spawns one WedgeBeam model projectile at once, with no animation or
                    // attack lock, from the same eye offset as slot 1. It passes 2f for both
                    // launch values.
                    if(feetTag.m_128459_("cd3") <= 0){
                        if(energy > 5) {
                            SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(),level,player,200f,1,(byte) 0,
                                    p -> {
                                        p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "WedgeBeam");
                                    });
                            Vec3 eyePos = player.m_146892_();
                            Vec3 lookVec = player.m_20154_();
                            Vec3 right = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                            double horizontalDistance = 0.3;
                            double sideDisplacement = 0.05;
                            double depthDisplacement = -0.25;
                            Vec3 toOffset = right.m_82490_(horizontalDistance)
                                    .m_82520_(-sideDisplacement, depthDisplacement, 0);
                            Vec3 startPos = eyePos.m_82549_(toOffset);
                            projectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                            projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 2f);
                            level.m_7967_(projectile);
                            Skill.setPlayerEnergy(player,energy - 5);
                            feetTag.m_128347_("cd3",200);
                        }
                    }
                }else if(item_num == 4){
                    if(feetTag.m_128459_("cd4") <= 0){
                        if(energy > 5){
                            // The attack lock of 20 outlasts the ten shots queued directly at 0,
                            // 2, ..., 18. This slot has no outer delay and no animation.
                            Skill.disableAttackFor(player,20);
                            for(int i = 0; i < 10; i++){
                                THIPMod.queueServerWork(2 * i, () -> {
                                    SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(),level,player,55f,0,(byte) 0,
                                            p -> {
                                                // level_number is the local read at entry, captured
                                                // by the lambda. From rank 1 upward, fractional
                                                // ranks included, each shot also gets m_36781_ with
                                                // 70.
                                                if(level_number >= 1.0){
                                                    p.m_36781_(70);
                                                }
                                                p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
                                                p.m_20088_().m_135381_(SmallProjectile.INVULNERABLE,true);
                                            });
                                    // These shots start 1.7 above the player's feet position,
                                    // straight up from it with no sideways offset. The look is
                                    // still read when each shot spawns.
                                    Vec3 lookVec = player.m_20154_();
                                    Vec3 pos = player.m_20182_();
                                    double targetHeight = 1.7F;
                                    Vec3 offsetPos = pos.m_82520_(0, targetHeight, 0);
                                    projectile.m_6034_(offsetPos.f_82479_, offsetPos.f_82480_, offsetPos.f_82481_);
                                    projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.5F);
                                    level.m_7967_(projectile);
                                });
                            }
                            Skill.setPlayerEnergy(player,energy - 5);
                            feetTag.m_128347_("cd4",200);
                        }
                    }
                }else if(item_num == 5){
                    if(feetTag.m_128459_("cd5") <= 0){
                        if(energy > 10){
                            SetupAnimations.setPlayAnimation(player, "shake_hand_beam", true);
                            // The lock of 28 covers the outer wait of 8 plus ten shots at 0 to 18,
                            // so the last shot comes 26 after release.
                            Skill.disableAttackFor(player,28);
                            THIPMod.queueServerWork(8, ()->{
                                for(int i = 0; i < 10; i++){
                                    THIPMod.queueServerWork(2 * i, () -> {
                                        SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(),level,player,80f,0,(byte) 0,
                                                p -> {
                                                    p.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash");
                                                    p.m_20088_().m_135381_(SmallProjectile.INVULNERABLE,true);
                                                });
                                        Vec3 eyePos = player.m_146892_();
                                        Vec3 lookVec = player.m_20154_();
                                        Vec3 right = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                        // This is the mirror of slot 1's offset:
                                        // horizontalDistance -0.3 with sideDisplacement +0.05.
                                        // Facing +z, right is (-1,0,0) and the offset is (0.35,
                                        // -0.25, 0), the opposite side of the eye from slot 1's
                                        // (-0.35, -0.25, 0).
                                        double horizontalDistance = -0.3;
                                        double sideDisplacement = 0.05;
                                        double depthDisplacement = -0.25;
                                        Vec3 toOffset = right.m_82490_(horizontalDistance)
                                                .m_82520_(sideDisplacement, depthDisplacement, 0);
                                        Vec3 startPos = eyePos.m_82549_(toOffset);
                                        projectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                                        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1.5F);
                                        level.m_7967_(projectile);
                                    });
                                }
                            });
                            Skill.setPlayerEnergy(player,energy - 10);
                            feetTag.m_128347_("cd5",300);
                        }
                    }
                }else if(item_num == 6){
                    if(feetTag.m_128459_("cd6") <= 0){
                        if(energy > 10){
                            SetupAnimations.setPlayAnimation(player, "ultra_spiral_beam", true);
                            Skill.disableAttackFor(player,18);
                            // After 8, five LargeModelProjectile beams follow at 0, 2, 4, 6 and 8.
                            // They start 1.3 above the feet and are launched with 1.0F for both
                            // values. The last beam is at 16, inside the lock of 18.
                            THIPMod.queueServerWork(8, ()->{
                                for(int i = 0; i < 5; i++){
                                    THIPMod.queueServerWork(2 * i, () -> {
                                        LargeModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE_MODEL.get(),level,player,100f,0,(byte) 0,
                                                p -> {
                                                    p.m_20088_().m_135381_(LargeModelProjectile.MODEL,"UltraAttackBeam");
                                                    p.m_20088_().m_135381_(LargeModelProjectile.LAYER,"UltraSpiralBeam");
                                                    p.m_20088_().m_135381_(LargeModelProjectile.INVULNERABLE,true);
                                                });
                                        Vec3 lookVec = player.m_20154_();
                                        Vec3 pos = player.m_20182_();
                                        double targetHeight = 1.30;
                                        Vec3 offsetPos = pos.m_82520_(0, targetHeight, 0);
                                        projectile.m_6034_(offsetPos.f_82479_, offsetPos.f_82480_, offsetPos.f_82481_);
                                        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0F, 1.0F);
                                        level.m_7967_(projectile);
                                    });
                                }
                            });
                            Skill.setPlayerEnergy(player,energy - 10);
                            feetTag.m_128347_("cd6",300);
                        }
                    }
                }else if(item_num == 7){
                    if(feetTag.m_128459_("cd7") <= 0){
                        if(energy > 20){
                            SetupAnimations.setPlayAnimation(player, "three_wide_shot", true);
                            // The two effects are added only when level.f_46443_ is false. Both
                            // last 40, with amplifiers 4 and 254, and pass false to both boolean
                            // parameters of MobEffectInstance.
                            if (!level.f_46443_) {
                                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 4, false, false));
                                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254, false, false));
                            }
                            // Nothing fires for 30. Then the attack lock of 20 starts, and ten
                            // rounds are queued at 0, 2, ..., 18. Each round queues three shots at
                            // the same delay, one per angle, so 30 shots in all.
                            THIPMod.queueServerWork(30, ()->{
                                Skill.disableAttackFor(player,20);
                                int totalIterations = 10;
                                int spawnsPerIteration = 3;
                                // Fan of three shots rotated around the vertical axis
                                double[] angles = { -15, 0, 15 };
                                for (int outer = 0; outer < totalIterations; outer++) {
                                    int delay = outer * 2;
                                    for (int i = 0; i < spawnsPerIteration; i++) {
                                        // angleDegrees is a fresh local in each inner iteration,
                                        // so each lambda keeps its own angle of -15, 0 or 15.
                                        double angleDegrees = angles[i];
                                        THIPMod.queueServerWork(delay, () -> {
                                            Vec3 lookVec = player.m_20154_();
                                            Vec3 forwardVec = lookVec.m_82541_();
                                            double angleRad = Math.toRadians(angleDegrees);
                                            double cosA = Math.cos(angleRad);
                                            double sinA = Math.sin(angleRad);
                                            // This rotates the look's x and z around the vertical
                                            // axis while y is kept as is, then normalizes. Look
                                            // (0,0,1) at 15 degrees gives rotatedX = -sin 15 ≈
                                            // -0.259 and rotatedZ = cos 15 ≈ 0.966. At 0 degrees
                                            // the look comes back unchanged.
                                            double rotatedX = lookVec.f_82479_ * cosA - lookVec.f_82481_ * sinA;
                                            double rotatedZ = lookVec.f_82479_ * sinA + lookVec.f_82481_ * cosA;
                                            Vec3 rotatedLookVec = new Vec3(rotatedX, lookVec.f_82480_, rotatedZ).m_82541_();
                                            Vec3 eyePos = player.m_146892_();
                                            Vec3 right = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                            double horizontalDistance = 0.3;
                                            double forwardOffset = 0.5;
                                            double backDistance = -0.4;
                                            double sideDisplacement = 0.05;
                                            double depthDisplacement = -0.25;
                                            // forwardOffset 0.5 and backDistance -0.4 both scale
                                            // forwardVec, so the net push is 0.1 along the look.
                                            // Facing +z the offset is (-0.3,0,0) + (0,0,0.1) +
                                            // (-0.05,-0.25,0) = (-0.35, -0.25, 0.1). The offset
                                            // uses the unrotated look, so all three shots of a
                                            // round start at one point and differ only in
                                            // direction.
                                            Vec3 offset = right.m_82490_(horizontalDistance)
                                                    .m_82549_(forwardVec.m_82490_(forwardOffset))
                                                    .m_82549_(forwardVec.m_82490_(backDistance))
                                                    .m_82520_(      -sideDisplacement, depthDisplacement,0);
                                            Vec3 startPos = eyePos.m_82549_(offset);
                                            SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(),level,player,100f,0,(byte) 0,
                                                    p -> {
                                                        p.m_20088_().m_135381_(SmallProjectile.ABILITY, "HandSlash");
                                                        // LEVEL is set to 2 on every fan shot whatever the
                                                        // player's rank, unlike slots 8 and 9, which vary it
                                                        // by rank.
                                                        p.m_20088_().m_135381_(SmallProjectile.LEVEL, 2);
                                                        p.m_20088_().m_135381_(SmallProjectile.INVULNERABLE,true);
                                                    });
                                            projectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                                            projectile.m_6686_(rotatedLookVec.f_82479_, rotatedLookVec.f_82480_, rotatedLookVec.f_82481_, 1.5f, 1.5F);
                                            level.m_7967_(projectile);
                                        });
                                    }
                                }
                            });
                            Skill.setPlayerEnergy(player,energy - 20);
                            feetTag.m_128347_("cd7",300);
                        }
                    }
                }else if(item_num == 8){
                    if(feetTag.m_128459_("cd8") <= 0){
                        if(energy > 10){
                            // Math.random() * 4 cast to int gives 0 to 3 with equal chance. Values
                            // 0 and 1 both pick type A, so Green/type A fires half the time and
                            // Yellow/type B and Spark/type C a quarter each.
                            int randomNum = (int)(Math.random() * 4);
                            String str;
                            String layer;
                            if (randomNum == 0 || randomNum == 1) {
                                str = "emerium_beam_type_a";
                                layer = "Green";
                            } else if (randomNum == 2) {
                                str = "emerium_beam_type_b";
                                layer = "Yellow";
                            } else {
                                str = "emerium_beam_type_c";
                                layer = "Spark";
                            }
                            // The animation name and the layer are chosen together above, so the
                            // pose always matches the beam colour.
                            SetupAnimations.setPlayAnimation(player, str, true);
                            Skill.disableAttackFor(player,35);
                            // The EMERIUM_BEAM sound plays once, when the outer task runs 5 after
                            // release, and only when level.m_5776_() is false. It plays at the
                            // player's block position.
                            THIPMod.queueServerWork(5, ()->{
                                if (!level.m_5776_()) {
                                    level.m_5594_(null, player.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
                                }
                                // Fifteen large beams are queued at 0 to 28 after the outer 5, so
                                // the last comes 33 after release, inside the lock of 35. Each
                                // reads the look when it spawns and starts 1.85 above the feet.
                                for(int i = 0; i < 15; i++){
                                    THIPMod.queueServerWork(i * 2, () -> {
                                        LargeProjectile Largeprojectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(),level,player,60f,0,(byte) 0,
                                                p -> {
                                                    p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
                                                    p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE,true);
                                                    p.m_20088_().m_135381_(LargeProjectile.LAYER,layer);
                                                    // Rank 2 passes 100 to m_36781_ and sets LEVEL 3.
                                                    // Rank 1 passes 70. Rank -1, whose press always
                                                    // lands on slot 8, passes 10 and sets LEVEL -1. Rank
                                                    // 0 and any other value get none of these calls.
                                                    if(level_number == 2){
                                                        p.m_36781_(100);
                                                        p.m_20088_().m_135381_(LargeProjectile.LEVEL,3);
                                                    } else if(level_number == 1){
                                                        p.m_36781_(70);
                                                    } else if(level_number == -1){
                                                        p.m_36781_(10);
                                                        p.m_20088_().m_135381_(LargeProjectile.LEVEL,-1);
                                                    }
                                                });
                                        Vec3 lookVec = player.m_20154_();
                                        Vec3 pos = player.m_20182_();
                                        double targetHeight = 1.85;
                                        Vec3 offsetPos = pos.m_82520_(0, targetHeight, 0);
                                        Largeprojectile.m_6034_(offsetPos.f_82479_, offsetPos.f_82480_, offsetPos.f_82481_);
                                        Largeprojectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.5F);
                                        level.m_7967_(Largeprojectile);
                                    });
                                }
                            });
                            Skill.setPlayerEnergy(player,energy - 10);
                            feetTag.m_128347_("cd8",200);
                        }
                    }
                }else if(item_num == 9){
                    if(feetTag.m_128459_("cd9") <= 0){
                        if(energy > 20){
                            SetupAnimations.setPlayAnimation(player, "wide_shot", true);
                            // The lock of 60 covers the outer wait of 10 plus 25 beams at 0 to 48,
                            // so the last beam comes 58 after release.
                            Skill.disableAttackFor(player,60);
                            THIPMod.queueServerWork(10, () -> {
                                if (!level.m_5776_()) {
                                    level.m_5594_(null, player.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
                                }
                                for(int i = 0; i < 25; i++){
                                    // is_end is computed outside the lambda, once per iteration,
                                    // so only the beam from i == 24 (the 25th and last) gets BANG.
                                    boolean is_end = i == 24;
                                    THIPMod.queueServerWork(i * 2, () -> {
                                        LargeProjectile Largeprojectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(),level,player,135f,0,(byte) 0,
                                                p -> {
                                                    p.m_20088_().m_135381_(LargeProjectile.ABILITY, "WideShot");
                                                    p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE,true);
                                                    // The first two checks are separate ifs with
                                                    // opposite conditions, so exactly one applies. Rank
                                                    // 2 passes 150 to m_36781_ and sets LEVEL 3, and
                                                    // every other rank gets the Spark layer instead.
                                                    if(level_number == 2){
                                                        p.m_36781_(150);
                                                        p.m_20088_().m_135381_(LargeProjectile.LEVEL,3);
                                                    } if(level_number != 2){
                                                        p.m_20088_().m_135381_(LargeProjectile.LAYER,"Spark");
                                                    }if(is_end){
                                                        p.m_20088_().m_135381_(LargeProjectile.BANG,true);
                                                    }
                                                });
                                        // This uses the same eye-relative offset as slot 1. Facing
                                        // +z it starts at eye + (-0.35, -0.25, 0), with the look
                                        // read when each beam spawns.
                                        Vec3 eyePos = player.m_146892_();
                                        Vec3 lookVec = player.m_20154_();
                                        Vec3 right = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                        double horizontalDistance = 0.3;
                                        double sideDisplacement = 0.05;
                                        double depthDisplacement = -0.25;
                                        Vec3 toOffset = right.m_82490_(horizontalDistance)
                                                .m_82520_(-sideDisplacement, depthDisplacement, 0);
                                        Vec3 startPos = eyePos.m_82549_(toOffset);
                                        Largeprojectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                                        Largeprojectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.5F);
                                        level.m_7967_(Largeprojectile);
                                    });
                                }
                            });
                            Skill.setPlayerEnergy(player,energy - 20);
                            feetTag.m_128347_("cd9",600);
                        }
                    }
                }
            }
        }
    }

    /**
     * Enhanced skills, slots 1 to 5. Only slots 2 and 5 cost energy, 10 and 20. Slots 1, 3 and 4
     * check their cooldown alone, and slots 1 and 5 also need the "eyeSlugger" flag in helmetTag.
     * Cooldowns are 600, 500, 600, 600 and 700.
     */
    public static void enhancedSkill(Level level, Player player, boolean keyDown, int item_num, double energy, ItemStack head, CompoundTag helmetTag, CompoundTag feetTag){
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        // As in skill, the rank is read before the helmet check and compared with exact values
        // below.
        double level_number = helmetTag.m_128459_("level");
        if(head.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()){
            if(keyDown){
                Component displayText;
                double cooldown;
                // At rank -1 a press toggles between slots 1 and 3. At rank 2 it runs 1 to 5 in
                // order. At rank 0, slot 1 maps to itself, so pressing while on 1 stays on 1. At
                // rank 1 or any other value, the order is 1, 3, 4, 5 and back to 1. Any value
                // above 4, or below 1, returns to 1.
                if(level_number == -1){
                    if(item_num == 1){
                        displayText = Component.m_237115_("skill.ultra_willpower");
                        cooldown = feetTag.m_128459_("enh_cd3");
                        item_num = 3;
                    }else {
                        displayText = Component.m_237115_("item.thip.eye_slugger");
                        cooldown = feetTag.m_128459_("enh_cd1");
                        item_num = 1;
                    }
                } else {
                    if (item_num == 1) {
                        if(level_number == 2){
                            displayText = Component.m_237115_("skill.shuriken_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(16443000)));
                            cooldown = feetTag.m_128459_("enh_cd2");
                            item_num = 2;
                        }else if(level_number == 0){
                            displayText = Component.m_237115_("item.thip.eye_slugger");
                            cooldown = feetTag.m_128459_("enh_cd1");
                            item_num = 1;
                        }else {
                            displayText = Component.m_237115_("skill.ultra_willpower");
                            cooldown = feetTag.m_128459_("enh_cd3");
                            item_num = 3;
                        }
                    }else if(item_num == 2){
                        displayText = Component.m_237115_("skill.ultra_willpower");
                        cooldown = feetTag.m_128459_("enh_cd3");
                        item_num = 3;
                    }else if(item_num == 3){
                        displayText = Component.m_237115_("skill.body_windmill").m_130938_(s -> s.m_131148_(TextColor.m_131266_(16728398)));
                        cooldown = feetTag.m_128459_("enh_cd4");
                        item_num = 4;
                    }else if(item_num == 4){
                        displayText = Component.m_237115_("skill.ultra_knock_tactics");
                        cooldown = feetTag.m_128459_("enh_cd5");
                        item_num = 5;
                    }else {
                        displayText = Component.m_237115_("item.thip.eye_slugger");
                        cooldown = feetTag.m_128459_("enh_cd1");
                        item_num = 1;
                    }
                }
                // The chosen slot is stored through EnhancedSkill.setPlayerEnhancedSkill before
                // the name and that slot's enh_cd value are shown.
                EnhancedSkill.setPlayerEnhancedSkill(player,item_num);
                UltramanSkill.displaySkill(player,displayText,cooldown);
            }else {
                if(item_num == 1){
                    if(feetTag.m_128459_("enh_cd1") <= 0){
                        // Slot 1 costs no energy. It runs only when enh_cd1 is at or below zero
                        // and the helmet tag's "eyeSlugger" flag is true.
                        if(helmetTag.m_128471_("eyeSlugger")){
                            // Before the throw, three steps run at release. The animation starts.
                            // EYE_SLUGGER and 610 go to the player's m_36335_() object. Then, only
                            // when level.f_46443_ is false, the inventory call runs with an
                            // EYE_SLUGGER predicate and a count of 1.
                            SetupAnimations.setPlayAnimation(player, "eye_slugger_shot", true);
                            player.m_36335_().m_41524_(THIPModItems.EYE_SLUGGER.get().m_5456_(), 610);
                            if(!level.f_46443_){
                                player.m_150109_().m_36022_(itemstack -> itemstack.m_150930_(THIPModItems.EYE_SLUGGER.get()),1,player.f_36095_.m_39730_());
                            }
                            THIPMod.queueServerWork(10, ()->{
                                // The flag is cleared on head's own tag, through m_41784_, inside
                                // the task 10 after release, not on helmetTag at once as slot 5
                                // does. enh_cd1 is already 600 by then, so a second release in
                                // that window fails the cooldown check.
                                head.m_41784_().m_128379_("eyeSlugger",false);
                                SmallModelProjectile modelprojectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(),level,player,1000f,1,(byte) 0,
                                        p -> {
                                            p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
                                            // At rank 1 and above the slugger gets the Blue layer,
                                            // and rank 2 also gets LEVEL 2. Ranks 0 and -1 keep
                                            // the plain model.
                                            if(level_number > 0){
                                                p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                                                if(level_number == 2){
                                                    p.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 2);
                                                }
                                            }
                                        });
                                Vec3 lookVec = player.m_20154_();
                                Vec3 pos = player.m_20182_();
                                // The slugger starts 2.01 above the feet, the highest start point
                                // in this class. It is launched at once with 2F for both values,
                                // along the look read 10 after release.
                                double targetHeight = 2.01F;
                                Vec3 offsetPos = pos.m_82520_(0, targetHeight, 0);
                                modelprojectile.m_6034_(offsetPos.f_82479_, offsetPos.f_82480_, offsetPos.f_82481_);
                                modelprojectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2F, 2F);
                                level.m_7967_(modelprojectile);
                            });
                            feetTag.m_128347_("enh_cd1", 600);
                        }
                    }
                }else if(item_num == 2){
                    if(feetTag.m_128459_("enh_cd2") <= 0){
                        if(energy > 10){
                            SetupAnimations.setPlayAnimation(player, "shuriken_beam", true);
                            // There are 30 delays, uneven and increasing, from 4 to 119. The
                            // attack lock of 120 set next outlasts the last one. With no outer
                            // task, each delay counts from release.
                            int[] delays = {4, 8, 14, 17, 19, 24, 29, 32, 33, 38, 44, 47, 48, 54, 59, 62, 63, 74, 77, 79, 83, 89, 92, 93, 98, 104, 107, 108, 113, 119};
                            Skill.disableAttackFor(player, 120);
                            for (int i = 0; i < delays.length; i++) {
                                int delay = delays[i];
                                // Alternate between the right and the left hand
                                boolean isEven = i % 2 == 0;
                                THIPMod.queueServerWork(delay, () -> {
                                    SmallProjectile shakeProjectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, player, 90f, 1, (byte) 0,
                                            p -> {
                                                p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
                                                p.m_20088_().m_135381_(SmallProjectile.INVULNERABLE, true);
                                            });
                                    Vec3 eyePos = player.m_146892_();
                                    Vec3 lookVec = player.m_20154_();
                                    Vec3 right = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                    // Even indexes use +0.3 and +0.05, odd ones -0.3 and -0.05, so
                                    // the two sides are exact mirrors. Facing +z, even shots start
                                    // at eye + (-0.25, -0.25, 0) and odd shots at eye + (0.25,
                                    // -0.25, 0).
                                    double horizontalDistance = isEven ? 0.3 : -0.3;
                                    double depthDisplacement = -0.25;
                                    double sideDisplacement = isEven ? 0.05 : -0.05;
                                    Vec3 offsetVec = right.m_82490_(horizontalDistance).m_82520_(sideDisplacement, depthDisplacement, 0);
                                    Vec3 startPos = eyePos.m_82549_(offsetVec);

                                    shakeProjectile.m_6034_(startPos.f_82479_, startPos.f_82480_, startPos.f_82481_);
                                    shakeProjectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.5F);
                                    level.m_7967_(shakeProjectile);
                                });
                            }

                            Skill.setPlayerEnergy(player,energy - 10);
                            feetTag.m_128347_("enh_cd2",500);
                        }
                    }
                }else if(item_num == 3){
                    // Slot 3 costs no energy and needs only its cooldown. The hit comes 20 after
                    // release, while the cooldown is written at once.
                    if(feetTag.m_128459_("enh_cd3") <= 0){
                        SetupAnimations.setPlayAnimation(player, "ultra_willpower", true);
                        THIPMod.queueServerWork(20, () -> {
                            double width = 2.5;
                            double height = 1.5;
                            double length = 2.5;
                            // The box is the player's bounding box grown by 2.5, 1.5 and 2.5 on
                            // each side. Every LivingEntity in it except the player is affected,
                            // other players included.
                            AABB area = player.m_20191_().m_82377_(width, height, length);
                            List<LivingEntity> nearbyEntities = level.m_6443_(LivingEntity.class, area, e -> e != player);
                            for (LivingEntity e : nearbyEntities) {
                                Vec3 motion = e.m_20184_();
                                // Each entity gets 0.8 added to its current vertical motion, then
                                // a hurt call of 300. The damage source is built per entity from
                                // the level's registry access and is attributed to the player.
                                e.m_20256_(motion.m_82520_(0,0.8,0));
                                e.m_6469_(new DamageSource(
                                        level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
                                        player
                                ), 300F);
                            }
                        });

                        feetTag.m_128347_("enh_cd3", 600);
                    }
                }else if(item_num == 4){
                    if(feetTag.m_128459_("enh_cd4") <= 0){
                        SetupAnimations.setPlayAnimation(player, "body_windmill", true);
                        if (!level.f_46443_) {
                            // The effect lasts 80 with amplifier 4. That outlasts the dash, which
                            // starts 13 after release and stops at 13 + 61 = 74.
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 4, false, false));
                        }
                        THIPMod.queueServerWork(13, () -> {
                            // Sixty-one tasks run at 0 to 60 after the 13 wait. Each replaces the
                            // player's motion with the flattened look scaled to 1.5, then calls
                            // hurt with 300 on every other living entity in the bounding box grown
                            // by 1.5, 0.5 and 1.5.
                            for(int i = 0; i < 61; i++){
                                THIPMod.queueServerWork(i, () -> {
                                    Vec3 lookVec = player.m_20154_();
                                    // Dropping y before normalizing keeps the dash level and at
                                    // full 1.5 speed while the player looks up or down. Look (0.6,
                                    // 0.8, 0) becomes (1, 0, 0) and then (1.5, 0, 0).
                                    Vec3 horizontalLookVec = new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_).m_82541_();
                                    Vec3 dashVec = horizontalLookVec.m_82490_(1.5);
                                    player.m_20256_(dashVec);

                                    AABB area = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
                                    List<LivingEntity> nearbyEntities = level.m_6443_(LivingEntity.class, area, e -> e != player);
                                    for (LivingEntity e : nearbyEntities) {
                                        e.m_6469_(new DamageSource(
                                                level.m_9598_().m_175515_(Registries.f_268580_)
                                                        .m_246971_(DamageTypes.f_268433_), player), 300F
                                        );
                                    }
                                });
                            }
                            // This is queued at 61 from the same outer task, one after the last
                            // dash task at 60. It sets the player's motion to zero so the final
                            // push doesn't carry on.
                            THIPMod.queueServerWork(61, ()->{
                                player.m_20256_(Vec3.f_82478_);
                            });
                        });
                        feetTag.m_128347_("enh_cd4",600);
                    }
                }else if (item_num == 5) {
                    // Slot 5 needs its cooldown, energy above 20 and the "eyeSlugger" flag. The
                    // flag is cleared on the press, 10 before the throw.
                    if (feetTag.m_128459_("enh_cd5") <= 0) {
                        if (energy > 20) {
                            if(helmetTag.m_128471_("eyeSlugger")){
                                SetupAnimations.setPlayAnimation(player, "ultra_knock_tactics", true);
                                // Unlike slot 1, the flag is cleared on helmetTag itself, at once.
                                // A second release fails the flag check even before the cooldown
                                // is seen.
                                helmetTag.m_128379_("eyeSlugger",false);
                                if(!level.f_46443_){
                                    player.m_150109_().m_36022_(itemstack -> itemstack.m_150930_(THIPModItems.EYE_SLUGGER.get()),1,player.f_36095_.m_39730_());
                                    // The player gets two effects for 30 (amplifiers 4 and 254,
                                    // both boolean flags false) only when level.f_46443_ is false.
                                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, false, false));
                                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 254, false, false));
                                }
                                double width = 5.0;
                                double height = 3.0;
                                double length = 5.0;
                                // Every other living entity in the bounding box grown by 5, 3 and
                                // 5 gets the same 254-amplifier effect as the player, for 40. The
                                // side check uses each entity's own level.
                                AABB area = player.m_20191_().m_82377_(width, height, length);
                                List<LivingEntity> nearbyEntities = level.m_6443_(LivingEntity.class, area, e -> e != player);
                                for (LivingEntity e : nearbyEntities) {
                                    if (!e.m_9236_().f_46443_) {
                                        e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254, false, false));
                                    }
                                }
                                THIPMod.queueServerWork(10, ()->{
                                    // The throw is created 10 after release with 2500f and 1. At
                                    // rank 2 it is also given LEVEL 2, and the ABILITY string
                                    // UltraKnockTactics separates it from slot 1's slugger.
                                    SmallModelProjectile modelProjectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.SMALL_MODEL.get(), level, player, 2500f, 1, (byte) 0,
                                            p -> {
                                                p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
                                                p.m_20088_().m_135381_(SmallModelProjectile.ABILITY, "UltraKnockTactics");
                                                p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                                                if(level_number == 2) {
                                                    p.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 2);
                                                }
                                            });
                                    // lookVec is read once here and reused by the launch task 20
                                    // later. The slugger therefore flies where the player faced
                                    // when it appeared, not where the player faces at launch.
                                    Vec3 lookVec = player.m_20154_();
                                    Vec3 pos = player.m_20182_();
                                    double targetHeight = 1.1F;
                                    Vec3 offsetPos = pos.m_82520_(0, targetHeight, 0);
                                    // Hold the slugger in place, facing the look direction, before launching it
                                    modelProjectile.m_20256_(Vec3.f_82478_);
                                    modelProjectile.m_20242_(true);
                                    modelProjectile.m_6034_(offsetPos.f_82479_, offsetPos.f_82480_, offsetPos.f_82481_);
                                    // Yaw is atan2(-x, -z) in degrees and pitch is -asin(y) in
                                    // degrees. Look (1,0,0) gives yaw -90 and pitch 0. A look
                                    // about 30 degrees upward, with y = 0.5, gives pitch -30.
                                    float yaw = (float) Math.toDegrees(Math.atan2(-lookVec.f_82479_, -lookVec.f_82481_));
                                    float pitch = (float) Math.toDegrees(-Math.asin(lookVec.f_82480_));
                                    modelProjectile.m_146922_(yaw);
                                    modelProjectile.m_146926_(pitch);
                                    // The previous-rotation fields f_19859_ and f_19860_ are set
                                    // to the yaw and pitch just written, so both pairs hold the
                                    // same values when the entity is added.
                                    modelProjectile.f_19859_ = modelProjectile.m_146908_();
                                    modelProjectile.f_19860_ = modelProjectile.m_146909_();
                                    level.m_7967_(modelProjectile);
                                    // The launch comes 20 after the spawn, 30 after release, with
                                    // 2F for both values. The m_20242_(true) set above is not
                                    // undone here.
                                    THIPMod.queueServerWork(20, ()->{
                                        modelProjectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_,
                                                2F,
                                                2F);
                                    });
                                });
                                // Energy and enh_cd5 are applied at release, before the slugger
                                // exists, and the queued tasks never check them again.
                                Skill.setPlayerEnergy(player,energy - 20);
                                feetTag.m_128347_("enh_cd5",700);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Special skills, slots 1 to 4, for every rank but -1, which returns before a press or release
     * does anything. Slot 1 needs energy above 0, slots 2 and 3 above 5, and slot 4 none. Slots 2
     * and 3 charge 5 each, and the cooldowns written are none, 1200, 600 and 400.
     */
    public static void specialSkill(Level level, Player player, boolean keyDown, int item_num, double energy, ItemStack head, CompoundTag helmetTag, CompoundTag feetTag){
        if (head.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()) {
            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            double level_number = helmetTag.m_128459_("level");
            if(level_number == -1){
                return;
            }
            if(keyDown){
                Component displayText;
                double cooldown;
                // Rank 0 alternates between slots 1 and 2. Every other rank cycles 1, 2, 3, 4.
                // Slot 4, and any value outside 1 to 3, returns to 1.
                if(item_num == 1){
                    displayText = Component.m_237115_("entity.thip.ultra_sign").m_130938_(s -> s.m_131148_(TextColor.m_131266_(16443000)));
                    cooldown = feetTag.m_128459_("sp_cd2");
                    item_num = 2;
                }else if(item_num == 2){
                    if(level_number == 0){
                        displayText = Component.m_237115_("skill.ultra_barrier").m_130938_(s -> s.m_131148_(TextColor.m_131266_(16443000)));
                        cooldown = feetTag.m_128459_("sp_cd1");
                        item_num = 1;
                    }else{
                        displayText = Component.m_237115_("skill.stop_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(16443000)));
                        cooldown = feetTag.m_128459_("sp_cd3");
                        item_num = 3;
                    }
                }else if(item_num == 3){
                    displayText = Component.m_237115_("skill.dropped_brains_reverse");
                    cooldown = feetTag.m_128459_("sp_cd4");
                    item_num = 4;
                }else {
                    displayText = Component.m_237115_("skill.ultra_barrier").m_130938_(s -> s.m_131148_(TextColor.m_131266_(16443000)));
                    cooldown = feetTag.m_128459_("sp_cd1");
                    item_num = 1;
                }
                // The slot is stored through SpecialSkill.setPlayerSpecialSkill before the name
                // and that slot's sp_cd value are shown.
                SpecialSkill.setPlayerSpecialSkill(player,item_num);
                UltramanSkill.displaySkill(player,displayText,cooldown);
            } else {
                if(item_num == 1){
                    if(feetTag.m_128459_("sp_cd1") <= 0){
                        // The barrier needs only energy above 0. It writes no cooldown and charges
                        // nothing here; it sets "hold" in feetTag and hold_down_key before spawning
                        // the barrier with 15.
                        if(energy > 0){
                            feetTag.m_128379_("hold",true);
                            SetupAnimations.setPlayAnimation(player, "ultra_barrier_seven", true);
                            // hold_down_key is set and synced only if the capability is present.
                            // Without it, the "hold" tag and the barrier still happen.
                            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                                THIPModVariables.PlayerVariables variables = capability;
                                variables.hold_down_key = true;
                                variables.syncPlayerVariables(player);
                            });
                            SpecialSkill.spawnBarrierEntity(player,level,"seven",15);
                        }
                    }
                }else if(item_num == 2){
                    if(feetTag.m_128459_("sp_cd2") <= 0){
                        if(energy > 5){
                            SetupAnimations.setPlayAnimation(player, "ultra_sigh", true);
                            // SpecialSkill.ultraSign runs 15 after release. Energy and the 1200
                            // cooldown, the longest in this class, are applied at release.
                            THIPMod.queueServerWork(15, ()-> {
                                SpecialSkill.ultraSign(player,level,"seven");
                            });
                            Skill.setPlayerEnergy(player,energy - 5);
                            feetTag.m_128347_("sp_cd2",1200);
                        }
                    }
                }else if(item_num == 3){
                    if(feetTag.m_128459_("sp_cd3") <= 0){
                        if(energy > 5){
                            SetupAnimations.setPlayAnimation(player, "stop_beam", true);
                            // After 10, ten LargeModelProjectile beams follow at 0 to 18, each 1.3
                            // above the feet with 10f and 1. These set no INVULNERABLE value,
                            // unlike slot 6's beams with the same UltraAttackBeam model.
                            THIPMod.queueServerWork(10, ()->{
                                for(int i = 0; i < 10; i++) {
                                    THIPMod.queueServerWork(2 * i, () -> {
                                        LargeModelProjectile modelProjectile = Skill.spawnCustomProjectile(
                                                THIPModEntities.LARGE_MODEL.get(), level, player, 10f, 1, (byte) 0,
                                                p -> {
                                                    p.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraAttackBeam");
                                                    p.m_20088_().m_135381_(LargeModelProjectile.LAYER, "StopBeam");
                                                });
                                        Vec3 lookVec = player.m_20154_();
                                        Vec3 pos = player.m_20182_();
                                        double targetHeight = 1.3;
                                        Vec3 offsetPos = pos.m_82520_(0, targetHeight, 0);
                                        modelProjectile.m_6034_(offsetPos.f_82479_, offsetPos.f_82480_, offsetPos.f_82481_);
                                        modelProjectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1F, 1F);
                                        level.m_7967_(modelProjectile);
                                    });
                                }
                            });
                            Skill.setPlayerEnergy(player,energy - 5);
                            feetTag.m_128347_("sp_cd3",600);
                        }
                    }
                }else if(item_num == 4){
                    if(feetTag.m_128459_("sp_cd4") <= 0){
                        // Slot 4 checks only its cooldown and costs no energy. The effect from
                        // Skill.addEffect lasts 40 at amplifier 4.
                        SetupAnimations.setPlayAnimation(player, "dropped_brains_reverse", true);
                        Skill.addEffect(player, MobEffects.f_19606_, 40, 4);

                        double width = 1.5;
                        double height = 0.5;
                        double length = 1.5;
                        // The grab reach is the player's bounding box grown by 1.5, 0.5 and 1.5,
                        // the same box the body windmill hits with.
                        AABB area = player.m_20191_().m_82377_(width, height, length);


                        List<LivingEntity> nearbyEntities = level.m_6443_(LivingEntity.class, area, e -> e != player);
                        if (!nearbyEntities.isEmpty()) {
                            // Only the first entity the query returns is taken. The list is not
                            // sorted, so with several in reach the choice follows the query's own
                            // order, not distance.
                            LivingEntity e = nearbyEntities.get(0);
                            // The target gets m_20334_(0, 1, 0) and a hurt call of 200 at release.
                            // The hold starts 20 later.
                            e.m_20334_(0, 1, 0);
                            e.m_6469_(new DamageSource(
                                    level.m_9598_().m_175515_(Registries.f_268580_)
                                            .m_246971_(DamageTypes.f_268433_), player), 200F
                            );

                            THIPMod.queueServerWork(20, ()->{
                                int totalTicks = 30;
                                // Hold the target above the head and spin it with an eased turn
                                for(int i = 0; i < totalTicks; i++){
                                    // finalI is a per-iteration copy, so each task computes its
                                    // own stage of the spin.
                                    int finalI = i;
                                    THIPMod.queueServerWork(finalI, ()->{
                                        // Each task first checks that both player and target are
                                        // alive. Once either dies, the remaining tasks do nothing.
                                        if(player.m_6084_() && e.m_6084_()){
                                            // The target is placed 0.5 above the player's eye in
                                            // each task, so it follows the player's movement while
                                            // held.
                                            Vec3 offsetLookVec = player.m_146892_().m_82520_(0,0.5,0);
                                            e.m_6034_(offsetLookVec.f_82479_, offsetLookVec.f_82480_, offsetLookVec.f_82481_);

                                            // angle eases from 0 toward 1 along 0.5 - 0.5
                                            // cos(progress * pi). At i = 15, progress is 0.5 and
                                            // the rotation is -180. At i = 29 it is about -359, so
                                            // one full turn, slow at both ends.
                                            float progress = finalI / (float) totalTicks;
                                            float angle = (float) (0.5 - 0.5 * Math.cos(progress * Math.PI));
                                            float pitchAngle = -angle * 360f;
                                            // Despite its name, pitchAngle goes to m_146922_, the
                                            // same call that gets the slugger's yaw above. It is
                                            // also copied into f_19859_.
                                            e.m_146922_(pitchAngle);
                                            e.f_19859_ = pitchAngle;
                                            e.f_19864_ = true;
                                        } else {
                                            return;
                                        }
                                    });
                                }
                                // At 30, one after the last spin task (29), the target is thrown.
                                // Its motion becomes the player's look plus 1.2 on y, so look
                                // (1,0,0) gives (1, 1.2, 0).
                                THIPMod.queueServerWork(totalTicks, ()->{
                                    if(player.m_6084_() && e.m_6084_()){
                                        Vec3 doubleLookVec = player.m_20154_();
                                        Vec3 doublePos = doubleLookVec.m_82490_(1.0).m_82520_(0, 1.2, 0);
                                        e.m_20242_(false);
                                        e.m_20256_(doublePos);
                                        // The second hit, 280, comes 10 after the throw.
                                        THIPMod.queueServerWork(10, ()->{
                                            e.m_6469_(new DamageSource(
                                                    level.m_9598_().m_175515_(Registries.f_268580_)
                                                            .m_246971_(DamageTypes.f_268433_), player), 280F
                                            );
                                        });
                                    } else {
                                        return;
                                    }
                                });
                            });
                        }
                        // sp_cd4 is written even when nothing was in reach. A release with no
                        // target still starts the 400 cooldown.
                        feetTag.m_128347_("sp_cd4",400);
                    }
                }
            }
        }
    }

    /**
     * Double beam with a nearby Ultraman wearer. It needs this player's ULTRASEVEN_HELMET at rank
     * 2 or above, and the nearest other player to wear ULTRAMAN_HELMET at rank 2 or above. A first
     * release sends a request and flags both helmets for 40. A release while this player's own
     * helmet carries double_beam fires both players' beams and puts both on cooldown.
     */
    public static void combinationSkill(Level level, Player player, boolean keyDown, int item_num, double energy, ItemStack head, CompoundTag helmetTag, CompoundTag feetTag){
        // The search runs on every call, before any helmet check. It takes other players inside
        // this player's bounding box grown by 10, keeps the one with the smallest player::m_20280_
        // value, and gives null when there are none.
        Player targeted = level.m_6443_(Player.class, player.m_20191_().m_82400_(10),p -> p != player).stream().min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
        ItemStack tHead = targeted != null ? targeted.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
        ItemStack tFeet = targeted != null ? targeted.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
        // With no target, or nothing in that slot, a fresh CompoundTag is used. Later reads and
        // writes then need no null check, and any write to it is kept on no item.
        CompoundTag tHelmetTag = tHead.m_41619_() ? new CompoundTag() : tHead.m_41784_();
        CompoundTag tFeetTag = tFeet.m_41619_() ? new CompoundTag() : tFeet.m_41784_();
        double level_number = helmetTag.m_128459_("level");
        double tLevel_number = tHelmetTag.m_128459_("level");
        // is_ultraman needs both the target's head item and the target's rank of 2 or above. It is
        // checked on press and again on release.
        boolean is_ultraman = tHead.m_150930_(THIPModItems.ULTRAMAN_HELMET.get()) && tLevel_number >= 2;
        boolean is_jack = tHead.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get()) && tLevel_number >= 2;
        if(head.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get() && level_number >= 2){
            if(keyDown){
                // A press acts only when the nearest player qualifies. It selects slot 1 and shows
                // the double beam with this player's own cd8. Otherwise a press stores and shows
                // nothing.
                if(is_ultraman){
                    Component displayText;
                    double cooldown;
                    displayText = RainbowTextRenderer.getFixedGradientTranslatableText("skill.double_beam", 5741248, 16245711);
                    cooldown = feetTag.m_128459_("cd8");
                    item_num = 1;
                    CombinationSkill.setPlayerCombinationSkill(player,item_num);
                    UltramanSkill.displaySkill(player,displayText,cooldown);
                }
            }else {
                if(targeted == null){
                    return;
                }
                // Both names are wrapped in angle brackets for the chat messages below.
                Component playerName = Component.m_237119_().m_7220_(Component.m_237113_("<")).m_7220_(player.m_5446_()).m_7220_(Component.m_237113_(">"));
                Component targetName = Component.m_237119_().m_7220_(Component.m_237113_("<")).m_7220_(targeted.m_5446_()).m_7220_(Component.m_237113_(">"));
                if(item_num == 1){
                    if(is_ultraman){
                        // Four gates apply: this player's cd8, the target's cd4, energy above 25,
                        // and "okkkkkkkk" false. The last is true only during this player's own
                        // pending request.
                        if(feetTag.m_128459_("cd8") <= 0){
                            if(tFeetTag.m_128459_("cd4") <= 0){
                                if(energy > 25){
                                    // First use asks the partner; using it again while the partner is ready fires the combined beam
                                    if(!helmetTag.m_128471_("okkkkkkkk")){
                                        // In this method double_beam is written true only on the
                                        // target's tag. The firing branch therefore needs this
                                        // player's own helmet to have been flagged by another
                                        // caller. Without the flag, the release sends a request
                                        // instead.
                                        if(helmetTag.m_128471_("double_beam")){
                                            Component description = (Component.m_237119_().m_7220_(playerName).m_130946_(" ").m_7220_(Component.m_237115_("message.when_the_ultra_star_shines_ing_37")));
                                            // Both players are locked for 60 and animated at once.
                                            // That covers the outer 10 plus 25 pairs at 0 to 48,
                                            // 58 in all.
                                            Skill.disableAttackFor(targeted,60);
                                            SetupAnimations.setPlayAnimation(targeted, "spacium_beam", true);
                                            Skill.disableAttackFor(player,60);
                                            SetupAnimations.setPlayAnimation(player, "emerium_beam_type_b_2", true);
                                            // Messages, sounds and beams run only when
                                            // level.m_5776_() is false. The server message also
                                            // needs m_7654_() to be non-null. The tag writes and
                                            // syncs after this block run either way.
                                            if (!level.m_5776_()) {
                                                if (level.m_7654_() != null) {
                                                    level.m_7654_().m_6846_().m_240416_(description, false);
                                                }
                                                // The roar plays at the target at once. Both beam
                                                // sounds play 10 later, each at its own player,
                                                // right before the first pair spawns.
                                                level.m_5594_(null, targeted.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
                                                THIPMod.queueServerWork(10, () -> {
                                                    level.m_5594_(null, targeted.m_20183_(), THIPModSounds.SPACIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
                                                    level.m_5594_(null, player.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
                                                    for(int i = 0; i < 25; i++){
                                                        boolean is_end = i == 24;
                                                        THIPMod.queueServerWork(i * 2, () -> {
                                                            LargeProjectile Largeprojectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(),level,player,210f,0,(byte) 0,
                                                                    p -> {
                                                                        p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
                                                                        p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE,true);
                                                                        p.m_20088_().m_135381_(LargeProjectile.LAYER,"Yellow");
                                                                        p.m_20088_().m_135381_(LargeProjectile.LEVEL,3);
                                                                    });
                                                            // This player's beam starts 1.85 above the feet, as
                                                            // in slot 8, with LEVEL 3 and the Yellow layer. It
                                                            // passes 0F as the last launch value, where the solo
                                                            // beam passes 1.5F.
                                                            Vec3 lookVec = player.m_20154_();
                                                            Vec3 pos = player.m_20182_();
                                                            double targetHeight = 1.85;
                                                            Vec3 offsetPos = pos.m_82520_(0, targetHeight, 0);
                                                            Largeprojectile.m_6034_(offsetPos.f_82479_, offsetPos.f_82480_, offsetPos.f_82481_);
                                                            Largeprojectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 0F);
                                                            level.m_7967_(Largeprojectile);
                                                            // The partner beam is spawned with targeted as its
                                                            // owner, so its look and eye position come from the
                                                            // target, read when each pair spawns.
                                                            LargeProjectile TLargeprojectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(),level,targeted,210f,0,(byte) 0,
                                                                    p -> {
                                                                        p.m_20088_().m_135381_(LargeProjectile.ABILITY, "SpaciumBeam");
                                                                        p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE,true);
                                                                        p.m_20088_().m_135381_(LargeProjectile.LEVEL,3);
                                                                        // Only the target's beam from the last pair gets
                                                                        // BANG. This player's beams never do.
                                                                        if(is_end){
                                                                            p.m_20088_().m_135381_(LargeProjectile.BANG,true);
                                                                        }
                                                                    });
                                                            Vec3 eyePos = targeted.m_146892_();
                                                            Vec3 targetLookVec = targeted.m_20154_();
                                                            Vec3 right = targetLookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                                            double horizontalDistance = 0.3;
                                                            double sideDisplacement = 0.05;
                                                            double depthDisplacement = -0.25;
                                                            Vec3 toOffset = right.m_82490_(horizontalDistance)
                                                                    .m_82520_(-sideDisplacement, depthDisplacement, 0);
                                                            // The target's start is its eye, plus right scaled
                                                            // by 0.3, plus (-0.05, -0.25, 0), plus 0.1 along its
                                                            // look. Facing +z this gives eye + (-0.35, -0.25,
                                                            // 0.1).
                                                            Vec3 startPos = eyePos.m_82549_(toOffset);
                                                            double spawnOffset = 0.1;
                                                            Vec3 finalPos = startPos.m_82549_(targetLookVec.m_82490_(spawnOffset));
                                                            TLargeprojectile.m_6034_(finalPos.f_82479_, finalPos.f_82480_, finalPos.f_82481_);
                                                            TLargeprojectile.m_6686_(targetLookVec.f_82479_, targetLookVec.f_82480_, targetLookVec.f_82481_, 1.5f, 0F);
                                                            level.m_7967_(TLargeprojectile);
                                                        });
                                                    }
                                                });
                                            }
                                            // This charges 10, though the gate needed more than
                                            // 25. It then clears double_beam on both helmets,
                                            // starts this player's cd8 and the target's cd4 at 500
                                            // each, and syncs both players through
                                            // UltramanSkill.syncEquipmentTags.
                                            Skill.setPlayerEnergy(player,energy - 10);
                                            helmetTag.m_128379_("double_beam", false);
                                            tHelmetTag.m_128379_("double_beam", false);
                                            feetTag.m_128347_("cd8",500);
                                            tFeetTag.m_128347_("cd4",500);
                                            UltramanSkill.syncEquipmentTags(player);
                                            UltramanSkill.syncEquipmentTags(targeted);
                                        } else {
                                            // The request message goes to both players. The
                                            // target's double_beam and this player's okkkkkkkk are
                                            // set true and synced at once.
                                            Component description = (Component.m_237119_().m_7220_(playerName).m_130946_(" ").m_7220_(Component.m_237115_("message.when_the_ultra_star_shines_ing_36")));
                                            player.m_213846_(description);
                                            targeted.m_213846_(description);
                                            tHelmetTag.m_128379_("double_beam",true);
                                            helmetTag.m_128379_("okkkkkkkk",true);
                                            UltramanSkill.syncEquipmentTags(player);
                                            UltramanSkill.syncEquipmentTags(targeted);
                                            // After 40 both flags are cleared and synced again.
                                            // During that window this player's releases fail the
                                            // okkkkkkkk check and do nothing.
                                            THIPMod.queueServerWork(40, ()->{
                                                tHelmetTag.m_128379_("double_beam",false);
                                                helmetTag.m_128379_("okkkkkkkk",false);
                                                UltramanSkill.syncEquipmentTags(player);
                                                UltramanSkill.syncEquipmentTags(targeted);
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
