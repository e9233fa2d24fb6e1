/*
 * Defines a boss monster with a server boss bar, melee and targeting goals, a chase toward flying
 * targets, projectile bursts, and a one-time scripted ending. Each m_8024_ call sets the bar's
 * progress to m_21223_ / m_21233_ and its title to m_5446_. The ending starts once m_21223_ drops
 * below 2000. With the STORY_TEXT game rule on, nine chat lines are queued 30 ticks apart, and the
 * last one calls m_146870_ and die(). With the rule off, those two calls happen at once. The
 * persistent "Story" flag and the unsaved storyQueued field keep the ending from being queued
 * twice. die() itself only schedules the drops for 20 ticks later.
 */
package net.elrenor.entity.ultraman;

import java.util.Comparator;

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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;
import net.elrenor.network.THIPModVariables;

public class AlienMefilas extends Monster {
    /**
     * Starts with an empty title; every m_8024_ call replaces the title with m_5446_ and sets
     * progress, so the bar is blank only until the first update.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
        BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Not written to NBT, so it is false on every new instance, including one loaded with "Story"
     * already true; m_6075_ uses that mismatch to detect an ending whose queued dialogue was lost.
     */
    private boolean storyQueued;

    /**
     * Network spawn constructor: it ignores the packet and delegates to the registered
     * ALIEN_MEFILAS type.
     */
    public AlienMefilas(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ALIEN_MEFILAS.get(), world);
    }

    public AlienMefilas(EntityType<AlienMefilas> type, Level world) {
        super(type, world);
        this.m_274367_(0.6F);
        this.f_21364_ = 40; 
        this.m_21557_(false);
        this.m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and sets base values for seven attributes.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, 0.35)
            .m_22268_(Attributes.f_22276_, 7000)
            .m_22268_(Attributes.f_22284_, 60)
            .m_22268_(Attributes.f_22281_, 45)
            .m_22268_(Attributes.f_22277_, 35)
            .m_22268_(Attributes.f_22278_, 0.2)
            .m_22268_(Attributes.f_22282_, 0.7);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public Component m_5446_() {
        // Joins two translation keys with a literal space, so the shown text depends on the
        // language file; m_8024_ pushes this same component to the boss bar.
        return Component.m_237115_("entity.thip.malicious_alien")
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.alien_mefilas"));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Pairs with m_6452_, which passes the same player to bossInfo.m_6539_; each call forwards
        // to bossInfo only after the superclass handling.
        bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossInfo.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        // Progress is a plain ratio: for example, values of 3500 and 7000 give 0.5.
        bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Melee at priority 1 with speed factor 1.4. The m_6639_ override returns the sum of the
        // squared m_20205_ values of both entities, so if each returns 0.6 the result is 0.72.
        // Start and continue also require a non-null m_5448_.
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

        // Target goals go to f_21346_ and movement goals to f_21345_; priorities are only compared
        // within the same selector.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));

        // The m_8036_ override only defers to super, so this behaves as the plain
        // NearestAttackableTargetGoal built with true and false.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_();
            }
        });
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
	public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:alien_mefilas_roar"));
    }

    @Override
	public SoundEvent m_7975_(DamageSource damagesource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public void m_8032_() {
        super.m_8032_();
        // Only ever moves the "Sound" flag from false to true, so it records that m_8032_ has run
        // at least once.
        if (!this.getPersistentData().m_128471_("Sound")) {
            this.getPersistentData().m_128379_("Sound", true);
        }
    }

    @Override
	public boolean m_6469_(DamageSource source, float amount) {
        // Type f_268722_ is refused. Type f_268724_ passes in full, even during the ending. Any
        // other type is refused while "Story" is set and otherwise cut to 20%, so 100 becomes 20.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            if (this.getPersistentData().m_128471_("Story")) {
                return false;
            }
            amount = amount * 0.2F;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Callers call m_146870_ just before this, so the level and coordinates are copied into locals
     * for the task that runs 20 ticks later. The last argument of each spawn call is passed to
     * SpawnItemHelper as given, and the first call omits it.
     */
    public void die() {
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.INVITATION_TO_ALIEN_MEPHILAS_BANQUET.get(), 1.0);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CORE_FRAGMENTS.get(), 1.0, 2);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42729_, 1.0, 3);
            SpawnItemHelper.spawnBlockWithProbability(world, x, y, z, Blocks.f_50330_, 1.0, 4);
            SpawnItemHelper.spawnBlockWithProbability(world, x, y, z, Blocks.f_50060_, 1.0, 8);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42415_, 1.0, 14);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0, 14);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 14);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42417_, 1.0, 24);
            SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42416_, 1.0, 24);
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Level world = this.m_9236_();
        Entity target = this.m_5448_();
        CompoundTag data = this.getPersistentData();

        // Scans players inside the m_20191_ box widened by m_82400_(32.0D) for the capability's
        // flight flag; a missing capability counts as false. The closest one by m_20280_ is kept.
        AABB box = this.m_20191_().m_82400_(32.0D);
        Player closestFlyingPlayer = world.m_45976_(Player.class, box).stream()
                .filter(player -> 
                player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                    .map(cap -> cap.flight).orElse(false))
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);

        // Steers only when the closest flyer is also the current target, so a nearer flying
        // bystander stops the chase even if the target is flying too.
        if (closestFlyingPlayer != null && closestFlyingPlayer == target) {
            Vec3 targetPos = closestFlyingPlayer.m_20299_(1.0F);
            Vec3 thisPos = this.m_20299_(1.0F);
            Vec3 direction = targetPos.m_82546_(thisPos).m_82541_();

            // Worked through the normalised direction: a target along +z gives atan2(1, 0) = 90
            // degrees minus 90, so yaw 0. A target straight above gives pitch -90.
            float yaw = (float)(Math.toDegrees(Math.atan2(direction.f_82481_, direction.f_82479_)) - 90.0F);
            float pitch = (float)-Math.toDegrees(Math.atan2(direction.f_82480_, Math.sqrt(direction.f_82479_ * direction.f_82479_ + direction.f_82481_ * direction.f_82481_)));

            // The same yaw goes into f_20883_, f_20885_ and f_19859_, and the pitch into f_19860_,
            // so all of these agree with the values just set this tick.
            this.m_146922_(yaw);
            this.m_146926_(pitch);
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
            this.f_19859_ = yaw;
            this.f_19860_ = pitch;

            // Passes the unit direction scaled by 1.07 to m_20256_, so the closing speed stays the
            // same whatever the distance.
            this.m_20256_(direction.m_82490_(1.07));
            this.f_19812_ = true;

        }

        // Runs on the server the first tick m_21223_ is under 2000 while "Story" is unset. Both
        // paths fall through to set "Story" and storyQueued, so this branch runs once per entity.
        if (!world.m_5776_() && this.m_21223_() < 2000.0F && !data.m_128471_("Story")) {
            if (world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                if (world instanceof ServerLevel) {
                    ServerLevel serverWorld = (ServerLevel)world;
                    Component entityName = Component.m_237115_("entity.thip.alien_mefilas");
                    // Delays are 30, 60, ..., 270 ticks. currentIndex copies the loop variable
                    // because the lambda needs an effectively final value.
                    for(int index = 1; index <= 9; index++) {
                        int tickDelay = index * 30;
                        int currentIndex = index;
                        THIPMod.queueServerWork(tickDelay, () -> {
                            // If m_213877_ is true by then, the line is skipped, so a boss removed
                            // some other way never reaches die() here.
                            if (this.m_213877_()) {
                                return;
                            }
                            // Keys run from message.alien_mefilas_over_1 to _9. Each is sent as
                            // "<name> text" through the server's player list.
                            String messageKey = "message.alien_mefilas_over_" + currentIndex;
                            Component messageComponent = Component.m_237115_(messageKey);
                            Component finalMessage = Component.m_237113_("<")
                                    .m_7220_(entityName)
                                    .m_7220_(Component.m_237113_("> "))
                                    .m_7220_(messageComponent);
                            serverWorld.m_7654_().m_6846_().m_240416_(finalMessage, false);
                            // Only the ninth task ends the fight, and only after the final line is
                            // sent.
                            if (currentIndex == 9) {
                                this.m_146870_();
                                die();
                            }
                        });
                    }
                }
            }
            else {
                // With STORY_TEXT off, the ending happens on this same tick.
                this.m_146870_();
                die();
            }
            // Sets to true the flag the constructor set to false.
            this.m_21557_(true);
            data.m_128379_("Story", true);
            this.storyQueued = true;
        }
        else if (!world.m_5776_() && data.m_128471_("Story") && !this.storyQueued) {
            // The dialogue queued by an earlier load did not finish, so end the story here.
            this.m_146870_();
            die();
        }

        if (target != null) {
            // "Skill" persists across reloads and advances only while a target exists. Once it
            // reaches 150 and m_6084_ is true, it resets to 0, so a steady target gets a burst
            // every 150 calls.
            double currentSkill = data.m_128459_("Skill") + 1.0;
            data.m_128347_("Skill", currentSkill);
            
            if (currentSkill >= 150 && this.m_6084_()) {
                data.m_128347_("Skill", 0.0);

                // Ten SlashBeam shots, queued 0, 2, ..., 18 ticks later. Each reads the eye
                // position and look direction when it runs, so the burst follows the boss as it
                // turns.
                for (int index = 0; index < 10; ++index) {
                    int delay = 2 * index;
                    THIPMod.queueServerWork(delay, () -> {
                        SmallProjectile projectile = Skill.spawnCustomProjectile(
                            THIPModEntities.SMALL.get(), world, this, 100, 1, (byte)0,
                            proj -> {proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "SlashBeam");}
                        );
                        
                        Vec3 eyePos = this.m_146892_();
                        Vec3 lookDir = this.m_20154_();                    
                        // Crossing the look vector with straight up gives a horizontal side
                        // vector. For example, a look of (0, 0, 1) gives (-1, 0, 0), and the 0.4
                        // scale plus the (-0.05, -0.25, 0) shift make an offset of (-0.45, -0.25,
                        // 0).
                        Vec3 vec3_right = lookDir.m_82537_(new Vec3(0.0D, 1.0D, 0.0D)).m_82541_();
                        Vec3 rightHandOffset = vec3_right.m_82490_(0.4D)
                            .m_82520_(-0.05D, -0.25D, 0.0D);

                        Vec3 startPokePos = eyePos.m_82549_(rightHandOffset);
                        projectile.m_6034_(startPokePos.f_82479_, startPokePos.f_82480_, startPokePos.f_82481_);
                        // Position is set before aiming, and m_7967_ adds the projectile only
                        // after both.
                        projectile.m_6686_(lookDir.f_82479_, lookDir.f_82480_, lookDir.f_82481_, 1.0F, 1.0F);
                        world.m_7967_(projectile);
                    });
                }
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // A fixed 0.6 by 2.25 size for every pose.
        return EntityDimensions.m_20395_(0.6F, 2.25F);
    }
}
