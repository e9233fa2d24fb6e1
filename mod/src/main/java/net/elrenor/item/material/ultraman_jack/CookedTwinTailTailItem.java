package net.elrenor.item.material.ultraman_jack;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Twin Tail's tail as it drops when Twin Tail dies burning. It is also listed in the food tab.
 */
public class CookedTwinTailTailItem extends Item {

    public CookedTwinTailTailItem() {
        super(new Properties()
                .m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38757_().m_38767_()));
    }
}
