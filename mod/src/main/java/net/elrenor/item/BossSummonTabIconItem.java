/*
 * Item kept only as a tab icon, with no use or tooltip code; its client extension hands out
 * BossSummonTabIconRenderer as the custom renderer.
 */
package net.elrenor.item;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.item.BossSummonTabIconRenderer;

/**
 * Icon of the boss-summon tab. It has no behaviour of its own; BossSummonTabIconRenderer draws it.
 */
public class BossSummonTabIconItem extends Item {
    public BossSummonTabIconItem() {
        super(new Item.Properties().m_41487_(1));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Built when the extension is created, so every getCustomRenderer call returns this
            // one renderer instead of a new one per draw.
            private final BlockEntityWithoutLevelRenderer renderer = new BossSummonTabIconRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }
}
