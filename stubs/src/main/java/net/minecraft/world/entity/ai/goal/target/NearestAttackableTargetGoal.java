// Stand-in for net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Picks the nearest living entity of a class within the mob's follow range as its target (one chance in the interval per tick). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    private final int randomInterval;
    @Nullable private final Predicate<LivingEntity> selector;
    @Nullable protected LivingEntity target;

    /**
     * This stub ignores mustSee and mustReach. In the public goal, mustSee limits targets to ones
     * the mob can see, and mustReach to ones it can find a path to.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
                                       @Nullable Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, 10, mustSee, mustReach, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, mustSee, false);
    }

    private double followRange() {
        return mob.m_21133_(Attributes.f_22277_);
    }

    private boolean valid(LivingEntity e) {
        if (e == mob || !e.m_6084_()) return false;
        if (e instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        return (selector == null || selector.test(e)) && e.m_20280_(mob) <= followRange() * followRange();
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        double range = followRange();
        target = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(range, 4.0, range), this::valid)
            .stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob))).orElse(null);
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity current = mob.m_5448_();
        return current != null && valid(current);
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
    }

    @Override
    public void stop() {
        mob.m_6710_(null);
        target = null;
    }
}
