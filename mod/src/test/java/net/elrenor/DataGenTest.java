package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest extends GameTest {
    @TempDir
    Path out;

    private DataGenerator gather(boolean client) {
        DataGenerator generator = new DataGenerator(out);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), client));
        return generator;
    }

    private JsonObject model(String item) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve("assets/thip/models/item/" + item + ".json"))).getAsJsonObject();
    }

    @Test
    void writesSpawnEggAndArmourModels() throws IOException {
        assertTrue(gather(false).getProviders().isEmpty());
        DataGenerator generator = gather(true);
        assertEquals(1, generator.getProviders().size());
        for (Object provider : generator.getProviders()) ((ItemModelProvider) provider).run();

        assertEquals("minecraft:item/template_spawn_egg", model("bemular_spawn_egg").get("parent").getAsString());
        for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
            JsonObject armour = model("ultraman_" + piece);
            assertEquals("minecraft:item/generated", armour.get("parent").getAsString());
            assertEquals("minecraft:item/empty_armor_slot_" + piece, armour.getAsJsonObject("textures").get("layer0").getAsString());
        }
        assertFalse(Files.exists(out.resolve("assets/thip/models/item/beta_capsule.json")));
    }
}
