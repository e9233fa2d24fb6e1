/*
 * Runs the abilities of the Ultraman helmet through four static entry points, one for each skill
 * set: normal, enhanced, special and combination. Each call does one of two things. When
 * switchSkill is true, it picks the next slot from the current index and the helmet tag's "level",
 * stores it through the matching network helper, and shows it with displaySkill. Otherwise it
 * fires the selected slot: it checks a cooldown key in the shared cd tag and often an energy
 * threshold, then spends energy, writes the new cooldown, and schedules projectiles, movement or
 * damage with THIPMod.queueServerWork so the effects play out over later ticks. Combination skills
 * also read and write the helmet and boot tags of a nearby partner and resync both inventories.
 */
package net.elrenor.skill.ultraman;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
 * The class has only static methods and no fields. Per-player state lives in the CompoundTags and
 * the capability that callers pass in. The only thing that outlives a call is the lambdas queued
 * on THIPMod.
 */
public class UltramanSkill {

	/**
	 * Does nothing unless the helmet is the Ultraman helmet. The helmetTag's "level" controls which
	 * skills are in the cycle. A missing key reads as 0. The level is compared with == on a
	 * double, so only exact values 0 and 1 pick the smaller cycles; anything else gets the full
	 * one.
	 */
	public static void skill(Level level, Player player, boolean switchSkill, int skill, double energy, ItemStack helmet, CompoundTag helmetTag, CompoundTag cd) {
		// The level is read before the helmet check. It is captured by the delayed lambdas of
		// skills 3 and 4, so they use the level as it was at cast time, not when they run.
		double levels = helmetTag.m_128459_("level");
		if (helmet.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
			// The switch cycles depend on level. At level 0 the cycle is 1→4→1. At level 1 it is
			// 1→3→4→5→1. At any other level it is 1→2→3→4→5→6→7→1. An index outside 1–7, such as
			// 0, falls into the final else and restarts at 1.
			if (switchSkill) {
				Component skillName; double cooldownTime;
				if (skill == 1) {
					if (levels == 0) {
						skillName = Component.m_237115_("skill.spacium_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x7EEEFF)));
						cooldownTime = cd.m_128459_("cd4");
						skill = 4;
					} else if (levels == 1) {
						skillName = Component.m_237115_("skill.ultra_slash").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x7EEEFF)));
						cooldownTime = cd.m_128459_("cd3");
						skill = 3;
					} else {
						skillName = Component.m_237115_("skill.catch_rings").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xFFF5A5)));
						cooldownTime = cd.m_128459_("cd2");
						skill = 2;
					}
				} else if (skill == 2) {
					skillName = Component.m_237115_("skill.ultra_slash").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x7EEEFF)));
					cooldownTime = cd.m_128459_("cd3");
					skill = 3;
				} else if (skill == 3) {
					skillName = Component.m_237115_("skill.spacium_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x7EEEFF)));
					cooldownTime = cd.m_128459_("cd4");
					skill = 4;
				} else if (skill == 4) {
					if (levels == 0) {
						skillName = Component.m_237115_("skill.slash_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xFFF5A5)));
						cooldownTime = cd.m_128459_("cd1");
						skill = 1;
					} else {
						skillName = Component.m_237115_("skill.ultra_air_catch").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xFFF5A5)));
						cooldownTime = cd.m_128459_("cd5");
						skill = 5;
					}
				} else if (skill == 5) {
					if (levels == 1) {
						skillName = Component.m_237115_("skill.slash_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xFFF5A5)));
						cooldownTime = cd.m_128459_("cd1");
						skill = 1;
					} else {
						skillName = Component.m_237115_("skill.ultra_attack_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xC5FFC2)));
						cooldownTime = cd.m_128459_("cd6");
						skill = 6;
					}
				} else if (skill == 6) {
					skillName = Component.m_237115_("skill.ultra_psychokinesis").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xB0DBFF)));
					cooldownTime = cd.m_128459_("cd7");
					skill = 7;
				} else {
					skillName = Component.m_237115_("skill.slash_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xFFF5A5)));
					cooldownTime = cd.m_128459_("cd1");
					skill = 1;
				}
				// The new index is stored first. The cooldown shown is the one read for the skill
				// just selected, not for the previous one.
				Skill.setPlayerSkill(player, skill);
				displaySkill(player, skillName, cooldownTime);
			} else {
				// The firing branch uses the index exactly as passed in. An index above 7 matches
				// no branch and does nothing.
				if (skill == 1) {
					// Skill 1 has no energy check and costs nothing. It is gated only by "cd1"
					// being zero or negative.
					if (cd.m_128459_("cd1") <= 0) {
						// Three beams are queued at delays 0, 4 and 8 ticks. Each lambda rereads
						// the player's eyes and look, so each shot follows the current aim.
						for (int i = 0; i < 3; i++) {
							int delay = 4 * i;
							THIPMod.queueServerWork(delay, () -> {
								SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, player, 100, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam"));
								
								Vec3 eyePos = player.m_146892_();
								Vec3 lookVec = player.m_20154_();
								// The cross product of the look vector with world up gives the
								// player's right. For example, facing +Z with look (0,0,1), the
								// cross with (0,1,0) is (-1,0,0). The result is normalized so the
								// 0.3 offset is a true distance.
								Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
								// The spawn point is 0.3 to the right of the eyes and 0.3 below
								// them, roughly at the right hand.
								Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
								Vec3 handPos = eyePos.m_82549_(handOffset);
								
								projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
								// The projectile flies along the look vector. The last two
								// arguments, velocity and inaccuracy, are tuned per skill; here
								// both are 1.
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0F, 1F);
								level.m_7967_(projectile);
							});
						}
						// The cooldown starts at cast time, while the shots are still queued. A
						// value of 60 is shown by displaySkill as 3.0s.
						cd.m_128347_("cd1", 60);
					}
				} else if (skill == 2) {
					if (cd.m_128459_("cd2") <= 0) {
						// The check is strictly greater than 5, which is also the cost, so this
						// skill never takes energy to zero or below. Energy of exactly 5 is
						// refused.
						if (energy > 5) {
							// The sound is played only when the level is not client side, so the
							// server sends it once to nearby players.
							if (!level.m_5776_())
								level.m_5594_(null, player.m_20183_(), THIPModSounds.CATCH_RINGS.get(), SoundSource.PLAYERS, 1, 1);
							SetupAnimations.setPlayAnimation(player, "catch_rings", true);
							
							// Three rings are queued at 0, 5 and 10 ticks. They spawn at the
							// player's centre, 0.5 below eye height, rather than at the hand
							// offset.
							for (int i = 0; i < 3; i++) {
								int delay = 5 * i;
								THIPMod.queueServerWork(delay, () -> {
									LargeModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE_MODEL.get(), level, player, 0, 0, (byte) 0, p -> p.m_20088_().m_135381_(LargeModelProjectile.MODEL, "CatchRings"));
									Vec3 lookVec = player.m_20154_();
									projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.5, player.m_20189_());
									projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0F, 1F);
									level.m_7967_(projectile);
								});
							}
							
							// Energy is set from the value passed in, not reread. The full cost is
							// taken at once, even though the rings are still pending.
							Skill.setPlayerEnergy(player, energy - 5);
							cd.m_128347_("cd2", 400);
						}
					}
				} else if (skill == 3) {
					// Skill 3 queues one slash 10 ticks after the animation starts. It costs 10
					// energy and sets a 300-tick cooldown.
					if (cd.m_128459_("cd3") <= 0) {
						if (energy > 10) {
							if (!level.m_5776_())
								level.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
							SetupAnimations.setPlayAnimation(player, "ultra_slash", true);
							
							THIPMod.queueServerWork(10, () -> {
								// At level 2 the slash gets the extra layer "c". Other levels keep
								// the default model layer.
								SmallModelProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), level, player, 500, 1, (byte) 2, p -> {p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "UltraSlash"); if (levels == 2) p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "c");});
								
								Vec3 eyePos = player.m_146892_();
								Vec3 lookVec = player.m_20154_();
								Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
								Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.25, 0);
								Vec3 handPos = eyePos.m_82549_(handOffset);
								
								projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
								// This slash is launched at 2.0, twice the speed of the level-1
								// beams.
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2.0F, 2F);
								level.m_7967_(projectile);
							});
							
							Skill.setPlayerEnergy(player, energy - 10);
							cd.m_128347_("cd3", 300);
						}
					}
				} else if (skill == 4) {
					// Skill 4 is a sustained beam. It winds up for 10 ticks, then fires 25 pulses
					// at inner delays 0 to 48, which lands on ticks 10 to 58 after the cast.
					if (cd.m_128459_("cd4") <= 0) {
						if (energy > 10) {
							// Attacks are disabled for 60 ticks. That covers the 10-tick windup
							// plus the 48 ticks of pulses.
							Skill.disableAttackFor(player, 60);
							if (!level.m_5776_())
								level.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
							SetupAnimations.setPlayAnimation(player, "spacium_beam", true);
							
							// The beam sound plays once at the start of the pulses. Each pulse is
							// queued from inside this lambda, so its delay counts from tick 10.
							THIPMod.queueServerWork(10, () -> {
								if (!level.m_5776_())
									level.m_5594_(null, player.m_20183_(), THIPModSounds.SPACIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
								
								for (int i = 0; i < 25; i++) {
									int delay = 2 * i;
									// Only the 25th pulse is flagged, so BANG is set on exactly
									// one projectile per cast.
									final boolean isLast = (i == 24);
									
									THIPMod.queueServerWork(delay, () -> {
										LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, player, 80, 0, (byte) 0, p -> {
											p.m_20088_().m_135381_(LargeProjectile.ABILITY, "SpaciumBeam");
											p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
											
											// Level 2 sets m_36781_ to 140 and adds LEVEL 3 with
											// the "Spark" layer. Level 1 sets it to 90. Every
											// other level leaves whatever spawnCustomProjectile
											// applied.
											if (levels == 2) {
												p.m_36781_(140);
												p.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);
												p.m_20088_().m_135381_(LargeProjectile.LAYER, "Spark");
											} else if (levels == 1) {p.m_36781_(90);}
											
											if (isLast) {
												p.m_20088_().m_135381_(LargeProjectile.BANG, true);
											}
										});
										
										Vec3 eyePos = player.m_146892_();
										Vec3 lookVec = player.m_20154_();
										Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
										// The extra -0.05 is added in world X, not relative to the
										// player, so it shifts the point differently depending on
										// facing.
										Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
										Vec3 handPos = eyePos.m_82549_(handOffset);
										double safeOffset = 0.1;
										// The spawn point is pushed 0.1 further along the look
										// vector, past the hand point.
										Vec3 spawnPos = handPos.m_82549_(lookVec.m_82490_(safeOffset));
										
										projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
										projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.5F);
										level.m_7967_(projectile);
									});
								}
							});
							
							Skill.setPlayerEnergy(player, energy - 10);
							cd.m_128347_("cd4", 300);
						}
					}
				} else if (skill == 5) {
					// Skill 5 follows a timeline. It fires two hand shots at once. At tick 5 it
					// plays the slash animation. At tick 15 it fires the main slash. At tick 35
					// the slash splits into two if it still exists.
					if (cd.m_128459_("cd5") <= 0) {
						// It needs more than 14 energy and costs 14, with a 600-tick cooldown
						// (shown as 30.0s).
						if (energy > 14) {
							if (!level.m_5776_())
								level.m_5594_(null, player.m_20183_(), THIPModSounds.CATCH_RINGS.get(), SoundSource.PLAYERS, 1, 1);
							
							// 获取玩家的注视向量和眼睛位置
							Vec3 eyePos = player.m_146892_();
							Vec3 lookVec = player.m_20154_();
							Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
							
							// 左右双手的偏移量
							Vec3[] offsets = {
								rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0),  // 右手
								rightVec.m_82490_(-0.3).m_82520_(0.05, -0.25, 0)   // 左手
							};
							
							// 发射两个 UltraAirCatch 弹射物（双手各一个）
							for (Vec3 offset : offsets) {
								// Each offset is added to the eye position taken once at cast
								// time. The two immediate shots therefore share one aim.
								Vec3 spawnPos = eyePos.m_82549_(offset);
								SmallProjectile proj = Skill.spawnCustomProjectile(
									THIPModEntities.SMALL.get(), level, player, 10, 1, (byte) 0,
									p -> {
										p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");
										p.m_20088_().m_135381_(SmallProjectile.LAYER, "UltraAirCatch");
									}
								);
								proj.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
								proj.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
								level.m_7967_(proj);
							}
							
							// The nested delays add up. The inner 10 runs 10 ticks after this
							// lambda, at tick 15, and the split lambda runs 20 after that, at tick
							// 35.
							THIPMod.queueServerWork(5, () -> {
								SetupAnimations.setPlayAnimation(player, "ultra_slash", true);
								
								THIPMod.queueServerWork(10, () -> {
									// Look and eyes are reread at tick 15, so the main slash uses
									// the aim at that moment, not the aim at cast.
									Vec3 delayedLookVec=player.m_20154_();
									Vec3 delayedEyePos=player.m_146892_();
									
									Vec3 offset=delayedLookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_().m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
									Vec3 spawnPos=delayedEyePos.m_82549_(offset);
									
									// 生成主UltraSlash弹射物
									SmallModelProjectile slash=Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), level, player, 2000, 1, (byte) 2, p -> {
										p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "UltraSlash");
										p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "c");
									});
									slash.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
									slash.m_6686_(delayedLookVec.f_82479_, delayedLookVec.f_82480_, delayedLookVec.f_82481_, 1.0f, 1.0f);
									level.m_7967_(slash);
									
									// 延迟 20 tick，生成两个分裂弹射物
									THIPMod.queueServerWork(20, () -> {
										// If the main slash is gone by tick 35, nothing further
										// happens: no splits are made and no removal is needed.
										if (!slash.m_6084_()) return;
										// The split direction comes from the slash's current
										// velocity, normalized. The pieces keep its path even if
										// that path changed in flight.
										Vec3 dir=slash.m_20184_().m_82541_();
										
										double baseX=slash.m_20185_();
										double baseY=slash.m_20186_();
										double baseZ=slash.m_20189_();
										
										// The two pieces start 0.3 below and 0.3 above the slash's
										// position. Both get the same direction and speed.
										double[] yOffsets={-0.3, 0.3};
										for (double yOff : yOffsets) {
											SmallModelProjectile split=Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), level, player, 900, 1, (byte) 2, p -> {
												p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "UltraSlash");
												p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "UltraAirCatch");
											});
											split.m_6034_(baseX, baseY + yOff, baseZ);
											split.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.0f, 1.0f);
											level.m_7967_(split);
										}
										
										// 移除主体弹射物
										slash.m_146870_();
									});
								});
							});
							
							Skill.setPlayerEnergy(player, energy - 14);
							cd.m_128347_("cd5", 600);
						}
					}
				} else if (skill == 6) {
					// Skill 6 fires five beam pulses at ticks 10, 12, 14, 16 and 18. It needs more
					// than 20 energy, costs 20, and sets a 700-tick cooldown.
					if (cd.m_128459_("cd6") <= 0) {
						if (energy > 20) {
							if (!level.m_5776_()) {
								level.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
								level.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRA_ATTACK_BEAM.get(), SoundSource.PLAYERS, 1, 1);
							}
							SetupAnimations.setPlayAnimation(player, "ultra_attack_beam", true);
							
							THIPMod.queueServerWork(10, () -> {
								// Attacks are disabled only once the pulses begin. The 10 ticks
								// cover the 8-tick spread of the pulses.
								Skill.disableAttackFor(player, 10);
								// 连续发射光束
								for (int i = 0; i < 5; i++) {
									int delay = 2 * i;
									THIPMod.queueServerWork(delay, () -> {
										LargeModelProjectile projectile = Skill.spawnCustomProjectile(
											THIPModEntities.LARGE_MODEL.get(), level, player, 80, 0, (byte) 0,
											p -> p.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraAttackBeam")
										);
										
										// 获取玩家右手位置作为发射起点
										Vec3 eyePos = player.m_146892_();
										Vec3 lookVec = player.m_20154_();
										Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
										// 右手偏移量
										Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
										Vec3 handPos = eyePos.m_82549_(handOffset);
										
										projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
										projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.5F);
										level.m_7967_(projectile);
									});
								}
							});
							
							Skill.setPlayerEnergy(player, energy - 20);
							cd.m_128347_("cd6", 700);
						}
					}
				} else if (skill == 7) {
					// Skill 7 needs more than 25 energy and costs 25. Its cooldown of 700 ticks is
					// shown as 35.0s.
					if (cd.m_128459_("cd7") <= 0) {
						if (energy > 25) {
							if (!level.m_5776_()) {
								level.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
								level.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRA_ATTACK_BEAM.get(), SoundSource.PLAYERS, 1, 1);
							}
							SetupAnimations.setPlayAnimation(player, "ultra_psychokinesis", true);
							
							// Two effects are applied for 50 ticks at amplifier 254. These are the
							// same pair the combined beam applies to both players.
							Skill.addEffect(player, MobEffects.f_19606_, 50, 254);
							Skill.addEffect(player, MobEffects.f_19597_, 50, 254);
							
							// Attacks are disabled for 40 ticks. The volleys start at tick 20 and
							// end at tick 34, so the block lasts past the last shot.
							Skill.disableAttackFor(player, 40);
							// 释放连续的双手爆破攻击 - 延迟20 tick后开始，每2 tick发射一发（双手同时），共发射8发
							THIPMod.queueServerWork(20, () -> {
								// There are 8 volleys, 2 ticks apart, each firing from both hands,
								// for 16 projectiles in total.
								for (int i = 0; i < 8; i++) {
									int delay = 2 * i;
									THIPMod.queueServerWork(delay, () -> {
										// 获取玩家的注视向量和眼睛位置
										Vec3 eyePos = player.m_146892_();
										Vec3 lookVec = player.m_20154_();
										Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
										
										// 左右双手的偏移量
										Vec3[] offsets = {
											rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0),  // 右手
											rightVec.m_82490_(-0.3).m_82520_(0.05, -0.25, 0)   // 左手
										};
										
										// 双手同时发射能量波
										for (Vec3 offset : offsets) {
											LargeModelProjectile proj = Skill.spawnCustomProjectile(
												THIPModEntities.LARGE_MODEL.get(), level, player, 50, 0, (byte) 0,
												p -> {
													p.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraAttackBeam");
													p.m_20088_().m_135381_(LargeModelProjectile.LAYER, "Psychokinesis");
												}
											);
											Vec3 handPos = eyePos.m_82549_(offset);
											proj.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
											proj.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
											level.m_7967_(proj);
										}
									});
								}
							});
							
							Skill.setPlayerEnergy(player, energy - 25);
							cd.m_128347_("cd7", 700);
						}
					}
				}
			}
		}
	}

	/**
	 * No firing branch here checks or spends energy. Each one is gated only by its own "enh_cd"
	 * key.
	 */
	public static void enhancedSkill(Level level, Player player, boolean switchSkill, int enhancedSkill, double energy, ItemStack helmet, CompoundTag helmetTag, CompoundTag cd) {
		// The level is captured by the delayed damage lambdas below. It is compared with == only
		// while switching; the damage choices use >= 1.
		double levels = helmetTag.m_128459_("level");
		if (helmet.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
			if (switchSkill) {
				Component skillName; double cooldownTime;
				// At level 0 the cycle is 1→2→4→5→6→7→1, skipping 3 and 8. At any other level it
				// is 1→2→3→4→5→6→7→8→1, with 8 reaching the final else. These names carry no
				// colour style.
				if (enhancedSkill == 1) {
					skillName = Component.m_237115_("skill.ultra_chop");
					cooldownTime = cd.m_128459_("enh_cd2");
					enhancedSkill = 2;
				} else if (enhancedSkill == 2) {
					if (levels == 0) {
						skillName = Component.m_237115_("skill.ultra_headbutt");
						cooldownTime = cd.m_128459_("enh_cd4");
						enhancedSkill = 4;
					} else {
						skillName = Component.m_237115_("skill.nosedive_kick");
						cooldownTime = cd.m_128459_("enh_cd3");
						enhancedSkill = 3;
					}
				} else if (enhancedSkill == 3) {
					skillName = Component.m_237115_("skill.ultra_headbutt");
					cooldownTime = cd.m_128459_("enh_cd4");
					enhancedSkill = 4;
				} else if (enhancedSkill == 4) {
					skillName = Component.m_237115_("skill.ultra_haze_slash");
					cooldownTime = cd.m_128459_("enh_cd5");
					enhancedSkill = 5;
				} else if (enhancedSkill == 5) {
					skillName = Component.m_237115_("skill.ultra_swing");
					cooldownTime = cd.m_128459_("enh_cd6");
					enhancedSkill = 6;
				} else if (enhancedSkill == 6) {
					skillName = Component.m_237115_("skill.flying_mare");
					cooldownTime = cd.m_128459_("enh_cd7");
					enhancedSkill = 7;
				} else if (enhancedSkill == 7) {
					if (levels == 0) {
						skillName = Component.m_237115_("skill.neck_hanging");
						cooldownTime = cd.m_128459_("enh_cd1");
						enhancedSkill = 1;
					} else {
						skillName = Component.m_237115_("skill.comma_throw");
						cooldownTime = cd.m_128459_("enh_cd8");
						enhancedSkill = 8;
					}
				} else {
					skillName = Component.m_237115_("skill.neck_hanging");
					cooldownTime = cd.m_128459_("enh_cd1");
					enhancedSkill = 1;
				}
				EnhancedSkill.setPlayerEnhancedSkill(player, enhancedSkill);
				displaySkill(player, skillName, cooldownTime);
			} else {
				if (enhancedSkill == 1) {
					// Targets are all living entities except the user, in a box grown 3 blocks
					// horizontally and 0.5 vertically. Only the first entry in list order is hit,
					// not the nearest.
					if (cd.m_128459_("enh_cd1") <= 0) {
						// 颈拿技能：对目标造成伤害并施加缓慢效果
						AABB targetArea = player.m_20191_().m_82377_(3.0, 0.5, 3.0);
						List<LivingEntity> targets = level.m_6443_(LivingEntity.class, targetArea,
								entity -> entity != player);
						
						if (!targets.isEmpty()) {
							LivingEntity target = targets.get(0);
							// The damage source is built from the level's damage-type registry and
							// attributed to the player. It deals 200.
							target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
									.m_246971_(DamageTypes.f_268433_), player), 200);
							// The effect is added only when the target's level is not client side.
							// It lasts 60 ticks at amplifier 49.
							if (!target.m_9236_().m_5776_()) {
								target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 49));
							}
						}
						// The cooldown is written even when no target was found, so a miss still
						// costs the full 300 ticks.
						cd.m_128347_("enh_cd1", 300);
					}
				} else if (enhancedSkill == 2) {
					if (cd.m_128459_("enh_cd2") <= 0) {
						// 开启 Punch 效果
						helmetTag.m_128379_("Punch", true);
						// The "Punch" duration depends on level: exactly 1 gives 400, exactly 2
						// gives 600, and any other value, 0 included, gives 200.
						if (levels == 1) {
							helmetTag.m_128347_("Punch", 400);
						} else if (levels == 2) {
							helmetTag.m_128347_("Punch", 600);
						} else {
							helmetTag.m_128347_("Punch", 200);
						}
						cd.m_128347_("enh_cd2", 240);
					}
				} else if (enhancedSkill == 3) {
					// Nosedive kick replaces the player's velocity with a straight 1.1 upward. It
					// then checks for a target 28 ticks later.
					if (cd.m_128459_("enh_cd3") <= 0) {
						// 俯冲踢技能：向上跳起，28 tick 后对附近的目标造成伤害
						// 播放俯冲踢动画
						SetupAnimations.setPlayAnimation(player, "nosedive_kick", true);
						Skill.addEffect(player, MobEffects.f_19606_, 30, 4);
						player.m_20256_(new Vec3(0, 1.1, 0));
						
						// The hit box is built from the player's position at tick 28, wherever the
						// jump has carried them. It is grown 1.5 horizontally and 0.5 vertically.
						THIPMod.queueServerWork(28, () -> {
							// 创建跟随玩家移动的攻击范围
							AABB punchArea = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
							
							// 对范围内的第一个生物造成伤害
							List<LivingEntity> targets = level.m_6443_(LivingEntity.class, punchArea,
									entity -> entity != player);
							
							if (!targets.isEmpty()) {
								LivingEntity target = targets.get(0);
								float punchDamage = 300.0F;
								target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
										.m_246971_(DamageTypes.f_268433_), player), punchDamage);
							}
						});
						// The cooldown is set when the jump starts, whether or not the kick later
						// connects.
						cd.m_128347_("enh_cd3", 240);
					}
				} else if (enhancedSkill == 4) {
					// The effect is added before any target check, so it applies even on a miss.
					if (cd.m_128459_("enh_cd4") <= 0) {
						// 头锤技能：抓住对方用头猛力冲撞
						Skill.addEffect(player, MobEffects.f_19617_, 70, 9);
						
						// 获取玩家朝向
						Vec3 lookVec = player.m_20154_();
						AABB targetArea = player.m_20191_().m_82377_(3.0, 0.5, 3.0);
						List<LivingEntity> targets = level.m_6443_(LivingEntity.class, targetArea,
								entity -> entity != player);
						
						if (!targets.isEmpty()) {
							LivingEntity target = targets.get(0);
							
							// The test is >= 1, so a fractional level such as 1.5 counts, while
							// 0.5 still deals 200.
							float headbuttDamage = levels >= 1 ? 400.0F : 200.0F;
							target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
									.m_246971_(DamageTypes.f_268433_), player), headbuttDamage);
							
							Vec3 targetPos = target.m_20182_();
							// The player is moved to 0.5 behind the target along the player's own
							// look, then launched forward at 1.1 along that look. The user ends up
							// pressed into the target.
							Vec3 playerPos = targetPos.m_82546_(lookVec.m_82490_(0.5));
							
							player.m_6034_(playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_);
							
							player.m_20256_(lookVec.m_82490_(1.1));
						}
						cd.m_128347_("enh_cd4", 300);
					}
				} else if (enhancedSkill == 5) {
					if (cd.m_128459_("enh_cd5") <= 0) {
						// 无日暮惊斩：水平向前冲刺，对路径上的敌人造成伤害
						Skill.addEffect(player, MobEffects.f_19606_, 10, 4);
						// 播放无日暮惊斩动画
						SetupAnimations.setPlayAnimation(player, "ultra_haze_slash", true);
						
						// The dash direction is the look vector with its vertical part removed and
						// then normalized. The dash stays level even when the player aims up or
						// down.
						Vec3 lookVec = player.m_20154_();
						Vec3 dashVec = new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_).m_82541_();
						
						// 设置冲刺参数
						double dashSpeed = 1.5;
						int dashTicks = 10;
						
						// The speed is 1.5 blocks per tick over 10 ticks, roughly 15 blocks, minus
						// any blocking terrain.
						Vec3 dashVelocity = dashVec.m_82490_(dashSpeed);
						
						// 记录已受伤的实体，确保每个实体只被伤害一次
						Set<LivingEntity> damagedEntities = new HashSet<>();
						
						for (int tick = 0; tick < dashTicks; tick++) {
							// Ticks 0 to 9 each reset the velocity, so the speed does not decay
							// during the dash. They also sweep a box 0.5 wide and 1.0 tall around
							// the player's current position.
							THIPMod.queueServerWork(tick, () -> {
								// 设置玩家速度
								player.m_20256_(dashVelocity);
								
								// 检测并伤害路径上的敌人（每个实体只伤害一次）
								AABB dashArea = player.m_20191_().m_82377_(0.5, 1.0, 0.5);
								List<LivingEntity> targets = level.m_6443_(LivingEntity.class, dashArea,
										entity -> entity != player);
								
								for (LivingEntity target : targets) {
									// The set is shared by all ten lambdas. An entity touched on
									// several ticks is damaged only on the first.
									if (!damagedEntities.contains(target)) {
										// A level of 1 or more doubles the dash damage from 300 to
										// 600.
										float dashDamage = levels >= 1 ? 600.0F : 300.0F;
										target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
												.m_246971_(DamageTypes.f_268433_), player), dashDamage);
										damagedEntities.add(target);
									}
								}
							});
						}
						
						// 冲刺结束后停止移动
						THIPMod.queueServerWork(dashTicks, () -> {
							// This runs at tick 10, after the last dash tick (9), and stops the
							// player dead.
							player.m_20256_(Vec3.f_82478_);
						});
						
						cd.m_128347_("enh_cd5", 400);
					}
				} else if (enhancedSkill == 6) {
					// Ultra swing grabs the first entity within 1.5 blocks horizontally, spins it
					// around the player for 40 ticks, throws it at tick 40, and damages it at tick
					// 50.
					if (cd.m_128459_("enh_cd6") <= 0) {
						// 播放超人旋转动画
						Skill.addEffect(player, MobEffects.f_19606_, 40, 4);
						SetupAnimations.setPlayAnimation(player, "ultra_swing", true);
						
						// 获取附近的目标
						AABB targetArea = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
						List<LivingEntity> targets = level.m_6443_(LivingEntity.class, targetArea,
								entity -> entity != player);
						
						if (!targets.isEmpty()) {
							LivingEntity target = targets.get(0);
							
							// 禁用目标重力
							target.m_20242_(true);
							// The target's velocity is cleared when it is grabbed. From then on it
							// is moved only by the position updates below.
							target.m_20256_(Vec3.f_82478_);
							
							int spinDuration = 40; // 2秒完整旋转
							double spinRadius = 1.5; // 旋转半径
							
							// 旋转动画 - 360度旋转（1圈）
							for (int tick = 0; tick < spinDuration; tick++) {
								final int finalTick = tick;  // 将 tick 变为 final 供 lambda 使用
								// Each tick places the target on a 1.5-block circle around the
								// player, 1.5 above the player's feet. For example, at tick 10 the
								// angle is -(10/40)·2π = -π/2, giving offsets x = 0 and z = -1.5.
								// If either entity dies, that tick does nothing.
								THIPMod.queueServerWork(tick, () -> {
									if (player.m_6084_() && target.m_6084_()) {
										// 旋转角度从0到-2π
										double angle = -(finalTick / (double) spinDuration) * 2 * Math.PI;
										
										// 计算目标围绕超人的旋转位置
										double targetX = spinRadius * Math.cos(angle);
										double targetZ = spinRadius * Math.sin(angle);
										Vec3 playerPos = player.m_20182_();
										
										target.m_6034_(playerPos.f_82479_ + targetX, playerPos.f_82480_ + 1.5, playerPos.f_82481_ + targetZ);
									}
								});
							}
							
							// 旋转结束后扔出目标
							THIPMod.queueServerWork(spinDuration, () -> {
								// Gravity is turned back on here at tick 40; the throw needs both
								// player and target still alive.
								target.m_20242_(false);
								// The throw vector is the reverse of the look plus 1.2 upward. For
								// example, a player looking along (0,0,1) throws the target with
								// velocity (0,1.2,-1).
								if (player.m_6084_() && target.m_6084_()) {
									// 计算扔出方向（超人朝向的反方向）
									Vec3 lookVec = player.m_20154_();
									
									// 扔出力度：朝向的反方向 + 向上的力
									double throwUpward = 1.2;
									Vec3 throwVec = lookVec.m_82490_(-1).m_82520_(0, throwUpward, 0);
									
									// 启用重力
									target.m_20242_(false);
									target.m_20256_(throwVec);
									
									// 10 tick 后造成伤害
									THIPMod.queueServerWork(10, () -> {
										// The damage lands at tick 50, and only if both are still
										// alive. A level of 1 or more gives 480; otherwise 240.
										if (player.m_6084_() && target.m_6084_()) {
											float spinDamage = levels >= 1 ? 480.0F : 240.0F;
											target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
													.m_246971_(DamageTypes.f_268433_), player), spinDamage);
										}
									});
								}
							});
						}
						// The cooldown is set at cast time, with or without a target.
						cd.m_128347_("enh_cd6", 500);
					}
				} else if (enhancedSkill == 7) {
					// Flying mare lifts the first entity within 1.5 blocks horizontally above the
					// player for 10 ticks, then drops and damages it at tick 10.
					if (cd.m_128459_("enh_cd7") <= 0) {
						// 播放超人举摔动画
						SetupAnimations.setPlayAnimation(player, "flying_mare", true);
						
						// 获取附近的目标并举起
						AABB targetArea = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
						List<LivingEntity> targets = level.m_6443_(LivingEntity.class, targetArea,
								entity -> entity != player);
						
						if (!targets.isEmpty()) {
							LivingEntity target = targets.get(0);
							
							// 禁用目标重力并进行举起
							target.m_20242_(true);
							target.m_20256_(Vec3.f_82478_);
							
							// 举起持续 10 tick
							int liftDuration = 10;
							
							// 缓慢上升 - 每tick上升 0.05 blocks，持续 10 ticks
							for (int tick = 0; tick < liftDuration; tick++) {
								final int finalTick = tick;  // 将 tick 变为 final 供 lambda 使用
								// The target is placed straight above the player's feet at 1.5
								// plus the rise each tick. It follows the player if they move
								// during the lift.
								THIPMod.queueServerWork(finalTick, () -> {
									if (player.m_6084_() && target.m_6084_()) {
										Vec3 playerPos = player.m_20182_();
										// 缓慢向上移动
										double riseAmount = 0.05 * finalTick;  // 0.05 * finalTick 范围 0-0.45
										target.m_6034_(playerPos.f_82479_, playerPos.f_82480_ + 1.5 + riseAmount, playerPos.f_82481_);
									}
								});
							}
							
							// 举起动画完成后施加最终伤害
							THIPMod.queueServerWork(liftDuration, () -> {
								// Gravity is restored whether or not both are alive. Damage needs
								// both to be alive.
								target.m_20242_(false);
								if (player.m_6084_() && target.m_6084_()) {
									// 释放目标并对其造成伤害
									target.m_20242_(false);
									// A level of 1 or more gives 480; otherwise 240.
									float flyingMareDamage = levels >= 1 ? 480.0F : 240.0F;
									target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(DamageTypes.f_268433_), player), flyingMareDamage);
								}
							});
						}
						cd.m_128347_("enh_cd7", 400);
					}
				} else if (enhancedSkill == 8) {
					// Comma throw lifts the target for 15 ticks and throws it backwards at tick
					// 20.
					if (cd.m_128459_("enh_cd8") <= 0) {
						// 播放超人甩头动画
						SetupAnimations.setPlayAnimation(player, "comma_throw", true);
						Skill.addEffect(player, MobEffects.f_19606_, 30, 4);
						
						// 获取附近的目标并举起
						AABB targetArea = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
						List<LivingEntity> targets = level.m_6443_(LivingEntity.class, targetArea,
								entity -> entity != player);
						
						if (!targets.isEmpty()) {
							LivingEntity target = targets.get(0);
							
							// 禁用目标重力并进行举起
							target.m_20242_(true);
							target.m_20256_(Vec3.f_82478_);
							
							// 举起动画 - 0.75秒举起（15 ticks），0.25秒扔出（5 ticks）
							int liftDuration = 15;  // 举起持续时间（0.75秒）
							int throwDelay = 5;     // 举起完成到扔出的延迟（0.25秒）
							
							// 举起动画 - 从目标位置缓慢移动到玩家头顶
							for (int tick = 0; tick <= liftDuration; tick++) {
								// The loop bound is inclusive, so 16 updates run, on ticks 0
								// through 15.
								final int t = tick;
								THIPMod.queueServerWork(tick, () -> {
									if (player.m_6084_() && target.m_6084_()) {
										// 计算从目标位置到玩家头顶的插值
										double progress = (double) t / liftDuration;
										Vec3 playerPos = player.m_20182_();
										// The head point is the player's feet plus m_20206_ plus
										// 0.25. It is recomputed each tick, so it tracks the
										// player.
										double playerHeadHeight = playerPos.f_82480_ + player.m_20206_() + 0.25;
										
										// 从目标当前位置向玩家头顶移动
										Vec3 targetPos = target.m_20182_();
										double newX = targetPos.f_82479_ + (playerPos.f_82479_ - targetPos.f_82479_) * progress;
										double newY = targetPos.f_82480_ + (playerHeadHeight - targetPos.f_82480_) * progress;
										double newZ = targetPos.f_82481_ + (playerPos.f_82481_ - targetPos.f_82481_) * progress;
										
										target.m_6034_(newX, newY, newZ);
										// Velocity is cleared each tick so that nothing pulls the
										// target away between position updates.
										target.m_20256_(Vec3.f_82478_);
									}
								});
							}
							
							// 举起完成后的延迟
							THIPMod.queueServerWork(liftDuration + throwDelay, () -> {
								target.m_20242_(false);
								if (player.m_6084_() && target.m_6084_()) {
									// 释放目标并扔向后方
									target.m_20242_(false);
									
									// 扔出力度：向后扔（朝向的反方向）
									Vec3 lookVec = player.m_20154_();
									// The target is thrown backwards with 0.5 upward added. It is
									// damaged at the same moment; a level of 1 or more gives 600,
									// otherwise 300.
									Vec3 throwVec = lookVec.m_82490_(-1).m_82520_(0, 0.5, 0);
									target.m_20256_(throwVec);
									
									// 施加伤害
									float vaultingDamage = levels >= 1 ? 600.0F : 300.0F;
									target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(DamageTypes.f_268433_), player), vaultingDamage);
								}
							});
						}
						cd.m_128347_("enh_cd8", 400);
					}
				}
			}
		}
	}

	/**
	 * The special cycle is 1→2→3→1. Any other index goes to 1.
	 */
	public static void specialSkill(Level level, Player player, boolean switchSkill, int specialSkill, double energy, ItemStack helmet, CompoundTag helmetTag, CompoundTag cd) {
		if (helmet.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
			double levels = helmetTag.m_128459_("level");
			if (switchSkill) {
				Component skillName; double cooldownTime;
				if (specialSkill == 1) {
					skillName = Component.m_237115_("entity.thip.ultra_sign").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xFAE678)));
					cooldownTime = cd.m_128459_("sp_cd2");
					specialSkill = 2;
				} else if (specialSkill == 2) {
					skillName = Component.m_237115_("skill.ultra_water_current").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x2D40FF)));
					cooldownTime = cd.m_128459_("sp_cd3");
					specialSkill = 3;
				} else {
					skillName = Component.m_237115_("skill.ultra_barrier").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xFAE678)));
					cooldownTime = cd.m_128459_("sp_cd1");
					specialSkill = 1;
				}
				SpecialSkill.setPlayerSpecialSkill(player, specialSkill);
				displaySkill(player, skillName, cooldownTime);
			} else {
				if (specialSkill == 1) {
					// The barrier needs energy above 0. Here it costs nothing and sets no
					// cooldown; it sets "hold" in cd and the capability's hold_down_key.
					if (cd.m_128459_("sp_cd1") <= 0) {
						if (energy > 0) {
							cd.m_128379_("hold", true);
							SetupAnimations.setPlayAnimation(player, "ultra_barrier", true);
							// The capability is synced right after the flag is set, so the other
							// side sees hold_down_key as true.
							player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.hold_down_key = true;
								capability.syncPlayerVariables(player);
							});
							SpecialSkill.spawnBarrierEntity(player, level, "", 15);
						}
					}
				} else if (specialSkill == 2) {
					if (cd.m_128459_("sp_cd2") <= 0) {
						if (energy > 5) {
							SetupAnimations.setPlayAnimation(player, "ultra_sigh", true);
							// ultraSign runs 15 ticks after the animation. The 5-energy cost and
							// the 1200-tick cooldown (60.0s) are applied immediately.
							THIPMod.queueServerWork(15, () -> SpecialSkill.ultraSign(player, level, "ultraman"));
							Skill.setPlayerEnergy(player, energy - 5);
							cd.m_128347_("sp_cd2", 1200);
						}
					}
				} else if (specialSkill == 3) {
					// Water current has no energy check. It fires 10 shots at ticks 0, 2, …, 18
					// from 0.1 below the eyes, and its 60-tick cooldown starts at once.
					if (cd.m_128459_("sp_cd3") <= 0) {
						SetupAnimations.setPlayAnimation(player, "ultra_water_current", true);
						
						for (int i = 0; i < 10; i++) {
							int delay = i * 2;
							THIPMod.queueServerWork(delay, () -> {
								SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, player, 10, 0, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "water"));
								projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
								Vec3 lookVec = player.m_20154_();
								double speed = 1.25;
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, (float) speed, 1F);
								level.m_7967_(projectile);
							});
						}
						cd.m_128347_("sp_cd3", 60);
					}
				}
			}
		}
	}

	public static void combinationSkill(Level level, Player player, boolean switchSkill, int combinationSkill, double energy, ItemStack helmet, CompoundTag helmetTag, CompoundTag cd) {
		// Box inflation makes this a 10-block cube around the player, not a sphere. The user is
		// excluded.
		List<Player> nearbyPlayers = level.m_6443_(Player.class, player.m_20191_().m_82400_(10.0), other -> other != player);
		// Among nearby players whose helmet is the given type with "level" of at least 2, the one
		// with the smallest player.m_20280_ value is chosen. If none qualify, the result is null.
		Player ultrasevenTarget = nearbyPlayers.stream().filter(other -> {ItemStack otherHelmet = other.m_6844_(EquipmentSlot.HEAD); return otherHelmet.m_150930_(THIPModItems.ULTRASEVEN_HELMET.get()) && otherHelmet.m_41784_().m_128459_("level") >= 2;}).min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
		Player ultramanJackTarget = nearbyPlayers.stream().filter(other -> {ItemStack otherHelmet = other.m_6844_(EquipmentSlot.HEAD); return otherHelmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get()) && otherHelmet.m_41784_().m_128459_("level") >= 2;}).min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
		
		boolean ultraseven = ultrasevenTarget != null;
		boolean ultramanJack = ultramanJackTarget != null;
		
		// Index 2 selects the Jack partner. Any other index selects the Seven partner.
		Player target = combinationSkill == 2 ? ultramanJackTarget : ultrasevenTarget;
		ItemStack targetHelmet = target != null ? target.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_;
		ItemStack targetFeet = target != null ? target.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_;
		// For an empty stack the code uses a fresh tag. Writes to it are then lost, and reads from
		// it, such as the boot cooldowns, give 0.
		CompoundTag targetHelmetTag = targetHelmet.m_41619_() ? new CompoundTag() : targetHelmet.m_41784_();
		CompoundTag targetFeetTag = targetFeet.m_41619_() ? new CompoundTag() : targetFeet.m_41784_();
		
		double levels = helmetTag.m_128459_("level");

		// 只有带有超人头盔且 level >= 2 的玩家才能释放组合技能
		if (helmet.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get() && levels >= 2) {
			if (switchSkill) {
				// With both partner types nearby, the slot toggles between 1 and 2. With one type,
				// it is forced to that one. With none, the method returns without changing the
				// slot or showing anything.
				if (ultraseven && ultramanJack) {
					if (combinationSkill == 1) {
						combinationSkill = 2;
					} else {
						combinationSkill = 1;
					}
				} else if (ultraseven) {
					combinationSkill = 1;
				} else if (ultramanJack) {
					combinationSkill = 2;
				} else {
					return;
				}
				
				// Both combination slots show the remaining time of "cd4", the same key that skill
				// 4 uses.
				if (combinationSkill == 1) {
					Component skillName = RainbowTextRenderer.getFixedGradientTranslatableText("skill.double_beam", 0x579AC0, 0xF7E3CF);
					double cooldownTime = cd.m_128459_("cd4");
					CombinationSkill.setPlayerCombinationSkill(player, combinationSkill);
					displaySkill(player, skillName, cooldownTime);
				} else {
					Component skillName = Component.m_237115_("skill.combined_spacium_beam").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x7EEEFF)));
					double cooldownTime = cd.m_128459_("cd4");
					CombinationSkill.setPlayerCombinationSkill(player, combinationSkill);
					displaySkill(player, skillName, cooldownTime);
				}
			} else {
				// 附近没有可配合的玩家时不释放
				if (target == null) {
					// This also stops the firing branch when the slot points to a partner type
					// that is not nearby.
					return;
				}
				// The display names are wrapped in angle brackets to form the prefix of each
				// message line.
				Component entityName = Component.m_237119_().m_7220_(Component.m_237113_("<")).m_7220_(player.m_5446_()).m_7220_(Component.m_237113_(">"));
				Component targetName = Component.m_237119_().m_7220_(Component.m_237113_("<")).m_7220_(target.m_5446_()).m_7220_(Component.m_237113_(">"));
				Component targetsName = Component.m_237119_().m_7220_(target.m_5446_());
				
				// Double beam works as a handshake. It fires only if this helmet already carries
				// "double_beam". Otherwise the else branch sets that flag on the partner's helmet
				// and sets "okkkkkkkk" on this one for 40 ticks, which blocks a repeat request.
				if (combinationSkill == 1 && ultraseven) {
					// Both sides must be ready: the user's "cd4" and the partner's boot "cd8" must
					// each be zero or negative.
					if (cd.m_128459_("cd4") <= 0 && targetFeetTag.m_128459_("cd8") <= 0) {
						if (energy > 25) {
							if (!helmetTag.m_128471_("okkkkkkkk")) {
								if (helmetTag.m_128471_("double_beam")) {
									Component message = Component.m_237119_().m_7220_(entityName).m_130946_(" ").m_7220_(Component.m_237115_("message.when_the_ultra_star_shines_ing_37"));
									
									Skill.disableAttackFor(player, 60);
									SetupAnimations.setPlayAnimation(player, "spacium_beam", true);
									
									// The partner is also locked out of attacking and is given its
									// own animation, so both players pose together.
									Skill.disableAttackFor(target, 60);
									SetupAnimations.setPlayAnimation(target, "emerium_beam_type_b_2", true);
									
									if (!level.m_5776_()) {
										// The start message is broadcast through the server's
										// player list, so every online player sees it, not just
										// the pair.
										if (level.m_7654_() != null) level.m_7654_().m_6846_().m_240416_(message, false);
										
										level.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRAMAN_ROAR.get(), SoundSource.PLAYERS, 1, 1);
										
										// After 10 ticks, 25 paired shots follow on ticks 10 to
										// 58, one from each player per pulse.
										THIPMod.queueServerWork(10, () -> {
											level.m_5594_(null, player.m_20183_(), THIPModSounds.SPACIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
											level.m_5594_(null, target.m_20183_(), THIPModSounds.EMERIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
											
											for (int i = 0; i < 25; i++) {
												int delay = 2 * i;
												final boolean isLast = (i == 24);
												
												THIPMod.queueServerWork(delay, () -> {
													// The emerium shot is owned by the partner. It
													// spawns 1.85 above the partner's feet with zero
													// spread.
													LargeProjectile emeriumProjectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, target, 210, 0, (byte) 0, p -> {
														p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
														p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
														p.m_20088_().m_135381_(LargeProjectile.LAYER, "Yellow");
														p.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);
													});
													
													Vec3 targetLookVec = target.m_20154_();
													Vec3 emeriumSpawnPos = target.m_20182_().m_82520_(0.0, 1.85, 0.0);
													emeriumProjectile.m_6034_(emeriumSpawnPos.f_82479_, emeriumSpawnPos.f_82480_, emeriumSpawnPos.f_82481_);
													emeriumProjectile.m_6686_(targetLookVec.f_82479_, targetLookVec.f_82480_, targetLookVec.f_82481_, 1.5F, 0.0F);
													level.m_7967_(emeriumProjectile);
													
													// The spacium shot is owned by the user and uses
													// skill 4's hand offset. Only the last spacium shot
													// gets BANG.
													LargeProjectile spaciumProjectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, player, 210, 0, (byte) 0, p -> {
														p.m_20088_().m_135381_(LargeProjectile.ABILITY, "SpaciumBeam");
														p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
														p.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);
														if (isLast) {
															p.m_20088_().m_135381_(LargeProjectile.BANG, true);
														}
													});
													
													Vec3 playerEyePos = player.m_146892_();
													Vec3 playerLookVec = player.m_20154_();
													Vec3 playerRightVec = playerLookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
													Vec3 spaciumHandOffset = playerRightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
													Vec3 spaciumHandPos = playerEyePos.m_82549_(spaciumHandOffset);
													double spaciumSafeOffset = 0.1;
													Vec3 spaciumSpawnPos = spaciumHandPos.m_82549_(playerLookVec.m_82490_(spaciumSafeOffset));
													
													spaciumProjectile.m_6034_(spaciumSpawnPos.f_82479_, spaciumSpawnPos.f_82480_, spaciumSpawnPos.f_82481_);
													spaciumProjectile.m_6686_(playerLookVec.f_82479_, playerLookVec.f_82480_, playerLookVec.f_82481_, 1.5F, 0.0F);
													level.m_7967_(spaciumProjectile);
												});
											}
										});
									}
									
									// The costs are applied at cast time. Both flags are cleared,
									// and 500-tick cooldowns are written to the user's cd and to
									// the partner's boots.
									Skill.setPlayerEnergy(player, energy - 25);
									helmetTag.m_128379_("double_beam", false);
									targetHelmetTag.m_128379_("double_beam", false);
									cd.m_128347_("cd4", 500);
									targetFeetTag.m_128347_("cd8", 500);
									
									syncEquipmentTags(player);
									syncEquipmentTags(target);
								} else {
									Component message = Component.m_237119_().m_7220_(entityName).m_130946_(" ").m_7220_(Component.m_237115_("message.when_the_ultra_star_shines_ing_36"));
									
									// The request message goes only to the two players, unlike the
									// broadcast used on firing.
									player.m_213846_(message);
									target.m_213846_(message);
									
									helmetTag.m_128379_("okkkkkkkk", true);
									targetHelmetTag.m_128379_("double_beam", true);
									
									syncEquipmentTags(player);
									syncEquipmentTags(target);
									
									// Once 40 ticks pass, the partner's flag and this player's
									// lock are cleared, closing the window for the partner to
									// answer.
									THIPMod.queueServerWork(40, () -> {
										targetHelmetTag.m_128379_("double_beam", false);
										helmetTag.m_128379_("okkkkkkkk", false);
										
										syncEquipmentTags(player);
										syncEquipmentTags(target);
									});
								}
							}
						}
					}
				} else if (combinationSkill == 2 && ultramanJack) {
					// Combined beam checks the partner's boot key "cd6" instead of "cd8". Its
					// handshake window lasts 200 ticks.
					if (cd.m_128459_("cd4") <= 0 && targetFeetTag.m_128459_("cd6") <= 0) {
						if (energy > 25) {
							if (!helmetTag.m_128471_("okkkkkkkk")) {
								if (helmetTag.m_128471_("combined_spacium_beam")) {
									// The dialogue alternates between the two players at ticks 0,
									// 30, 60 and 90. Both are posed at tick 110, and the beam runs
									// on ticks 120 to 168.
									Component targetChargeLine = Component.m_237119_().m_7220_(targetName).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_2"));
									Component userChargeLine = Component.m_237119_().m_7220_(entityName).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_3"));
									Component targetPrepareLine = Component.m_237119_().m_7220_(targetName).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_4"));
									Component userPrepareLine = Component.m_237119_().m_7220_(entityName).m_130946_(" ").m_7220_(Component.m_237115_("skill.combined_spacium_beam_5"));
									Component targetFinishLine = Component.m_237119_().m_7220_(targetName).m_130946_(" ").m_7220_(Component.m_237115_("skill.spacium_beam").m_130946_("!"));
									Component userFinishLine = Component.m_237119_().m_7220_(entityName).m_130946_(" ").m_7220_(Component.m_237115_("skill.spacium_beam").m_130946_("!"));
									
									player.m_213846_(targetChargeLine);
									target.m_213846_(targetChargeLine);

									THIPMod.queueServerWork(30, () -> {
										player.m_213846_(userChargeLine);
										target.m_213846_(userChargeLine);
									});

									THIPMod.queueServerWork(60, () -> {
										player.m_213846_(targetPrepareLine);
										target.m_213846_(targetPrepareLine);
									});

									THIPMod.queueServerWork(90, () -> {
										player.m_213846_(userPrepareLine);
										target.m_213846_(userPrepareLine);
									});

									// The two effects last 60 ticks, from 110 to 170, which covers
									// the whole beam.
									THIPMod.queueServerWork(110, () -> {
										Skill.disableAttackFor(player, 60);
										SetupAnimations.setPlayAnimation(player, "combined_spacium_beam_ultraman", true);
										
										Skill.disableAttackFor(target, 60);
										SetupAnimations.setPlayAnimation(target, "combined_spacium_beam_ultraman_jack", true);
										
										// For 60 ticks, and only when not client side, the user is
										// pinned beside the partner and matches the partner's
										// facing.
										if (!level.m_5776_()) {
											player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 4, false, false));
											target.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 4, false, false));
											player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 254, false, false));
											target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 254, false, false));
											
											// 每 tick 把玩家固定在目标身侧，并与目标朝向一致
											for (int positionTick = 0; positionTick < 60; positionTick++) {
												THIPMod.queueServerWork(positionTick, () -> {
													if (player.m_6084_() && target.m_6084_()) {
														// The side vector is built from pitch 0 and the
														// partner's yaw minus 90. modelScale is the
														// partner's m_20206_ divided by 1.8. A partner with
														// m_20206_ of 3.6 gives a scale of 2, so the user is
														// placed 2.25 blocks away.
														Vec3 leftVec = Vec3.m_82498_(0.0F, target.m_146908_() - 90.0F).m_82541_();
														double modelScale = target.m_20206_() / 1.8;
														Vec3 playerPos = target.m_20182_().m_82546_(leftVec.m_82490_(1.125 * modelScale));

														// A ServerPlayer is moved with its rotation set to
														// the partner's yaw and pitch. Any other Player gets
														// position and rotations set directly.
														if (player instanceof ServerPlayer serverPlayer && player.m_9236_() instanceof ServerLevel serverLevel) {
															serverPlayer.m_8999_(serverLevel, playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_, target.m_146908_(), target.m_146909_());
														} else {
															player.m_6021_(playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_);
															player.m_146922_(target.m_146908_());
															player.m_146926_(target.m_146909_());
														}

														// Velocity is cleared and head and body rotation are
														// copied every tick, so the user cannot drift or
														// turn during the pose.
														player.m_20256_(Vec3.f_82478_);
														player.m_5616_(target.m_6080_());
														player.m_5618_(target.m_146908_());
													}
												});
											}
										}
									});

									THIPMod.queueServerWork(120, () -> {
										if (!level.m_5776_()) {
											if (level.m_7654_() != null) {
												level.m_7654_().m_6846_().m_240416_(targetFinishLine, false);
												level.m_7654_().m_6846_().m_240416_(userFinishLine, false);
											}
											
											level.m_5594_(null, target.m_20183_(), THIPModSounds.SPACIUM_BEAM.get(), SoundSource.PLAYERS, 1, 1);
											
											for (int i = 0; i < 25; i++) {
												int delay = 2 * i;
												final boolean isLast = (i == 24);
												
												THIPMod.queueServerWork(delay, () -> {
													// Every beam pulse is owned by and spawned from the
													// partner, not the user. It carries LEVEL 5, and
													// only the last pulse is marked BANG.
													LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, target, 120, 0, (byte) 0, p -> {
														p.m_20088_().m_135381_(LargeProjectile.ABILITY, "SpaciumBeam");
														p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
														if (isLast) {
															p.m_20088_().m_135381_(LargeProjectile.BANG, true);
														}
														p.m_20088_().m_135381_(LargeProjectile.LEVEL, 5);
													});
													
													// The offset is given in model units of 1/16 block
													// and scaled by modelScale. At scale 1 the spawn
													// point lands 0.375 along rightVec, 1.0625 up and
													// 0.25 along forwardVec from the partner's feet.
													Vec3 shot = new Vec3(-6.0, 17.0, -4.0);
													Vec3 lookVec = target.m_20154_();
													Vec3 forwardVec = Vec3.m_82498_(0.0F, target.m_146908_()).m_82541_();
													Vec3 rightVec = forwardVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
													double modelScale = target.m_20206_() / 1.8;
													
													Vec3 spawnPos = target.m_20182_()
														.m_82549_(rightVec.m_82490_(-shot.f_82479_ / 16.0 * modelScale))
														.m_82520_(0, shot.f_82480_ / 16.0 * modelScale, 0)
														.m_82549_(forwardVec.m_82490_(-shot.f_82481_ / 16.0 * modelScale));
													
													projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
													projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5F, 1.0F);
													level.m_7967_(projectile);
												});
											}
										}
									});
									
									// As with double beam, the cost, the flag clearing and the
									// 600-tick cooldowns on both sides all apply at cast time, 120
									// ticks before the beam.
									Skill.setPlayerEnergy(player, energy - 25);
									helmetTag.m_128379_("combined_spacium_beam", false);
									targetHelmetTag.m_128379_("combined_spacium_beam", false);
									cd.m_128347_("cd4", 600);
									targetFeetTag.m_128347_("cd6", 600);
									
									syncEquipmentTags(player);
									syncEquipmentTags(target);
								} else {
									// The partner's name is passed as a translation argument. A
									// 200-tick window then starts, during which the partner's
									// "combined_spacium_beam" flag stays set.
									Component message = Component.m_237119_().m_7220_(entityName).m_130946_(" ").m_7220_(Component.m_237110_("skill.combined_spacium_beam_1", targetsName));
									
									player.m_213846_(message);
									target.m_213846_(message);
									
									helmetTag.m_128379_("okkkkkkkk", true);
									targetHelmetTag.m_128379_("combined_spacium_beam", true);
									
									syncEquipmentTags(player);
									syncEquipmentTags(target);
									
									THIPMod.queueServerWork(200, () -> {
										targetHelmetTag.m_128379_("combined_spacium_beam", false);
										helmetTag.m_128379_("okkkkkkkk", false);
										
										syncEquipmentTags(player);
										syncEquipmentTags(target);
									});
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This is called after every edit to helmet or boot tags in this class, on both players, so
	 * changed item data is pushed out rather than staying only in server memory.
	 */
	public static void syncEquipmentTags(Player player) {
		player.m_150109_().m_6596_();
		player.f_36095_.m_38946_();
	}

	/**
	 * The cooldown in ticks is divided by 20 and formatted to one decimal with the default locale.
	 * For example, 300 shows as 15.0s. Zero or negative values show the skill name alone.
	 */
	public static void displaySkill(Player player, Component skillName, double cooldownTime) {
		Component cooldownText = Component.m_237115_("skill.cding");
		
		// 构建最终的消息组件
		Component message;
		if (cooldownTime > 0) {
			String formattedTime = String.format("%.1f", cooldownTime / 20.0);
			message = skillName
				.m_6881_()
				.m_130946_(" ")
				.m_7220_(cooldownText)
				.m_130946_("(" + formattedTime + "s)");
		} else {
			message = skillName;
		}
		
		Skill.displaySkillMessage(player, message);
	}


}
