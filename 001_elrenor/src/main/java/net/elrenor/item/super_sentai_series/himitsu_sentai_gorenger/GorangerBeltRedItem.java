/*
 * Armor item drawn through GeckoLib that also offers a static routine for suiting up a player.
 * gorangerArmor writes the given armor, toughness and reduction values into new helmet, chestplate
 * and boots stacks and hands them to m_8061_ with the HEAD, CHEST and FEET slots. When the level's
 * m_5776_ is false, it also grants two items and an effect. m_6883_ sends the boots' tag to
 * UltramanItem.updateSkillCD whenever the Goranger helmet is worn.
 */
package net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.items.ItemHandlerHelper;
import net.elrenor.client.renderer.armor_renderer.superi_sentai.GorangerBeltRedRenderer;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GorangerBeltRedItem extends ArmorItem implements GeoItem {

    /**
     * There is one cache per item instance, built with this as the animatable and returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GorangerBeltRedItem(ArmorItem.Type type, Item.Properties properties) {
        // The anonymous material returns 0 for each int and float value. It also supplies the name
        // "typhoon", the SoundEvents.f_271165_ sound and Ingredient.m_151265_(), so the material
        // itself contributes nothing numeric.
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(Type type) {
                return 0;
            }

            @Override
            public int m_7366_(Type type) {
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
                return 0;
            }

            @Override
            public float m_6649_() {
                return 0;
            }
        }, type, properties);
    }

    /**
     * Armor and toughness go onto all three pieces, but reduction is stored only on the helmet, as
     * the double damageReduction; the legs slot is not touched. Example: gorangerArmor(p, 20, 5,
     * 0.5) gives each piece armor 20 and toughness 5, and the helmet a damageReduction of 0.5.
     */
    public static void gorangerArmor(Player player, int armor, int toughness, double reduction) {
        player.m_20256_(new Vec3(0.0D, 1.1D, 0.0D));
        // This call runs before the three slots are overwritten, so the player's previous gear is
        // still equipped when PlayerEnergy.saveCurrentArmorRider sees it.
        PlayerEnergy.saveCurrentArmorRider(player);
        ItemStack helmet = new ItemStack(THIPModItems.GORANGER_HELMET.get());
        ItemStack chestplate = new ItemStack(THIPModItems.GORANGER_CHESTPLATE.get());
        ItemStack boots = new ItemStack(THIPModItems.GORANGER_BOOTS.get());

        CompoundTag tag = helmet.m_41784_();
        tag.m_128347_("damageReduction", reduction);

        UltramanItem.setCustomArmorValue(helmet, armor);
        UltramanItem.setCustomArmorToughness(helmet, toughness);
        UltramanItem.setCustomArmorValue(chestplate, armor);
        UltramanItem.setCustomArmorToughness(chestplate, toughness);
        UltramanItem.setCustomArmorValue(boots, armor);
        UltramanItem.setCustomArmorToughness(boots, toughness);

        player.m_8061_(EquipmentSlot.HEAD, helmet);
        player.m_8061_(EquipmentSlot.CHEST, chestplate);
        player.m_8061_(EquipmentSlot.FEET, boots);

        // The item grants and the effect run only where m_5776_ is false. The upward vector, the
        // slot writes and the final inventory call run on whichever side invokes this method.
        if (!player.m_9236_().m_5776_()) {
            giveItem(player, THIPModItems.GOGGLES.get());
            giveItem(player, THIPModItems.SLIVER_SHOT.get());
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 10, 4));
        }

        player.m_150109_().m_6596_();
    }

    /**
     * Each call makes one new stack and passes it to ItemHandlerHelper.giveItemToPlayer, which
     * drops it near the player if the inventory has no room.
     */
    private static void giveItem(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        ItemHandlerHelper.giveItemToPlayer(player, stack);
    }

    @Override
    public String m_5524_() {
        // Every stack returns the same key, whatever its tag holds.
        return "item.thip.goranger_belt_red";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity livingEntity,
                    ItemStack itemStack,
                    EquipmentSlot equipmentSlot,
                    HumanoidModel<?> original) {

                // The renderer is created on the first request and then reused by this extensions
                // object. prepForRender refreshes it with the current entity, stack, slot and
                // original model before it is returned as the model.
                if (this.renderer == null) {
                    this.renderer = new GorangerBeltRedRenderer();
                }

                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }

    /**
     * The check looks at what the player wears, not at the belt's own slot. It needs the Goranger
     * helmet on the head and a feet stack whose m_41619_ is false, and it updates the boots' tag
     * under "cd" for keys 1 and 2, not the belt's tag.
     */
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slotIndex, boolean isSelected) {
        super.m_6883_(stack, world, entity, slotIndex, isSelected);
        if (entity instanceof Player player) {
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            if (head.m_41720_() ==THIPModItems.GORANGER_HELMET.get() && !boots.m_41619_()) {
                CompoundTag tag = boots.m_41784_();
                int[] cdKeys = {1, 2};
                UltramanItem.updateSkillCD(tag, "cd", cdKeys);
            }
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A single controller named "controller" with a 5-tick transition; predicate sets the
        // looping "blank" animation on every call and always continues.
        data.add(new AnimationController[]{new AnimationController(this, "controller", 5, this::predicate)});
    }

    private PlayState predicate(AnimationState event) {
        event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
