// Stand-in for net.minecraft.client.gui.screens.DeathScreen (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class DeathScreen extends net.minecraft.client.gui.screens.Screen {
    public DeathScreen(Component causeOfDeath) {
        super(causeOfDeath);
    }
}
