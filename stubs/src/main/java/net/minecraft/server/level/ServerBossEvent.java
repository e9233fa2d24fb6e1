// Stand-in for net.minecraft.server.level.ServerBossEvent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.level;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;

/** A boss bar shown to the players added to it. */
public class ServerBossEvent extends net.minecraft.world.BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private BossBarColor barColor;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
        this.barColor = color;
    }

    public void m_6543_(ServerPlayer player) { if (players.add(player)) player.bossBars.add(this); }
    public void m_6539_(ServerPlayer player) { players.remove(player); player.bossBars.remove(this); }
    public Set<ServerPlayer> getPlayers() { return Collections.unmodifiableSet(players); }

    public void m_6451_(BossBarColor color) { this.barColor = color; }
    @Override public BossBarColor getColor() { return barColor; }
}
