/*
 * Exposes Minecraft's private timer field through getTimer, using a Mixin-generated accessor.
 */
package net.elrenor.mixins.accessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Timer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Minecraft.class)
public interface MinecraftAccessor {
	@Accessor("timer")
	Timer getTimer();
}
