// Stand-in for net.minecraft.client.resources.sounds.AbstractTickableSoundInstance (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound that is ticked while it plays and can stop itself. */
public abstract class AbstractTickableSoundInstance implements net.minecraft.client.resources.sounds.SoundInstance {
    protected final SoundEvent sound;
    protected final SoundSource source;
    protected double f_119575_, f_119576_, f_119577_;
    protected float f_119573_ = 1.0F;
    protected float f_119574_ = 1.0F;
    protected boolean f_119578_;
    protected boolean f_119582_;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
    }

    public abstract void m_7788_();

    protected final void m_119609_() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + sound.getLocation() + ", " + source + "]";
    }
}
