// Stand-in for net.minecraft.network.chat.ClickEvent (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.chat;

/** What clicking a text does: an action and its value (e.g. the command to run). */
public class ClickEvent {
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) { this.action = action; this.value = value; }

    public Action getAction() { return action; }
    public String getValue() { return value; }

    public enum Action {
        RUN_COMMAND
    }
}
