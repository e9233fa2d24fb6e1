// Stand-in for net.minecraft.world.food.FoodProperties (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.food;

/** What eating an item gives: nutrition and saturation; whether it is meat. */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat;

    private FoodProperties(int nutrition, float saturationModifier, boolean meat) {
        this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.meat = meat;
    }

    public int getNutrition() { return nutrition; }
    public float getSaturationModifier() { return saturationModifier; }
    public boolean isMeat() { return meat; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat;

        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturationModifier = s; return this; }
        public Builder m_38757_() { meat = true; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, meat); }
    }
}
