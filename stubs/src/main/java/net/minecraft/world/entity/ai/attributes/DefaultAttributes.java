// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

/**
 * Host side: the attribute suppliers of the living entity kinds. The host puts what EntityAttributeCreationEvent
 * collected and adds what EntityAttributeModificationEvent collected; a kind with none starts empty.
 */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    /** Gives the kind the attribute at its default value (kept if it already has it). */
    public static void add(EntityType<?> type, Attribute attribute) {
        Map<Attribute, Double> values = new LinkedHashMap<>(get(type).baseValues());
        values.putIfAbsent(attribute, attribute.getDefaultValue());
        SUPPLIERS.put(type, new AttributeSupplier(values));
    }

    public static AttributeSupplier get(EntityType<?> type) {
        return SUPPLIERS.getOrDefault(type, new AttributeSupplier(Map.of()));
    }
}
