/*
 * Reads and overwrites RangedAttribute's final maxValue field; @Mutable removes the final modifier
 * so setMaxValue can change the attribute's upper bound.
 */
package net.elrenor.mixins.accessor;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttribute.class)
public interface RangedAttributeAccessor {
	@Accessor("maxValue")
	double getMaxValue();

	@Accessor("maxValue")
	@Mutable
	void setMaxValue(double maxValue);
}
