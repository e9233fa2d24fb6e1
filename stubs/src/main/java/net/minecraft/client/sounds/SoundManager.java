// Stand-in for net.minecraft.client.sounds.SoundManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

/** Keeps the sounds that are playing and ticks the tickable ones until they stop; nothing is heard. */
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    private boolean paused;

    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
    }

    public void m_120389_(boolean gamePaused) {
        if (gamePaused || paused) {
            return;
        }
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof AbstractTickableSoundInstance tickable && !tickable.isStopped()) {
                tickable.m_7788_();
            }
        }
        playing.removeIf(sound -> sound instanceof AbstractTickableSoundInstance tickable && tickable.isStopped());
    }

    public void m_120391_() {
        paused = true;
    }

    public void m_120407_() {
        paused = false;
    }

    // Host side: the sounds playing now.
    public List<SoundInstance> playing() {
        return Collections.unmodifiableList(playing);
    }
}
