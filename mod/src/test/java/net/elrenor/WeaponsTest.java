/*
 * Tests weapons through the GameTest host. The Ultra Bracelet is selected by switch-key
 * right-click presses after a level-2 Return of Light transforms the player. The Eye Slugger needs
 * Ultraseven's helmet, and the MAT shoot and super gun use the item's damage value as a count of
 * rounds spent. Thrown weapons are found as SmallModelProjectile entities named by their MODEL
 * data. Cooldowns are read from the feet item's tag and the bracelet state from the chest item's
 * tag.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModKeyMappings;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Ultra Bracelet forms, the Eye Slugger and the MAT shoot. */
class WeaponsTest extends GameTest {
    private List<String> thrown() {
        // Maps each projectile to its MODEL string, so the list shows which weapons are in flight.
        return host.entities().stream().filter(e -> e instanceof SmallModelProjectile)
                .map(e -> e.m_20088_().m_135370_(SmallModelProjectile.MODEL)).toList();
    }

    private int count(Item item) {
        // Counts the item across the whole inventory, not just the selected slot.
        return host.player.m_150109_().m_18947_(item);
    }

    private CompoundTag tag(EquipmentSlot slot) {
        return host.player.m_6844_(slot).m_41784_();
    }

    /** Right-click skill presses with the switch key held. */
    private void switchRightClick(int presses) {
        for (int i = 0; i < presses; i++) run("key switch_skill+right_click_skill");
    }

    @Test
    void braceletBecomesABoomerangThatComesBack() {
        host.player.m_21008_(InteractionHand.MAIN_HAND, ReturnofLightItem.createForLevel(2));
        run("use", "tick 140");
        endLightTunnel(); // over by now in the game; the client takes no clicks while it runs
        assertTrue(tag(EquipmentSlot.CHEST).m_128471_("ultra_bracelet"));
        // Seven switch presses move the right-click skill to the slot whose use turns weapon mode
        // on.
        switchRightClick(7);
        run("key right_click_skill");
        assertTrue(tag(EquipmentSlot.FEET).m_128471_("weapon"), "slot 7 turns weapon mode on");
        switchRightClick(3);
        // The 25 ticks give the bracelet time to turn into the boomerang in the main hand.
        run("key right_click_skill", "tick 25");
        assertEquals(THIPModItems.BRACELET_BOOMERANG.get(), host.player.m_21205_().m_41720_());
        assertFalse(tag(EquipmentSlot.CHEST).m_128471_("ultra_bracelet"));
        // A second press while the boomerang is out must not make another one.
        run("key right_click_skill", "tick 25");
        assertEquals(1, count(THIPModItems.BRACELET_BOOMERANG.get()), "no second weapon while the bracelet is out");

        host.player.m_146926_(-5); // thrown a little up: it sinks on its first tick, and a block hit would drop it instead
        run("use", "tick 1");
        assertEquals(List.of("BraceletBoomerang"), thrown());
        // Throwing takes the boomerang out of the inventory and starts bracelet_cd8.
        assertEquals(0, count(THIPModItems.BRACELET_BOOMERANG.get()));
        assertTrue(tag(EquipmentSlot.FEET).m_128459_("bracelet_cd8") > 0);
        // Within 200 ticks the boomerang has come back: the projectile is gone and the chest flag
        // is set again.
        run("tick 200");
        assertTrue(thrown().isEmpty());
        assertTrue(tag(EquipmentSlot.CHEST).m_128471_("ultra_bracelet"), "the bracelet is back");
    }

