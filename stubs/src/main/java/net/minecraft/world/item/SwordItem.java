// Stand-in for net.minecraft.world.item.SwordItem (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** A weapon of a tier: held in the main hand it adds attack damage and changes attack speed; each hit wears it. */
public class SwordItem extends net.minecraft.world.item.Item {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }

    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> { });
        return true;
    }

    @Override public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return weaponModifiers(slot, attackDamage, attackSpeed);
    }

    static Multimap<Attribute, AttributeModifier> weaponModifiers(EquipmentSlot slot, double damage, double speed) {
        if (slot != EquipmentSlot.MAINHAND) return ImmutableMultimap.of();
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
    }
}
