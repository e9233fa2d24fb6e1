// Stand-in for net.minecraftforge.client.model.generators.ItemModelProvider (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.model.generators;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Collects the item models registerModels() asks for and writes them as JSON files. */
public abstract class ItemModelProvider {
    private final PackOutput output;
    protected final String modid;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    /** A name or parent without a namespace is taken as the mod's or the game's ("minecraft:"), as given. */
    public ItemModelBuilder withExistingParent(String name, String parent) {
        ItemModelBuilder builder = new ItemModelBuilder(parent.contains(":") ? parent : "minecraft:" + parent);
        models.put(name.contains(":") ? name : modid + ":" + name, builder);
        return builder;
    }

    /** Runs registerModels() and gives the models by id ("thip:foo"). */
    public Map<String, JsonObject> generate() {
        models.clear();
        registerModels();
        Map<String, JsonObject> json = new LinkedHashMap<>();
        models.forEach((id, b) -> json.put(id, b.toJson()));
        return Collections.unmodifiableMap(json);
    }

    /** Writes each model to <output folder>/assets/<namespace>/models/item/<path>.json; returns how many were written. */
    public int run() throws IOException {
        Path root = output.getOutputFolder();
        Map<String, JsonObject> json = generate();
        for (Map.Entry<String, JsonObject> e : json.entrySet()) {
            String[] id = e.getKey().split(":", 2);
            Path file = root.resolve("assets").resolve(id[0]).resolve("models/item").resolve(id[1] + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(e.getValue()));
        }
        return json.size();
    }

    public String getName() {
        return "Item Models: " + modid;
    }

    public static class ItemModelBuilder {
        private final String parent;
        private final Map<String, String> textures = new LinkedHashMap<>();

        ItemModelBuilder(String parent) {
            this.parent = parent;
        }

        public ItemModelBuilder texture(String key, String texture) {
            textures.put(key, texture);
            return this;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("parent", parent);
            if (!textures.isEmpty()) {
                JsonObject t = new JsonObject();
                textures.forEach(t::addProperty);
                o.add("textures", t);
            }
            return o;
        }
    }
}
