// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.EnumSet;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

/**
 * A player: its name (with the UUID the game gives that name offline), inventory (hands and armour live there), item cooldowns and abilities.
 * Each tick posts PlayerTickEvent START and END around the living tick, counts cooldowns down, ticks the items it carries and touches nearby entities.
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    public final InventoryMenu f_36095_ = new InventoryMenu(inventory);
    /** The menu open now: the inventory menu when none other is. */
    public AbstractContainerMenu containerMenu = f_36095_;
    private final EnumSet<PlayerModelPart> shownParts = EnumSet.allOf(PlayerModelPart.class);
    private int attackStrengthTicker;
    private boolean fallFlying;

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public Player(Level level) {
        this(level, "Player");
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /** Closes the open menu, back to the inventory menu. */
    public void m_6915_() {
        containerMenu.m_6877_(this);
        containerMenu = f_36095_;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** Creative play is the instant-build ability. */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        for (java.util.List<ItemStack> list : java.util.List.of(inventory.f_35974_, inventory.f_35975_, inventory.offhand))
            for (int i = 0; i < list.size(); i++) if (!list.get(i).m_41619_()) list.get(i).m_41720_().m_6883_(list.get(i), m_9236_(), this, i, inventory.selected == i);
        attackStrengthTicker++;
        if (!m_213877_() && m_6084_()) {
            for (Entity other : m_9236_().m_6443_(Entity.class, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> e != this && !e.m_213877_())) {
                other.m_6123_(this);
            }
        }
        updatePlayerPose();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Gliding lasts only with an elytra in the chest slot, and the stand-in has none: each step ends it. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        fallFlying = false;
    }

    /** The pose for this tick: gliding or standing (the stand-in has no swimming, sleeping or crouching). */
    protected void updatePlayerPose() {
        m_20124_(fallFlying ? Pose.FALL_FLYING : Pose.STANDING);
    }

    /** A dead player cannot move of its own (the stand-in has no sleeping). */
    @Override
    public boolean isImmobile() {
        return m_21224_();
    }

    /** A dead player stays in the level until the host respawns it. */
    @Override
    protected void m_6153_() {
        f_20919_++;
    }

    // ---- equipment lives in the inventory

    @Override
    public Iterable<ItemStack> m_6168_() {
        return inventory.f_35975_;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    // ---- dropping

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        return m_7197_(stack, false, includeThrowerName);
    }

    /** Throws the stack forward from the eyes (or in a random direction); it can be picked up after 40 ticks. */
    @Nullable
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        drop.m_32010_(40);
        Vec3 dir = dropAround ? Vec3.m_82498_(0, f_19796_.m_188501_() * 360.0F) : m_20154_();
        drop.m_20256_(dir.m_82490_(0.3));
        m_9236_().m_7967_(drop);
        return drop;
    }

    /** Statistics are not kept in the stand-in. */
    public void m_36246_(Stat<?> stat) {
    }

    /** No spyglass in the stand-in. */
    public boolean m_150108_() {
        return false;
    }

    /** Skin layers: all are shown. */
    public boolean m_36170_(PlayerModelPart part) {
        return shownParts.contains(part);
    }

    /** No build restrictions in the stand-in. */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) {
        return true;
    }

    // ---- attacking

    /** How charged the next attack is, from 0 just after an attack to 1 after a full attack-speed cycle. */
    public float m_36403_(float partialTick) {
        double cycle = 20.0 / m_21133_(Attributes.f_22283_);
        return (float) Math.max(0.0, Math.min(1.0, (attackStrengthTicker + partialTick) / cycle));
    }

    /**
     * Posts AttackEntityEvent, then hurts the target by the attack damage scaled by the charge. After a hit, on the
     * server, the held item's hurtEnemy runs on the living target (a part's parent entity); a stack it used up leaves the hand.
     */
    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        float scale = m_36403_(0.5F);
        float damage = (float) m_21133_(Attributes.f_22281_) * (0.2F + scale * scale * 0.8F);
        attackStrengthTicker = 0;
        m_21011_(InteractionHand.MAIN_HAND, true);
        if (damage <= 0 || !target.m_6469_(m_269291_().m_269333_(this), damage)) return;
        Entity hit = target instanceof PartEntity<?> part ? part.getParent() : target;
        ItemStack held = m_21205_();
        if (m_9236_().f_46443_ || held.m_41619_() || !(hit instanceof LivingEntity living)) return;
        held.m_41720_().m_7579_(held, living, this);
        if (held.m_41619_()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    // ---- saving

    /** The inventory (each stack with its slot), the selected slot and the abilities. */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ListTag items = new ListTag();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (inventory.m_8020_(i).m_41619_()) continue;
            CompoundTag item = inventory.m_8020_(i).m_41739_(new CompoundTag());
            item.m_128405_("Slot", i);
            items.add(item);
        }
        tag.m_128365_("Inventory", items);
        tag.m_128405_("SelectedItemSlot", inventory.selected);
        CompoundTag can = new CompoundTag();
        can.m_128379_("flying", abilities.f_35935_);
        can.m_128379_("mayfly", abilities.f_35936_);
        can.m_128379_("instabuild", abilities.f_35937_);
        tag.m_128365_("abilities", can);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ListTag items = tag.m_128437_("Inventory", 10);
        for (int i = 0; i < items.size(); i++) inventory.m_6836_(items.m_128728_(i).m_128451_("Slot"), ItemStack.m_41712_(items.m_128728_(i)));
        inventory.selected = tag.m_128451_("SelectedItemSlot");
        CompoundTag can = tag.m_128469_("abilities");
        abilities.f_35935_ = can.m_128471_("flying");
        abilities.f_35936_ = can.m_128471_("mayfly");
        abilities.f_35937_ = can.m_128471_("instabuild");
    }

    // ---- gliding

    /** Starts gliding; the pose follows at the next pose update. */
    public void m_36320_() {
        fallFlying = true;
    }

    public void m_36321_() {
        fallFlying = false;
    }
}
