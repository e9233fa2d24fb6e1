/*
 * Picks one icon per time slot, so each icon appears once per round in shuffled order. A round
 * spans as many slots as there are icons, and each new round reshuffles a snapshot of them. When
 * the keys differ from the stored keys, the snapshot and all rotation state are reset. The only
 * method is synchronized because this state is shared across calls.
 */
package net.elrenor.client.renderer.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;

final class RotatingTabIconSelector<T> {
    private final Random random = new Random();
    private final long displayTicks;

    private List<?> sourceKeys = List.of();
    private List<T> sourceSnapshot = List.of();
    private List<T> shuffledIcons = List.of();
    private long shuffledRound = Long.MIN_VALUE;
    private T lastIcon;

    RotatingTabIconSelector(long displayTicks) {
        this.displayTicks = displayTicks;
    }

    synchronized Optional<T> getCurrentIcon(long tick, List<T> icons, List<?> keys) {
        if (icons.isEmpty()) {
            return Optional.empty();
        }

        // Keys are compared instead of icons, so icon objects rebuilt on every call but carrying
        // the same keys keep the current shuffle.
        if (!keys.equals(sourceKeys)) {
            sourceKeys = List.copyOf(keys);
            sourceSnapshot = List.copyOf(icons);
            shuffledIcons = List.of();
            shuffledRound = Long.MIN_VALUE;
            lastIcon = null;
        }

        // Example: displayTicks 40, 3 icons and tick 500 give displayIndex 12, round 4 and index
        // 0.
        long displayIndex = tick / displayTicks;
        long round = Math.floorDiv(displayIndex, sourceSnapshot.size());
        int index = Math.floorMod(displayIndex, sourceSnapshot.size());

        // The list is shuffled once per round, and every slot within that round indexes the same
        // order.
        if (round != shuffledRound) {
            shuffledIcons = new ArrayList<>(sourceSnapshot);
            Collections.shuffle(shuffledIcons, random);

            // 避免新一轮的第一个图标与上一个图标相同
            if (lastIcon != null && shuffledIcons.size() > 1 && shuffledIcons.get(0).equals(lastIcon)) {
                Collections.swap(shuffledIcons, 0, 1);
            }

            shuffledRound = round;
        }

        T currentIcon = shuffledIcons.get(index);
        lastIcon = currentIcon;
        return Optional.of(currentIcon);
    }
}
