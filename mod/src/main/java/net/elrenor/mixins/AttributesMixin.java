/*
 * Raises the upper bound of thirteen vanilla attributes to 10,000,000 once the Attributes class
 * finishes static initialisation. The listed fields are read after the vanilla static initialiser
 * has assigned them. Each one that is a RangedAttribute has its maximum rewritten through
 * RangedAttributeAccessor, and any that is not is skipped.
 */
package net.elrenor.mixins;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.elrenor.mixins.accessor.RangedAttributeAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Attributes.class)
public abstract class AttributesMixin {

    /**
     * New upper bound applied to every listed ranged attribute; the minimum and default values are
     * left untouched.
     */
    @Unique
    private static final double THIP_MAX_ATTRIBUTE_VALUE = 10_000_000.0D;

    /**
     * Injecting at the tail of the static initialiser guarantees the attribute fields are already
     * assigned; any earlier injection point could read them before they are set.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void thip$extendAttributes(CallbackInfo ci) {
        Attribute[] attributes = new Attribute[]{
                Attributes.f_22276_,
                Attributes.f_22277_,
                Attributes.f_22278_,
                Attributes.f_22279_,
                Attributes.f_22280_,
                Attributes.f_22281_,
                Attributes.f_22282_,
                Attributes.f_22283_,
                Attributes.f_22284_,
                Attributes.f_22285_,
                Attributes.f_22286_,
                Attributes.f_22287_,
                Attributes.f_22288_
        };

        for (Attribute attribute : attributes) {
            // Only RangedAttribute has a maximum to change. Other Attribute types fail this check
            // and keep their limits, and the cast to the accessor is only made when the check
            // passes.
            if (attribute instanceof RangedAttribute rangedAttribute) {
                ((RangedAttributeAccessor) rangedAttribute).setMaxValue(THIP_MAX_ATTRIBUTE_VALUE);
            }
        }
    }
}
