/*
 * Settles a pending throw for living entities marked with ultraThrow. On every living tick that
 * passes the level check, a marked entity is watched until its m_20096_ check holds. It then takes
 * one burst of damage and the mark is cleared, so each throw deals damage once.
 */
package net.elrenor.events;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.entity.return_of_ultraman.AlienNackle;
import net.elrenor.entity.return_of_ultraman.BlackKing;

@Mod.EventBusSubscriber
public class EntityTick {
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        if (level.m_5776_())
            return;
        if (!entity.getPersistentData().m_128471_("ultraThrow"))
            return;
        // Until this holds, the flag stays set and the check repeats on the next tick.
        if (entity.m_20096_()) {
            Registry<DamageType> damageTypes = level.m_9598_().m_175515_(Registries.f_268580_);
            DamageSource source1 = new DamageSource(damageTypes.m_246971_(DamageTypes.f_268433_));
            DamageSource source2 = new DamageSource(damageTypes.m_246971_(DamageTypes.f_268724_));
            if (entity instanceof AlienNackle) {
                // Counts only BlackKing entities whose m_6084_ check passes and whose
                // SPECIAL_INDIVIDUAL is 1, inside the AlienNackle's box grown by 50 on each side.
                // If any exist, it takes the 3500 damage hit; otherwise it takes 80000 of the
                // second type.
                boolean is_blackKing = !level.m_6443_(BlackKing.class, ((AlienNackle) entity).m_20191_().m_82400_(50), e -> e.m_6084_() && e.m_20088_().m_135370_(BlackKing.SPECIAL_INDIVIDUAL) == 1).isEmpty();
                if (is_blackKing) {
                    entity.m_6469_(source1, 3500);
                } else {
                    entity.m_6469_(source2, 80000);
                }
            } else {
                entity.m_6469_(source1, 3500);
            }
            entity.getPersistentData().m_128379_("ultraThrow", false);
        }
    }
}
