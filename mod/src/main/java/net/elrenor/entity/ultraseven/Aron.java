/*
 * A boss mob with a health-driven boss bar, melee and targeting AI, reduced damage intake and an
 * occasional self-applied effect while it has a target. A synced `story` flag, kept in entity NBT,
 * decides whether its death starts a story sequence. That sequence puts the Ultra Eye item on a
 * short cooldown for every player in the level, then summons an alien guts entity at the death
 * spot. The summon comes at once, or after ten scheduled chat lines when the STORY_TEXT game rule
 * is on. A "Die" flag in persistent data keeps the death handling to a single run.
 */
package net.elrenor.entity.ultraseven;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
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
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class Aron extends Monster {
    /**
     * Created with an empty name; m_8024_ keeps the name and the health fraction up to date.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Synced boolean that defaults to false. It is saved under "story" and loaded only when that
     * key is present, so saves without it stay false.
     */
    public static final EntityDataAccessor<Boolean> story = SynchedEntityData.m_135353_(Aron.class, EntityDataSerializers.f_135035_);
    public Aron(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ARON.get(), world);
    }

    public Aron(EntityType<Aron> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.m_6210_();
    }

    /**
     * Base attribute values to register for this entity type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 2000)
                .m_22268_(Attributes.f_22284_, 40)
                .m_22268_(Attributes.f_22281_, 50)
                .m_22268_(Attributes.f_22277_, 35)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawn packet lets the client build the entity through the packet constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(story, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("story", this.f_19804_.m_135370_(story));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("story"))
            this.f_19804_.m_135381_(story, tag.m_128471_("story"));
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("entity.thip.bold_strength_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.aron"));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // The player is added to the boss bar on start of tracking and removed on stop.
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
        // Progress is health over maximum health, so 1000 of 2000 gives 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The reach is the sum of the squared widths of attacker and target. Melee starts and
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
        // One damage type is ignored outright; any type but a second one is scaled by 0.6, so 10
        // becomes 6.
        if (source.m_276093_(DamageTypes.f_268722_))
            return false;
        if (!source.m_276093_(DamageTypes.f_268724_))
            amount *= 0.6f;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        // Server-only and run once: "Die" is set before super.m_6667_ so that a nested call
        // returns immediately.
        if (!level.f_46443_ && !this.getPersistentData().m_128471_("Die")) {
            this.getPersistentData().m_128379_("Die", true);
            super.m_6667_(source);
            // The story sequence runs only when the flag is set; otherwise death has no extra
            // effects.
            if (this.f_19804_.m_135370_(story) && level instanceof ServerLevel serverLevel) {
                serverLevel.m_6907_().forEach(player -> {
                    // Every player in this level gets a 20-tick cooldown on the Ultra Eye item.
                    player.m_36335_().m_41524_(THIPModItems.ULTRA_EYE.get(), 20);
                });
                double x = this.m_20185_();
                double y = this.m_20186_();
                double z = this.m_20189_();
                // With STORY_TEXT off, the guts entity spawns at once and no dialogue is sent.
                if (!serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT))
                    this.spawnGuts(serverLevel, x, y, z);
                else {
                    Component character = Component.m_237115_("entity.thip.alien_guts");
                    for (int i = 1; i <= 10; i++) {
                        int line = i;
                        THIPMod.queueServerWork(i * 30, () -> {
                            Component message = Component.m_237115_("message.the_seven_assassination_plan_" + line);
                            serverLevel.m_7654_().m_6846_().m_240416_(
                                    Component.m_237113_("<").m_7220_(character).m_130946_("> ").m_7220_(message)
                                    , false);
                        });
                    }
                    // Spawn after the last dialogue line has been sent
                    THIPMod.queueServerWork(330, () -> {
                        this.spawnGuts(serverLevel, x, y, z);
                    });
                }
            }
        }
    }

    private void spawnGuts(ServerLevel level, double x, double y, double z) {
        // Spawns at the block containing the death position. A null result means the spawn failed,
        // so the rotation step is skipped.
        Entity entity = THIPModEntities.ALIEN_GUTS.get().m_262496_(level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
        if (entity == null)
            return;
        // Gives the spawned entity a random yaw between 0 and 360 degrees.
        entity.m_146922_(level.m_213780_().m_188501_() * 360);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        LivingEntity target = this.m_5448_();
        // A 0.005 chance on each tick with a target, about once per 200 ticks on average. The
        // effect lasts 100 ticks at amplifier 0, with ambient and particles off.
        if (Math.random() < 0.005 && target != null) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100, 0, false, false));
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Fixed hitbox, whatever the pose.
        return EntityDimensions.m_20395_(0.81F, 2.3125F);
    }
}
