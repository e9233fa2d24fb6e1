// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow-like projectile. Each tick it flies by its motion (gravity unless it has none), hits the first entity its
 * path crosses or stops in the first solid block. A hit deals the base damage times its speed.
 */
public abstract class AbstractArrow extends Projectile {
    /**
     * Only DISALLOWED exists here, while the game's enum also has ALLOWED and CREATIVE_ONLY; the
     * game's shooter constructor sets ALLOWED for a player shooter, and this one does not.
     */
    public enum Pickup {
        DISALLOWED
    }

    protected boolean f_36703_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private int knockback;
    private byte pierceLevel;
    private boolean noPhysics;
    private int inGroundTime;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    public void m_36767_(byte pierceLevel) {
        this.pierceLevel = pierceLevel;
    }

    public byte m_36796_() {
        return pierceLevel;
    }

    /** Without physics the arrow passes through blocks. */
    public void m_36790_(boolean noPhysics) {
        this.noPhysics = noPhysics;
    }

    protected abstract ItemStack m_7941_();

    protected float m_6882_() {
        return 0.6F;
    }

    protected void m_7761_(LivingEntity target) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36703_) {
            if (++inGroundTime >= 1200) m_146870_();
            return;
        }
        Vec3 from = m_20182_(), motion = m_20184_(), to = from.m_82549_(motion);
        Entity hitEntity = findHitEntity(from, to);
        if (hitEntity != null) {
            onHit(new EntityHitResult(hitEntity, hitEntity.m_20182_()));
        } else if (!noPhysics && !m_9236_().m_8055_(BlockPos.m_274446_(to)).m_60795_()) {
            // Checks only whether the block at the end point is air and always reports the top
            // face, while the game traces the whole path through blocks and reports the face
            // struck.
            onHit(new BlockHitResult(to, Direction.UP, BlockPos.m_274446_(to), false));
        }
        if (m_213877_() || f_36703_) return;
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        double drag = m_20069_() ? m_6882_() : 0.99;
        motion = motion.m_82490_(drag);
        if (!m_20068_() && !noPhysics) motion = motion.m_82520_(0, -0.05, 0);
        m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180 / Math.PI));
        m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * 180 / Math.PI));
    }

    /** The nearest living or pickable entity, other than the owner, whose box meets the swept box of this tick's flight. */
    private Entity findHitEntity(Vec3 from, Vec3 to) {
        double w = m_20205_() / 2.0, h = m_20206_();
        AABB swept = new AABB(Math.min(from.f_82479_, to.f_82479_) - w, Math.min(from.f_82480_, to.f_82480_), Math.min(from.f_82481_, to.f_82481_) - w,
            Math.max(from.f_82479_, to.f_82479_) + w, Math.max(from.f_82480_, to.f_82480_) + h, Math.max(from.f_82481_, to.f_82481_) + w);
        return m_9236_().m_6443_(Entity.class, swept.m_82400_(0.3),
                e -> e != this && e != m_19749_() && e.m_6087_() && e.m_6084_() && !(e instanceof AbstractArrow))
            .stream().min(Comparator.comparingDouble(e -> e.m_20238_(from))).orElse(null);
    }

    /** Hurts the entity by the base damage times the speed; a hit that does not hurt bounces the arrow back. */
    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_();
        // Unlike the game, no random critical bonus is added.
        int damage = (int) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0.0));
        Entity owner = m_19749_();
        DamageSource source = m_269291_().m_269525_(this, owner == null ? this : owner);
        if (target.m_6469_(source, damage)) {
            if (target instanceof LivingEntity living) {
                living.m_21317_(living.m_21234_() + 1);
                if (knockback > 0) {
                    Vec3 push = new Vec3(m_20184_().f_82479_, 0, m_20184_().f_82481_).m_82541_().m_82490_(knockback * 0.6);
                    living.m_20256_(living.m_20184_().m_82520_(push.f_82479_, 0.1, push.f_82481_));
                }
                m_7761_(living);
            }
            // Unlike the game, pierced entities are not counted, so hits never use up a piercing
            // arrow.
            if (pierceLevel <= 0) m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
            m_146922_(m_146908_() + 180.0F);
        }
    }

    /** Stops in the block. */
    @Override
    protected void m_8060_(BlockHitResult hit) {
        Vec3 at = hit.m_82450_();
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        f_36703_ = true;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128347_("damage", baseDamage);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128344_("PierceLevel", pierceLevel);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage");
        f_36703_ = tag.m_128471_("inGround");
        pierceLevel = tag.m_128445_("PierceLevel");
    }
}
