// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.Random;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The client's end of the connection; the mod's messages go through its SimpleChannel, the game's particles, block updates and level events arrive here and the player's own input leaves through here. */
public class ClientPacketListener {
    private final Random random = new Random();

    /**
     * The particle packet's arrival: a count of 0 makes one particle at the spot moving by the spread times the speed;
     * otherwise each of count particles lies at a normal draw around the spot (the spread as deviation) and moves by
     * normal draws times the speed. The client's level adds them.
     */
    public void handleParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        if (count == 0) {
            level.m_7106_(options, x, y, z, dx * speed, dy * speed, dz * speed);
            return;
        }
        for (int i = 0; i < count; i++) {
            level.m_7106_(options, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
    }

    /** The block update packet's arrival: the client's level puts the state at the position. */
    public void handleBlockUpdate(BlockPos pos, BlockState state) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) level.m_7731_(pos, state, 19);
    }

    /** The level event packet's arrival: the client's level plays the event. */
    public void handleLevelEvent(int type, BlockPos pos, int data) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level != null) level.m_46796_(type, pos, data);
    }

    /** Tells the server what the player's keys do to its player (the game's player command and movement packets): sneaking and jumping. */
    public void sendInput(UUID player, boolean shiftKeyDown, boolean jumping) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer target = server == null ? null : server.m_6846_().m_11259_(player);
        if (target != null) target.f_8906_.handleInput(shiftKeyDown, jumping);
    }
}
