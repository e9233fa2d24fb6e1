/*
 * Harmful effect that holds an entity in place each tick in one of two modes, chosen by a
 * "hurricane" flag in its persistent data. With the flag set, the entity spins 40 degrees per tick
 * and loses all motion; without it, horizontal motion is zeroed and the entity is snapped to its
 * block centre. Removing the effect resets the flag to false.
 */
package net.elrenor.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public class MovementBindEffect extends MobEffect
{
    public MovementBindEffect()
    {
        super(MobEffectCategory.HARMFUL, 0xFFFFFF00);
    }

    @Override
    public List<ItemStack> getCurativeItems()
    {
        // A new list is built on each call.
        ArrayList<ItemStack> cures = new ArrayList<>();
        cures.add(new ItemStack(Items.f_42747_));
        return cures;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier)
    {
        boolean hurricane = entity.getPersistentData().m_128471_("hurricane");
        Vec3 motion = entity.m_20184_();

        if (hurricane)
        {
            // 旋风状态：每tick旋转40度！
            float yaw = entity.m_146908_() + 40f;
            // Nine ticks make a full turn; body and head are set to the same yaw so they turn
            // together.
            entity.m_146922_(yaw);
            entity.m_5618_(yaw);
            entity.m_5616_(yaw);
            // Setting the previous rotation to the same value means rendering does not interpolate
            // between the old and new angle.
            entity.f_19859_ = yaw;

            // All motion, vertical included, is cleared, so unlike the other mode the entity does
            // not fall.
            entity.m_20256_(Vec3.f_82478_);
        }
        else
        {
            entity.m_20334_(0, motion.f_82480_, 0);
            double lockedX = Mth.m_14107_(entity.m_20185_()) + .5;
            double lockedZ = Mth.m_14107_(entity.m_20189_()) + .5;

            // The 0.01 tolerance skips setPos when the entity already sits at the centre: x 5.5
            // stays put while 5.8 moves to 5.5.
            if (Math.abs(entity.m_20185_() - lockedX) > 0.01 || Math.abs(entity.m_20189_() - lockedZ) > 0.01)
                entity.m_6034_(lockedX, entity.m_20186_(), lockedZ);
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier)
    {
        super.m_6386_(entity, attributeMap, amplifier);
        // Clearing the flag means the next application starts in plain locking mode unless
        // something sets it again.
        entity.getPersistentData().m_128379_("hurricane", false);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier)
    {
        return true;
    }
}
