/*
 * Defines a flying monster with a boss bar that backs away from players and wanders through a cube
 * of open space. The constructor installs a FlyingMoveControl, and m_6037_ supplies a
 * FlyingPathNavigation. The m_20242_ and m_8107_ pair makes sure the superclass always receives
 * true for that flag, whatever callers pass. The bossInfo field is shared by the player hooks and
 * m_8024_, which feed it m_21223_ divided by m_21233_. Death queues a batch of item and block
 * drops at the final position.
 */
package net.elrenor.entity.ultra_seven;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class AlienPedanShip extends Monster {
	/**
	 * The bar is named from m_5446_ in the field initializer, so it takes whatever that inherited
	 * method returns when the object is built.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
	public AlienPedanShip(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ALIEN_PEDAN_SHIP.get(), world);
	}

	public AlienPedanShip(EntityType<AlienPedanShip> type, Level world) {
		super(type, world);
		this.f_19793_ = 0.6F;
		this.f_21364_ = 1;
		this.m_21557_(false);
		this.m_21530_();
		// Replacing the move control lets the navigation from m_6037_ steer along all three axes;
		// 10 and true are passed straight to FlyingMoveControl.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	public Packet<?> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Priority 1 outranks the stroll at 2, so a Player within the 20 range pre-empts
		// wandering; 1d and 1.2 are the goal's two speed arguments.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Player.class, (float) 20, 1d, 1.2));
		// The 20 is the stroll interval argument; the m_7037_ override below replaces how the
		// destination is chosen.
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2, 20) {
			// Picks a random point in a cube around the ship, including up and down
			@Override
			protected Vec3 m_7037_() {
				RandomSource random = AlienPedanShip.this.m_217043_();
				double range = 16.0D;
				// Each axis adds (r * 2 - 1) * 16 for a fresh r from m_188500_; r = 0.75 gives
				// (1.5 - 1) * 16 = +8, and r = 0 gives -16.
				double dirX = AlienPedanShip.this.m_20185_() + (random.m_188500_() * 2 - 1) * range;
				double dirY = AlienPedanShip.this.m_20186_() + (random.m_188500_() * 2 - 1) * range;
				double dirZ = AlienPedanShip.this.m_20189_() + (random.m_188500_() * 2 - 1) * range;
				return new Vec3(dirX, dirY, dirZ);
			}
		});
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Both sounds are looked up by name in the Forge sound registry on every call rather than
		// held in a field.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	/**
	 * This and several overrides below return a constant or have an empty body, replacing the
	 * inherited behaviour outright and ignoring their arguments.
	 */
	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// The position is copied into locals before queuing so the drops use the death spot, not
		// wherever the entity is when the delayed work runs.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		// All drops are queued together with delay 20, so they appear in the same later pass
		// rather than during the death call.
		THIPMod.queueServerWork(20, () -> {
			// Before spawning, the consumer writes key "Level" with value 1 into the stack's tag
			// obtained via m_41784_; the trailing 1 and 1.0 go through to the helper unchanged.
			SpawnItemHelper.spawnNBTItem(
					f_19853_,
					x, y, z,
					THIPModItems.PEDANIUM_ALLOY.get(),
					stack -> stack.m_41784_().m_128405_("Level", 1),
					1,
					1.0
			);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 2);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
			// Same helper, but with a vanilla item and a last argument of 8 instead of 2.
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, Items.f_42417_, 1.0, 8);
			// Blocks go through a separate helper that takes no count argument.
			SpawnItemHelper.spawnBlockWithProbability(f_19853_, x, y, z, Blocks.f_50075_, 1.0);
			SpawnItemHelper.spawnBlockWithProbability(f_19853_, x, y, z, Blocks.f_50330_, 1.0);
		});
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entityIn) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	public boolean m_6072_() {
		return false;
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
		// Recomputed on every m_8024_ call, for example 250 / 1000 = 0.25.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void m_20242_(boolean ignored) {
		// The argument is discarded, so every call, including ones made by the superclass, passes
		// true upward.
		super.m_20242_(true);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Re-applied after the superclass pass, so the flag is true again when m_8107_ returns
		// even if that pass changed it.
		this.m_20242_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob's base builder and overrides six attributes. Each m_22268_ returns the
		// builder, which is reassigned so the calls chain.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 1000);
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 2);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22280_, 0.3);
		return builder;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// m_6210_ runs on every call here, whereas AlienSpell and Aron call it only during their
		// first two calls.
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// The pose argument is ignored, so every pose gets the same fixed 0.75 by 0.5 size.
		return EntityDimensions.m_20395_(0.75f, 0.5f);
	}
}
