// Stand-in for net.minecraft.client.renderer.texture.AbstractTexture (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer.texture;

import java.util.concurrent.atomic.AtomicInteger;

/** A texture with its id; there is no GL here, so ids are handed out in order. */
public abstract class AbstractTexture {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int id = NEXT_ID.getAndIncrement();

    public int m_117963_() {
        return id;
    }
}
