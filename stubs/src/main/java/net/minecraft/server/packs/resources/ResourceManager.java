// Stand-in for net.minecraft.server.packs.resources.ResourceManager (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import net.minecraft.resources.ResourceLocation;

/** Finds resources by location. */
public interface ResourceManager {
    Optional<Resource> m_213713_(ResourceLocation location);

    /** Every resource under the folder (in any namespace) whose location passes the filter. */
    Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter);

    default BufferedReader m_215597_(ResourceLocation location) throws IOException {
        Resource r = m_213713_(location).orElseThrow(() -> new FileNotFoundException(location.toString()));
        return new BufferedReader(new InputStreamReader(r.m_215507_(), StandardCharsets.UTF_8));
    }

    /** Resources read from <root>/<namespace>/<path> on the class path (root "assets" for the client, "data" for the server). */
    class ClassPath implements ResourceManager {
        private final String root;
        private final ClassLoader loader;

        public ClassPath(String root, ClassLoader loader) { this.root = root; this.loader = loader; }

        @Override
        public Optional<Resource> m_213713_(ResourceLocation location) {
            URL url = loader.getResource(root + "/" + location.m_135827_() + "/" + location.m_135815_());
            return Optional.ofNullable(url).map(Resource::new);
        }

        @Override
        public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
            Map<ResourceLocation, Resource> out = new TreeMap<>();
            try {
                // Only class-path roots that are plain folders or jar files are searched, and
                // roots behind any other URL protocol are skipped, whereas the game lists these
                // resources from its loaded resource packs rather than from the class path.
                for (Enumeration<URL> roots = loader.getResources(root); roots.hasMoreElements(); ) {
                    URL base = roots.nextElement();
                    if (base.getProtocol().equals("file")) {
                        File[] namespaces = new File(base.toURI()).listFiles(File::isDirectory);
                        if (namespaces != null) for (File ns : namespaces) walk(new File(ns, folder), ns.getName(), folder, filter, out);
                    } else if (base.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) base.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> es = jar.entries(); es.hasMoreElements(); ) {
                            String name = es.nextElement().getName();
                            String[] parts = name.split("/", 3);
                            if (parts.length == 3 && parts[0].equals(root) && parts[2].startsWith(folder + "/") && !name.endsWith("/")) add(parts[1], parts[2], filter, out);
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (java.net.URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            return out;
        }

        private void walk(File dir, String ns, String path, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> out) {
            File[] files = dir.listFiles();
            if (files == null) return;
            for (File f : files) {
                if (f.isDirectory()) walk(f, ns, path + "/" + f.getName(), filter, out);
                else add(ns, path + "/" + f.getName(), filter, out);
            }
        }

        private void add(String ns, String path, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> out) {
            ResourceLocation loc = ResourceLocation.m_135820_(ns + ":" + path);
            if (loc != null && filter.test(loc)) m_213713_(loc).ifPresent(r -> out.put(loc, r));
        }
    }
}
