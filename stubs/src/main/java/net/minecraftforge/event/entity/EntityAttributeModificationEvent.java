// Stand-in for net.minecraftforge.event.entity.EntityAttributeModificationEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/** Posted by the host on the mod bus; getAdded() lists the attributes to give each type, with their default values. */
public class EntityAttributeModificationEvent extends Event {
    private final List<Map.Entry<EntityType<? extends LivingEntity>, Attribute>> added = new ArrayList<>();

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        added.add(Map.entry(type, attribute));
    }

    public List<Map.Entry<EntityType<? extends LivingEntity>, Attribute>> getAdded() {
        return Collections.unmodifiableList(added);
    }
}
