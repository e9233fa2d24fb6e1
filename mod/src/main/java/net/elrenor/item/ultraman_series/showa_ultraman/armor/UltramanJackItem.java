/*
 * Makes a four-piece GeckoLib armor set whose per-tick method m_6883_ drives the wearer's state
 * from NBT spread over the worn pieces: the helmet's "level" picks effect amplifiers, kick damage
 * and which cooldown keys advance, the chest holds "SkinForm" and a one-shot "music" flag, and the
 * feet hold kick flags and every cooldown counter. While all four slots hold this item and
 * UltramanItem.getEnergy is above zero, m_6883_ applies effects, plays a throttled timer sound
 * below 60 energy, runs the sunset music and narration once, performs an active kick and turns
 * arrows back; otherwise it calls the PlayerEnergy and UltramanItem reset helpers. Cooldowns
 * advance after either branch. Armor values come from the shared DEFENSE map, and the animation
 * predicate reads the same energy attribute with the same 60 threshold.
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

public class UltramanJackItem extends ArmorItem implements GeoItem {
    /**
     * Every piece gets 7; the map is read by the material's m_7366_ and also passed to
     * UltramanItem.createArmorModifiers, so changing a value here reaches both.
     */
    private static final Map<Type, Integer> DEFENSE =
            Map.of(Type.HELMET, 7, Type.CHESTPLATE, 7, Type.LEGGINGS, 7, Type.BOOTS, 7);

    /**
     * One constant UUID per armor slot, handed to UltramanItem.createArmorModifiers; since they
     * are constants, every call for a slot supplies the same id and no two slots share one.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
            EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
            EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
            EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
            EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );

    /**
     * GeckoLib animation cache for this item, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Slot derived from the Type given to the constructor; getAttributeModifiers answers only for
     * this slot.
     */
    private final EquipmentSlot customSlot;

    public UltramanJackItem(Type type, Properties properties) {
        // Anonymous material built per item instance; only m_7366_ varies by type, looked up in
        // DEFENSE with 0 for a type missing from the map, and every other member returns a
        // constant.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(Type slot) {
                return 0;
            }

            @Override
            public int m_7366_(Type slot) {
                return DEFENSE.getOrDefault(slot, 0);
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
            public String m_6082_() {
                return "return_of_ultraman";
            }

            @Override
            public float m_6651_() {
                return 0.0F;
            }

            @Override
            public float m_6649_() {
                return 0.1F;
            }
        }, type, properties);
        this.customSlot = type.m_266308_();
    }

    /**
     * The same key is returned for every piece regardless of its Type, so all four share one name.
     */
    @Override
    public String m_5524_() {
        return "item.thip.return_of_ultraman_armor";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created on the first call and reused by every later call on this extensions object.
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> _default) {
                if (renderer == null) {
                    renderer = new UltramanJackArmorRenderer();
                }
                // prepForRender runs before each return so the shared renderer carries the entity,
                // stack and slot of the current call rather than those of a previous one.
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, _default);
                return renderer;
            }
        });
    }

    /**
     * Per-tick order: consume stray copies, read NBT state, run the worn-set or reset branch, then
     * advance cooldowns.
     */
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        // Everything below needs Player methods, so other entities get only the superclass
        // behavior.
        if (!(entity instanceof Player player)) return;

        // When world.f_46443_ and player.m_7500_() are both false, a stack that is not the very
        // object in its own armor slot (reference comparison, not equality) loses one item per
        // tick, so copies carried elsewhere are used up.
        if (!world.f_46443_ && !player.m_7500_() && itemstack.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot slots = armor.m_40402_();
            if (itemstack != player.m_6844_(slots)) {
                itemstack.m_41774_(1);
            }
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        // With no feet stack a fresh tag stands in so the reads below have something to query;
        // anything written to it is not stored on a stack.
        CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();
        long currentTime = player.m_9236_().m_46467_();
        // Read as a double and later compared with == 1 and == 2, so any other value, including 0
        // or 3, falls to the last branch of each level switch.
        double levels = helmet.m_41619_() ? 0.0 : helmet.m_41784_().m_128459_("level");
        boolean kick = feetTag.m_128471_("meteor_kick");
        boolean spinKick = feetTag.m_128471_("ultra_spin_kick");
        // Attribute base value used for the sub-60 thresholds, separate from
        // UltramanItem.getEnergy used in the check below.
        double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();

        // Both must hold: all four slots hold this item and getEnergy is above zero; failing
        // either sends the player to the reset branch.
        if (isWearingArmor(player) && UltramanItem.getEnergy(player) > 0) {
            updateChestSkinForm(chest, levels);
            if (levels == 1) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11000, 24);
                // Sunset together with energy below 60 raises the amplifiers; at level 1, for
                // example, f_19600_ goes from 29 to 43 and f_19596_ from 4 to 5.
                if (isSunset(entity) && energy < 60) {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11000, 43);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11000, 5);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11000, 1);
                } else {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11000, 29);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11000, 4);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11000, 0);
                }
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 4);
            } else if (levels == 2) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 11000, 39);
                if (isSunset(entity) && energy < 60) {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11000, 51);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11000, 5);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11000, 1);
                } else {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11000, 34);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11000, 4);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11000, 0);
                }
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 4);
            } else {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 9);
                if (isSunset(entity) && energy < 60) {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11000, 19);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11000, 4);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11000, 1);
                } else {
                    UltramanItem.forceEffect(player, MobEffects.f_19600_, 11000, 13);
                    UltramanItem.forceEffect(player, MobEffects.f_19596_, 11000, 3);
                    UltramanItem.forceEffect(player, MobEffects.f_19598_, 11000, 0);
                }
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 2);
            }

            // Unlike its neighbors this uses addEffect rather than addEffectIfAbsent.
            UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0);
            UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0);

            // 能量<60时，每9 ticks播放一次彩色计时器音效
            if (energy < 60) {
                // 检查配置开关
                if (THIPConfigure.TIMER_SOUND.get()) {
                    // lastPlayTime lives in the player's persistent data rather than on a stack,
                    // so the throttle belongs to the player.
                    CompoundTag playerData = player.getPersistentData();
                    long lastPlayTime = playerData.m_128454_("lastPlayTime");

                    // Example: stored 100 and current 108 give 8 and nothing plays; at 109 the gap
                    // is 9, the sound may play and 109 is stored.
                    if (currentTime - lastPlayTime >= 9) {
                        BlockPos pos = player.m_20183_();

                        // The two branches are exclusive on TIMER_SOUND_SERVER: when m_5776_ is
                        // false the level plays the sound with a null player only if the flag is
                        // on, otherwise it plays with the player passed in only if the flag is
                        // off.
                        if (!player.m_9236_().m_5776_()) {
                            if (THIPConfigure.TIMER_SOUND_SERVER.get()) {
                                world.m_5594_(null, pos, THIPModSounds.JACK_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                            }
                        } else if (!THIPConfigure.TIMER_SOUND_SERVER.get()) {
                            player.m_9236_().m_5594_(player, pos, THIPModSounds.JACK_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
                        }
                        // Stored whenever the gap reached 9, even when the settings let neither
                        // branch play, so the throttle keeps its rhythm.
                        playerData.m_128356_("lastPlayTime", currentTime);
                    }
                }
                //日落触发音乐
                if (isSunset(player) && world instanceof ServerLevel serverLevel) {
                    CompoundTag chestTag = chest.m_41784_();
                    // The music flag on the chest tag makes this block run once per chest stack;
                    // it is set after the packet whatever the inventory check decides.
                    if (!chestTag.m_128471_("music")) {
                        // Sent to the player and everyone tracking them, carrying the player's
                        // entity id, a string and the value 74 in PlayEntityNetworkMusicPacket.
                        THIPMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                                new PlayEntityNetworkMusicPacket(player.m_19879_(), "https://music.163.com/#/song?id=484730372", 74));
                        Inventory inventory = player.m_150109_();
                        // Narration and the cooldown reset need at least one BETA_CAPSULE and one
                        // ULTRA_EYE anywhere in the inventory.
                        if (inventory.m_18947_(THIPModItems.BETA_CAPSULE.get()) > 0 && inventory.m_18947_(THIPModItems.ULTRA_EYE.get()) > 0) {
                            PlayerList playerList = serverLevel.m_7654_().m_6846_();
                            // Health ratio of m_21223_ over m_21233_; below 0.3, e.g. 5 over 20 =
                            // 0.25, the dies-at-sunset line goes out at once and jack_2 and jack_3
                            // follow after 30 and 60.
                            if (player.m_21223_() / player.m_21233_() < 0.3F) {
                                playerList.m_240416_(Component.m_237113_("<").m_7220_(Component.m_237115_("message.narration")).m_130946_("> ").m_7220_(Component.m_237115_("message.ultraman_return_of_ultraman_mode_ultraman_dies_at_sunset_1")), false);
                                THIPMod.queueServerWork(30, () -> playerList.m_240416_(Component.m_237113_("<").m_7220_(Component.m_237115_("message.narration")).m_130946_("> ").m_7220_(Component.m_237115_("message.ultraman_jack_2")), false));
                                THIPMod.queueServerWork(60, () -> playerList.m_240416_(Component.m_237113_("<").m_7220_(Component.m_237115_("message.narration")).m_130946_("> ").m_7220_(Component.m_237115_("message.ultraman_jack_3")), false));
                            } else {
                                // Otherwise jack_1, jack_2 and jack_3 go out after 30, 60 and 90;
                                // index is copied per iteration because the lambda needs an
                                // effectively final value.
                                for (int i = 1; i <= 3; i++) {
                                    int index = i;
                                    THIPMod.queueServerWork(index * 30, () -> playerList.m_240416_(Component.m_237113_("<").m_7220_(Component.m_237115_("message.narration")).m_130946_("> ").m_7220_(Component.m_237115_("message.ultraman_jack_" + index)), false));
                                }
                            }
                            // Zeroes indices 1 to 9 of the cd, enh_cd and sp_cd counters;
                            // bracelet_cd keys are not touched.
                            for (int i = 1; i <= 9; i++) {
                                feetTag.m_128347_("cd" + i, 0);
                                feetTag.m_128347_("enh_cd" + i, 0);
                                feetTag.m_128347_("sp_cd" + i, 0);
                            }
                        }
                        chestTag.m_128379_("music", true);
                    }


                }
            }
            // If both flags are set, meteor_kick wins for the animation and the vertical speed.
            if (kick || spinKick) {
                if (kick) {
                    SetupAnimations.setPlayAnimation(player, "meteor_kick_ing", true);
                } else {
                    SetupAnimations.setPlayAnimation(player, "ultra_spin_kick_ing", true);
                }
                // The short f_19606_ effect is added only when m_5776_ is false.
                if (!player.m_9236_().m_5776_()) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 4, false, false));
                }
                Vec3 lookVec = entity.m_20154_();
                double ySpeed = kick ? -0.5 : -0.4;
                // Horizontal look components with a fixed downward y, normalized and scaled to
                // length 2; a look of (1, 0, 0) in a meteor kick gives (1, -0.5, 0), length about
                // 1.118, so the motion becomes about (1.79, -0.89, 0).
                Vec3 dashDirection = new Vec3(lookVec.f_82479_, ySpeed, lookVec.f_82481_).m_82541_();
                entity.m_20256_(dashDirection.m_82490_(2));
                // Box from the entity's own bounds via m_82377_(2, 1, 2); every living entity in
                // it except the wearer is hit.
                AABB area = entity.m_20191_().m_82377_(2, 1, 2);
                List<LivingEntity> targets = world.m_6443_(LivingEntity.class, area, e -> e != entity);
                // m_20096_ false gives 300 or 150, true gives 400 or 200, the higher value when
                // levels is at least 1; being >= 1, level 3 also gets the higher damage, unlike
                // the effect branches.
                float damage = !player.m_20096_() ? (levels >= 1 ? 300f : 150f) : (levels >= 1 ? 400f : 200f);
                DamageSource source = new DamageSource(
                        world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity);
                // Damage lands on every tick while a kick flag stays set, since the flags are
                // cleared only in the block below.
                for (LivingEntity target : targets) {
                    target.m_6469_(source, damage);
                    // Besides the damage, a KingsaurusIII whose horn data value is true has it set
                    // to false.
                    if (target instanceof KingsaurusIII kingsaurus) {
                        if (kingsaurus.m_20088_().m_135370_(KingsaurusIII.horn)) {
                            kingsaurus.m_20088_().m_135381_(KingsaurusIII.horn, false);
                        }
                    }
                }
                // The kick flag is cleared only once player.m_20096_() is true; until then the
                // dash and damage repeat each tick.
                if (player.m_20096_()) {
                    if (kick) feet.m_41784_().m_128379_("meteor_kick", false);
                    else feet.m_41784_().m_128379_("ultra_spin_kick", false);
                }
            }

            // bracelet_cd10 超过360时，将身边的箭矢沿视线方向弹回
            if (feetTag.m_128459_("bracelet_cd10") > 360) {
                AABB area = player.m_20191_().m_82400_(1.0);
                List<AbstractArrow> projectiles = player.m_9236_().m_45976_(AbstractArrow.class, area);
                Vec3 lookDir = player.m_20154_();

                for (AbstractArrow proj : projectiles) {
                    // Arrows whose m_19749_ is the player are left alone.
                    if (proj.m_19749_() == player) continue;
                    // The look vector at scale 1 replaces the old velocity outright, and f_19812_
                    // is set on each redirected arrow.
                    Vec3 newMotion = lookDir.m_82490_(1.0);
                    proj.m_20256_(newMotion);
                    proj.f_19812_ = true;
                }
            }
        } else {
            // Reached when any slot lacks this item or energy is zero or less; saved armor is
            // restored first, then variables, attributes and effects are cleared, and the set is
            // stripped last.
            PlayerEnergy.restoreSavedArmor(player);
            UltramanItem.resetPlayerVariables(player);
            UltramanItem.resetAttributes(player);
            UltramanItem.removeAllEffects(player);
            UltramanItem.removeFullArmorSet(player, UltramanJackItem.class);
        }

        // Cooldown lists are chosen after both branches, so counters advance even on a tick that
        // took the reset branch.
        int[] cdKeys, enhCdKeys, spCdKeys, braceletCdKeys;

        // Level 1 ticks cd 1, 2, 4 to 7 and enh_cd 1, 2, 3, 5, 7; level 2 ticks indices 1 to 7 of
        // both; any other level ticks fewer; sp_cd and bracelet_cd lists are the same for every
        // level.
        if (levels == 1) {
            cdKeys = new int[]{1, 2, 4, 5, 6, 7};
            enhCdKeys = new int[]{1, 2, 3, 5, 7};
            spCdKeys = new int[]{1, 2, 3, 4};
            braceletCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        } else if (levels == 2) {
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

        // Each call pairs a prefix with the index list for that family, all on feetTag.
        UltramanItem.updateSkillCD(feetTag, "cd", cdKeys);
        UltramanItem.updateSkillCD(feetTag, "enh_cd", enhCdKeys);
        UltramanItem.updateSkillCD(feetTag, "sp_cd", spCdKeys);
        UltramanItem.updateSkillCD(feetTag, "bracelet_cd", braceletCdKeys);
    }

    // 根据头盔等级动态更新胸甲SkinForm
    private void updateChestSkinForm(ItemStack chest, double headLevel) {
        // The chest stack's tag is read and, when needed, written in place.
        CompoundTag chestTag = chest.m_41784_();
        double currentFormValue = chestTag.m_128459_("SkinForm");

        // headLevel is cast to int, so 2.7 becomes 2 and allows up to 2.0; levels 0 and 1 allow
        // 1.0, and any other level, such as 3 or a negative one, allows only 0.0.
        double maxAllowed = switch ((int) headLevel) {
            case 0 -> 1.0;
            case 1 -> 1.0;
            case 2 -> 2.0;
            default -> 0.0;
        };

        // 强制规范范围
        double minAllowed = 0.0;
        // Only an out-of-range value is rewritten, e.g. SkinForm 2.0 under level 1 becomes 1.0 and
        // -0.5 becomes 0.0; in-range values stay as they are.
        if (currentFormValue < minAllowed || currentFormValue > maxAllowed) {
            chestTag.m_128347_("SkinForm", Math.max(minAllowed, Math.min(maxAllowed, currentFormValue)));
        }
    }

    /**
     * Each slot only needs some UltramanJackItem, not the piece of matching type; a slot holding
     * anything else fails the check.
     */
    private boolean isWearingArmor(Player player) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (EquipmentSlot slot : slots) {
            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof UltramanJackItem)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The level's m_46468_ value is reduced modulo 24000 and checked against 12000 to 14000
     * inclusive; 36500 gives 12500 and counts, 38001 gives 14001 and does not.
     */
    private boolean isSunset(Entity entity) {
        long time = entity.m_9236_().m_46468_() % 24000L;
        return time >= 12000 && time <= 14000;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // A fresh empty multimap for any other slot, so a piece adds modifiers only in its own
        // slot.
        if (slot != this.customSlot) {
            return HashMultimap.create();
        }
        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // One controller named "controller" with a transition length of 5, whose animation
        // predicate picks each time it is asked.
        data.add(new AnimationController<>(this, "controller", 5, this::predicate));
    }

    /**
     * Stops for a missing or non-living entity or one without the energy attribute; otherwise
     * loops "energy_insufficient" below 60 energy and "blank" at 60 or more, the same threshold as
     * the timer sound.
     */
    private PlayState predicate(AnimationState<UltramanJackItem> event) {
        Entity entity = event.getData(DataTickets.ENTITY);

        if (entity instanceof LivingEntity living) {
            AttributeInstance energyAttr = living.m_21051_(THIPModAttributes.ENERGY.get());
            if (energyAttr == null) {
                return PlayState.STOP;
            }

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
        // cache is set in its field initializer, so it exists before any call here.
        return this.cache;
    }
}
