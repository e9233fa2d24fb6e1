/*
 * Builds the list of monster types shown in the rotating monster tab icon. Spawn eggs in the
 * monster tab are gathered first, and every registered mod item is scanned only when the tab
 * yields none. Each distinct entity type becomes one IconEntry at a fixed scale of 0.42. The types
 * serve as keys for a shared selector that holds each one for 40 ticks. Null is returned when
 * nothing qualifies.
 */
package net.elrenor.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public final class MonsterTabIcons {
    /**
     * Forty ticks per icon; with 5 types, one shuffled round spans 200 ticks.
     */
    private static final RotatingTabIconSelector<IconEntry> SELECTOR = new RotatingTabIconSelector<>(40L);

    public static IconEntry getCurrentIcon(long tick) {
        List<IconEntry> icons = collectCreativeTabIcons();
        if (icons.isEmpty()) {
            icons = collectRegisteredSpawnEggIcons();
        }

        List<EntityType<?>> keys = icons.stream()
                .map(IconEntry::entityType)
                .toList();

        // A null result tells MonsterTabIconRenderer to draw nothing for this frame.
        return SELECTOR.getCurrentIcon(tick, icons, keys).orElse(null);
    }

    private static List<IconEntry> collectCreativeTabIcons() {
        // LinkedHashMap keeps first-seen order, and putIfAbsent below ignores any later egg for a
        // type already present.
        Map<EntityType<?>, IconEntry> icons = new LinkedHashMap<>();
        CreativeModeTab tab = THIPModTabs.MONSTER.get();

        for (ItemStack stack : tab.m_260957_()) {
            addSpawnEggIcon(icons, stack.m_41720_());
        }

        return List.copyOf(icons.values());
    }

    private static List<IconEntry> collectRegisteredSpawnEggIcons() {
        Map<EntityType<?>, IconEntry> icons = new LinkedHashMap<>();

        THIPModItems.REGISTRY.getEntries().forEach(entry -> addSpawnEggIcon(icons, entry.get()));

        return List.copyOf(icons.values());
    }

    private static void addSpawnEggIcon(Map<EntityType<?>, IconEntry> icons, Item item) {
        if (item instanceof SpawnEggItem spawnEggItem) {
            // The argument is null here, and the returned type is used only when it is non-null.
            EntityType<?> entityType = spawnEggItem.m_43228_(null);
            if (entityType != null) {
                icons.putIfAbsent(entityType, new IconEntry(entityType, 0.42F));
            }
        }
    }

    /**
     * MonsterTabIconRenderer.renderEntity applies the scale uniformly on all three axes.
     */
    public record IconEntry(EntityType<?> entityType, float scale) {
    }
}
