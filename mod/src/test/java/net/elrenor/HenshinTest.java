/*
 * Checks how the mod's transformation items put a hero's armour on the player. The items are
 * devices used from the hand, belts worn on the legs and fired by the skill key, and devices
 * placed in the one-click menu or only carried. item looks up the mod's items by id, worn and
 * carries read equipment and inventory, and vars reads the player's capability. Each test checks
 * the worn set, flags such as invisible, cooldowns and the armour saved before the change. Some
 * also check that a second trigger while transformed leaves that saved armour as it was.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.BetaCapsuleItem;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.network.THIPModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class HenshinTest extends GameTest {
    private THIPModVariables.PlayerVariables vars() {
        return host.player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("thip", id));
    }

    private Item worn(EquipmentSlot slot) {
        return host.player.m_6844_(slot).m_41720_();
    }

    private boolean carries(Item item) {
        return host.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == item);
    }

    @ParameterizedTest
    @CsvSource({"beta_capsule, ultraman", "ultra_eye, ultraseven", "return_of_light, ultraman_jack", "teo_crystar, ultraman_teo"})
    void deviceDonsItsHeroSetOnce(String device, String hero) {
        // Expected item ids are built from the hero name, so each CSV row must name a hero whose
        // items end in _helmet and _boots.
        Item helmet = item(hero + "_helmet");
        // The MAT helmet is worn first so there is armour for the transformation to save.
        run("equip head mat_uniform_helmet", "hold " + device, "use", "tick 100");
        assertEquals(helmet, worn(EquipmentSlot.HEAD));
        assertEquals(item(hero + "_boots"), worn(EquipmentSlot.FEET));
        // Each of the four devices starts the energy attribute at 180.
        assertEquals(180, host.player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_(), 1e-9);
        assertTrue(vars().invisible);
        // The device that was used is now on cooldown for the player.
        assertTrue(host.player.m_36335_().m_41519_(host.player.m_21205_().m_41720_()));
        // A second use while transformed is refused: what was worn before stays saved.
        run("use", "tick 25");
        // Twenty-five ticks after the refused use, the hero helmet is still worn and saved_armor
        // slot 3 still holds the MAT helmet.
        assertEquals(helmet, worn(EquipmentSlot.HEAD));
        assertEquals(THIPModItems.MAT_UNIFORM_HELMET.get(), vars().saved_armor.getStackInSlot(3).m_41720_());
    }

    @Test
    void capsuleLevelPicksTierAndCoolsOtherDevices() {
        // A level-3 capsule gives a helmet of level 2, with a damageLimit of 180 and an armour
        // value of 16.
        host.player.m_21008_(InteractionHand.MAIN_HAND, BetaCapsuleItem.createForLevel(3));
        // Using the capsule also puts the Ultra Eye on cooldown, and that cooldown is over by tick
        // 20.
        run("give ultra_eye", "use");
        assertTrue(host.player.m_36335_().m_41519_(THIPModItems.ULTRA_EYE.get()));
        run("tick 20");
        assertFalse(host.player.m_36335_().m_41519_(THIPModItems.ULTRA_EYE.get()));
        var helmet = host.player.m_6844_(EquipmentSlot.HEAD).m_41783_();
        assertEquals(2, helmet.m_128459_("level"));
        assertEquals(180, helmet.m_128459_("damageLimit"));
        assertEquals(16, helmet.m_128451_("CustomArmorValue"));
    }

    @Test
    void ultraEyeGivesSluggerAndTurnsInvisibleAsTheSetSettles() {
        // At tick 25 the Eye Slugger is already carried but invisible is not yet on; by tick 105
        // it is.
        run("hold ultra_eye", "use", "tick 25");
        assertTrue(carries(THIPModItems.EYE_SLUGGER.get()));
        assertFalse(vars().invisible);
        run("tick 80");
        assertTrue(vars().invisible);
    }

    @ParameterizedTest
    @CsvSource({"typhoon, kamen_rider", "goranger_belt_red, goranger"})
    void beltTransformsOnSkillKey(String belt, String hero) {
        Item legs = item(belt);
        // With the belt on the legs, the skill key swaps the head and chest for the hero's pieces
        // while the belt stays on the legs.
        run("equip head mat_uniform_helmet", "equip legs " + belt, "key skill", "tick 2");
        assertEquals(item(hero + "_helmet"), worn(EquipmentSlot.HEAD));
        assertEquals(item(hero + "_chestplate"), worn(EquipmentSlot.CHEST));
        assertEquals(legs, worn(EquipmentSlot.LEGS));
        assertTrue(vars().invisible_rider);
        // Transformed, the key runs skills only: the armour saved at the first press stays.
        run("key skill", "tick 2");
        // Belt transformations keep the saved helmet in slot 2, where the device transformations
        // above read slot 3.
        assertEquals(THIPModItems.MAT_UNIFORM_HELMET.get(), vars().saved_armor.getStackInSlot(2).m_41720_());
    }

    @Test
    void gorangerBeltHandsOutItsGear() {
        // The Goranger belt's first press hands out both pieces of gear, with no tick needed.
        run("equip legs goranger_belt_red", "key skill");
        assertTrue(carries(THIPModItems.GOGGLES.get()));
        assertTrue(carries(THIPModItems.SLIVER_SHOT.get()));
    }

    @Test
    void deviceInOneClickSlotTransformsOnSkillKey() {
        host.player.m_21008_(InteractionHand.MAIN_HAND, ReturnofLightItem.createForLevel(2));
        run("key one_click_henshin_settings", "slot 28 shift", "close"); // the hotbar's first slot into the menu's slot
        // After the shift-click the hand is empty and slot 0 of the one-click menu holds the
        // device.
        assertTrue(host.player.m_21205_().m_41619_());
        assertEquals(THIPModItems.RETURN_OF_LIGHT.get(), vars().one_click_henshin_gui_item.getStackInSlot(0).m_41720_());
        // The skill key transforms from the menu slot; the helmet level reads 1 for a level-2
        // device, just as a level-3 capsule gave level 2 above.
        run("key skill", "tick 2");
        assertEquals(THIPModItems.ULTRAMAN_JACK_HELMET.get(), worn(EquipmentSlot.HEAD));
        assertEquals(1, host.player.m_6844_(EquipmentSlot.HEAD).m_41783_().m_128459_("level"));
    }

    @Test
    void skillKeyFallsBackToCarriedReturnOfLight() {
        // With the device only in the inventory and nothing in hand, the skill key still
        // transforms.
        host.player.m_150109_().m_36054_(ReturnofLightItem.createForLevel(1));
        run("key skill", "tick 2");
        assertEquals(THIPModItems.ULTRAMAN_JACK_HELMET.get(), worn(EquipmentSlot.HEAD));
        assertTrue(vars().invisible);
    }
}
