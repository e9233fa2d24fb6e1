/*
 * Drives monsters through summon, tick and attack commands and checks their behaviour. It covers
 * Gomora's targeting, falling, fighting, drops and special forms; the dinosaur tank's skill count;
 * Pandon's closing narration; and Alien Mefilas ending its story after being loaded from saved
 * data. gomora() asserts that exactly one Gomora exists, tickUntil advances up to 200 ticks until
 * a condition holds, and dropped counts item entities of one item type.
 */
package net.elrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.elrenor.entity.ultraman.AlienMefilas;
import net.elrenor.entity.ultraman.Gomora;
import net.elrenor.entity.ultraseven.DinosaurTank;
import net.elrenor.entity.ultraseven.Pandon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class MonsterTest extends GameTest {
    private Gomora gomora() {
        List<Gomora> all = host.entities().stream().filter(Gomora.class::isInstance).map(Gomora.class::cast).toList();
        // A second Gomora would make the lookup ambiguous, so the count is asserted before the one
        // instance is returned.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private void tickUntil(BooleanSupplier done, String what) {
        // The loop stops early once done holds. The final check then gives the failure message if
        // 200 ticks were not enough.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) host.tick(1);
        assertTrue(done.getAsBoolean(), what);
    }

    private long dropped(Item item) {
        // Items are compared by identity, and ground stacks are counted rather than items, so one
        // stack of two counts once.
        return host.entities().stream().filter(e -> e instanceof ItemEntity d && d.getItem().m_41720_() == item).count();
    }

    @Test
    void targetsAndApproachesPlayer() {
        // The "~8" offsets the summon by 8 along z from the command's position.
        run("/summon thip:gomora ~ ~ ~8");
        Gomora gomora = gomora();
        tickUntil(() -> gomora.m_5448_() == host.player, "it targets the player");
        // The value of m_20280_ must drop below 7.5 * 7.5 = 56.25, starting from a spawn 8 out.
        tickUntil(() -> gomora.m_20280_(host.player) < 7.5 * 7.5, "it comes closer");
    }

    @Test
    void fallsOntoTheGroundAndWalksOnIt() {
        // The Gomora is summoned 6 up, and the 60 ticks give it time to land before its y is
        // checked.
        run("/summon thip:gomora ~ ~6 ~8", "tick 60");
        assertEquals(0, gomora().m_20186_(), "on the ground's top, y 0");
        // Ticks one at a time, up to 200, while its z stays at 7 or more, and stops as soon as it
        // has moved in.
        for (int i = 0; i < 200 && gomora().m_20189_() >= 7; i++) run("tick 1"); // once it has picked the player as target
        assertTrue(gomora().m_20189_() < 7, "walking towards the player");
    }

    @Test
    void attacksHurt() {
        run("/summon thip:gomora ~ ~ ~1.5");
        Gomora gomora = gomora();
        // attack takes an index into the entity list, so the Gomora's index is looked up rather
        // than assumed.
        run("attack " + host.entities().indexOf(gomora));
        assertTrue(gomora.m_21223_() < gomora.m_21233_(), "the player's blow hurts it");
        // 20 is the player's starting value, so any drop below it counts as the Gomora's hit.
        tickUntil(() -> host.player.m_21223_() < 20, "its blow hurts the player");
    }

    @Test
    void deathDropsItems() {
        run("/summon thip:gomora ~ ~ ~8");
        gomora().m_6074_();
        // 21 ticks pass after m_6074_ before the drops are counted.
        run("tick 21");
        assertTrue(dropped(THIPModItems.PLASMA_CRYSTAL.get()) >= 2, "a sure drop, twice");
        assertEquals(0, dropped(THIPModItems.PLASMA_CORE_FRAGMENTS.get()), "the special form's drop");
    }

    @Test
    void specialFormsChangeWhatItDoes() {
        run("hold the_prince_of_monsters", "use", "tick 31");
        Gomora boss = gomora();
        // SPECIAL_INDIVIDUAL reads 1 for the form that using the_prince_of_monsters brings.
        assertEquals(1, boss.m_20088_().m_135370_(Gomora.SPECIAL_INDIVIDUAL));
        boss.m_6469_(host.level.m_269111_().m_269264_(), 100);
        // 100 damage must leave it exactly 40 below m_21233_, within 0.01.
        assertEquals(boss.m_21233_() - 40, boss.m_21223_(), 0.01, "it takes less than the plain one's half");
        boss.m_6074_();
        run("tick 21");
        assertEquals(1, dropped(THIPModItems.PLASMA_CORE_FRAGMENTS.get()));
        assertEquals(1, dropped(THIPModItems.GOMORA_BROKEN_HORN.get()));

        // The tail form comes from loading a tag with special_individual 2 before the entity is
        // added to the level, so its stats come from the read data.
        Gomora tail = new Gomora(THIPModEntities.GOMORA.get(), host.level);
        CompoundTag data = new CompoundTag();
        data.m_128405_("special_individual", 2);
        tail.m_20258_(data);
        host.level.m_7967_(tail);
        assertEquals(500, tail.m_21233_(), "the severed tail's stats, from its saved data");
        run("tick 100");
        assertEquals(20, host.player.m_21223_(), "it does no harm");
        // Item entities are counted before the tail dies, so its drops are measured against
        // whatever already lies on the ground.
        long items = host.entities().stream().filter(ItemEntity.class::isInstance).count();
        tail.m_6074_();
        run("tick 21");
        assertEquals(items, host.entities().stream().filter(ItemEntity.class::isInstance).count(), "and drops nothing");
    }

    @Test
    void dinosaurTankKeepsUsingItsSkills() {
        run("/summon thip:dinosaur_tank ~ ~ ~8");
        DinosaurTank tank = (DinosaurTank) host.entities().get(1);
        tank.m_21557_(true);
        tank.m_6710_(host.player);
        // Each of the skills, drawn at random, starts the count again: 15 draws all miss the
        // missiles once in 2000.
        for (int i = 0; i < 15; i++) {
            // Skill is preset to 149 before each tick. After that tick it must read 0, the reset
            // that follows a skill.
            tank.getPersistentData().m_128347_("Skill", 149);
            run("tick 1");
            assertEquals(0, tank.getPersistentData().m_128459_("Skill"), "the count starts again after a skill");
        }
    }

    @Test
    void reconstructedPandonSaysItsLastLineOnce() {
        // storyText is turned off, and the Pandon is killed one tick after being summoned.
        run("/gamerule storyText false", "/summon thip:pandon ~ ~ ~20", "tick 1");
        ((Pandon) host.entities().get(1)).m_6074_();
        run("tick 620");
        assertEquals(List.of("message.narration message.reconstructed_pandon_13"),
                host.server.getChatLines().stream().filter(l -> l.contains("reconstructed_pandon")).toList());
    }

    @Test
    void alienMefilasSavedMidStoryEnds() {
        CompoundTag data = new CompoundTag();
        // A fresh Alien Mefilas is saved into data. The tag is then edited to Health 1500, NoAI
        // on, and a Story flag under ForgeData.
        new AlienMefilas(THIPModEntities.ALIEN_MEFILAS.get(), host.level).m_20240_(data);
        data.m_128350_("Health", 1500);
        data.m_128379_("NoAI", true);
        CompoundTag forge = new CompoundTag();
        forge.m_128379_("Story", true);
        data.m_128365_("ForgeData", forge);
        AlienMefilas loaded = new AlienMefilas(THIPModEntities.ALIEN_MEFILAS.get(), host.level);
        // Loading the edited tag into a second instance stands in for a world reload in the middle
        // of the story.
        loaded.m_20258_(data);
        host.level.m_7967_(loaded);
        run("tick 21");
        // After 21 ticks the loaded one must be removed and its invitation dropped exactly once.
        assertTrue(loaded.m_213877_(), "the story's end comes after a reload too");
        assertEquals(1, dropped(THIPModItems.INVITATION_TO_ALIEN_MEPHILAS_BANQUET.get()));
    }
}
