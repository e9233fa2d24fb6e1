// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** One attribute of an entity: its base value and modifiers; the value is the base plus the modifiers, kept in range. */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public double m_22115_() {
        return baseValue;
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) value += modifier.m_22218_();
        return attribute.sanitizeValue(value);
    }

    /** Adds a modifier, replacing one with the same id. */
    public void addModifier(AttributeModifier modifier) {
        modifiers.put(modifier.getId(), modifier);
    }

    public void removeModifier(UUID id) {
        modifiers.remove(id);
    }

    /** Adds a modifier that is not saved with the entity; one with the same id must not be on already. */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getId())) throw new IllegalArgumentException("Modifier is already applied: " + modifier.getId());
        addModifier(modifier);
    }

    public void m_22130_(AttributeModifier modifier) {
        removeModifier(modifier.getId());
    }
}
