// Stand-in for mezz.jei.api.registration.ISubtypeRegistration (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api.registration;

import net.minecraft.world.item.Item;

public interface ISubtypeRegistration {
    /** Stacks of these items with different NBT are listed as different entries. */
    void useNbtForSubtypes(Item... items);
}
