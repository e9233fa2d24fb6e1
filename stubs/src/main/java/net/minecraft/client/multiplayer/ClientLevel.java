// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.function.BooleanSupplier;

import net.minecraft.CrashReport;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's level: a Level on the client side whose particles go to Minecraft's particle engine and level events to its level renderer. */
public class ClientLevel extends net.minecraft.world.level.Level {
    private int skyFlashTime;

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    public int m_104819_() {
        return skyFlashTime;
    }

    public void m_6580_(int skyFlashTime) {
        this.skyFlashTime = skyFlashTime;
    }

    /** The level's own tick: time moves on (its entities tick in m_104804_). */
    public void m_104726_(BooleanSupplier hasTimeLeft) {
        tickTime();
    }

    /** Ticks every entity of the level that is not removed and rides nothing, then drops the removed ones. */
    public void m_104804_() {
        for (Entity entity : entitiesForRendering()) {
            if (!entity.m_213877_() && !entity.m_20159_()) {
                entity.m_8119_();
            }
        }
        dropRemoved();
    }

    /** The level's entities, removed ones left out. */
    public Iterable<Entity> entitiesForRendering() {
        return entities();
    }

    /** Random display ticks of blocks near a point: display only, nothing to do. */
    public void m_104784_(int x, int y, int z) {
    }

    public void m_6026_(CrashReport report) {
        report.m_127514_("Affected level").m_128159_("Level", String.valueOf(m_46472_()));
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().f_91061_.createParticle(options, this, x, y, z, dx, dy, dz);
    }

    /** The level renderer plays the event. */
    @Override
    public void m_46796_(int type, BlockPos pos, int data) {
        Minecraft.m_91087_().f_91060_.levelEvent(type, pos, data);
    }
}
