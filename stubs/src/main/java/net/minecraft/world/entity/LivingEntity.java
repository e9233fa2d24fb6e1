// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Health, damage and death, effects, attributes and equipment of a living entity.
 * Hurt posts LivingAttackEvent and LivingHurtEvent; death posts LivingDeathEvent; each tick posts LivingTickEvent.
 */
public abstract class LivingEntity extends Entity {
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public int f_20916_, f_20917_, f_20919_;

    private float health;
    private boolean dead;
    private float lastHurt;
    private AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    @Nullable private LivingEntity lastHurtByMob;
    private int arrowCount;
    private float speed;
    private boolean swinging;
    private int swingTime;
    private ItemStack useItem = ItemStack.f_41583_;
    /** Whether it wants to jump (a player: while the jump key is held); it jumps whenever it stands on the ground. */
    protected boolean jumping;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
        this.f_20883_ = this.f_20885_ = m_146908_();
    }

    // ---- ticking

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        updateEquipmentModifiers();
        if (!m_213877_()) m_8107_();
    }

    @Override
    public void m_6075_() {
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        super.m_6075_();
        if (f_20916_ > 0) f_20916_--;
        // The swing always lasts six ticks here, unlike Minecraft, where Haste shortens it and
        // Mining Fatigue lengthens it.
        if (swinging && ++swingTime >= 6) {
            swinging = false;
            swingTime = 0;
        }
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick(this)) m_21195_(effect.m_19544_());
        }
        if (m_21224_()) m_6153_();
    }

    /** Jumps when it wants to, is not immobile and stands on the ground, moves by the current motion, then pushes against neighbours. */
    public void m_8107_() {
        if (isImmobile()) jumping = false;
        if (jumping && m_20096_()) jumpFromGround();
        m_7023_(Vec3.f_82478_);
        m_6138_();
    }

    public void m_7023_(Vec3 travelVector) {
        m_19920_(speed, travelVector);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        // Ground drag here is a flat 0.6, unlike Minecraft, which multiplies the friction of the
        // block below by 0.91 (0.546 for most blocks) and moves entities differently in water and
        // lava.
        double drag = m_20096_() ? 0.6 : 0.91;
        double dy = m_20068_() ? motion.f_82480_ * 0.98 : (motion.f_82480_ - 0.08) * 0.98;
        m_20334_(motion.f_82479_ * drag, dy, motion.f_82481_ * drag);
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    /** Leaves the ground upwards at 0.42 blocks a tick (about a block and a quarter high), 0.1 faster for each level of Jump Boost. */
    protected void jumpFromGround() {
        MobEffectInstance boost = m_21124_(MobEffects.f_19603_);
        // Unlike Minecraft, sprinting adds no forward push, and the block's jump factor (as on
        // honey) is ignored.
        m_20334_(m_20184_().f_82479_, 0.42 + (boost == null ? 0 : 0.1 * (boost.m_19564_() + 1)), m_20184_().f_82481_);
    }

    protected void m_6138_() {
        for (Entity other : m_9236_().m_6443_(Entity.class, m_20191_(), e -> e != this && e.m_6094_())) {
            m_7324_(other);
        }
    }

    protected void m_7324_(Entity other) {
        other.m_7334_(this);
    }

    /** Whether the entity cannot move of its own: a dead one cannot. */
    public boolean isImmobile() {
        return m_21224_();
    }

    /** Counts the death animation; the entity is removed after 20 ticks. */
    protected void m_6153_() {
        f_20919_++;
        if (f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    // ---- health, damage and death

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        // No LivingHealEvent is posted here, unlike Forge, where listeners can change or cancel
        // the healed amount.
        if (health > 0) m_21153_(health + amount);
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0;
    }

    @Override
    public boolean m_6094_() {
        return m_6084_();
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** Recent hits (invulnerable time above 10) only count the part of a new hit above the last one. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().f_46443_ || dead || health <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            float extra = amount - lastHurt;
            lastHurt = amount;
            amount = extra;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            f_20916_ = f_20917_ = 10;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        f_19864_ = true;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return true;
        // Unlike Minecraft, the amount comes straight off health: no armour, Resistance,
        // enchantment protection or absorption lowers it, and no knockback or hurt sound follows.
        health = Math.max(0, health - hurt.getAmount());
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        dead = true;
        // Unlike Minecraft, nothing is dropped (no loot, equipment or experience), and the killer
        // is credited with a score of 0 rather than the entity's death score.
        if (source.m_7639_() != null) source.m_7639_().m_5993_(this, 0, source);
    }

    @Override
    public void m_6074_() {
        m_6469_(m_269291_().m_269264_(), Float.MAX_VALUE);
    }

    /** The last living entity that hurt this one. */
    @Nullable
    public LivingEntity getLastAttacker() {
        return lastHurtByMob;
    }

    /** A fall hurts by a point a block past the first three (one more block safe for each level of Jump Boost). */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        MobEffectInstance boost = m_21124_(MobEffects.f_19603_);
        int damage = (int) Math.ceil((fallDistance - 3.0F - (boost == null ? 0 : boost.m_19564_() + 1)) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public boolean m_6040_() {
        return false;
    }

    /** No ladders in the stand-in. */
    public boolean m_6147_() {
        return false;
    }

    /** No beds in the stand-in. */
    public boolean m_5803_() {
        return false;
    }

    public boolean m_6162_() {
        return false;
    }

    public float m_6134_() {
        return m_6162_() ? 0.5F : 1.0F;
    }

    public int m_21234_() {
        return arrowCount;
    }

    public void m_21317_(int count) {
        this.arrowCount = count;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    // ---- rotation and motion

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }

    @Override
    public void m_5618_(float yBodyRot) {
        f_20883_ = yBodyRot;
    }

    public float m_6113_() {
        return speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    public boolean m_21515_() {
        return !m_9236_().f_46443_;
    }

    public boolean m_6109_() {
        return m_21515_();
    }

    // ---- effects

    public boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        // Unlike Minecraft and Forge, there is no check that the entity can take the effect, and
        // no effect events are posted for listeners to block or observe.
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old != null) return old.update(effect);
        effects.put(effect.m_19544_(), effect);
        effect.m_19544_().m_6385_(this, attributes(), effect.m_19564_());
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = effects.remove(effect);
        if (removed != null) effect.m_6386_(this, attributes(), removed.m_19564_());
        return removed != null;
    }

    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        for (MobEffect effect : new ArrayList<>(effects.keySet())) m_21195_(effect);
        return any;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    // ---- attributes

    private AttributeMap attributes() {
        if (attributes == null) attributes = new AttributeMap(DefaultAttributes.get(m_6095_()));
        return attributes;
    }

    /** Host side: every attribute instance of this entity. */
    public AttributeMap getAttributeMap() {
        return attributes();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes().getInstance(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return m_21051_(attribute).m_22135_();
    }

    public double m_21172_(Attribute attribute) {
        return m_21051_(attribute).m_22115_();
    }

    // ---- equipment

    public abstract Iterable<ItemStack> m_6168_();

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public abstract HumanoidArm m_5737_();

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** Applies the attribute modifiers of stacks that changed slot since the last tick. */
    private void updateEquipmentModifiers() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = m_6844_(slot);
            ItemStack before = lastEquipment.get(slot);
            if (before == now) continue;
            if (before != null && !before.m_41619_()) applyModifiers(before.m_41638_(slot), false);
            if (!now.m_41619_()) applyModifiers(now.m_41638_(slot), true);
            lastEquipment.put(slot, now);
        }
    }

    private void applyModifiers(Multimap<Attribute, AttributeModifier> modifiers, boolean add) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = m_21051_(attribute);
            if (add) instance.addModifier(modifier); else instance.removeModifier(modifier.getId());
        });
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        swinging = true;
        swingTime = 0;
    }

    public void swing(InteractionHand hand) {
        m_21011_(hand, false);
    }

    /** Swing progress from 0 to 1 over six ticks. */
    public float m_21324_(float partialTick) {
        return swinging ? Math.min(1.0F, (swingTime + partialTick) / 6.0F) : 0.0F;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    /** Host side: starts or stops using the stack in a hand (empty stops). */
    public void setUseItem(ItemStack stack) {
        this.useItem = stack;
    }

    // ---- saving

    @Override
    protected void m_8097_() {
    }

    /** Health, and the registered effects and attributes (base values). */
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        ListTag saved = new ListTag();
        for (MobEffectInstance effect : effects.values()) {
            ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_());
            if (id == null) continue;
            CompoundTag t = new CompoundTag();
            t.m_128359_("Id", id.toString());
            t.m_128344_("Amplifier", (byte) effect.m_19564_());
            t.m_128405_("Duration", effect.m_19557_());
            saved.add(t);
        }
        tag.m_128365_("ActiveEffects", saved);
        // Only base values are written here; Minecraft also saves each attribute's modifiers.
        ListTag bases = new ListTag();
        for (AttributeInstance a : attributes().getInstances()) {
            ResourceLocation key = ForgeRegistries.ATTRIBUTES.getKey(a.getAttribute());
            if (key == null) continue;
            CompoundTag t = new CompoundTag();
            t.m_128359_("Name", key.toString());
            t.m_128347_("Base", a.m_22115_());
            bases.add(t);
        }
        tag.m_128365_("Attributes", bases);
    }

    /** Reads back what m_7380_ saved; the effects go on as they were, without starting again. */
    @Override
    protected void m_7378_(CompoundTag tag) {
        ListTag bases = tag.m_128437_("Attributes", 10);
        for (int i = 0; i < bases.size(); i++) {
            Attribute a = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(bases.m_128728_(i).m_128461_("Name")));
            if (a != null) m_21051_(a).m_22100_(bases.m_128728_(i).m_128459_("Base"));
        }
        ListTag saved = tag.m_128437_("ActiveEffects", 10);
        for (int i = 0; i < saved.size(); i++) {
            CompoundTag t = saved.m_128728_(i);
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(t.m_128461_("Id")));
            if (effect != null) effects.put(effect, new MobEffectInstance(effect, t.m_128451_("Duration"), t.m_128445_("Amplifier")));
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}
