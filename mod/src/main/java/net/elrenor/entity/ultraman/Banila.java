/*
 * Defines a hostile boss mob that shows a red boss bar to players tracking it, keeps a synced
 * integer flag that is saved in entity NBT, reduces most incoming damage, and sometimes fires
 * bursts of flame projectiles at its current target. The bar's progress and name are refreshed on
 * each server AI update, and the tracking callbacks add or remove players from it. Death is
 * guarded by a persistent flag, so the item drops queued 20 ticks later are scheduled only once.
 * Projectile shots and drops both run later through THIPMod.queueServerWork, so each queued shot
 * rechecks that the shooter and target are still alive.
 */
package net.elrenor.entity.ultraman;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

public class Banila extends Monster
{
    /**
     * Synced integer registered against this class. It starts at 0 in m_8097_ and is copied to and
     * from the "special_individual" NBT key.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Banila.class, EntityDataSerializers.f_135028_);  //特殊变身态
    /**
     * The bar starts with an empty name; m_8024_ replaces the name and sets the progress later.
     */
    private final ServerBossEvent bossInfo=(new ServerBossEvent(Component.m_237119_(),BossEvent.BossBarColor.RED,BossEvent.BossBarOverlay.PROGRESS));

    public Banila(PlayMessages.SpawnEntity packet, Level world)
    {
        // Delegates to the registered entity type so that spawning from a packet builds the same
        // entity as the type constructor.
        this(THIPModEntities.BANILA.get(), world);
    }

