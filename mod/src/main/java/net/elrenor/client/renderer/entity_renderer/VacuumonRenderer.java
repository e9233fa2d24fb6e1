/*
 * Registers a renderer for Vacuumon that adds no model or layers of its own.
 */
package net.elrenor.client.renderer.entity_renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.entity.return_of_ultraman.Vacuumon;

public class VacuumonRenderer extends EntityRenderer<Vacuumon> {

    public VacuumonRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Vacuumon entity) {
        // Returns null for every entity, as no texture is ever drawn by this class.
        return null;
    }
}
