/*
 * Holds a snapshot of another living entity: its type id, saved tag, width, height and scale, all
 * kept in synced data. buildStatueEntity fills that data from a live entity, and m_7380_ and
 * m_7378_ carry it through saves. m_6469_ refuses all damage, so the statue breaks only through
 * handlePlayerAttack, which counts qualifying tool hits until the crack count passes 9, or through
 * m_6074_. Each tick, m_8119_ pins rotation and resizes the hitbox to the stored width and height,
 * and the statue reports no equipment at all.
 */
package net.elrenor.entity;

import com.google.common.collect.ImmutableList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.init.THIPModEntities;

import org.jetbrains.annotations.NotNull;

public class PetrifiedStatue extends LivingEntity {
    /**
     * Six synced values, kept in step with clients. Their defaults are registered in m_8097_.
     */
    private static final EntityDataAccessor<String> TRAPPED_ENTITY_TYPE = SynchedEntityData.m_135353_(PetrifiedStatue.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<CompoundTag> TRAPPED_ENTITY_DATA = SynchedEntityData.m_135353_(PetrifiedStatue.class, EntityDataSerializers.f_135042_);
    private static final EntityDataAccessor<Float> TRAPPED_ENTITY_WIDTH = SynchedEntityData.m_135353_(PetrifiedStatue.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TRAPPED_ENTITY_HEIGHT = SynchedEntityData.m_135353_(PetrifiedStatue.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TRAPPED_ENTITY_SCALE = SynchedEntityData.m_135353_(PetrifiedStatue.class, EntityDataSerializers.f_135029_);
    /**
     * Starts at 0, and only handlePlayerAttack raises it, one per counted hit.
     */
    private static final EntityDataAccessor<Integer> CRACK_AMOUNT = SynchedEntityData.m_135353_(PetrifiedStatue.class, EntityDataSerializers.f_135028_);
    /**
     * Hitbox that m_6972_ returns for every pose. It starts at 0.5 by 0.5, matching the default
     * synced width and height, and is replaced in m_8119_ when the synced size drifts away from
     * it.
     */
    private EntityDimensions statueSize = EntityDimensions.m_20398_(0.5f, 0.5f);

    /**
     * The packet's contents are not read. All statue state arrives through the synced data.
     */
    public PetrifiedStatue(PlayMessages.SpawnEntity packet, Level level) {
        // Uses the registered statue type, so this copy gets the same setup as any other statue.
        this(THIPModEntities.PETRIFIED_STATUE.get(), level);
    }

    public PetrifiedStatue(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Also re-applied every tick in m_8119_.
        this.m_6842_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22281_, 0.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    /**
     * Returns null if the statue entity cannot be created.
     */
    public static PetrifiedStatue buildStatueEntity(LivingEntity entity) {
        // m_20615_ can return null, which is passed on to the caller.
        PetrifiedStatue statue = THIPModEntities.PETRIFIED_STATUE.get().m_20615_(entity.m_9236_());
        if (statue == null) {
            return null;
        }
        // The tag starts empty. Any exception from m_20240_ is swallowed, so whatever it wrote
        // before failing is still stored.
        CompoundTag trappedTag = new CompoundTag();
        try {
            // Player data is never captured, so a player's statue keeps an empty tag.
            if (!(entity instanceof Player)) {
                entity.m_20240_(trappedTag);
            }
        } catch (Exception ignored) {
        }

        statue.setTrappedTag(trappedTag);
        // String.valueOf turns a missing registry key into the text "null".
        statue.setTrappedEntityTypeString(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())));
        // Width, height and scale are copied as they are at this moment. m_8119_ later resizes the
        // statue's hitbox to the width and height.
        statue.setTrappedEntityWidth(entity.m_20205_());
        statue.setTrappedHeight(entity.m_20206_());
        statue.setTrappedScale(entity.m_6134_());
        return statue;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Sends Forge's spawning packet rather than the default one.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // These defaults hold until buildStatueEntity or m_7378_ overwrites them. A statue spawned
        // with neither reads as "minecraft:pig" with 0.5 dimensions and scale 1.
        this.f_19804_.m_135372_(TRAPPED_ENTITY_TYPE, "minecraft:pig");
        this.f_19804_.m_135372_(TRAPPED_ENTITY_DATA, new CompoundTag());
        this.f_19804_.m_135372_(TRAPPED_ENTITY_WIDTH, 0.5F);
        this.f_19804_.m_135372_(TRAPPED_ENTITY_HEIGHT, 0.5F);
        this.f_19804_.m_135372_(TRAPPED_ENTITY_SCALE, 1.0F);
        this.f_19804_.m_135372_(CRACK_AMOUNT, 0);
    }

    public EntityType<?> getTrappedEntityType() {
        // Falls back to EntityType.f_20510_ when the stored id does not resolve.
        return EntityType.m_20632_(this.getTrappedEntityTypeString()).orElse(EntityType.f_20510_);
    }

    public String getTrappedEntityTypeString() {
        // Each getter reads synced data, so server and client agree once the data has synced.
        return this.f_19804_.m_135370_(TRAPPED_ENTITY_TYPE);
    }

    public void setTrappedEntityTypeString(String id) {
        this.f_19804_.m_135381_(TRAPPED_ENTITY_TYPE, id);
    }

    public CompoundTag getTrappedTag() {
        return this.f_19804_.m_135370_(TRAPPED_ENTITY_DATA);
    }

    public void setTrappedTag(CompoundTag tag) {
        this.f_19804_.m_135381_(TRAPPED_ENTITY_DATA, tag);
    }

    public float getTrappedWidth() {
        return this.f_19804_.m_135370_(TRAPPED_ENTITY_WIDTH);
    }

    public void setTrappedEntityWidth(float width) {
        this.f_19804_.m_135381_(TRAPPED_ENTITY_WIDTH, width);
    }

    public float getTrappedHeight() {
        return this.f_19804_.m_135370_(TRAPPED_ENTITY_HEIGHT);
    }

    public void setTrappedHeight(float height) {
        this.f_19804_.m_135381_(TRAPPED_ENTITY_HEIGHT, height);
    }

    @Override
    public float m_6134_() {
        return this.f_19804_.m_135370_(TRAPPED_ENTITY_SCALE);
    }

    public void setTrappedScale(float scale) {
        this.f_19804_.m_135381_(TRAPPED_ENTITY_SCALE, scale);
    }

    public int getCrackAmount() {
        return this.f_19804_.m_135370_(CRACK_AMOUNT);
    }

    public void setCrackAmount(int crackAmount) {
        this.f_19804_.m_135381_(CRACK_AMOUNT, crackAmount);
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        // Inherited state is written first, and the statue keys are added after it.
        super.m_7380_(tag);
        tag.m_128405_("CrackAmount", this.getCrackAmount());
        tag.m_128350_("StatueWidth", this.getTrappedWidth());
        tag.m_128350_("StatueHeight", this.getTrappedHeight());
        tag.m_128350_("StatueScale", this.m_6134_());
        tag.m_128359_("StatueEntityType", this.getTrappedEntityTypeString());
        tag.m_128365_("StatueEntityTag", this.getTrappedTag());
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // Crack count, width and height are read whether or not their keys exist, unlike scale,
        // type and tag below.
        this.setCrackAmount(tag.m_128451_("CrackAmount"));
        this.setTrappedEntityWidth(tag.m_128457_("StatueWidth"));
        this.setTrappedHeight(tag.m_128457_("StatueHeight"));
        // A missing scale defaults to 1. A missing type or entity tag leaves the current value in
        // place.
        this.setTrappedScale(tag.m_128441_("StatueScale") ? tag.m_128457_("StatueScale") : 1.0F);
        if (tag.m_128441_("StatueEntityType")) {
            this.setTrappedEntityTypeString(tag.m_128461_("StatueEntityType"));
        }
        if (tag.m_128441_("StatueEntityTag")) {
            this.setTrappedTag(tag.m_128469_("StatueEntityTag"));
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Health is reset to m_21233_ and false is returned on every call, so ordinary damage
        // never wears the statue down.
        this.m_21153_(this.m_21233_());
        // The same two counters are also zeroed in handlePlayerAttack and on every tick.
        this.f_20916_ = 0;
        this.f_20919_ = 0;
        return false;
    }

    /**
     * Restores health and plays a sound on every hit, but only a counted tool hit advances the
     * crack count. Example: at a crack count of 9, one pickaxe hit makes it 10, which passes 9 and
     * triggers drops and removal.
     */
    public void handlePlayerAttack(Player player) {
        this.m_21153_(this.m_21233_());
        this.f_20916_ = 0;
        this.f_20919_ = 0;
        ItemStack stack = player.m_21205_();
        // This sound plays on every player hit, whatever the held item.
        this.m_5496_(SoundEvents.f_12442_, 2.0F, 0.5F + (this.m_217043_().m_188501_() - this.m_217043_().m_188501_()) * 0.2F + 0.5F);

        // A tool counts if its item passes m_8096_ for f_50069_'s state, or if its m_5524_ string
        // contains "pickaxe".
        boolean correctTool = stack.m_41720_().m_8096_(Blocks.f_50069_.m_49966_()) || stack.m_41720_().m_5524_().contains("pickaxe");
        // A hit without a counting tool ends here, after the sound, and leaves the crack count
        // unchanged.
        if (!correctTool) {
            return;
        }

        this.setCrackAmount(this.getCrackAmount() + 1);
        // The tenth counted hit from a fresh statue pushes the count past 9. Drops happen only
        // when m_5776_() is false, but removal happens on both sides.
        if (this.getCrackAmount() > 9) {
            // This pitch is 0.5 + spread, while the per-hit sound uses 1.0 + spread, so the
            // breaking sound is lower.
            this.m_5496_(SoundEvents.f_12442_, 2.0F, (this.m_217043_().m_188501_() - this.m_217043_().m_188501_()) * 0.2F + 0.5F);
            if (!this.m_9236_().m_5776_()) {
                // Drops 2 plus m_188503_(4) items of f_50652_'s item.
                this.m_20000_(Blocks.f_50652_.m_5456_(), 2 + this.m_217043_().m_188503_(4));
            }
            // Removed with KILLED after the drops.
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * Left empty, so calls to it do nothing for a statue.
     */
    @Override
    public void m_7334_(@NotNull Entity entity) {
    }

    @Override
    public boolean m_6094_() {
        // Fixed values, whatever the statue's state.
        return false;
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public boolean m_20145_() {
        return true;
    }

    @Override
    public boolean m_20177_(@NotNull Player player) {
        return true;
    }

    /**
     * Left empty, so this step does nothing for a statue.
     */
    @Override
    public void m_6075_() {
    }

    @Override
    public void m_8119_() {
        // The inherited tick runs first, and the assignments below then overwrite what it set.
        super.m_8119_();
        // These are re-applied every tick so the statue stays fixed in place.
        this.m_6842_(true);
        this.f_20916_ = 0;
        this.f_20919_ = 0;
        // Yaw is pinned to f_20883_, and the head follows the yaw.
        this.m_146922_(this.f_20883_);
        // Read after the yaw is pinned, so both match f_20883_.
        this.f_20885_ = this.m_146908_();

        // Resizes only when width or height differs by more than 0.01. X and z are saved and
        // restored so a size change keeps the horizontal position.
        if (Math.abs(this.m_20205_() - this.getTrappedWidth()) > 0.01F || Math.abs(this.m_20206_() - this.getTrappedHeight()) > 0.01F) {
            double x = this.m_20185_();
            double z = this.m_20189_();
            // Example: a stored width of 0.9 against a current width of 0.5 differs by 0.4, which
            // is more than 0.01, so the size is rebuilt. m_6210_ runs after statueSize changes,
            // because m_6972_ returns that field.
            this.statueSize = EntityDimensions.m_20395_(this.getTrappedWidth(), this.getTrappedHeight());
            this.m_6210_();
            // The y value is read after m_6210_. Only x and z come from the values saved before
            // it.
            this.m_6034_(x, this.m_20186_(), z);
        }
    }

    @Override
    public void m_6074_() {
        // Removes the statue at once with KILLED, with none of the drops or sound from the tenth
        // counted hit.
        this.m_142687_(Entity.RemovalReason.KILLED);
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        // The same dimensions are returned whatever the pose.
        return this.statueSize;
    }

    @Override
    @NotNull
    public Iterable<ItemStack> m_6168_() {
        // The statue reports no equipment: an empty list here, f_41583_ for each slot below, and
        // m_8061_ discards any stack it is given.
        return ImmutableList.of();
    }

    @Override
    @NotNull
    public ItemStack m_6844_(@NotNull EquipmentSlot slot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8061_(@NotNull EquipmentSlot slot, @NotNull ItemStack stack) {
    }

    @Override
    @NotNull
    public HumanoidArm m_5737_() {
        // Always RIGHT.
        return HumanoidArm.RIGHT;
    }

    @Override
    public boolean m_6040_() {
        // Always true.
        return true;
    }
}
