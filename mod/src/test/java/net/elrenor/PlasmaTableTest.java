package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;
import net.elrenor.block.entity.PlasmaUpgradeTableBlockEntity;
import net.elrenor.client.gui.PlasmaUpgradeTableScreen;
import net.elrenor.init.THIPModItems;
import net.elrenor.world.inventory.PlasmaUpgradeTableMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class PlasmaTableTest extends GameTest {
    private final PlasmaUpgradeTableMenu menu;

    /** The player places a table on the ground beside it and right-clicks it: the server opens its menu, the client its screen. */
    PlasmaTableTest() {
        run("give plasma_upgrade_table", "hold plasma_upgrade_table", "use 2 -1 0", "use 2 0 0");
        menu = assertInstanceOf(PlasmaUpgradeTableMenu.class, host.player.containerMenu);
        assertInstanceOf(PlasmaUpgradeTableScreen.class, host.client.f_91080_);
    }

    /** Gets the items, picks them up from the first hotbar slot (menu slot 33) and right-clicks them one by one into table slots 0, 1, ... */
    private void put(String item, int... counts) {
        run("give " + item + " " + IntStream.of(counts).sum(), "slot 33");
        for (int slot = 0; slot < counts.length; slot++) for (int i = 0; i < counts[slot]; i++) run("slot " + slot + " right");
    }

    private ItemStack result() {
        return menu.m_38853_(5).m_7993_();
    }

    @Test
    void recipeFillsResultAndTakingConsumesCounts() {
        put("plasma_fragments", 2, 3, 3, 3, 3);
        assertEquals(THIPModItems.PLASMA_CRYSTAL.get(), result().m_41720_());
        assertEquals(THIPModItems.PLASMA_CRYSTAL.get(), host.localPlayer.containerMenu.m_38853_(5).m_7993_().m_41720_(), "the client's menu is in step");
        // Taking the result: the client's slot sends the take, then the server's click moves the stack onto the cursor.
        run("slot 5", "slot 34");
        assertEquals(1, host.player.m_150109_().m_18947_(THIPModItems.PLASMA_CRYSTAL.get()));
        PlasmaUpgradeTableBlockEntity table = (PlasmaUpgradeTableBlockEntity) host.level.m_7702_(new BlockPos(2, 0, 0));
        assertEquals(1, table.m_8020_(0).m_41613_(), "one of slot 0's two is used");
        for (int i = 1; i <= 4; i++) assertEquals(1, table.m_8020_(i).m_41613_(), "two of slot " + i + "'s three are used");
        assertTrue(table.m_8020_(5).m_41619_(), "what is left makes nothing");
    }

    @Test
    void wrongInputFillsNothing() {
        put("plasma_core", 1);
        put("plasma_fragments", 0, 2, 2, 2, 2);
        assertTrue(result().m_41619_(), "wrong item");
        run("slot 0", "slot 34"); // the core back into the inventory
        put("plasma_fragments", 1);
        assertEquals(THIPModItems.PLASMA_CRYSTAL.get(), result().m_41720_());
    }
}
