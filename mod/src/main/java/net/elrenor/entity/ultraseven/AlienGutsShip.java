/*
 * A flying boss that spawns when an AlienGuts finishes its story phase; it flees nearby players
 * and wanders in three dimensions. The constructor sets FlyingMoveControl, and m_6037_ supplies a
 * FlyingPathNavigation to drive it. bossInfo follows each player passed to m_6457_ until m_6452_,
 * and its progress is refreshed in m_8024_. Non-matching damage is halved, fall handling is
 * overridden with a false return and an empty body, and death drops the same queued loot as
 * AlienGuts.
 */
package net.elrenor.entity.ultraseven;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class AlienGutsShip extends Monster {
    /**
     * The name comes from this.m_5446_() once, during construction; m_8024_ updates only progress
     * and never the name.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);

    public AlienGutsShip(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.ALIEN_GUTS_SHIP.get(), level);
    }

    public AlienGutsShip(EntityType<AlienGutsShip> type, Level level) {
        super(type, level);
        this.m_274367_(0.6F);
        this.f_21364_ = 1;
        this.m_21557_(false);
        this.m_21530_();
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
        this.f_21365_ = new LookControl(this);
        this.m_20242_(true);
        this.m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2);
        builder = builder.m_22268_(Attributes.f_22276_, 4000.0);
        builder = builder.m_22268_(Attributes.f_22284_, 20.0);
        builder = builder.m_22268_(Attributes.f_22281_, 40.0);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0);
        return builder.m_22268_(Attributes.f_22280_, 0.4);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Pairs with the FlyingMoveControl set in the constructor, so that planned paths can leave
        // the ground.
        return new FlyingPathNavigation(this, level);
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
        // Progress is the ratio m_21223_()/m_21233_(), refreshed on each call.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // At priority 1, fleeing any player within 20 at speeds 1.0 and 1.2 outranks strolling.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<Player>(this, Player.class, 20.0F, 1.0, 1.2));
        // The stroll interval is 20. The target is any point in a cube of plus or minus 32 on each
        // axis, including y. At x = 100 with a random value of 0.75, the new x is 100 + (1.5 -
        // 1)*32 = 116.
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2, 20) {
            protected Vec3 m_7037_() {
                RandomSource random = AlienGutsShip.this.m_217043_();
                double range = 32.0;
                double x = AlienGutsShip.this.m_20185_() + (random.m_188500_() * 2.0 - 1.0) * range;
                double y = AlienGutsShip.this.m_20186_() + (random.m_188500_() * 2.0 - 1.0) * range;
                double z = AlienGutsShip.this.m_20189_() + (random.m_188500_() * 2.0 - 1.0) * range;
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
    public SoundEvent m_7975_(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) {
        // Returns false for every fallDistance, and the empty m_7840_ below does nothing, leaving
        // both fall hooks without effect.
        return false;
    }

    @Override
    protected void m_7840_(double yMotion, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = m_9236_();
        double x = m_20185_();
        double y = m_20186_();
        double z = m_20189_();
        CompoundTag tag = this.getPersistentData();
        // Runs only on the server side and only once, using the same "Die" guard as AlienGuts.
        if (level.f_46443_ || tag.m_128471_("Die")) return;
        tag.m_128379_("Die", true);
        super.m_6667_(source);
        // Drops the same items as AlienGuts, after a delay of 20, at the x, y and z captured
        // before death.
        THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.ALIEN_GUTS_SHIP_WRECKAGE.get(), 1);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.PLASMA_CRYSTAL.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 2);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    Items.f_42417_, 1, 8);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    Items.f_41913_, 1);
            SpawnItemHelper.spawnItemWithProbability(level, x, y, z,
                    Items.f_42153_, 1);
        });
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any source not matching f_268724_ is halved, so 40 becomes 20. Unlike AlienGuts, no
        // source is refused outright.
        if (!source.m_276093_(DamageTypes.f_268724_))
            amount *= 0.5F;
        return super.m_6469_(source, amount);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The size is the same for every pose: wide and flat at 1.4 by 0.6.
        return EntityDimensions.m_20395_(1.4F, 0.6F);
    }
}
