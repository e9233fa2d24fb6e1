/*
 * Checks meteor fusion. Using a red fragment with a blue one in the other hand, in either order,
 * turns the held item into a Bullton meteor and empties the other hand. A lone fragment, or two
 * blue fragments, stay as they are. main() reads the held item's type after each run.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.init.THIPModItems;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class MeteorFusionTest extends GameTest {
    private Item main() {
        return host.player.m_21205_().m_41720_();
    }

    @Test
    void redAndBlueBecomeOneMeteor() {
        // The offhand fragment is equipped before use, because the pair must be complete when
        // "use" runs.
        run("hold red_meteor_fragment", "equip offhand blue_meteor_fragment", "use");
        assertEquals(THIPModItems.BULLTON_METEOR.get(), main());
        assertTrue(host.player.m_21206_().m_41619_(), "the other hand is emptied");
        run("hold blue_meteor_fragment", "equip offhand red_meteor_fragment", "use");
        assertEquals(THIPModItems.BULLTON_METEOR.get(), main(), "either order fuses");
    }

    @Test
    void refusedWithoutThePair() {
        run("hold red_meteor_fragment", "use");
        assertEquals(THIPModItems.RED_METEOR_FRAGMENT.get(), main());
        // Two blue fragments fill both hands but are not the right pair, so both stay blue.
        run("hold blue_meteor_fragment", "equip offhand blue_meteor_fragment", "use");
        assertEquals(THIPModItems.BLUE_METEOR_FRAGMENT.get(), main());
        assertEquals(THIPModItems.BLUE_METEOR_FRAGMENT.get(), host.player.m_21206_().m_41720_());
    }
}
