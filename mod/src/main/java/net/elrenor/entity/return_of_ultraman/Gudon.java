/*
 * Defines a hostile mob with two variants, selected by the synced SPECIAL_INDIVIDUAL value. 0 is
 * the normal form. 1 is a stronger form that also shows a yellow boss bar to players tracking it.
 * Both synced values are saved to and restored from entity NBT, and the variant is checked at
 * spawn and on first addition to the world to raise its stats. A persistent-data counter drives
 * combat: ticks spent with a target build Skill until it opens a window of ten empowered melee
 * hits. Death queues loot drops, with a richer table for variant 1.
 */
package net.elrenor.entity.return_of_ultraman;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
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
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class Gudon extends Monster {

    /**
     * Only the value 1 changes behaviour: name, boss bar, stats, damage reduction and drops. Any
     * other value acts as the normal form.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(Gudon.class, EntityDataSerializers.f_135028_);
    /**
     * Synced and saved next to the variant, but this class reads it only for save and load.
     */
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(Gudon.class, EntityDataSerializers.f_135028_);

    /**
     * Starts with an empty title. The name and progress are filled in each server AI step while
     * the variant is 1.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Client spawn packets go through the registered GUDON type, so both constructors share one
     * setup.
     */
    public Gudon(PlayMessages.SpawnEntity packet, Level worldIn) {
        this(THIPModEntities.GUDON.get(), worldIn);
    }

    public Gudon(EntityType<Gudon> type, Level worldIn) {
        super(type, worldIn);
        m_274367_(0.6f);
        m_21557_(false);
        m_6210_();
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.GUDON.get());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base stats for both forms: 800 health, 30 armour, 30 attack. Variant 1 later overwrites
        // these three values in applySpecialAttributes.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 800).m_22268_(Attributes.f_22284_, 30).m_22268_(Attributes.f_22281_, 30)
                .m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22278_, 0).m_22268_(Attributes.f_22282_, 0);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both values default to 0, so a fresh mob is the normal form until something sets
        // SPECIAL_INDIVIDUAL.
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
        // Missing keys leave the defaults in place, so saves without them load as the normal form.
        if (compound.m_128441_("special_individual"))
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        if (compound.m_128441_("layer"))
            this.f_19804_.m_135381_(layer, compound.m_128451_("layer"));
    }

    @Override
    public Component m_5446_() {
        int kind = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (kind == 1) {
            // Variant 1 gets the subterranean_monster translation, a space, then the gudon
            // translation, all as one component.
            return Component.m_237115_("entity.thip.subterranean_monster").m_130946_(" ").m_7220_(Component.m_237115_("entity.thip.gudon"));
        } else {
            return Component.m_237115_("entity.thip.gudon");
        }
    }

    public void m_6457_(ServerPlayer player){
        super.m_6457_(player);
        int kind = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // Players are added to the boss bar only for variant 1, so normal-form mobs never show a
        // bar.
        if (kind == 1) {
            this.bossInfo.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        int kind = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (kind == 1) {
            this.bossInfo.m_6539_(player);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        int kind = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (kind == 1) {
            // Progress is current over max health. For example, 1500 of 3000 gives 0.5.
            this.bossInfo.m_142711_((this.m_21223_() / this.m_21233_()));
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        CompoundTag tag = getPersistentData();
        // The flag lives in persistent data, so the boost and full heal run once per entity, not
        // on every re-addition to the world.
        if (!tag.m_128471_("onAddedToWorld")){
            applyAttributes();
            tag.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag compoundTag) {
        SpawnGroupData retval = super.m_6518_(levelAccessor, difficultyInstance, spawnType, spawnGroupData, compoundTag);
        // Spawn finalisation also applies the boost. The values are set, not added, so repeated
        // calls do not stack, but each call refills health.
        applyAttributes();
        return retval;
    }

    private void applyAttributes() {
        // Client-side copies skip this. Stats are only changed on the server.
        if (this.m_9236_().f_46443_) return;
        int modelNum = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (modelNum == 1) {
            applySpecialAttributes();
        }
    }

    private void applySpecialAttributes() {
        // 使用AttributeInstance的setBaseValue方法来设置基础值
        this.m_21051_(Attributes.f_22276_).m_22100_(3000); // 最大生命值
        // This must follow the max-health change. Otherwise health would stay capped at the old
        // 800 maximum.
        this.m_21153_(this.m_21233_()); // 设置当前生命值为最大生命值
        this.m_21051_(Attributes.f_22284_).m_22100_(40); // 护甲值
        this.m_21051_(Attributes.f_22281_).m_22100_(50); // 攻击力
        this.m_21530_(); // 不会自然消失
        this.f_21364_ = 50; // 设置经验值
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            protected double m_6639_(LivingEntity entity) {
                // The reach grows with this mob's own width. With width 0.7 and a target of width
                // 0.6, the result is 0.49 + 0.6 = 1.09.
                double width = this.f_25540_.m_20205_();
                return width * width + entity.m_20205_();
            }

            public boolean m_8036_() {
                // The goal starts and continues only while there is a target, on top of the base
                // checks.
                return this.f_25540_.m_5448_() != null && super.m_8036_();
            }

            public boolean m_8045_() {
                return this.f_25540_.m_5448_() != null && super.m_8045_();
            }
        });
        // Goals are ordered by priority. Retaliation against attackers (2) comes before hunting
        // players (6) and TwinTail mobs (7).
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, TwinTail.class, true));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:gudon_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    public boolean m_7327_(Entity entityIn) {
        boolean res = super.m_7327_(entityIn);
        CompoundTag tag = getPersistentData();
        // CrueltyWhiplash counts the empowered hits left. A value of 0 or a missing key means a
        // plain hit.
        double time = tag.m_128459_("CrueltyWhiplash");
        if (time <= 0) return res;

        Level level = entityIn.m_9236_();
        // The firework is summoned only on the server side and only when the hit entity has a
        // server.
        if (!level.m_5776_() && entityIn.m_20194_() != null) {
            ServerLevel serverLevel = (ServerLevel) level;
            // The command source is placed at the hit entity with permission level 4, so ~ ~1 ~
            // spawns the rocket one block above the target.
            CommandSourceStack commandSource = new CommandSourceStack(CommandSource.f_80164_, entityIn.m_20182_(), entityIn.m_20155_(), serverLevel, 4, entityIn.m_7755_().getString(), entityIn.m_5446_(), serverLevel.m_7654_(), entityIn);
            serverLevel.m_7654_().m_129892_().m_230957_(commandSource, "/summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:4,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}");
        }
        // The extra hit equals the current attack value, e.g. 30 for the normal form or 50 for
        // variant 1. It lands whether or not the base hit succeeded.
        final float damage = (float) this.m_21051_(Attributes.f_22281_).m_22135_();
        entityIn.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), this), damage);
        // Each empowered hit spends one charge. Starting from 10, the window closes after ten
        // hits.
        tag.m_128347_("CrueltyWhiplash", time - 1);
        return res;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        int kind = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // One damage type is ignored entirely. The method returns false before any scaling.
        if (damagesource.m_276093_(DamageTypes.f_268722_)) return false;
        // Every other type except this one is reduced. For example, 10 damage becomes 6 for
        // variant 1 and 8 for the normal form.
        if (!damagesource.m_276093_(DamageTypes.f_268724_)) {
            if (kind == 1) {
                amount *= 0.6f;
            } else {
                amount *= 0.8f;
            }
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level level = this.m_9236_();
        CompoundTag tag = getPersistentData();
        // The Die flag stops repeated death handling and duplicate drops. On the client nothing
        // runs, not even the base death logic.
        if (!level.f_46443_ && !tag.m_128471_("Die")) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);
            // Position and variant are captured now, so the delayed drops land where the mob died
            // even after it is gone.
            double x = m_20185_();
            double y = m_20186_();
            double z = m_20189_();
            int kind = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
            THIPMod.queueServerWork(20, () -> {
                if (kind == 1) {
                    // Variant 1 passes probability 1 for each of its items, so its whole list
                    // drops.
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.GUDON_TENTACLE.get(), 1);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42655_, 1);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42417_, 1, 3);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42416_, 1, 3);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42415_, 1);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1, 6);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1);
                } else {
                    // In the normal form only the first fragment call uses probability 1. The rest
                    // depend on their chances, such as 0.7 or 0.3.
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 0.7);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.3, 3);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6, 2);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42417_, 0.5);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42416_, 0.5);
                    SpawnItemHelper.spawnItemWithProbability(level, x, y, z, Items.f_42415_, 0.5);
                }
            });
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        CompoundTag tag = getPersistentData();
        // While a window is open, the Skill counter is paused and nothing below runs.
        if (tag.m_128459_("CrueltyWhiplash") > 0) return;
        // The incremented value is stored only when there is a target, so the counter holds still
        // without one.
        double skill = tag.m_128459_("Skill") + 1;
        if (this.m_5448_() != null) {
            tag.m_128347_("Skill", skill);
            // From 0, the counter reaches 200 after 200 calls with a target while the mob is
            // alive. It then resets to a random value between 0 and 100, so the next window needs
            // 100 to 200 more calls.
            if (skill >= 200 && m_6084_()) {
                tag.m_128347_("CrueltyWhiplash", 10);
                tag.m_128347_("Skill", Mth.m_216263_(this.f_19796_, 0, 100));
            }
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Every pose uses the same 0.7 by 2.7 box. The 0.7 width also feeds the melee reach above.
        return EntityDimensions.m_20395_(0.7F, 2.7F);
    }
}
