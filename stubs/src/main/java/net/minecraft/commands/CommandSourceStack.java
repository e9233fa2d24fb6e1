// Stand-in for net.minecraft.commands.CommandSourceStack (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/** Who runs a command, where, with which permission level; the with-methods give changed copies. */
public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 position;
    private final Vec2 rotation;
    private final ServerLevel level;
    private final int permission;
    private final String textName;
    private final Component displayName;
    private final MinecraftServer server;
    private final Entity entity;
    private final boolean silent;

    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission,
                              String textName, Component displayName, MinecraftServer server, Entity entity) {
        this(source, position, rotation, level, permission, textName, displayName, server, entity, false);
    }

    private CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission,
                               String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent) {
        this.source = source; this.position = position; this.rotation = rotation; this.level = level; this.permission = permission;
        this.textName = textName; this.displayName = displayName; this.server = server; this.entity = entity; this.silent = silent;
    }

    /** A copy whose messages are dropped. */
    public CommandSourceStack m_81324_() { return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, true); }
    public CommandSourceStack m_81348_(Vec3 pos) { return new CommandSourceStack(source, pos, rotation, level, permission, textName, displayName, server, entity, silent); }
    /** A copy in another level (the game's /execute in). */
    public CommandSourceStack withLevel(ServerLevel level) { return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, silent); }
    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(source, position, rotation, this.level, level, textName, displayName, server, entity, silent); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public MinecraftServer m_81377_() { return server; }

    // Read by the host's own commands.
    public Entity getEntity() { return entity; }
    public Vec3 getPosition() { return position; }
    public ServerLevel getLevel() { return level; }
    public boolean hasPermission(int level) { return permission >= level; }

    /** Tells the source what its command did. */
    public void sendSuccess(Component message) { if (!silent) source.m_213846_(message); }

    /** Tells the source that its command failed. */
    public void sendFailure(Component message) { if (!silent) source.m_213846_(message); }
}
