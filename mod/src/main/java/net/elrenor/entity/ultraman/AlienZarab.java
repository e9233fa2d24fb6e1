/*
 * Defines a two-phase boss monster split at m_21223_ of 4000. Above that value, the name is
 * entity.thip.imit_ultraman and the bar is red. At or below it, the name becomes the vicious-alien
 * title, the bar turns blue, and both the flying-target chase and the "Skill" counter become
 * active. m_8024_ refreshes the bar's progress, title and colour from m_5446_ and getBossBarColor,
 * which share that threshold. When the counter triggers, a coin flip picks an area strike on
 * nearby living entities or six missiles. m_6667_ uses a persistent "Die" flag so that death
 * handling and drops are queued only once.
 */
package net.elrenor.entity.ultraman;

import java.util.Comparator;

import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

public class AlienZarab extends Monster {
    /**
     * Its empty title and initial blue are replaced on every m_8024_ call.
     */
    private final ServerBossEvent bossInfo = 
        new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.NOTCHED_6);

    /**
     * Network spawn constructor that ignores the packet and uses the registered ALIEN_ZARAB type.
     */
    public AlienZarab(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ALIEN_ZARAB.get(), world);
    }

    public AlienZarab(EntityType<AlienZarab> type, Level world) {
        super(type, world);
        this.m_274367_(0.6F);
        this.f_21364_ = 50;
        this.m_21557_(false);
        this.m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and sets base values for seven attributes.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, 0.3)
            .m_22268_(Attributes.f_22276_, 5000.0)
            .m_22268_(Attributes.f_22284_, 40.0)
            .m_22268_(Attributes.f_22281_, 50.0)
            .m_22268_(Attributes.f_22277_, 35.0)
            .m_22268_(Attributes.f_22278_, 0.2)
            .m_22268_(Attributes.f_22282_, 0.7);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public Component m_5446_() {
        // The test is inclusive, so exactly 4000 already shows the second-phase name;
        // getBossBarColor uses the same <= 4000 test, so name and colour switch together.
        if (this.m_21223_() <= 4000.0F) {
            return Component.m_237115_("entity.thip.vicious_alien").m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.alien_zarab"));
        }
        return Component.m_237115_("entity.thip.imit_ultraman");
    }

    public BossEvent.BossBarColor getBossBarColor() {
        if (m_21223_() <= 4000.0F) {
            return BossEvent.BossBarColor.BLUE;
        }
        return BossEvent.BossBarColor.RED;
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
        // Plain ratio: for example, values of 2500 and 5000 give 0.5. The colour is reapplied each
        // call, so the bar follows phase changes in both directions.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
        this.bossInfo.m_6451_(this.getBossBarColor());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Melee at priority 1 with speed factor 1.4. The reach is the sum of both squared m_20205_
        // values, and start and continue also require a non-null m_5448_.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_());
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
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));

        // The m_8036_ override only defers to super.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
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
	public SoundEvent m_7975_(DamageSource source) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
	public boolean m_6469_(DamageSource source, float amount) {
        // Type f_268722_ is refused, type f_268724_ passes in full, and everything else is halved,
        // so 80 becomes 40.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268724_)) {
            return super.m_6469_(source, amount);
        }
        return super.m_6469_(source, amount * 0.5F);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag data = this.getPersistentData();

        // Returns on the client (f_46443_) or once "Die" is set, so the superclass call and the
        // drop task run at most once per entity. Because the flag lives in persistent data, it
        // also holds after a reload.
        if (world.f_46443_ || data.m_128471_("Die")) {
            return;
        }
  
        // Set before the superclass call, so a re-entrant m_6667_ during that call returns early.
        data.m_128379_("Die", true);

        super.m_6667_(source);

        // Uses the position captured on entry, so the drops appear there 20 ticks later even if
        // the body has moved or been removed.
        THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PORTABLE_ELECTRIC_BRAIN.get(), 1.0);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 1.0);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42415_, 1.0, 2);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1.0, 3);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 1.0, 5);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 6);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 8);
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        CompoundTag data = this.getPersistentData();

        AABB box = this.m_20191_().m_82400_(32.0D);
        // Closest player by m_20280_ whose capability has flight set, inside the m_20191_ box
        // widened by m_82400_(32.0D); a missing capability counts as false.
        Player closestFlyingPlayer = world.m_45976_(Player.class, box).stream()
                .filter(player -> 
                player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                    .map(cap -> cap.flight).orElse(false))
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);

        // The chase also requires the second phase. It copies the aim maths of AlienMefilas but
        // uses speed factor 1.05.
        if (closestFlyingPlayer != null && closestFlyingPlayer == this.m_5448_() && this.m_21223_() <= 4000.0F) {
            Vec3 targetPos = closestFlyingPlayer.m_20299_(1.0F);
            Vec3 thisPos = this.m_20299_(1.0F);
            Vec3 direction = targetPos.m_82546_(thisPos).m_82541_();

            float yaw = (float)(Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90.0F);
            float pitch = (float)-Math.toDegrees(Math.atan2(direction.f_82480_, Math.sqrt(direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_)));

            this.m_146922_(yaw);
            this.m_146926_(pitch);
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
            this.f_19859_ = yaw;
            this.f_19860_ = pitch;

            this.m_20256_(direction.m_82490_(1.05));
            this.f_19812_ = true;
        }

        // currentSkill is computed every call but stored only at or below 4000, so above that the
        // counter does not advance. No target is needed, unlike AlienMefilas.
        double currentSkill = data.m_128459_("Skill") + 1.0;
        if (this.m_21223_() <= 4000.0F) {
            data.m_128347_("Skill", currentSkill);
        }
        // Tests the freshly computed value, so a stored 149 fires on the next call; the counter is
        // reset before either attack runs.
        if (currentSkill >= 150 && this.m_6084_() && !world.m_5776_()) {
            data.m_128347_("Skill", 0.0);
            if (Math.random() < 0.5) {
                // Hits every living entity other than this within the box widened by 4.0. Each
                // gets two effects lasting 100 ticks at amplifier 4, then 80 damage from a
                // DamageTypes.f_268433_ source that names this as its cause.
                for (LivingEntity target : world.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(4.0D), 
                    e -> {return (e != this);})) {
                    if (!target.m_9236_().m_5776_()) {
                        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4));
                        target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 4));
                    }
                    target.m_6469_(new DamageSource(
                            m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this), 80);
                }
            }
            else {
                // Six missiles, queued 0, 10, ..., 50 ticks later. Each picks the +0.4 or -0.4
                // side offset independently, lowered by 0.25, so the launch side varies at random.
                for (int index = 0; index < 6; index++) {
                    THIPMod.queueServerWork(10 * index, () -> {
                        Vec3 lookDir = this.m_20154_();
                        Vec3 eyePos = this.m_146892_();

                        Vec3 handOffset;
                        Vec3 vec3_right = lookDir.m_82537_(new Vec3(0.0D, 1.0D, 0.0D)).m_82541_();
                        if (Math.random() < 0.5) {
                            handOffset = vec3_right.m_82490_(0.4D).m_82520_(0.0D, -0.25D, 0.0D);
                        }
                        else {
                            handOffset = vec3_right.m_82490_(-0.4D).m_82520_(0.0D, -0.25D, 0.0D);
                        }

                        Vec3 missilePos = eyePos.m_82549_(handOffset);
                        SmallProjectile proj = Skill.spawnCustomProjectile(
                            THIPModEntities.SMALL.get(), world, this, 80, 1, (byte)0, 
                            p -> {p.m_20088_().m_135381_(SmallProjectile.ABILITY, "Missile");}
                        );
                        proj.m_6034_(missilePos.f_82479_, missilePos.f_82480_, missilePos.f_82481_);
                        // Passes 0.0F as the last argument where the AlienMefilas beam passes
                        // 1.0F; the position is set before aiming, and the projectile is added
                        // only after both.
                        proj.m_6686_(lookDir.f_82479_, lookDir.f_82480_, lookDir.f_82481_, 1.0F, 0.0F);
                        world.m_7967_(proj);
                    });
                }
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // A fixed 0.7 by 2.0 size for every pose.
        return EntityDimensions.m_20395_(0.7F, 2.0F);
    }
}
