// Stand-in for net.minecraft.client.Minecraft (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

import java.util.Locale;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.Util;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.ForgeEventFactory;

/** The client: one instance, whose player, level and screen the host sets and reads. */
public class Minecraft extends net.minecraft.util.thread.ReentrantBlockableEventLoop<Runnable> implements com.mojang.blaze3d.platform.WindowEventHandler, net.minecraftforge.client.extensions.IForgeMinecraft {
    public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("mac");
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Gui f_91065_ = new Gui();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final LevelRenderer f_91060_ = new LevelRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemColors itemColors = new ItemColors();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final TextureManager textureManager = new TextureManager();
    private final RenderTarget mainRenderTarget = new RenderTarget(true);
    private final ResourceManager resourceManager = new ResourceManager.ClassPath("assets", Minecraft.class.getClassLoader());
    private final SoundManager soundManager = new SoundManager();
    private final Timer timer = new Timer(20.0F, Util.m_137550_());
    private final Window window = new Window(427, 240);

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
            screen.init(this, window.m_85445_(), window.m_85446_());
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
        return soundManager;
    }

    public float m_91296_() {
        return timer.partialTick;
    }

    public Window window() {
        return window;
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
        return textureManager;
    }

    public RenderTarget m_91385_() {
        return mainRenderTarget;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /**
     * One client tick: runs the tasks handed in from other threads, posts ClientTickEvent START,
     * ticks the open screen, the overlay, the particles and the sounds, then posts ClientTickEvent
     * END. The level's entities are not ticked here (the host ticks its levels).
     */
    public void tick() {
        runAllTasks();
        ForgeEventFactory.onPreClientTick();
        if (f_91080_ != null) {
            Screen.m_96579_(f_91080_::m_86600_, "Ticking screen", f_91080_.getClass().getCanonicalName());
        }
        f_91065_.m_193832_(false);
        f_91061_.m_107388_();
        soundManager.m_120389_(false);
        ForgeEventFactory.onPostClientTick();
    }
}
