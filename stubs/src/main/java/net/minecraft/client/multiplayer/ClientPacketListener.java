// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.Random;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;

/** The client's end of the connection; the mod's messages go through its SimpleChannel, the game's particles arrive here. */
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
}
