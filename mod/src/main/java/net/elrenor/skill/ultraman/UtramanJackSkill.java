/*
 * Turns one player's key presses for the Jack helmet into skill selection and timed skill effects
 * across five lists: main, enhanced, special, bracelet and a two-player combination beam. Each
 * public entry point gets the selected slot, the player's energy and the helmet, chest or boots
 * tags from its caller. With shift held it stores the next slot through the Skill, EnhancedSkill,
 * SpecialSkill, RightClickSkill or CombinationSkill setter; otherwise it casts. Most casts write
 * their cooldown into the boots tag and lower energy through Skill at once, then hand the visible
 * work to THIPMod.queueServerWork at fixed, often nested, tick delays. Slice hand and ultra throw
 * share findGrabTarget, and most of their delayed steps stop through isValidSkillEntity once
 * either entity is gone.
 */
package net.elrenor.skill.ultraman;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.LargeModelProjectile;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.entity.return_of_ultraman.AlienNackle;
import net.elrenor.entity.return_of_ultraman.BlackKing;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.CombinationSkill;
import net.elrenor.network.EnhancedSkill;
import net.elrenor.network.RightClickSkill;
import net.elrenor.network.Skill;
import net.elrenor.network.SpecialSkill;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.RedSceneEffectPacket;

/**
 * Skill handlers for the Jack helmet. Each public method switches slot while shift is held and
 * casts the selected slot otherwise. Every cast is gated by the helmet item and by a cooldown key
 * on the boots tag being 0 or less, and most also need an energy threshold.
 */
public class UtramanJackSkill {

