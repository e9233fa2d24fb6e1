/*
 * Runs the console host's data generation into a JUnit temp folder and checks both its printed
 * report and the item model JSON it writes. model reads one written file under
 * assets/thip/models/item and parses it with Gson. The test compares parents and texture layers,
 * checks that one item gets no generated model, and matches the report's file count against a walk
 * of the folder.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.ConsoleHost;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    @TempDir
    Path out;

    private JsonObject model(String item) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve("assets/thip/models/item/" + item + ".json"))).getAsJsonObject();
    }

    /** The host's data run (`--data <folder>`) writes the spawn egg and armour models and lists them. */
    @Test
    void dataRunWritesSpawnEggAndArmourModels() throws IOException {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The UTF-8 stream flushes on each write, so the buffer holds every printed line once
        // runData returns.
        ConsoleHost.runData(out, new PrintStream(printed, true, StandardCharsets.UTF_8));
        String lines = printed.toString(StandardCharsets.UTF_8);

        assertTrue(lines.contains("wrote " + out.resolve("assets/thip/models/item/bemular_spawn_egg.json")), lines);
        assertEquals("minecraft:item/template_spawn_egg", model("bemular_spawn_egg").get("parent").getAsString());
        for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
            JsonObject armour = model("ultraman_" + piece);
            assertEquals("minecraft:item/generated", armour.get("parent").getAsString());
            assertEquals("minecraft:item/empty_armor_slot_" + piece, armour.getAsJsonObject("textures").get("layer0").getAsString());
        }
        // The Beta Capsule gets no generated model file.
        assertFalse(Files.exists(out.resolve("assets/thip/models/item/beta_capsule.json")));
        try (var files = Files.walk(out)) {
            // Only regular files are counted, so the folders created for the model paths do not
            // add to the total the report must state.
            assertTrue(lines.contains(files.filter(Files::isRegularFile).count() + " files from [Item Models: thip]"), lines);
        }
    }
}
