/*
 * A hostile boss mob that melee-attacks players, flies straight at flying players, fires paired
 * beam volleys and, on death, can broadcast a scripted chat dialogue before dropping loot. Each
 * tick, m_6075_ steers toward any flying player that is also its current target, and advances a
 * "Skill" counter kept in persistent data while it has a target. A "Die" flag in the same data
 * keeps the death effects to a single run. Dialogue lines, loot drops and each projectile burst
 * are deferred through THIPMod.queueServerWork, so they run on later server ticks rather than
 * inline.
 */
package net.elrenor.entity.ultraseven;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

public class AlienSpell extends Monster {
    /**
     * Created with an empty name; m_8024_ fills in the name and the progress on every server AI
     * step.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Client-side constructor used by the Forge spawn packet; it resolves the registered entity
     * type and delegates.
     */
    public AlienSpell(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ALIEN_SPELL.get(), world);
    }

    public AlienSpell(EntityType<AlienSpell> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.m_6210_();
    }


    // Speaker key -> dialogue line numbers spoken by that character
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.dan_moroboshi", new int[]{10, 11},
            "message.anne_yuri", new int[]{1, 4, 8, 9},
            "message.sanae_yamabe", new int[]{2, 5, 6, 7},
            "message.shinichi_yamabe", new int[]{3}
    );

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, list) -> {
            for (int i : list) {
                THIPMod.queueServerWork(30 * (i - 1), () -> {
                    String messageKey = "message.from_another_planet_with_love_" + i;
                    // Each line is built as "<speaker> text" from two translated strings and
                    // broadcast to every player on the server.
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(messageKey).getString()),
                            false);
                });
            }
        });
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawn packet lets the client build the entity with the packet constructor above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("entity.thip.bloodsucking_alien").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.alien_spell"));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // Adds the player to the boss bar when they start seeing the entity; the override below
        // removes them again.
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
        // Progress is current health over maximum health; for example, 500 of 2000 shows a
        // quarter-full bar.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The attack reach is the square of its own width plus the square of the target's width.
        // For example, two entities 0.6 wide give 0.72 in squared distance. The goal starts and
        // continues only while a target is set.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_());
            }

            @Override
            public boolean m_8036_() {
                return super.m_8036_() && f_25540_.m_5448_() != null;
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && this.f_25540_.m_5448_() != null;
            }
        });
        // Goals added through f_21346_ pick targets: retaliation first, then the nearest player
        // (must be seen, need not be reachable).
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false) {
            @Override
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
    public SoundEvent m_7975_(DamageSource damagesource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // One damage type is ignored outright; every type except a second one is halved, so 10
        // becomes 5.
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!source.m_276093_(DamageTypes.f_268724_))
            amount *= 0.5f;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // The position is read before death so that the delayed drops land where the mob died.
        Level level = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Only the server runs this, and only once. "Die" is set before super.m_6667_ so that a
        // nested call returns immediately.
        if (!level.f_46443_ && !this.getPersistentData().m_128471_("Die")) {
            this.getPersistentData().m_128379_("Die", true);
            super.m_6667_(source);
            if (level instanceof ServerLevel serverLevel && serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                this.startDialogue(serverLevel);
            }
            // Loot is spawned 20 ticks later at the captured coordinates, each item through
            // SpawnItemHelper's probability roll.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1, 2);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42451_, 1, 5);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42695_, 1, 3);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42696_, 1, 4);
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1, 4);
            });
        }
    }


    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = this.m_9236_();
        CompoundTag nbt = this.getPersistentData();
        LivingEntity target = this.m_5448_();
        // Searches a box extended 32 blocks on every side.
        AABB area = this.m_20191_().m_82400_(32.0);
        // The closest player whose capability reports flight; a player without the capability
        // counts as not flying.
        Player closestPlayer = level.m_45976_(Player.class, area)
                .stream()
                .filter(player -> player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                        .map(vars -> vars.flight)
                        .orElse(false))
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
        // Chase a flying target by facing and flying straight at it
        if (closestPlayer != null && closestPlayer == this.m_5448_()) {
            // Aim runs eye to eye. Yaw is atan2(z, x) minus 90 degrees, so a direction of (0, 0,
            // 1) gives 0. Pitch is the negated elevation, so straight up gives -90.
            Vec3 targetPos = closestPlayer.m_20299_(1.0f);
            Vec3 currentPos = this.m_20299_(1.0f);
            Vec3 direction = targetPos.m_82546_(currentPos).m_82541_();
            float yaw = (float) (Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90);
            float pitch = (float) (-Math.toDegrees(Math.atan2(direction.f_82480_, Math.sqrt((direction.f_82479_ * direction.f_82479_) + (direction.f_82481_ * direction.f_82481_)))));
            this.m_146922_(yaw);
            this.m_146926_(pitch);
            // Body, head and previous rotations are set to the same values so the turn shows at
            // once, without interpolation.
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.m_146908_();
            this.f_19859_ = this.m_146908_();
            this.f_19860_ = this.m_146909_();
            // Moves 1.05 blocks per tick along the unit direction. The impulse flag is set so the
            // new velocity is sent out.
            m_20256_(direction.m_82490_(1.05));
            this.f_19812_ = true;
        }
        // The counter rises by one on each tick with a target and stays as it is when there is
        // none. It is read before the increment, so a volley fires once the stored value reaches
        // 200.
        double skill = nbt.m_128459_("Skill");
        if (target != null) {
            nbt.m_128347_("Skill", skill + 1);
            if (skill >= 200.0) {
                // Ten bursts are queued 2 ticks apart, at 0 to 18 ticks. Each burst fires two
                // projectiles, twenty in all.
                for (int i = 0; i < 10; i++) {
                    THIPMod.queueServerWork(i * 2, () -> {
                        Vec3 eyePos = this.m_146892_();
                        Vec3 forward = this.m_20154_();
                        // Forward crossed with world up gives a sideways axis, scaled to 0.4,
                        // which sets the two eye muzzles apart. Positions are read when each burst
                        // fires, so the muzzles follow the mob's turning.
                        Vec3 right = forward.m_82537_(new Vec3(0.0D, 1.0D, 0.0D)).m_82541_().m_82490_(0.4D);
                        Vec3 rightEyePos = eyePos.m_82549_(right);
                        Vec3 leftEyePos = eyePos.m_82546_(right);
                        // The target's eye height is read at firing time, so later bursts track
                        // its movement.
                        Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
                        Consumer<Vec3> shootFrom = shootPos -> {
                            Vec3 aim = targetPos.m_82546_(shootPos).m_82541_();
                            LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, this, 40F, 1, (byte) 0,
                                    (p) -> {
                                        p.m_20088_().m_135381_(LargeProjectile.ABILITY, "EmeriumBeam");
                                        p.m_20088_().m_135381_(LargeProjectile.LAYER, "Spark");
                                    }
                            );
                            // The projectile is moved to the muzzle first, then launched at speed
                            // 1.0 with zero inaccuracy toward the target.
                            projectile.m_6034_(shootPos.f_82479_, shootPos.f_82480_, shootPos.f_82481_);
                            projectile.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.0f, 0.0f);
                            level.m_7967_(projectile);
                        };
                        shootFrom.accept(rightEyePos);
                        shootFrom.accept(leftEyePos);
                    });
                }
                // The counter is reset as soon as the bursts are queued, so the next volley needs
                // another 200 ticks with a target.
                nbt.m_128347_("Skill", 0.0D);
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The hitbox is the same for every pose.
        return EntityDimensions.m_20395_(0.6F, 2.0F);
    }
}
