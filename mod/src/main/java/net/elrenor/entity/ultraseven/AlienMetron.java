/*
 * A hostile boss mob that fights in melee, drops a fixed set of items after it dies and narrates
 * story text when a game rule allows. A boss bar follows each player the mob is tracked by and
 * refreshes its name and fill on every server update. A counter kept in persistent data moves the
 * mob two blocks behind its current target once the counter passes 200. Incoming damage is halved
 * for all but one damage type, and one other type is ignored. A guard flag in persistent data lets
 * the death logic run once on the server.
 */
package net.elrenor.entity.ultraseven;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class AlienMetron extends Monster {
	/**
	 * Synced integer that starts at 0 and is saved and loaded under "special_individual". No other
	 * code in this class reads it.
	 */
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(AlienMetron.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Created with an empty name, because the update method sets the bar's name from m_5446_ on
	 * every call.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE,
			BossEvent.BossBarOverlay.PROGRESS);

	public AlienMetron(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ALIEN_METRON.get(), world);
	}

	public AlienMetron(EntityType<AlienMetron> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 40;
		m_21557_(false);
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 2500.0);
		builder = builder.m_22268_(Attributes.f_22284_, 40.0);
		builder = builder.m_22268_(Attributes.f_22281_, 40.0);
		builder = builder.m_22268_(Attributes.f_22277_, 35.0);
		builder = builder.m_22268_(Attributes.f_22278_, 0.2);
		builder = builder.m_22268_(Attributes.f_22282_, 0.7);
		return builder;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Only written when the key exists, so older saves without it keep the default of 0.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("entity.thip.hallucination_alien").m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.alien_metron"));
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// The fill is the quotient of the two getters, so 1250 over 2500 shows the bar half full.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			protected double m_6639_(LivingEntity entity) {
				// Reach is this mob's width squared plus the target's width squared. With widths
				// 0.5 and 0.6 that is 0.25 + 0.36 = 0.61.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() * 1.0D + entity.m_20205_() * entity.m_20205_();
			}

			public boolean m_8036_() {
				// Makes the goal start only while a target is set. The continue check below
				// applies the same rule.
				return super.m_8036_() && this.f_25540_.m_5448_() != null;
			}

			public boolean m_8045_() {
				return super.m_8045_() && this.f_25540_.m_5448_() != null;
			}
		});
		// Registered on the target selector, not the goal selector, so priorities 2 and 6 rank
		// only against each other.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
			public boolean m_8036_() {
				return super.m_8036_();
			}
		});
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// This damage type is refused outright. Every other type except the one in the next check
		// arrives at half strength, so a hit of 10 lands as 5.
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		if (!damagesource.m_276093_(DamageTypes.f_268724_))
			amount *= 0.5F;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		Level world = m_9236_();
		double x = m_20185_();
		double y = m_20186_();
		double z = m_20189_();
		// Runs only on the server, and the "Die" flag stops a second call from replaying the
		// messages or dropping the items again.
		if (!world.f_46443_ && !getPersistentData().m_128471_("Die")) {
			getPersistentData().m_128379_("Die", true);
			super.m_6667_(source);
			if (world instanceof ServerLevel serverLevel)
				if (serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT)) {
					Component senderName = Component.m_237115_("message.narration");
					int i = 0;
					while (true) {
						// Runs for i = 1 to 6. Message i is queued at 30 + 30·i, so the six lines
						// are sent at delays of 60, 90 and so on up to 210.
						if (++i > 6)
							break;
						// The lambda needs an effectively final copy of the loop counter. It picks
						// the key suffix _1 through _6.
						int index = i;
						THIPMod.queueServerWork(30 + index * 30, () -> {
							Component chatText = Component.m_237115_("message.the_marked_town_over_" + index);
							serverLevel.m_7654_().m_6846_()
									.m_240416_(Component.m_237113_("<").m_7220_(senderName).m_130946_("> ").m_7220_(chatText),
											false);
						});
					}
				}
			// drop items
			THIPMod.queueServerWork(20, () -> {
				// Uses the coordinates captured before the 20-tick delay, so the drops land where
				// the mob died even if its entity is gone by then.
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.ALIEN_METRON_S_ARM.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41940_, 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1.0, 3);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 5);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42616_, 1.0, 6);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 7);
			});
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		CompoundTag tag = getPersistentData();
		LivingEntity target = m_5448_();
		// The value is read before it is incremented. The jump therefore happens on the call after
		// the stored value reaches 200, and the counter then goes back to 0. The counter is not
		// reset when there is no target, so a later target can trigger the jump sooner.
		double skill = tag.m_128459_("Skill");
		if (target != null) {
			// Increment skill counter every tick
			tag.m_128347_("Skill", skill + 1);
			// Check if skill reaches 200 ticks
			if (skill >= 200) {
				// 获取目标的面向方向
				Vec3 lookVec = target.m_20154_().m_82541_();

				// 设置Alien出现在目标背后2格的位置
				// 获取目标玩家的视线方向（面向方向），但反转它以使敌人出现在背后
				// 切换到目标背后2格
				double distanceBehind = 2.0; // 设置2格的跃迁距离
				// Subtracts the target's unit look vector scaled by 2. A target at x = 10 facing
				// +x puts the mob at x = 8. If the target looks up or down, the horizontal offset
				// is shorter than 2, because y is taken from the target and not from the vector.
				double x = target.m_20185_() - lookVec.f_82479_ * distanceBehind;
				double y = target.m_20186_(); // 与目标同一高度
				double z = target.m_20189_() - lookVec.f_82481_ * distanceBehind;

				// 将Alien移动到目标背后
				this.m_6021_(x, y + 0.1, z);

				// 旋转Alien面向目标方向
				this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
				// 重置技能计时器
				tag.m_128347_("Skill", 0);
			}
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Returns the same 0.5 by 2.65 box for every pose.
		return EntityDimensions.m_20395_(0.5f, 2.65f);
	}
}
