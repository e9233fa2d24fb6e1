/*
 * Makes the leg piece that has zero stats, plus kamenRiderArmor, which equips the rest of the set.
 * Each tick it advances a transformation timer stored in the leg stack's tag under "henshin" and
 * "henshining". The predicate reads that timer to choose between the "henshin_1go" animation and a
 * looping "blank". While the KAMEN_RIDER_HELMET is worn and the boots tag has "kick" set, each
 * tick plays the kick animation and drives the player forward and downward. It also damages nearby
 * living entities on each of those ticks, and ends the kick once the player is on the ground.
 */
package net.elrenor.item.kamen_rider_series.showa_rider;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.SetupAnimations;
import net.elrenor.client.renderer.armor_renderer.kamen_rider.TyphoonRenderer;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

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

public class TyphoonItem extends ArmorItem implements GeoItem {

    public TyphoonItem(ArmorItem.Type type, Properties properties) {
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type tp) {
                return 0;
            }

            @Override
            public int m_7366_(ArmorItem.Type tp) {
                return 0;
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
                return "typhoon";
            }

            @Override
            public float m_6651_() {
                return 0.0f;
            }

            @Override
            public float m_6649_() {
                return 0.0f;
            }
        }, type, properties);
    }

    /**
     * Saves the current armor first, because the three equip calls overwrite it. Restoring it is
     * left to KamenRiderItem's teardown. The legs slot is not touched, so the TYPHOON item must
     * already be there for KamenRiderItem.isWearingArmor to pass.
     */
    public static void kamenRiderArmor(Player player, int armor, int toughness, double ghostReduction) {
        PlayerEnergy.saveCurrentArmorRider(player);
        ItemStack helmet = new ItemStack(THIPModItems.KAMEN_RIDER_HELMET.get());
        ItemStack tunic = new ItemStack(THIPModItems.KAMEN_RIDER_CHESTPLATE.get());
        ItemStack boots = new ItemStack(THIPModItems.KAMEN_RIDER_BOOTS.get());

        // Only the helmet carries the ghostReduction value.
        helmet.m_41784_().m_128347_("damageReduction", ghostReduction);

        // All three pieces get the same armor and toughness values.
        UltramanItem.setCustomArmorValue(helmet, armor);
        UltramanItem.setCustomArmorToughness(helmet, toughness);
        UltramanItem.setCustomArmorValue(tunic, armor);
        UltramanItem.setCustomArmorToughness(tunic, toughness);
        UltramanItem.setCustomArmorValue(boots, armor);
        UltramanItem.setCustomArmorToughness(boots, toughness);

        player.m_8061_(EquipmentSlot.HEAD, helmet);
        player.m_8061_(EquipmentSlot.CHEST, tunic);
        player.m_8061_(EquipmentSlot.FEET, boots);
        // Called on the inventory after the slots change.
        player.m_150109_().m_6596_();
    }

    @Override
    public String m_5524_() {
        return "item.thip.typhoon";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (renderer == null)
                    renderer = new TyphoonRenderer();
                renderer.prepForRender(living, itemStack, equipmentSlot, original);

                return renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);

        if (entity instanceof Player player) {
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack legs = player.m_6844_(EquipmentSlot.LEGS);
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            // With empty boots this is a fresh tag that is not attached to anything, so "kick"
            // reads false and the cooldown update later writes nowhere persistent.
            CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();

            boolean henshin = !legs.m_41619_() && legs.m_41784_().m_128471_("henshin");
            // Example: the flag is set with henshining at 0; ticks raise it 1, 2 … 40, and the
            // next tick sees 40, resets it and clears the flag. The flag therefore stays true for
            // 41 ticks.
            double henshining = henshin ? legs.m_41784_().m_128459_("henshining") : 0;
            boolean kick = tag.m_128471_("kick");

            // Transformation animation lasts 40 ticks, then the flag is cleared
            if (henshin) {
                if (henshining >= 40) {
                    legs.m_41784_().m_128347_("henshining", 0.0d);
                    legs.m_41784_().m_128379_("henshin", false);
                } else {
                    legs.m_41784_().m_128347_("henshining", henshining + 1);
                }
            }

            // Everything below is gated on the helmet, including the cooldown update.
            if (head.m_41720_() == THIPModItems.KAMEN_RIDER_HELMET.get()) {
                if (kick) {
                    SetupAnimations.setPlayAnimation(player, "1go_rider_kick_ing", true);

                    // The 10-tick effect at amplifier 4 is added only where m_5776_ is false; the
                    // two false arguments are the ambient and visible flags.
                    if (!player.m_9236_().m_5776_())
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 4, false, false));

                    Vec3 lookVec = entity.m_20154_();

                    // The look vector's own vertical component is dropped and replaced by -0.5, so
                    // the push always has a downward part whatever the pitch.
                    Vec3 dashDirection = new Vec3(lookVec.f_82479_, -0.5, lookVec.f_82481_).m_82541_();
                    Vec3 dashVec = dashDirection.m_82490_(2);
                    entity.m_20256_(dashVec);

                    AABB area = entity.m_20191_().m_82377_(2.0, 1.0D, 2.0);
                    // The player is excluded so the kick does not hit its own user.
                    List<LivingEntity> targets = world.m_6443_(LivingEntity.class, area, e -> e != entity);
                    for (Entity target : targets) {
                        float damage;
                        // This uses the same test as the landing check below, so the landing tick
                        // deals 200 and then ends the kick. Every airborne tick before it deals
                        // 100 to each target in range.
                        if (player.m_20096_()) {
                            damage = 200;
                        } else {
                            damage = 100;
                        }

                        // The kicking entity is attached as the cause of the damage.
                        DamageSource source = new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity);
                        target.m_6469_(source, damage);
                    }

                    // The kick ends once the player lands
                    if (player.m_20096_()) {
                        // "kick" could only read true if the boots were non-empty, so this writes
                        // to the same tag that was read at the top.
                        boots.m_41784_().m_128379_("kick", false);
                    }
                }

                // Cooldowns advance only while the helmet is worn.
                int[] cdKeys = {1, 2};
                UltramanItem.updateSkillCD(tag, "cd", cdKeys);
            }
        }
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController(this, "controller", 5, this::predicate));
    }

    /**
     * Runs for rendering and reads the wearer's leg stack directly. A null or non-living entity
     * fails the instanceof test and stops the controller. Otherwise it plays "henshin_1go" while
     * the flag is set and loops "blank" once the tick logic clears it.
     */
    private PlayState predicate(AnimationState event) {
        Entity entity = (Entity) event.getData(DataTickets.ENTITY);

        if (entity instanceof LivingEntity living) {
            ItemStack legs = living.m_6844_(EquipmentSlot.LEGS);

            boolean henshin = !legs.m_41619_() && legs.m_41784_().m_128471_("henshin");

            if (henshin) {
                event.getController().setAnimation(RawAnimation.begin().thenPlay("henshin_1go"));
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
