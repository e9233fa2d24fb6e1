// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerConnectionListener;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * The server: its levels (a ServerLevel adds itself when made), its players, its commands, and every chat line
 * it sends (kept in order so the host can print them).
 */
public class MinecraftServer extends net.minecraft.util.thread.ReentrantBlockableEventLoop<Runnable> implements net.minecraft.commands.CommandSource {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final ServerConnectionListener connection = new ServerConnectionListener();
    private final List<String> chatLines = new ArrayList<>();

    public MinecraftServer() { super("Server"); }

    public PlayerList m_6846_() { return playerList; }

    public Commands m_129892_() { return commands; }

    public ServerConnectionListener m_129919_() { return connection; }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }

    /** The overworld, or the first level when there is no overworld. */
    public ServerLevel m_129783_() {
        ServerLevel l = levels.get(Level.f_46428_);
        return l != null || levels.isEmpty() ? l : levels.values().iterator().next();
    }

    public Iterable<ServerLevel> getAllLevels() { return Collections.unmodifiableCollection(levels.values()); }

    /** Host side: called by the ServerLevel constructor. */
    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }

    /** The server itself as a command source: at the overworld's origin, with full permission. */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, Vec3.f_82478_, Vec2.f_82462_, m_129783_(), 4, "Server", Component.m_237113_("Server"), this, null);
    }

    /** A message to the server's console. */
    @Override public void m_213846_(Component message) { addChatLine("[Server] " + message.getString()); }

    /** Host side: records a line of chat sent by this server. */
    public void addChatLine(String line) { synchronized (chatLines) { chatLines.add(line); } }

    /** Every chat line sent so far, oldest first. */
    public List<String> getChatLines() { synchronized (chatLines) { return new ArrayList<>(chatLines); } }
}
