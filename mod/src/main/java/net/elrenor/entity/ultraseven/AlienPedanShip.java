/*
 * A flying hostile boss mob that avoids players, wanders to random points in three dimensions and
 * drops loot once after it dies. The constructor installs flying movement control, and the
 * navigation override supplies a matching flying path navigator. A red boss bar follows each
 * tracking player and refreshes its fill on every update. Fall handling is turned off. The "Die"
 * flag in persistent data limits the death logic to one run on the server.
 */
package net.elrenor.entity.ultraseven;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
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
	 * Named from m_5446_ while the fields are initialised, which happens before the constructor
	 * body runs. Unlike the fill, the name is never refreshed.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.RED,
			BossEvent.BossBarOverlay.PROGRESS);

	public AlienPedanShip(PlayMessages.SpawnEntity packet, Level world) {
		this(THIPModEntities.ALIEN_PEDAN_SHIP.get(), world);
	}

	public AlienPedanShip(EntityType<AlienPedanShip> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 1;
		m_21557_(false);
		m_21530_();
		// Flying movement control with a maximum turn of 10. It pairs with the flying navigator
		// returned below, and a ground navigator would not drive it.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
		this.f_21365_ = new LookControl(this);
		m_20242_(true);
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 500.0);
		builder = builder.m_22268_(Attributes.f_22284_, 20.0);
		builder = builder.m_22268_(Attributes.f_22281_, 40.0);
		builder = builder.m_22268_(Attributes.f_22277_, 35.0);
		builder = builder.m_22268_(Attributes.f_22280_, 0.4);
		return builder;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new FlyingPathNavigation(this, world);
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
		// The fill is the quotient of the two getters, so 250 over 500 shows the bar half full.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Top priority, so fleeing from any player within 20 blocks overrides wandering. It moves
		// at speed multipliers 1.0 and 1.2.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Player.class, 20.0F, 1.0, 1.2));
		// The third argument, 20, sets the interval used between stroll attempts.
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2, 20) {
			protected Vec3 m_7037_() {
				RandomSource random = AlienPedanShip.this.m_217043_();
				double range = 32.0;
				// Each axis is offset by a uniform value in [-32, 32]. A roll of 0.75 gives (1.5 -
				// 1) · 32 = +16. The point is not checked against terrain or the world's height
				// limits.
				double x = AlienPedanShip.this.m_20185_() + (random.m_188500_() * 2.0 - 1.0) * range;
				double y = AlienPedanShip.this.m_20186_() + (random.m_188500_() * 2.0 - 1.0) * range;
				double z = AlienPedanShip.this.m_20189_() + (random.m_188500_() * 2.0 - 1.0) * range;
				return new Vec3(x, y, z);
			}
		});
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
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
	public void m_6667_(DamageSource source) {
		Level world = m_9236_();
		double x = m_20185_();
		double y = m_20186_();
		double z = m_20189_();
		// Runs only on the server. The "Die" flag stops repeated calls from dropping the loot
		// twice.
		if (!world.f_46443_ && !getPersistentData().m_128471_("Die")) {
			getPersistentData().m_128379_("Die", true);
			super.m_6667_(source);
			// drop items
			THIPMod.queueServerWork(20, () -> {
				// Spawns the alloy stack with a "Level" value of 1 written into its tag, using the
				// coordinates captured before the delay.
				SpawnItemHelper.spawnNBTItem(world, x, y, z, THIPModItems.PEDANIUM_ALLOY.get(), stackToSpawn -> {
					stackToSpawn.m_41784_().m_128405_("Level", 1);
				},1);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 2);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1.0, 8);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_41913_, 1.0);
				SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42153_, 1.0);
			});
		}
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// Always returns false, and the empty override below ignores ground and fall updates, so
		// falling never hurts this flying mob.
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Returns the same 0.75 by 0.5 box for every pose.
		return EntityDimensions.m_20395_(0.75f, 0.5f);
	}
}
