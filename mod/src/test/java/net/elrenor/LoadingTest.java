/*
 * Checks that the mod loaded into the test game as a whole. It does this by confirming that every
 * listed deferred register holds entries that resolve to objects, that the packet channel's index
 * table has the expected number of distinct messages, and that each config file exists and reads
 * back its spec's defaults. The three tests only read static registries, the channel and the
 * config specs.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModBlockEntities;
import net.elrenor.init.THIPModBlocks;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModMenus;
import net.elrenor.init.THIPModPaintings;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.init.THIPModRecipeTypes;
import net.elrenor.init.THIPModSounds;
import net.elrenor.init.THIPModTabs;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void everyRegistryEntryIsCreated() {
        // Both recipe registers, TYPES and SERIALIZERS, are listed here. A register that is left
        // out of this list goes unchecked.
        for (DeferredRegister<?> register : List.of(THIPModBlocks.REGISTRY, THIPModBlockEntities.REGISTRY, THIPModItems.REGISTRY,
                THIPModSounds.REGISTRY, THIPModPaintings.REGISTRY, THIPModParticleTypes.REGISTRY, THIPModMenus.REGISTRY,
                THIPModRecipeTypes.TYPES, THIPModRecipeTypes.SERIALIZERS, THIPModEntities.REGISTRY, THIPModEffects.REGISTRY,
                THIPModAttributes.REGISTRY, THIPModTabs.REGISTRY)) {
            // An empty register fails at this check, even though the entry loop below would pass
            // over it with nothing to test.
            assertTrue(register.getEntries().size() > 0);
            // The entry's id is the failure message, so a failure names the entry that did not
            // resolve.
            for (RegistryObject<?> entry : register.getEntries()) assertNotNull(entry.get(), entry.getId().toString());
        }
        // The 'state' output must name the thip:player_variables capability.
        assertTrue(run("state").contains("thip:player_variables"));
    }

    /** The channel's message table (the channel offers no listing, so it is read from the channel itself). */
    @Test
    void channelHoldsEveryMessage() throws ReflectiveOperationException {
        var indices = SimpleChannel.class.getDeclaredField("indices");
        indices.setAccessible(true);
        Map<?, ?> table = (Map<?, ?>) indices.get(THIPMod.PACKET_HANDLER);
        // The keys must be exactly 0 through 22, so a gap or an extra index fails.
        assertEquals(IntStream.rangeClosed(0, 22).boxed().collect(Collectors.toSet()), table.keySet());
        // Copying the values into a set drops duplicates. Having 23 distinct values for 23 keys
        // means no two indices share a value.
        assertEquals(23, Set.copyOf(table.values()).size());
    }

    @Test
    void configsHoldTheirDefaults() {
        // The set pairs each config type with its file name. A duplicate pair collapses into one
        // entry and would then not match the expected set.
        Set<String> files = new TreeSet<>();
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            files.add(config.getType() + " " + config.getFileName());
            // Every value of every spec must still equal its default, and the value's path names
            // the one that differs.
            for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().getValues()) assertEquals(value.getDefault(), value.get(), value.getPath().toString());
        }
        assertEquals(Set.of("COMMON thip_configuration.toml", "CLIENT thip_client_configuration.toml"), files);
        // Items read the cooldown as a Double.
        assertEquals(7200.0, THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
    }
}
