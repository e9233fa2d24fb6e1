/*
 * Turns one piece of a four-slot Ultraseven armor set into a GeckoLib-animated item whose per-call
 * update at m_6883_ drives the whole transformation. While all four slots hold UltrasevenItem
 * pieces and UltramanItem.getEnergy is positive, the head stack's "level" and "henshinTime" values
 * choose status effects and advance the transformation timer. They also clamp the chest "SkinForm"
 * and choose which skill-cooldown keys in the feet tag are updated. If the set or the energy is
 * gone, the shared UltramanItem and PlayerEnergy helpers tear the state down. Armor values come
 * from the DEFENSE table and are applied only for the piece's own slot.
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
import net.elrenor.client.renderer.armor_renderer.ultraman.UltrasevenArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.THIPModVariables;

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

public class UltrasevenItem extends ArmorItem implements GeoItem {

    // 原始防护值映射
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            ArmorItem.Type.HELMET, 6,
            ArmorItem.Type.CHESTPLATE, 7,
            ArmorItem.Type.LEGGINGS, 7,
            ArmorItem.Type.BOOTS, 7
    );

    // 每个槽位的唯一 UUID 映射
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD,   UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST,  UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS,   UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET,   UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );

    /**
     * Holds the GeckoLib animation state for this item; getAnimatableInstanceCache hands it out.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Fixed at construction from type.m_266308_(); getAttributeModifiers returns an empty multimap
     * for every other slot.
     */
    private final EquipmentSlot customSlot;

    public UltrasevenItem(ArmorItem.Type type, Item.Properties properties) {
        // The anonymous material returns 0 or empty values for most members. Its exceptions are
        // m_7366_, which defers to DEFENSE, and m_6649_, which returns 0.1F.
        super(new ArmorMaterial() {
            public int m_266425_(ArmorItem.Type t) {
                return 0;
            }

            public int m_7366_(ArmorItem.Type t) {
                return DEFENSE.getOrDefault(t, 0);
            }

            public int m_6646_() {
                return 0;
            }

            public SoundEvent m_7344_() {
                return SoundEvents.f_271165_;
            }

            public Ingredient m_6230_() {
                return Ingredient.m_151265_();
            }

            @Override
            public String m_6082_() {
                return "ultrseven";
            }

            public float m_6651_() {
                return 0.0F;
            }

            public float m_6649_() {
                return 0.1F;
            }

        }, type, properties);
        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.ultraseven_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built lazily on the first model request and then reused by this
        // extension instance. prepForRender runs on every request, so the same renderer is
        // re-bound to the current entity, stack and slot before it is returned.
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack stack, EquipmentSlot equipmentSlot, HumanoidModel<?> _default) {
                if (this.renderer == null)
                    this.renderer = new UltrasevenArmorRenderer();

                this.renderer.prepForRender(livingEntity, stack, equipmentSlot, _default);
                return this.renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);

        if (entity instanceof Player player) {
            // --- 盔甲需穿在对应槽位，否则移除 ---
            if (!world.f_46443_ && !player.m_7500_()) {
                if (itemstack.m_41720_() instanceof ArmorItem armorItem) {
                    EquipmentSlot slots = armorItem.m_40402_();
                    if (itemstack != player.m_6844_(slots)) {
                        itemstack.m_41774_(1);
                    }
                }
            }

            ItemStack stack = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            ItemStack stackfeet = player.m_6844_(EquipmentSlot.FEET);
            // A null feetTag, which happens when m_41619_ reports true for the feet stack, makes
            // the cooldown update at the end of the method skip entirely.
            CompoundTag feetTag = stackfeet.m_41619_() ? null : stackfeet.m_41784_();

            long currentTime = player.m_9236_().m_46467_();

            // Both values come from the head stack's tag and fall back to 0 when that stack
            // reports m_41619_ true, so level 0 is the default form.
            double levels = stack.m_41619_() ? 0D : stack.m_41784_().m_128459_("level");
            double henshin = stack.m_41619_() ? 0D : stack.m_41784_().m_128459_("henshinTime");

            // The teardown runs when any of the four slots lacks an UltrasevenItem or when the
            // energy is not above zero; the negated comparison also treats a NaN energy as
            // exhausted.
            if (!isWearingArmor(player) || !(UltramanItem.getEnergy(player) > 0)) {
                PlayerEnergy.restoreSavedArmor(player);
                UltramanItem.resetPlayerVariables(player);
                UltramanItem.resetAttributes(player);
                UltramanItem.removeAllEffects(player);
                UltramanItem.removeFullArmorSet(player, UltrasevenItem.class);
            } else {
                // The chest is known to be an UltrasevenItem here because isWearingArmor has
                // already passed.
                updateChestSkinForm(chest, levels);

                // The timer grows by 0.25 per call and stops once it reaches 81. Starting from 0,
                // it reads exactly 80 on the 321st call, so the invisible flag is set and synced
                // once before the value moves on to 80.25.
                if (henshin < 81) {
                    stack.m_41784_().m_128347_("henshinTime", henshin + 0.25);
                    if (henshin == 80) {
                        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(thipModVariables -> {
                            thipModVariables.invisible = true;
                            thipModVariables.syncPlayerVariables(entity);
                        });
                    }
                }

                // Levels 1, 2 and -1 get their own effect amplifiers; any other value, including
                // the default 0, takes the lowest tier. Level -1 swaps f_19600_ for f_19613_ and
                // f_19597_.
                if (levels == 1) {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 24);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 29);
                } else if (levels == 2) {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 37);
                } else if (levels == -1) {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19613_, 11000, 0);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19597_, 11000, 1);
                } else {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 9);
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 9);
                }

                if (levels >= 1) {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 4);
                } else {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 3);
                }

                if (levels != -1) {
                    UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 2);
                }
                // Unlike the neighbouring calls, this one uses addEffect rather than
                // addEffectIfAbsent and so is applied on every call.
                UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0);

                // The timer sound fires below 60 energy, the same threshold the animation
                // predicate uses. A gap of 24 from the last stored time is required: with
                // lastPlayTime 100 it next plays at 124. Whether the player-side or the world-side
                // call plays it depends on TIMER_SOUND_SERVER together with the level's m_5776_
                // result.
                if (THIPConfigure.TIMER_SOUND.get()) {
                    double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                    if (energy < 60) {
                        long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");
                        if (currentTime - lastPlayTime >= 24L) {
                            BlockPos targetPos = player.m_20183_();
                            if (player.m_9236_().m_5776_()) {
                                if (!THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                    player.m_9236_().m_5594_(player, targetPos, THIPModSounds.SEVEN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1F, 1F);
                                }
                            } else if (THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                world.m_5594_(null, targetPos, THIPModSounds.SEVEN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1F, 1F);
                            }
                            player.getPersistentData().m_128356_("lastPlayTime", currentTime);
                        }
                    }
                }

                // Regeneration adds 1 energy at most once per 40 time units while energy is below
                // 50. For example, 49.5 becomes 50.5 and then stops. The persistent "energy" key
                // here stores a timestamp, not an energy amount.
                if (isDay(player)) {
                    entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(thipModVariables -> {
                        long lastRegenTime = player.getPersistentData().m_128454_("energy");
                        if (currentTime - lastRegenTime >= 40L) {
                            if (thipModVariables.energy < 50) {
                                thipModVariables.energy = thipModVariables.energy + 1F;
                                thipModVariables.syncPlayerVariables(player);
                            }
                            player.getPersistentData().m_128356_("energy", currentTime);
                        }
                    });
                }
            }

            // These key sets are chosen from the head level even after a teardown in the same
            // call. Levels 1 and 2 enable more keys, and any other level uses the smallest sets.
            int[] cdKeys;
            int[] enhCdKeys;
            int[] spCdKeys;
            if (levels == 1) {
                cdKeys = new int[]{1, 2, 3, 4, 5, 6, 8, 9};
                enhCdKeys = new int[]{1, 3, 4, 5, 6};
                spCdKeys = new int[]{1, 2, 3, 4};
            } else if (levels == 2) {
                cdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
                enhCdKeys = new int[]{1, 2, 3, 4, 5, 6};
                spCdKeys = new int[]{1, 2, 3, 4};
            } else {
                cdKeys = new int[]{1, 4, 6, 8, 9};
                enhCdKeys = new int[]{1};
                spCdKeys = new int[]{1, 3};
            }

            if (feetTag != null) {
                UltramanItem.updateSkillCD(feetTag, "cd", cdKeys);
                UltramanItem.updateSkillCD(feetTag, "enh_cd", enhCdKeys);
                UltramanItem.updateSkillCD(feetTag, "sp_cd", spCdKeys);
            }
        }
    }

    /**
     * The allowed range is 0 up to a maximum chosen by the head level: 2 for level 2, 1 for levels
     * 0 and 1, and 0 otherwise. The tag is written only when the stored value lies outside it. For
     * example, with head level 1 a SkinForm of 2 becomes 1, and with level -1 any positive value
     * becomes 0.
     */
    private void updateChestSkinForm(ItemStack chest, double headLevel) {
        CompoundTag chestTag = chest.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");

        double min = 0D;
        // The double is cast to int first, so a level of 1.7 selects the case for 1.
        double max = switch ((int) headLevel) {
            case 2 -> 2.0D;
            case 0, 1 -> 1.0D;
            default -> 0D;
        };

        if (chestSkinForm < min || chestSkinForm > max) {
            chestSkinForm = Math.max(min, Math.min(max, chestSkinForm));
            chestTag.m_128347_("SkinForm", chestSkinForm);
        }
    }

    private boolean isWearingArmor(Player player) {
        final EquipmentSlot[] SLOTS = {
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
        };
        for (EquipmentSlot slot : SLOTS) {
            ItemStack stack = player.m_6844_(slot);
            // An empty slot also fails this check, so all four pieces must be present.
            if (!(stack.m_41720_() instanceof UltrasevenItem)) return false;
        }
        return true;
    }

    private boolean isDay(Entity entity) {
        // Time is taken modulo 24000 and counted as day below 12000, so 30000 maps to 6000 and
        // counts as day. The entity's block position must also pass m_45527_.
        long time = entity.m_9236_().m_46468_() % 24000L;
        boolean isDaytime = time < 12000;
        boolean isExposed = entity.m_9236_().m_45527_(entity.m_20183_());
        return isDaytime && isExposed;
    }

    // 仅向当前槽位提供防护
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot != this.customSlot) return HashMultimap.create();
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A single controller named "controller" with a transition length of 5 is driven by
        // predicate.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * Stops when the animated data has no living entity or that entity lacks the ENERGY attribute.
     * Otherwise it loops "energy_insufficient" below 60 energy and "blank" at 60 or more.
     */
    private PlayState predicate(AnimationState<?> event) {
        Entity entity = event.getData(DataTickets.ENTITY);
        if (!(entity instanceof LivingEntity living)) return PlayState.STOP;

        AttributeInstance energyAttr = living.m_21051_(THIPModAttributes.ENERGY.get());
        if (energyAttr == null) {
            return PlayState.STOP;
        }

        double energy = energyAttr.m_22115_();
        if(energy<60){
            event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
        } else {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
