/*
 * Chooses the item shown as the boss summon tab icon. The tab's own non-empty items, minus the tab
 * icon item, form the candidate list. If that list is empty, every registered mod item whose class
 * lies in the boss_summon package is used instead. Items act as keys for a shared rotating
 * selector that shows each one for 50 ticks. ULTRA_OPERATION_NO_1 is the fallback when no
 * candidate exists.
 */
package net.elrenor.client.renderer.item;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

public final class BossSummonTabIcons {
    /**
     * One selector serves all calls, and its state carries the shuffle order from frame to frame.
     */
    private static final RotatingTabIconSelector<ItemStack> SELECTOR = new RotatingTabIconSelector<>(50L);
    private static final String BOSS_SUMMON_PACKAGE = "net.elrenor.item.boss_summon.";

    public static ItemStack getCurrentIcon(long tick) {
        List<ItemStack> icons = collectCreativeTabItems();
        if (icons.isEmpty()) {
            icons = collectRegisteredBossSummonItems();
        }

        // Items rather than stacks are the keys, so stacks rebuilt on every call do not reset the
        // rotation while the same items remain.
        List<Item> keys = icons.stream()
                .map(ItemStack::m_41720_)
                .toList();

        return SELECTOR.getCurrentIcon(tick, icons, keys)
                .map(ItemStack::m_41777_)
                .orElseGet(() -> new ItemStack(THIPModItems.ULTRA_OPERATION_NO_1.get()));
    }

    private static List<ItemStack> collectCreativeTabItems() {
        CreativeModeTab tab = THIPModTabs.BOSS_SUMMON.get();

        return tab.m_260957_().stream()
                .filter(stack -> !stack.m_41619_())
                .filter(stack -> !stack.m_150930_(THIPModItems.BOSS_SUMMON_TAB_ICON.get()))
                .map(ItemStack::m_41777_)
                .toList();
    }

    private static List<ItemStack> collectRegisteredBossSummonItems() {
        return THIPModItems.REGISTRY.getEntries().stream()
                .map(RegistryObject::get)
                .filter(BossSummonTabIcons::isBossSummonItem)
                .map(ItemStack::new)
                .toList();
    }

    private static boolean isBossSummonItem(Item item) {
        // Matching is by a prefix of the fully qualified class name, so classes in nested packages
        // below boss_summon also match.
        return item.getClass().getName().startsWith(BOSS_SUMMON_PACKAGE);
    }
}
