/*
 * Defines a boss monster with a 7000-health pool, a boss bar for the players who can see it, and a
 * tick loop that picks one of four skills at random every 250 ticks while it has a target. Skill
 * state lives in the entity's persistent data as two counters, "Skill" and "Reformation". The
 * synced "layer" value flips to 1 once health reaches half, and the client uses that change to
 * start music once. Incoming damage is scaled down, and death is handled once, scheduling an item
 * drop and, when the story-text game rule is on, a timed dialogue broadcast.
 */
package net.elrenor.entity.ultraseven;

import java.util.List;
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
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.client.audio.ClientNetworkMusic;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class StarBemGyeron extends Monster {
    /**
     * Synced integer registered with a default of 0, saved and loaded under "special_individual";
     * nothing else in this class reads it.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(StarBemGyeron.class, EntityDataSerializers.f_135028_);
    /**
     * Synced phase marker: 0 at spawn, set to 1 by the tick loop once health is at or below 3500,
     * and watched on the client to start music.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(StarBemGyeron.class, EntityDataSerializers.f_135028_);

    /**
     * Maps a speaker's translation key to the dialogue line numbers that speaker says; the numbers
     * across all three entries run 1 to 15, each used once, and set both the message key suffix
     * and the delay.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
        "message.dan_moroboshi", new int[]{1, 4, 5, 7, 10, 12, 13},
        "message.takenaka", new int[]{2, 3, 6, 8, 9, 14, 15},
        "message.ritsuko_maeno", new int[]{11}
    );

    /**
     * Created with an empty name; the name and progress are filled in on each server AI step.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_6);

    /**
     * Last layer value seen on the client; starting at -1 means an entity that loads already at
     * layer 1 goes from -1 to 1 and does not trigger the music, which only fires on a 0 to 1
     * change.
     */
    private int clientLayer = -1;

    /**
     * Client-side constructor used when the Forge spawn packet arrives; it delegates to the normal
     * constructor with the registered entity type.
     */
    public StarBemGyeron(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.STAR_BEM_GYERON.get(), level);
    }

    /**
     * Sets a step height of 0.6 and 30 experience, keeps AI on, and refreshes dimensions so the
     * fixed 1.1 by 3.5 size applies from the start.
     */
    public StarBemGyeron(EntityType<StarBemGyeron> entityType, Level world) {
        super(entityType, world);
        m_274367_(0.6f);
        this.f_21364_ = 30;
        this.m_21557_(false);
        this.m_6210_();
    }

    /**
     * Base stats: movement speed 0.3, 7000 max health, 60 armor, 40 attack damage, follow range
     * 35, full knockback resistance and 0.7 attack knockback.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 7000)
                .m_22268_(Attributes.f_22284_, 60)
                .m_22268_(Attributes.f_22281_, 40)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 1)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int i : lines) {
                int index = i;
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String messageKey = "message.super_weapon_r1_over_" + index;
                    // Each message is built as "<speaker> text" from the two translations resolved
                    // to plain strings here, then broadcast to every player as a chat message
                    // rather than an overlay.
                    serverLevel.m_7654_().m_6846_().m_240416_(Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " + Component.m_237115_(messageKey).getString()), false);
                });
            }
        });
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet so the client builds the entity through the packet constructor
        // above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values start at 0 before any saved data is applied.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        compound.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Keys are read only when present, so data saved without them keeps the default 0.
        if (compound.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        }
        if (compound.m_128441_("layer")) {
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
        }
    }

    @Override
    public Component m_5446_() {
        // Joins two translated parts with a single space; the boss bar takes its name from this.
        return Component.m_237115_("entity.thip.regeneration_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.star_bem_gyeron"));
    }

    @Override
    public void m_6457_(ServerPlayer serverPlayer) {
        super.m_6457_(serverPlayer);
        // The boss bar is shown exactly to players who currently track this entity and removed
        // when they stop.
        this.bossInfo.m_6543_(serverPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer serverPlayer) {
        super.m_6452_(serverPlayer);
        this.bossInfo.m_6539_(serverPlayer);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is current health over max health, for example 3500 of 7000 gives 0.5.
        this.bossInfo.m_142711_(m_21223_() / m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Attack reach is the sum of the squared widths of this mob and its target, and the goal
        // only starts or continues while a target is set.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                return super.m_8036_() && this.f_25540_.m_5448_() != null;
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && this.f_25540_.m_5448_() != null;
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // Lowest-priority targeting picks any nearby living entity it can see.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true, false) {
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
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:star_bem_gyeron_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // One damage type is ignored outright; every other type except a second exempt one is cut
        // to 40 percent, so a 50-point hit lands as 20.
        if (damagesource.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
            amount *= 0.4F;
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag data = this.getPersistentData();
        // The "Die" flag in persistent data keeps death handling from running twice; the client
        // side returns without doing anything.
        if (world.f_46443_ || data.m_128471_("Die")) {
            return;
        }
        data.m_128379_("Die", true);
        super.m_6667_(source);
        // Position was captured before the delay so the drop lands where the entity died; the
        // probability of 1.0 makes the drop certain.
        THIPMod.queueServerWork(20, () -> {
            if (world instanceof ServerLevel serverLevel && serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                startDialogue(serverLevel);
            }
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.BLOODSTAINED_FEATHER.get(), 1.0);
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level level = this.m_9236_();
        double x = this.m_20185_();
        this.m_20186_();
        double z = this.m_20189_();
        CompoundTag data = this.getPersistentData();
        // Both counters are read as doubles at the start of the tick, so the checks below act on
        // the values from before this tick's increments.
        double reformation = data.m_128459_("Reformation");
        double skill = data.m_128459_("Skill");
        LivingEntity target = this.m_5448_();

        // Runs on both sides; 3500 is half of the 7000 base health.
        if (this.m_21223_() <= 3500 && this.f_19804_.m_135370_(layer) != 1) {
            this.f_19804_.m_135381_(layer, 1);
        }
        if (level.m_5776_()) {
            int currentLayer = this.f_19804_.m_135370_(layer);
            if (this.clientLayer == 0 && currentLayer == 1) {
                ClientNetworkMusic.playOnEntity(this, "https://y.qq.com/n/ryqq_v2/songDetail/004KUfc64T4t8l", 76);
            }
            this.clientLayer = currentLayer;
        }

        // While the effect is active, nearby projectiles from others are turned back
        if (this.m_21023_(MobEffects.f_19617_)) {
            // The search box is the hitbox grown by 1 on each side, and projectiles owned by this
            // entity are left alone.
            AABB box = this.m_20191_().m_82400_(1);
            List<Projectile> projectiles = level.m_6443_(Projectile.class, box, proj -> proj.m_19749_() != this);
            for (Projectile projectile : projectiles) {
                Vec3 reversed = projectile.m_20184_().m_82548_();
                projectile.m_20256_(reversed);
                // Marking the projectile as hurt forces the new velocity to be sent to clients;
                // the yaw turns 180 degrees and the pitch is mirrored to match the reversed path,
                // and the previous rotation is set too so the turn is not interpolated.
                projectile.f_19864_ = true;
                projectile.m_146922_(projectile.m_146908_() + 180);
                projectile.m_146926_(-projectile.m_146909_());
                projectile.f_19859_ = projectile.m_146908_();
                projectile.f_19860_ = projectile.m_146909_();
            }
        }

        // While "Reformation" is true the entity heals 4 per tick and the same key is overwritten
        // with the counter as a double; a nonzero double still reads as true, so healing
        // continues.
        if (data.m_128471_("Reformation")) {
            this.m_5634_(4);
            data.m_128347_("Reformation", reformation + 1);
        }
        // A skill roll stores true, which reads back as 1.0, so healing runs for reformation
        // values 1 through 200: 200 ticks of 4 health, 800 in total, before the key is reset to
        // 0.0, which reads as false.
        if (reformation >= 200) {
            data.m_128379_("Reformation", false);
            data.m_128347_("Reformation", 0.0);
        }

        if (target != null) {
            // The counter only advances while there is a target, but it is not reset when the
            // target is lost.
            data.m_128347_("Skill", skill + 1);
        }
        if (skill >= 250) {
            // Four equal bands of 0.25 choose a small beam projectile, a large gas projectile, the
            // projectile-turning effect, or the healing phase.
            double skillChoice = Math.random();
            if (skillChoice < 0.25) {
                SmallProjectile projectile = Skill.spawnCustomProjectile(
                    THIPModEntities.SMALL.get(), level, this, 60, 1, (byte) 0,
                    (p) -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "BeamCoil")
                );
                // Projectiles start at this entity's x and z, one block below eye height, and fly
                // along the look direction tilted 0.1 downward at speed 1 with spread 1.
                projectile.m_6034_(x, this.m_20188_() - 1.0, z);
                Vec3 lookVec = this.m_20154_();
                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_ - 0.1, lookVec.f_82481_, 1.0F, 1.0F);
                level.m_7967_(projectile);
            } else if (skillChoice < 0.5) {
                LargeProjectile projectile = Skill.spawnCustomProjectile(
                    THIPModEntities.LARGE.get(), level, this, 60, 1, (byte) 0,
                    (p) -> p.m_20088_().m_135381_(LargeProjectile.ABILITY, "RadioactiveGas")
                );
                projectile.m_6034_(x, this.m_20188_() - 1.0, z);
                Vec3 lookVec = this.m_20154_();
                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_ - 0.1, lookVec.f_82481_, 1.0F, 1.0F);
                level.m_7967_(projectile);
            } else if (skillChoice < 0.75) {
                if (!level.m_5776_()) {
                    // Applies the effect checked at the top of the tick, for 80 ticks at amplifier
                    // 19 with no particles, so projectiles are turned back for about four seconds.
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 19, false, false));
                }
            } else {
                data.m_128379_("Reformation", true);
            }
            // Resets after any choice, so the next skill comes another 250 targeted ticks later.
            data.m_128347_("Skill", 0.0);
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Fixed size of 1.1 wide and 3.5 tall, the same for every pose.
        return EntityDimensions.m_20395_(1.1F, 3.5F);
    }
}
