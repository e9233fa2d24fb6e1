package net.elrenor.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.elrenor.common.PetrificationManager;

public class TestItem extends Item {

    public TestItem() {
        super(new Properties());
    }

    /**
     * @param stack  正在持有该物品的ItemStack
     * @param target 攻击到的实体
     * @param attacker 攻击标靶的实体
     * @return 总是返回 true
     */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Every hit petrifies the target, whatever the attacker or stack. The result is always
        // true.
        PetrificationManager.petrify(target);
        return true;
    }

}
