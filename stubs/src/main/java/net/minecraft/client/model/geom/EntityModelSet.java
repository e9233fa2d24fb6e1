// Stand-in for net.minecraft.client.model.geom.EntityModelSet (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** The registered layer definitions, baked into fresh part trees on request. */
public class EntityModelSet {
    private static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();

    static {
        // The game's player layer: the parts a humanoid or player model looks up, without cubes.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        for (String name : new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg",
                "left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket"})
            root.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 0, 0));
        LAYERS.put(ModelLayers.f_171162_, LayerDefinition.m_171565_(mesh, 64, 64));
    }

    /** Called for each layer given to the RegisterLayerDefinitions event. */
    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        LAYERS.put(location, definition.get());
    }

    public static boolean isRegistered(ModelLayerLocation location) {
        return LAYERS.containsKey(location);
    }

    public static ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = LAYERS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }
}
