/*
 * Rewrites a projectile's hit result before onHit handles it. When the hit entity is a
 * THIPMultipartPart with a non-null parent, a new EntityHitResult targets the parent, reusing the
 * original result's position. This means onHit deals with the parent entity rather than the part.
 */
package net.elrenor.mixins;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.elrenor.entity.multipart.THIPMultipartPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Projectile.class)
public abstract class ProjectileMixin {
	@ModifyVariable(method = "onHit", at = @At("HEAD"), argsOnly = true)
	private HitResult thip$useMultipartParentAsHitEntity(HitResult hitResult) {
		if (hitResult instanceof EntityHitResult entityHitResult && entityHitResult.m_82443_() instanceof THIPMultipartPart<?> part) {
			Entity parent = part.getParent();
			// A part whose parent is null is passed through unchanged.
			if (parent != null)
				return new EntityHitResult(parent, entityHitResult.m_82450_());
		}

		return hitResult;
	}
}