    public Banila(EntityType<Banila> type, Level world)
    {
        super(type, world);
        this.m_274367_(0.6f);
        this.f_21364_=30;
        m_21557_(false);//启用AI
        this.m_6210_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);  //数据同步
    }



    @Override
    public void m_7380_(CompoundTag tag)
    {
        super.m_7380_(tag);
        tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
    }

    @Override
    public void m_7378_(CompoundTag tag)
    {
        super.m_7378_(tag);
        // The value is overwritten only when the key exists, so a tag without it keeps the default
        // of 0.
        if (tag.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
    }

    @Override
    public Component m_5446_()
    {
        // Built from two translation keys joined by a space, so each part is localized on its own.
        return Component.m_237115_("entity.thip.red_fire_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.banila"));
    }

    @Override
    public void m_6457_(ServerPlayer player)
    {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player)
    {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    @Override
    public void m_8024_()
    {
        super.m_8024_();
        // Progress is current health over max health, for example 150 of 300 gives 0.5. The name
        // is reset on each call so the bar follows m_5446_.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(m_5446_());
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false)
        {
            @Override
            protected double m_6639_(LivingEntity entity)
            {
                // Reach is the attacker's width squared plus the target's width squared. With this
                // mob's 0.9 width and a 0.6-wide target, that gives 0.81 + 0.36 = 1.17.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }

            @Override
            public boolean m_8036_()
            {
                // Requires a set target on top of the base check, so the melee goal neither starts
                // nor continues without one.
                return super.m_8036_()&&f_25540_.m_5448_()!=null;
            }

            @Override
            public boolean m_8045_()
            {
                return super.m_8045_()&&f_25540_.m_5448_()!=null;
            }
        });
        // Retaliation at priority 2 ranks ahead of the player search at 6 and the Aboras search at
        // 7.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this,new Class[0]));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this,1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true, false)
        {
            @Override
            public boolean m_8036_()
            {
                return super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, Aboras.class, true, false)
        {
            @Override
            public boolean m_8036_()
            {
                return super.m_8036_();
            }
        });
    }



    @Override
    public MobType m_6336_()
    {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_()
    { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:banila_roar")); }

    @Override
    public SoundEvent m_7975_(DamageSource damageSource)
    { return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt")); }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) //他的抗打击要来一点点
    {
        //无敌特判
        if(damageSource.m_276093_(DamageTypes.f_268722_)) return false;
        if(damageSource.m_276093_(DamageTypes.f_268631_)) return false;

        float damage=amount;
        // Every damage type except f_268724_ is cut to 60 percent, for example 10 becomes 6.
        // f_268724_ damage passes at its full amount.
        if(!damageSource.m_276093_(DamageTypes.f_268724_))
            damage *= 0.6f;//减伤
        return super.m_6469_(damageSource, damage);
    }

    @Override
    public void m_6667_(DamageSource source)
    {
        Level level=m_9236_();
        // The position is captured before the delay because the dead entity may be gone by the
        // time the queued drops run.
        double x=m_20185_(),y=m_20186_(),z=m_20189_();
        CompoundTag nbtTag = this.getPersistentData();
        // Client-side calls do nothing. The flag lives in persistent data, so the check still
        // holds if the death handler is called again.
        if(!level.f_46443_ && !nbtTag.m_128471_("Die"))
        {
            nbtTag.m_128379_("Die", true);//防止触发两次

            super.m_6667_(source);//原版死亡处理

            // Every drop uses chance 1.0 and spawns at the saved coordinates 20 ticks after death.
            // The trailing numbers on some calls are passed on to SpawnItemHelper.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(level,x,y,z, Items.f_42415_, 1.0);
                SpawnItemHelper.spawnItemWithProbability(level,x,y,z, Items.f_42153_, 1.0);
                SpawnItemHelper.spawnItemWithProbability(level,x,y,z, Items.f_42416_, 1.0,2);
                SpawnItemHelper.spawnItemWithProbability(level,x,y,z, Items.f_42417_, 1.0, 2);
                SpawnItemHelper.spawnItemWithProbability(level,x,y,z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0, 4);
                SpawnItemHelper.spawnItemWithProbability(level,x,y,z, Items.f_42792_, 1.0, 6);
            });

        }
    }


    @Override
    public void m_6075_()
    {
        super.m_6075_();

        //火焰弹
        Level level=m_9236_();
        final Entity target = this.m_5448_();
        // A 1 percent roll per update means about 100 ticks, roughly 5 seconds, between bursts on
        // average while a target is set. A new roll can start a second burst while the first is
        // still running.
        if (target!=null&&level.m_213780_().m_188501_()<0.01F)//有目标且概率发射
        {
            // Shots are queued at delays 0, 2, up to 18 ticks, so one burst spans 18 ticks.
            for(int i=0;i<10;++i)//连续发射10发
            {
                THIPMod.queueServerWork(2*i, () -> {//每隔2刻发射一发
                    // The target is captured before queuing, so later shots keep aiming at the
                    // same entity even if the mob switches targets.
                    if (this.m_6084_()&&target.m_6084_())//确保仍然存活
                    {
                        Vec3 v0 = new Vec3(this.m_20185_(), this.m_20188_()-0.1, this.m_20189_()); //x0参考点，眼睛高度-0.1
                        Vec3 v1 = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());//x1目标点
                        // The direction is the normalized vector from 0.1 below the mob's eye
                        // height to the target's eye height.
                        v1 = v1.m_82546_(v0).m_82541_();//方向向量

                        // The callback sets the projectile's ABILITY to "Flame". The values 60, 1
                        // and 0 are handled inside Skill.spawnCustomProjectile.
                        LargeProjectile projectile= Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level,
                                this, 60, 1,(byte)0,
                                p -> p.m_20088_().m_135381_(LargeProjectile.ABILITY,"Flame"));
                        // This overrides wherever the helper placed the projectile, so every shot
                        // starts from v0.
                        projectile.m_6034_(v0.f_82479_, v0.f_82480_, v0.f_82481_);
                        // Zero spread keeps each shot exactly on the direction v1.
                        projectile.m_6686_(v1.f_82479_, v1.f_82480_, v1.f_82481_, 1.5F, 0);//速度

                        level.m_7967_(projectile);//发射
                    }
                });
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose)
    {
        // The hitbox is 0.9 by 2.8 for every pose; the m_6210_ call in the constructor applies it
        // at creation.
        return EntityDimensions.m_20395_(0.9F, 2.8F);
    }
}
