// Stand-in for Forge's Mixin loading (the host's Mixin service): applies the mod's mixin configs to the game's and the mod's classes as they load.
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.jar.Manifest;
import java.util.stream.Collectors;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * The Java agent of the stubs jar (its manifest's Premain-Class): before the host's main runs, it starts Mixin with
 * the configs that the mod jar's manifest names under MixinConfigs, as Forge does, and then hands each class's bytes
 * to Mixin's transformer as the class loads. Mixin finds {@link Service} and {@link Properties} through
 * META-INF/services. The host plays a client, so the side is the client's, as under Forge's client: each config's
 * "client" list applies with its common "mixins".
 */
public final class MixinAgent implements ClassFileTransformer {
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);
    private static boolean started;
    private static List<String> mixinPackages = List.of();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        URL mods = Objects.requireNonNull(LOADER.getResource("META-INF/mods.toml"), "no META-INF/mods.toml");
        try (InputStream in = new URL(mods, "MANIFEST.MF").openStream()) {
            String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
            if (configs != null) for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
        }
        mixinPackages = Mixins.getConfigs().stream().map(c -> c.getConfig().getMixinPackage()).toList();
        Service service = (Service) MixinService.getService();
        service.phases.accept(Phase.DEFAULT);
        instrumentation.addTransformer(new MixinAgent());
        started = true;
    }

    /** Whether this JVM was started with the agent (the mixins apply). */
    public static boolean started() {
        return started;
    }

    /** The packages of the configs' mixins, which are never loaded as plain classes (Mixin refuses them). */
    public static List<String> mixinPackages() {
        return mixinPackages;
    }

    /**
     * Starts the main class again in a new JVM with this agent, on the same class path and console (e.g. under exec:java,
     * which runs in Maven's JVM), and waits for it.
     */
    public static void restart(Class<?> main, String[] args) throws Exception {
        String classPath = main.getClassLoader() instanceof URLClassLoader urls
            ? Arrays.stream(urls.getURLs()).map(MixinAgent::path).collect(Collectors.joining(File.pathSeparator))
            : System.getProperty("java.class.path");
        List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-javaagent:" + path(MixinAgent.class.getProtectionDomain().getCodeSource().getLocation()), "-cp", classPath));
        // The settings given on the command line (-D...) go along; the JVM's own properties are the new JVM's.
        System.getProperties().stringPropertyNames().stream().filter(k -> !k.matches("(java|jdk|sun|os|user|file|line|path|native)\\..*"))
            .forEach(k -> command.add("-D" + k + "=" + System.getProperty(k)));
        command.add(main.getName());
        command.addAll(List.of(args));
        new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    private static String path(URL url) {
        try {
            return Paths.get(url.toURI()).toString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(url.toString(), e);
        }
    }

    /** Classes that load while Mixin works on another (Mixin's own, ASM's) are passed through. */
    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null || TRANSFORMING.get()) return null;
        TRANSFORMING.set(true);
        try {
            String className = name.replace('/', '.');
            return ((Service) MixinService.getService()).transformer.transformClassBytes(className, className, bytes);
        } catch (Throwable failed) {
            // A mixin that cannot apply stops the game, as under Forge; the JVM would otherwise load the class unchanged.
            failed.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        } finally {
            TRANSFORMING.set(false);
        }
    }

    /** The host's side of Mixin: classes and their bytes come from the class path. */
    public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        private IMixinTransformer transformer;
        private IConsumer<Phase> phases;

        @Override public String getName() { return "ConsoleHost"; }
        @Override public boolean isValid() { return true; }
        @Override public IClassProvider getClassProvider() { return this; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return null; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

        @Override
        public void offer(IMixinInternal internal) {
            super.offer(internal);
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void wire(Phase phase, IConsumer<Phase> phases) {
            super.wire(phase, phases);
            this.phases = phases;
        }

        @Override public URL[] getClassPath() { return new URL[0]; }
        @Override public Class<?> findClass(String name) throws ClassNotFoundException { return LOADER.loadClass(name); }
        @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
        @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }

        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
        @Override public ClassNode getClassNode(String name, boolean transformed) throws ClassNotFoundException, IOException { return getClassNode(name, transformed, 0); }

        @Override
        public ClassNode getClassNode(String name, boolean transformed, int readerFlags) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, readerFlags);
                return node;
            }
        }
    }

    /** Mixin's global properties, kept in a map. */
    public static final class Properties implements IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> VALUES = new HashMap<>();

        private record Key(String name) implements IPropertyKey {
        }

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public void setProperty(IPropertyKey key, Object value) { VALUES.put(key, value); }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) {
            return (T) VALUES.get(key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T otherwise) {
            return (T) VALUES.getOrDefault(key, otherwise);
        }

        @Override
        public String getPropertyString(IPropertyKey key, String otherwise) {
            Object value = VALUES.get(key);
            return value == null ? otherwise : value.toString();
        }
    }
}
