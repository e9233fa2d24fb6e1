// Stand-in for net.minecraft.client.resources.SplashManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * The title screen's splash texts: a reload reads the lines of texts/splashes.txt (none when the file is missing: the
 * game's own texts are not served here) and keeps them; the title screen shows one picked at random.
 */
public class SplashManager {
    private static final ResourceLocation SPLASHES_LOCATION = new ResourceLocation("texts/splashes.txt");
    private final Random random = new Random();
    private final List<String> f_118862_ = new ArrayList<>();

    /** The resource reload: the lines are read, then applied. */
    public void reload(ResourceManager resourceManager, ProfilerFiller profiler) {
        apply(prepare(resourceManager, profiler), resourceManager, profiler);
    }

    protected List<String> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
        try (BufferedReader reader = resourceManager.m_215597_(SPLASHES_LOCATION)) {
            return reader.lines().map(String::trim).filter(line -> !line.isEmpty()).toList();
        } catch (IOException missing) {
            return List.of();
        }
    }

    protected void apply(List<String> splashes, ResourceManager resourceManager, ProfilerFiller profiler) {
        f_118862_.clear();
        f_118862_.addAll(splashes);
    }

    /** One of the texts at random, or null when there are none. */
    public String getSplash() {
        return f_118862_.isEmpty() ? null : f_118862_.get(random.nextInt(f_118862_.size()));
    }
}
