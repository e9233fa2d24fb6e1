// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Position, motion, rotation, size, synced data, persistent data and removal of a thing in a level.
 * Movement is plain: the collision boxes of the level's blocks stop it, one axis at a time; no stepping up.
 */
public abstract class Entity extends CapabilityProvider<Entity> {
    public enum RemovalReason {
        KILLED, DISCARDED
    }

    private static int nextId = 1;

    private final EntityType<?> type;
    private Level f_19853_;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_;
    public int f_19797_;
    public float f_19789_;
    public double f_19790_, f_19791_, f_19792_;
    public double f_19854_, f_19855_, f_19856_;
    public float f_19859_, f_19860_;
    public boolean f_19862_;
    public boolean f_19864_;
    public boolean f_19812_;
    public int f_19802_;

    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private AABB bb;
    private Pose pose = Pose.STANDING;
    private float maxUpStep;
    private boolean onGround = true, noGravity, invulnerable, invisible, sprinting, swimming, shiftKeyDown, inWater, silent, glowing;
    private int remainingFireTicks;
    private Component customName;
    private boolean customNameVisible;
    private RemovalReason removalReason;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.f_19796_ = RandomSource.m_216327_();
        this.dimensions = type.dimensions();
        this.eyeHeight = dimensions.f_20378_ * 0.85F;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
        this.gatherCapabilities();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /** No spawn packets in the stand-in: entities are shared, not sent. */
    public Packet<ClientGamePacketListener> m_5654_() {
        // Always null in this stub, where the game builds a spawn packet for the entity.
        return null;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    /** Host-facing: the client's copy of an entity carries the server's id and UUID, as the game's sync does. */
    public void setId(int id) {
        this.id = id;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    /** Host side: Level.m_7967_ moves the entity into the level with this. */
    public void setLevel(Level level) {
        this.f_19853_ = level;
    }

    /** Called by the level once the entity has joined it: on the server, players there start seeing it (a player starts seeing everything, other players included). */
    public void onAddedToWorld() {
        track(true);
    }

    /** Called by the level when the entity leaves it: those players stop seeing it. */
    public void onRemovedFromWorld() {
        track(false);
    }

    /**
     * Pairs each server player in the level with every other entity there at any distance, unlike
     * the game, where tracking range and view distance decide which players see which entities.
     */
    private void track(boolean start) {
        if (f_19853_ == null || f_19853_.f_46443_) return;
        for (Entity other : f_19853_.entities()) {
            if (other == this) continue;
            if (other instanceof ServerPlayer seer) pair(seer, start);
            if (this instanceof ServerPlayer self) other.pair(self, start);
        }
    }

    /** As the game's tracking pairs them: the player's client gets its copy of this entity, then the entity and Forge's StartTracking hear of it; unpairing undoes it. */
    private void pair(ServerPlayer seer, boolean start) {
        ServerGamePacketListenerImpl.ClientView client = seer.f_8906_.client;
        if (start) {
            if (client != null) client.addEntity(this);
            m_6457_(seer);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(seer, this));
        } else {
            m_6452_(seer);
            if (client != null) client.removeEntity(this);
        }
    }

    @Nullable
    public MinecraftServer m_20194_() {
        return f_19853_ instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
    }

    public DamageSources m_269291_() {
        return f_19853_.m_269111_();
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- ticking

    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        f_19854_ = f_19790_ = x;
        f_19855_ = f_19791_ = y;
        f_19856_ = f_19792_ = z;
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
        // Fire only counts down here; the game also deals one fire damage every 20 ticks to a
        // burning entity that is not fire-immune.
        if (remainingFireTicks > 0) remainingFireTicks--;
        BlockState here = f_19853_ == null ? null : f_19853_.m_8055_(m_20183_());
        // Water here is only the fluid in the block at the feet, with no current push; the game
        // checks the fluids across the whole box and lets flowing water push the entity.
        inWater = here != null && here.m_60819_().m_205070_(FluidTags.f_13131_);
        m_5844_();
    }

    // ---- position and size

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public int m_146903_() {
        return (int) Math.floor(x);
    }

    public int m_146904_() {
        return (int) Math.floor(y);
    }

    public int m_146907_() {
        return (int) Math.floor(z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = makeBoundingBox();
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = f_19790_ = x;
        f_19855_ = f_19791_ = y;
        f_19856_ = f_19792_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public void m_19890_(double x, double y, double z, float yRot, float xRot) {
        m_7678_(x, y, z, yRot, xRot);
    }

    private AABB makeBoundingBox() {
        double w = dimensions.f_20377_ / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + dimensions.f_20378_, z + w);
    }

    public AABB m_20191_() {
        return bb;
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.dimensions();
    }

    /** Called when a synced field takes a new value. */
    public void m_7350_(EntityDataAccessor<?> key) { }

    public void m_6210_() {
        dimensions = m_6972_(pose);
        eyeHeight = m_6431_(pose, dimensions);
        bb = makeBoundingBox();
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public Vec3 m_20299_(float partialTick) {
        double px = f_19854_ + (x - f_19854_) * partialTick;
        double py = f_19855_ + (y - f_19855_) * partialTick + eyeHeight;
        double pz = f_19856_ + (z - f_19856_) * partialTick;
        return new Vec3(px, py, pz);
    }

    public void m_274367_(float step) {
        this.maxUpStep = step;
    }

    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 pos) {
        return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    // ---- motion

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** Moves by the vector as far as blocks let it (up or down first, then x, then z); it is on the ground after a move that does not go up and ends on a block. */
    public void m_6478_(MoverType type, Vec3 move) {
        double fromY = y;
        double dy = collide(bb, 1, move.f_82480_);
        // Here x always moves before z; the game, after y, moves along the larger of the two
        // horizontal parts first, so a diagonal move into a corner can end elsewhere.
        double dx = collide(bb.m_82383_(new Vec3(0, dy, 0)), 0, move.f_82479_);
        double dz = collide(bb.m_82383_(new Vec3(dx, dy, 0)), 2, move.f_82481_);
        x += dx;
        y += dy;
        z += dz;
        f_19862_ = dx != move.f_82479_ || dz != move.f_82481_;
        // A move with zero y still counts here, so a sideways step on a block keeps onGround true;
        // in the game onGround needs a downward move stopped by a block, so a zero-y move clears
        // it.
        onGround = move.f_82480_ <= 0 && collide(bb.m_82383_(new Vec3(dx, dy, dz)), 1, -1.0E-3) > -1.0E-3;
        deltaMovement = new Vec3(dx != move.f_82479_ ? 0 : deltaMovement.f_82479_, dy != move.f_82480_ ? 0 : deltaMovement.f_82480_, dz != move.f_82481_ ? 0 : deltaMovement.f_82481_);
        bb = makeBoundingBox();
        if (f_19853_ != null) m_7840_(y - fromY, onGround, f_19853_.m_8055_(m_20183_()), m_20183_());
    }

    /** How far the box goes along the axis (0 x, 1 y, 2 z), up to d, before the collision box of a block it is not already in stops it. */
    private double collide(AABB box, int axis, double d) {
        if (d == 0 || f_19853_ == null) return d;
        int[] from = new int[3], to = new int[3];
        for (int a = 0; a < 3; a++) {
            from[a] = (int) Math.floor(lo(box, a) + (a == axis ? Math.min(d, 0) : 0));
            to[a] = (int) Math.floor(hi(box, a) + (a == axis ? Math.max(d, 0) : 0) - 1.0E-7);
        }
        for (int bx = from[0]; bx <= to[0]; bx++) for (int by = from[1]; by <= to[1]; by++) for (int bz = from[2]; bz <= to[2]; bz++) {
            BlockPos pos = new BlockPos(bx, by, bz);
            VoxelShape shape = f_19853_.m_8055_(pos).m_60812_(f_19853_, pos);
            if (shape.m_83281_()) continue;
            AABB b = shape.m_83215_().m_82338_(pos);
            boolean across = true;
            for (int a = 0; a < 3; a++) if (a != axis && (hi(b, a) <= lo(box, a) + 1.0E-7 || lo(b, a) >= hi(box, a) - 1.0E-7)) across = false;
            if (!across) continue;
            if (d > 0 && lo(b, axis) >= hi(box, axis) - 1.0E-7) d = Math.min(d, Math.max(0, lo(b, axis) - hi(box, axis)));
            else if (d < 0 && hi(b, axis) <= lo(box, axis) + 1.0E-7) d = Math.max(d, Math.min(0, hi(b, axis) - lo(box, axis)));
        }
        return d;
    }

    private static double lo(AABB b, int axis) {
        return axis == 0 ? b.f_82288_ : axis == 1 ? b.f_82289_ : b.f_82290_;
    }

    private static double hi(AABB b, int axis) {
        return axis == 0 ? b.f_82291_ : axis == 1 ? b.f_82292_ : b.f_82293_;
    }

    protected void m_7840_(double yMove, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            // Landing uses the generic damage source here, where the game passes the fall source
            // through the block landed on, which may also change the fall.
            if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_269291_().m_269264_());
            f_19789_ = 0;
        } else if (yMove < 0) {
            f_19789_ -= (float) yMove;
        }
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /** Adds a push in the facing direction: input x is sideways, z forwards. */
    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82556_();
        if (len < 1.0E-7) return;
        Vec3 in = (len > 1 ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(yRot * Math.PI / 180), cos = Math.cos(yRot * Math.PI / 180);
        m_20256_(deltaMovement.m_82520_(in.f_82479_ * cos - in.f_82481_ * sin, in.f_82480_, in.f_82481_ * cos + in.f_82479_ * sin));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_7334_(Entity other) {
        double dx = other.x - x, dz = other.z - z;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        d = Math.sqrt(d);
        // The game caps 1/d at 1, but here it is not capped, so close entities push harder:
        // another entity 0.25 away on x gives d = 0.5 and dx = 0.25 / 0.5 * 0.05 / 0.5 = 0.05,
        // twice the game's 0.025.
        dx = dx / d * 0.05 / d;
        dz = dz / d * 0.05 / d;
        if (m_6094_()) m_20256_(deltaMovement.m_82520_(-dx, 0, -dz));
        if (other.m_6094_()) other.m_20256_(other.deltaMovement.m_82520_(dx, 0, dz));
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_6067_() {
        return true;
    }

    public double m_6049_() {
        return 0.0;
    }

    public boolean m_20159_() {
        return false;
    }

    /** What rides this entity: nothing rides here. */
    public List<Entity> getPassengers() {
        return List.of();
    }

    // ---- rotation and looking

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public float m_6080_() {
        return yRot;
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_5618_(float yBodyRot) {
    }

    /** The rotation as (xRot, yRot). */
    public Vec2 m_20155_() {
        return new Vec2(xRot, yRot);
    }

    public Vec3 m_20154_() {
        return Vec3.m_82498_(xRot, yRot);
    }

    /**
     * This method and the next one ignore partialTick here, where the game blends the previous and
     * current rotation by it.
     */
    public Vec3 m_20252_(float partialTick) {
        return Vec3.m_82498_(xRot, yRot);
    }

    public Vec3 m_20289_(float partialTick) {
        return Vec3.m_82498_(xRot - 90.0F, yRot);
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        double fromY = anchor == EntityAnchorArgument.Anchor.EYES ? m_20188_() : y;
        double dx = target.f_82479_ - x, dy = target.f_82480_ - fromY, dz = target.f_82481_ - z;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        m_146926_((float) -(Math.atan2(dy, horizontal) * 180 / Math.PI));
        // yRot is not wrapped here, so it falls in (-270, 90]: a target at -1 on x and -1 on z
        // gives atan2 -135, so yRot -225, which the game wraps to 135.
        m_146922_((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F);
        m_5616_(yRot);
        f_19860_ = xRot;
        f_19859_ = yRot;
    }

    // ---- state flags

    public boolean m_20069_() {
        return inWater;
    }

    public boolean m_20071_() {
        return inWater;
    }

    public boolean m_6069_() {
        return swimming;
    }

    public void m_20282_(boolean swimming) {
        this.swimming = swimming;
    }

    /** Swimming lasts while sprinting in water. */
    public void m_5844_() {
        m_20282_(sprinting && inWater);
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** Host side: crouching. */
    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public boolean m_142038_() {
        return glowing;
    }

    /** Host side: outlines the entity. */
    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_20177_(Player player) {
        return m_20145_();
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /**
     * Here invulnerability blocks every source; in the game, sources tagged to bypass it, and
     * creative players, still get through.
     */
    public boolean m_6673_(DamageSource source) {
        return invulnerable || removalReason != null;
    }

    /** No fire-immune kinds in the stand-in; subclasses may say otherwise. */
    public boolean m_5825_() {
        return false;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0 && !m_5825_();
    }

    public void m_20254_(int seconds) {
        if (!m_5825_()) remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_7306_(Entity other) {
        return this == other;
    }

    // ---- names

    public Component m_7755_() {
        return customName != null ? customName : Component.m_237115_(type.descriptionId());
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    @Nullable
    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean m_20151_() {
        return customNameVisible;
    }

    public void m_213846_(Component message) {
    }

    // ---- damage, interaction, removal

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        f_19864_ = true;
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_6123_(Player player) {
    }

    @Nullable
    public ItemStack m_142340_() {
        return null;
    }

    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        // This only sets fire here; the game also deals 5 lightning damage.
        m_20254_(8);
    }

    public void m_5993_(Entity killed, int score, DamageSource source) {
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    @Nullable
    public ItemEntity m_20000_(ItemLike item, int yOffset) {
        return m_5552_(new ItemStack(item), yOffset);
    }

    /** Drops the stack as an item at this entity, raised by the offset. */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        ItemEntity drop = new ItemEntity(f_19853_, x, y + yOffset, z, stack);
        drop.m_32010_(10);
        f_19853_.m_7967_(drop);
        return drop;
    }

    public boolean m_6084_() {
        return removalReason == null;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        invalidateCaps();
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    /** Undoes the removal (a respawned player's old body keeps its capabilities readable). */
    public void revive() {
        removalReason = null;
        reviveCaps();
    }

    /** Whether the entity is made of part entities (getParts). */
    public boolean isMultipartEntity() {
        return false;
    }

    @Nullable
    public PartEntity<?>[] getParts() {
        return null;
    }

    // ---- saving

    public CompoundTag m_20240_(CompoundTag tag) {
        // The tag layout is this stub's own: the game writes Pos, Motion and Rotation lists and
        // the UUID as an int array, along with fall distance, fire and air, so tags do not carry
        // over in either direction.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128359_("UUID", uuid.toString());
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Invulnerable", invulnerable);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.copy());
        CompoundTag caps = serializeCaps();
        if (caps != null) tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_(tag.m_128457_("YRot"));
        m_146926_(tag.m_128457_("XRot"));
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        noGravity = tag.m_128471_("NoGravity");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").copy();
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + String.format("[%.2f, %.2f, %.2f]", x, y, z);
    }
}
