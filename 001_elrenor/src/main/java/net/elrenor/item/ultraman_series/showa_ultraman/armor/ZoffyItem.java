/*
 * Zoffy armor piece that only stays usable while a player wears all four Zoffy slots. Each
 * inventory tick it deletes unworn copies, applies a bundle of effects, clamps the chest's
 * SkinForm to the range the helmet's level allows, plays a throttled color-timer sound at low
 * energy, and counts down cooldowns kept in the boots' NBT. When the set is broken or energy turns
 * negative, it restores saved armor and tears down the player's variables, attributes and effects.
 * A GeckoLib controller switches to a low-energy loop at the same 60-energy threshold the sound
 * uses.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.ultraman.ZoffyArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModSounds;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ZoffyItem extends ArmorItem implements GeoItem {
    /**
     * Each piece gets the same value, 8; the anonymous material and createArmorModifiers both read
     * this map, so changing a number here changes both.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            ArmorItem.Type.HELMET, 8,
            ArmorItem.Type.CHESTPLATE, 8,
            ArmorItem.Type.LEGGINGS, 8,
            ArmorItem.Type.BOOTS, 8
    );

    /**
     * Fixed UUIDs keep one stable modifier identity per slot, so re-applying the modifiers each
     * time they are requested replaces the old ones instead of stacking them.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD,  UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS,  UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET,  UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The slot this piece belongs in, taken from the armor type once at construction;
     * getAttributeModifiers compares against it.
     */
    private final EquipmentSlot customSlot;

    public ZoffyItem(ArmorItem.Type type, Properties properties) {
        super(new ArmorMaterial() {
            @Override public int m_266425_(Type type) { return 0; }
            @Override public int m_7366_(Type type) { return DEFENSE.getOrDefault(type, 0); }
            @Override public int m_6646_() { return 0; }
            @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_; }
            @Override public Ingredient m_6230_() { return Ingredient.m_151265_(); }
            @Override public String m_6082_() { return "zoffy"; }
            @Override public float m_6651_() { return 0; }
            @Override public float m_6649_() { return 0.1f; }
        }, type, properties);
        // Stored so getAttributeModifiers can hand out modifiers only for the slot this piece is
        // worn in.
        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.zoffy_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is built lazily on first use and then reused for every later armor
                // render through this extensions object.
                if (this.renderer == null) {
                    this.renderer = new ZoffyArmorRenderer();
                }
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);

        if(entity instanceof Player player) {

            // On the server and outside creative, any Zoffy stack that is not the exact stack in
            // its own armor slot is shrunk away. The check compares references, so a copy sitting
            // in the inventory or hand disappears.
            if (!world.f_46443_ && !player.m_7500_()) {
                if (stack.m_41720_() instanceof ArmorItem armorItem) {
                    EquipmentSlot slots = armorItem.m_40402_();
                    if (stack != player.m_6844_(slots)) {
                        stack.m_41774_(1);
                    }
                }
            }

            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            // With no boots, a throwaway tag is used, so the cooldown writes further down are not
            // stored anywhere.
            CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();

            double level = (head.m_41619_() ? new CompoundTag() : head.m_41784_()).m_128459_("level");

            // Needs all four slots to hold a ZoffyItem and a non-negative energy value; otherwise
            // the else branch tears the transformation down.
            if (isWearingArmor(player) && UltramanItem.getEnergy(player) >= 0) {

                // The chest is known to be a ZoffyItem here, so getting or creating its tag is
                // always backed by a real stack.
                updateChestSkinForm(chest, level);

                // The first effect is added only while one of the later long effects is missing,
                // which is the case on the first tick of a transformation.
                if(!player.m_21023_(MobEffects.f_19616_)){
                    UltramanItem.addEffectIfAbsent(player,MobEffects.f_19601_,20,2);
                }
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19605_,11000,1);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11000, 44);
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19600_,11000,74);
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19596_,11000,4);
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19603_,11000,3);
                UltramanItem.addEffect(player,MobEffects.f_19611_,3000,0);
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19608_,11000,0);
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19618_,11000,0);

                if (THIPConfigure.TIMER_SOUND.get()) {
                    double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                    if (energy < 60.0) {
                        long currentTime = player.m_9236_().m_46467_();
                        long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime"); // 上次播放时间

                        // The timer sounds at most once per 14 game ticks. With lastPlayTime 100,
                        // a tick at 110 is skipped and a tick at 114 plays and stores 114. An
                        // absent key reads as 0, so the first low-energy tick plays.
                        if (currentTime - lastPlayTime >= 14) {
                            BlockPos pos = player.m_20183_();
                            // The world branch is taken only on the server with TIMER_SOUND_SERVER
                            // set. With it off, the client plays it locally for its own player.
                            if (!player.m_9236_().m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                world.m_5594_(null, pos, THIPModSounds.ZOFFY_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            } else if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                player.m_9236_().m_5594_(player, pos, THIPModSounds.ZOFFY_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            }
                            // Updated on both sides even when neither branch played, so the
                            // 14-tick spacing is kept per side.
                            player.getPersistentData().m_128356_("lastPlayTime", currentTime);
                        }
                    }
                }

            } else {
                // Saved armor is restored first, before the player's state is reset and the Zoffy
                // set is removed from the slots.
                PlayerEnergy.restoreSavedArmor(player);
                UltramanItem.resetPlayerVariables(player);
                UltramanItem.resetAttributes(player);
                UltramanItem.removeAllEffects(player);
                UltramanItem.removeFullArmorSet(player,ZoffyItem.class);
            }

            // 动态减少攻击冷却
            double attackValue = tag.m_128459_("AttackCD");
            // Each call lowers the value by 0.25. Every worn piece runs this tick, so AttackCD 10
            // reaches 0 after 40 calls. A value of 0.1 ends at -0.15 and then stops changing.
            if (attackValue > 0.0D) {
                tag.m_128347_("AttackCD", attackValue - 0.25D);
            }

            // 动态减少技能冷却
            int[] cdKeys = (level == 1) ? new int[]{1, 2, 3} : new int[]{1, 2};
            UltramanItem.updateSkillCD(tag, "cd", cdKeys);
        }
    }

    /**
     * Clamps the chest's SkinForm into [0, max], where max comes from the helmet level truncated
     * to int. Example: level 1 gives max 2, so SkinForm 3.0 is rewritten as 2.0. Level 1.7 also
     * maps to 2. Any level outside 0–2 forces 0.
     */
    private void updateChestSkinForm(ItemStack chestItem, double headLevel) {
        CompoundTag chestTag = chestItem.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");

        double min = 0.0D;
        double max = switch ((int) headLevel) {
            case 0 -> 1.0D;
            case 1 -> 2.0D;
            case 2 -> 3.0D;
            default -> 0.0D;
        };

        // Writes only when the value is out of range, so an in-range SkinForm is left untouched.
        if (chestSkinForm < min || chestSkinForm > max) {
            chestTag.m_128347_("SkinForm", Math.max(min, Math.min(max, chestSkinForm)));
        }
    }

    /**
     * Any ZoffyItem counts in each slot; an empty slot or another item fails at once.
     */
    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ZoffyItem)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The other slots get an empty multimap, so a piece contributes modifiers only while worn
        // in its own slot.
        if (slot != this.customSlot) return HashMultimap.create();
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // One controller with a 5-tick transition, driven by predicate.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * Loops "energy_insufficient" below 60 energy and "blank" otherwise. It stops when there is no
     * living entity or the entity has no energy attribute.
     */
    private PlayState predicate(AnimationState<ZoffyItem> event) {
        Entity entity = event.getData(DataTickets.ENTITY);
        if(entity instanceof LivingEntity livingEntity) {
            AttributeInstance energyAttr = livingEntity.m_21051_(THIPModAttributes.ENERGY.get());
            if(energyAttr == null) {
                return PlayState.STOP;
            }
            double energy = energyAttr.m_22115_();

            if(energy < 60) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
            }else {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
            }
            return PlayState.CONTINUE;
        }else {
            return PlayState.STOP;
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
