/*
 * Drives the game through GameTest's run commands and checks two settings screens. The
 * transformation-settings key opens the form screen only after the beta capsule has been used, and
 * the screen's buttons write a number under SkinForm in the chest item's tag. The one-click
 * henshin screen moves a hotbar item into a slot of the player-variables capability, where both
 * the server player and the local player see it. A shift-click moves the item back to the hotbar.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.client.gui.BFSScreen;
import net.elrenor.client.gui.OCHenshinScreen;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.THIPModVariables;
import net.elrenor.world.inventory.OCHenshinMenu;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class ScreensTest extends GameTest {
    private double skinForm() {
        // Reads the form number from the chest item's tag, where the form buttons store it as a
        // double.
        return host.player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128459_("SkinForm");
    }

    private static Item oneClickItem(Player player) {
        // Throws a NullPointerException when the player lacks the variables capability, which
        // fails the test at once.
        return player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).one_click_henshin_gui_item.getStackInSlot(0).m_41720_();
    }

    @Test
    void formButtonsOnlyWhileTransformed() {
        run("key transformation_settings");
        // Before transforming, the key opens no screen.
        assertNull(host.client.f_91080_);
        run("hold beta_capsule", "use", "tick 25", "key transformation_settings");
        assertInstanceOf(BFSScreen.class, host.client.f_91080_);
        run("click 1");
        assertEquals(1.0, skinForm());
        run("click 0", "click 0");
        assertEquals(0.0, skinForm());
    }

    @Test
    void oneClickSlotKeepsItsItem() {
        run("give return_of_light", "key one_click_henshin_settings");
        assertInstanceOf(OCHenshinScreen.class, host.client.f_91080_);
        run("slot 28 shift", "close", "tick"); // the hotbar's first slot is menu slot 28
        assertNull(host.client.f_91080_);
        // The shift-click emptied the main hand, so the item was moved rather than copied.
        assertTrue(host.player.m_21205_().m_41619_());
        assertEquals(THIPModItems.RETURN_OF_LIGHT.get(), oneClickItem(host.player));
        // The client-side player holds the same item, so the slot reached the client.
        assertEquals(THIPModItems.RETURN_OF_LIGHT.get(), oneClickItem(host.localPlayer));

        run("key one_click_henshin_settings");
        OCHenshinMenu menu = (OCHenshinMenu) host.player.containerMenu;
        assertEquals(THIPModItems.RETURN_OF_LIGHT.get(), menu.m_38853_(0).m_7993_().m_41720_());
        run("slot 0 shift"); // back out, into the last hotbar slot
        assertEquals(THIPModItems.RETURN_OF_LIGHT.get(), host.player.m_150109_().m_8020_(8).m_41720_());
    }
}