    // 主动技能（头盔+鞋子标签）
    public static void skill(Level world, Player player, boolean shift, int numberSkill, double energy, ItemStack helmet, CompoundTag itemHelmetTag, CompoundTag itemFeetTag) {
        // The level is read before the helmet check and captured as a final local by every delayed
        // lambda below, so a shot already queued keeps the level it had at the press. Every
        // comparison in this method is exact (== 0, == 1, == 2), so the value must be a whole
        // number for the per-level branches to match as intended.
        final double level_num = itemHelmetTag.m_128459_("level");
        // Identity comparison against the registered Jack helmet item: any other helmet leaves the
        // method at once, with no switching, no casting and no tag writes.
        if (helmet.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get()) {
            if (shift) {
                // Both locals are assigned on every branch of the chain below, including the final
                // else, so displaySkill never sees an unassigned value.
                Component text;
                double cooldown;
                        // Switching walks a level-dependent loop. Lv0: 1 → 4 → 5 → 6 → 7 → 1. Lv1:
                        // 1 → 2 → 4 → 5 → 6 → 7 → 1. Lv2: 1 → 2 → 3 → 4 → 5 → 6 → 7 → 1. Slot 7
                        // and any unknown slot go back to 1. Level checks are exact, so a level of
                        // 3 behaves like Lv1 here.
                        if (numberSkill == 1) {
                            // skill=1：根据等级在 ULTRA_SLASH / ULTRA_ROCKET_BULLETS 之间切换
                            if (level_num == 0) {
                                // Lv = 0 -> ULTRA_SLASH (skill=4)
                                text = (Component.m_237115_("skill.ultra_slash").m_130938_(style -> style.m_131148_(TextColor.m_131266_((16443000)))));
                                cooldown = itemFeetTag.m_128459_("cd4");
                                numberSkill = 4;
                            } else {
                                // Lv = 1 及以上 -> ULTRA_ROCKET_BULLETS (skill=2)
                                text = (Component.m_237115_("skill.ultra_rocket_bullets").m_130938_(style -> style.m_131148_(TextColor.m_131266_((16443000)))));
                                cooldown = itemFeetTag.m_128459_("cd2");
                                numberSkill = 2;
                            }
                        }
                        else if (numberSkill == 2) {
                            // skill=2：根据等级在 ULTRA_FLASH 和 ULTRA_SLASH 之间切换
                            if (level_num == 2) {
                                // Lv2 -> ULTRA_FLASH (skill=3)
                                text = (Component.m_237115_("skill.ultra_flash").m_130938_(style -> style.m_131148_(TextColor.m_131266_((16443000)))));
                                cooldown = itemFeetTag.m_128459_("cd3");
                                numberSkill = 3;
                            } else {
                                // 其他等级 -> ULTRA_SLASH (skill=4)
                                text = (Component.m_237115_("skill.ultra_slash").m_130938_(style -> style.m_131148_(TextColor.m_131266_((16443000)))));
                                cooldown = itemFeetTag.m_128459_("cd4");
                                numberSkill = 4;
                            }
                        }else if (numberSkill == 3) {
                    // Slot 3 is reached only through the Lv2 branch above, and from it the loop
                    // always continues to the slash at slot 4, whatever the level is.
                    text = (Component.m_237115_("skill.ultra_slash").m_130938_(style -> style.m_131148_(TextColor.m_131266_((16443000)))));
                    cooldown = itemFeetTag.m_128459_("cd4");
                    numberSkill = 4;
                }  else if (numberSkill == 4) {
                    text = (Component.m_237115_("skill.ultra_shot").m_130938_(style -> style.m_131148_(TextColor.m_131266_((7912442)))));
                    cooldown = itemFeetTag.m_128459_("cd5");
                    numberSkill = 5;
                } else if (numberSkill == 5) {
                    text = (Component.m_237115_("skill.spacium_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_((7912442)))));
                    cooldown = itemFeetTag.m_128459_("cd6");
                    numberSkill = 6;
                } else if (numberSkill == 6) {
                    text = (Component.m_237115_("skill.cinerama_shot").m_130938_(style -> style.m_131148_(TextColor.m_131266_((16443000)))));
                    cooldown = itemFeetTag.m_128459_("cd7");
                    numberSkill = 7;
                }
                        else {
                            text = (Component.m_237115_("skill.hand_beam").m_130938_(style -> style.m_131148_(TextColor.m_131266_((16443000)))));
                            cooldown = itemFeetTag.m_128459_("cd1");
                            numberSkill = 1;
                        }
                // The cooldown shown belongs to the slot being switched to, and the same cd key is
                // checked when that slot is cast.
                Skill.setPlayerSkill(player, numberSkill);
                UltramanSkill.displaySkill(player, text, cooldown);
            } else {
                // A skill only casts from its selected slot. Energy and cooldown are spent at the
                // press, before any delayed work runs, so a second press during the wind-up fails
                // the cooldown check.
                if (numberSkill == 1 && itemFeetTag.m_128459_("cd1") <= 0) {
                    // The hand beam is built through Skill.spawnCustomProjectile with the SMALL
                    // entity type, the world, the player as owner and the numbers 100, 1 and byte
                    // 0; the final lambda writes the ABILITY string into the new entity's data
                    // before it is positioned and aimed.
                    SmallProjectile projectile = Skill.spawnCustomProjectile(
                            THIPModEntities.SMALL.get(), world, player, 100f, 1, (byte) 0,
                            e -> e.m_20088_().m_135381_(
                                    SmallProjectile.ABILITY,
                                    "SlashBeam"
                            )
                    );
                    {
                        // Crossing the look with world up gives the player's right side. Facing +Z
                        // the side vector is (-1, 0, 0), so the shot starts 0.3 toward -X and 0.3
                        // below the eyes. Looking straight up or down, the cross product is zero
                        // and only the drop remains.
                        Vec3 eyePos = player.m_146892_();
                        Vec3 lookVec = player.m_20154_();
                        Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                        Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
                        Vec3 handPos = eyePos.m_82549_(handOffset);
                        projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                    }
                    // The direction is the player's look at this moment, with speed 1 and
                    // inaccuracy 1; the missiles, the slash and the bracelet shots use speed 2 or
                    // 1.5, so this beam is the slowest of them.
                    projectile.m_6686_(
                            player.m_20154_().f_82479_,
                            player.m_20154_().f_82480_,
                            player.m_20154_().f_82481_,
                            1,
                            1
                    );
                    // Adding the entity to the world comes last, after position and motion are
                    // set, so it appears already at the hand point and moving along the look.
                    world.m_7967_(projectile);
                    // Hand beam costs no energy; only its 60 cooldown limits it.
                    itemFeetTag.m_128347_("cd1", 60);
                } else if (numberSkill == 2 && itemFeetTag.m_128459_("cd2") <= 0
                        && energy >= 5) {

                    // The animation starts at the press, while the first missile waits for the
                    // outer 10-tick task, so the launch lines up with the animation rather than
                    // with the key press.
                    SetupAnimations.setPlayAnimation(player,"ultra_rocket_bullets",true);

                    // Missiles leave at delays of 10, 20 and 30 after the press. Each one reads
                    // the player's position and look when it fires, so turning during the burst
                    // steers the later missiles.
                    THIPMod.queueServerWork(10,() -> {
                        // The outer task queues three inner tasks with relative delays 0, 10 and
                        // 20; each iteration copies i into a final delay because a lambda cannot
                        // capture the changing loop variable.
                        for (int i = 0; i < 3; i++) {
                            final int delay = i * 10;
                            THIPMod.queueServerWork(delay, () -> {                                    SmallProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL.get(), world, player, 120f, 1, (byte) 0,
                                        e -> {
                                            e.m_20088_().m_135381_(
                                                    SmallProjectile.ABILITY,
                                                    "Missile"
                                            );
                                            // 在等级为2时设置额外伤害
                                            if (level_num == 2) {
                                                // Only at Lv2 does each missile get the extra call
                                                // with 150; at Lv0 and Lv1 that value stays as
                                                // spawnCustomProjectile left it.
                                                e.m_36781_(150);
                                            }
                                        }
                                );
                                    {
                                        Vec3 eyePos = player.m_146892_();
                                        Vec3 lookVec = player.m_20154_();
                                        Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方向
                                        // The drop below the eyes is 0.25 here, slightly less than
                                        // the 0.3 the hand beam and the bracelet shots use, while
                                        // the sideways offset stays 0.3.
                                        Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.25, 0);
                                        Vec3 handPos = eyePos.m_82549_(handOffset);
                                        projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);                                    }
                                    // Missiles fly at speed 2 with inaccuracy 1, twice the hand
                                    // beam's speed.
                                    projectile.m_6686_(
                                        player.m_20154_().f_82479_,
                                        player.m_20154_().f_82480_,
                                        player.m_20154_().f_82481_,
                                        2,
                                        1
                                );
                                    world.m_7967_(projectile);
                                }

                            );
                        }
                    });
                    // The gate here is 5 or more and the full 5 is spent, so energy can reach
                    // exactly 0.
                    Skill.setPlayerEnergy(player, energy - 5);
                    itemFeetTag.m_128347_("cd2", 200);
                } else if(numberSkill == 3
                        && itemFeetTag.m_128459_("cd3") <= 0
                        && energy >= 10){
                    // Ultra flash checks energy with >= 10 and spends 10, so, like the missiles,
                    // it can leave energy at exactly 0.
                    SetupAnimations.setPlayAnimation(player,"ultra_flash",true);
                    THIPMod.queueServerWork(15,() -> {
                        // The flash hits 15 ticks after the press. The box is the player's box
                        // grown by 3 sideways and 1 vertically, and the first entity the query
                        // returns is taken, with no sorting by distance.
                        AABB range = player.m_20191_().m_82377_(3, 1, 3);
                        // The predicate only excludes the player; there is no alive or removed
                        // check here, unlike findGrabTarget, so whatever the query returns first
                        // is taken.
                        final java.util.List<LivingEntity> nearbyEntities = world.m_6443_(LivingEntity.class, range, (e) -> e != player);
                        // In a client world nothing is hit; with nobody in range the flash does
                        // nothing at tick 15, but energy and cooldown were already spent at the
                        // press.
                        if (!nearbyEntities.isEmpty() && !world.m_5776_()) {
                            final LivingEntity entity = nearbyEntities.get(0);
                            // The command runs at the target's position, so ~ ~1 ~ is one block
                            // above it.
                            if (!world.m_5776_() && world instanceof ServerLevel) {
                                ((ServerLevel) world).m_7654_()
                                        .m_129892_()
                                        .m_230957_(
                                                ((ServerLevel) world).m_7654_().m_129893_().m_81348_(entity.m_20182_()).m_81325_(4).m_81324_(),
                                                // 在目标位置上方1格生成白色烟花
                                                "summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:2,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}"
                                        );
                            }
                            // One 1500-point hit, with a damage type looked up from the level's
                            // registry and the player as the source, so the hit is credited to the
                            // caster.
                            entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), player), 1500f);
                            // The base value is lowered by 15 now and raised by 15 200 ticks
                            // later. Both changes are relative, so overlapping flashes on one
                            // target each remove, and later restore, their own 15.
                            entity.m_21051_(Attributes.f_22284_).m_22100_(entity.m_21051_(Attributes.f_22284_).m_22115_() - 15);
                            THIPMod.queueServerWork(200,
                                    () -> {
                                        entity.m_21051_(Attributes.f_22284_).m_22100_(entity.m_21051_(Attributes.f_22284_).m_22115_() + 15);
                                    });
                        }
                    });
                    // Energy is set from the value passed in at the press minus 10, not re-read,
                    // so any other change to the player's energy since the caller read it is
                    // overwritten.
                    Skill.setPlayerEnergy(player, energy - 10);
                    // A 300-tick cooldown, the same as cd5 and cd6; only cinerama shot's 3800 is
                    // longer in this list.
                    itemFeetTag.m_128347_("cd3", 300);

                } else if(numberSkill == 4
                        && itemFeetTag.m_128459_("cd4") <= 0
                        && energy >= 8){
                    // The roar plays at the press; the projectile follows 15 ticks later, in time
                    // with the animation.
                    if (!world.m_5776_()){
                        // A null player argument plays the sound to everyone in range, the caster
                        // included, at the player's block position; the server-side check keeps a
                        // client world from playing it a second time.
                        world.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_JACK_ROAR.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                    SetupAnimations.setPlayAnimation(player,"ultra_slash_jack",true);
                    // The slash is built and aimed inside the delayed task, so it uses the
                    // player's position and look at tick 15, not those at the press.
                    THIPMod.queueServerWork(15, () -> {
                                    // The byte argument is 2 here, while the plain small and large
                                    // projectiles pass 0 and the spark projectiles pass 1; the
                                    // numeric value 350 is the highest in the main list.
                                    SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                                            THIPModEntities.SMALL_MODEL.get(), world, player, 350f, 1, (byte) 2,
                                            e -> {
                                                e.m_20088_().m_135381_(
                                                        SmallModelProjectile.MODEL,
                                                        "UltraSlash"
                                                );                                                                                e.m_20088_().m_135381_(
                                                        SmallModelProjectile.LAYER,
                                                        "c"
                                                );
                                                // The projectile level is remapped: Lv0 becomes -1,
                                                // Lv1 becomes 0, and any other level becomes 6.
                                                if (level_num == 0) {
                                                    e.m_20088_().m_135381_(
                                                            SmallModelProjectile.LEVEL,
                                                            -1
                                                    );
                                                } else if(level_num == 1){
                                                    e.m_20088_().m_135381_(
                                                            SmallModelProjectile.LEVEL,
                                                            0
                                                    );
                                                }  else {
                                                    e.m_20088_().m_135381_(
                                                            SmallModelProjectile.LEVEL,
                                                            6
                                                    );
                                                }
                                            }
                                    );
                                            {
                                                Vec3 eyePos = player.m_146892_();
                                                Vec3 lookVec = player.m_20154_();
                                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方向
                                                Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.25, 0);
                                                Vec3 handPos = eyePos.m_82549_(handOffset);
                                                projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                            }
                                            // Speed 2 and inaccuracy 1, the same as the missiles.
                                            projectile.m_6686_(
                                                    player.m_20154_().f_82479_,
                                                    player.m_20154_().f_82480_,
                                                    player.m_20154_().f_82481_,
                                                    2,
                                                    1
                                            );
                                            world.m_7967_(projectile);
                                    }
                            );

                    // The slash gate uses >= 8 and spends 8, so a player with exactly 8 energy can
                    // cast it and is left with 0.
                    Skill.setPlayerEnergy(player, energy - 8);
                    itemFeetTag.m_128347_("cd4", 240);
                } else if(numberSkill == 5
                        && itemFeetTag.m_128459_("cd5") <= 0
                        && energy > 10){
                    // Ultra shot needs energy strictly above 10 but spends 10, so, unlike the
                    // flash, it cannot be cast at exactly 10 and always leaves something above 0.
                    SetupAnimations.setPlayAnimation(player,"ultra_shot_jack",true);
                    // Attack is blocked for 38 ticks, which covers the 10 shots fired 2 ticks
                    // apart from tick 8 to tick 26.
                    Skill.disableAttackFor(player,38);
                    THIPMod.queueServerWork(8,() ->{
                        // Each of the ten shots re-reads the player's eye position and look at its
                        // own tick, so turning during the stream sweeps the later shots across the
                        // view.
                        for (int i = 0; i < 10; i++) {
                            final int delay = i * 2;
                            THIPMod.queueServerWork(delay,() -> {
                                SmallProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.SMALL.get(), world, player, 80f, 0, (byte) 0,
                                        e -> {
                                            e.m_20088_().m_135381_(
                                                    SmallProjectile.ABILITY,
                                                    "UltraShot"
                                            );
                                            // INVULNERABLE is written true on every ultra shot;
                                            // the hand beam and the missiles never write it.
                                            e.m_20088_().m_135381_(
                                                    SmallProjectile.INVULNERABLE,
                                                    true
                                            );
                                            // 在等级为2时设置额外伤害
                                            if (level_num == 2) {
                                                // Lv2 uses the same call the missiles use, here with
                                                // 100 instead of 150.
                                                e.m_36781_(100);
                                            }
                                        }
                                );
                                {
                                    Vec3 eyePos = player.m_146892_();
                                    Vec3 lookVec = player.m_20154_();
                                    Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方向
                                    // The -0.05 is added on the world X axis after the side
                                    // offset, so it does not turn with the player.
                                    Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                                    Vec3 handPos = eyePos.m_82549_(handOffset);
                                    projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                }
                                // Speed 1.5 with inaccuracy 1, between the hand beam's 1 and the
                                // missiles' 2.
                                projectile.m_6686_(
                                        player.m_20154_().f_82479_,
                                        player.m_20154_().f_82480_,
                                        player.m_20154_().f_82481_,
                                        1.5f,
                                        1
                                );
                                world.m_7967_(projectile);
                            });
                        }
                    });
                    // Ten energy and a 300-tick cooldown are taken at the press, while the shots
                    // keep coming until tick 26.
                    Skill.setPlayerEnergy(player, energy - 10);
                    itemFeetTag.m_128347_("cd5", 300);
                } else if (numberSkill == 6
                        && itemFeetTag.m_128459_("cd6") <= 0
                        && energy > 10){
                    // 60 ticks of blocked attacks cover the beam, whose 25 shots run from tick 10
                    // to tick 58.
                    Skill.disableAttackFor(player,60);
                    // Two sounds are used: the roar at the press and the beam sound 10 ticks
                    // later, when the first shot leaves, both played only in a server world.
                    if (!world.m_5776_()){
                        world.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_JACK_ROAR.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    }

                    SetupAnimations.setPlayAnimation(player,"spacium_beam_jack",true);
                    THIPMod.queueServerWork(10,() -> {
                        if (!world.m_5776_()){
                            world.m_5594_(null, player.m_20183_(), THIPModSounds.SPACIUM_BEAM_JACK.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                                    // Each iteration captures its own delay and isLast, so the
                                    // BANG flag lands on the shot queued with delay 48 whatever
                                    // order the tasks run in.
                                    for (int i = 0; i < 25 ; i++) {

                                        final int delay = i * 2;
                                        // Only the 25th shot (i == 24) gets BANG, so change the
                                        // loop bound and this index together.
                                        boolean isLast = i == 24;
                                        THIPMod.queueServerWork(delay, () -> {
                                            LargeProjectile projectile = Skill.spawnCustomProjectile(
                                                    THIPModEntities.LARGE.get(), world, player, 60f, 0, (byte) 0,
                                                    e -> {
                                                        e.m_20088_().m_135381_(
                                                                LargeProjectile.ABILITY,
                                                                "SpaciumBeam"
                                                        );

                                                        e.m_20088_().m_135381_(
                                                                LargeProjectile.INVULNERABLE,
                                                                true
                                                        );
                                                        if (isLast) {
                                                            e.m_20088_().m_135381_(
                                                                    LargeProjectile.BANG,
                                                                    true
                                                            );
                                                        }
                                                        // Only Lv2 writes LEVEL, with the value 2; at Lv0
                                                        // and Lv1 LEVEL is never written by this code.
                                                        if (level_num == 2) {
                                                            e.m_20088_().m_135381_(
                                                                    LargeProjectile.LEVEL,
                                                                    2
                                                            );
                                                        }
                                                    }
                                            );

                                            {
                                                Vec3 eyePos = player.m_146892_();
                                                Vec3 lookVec = player.m_20154_();
                                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方向
                                                Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                                                Vec3 handPos = eyePos.m_82549_(handOffset);

                                                // The beam starts a further 0.1 along the look
                                                // direction, in front of the hand point.
                                                double safeOffset = 0.1;
                                                Vec3 spawnPos = handPos.m_82549_(lookVec.m_82490_(safeOffset));
                                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                            }
                                            // Speed 1.5 and inaccuracy 1, the same as the ultra
                                            // shot.
                                            projectile.m_6686_(
                                                    player.m_20154_().f_82479_,
                                                    player.m_20154_().f_82480_,
                                                    player.m_20154_().f_82481_,
                                                    1.5f,
                                                    1
                                            );
                                            world.m_7967_(projectile);
                                        });
                                    }
                            });
                    // The beam needs energy above 10 and costs 10, with a 300-tick cooldown on
                    // cd6, the key the switch shows for slot 6.
                    Skill.setPlayerEnergy(player, energy - 10);
                    itemFeetTag.m_128347_("cd6", 300);
                } else if (numberSkill == 7
                        && itemFeetTag.m_128459_("cd7") <= 0
                        && energy > 25) {
                    // Cinerama shot needs energy above 25 and costs 25; its 60 ticks of blocked
                    // attacks match the spacium beam's window, since both fire 25 shots from tick
                    // 10 to tick 58.
                    Skill.disableAttackFor(player,60);
                    SetupAnimations.setPlayAnimation(player,"cinerama_shot",true);
                    THIPMod.queueServerWork(10,() -> {
                        if (!world.m_5776_()){
                            world.m_5594_(null, player.m_20183_(), THIPModSounds.CINERAMA_SHOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                        }
                                    for (int i = 0; i < 25; i++) {
                                        final int delay = i * 2;
                                        boolean isLast = i == 24;
                                        THIPMod.queueServerWork(delay, () -> {


                                            // The numeric value 160 is higher than the spacium
                                            // beam's 60 for the same number of shots.
                                            LargeProjectile projectile = Skill.spawnCustomProjectile(
                                                    THIPModEntities.LARGE.get(), world, player, 160f, 0, (byte) 0,
                                                    e -> {
                                                        e.m_20088_().m_135381_(
                                                                LargeProjectile.ABILITY,
                                                                "WideShot"
                                                        );

                                                        // LAYER is set to Spark here; the spacium beam of
                                                        // slot 6 never writes LAYER.
                                                        e.m_20088_().m_135381_(
                                                                LargeProjectile.LAYER,
                                                                "Spark"
                                                        );
                                                        e.m_20088_().m_135381_(
                                                                LargeProjectile.INVULNERABLE,
                                                                true
                                                        );
                                                        // This uses the same 25-shot timeline as the spacium
                                                        // beam, but the Lv2 level value is 4 here instead of
                                                        // 2.
                                                        if (level_num == 2) {
                                                            e.m_20088_().m_135381_(
                                                                    LargeProjectile.LEVEL,
                                                                    4
                                                            );
                                                        }
                                                        if (isLast) {
                                                            e.m_20088_().m_135381_(
                                                                    LargeProjectile.BANG,
                                                                    true
                                                            );
                                                        }                                                    }
                                            );
                                            {
                                                Vec3 eyePos = player.m_146892_();
                                                Vec3 lookVec = player.m_20154_();
                                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_(); // 右方向
                                                Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                                                Vec3 handPos = eyePos.m_82549_(handOffset);
                                                // There is no extra 0.1 step along the look here;
                                                // the shot starts at the hand point itself, 0.3 to
                                                // the right and 0.25 below the eyes with the fixed
                                                // -0.05 on world X.
                                                projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                            }
                                            // Inaccuracy is 0 here, while the spacium beam uses 1,
                                            // so every wide shot follows the look exactly.
                                            projectile.m_6686_(
                                                    player.m_20154_().f_82479_,
                                                    player.m_20154_().f_82480_,
                                                    player.m_20154_().f_82481_,
                                                    1.5f,
                                                    0
                                            );
                                            world.m_7967_(projectile);
                                                });
                                    }
                                });
                    Skill.setPlayerEnergy(player, energy - 25);
                    // A 3800-tick cooldown, more than twelve times any other cooldown in this
                    // list.
                    itemFeetTag.m_128347_("cd7", 3800);
                }
            }
        }
    }

    // 强化技能（头盔+鞋子标签）
    public static void enhancedSkill(Level world, Player player, boolean shift,int numberSkill, double energy,ItemStack helmet, CompoundTag itemHelmetTag, CompoundTag itemFeetTag){
        final double x = player.m_20185_();
        final double y = player.m_20186_();
        final double z = player.m_20189_();
        final double level_num = itemHelmetTag.m_128459_("level");
        // Any other helmet leaves the method with no switch and no cast; the level was read above
        // regardless.
        if(helmet.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get()) {
            if (shift) {
                Component text;
                double cooldown;
                        // Switching loop by level. Lv0: 1 → 4 → 2 → 1. Lv1: 1 → 4 → 2 → 3 → 1.
                        // Lv2: 1 → 4 → 2 → 3 → 5 → 6 → 7 → 1. Slot 7 and any unknown slot go back
                        // to 1.
                        if (numberSkill == 1) {
                            // Slot 1 moves to body spark at slot 4, whose cooldown is read from
                            // sp_cd3, a special-skill key rather than an enh_cd key; the slot 4
                            // cast checks and writes that same key.
                            text = (Component.m_237115_("skill.body_spark").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((16443000)))));
                            cooldown = itemFeetTag.m_128459_("sp_cd3");
                            numberSkill = 4;
                        } else if (numberSkill == 2) {
                            // 只有在Lv == 0时才能切换到ULTRA_SPIN_KICK
                            if (level_num == 0) {
                                text = (Component.m_237115_("skill.ultra_spin_kick"));
                                cooldown = itemFeetTag.m_128459_("enh_cd1");
                                numberSkill = 1;
                            } else {
                                // 其他等级只显示ULTRA_SPINNING_KICK
                                text = (Component.m_237115_("skill.ultra_spinning_kick"));
                                cooldown = itemFeetTag.m_128459_("enh_cd3");
                                numberSkill = 3;
                            }
                        } else if (numberSkill == 3) {
                            // 只有在Lv == 2时才能切换到SLICE_HAND，其他等级只显示ULTRA_SPIN_KICK
                            if (level_num == 2) {
                                text = (Component.m_237115_("skill.slice_hand"));
                                cooldown = itemFeetTag.m_128459_("enh_cd4");
                                numberSkill = 5;
                            } else {
                                text = (Component.m_237115_("skill.ultra_spin_kick"));
                                cooldown = itemFeetTag.m_128459_("enh_cd1");
                                numberSkill = 1;
                            }
                        } else if (numberSkill == 4) {
                            // Slot 4 always moves to meteor kick at slot 2, at every level.
                            text = (Component.m_237115_("skill.meteor_kick"));
                            cooldown = itemFeetTag.m_128459_("enh_cd2");
                            numberSkill = 2;
                        } else if (numberSkill == 5) {
                            // 显示ULTRA_THROW (skill=6)
                            text = (Component.m_237115_("skill.ultra_throw"));
                            cooldown = itemFeetTag.m_128459_("enh_cd5");
                            numberSkill = 6;
                        } else if (numberSkill == 6) {
                            // 显示ULTRA_HURRICANE (skill=7)
                            text = (Component.m_237115_("skill.ultra_hurricane"));
                            cooldown = itemFeetTag.m_128459_("enh_cd6");
                            numberSkill = 7;
                        } else {
                            text = (Component.m_237115_("skill.ultra_spin_kick"));
                            cooldown = itemFeetTag.m_128459_("enh_cd1");
                            numberSkill = 1;
                        }
                // The enhanced slot is stored through EnhancedSkill, separate from the main slot
                // that Skill.setPlayerSkill stores, so switching here leaves the main list's
                // selection unchanged.
                EnhancedSkill.setPlayerEnhancedSkill(player, numberSkill);
                UltramanSkill.displaySkill(player, text, cooldown);
            } else {
                // Ultra cycle kick has no energy gate and spends no energy; only enh_cd1 limits
                // it.
                if (numberSkill == 1 && itemFeetTag.m_128459_("enh_cd1") <= 0) {

                    SetupAnimations.setPlayAnimation(player,"ultra_cycle_kick",true);
                    if (!world.f_46443_) {
                        // Twenty ticks of the resistance effect at amplifier 4, with the two false
                        // flags, are applied only when the world is not client-side, covering the
                        // kick's wind-up.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 4, (false), (false)));
                    }
                    THIPMod.queueServerWork(15,() -> {
                        // Hits land 15 ticks in, on living targets within the player's box grown 2
                        // sideways and 0.5 up and down. A target also has to lie in front: a dot
                        // product above 0.4 is about 66 degrees either side of the look, measured
                        // in 3D, so a target well above or below the look line can fall outside.
                        AABB range = player.m_20191_().m_82377_(2, 0.5, 2);
                        // Normalizing the look means the dot product with the normalized direction
                        // to each target is the cosine of the angle between them, which the 0.4
                        // test below compares against.
                        Vec3 lookVec = player.m_20154_().m_82541_();
                        java.util.List<LivingEntity> entities = world.m_6443_(LivingEntity.class, range, e -> {
                            if(e == player || !e.m_6084_()) return false;
                            // The direction runs between feet positions; a target standing exactly
                            // at the player's position gives a zero vector after normalizing and a
                            // dot product of 0, so it fails the 0.4 test.
                            Vec3 toEntity = e.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                            return lookVec.m_82526_(toEntity) > 0.4;
                        });
                        for(LivingEntity entity : entities){
                            // Lv1 and above double the damage, 300 instead of 150.
                            float damage = level_num >= 1 ? 300f : 150f;
                            entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), player), damage);

                            // 确保浮空状态：设置垂直速度
                            Vec3 knockback = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(1.6);
                            // The horizontal push is 1.6 away from the player. Vertical speed is a
                            // fixed 0.8 rather than taken from the direction, so every target is
                            // lifted.
                            entity.m_20334_(knockback.f_82479_, 0.8, knockback.f_82481_);
                            // The flag set after the new speed marks the entity so the launch is
                            // sent to clients, the same marking slice hand uses for its lift.
                            entity.f_19864_ = true;
                        }
                    });
                    // A 240-tick cooldown is written at the press, before the hits land at tick
                    // 15; energy is not touched.
                    itemFeetTag.m_128347_("enh_cd1", 240);
                } else if (numberSkill == 2 && itemFeetTag.m_128459_("enh_cd2") <= 0) {
                    // Meteor kick also costs no energy; it grants 30 ticks of resistance at
                    // amplifier 4 on the server and launches the player straight up at 1.2.
                    SetupAnimations.setPlayAnimation(player,"meteor_kick",true);
                    if (!player.m_9236_().m_5776_()) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, (false), (false)));
                    }
                    // The jump happens at once, but the meteor_kick flag on the boots is only set
                    // 20 ticks later, and nothing in this class clears it.
                    player.m_20256_(new Vec3(0, 1.2, 0));
                    THIPMod.queueServerWork(20,() -> {
                        itemFeetTag.m_128379_("meteor_kick", true);
                    });
                    itemFeetTag.m_128347_("enh_cd2", 240);
                } else if (numberSkill == 3 && itemFeetTag.m_128459_("enh_cd3") <= 0) {
                    SetupAnimations.setPlayAnimation(player,"ultra_spin_kick",true);
                    if (!player.m_9236_().m_5776_()) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, (false), (false)));
                    }
                    // This is a higher launch, 2.5, with the flag set after 40 ticks instead of
                    // 20.
                    player.m_20256_(new Vec3(0, 2.5, 0));
                    THIPMod.queueServerWork(40,() -> {
                        itemFeetTag.m_128379_("ultra_spin_kick", true);
                    });
                    // A 300-tick cooldown, longer than meteor kick's 240, for the higher launch.
                    itemFeetTag.m_128347_("enh_cd3", 300);
                } else if (numberSkill == 4 && itemFeetTag.m_128459_("sp_cd3") <= 0 && energy > 10) {
                    // Body spark is the only enhanced slot that both reads the special key sp_cd3
                    // and needs energy above 10.
                    SetupAnimations.setPlayAnimation(player,"body_spark",true);
                    if (!player.m_9236_().m_5776_()) {
                        // Effect amplifier by level: 14 at Lv2, 9 at Lv1, 4 otherwise, each
                        // lasting 160 ticks.
                        if(level_num == 2){
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 160, 14));
                        } else if (level_num == 1) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 160, 9));
                        } else {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 160, 4));
                        }
                        // 遍历副本，移除效果时不会修改正在遍历的集合
                        new java.util.ArrayList<>(player.m_21220_()).forEach(effect -> {
                            MobEffect mobEffect = effect.m_19544_();
                            if(mobEffect.m_19483_() == MobEffectCategory.HARMFUL){
                                player.m_21195_(mobEffect);
                            }
                        });
                    }
                    // Ten pulses 5 ticks apart run at ticks 0 to 45. Each pulse hits everything
                    // within 1.5 of the player's box, so a target that stays close takes 10 hits:
                    // 1000 damage at Lv2, 400 otherwise.
                    for(int i = 0; i < 10; i++) {
                            final int delay = i * 5;
                            THIPMod.queueServerWork(delay, () -> {
                            // The box is rebuilt from the player's current bounds at each pulse,
                            // so the area moves with the player during the 45 ticks.
                            AABB range = player.m_20191_().m_82400_((1.5));
                            java.util.List<LivingEntity> entities = world.m_6443_(LivingEntity.class, range,
                                    e -> e != player);
                            for (LivingEntity e : entities) {
                                // Two particles and two fireworks go to each target per pulse, so
                                // one target can get up to 20 fireworks over the skill.
                                for(int j = 0; j < 2; j++) {
                                    // Both particles and fireworks need a ServerLevel; in a client
                                    // world a pulse still deals damage but shows nothing.
                                    if (world instanceof ServerLevel particles) particles.m_8767_(ParticleTypes.f_123747_, e.m_20185_(), e.m_20191_().m_82399_().f_82480_, e.m_20189_(), 1, 0, 0, 0, 0);

                                    if (world instanceof ServerLevel server) {
                                        // The command runs as the player at permission level 4 and
                                        // is moved to the target's position, so ~ ~1 ~ is one
                                        // block above the target.
                                        CommandSourceStack stack = new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), server, 4, player.m_7755_().getString(), player.m_5446_(), server.m_7654_(), player);
                                        server.m_7654_().m_129892_()
                                                .m_230957_(
                                                        stack.m_81348_(e.m_20182_()),
                                                        "summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:4,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}"
                                                );
                                    }
                                }
                                if (level_num == 2) {
                                    e.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), player), (float) 100);
                                } else {
                                    e.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), player), (float) 40);
                                }
                            }
                        });
                    }
                    // The gate needs energy above 10 and spends exactly 10, so some energy always
                    // remains.
                    Skill.setPlayerEnergy(player, energy - 10);
                    // sp_cd3 gets 300 ticks, the key the enhanced switch shows for body spark.
                    itemFeetTag.m_128347_("sp_cd3", 300);
                } else if (numberSkill == 5 && itemFeetTag.m_128459_("enh_cd4") <= 0) {
                    // With no target in reach the method returns before the cooldown is written,
                    // so a missed grab costs nothing and can be retried at once.
                    LivingEntity entity = findGrabTarget(world, player);
                    if (entity == null) {
                        return;
                    }
                    // Slice hand turns into ultra throw against AlienNackle. The throw slot below
                    // does the reverse for BlackKing.
                    if (entity instanceof AlienNackle) {
                        ultraThrow(world, player, entity);
                    } else {
                        sliceHand(world, player, entity, level_num);
                    }
                    // The 1200-tick cooldown is written only after a target was found and one of
                    // the two grab routines has started; sliceHand and ultraThrow only queue work,
                    // so this line runs straight after them.
                    itemFeetTag.m_128347_("enh_cd4", 1200);
                } else if (numberSkill == 6 && itemFeetTag.m_128459_("enh_cd5") <= 0) {
                    // This uses the same target search as slice hand, so a miss again returns
                    // before any cooldown is written.
                    LivingEntity entity = findGrabTarget(world, player);
                    if (entity == null) {
                        return;
                    }
                    if (entity instanceof BlackKing) {
                        sliceHand(world, player, entity, level_num);
                    } else {
                        ultraThrow(world, player, entity);
                    }
                    // The throw slot writes 1000 ticks to enh_cd5 even when the BlackKing case ran
                    // sliceHand instead, while the slice hand slot writes 1200 to enh_cd4.
                    itemFeetTag.m_128347_("enh_cd5", 1000);
                } else if (numberSkill == 7 && itemFeetTag.m_128459_("enh_cd6") <= 0
                        && energy > 25) {
                    // ULTRA_HURRICANE：抓取范围水平1.5、垂直0.5，附近有人时才能释放
                    AABB range = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
                    // The predicate only excludes the player, so any living entity returned by the
                    // query counts.
                    java.util.List<LivingEntity> entities = world.m_6443_(LivingEntity.class, range, e -> e != player);
                    // With nobody in the box the method returns before the effect, the animation,
                    // energy and cooldown, so a miss costs nothing.
                    if (entities.isEmpty()) {
                        return; // 没有抓取目标，不释放技能
                    }
                    // One hundred and twenty ticks of resistance at amplifier 4 cover the lift
                    // from tick 10 and the throw at tick 35.
                    Skill.addEffect(player, MobEffects.f_19606_, 120, 4);//抗性提升
                    SetupAnimations.setPlayAnimation(player, "ultra_hurricane", true);
                    // The target is the first entity the query returns, not the nearest. Unlike
                    // findGrabTarget, it is not filtered for being alive.
                    LivingEntity target = entities.get(0);

                    // 第10刻起：将目标提起到玩家头顶高度（在玩家面前0.6格）
                    THIPMod.queueServerWork(10, () -> {
                        // startY is read once when the lift begins at tick 10, so the lift
                        // interpolates from where the target stood at that moment, not at the
                        // press.
                        double startY = target.m_20186_();
                        int liftDuration = 18; // 第10-28刻提起
                        int throwTick = 35; // 第35刻扔出

                        // There are 26 steps with relative delays 0 to 25; adding the outer 10
                        // gives ticks 10 to 35. Lift progress is tick / 18, so step 9 is halfway
                        // from the start height to the player's head height, and step 18 onward
                        // holds the target there.
                        for (int i = 0; i <= throwTick - 10; i++) {
                            final int tick = i;
                            // Each step keeps its own tick value for the lift fraction, so the
                            // result does not depend on the order in which queued tasks run.
                            THIPMod.queueServerWork(i, () -> {
                                // Each step re-reads the player's position and facing, so the held
                                // target follows the player around.
                                if (!target.m_6084_()) return;
                                // 将目标移动到玩家面前（0.6格）且与玩家头顶齐平的位置
                                Vec3 look = player.m_20154_().m_82541_();
                                double offset = 0.6; // 在玩家面前0.6格
                                double targetX = player.m_20185_() + look.f_82479_ * offset;
                                double targetZ = player.m_20189_() + look.f_82481_ * offset;
                                // 提起到玩家头顶高度
                                double targetY = player.m_20186_() + player.m_20206_();

                                double currentY;
                                // At tick 18 progress is exactly 1, so the lift ends at the head
                                // height and the hold branch continues from that height with no
                                // jump.
                                if (tick <= liftDuration) {
                                    // 提起阶段：从startY平滑移动到targetY
                                    double progress = (double) tick / liftDuration;
                                    currentY = startY + (targetY - startY) * progress;
                                } else {
                                    // 悬浮阶段：保持在头顶上方
                                    currentY = targetY;
                                }

                                // The position is set directly and speed zeroed on every step,
                                // which cancels gravity and any knockback while the target is
                                // held.
                                target.m_6034_(targetX, currentY, targetZ);
                                // The target's yaw, body yaw and head yaw all copy the player's
                                // yaw, so it faces the same way as the player.
                                float yaw = player.m_146908_();
                                target.m_146922_(yaw);
                                target.m_5618_(yaw);
                                target.m_5616_(yaw);
                                target.m_20256_(Vec3.f_82478_);
                            });
                        }

                        // 第35刻：高速扔向玩家面前方向
                        THIPMod.queueServerWork(throwTick - 10, () -> {
                            if (!world.m_5776_()){
                            world.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRA_HURRICANE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            if (world.m_7654_() != null) {
                                // The announcement is broadcast to every player on the server,
                                // built as a plain line from the display name and the translated
                                // skill name with an exclamation mark.
                                world.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + player.m_5446_().getString() + "> " + Component.m_237115_("skill.ultra_hurricane").getString() + "!"), false);
                                }
                            }
                            // If the target died during the hold, the sound and message still
                            // happen but no speed, spin or mark is applied.
                            if (!target.m_6084_()) return;

                            Vec3 look = player.m_20154_().m_82541_();
                            double throwSpeed = 2.0;
                            // Throw speed is 2 along the horizontal look plus a fixed 1.8 upward.
                            // The last hold step (i = 25) runs at the same delay and zeroes the
                            // target's speed, so the throw only takes effect if it runs after that
                            // step.
                            target.m_20334_(look.f_82479_ * throwSpeed, 1.8, look.f_82481_ * throwSpeed);

                            // 每刻旋转40度
                            for (int i = 0; i <= 10; i++) {
                                // 11 steps of 40 degrees, from tick 35 to 45, turn the target 440
                                // degrees in total.
                                THIPMod.queueServerWork(i, () -> {
                                    if (!target.m_6084_()) return;
                                    float yaw = target.m_146908_() + 40f;
                                    target.m_146922_(yaw);
                                    target.m_5618_(yaw);
                                    target.m_5616_(yaw);
                                });
                            }

                            // 第44刻标记为hurricane
                            THIPMod.queueServerWork(9, () -> {
                                target.getPersistentData().m_128379_("hurricane", true);                            target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
                            });
                        });
                    });

                    // 第50刻起：释放斯派修姆光线（第60刻开始发射）
                    THIPMod.queueServerWork(50,() -> {
                        // Attack is blocked from tick 50 to 110. That covers the 25 beam shots
                        // fired 2 ticks apart from tick 60 to 108.
                        Skill.disableAttackFor(player,60);
                        SetupAnimations.setPlayAnimation(player,"spacium_beam_jack",true);
                        THIPMod.queueServerWork(10,() -> {
                            if (!world.m_5776_()){
                            world.m_5594_(null, player.m_20183_(), THIPModSounds.SPACIUM_BEAM_JACK.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                    // 连续发射25发大招投射物
                    for (int i = 0; i < 25 ; i++) {
                                    // Same 2-tick spacing and last-shot BANG flag as the spacium
                                    // beam of the main list, with the flag on the shot at relative
                                    // delay 48.
                                    final int delay = i * 2;
                                    boolean isLast = i == 24;
                        THIPMod.queueServerWork(delay, () -> {
                                        // The numeric value is 100 and LAYER is Hurricane; no
                                        // LEVEL is written, so the helmet level does not change
                                        // this beam.
                                        LargeProjectile projectile = Skill.spawnCustomProjectile(
                                                THIPModEntities.LARGE.get(), world, player, 100f, 0, (byte) 0,
                                                e -> {
                                                    e.m_20088_().m_135381_(
                                                            LargeProjectile.ABILITY,
                                                            "SpaciumBeam"
                                                    );

                                                    e.m_20088_().m_135381_(
                                                            LargeProjectile.INVULNERABLE,
                                                            true
                                                    );
                                                    e.m_20088_().m_135381_(
                                                            LargeProjectile.LAYER,
                                                            "Hurricane"
                                                    );
                                                    if (isLast) {
                                                        e.m_20088_().m_135381_(
                                                                LargeProjectile.BANG,
                                                                true
                                                        );
                                                    }
                                                }
                                        );

                                        {
                                            Vec3 eyePos = player.m_146892_();
                                            Vec3 lookVec = player.m_20154_();
                                            Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                            Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
                                            Vec3 handPos = eyePos.m_82549_(handOffset);

                                double safeOffset = 0.1;
                                            Vec3 spawnPos = handPos.m_82549_(lookVec.m_82490_(safeOffset));
                                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                        }
                        // Speed 2.0, faster than the main spacium beam's 1.5, with the same
                        // inaccuracy of 1.
                        projectile.m_6686_(
                                        player.m_20154_().f_82479_,
                                        player.m_20154_().f_82480_,
                                        player.m_20154_().f_82481_,
                                        2.0f,
                                        1
                        );
                                        world.m_7967_(projectile);
                                    });
                                }
                        });
                    });

                    // Cooldown and energy are taken at the press, even though the beam comes 60
                    // ticks later.
                    itemFeetTag.m_128347_("enh_cd6", 4800);
                    Skill.setPlayerEnergy(player, energy - 25);
                }
            }
        }
    }

    /**
     * 通用抓取目标查找方法
     */
    private static LivingEntity findGrabTarget(Level world, Player player) {
        // Reach is 1.5 sideways and 0.5 up and down. Dead or removed entities are skipped, and the
        // nearest of the rest is returned, or null when there is none.
        AABB range = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
        return world.m_6443_(LivingEntity.class, range,
            e -> e != player && e.m_6084_() && !e.m_213877_()
        ).stream().min(java.util.Comparator.comparingDouble(player::m_20280_)).orElse(null);
    }

    /**
     * 奥特链接打
     * 使用动画 slice_hand，抓住目标举到头顶，随后向上抛起并造成伤害
     */
    private static void sliceHand(Level world, Player player, LivingEntity target, double level_num) {

        // The roar plays at the start, in a server world only, before any lifting.
        if (!world.m_5776_()){
            world.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_JACK_ROAR.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        SetupAnimations.setPlayAnimation(player, "slice_hand", true);
        // Sixty ticks of resistance at amplifier 4 run out at tick 60, just after the damage at
        // tick 56.
        Skill.addEffect(player, MobEffects.f_19606_, 60, 4);

        // The target's speed is zeroed at the call, before the first hold step at tick 1 takes
        // over its position.
        target.m_20256_(Vec3.f_82478_);
        double startY = target.m_20186_();
        // targetY is fixed at the call from the player's feet plus the player's height, so the
        // hold height does not follow the player up or down later, while x and z do.
        double targetY = player.m_20186_() + player.m_20206_();
        // 提起20刻，停留10刻，第30刻向上抛起
        int riseDuration = 20;
        int stayDuration = 10;
        // Twenty rising ticks plus ten holding ticks give 30 steps, at ticks 1 to 30.
        int totalDuration = riseDuration + stayDuration;

        // Steps run at ticks 1 to 30. Height rises linearly over 20 ticks, so at tick 10 the
        // target is halfway from its starting height to the player's head height. startY is read
        // once at the call, so later changes to the target's own height are ignored.
        for (int i = 1; i <= totalDuration; i++) {
            final int tick = i;
            THIPMod.queueServerWork(i, () -> {
                // isValidSkillEntity returns true when the skill must stop: either entity is dead
                // or removed, or is no longer in this world.
                if (isValidSkillEntity(player, target, world)) return;

                double currentY;
                if (tick <= riseDuration) {
                    // 提起阶段：从startY平滑移动到targetY
                    double progress = (double) tick / riseDuration;
                    currentY = startY + (targetY - startY) * progress;
                } else {
                    // 停留阶段：保持在targetY位置
                    currentY = targetY;
                }

                // The target is held at the player's own x and z, directly above the player's
                // feet.
                target.m_6034_(player.m_20185_(), currentY, player.m_20189_());
                target.m_20256_(Vec3.f_82478_);
                target.f_19789_ = 0; // 清除摔落距离
                target.f_19864_ = true; // 标记速度需要同步
                target.f_19812_ = true; // 标记受到冲量
            });
        }

        // 第30刻：向上抛起，26刻后造成伤害
        THIPMod.queueServerWork(totalDuration, () -> {
            if (isValidSkillEntity(player, target, world)) return;
            // At tick 30 the target is launched upward at 1.1. The damage follows 26 ticks later,
            // at tick 56.
            target.m_20256_(new Vec3(0, 1.1, 0));
            target.f_19864_ = true; // 标记速度需要同步
            target.f_19812_ = true;

            // The damage is queued from inside the launch task, so if the launch returned early,
            // the damage is never scheduled at all.
            THIPMod.queueServerWork(26, () -> {
                if (isValidSkillEntity(player, target, world)) return;
                // The 80000 branch needs the caster's ENERGY attribute at 60 or less and a
                // BlackKing with SPECIAL_INDIVIDUAL equal to 1. A player without that attribute
                // always gets the 4000 branch.
                boolean isBlackKingWithPhaseTwo = player.m_21051_(THIPModAttributes.ENERGY.get()) != null
                        && player.m_21051_(THIPModAttributes.ENERGY.get()).m_22135_() <= 60.0
                        && target instanceof BlackKing blackKing
                        && blackKing.m_20088_().m_135370_(BlackKing.SPECIAL_INDIVIDUAL) == 1;
                if (isBlackKingWithPhaseTwo) {
                    // 玩家有60或更少能量且目标是特殊个体BlackKing，造成80000伤害
                    BlackKing blackKing = (BlackKing) target;
                    net.minecraft.world.damagesource.DamageSource damageSource = new net.minecraft.world.damagesource.DamageSource(
                            world.m_9598_().m_175515_(net.minecraft.core.registries.Registries.f_268580_)
                                    .m_246971_(net.minecraft.world.damagesource.DamageTypes.f_268724_),
                            player);
                    // This hit uses a different damage type from the 4000 branch, and the
                    // BlackKing's LAYER is set to 1 right after it.
                    blackKing.m_6469_(damageSource, 80_000);
                    target.m_20088_().m_135381_(BlackKing.LAYER, 1);
                } else {
                    // 其他情况造成4000伤害
                    net.minecraft.world.damagesource.DamageSource damageSource = new net.minecraft.world.damagesource.DamageSource(
                            world.m_9598_().m_175515_(net.minecraft.core.registries.Registries.f_268580_)
                                    .m_246971_(net.minecraft.world.damagesource.DamageTypes.f_268433_),
                            player);
                    // The 4000 hit uses the same damage type as the flash and the kicks.
                    target.m_6469_(damageSource, 4000F);
                }
            });
        });

        // The player hop at tick 48 and the red screen at tick 58 check only the player, so they
        // still happen if the target died earlier.
        THIPMod.queueServerWork(48, () -> {
            // The hop checks only the player's state and world, and lifts the player at 0.8 two
            // ticks after... the target's launch speed... no: at tick 48, eight ticks before the
            // damage at tick 56.
            if (!player.m_6084_() || player.m_213877_() || player.m_9236_() != world) return;
            player.m_20256_(new Vec3(0, 0.8, 0));
            player.f_19864_ = true;
            player.f_19812_ = true;
        });

        THIPMod.queueServerWork(58, () -> {
            if (!player.m_6084_() || player.m_213877_() || player.m_9236_() != world) return;
            sendRedSceneEffect(player);
        });
    }

    /**
     * 奥特投技处理
     * 使用动画 ultra_throw，抓取目标放到面前，然后扔出去
     * 最后为目标标记ultraThrow
     */
    private static void ultraThrow(Level world, Player player, LivingEntity target) {

        if (!world.m_5776_()){
                                world.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_JACK_ROAR.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            }

        // Eighty ticks of resistance at amplifier 4 outlast the whole 36-tick sequence.
        Skill.addEffect(player, MobEffects.f_19606_, 80, 4); // 抓取时的抗性提升效果
        SetupAnimations.setPlayAnimation(player, "ultra_throw", true);
        // The direction is fixed at the press. It is the full 3D look normalized, so looking up
        // shortens the horizontal hold distance: at 60 degrees up the target is held 0.6 ahead
        // instead of 1.2.
        Vec3 throwDirection = player.m_20154_().m_82541_();
        // A zero look vector falls back to +Z, so the hold position never works from a zero
        // direction.
        if (throwDirection.m_82556_() < 1.0E-6) {
            throwDirection = new Vec3(0, 0, 1);
        }
        final Vec3 finalDirection = throwDirection;
        double engageDistance = 1.2;
        // 21 hold steps, ticks 0 to 20, keep the target in front of the player at half the
        // player's height, facing the player's way.
        for (int i = 0; i <= 20; i++) {
            // Each step re-reads the player's position and yaw but keeps the direction fixed at
            // the press, so turning changes the target's facing but not which side of the player
            // it is held on.
            THIPMod.queueServerWork(i, () -> {
                if (isValidSkillEntity(player, target, world)) return;

                double targetX = player.m_20185_() + finalDirection.f_82479_ * engageDistance;
                double targetY = player.m_20186_() + player.m_20206_() * 0.5;
                double targetZ = player.m_20189_() + finalDirection.f_82481_ * engageDistance;

                target.m_6034_(targetX, targetY, targetZ);
                float yaw = player.m_146908_();
                target.m_146922_(yaw);
                target.m_5618_(yaw);
                target.m_5616_(yaw);
                target.m_20256_(Vec3.f_82478_);
                // Fall distance is reset on every hold step, as in slice hand, so the held target
                // builds up no fall damage.
                target.f_19789_ = 0;
                target.f_19864_ = true;
                target.f_19812_ = true;
            });
        }

        // At tick 20 the hold ends and both are launched upward at 1.2. The last hold step shares
        // this delay and zeroes the target's speed, so the launch only takes effect if it runs
        // after that step.
        THIPMod.queueServerWork(20, () -> {
            if (isValidSkillEntity(player, target, world)) return;
            // Player and target get the same 1.2 upward speed in one task, so they rise together.
            target.m_20334_(0, 1.2, 0);  // 目标向上抛起
            target.f_19864_ = true;
            target.f_19812_ = true;
            player.m_20334_(0, 1.2, 0);  // 玩家跃起
            player.f_19864_ = true;
            player.f_19812_ = true;

            // Sixteen ticks after the launch, at tick 36, the red screen, the backward fling and
            // the ultraThrow mark happen in one task, all after one more isValidSkillEntity check.
            THIPMod.queueServerWork(16, () -> {
                if (isValidSkillEntity(player, target, world)) return;
                sendRedSceneEffect(player);
                // The target flies opposite to the original facing, behind the player, using only
                // the horizontal parts. When those are zero, as when looking straight up, it falls
                // back to -Z. Re-normalizing gives a full 1.5 horizontal push whatever the pitch
                // was.
                Vec3 flyDirection = new Vec3(-finalDirection.f_82479_, 0, -finalDirection.f_82481_);
                if (flyDirection.m_82556_() < 1.0E-6) {
                    flyDirection = new Vec3(0, 0, -1);
                }
                flyDirection = flyDirection.m_82541_();
                double flyDistance = 1.5;
                // The fling is 1.5 horizontally along the flipped direction and 0.8 upward.
                target.m_20334_(flyDirection.f_82479_ * flyDistance, 0.8, flyDirection.f_82481_ * flyDistance);
                target.f_19864_ = true;
                target.f_19812_ = true;
                // The ultraThrow mark is set at tick 36, after the target has been flung.
                target.getPersistentData().m_128379_("ultraThrow", true);
            });
        });
    }

    /**
     * All six conditions are joined with OR, so one dead, removed or moved entity is enough; every
     * caller returns when this gives true, and the player and target are treated the same way.
     */
    private static boolean isValidSkillEntity(Player player, LivingEntity target, Level world) {
        return !player.m_6084_() || player.m_213877_()
                || !target.m_6084_() || target.m_213877_()
                || player.m_9236_() != world || target.m_9236_() != world;
    }

    /**
     * Only server players receive the packet; for any other Player this does nothing.
     */
    private static void sendRedSceneEffect(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The packet goes only to this player through the PLAYER distributor, carrying the
            // value 20.
            THIPMod.PACKET_HANDLER.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new RedSceneEffectPacket(20)
            );
        }
    }

    // 特殊技能
    public static void specialSkill(Level world, Player player, boolean shift,int numberSkill, double energy,ItemStack helmet, CompoundTag itemHelmetTag, CompoundTag itemFeetTag) {
        if(helmet.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get()) {

            final double x = player.m_20185_();
            final double y = player.m_20186_();
            final double z = player.m_20189_();
            final double level_num = itemHelmetTag.m_128459_("level");
            if (shift) {
                Component text;
                double cooldown;
                // Loop 1 → 2 → 3 → 1; any other slot goes back to 1.
                if (numberSkill == 1) {
                    // Switching reads sp_cd2 for ultra sign, sp_cd4 for stop beam and sp_cd1 for
                    // the barrier; sp_cd3 belongs to body spark in the enhanced list.
                    text = (Component.m_237115_("entity.thip.ultra_sign").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((16443000)))));
                    cooldown = itemFeetTag.m_128459_("sp_cd2");
                    numberSkill = 2;
                } else if (numberSkill == 2) {
                    text = (Component.m_237115_("skill.stop_beam_jack").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((14153983)))));
                    cooldown = itemFeetTag.m_128459_("sp_cd4");
                    numberSkill = 3;
                } else {
                    text = (Component.m_237115_("skill.ultra_barrier").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((16443000)))));
                    cooldown = itemFeetTag.m_128459_("sp_cd1");
                    numberSkill = 1;
                }
                // The special slot is stored through SpecialSkill, separate from the main and
                // enhanced selections.
                SpecialSkill.setPlayerSpecialSkill(player, numberSkill);
                UltramanSkill.displaySkill(player, text, cooldown);
            } else {
                // The barrier only needs energy above 0. This branch sets no cooldown and spends
                // no energy; it marks the hold tag and the capability's hold_down_key, then syncs
                // the capability.
                if (numberSkill == 1 && itemFeetTag.m_128459_("sp_cd1") <= 0 && energy> 0) {
                    itemFeetTag.m_128379_("hold", true);
                    SetupAnimations.setPlayAnimation(player,"ultra_barrier_jack_ii",true);
                    // The capability is changed and synced only if the player has it; without it
                    // the hold tag on the boots is still set and the barrier still spawns.
                    player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.hold_down_key = true;
                        capability.syncPlayerVariables(player);
                    });
                    // The barrier entity is spawned at once, with the name jack and the value 15.
                    SpecialSkill.spawnBarrierEntity(player,world,"jack",15);
                } else if (numberSkill == 2 && itemFeetTag.m_128459_("sp_cd2") <= 0 && energy> 5) {
                    // Ultra sign needs energy above 5 and costs 5, so some energy always remains
                    // after it.
                    SetupAnimations.setPlayAnimation(player,"ultra_sigh",true);
                    // Ultra sign fires 15 ticks in, while energy and cooldown are taken at the
                    // press.
                    THIPMod.queueServerWork(15,() ->{
                        SpecialSkill.ultraSign(player,world,"jack");
                    });
                    Skill.setPlayerEnergy(player,energy-5);
                    // A 1200-tick cooldown on sp_cd2, the longest of the special skills.
                    itemFeetTag.m_128347_("sp_cd2", 1200);
                } else if (numberSkill == 3 && itemFeetTag.m_128459_("sp_cd4") <= 0 && energy> 8) {
                    SetupAnimations.setPlayAnimation(player,"stop_beam_jack",true);
                    THIPMod.queueServerWork(8,() -> {
                        // Six shots 2 ticks apart, ticks 8 to 18, start 1.3 above the player's
                        // feet rather than from the hand point used elsewhere.
                        for (int i = 0; i < 6; i++) {
                            final int delay = i * 2;
                            THIPMod.queueServerWork(delay, () -> {
                                // The numeric value 10 is far lower than the attack beams' values.
                                LargeProjectile projectile = Skill.spawnCustomProjectile(
                                        THIPModEntities.LARGE.get(), world, player, 10f, 1, (byte) 0,
                                        e -> {
                                            e.m_20088_().m_135381_(
                                                    LargeProjectile.ABILITY,
                                                    "StopBeam"
                                            );
                                        }
                                );

                                {
                                    Vec3 lookVec = player.m_20154_();
                                    // The start is 1.3 straight above the player's feet, with no
                                    // sideways or forward offset, so every shot leaves from the
                                    // same point on the player's centre line.
                                    Vec3 chestPos = player.m_20182_().m_82520_(0, 1.3, 0);
                                    projectile.m_6034_(chestPos.f_82479_, chestPos.f_82480_, chestPos.f_82481_);
                                }

                                // Speed 1.5 and inaccuracy 1.
                                projectile.m_6686_(
                                        player.m_20154_().f_82479_,
                                        player.m_20154_().f_82480_,
                                        player.m_20154_().f_82481_,
                                        1.5f,
                                        1
                                );
                                world.m_7967_(projectile);
                            });
                        }
                    });
                    // Stop beam needs energy above 8 and costs 8, with a 300-tick cooldown on
                    // sp_cd4.
                    Skill.setPlayerEnergy(player, energy - 8);
                    itemFeetTag.m_128347_("sp_cd4", 300);
                }
            }
        }
    }

    // 光手镯技能
    public static void braceletSkill(Level world, Player player, boolean shift,int numberSkill, double energy,ItemStack helmet, CompoundTag itemHelmetTag, CompoundTag itemChestTag,CompoundTag itemFeetTag) {
        // Every bracelet skill needs the chest tag "ultra_bracelet". Summoning a weapon below sets
        // it to false, and nothing in this class sets it back to true.
        if(helmet.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get() && (itemChestTag.m_128471_("ultra_bracelet"))) {

            final double x = player.m_20185_();
            final double y = player.m_20186_();
            final double z = player.m_20189_();
            final double level_num = itemHelmetTag.m_128459_("level");
            if (shift) {
                Component text;
                double cooldown;
                                // The weapon flag decides which list is shown. Normal: 1 → 2 → 3 →
                                // 4 → 5 → 6 → 7 → 1. Weapon: 1 → 2 → 3 → 4 → 5 → 7 → 1, skipping
                                // the reflection slot. Any other slot goes back to 1.
                                if (numberSkill == 1) {
                                    // Each switch branch checks the weapon flag on the boots, so
                                    // the label and the cooldown key for a slot change with the
                                    // mode while the slot numbers stay the same.
                                    if (itemFeetTag.m_128471_("weapon")) {
                                        text = (Component.m_237115_("item.thip.ultra_defender"));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd7");
                                    } else {
                                        text = (Component.m_237115_("skill.bracelet_bomb"));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd2");
                                    }
                                    numberSkill = 2;
                                } else if (numberSkill == 2) {
                                    if (itemFeetTag.m_128471_("weapon")) {
                                        text = (Component.m_237115_("item.thip.bracelet_boomerang"));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd8");
                                    } else {
                                        text = (Component.m_237115_("skill.ultra_super_beam"));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd3");
                                    }
                                    numberSkill = 3;
                                } else if (numberSkill == 3) {
                                    if (itemFeetTag.m_128471_("weapon")) {
                                        text = (Component.m_237115_("item.thip.ultra_cross"));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd9");
                                    } else {
                                        text = (Component.m_237115_("skill.spark_blitz").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((14933751)))));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd5");
                                    }
                                    numberSkill = 4;
                                } else if (numberSkill == 4) {
                                    // In weapon mode ultra spark is shown with no colour style; in
                                    // normal mode it gets a colour style, unlike the weapon label.
                                    if (itemFeetTag.m_128471_("weapon")) {
                                        text = (Component.m_237115_("item.thip.ultra_spark"));
                                    } else {
                                        text = (Component.m_237115_("item.thip.ultra_spark").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((16776687)))));
                                    }
                                    // Slots 4 and 5 both use bracelet_cd5, so spark blitz and
                                    // ultra spark share one cooldown.
                                    cooldown = itemFeetTag.m_128459_("bracelet_cd5");
                                    numberSkill = 5;
                                } else if (numberSkill == 5) {
                                    if (!itemFeetTag.m_128471_("weapon")) {
                                        text = (Component.m_237115_("skill.bracelet_reflection_ability"));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd10");
                                        numberSkill = 6;
                                    } else {
                                        if (itemFeetTag.m_128471_("weapon")) {
                                            text = (Component.m_237115_("skill.bracelet_switch_2"));
                                        } else {
                                            text = (Component.m_237115_("skill.bracelet_switch_1"));
                                        }
                                        // The switch slot reads the key bracelet, with no number,
                                        // in both branches that select slot 7.
                                        cooldown = itemFeetTag.m_128459_("bracelet");
                                        numberSkill = 7;
                                    }
                                } else if (numberSkill == 6) {
                                    if (itemFeetTag.m_128471_("weapon")) {
                                        text = (Component.m_237115_("skill.bracelet_switch_2"));
                                    } else {
                                        text = (Component.m_237115_("skill.bracelet_switch_1"));
                                    }
                                    cooldown = itemFeetTag.m_128459_("bracelet");
                                    numberSkill = 7;
                                } else {
                                    if (itemFeetTag.m_128471_("weapon")) {
                                        text = (Component.m_237115_("item.thip.ultra_lance"));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd6");
                                    } else {
                                        text = (Component.m_237115_("skill.ultra_fire_ring").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((10160899)))));
                                        cooldown = itemFeetTag.m_128459_("bracelet_cd1");
                                    }
                                    numberSkill = 1;
                                }
                // The bracelet slot is stored through RightClickSkill, separate from the other
                // lists.
                RightClickSkill.setPlayerRightSkill(player, numberSkill);
                UltramanSkill.displaySkill(player, text, cooldown);
                        } else {
                            // In weapon mode each slot summons a weapon into the main hand 20
                            // ticks after the press; without weapon mode the slot fires a
                            // projectile instead.
                            if (numberSkill == 1) {
                                if (itemFeetTag.m_128471_("weapon")) {
                                    if (itemFeetTag.m_128459_("bracelet_cd6") <= 0) {
                                        SetupAnimations.setPlayAnimation(player, "summon_bracelet_weapon", true);
                                        // The weapon arrives 20 ticks later, but the bracelet tag
                                        // is cleared now, so further bracelet skills are blocked
                                        // at once.
                                        THIPMod.queueServerWork(20, () -> setBraceletWeaponInMainHand(player, new ItemStack(THIPModItems.ULTRA_LANCE.get())));
                                        itemChestTag.m_128379_("ultra_bracelet", false);
                                    }
                                } else {
                                    if (itemFeetTag.m_128459_("bracelet_cd1") <= 0) {
                                        // 播放 bracelet_bomb 动画
                                        SetupAnimations.setPlayAnimation(player, "bracelet_bomb", true);

                                        // The fire ring is built and aimed at tick 20 from the
                                        // hand point 0.3 to the right and 0.3 below the eyes.
                                        THIPMod.queueServerWork(20, () -> {
                                            // 生成超火焰环炸弹
                                            SmallProjectile projectile = Skill.spawnCustomProjectile(
                                                    THIPModEntities.SMALL.get(), world, player, 250f, 1, (byte) 0,
                                                    e -> e.m_20088_().m_135381_(SmallProjectile.ABILITY, "UltraFireRing")
                                            );

                                            {
                                                Vec3 eyePos = player.m_146892_();
                                                Vec3 lookVec = player.m_20154_();
                                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                                Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
                                                Vec3 handPos = eyePos.m_82549_(handOffset);
                                                projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                            }

                                            // Speed 2 with inaccuracy 1.
                                            projectile.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_, 2, 1);
                                            world.m_7967_(projectile);


                                        });
                                        // Four hundred ticks on bracelet_cd1, the key the switch
                                        // shows for slot 1 in normal mode.
                                        itemFeetTag.m_128347_("bracelet_cd1", 400);
                                    }
                                }
                            } else if (numberSkill == 2) {
                                if (itemFeetTag.m_128471_("weapon")) {
                                    if (itemFeetTag.m_128459_("bracelet_cd7") <= 0) {
                                        SetupAnimations.setPlayAnimation(player, "summon_bracelet_weapon", true);
                                        THIPMod.queueServerWork(20, () -> setBraceletWeaponInMainHand(player, new ItemStack(THIPModItems.ULTRA_DEFENDER.get())));
                                        itemChestTag.m_128379_("ultra_bracelet", false);
                                    }
                                } else {
                                    // Normal slot 2 checks bracelet_cd2 and writes 400 to it, the
                                    // same cooldown as the fire ring.
                                    if (itemFeetTag.m_128459_("bracelet_cd2") <= 0) {
                                        SetupAnimations.setPlayAnimation(player, "bracelet_bomb", true);

                                        // The bomb passes 0 as its numeric value, where the fire
                                        // ring passes 250.
                                        THIPMod.queueServerWork(20, () -> {
                                                    // 生成小型投射物
                                                    SmallProjectile projectile = Skill.spawnCustomProjectile(
                                                            THIPModEntities.SMALL.get(), world, player, 0f, 0, (byte) 0,
                                                            e -> e.m_20088_().m_135381_(SmallProjectile.ABILITY, "BraceletBomb")
                                                    );

                                            {
                                                Vec3 eyePos = player.m_146892_();
                                                Vec3 lookVec = player.m_20154_();
                                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                                Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
                                                Vec3 handPos = eyePos.m_82549_(handOffset);
                                                projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                            }

                                            // Inaccuracy 0, so the bomb follows the look exactly,
                                            // unlike the fire ring's 1.
                                            projectile.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_, 2, 0);
                                            world.m_7967_(projectile);
                                        });
                                        itemFeetTag.m_128347_("bracelet_cd2",400);
                                    }
                                }
                            } else if (numberSkill == 3) {
                                if (itemFeetTag.m_128471_("weapon")) {
                                    if (itemFeetTag.m_128459_("bracelet_cd8") <= 0) {
                                        SetupAnimations.setPlayAnimation(player, "summon_bracelet_weapon", true);
                                        THIPMod.queueServerWork(20, () -> setBraceletWeaponInMainHand(player, new ItemStack(THIPModItems.BRACELET_BOOMERANG.get())));
                                        itemChestTag.m_128379_("ultra_bracelet", false);
                                    }
                                } else {
                                    // Normal slot 3 reads bracelet_cd3 and, like the weapon
                                    // summons, clears the bracelet flag at the press instead of
                                    // writing a cooldown.
                                    if (itemFeetTag.m_128459_("bracelet_cd3") <= 0) {
                                        SetupAnimations.setPlayAnimation(player, "summon_bracelet_weapon", true);
                                        // Ultra super beam places a spark carrying the
                                        // "ultra_super_beam" tag into the hand instead of firing a
                                        // projectile.
                                        THIPMod.queueServerWork(20, () -> {
                                            ItemStack spark = new ItemStack(THIPModItems.ULTRA_SPARK.get());
                                            // The spark's own tag gets ultra_super_beam set to
                                            // true before the stack goes into the hand, so this
                                            // spark differs from the plain one summoned by slot 5
                                            // in weapon mode.
                                            spark.m_41784_().m_128379_("ultra_super_beam", true);
                                            setBraceletWeaponInMainHand(player, spark);
                                        });
                                        itemChestTag.m_128379_("ultra_bracelet", false);
                                    }
                                }
                            } else if (numberSkill == 4) {
                                if (itemFeetTag.m_128471_("weapon")) {
                                    if (itemFeetTag.m_128459_("bracelet_cd9") <= 0) {
                                        SetupAnimations.setPlayAnimation(player, "summon_bracelet_weapon", true);
                                        THIPMod.queueServerWork(20, () -> setBraceletWeaponInMainHand(player, new ItemStack(THIPModItems.ULTRA_CROSS.get())));
                                        itemChestTag.m_128379_("ultra_bracelet", false);
                                    }
                                } else {
                                    // Spark blitz in normal mode checks the shared bracelet_cd5.
                                    if (itemFeetTag.m_128459_("bracelet_cd5") <= 0) {
                                        SetupAnimations.setPlayAnimation(player, "bracelet_bomb", true);
                                        THIPMod.queueServerWork(20, () -> {
                                        // The spark projectiles use the LARGE_MODEL type with
                                        // numeric value 1000 and byte 1.
                                        LargeModelProjectile projectile = Skill.spawnCustomProjectile(
                                                        THIPModEntities.LARGE_MODEL.get(), world, player, 1000f, 1, (byte) 1,
                                                        e -> {
                                                            e.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraSpark");
                                                            // LAYER SparkBlitz marks this projectile; the plain
                                                            // ultra spark at slot 5 writes only MODEL.
                                                            e.m_20088_().m_135381_(LargeModelProjectile.LAYER, "SparkBlitz");
                                                        }
                                        );
                                        {
                                            Vec3 eyePos = player.m_146892_();
                                            Vec3 lookVec = player.m_20154_();
                                            Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                                Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
                                            Vec3 handPos = eyePos.m_82549_(handOffset);
                                            projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                        }
                                        projectile.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_, 2, 0);
                                        world.m_7967_(projectile);
                                        });
                                        // Spark blitz sets 900 here and ultra spark sets 1000
                                        // below, both on bracelet_cd5.
                                        itemFeetTag.m_128347_("bracelet_cd5", 900);
                                        }
                                    }
                            } else if (numberSkill == 5) {
                                // Slot 5 checks bracelet_cd5 before looking at the mode, so a
                                // running spark cooldown also blocks summoning the spark weapon.
                                if (itemFeetTag.m_128459_("bracelet_cd5") <= 0) {
                                    if (itemFeetTag.m_128471_("weapon")) {
                                        SetupAnimations.setPlayAnimation(player, "summon_bracelet_weapon", true);
                                        THIPMod.queueServerWork(20, () -> setBraceletWeaponInMainHand(player, new ItemStack(THIPModItems.ULTRA_SPARK.get())));
                                        itemChestTag.m_128379_("ultra_bracelet", false);
                                    } else {
                                        SetupAnimations.setPlayAnimation(player, "bracelet_bomb", true);
                                        THIPMod.queueServerWork(20, () -> {

                                            LargeModelProjectile ultra_spark = Skill.spawnCustomProjectile(
                                                    THIPModEntities.LARGE_MODEL.get(), world, player, 1000f, 1, (byte) 1,
                                                    e -> {
                                                        e.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraSpark");
                                                    }
                                            );
                                            {
                                                Vec3 eyePos = player.m_146892_();
                                                Vec3 lookVec = player.m_20154_();

                                                Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                                Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
                                                Vec3 handPos = eyePos.m_82549_(handOffset);

                                                ultra_spark.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
                                            }
                                            ultra_spark.m_6686_(
                                                    player.m_20154_().f_82479_,
                                                    player.m_20154_().f_82480_,
                                                    player.m_20154_().f_82481_,
                                                    2,
                                                    0
                                            );
                                            world.m_7967_(ultra_spark);
                                        });
                                        itemFeetTag.m_128347_("bracelet_cd5", 1000);
                                    }
                                }
                            } else if (numberSkill == 6) {
                                if(itemFeetTag.m_128459_("bracelet_cd10") <= 0){
                                    itemFeetTag.m_128347_("bracelet_cd10",400);
                                }
                            } else if (numberSkill == 7) {
                                // Slot 7 flips the weapon flag at once and has no cooldown.
                                itemFeetTag.m_128379_("weapon", !itemFeetTag.m_128471_("weapon"));
                }
            }
        }
    }

    /**
     * 将光兵器放入主手，原主手物品被丢出
     */
    private static void setBraceletWeaponInMainHand(Player player, ItemStack weapon) {
        // This returns in a client world; every caller reaches it from a task queued 20 ticks
        // after the press.
        if (player.m_9236_().m_5776_()) {
            return;
        }
        ItemStack old = player.m_21205_();
        // The old stack leaves the hand before a copy of it is dropped, so it is never in the hand
        // and on the ground at the same time. An empty hand drops nothing.
        if (!old.m_41619_()) {
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            // A copy of the old stack is dropped, not the original object, and the hand was
            // emptied just before.
            player.m_7197_(old.m_41777_(), true, false);
        }
        // The new weapon goes into a hand that is empty at this point, so nothing is overwritten.
        player.m_21008_(InteractionHand.MAIN_HAND, weapon);
        player.m_150109_().m_6596_();
    }

    // 组合技（头盔）
    public static void combinationSkill(Level world, Player player, boolean shift,int numberSkill, double energy,ItemStack helmet, CompoundTag itemHelmetTag, CompoundTag itemFeetTag) {
        // The partner is the nearest other player inside this player's box grown by 10 blocks on
        // every side. With nobody there, both stacks are the empty stack and neither partner check
        // can pass.
        Player otherPlayer = world.m_6443_(Player.class, player.m_20191_().m_82400_(10), p -> p != player)
                .stream().min(java.util.Comparator.comparingDouble(player::m_20280_)).orElse(null);
        // otherPlayer may be null; the empty-stack fallbacks let the tag reads below run without
        // further null checks.
        ItemStack otherHelmet = otherPlayer != null ? otherPlayer.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
        ItemStack otherFeet = otherPlayer != null ? otherPlayer.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
        // An empty stack gets a fresh CompoundTag, so the partner's level reads as 0 and fails the
        // >= 2 tests, and any writes to that tag go nowhere.
        CompoundTag otherHelmetTag = otherHelmet.m_41619_() ? new CompoundTag() : otherHelmet.m_41784_();
        CompoundTag otherFeetTag = otherFeet.m_41619_() ? new CompoundTag() : otherFeet.m_41784_();

        final double level = itemHelmetTag.m_128459_("level");
        final double otherLevel = otherHelmetTag.m_128459_("level");
        // Each partner check needs level 2 or higher on the partner's helmet. This player also
        // needs the Jack helmet at level 2 or higher, checked below.
        final boolean ultraman = otherHelmet.m_150930_(THIPModItems.ULTRAMAN_HELMET.get()) && otherLevel >= 2;
        final boolean ultraseven = otherHelmet.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get()) && otherLevel >= 2;
        // The level test here is >= 2, unlike the exact comparisons in the other entry points.
        if (helmet.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get() && level >= 2){

            // With shift held, the combined beam is only shown when a qualifying Ultraman partner
            // is in range. Otherwise the selection does not change.
            if(shift){
                        if(ultraman){
                            Component text = (Component.m_237115_("skill.combined_spacium_beam").m_130938_((s) -> s.m_131148_(TextColor.m_131266_((8318719)))));
                            // The cooldown shown is this player's own cd6, the key the cast checks
                            // and writes.
                            double cooldown = itemFeetTag.m_128459_("cd6");
                            numberSkill = 1;
                            CombinationSkill.setPlayerCombinationSkill(player,numberSkill);
                            UltramanSkill.displaySkill(player,text,cooldown);
                        }
                    } else if (otherPlayer != null) {

                        // The partner is fixed at the press, so every delayed step keeps using
                        // that player even if they move out of range.
                        Component name = Component.m_237119_().m_7220_(Component.m_237113_("<")).m_7220_(player.m_5446_()).m_7220_(Component.m_237113_(">"));
                // Without a partner in range, a press without shift does nothing at all; names are
                // built in brackets for the chat lines.
                Component otherName =  Component.m_237119_().m_7220_(Component.m_237113_("<")).m_7220_(otherPlayer.m_5446_()).m_7220_(Component.m_237113_(">"));
                // otherPlainName holds the partner's name without brackets, used as the argument
                // of the request message.
                Component otherPlainName =  Component.m_237119_().m_7220_(otherPlayer.m_5446_());
                // The beam fires only when this player's own helmet already has
                // "combined_spacium_beam" set. This method never sets that flag on its own helmet,
                // only on the partner's, so a press here without it always takes the request
                // branch below. While "okkkkkkkk" is set, this player cannot send a second
                // request.
                if (numberSkill == 1 && ultraman && itemFeetTag.m_128459_("cd6") <= 0 && otherFeetTag.m_128459_("cd4") <= 0 && energy > 25 && !itemHelmetTag.m_128471_("okkkkkkkk")) {
                    if (itemHelmetTag.m_128471_("combined_spacium_beam")) {
                        Component firstLine = Component.m_237119_().m_7220_(name).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_2"));
                        Component secondLine = Component.m_237119_().m_7220_(name).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_3"));
                        Component thirdLine = Component.m_237119_().m_7220_(otherName).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_4"));
                        Component fourthLine = Component.m_237119_().m_7220_(name).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_5"));
                        Component otherFinishLine = Component.m_237119_().m_7220_(otherName).m_130946_(" ").m_7220_(Component.m_237115_("skill.spacium_beam").m_130946_("!"));
                        Component playerFinishLine = Component.m_237119_().m_7220_(name).m_130946_(" ").m_7220_(Component.m_237115_("skill.spacium_beam").m_130946_("!"));
                        // Four lines go to both players at ticks 0, 30, 60 and 90, before the beam
                        // sequence starts at tick 110.
                        player.m_213846_(firstLine);
                        otherPlayer.m_213846_(firstLine);
                        THIPMod.queueServerWork(30, () -> {
                            player.m_213846_(secondLine);
                            otherPlayer.m_213846_(secondLine);
                        });
                        THIPMod.queueServerWork(60, () -> {
                            player.m_213846_(thirdLine);
                            otherPlayer.m_213846_(thirdLine);
                        });
                        THIPMod.queueServerWork(90, () -> {
                            player.m_213846_(fourthLine);
                            otherPlayer.m_213846_(fourthLine);
                        });
                        THIPMod.queueServerWork(110, () -> {
                            // At tick 110 both get 60 ticks of blocked attacks and the paired
                            // animations, and in a server world 60 ticks of resistance at
                            // amplifier 4 and a second effect at amplifier 254.
                            Skill.disableAttackFor(player, 60);
                            SetupAnimations.setPlayAnimation(otherPlayer, "combined_spacium_beam_ultraman", true);
                            Skill.disableAttackFor(otherPlayer, 60);
                            SetupAnimations.setPlayAnimation(player, "combined_spacium_beam_ultraman_jack", true);
                            if (!world.m_5776_()) {
                                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 4, (false), (false)));
                                otherPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 4, (false), (false)));
                                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 254, (false), (false)));
                                otherPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 254, (false), (false)));

                                // 瞬移逻辑：每刻把玩家放到对方身旁
                                for (int i = 0; i < 60; i++) {
                                    THIPMod.queueServerWork(i, () -> {
                                        if (player.m_6084_() && otherPlayer.m_6084_()) {
                                            // 计算目标左侧位置
                                            Vec3 leftVec = Vec3.m_82498_(0.0F, otherPlayer.m_146908_() - 90.0F).m_82541_();
                                            // With scale 1 at height 1.8 the side offset is 1.125;
                                            // a partner 3.6 tall gives scale 2 and an offset of
                                            // 2.25.
                                            double scale = otherPlayer.m_20206_() / 1.8; // 模型缩放影响移动距离
                                            Vec3 pos = otherPlayer.m_20182_().m_82549_(leftVec.m_82490_(1.125 * scale));

                                            // 服务器端瞬移
                                            if (player instanceof ServerPlayer serverPlayer && player.m_9236_() instanceof ServerLevel serverLevel) {
                                                serverPlayer.m_8999_(serverLevel, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                                                        otherPlayer.m_146908_(), otherPlayer.m_146909_());
                                            } else {
                                                // 普通实体也可直接设置
                                                player.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                                                player.m_146922_(otherPlayer.m_146908_());
                                                player.m_146926_(otherPlayer.m_146909_());
                                            }

                                            // 清除速度并同步朝向
                                            player.m_20256_(Vec3.f_82478_);
                                            player.m_5616_(otherPlayer.m_6080_());
                                            player.m_5618_(otherPlayer.m_146908_());
                                        }
                                    });
                                }
                            }
                        });
                        // The volley starts 10 ticks after the side-following begins. Its 25
                        // shots, 2 ticks apart, run from tick 120 to 168, while the following
                        // keeps this player in place until tick 169.
                        THIPMod.queueServerWork(120, () -> {
                            if (!world.m_5776_()) {
                                if (world.m_7654_() != null) {
                                    // Both finish lines are broadcast to the whole server, the
                                    // partner's first.
                                    world.m_7654_().m_6846_().m_240416_(otherFinishLine, false);
                                    world.m_7654_().m_6846_().m_240416_(playerFinishLine, false);
                                }
                                // One sound at the start of the volley, not per shot.
                                world.m_5594_(null, player.m_20183_(), THIPModSounds.SPACIUM_BEAM.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                                // 逐个发射斯派修姆光线投射物
                                for (int i = 0; i < 25; i++) {

                                    final int delay = i * 2;
                                    boolean isLast = i == 24;
                                    THIPMod.queueServerWork(delay, () -> {
                                        LargeProjectile projectile = Skill.spawnCustomProjectile(
                                                THIPModEntities.LARGE.get(), world, player, 120f, 0, (byte) 0,
                                                e -> {
                                                    e.m_20088_().m_135381_(
                                                            LargeProjectile.ABILITY,
                                                            "SpaciumBeam"
                                                    );
                                                    e.m_20088_().m_135381_(
                                                            LargeProjectile.INVULNERABLE,
                                                            true
                                                    );
                                                    if (isLast) {
                                                        e.m_20088_().m_135381_(
                                                                LargeProjectile.BANG,
                                                                true
                                                        );
                                                    }
                                                    // LEVEL is always 5 for the combined beam, whatever
                                                    // the helmet level is.
                                                    e.m_20088_().m_135381_(
                                                            LargeProjectile.LEVEL,
                                                            5
                                                    );
                                                }
                                        );
                                        // The origin is a model point in sixteenths of a block,
                                        // mapped onto this player's right, up and forward axes. At
                                        // scale 1 the beam starts 0.375 to the right, 1.0625 up
                                        // and 0.25 forward of the feet. The shots travel along the
                                        // partner's look, not this player's.
                                        Vec3 origin = new Vec3(-6f, 17f, -4f);
                                        Vec3 lookVec = otherPlayer.m_20154_();
                                        Vec3 forward = Vec3.m_82498_(0.0F, player.m_146908_()).m_82541_();
                                        Vec3 right = forward.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                                        // Scale is 1 for a player height of 1.8, so taller players
                                        // get a start point scaled outward.
                                        double scale = player.m_20206_() / 1.8;
                                        Vec3 spawnPos = player.m_20182_()
                                                .m_82549_(right.m_82490_(-origin.f_82479_ / 16 * scale))
                                                .m_82520_(0, origin.f_82480_ / 16 * scale, 0)
                                                .m_82549_(forward.m_82490_(-origin.f_82481_ / 16 * scale));
                                        projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                                        // Speed 1.5 with inaccuracy 1, along the partner's look
                                        // read at each shot.
                                        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1);
                                        world.m_7967_(projectile);
                                    });
                                }
                            }
                        });

                        // Only this player pays energy, but both cooldowns are set: cd6 here and
                        // cd4 on the partner's boots, the same keys the entry check reads.
                        Skill.setPlayerEnergy(player, energy - 25);
                        // 对称处理其他参与玩家的状态
                        itemHelmetTag.m_128379_("combined_spacium_beam", false);
                        // Both combined_spacium_beam flags are cleared right after scheduling,
                        // long before the beam fires at tick 120.
                        otherHelmetTag.m_128379_("combined_spacium_beam", false);
                        otherFeetTag.m_128347_("cd4", 600);
                        itemFeetTag.m_128347_("cd6", 600);
                        // 使用统一同步方法
                        UltramanSkill.syncEquipmentTags(player);
                        UltramanSkill.syncEquipmentTags(otherPlayer);
                    } else {
                        // The request line puts this player's bracketed name before the translated
                        // message, with the partner's plain name as its argument, and both players
                        // see it.
                        Component requestLine = Component.m_237119_().m_7220_(name).m_130946_(" ").m_7220_(Component.m_237110_("skill.combined_spacium_beam_1", new Object[]{otherPlainName}));
                        player.m_213846_(requestLine);
                        otherPlayer.m_213846_(requestLine);

                        // A request lasts 200 ticks. During that time this player is locked out by
                        // "okkkkkkkk" and the partner's helmet carries the flag. The reset below
                        // clears both flags whether or not the beam was fired in between.
                        itemHelmetTag.m_128379_("okkkkkkkk", true);
                        otherHelmetTag.m_128379_("combined_spacium_beam", true);

                        UltramanSkill.syncEquipmentTags(player);
                        UltramanSkill.syncEquipmentTags(otherPlayer);

                        THIPMod.queueServerWork(200, () -> {
                            otherHelmetTag.m_128379_("combined_spacium_beam", false);
                            itemHelmetTag.m_128379_("okkkkkkkk", false);

                            // Both players are synced again after the reset, so the cleared flags
                            // reach them too.
                            UltramanSkill.syncEquipmentTags(player);
                            UltramanSkill.syncEquipmentTags(otherPlayer);
                        });
                    }
                }
            }
        }
    }

}
