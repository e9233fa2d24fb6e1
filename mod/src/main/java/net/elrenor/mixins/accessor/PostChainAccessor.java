/*
 * Gives read access to PostChain's private passes list; the thip$ prefix keeps the accessor name
 * distinct from other methods on the target class.
 */
package net.elrenor.mixins.accessor;

import java.util.List;

import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PostChain.class)
public interface PostChainAccessor {
	@Accessor("passes")
	List<PostPass> thip$getPasses();
}
