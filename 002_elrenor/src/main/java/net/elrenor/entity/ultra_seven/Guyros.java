/*
 * A boss mob with a purple six-notch bar that every tracking player sees, that halves incoming
 * damage, and that drops its tentacle item 20 ticks after death. While the STORY_TEXT game rule is
 * on, its death also queues a 29-message story sequence, each line prefixed by a speaker name
 * taken from a fixed index table. The constructor and the first two ticks set the bar name, and
 * m_8024_ keeps the bar's progress in step with health.
 */
package net.elrenor.entity.ultra_seven;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class Guyros extends Monster {
    /**
     * Created with an empty name that updateBossBarName fills in the constructor and during the
     * first ticks.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);
    /**
     * Counts the startup ticks that refresh name and size; stops at 2.
     */
    private int updateCounter = 0;

    public Guyros(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.GUYROS.get(), world);
    }

    public Guyros(EntityType<Guyros> type, Level world) {
        super(type, world);
        f_19793_ = 0.6F;
        f_21364_ = 30;
        m_21557_(false);
        updateBossBarName();
    }

    /**
     * 返回实体专用的数据包
     */
    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * 5000 health and 20 armor, with the same speed, damage, range and knockback as Eleking.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 5000);
        builder = builder.m_22268_(Attributes.f_22284_, 20);
        builder = builder.m_22268_(Attributes.f_22281_, 30);
        builder = builder.m_22268_(Attributes.f_22277_, 20);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7);
        return builder;
    }

    private void updateBossBarName() {
        bossInfo.m_6456_(m_5446_());
    }

    @Override
    public Component m_5446_() {
        // Fixed name: the octopus_monster key, a space, then the guyros key.
        return Component.m_237115_("entity.thip.octopus_monster")
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.guyros"));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 3, 40));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<Player>(this, Player.class, true, false));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:guyros_cry"));
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Unlike Eleking, every player that starts tracking this mob sees the bar, with no variant
        // check.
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
        // Progress is health over max health: 2500 of 5000 shows 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // The f_19312_ source never harms this mob.
        if (damagesource == DamageSource.f_19312_)
            return false;
            // Runs for every source that passes the check above, whatever the indentation
            // suggests: a 40-point hit becomes 20.
            amount *= 0.5F;
        return super.m_6469_(damagesource, amount);
    }

    // Helper方法来获取每个消息对应的角色
    private static String getGuyrosCharacterForMessage(int messageIndex) {
        String kaoru = "message.kaoru_kiriyama";
        String narrator = "message.narration";
        String shinichi = "message.shinichi";
        String motherShinichi = "message.shinichi_s_mother";
        String anneYuri = "message.anne_yuri";
        String danMoroboshi = "message.dan_moroboshi";

        return switch (messageIndex) {
            case 2, 3, 4, 5, 6, 8, 9, 10, 11 -> kaoru;
            case 14, 15, 16 -> shinichi;
            case 12, 13, 27, 28, 29 -> narrator;
            case 20, 21, 22, 24, 25, 26 -> motherShinichi;
            case 18, 19 -> danMoroboshi;
            case 1, 23 -> anneYuri;
            default -> "";
        };
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Only the server side queues the story, and it needs a ServerLevel to reach the player
        // list.
        if (!this.f_19853_.m_5776_() && this.f_19853_ instanceof ServerLevel serverWorld) {
            // The game rule is read once, at death; turning it off later does not cancel lines
            // already queued.
            if (this.f_19853_.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                for (int i = 1; i <= 29; i++) {
                    // A final copy of the counter lets each lambda capture its own index.
                    final int index = i;
                    THIPMod.queueServerWork(index * 30, () -> {
                        String messageKey = "message.ambassador_of_the_nonmalt_over_" + index;
                        String characterName = getGuyrosCharacterForMessage(index);
                        Component message = Component.m_237115_(messageKey);

                        // 如果有指定角色，添加角色名字
                        Component fullMessage;
                        // A named speaker becomes speaker, space, line; otherwise the line is sent
                        // alone.
                        if (!characterName.isEmpty()) {
                            fullMessage = Component.m_237115_(characterName).m_130946_(" ").m_7220_(message);
                        } else {
                            fullMessage = message;
                        }
                        // Broadcast to every player as a chat system message; false keeps it out
                        // of the action-bar overlay.
                        serverWorld.m_7654_().m_6846_().m_240416_(fullMessage, false);
                    });
                }
            }
        }
        // The drop is queued whether or not the story runs, at the position captured before
        // scheduling.
        THIPMod.queueServerWork(20, () -> {
            SpawnItemHelper.spawnItemWithProbability(this.f_19853_, x, y, z, THIPModItems.GUYROS_TENTACLE.get(), 1.0);
        });
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // During the first two ticks the bar name and the 0.6 by 2.8 hitbox are re-applied after
        // construction.
        if (this.updateCounter < 2) {
            this.updateBossBarName();
            this.m_6210_();
            this.updateCounter++;
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The same box in every pose: 0.6 wide and 2.8 tall.
        return EntityDimensions.m_20395_(0.6f, 2.8f);
    }
}
