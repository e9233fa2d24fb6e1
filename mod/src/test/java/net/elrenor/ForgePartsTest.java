package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** What Forge and JEI do with the mod's registrations: JEI's plugin, the creative tabs, the config files, the paintings. */
class ForgePartsTest extends GameTest {
    @Test
    void jeiListsThePlasmaTableRecipes() {
        String jei = run("jei");
        assertTrue(jei.startsWith("category thip:thip_recipe_type "), jei);
        assertEquals(4, jei.split("\n  recipe thip:").length - 1, jei);
        assertTrue(jei.contains("  recipe thip:plasma_crystal: [2 thip:plasma_fragments, 2 thip:plasma_fragments, 2 thip:plasma_fragments, 2 thip:plasma_fragments, 1 thip:plasma_fragments] -> [1 thip:plasma_crystal]"), jei);
        assertTrue(jei.contains("  catalysts: [1 thip:plasma_upgrade_table]\n  transfer into PlasmaUpgradeTableMenu"), jei);
    }
}
