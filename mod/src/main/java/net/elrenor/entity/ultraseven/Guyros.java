/*
 * A hostile boss-type monster with a notched purple boss bar, 5000 base health and halved incoming
 * damage. Players are added to the bar when they start tracking the entity and removed when they
 * stop. Each server AI step sets the bar's fill from current over max health and its title from
 * the composed display name. On its first server-side death it replays a timed story dialogue in
 * chat if the STORY_TEXT game rule is on, and schedules its tentacle drop 20 ticks later. It
 * targets any living entity, not only players.
 */
package net.elrenor.entity.ultraseven;

import java.util.Map;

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
import net.minecraft.world.item.Item;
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
    private static final Map<String, int[]> CHARACTER = Map.of(
            "message.anne_yuri", new int[]{1, 23},
            "message.kaoru_kiriyama", new int[]{2, 3, 4, 5, 6, 8, 9, 10, 11},
            "message.narration", new int[]{12, 13, 27, 28, 29},
            "message.shinichi", new int[]{14, 15, 16},
            "message.dan_moroboshi", new int[]{18, 19},
            "message.shinichi_s_mother", new int[]{20, 21, 22, 24, 25, 26}
    );

    /**
     * Starts with an empty title; m_8024_ fills in the real name and progress.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(),
            BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);

    public Guyros(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.GUYROS.get(), level);
    }

    public Guyros(EntityType<Guyros> entityType, Level world) {
        super(entityType, world);
        this.m_274367_(0.6F);
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.m_6210_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 5000.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22281_, 40.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    private void startDialogue(ServerLevel serverLevel) {
        CHARACTER.forEach((character, lines) -> {
            for (int line : lines) {
                int index = line;
                THIPMod.queueServerWork(30 * (index - 1), () -> {
                    String messageKey = "message.ambassador_of_the_nonmalt_over_" + index;
                    // The speaker and text are resolved to plain strings on the server and
                    // broadcast as one literal; false sends it to chat rather than the action bar.
                    serverLevel.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_("<" + Component.m_237115_(character).getString() + "> " +
                                    Component.m_237115_(messageKey).getString()), false
                    );
                });
            }
        });
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public Component m_5446_() {
        // The display name is two translated parts joined by a space, and it also becomes the boss
        // bar title.
        return Component.m_237115_("entity.thip.octopus_monster").m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.guyros"));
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
        // Progress is a fraction from 0 to 1: 2500 of 5000 health shows the bar half full.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity enemy) {
                // Squared reach is own width squared plus target width squared: 0.36 + 0.36 = 0.72
                // against a 0.6-wide target, about 0.85 blocks.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + enemy.m_20205_() * enemy.m_20205_();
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
        // Any visible LivingEntity can be chosen, other mobs included.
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
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:guyros_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource damageSource) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source.m_276093_(DamageTypes.f_268722_)) return false;
        // Damage of type f_268722_ is ignored; all others except f_268724_ are halved, so 40
        // becomes 20.
        if (!source.m_276093_(DamageTypes.f_268724_)) amount *= 0.5F;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        CompoundTag tag = this.getPersistentData();

        // The persistent "Die" flag keeps the dialogue and the drop from being triggered twice.
        if (!level.f_46443_ && !tag.m_128471_("Die")) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);

            // The dialogue needs both a ServerLevel and the game rule on; the drop below is
            // scheduled either way.
            if (level instanceof ServerLevel serverLevel && serverLevel.m_46469_().m_46207_(THIPModGameRules.STORY_TEXT)) {
                startDialogue(serverLevel);
            }

            THIPMod.queueServerWork(20, () -> {
                // Dropped 20 ticks later at the position captured before death handling.
                SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.GUYROS_TENTACLE.get(), 1.0);
            });
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The size is fixed at 0.6 by 2.8 for every pose.
        return EntityDimensions.m_20395_(0.6F, 2.8F);
    }
}