    @Test
    void eyeSluggerIsThrownAndReturnsOnAHit() {
        // Without Ultraseven's helmet, one tick is enough to remove the held slugger.
        run("hold eye_slugger", "tick 1");
        assertEquals(0, count(THIPModItems.EYE_SLUGGER.get()), "no slugger without Ultraseven's helmet");

        run("hold ultra_eye", "use", "tick 130");
        assertEquals(1, count(THIPModItems.EYE_SLUGGER.get()));
        // Hotbar slot 1 is selected so the next use throws the slugger from that slot.
        host.player.m_150109_().selected = 1;
        run("/summon thip:detton 0 0 6");
        ((Mob) host.entities().get(1)).m_21557_(true); // the target stays in the slugger's path: no stroll takes it aside
        run("use", "tick 1");
        assertEquals(List.of("EyeSlugger"), thrown());
        assertEquals(0, count(THIPModItems.EYE_SLUGGER.get()));
        assertTrue(tag(EquipmentSlot.FEET).m_128459_("enh_cd1") > 0);
        // Three ticks are enough to hit the target six blocks ahead and return.
        run("tick 3");
        assertTrue(thrown().isEmpty());
        assertEquals(1, count(THIPModItems.EYE_SLUGGER.get()), "back in the inventory after the hit");
        // Some living entity other than the player has lost health, so the hit landed.
        assertTrue(host.entities().stream().anyMatch(e -> e instanceof LivingEntity l && l != host.player && l.m_21223_() < l.m_21233_()));
        // enh_cd1 is still running, so this use throws nothing.
        run("use", "tick 1");
        assertTrue(thrown().isEmpty(), "not thrown again during its cooldown");
    }

    @Test
    void matShootBTypeFiresOneShellPerPressAndReloads() {
        run("hold mat_shoot");
        host.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(THIPModItems.B_TYPE_BARREL.get()));
        // Calls the barrel item's use directly on the server level; this fits the barrel and sets
        // BType on the gun.
        host.player.m_21206_().m_41720_().m_7203_(host.level, host.player, InteractionHand.OFF_HAND);
        ItemStack gun = host.player.m_21205_();
        assertTrue(gun.m_41784_().m_128471_("BType"));
        assertTrue(host.player.m_21206_().m_41619_(), "the barrel is fitted");

        // Each press is held for 10 ticks and then released, so after press n there are n shells
        // in flight.
        for (int press = 1; press <= 2; press++) {
            THIPModKeyMappings.FIRE.press();
            run("tick 10");
            THIPModKeyMappings.FIRE.m_7249_(false);
            run("tick 1");
            assertEquals(press, thrown().size(), "one shell per press");
        }
        // Two shells took the damage from 0 to 4.
        assertEquals(4, gun.m_41773_(), "two rounds a shell");

        host.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42412_, 2));
        run("use");
        // One arrow is worth 100 rounds, but the damage stops at 0 (4 - 100 would go below), and
        // one of the two arrows is used.
        assertEquals(0, host.player.m_21205_().m_41773_(), "an arrow reloads up to 100 rounds");
        assertEquals(1, host.player.m_21206_().m_41613_());

        // At damage 999 a press gives no third shell.
        host.player.m_21205_().m_41721_(999);
        THIPModKeyMappings.FIRE.press();
        run("tick 5");
        THIPModKeyMappings.FIRE.m_7249_(false);
        assertEquals(2, thrown().size(), "no shell from the last round");

        // The empty off hand makes room for the barrel that comes off.
        host.player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        run("key key.sneak+key.use");
        assertEquals(THIPModItems.B_TYPE_BARREL.get(), host.player.m_21206_().m_41720_(), "sneak-use takes the barrel off");
        assertFalse(host.player.m_21205_().m_41784_().m_128471_("BType"));
    }

    @Test
    void superGunSpendsItsLastRoundAndReloads() {
        run("hold super_gun");
        // The gun starts at 999 damage, and one press spends that last round, reaching 1000.
        host.player.m_21205_().m_41721_(999);
        THIPModKeyMappings.FIRE.press();
        run("tick 10");
        THIPModKeyMappings.FIRE.m_7249_(false);
        run("tick 1");
        ItemStack gun = host.player.m_21205_();
        assertEquals(THIPModItems.SUPER_GUN.get(), gun.m_41720_(), "the last round leaves the gun in the hand");
        assertEquals(1000, gun.m_41773_());

        host.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42412_));
        run("use");
        // One arrow takes the damage from 1000 down to 900.
        assertEquals(900, host.player.m_21205_().m_41773_(), "an arrow reloads the empty gun");
    }
}
