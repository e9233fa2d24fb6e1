/*
 * Turns item NBT into doubles: the stored Level number, an open flag as 1 or 0, and a teo_crystar
 * name mapped to 1 to 7.
 */
package net.elrenor.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackRender {
	public static double execute( ItemStack itemStack) {

		return itemStack.m_41784_().m_128459_("Level");
	}

	public static double transformation( ItemStack itemStack) {

		return itemStack.m_41784_().m_128471_("open") ? 1 : 0;
	}

	public static double teoCrystar( ItemStack itemStack) {
		// Reads the tag without creating one, and returns 0 when the stack has no tag.
		CompoundTag tag = itemStack.m_41783_();
		if (tag == null) return 0;

		return switch (tag.m_128461_("teo_crystar")) {
			case "TeoArrow" -> 1;
            case "TeociumBeam" -> 2;
			case "TeoLightRing" -> 3;
			case "BigBangTeoKnuckle" -> 4;
			case "TeoMagicalShower" -> 5;
			case "TeoBarrier" -> 6;
			case "Open" -> 7;
            // Missing or unknown names fall through to 0, the same as having no tag.
            default -> 0;
        };
	}
}
