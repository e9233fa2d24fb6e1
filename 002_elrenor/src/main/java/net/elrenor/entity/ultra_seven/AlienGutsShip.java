/*
 * Defines a flying monster that wanders in all three axes and keeps its distance from players,
 * with a boss bar that tracks its health. The constructor installs a FlyingMoveControl and m_6037_
 * supplies a FlyingPathNavigation, so the goals registered in m_8099_ steer it through the air.
 * Damage is halved for every source but one and refused for another. Joining and leaving players
 * are passed to the boss bar, whose progress is refreshed in m_8024_. On death, a fixed set of
 * items and blocks is queued to drop at the death position.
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
import net.minecraft.world.item.Item;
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

public class AlienGutsShip extends Monster {
    /**
     * Built from m_5446_() during field initialization, before the constructor body runs; its
     * progress is updated in m_8024_ and its player set is changed in m_6457_ and m_6452_.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);

    public AlienGutsShip(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ALIEN_GUTS_SHIP.get(), world);
    }

    public AlienGutsShip(EntityType<AlienGutsShip> type, Level world) {
        super(type, world);
        this.f_19793_ = 0.6F;
        this.f_21364_ = 1;
        this.m_21557_(false);
        this.m_21530_();
        // Pairs with the FlyingPathNavigation from m_6037_ and with the forced true passed in
        // m_20242_, so movement is driven as flight rather than walking.
        this.f_21342_ = new FlyingMoveControl(this, 10, true);    }

    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected PathNavigation m_6037_(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    @Override
	protected void m_8099_() {
		super.m_8099_();
		// Priority 1 places avoidance of players within 20 blocks ahead of wandering (2) and
		// looking around (3), with speed factors 1.0 and 1.2.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Player.class, 20.0F, (double) 1.0F, 1.2D));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2D, 20) {
			// Picks a target up to 16 blocks away on each axis, Y included, so the stroll can
			// climb or sink. Example: a random value of 0.75 gives (0.75 * 2 - 1) * 16 = +8 on
			// that axis.
			protected Vec3 m_7037_() {
				RandomSource rand = AlienGutsShip.this.m_217043_();
				double range = 16.0D; 
				double dirX = AlienGutsShip.this.m_20185_() + (rand.m_188500_() * 2.0D - 1.0D) * range;
				double dirY = AlienGutsShip.this.m_20186_() + (rand.m_188500_() * 2.0D - 1.0D) * range;
				double dirZ = AlienGutsShip.this.m_20189_() + (rand.m_188500_() * 2.0D - 1.0D) * range;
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
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false; 
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Halving happens before the check below, so a 40-point hit becomes 20 for any source
        // except f_19317_, while f_19312_ is rejected with false before reaching super.
        if (source != DamageSource.f_19317_) { 
            amount *= 0.5F;
        }
        if (source == DamageSource.f_19312_) { 
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
    	
    	// Position is copied into locals before the delayed task, so the drops land where the
    	// entity died even after it is gone.
    	double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        
        // Every drop is passed a probability of 1.0; the trailing number on some calls is an extra
        // argument to SpawnItemHelper, and those calls without it use the helper's own default.
        THIPMod.queueServerWork(20, () -> {
        	SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.ALIEN_GUTS_SHIP_WRECKAGE.get(), 1.0D);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0D, 2);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0D, 2);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0D, 2);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, Items.f_42417_, 1.0D, 4);
			SpawnItemHelper.spawnBlockWithProbability(f_19853_, x, y, z, Blocks.f_50075_, 1.0D);
			SpawnItemHelper.spawnBlockWithProbability(f_19853_, x, y, z, Blocks.f_50330_, 1.0D);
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
        // Progress is current over maximum, both from the entity: 1500 of 3000 gives 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }
    
    @Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
    }
    
    @Override
	public void m_20242_(boolean ignored) {
		// The argument is ignored and true is always passed up, so no caller can turn this flag
		// off.
		super.m_20242_(true);
	}
    
    @Override
    public void m_8107_() {
        super.m_8107_();
        // Reasserts the same flag on each call, after super has run.
        this.m_20242_(true);
    }
    
    public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_() and overrides six attributes; each m_22268_ call returns the
		// builder, which is reassigned to keep the chain.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
		builder = builder.m_22268_(Attributes.f_22276_, (double) 3000.0F);
		builder = builder.m_22268_(Attributes.f_22284_, (double) 20.0F);
		builder = builder.m_22268_(Attributes.f_22281_, (double) 20.0F);
		builder = builder.m_22268_(Attributes.f_22277_, (double) 32F);
		builder = builder.m_22268_(Attributes.f_22280_, 0.3D);
		return builder;
	}
    
    @Override
	public void m_6075_() {
		super.m_6075_();
		// Runs m_6210_ on every call, so the size from m_6972_ is reapplied each time.
		this.m_6210_();
	}
    
    @Override
	public EntityDimensions m_6972_(Pose pose) {
		// Fixed 1.4 wide by 0.6 tall for every pose.
		return EntityDimensions.m_20395_(1.4f, (0.6f));
	}
    
}
