/*
 * Runs the four skill groups of a helmet-bound character kit: main, enhanced, special and
 * bracelet. Each public entry point takes a switchSkill flag. When it is true, the method moves
 * the selection index one step along a fixed cycle, stores the new index and shows that skill's
 * name with its remaining cooldown. When it is false, the method casts the selected skill, but
 * only if its cooldown key in feetTag is at or below zero and the energy passed in is high enough.
 * Delayed steps go through THIPMod.queueServerWork so an animation can lead its effect. Cooldown
 * and energy are charged when the cast starts, not when the delayed work runs.
 */
package net.elrenor.skill.ultraman;

import java.util.Comparator;
import java.util.List;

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
import net.elrenor.network.EnhancedSkill;
import net.elrenor.network.RightClickSkill;
import net.elrenor.network.Skill;
import net.elrenor.network.SpecialSkill;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.RedSceneEffectPacket;

/**
 * Holds only static methods and keeps no fields, so all lasting state sits in the passed tags, the
 * player capability and entity data.
 */
public class UtramanJackSkill {
	// 主技能逻辑
	public static void skill(Level world, Player entity, boolean switchSkill, int skill, double energy, ItemStack headItem,
							 CompoundTag headTag, CompoundTag feetTag) {
		// Skill level from the helmet tag; the branches below compare it exactly with 0, 1 or 2,
		// so any other value takes whichever branch handles "not equal".
		double level = headTag.m_128459_("level");
		// Only the Jack helmet runs this kit; with any other item the method returns before any
		// tag, energy or selection is touched.
		if (!(headItem.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get())) return;
		// Main cycle by level: at level 0 it goes 1→4→5→6→7→1, at level 1 it goes 1→2→4→5→6→7→1,
		// and at level 2 it goes 1→2→3→4→5→6→7→1; any index outside 1–6, including 0, goes to 1.
		if (switchSkill) {
			Component skillName;
			// The cooldown shown is the remaining value of the skill being switched to, not of the
			// one being left.
			double cooldownTime;
			if (skill == 1) {
				if (level == 0) {
					skillName = Component.m_237115_("skill.ultra_slash")
							.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xfae678)));
					cooldownTime = feetTag.m_128459_("cd4");
					skill = 4;
				} else {
					skillName = Component.m_237115_("skill.ultra_rocket_bullets")
							.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xfae678)));
					cooldownTime = feetTag.m_128459_("cd2");
					skill = 2;
				}
			} else if (skill == 2) {
				if (level == 2) {
					skillName = Component.m_237115_("skill.ultra_flash")
							.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xfae678)));
					cooldownTime = feetTag.m_128459_("cd3");
					skill = 3;
				} else {
					skillName = Component.m_237115_("skill.ultra_slash")
							.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xfae678)));
					cooldownTime = feetTag.m_128459_("cd4");
					skill = 4;
				}
			} else if (skill == 3) {
				skillName = Component.m_237115_("skill.ultra_slash")
						.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xfae678)));
				cooldownTime = feetTag.m_128459_("cd4");
				skill = 4;
			} else if (skill == 4) {
				skillName = Component.m_237115_("skill.ultra_shot")
						.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x78bbfa)));
				cooldownTime = feetTag.m_128459_("cd5");
				skill = 5;
			} else if (skill == 5) {
				skillName = Component.m_237115_("skill.spacium_beam")
						.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x78bbfa)));
				cooldownTime = feetTag.m_128459_("cd6");
				skill = 6;
			} else if (skill == 6) {
				skillName = Component.m_237115_("skill.cinerama_shot")
						.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xfae678)));
				cooldownTime = feetTag.m_128459_("cd7");
				skill = 7;
			} else {
				skillName = Component.m_237115_("skill.hand_beam")
						.m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xfae678)));
				cooldownTime = feetTag.m_128459_("cd1");
				skill = 1;
			}
			// The new index is stored first and then displayed; the next non-switch call reads it
			// back as skill.
			Skill.setPlayerSkill(entity, skill);
			UltramanSkill.displaySkill(entity,skillName,cooldownTime);
		} else {
			// Each cast branch checks only its own cooldown key; an index with no branch (0 or
			// above 7) does nothing.
			if (skill == 1) {
				// Hand beam has no energy cost; only the 60 cooldown gates it.
				if (feetTag.m_128459_("cd1") <= 0) {
					SmallProjectile projectile = Skill.spawnCustomProjectile(
							THIPModEntities.SMALL.get(),
							world,
							entity,
							100f,
							1,
							(byte) 0,
							p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam")
					);
					Vec3 eyePos = entity.m_146892_();
					Vec3 lookVec = entity.m_20154_();
					Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
					// Spawn point is 0.3 along the side vector plus (0, -0.3, 0) from the eye; for
					// a standing player with eye height 1.62 and a level view, the beam starts
					// about 1.32 above the feet.
					Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
					Vec3 handPos = eyePos.m_82549_(handOffset);

					projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
					// The last two arguments set how the shot is thrown (1, 1 here); later skills
					// change them, e.g. 2, 1 for missiles and 1.5, 0 for the wide shot.
					projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1f, 1f);
					world.m_7967_(projectile);

					// The cooldown is written only when a beam actually spawned.
					feetTag.m_128347_("cd1", 60);
				}
			} else if (skill == 2) {
				// Rocket bullets need at least 5 energy (inclusive), unlike the strict
				// greater-than checks of the later skills.
				if (feetTag.m_128459_("cd2") <= 0 && energy >= 5) {
					SetupAnimations.setPlayAnimation(entity, "ultra_rocket_bullets", true);

					// The outer delay of 10 plus inner delays of 0, 10 and 20 fire the three
					// missiles 10, 20 and 30 ticks after the cast.
					THIPMod.queueServerWork(10, () -> {
						// currentTick is only passed as the delay argument and never read inside a
						// lambda, which is why it can change on each loop pass.
						int currentTick = 0;

						for (int i = 0; i < 3; i++) {
							THIPMod.queueServerWork(currentTick, () -> {
								SmallProjectile projectile = Skill.spawnCustomProjectile(
										THIPModEntities.SMALL.get(),
										world,
										entity,
										120f,
										1,
										(byte) 0,
										p -> {
											p.m_20088_().m_135381_(SmallProjectile.ABILITY, "Missile");
											// Only level 2 missiles get the extra m_36781_ call
											// with 150.
											if (level == 2) {
												p.m_36781_(150);
											}
										}
								);

								// Position and aim are read when each missile fires, so later
								// missiles follow wherever the player is then looking.
								Vec3 eyePos = entity.m_146892_();
								Vec3 lookVec = entity.m_20154_();
								Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
								Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.25, 0);
								Vec3 handPos = eyePos.m_82549_(handOffset);

								projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 1f);
								world.m_7967_(projectile);
							});

							currentTick += 10;
						}
					});

					// Energy and cooldown are charged at once, before any missile exists; the new
					// energy is computed from the value passed in at call time.
					Skill.setPlayerEnergy(entity, energy - 5);
					feetTag.m_128347_("cd2", 200);
				}
			} else if (skill == 3) {
				// Ultra flash is only reachable through the switch cycle at level 2; it needs cd3
				// ≤ 0 and at least 10 energy.
				if (feetTag.m_128459_("cd3") <= 0 && energy >= 10) {
					SetupAnimations.setPlayAnimation(entity, "ultra_flash", true);

					THIPMod.queueServerWork(15, () -> {
						// The box is taken 15 ticks after the cast and grown by 3 horizontally and
						// 1 vertically around the player's bounds at that moment.
						AABB area = entity.m_20191_().m_82377_(3, 1, 3);
						List<LivingEntity> entities = world.m_6443_(
								LivingEntity.class,
								area,
								e -> e != entity
						);

						// Only the first entity in the query result is struck, which is not
						// necessarily the nearest; an empty box still costs the energy and
						// cooldown already charged.
						if (!entities.isEmpty() && !world.m_5776_()) {
							LivingEntity target = entities.get(0);

							if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
								// The firework is summoned through a server command whose source
								// is moved to the target's position, so the "~ ~1 ~" coordinates
								// resolve one block above the target.
								String fireworkCommand = "summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:2,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}";
								serverLevel.m_7654_().m_129892_().m_230957_(
										serverLevel.m_7654_().m_129893_().m_81348_(target.m_20182_()).m_81325_(4).m_81324_(),
										fireworkCommand);
							}

							// A single hit of 500 × 3 = 1500, attributed to the player.
							target.m_6469_(new DamageSource(
									world.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(DamageTypes.f_268433_),
									entity
							), 500f*3);
							// Lowers the target's base value of this attribute by 15; the
							// scheduled restore 200 ticks later adds 15 to whatever the base is at
							// that time instead of writing back the old value.
							target.m_21051_(Attributes.f_22284_).m_22100_(target.m_21051_(Attributes.f_22284_).m_22115_()- 15);
							THIPMod.queueServerWork(200, () -> {
								target.m_21051_(Attributes.f_22284_).m_22100_(target.m_21051_(Attributes.f_22284_).m_22115_()+ 15);
							});
						}
					});

					// Costs 10 energy and 300 cooldown whether or not a target was found.
					Skill.setPlayerEnergy(entity, energy - 10);
					feetTag.m_128347_("cd3", 300);
				}
			} else if (skill == 4) {
				// Ultra slash needs cd4 ≤ 0 and at least 8 energy; it is the only slot-4 entry in
				// every level's cycle.
				if (feetTag.m_128459_("cd4") <= 0 && energy >= 8) {
					// The roar is played straight away from the server side; the projectile
					// follows 15 ticks later.
					if (!world.m_5776_()) {
						world.m_5594_(
								null,
								entity.m_20183_(),
								THIPModSounds.ULTRAMAN_JACK_ROAR.get(),
								SoundSource.PLAYERS,
								1.0f,
								1.0f
						);
					}
					SetupAnimations.setPlayAnimation(entity, "ultra_slash_jack", true);

					THIPMod.queueServerWork(15, () -> {
						SmallModelProjectile projectile = Skill.spawnCustomProjectile(
								THIPModEntities.SMALL_MODEL.get(),
								world,
								entity,
								350f,
								1,
								(byte) 2,
								p -> {
									p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "UltraSlash");
									p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "c");
									// Level is mapped onto the projectile's LEVEL value: 0 becomes
									// -1, 1 becomes 0, and any other level becomes 6.
									if (level == 0) {
										p.m_20088_().m_135381_(SmallModelProjectile.LEVEL, -1);
									} else if (level == 1) {
										p.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 0);
									} else {
										p.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 6);
									}
								}
						);

						Vec3 eyePos = entity.m_146892_();
						Vec3 lookVec = entity.m_20154_();
						Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
						Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.25, 0);
						Vec3 handPos = eyePos.m_82549_(handOffset);

						projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
						projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 1f);
						world.m_7967_(projectile);
					});

					Skill.setPlayerEnergy(entity, energy - 8);
					feetTag.m_128347_("cd4", 240);
				}
			} else if (skill == 5) {
				// Ultra shot needs strictly more than 10 energy, so exactly 10 is refused even
				// though the cost is 10.
				if (feetTag.m_128459_("cd5") <= 0 && energy > 10) {
					SetupAnimations.setPlayAnimation(entity, "ultra_shot_jack", true);
					// Attack is blocked for 38 ticks, which covers the outer delay of 8 plus the
					// last shot at 18 (tick 26).
					Skill.disableAttackFor(entity, 38);

					THIPMod.queueServerWork(8, () -> {
						int currentTick = 0;

						// Ten shots at inner delays 0, 2, …, 18, which is 8 to 26 ticks after the
						// cast.
						for (int i = 0; i < 10; i++) {
							THIPMod.queueServerWork(currentTick, () -> {
								SmallProjectile projectile = Skill.spawnCustomProjectile(
										THIPModEntities.SMALL.get(),
										world,
										entity,
										80f,
										0,
										(byte) 0,
										p -> {
											p.m_20088_().m_135381_(SmallProjectile.ABILITY,"UltraShot");
											p.m_20088_().m_135381_(SmallProjectile.INVULNERABLE, true);
											if (level == 2) {
										         p.m_36781_(100);
										}
										}
								);

								Vec3 eyePos = entity.m_146892_();
								Vec3 lookVec = entity.m_20154_();
								Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
								Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
								Vec3 handPos = eyePos.m_82549_(handOffset);

								projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1f);
								world.m_7967_(projectile);
							});

							currentTick += 2;
						}
					});
					Skill.setPlayerEnergy(entity, energy - 10);
					feetTag.m_128347_("cd5", 300);
				}
			} else if (skill == 6) {
				// Spacium beam needs more than 10 energy and costs 10; attack is blocked for 60,
				// which covers beams running from tick 10 to tick 58.
				if (feetTag.m_128459_("cd6") <= 0 && energy > 10) {
					Skill.disableAttackFor(entity, 60);
					if (!world.m_5776_()) {
						world.m_5594_(
								null,
								entity.m_20183_(),
								THIPModSounds.ULTRAMAN_JACK_ROAR.get(),
								SoundSource.PLAYERS,
								1.0f,
								1.0f
						);
					}
					SetupAnimations.setPlayAnimation(entity, "spacium_beam_jack", true);

					THIPMod.queueServerWork(10, () -> {
						if (!world.m_5776_()) {
							world.m_5594_(
									null,
									entity.m_20183_(),
									THIPModSounds.SPACIUM_BEAM_JACK.get(),
									SoundSource.PLAYERS,
									1.0f,
									1.0f
							);
						}

						int currentTick = 0;

						// Twenty-five beam segments, one every 2 ticks after the outer delay of
						// 10, so the stream lasts 48 ticks.
						for (int i = 0; i < 25; i++) {
							// Only the 25th segment (i = 24) gets the BANG flag; the boolean is
							// fixed per loop pass, so each queued lambda sees its own value.
							boolean isLast = (i == 24);

							THIPMod.queueServerWork(currentTick, () -> {
								var projectile = Skill.spawnCustomProjectile(
										THIPModEntities.LARGE.get(),
										world,
										entity,
										60f,
										0,
										(byte) 0,
										p -> {
											p.m_20088_().m_135381_(LargeProjectile.ABILITY, "SpaciumBeam");
											p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);

											if (isLast) {
												p.m_20088_().m_135381_(LargeProjectile.BANG, true);
											}
											if (level == 2) {
												p.m_20088_().m_135381_(LargeProjectile.LEVEL, 2);
											}
										}
								);

								Vec3 eyePos = entity.m_146892_();
								Vec3 lookVec = entity.m_20154_();
								Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
								Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
								Vec3 handPos = eyePos.m_82549_(handOffset);

								// Moves the spawn point 0.1 further along the view beyond the hand
								// position.
								double safeOffset = 0.1;
								Vec3 spawnPos = handPos.m_82549_(lookVec.m_82490_(safeOffset));

								projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1f);
								world.m_7967_(projectile);
							});

							currentTick += 2;
						}
					});

					Skill.setPlayerEnergy(entity, energy - 10);
					feetTag.m_128347_("cd6", 300);
				}
			} else if (skill == 7) {
				// Cinerama shot needs more than 25 energy and has the longest main cooldown, 3800.
				if (feetTag.m_128459_("cd7") <= 0 && energy>25) {
					Skill.disableAttackFor(entity, 60);
					SetupAnimations.setPlayAnimation(entity, "cinerama_shot", true);

					THIPMod.queueServerWork(10, () -> {
						if (!world.m_5776_()) {
							world.m_5594_(
									null,
									entity.m_20183_(),
									THIPModSounds.CINERAMA_SHOT.get(),
									SoundSource.PLAYERS,
									1.0f,
									1.0f
							);
						}
						int currentTick = 0;
						for (int i = 0; i < 25; i++) {
							boolean isLast = (i == 24);
							THIPMod.queueServerWork(currentTick, () -> {
								LargeProjectile projectile = Skill.spawnCustomProjectile(
										THIPModEntities.LARGE.get(),
										world,
										entity,
										160f,
										0,
										(byte) 0,
										p -> {
											p.m_20088_().m_135381_(LargeProjectile.ABILITY,"WideShot");
											p.m_20088_().m_135381_(LargeProjectile.LAYER,"Spark");
											p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
											if (level == 2) {
												p.m_20088_().m_135381_(LargeProjectile.LEVEL, 4);
											}
											if (isLast) {
												p.m_20088_().m_135381_(LargeProjectile.BANG, true);
											}
										}
								);

								Vec3 eyePos = entity.m_146892_();
								Vec3 lookVec = entity.m_20154_();
								Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
								Vec3 handOffset = rightVec.m_82490_(0.3) .m_82520_(-0.05, -0.25, 0);
								Vec3 handPos = eyePos.m_82549_(handOffset);

								projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
								// Unlike the spacium beam, the final argument here is 0 rather
								// than 1.
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 0f);
								world.m_7967_(projectile);
							});
							currentTick += 2;
						}
					});

					Skill.setPlayerEnergy(entity, energy - 25);
					feetTag.m_128347_("cd7", 3800);
				}
			}
		}
	}

	// 增强技能逻辑
	public static void enhancedSkill(Level world, Player entity, boolean switchSkill, int enhancedSkill, double energy, ItemStack headItem,
									 CompoundTag headTag, CompoundTag feetTag) {
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// Level read here decides both which enhanced skills the cycle reaches and their damage.
		double level = headTag.m_128459_("level");

		if (!(headItem.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get())) return;
		// Enhanced cycle by level: at level 0 it goes 1→4→2→1, at level 1 it goes 1→4→2→3→1, and
		// at level 2 it goes 1→4→2→3→5→6→7→1; any other index goes to 1.
		if (switchSkill) {
			Component skillName;
			double cooldownTime;
			if (enhancedSkill == 1) {
				// Index 4 (body spark) uses the key sp_cd3, not an enh_ key, both here and when
				// cast.
				skillName = Component.m_237115_("skill.body_spark").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xfae678)));
				cooldownTime = feetTag.m_128459_("sp_cd3");
				enhancedSkill = 4;
			} else if (enhancedSkill == 2) {
				if (level == 0) {
					skillName = Component.m_237115_("skill.ultra_spin_kick");
					cooldownTime = feetTag.m_128459_("enh_cd1");
					enhancedSkill = 1;
				} else {
					skillName = Component.m_237115_("skill.ultra_spinning_kick");
					cooldownTime = feetTag.m_128459_("enh_cd3");
					enhancedSkill = 3;
				}
			} else if (enhancedSkill == 3) {
				if (level == 2) {
					skillName = Component.m_237115_("skill.slice_hand");
					cooldownTime = feetTag.m_128459_("enh_cd4");
					enhancedSkill = 5;
				} else {
					skillName = Component.m_237115_("skill.ultra_spin_kick");
					cooldownTime = feetTag.m_128459_("enh_cd1");
					enhancedSkill = 1;
				}
			} else if (enhancedSkill == 4) {
				skillName = Component.m_237115_("skill.meteor_kick");
				cooldownTime = feetTag.m_128459_("enh_cd2");
				enhancedSkill = 2;
			} else if (enhancedSkill == 5) {
				skillName = Component.m_237115_("skill.ultra_throw");
				cooldownTime = feetTag.m_128459_("enh_cd5");
				enhancedSkill = 6;
			} else if (enhancedSkill == 6) {
				skillName = Component.m_237115_("skill.ultra_hurricane");
				cooldownTime = feetTag.m_128459_("enh_cd6");
				enhancedSkill = 7;
			} else {
				skillName = Component.m_237115_("skill.ultra_spin_kick");
				cooldownTime = feetTag.m_128459_("enh_cd1");
				enhancedSkill = 1;
			}
			EnhancedSkill.setPlayerEnhancedSkill(entity, enhancedSkill);
			UltramanSkill.displaySkill(entity,skillName,cooldownTime);
		} else {
			// Spin kick has no energy cost and a cooldown of 240.
			if (enhancedSkill == 1) {
				if (feetTag.m_128459_("enh_cd1") <= 0) {
					SetupAnimations.setPlayAnimation(entity, "ultra_cycle_kick", true);
					if (!world.m_5776_()) {
						// The self effect is only applied on the server side, for 20 ticks at
						// amplifier 4.
						entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 4, false, false));
					}

					THIPMod.queueServerWork(15, () -> {
						// Hit area is taken 15 ticks after the cast: the player's bounds grown by
						// 2 horizontally and 0.5 vertically.
						AABB area = entity.m_20191_().m_82377_(2, 0.5, 2);
						Vec3 look = entity.m_20154_().m_82541_();

						// Keeps living, non-player entities whose direction from the player has a
						// dot product above 0.4 with the view, a cone of about 66° half-angle. A
						// target straight ahead scores 1 and is hit; one directly to the side
						// scores 0 and is skipped. Because the view includes pitch, looking
						// steeply up or down shrinks the dot product for targets at the same
						// height.
						List<LivingEntity> targets = world.m_6443_(LivingEntity.class, area, e -> {
							if (e == entity || !e.m_6084_()) return false;

							Vec3 toTarget = e.m_20182_().m_82546_(entity.m_20182_()).m_82541_();
							double dot = look.m_82526_(toTarget);

							return dot > 0.4;
						});

						for (LivingEntity target : targets) {
							// Level 1 or higher deals 300 per target; level 0 deals 150.
							float damage = level >= 1 ? 300f : 150f;
							target.m_6469_(new DamageSource(
									world.m_9598_().m_175515_(Registries.f_268580_)
											.m_246971_(DamageTypes.f_268433_),
									entity
							), damage);

							// The push uses the horizontal parts of the direction from player to
							// target scaled to 1.6, with a fixed 0.8 as the middle component.
							Vec3 knockbackDir = target.m_20182_().m_82546_(entity.m_20182_()).m_82541_().m_82490_(1.6);
							target.m_20334_(knockbackDir.f_82479_, 0.8, knockbackDir.f_82481_);
							target.f_19864_ = true;
						}
					});

					feetTag.m_128347_("enh_cd1", 240);
				}
			} else if (enhancedSkill == 2) {
				// Meteor kick launches the player with (0, 1.2, 0) and, 20 ticks later, sets the
				// meteor_kick boolean in feetTag; nothing in this method clears it.
				if (feetTag.m_128459_("enh_cd2") <= 0) {
					SetupAnimations.setPlayAnimation(entity, "meteor_kick", true);
					if (!entity.m_9236_().m_5776_()) {
						entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, false, false));
					}
					entity.m_20256_(new Vec3(0, 1.2, 0));
					THIPMod.queueServerWork(20, () -> feetTag.m_128379_("meteor_kick", true));
					feetTag.m_128347_("enh_cd2", 240);
				}
			} else if (enhancedSkill == 3) {
				// Spinning kick launches harder (2.5) and sets its flag after 40 ticks, with a 300
				// cooldown.
				if (feetTag.m_128459_("enh_cd3") <= 0) {
					SetupAnimations.setPlayAnimation(entity, "ultra_spin_kick", true);
					if (!entity.m_9236_().m_5776_()) {
						entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 4, false, false));
					}
					entity.m_20256_(new Vec3(0, 2.5, 0));
					THIPMod.queueServerWork(40, () -> feetTag.m_128379_("ultra_spin_kick", true));
					feetTag.m_128347_("enh_cd3", 300);
				}
			} else if (enhancedSkill == 4) {
				// Body spark needs more than 10 energy and costs 10.
				if (feetTag.m_128459_("sp_cd3") <= 0 && energy > 10) {
					SetupAnimations.setPlayAnimation(entity, "body_spark", true);

					if (!entity.m_9236_().m_5776_()) {
						// The effect lasts 160 at amplifier 14 for level 2, 9 for level 1 and 4
						// otherwise.
						if (level == 2) {
							entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 160, 14));
						} else if (level == 1) {
							entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 160, 9));
						} else {
							entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 160, 4));
						}

						// 遍历副本，移除效果时不会修改正在遍历的集合
						List.copyOf(entity.m_21220_()).forEach(effectInstance -> {
							MobEffect effect = effectInstance.m_19544_();
							MobEffectCategory category = effect.m_19483_();

							// Only effects in the HARMFUL category are removed; beneficial and
							// neutral ones stay.
							if (category == MobEffectCategory.HARMFUL) {
								entity.m_21195_(effect);
							}
						});
					}

					// Ten pulses at delays 0, 5, …, 45. Each pulse queries again around the
					// player's bounds grown by 1.5, so entities that step in later are also
					// struck.
					for (int i = 0; i < 10; i++) {
						THIPMod.queueServerWork(i * 5, () -> {
							AABB area = entity.m_20191_().m_82400_(1.5);

							List<LivingEntity> entities = world.m_6443_(
									LivingEntity.class,
									area,
									e -> e != entity
							);

							for (LivingEntity target : entities) {
								// Runs twice, so each target gets two particles and two fireworks
								// per pulse.
								for (int j = 0; j < 2; j++) {
									if (world instanceof ServerLevel particleLevel) {
										particleLevel.m_8767_(
												ParticleTypes.f_123747_,
												target.m_20185_(),
												target.m_20191_().m_82399_().f_82480_,
												target.m_20189_(),
												1, 0, 0, 0, 0
										);
									}

									if (world instanceof ServerLevel serverLevel) {
										// The command source starts at the player's position with
										// permission level 4 and the player's name, then is moved
										// to each target for the summon.
										CommandSourceStack source = new CommandSourceStack(
												CommandSource.f_80164_,
												entity.m_20182_(),
												entity.m_20155_(),
												serverLevel,
												4,
												entity.m_7755_().getString(),
												entity.m_5446_(),
												serverLevel.m_7654_(),
												entity
										);
										serverLevel.m_7654_().m_129892_().m_230957_(source.m_81348_(target.m_20182_())
												,"summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:4,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}");
									}
								}
								// Per pulse, level 2 deals 100 and other levels deal 40, so a
								// target inside for all ten pulses is hit for up to 1000 or 400 in
								// total.
								if (level == 2) {
									target.m_6469_(new DamageSource(
											world.m_9598_().m_175515_(Registries.f_268580_)
													.m_246971_(DamageTypes.f_268433_),
											entity
									), 100f);
								} else {
									target.m_6469_(new DamageSource(
											world.m_9598_().m_175515_(Registries.f_268580_)
													.m_246971_(DamageTypes.f_268433_),
											entity
									), 40f);
								}
							}
						});
					}

					Skill.setPlayerEnergy(entity, energy - 10);
					feetTag.m_128347_("sp_cd3", 300);
				}
			} else if (enhancedSkill == 5) {
				// Slice hand has no energy cost. The 1200 cooldown is written only when a grab
				// target exists, so whiffing is free. An AlienNackle target gets the throw
				// instead.
				if (feetTag.m_128459_("enh_cd4") <= 0) {
					LivingEntity target = findGrabTarget(world, entity);
					if (target != null) {
						if (target instanceof AlienNackle) {
							ultraThrow(world, entity, target);
						} else {
							sliceHand(world, entity, target,level);
						}
						feetTag.m_128347_("enh_cd4", 20 * 60);
					}
				}
			} else if (enhancedSkill == 6) {
				// Ultra throw mirrors slice hand: a BlackKing target is sliced instead, and the
				// 1000 cooldown applies only when a target was found.
				if (feetTag.m_128459_("enh_cd5") <= 0) {
					LivingEntity target = findGrabTarget(world, entity);
					if (target != null) {
						if (target instanceof BlackKing) {
							sliceHand(world, entity, target,level);
						} else {
							ultraThrow(world, entity, target);
						}
						feetTag.m_128347_("enh_cd5", 20 * 50);
					}
				}
			} else if (enhancedSkill == 7) {
				// Hurricane needs more than 25 energy. The first entity in a box grown by 1.5,
				// 0.5, 1.5 is chosen without any alive check, and cost and cooldown apply only if
				// the box is not empty.
				if (feetTag.m_128459_("enh_cd6") <= 0 && energy > 25) {
					AABB area = entity.m_20191_().m_82377_(1.5, 0.5, 1.5);
					List<LivingEntity> entities = world.m_6443_(
							LivingEntity.class,
							area,
							e -> e != entity
					);
					if (!entities.isEmpty()) {
						Skill.addEffect(entity, MobEffects.f_19606_, 6 * 20, 4);
						SetupAnimations.setPlayAnimation(entity, "ultra_hurricane", true);
						LivingEntity target = entities.get(0);

						// 逐tick把目标抬升到玩家头顶并锁定，随后抛出
						THIPMod.queueServerWork(10, () -> {
							// Start height is taken when this runs, 10 ticks after the cast, not
							// at cast time.
							final double startY = target.m_20186_();
							final int liftDuration = 18;
							final int throwTick = 35;

							// Holds the target for i = 0 to 25 (throwTick minus 10), one position
							// update per tick.
							for (int i = 0; i <= throwTick - 10; i++) {
								final int tick = i;
								THIPMod.queueServerWork(i, () -> {
									// If the target is no longer alive, each remaining hold step
									// does nothing.
									if (!target.m_6084_()) return;

									Vec3 look = entity.m_20154_().m_82541_();
									// Held 0.6 ahead of the player along the view's horizontal
									// parts; looking 60° down halves them, so the target sits only
									// 0.3 ahead.
									double distance = 0.6;
									double posX = entity.m_20185_() + look.f_82479_ * distance;
									double posZ = entity.m_20189_() + look.f_82481_ * distance;
									double headY = entity.m_20186_() + entity.m_20206_();

									double posY;
									// Linear lift over 18 ticks from the start height to the top
									// of the player; at tick 9 it is halfway, and from tick 19 it
									// stays at head height.
									if (tick <= liftDuration) {
										double progress = (double) tick / liftDuration;
										posY = startY + (headY - startY) * progress;
									} else {
										posY = headY;
									}

									target.m_6034_(posX, posY, posZ);
									float yaw = entity.m_146908_();
									target.m_146922_(yaw);
									target.m_5618_(yaw);
									target.m_5616_(yaw);
									// Motion is cleared on every hold step so the target does not
									// drift or fall between updates.
									target.m_20256_(Vec3.f_82478_);
								});
							}

							// The throw is queued for delay 25, the same delay as the last hold
							// step, which also clears motion; the launch only survives if it runs
							// after that hold.
							THIPMod.queueServerWork(throwTick - 10, () -> {
								// 音效和提示
								if (!world.m_5776_()) {
									world.m_5594_(
											null,
											entity.m_20183_(),
											THIPModSounds.ULTRA_HURRICANE.get(),
											SoundSource.PLAYERS,
											1.0f,
											1.0f
									);
									// Sends a server-wide chat line of the form "<name> <skill
									// name>!" when a server is available.
									if (world.m_7654_() != null) {
										world.m_7654_().m_6846_().m_240416_(
												Component.m_237113_("<" + entity.m_5446_().getString() + "> "
														+ Component.m_237115_("skill.ultra_hurricane").getString() + "!"),
												false
										);
									}
								}
								// 抛出逻辑
								if (!target.m_6084_()) return;
								Vec3 look = entity.m_20154_().m_82541_();

								double power = 2.0;
								// The throw speed is 2.0 times the view's horizontal parts, with a
								// fixed upward 1.8.
								target.m_20334_(look.f_82479_ * power, 1.8, look.f_82481_ * power);
								// Eleven steps each add 40° to the target's own current yaw, 440°
								// of spin in all.
								for (int i = 0; i <= 10; i++) {
									THIPMod.queueServerWork(i, () -> {
										if (!target.m_6084_()) return;
										float yaw = target.m_146908_() + 40f;
										target.m_146922_(yaw);
										target.m_5618_(yaw);
										target.m_5616_(yaw);
									});
								}
								// Nine ticks after the throw, the target gets the hurricane flag
								// in its persistent data and a movement-bind effect for 100 ticks
								// at amplifier 0.
								THIPMod.queueServerWork(9, () -> {
									target.getPersistentData().m_128379_("hurricane",true);
									target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(),5*20,0));
								});
							});
						});
						// The follow-up beam runs on its own timer, 50 ticks after the cast and 15
						// after the throw, whether or not the target is still held or alive.
						THIPMod.queueServerWork(5 * 10, () -> {
							Skill.disableAttackFor(entity, 60);
							SetupAnimations.setPlayAnimation(entity, "spacium_beam_jack", true);
							THIPMod.queueServerWork(10, () -> {
								if (!world.m_5776_()) {
									world.m_5594_(
											null,
											entity.m_20183_(),
											THIPModSounds.SPACIUM_BEAM_JACK.get(),
											SoundSource.PLAYERS,
											1.0f,
											1.0f
									);
								}
								// Twenty-five segments every 2 ticks, starting 60 ticks after the
								// cast; only the last sets BANG.
								int currentTick = 0;
								for (int i = 0; i < 25; i++) {
									boolean isLast = (i == 24);
									THIPMod.queueServerWork(currentTick, () -> {
										LargeProjectile projectile = Skill.spawnCustomProjectile(
												THIPModEntities.LARGE.get(),
												world,
												entity,
												100f,
												0,
												(byte) 0,
												p -> {
													p.m_20088_().m_135381_(LargeProjectile.ABILITY,"SpaciumBeam");
													p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
													p.m_20088_().m_135381_(LargeProjectile.LAYER,"Hurricane");
													if (isLast) {
														p.m_20088_().m_135381_(LargeProjectile.BANG, true);
													}
												}
										);

										Vec3 eyePos = entity.m_146892_();
										Vec3 lookVec = entity.m_20154_();
										Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
										Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(-0.05, -0.25, 0);
										Vec3 handPos = eyePos.m_82549_(handOffset);

										double safeOffset = 0.1;
										Vec3 spawnPos = handPos.m_82549_(lookVec.m_82490_(safeOffset));

										projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
										projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 1f);
										world.m_7967_(projectile);
									});
									currentTick += 2;
								}
							});
						});
						// The cooldown of 20 × 240 = 4800 and the 25 energy are charged at cast
						// time, before any of the scheduled phases run.
						feetTag.m_128347_("enh_cd6", 20 * 240);
						Skill.setPlayerEnergy(entity, energy - 25);
					}
				}
			}
		}
	}

	// 查找可用的抓取目标（最近的活体生物，排除自己，血量>0，未死亡）
	private static LivingEntity findGrabTarget(Level world, Player player) {
		// The grab area is the player's bounds grown by 1.5 horizontally and 0.5 vertically, which
		// is narrower than most hit boxes in this kit.
		AABB area = player.m_20191_().m_82377_(1.5, 0.5, 1.5);
		List<LivingEntity> targets = world.m_6443_(
				LivingEntity.class,
				area,
				target -> target != player && target.m_6084_() && !target.m_213877_()
		);
		// The nearest candidate is picked by the player's distance measure; if none qualify, null
		// is returned and the callers skip both action and cooldown.
		return targets.stream().min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
	}

	//斩首招式
	private static void sliceHand(Level world, Player entity, LivingEntity target, double level) {
		// The roar is played straight away; the lift, strike and screen flash are all scheduled
		// relative to this call.
		if (!world.m_5776_()) {
			world.m_5594_(
					null,
					entity.m_20183_(),
					THIPModSounds.ULTRAMAN_JACK_ROAR.get(),
					SoundSource.PLAYERS,
					1.0f,
					1.0f
			);
		}
		SetupAnimations.setPlayAnimation(entity, "slice_hand", true);
		Skill.addEffect(entity, MobEffects.f_19606_, 3 * 20, 4);
		target.m_20256_(Vec3.f_82478_);

		final double startY = target.m_20186_();
		// The target is raised to the top of the player's bounds as they are at the start, not as
		// they are later.
		final double targetY = entity.m_20186_() + entity.m_20206_();
		final int riseDuration = 20;
		final int stayDuration = 10;
		final int totalDuration = riseDuration + stayDuration;

		// 逐tick平滑提升和停留
		for (int i = 1; i <= totalDuration; i++) {
			final int tick = i;
			THIPMod.queueServerWork(i, () -> {
				// isValidSkillEntity returns true when the grab must stop: either entity is dead
				// or removed, or either has left the original level.
				if (isValidSkillEntity(entity, target, world)) return;
				double newY;
				if (tick <= riseDuration) {
					double progress = (double) tick / riseDuration;
					newY = startY + (targetY - startY) * progress;
				} else {
					newY = targetY;
				}
				// The target is pinned to the player's current x and z each tick, so it moves with
				// the player.
				target.m_6034_(entity.m_20185_(), newY, entity.m_20189_());
				target.m_20256_(Vec3.f_82478_);
				target.f_19789_ = 0;
				target.f_19864_ = true;
				target.f_19812_ = true;
			});
		}

		// At tick 30, the same delay as the last hold step, the target is sent upward with 1.1.
		THIPMod.queueServerWork(totalDuration, () -> {
			if (isValidSkillEntity(entity, target, world)) return;
			target.m_20256_(new net.minecraft.world.phys.Vec3(0, 1.1, 0));
			target.f_19864_ = true;
			target.f_19812_ = true;
			// The strike lands 26 ticks after the release, 56 ticks after the start.
			THIPMod.queueServerWork(26, () -> {
				if (isValidSkillEntity(entity, target, world)) return;
				var manaAttr = entity.m_21051_(THIPModAttributes.ENERGY.get());
				// The heavy path needs all three: an energy attribute on the player, a value of 60
				// or less, and a BlackKing target whose SPECIAL_INDIVIDUAL is 1.
				if (manaAttr != null && manaAttr.m_22135_() <= 60
						&& target instanceof BlackKing boss
						&& boss.m_20088_().m_135370_(BlackKing.SPECIAL_INDIVIDUAL) == 1) {
					DamageSource ds = new DamageSource(
							world.m_9598_().m_175515_(Registries.f_268580_)
									.m_246971_(DamageTypes.f_268724_),
							entity
					);
					// That special BlackKing takes 80000 of a different damage type and has its
					// LAYER set to 1; every other target takes 1000 × 4 = 4000.
					boss.m_6469_(ds, 80000f);
					boss.m_20088_().m_135381_(BlackKing.LAYER, 1);
				} else {
					DamageSource ds = new DamageSource(
							world.m_9598_().m_175515_(Registries.f_268580_)
									.m_246971_(DamageTypes.f_268433_),
							entity
					);
					target.m_6469_(ds, 1000f * 4);
				}
			});
		});
		// At tick 48 only the player's own state is checked before the player is sent upward with
		// 0.8, so this happens even if the target is gone.
		THIPMod.queueServerWork(48, () -> {
			if (!entity.m_6084_() || entity.m_213877_() || entity.m_9236_() != world) return;
			entity.m_20256_(new net.minecraft.world.phys.Vec3(0, 0.8, 0));
			entity.f_19864_ = true;
			entity.f_19812_ = true;
		});
		// The screen flash at tick 58 likewise depends only on the player.
		THIPMod.queueServerWork(58, () -> {
			if (!entity.m_6084_() || entity.m_213877_() || entity.m_9236_() != world) return;
			sendRedSceneEffect(entity);
		});
	}

	//扔出去
	private static void ultraThrow(Level world, Player entity, LivingEntity target) {
		if (!world.m_5776_()) {
			world.m_5594_(
					null,
					entity.m_20183_(),
					THIPModSounds.ULTRAMAN_JACK_ROAR.get(),
					SoundSource.PLAYERS,
					1.0f,
					1.0f
			);
		}
		// The self effect lasts 4 × 20 = 80 ticks at amplifier 4.
		Skill.addEffect(entity, MobEffects.f_19606_, 4 * 20, 4);

		SetupAnimations.setPlayAnimation(entity, "ultra_throw", true);
		// 锁定时的朝向，后续持续使用
		Vec3 initialLook = entity.m_20154_().m_82541_();
		// A near-zero view vector falls back to +z so the hold offset and throw always have a
		// direction.
		if (initialLook.m_82556_() < 1e-6) {
			initialLook = new Vec3(0, 0, 1);
		}
		final Vec3 throwDirection = initialLook;
		final double distance = 1.2;

		// Ticks 0 to 20 hold the target 1.2 along the fixed direction's horizontal parts, at half
		// the player's height, following the player's current position. Looking 45° down gives
		// horizontal parts of about 0.71, so the target is held about 0.85 out.
		for (int i = 0; i <= 20; i++) {
			final int tick = i;
			THIPMod.queueServerWork(tick, () -> {
				if (isValidSkillEntity(entity, target, world)) return;
				double posX = entity.m_20185_() + throwDirection.f_82479_ * distance;
				double posY = entity.m_20186_() + entity.m_20206_() * 0.5;
				double posZ = entity.m_20189_() + throwDirection.f_82481_ * distance;
				target.m_6034_(posX, posY, posZ);
				float yaw = entity.m_146908_();
				target.m_146922_(yaw);
				target.m_5618_(yaw);
				target.m_5616_(yaw);
				target.m_20256_(Vec3.f_82478_);
				target.f_19789_ = 0;
				target.f_19864_ = true;
				target.f_19812_ = true;
			});
		}
		// At tick 20 both player and target are sent up with 1.2 together; this shares a delay
		// with the last hold step, which zeroes motion.
		THIPMod.queueServerWork(20, () -> {
			if (isValidSkillEntity(entity, target, world)) return;
			target.m_20334_(0, 1.2, 0);
			target.f_19864_ = true;
			target.f_19812_ = true;
			entity.m_20334_(0, 1.2, 0);
			entity.f_19864_ = true;
			entity.f_19812_ = true;
			// Sixteen ticks later (tick 36), if both are still valid, the flash and backward throw
			// happen.
			THIPMod.queueServerWork(4 * 4, () -> {
				if (isValidSkillEntity(entity, target, world)) return;
				sendRedSceneEffect(entity);
				// The target is thrown opposite the grab direction; if that direction was
				// vertical, its horizontal parts vanish and (0, 0, -1) is used instead.
				Vec3 backwards = new Vec3(-throwDirection.f_82479_, 0, -throwDirection.f_82481_);
				if (backwards.m_82556_() < 1e-6) backwards = new Vec3(0, 0, -1);
				backwards = backwards.m_82541_();
				double power = 1.5;
				// Horizontal speed 1.5 behind the player with a fixed 0.8 upward, and the
				// ultraThrow flag is set in the target's persistent data.
				target.m_20334_(backwards.f_82479_ * power, 0.8, backwards.f_82481_ * power);
				target.f_19864_ = true;
				target.f_19812_ = true;
				target.getPersistentData().m_128379_("ultraThrow", true);
			});
		});
	}

	private static boolean isValidSkillEntity(Player player, LivingEntity target, Level originalLevel) {
		// True means stop: either entity is dead or removed, or either one is no longer in the
		// level the skill started in.
		return !player.m_6084_() || player.m_213877_() || !target.m_6084_() || target.m_213877_()
				|| player.m_9236_() != originalLevel|| target.m_9236_()!= originalLevel;
	}

	//发送屏幕红色闪烁特效
	private static void sendRedSceneEffect(Player entity) {
		// Only server-side players are sent the packet, with the value 20; on other sides this
		// does nothing.
		if (entity instanceof ServerPlayer serverPlayer) {
			THIPMod.PACKET_HANDLER.send(
					PacketDistributor.PLAYER.with(() -> serverPlayer),
					new RedSceneEffectPacket(20)
			);
		}
	}

	// 特殊技能逻辑
	public static void specialSkill(Level world, Player entity, boolean switchSkill, int specialSkill, double energy, ItemStack headItem,
									CompoundTag headTag, CompoundTag feetTag) {
		// This is the same helmet gate, placed before the position and level reads here.
		if (!(headItem.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get())) return;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		double level = headTag.m_128459_("level");

		// Special cycle: 1→2→3→1; any index other than 1 or 2 goes to 1.
		if (switchSkill) {
			Component skillName;
			double cooldownTime;
			if (specialSkill == 1) {
				skillName = Component.m_237115_("entity.thip.ultra_sign").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xfae678)));
				cooldownTime = feetTag.m_128459_("sp_cd2");
				specialSkill = 2;
			} else if (specialSkill == 2) {
				skillName = Component.m_237115_("skill.stop_beam_jack").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xd7f8ff)));
				cooldownTime = feetTag.m_128459_("sp_cd4");
				specialSkill = 3;
			} else {
				skillName = Component.m_237115_("skill.ultra_barrier").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xfae678)));
				cooldownTime = feetTag.m_128459_("sp_cd1");
				specialSkill = 1;
			}
			SpecialSkill.setPlayerSpecialSkill(entity, specialSkill);
			UltramanSkill.displaySkill(entity,skillName,cooldownTime);
		} else {
			if (specialSkill == 1) {
				// Barrier needs sp_cd1 ≤ 0 and any positive energy. No energy or cooldown is
				// charged here; it sets the hold flags and spawns the barrier entity with 15.
				if (feetTag.m_128459_("sp_cd1") <= 0 && energy > 0) {
					feetTag.m_128379_("hold", true);
					SetupAnimations.setPlayAnimation(entity, "ultra_barrier_jack_ii", true);
					// The hold_down_key flag is set on the capability and synced; if the
					// capability is absent, this step is skipped silently.
					entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						THIPModVariables.PlayerVariables cap = capability;
						cap.hold_down_key = true;
						cap.syncPlayerVariables(entity);
					});
					SpecialSkill.spawnBarrierEntity(entity, world, "jack",15);
				}
			} else if (specialSkill == 2) {
				// Ultra sign needs more than 5 energy, costs 5 and has a 1200 cooldown; the sign
				// itself appears 15 ticks later.
				if (feetTag.m_128459_("sp_cd2") <= 0 && energy > 5) {
					SetupAnimations.setPlayAnimation(entity, "ultra_sigh", true);
					THIPMod.queueServerWork(15, () -> {
						SpecialSkill.ultraSign(entity, world,"jack");
					});
					Skill.setPlayerEnergy(entity, energy - 5);
					feetTag.m_128347_("sp_cd2", 1200);
				}
			} else if (specialSkill == 3) {
				if (feetTag.m_128459_("sp_cd4") <= 0 && energy > 8) {
					SetupAnimations.setPlayAnimation(entity, "stop_beam_jack", true);
					// Six stop beams at inner delays 0, 2, …, 10, which is 8 to 18 ticks after the
					// cast.
					THIPMod.queueServerWork(8, () -> {
						int currentTick = 0;
						for (int i = 0; i < 6; i++) {
							THIPMod.queueServerWork(currentTick, () -> {
								LargeProjectile projectile = Skill.spawnCustomProjectile(
										THIPModEntities.LARGE.get(),
										world,
										entity,
										10f,
										1,
										(byte) 0,
										p -> {
											p.m_20088_().m_135381_(LargeProjectile.ABILITY, "StopBeam");
										}
								);

								Vec3 lookVec = entity.m_20154_();
								// Stop beams start 1.3 above the player's position rather than at
								// the hand offset used elsewhere.
								Vec3 chestPos = entity.m_20182_().m_82520_(0, 1.3, 0);

								projectile.m_6034_(chestPos.f_82479_, chestPos.f_82480_, chestPos.f_82481_);
								projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.5f, 1f);
								world.m_7967_(projectile);
							});
							currentTick += 2;
						}
					});
					Skill.setPlayerEnergy(entity, energy - 8);
					feetTag.m_128347_("sp_cd4", 300);
				}
			}
		}
	}

	// 手镯技能逻辑
	public static void braceletSkill(Level world, Player entity, boolean switchSkill, int rightSkill, double energy, ItemStack headItem,
									 CompoundTag headTag, CompoundTag bodyTag, CompoundTag feetTag) {
		// Bracelet skills need both the Jack helmet and ultra_bracelet set in bodyTag. Every
		// weapon summon below clears that flag, so this method returns early until something sets
		// it true again.
		if (!(headItem.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get() && bodyTag.m_128471_("ultra_bracelet"))) return;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		double level = headTag.m_128459_("level");

		// Bracelet cycle: 1→2→3→4→5, then 5 goes to 6 in beam mode or straight to 7 in weapon
		// mode, 6→7, and any other index goes to 1. The "weapon" flag in feetTag picks which name
		// and cooldown key are shown.
		if (switchSkill) {
			Component skillName;
			double cooldownTime;
			if (rightSkill == 1) {
				if (feetTag.m_128471_("weapon")) {
					skillName = Component.m_237115_("item.thip.ultra_defender");
					cooldownTime = feetTag.m_128459_("bracelet_cd7");
				} else {
					skillName = Component.m_237115_("skill.bracelet_bomb");
					cooldownTime = feetTag.m_128459_("bracelet_cd2");
				}
				rightSkill = 2;
			} else if (rightSkill == 2) {
				if (feetTag.m_128471_("weapon")) {
					skillName = Component.m_237115_("item.thip.bracelet_boomerang");
					cooldownTime = feetTag.m_128459_("bracelet_cd8");
				} else {
					skillName = Component.m_237115_("skill.ultra_super_beam");
					cooldownTime = feetTag.m_128459_("bracelet_cd3");
				}
				rightSkill = 3;
			} else if (rightSkill == 3) {
				if (feetTag.m_128471_("weapon")) {
					skillName = Component.m_237115_("item.thip.ultra_cross");
					cooldownTime = feetTag.m_128459_("bracelet_cd9");
				} else {
					skillName = Component.m_237115_("skill.spark_blitz").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xe3def7)));
					cooldownTime = feetTag.m_128459_("bracelet_cd5");
				}
				rightSkill = 4;
			} else if (rightSkill == 4) {
				if (feetTag.m_128471_("weapon")) {
					skillName = Component.m_237115_("item.thip.ultra_spark");
				} else {
					skillName = Component.m_237115_("item.thip.ultra_spark").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0xfffdef)));
				}
				cooldownTime = feetTag.m_128459_("bracelet_cd5");
				rightSkill = 5;
			} else if (rightSkill == 5) {
				if (!feetTag.m_128471_("weapon")) {
					skillName = Component.m_237115_("skill.bracelet_reflection_ability");
					cooldownTime = feetTag.m_128459_("bracelet_cd10");
					rightSkill = 6;
				} else {
					if (feetTag.m_128471_("weapon")) {
						skillName = Component.m_237115_("skill.bracelet_switch_2");
					} else {
						skillName = Component.m_237115_("skill.bracelet_switch_1");
					}
					// The switch entry shows the value under "bracelet" as its cooldown.
					cooldownTime = feetTag.m_128459_("bracelet");
					rightSkill = 7;
				}
			} else if (rightSkill == 6) {
				if (feetTag.m_128471_("weapon")) {
					skillName = Component.m_237115_("skill.bracelet_switch_2");
				} else {
					skillName = Component.m_237115_("skill.bracelet_switch_1");
				}
				cooldownTime = feetTag.m_128459_("bracelet");
				rightSkill = 7;
			} else {
				if (feetTag.m_128471_("weapon")) {
					skillName = Component.m_237115_("item.thip.ultra_lance");
					cooldownTime = feetTag.m_128459_("bracelet_cd6");
				} else {
					skillName = Component.m_237115_("skill.ultra_fire_ring").m_130938_(s -> s.m_131148_(TextColor.m_131266_(0x9b0b03)));
					cooldownTime = feetTag.m_128459_("bracelet_cd1");
				}
				rightSkill = 1;
			}
			RightClickSkill.setPlayerRightSkill(entity, rightSkill);
			UltramanSkill.displaySkill(entity,skillName,cooldownTime);
		} else {
			// Index 1 summons the lance in weapon mode, or fires the fire ring otherwise.
			if (rightSkill == 1) {
				if (feetTag.m_128471_("weapon")) {
					if (feetTag.m_128459_("bracelet_cd6") <= 0) {
						// In weapon mode ultra_bracelet is cleared at once, while the weapon
						// reaches the hand 20 ticks later.
						SetupAnimations.setPlayAnimation(entity, "summon_bracelet_weapon", true);
						THIPMod.queueServerWork(20, () -> {
							setBraceletWeaponInMainHand(entity, new ItemStack(THIPModItems.ULTRA_LANCE.get()));
						});
						bodyTag.m_128379_("ultra_bracelet", false);
					}
				} else {
					if (feetTag.m_128459_("bracelet_cd1") <= 0) {
						SetupAnimations.setPlayAnimation(entity, "bracelet_bomb", true);
						THIPMod.queueServerWork(20, () -> {
							SmallProjectile projectile = Skill.spawnCustomProjectile(
									THIPModEntities.SMALL.get(),
									world,
									entity,
									250f,
									1,
									(byte) 0,
									p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "UltraFireRing")
							);

							Vec3 eyePos = entity.m_146892_();
							Vec3 lookVec = entity.m_20154_();
							Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
							Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
							Vec3 handPos = eyePos.m_82549_(handOffset);

							projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
							projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2.0f, 1f);
							world.m_7967_(projectile);
						});
						// Fire ring cooldown is 400.
						feetTag.m_128347_("bracelet_cd1", 400);
					}

				}
			} else if (rightSkill == 2) {
				if (feetTag.m_128471_("weapon")) {
					if (feetTag.m_128459_("bracelet_cd7") <= 0) {
						SetupAnimations.setPlayAnimation(entity, "summon_bracelet_weapon", true);
						THIPMod.queueServerWork(20, () -> {
							setBraceletWeaponInMainHand(entity, new ItemStack(THIPModItems.ULTRA_DEFENDER.get()));
						});
						bodyTag.m_128379_("ultra_bracelet", false);
					}
				} else {
					// Bracelet bomb shares the bomb animation and 400 cooldown length but uses its
					// own key, bracelet_cd2.
					if (feetTag.m_128459_("bracelet_cd2") <= 0) {
						SetupAnimations.setPlayAnimation(entity, "bracelet_bomb", true);
						THIPMod.queueServerWork(20, () -> {
							SmallProjectile projectile = Skill.spawnCustomProjectile(
									THIPModEntities.SMALL.get(),
									world,
									entity,
									0f,
									0,
									(byte) 0,
									p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "BraceletBomb")
							);

							Vec3 eyePos = entity.m_146892_();
							Vec3 lookVec = entity.m_20154_();
							Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
							Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
							Vec3 handPos = eyePos.m_82549_(handOffset);

							projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
							projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2.0f, 0f);
							world.m_7967_(projectile);
						});
						feetTag.m_128347_("bracelet_cd2", 400);
					}
				}
			} else if (rightSkill == 3) {
				if (feetTag.m_128471_("weapon")) {
					if (feetTag.m_128459_("bracelet_cd8") <= 0) {
						SetupAnimations.setPlayAnimation(entity, "summon_bracelet_weapon", true);
						THIPMod.queueServerWork(20, () -> {
							setBraceletWeaponInMainHand(entity, new ItemStack(THIPModItems.BRACELET_BOOMERANG.get()));
						});
						bodyTag.m_128379_("ultra_bracelet", false);
					}
				} else {
					// In beam mode index 3 hands the player an ultra spark item tagged
					// ultra_super_beam instead of firing a projectile.
					if (feetTag.m_128459_("bracelet_cd3") <= 0) {
						SetupAnimations.setPlayAnimation(entity, "summon_bracelet_weapon", true);
						THIPMod.queueServerWork(20, () -> {
							ItemStack spark = new ItemStack(THIPModItems.ULTRA_SPARK.get());
							spark.m_41784_().m_128379_("ultra_super_beam",true);
							setBraceletWeaponInMainHand(entity, spark);
						});
						bodyTag.m_128379_("ultra_bracelet", false);
					}
				}
			} else if (rightSkill == 4) {
				if (feetTag.m_128471_("weapon")) {
					if (feetTag.m_128459_("bracelet_cd9") <= 0) {
						SetupAnimations.setPlayAnimation(entity, "summon_bracelet_weapon", true);
						THIPMod.queueServerWork(20, () -> {
							setBraceletWeaponInMainHand(entity, new ItemStack(THIPModItems.ULTRA_CROSS.get()));
						});
						bodyTag.m_128379_("ultra_bracelet", false);
					}
				} else {
					// Spark blitz sets bracelet_cd5 to 900; index 5 reads the same key, so one use
					// blocks the other.
					if (feetTag.m_128459_("bracelet_cd5") <= 0) {
						SetupAnimations.setPlayAnimation(entity, "bracelet_bomb", true);
						THIPMod.queueServerWork(20, () -> {
							LargeModelProjectile projectile = Skill.spawnCustomProjectile(
									THIPModEntities.LARGE_MODEL.get(),
									world,
									entity,
									1000f,
									1,
									(byte) 1,
									p -> {
										p.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraSpark");
										p.m_20088_().m_135381_(LargeModelProjectile.LAYER, "SparkBlitz");
									}
							);

							Vec3 eyePos = entity.m_146892_();
							Vec3 lookVec = entity.m_20154_();
							Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
							Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
							Vec3 handPos = eyePos.m_82549_(handOffset);

							projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
							projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2.0f, 0f);
							world.m_7967_(projectile);
						});
						feetTag.m_128347_("bracelet_cd5", 900);
					}
				}
			} else if (rightSkill == 5) {
				// Index 5 checks bracelet_cd5 before choosing mode. The beam-mode throw sets it to
				// 1000; the weapon-mode summon does not write it.
				if (feetTag.m_128459_("bracelet_cd5") <= 0) {
					if (feetTag.m_128471_("weapon")) {
						SetupAnimations.setPlayAnimation(entity, "summon_bracelet_weapon", true);
						THIPMod.queueServerWork(20, () -> {
							setBraceletWeaponInMainHand(entity, new ItemStack(THIPModItems.ULTRA_SPARK.get()));
						});
						bodyTag.m_128379_("ultra_bracelet", false);
					} else {
						SetupAnimations.setPlayAnimation(entity, "bracelet_bomb", true);
						THIPMod.queueServerWork(20, () -> {
							LargeModelProjectile projectile = Skill.spawnCustomProjectile(
									THIPModEntities.LARGE_MODEL.get(),
									world,
									entity,
									1000f,
									1,
									(byte) 1,
									p -> p.m_20088_().m_135381_(LargeModelProjectile.MODEL, "UltraSpark")
							);

							Vec3 eyePos = entity.m_146892_();
							Vec3 lookVec = entity.m_20154_();
							Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
							Vec3 handOffset = rightVec.m_82490_(0.3).m_82520_(0, -0.3, 0);
							Vec3 handPos = eyePos.m_82549_(handOffset);

							projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
							projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2.0f, 0f);
							world.m_7967_(projectile);
						});
						feetTag.m_128347_("bracelet_cd5", 1000);
					}
				}
			} else if (rightSkill == 6) {
				// Reflection only starts its 400 cooldown here; no other action is taken in this
				// method.
				if (feetTag.m_128459_("bracelet_cd10") <= 0) {
					feetTag.m_128347_("bracelet_cd10", 400);
				}
			} else if (rightSkill == 7) {
				// Toggles weapon mode, which changes both the cycle and the actions of indexes
				// 1–5; it has no cooldown.
				feetTag.m_128379_("weapon", !feetTag.m_128471_("weapon"));
			}
		}
	}

	private static void setBraceletWeaponInMainHand(Player player, ItemStack weapon) {
		// Hand changes are made only on the server side.
		if (player.m_9236_().m_5776_()) {
			return;
		}

		ItemStack current = player.m_21205_();
		// An occupied main hand is emptied first and a copy of the old stack passed to m_7197_, so
		// the previous item leaves the hand rather than being overwritten.
		if (!current.m_41619_()) {
			player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			player.m_7197_(current.m_41777_(), true, false);
		}

		player.m_21008_(InteractionHand.MAIN_HAND, weapon);
		// Notifies the inventory after the weapon is placed.
		player.m_150109_().m_6596_();
	}

}
