// Stand-in for net.minecraft.world.entity.ai.goal.LeapAtTargetGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

public class LeapAtTargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
}
