// Stand-in for net.minecraft.world.item.ItemStack (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

/** A number of one item with its damage, optional tag and optional custom name. */
public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    /**
     * Damage is a separate field, saved as a top-level "Damage" entry; the game keeps it inside
     * the tag, so here damage never creates or changes the tag.
     */
    private int damage;
    @Nullable private CompoundTag tag;
    /**
     * The custom name is kept outside the tag, so unlike the game, which stores it in the tag,
     * m_41739_ does not save it and m_41728_ ignores it.
     */
    @Nullable private Component customName;
    private boolean capsGathered;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        super(ItemStack.class);
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** Reads a stack saved by m_41739_; an unknown id gives the empty stack. */
    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = saved.m_128441_("id") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id"))) : null;
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, saved.m_128445_("Count"));
        stack.damage = saved.m_128451_("Damage");
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag");
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation key = item == null ? null : ForgeRegistries.ITEMS.getKey(item);
        if (key != null) out.m_128359_("id", key.toString());
        out.m_128344_("Count", (byte) count);
        if (damage != 0) out.m_128405_("Damage", damage);
        if (tag != null) out.m_128365_("tag", tag);
        return out;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_204117_(TagKey<Item> t) { return m_41720_().hasTag(t); }

    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { if (this != f_41583_) count = n; }
    public void m_41774_(int n) { m_41764_(count - n); }

    public int m_41776_() { return m_41720_().getMaxDamage(); }
    public int m_41773_() { return damage; }
    public void m_41721_(int d) { damage = Math.max(0, d); }
    public boolean m_41768_() { return m_41776_() > 0 && damage > 0; }
    /** Adds damage to a damageable stack; when it reaches the maximum the stack breaks (the callback runs, one item goes). */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, there is no Unbreaking roll, no Unbreakable tag and no creative or
        // client-side check here: each call adds the full amount.
        if (m_41776_() <= 0 || m_41619_()) return;
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /** Same item, count, damage and tag. */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
        return a.m_41720_() == b.m_41720_() && a.count == b.count && a.damage == b.damage && java.util.Objects.equals(a.tag, b.tag);
    }

    public boolean m_41782_() { return tag != null; }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
    public void m_41751_(@Nullable CompoundTag t) { tag = t; }

    public Component m_41786_() { return customName != null ? customName : Component.m_237115_(m_41720_().m_5524_()); }
    public boolean m_41788_() { return customName != null; }
    public void m_41714_(@Nullable Component name) { customName = name; }
    public Rarity m_41791_() { return m_41720_().m_41460_(this); }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) { return m_41720_().getAttributeModifiers(slot, this); }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : copyTag(tag);
        copy.customName = customName;
        return copy;
    }

    /** A deep copy of a tag, made by writing it out and reading it back. */
    private static CompoundTag copyTag(CompoundTag t) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130079_(t);
        return buf.m_130260_();
    }

    /** Capabilities attached to item stacks are gathered when first asked for. */
    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (this == f_41583_) return LazyOptional.empty();
        if (!capsGathered) { capsGathered = true; gatherCapabilities(); }
        return super.getCapability(cap, side);
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
