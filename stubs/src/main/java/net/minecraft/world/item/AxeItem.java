// Stand-in for net.minecraft.world.item.AxeItem (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** An axe of a tier, used as a weapon: like a sword, but a hit wears it by two. */
public class AxeItem extends net.minecraft.world.item.Item {
    private final float attackDamage;
    private final float attackSpeed;

    public AxeItem(Tier tier, float damage, float speed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }

    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> { });
        return true;
    }

    @Override public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return SwordItem.weaponModifiers(slot, attackDamage, attackSpeed);
    }
}
