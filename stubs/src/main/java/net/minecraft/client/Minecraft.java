// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.CrashReport;
import net.minecraft.ReportedException;
import net.minecraft.Util;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.components.toasts.TutorialToast;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.InBedChatScreen;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.tutorial.Tutorial;
import net.minecraft.network.Connection;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.FrameTimer;
import net.minecraft.util.profiling.ProfileResults;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

/** The client: one instance, whose player, level and screen the host sets and reads. */
public class Minecraft extends net.minecraft.util.thread.ReentrantBlockableEventLoop<Runnable> implements com.mojang.blaze3d.platform.WindowEventHandler, net.minecraftforge.client.extensions.IForgeMinecraft {
    public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("mac");
    private static Minecraft instance;

    private static int f_91021_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public MultiPlayerGameMode f_91072_;
    public HitResult f_91077_; // what the player looks at (the host picks nothing)
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    private Overlay f_91081_;
    public final Font f_91062_ = new Font();
    public final Gui f_91065_ = new Gui();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final LevelRenderer f_91060_ = new LevelRenderer();
    public final MouseHandler f_91067_ = new MouseHandler(this);
    public final KeyboardHandler f_91068_ = new KeyboardHandler();
    public final TextureManager f_90987_ = new TextureManager();
    public final FrameTimer f_91070_ = new FrameTimer();
    public boolean f_91079_;
    public String f_90977_ = "";
    private volatile boolean f_91012_; // paused
    private float f_91013_; // the partial tick kept while paused
    private ProfilerFiller f_91026_ = new ProfilerFiller.Sections();
    private int f_91011_;
    protected int f_91078_; // counts down while no screen is open
    private final SoundManager f_91043_ = new SoundManager();
    private final MusicManager f_91044_ = new MusicManager();
    private final Tutorial f_91005_ = new Tutorial();
    private TutorialToast f_91025_;
    private final ToastComponent f_91003_ = new ToastComponent();
    private Connection f_91009_; // a connection still being made
    private final Queue<Runnable> f_91023_ = new ConcurrentLinkedQueue<>();
    private CompletableFuture<Void> f_91024_;
    private ProfileResults f_91056_;
    private IntegratedServer f_91007_;
    private int f_91016_;
    private long f_91014_, f_91015_;
    private final SplashManager splashManager = new SplashManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemColors itemColors = new ItemColors();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final RenderTarget f_91042_ = new RenderTarget(true);
    private final ResourceManager resourceManager = new ResourceManager.ClassPath("assets", Minecraft.class.getClassLoader());
    private final Timer f_90991_ = new Timer(20.0F, Util.m_137550_());
    private final Window f_90990_ = new Window(427, 240);

    private Minecraft() {
        super("Client");
    }

