// Stand-in for net.minecraft.client.model.geom.ModelLayers (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The game's own model layers that the mod bakes. */
public class ModelLayers {
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "main");
}
