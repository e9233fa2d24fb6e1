// Stand-in for net.minecraft.world.entity.decoration.ArmorStand (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.decoration;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A stand that wears armour and holds items. */
public class ArmorStand extends LivingEntity {
    private final ItemStack[] slots = new ItemStack[EquipmentSlot.values().length];

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
        super(type, level);
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return List.of(slots[EquipmentSlot.FEET.ordinal()], slots[EquipmentSlot.LEGS.ordinal()],
            slots[EquipmentSlot.CHEST.ordinal()], slots[EquipmentSlot.HEAD.ordinal()]);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slots[slot.ordinal()];
    }

    /**
     * Only stores the stack, while the game's armour stand also checks the stack and runs its
     * equip handling, such as the equip sound.
     */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        slots[slot.ordinal()] = stack;
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }
}
