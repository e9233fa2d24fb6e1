/*
 * Checks the Gomora spawn eggs used on the top face of the block at floor. The plain egg spawns
 * one Gomora on the block above with SPECIAL_INDIVIDUAL 0, and the variant egg spawns one with 1
 * and attack damage 50. In both cases the egg stack is used up. Used on a spawner, the variant egg
 * spawns nothing and writes the id and special_individual into the spawner's SpawnData instead.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.entity.ultraman.Gomora;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import org.junit.jupiter.api.Test;

/** Eggs used on the top of a block of the ground (0 -1 4). */
class SpawnEggTest extends GameTest {
    /**
     * The clicked block; a mob standing on it is at y 0.
     */
    private final BlockPos floor = new BlockPos(0, -1, 4);

    private List<Gomora> gomoras() {
        return host.entities().stream().filter(Gomora.class::isInstance).map(Gomora.class::cast).toList();
    }

    @Test
    void eggSpawnsMonster() {
        run("hold gomora_spawn_egg", "use 0 -1 4");
        assertEquals(1, gomoras().size());
        // The block above the floor is (0, 0, 4).
        assertEquals(floor.m_7494_(), gomoras().get(0).m_20183_());
        assertEquals(0, gomoras().get(0).m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL));
        assertTrue(host.player.m_21205_().m_41619_(), "the egg is used up");
    }

    @Test
    void variantEggSpawnsVariant() {
        // Two ticks let the mob settle, so only its height is checked.
        run("hold a_m_gomora_spawn_egg", "use 0 -1 4", "tick 2");
        assertEquals(1, gomoras().size());
        assertEquals(0, gomoras().get(0).m_20183_().m_123342_(), "on the ground (it may have walked meanwhile)");
        assertEquals(1, gomoras().get(0).m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL));
        assertEquals(50, gomoras().get(0).m_21133_(Attributes.f_22281_), "with the variant's stats");
        assertTrue(host.player.m_21205_().m_41619_(), "the egg is used up");
    }

    @Test
    void variantEggOnSpawnerWritesSpawnData() {
        // Places a spawner at the floor; flag 3 updates neighbours and sends the change to
        // clients.
        host.level.m_7731_(floor, Blocks.f_50085_.m_49966_(), 3);
        run("hold a_m_gomora_spawn_egg", "use 0 -1 4");
        // Saves the spawner's logic into a fresh tag and takes the entity compound under
        // SpawnData.
        CompoundTag entity = ((SpawnerBlockEntity) host.level.m_7702_(floor)).m_59801_().m_186381_(new CompoundTag())
                .m_128469_("SpawnData").m_128469_("entity");
        assertEquals("thip:gomora", entity.m_128461_("id"));
        assertEquals(1, entity.m_128451_("special_individual"));
        assertTrue(gomoras().isEmpty(), "nothing spawns from the egg itself");
    }
}
