package net.elrenor.item.material.ultraman_jack;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Raw meat dropped by Twin Tail when it does not die burning. CookedTwinTailTailItem feeds more.
 */
public class TwinTailTailItem extends Item {

    public TwinTailTailItem() {
        super(new Properties()
                .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38757_().m_38767_()));
    }
}
