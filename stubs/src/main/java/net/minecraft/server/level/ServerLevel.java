// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** A level on the server: it belongs to a server (and adds itself to it) and keeps the level's saved data. */
public class ServerLevel extends Level implements net.minecraft.world.level.ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        server.addLevel(this);
    }

    @Override public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    /**
     * Sends the particles to each player of this level within 32 blocks of the spot, as the game's particle packet does;
     * the client whose player that is makes them on arrival. Returns how many players they were sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Minecraft client = Minecraft.m_91087_();
        int sent = 0;
        for (ServerPlayer p : m_6907_()) {
            if (p.m_20275_(x, y, z) >= 32 * 32) continue;
            sent++;
            if (client.f_91074_ != null && client.f_91074_.m_19879_() == p.m_19879_()) client.f_91074_.connection.handleParticles(options, x, y, z, count, dx, dy, dz, speed);
        }
        return sent;
    }

    /** Sends the block's new state to the client whose player is in this level, as the game's block update packet does. */
    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (clientsPlayer() != null) Minecraft.m_91087_().f_91074_.connection.handleBlockUpdate(pos, newState);
    }

    /** Sends the level event to the client whose player is in this level within 64 blocks of the position, as the game's level event packet does. */
    @Override
    public void m_46796_(int type, BlockPos pos, int data) {
        ServerPlayer p = clientsPlayer();
        if (p != null && p.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) < 64 * 64) Minecraft.m_91087_().f_91074_.connection.handleLevelEvent(type, pos, data);
    }

    /** The player of this level that the client plays, or null when the client's player is elsewhere. */
    private ServerPlayer clientsPlayer() {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local == null) return null;
        for (ServerPlayer p : m_6907_()) if (p.m_19879_() == local.m_19879_()) return p;
        return null;
    }

    /** The server players in this level. */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    /** The entities that pass the type test and the filter. */
    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities()) {
            T t = test.tryCast(e);
            if (t != null && filter.test(t)) out.add(t);
        }
        return out;
    }
}
