package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanArmorRenderer;
import net.elrenor.network.Skill;
import net.minecraft.client.CameraType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import org.junit.jupiter.api.Test;

class ClientFrameTest extends GameTest {
    private String hud(String state) {
        return state.substring(state.indexOf("hud:"), state.indexOf("screen:"));
    }

    private List<Class<?>> drawers() {
        return host.client.m_91290_().drawnBy(host.localPlayer).stream().<Class<?>>map(Object::getClass).distinct().toList();
    }

    /** The energy icon and number follow the ENERGY attribute, the bar's fill the capability's energy (0 to 50 over 111 pixels). */
    @Test
    void hudShowsTheEnergyBar() {
        String hud = hud(run("hold beta_capsule", "use", "tick 140", "state"));
        assertTrue(hud.contains("blit thip:textures/screens/energy_plentiful.png 16x16"), hud);
        Skill.setPlayerEnergy(host.player, 30);
        hud = hud(run("tick 1", "state"));
        assertTrue(hud.contains("blit thip:textures/screens/energy_bar.png 66x6 at 312,194 from 0,12"), hud);
        hud = hud(run("tick 3000", "state"));
        assertTrue(hud.matches("(?s).*energy_(insufficient|depleted)\\.png.*text \"[1-5]?[0-9]\".*"), hud);
    }

    /** The game draws the player's own body only with the camera detached; the henshin's light tunnel detaches it. */
    @Test
    void playerIsDrawnWithItsArmour() {
        host.client.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        run("tick 1");
        assertEquals(List.of(), drawers());
        run("hold beta_capsule", "use", "tick 140");
        assertEquals(List.of(PlayerRenderer.class, UltramanArmorRenderer.class), drawers());
    }
}
