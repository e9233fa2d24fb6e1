/*
 * Armor item drawn through GeckoLib, whose material is built inline from a per-slot defense table.
 * Each inventory tick marks the stack with a SkinLayer flag. On the side where the level's
 * f_46443_ is false, a Player wearing four pieces of this exact class also gets a 20-tick effect.
 * MATUniformItem and SSSPUniformItem extend this class and replace only the client renderer, so
 * the exact-class check keeps each set separate.
 */
package net.elrenor.item.ultraman_series.defense_teams;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.defense_teams.renderer.UGUniformRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Armor piece of the ug_uniform set. It hides the wearer's outer skin layer, and wearing all four
 * pieces keeps a short speed effect topped up.
 */
public class UGUniformItem extends ArmorItem implements GeoItem {
    /**
     * Read by the material's m_7366_ for a piece's type. CHESTPLATE gets 9 and the other three get
     * 8, so a full set sums to 33.
     */
    private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
            ArmorItem.Type.HELMET, 8,
            ArmorItem.Type.CHESTPLATE, 9,
            ArmorItem.Type.LEGGINGS, 8,
            ArmorItem.Type.BOOTS, 8
    );

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UGUniformItem(ArmorItem.Type type, Properties properties) {
        // A fresh anonymous material per item, with fixed values. Every piece, subclasses
        // included, gets the name ug_uniform and the same numbers.
        super(new ArmorMaterial() {
            @Override public int m_266425_(ArmorItem.Type type) { return 0; }
            @Override public int m_7366_(ArmorItem.Type type) { return DEFENSE.get(type); }
            @Override public int m_6646_() { return 9; }
            @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_; }
            @Override public Ingredient m_6230_() { return Ingredient.m_151265_(); }
            @Override public String m_6082_() { return "ug_uniform"; }
            @Override public float m_6651_() { return 0.1f; }
            @Override public float m_6649_() { return 0f; }
        }, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Built on first request only. prepForRender then loads the current entity, stack
                // and slot into the one shared renderer before it serves as the model.
                if (renderer == null) renderer = new UGUniformRenderer();
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        // Read by PlayerSkinLayerRender, which hides the skin's outer layer under a worn piece.
        if (!itemstack.m_41784_().m_128471_("SkinLayer")) {
            // Written only when the flag is not already true, so the tag is not rewritten on every
            // tick.
            itemstack.m_41784_().m_128379_("SkinLayer", true);
        }
        // Each worn piece runs this, so the 20-tick effect never lapses while the full set is on.
        if (entity instanceof Player player && !world.f_46443_ && isWearingArmor(player)) {
            // Amplifier 1 is the effect's second level. The two false flags are passed for both
            // boolean arguments.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1, false, false));
        }
    }

    private boolean isWearingArmor(Player player) {
        // Compares exact classes, not instanceof. A UG helmet worn with a MAT chestplate fails,
        // and so does an empty slot. For a MATUniformItem, getClass() is MATUniformItem, so UG
        // pieces don't count toward its set.
        return player.m_6844_(EquipmentSlot.HEAD).m_41720_().getClass() == getClass()
                && player.m_6844_(EquipmentSlot.CHEST).m_41720_().getClass() == getClass()
                && player.m_6844_(EquipmentSlot.LEGS).m_41720_().getClass() == getClass()
                && player.m_6844_(EquipmentSlot.FEET).m_41720_().getClass() == getClass();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // One controller named controller, with a transition time of 0, that keeps looping the
        // blank animation.
        data.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("blank"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