    public static Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** Replaces the open screen; the new one is sized to the window and its m_7856_ runs. */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) {
            f_91080_.removed();
        }
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, f_90990_.m_85445_(), f_90990_.m_85446_());
        }
    }

    /** The connection to the server, which exists while there is a player. */
    public ClientPacketListener m_91403_() {
        return f_91074_ == null ? null : f_91074_.connection;
    }

    public boolean m_91314_(Entity entity) {
        return entity.m_142038_();
    }

    public SoundManager m_91106_() {
        return f_91043_;
    }

    /** The partial tick of the frame being drawn. */
    public float m_91296_() {
        return f_91012_ ? f_91013_ : f_90991_.f_92518_;
    }

    public Window window() {
        return f_90990_;
    }

    public ProfilerFiller getProfiler() {
        return f_91026_;
    }

    /** The splashes of the title screen, loaded with the client's resources. */
    public SplashManager getSplashManager() {
        return splashManager;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** The item tints the client draws with, filled by RegisterColorHandlersEvent.Item. */
    public ItemColors itemColors() {
        return itemColors;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public TextureManager m_91097_() {
        return f_90987_;
    }

    public RenderTarget m_91385_() {
        return f_91042_;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /**
     * One frame of the game's loop: the timer turns the time passed into whole ticks (at most 10 are run), the tasks
     * handed in from other threads (the packets received) run, then each tick, then the frame is drawn at the partial
     * tick.
     */
    public void runTick(boolean renderLevel) {
        int ticks = f_90991_.advanceTime(Util.m_137550_());
        runAllTasks();
        f_91026_.m_6180_("tick");
        for (int i = 0; i < Math.min(10, ticks); i++) m_91398_();
        f_91026_.m_6182_("render");
        f_91063_.m_109093_(m_91296_(), Util.m_137550_() * 1_000_000L, renderLevel);
        f_91026_.m_7238_();
    }

    /**
     * One client tick, in the game's order: ClientTickEvent START, the HUD, what the player looks at, the game mode,
     * textures, the screen (the death screen's and the bed's), the key bindings while no screen is open, the game and
     * level renderers, the level's entities, music and sounds, the level itself between Forge's LevelTickEvent START
     * and END, display ticks, particles, the keyboard, then ClientTickEvent END.
     */
    public void m_91398_() {
        if (f_91011_ > 0) --f_91011_;
        ForgeEventFactory.onPreClientTick();
        f_91026_.m_6180_("gui");
        f_91065_.m_193832_(f_91012_);
        f_91026_.m_7238_();
        f_91063_.m_109087_(1.0F);
        f_91005_.m_120578_(f_91073_, f_91077_);
        f_91026_.m_6180_("gameMode");
        if (!f_91012_ && f_91073_ != null) f_91072_.m_105287_();
        f_91026_.m_6182_("textures");
        if (f_91073_ != null) f_90987_.m_7673_();
        if (f_91080_ == null && f_91074_ != null) {
            if (f_91074_.m_21224_() && !(f_91080_ instanceof DeathScreen)) m_91152_(null);
            else if (f_91074_.m_5803_() && f_91073_ != null) m_91152_(new InBedChatScreen());
        } else if (f_91080_ instanceof InBedChatScreen bed && !f_91074_.m_5803_()) {
            bed.m_193839_();
        }
        if (f_91080_ != null) {
            f_91078_ = 10000;
            Screen.m_96579_(f_91080_::m_86600_, "Ticking screen", f_91080_.getClass().getCanonicalName());
        }
        if (!f_91066_.f_92063_) f_91065_.m_93091_();
        if (f_91081_ == null && f_91080_ == null) {
            f_91026_.m_6182_("Keybindings");
            m_91279_();
            if (f_91078_ > 0) --f_91078_;
        }
        if (f_91073_ != null) {
            f_91026_.m_6182_("gameRenderer");
            if (!f_91012_) f_91063_.m_109148_();
            f_91026_.m_6182_("levelRenderer");
            if (!f_91012_) f_91060_.m_109823_();
            f_91026_.m_6182_("level");
            if (!f_91012_) {
                if (f_91073_.m_104819_() > 0) f_91073_.m_6580_(f_91073_.m_104819_() - 1);
                f_91073_.m_104804_();
            }
        } else if (f_91063_.m_109149_() != null) {
            f_91063_.m_109086_();
        }
        if (!f_91012_) f_91044_.m_120183_();
        f_91043_.m_120389_(f_91012_);
        if (f_91073_ != null) {
            if (!f_91012_) {
                f_91005_.m_120596_();
                ForgeEventFactory.onPreLevelTick(f_91073_, () -> true);
                try {
                    f_91073_.m_104726_(() -> true);
                } catch (Throwable throwable) {
                    CrashReport report = CrashReport.m_127521_(throwable, "Exception in level tick");
                    f_91073_.m_6026_(report);
                    throw new ReportedException(report);
                }
                ForgeEventFactory.onPostLevelTick(f_91073_, () -> true);
            }
            f_91026_.m_6182_("animateTick");
            if (!f_91012_) f_91073_.m_104784_(f_91074_.m_146903_(), f_91074_.m_146904_(), f_91074_.m_146907_());
            f_91026_.m_6182_("particles");
            if (!f_91012_) f_91061_.m_107388_();
        } else if (f_91009_ != null) {
            f_91026_.m_6182_("pendingConnection");
            f_91009_.m_129483_();
        }
        f_91026_.m_6182_("keyboard");
        f_91068_.m_90931_();
        f_91026_.m_7238_();
        ForgeEventFactory.onPostClientTick();
    }

    /** The key bindings' clicks: each click of the attack key swings the main hand (what is hit is not picked here). */
    protected void m_91279_() {
        while (f_91066_.f_92096_.m_90859_()) {
            if (f_91074_ != null) f_91074_.swing(InteractionHand.MAIN_HAND);
        }
    }

    /** Whether the game plays on another's server (the social interactions tutorial shows then): the host plays its own. */
    protected boolean m_91278_() {
        return false;
    }

    // Shadowed by the mod's timer mixin, which calls none of them: the console's client has nothing for them to do.
    public boolean m_91091_() {
        return false;
    }

    protected int m_91275_() {
        return 0;
    }

    public CompletableFuture<Void> m_91391_() {
        return CompletableFuture.completedFuture(null);
    }

    public void m_91399_() {
    }

    public void m_91395_() {
    }
}
