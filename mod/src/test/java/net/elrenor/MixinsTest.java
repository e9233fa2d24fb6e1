package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.init.THIPModEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

/** What the mod's common mixins put into the game's classes, with the mixins applied as the start applies them. */
class MixinsTest extends GameTest {
    private LivingEntity monster() {
        return (LivingEntity) host.entities().stream().filter(e -> !(e instanceof Player)).findFirst().orElseThrow();
    }

    @Test
    void zettonsStoryFormKeepsHealthAboveTheGamesCap() {
        run("hold farewell_ultraman", "use", "tick 200");
        assertEquals(15000, monster().m_21233_());
        assertEquals(15000, monster().m_21223_());
    }

    @Test
    void guardBreakLetsEveryHitLand() {
        run("hold beta_capsule", "use", "tick 140", "hurt 10", "hurt 10");
        assertEquals(16, host.player.m_21223_(), 1e-5, "the second hit falls in the invulnerable time");
        host.player.m_7292_(new MobEffectInstance(THIPModEffects.GUARD_BREAK.get(), 100, 0));
        run("hurt 10");
        assertEquals(12, host.player.m_21223_(), 1e-5);
    }

    @Test
    void gunInTheMainHandCannotMelee() {
        run("/summon thip:bemular", "hold super_gun", "attack 1");
        assertEquals(monster().m_21233_(), monster().m_21223_());
        run("hold beta_capsule", "attack 1");
        assertTrue(monster().m_21223_() < monster().m_21233_());
    }

    @Test
    void shotAtGaburasHeadLandsOnGabura() {
        run("/summon thip:gabura 0 0 6");
        LivingEntity gabura = monster();
        gabura.m_146922_(180);
        gabura.f_20883_ = 180; // facing the player, the head part is nearest
        ((Mob) gabura).m_21557_(true); // and it stays so: no stroll or look around turns it away before the shot lands
        run("tick 1", "hold sliver_shot", "use", "tick 5");
        assertTrue(gabura.m_21023_(MobEffects.f_19597_), "the shot's slowness lands on the parent");
    }

    @Test
    void lightTunnelHoldsThePlayer() {
        run("hold beta_capsule", "use", "tick 20", "key key.jump 50");
        assertTrue(host.player.m_20096_(), "no jump in the light tunnel");
        run("tick 120");
        endLightTunnel(); // the client's tunnel holds the player's input too, for its real seconds
        run("key key.jump 50");
        assertFalse(host.player.m_20096_());
    }
}
