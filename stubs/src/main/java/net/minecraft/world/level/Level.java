// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * One dimension: its entities (in the order they joined), its blocks (flat ground of stone below y 0 and air
 * above, where none was set), block entities,
 * game rules, time, weather and difficulty. Sounds, particles and game events do nothing.
 * The host advances it with tick(); all levels share one RecipeManager that the host fills.
 */
public abstract class Level implements net.minecraft.world.level.LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    private static final ResourceKey<net.minecraft.core.Registry<Biome>> BIOMES = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome"));
    private static final RecipeManager RECIPES = new RecipeManager();
    /** Lowest block height. */
    private static final int MIN_Y = -64;
    /** The flat ground fills every height below this one. */
    private static final int GROUND_TOP = 0;

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final LevelData levelData = new LevelData() {
        @Override public GameRules m_5470_() { return gameRules; }
        /** The weather is the world's: a server's levels all read the overworld's. */
        @Override public boolean m_6533_() { return m_7654_() == null ? thundering : m_7654_().m_129783_().m_46470_(); }
    };
    private DamageSources damageSources;
    private Difficulty difficulty = Difficulty.NORMAL;
    private long gameTime, dayTime;
    private boolean raining, thundering;
    private Holder<Biome> biome = new Holder.Reference<>(ResourceKey.m_135785_(BIOMES, new ResourceLocation("minecraft", "plains")), new Biome());

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    // --- what the level is

    public ResourceKey<Level> m_46472_() { return dimension; }
    @Override public boolean m_5776_() { return f_46443_; }
    @Override public RandomSource m_213780_() { return f_46441_; }
    /** The server that runs this level; none on this side (the server level answers it). */
    @Nullable public MinecraftServer m_7654_() { return null; }
    public RegistryAccess m_9598_() { return RegistryAccess.f_243945_; }
    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }
    public RecipeManager m_7465_() { return RECIPES; }
    @Override public LevelData m_6106_() { return levelData; }
    public GameRules m_46469_() { return gameRules; }
    @Override public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty); }
    /** Every position exists here. */
    @Override public boolean m_46805_(BlockPos pos) { return true; }
    /** One biome for the whole level. */
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    public void setBiome(ResourceLocation id) { biome = new Holder.Reference<>(ResourceKey.m_135785_(BIOMES, id), new Biome()); }
    public boolean m_7966_(Player player, BlockPos pos) { return true; }

    // --- time and weather

    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public void m_8615_(long time) { dayTime = time; }
    /** Day is the first 13000 ticks of each 24000. */
    public boolean m_46461_() { return Math.floorMod(dayTime, 24000L) < 13000L; }
    public boolean m_46470_() { return thundering; }
    public boolean isRaining() { return raining; }
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }
    /** Sky light only: full by day, none by night, nothing under a block. */
    public int m_46803_(BlockPos pos) { return m_45527_(pos) && m_46461_() ? 15 : 0; }

    /** One game tick: time moves on, every entity still in the level ticks, removed ones leave. */
    public void tick() {
        tickTime();
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        dropRemoved();
    }

    protected void tickTime() {
        gameTime++;
        dayTime++;
    }

    protected void dropRemoved() {
        entities.removeIf(e -> {
            if (!e.m_213877_()) return false;
            e.onRemovedFromWorld();
            return true;
        });
    }

    // --- entities

    /** The entity joins this level unless a listener cancels its EntityJoinLevelEvent. */
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    /** Host-facing: takes the entity out of this level without removing it from play (respawn, changing level). */
    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) entity.onRemovedFromWorld();
    }

    /** Every entity in the level, in joining order, removed ones left out. */
    public List<Entity> entities() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (!e.m_213877_()) out.add(e);
        return out;
    }

    @Nullable public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_19879_() == id && !e.m_213877_()) return e;
        return null;
    }

    /** The entities of the type in the box that pass the filter; the parts of a multipart entity count too, as under Forge. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e.m_213877_()) continue;
            List<Entity> pieces = new ArrayList<>(List.of(e));
            if (e.isMultipartEntity()) pieces.addAll(List.of(e.getParts()));
            for (Entity piece : pieces) {
                if (!type.isInstance(piece)) continue;
                T t = type.cast(piece);
                if (t.m_20191_().m_82381_(box) && filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<? extends Player> m_6907_() { return m_6443_(Player.class, everywhere(), p -> true); }

    private static AABB everywhere() { return new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7); }

    // --- blocks

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, ground(pos)); }
    /** What the flat ground has at a position. */
    private static BlockState ground(BlockPos pos) {
        return (pos.m_123342_() >= MIN_Y && pos.m_123342_() < GROUND_TOP ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /** Host-facing: the level's block entities. */
    public List<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /** Puts a state at a position; a block that keeps a block entity gets a new one there; flag 2 tells clients of the change. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state == ground(key)) blocks.remove(key); else blocks.put(key, state);
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity gone = blockEntities.remove(key);
            if (gone != null) gone.m_7651_();
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity made = eb.m_142194_(key, state);
                if (made != null) { made.setLevel(this, state); blockEntities.put(key, made); }
            }
        }
        if ((flags & 2) != 0) m_7260_(key, old, state, flags);
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /** Turns the block to air; true when there was a block. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public int m_141937_() { return MIN_Y; }

    /** The height just above the top block of a column that counts for the heightmap. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = MIN_Y;
        for (int y = GROUND_TOP - 1; y >= MIN_Y && top == MIN_Y; y--) if (counts(type, m_8055_(new BlockPos(x, y, z)))) top = y + 1;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() != x || p.m_123343_() != z || p.m_123342_() + 1 <= top) continue;
            if (counts(type, e.getValue())) top = p.m_123342_() + 1;
        }
        return top;
    }

    private static boolean counts(Heightmap.Types type, BlockState s) { return type == Heightmap.Types.OCEAN_FLOOR ? !s.m_247087_() : !s.m_60795_(); }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_()); }

    /** No block above the position. */
    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < GROUND_TOP; y++) if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && !e.getValue().m_60795_()) return false;
        }
        return true;
    }

    /** Walks the ray in small steps and stops in the first block with a shape (or fluid, when asked). */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        Vec3 step = to.m_82546_(from);
        int n = Math.max(1, (int) Math.ceil(step.m_82553_() / 0.05));
        BlockPos last = null;
        for (int i = 0; i <= n; i++) {
            Vec3 at = from.m_82549_(step.m_82490_((double) i / n));
            BlockPos pos = BlockPos.m_274446_(at);
            if (pos.equals(last)) continue;
            BlockState state = m_8055_(pos);
            boolean stops = !state.m_60812_(this, pos).m_83281_()
                    || (ctx.getFluid() != ClipContext.Fluid.NONE && !state.m_60819_().m_76178_());
            if (stops) return new BlockHitResult(at, faceEntered(last, pos), pos, false);
            last = pos;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.m_274446_(to));
    }

    /** The face of the block that the ray came in through, from the cell before it. */
    private static Direction faceEntered(@Nullable BlockPos before, BlockPos pos) {
        if (before != null) {
            for (Direction d : Direction.values()) if (pos.m_121945_(d).equals(before)) return d;
        }
        return Direction.UP;
    }

    /** Tells clients of a block's new state; nothing to tell here (the server level sends it). */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    /** A level event (sounds and effects of blocks); nothing here (the server level sends it, the client level plays it). */
    public void m_46796_(int type, BlockPos pos, int data) { }

    /** A blast at a point (see Explosion); NONE breaks no blocks. */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
        if (!f_46443_) explosion.explode(this);
        return explosion;
    }

    public enum ExplosionInteraction {
        NONE, TNT
    }

    // --- sounds, particles and game events: nothing to output

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_245803_(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) { }
    public void m_220400_(@Nullable Entity entity, GameEvent event, Vec3 pos) { }
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { }
}
