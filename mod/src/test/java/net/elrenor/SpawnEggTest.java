package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.elrenor.entity.ultraman.Gomora;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class SpawnEggTest extends GameTest {
    private final BlockPos floor = new BlockPos(0, -1, 4);

    /** Right-click on the top of a block with the held egg, as the game's useOn does. */
    private InteractionResult useOn(String egg, BlockPos pos) {
        run("hold " + egg);
        Item item = host.player.m_21205_().m_41720_();
        return item.m_6225_(new UseOnContext(host.player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false)));
    }

    private List<Gomora> gomoras() {
        return host.entities().stream().filter(Gomora.class::isInstance).map(Gomora.class::cast).toList();
    }

    @Test
    void eggSpawnsMonster() {
        host.level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
        useOn("gomora_spawn_egg", floor);
        assertEquals(1, gomoras().size());
        assertEquals(floor.m_7494_(), gomoras().get(0).m_20183_());
        assertEquals(0, gomoras().get(0).m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL));
        assertTrue(host.player.m_21205_().m_41619_(), "the egg is used up");
    }

    @Test
    void variantEggSpawnsVariant() {
        host.level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
        useOn("a_m_gomora_spawn_egg", floor);
        run("tick 2");
        assertEquals(1, gomoras().size());
        assertEquals(1, gomoras().get(0).m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL));
        assertEquals(50, gomoras().get(0).m_21133_(Attributes.f_22281_), "with the variant's stats");
        assertTrue(host.player.m_21205_().m_41619_(), "the egg is used up");
    }

    @Test
    void variantEggOnSpawnerWritesSpawnData() {
        host.level.m_7731_(floor, Blocks.f_50085_.m_49966_(), 3);
        useOn("a_m_gomora_spawn_egg", floor);
        CompoundTag entity = ((SpawnerBlockEntity) host.level.m_7702_(floor)).m_59801_().m_186381_(new CompoundTag())
                .m_128469_("SpawnData").m_128469_("entity");
        assertEquals("thip:gomora", entity.m_128461_("id"));
        assertEquals(1, entity.m_128451_("special_individual"));
        assertTrue(gomoras().isEmpty(), "nothing spawns from the egg itself");
    }
}
