/*
 * Tests /ultra_sign tp, run by the host player against a second player. The constructor has that
 * player join and places it at (100, 70, -40). The transformed helper fakes a transformation by
 * setting the capability's invisible flag and the energy attribute's base value, and energy reads
 * the attribute back. A successful teleport moves the caller, takes 10 energy (34 to 24) and sends
 * an SOS to both players. Each refusal leaves its own message as the last chat line and costs
 * nothing.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.network.THIPModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.Test;

class UltraSignCommandTest extends GameTest {
    private final ServerPlayer other;

    UltraSignCommandTest() {
        run("join Other");
        // The joined player is second in the server's player list, after the host player.
        other = host.server.m_6846_().m_11314_().get(1);
        other.m_7678_(100, 70, -40, 90, 0);
    }

    private void transformed(double energy) {
        host.player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).invisible = true;
        host.player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(energy);
    }

    private double energy() {
        return host.player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
    }

    private String lastChat() {
        List<String> lines = host.server.getChatLines();
        // Returns an empty string when no chat line exists yet.
        return lines.isEmpty() ? "" : lines.get(lines.size() - 1);
    }

    @Test
    void teleportsToTargetAndSpendsEnergy() {
        transformed(34);
        // The helmet is worn because the SOS text names the head item's description.
        run("equip head ultraman_helmet", "/ultra_sign tp " + other.m_20148_());
        assertEquals(100, host.player.m_20185_(), 1e-6);
        assertEquals(-40, host.player.m_20189_(), 1e-6);
        assertEquals(24, energy(), 1e-6);
        String sos = Component.m_237110_("message.sos", Component.m_237115_("message.what"),
                Component.m_237115_(host.player.m_6844_(EquipmentSlot.HEAD).m_41720_().m_5524_())).getString();
        // Two copies are expected because each online player's chat line is recorded.
        assertEquals(2, host.server.getChatLines().stream().filter(sos::equals).count(), "both online players get the SOS");
    }

    @Test
    void refusals() {
        String tp = "/ultra_sign tp ";
        run(tp + other.m_20148_());
        // Without the invisible flag the caller counts as not transformed.
        assertEquals(Component.m_237115_("message.no_henshin").getString(), lastChat());
        // 29 energy is refused, though 34 was enough above.
        transformed(29);
        run(tp + other.m_20148_());
        assertEquals(Component.m_237115_("message.energy_ins").getString(), lastChat());
        transformed(50);
        // Targeting the caller's own UUID is refused.
        run(tp + host.player.m_20148_());
        assertEquals(Component.m_237115_("message.no_teleport").getString(), lastChat());
        // A random UUID matches no online player.
        run(tp + UUID.randomUUID());
        assertEquals(Component.m_237115_("message.sos_warning").getString(), lastChat());
        // None of the refusals spent energy.
        assertEquals(50, energy(), 1e-6);
        assertTrue(Math.abs(host.player.m_20185_() - 100) > 1, "the caller stayed");
    }
}
