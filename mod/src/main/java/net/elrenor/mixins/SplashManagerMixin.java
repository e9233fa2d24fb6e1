/*
 * Adds extra splash lines once the splash manager has applied its loaded list. At the TAIL of
 * apply, it opens thip:texts/thip_splashes.txt through Minecraft.m_91087_().m_91098_(), trims each
 * line, drops blank lines and appends the rest to the shadowed splash list.
 */
package net.elrenor.mixins;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SplashManager.class)
public abstract class SplashManagerMixin {
	@Final
	@Shadow
	private List<String> f_118862_;

	@Inject(method = "apply*", at = @At("TAIL"))
	private void thip$addSplashes(List<String> list, ResourceManager resourceManager, ProfilerFiller profiler, CallbackInfo ci) {
		final ResourceLocation location = new ResourceLocation("thip", "texts/thip_splashes.txt");

		// If opening the file throws an IOException, it is swallowed and the list keeps only what
		// apply loaded.
		try (BufferedReader reader = Minecraft.m_91087_().m_91098_().m_215597_(location)) {
			// Lines that are empty after trimming are filtered out so they never become blank
			// splashes; duplicate lines are kept.
			reader.lines().map(String::trim).filter(s -> !s.isEmpty()).forEach(f_118862_::add);
		} catch (IOException ignored) {
		}
	}
}
