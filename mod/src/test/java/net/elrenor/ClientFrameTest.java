package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.network.Skill;
import org.junit.jupiter.api.Test;

class ClientFrameTest extends GameTest {
    private String hud(String state) {
        return state.substring(state.indexOf("hud:"), state.indexOf("screen:"));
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
}
