/*
 * Defines a hostile boss mob with its own boss bar, which lists the players passed to the two
 * ServerPlayer hooks and is refreshed on every update from a value ratio and the display name. Its
 * AI pairs a melee goal that needs a non-null target with wandering, looking around, retaliation
 * and player targeting. Incoming damage is rejected or scaled by type. The death handler uses a
 * persistent "Die" flag so its drops are queued once, at the death position. Each tick with a
 * target has a small random chance to queue a five-shot projectile volley.
 */
package net.elrenor.entity.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class Jirahs extends Monster {
    /**
     * Starts with an empty component as its title because the update method overwrites the title
     * with the display name each time it runs. Each mob gets its own event instance.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
            BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * The packet itself is never read; this only hands the registered JIRAHS type to the main
     * constructor.
     */
    public Jirahs(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.JIRAHS.get(), world);
    }

    public Jirahs(EntityType<Jirahs> type, Level level) {
        super(type, level);
        this.m_274367_(0.6F);
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22276_, 3000.0)
                .m_22268_(Attributes.f_22284_, 25.0)
                .m_22268_(Attributes.f_22281_, 25.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet, which the packet-taking constructor above accepts.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public Component m_5446_() {
        // Two keyed components joined by one space; this also becomes the boss bar title, so
        // changing it changes the bar.
        return Component.m_237115_("entity.thip.ruffed_dinosaur")
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.jirahs"));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Paired with the removal in the next override, so the event's player list follows these
        // two hooks.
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
        // Float division, so 1500 of 3000 gives 0.5 and a full value gives 1.0.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priority 1 on f_21345_ at speed 1.4; the override below makes the reach value the sum of
        // the squared m_20205_() of both mobs, so 1.1 and 0.6 give 1.21 + 0.36 = 1.57.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }

            // Starting also requires m_5448_() to be non-null, on top of whatever the base check
            // needs.
            public boolean m_8036_() {
                return super.m_8036_() && this.f_25540_.m_5448_() != null;
            }

            // The same extra check on continuing ends the goal as soon as m_5448_() is cleared,
            // even if the base check would keep going.
            public boolean m_8045_() {
                return super.m_8045_() && this.f_25540_.m_5448_() != null;
            }
        });
        // Registered on f_21346_, not f_21345_, so its priority 2 does not compete with the stroll
        // goal of the same number.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
            public boolean m_8036_() {
                return super.m_8036_();
            }
        });
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:jirahs_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        // With no namespace in the path, ResourceLocation puts this id in the default "minecraft"
        // namespace.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Damage of type f_268722_ is refused outright, so the base method never runs and false is
        // returned.
        if (damageSource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
            // Every other type except f_268724_ loses a fifth, so 50 becomes 40; f_268724_ passes
            // at full value.
            amount *= 0.8f;
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Level and position are captured now so the delayed drop task uses the spot where death
        // began.
        Level level = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag entityData = getPersistentData();
        // Runs only when f_46443_ is false, and the "Die" flag, set before the base call, stops a
        // second call from queueing the drops again.
        if (!level.f_46443_ && !entityData.m_128471_("Die")) {
            entityData.m_128379_("Die", true);
            super.m_6667_(source);
            // Every drop call passes 1.0, and all but the first add a trailing count-like integer
            // (3, 4, 4, 4, 6).
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.JIRAH_FRILL.get(), 1.0); //必得道具
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_41830_, 1.0, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42417_, 1.0, 4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_151050_, 1.0, 4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 6);
            });
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        Entity target = this.m_5448_();
        // One draw below 0.01f per call with a target, so about one call in a hundred starts a
        // volley; nothing stops a new volley from overlapping one still queued.
        if (target != null && world.m_213780_().m_188501_() < 0.01f) {
            for (int i = 0; i < 5; i++) {
                // Queues five tasks at delays 0, 2, 4, 6 and 8, all holding the target read here;
                // each task re-checks m_6084_() on both mobs before firing.
                THIPMod.queueServerWork(2 * i, () -> {
                    if (this.m_6084_() && target.m_6084_()) {
                        //朝目标发射苍白热波
                        Vec3 start = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
                        Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                        // Unit vector toward the target, so an offset of (3, 0, 4) becomes (0.6,
                        // 0, 0.8) and distance does not change the launch.
                        Vec3 direction = targetPos.m_82546_(start).m_82541_();

                        // The callback sets ABILITY to "PaleHeatWave" and BANG to true on the
                        // projectile's synced data before it is positioned.
                        LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), world, this, 50.0F, 1, (byte) 0, p -> {
                            p.m_20088_().m_135381_(LargeProjectile.ABILITY, "PaleHeatWave");
                            p.m_20088_().m_135381_(LargeProjectile.BANG, true);
                        });
                        // Overrides whatever position the helper gave, so every shot starts from
                        // this mob's current coordinates.
                        projectile.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
                        projectile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0f, 0.0f);

                        // Added to the world only after its position and heading are set.
                        world.m_7967_(projectile);
                    }
                });
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(1.1f, 2.9f);
    }
}
