// Stand-in for net.minecraft.commands.CommandSource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Something that receives the messages of the commands it runs. */
public interface CommandSource {
    /** A source that drops every message. */
    CommandSource f_80164_ = message -> { };

    void m_213846_(Component message);
}
