package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void everyRegistryEntryIsCreated() {
        for (RegistryObject<?> entry : THIPModItems.REGISTRY.getEntries()) assertNotNull(entry.get(), entry.getId().toString());
        for (RegistryObject<?> entry : THIPModEntities.REGISTRY.getEntries()) assertNotNull(entry.get(), entry.getId().toString());
        assertTrue(run("state").contains("thip:player_variables"));
    }
}
