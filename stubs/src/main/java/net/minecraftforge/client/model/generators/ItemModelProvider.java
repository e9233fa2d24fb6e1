// Stand-in for net.minecraftforge.client.model.generators.ItemModelProvider (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.model.generators;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Collects the item models registerModels() asks for and writes them as JSON files. */
public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    protected final String modid;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    /**
     * Ignored here; Forge uses it to throw when a parent model or texture is missing from every
     * known pack.
     */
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

    /** Runs registerModels() and writes each model to <output folder>/assets/<namespace>/models/item/<path>.json. */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        models.clear();
        registerModels();
        Path root = output.getOutputFolder();
        try {
            for (Map.Entry<String, ItemModelBuilder> e : models.entrySet()) {
                String[] id = e.getKey().split(":", 2);
                byte[] json = new GsonBuilder().setPrettyPrinting().create().toJson(e.getValue().toJson()).getBytes(StandardCharsets.UTF_8);
                // Written at once on this thread, stopping at the first failed write; Forge saves
                // each model asynchronously and joins them in the returned future.
                cache.writeIfNeeded(root.resolve("assets").resolve(id[0]).resolve("models/item").resolve(id[1] + ".json"), json, Hashing.sha1().hashBytes(json));
            }
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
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
