// Stand-in for the host program (Forge's mod loader with the game's integrated client and server): loads the mod as Forge would and plays one player from the console.
package host;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;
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
import java.util.stream.IntStream;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.library.Registrations;
import net.minecraft.Util;
import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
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
    /** The dimensions in the mod's data (data/<ns>/dimension/<name>.json), each a level of its own. */
    private static final List<ResourceLocation> DIMENSIONS = new ArrayList<>();
    private static final List<Class<?>> JEI_PLUGINS = new ArrayList<>();
    /** What mods add to the game's own creative tabs (whose own items are not modelled here). */
    private static final Map<ResourceLocation, List<ItemStack>> GAME_TAB_ADDITIONS = new LinkedHashMap<>();
    /** The game's clock (Util.m_137550_): each console tick lasts exactly a tick's time, 50 ms. */
    private static long clockMs = Util.m_137550_();

    static {
        Util.setClock(() -> clockMs);
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public ServerPlayer player;
    public final Minecraft client = Minecraft.m_91087_();
    public final LocalPlayer localPlayer;
    private final PrintStream out;
    private final ClientEntities clientEntities = new ClientEntities(client);
    private int chatSeen;
    private AbstractContainerMenu shownMenu;
    private Registrations jei;

    public static void main(String[] args) throws Exception {
        if (!MixinAgent.started()) {
            MixinAgent.restart(ConsoleHost.class, args); // the game's classes load through Mixin, as under Forge
            return;
        }
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Paths.get(args[1]), System.out);
            return;
        }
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
        for (ResourceLocation id : DIMENSIONS) new ServerLevel(server, ResourceKey.m_135785_(Registries.f_256858_, id));
        RECIPES.forEach(level.m_7465_()::addRecipe);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().getDispatcher()));
        printTitle();
        ClientLevel clientLevel = new ClientLevel(Level.f_46428_);
        localPlayer = new LocalPlayer(clientLevel);
        client.f_91073_ = clientLevel;
        client.f_91061_.setLevel(clientLevel);
        client.f_91072_ = new MultiPlayerGameMode();
        client.f_91074_ = localPlayer;
        client.f_91080_ = null;
        clientLevel.m_7967_(localPlayer);
        join(new ServerPlayer(server, level, "Player"));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        chatSeen = server.getChatLines().size();
        startJei();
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
            List<String> mixinPackages = MixinAgent.mixinPackages().stream().map(p -> p.replace('.', '/')).toList();
            for (String file : list("")) {
                if (!file.endsWith(".class") || file.contains("-") || mixinPackages.stream().anyMatch(file::startsWith)) continue;
                Class<?> c;
                try {
                    c = Class.forName(file.replace('/', '.').replace(".class", ""), false, ConsoleHost.class.getClassLoader());
                } catch (Throwable notLoadable) {
                    continue;
                }
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
                if (c.isAnnotationPresent(JeiPlugin.class)) JEI_PLUGINS.add(c);
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            Objects.requireNonNull(modClass, "no @Mod(\"" + modId + "\") class").getConstructor().newInstance();
            for (Class<?> c : subscribers) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (!Arrays.asList(s.value()).contains(Dist.CLIENT) || !(s.modid().isEmpty() || s.modid().equals(modId))) continue;
                s.bus().bus().register(Class.forName(c.getName(), true, c.getClassLoader()));
            }
            Class.forName("net.minecraft.world.item.Items");
            Class.forName("net.minecraft.world.level.block.Blocks");
            loadConfigs(Paths.get(""));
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
            for (String file : read("data/", "/dimension/").keySet()) DIMENSIONS.add(idOf(file));
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("loading the mod failed", e);
        }
    }

    /** Forge's part: each registered config is read from config/<file name> under the game folder; values missing or of another type get their defaults, written back to the file. */
    public static void loadConfigs(Path gameDir) throws IOException {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            Path path = gameDir.resolve("config").resolve(config.getFileName());
            Files.createDirectories(path.getParent());
            try (CommentedFileConfig file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().writingMode(WritingMode.REPLACE).build()) {
                file.load();
                if (config.getSpec().correct(file) > 0) file.save();
                config.getSpec().setConfig(file);
            }
        }
    }

    /** Forge's data run: loads the mod, posts GatherDataEvent with a generator writing into the folder, runs every provider added and prints the files written. */
    public static void runData(Path folder, PrintStream out) throws IOException {
        loadMod();
        DataGenerator generator = new DataGenerator(folder);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
        List<Path> written = generator.run();
        written.forEach(file -> out.println("wrote " + file));
        out.println(written.size() + " files from " + generator.getProviders().stream().map(DataProvider::getName).toList());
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
        RegisterColorHandlersEvent.Item colors = new RegisterColorHandlersEvent.Item(mc.itemColors());
        ForgeSpawnEggItem.registerColors(colors); // Forge's own listener, whose bus is posted before the mod's
        modBus.post(colors);
        modBus.post(new RegisterDimensionSpecialEffectsEvent());
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
        PlayerAnimationRegistry.resourceLoaderCallback(mc.m_91098_()); // the client's first resource load
        mc.getSplashManager().reload(mc.m_91098_(), mc.getProfiler());
        for (java.lang.reflect.Field f : CreativeModeTabs.class.getFields()) {
            try {
                if (f.get(null) instanceof net.minecraft.resources.ResourceKey<?> key) {
                    @SuppressWarnings("unchecked") net.minecraft.resources.ResourceKey<CreativeModeTab> tab = (net.minecraft.resources.ResourceKey<CreativeModeTab>) key;
                    BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                    modBus.post(event);
                    GAME_TAB_ADDITIONS.put(tab.m_135782_(), event.getEntries());
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        IForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.byKey(Registries.f_279569_);
        for (CreativeModeTab tab : tabs) tab.buildContents(ResourceKey.m_135785_(Registries.f_279569_, tabs.getKey(tab)), new CreativeModeTab.ItemDisplayParameters());
    }

    /** JEI's start once the client has the recipes: each @JeiPlugin class's plugin registers its categories, recipes, catalysts and transfers. */
    private void startJei() {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : JEI_PLUGINS) {
            try {
                plugins.add((IModPlugin) c.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("JEI plugin " + c.getName() + " failed", e);
            }
        }
        jei = Registrations.load(plugins);
    }

    /** What JEI shows: each category with its recipes' inputs and outputs, its catalysts and the transfers into menus. */
    private void printJei() {
        for (IRecipeCategory<?> category : jei.categories) {
            RecipeType<?> type = category.getRecipeType();
            out.println("category " + type.getUid() + " \"" + category.getTitle().getString() + "\" icon " + ((Registrations.Drawable) category.getIcon()).what());
            for (Object recipe : jei.recipes.getOrDefault(type, List.of())) {
                @SuppressWarnings("unchecked") List<Registrations.SlotEntry> slots = Registrations.layout((IRecipeCategory<Object>) category, recipe);
                String id = recipe instanceof Recipe<?> r ? r.m_6423_() + ": " : "";
                out.println("  recipe " + id + slotsOf(slots, RecipeIngredientRole.INPUT) + " -> " + slotsOf(slots, RecipeIngredientRole.OUTPUT));
            }
            out.println("  catalysts: " + jei.catalysts.getOrDefault(type, List.of()));
            for (IRecipeTransferInfo<?, ?> info : jei.transferInfos)
                if (info.getRecipeType().getUid().equals(type.getUid()))
                    out.println("  transfer into " + info.getContainerClass().getSimpleName() + info.getMenuType().map(m -> " (menu " + ForgeRegistries.MENU_TYPES.getKey(m) + ")").orElse(""));
        }
        out.println("nbt subtypes: " + jei.nbtSubtypeItems);
    }

    /** The creative tabs as the creative screen lists them: each registered tab with its items, then what mods add to the game's own tabs. */
    private void printTabs() {
        IForgeRegistry<CreativeModeTab> tabs = ForgeRegistries.byKey(Registries.f_279569_);
        for (CreativeModeTab tab : tabs) {
            out.println("tab " + tabs.getKey(tab) + " \"" + tab.getTitle().getString() + "\" icon " + show(tab.getIcon()) + ", " + tab.m_260957_().size() + " items:");
            out.println("  " + tab.m_260957_().stream().map(stack -> show(stack) + tag(stack)).toList());
        }
        GAME_TAB_ADDITIONS.forEach((id, added) -> out.println("tab " + id + " (the game's own) gets " + added));
    }

    /** The painting variants registered, with their size, and whether the game's placeable tag lets a placed painting be one of them. */
    private void printPaintings() {
        TagKey<PaintingVariant> placeable = TagKey.m_203882_(ResourceKey.createRegistryKey(new ResourceLocation("painting_variant")), new ResourceLocation("placeable"));
        for (ResourceLocation id : ForgeRegistries.PAINTING_VARIANTS.getKeys()) {
            PaintingVariant variant = ForgeRegistries.PAINTING_VARIANTS.getValue(id);
            out.println("painting " + id + " " + variant.getWidth() + "x" + variant.getHeight() + (placeable.contains(id) ? " placeable" : " not placeable"));
        }
    }

    private static String slotsOf(List<Registrations.SlotEntry> slots, RecipeIngredientRole role) {
        return slots.stream().filter(s -> s.role() == role).map(s -> s.stacks().stream().map(ItemStack::toString).collect(java.util.stream.Collectors.joining(" or "))).toList().toString();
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
            case "use" -> {
                if (a.length > 3) useOn(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]))); else use();
            }
            case "key" -> key(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 50);
            case "slot" -> slot(Integer.parseInt(a[1]), a.length > 2 ? a[2] : "");
            case "close" -> close();
            case "attack" -> player.m_5706_(entities().get(Integer.parseInt(a[1])));
            case "hurt" -> player.m_6469_(player.m_269291_().m_269264_(), Float.parseFloat(a[1]));
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "click" -> Objects.requireNonNull(client.f_91080_, "no screen is open").buttons().get(Integer.parseInt(a[1])).press();
            case "state" -> printState();
            case "jei" -> printJei();
            case "tabs" -> printTabs();
            case "paintings" -> printPaintings();
            case "join" -> login(a[1]);
            case "as" -> as(a[1], line.split("\\s+", 3)[2]);
            case "relog" -> relog();
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown action: " + a[0]);
                CommandSourceStack source = new CommandSourceStack(player, player.m_20182_(), Vec2.f_82462_, (ServerLevel) player.m_9236_(), 4, "Player", player.m_5446_(), server, player);
                server.m_129892_().m_230957_(source, line);
            }
        }
        afterAction();
        before.printChanges(new Snapshot());
    }

    /** Right-click: the main hand, then the off hand when the main one passes; the client runs each item first, then the server, as the game does. */
    private void use() {
        for (InteractionHand hand : InteractionHand.values()) if (useItem(hand)) return;
    }

    /** The item's own use in one hand, on the client and then on the server; true when it took the click (or is cooling down). */
    private boolean useItem(InteractionHand hand) {
        Item item = player.m_21120_(hand).m_41720_();
        if (player.m_36335_().m_41519_(item)) {
            out.println("use " + item + ": cooling down");
            return true;
        }
        syncClient();
        if (clients()) localPlayer.m_21120_(hand).m_41720_().m_7203_(localPlayer.m_9236_(), localPlayer, hand);
        InteractionResultHolder<ItemStack> result = item.m_7203_(player.m_9236_(), player, hand);
        player.m_21008_(hand, result.getObject());
        out.println("use " + item + ": " + result.getResult());
        return result.getResult() != InteractionResult.PASS;
    }

    /**
     * Right-click on the top face of the block at pos, hand by hand as the game does: the block's use, else the held item's
     * use on the block (each on the client, then on the server), else the item's own use.
     */
    private void useOn(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        for (InteractionHand hand : InteractionHand.values()) {
            Item item = player.m_21120_(hand).m_41720_();
            String block = player.m_9236_().m_8055_(pos).toString();
            syncClient();
            if (clients()) useOn(localPlayer, hand, hit);
            InteractionResult result = useOn(player, hand, hit);
            out.println("use " + item + " on " + block + ": " + result);
            if (result != InteractionResult.PASS || useItem(hand)) return;
        }
    }

    private static InteractionResult useOn(Player p, InteractionHand hand, BlockHitResult hit) {
        BlockState state = p.m_9236_().m_8055_(hit.m_82425_());
        InteractionResult result = state.m_60734_().m_6227_(state, p.m_9236_(), hit.m_82425_(), p, hand, hit);
        if (result != InteractionResult.PASS || p.m_21120_(hand).m_41619_()) return result;
        return p.m_21120_(hand).m_41720_().m_6225_(new UseOnContext(p, hand, hit));
    }

    /** Presses key mappings together (a+b+...), holds them for the given time (ticking meanwhile), and releases them. */
    private void key(String names, int heldMs) {
        List<KeyMapping> keys = Arrays.stream(names.split("\\+")).map(ConsoleHost::keyMapping).toList();
        keys.forEach(k -> press(k, true));
        tick(Math.max(1, heldMs / 50));
        keys.forEach(k -> press(k, false));
        tick(1);
    }

    /** A key goes down or up; the game's attack and use buttons go through the client's mouse handler, as the window reports them. */
    private void press(KeyMapping key, boolean down) {
        if (key == client.f_91066_.f_92096_ || key == client.f_91066_.f_92095_) client.f_91067_.onPress(0L, key.keyCode(), down ? 1 : 0, 0);
        else if (down) key.press();
        else key.m_7249_(false);
    }

    private static KeyMapping keyMapping(String name) {
        KeyMapping key = KeyMapping.byName(name.startsWith("key.") ? name : "key." + modId + "." + name);
        if (key == null) throw new IllegalArgumentException("no key mapping " + name + "; known: " + KeyMapping.all().stream().map(KeyMapping::name).toList());
        return key;
    }

    /** The client's use key: each click right-clicks as 'use' does (while no screen is open). */
    private void useKeyClicks() {
        while (client.f_91080_ == null && client.f_91066_.f_92095_.m_90859_()) use();
    }

    /**
     * A click on slot n of the open menu (how: "shift" for a shift-click, "right" for the right button), on the client's menu
     * and then, as the click packet does, on the server's; the server's menu then sends what changed.
     */
    private void slot(int n, String how) {
        ClickType type = how.equals("shift") ? ClickType.QUICK_MOVE : ClickType.PICKUP;
        int button = how.equals("right") ? 1 : 0;
        AbstractContainerMenu menu = player.containerMenu;
        localPlayer.containerMenu.m_150399_(n, button, type, localPlayer);
        if (menu.containerId == localPlayer.containerMenu.containerId) menu.m_150399_(n, button, type, player);
        menu.m_38946_();
        out.println("slot " + n + ": " + show(menu.m_38853_(n).m_7993_()) + ", cursor: " + show(menu.getCarried()));
    }

    /** Escape: the open screen closes (a menu's screen closes the menu, and the server then closes its own). */
    private void close() {
        Objects.requireNonNull(client.f_91080_, "no screen is open").m_7933_(256, 0, 0);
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
            frame();
            useKeyClicks();
            clientEntities.update();
            afterAction();
            if (player.m_21224_() && player.f_20919_ >= 20) respawn();
        }
    }

    /**
     * One frame of the client's loop: a tick's time passes on the game's clock, then Minecraft's run-tick turns it into
     * ticks (as many as the timer counts) and draws the frame: the client's level with its entities, the hand, then
     * the GUI; drawing itself does nothing here. Work off the main thread (a music link resolving) runs in real time,
     * so while some runs, the frame waits for it as long as a tick lasts in the game.
     */
    private void frame() {
        clockMs += 50;
        try {
            Util.awaitBackground(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        client.runTick(true);
    }

    /** The title screen's splash text, from the client's resources. */
    private void printTitle() {
        out.println("splash: " + client.getSplashManager().getSplash());
    }

    /** The death screen's respawn: a new player takes the old one's place, cloned as the game does. */
    public void respawn() {
        ServerPlayer old = player;
        leave(old);
        ServerPlayer fresh = new ServerPlayer(server, level, "Player");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        join(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
        out.println("respawned");
    }

    /** Another player logs in beside the first, as the game places a new player: it joins the level (the players there start tracking each other), then PlayerLoggedInEvent. */
    private void login(String name) {
        if (online(name) != null) throw new IllegalArgumentException(name + " is already online");
        ServerPlayer other = new ServerPlayer(server, level, name);
        server.m_6846_().addPlayer(other);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(other));
        out.println(name + " joined: " + other.m_20148_());
    }

    /** One console action done by another online player; the client (its keys, screens and ticks) stays the first player's. */
    private void as(String name, String action) {
        ServerPlayer other = Objects.requireNonNull(online(name), name + " is not online");
        String verb = action.split("\\s+")[0];
        if (List.of("key", "click", "tick").contains(verb)) throw new IllegalArgumentException(verb + " is the client's, which plays the first player");
        ServerPlayer self = player;
        player = other;
        try {
            run(action);
        } finally {
            player = self;
        }
    }

    private ServerPlayer online(String name) {
        for (ServerPlayer p : server.m_6846_().m_11314_()) if (p.m_7755_().getString().equals(name)) return p;
        return null;
    }

    /** The player leaves the server: off the player list, out of its level, gone. */
    private void leave(ServerPlayer old) {
        server.m_6846_().removePlayer(old);
        old.m_9236_().removeEntity(old);
        old.m_146870_();
    }

    /** Whether the acting player is the client's own (not one acting through 'as'). */
    private boolean clients() {
        return player.m_20148_().equals(localPlayer.m_20148_());
    }

    /** Logging out and in again: the player is saved as the game saves it (its capabilities under ForgeCaps) and leaves, then a new player is loaded from that tag. */
    private void relog() {
        ServerPlayer old = player;
        CompoundTag saved = old.m_20240_(new CompoundTag());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(old));
        leave(old);
        ServerPlayer loaded = new ServerPlayer(server, (ServerLevel) old.m_9236_(), old.m_7755_().getString());
        loaded.m_20258_(saved);
        if (clients()) join(loaded); else server.m_6846_().addPlayer(loaded);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(loaded));
    }

    /** Opens on the client the screen of a menu the server opened, and mirrors closing. */
    private void afterAction() {
        NetworkHooks.OpenMenu open = clients() ? NetworkHooks.getOpenMenu(player) : null;
        if (open != null && open.menu() != shownMenu && player.containerMenu != open.menu()) {
            shownMenu = open.menu();
            player.containerMenu = shownMenu;
            AbstractContainerMenu clientMenu = open.menu().getType().create(open.id(), localPlayer.m_150109_(), open.extraData());
            localPlayer.containerMenu = clientMenu;
            shownMenu.setRemote(clientMenu);
            Screen screen = MenuScreens.create(open.menu().getType(), clientMenu, localPlayer.m_150109_(), open.title());
            if (screen != null) client.m_91152_(screen);
        } else if (shownMenu != null && player.containerMenu == shownMenu && localPlayer.containerMenu == localPlayer.f_36095_) player.m_6915_();
        for (List<String> lines = server.getChatLines(); chatSeen < lines.size(); chatSeen++) out.println("chat: " + lines.get(chatSeen));
    }

    /** What the game's sync sends the client about its own player. */
    private void syncClient() {
        if (!clients()) return;
        LocalPlayer c = localPlayer;
        if (!client.f_91073_.m_46472_().equals(player.m_9236_().m_46472_())) followDimension();
        c.m_7678_(player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, player.m_146908_(), player.m_146909_());
        c.m_6853_(player.m_20096_());
        Inventory from = player.m_150109_(), to = c.m_150109_();
        copy(from.f_35974_, to.f_35974_);
        copy(from.f_35975_, to.f_35975_);
        copy(from.offhand, to.offhand);
        to.selected = from.selected;
        ClientEntities.copyLivingState(player, c);
    }

    /** The player went to another dimension: the client gets a new level of it, with its player moved in. */
    private void followDimension() {
        client.f_91073_.removeEntity(localPlayer);
        client.f_91073_ = new ClientLevel(player.m_9236_().m_46472_());
        client.f_91061_.setLevel(client.f_91073_);
        client.f_91073_.m_7967_(localPlayer);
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
        out.println("  level: " + levelState());
        out.println("  held: " + show(player.m_21205_()) + tag(player.m_21205_()));
        out.println("  offhand: " + show(player.m_21206_()));
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
            out.println("  " + slot.name().toLowerCase() + ": " + show(player.m_6844_(slot)) + tag(player.m_6844_(slot)));
        out.println("  effects: " + player.m_21220_());
        out.println("  boss bars: " + player.getBossBars().stream().map(b -> "\"" + b.getName().getString() + "\" " + Math.round(b.getProgress() * 100) + "%").toList());
        for (AttributeInstance a : player.getAttributeMap().getInstances()) out.println("  attribute " + a.getAttribute() + " = " + a.m_22135_());
        player.getAttachedCapabilities().forEach((id, cap) -> out.println("  capability " + id + ": " + serialized(cap)));
        out.println("entities:");
        List<Entity> all = entities();
        for (int i = 0; i < all.size(); i++) out.println("  #" + i + " " + describe(all.get(i)));
        printBlocks();
        printSounds();
        printClient();
        printCamera();
        out.println("screen: " + (client.f_91080_ == null ? "none" : client.f_91080_.getClass().getSimpleName() + " buttons " + client.f_91080_.buttons().stream().map(b -> b.message.getString()).toList()));
        out.println("menu: " + (player.containerMenu == player.f_36095_ ? "none" : player.containerMenu.getClass().getSimpleName()));
        printClientEffects();
    }

    /** What the client shows of its own player's animations and of its live particles, counted by type. */
    private void printClientEffects() {
        out.println("animations: " + PlayerAnimationAccess.getPlayerAssociatedData(localPlayer));
        Map<String, Integer> particles = new TreeMap<>();
        for (Particle p : client.f_91061_.particles()) particles.merge(String.valueOf(ForgeRegistries.PARTICLE_TYPES.getKey(client.f_91061_.typeOf(p))), 1, Integer::sum);
        out.println("particles: " + particles);
    }

    /** The player's dimension and its level's saved data. */
    private String levelState() {
        Map<String, String> data = new TreeMap<>();
        ((ServerLevel) player.m_9236_()).m_8895_().all().forEach((name, d) -> data.put(name, String.valueOf(d.m_7176_(new CompoundTag()))));
        return player.m_9236_().m_46472_().m_135782_() + " " + data;
    }

    /** The block entities of the player's level: each one's position, the level's block state there and, for a container, its stacks. */
    private void printBlocks() {
        out.println("blocks:");
        Level at = player.m_9236_();
        for (BlockEntity be : at.blockEntities()) {
            BlockPos pos = be.getBlockPos();
            String held = be instanceof Container c ? " holds " + IntStream.range(0, c.m_6643_()).mapToObj(c::m_8020_).filter(s -> !s.m_41619_()).map(ConsoleHost::show).toList() : "";
            out.println("  " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + at.m_8055_(pos) + held);
        }
    }

    /** The sounds the client plays, and for each stream its format and the bytes read so far. */
    private void printSounds() {
        out.println("sounds:");
        client.m_91106_().describe().forEach(s -> out.println("  " + s));
    }

    /** The client's side: its level's entities, each with what drew it in the last frame, and what the last frame's HUD drew. */
    private void printClient() {
        out.println("client entities:");
        for (Entity e : client.f_91073_.entities()) {
            List<String> drawers = client.m_91290_().drawnBy(e).stream().map(r -> r.getClass().getSimpleName()).distinct().toList();
            out.println("  " + describe(e) + " ticked " + e.f_19797_ + (drawers.isEmpty() ? "" : " drawn by " + String.join(", ", drawers)));
        }
        out.println("hud:");
        client.f_91063_.lastGui().drawn().forEach(line -> out.println("  " + line));
    }

    /** Where the last frame was seen from. */
    private void printCamera() {
        Camera camera = client.f_91063_.getMainCamera();
        out.println(String.format("camera: %.1f %.1f %.1f facing %.1f %.1f%s", camera.m_90583_().f_82479_, camera.m_90583_().f_82480_, camera.m_90583_().f_82481_,
            camera.getYRot(), camera.getXRot(), camera.m_90594_() ? " (detached)" : ""));
    }

    /** The entities of the player's level that are still in it, numbered as 'state' and 'attack' count them. */
    public List<Entity> entities() {
        return player.m_9236_().entities().stream().filter(e -> !e.m_213877_()).toList();
    }

    private static String serialized(ICapabilityProvider cap) {
        return cap instanceof ICapabilitySerializable<?> s ? String.valueOf(s.serializeNBT()) : cap.toString();
    }

    private static String tag(ItemStack stack) {
        return stack.m_41619_() ? "" : stack.m_41783_() == null ? "" : " " + stack.m_41783_();
    }

    private static String show(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack + (stack.m_41768_() ? " (damage " + stack.m_41773_() + "/" + stack.m_41776_() + ")" : "");
    }

    private static String pos(Entity e) {
        return String.format("%.1f %.1f %.1f", e.m_20182_().f_82479_, e.m_20182_().f_82480_, e.m_20182_().f_82481_);
    }

    private static String describe(Entity e) {
        String s = e.m_6095_() + (e instanceof Player p ? " " + p.m_7755_().getString() : "") + " " + e.m_20148_() + " at " + pos(e);
        if (e instanceof LivingEntity l) s += " health " + l.m_21223_() + "/" + l.m_21233_();
        if (e instanceof ItemEntity item) s += " holding " + show(item.getItem());
        return s;
    }

    /** The parts of the world a line prints when they change. */
    private final class Snapshot {
        final Map<String, String> lines = new LinkedHashMap<>();

        Snapshot() {
            lines.put("health", String.valueOf(player.m_21223_()));
            lines.put("player", pos(player) + (player.m_20096_() ? " on the ground" : " in the air"));
            lines.put("held", show(player.m_21205_()) + tag(player.m_21205_()));
            lines.put("offhand", show(player.m_21206_()));
            for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
                lines.put(slot.name().toLowerCase(), show(player.m_6844_(slot)));
            lines.put("effects", player.m_21220_().toString());
            lines.put("level", levelState());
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
