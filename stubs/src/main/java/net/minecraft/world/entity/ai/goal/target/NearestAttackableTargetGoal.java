// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

public class NearestAttackableTargetGoal<T extends net.minecraft.world.entity.LivingEntity> extends net.minecraft.world.entity.ai.goal.Goal {
}
