/*
 * Runs on each living tick and returns early on the client level. It drives two effects from
 * persistent data. A TeociumBeamSpinTicks counter spins the entity 40 degrees per tick until the
 * counter reaches 0. An ultraThrow flag deals heavy damage on the first tick the ground check
 * passes. That damage depends on whether the entity is an AlienNackle with a special BlackKing
 * nearby.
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
        if (level.m_5776_()) return;
        //进行转身攻击
        int teociumBeamSpinTicks = entity.getPersistentData().m_128451_("TeociumBeamSpinTicks");
        if (teociumBeamSpinTicks > 0) {
            // The same yaw is written to every rotation setter and field here so they stay in
            // step. Nine ticks make a full 360-degree turn, so a counter of 18 gives two turns.
            float yaw = entity.m_146908_() + 40.0F;
            entity.m_146922_(yaw);
            entity.m_5616_(yaw);
            entity.m_5618_(yaw);

            entity.f_19859_ = yaw;
            entity.f_20886_ = yaw;
            entity.f_20884_ = yaw;

            entity.getPersistentData().m_128405_("TeociumBeamSpinTicks", teociumBeamSpinTicks - 1);
        }


        // The flag stays set while the ground check fails, and is cleared after the damage so the
        // hit lands once.
        if (!entity.getPersistentData().m_128471_("ultraThrow")) return;

        if (entity.m_20096_()) {
            Registry<DamageType> damageType = level.m_9598_().m_175515_(Registries.f_268580_);
            DamageSource genericDamage = new DamageSource(damageType.m_246971_(DamageTypes.f_268433_));
            DamageSource outOfWorldDamage = new DamageSource(damageType.m_246971_(DamageTypes.f_268724_));

            if (entity instanceof AlienNackle alienNackle) {
                // Looks for a living BlackKing whose special value is 1 in the AlienNackle's
                // bounding box grown by 50 in every direction.
                boolean hasBlackKingNearby = !level.m_6443_(
                        BlackKing.class,
                        alienNackle.m_20191_().m_82400_(50.0),
                        bk -> bk.m_6084_() && (int) bk.m_20088_().m_135370_(BlackKing.SPECIAL_INDIVIDUAL) == 1
                ).isEmpty();

                if (hasBlackKingNearby) {
                    entity.m_6469_(genericDamage, 3500.0F);
                } else {
                    // With no such BlackKing, a different damage type and a far larger amount are
                    // used.
                    alienNackle.m_6469_(outOfWorldDamage, 80000.0F);
                }
            } else {
                entity.m_6469_(genericDamage, 3500.0F);
            }

            entity.getPersistentData().m_128379_("ultraThrow", false);
        }
    }

}
