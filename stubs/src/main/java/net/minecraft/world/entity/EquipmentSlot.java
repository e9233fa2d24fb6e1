// Stand-in for net.minecraft.world.entity.EquipmentSlot (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

/** Hand and armour slots; the index counts within hands (main 0, off 1) or within armour (feet 0 .. head 3). */
public enum EquipmentSlot {
    MAINHAND(false, 0), OFFHAND(false, 1), FEET(true, 0), LEGS(true, 1), CHEST(true, 2), HEAD(true, 3);

    private final boolean armor;
    private final int index;

    EquipmentSlot(boolean armor, int index) {
        this.armor = armor;
        this.index = index;
    }

    public int m_20749_() {
        return index;
    }

    public boolean m_254934_() {
        return armor;
    }
}
