// Stand-in for net.minecraft.world.DifficultyInstance (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world;

/** The difficulty that applies at a place. */
public class DifficultyInstance {
    private final Difficulty difficulty;

    public DifficultyInstance(Difficulty difficulty) { this.difficulty = difficulty; }

    public Difficulty getDifficulty() { return difficulty; }
}
