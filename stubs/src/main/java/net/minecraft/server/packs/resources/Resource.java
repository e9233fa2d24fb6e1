// Stand-in for net.minecraft.server.packs.resources.Resource (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** One resource file, opened on demand. */
public class Resource {
    private final URL url;

    public Resource(URL url) { this.url = url; }

    public InputStream m_215507_() throws IOException { return url.openStream(); }
}
