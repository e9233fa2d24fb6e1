/*
 * Defines a GeckoLib-animated armor piece whose per-tick method, while all four slots hold this
 * armor and UltramanItem.getEnergy is not negative, does several things. It applies level-based
 * effects, plays a throttled timer sound, runs a one-time sunset music and narration sequence when
 * energy is under 60, drives two kick attacks and redirects nearby arrows. The pieces share state
 * through NBT: form level comes from the head's "level" key, kick flags and cooldowns from the
 * boots tag, and the music flag and SkinForm from the chest tag. Failing the set or energy check
 * runs UltramanItem cleanup instead, and the cooldown update runs on every call either way.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanJackArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.return_of_ultraman.KingsaurusIII;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.packet.PlayEntityNetworkMusicPacket;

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

/**
 * Each instance keeps the slot of its own armor type, and attribute modifiers are produced only
 * for that slot.
 */
public class UltramanJackItem extends ArmorItem implements GeoItem {

    /**
     * Every type maps to 7. The anonymous material reads this map with getOrDefault, giving 0 for
     * any other type, and the same map is passed to UltramanItem.createArmorModifiers.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            Type.HELMET, 7,
            Type.CHESTPLATE, 7,
            Type.LEGGINGS, 7,
            Type.BOOTS, 7
    );

    /**
     * One fixed UUID per worn slot, passed with the slot to createArmorModifiers so each piece's
     * modifiers get a distinct identifier that stays the same across calls.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set in the constructor from type.m_266308_(). getAttributeModifiers compares the requested
     * slot against it.
     */
    private final EquipmentSlot customSlot;

    public UltramanJackItem(ArmorItem.Type type, Item.Properties properties) {
        // The material is an anonymous class built per item instance. Each method returns a
        // constant except m_7366_, which looks its value up in DEFENSE.
        super(new ArmorMaterial() {
            @Override
            public String m_6082_() {
                return "return_of_ultraman";
            }

            @Override
            public int m_266425_(ArmorItem.Type type) {
                return 0;
            }

            @Override
            public int m_7366_(ArmorItem.Type type) {
                return DEFENSE.getOrDefault(type, 0);
            }

            @Override
            public int m_6646_() {
                return 0;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_271165_;
            }

            @Override
            public Ingredient m_6230_() {
                return Ingredient.m_151265_();
            }

            @Override
            public float m_6651_() {
                return 0.0f;
            }

            @Override
            public float m_6649_() {
                return 0.1f;
            }
        }, type, properties);
        this.customSlot = type.m_266308_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.return_of_ultraman_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The renderer is built on the first request and reused afterwards. Each call
                // re-prepares it with the current entity, stack, slot and original model before
                // returning it as the model.
                if (this.renderer == null)
                    this.renderer = new UltramanJackArmorRenderer();
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);

        // Non-player holders get only the superclass behavior.
        if (!(entity instanceof Player player)) return;

        // Runs only when world.f_46443_ and player.m_7500_() are both false. The stack is compared
        // by identity with the one m_6844_ returns for the armor's own slot, and any other copy of
        // this item is reduced by one through m_41774_.
        if (!world.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot slots = armor.m_40402_();
            if (stack != player.m_6844_(slots)) {
                stack.m_41774_(1);
            }
        }

        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        // With empty boots a fresh throwaway tag stands in, so reads return defaults and writes
        // are lost. Inside the worn-set branch the boots always hold this armor, so there tag is
        // the boots' own tag.
        CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();
        long currentTime = player.m_9236_().m_46467_();
        // level stays 0.0 when the head slot is empty, and a missing "level" key also reads as
        // 0.0, selecting the base form.
        double level = head.m_41619_() ? 0.0 : head.m_41784_().m_128459_("level");
        boolean kick = tag.m_128471_("meteor_kick");
        boolean spin_kick = tag.m_128471_("ultra_spin_kick");
        // This attribute value feeds the under-60 checks below, while the gate on the next branch
        // uses UltramanItem.getEnergy instead.
        double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();

