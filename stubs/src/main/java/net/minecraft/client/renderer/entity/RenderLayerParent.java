// Stand-in for net.minecraft.client.renderer.entity.RenderLayerParent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

/** A renderer that layers draw on top of: gives its model. */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    M m_7200_();
}
