/*
 * Checks how the mod's player variables survive three paths: sync to the client, death and
 * respawn, and a clone that is not a death. played() sets a spread of fields and syncs them, and
 * each test compares against those values. After death, only friendship_value and the henshin item
 * stay while energy, skill, guard and flags reset. After the non-death clone, every field carries
 * over, with the saved armour in its own handler.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.init.THIPModItems;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.THIPModVariables.PlayerVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class PlayerVariablesTest extends GameTest {
    private static PlayerVariables vars(Entity e) {
        return e.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    /** A transformed player with a bond, a one-click henshin item and saved armour, synced. */
    private PlayerVariables played() {
        PlayerVariables v = vars(host.player);
        // Each number is distinct (120, 3, 2, 7), so a field copied into the wrong place shows up.
        v.energy = 120;
        v.skill = 3;
        v.guard_value = 2;
        v.friendship_value = 7;
        v.invisible = true;
        v.flight = true;
        v.one_click_henshin_gui_item.setStackInSlot(0, new ItemStack(THIPModItems.BETA_CAPSULE.get()));
        v.saved_armor.setStackInSlot(3, new ItemStack(THIPModItems.ULTRAMAN_HELMET.get()));
        v.has_saved_armor = true;
        // The sync comes last, after every change, so the client receives the full set.
        v.syncPlayerVariables(host.player);
        return v;
    }

    @Test
    void syncedToTheClientPlayer() {
        played();
        PlayerVariables client = vars(host.localPlayer);
        assertEquals(120, client.energy);
        assertEquals(7, client.friendship_value);
        assertEquals(2, client.guard_value);
        assertTrue(client.invisible && client.flight && client.has_saved_armor);
        assertEquals(THIPModItems.ULTRAMAN_HELMET.get(), client.saved_armor.getStackInSlot(3).m_41720_());
    }

    @Test
    void deathKeepsOnlyBondAndHenshinItem() {
        played();
        ServerPlayer old = host.player;
        // 1000 damage kills the player, and 25 ticks give the game time to respawn a new one.
        run("hurt 1000", "tick 25");
        assertNotSame(old, host.player, "the game respawned a new player");
        // Both the server's new player and the client's copy must show the same kept and reset
        // values.
        for (PlayerVariables v : new PlayerVariables[] {vars(host.player), vars(host.localPlayer)}) {
            assertEquals(7, v.friendship_value);
            assertEquals(THIPModItems.BETA_CAPSULE.get(), v.one_click_henshin_gui_item.getStackInSlot(0).m_41720_());
            assertEquals(0, v.energy);
            assertEquals(0, v.skill);
            // guard_value returns to 5.0, while energy and skill drop to 0.
            assertEquals(5.0, v.guard_value);
            assertFalse(v.invisible || v.flight);
        }
    }

    @Test
    void returnFromTheEndKeepsEverything() {
        PlayerVariables before = played();
        // A fresh ServerPlayer is the clone target. false marks the Clone event as not a death,
        // the return-from-the-End case.
        ServerPlayer fresh = new ServerPlayer(host.server, host.level, "Player");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, host.player, false));
        PlayerVariables v = vars(fresh);
        assertEquals(120, v.energy);
        assertEquals(3, v.skill);
        assertEquals(2, v.guard_value);
        assertTrue(v.invisible && v.flight && v.has_saved_armor);
        assertEquals(7, v.friendship_value);
        assertEquals(THIPModItems.ULTRAMAN_HELMET.get(), v.saved_armor.getStackInSlot(3).m_41720_());
        // The content checks above show the values match, and this check shows the handler is a
        // new instance.
        assertNotSame(before.saved_armor, v.saved_armor, "saved armour is copied, not shared");
    }
}
