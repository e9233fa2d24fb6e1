/*
 * A hostile monster with an attached head part entity, custom melee reach, an effect that stacks
 * with each hit, reduced incoming damage and a death that can turn into a rebirth. The synced
 * SPECIAL_INDIVIDUAL value, saved under "special_individual", selects the form. Value 1 gives a
 * 0.6 by 1.2 body instead of 1.1875 by 2.4375, a smaller head part repositioned each tick, and max
 * health of 300 at spawn. When a normal Gabura dies on the server, 30% of the time it is discarded
 * and a special one is spawned in its place with no loot. Otherwise drops are scheduled 20 ticks
 * later. The hitbox is refreshed whenever the flag changes, so the size code in m_6972_ and
 * updateMultipartPositions must stay in step.
 */
package net.elrenor.entity.ultraseven;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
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
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.multipart.THIPMultipartPart;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class Gabura extends Monster {
    private static final float BODY_WIDTH = 1.1875F;
    private static final float BODY_HEIGHT = 2.4375F;
    /**
     * Normal-form head size; the head offset is half the body width plus half this value, so
     * 0.59375 + 0.6875 = 1.28125 for a normal Gabura.
     */
    private static final float HEAD_EXTENSION = 1.375F;

    /**
     * Synced integer: 1 marks the special individual, and any other value is the normal form; it
     * defaults to 0 in m_8097_.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL =
            SynchedEntityData.m_135353_(Gabura.class, EntityDataSerializers.f_135028_);

    private final THIPMultipartPart<Gabura> headPart;
    /**
     * Holds only the head part and is returned as-is from getParts.
     */
    private final PartEntity<?>[] parts;

    public Gabura(PlayMessages.SpawnEntity packet, Level level) {
        this(THIPModEntities.GABURA.get(), level);
    }

    public Gabura(EntityType<Gabura> entityType, Level world) {
        super(entityType, world);
        this.m_274367_(0.6F);
        this.f_21364_ = 30;
        this.m_21557_(false);

        // The part is built with normal-form sizes; updateMultipartPositions resizes it for the
        // special form.
        this.headPart = new THIPMultipartPart<>(this, HEAD_EXTENSION, BODY_HEIGHT);
        this.parts = new PartEntity[]{headPart};

        // Size and head placement are computed here so the body and part have a valid shape before
        // the first tick.
        this.m_6210_();
        this.updateMultipartPositions();
    }

    public static void init() {
        SpawnHelper.registerSpawn(THIPModEntities.GABURA.get());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base max health is 1000; applyAttributes replaces it with 300 for a special individual
        // at spawn.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 1000.0)
                .m_22268_(Attributes.f_22284_, 25.0)
                .m_22268_(Attributes.f_22281_, 25.0)
                .m_22268_(Attributes.f_22277_, 35.0)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22282_, 0.7);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The form is saved from synced data so it survives a reload.
        compound.m_128405_("special_individual", f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // This is set through synced data so that m_7350_ refreshes the hitbox; a save without the
        // key keeps the default 0, the normal form.
        if (compound.m_128441_("special_individual")) {
            f_19804_.m_135381_(SPECIAL_INDIVIDUAL, compound.m_128451_("special_individual"));
        }
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData data, CompoundTag tag) {
        SpawnGroupData spawnData = super.m_6518_(world, difficulty, reason, data, tag);
        // Runs after the superclass spawn setup, so the special health value is the last change
        // made to max health at spawn.
        applyAttributes();
        return spawnData;
    }

    private void applyAttributes() {
        // Only the server changes attributes; a client-side instance returns here.
        if (this.m_9236_().f_46443_) return;
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        // The flag must already be 1 when spawn setup runs; the death rebirth sets it before
        // calling m_6518_ for exactly this reason.
        if (special == 1) {
            AttributeInstance maxHealth = this.m_21051_(Attributes.f_22276_);
            // The base value is replaced rather than modified, then current health is filled to
            // the new maximum, so a special spawns at full 300 health.
            maxHealth.m_22100_(300.0);
            this.m_21153_(this.m_21233_());
            this.m_21530_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The part is re-placed every tick because it follows the body yaw, and its size follows
        // the flag.
        updateMultipartPositions();
    }

    private void updateMultipartPositions() {
        // These sizes mirror m_6972_, so both places must change together.
        boolean isSpecial = f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1;
        float width = isSpecial ? 0.6F : BODY_WIDTH;
        float height = isSpecial ? 1.2F : BODY_HEIGHT;
        float headExt = isSpecial ? 0.69473684F : HEAD_EXTENSION;

        headPart.setPartDimensions(headExt, height);
        // Offset for the special form: 0.3 + 0.34736842 = 0.64736842.
        headPart.setRelativePosition(this.f_20883_, width * 0.5F + headExt * 0.5F, 0, 0);
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public PartEntity<?>[] getParts() {
        return this.parts;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priority-1 melee at speed modifier 1.4, further limited to start and continue only while
        // a target is set.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity enemy) {
                // Squared reach is own width squared plus target width squared: 1.1875 against a
                // 0.6-wide target gives 1.41015625 + 0.36 = 1.77015625, about 1.33 blocks.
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
        // Target goals go into f_21346_ and movement goals into f_21345_; retaliation at priority
        // 2 outranks the player search at 6.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // Players are targeted only when seen (true), without requiring a reachable path (false);
        // the override only calls super.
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
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:gabura_roar"));
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        // An id without a namespace resolves in the minecraft namespace.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean result = super.m_7327_(target);
        // Only a living target on the server is affected, and the effect is applied whether or not
        // the attack landed.
        if (!target.m_9236_().m_5776_() && target instanceof LivingEntity livingTarget) {
            MobEffectInstance currentEffect = livingTarget.m_21124_(MobEffects.f_19614_);
            // The amplifier climbs one level per hit while the effect is active (none gives 0,
            // then 1, then 2), and each hit resets the duration to 100 ticks.
            int amplifier = (currentEffect == null) ? 0 : currentEffect.m_19564_() + 1;
            livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, amplifier));
        }
        return result;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of type f_268722_ is ignored completely; all other damage except f_268724_ is cut
        // to 70%, so 20 becomes 14 before normal handling.
        if (source.m_276093_(DamageTypes.f_268722_)) return false;
        if (!source.m_276093_(DamageTypes.f_268724_)) amount *= 0.7F;
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Position is captured first, so the rebirth and the delayed drops use the spot of death.
        Level world = this.m_9236_();
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();

        CompoundTag tag = this.getPersistentData();
        int special = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);

        // The persistent "Die" flag makes the death handling below run at most once for this
        // entity.
        if (!world.f_46443_ && !tag.m_128471_("Die")) {
            tag.m_128379_("Die", true);
            super.m_6667_(source);

            if (world instanceof ServerLevel serverLevel) {
                // Only a normal individual can be reborn, so a special one always drops loot; a
                // random double below 0.3 gives the 30% chance.
                if (special != 1 && serverLevel.m_213780_().m_188500_() < 0.3) {
                    // The dead body is discarded, and the return below skips the loot.
                    this.m_146870_();
                    BlockPos pos = BlockPos.m_274561_(x, y, z);
                    Gabura entity = THIPModEntities.GABURA.get().m_20615_(serverLevel);
                    // The flag is set before m_6518_ so applyAttributes sees 1; the new Gabura
                    // gets a random yaw and zero pitch.
                    entity.m_20088_().m_135381_(SPECIAL_INDIVIDUAL, 1);
                    entity.m_7678_(x, y, z, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
                    entity.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
                    serverLevel.m_7967_(entity);
                    return;
                }
            }

            // Drops come 20 ticks later with the listed probabilities; SPACIUM_SUBSTANCE appears
            // twice, once at 1.0 and once at 0.6.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_FRAGMENTS.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.MONSTER_SOUL.get(), 0.1);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 0.5);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6);
                SpawnItemHelper.spawnItemWithProbability(world, x, y, z, Items.f_42675_, 1.0);
            });
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        if (SPECIAL_INDIVIDUAL.equals(key)) {
            // Recomputes the hitbox when the flag changes, including after load and on the client
            // when the value syncs.
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The pose is ignored; only the flag chooses the size.
        if (this.m_20088_().m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            return EntityDimensions.m_20395_(0.6F, 1.2F);
        }
        return EntityDimensions.m_20395_(BODY_WIDTH, BODY_HEIGHT);
    }
}
