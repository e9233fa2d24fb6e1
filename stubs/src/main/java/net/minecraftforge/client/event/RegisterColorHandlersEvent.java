// Stand-in for net.minecraftforge.client.event.RegisterColorHandlersEvent (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.client.color.item.ItemColors;
import net.minecraftforge.eventbus.api.Event;

public class RegisterColorHandlersEvent extends Event {
    /** Posted by the host on the mod bus with the client's item colours. */
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public ItemColors getItemColors() {
            return itemColors;
        }
    }
}
