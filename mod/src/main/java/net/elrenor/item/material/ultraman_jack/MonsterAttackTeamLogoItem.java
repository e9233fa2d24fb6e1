/*
 * Plain material item whose only setting is m_41487_(64) on its properties.
 */
package net.elrenor.item.material.ultraman_jack;

import net.minecraft.world.item.Item;

public class MonsterAttackTeamLogoItem extends Item {
    public MonsterAttackTeamLogoItem() {
        super(new Item.Properties().m_41487_(64));
    }
}
