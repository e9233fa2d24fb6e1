// Stand-in for the host program (Forge's mod loader with the game's integrated client and server): loads the mod as Forge would and plays one player from the console.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Loads the mod named in META-INF/mods.toml once per JVM (registries and buses are global, as in the game),
 * then makes one world per instance: a server with one level and one player, and the client's view of it.
 * Reads one action a line from standard input and prints what changed.
 */
public final class ConsoleHost {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static String modId;
    private static Path modRoot;
    private static final List<Recipe<?>> RECIPES = new ArrayList<>();

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public ServerPlayer player;
    public final Minecraft client = Minecraft.m_91087_();
    public final LocalPlayer localPlayer;
    private final PrintStream out;
    private final ClientEntities clientEntities = new ClientEntities(client);
    private int chatSeen;
    private AbstractContainerMenu shownMenu;

    public static void main(String[] args) throws IOException {
        ConsoleHost host = new ConsoleHost(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        host.out.println("Loaded " + modId + ". One player stands in the overworld; type 'state' to look.");
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            host.out.println("> " + line);
            try {
                host.run(line.trim());
            } catch (RuntimeException e) {
                host.out.println("error: " + e);
            }
        }
    }

    public ConsoleHost(PrintStream out) {
        this.out = out;
        loadMod();
        ServerLifecycleHooks.setCurrentServer(server);
        level = new ServerLevel(server, Level.f_46428_);
        RECIPES.forEach(level.m_7465_()::addRecipe);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().getDispatcher()));
        ClientLevel clientLevel = new ClientLevel(Level.f_46428_);
        localPlayer = new LocalPlayer(clientLevel);
        client.f_91073_ = clientLevel;
        client.f_91074_ = localPlayer;
        client.f_91080_ = null;
        clientLevel.m_7967_(localPlayer);
        join(new ServerPlayer(server, level, "Player"));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        chatSeen = server.getChatLines().size();
    }

    /** Forge's part at start: find the @Mod class, construct it, wire the subscribers, fire the loading events. */
    public static synchronized void loadMod() {
        if (modId != null) return;
        try {
            URL toml = Objects.requireNonNull(ConsoleHost.class.getClassLoader().getResource("META-INF/mods.toml"), "no META-INF/mods.toml");
            Matcher m = MOD_ID.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            modId = m.group(1);
            modRoot = rootOf(toml);
            Class<?> modClass = null;
            List<Class<?>> subscribers = new ArrayList<>();
            for (String file : list("")) {
                if (!file.endsWith(".class") || file.contains("-")) continue;
                Class<?> c;
                try {
                    c = Class.forName(file.replace('/', '.').replace(".class", ""), false, ConsoleHost.class.getClassLoader());
                } catch (Throwable notLoadable) {
                    continue;
                }
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            Objects.requireNonNull(modClass, "no @Mod(\"" + modId + "\") class").getConstructor().newInstance();
            for (Class<?> c : subscribers) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (!Arrays.asList(s.value()).contains(Dist.CLIENT) || !(s.modid().isEmpty() || s.modid().equals(modId))) continue;
                s.bus().bus().register(Class.forName(c.getName(), true, c.getClassLoader()));
            }
            for (IForgeRegistry<?> registry : ForgeRegistries.all()) modBus.post(new RegisterEvent(registry));
            Class.forName("net.minecraft.sounds.SoundEvents");
            modBus.post(new RegisterCapabilitiesEvent());
            EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
            modBus.post(attributes);
            attributes.getAttributes().forEach(DefaultAttributes::put);
            EntityAttributeModificationEvent added = new EntityAttributeModificationEvent();
            modBus.post(added);
            added.getAdded().forEach(e -> DefaultAttributes.add(e.getKey(), e.getValue()));
            modBus.post(new FMLCommonSetupEvent());
            loadClient(modBus);
            for (Map.Entry<String, String> e : read("data/", "/recipes/").entrySet()) {
                JsonObject json = JsonParser.parseString(e.getValue()).getAsJsonObject();
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer != null) RECIPES.add(serializer.m_6729_(idOf(e.getKey()), json));
            }
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("loading the mod failed", e);
        }
    }

    private static void loadClient(IEventBus modBus) {
        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        renderers.getRenderers().forEach(mc.m_91290_()::register);
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterParticleProvidersEvent(mc.f_91061_));
        modBus.post(new RegisterColorHandlersEvent.Item(new ItemColors()));
        modBus.post(new RegisterDimensionSpecialEffectsEvent());
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
        for (java.lang.reflect.Field f : CreativeModeTabs.class.getFields()) {
            try {
                if (f.get(null) instanceof net.minecraft.resources.ResourceKey<?> key) {
                    @SuppressWarnings("unchecked") net.minecraft.resources.ResourceKey<CreativeModeTab> tab = (net.minecraft.resources.ResourceKey<CreativeModeTab>) key;
                    modBus.post(new BuildCreativeModeTabContentsEvent(tab));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /** Adds a (new) player to the world and points the client's player at it. */
    private void join(ServerPlayer newPlayer) {
        newPlayer.f_8906_.client = clientEntities;
        player = newPlayer;
        server.m_6846_().addPlayer(player);
        localPlayer.setId(player.m_19879_());
        localPlayer.setUUID(player.m_20148_());
        syncClient();
    }

    /** One console action. */
    public void run(String line) {
        String[] a = line.split("\\s+");
        Snapshot before = new Snapshot();
        switch (a[0]) {
            case "give" -> player.m_150109_().m_36054_(new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "hold" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(a[1])));
            case "equip" -> player.m_8061_(EquipmentSlot.valueOf(a[1].toUpperCase()), new ItemStack(item(a[2])));
            case "use" -> use();
            case "key" -> key(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 50);
            case "attack" -> player.m_5706_(entities().get(Integer.parseInt(a[1])));
            case "hurt" -> player.m_6469_(player.m_269291_().m_269264_(), Float.parseFloat(a[1]));
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "click" -> Objects.requireNonNull(client.f_91080_, "no screen is open").buttons().get(Integer.parseInt(a[1])).press();
            case "state" -> printState();
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown action: " + a[0]);
                CommandSourceStack source = new CommandSourceStack(player, player.m_20182_(), Vec2.f_82462_, level, 4, "Player", player.m_5446_(), server, player);
                server.m_129892_().m_230957_(source, line);
            }
        }
        afterAction();
        before.printChanges(new Snapshot());
    }

    /** Right-click: the main hand, then the off hand when the main one passes; the client runs each item first, then the server, as the game does. */
    private void use() {
        for (InteractionHand hand : InteractionHand.values()) {
            Item item = player.m_21120_(hand).m_41720_();
            if (player.m_36335_().m_41519_(item)) {
                out.println("use " + item + ": cooling down");
                return;
            }
            syncClient();
            localPlayer.m_21120_(hand).m_41720_().m_7203_(localPlayer.m_9236_(), localPlayer, hand);
            InteractionResultHolder<ItemStack> result = item.m_7203_(level, player, hand);
            player.m_21008_(hand, result.getObject());
            out.println("use " + item + ": " + result.getResult());
            if (result.getResult() != InteractionResult.PASS) return;
        }
    }

    /** Presses a key mapping, holds it for the given time (ticking meanwhile), and releases it. */
    private void key(String name, int heldMs) {
        KeyMapping key = KeyMapping.byName(name.startsWith("key.") ? name : "key." + modId + "." + name);
        if (key == null) throw new IllegalArgumentException("no key mapping " + name + "; known: " + KeyMapping.all().stream().map(KeyMapping::name).toList());
        key.press();
        tick(Math.max(1, heldMs / 50));
        key.m_7249_(false);
        tick(1);
    }

    /** Game ticks: server (its queued work, levels and entities), then the client. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            for (ServerLevel l : server.getAllLevels()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, l));
                l.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, l));
            }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            server.runAllTasks();
            syncClient();
            client.tick();
            client.f_91073_.tick();
            clientEntities.update();
            renderFrame();
            afterAction();
            if (player.m_21224_() && player.f_20919_ >= 20) respawn();
        }
    }

    /** The client's frame, as the game renders it: the client's level with its entities, the hand, then the GUI; drawing itself does nothing here. */
    private void renderFrame() {
        client.m_91290_().newFrame();
        client.f_91063_.m_109093_(client.m_91296_(), System.nanoTime(), true);
    }

    /** The death screen's respawn: a new player takes the old one's place, cloned as the game does. */
    public void respawn() {
        ServerPlayer old = player;
        server.m_6846_().removePlayer(old);
        level.removeEntity(old);
        old.m_146870_();
        ServerPlayer fresh = new ServerPlayer(server, level, "Player");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        join(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
        out.println("respawned");
    }

    /** Opens on the client the screen of a menu the server opened, and mirrors closing. */
    private void afterAction() {
        NetworkHooks.OpenMenu open = NetworkHooks.getOpenMenu(player);
        if (open != null && open.menu() != shownMenu && player.containerMenu != open.menu()) {
            shownMenu = open.menu();
            player.containerMenu = shownMenu;
            AbstractContainerMenu clientMenu = open.menu().getType().create(open.id(), localPlayer.m_150109_(), open.extraData());
            localPlayer.containerMenu = clientMenu;
            Screen screen = MenuScreens.create(open.menu().getType(), clientMenu, localPlayer.m_150109_(), open.title());
            if (screen != null) client.m_91152_(screen);
        } else if (shownMenu != null && player.containerMenu == shownMenu && localPlayer.containerMenu == localPlayer.f_36095_) player.m_6915_();
        for (List<String> lines = server.getChatLines(); chatSeen < lines.size(); chatSeen++) out.println("chat: " + lines.get(chatSeen));
    }

    /** What the game's sync sends the client about its own player. */
    private void syncClient() {
        LocalPlayer c = localPlayer;
        c.m_7678_(player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, player.m_146908_(), player.m_146909_());
        c.m_6853_(player.m_20096_());
        Inventory from = player.m_150109_(), to = c.m_150109_();
        copy(from.f_35974_, to.f_35974_);
        copy(from.f_35975_, to.f_35975_);
        copy(from.offhand, to.offhand);
        to.selected = from.selected;
        c.m_21219_();
        for (MobEffectInstance e : player.m_21220_()) c.m_7292_(new MobEffectInstance(e.m_19544_(), e.m_19557_(), e.m_19564_()));
        for (AttributeInstance a : player.getAttributeMap().getInstances()) c.m_21051_(a.getAttribute()).m_22100_(a.m_22115_());
        c.m_21153_(player.m_21223_());
    }

    private static void copy(NonNullList<ItemStack> from, NonNullList<ItemStack> to) {
        for (int i = 0; i < from.size(); i++) if (!ItemStack.m_41728_(from.get(i), to.get(i))) to.set(i, from.get(i).m_41777_());
    }

    private static Item item(String id) {
        ResourceLocation rl = new ResourceLocation(id.contains(":") ? id : modId + ":" + id);
        Item item = ForgeRegistries.ITEMS.getValue(rl);
        if (item == null) throw new IllegalArgumentException("no item " + rl);
        return item;
    }

    public void printState() {
        out.println("player: health " + player.m_21223_() + "/" + player.m_21233_() + " at " + pos(player) + (player.m_21224_() ? " (dead)" : ""));
        out.println("  held: " + show(player.m_21205_()) + tag(player.m_21205_()));
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
            out.println("  " + slot.name().toLowerCase() + ": " + show(player.m_6844_(slot)) + tag(player.m_6844_(slot)));
        out.println("  effects: " + player.m_21220_());
        for (AttributeInstance a : player.getAttributeMap().getInstances()) out.println("  attribute " + a.getAttribute() + " = " + a.m_22135_());
        player.getAttachedCapabilities().forEach((id, cap) -> out.println("  capability " + id + ": " + serialized(cap)));
        out.println("entities:");
        List<Entity> all = entities();
        for (int i = 0; i < all.size(); i++) out.println("  #" + i + " " + describe(all.get(i)));
        printClient();
        out.println("screen: " + (client.f_91080_ == null ? "none" : client.f_91080_.getClass().getSimpleName() + " buttons " + client.f_91080_.buttons().stream().map(b -> b.message.getString()).toList()));
        out.println("menu: " + (player.containerMenu == player.f_36095_ ? "none" : player.containerMenu.getClass().getSimpleName()));
    }

    /** The client's side: its level's entities, each with what drew it in the last frame, and what the last frame's HUD drew. */
    private void printClient() {
        out.println("client entities:");
        for (Entity e : client.f_91073_.entities()) {
            List<String> drawers = client.m_91290_().drawnBy(e).stream().map(r -> r.getClass().getSimpleName()).distinct().toList();
            out.println("  " + describe(e) + (drawers.isEmpty() ? "" : " drawn by " + String.join(", ", drawers)));
        }
        out.println("hud:");
        client.f_91063_.lastGui().drawn().forEach(line -> out.println("  " + line));
    }

    /** The level's entities that are still in it, numbered as 'state' and 'attack' count them. */
    public List<Entity> entities() {
        return level.entities().stream().filter(e -> !e.m_213877_()).toList();
    }

    private static String serialized(ICapabilityProvider cap) {
        return cap instanceof ICapabilitySerializable<?> s ? String.valueOf(s.serializeNBT()) : cap.toString();
    }

    private static String tag(ItemStack stack) {
        return stack.m_41619_() ? "" : stack.m_41783_() == null ? "" : " " + stack.m_41783_();
    }

    private static String show(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.toString();
    }

    private static String pos(Entity e) {
        return String.format("%.1f %.1f %.1f", e.m_20182_().f_82479_, e.m_20182_().f_82480_, e.m_20182_().f_82481_);
    }

    private static String describe(Entity e) {
        String s = e.m_6095_() + " at " + pos(e);
        if (e instanceof LivingEntity l) s += " health " + l.m_21223_() + "/" + l.m_21233_();
        return s;
    }

    /** The parts of the world a line prints when they change. */
    private final class Snapshot {
        final Map<String, String> lines = new LinkedHashMap<>();

        Snapshot() {
            lines.put("health", String.valueOf(player.m_21223_()));
            lines.put("held", show(player.m_21205_()));
            for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
                lines.put(slot.name().toLowerCase(), show(player.m_6844_(slot)));
            lines.put("effects", player.m_21220_().toString());
            lines.put("screen", client.f_91080_ == null ? "none" : client.f_91080_.getClass().getSimpleName());
            Map<String, Integer> kinds = new TreeMap<>();
            for (Entity e : entities()) if (!(e instanceof Player)) kinds.merge(String.valueOf(e.m_6095_()), 1, Integer::sum);
            lines.put("entities", kinds.toString());
        }

        void printChanges(Snapshot after) {
            after.lines.forEach((k, v) -> {
                if (!v.equals(lines.get(k))) out.println(k + ": " + lines.get(k) + " -> " + v);
            });
        }
    }

    // Reading the mod's own files, from its folder or jar.
    private static Path rootOf(URL toml) throws IOException, URISyntaxException {
        if (toml.getProtocol().equals("jar")) return Paths.get(((JarURLConnection) toml.openConnection()).getJarFileURL().toURI());
        return Paths.get(toml.toURI()).getParent().getParent();
    }

    private static List<String> list(String prefix) throws IOException {
        if (Files.isDirectory(modRoot)) {
            try (Stream<Path> files = Files.walk(modRoot)) {
                return files.filter(Files::isRegularFile).map(p -> modRoot.relativize(p).toString().replace('\\', '/')).filter(n -> n.startsWith(prefix)).sorted().toList();
            }
        }
        try (JarFile jar = new JarFile(modRoot.toFile())) {
            return jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(prefix) && !n.endsWith("/")).sorted().toList();
        }
    }

    private static Map<String, String> read(String prefix, String within) throws IOException {
        Map<String, String> found = new TreeMap<>();
        for (String name : list(prefix)) {
            if (!name.contains(within) || !name.endsWith(".json")) continue;
            try (InputStream in = ConsoleHost.class.getClassLoader().getResourceAsStream(name)) {
                found.put(name, new String(Objects.requireNonNull(in).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return found;
    }

    /** data/thip/recipes/a/b.json -> thip:a/b */
    private static ResourceLocation idOf(String path) {
        String[] p = path.split("/", 4);
        return new ResourceLocation(p[1], p[3].substring(0, p[3].length() - ".json".length()));
    }
}
