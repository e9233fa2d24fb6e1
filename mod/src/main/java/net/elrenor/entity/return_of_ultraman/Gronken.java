/*
 * Defines a GeckoLib-animated Monster boss that hunts players, shows a green boss bar to players
 * passed to m_6457_, and periodically leaps at its target. Two synced values drive it: LAYER
 * selects the walk, attack and jump variants, and ANIMATION is a one-shot request that m_6075_
 * moves into the local animation field and then resets to "undefined". The three animation
 * controllers read that field and the swing state; baseAnimation yields while a one-shot is
 * pending. A "Skill" counter in persistent data times the leap, and a "Die" flag there keeps the
 * delayed drops from running twice.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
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
import net.elrenor.init.THIPModItems;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Gronken extends Monster implements GeoEntity
{
	/**
	 * LAYER 1 and 2 pick the "2" and "3" animation sets and any other value the plain set; layer 2
	 * also skips the delayed follow-up hit in m_7327_.
	 */
	public static final EntityDataAccessor<Integer> LAYER = SynchedEntityData.m_135353_(Gronken.class, EntityDataSerializers.f_135028_);
	/**
	 * A request slot: m_6075_ copies any value other than "undefined" into the animation field and
	 * writes "undefined" back, so each request is consumed once.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(Gronken.class, EntityDataSerializers.f_135030_);
	/**
	 * Players are added in m_6457_ and removed in m_6452_, and m_8024_ refreshes the bar's
	 * progress and name.
	 */
	private final ServerBossEvent bossBar = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);
	private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" means no one-shot is pending, which lets baseAnimation play walk or stand;
	 * playAnimation sets it back to "empty" when it drops a request.
	 */
	private String animation = "empty";
	/**
	 * Latched when swing progress becomes positive and cleared 7 game ticks after lastSwingTick; a
	 * swing seen at tick 100 stays latched until tick 107.
	 */
	private boolean swinging;
	private long lastSwingTick;

	public Gronken(PlayMessages.SpawnEntity packet, Level level)
	{
		this(THIPModEntities.GRONKEN.get(), level);
	}

	public Gronken(EntityType<Gronken> type, Level level)
	{
		super(type, level);

		this.m_274367_(0.6F);

		this.f_21364_ = 40;

		this.m_21557_(false);

		this.m_6210_();
		this.m_21530_();
	}

	/**
	 * Starts from Mob.m_21552_() and overrides seven attributes with the values below.
	 */
	public static AttributeSupplier.Builder createAttributes()
	{
		return Mob.m_21552_()
			.m_22268_(Attributes.f_22279_, 0.2)
			.m_22268_(Attributes.f_22276_, 4200.0)
			.m_22268_(Attributes.f_22284_, 50.0)
			.m_22268_(Attributes.f_22281_, 55.0)
			.m_22268_(Attributes.f_22277_, 35.0)
			.m_22268_(Attributes.f_22278_, 0.1)
			.m_22268_(Attributes.f_22282_, 0.2);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_()
	{
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Defaults: layer 0 gives the plain variants, and "undefined" is the idle value m_6075_
		// checks for, so no one-shot runs on spawn.
		this.f_19804_.m_135372_(LAYER, 0);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);
		// Only LAYER is saved; a pending ANIMATION request is not written.
		compound.m_128405_("layer", this.f_19804_.m_135370_(LAYER));
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		// Writes only when the key exists, so a tag without "layer" keeps the default 0.
		if (compound.m_128441_("layer"))
			this.f_19804_.m_135381_(LAYER, compound.m_128451_("layer"));
	}

	public String getAnimation()
	{
		// Reads the synced value rather than the local field, so a request is visible here only
		// until the next m_6075_ consumes it.
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animationName)
	{
		this.f_19804_.m_135381_(ANIMATION, animationName);
	}

	@Override
	public Component m_5446_()
	{
		// Two translation keys joined by a space; m_8024_ also pushes this text to the boss bar on
		// every call.
		return Component.m_237115_("entity.thip.8_cut_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.gronken"));
	}

	@Override
	public void m_6457_(ServerPlayer player)
	{
		super.m_6457_(player);
		this.bossBar.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player)
	{
		super.m_6452_(player);
		this.bossBar.m_6539_(player);
	}

	@Override
	public void m_8024_()
	{
		super.m_8024_();
		// A plain ratio: values 2100 and 4200 give a bar at 0.5.
		this.bossBar.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossBar.m_6456_(this.m_5446_());
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		//attack
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false)
		{
			@Override
			protected double m_6639_(LivingEntity entity)
			{
				// The reach is this mob's m_20205_ squared plus the target's m_20205_; with values
				// 0.9 and 0.6 that gives 0.81 + 0.6 = 1.41.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		//target
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		//other
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_()
	{
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_()
	{
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:gronken_roar"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds)
	{
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float amount)
	{
		// One damage type is rejected outright, one passes at full strength, and every other type
		// is scaled to 40%, so 100 becomes 40.
		if (damageSource.m_276093_(DamageTypes.f_268722_))
			return false;
		else if (!damageSource.m_276093_(DamageTypes.f_268724_))
			amount *= 0.4F;

		return super.m_6469_(damageSource, amount);
	}

	@Override
	public boolean m_7327_(Entity target)
	{
		// The base attack runs first in every case, and its result is ignored because the method
		// always returns true.
		super.m_7327_(target);

		String animation = this.getAnimation();
		// This check reads the synced request, so it matches only a tail whip requested through
		// setAnimation that m_6075_ has not consumed yet.
		if (animation.equals("tail_whip") || animation.equals("tail_whip2"))
			return true;

		int layer = this.f_19804_.m_135370_(LAYER);
		if (layer == 2)
			return true;

		// The follow-up hit deals 55 after 20 ticks, but only if both entities still pass m_6084_
		// at that time.
		THIPMod.queueServerWork(20, () ->
		{
			if (this.m_6084_() && target.m_6084_())
				target.m_6469_(this.m_269291_().m_269333_(this), 55);
		});
		return true;
	}

	@Override
	public void m_6075_()
	{
		super.m_6075_();

		LivingEntity target = this.m_5448_();
		CompoundTag tag = this.getPersistentData();
		int layer = this.f_19804_.m_135370_(LAYER);
		// Skill is stored as a double in persistent data, so the count is kept on the entity
		// rather than in a field.
		double skill = tag.m_128459_("Skill");
		double skillNew = skill + 1;
		String syncedAnimation = this.getAnimation();

		// Consumes the synced request; writing "undefined" back means a name set again later is
		// seen as a new request.
		if (!syncedAnimation.equals("undefined"))
		{
			this.setAnimation("undefined");
			this.animation = syncedAnimation;
		}

		if (target != null)
		{
			// The counter grows only while a target exists: from 0 it reaches 200 after 200 ticks
			// with a target and fires on the next tick, then goes back to 0.
			if (tag.m_128459_("Skill") >= 200)
			{
				if (layer == 1)
					this.setAnimation("jump2");
				else if (layer == 2)
					this.setAnimation("jump3");
				else
					this.setAnimation("jump");

				// The effect lasts 25 ticks, which matches the delay before the leap below.
				this.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 254));

				// The leap task checks m_6084_ so a mob that died during the wind-up does not
				// lunge.
				THIPMod.queueServerWork(25, () ->
				{
					if (!this.m_6084_())
						return;
					Vec3 lookVec = this.m_20154_();
					// Horizontal speed is the look vector scaled by 2.5 with a fixed 0.3 lift;
					// f_19864_ is set so the new motion is pushed out.
					this.m_20334_(lookVec.f_82479_ * 2.5, 0.3, lookVec.f_82481_ * 2.5);
					this.f_19864_ = true;

					// Damage and knock back everything near the leap path for the next 10 ticks
					for (int i = 0; i < 10; i++)
					{
						// These ten tasks use delays 0 to 9, queued from inside the leap task, so
						// an entity that stays inside the 1.5-block box can take 90 damage on
						// several of those ticks.
						THIPMod.queueServerWork(i, () ->
						{
							List<LivingEntity> targets = m_9236_().m_6443_(
								LivingEntity.class,
								this.m_20191_().m_82400_(1.5),
								e -> e != this && e.m_6084_()
							);
							for (LivingEntity entity : targets)
							{
								entity.m_6469_(this.m_269291_().m_269333_(this), 90.0f);
								// Knockback points from this mob to the victim, normalized and
								// scaled by 1.5 horizontally with a fixed 0.4 upward.
								Vec3 knockback = entity.m_20182_().m_82546_(this.m_20182_()).m_82541_();
								entity.m_20334_(knockback.f_82479_ * 1.5, 0.4, knockback.f_82481_ * 1.5);
								entity.f_19864_ = true;
							}
						});
					}

					// After 15 ticks the horizontal motion is zeroed and the vertical part is
					// kept, which ends the lunge while letting the fall continue.
					THIPMod.queueServerWork(15, () ->
						this.m_20334_(0, this.m_20184_().f_82480_, 0)
					);

				});
				// The reset happens right away, before the queued leap runs, so the next leap
				// needs another full count.
				tag.m_128347_("Skill", 0);
			}
			else
			{
				tag.m_128347_("Skill", skillNew);
			}
		}
	}

	@Override
	public void m_6667_(DamageSource source)
	{
		Level level = m_9236_();
		// The position is captured now so the delayed drops appear where the mob died, even after
		// it is removed.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();

		CompoundTag tag = this.getPersistentData();

		if (!level.f_46443_ && !tag.m_128471_("Die"))
		{
			// The flag is set before super.m_6667_, so a repeated call does not run the death
			// logic or the drops a second time; nothing runs when level.f_46443_ is true.
			tag.m_128379_("Die", true);
			super.m_6667_(source);

			// Eleven spawn calls run 20 ticks later, all at the captured position.
			THIPMod.queueServerWork(20, () ->
			{
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41913_, 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.GRONKEN_S_BUZZSAWS.get(), 1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42402_, 1.0, 8);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42729_, 1.0);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42616_, 1.0, 4);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42157_, 1.0, 6);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42416_, 1.0, 7);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42417_, 1.0, 7);
				SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42776_, 1.0);
			});
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose)
	{
		// The same 0.9 by 3.1 size is returned for every pose.
		return EntityDimensions.m_20395_(0.9f, 3.1f);
	}

	private PlayState baseAnimation(final AnimationState<Gronken> event)
	{
		int layer = this.f_19804_.m_135370_(LAYER);

		// Stops while a one-shot is pending so play_controller is the only controller playing it.
		if (!this.animation.equals("empty"))
		{
			return PlayState.STOP;
		}
		else if (event.isMoving())
		{
			if (layer == 1) return event.setAndContinue(RawAnimation.begin().thenLoop("walk2"));
			else if (layer == 2) return event.setAndContinue(RawAnimation.begin().thenLoop("walk3"));
			else return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		}
		else
		{
			return event.setAndContinue(RawAnimation.begin().thenLoop("stand"));
		}
	}

	private PlayState attackAnimation(final AnimationState<Gronken> event)
	{
		long gameTime = this.m_9236_().m_46467_();
		int layer = this.f_19804_.m_135370_(LAYER);

		// Starts the latch only on the first frame with positive swing progress, so lastSwingTick
		// marks the start of the swing.
		if (this.m_21324_(event.getPartialTick()) > 0.0f && !this.swinging)
		{
			this.swinging = true;
			this.lastSwingTick = gameTime;
		}

		if (this.swinging && this.lastSwingTick + 7 <= gameTime)
		{
			this.swinging = false;
		}

		// A new attack clip starts only once the previous clip has stopped; the reset lets
		// thenPlay restart a clip that already finished.
		if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED)
		{
			event.getController().forceAnimationReset();

			if (layer == 1)
			{
				// Layer 1 picks attack2 or tail_whip2 at even odds, layer 2 always uses
				// tail_whip3, and any other layer picks attack or tail_whip.
				RawAnimation attackAnim = Math.random() < 0.5 ? RawAnimation.begin().thenPlay("attack2") : RawAnimation.begin().thenPlay("tail_whip2");
				return event.setAndContinue(attackAnim);
			}
			else if (layer == 2)
			{
				return event.setAndContinue(RawAnimation.begin().thenPlay("tail_whip3"));
			}
			else
			{
				RawAnimation attackAnim = Math.random() < 0.5 ? RawAnimation.begin().thenPlay("attack") : RawAnimation.begin().thenPlay("tail_whip");
				return event.setAndContinue(attackAnim);
			}
		}
		else return PlayState.CONTINUE;
	}

	private PlayState playAnimation(final AnimationState<Gronken> event)
	{
		// Plays the pending one-shot only when this controller is idle, so a running clip is never
		// cut short.
		if (!this.animation.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
		{
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animation));

			// If the controller still reports STOPPED right after setAnimation, the request is
			// dropped: the field goes back to "empty" and baseAnimation takes over again.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED)
			{
				this.animation = "empty";
				event.getController().forceAnimationReset();
			}
			return PlayState.CONTINUE;
		}
		else if (this.animation.equals("empty"))
		{
			return PlayState.STOP;
		}
		else return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
	{
		// Each controller uses a 4-tick transition.
		controllers.add(new AnimationController<>(this, "base_controller", 4, this::baseAnimation));
		controllers.add(new AnimationController<>(this, "attack_controller", 4, this::attackAnimation));
		controllers.add(new AnimationController<>(this, "play_controller", 4, this::playAnimation));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache()
	{
		// Returns the single cache built from this entity when the entity was constructed.
		return this.animationCache;
	}
}
