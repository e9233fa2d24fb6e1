/*
 * Defines a boss monster that is driven by GeckoLib animations and shows its health on a boss bar
 * to the players tracking it. Animation requests pass through the synced ANIMATION value: the tick
 * method copies each request into the local animation field, and the three animation controllers
 * read that field every frame. With a target, the tick method keeps a counter in persistent data
 * and fires an eye-beam volley when it reaches 200. On its first death on the server it queues
 * item drops and, when the STORY_TEXT game rule is on, a scripted chat dialogue.
 */
package net.elrenor.entity.return_of_ultraman;

import java.util.Map;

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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AlienNackle extends Monster implements GeoEntity {
	public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData
			.m_135353_(AlienNackle.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(AlienNackle.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Maps a speaker translation key to the dialogue line numbers that speaker says. Together the
	 * arrays hold 1 to 15, each exactly once. Each line's delay comes from its number, so the
	 * lines come out in order even though Map.of gives no iteration order.
	 */
	private static final Map<String, int[]> CHARACTER = Map.of("entity.thip.alien_nackle", new int[] { 1, 2, 3 },
			"message.narration", new int[] { 4, 5, 13, 14, 15 }, "message.ippei_ueno", new int[] { 6, 11 },
			"message.takeshi_minami", new int[] { 7 }, "message.fumio_kishida", new int[] { 8 }, "message.hideki_go",
			new int[] { 9 }, "message.ryu_ibuki", new int[] { 10 }, "message.yuriko_oka", new int[] { 12 });
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.RED,
			BossEvent.BossBarOverlay.NOTCHED_6);
	private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
	private String animation = "empty";
	private boolean swinging;
	private long lastSwingTick;

	/**
	 * Delegates to the main constructor with the registered ALIEN_NACKLE type; the spawn packet
	 * itself is not read.
	 */
	public AlienNackle(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ALIEN_NACKLE.get(), world);
	}

	public AlienNackle(EntityType<AlienNackle> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		this.f_21364_ = 40;
		m_21557_(false);
		m_6210_();
		m_21530_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22276_, 6000D)
				.m_22268_(Attributes.f_22284_, 45).m_22268_(Attributes.f_22281_, 70).m_22268_(Attributes.f_22277_, 50)
				.m_22268_(Attributes.f_22278_, 0.1).m_22268_(Attributes.f_22282_, 0.1);
	}

	private void startDialogue(ServerLevel world) {
		CHARACTER.forEach((character, lines) -> {
			for (int i : lines) {
				// Copies the loop value into a local so the queued lambda captures a fixed value.
				int line = i;
				THIPMod.queueServerWork(30 * (i - 1), () -> {
					String operation = "message.alien_nackle_over_" + line;
					world.m_7654_().m_6846_().m_240416_(
							Component.m_237113_("<" + Component.m_237115_(character).getString() + "> "
									+ Component.m_237115_(operation).getString()), false);
				});
			}
		});
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// SPECIAL_INDIVIDUAL starts at 0 and ANIMATION at "undefined", the value that means no
		// pending animation request.
		this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The key is checked first, so a tag without it keeps the default 0 that was set when the
		// synced data was defined.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
	}

	public String getAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public Component m_5446_() {
		// Builds the name from two translation keys joined by a space; the boss bar reuses it.
		return Component.m_237115_("entity.thip.assassin_alien").m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.alien_nackle"));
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
		// Sets the bar's fill to m_21223_() divided by m_21233_() on each call and refreshes the
		// bar's name.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
		this.bossInfo.m_6456_(m_5446_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The anonymous goal overrides m_6639_ to this mob's m_20205_() squared plus the target's
		// m_20205_(). For example, 0.7 and 0.6 give 0.49 + 0.6 = 1.09.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage of type f_268722_ is refused outright. Every other type is cut to 40% unless it
		// is f_268724_, so a hit of 100 becomes 40.
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		if (!source.m_276093_(DamageTypes.f_268724_))
			amount *= 0.4F;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Position and the game rule are read before anything is queued, so the delayed drops land
		// where the mob died.
		Level world = m_9236_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		CompoundTag persistentData = getPersistentData();
		boolean doTextEvent = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
		// The "Die" flag in persistent data makes this block run once, even if the method is
		// called again. It only runs when world.f_46443_ is false.
		if (!world.f_46443_ && !persistentData.m_128471_("Die")) {
			persistentData.m_128379_("Die", true);
			super.m_6667_(source);
			if (world instanceof ServerLevel server && doTextEvent)
				startDialogue(server);
			// Drops are queued 20 ticks after the death call, each through SpawnItemHelper with
			// its own trailing arguments.
			THIPMod.queueServerWork(20, () -> {
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SATURN_Z.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z,
						THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1, 3);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42415_, 1, 4);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1, 7);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 9);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 1, 10);
			});
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		Level level = m_9236_();
		LivingEntity target = this.m_5448_();
		CompoundTag persistentData = this.getPersistentData();
		// The counter is read as stored value + 1. It is only written back while there is a
		// target, so it pauses when the mob has none.
		double skill = persistentData.m_128459_("Skill") + 1;
		String animation = getAnimation();
		// Consumes a pending request. Any value other than "undefined" moves into the local
		// animation field and the synced value is reset, so each request is taken up once.
		if (!animation.equals("undefined")) {
			setAnimation("undefined");
			this.animation = animation;
		}
		if (target != null) {
			persistentData.m_128347_("Skill", skill);
			// Every 200 ticks with a target: eye beam, a burst of ten lasers after the wind-up
			if (persistentData.m_128459_("Skill") >= 200) {
				// Setting "empty" first and the eye-beam name a tick later gives the tick above
				// two separate requests to consume, in that order.
				setAnimation("empty");
				THIPMod.queueServerWork(1, () -> {
					setAnimation("nackle_eye_beam");
				});
				// Applies effect f_19597_ for 70 ticks at amplifier 254 while the attack winds up.
				m_7292_(new MobEffectInstance(MobEffects.f_19597_, 70, 254, false, false));
				// Starts the volley 41 ticks after the trigger. The ten shots are spaced 2 ticks
				// apart, at ticks 41, 43 and so on up to 59.
				THIPMod.queueServerWork(41, () -> {
					for (int i = 0; i < 10; i++) {
						THIPMod.queueServerWork(2 * i, () -> {
							// Each shot checks that this mob and the target are both still alive,
							// so the volley stops partway if either dies.
							if (m_6084_() && target.m_6084_()) {
								// The shot starts just below this mob's m_20188_() height and aims
								// at the target's m_20188_() point. The normalized difference is
								// used as the direction and the speed is 1.5.
								Vec3 from = new Vec3(m_20185_(), m_20188_() - 0.1, m_20189_());
								Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
								Vec3 direction = to.m_82546_(from).m_82541_();
								SmallProjectile projectile = Skill.spawnCustomProjectile(
										THIPModEntities.SMALL.get(), level, this, 50F, 1, (byte) 0, entity -> {
											entity.m_20088_().m_135381_(SmallProjectile.ABILITY, "WhiteLaser");
										});
								projectile.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
								projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5f,
										0);
								level.m_7967_(projectile);
							}
						});
					}
				});
				// Resets the counter right after queueing, so the next volley comes 200 target
				// ticks later.
				persistentData.m_128347_("Skill", 0.0);
			}
		}
	}

	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(0.7f, 2.25f);
	}

	@Override
	protected void m_6153_() {
		// The superclass step is only called once f_20919_ reaches 105, which holds it off for the
		// first 104 calls.
		this.f_20919_++;
		if (this.f_20919_ >= 105)
			super.m_6153_();
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// All three controllers use a transition value of 4. The base and play controllers hand
		// over through the local animation field, and the attack controller runs on its own.
		data.add(new AnimationController<>(this, "base_controller", 4, this::baseAnimation));
		data.add(new AnimationController<>(this, "attack_controller", 4, this::attackAnimation));
		data.add(new AnimationController<>(this, "play_controller", 4, this::playAnimation));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.animationCache;
	}

	/**
	 * "dead" takes priority. The controller stops while a one-off animation is pending or playing,
	 * so the play controller is not overridden, and it otherwise loops "walk" or "blank".
	 */
	private PlayState baseAnimation(AnimationState<AlienNackle> event) {
		if (m_21224_())
			return event.setAndContinue(RawAnimation.begin().thenPlay("dead"));
		if (!this.animation.equals("empty"))
			return PlayState.STOP;
		if (event.isMoving())
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		return event.setAndContinue(RawAnimation.begin().thenLoop("blank"));
	}

	private PlayState attackAnimation(AnimationState<AlienNackle> event) {
		long gameTime = m_9236_().m_46467_();
		// A value of m_21324_ above zero latches swinging and records the game time. The latch
		// clears 7 ticks later: a swing at tick 100 clears at 107.
		if (this.m_21324_(event.getPartialTick()) > 0.0F && !this.swinging) {
			this.swinging = true;
			this.lastSwingTick = gameTime;
		}
		if (this.swinging && this.lastSwingTick + 7L <= gameTime)
			this.swinging = false;
		// "fight" is only restarted once the controller has stopped, so an animation already in
		// progress is not cut off.
		if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().forceAnimationReset();
			return event.setAndContinue(RawAnimation.begin().thenPlay("fight"));
		}
		return PlayState.CONTINUE;
	}

	private PlayState playAnimation(AnimationState<AlienNackle> event) {
		// Plays the requested animation when the controller is idle. If the controller still
		// reports STOPPED after being given it, the field falls back to "empty" and the controller
		// is reset, so the base controller can take over again.
		if (!this.animation.equals("empty")
				&& event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animation));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animation = "empty";
				event.getController().forceAnimationReset();
			}
			return PlayState.CONTINUE;
		} else if (this.animation.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}
}
