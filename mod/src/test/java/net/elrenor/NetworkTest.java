/*
 * Checks variable sync between the server's player and the client's local player. A SwitchSkill
 * message sent to the server changes switch_skill on both copies, a full player sync makes the
 * client's NBT equal to the server's, and world variables reach the client level.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Set;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.SwitchSkill;
import net.elrenor.network.THIPModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class NetworkTest extends GameTest {
    private static THIPModVariables.PlayerVariables vars(Player player) {
        return player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    /** A key message goes to the server with the player as sender; the server's answer syncs the client's copy. */
    @Test
    void keyMessageReachesServerAndSyncsBack() {
        // Both copies are asserted right after sendToServer with no tick in between, so the
        // handling and the sync back must already have run.
        THIPMod.PACKET_HANDLER.sendToServer(new SwitchSkill(0, 0));
        assertTrue(vars(host.player).switch_skill);
        assertTrue(vars(host.localPlayer).switch_skill);
        // SwitchSkill(1, 300) must turn the flag back off on both copies.
        THIPMod.PACKET_HANDLER.sendToServer(new SwitchSkill(1, 300));
        assertFalse(vars(host.player).switch_skill);
        assertFalse(vars(host.localPlayer).switch_skill);
    }

    @Test
    void playerSyncCopiesEveryField() {
        THIPModVariables.PlayerVariables server = vars(host.player);
        CompoundTag changed = (CompoundTag) server.writeNBT();
        // The keys are copied first because the loop writes into the same tag it iterates.
        for (String key : Set.copyOf(changed.getAllKeys())) {
            // Tag id 6 is a double and id 1 a byte. Each gets 7.5 or true, values meant to differ
            // from the defaults, so any field the sync skips shows up as a difference.
            if (changed.get(key).getId() == 6) changed.m_128347_(key, 7.5);
            if (changed.get(key).getId() == 1) changed.m_128379_(key, true);
        }
        server.readNBT(changed);
        // The two item handlers are filled separately, since the loop above changes only doubles
        // and bytes.
        server.one_click_henshin_gui_item.setStackInSlot(0, new ItemStack(THIPModItems.BETA_CAPSULE.get()));
        server.saved_armor.setStackInSlot(3, new ItemStack(THIPModItems.ULTRAMAN_BOOTS.get()));
        server.syncPlayerVariables(host.player);
        assertEquals(server.writeNBT(), vars(host.localPlayer).writeNBT());
    }

    @Test
    void worldDataReachesClient() {
        THIPModVariables.WorldVariables server = THIPModVariables.WorldVariables.get(host.level);
        server.rainstorm = 2;
        server.time_status = 1;
        server.syncData(host.level);
        // The client's copy is read from the client's level right after syncData, without a tick.
        THIPModVariables.WorldVariables client = THIPModVariables.WorldVariables.get(host.client.f_91073_);
        assertEquals(2.0, client.rainstorm);
        assertEquals(1.0, client.time_status);
    }
}
