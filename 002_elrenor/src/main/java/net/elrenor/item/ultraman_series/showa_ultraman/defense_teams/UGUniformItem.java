/*
 * Armor pieces for a four-part uniform, built on an inline ArmorMaterial and animated with
 * GeckoLib. Each armor tick marks the stack's "SkinLayer" tag and, when all four uniform pieces
 * are worn, refreshes a short MobEffects.f_19596_ effect. The animation controller only ever loops
 * the "blank" animation.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.defense_teams;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.elrenor.init.THIPModItems;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class UGUniformItem extends GeoArmorItem
        implements IAnimatable {
    /**
     * One GeckoLib factory per item instance, returned by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public UGUniformItem(EquipmentSlot slot, Item.Properties properties) {
        super(new ArmorMaterial() {
            @Override
            public int m_7366_(EquipmentSlot slot) {
                return 0;
            }

            @Override
            public int m_7365_(EquipmentSlot slot) {
                // Picks a value by m_20749_() from {8, 8, 9, 8}. Every slot gets 8 except index 2,
                // which gets 9.
                return new int[]{8, 8, 9, 8}[slot.m_20749_()];
            }

            @Override
            public int m_6646_() {
                return 9;
            }

            @Override
            public SoundEvent m_7344_() {
                return SoundEvents.f_11677_;
            }

            @Override
            public Ingredient m_6230_() {
                return Ingredient.f_43901_;
            }

            @Override
            public String m_6082_() {
                // The material name "ug_uniform" is shared by all four pieces.
                return "ug_uniform";
            }

            @Override
            public float m_6651_() {
                return 0.1f;
            }

            @Override
            public float m_6649_() {
                return 0.0f;
            }
        }, slot, properties);
    }

    @Override
    public void onArmorTick(ItemStack itemstack, Level world, Player player) {
        // Sets "SkinLayer" to true only if it is not already true, so after the first tick the tag
        // is left as it is.
        if (!itemstack.m_41784_().m_128471_("SkinLayer")) {
            itemstack.m_41784_().m_128379_("SkinLayer", true);
        }
        // The effect needs all four exact items, so a partial set or another mod's armor in any
        // slot gives nothing.
        if (isWearingArmor(player)) {
            // Applies a 20-tick effect at amplifier 1. Since this runs every armor tick, the
            // effect keeps getting renewed while the set is worn and runs out about 20 ticks after
            // a piece is removed.
            addEffect(player, MobEffects.f_19596_, 20, 1);
        }
    }

    private boolean isWearingArmor(Player entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.UG_UNIFORM_HELMET.get()
                && entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == THIPModItems.UG_UNIFORM_CHESTPLATE.get()
                && entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == THIPModItems.UG_UNIFORM_LEGGINGS.get()
                && entity.m_6844_(EquipmentSlot.FEET).m_41720_() == THIPModItems.UG_UNIFORM_BOOTS.get();
    }

    private void addEffect(Player entity, MobEffect effect, int duration, int amplifier) {
        // Effects are added only when m_5776_() is false. Both booleans are false, which turns off
        // the ambient and visibility flags that MobEffectInstance takes.
        if (!entity.f_19853_.m_5776_()) {
            entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    private <P extends IAnimatable> PlayState animationPredicate(AnimationEvent<P> event) {
        event.getController().setAnimation(
                new AnimationBuilder().addAnimation("blank", ILoopType.EDefaultLoopTypes.LOOP));
        // Always returns CONTINUE, so the "blank" loop never stops.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(
                new AnimationController(this, "controller", 0, this::animationPredicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
