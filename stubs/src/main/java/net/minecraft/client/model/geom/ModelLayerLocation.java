// Stand-in for net.minecraft.client.model.geom.ModelLayerLocation (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

/** Names one model layer: a model and which of its layers. */
public class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) {
        this.model = model;
        this.layer = layer;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelLayerLocation other && model.equals(other.model) && layer.equals(other.layer);
    }

    @Override
    public int hashCode() { return Objects.hash(model, layer); }

    @Override
    public String toString() { return model + "#" + layer; }
}
