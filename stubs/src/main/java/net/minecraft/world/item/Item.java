// Stand-in for net.minecraft.world.item.Item (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/** An item kind: its properties and the behaviour its subclasses override. */
public class Item implements net.minecraft.world.level.ItemLike {
    protected static final UUID f_41374_ = UUID.nameUUIDFromBytes("item.attack_damage".getBytes());
    protected static final UUID f_41375_ = UUID.nameUUIDFromBytes("item.attack_speed".getBytes());

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;

        public Properties m_41487_(int max) { maxStackSize = max; return this; }
        /** Durability; a damageable item stacks to one. */
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41489_(FoodProperties f) { food = f; return this; }
        /** The durability a material gives, unless the properties already set one. */
        Properties defaultDurability(int damage) { return maxDamage == 0 && damage > 0 ? m_41503_(damage) : this; }
    }

    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    @Nullable private final FoodProperties food;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
        food = properties.food;
    }

    @Override public Item m_5456_() { return this; }

    /** The item's number (its place in the item registry), as packets such as level events carry it. */
    public static int getId(Item item) { return List.copyOf(ForgeRegistries.ITEMS.getValues()).indexOf(item); }
    /** The item of a number, or the empty item when none has it. */
    public static Item byId(int id) {
        List<Item> items = List.copyOf(ForgeRegistries.ITEMS.getValues());
        return id >= 0 && id < items.size() ? items.get(id) : Items.f_41852_;
    }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    /** What eating the item gives, or null when it is no food. */
    @Nullable public FoodProperties getFoodProperties() { return food; }
    /** Whether the item's registry id is listed in the tag's data file. */
    boolean hasTag(TagKey<Item> tag) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key != null && tag.contains(key);
    }

    public String m_5524_() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? "item.unregistered" : "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }

    public Rarity m_41460_(ItemStack stack) { return rarity; }

    /** Right click with the item in a hand: nothing happens by default. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    /** Called every tick for a stack in an entity's inventory. */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
    /** Called when the stack was used to hit a target; true when the stack took part. */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) { }
    public Optional<TooltipComponent> m_142422_(ItemStack stack) { return Optional.empty(); }
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }
    public boolean m_8096_(BlockState state) { return false; }

    /** The block the player looks at within reach (5 blocks), stopping at fluids as asked. */
    public static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = player.m_146892_();
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(player.m_20154_().m_82490_(5.0)), ClipContext.Block.OUTLINE, fluid, player));
    }

    // Forge's item extensions
    public void initializeClient(Consumer<IClientItemExtensions> consumer) { }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return ImmutableMultimap.of(); }
    public boolean onDroppedByPlayer(ItemStack stack, Player player) { return true; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return false; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.f_41583_; }

    @Override public String toString() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? getClass().getSimpleName() : key.toString();
    }
}
