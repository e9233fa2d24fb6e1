package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.block.entity.PlasmaUpgradeTableBlockEntity;
import net.elrenor.init.THIPModBlocks;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.screens_message.PlasmaUpgradeTableSlotMessage;
import net.elrenor.world.inventory.PlasmaUpgradeTableMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class PlasmaTableTest extends GameTest {
    private final BlockPos pos = new BlockPos((int) host.player.m_20185_() + 2, (int) host.player.m_20186_(), (int) host.player.m_20189_());
    private final PlasmaUpgradeTableMenu menu;

    /** The player places a table and right-clicks it; the server opens its menu. */
    PlasmaTableTest() {
        BlockState state = THIPModBlocks.PLASMA_UPGRADE_TABLE.get().m_49966_();
        host.level.m_7731_(pos, state, 3);
        state.m_60734_().m_6227_(state, host.level, pos, host.player, InteractionHand.MAIN_HAND, null);
        run("tick");
        menu = assertInstanceOf(PlasmaUpgradeTableMenu.class, host.player.containerMenu);
    }

    /** Puts stacks into table slots 0-4 and lets a tick pass. */
    private void put(Item item0, int n0, Item rest, int n) {
        menu.m_38853_(0).m_5852_(new ItemStack(item0, n0));
        for (int i = 1; i <= 4; i++) menu.m_38853_(i).m_5852_(new ItemStack(rest, n));
        run("tick");
    }

    @Test
    void recipeFillsResultAndTakingConsumesCounts() {
        Item fragments = THIPModItems.PLASMA_FRAGMENTS.get();
        put(fragments, 2, fragments, 3);
        ItemStack result = menu.m_38853_(5).m_7993_();
        assertEquals(THIPModItems.PLASMA_CRYSTAL.get(), result.m_41720_());
        // Taking the result: the client's slot sends the take, then the server moves the stack.
        THIPMod.PACKET_HANDLER.sendToServer(new PlasmaUpgradeTableSlotMessage(5, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 1, 0));
        menu.m_7648_(host.player, 5);
        run("tick");
        assertEquals(1, host.player.m_150109_().m_18947_(THIPModItems.PLASMA_CRYSTAL.get()));
        PlasmaUpgradeTableBlockEntity table = (PlasmaUpgradeTableBlockEntity) host.level.m_7702_(pos);
        assertEquals(1, table.m_8020_(0).m_41613_(), "one of slot 0's two is used");
        for (int i = 1; i <= 4; i++) assertEquals(1, table.m_8020_(i).m_41613_(), "two of slot " + i + "'s three are used");
        assertTrue(table.m_8020_(5).m_41619_(), "what is left makes nothing");
    }

    @Test
    void wrongInputFillsNothing() {
        Item fragments = THIPModItems.PLASMA_FRAGMENTS.get();
        put(fragments, 1, fragments, 1);
        assertTrue(menu.m_38853_(5).m_7993_().m_41619_(), "too few");
        put(THIPModItems.PLASMA_CORE.get(), 1, fragments, 2);
        assertTrue(menu.m_38853_(5).m_7993_().m_41619_(), "wrong item");
    }
}
