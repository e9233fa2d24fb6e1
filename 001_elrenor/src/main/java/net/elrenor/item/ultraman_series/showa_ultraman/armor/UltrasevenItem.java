/*
 * Defines a four-piece GeckoLib-animated armor item whose behavior is driven from m_6883_. When a
 * player wears all four pieces and UltramanItem.getEnergy is non-negative, the helmet's NBT values
 * "level" and "henshinTime" choose status effects and advance a transformation counter. The same
 * path clamps the chestplate's "SkinForm", plays a low-energy timer sound and regains capability
 * energy in daylight. Otherwise saved armor is restored and the player's variables, attributes and
 * effects are reset. Each call ends by refreshing skill cooldown keys in the boots' tag, while
 * attribute modifiers come from UltramanItem using the shared DEFENSE map.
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
    /**
     * Defense per armor type, read both by the material's m_7366_ and by getAttributeModifiers; a
     * type missing here gets 0.
     */
    private static final Map<Type, Integer> DEFENSE = Map.of(
            Type.HELMET, 6,
            Type.CHESTPLATE, 7,
            Type.LEGGINGS, 7,
            Type.BOOTS, 7
    );
    /**
     * Fixed UUID per slot, so the modifier built for a given slot carries the same id on every
     * call.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD,  UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS,  UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET,  UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Slot matching this item's armor type, set once in the constructor; only this slot receives
     * attribute modifiers.
     */
    private final EquipmentSlot customSlot;

    public UltrasevenItem(Type type, Properties properties) {
        // Anonymous material built per item; only m_7366_ varies by type, through DEFENSE, while
        // every other member returns a constant.
        super(new ArmorMaterial() {
            @Override public int m_266425_(Type slot) { return 0; }
            @Override public int m_7366_(Type slot) { return DEFENSE.getOrDefault(slot, 0); }
            @Override public int m_6646_() { return 0; }
            @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_; }
            @Override public Ingredient m_6230_() { return Ingredient.m_151265_(); }
            @Override public String m_6082_() { return "ultrseven"; }
            @Override public float m_6651_() { return 0f; }
            @Override public float m_6649_() { return 0.1f; }
        }, type, properties);

        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        // Returns the same key for all four armor types.
        return "item.thip.ultraseven_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created lazily on the first render call and then reused by this extension for every
            // later call.
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (renderer == null)
                    renderer = new UltrasevenArmorRenderer();
                // Runs before the renderer is returned, so it draws the entity, stack and slot of
                // this call rather than those of the previous one.
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return (HumanoidModel<?>) renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);

        if (!(entity instanceof Player player)) return;

        // If this stack is not the one in the slot its armor type belongs to, one item is taken
        // from it per call, so a copy held anywhere else does not last.
        if (!world.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot slots = armor.m_40402_();
            if (stack != player.m_6844_(slots)) {
                stack.m_41774_(1);
            }
        }

        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        // With empty boots a fresh tag is used, so the cooldown updates at the end of this call
        // are not stored on any item.
        CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();
        long currentTime = player.m_9236_().m_46467_(); // 獲取遊戲世界的 Tick

        // A missing key reads as 0, so an unset helmet behaves as level 0 in every branch below.
        double level = head.m_41619_() ? 0 : head.m_41784_().m_128459_("level");
        //變身所花的時間
        double henshin = head.m_41619_() ? 0 : head.m_41784_().m_128459_("henshinTime");

        // isWearingArmor requires this class in all four slots, which also guarantees head and
        // chest are non-empty for the tag writes below.
        if (isWearingArmor(player) && UltramanItem.getEnergy(player) >= 0) {
            updateChestSkinForm(chest, level);

            // henshinTime climbs by 0.25 per call: from 0 it equals 80 exactly on the 321st call,
            // which sets invisible once, and after 80.75 it reaches 81, where counting stops.
            if (henshin < 81) {
                head.m_41784_().m_128347_("henshinTime", henshin + 0.25);
                if(henshin == 80){
                    entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .ifPresent(capability -> {
                                THIPModVariables.PlayerVariables playerVariables = (THIPModVariables.PlayerVariables) capability;
                                playerVariables.invisible = true;  // 設置 invisible 為 true
                                playerVariables.syncPlayerVariables(entity);  // 同步數據
                            });
                }

            }

            // Level picks the amplifiers: 1 and 2 raise both f_19616_ and f_19600_, -1 swaps
            // f_19600_ for f_19613_ and f_19597_, and any other value, including 0, uses amplifier
            // 9 for both.
            if(level == 1){
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 24);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 29);
            } else if (level == 2) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 37);
            } else if (level == -1) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19613_, 11000, 0);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19597_, 11000, 1);
            } else {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 9);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 9);
            }

            // Level 1 or higher gives f_19596_ amplifier 4; 0 and -1 give 3.
            if(level >=1){
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19596_, 11000, 4);
            }else{
                UltramanItem.addEffectIfAbsent(player,MobEffects.f_19596_, 11000, 3);
            }

            // f_19603_ is granted for every level except -1.
            if(level != -1){
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 2);
            }

            // Unlike its neighbours this uses addEffect, so f_19611_ is applied on every call
            // rather than only when absent.
            UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0);
            if (THIPConfigure.TIMER_SOUND.get()) {
                // The timer reads the ENERGY attribute value, not the capability energy raised
                // further down.
                double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();

                if (energy < 60) {
                    long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");

                    // lastPlayTime in persistent data limits the sound to once per 24 ticks of
                    // game time; a missing key reads as 0, so the first play comes as soon as game
                    // time reaches 24.
                    if (currentTime - lastPlayTime >= 24) {
                        BlockPos pos = player.m_20183_();
                        // The server plays the sound only when both config flags allow it.
                        // With the server option off, only the client plays it, for its own player.
                        if (!player.m_9236_().m_5776_()&&THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            world.m_5594_(null, pos,
                                    THIPModSounds.SEVEN_COLOR_TIMER.get(),
                                    SoundSource.AMBIENT, 1.f, 1.f);
                        } else if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            player.m_9236_().m_5594_(player, pos,
                                    THIPModSounds.SEVEN_COLOR_TIMER.get(),
                                    SoundSource.AMBIENT, 1.f, 1.f);
                        }
                        // Stored even when neither branch played, so the 24-tick gap applies
                        // either way.
                        player.getPersistentData().m_128356_("lastPlayTime", currentTime);
                    }
                }
            }

            if(isDay(player)){
                entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> {
                            THIPModVariables.PlayerVariables playerVariables = (THIPModVariables.PlayerVariables) capability;
                            long lastRegenTime = player.getPersistentData().m_128454_("energy");
                            // The persistent key "energy" holds the last regeneration tick, not an
                            // amount; every 40 ticks capability energy rises by 1 up to 50, e.g.
                            // 49 becomes 50 and 50 stays 50, and the timestamp is renewed in both
                            // cases.
                            if (currentTime - lastRegenTime >= 40) {
                                if (playerVariables.energy < 50) {
                                    playerVariables.energy += 1;
                                    playerVariables.syncPlayerVariables(player);
                                }
                                player.getPersistentData().m_128356_("energy", currentTime);
                            }
                        });

            }
        } else {
            // 恢復原始裝甲
            PlayerEnergy.restoreSavedArmor(player);
            // Runs after the saved armor is put back and ends with removal of every UltrasevenItem
            // piece.
            UltramanItem.resetPlayerVariables(player);
            UltramanItem.resetAttributes(player);
            UltramanItem.removeAllEffects(player);
            UltramanItem.removeFullArmorSet(player,UltrasevenItem.class);
        }

        // 動態調整技能冷卻鍵
        int[] cdKeys, enhCdKeys, spCdKeys;
        // Cooldown key sets widen with level: level 2 covers keys 1 to 9, 1 to 6 and 1 to 4, level
        // 1 drops a few of those, and any other level, including -1, uses the smallest sets.
        if (level == 1) {
            cdKeys = new int[]{1, 2, 3, 4, 5, 6, 8, 9};
            enhCdKeys = new int[]{1, 3, 4, 5, 6};
            spCdKeys = new int[]{1, 2, 3, 4};
        } else if (level == 2) {
            cdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
            enhCdKeys = new int[]{1, 2, 3, 4, 5, 6};
            spCdKeys = new int[]{1, 2, 3, 4};
        } else {
            cdKeys = new int[]{1, 4, 6, 8, 9};
            enhCdKeys = new int[]{1};
            spCdKeys = new int[]{1, 3};
        }

        // Runs whether or not the full set is worn, since it sits outside the wearing check.
        UltramanItem.updateSkillCD(tag, "cd", cdKeys);
        UltramanItem.updateSkillCD(tag, "enh_cd", enhCdKeys);
        UltramanItem.updateSkillCD(tag, "sp_cd", spCdKeys);

    }


    private void updateChestSkinForm(ItemStack chestItem, double headLevel) {
        CompoundTag chestTag = chestItem.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");

        // 動態計算合法範圍
        double min = 0;
        // Head level is truncated to int, so 1.5 acts as 1; levels 0 and 1 allow SkinForm 0 to 1,
        // level 2 allows 0 to 2, and any other level forces 0.
        double max = switch ((int) headLevel) {
            case 0 -> 1;
            case 1 -> 1;
            case 2 -> 2;
            default -> 0;
        };

        // 修正 SkinForm 到合法範圍
        if (chestSkinForm < min || chestSkinForm > max) {
            // Clamps the value, e.g. SkinForm 2 at level 1 becomes 1 and -1 becomes 0; values
            // already in range are not rewritten.
            chestTag.m_128347_("SkinForm", Math.max(min, Math.min(max, chestSkinForm)));
        }
    }

    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = player.m_6844_(slot);
            // An empty slot fails this check too, so any missing piece counts as not wearing the
            // set.
            if (!(stack.m_41720_() instanceof UltrasevenItem)) {
                return false;
            }
        }
        return true;
    }

    private boolean isDay(Entity entity){
        // 獲取當前世界時間（使用 level())
        long time = entity.m_9236_().m_46468_() % 24000;
        boolean isDaytime = time < 12000; // 白天從 0 到 12000

        // 檢查實體是否暴露於陽光下
        boolean isExposed = entity.m_9236_().m_45527_(entity.m_20183_());

        // 返回是否為晝
        return isDaytime && isExposed;

    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Each piece contributes modifiers only for its own slot, so a helmet queried for the
        // chest slot yields an empty map.
        if (slot != customSlot) return HashMultimap.create();
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Single controller with a 5-tick transition, driven by predicate.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    private PlayState predicate(AnimationState event) {
        Entity entity = (Entity) event.getData(DataTickets.ENTITY);
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance energyAttr = livingEntity.m_21051_(THIPModAttributes.ENERGY.get());
            // Without an ENERGY attribute the animation stops.
            if (energyAttr == null) return PlayState.STOP;

            double energy = energyAttr.m_22115_();
            // Shares the 60 threshold with the timer sound, so the warning loop runs whenever that
            // sound is eligible.
            if (energy < 60) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
            } else {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
            }

            return PlayState.CONTINUE;
        }
        // Entities that are not living stop the animation.
        return PlayState.STOP;
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // The cache is created once per item instance when the field is initialized.
        return this.cache;
    }



}
