/*
 * Reads the console host's reports on what Forge and JEI made of the mod's registrations, and
 * checks them as text. The jei, tabs and paintings reports are console lines whose printed output
 * run returns. The config test instead edits a TOML file in a temp game folder, reloads it and
 * watches the Beta Capsule's cooldown. Every assertion passes the full output as its message, so a
 * failure shows what was printed.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What Forge and JEI do with the mod's registrations: JEI's plugin, the creative tabs, the config files, the paintings. */
class ForgePartsTest extends GameTest {
    @Test
    void jeiListsThePlasmaTableRecipes() {
        String jei = run("jei");
        assertTrue(jei.startsWith("category thip:thip_recipe_type "), jei);
        // Splitting on the recipe prefix gives one more piece than there are recipes, so
        // subtracting one counts them: four.
        assertEquals(4, jei.split("\n  recipe thip:").length - 1, jei);
        assertTrue(jei.contains("  recipe thip:plasma_crystal: [2 thip:plasma_fragments, 2 thip:plasma_fragments, 2 thip:plasma_fragments, 2 thip:plasma_fragments, 1 thip:plasma_fragments] -> [1 thip:plasma_crystal]"), jei);
        assertTrue(jei.contains("  catalysts: [1 thip:plasma_upgrade_table]\n  transfer into PlasmaUpgradeTableMenu"), jei);
    }

    @Test
    void tabsListTheModsTabsAndWhatTheEventAdds() {
        String tabs = run("tabs");
        // The multiline regex takes each tab id at the start of a line, in printed order, so the
        // order of the mod's eight tabs is checked as well as their names.
        assertEquals(List.of("m78", "multiverse", "defense_teams", "kamen_rider", "super_sentai", "material", "boss_summon", "monster"),
                Pattern.compile("(?m)^tab thip:(\\w+)").matcher(tabs).results().map(m -> m.group(1)).toList());
        assertTrue(tabs.contains("tab thip:m78 \"itemGroup.m78\" icon 1 thip:beta_capsule, 10 items:\n  [1 thip:beta_capsule {BetaCapsuleLevel:1}, "), tabs);
        assertTrue(tabs.contains("tab minecraft:food_and_drinks (the game's own) gets [1 thip:cooked_twin_tail_tail]"), tabs);
    }

    /** The host reads config/thip_configuration.toml (writing the defaults first); a cooldown time set there is the one the Beta Capsule uses. */
    @Test
    void configFileSetsTheHenshinCooldown(@TempDir Path game) throws IOException {
        Path file = game.resolve("config/thip_configuration.toml");
        try {
            // The first load writes the default file, which the replace then edits; the second
            // load reads 100.0 in place of 7200.0.
            ConsoleHost.loadConfigs(game);
            Files.writeString(file, Files.readString(file).replace("\"Transformation Items Cooldown Time\" = 7200.0", "\"Transformation Items Cooldown Time\" = 100.0"));
            ConsoleHost.loadConfigs(game);
            // After 99 ticks the capsule still refuses; one tick more and it works, so the 100
            // from the file is the cooldown length in ticks.
            run("hold beta_capsule", "use", "tick 99");
            assertTrue(run("use").contains("use thip:beta_capsule: cooling down"));
            run("tick");
            assertFalse(run("use").contains("cooling down"));
        } finally {
            // Loading from a new folder writes and reads the defaults again, so later tests in the
            // same JVM do not keep the 100-tick cooldown.
            ConsoleHost.loadConfigs(game.resolve("defaults"));
        }
    }

    @Test
    void paintingsKeepTheirSizesAndArePlaceable() {
        String paintings = run("paintings");
        // Eight occurrences of "placeable" with none of "not placeable" means all eight listed
        // paintings are placeable.
        assertEquals(8, paintings.split("placeable").length - 1, paintings);
        assertTrue(paintings.contains("painting thip:brave_mebius 32x32 placeable\npainting thip:fear_heart 16x16 placeable"), paintings);
        assertFalse(paintings.contains("not placeable"), paintings);
    }
}
