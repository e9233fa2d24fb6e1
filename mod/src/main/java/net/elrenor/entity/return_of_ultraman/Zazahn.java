/*
 * A boss Monster that shows a boss bar tracking its health ratio, fights with a melee goal aimed
 * at Takkong and players, and adjusts incoming damage by source type. Its death handler runs once,
 * guarded by a persistent Die flag. When the entity carries a story flag, death clears nearby
 * story Takkongs, optionally schedules the CHARACTER dialogue through THIPMod.queueServerWork, and
 * then schedules an Arstron spawn. The dialogue and the spawn share one timeline: the spawn delay
 * is derived from the highest index in CHARACTER, so Arstron appears after the last line.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.common.THIPSpawnEggItem;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;

public class Zazahn extends Monster {
	/**
	 * Maps a speaker's translation key to the dialogue indices that speaker says; indices 1 to 24
	 * each appear exactly once across the entries, and each index picks both the message key and
	 * its delay.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of(
			"message.narration", new int[]{1, 5, 8, 9, 10, 11, 12, 13, 14, 19, 20},
			"message.hiroshi_mother", new int[]{2, 3, 4},
			"message.hideki_go", new int[]{6},
			"message.hiroshi", new int[]{7},
			"item.thip.return_of_ultraman_armor", new int[]{15, 16, 17, 18},
			"message.katsuichiro_kato", new int[]{21, 23},
			"message.yuriko_oka", new int[]{22},
			"message.village_elder", new int[]{24});

	/**
	 * Created with an empty name; m_8024_ replaces its name and progress on each call, and m_6457_
	 * and m_6452_ pass players to it.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
			BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);

	public Zazahn(PlayMessages.SpawnEntity packet, Level level) {
		this(THIPModEntities.ZAZAHN.get(), level);
	}

	public Zazahn(EntityType<Zazahn> type, Level level) {
		super(type, level);
		m_274367_(0.6F);
		m_21557_(false);
		m_21530_();
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 1400);
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 30);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 0);
		builder = builder.m_22268_(Attributes.f_22282_, 0);
		return builder;
	}

	private void startDialogue(ServerLevel serverLevel) {
		CHARACTER.forEach((character, lines) -> {
			for (int line : lines) {
				int index = line;
				THIPMod.queueServerWork(30 * (index - 1), () -> {
					String operation = "message.zazahn_over_" + index;
					serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(operation).getString()), false);
				});
			}
		});
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public Component m_5446_() {
		// Joins two translated keys with a space; m_8024_ reuses this as the boss bar name.
		return Component.m_237115_("entity.thip.sludge_monster").m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.zazahn"));
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// Progress is m_21223_ over m_21233_, so 700 of 1400 gives 0.5.
		bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(this.m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Priorities 1 to 7 are spread across both f_21345_ and f_21346_, and a lower number ranks
		// higher within each.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity target) {
				// Reach is own width squared plus the target's width; values 0.9 and 0.6 give 0.81
				// + 0.6 = 1.41.
				double width = this.f_25540_.m_20205_();
				return width * width + target.m_20205_();
			}

			@Override
			public boolean m_8036_() {
				// Refuses to start or continue while m_5448_ is null, before super's checks run.
				return f_25540_.m_5448_() == null ? false : super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return f_25540_.m_5448_() == null ? false : super.m_8045_();
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		// Takkong is registered at priority 6, ahead of Player at 7.
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Takkong.class, true));
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Player.class, true));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:guyros_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource damageSource) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		// f_268722_ sources are rejected without reaching super. Other amounts are scaled by 0.6
		// unless the source is f_268724_, then by 1.5 if the source is tagged f_268745_. So 10
		// from an untyped tagged source becomes 9, while a tagged f_268724_ source becomes 15.
		if (damageSource.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}
		if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
			amount = amount * 0.6F;
		}
		if (damageSource.m_269533_(DamageTypeTags.f_268745_)) {
			amount = amount * 1.5F;
		}

		return super.m_6469_(damageSource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		Level level = m_9236_();
		CompoundTag entityData = getPersistentData();
		// The Die flag makes the body run once; a repeat call, or any call while level.f_46443_ is
		// true, returns before super.
		if (!level.f_46443_ && !entityData.m_128471_("Die")) {
			entityData.m_128379_("Die", true);
		} else {
			return;
		}
		super.m_6667_(source);

		// In story mode, remove the story Takkong nearby and summon Arstron once the dialogue has played
		if (entityData.m_128471_("story") && level instanceof ServerLevel serverLevel) {
			// Discards Takkongs within the bounding box grown by 60 whose SPECIAL_INDIVIDUAL is 1
			// and layer is 0.
			level.m_6443_(Takkong.class, m_20191_().m_82400_(60),
					e -> e.m_20088_().m_135370_(Takkong.SPECIAL_INDIVIDUAL) == 1
							&& e.m_20088_().m_135370_(Takkong.layer) == 0)
					.forEach(Entity::m_146870_);

			int delay = 30;
			// Position and yaw are captured now, so the delayed spawn uses where this entity died,
			// two blocks higher, with a random yaw from 0 up to 360.
			BlockPos spawnPos = BlockPos.m_274561_(m_20185_(), m_20186_() + 2, m_20189_());
			float yaw = serverLevel.f_46441_.m_188501_() * 360F;

			if (serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				startDialogue(serverLevel);
				// With the rule on, the delay becomes 30*24 + 30 = 750, which is 60 after the last
				// line at 690; orElse(5) applies only if CHARACTER held no indices. With the rule
				// off, the delay stays 30.
				delay = 30 * CHARACTER.values().stream().flatMapToInt(Arrays::stream)
						.max().orElse(5) + 30;
			}
			THIPMod.queueServerWork(delay, () -> {
				// Places Arstron at the block centre and sets SPECIAL_INDIVIDUAL to 1 and the
				// story flag before m_6518_ and m_7967_, then passes it to syncBossBar.
				Arstron arstron = new Arstron(THIPModEntities.ARSTRON.get(), serverLevel);
				arstron.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, yaw, 0);
				arstron.m_20088_().m_135381_(Arstron.SPECIAL_INDIVIDUAL, 1);
				arstron.getPersistentData().m_128379_("story", true);
				arstron.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos),
						MobSpawnType.MOB_SUMMONED, null, null);
				serverLevel.m_7967_(arstron);
				THIPSpawnEggItem.syncBossBar(arstron);
			});
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Returns fixed 0.9 by 2.75 dimensions whatever the pose.
		return EntityDimensions.m_20395_(0.9F, 2.75F);
	}
}