        if (isWearingArmor(player) && UltramanItem.getEnergy(player) >= 0) {

            updateChestSkinForm(chest, level);

            // These are exact comparisons: only 1.0 and 2.0 select the higher forms, so any other
            // value, such as 1.5 or 3.0, falls to the base branch.
            if (level == 1.0) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11_000, 24);
                // At sunset with energy under 60, the three forceEffect calls get higher
                // amplifiers. For example, level 1 uses 43, 5 and 1 instead of 29, 4 and 0.
                if (isSunset(entity) && energy < 60) {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11_000, 43);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11_000, 5);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11_000, 1);
                } else {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11_000, 29);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11_000, 4);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11_000, 0);
                }
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11_000, 4);

            } else if (level == 2.0) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11_000, 39);
                if (isSunset(entity) && energy < 60) {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11_000, 51);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11_000, 5);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11_000, 1);
                } else {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11_000, 34);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11_000, 4);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11_000, 0);
                }
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11_000, 4);

            } else {
                // Only the base form gives this first effect a 900_000 duration; the other two
                // forms use 11_000.
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900_000, 9);
                if (isSunset(entity) && energy < 60) {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11_000, 19);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11_000, 4);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11_000, 1);
                } else {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11_000, 13);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11_000, 3);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11_000, 0);
                }
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11_000, 2);
            }

            // These three are applied at every level, after the level-specific set.
            UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11_000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11_000, 0);

            if (energy < 60) {

                if (THIPConfigure.TIMER_SOUND.get()) {
                    // A missing key reads as 0, so the first check passes as soon as currentTime
                    // is at least 9.
                    long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");

                    // This throttles the sound: after a play at time 100, the next is allowed at
                    // 109, so the sound repeats about every 9 ticks while energy stays under 60.
                    if (currentTime - lastPlayTime >= 9) {
                        BlockPos pos = player.m_20183_();

                        // TIMER_SOUND_SERVER picks the side. When true, the server plays with no
                        // excluded player; when false, the client plays for this player. If
                        // neither branch matches, the timestamp below is still updated.
                        if (!player.m_9236_().m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            world.m_5594_(null, pos, THIPModSounds.JACK_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);

                        } else if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            player.m_9236_().m_5594_(player, pos, THIPModSounds.JACK_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                        }

                        player.getPersistentData().m_128356_("lastPlayTime", currentTime);
                    }
                }

                // The ServerLevel pattern supplies the server instance whose player list receives
                // the narration below.
                if (isSunset(player) && world instanceof ServerLevel serverWorld) {

                    CompoundTag chestTag = chest.m_41784_();
                    // The chest's "music" flag makes this a one-time sequence per chest stack. It
                    // is set after the packet is sent, whether or not the inventory check below
                    // passes, and this method never clears it.
                    if (!chestTag.m_128471_("music")) {
                        THIPMod.PACKET_HANDLER.send(
                                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                                new PlayEntityNetworkMusicPacket(
                                        player.m_19879_(),
                                        "https://music.163.com/#/song?id=484730372",
                                        74
                                )
                        );

                        Inventory ultramanInventory = player.m_150109_();
                        // Narration and the cooldown reset happen only if the inventory holds at
                        // least one of each of the two items. The music packet above is sent
                        // either way.
                        if (ultramanInventory.m_18947_(THIPModItems.BETA_CAPSULE.get()) > 0 &&
                                ultramanInventory.m_18947_(THIPModItems.ULTRA_EYE.get()) > 0) {

                            PlayerList playerList = serverWorld.m_7654_().m_6846_();
                            // This is a health fraction test: 5 of 20 gives 0.25, so the sunset
                            // message goes out at once, followed by parts 2 and 3 after delays of
                            // 30 and 60. Otherwise parts 1 to 3 go out after 30, 60 and 90.
                            if (player.m_21223_() / player.m_21233_() < 0.3F) {
                                playerList.m_240416_(Component.m_237113_("<")
                                        .m_7220_(Component.m_237115_("message.narration"))
                                        .m_130946_("> ")
                                        .m_7220_(Component.m_237115_("message.ultraman_return_of_ultraman_mode_ultraman_dies_at_sunset_1")), false);
                                THIPMod.queueServerWork(30, () -> playerList.m_240416_(Component.m_237113_("<")
                                        .m_7220_(Component.m_237115_("message.narration"))
                                        .m_130946_("> ")
                                        .m_7220_(Component.m_237115_("message.ultraman_jack_2")), false));
                                THIPMod.queueServerWork(60, () -> playerList.m_240416_(Component.m_237113_("<")
                                        .m_7220_(Component.m_237115_("message.narration"))
                                        .m_130946_("> ")
                                        .m_7220_(Component.m_237115_("message.ultraman_jack_3")), false));
                            } else {
                                for (int i = 1; i <= 3; i++) {
                                    // The loop variable is copied because the lambda needs an
                                    // effectively final value.
                                    int index = i;
                                    THIPMod.queueServerWork(i * 30, () -> playerList.m_240416_(Component.m_237113_("<")
                                            .m_7220_(Component.m_237115_("message.narration"))
                                            .m_130946_("> ")
                                            .m_7220_(Component.m_237115_("message.ultraman_jack_" + index)), false));
                                }
                            }

                            // Writes 0.0 to cd1 through cd9, enh_cd1 through enh_cd9 and sp_cd1
                            // through sp_cd9 on the boots tag. The bracelet cooldowns are left
                            // untouched.
                            for (int i = 1; i <= 9; i++) {
                                tag.m_128347_("cd" + i, 0.0);
                                tag.m_128347_("enh_cd" + i, 0.0);
                                tag.m_128347_("sp_cd" + i, 0.0);
                            }
                        }
                        chestTag.m_128379_("music", true);
                    }
                }
            }

            if (kick || spin_kick) {

                if (kick) {
                    SetupAnimations.setPlayAnimation(player, "meteor_kick_ing", true);
                } else {
                    SetupAnimations.setPlayAnimation(player, "ultra_spin_kick_ing", true);
                }

                // This effect is added only when player.m_9236_().m_5776_() is false, with
                // duration 10, amplifier 4 and both flags false.
                if (!player.m_9236_().m_5776_()) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 4, false, false));
                }

                Vec3 lookVec = entity.m_20154_();
                double ySpeed = kick ? -0.5 : -0.4;
                // Keeps the horizontal look components, replaces y, normalizes, then scales by 2.
                // For example, look (1,0,0) with meteor_kick gives (1,-0.5,0), about
                // (0.894,-0.447,0) after normalizing, and about (1.789,-0.894,0) as the set
                // velocity.
                Vec3 dashDirection = new Vec3(lookVec.f_82479_, ySpeed, lookVec.f_82481_).m_82541_();
                entity.m_20256_(dashDirection.m_82490_(2));

                // Targets are all living entities in the box grown by 2 horizontally and 1
                // vertically, excluding the kicker itself, so other players are included.
                AABB area = entity.m_20191_().m_82377_(2, 1, 2);
                List<LivingEntity> targets = world.m_6443_(LivingEntity.class, area,
                        e -> e != entity);
                float damage;
                // When player.m_20096_() is false, damage is 150, or 300 at level 1.0 or above;
                // when it is true, damage is 200, or 400.
                if (!player.m_20096_()) {
                    damage = level >= 1.0 ? 300.0F : 150.0F;
                } else {
                    damage = level >= 1.0 ? 400.0F : 200.0F;
                }
                DamageSource source = new DamageSource(world.m_9598_()
                        .m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity);

                for (LivingEntity target : targets) {
                    target.m_6469_(source, damage);

                    // A KingsaurusIII hit while its horn data value is true has that value set to
                    // false.
                    if (target instanceof KingsaurusIII KingsaurusIII && KingsaurusIII.m_20088_().m_135370_(KingsaurusIII.horn)) {
                        KingsaurusIII.m_20088_().m_135381_(KingsaurusIII.horn, false);
                    }
                }

                // The kick stays active until player.m_20096_() is true, when its boots flag is
                // cleared. Until then every call repeats the dash and the hits, so one target can
                // be damaged on several ticks.
                if (player.m_20096_()) {
                    if (kick) {
                        boots.m_41784_().m_128379_("meteor_kick", false);
                    } else {
                        boots.m_41784_().m_128379_("ultra_spin_kick", false);
                    }
                }
            }

            // Arrow redirection is active while bracelet_cd10 exceeds 360. A missing key reads as
            // 0.0 and keeps it off.
            if (tag.m_128459_("bracelet_cd10") > 360) {
                AABB area = player.m_20191_().m_82400_(1);

                List<AbstractArrow> projectiles = player.m_9236_()
                        .m_45976_(AbstractArrow.class, area);

                Vec3 lookDir = player.m_20154_();

                for (AbstractArrow proj : projectiles) {
                    // Arrows whose m_19749_() is this player are skipped.
                    if (proj.m_19749_() == player) continue;

                    // The arrow's old velocity is replaced outright by the look direction scaled
                    // by 1.
                    Vec3 newMotion = lookDir.m_82490_(1);
                    proj.m_20256_(newMotion);
                    proj.f_19812_ = true;
                }
            }

        } else {
            // This cleanup runs on every call while the set is incomplete or the energy is
            // negative, ending with removeFullArmorSet for this class.
            PlayerEnergy.restoreSavedArmor(player);
            UltramanItem.resetPlayerVariables(player);
            UltramanItem.resetAttributes(player);
            UltramanItem.removeAllEffects(player);
            UltramanItem.removeFullArmorSet(player, UltramanJackItem.class);
        }

        // Cooldown slots that tick down for the current form level
        int[] cdKeys;
        int[] enhCdKeys;
        int[] spCdKeys;
        int[] braceletCdKeys;
        // Only cd and enh_cd lists differ by level. For example, cd3 is skipped at level 1, and
        // cd2 and cd3 at the base form, while sp 1 to 4 and bracelet 1 to 10 are the same for
        // every level.
        if (level == 1.0) {
            cdKeys = new int[]{1, 2, 4, 5, 6, 7};
            enhCdKeys = new int[]{1, 2, 3, 5, 7};
            spCdKeys = new int[]{1, 2, 3, 4};
            braceletCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        } else if (level == 2.0) {
            cdKeys = new int[]{1, 2, 3, 4, 5, 6, 7};
            enhCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7};
            spCdKeys = new int[]{1, 2, 3, 4};
            braceletCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        } else {
            cdKeys = new int[]{1, 4, 5, 6, 7};
            enhCdKeys = new int[]{1, 2, 3};
            spCdKeys = new int[]{1, 2, 3, 4};
            braceletCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        }
        // These run on every call, whether or not the set is worn, against the boots tag, or a
        // throwaway tag when the boots are empty.
        UltramanItem.updateSkillCD(tag, "cd", cdKeys);
        UltramanItem.updateSkillCD(tag, "enh_cd", enhCdKeys);
        UltramanItem.updateSkillCD(tag, "sp_cd", spCdKeys);
        UltramanItem.updateSkillCD(tag, "bracelet_cd", braceletCdKeys);
    }

    /**
     * Keeps the chest's SkinForm within 0 to a maximum picked from the head level cast to int, so
     * 1.9 counts as 1.
     */
    private void updateChestSkinForm(ItemStack chestItem, double headLevel) {
        CompoundTag chestTag = chestItem.m_41784_();
        double chestSkinForm = chestTag.m_128459_("SkinForm");

        double min = 0;
        // Levels 0 and 1 allow up to 1, level 2 up to 2, and any other level allows only 0.
        double max = switch ((int) headLevel) {
            case 0 -> 1;
            case 2 -> 2;
            case 1 -> 1;
            default -> min;
        };

        // The tag is written only when the value is out of range. For example, SkinForm 2 with
        // level 1 becomes 1, and with level 3 becomes 0.
        if (chestSkinForm < min || chestSkinForm > max) {
            double clamped = Math.max(min, Math.min(max, chestSkinForm));
            chestTag.m_128347_("SkinForm", clamped);
        }
    }

    /**
     * Passes only if all four slots hold some UltramanJackItem; an empty slot or any other item
     * fails.
     */
    private boolean isWearingArmor(Player player) {
        EquipmentSlot[] requiredSlots = {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        };

        for (EquipmentSlot slot : requiredSlots) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof UltramanJackItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reduces m_46468_ modulo 24000, and the 12000 to 14000 window is inclusive. For example,
     * 36500 gives 12500 and counts, while 26000 gives 2000 and does not.
     */
    private boolean isSunset(Entity entity) {
        long time = entity.m_9236_().m_46468_() % 24000;
        return time >= 12000 && time <= 14000;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Any slot other than the piece's own gets an empty multimap, so no modifiers come from
        // this piece there.
        if (slot != customSlot) {
            return HashMultimap.create();
        }
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Registers one controller named "controller" with transition length 5, using predicate to
        // pick the animation.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * Stops when the data is not a living entity or it lacks the ENERGY attribute. Otherwise it
     * loops "energy_insufficient" below 60 energy and "blank" at 60 or above, then continues.
     */
    private PlayState predicate(AnimationState event) {
        Entity entity = (Entity) event.getData(DataTickets.ENTITY);
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance energyAttr = livingEntity.m_21051_(THIPModAttributes.ENERGY.get());
            if (energyAttr == null) return PlayState.STOP;

            double energy = energyAttr.m_22115_();

            if (energy < 60) {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
            } else {
                event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
            }

            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
