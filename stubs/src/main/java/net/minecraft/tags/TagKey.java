// Stand-in for net.minecraft.tags.TagKey (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A named tag of a registry. Its members come from data/<namespace>/tags/<registry folder>/<path>.json on the class path, if there is one. */
public class TagKey<T> {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();
    /** Registries whose tag folder has a plural name (tags/items); the others' is the registry's name (tags/painting_variant). */
    private static final Set<String> PLURAL_FOLDERS = Set.of("block", "item", "fluid", "entity_type", "game_event");
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    public ResourceLocation location() { return location; }

    /** Whether the entry with this id is in the tag. */
    public boolean contains(ResourceLocation id) { return MEMBERS.computeIfAbsent(this, TagKey::load).contains(id); }

    private static Set<ResourceLocation> load(TagKey<?> key) {
        Set<ResourceLocation> out = new HashSet<>();
        String registry = key.registry.m_135782_().m_135815_();
        String path = "data/" + key.location.m_135827_() + "/tags/" + registry + (PLURAL_FOLDERS.contains(registry) ? "s/" : "/") + key.location.m_135815_() + ".json";
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) return out;
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (id.startsWith("#")) out.addAll(load(new TagKey<>(key.registry, new ResourceLocation(id.substring(1)))));
                else out.add(new ResourceLocation(id));
            }
        } catch (java.io.IOException ex) {
            throw new java.io.UncheckedIOException(ex);
        }
        return out;
    }

    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location); }
    @Override public int hashCode() { return 31 * registry.hashCode() + location.hashCode(); }
    @Override public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
