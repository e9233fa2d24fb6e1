package net.elrenor.entity.ultra_seven;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.Skill;

public class StarBemGyeron extends Monster {// 星機竜ジェロン
	/**
	 * Synced variant flag; only the value 1 changes stats, and it is read once when the mob is
	 * finalized at spawn.
	 */
	public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData
			.m_135353_(StarBemGyeron.class, EntityDataSerializers.f_135028_);
	/**
	 * Synced phase marker, set to 1 the first time health is at or below 3500 so the music cue
	 * plays only once.
	 */
	public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(StarBemGyeron.class,
			EntityDataSerializers.f_135028_);
	private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW,
			BossEvent.BossBarOverlay.NOTCHED_6);
	/**
	 * Counts the first two ticks, during which the bar name and size are refreshed.
	 */
	private int updateCounter = 0;

	public StarBemGyeron(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.STAR_BEM_GYERON.get(), world);
	}

	public StarBemGyeron(EntityType<StarBemGyeron> type, Level world) {
		super(type, world);
		f_19793_ = 0.6F;
		f_21364_ = 30;
		m_21557_(false);
		updateBossBarName();
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * The attribute later lowered to 1800 for the special individual is the one given 7000 here.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 7000);
		builder = builder.m_22268_(Attributes.f_22284_, 60);
		builder = builder.m_22268_(Attributes.f_22281_, 20);
		builder = builder.m_22268_(Attributes.f_22277_, 20);
		return builder;
	}

	private void updateBossBarName() {
		bossInfo.m_6456_(m_5446_());
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("entity.thip.regeneration_monster").m_130946_(" ")
				.m_7220_(Component.m_237115_("entity.thip.star_bem_gyeron"));
	}

	/**
	 * For the special individual, the stat attribute is lowered first and health is then set to
	 * the new maximum, so it spawns at full 1800 rather than above its cap.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			SpawnGroupData livingdata, CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		int individual = this.f_19804_.m_135370_(special_individual);
		if (individual == 1) {
			Objects.requireNonNull(this.m_21051_(Attributes.f_22276_)).m_22100_((double) 1800);
			this.m_21153_(m_21233_());
			Objects.requireNonNull(this.m_21051_(Attributes.f_22284_)).m_22100_((double) 40);
			Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22100_((double) 30);
			m_21530_();
			f_21364_ = 50;
		}
		return retval;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(special_individual, (int) 0);
		this.f_19804_.m_135372_(layer, (int) 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Attack reach returned below is the mob's width squared plus the target's width; with
		// width 1.1 and a 0.6-wide target this is 1.21 + 0.6 = 1.81.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// Target goals go on the second selector and movement goals on the first; a lower number
		// takes priority within each.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3.0, 40));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true, false));
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:star_bem_gyeron_cry"));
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
		// Progress is the health fraction, for example 3500 / 7000 = 0.5 fills half the bar.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// One source is ignored outright; every other source except the one checked next is cut to
		// 40%, so 50 damage becomes 20.
		if (damagesource == DamageSource.f_19312_) {
			return false;
		}
		if (damagesource != DamageSource.f_19317_) {
			amount *= 0.4f;
		}
		return super.m_6469_(damagesource, amount);
	}

	private static final String dan_moroboshi = "message.dan_moroboshi";// 諸星弾博士
	private static final String takenaka = "message.takenaka";// タケナカ
	private static final String ritsuko_maeno = "message.ritsuko_maeno";// 前野律子

	/**
	 * Maps story line numbers 1 to 15 to the speaker key shown before each line; any other number
	 * throws, so callers must stay in that range.
	 */
	static String getCharacterForMessage(int index) {
		switch (index) {
		case 1:
		case 4:
		case 5:
		case 7:
		case 10:
		case 12:
		case 13:
			return dan_moroboshi;
		case 2:
		case 3:
		case 6:
		case 8:
		case 9:
		case 14:
		case 15:
			return takenaka;
		case 11:
			return ritsuko_maeno;
		default:
			throw new IllegalArgumentException("Invalid index: " + index);
		}
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Position is captured now because the queued task runs 20 ticks later, when this mob may
		// no longer be in the level.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		THIPMod.queueServerWork(20, () -> {
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.BLOODSTAINED_FEATHER.get(),
					1.0D);// 血染めの羽
			if (f_19853_.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
				if (f_19853_ instanceof ServerLevel serverWorld) {
					// The index starts at 1 and is read for the speaker before getAndIncrement
					// builds the line key, so both use the same number.
					AtomicInteger index = new AtomicInteger(1);
					Runnable sendMessage = new Runnable() {
						@Override
						public void run() {
							if (index.get() > 15) {
								return;
							}
							String character = getCharacterForMessage(index.get());
							String operation = "message.super_weapon_r1_over_" + index.getAndIncrement();
							serverWorld.m_7654_().m_6846_()
									.m_240416_(Component.m_237113_(Component.m_237115_(character).getString() + " "
											+ Component.m_237115_(operation).getString()), false);
							// The runnable requeues itself while lines remain; the first line goes
							// out 20 ticks after death and the fifteenth 20 + 14 × 30 = 440 ticks
							// after.
							if (index.get() <= 15) {
								THIPMod.queueServerWork(30, this);
							}
						}
					};
					sendMessage.run();
				}
			}
		});
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
		compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Keys absent from older saved data leave the synced defaults of 0 in place.
		if (compound.m_128441_("special_individual"))
			this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
		if (compound.m_128441_("layer"))
			this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		double posX = this.m_20185_();
		double posY = this.m_20186_();
		double posZ = this.m_20189_();

		if (this.updateCounter < 2) {
			this.updateBossBarName();
			this.m_6210_();
			this.updateCounter++;
		}

		// The special individual's maximum is 1800, so for it this condition holds from its first
		// tick.
		if (this.m_21223_() <= 3500 && ((double) this.f_19804_.m_135370_(layer)) != 1) {
			this.f_19804_.m_135381_(layer, (int) 1);
			if (!this.f_19853_.m_5776_())
				this.f_19853_.m_5594_(null, this.m_20183_(),
						THIPModSounds.ULTRA_SEVEN_VICTORY_MOMENT.get(), SoundSource.MUSIC, (float) 1, (float) 1);
		}

		// While the effect from the third skill branch is active, every projectile within one
		// block that this mob does not own has its velocity negated and its facing turned round.
		if (this.m_21023_(MobEffects.f_19617_)) {
			AABB box = this.m_20191_().m_82400_((double) 1);
			List<Projectile> projectiles = f_19853_.m_6443_(Projectile.class, box,
					proj -> proj.m_37282_() != this);
			for (Projectile projectile : projectiles) {
				Vec3 reversed = projectile.m_20184_().m_82548_();
				projectile.m_20256_(reversed);
				projectile.f_19864_ = true;
				projectile.m_146922_(projectile.m_146908_() + 180.0F);
				projectile.m_146926_(-projectile.m_146909_());
				// Previous rotation is set to the new one so the flip is not interpolated across
				// the turn.
				projectile.f_19859_ = projectile.m_146908_();
				projectile.f_19860_ = projectile.m_146909_();
			}
		}

		// The flag and the tick count share the key "Reformation": once set true it reads back as
		// 1, and while the stored number is nonzero the boolean read stays true, so healing
		// continues.
		double reformationValue = this.getPersistentData().m_128459_("Reformation");
		if (this.getPersistentData().m_128471_("Reformation")) {
			this.m_5634_((float) 4);
			this.getPersistentData().m_128347_("Reformation", (reformationValue) + 1);
		}
		// The count is read before this tick's increment, so healing runs for read values 1
		// through 200, that is 200 ticks at 4 each for 800 health, before both are cleared.
		if (reformationValue >= 200) {
			this.getPersistentData().m_128379_("Reformation", false);
			this.getPersistentData().m_128347_("Reformation", (double) 0);
		}

		// The value is read before it is incremented, so an action fires when the stored count
		// reaches 250, every 251 ticks.
		double skillValue = this.getPersistentData().m_128459_("Skill");
		this.getPersistentData().m_128347_("Skill", (skillValue) + 1);
		if (skillValue >= 250) {
			// Each of the four branches has a 0.25 chance.
			double random = Math.random();
			if (random < 0.25) {
				SmallProjectile projectile = (SmallProjectile) Skill.spawnCustomProjectile(
						THIPModEntities.SMALL.get(), this.f_19853_, this, 60, 1,
						(byte) 0, (projectileEntity) -> {
							projectileEntity.m_20088_().m_135381_(SmallProjectile.ABILITY,
									(String) "BeamCoil");
						});
				// Launched one block below eye height at the mob's horizontal position, aimed
				// along its look vector with the vertical part lowered by 0.1.
				projectile.m_6034_(posX, this.m_20188_() - 1, posZ);
				Vec3 look = this.m_20154_();
				projectile.m_6686_(look.f_82479_, look.f_82480_ - 0.1, look.f_82481_, (float) 1,
						(float) 1);
				f_19853_.m_7967_(projectile);
			} else if (random < 0.5) {
				LargeProjectile projectile = (LargeProjectile) Skill.spawnCustomProjectile(
						THIPModEntities.LARGE.get(), this.f_19853_, this, 60, 1,
						(byte) 0, (projectileEntity) -> {
							projectileEntity.m_20088_().m_135381_(LargeProjectile.ABILITY,
									(String) "RadioactiveGas");
						});
				projectile.m_6034_(posX, this.m_20188_() - 1, posZ);
				Vec3 look = this.m_20154_();
				projectile.m_6686_(look.f_82479_, look.f_82480_ - 0.1, look.f_82481_, (float) 1,
						(float) 1);
				f_19853_.m_7967_(projectile);
			} else if (random < 0.75) {
				if (!this.f_19853_.m_5776_())
					this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 19, false, false));
			} else {
				// Only sets the flag; healing starts on the next tick, through the Reformation
				// block above.
				this.getPersistentData().m_128379_("Reformation", true);
			}
			// Reset to 0 after any branch, so the 251-tick cycle restarts.
			this.getPersistentData().m_128347_("Skill", (double) 0);
		}
	}

	/**
	 * The box is 1.1 wide and 3.5 tall in every pose.
	 */
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(1.1F, 3.5F);
	}
}
