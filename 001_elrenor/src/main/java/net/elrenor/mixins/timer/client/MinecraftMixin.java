/*
 * Replaces parts of the client frame and tick according to a per-world time status read from
 * THIPModVariables.WorldVariables for the loaded ClientLevel. At the head of runTick, statuses 1
 * and 2 draw whole ticks from the second clock that TimerTimer adds to the vanilla Timer, at most
 * ten per frame, and run thip1_18_2$specialTickStart or m_91398_ for each. At the head of tick,
 * attack input is released first. Then any nonzero status runs a copy of the tick and cancels the
 * original; in the copy, input, screen and game-mode steps are gated by a player-dependent
 * speed_down flag, and texture, music and sound steps skip status 2.
 */
package net.elrenor.mixins.timer.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.platform.WindowEventHandler;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
import net.minecraft.Util;
import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.Options;
import net.minecraft.client.Timer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.components.toasts.TutorialToast;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.InBedChatScreen;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.tutorial.Tutorial;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FrameTimer;
import net.minecraft.util.profiling.ProfileResults;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.util.thread.ReentrantBlockableEventLoop;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.extensions.IForgeMinecraft;
import net.minecraftforge.event.ForgeEventFactory;
import net.elrenor.common.TimerClientLevel;
import net.elrenor.common.TimerTimer;
import net.elrenor.network.THIPModVariables;
import net.elrenor.utils.TimerManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Der Mixin wird für den _relevanten_ Teil des originalen tick()-Codes verwendet.
/**
 * Original Class: net.minecraft.client.Minecraft
 */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin extends ReentrantBlockableEventLoop<Runnable> implements WindowEventHandler, IForgeMinecraft {
    /**
     * Shadow fields bind to the live fields of the target Minecraft instance, so the decrements
     * and assignments made below change the running client's state directly.
     */
    @Shadow public ClientLevel f_91073_;
    @Final @Shadow private SoundManager f_91043_;
    @Shadow private volatile boolean f_91012_;
    @Final @Shadow private Timer f_90991_;
    @Shadow private ProfilerFiller f_91026_;
    @Shadow @Nullable private Overlay f_91081_;
    @Final @Shadow public GameRenderer f_91063_;
    @Final @Shadow public Options f_91066_;
    @Shadow public Screen f_91080_;
    @Shadow private int f_91011_;
    @Shadow public MultiPlayerGameMode f_91072_;
    @Shadow public LocalPlayer f_91074_;
    @Final @Shadow private MusicManager f_91044_;
    @Shadow private TutorialToast f_91025_;
    @Final @Shadow public ParticleEngine f_91061_;
    @Final @Shadow public KeyboardHandler f_91068_;
    @Shadow private Connection f_91009_;
    @Shadow protected int f_91078_;
    @Shadow public HitResult f_91077_;
    @Final @Shadow public Gui f_91065_;
    @Final @Shadow public LevelRenderer f_91060_;
    @Final @Shadow public TextureManager f_90987_;
    @Final @Shadow private Tutorial f_91005_;

    @Shadow @Final private Window f_90990_;
    @Shadow @Nullable private CompletableFuture<Void> f_91024_;
    @Shadow @Final private Queue<Runnable> f_91023_;
    @Shadow @Final public MouseHandler f_91067_;
    @Shadow @Final private RenderTarget f_91042_;
    @Shadow @Final public static boolean f_91002_;
    @Shadow public boolean f_91079_;
    @Shadow private float f_91013_;
    @Shadow @Final private ToastComponent f_91003_;
    @Shadow @Nullable private ProfileResults f_91056_;
    @Shadow private int f_91016_;
    @Shadow @Nullable private IntegratedServer f_91007_;
    @Shadow @Final public FrameTimer f_91070_;
    @Shadow private long f_91014_;
    @Shadow private long f_91015_;
    @Shadow private static int f_91021_;
    @Shadow public String f_90977_;

    // shadowed functions
    @Shadow protected abstract void m_91279_();
    @Shadow protected abstract boolean m_91278_();
    @Shadow public abstract void m_91152_(@Nullable Screen pGuiScreen);
    @Shadow public abstract void m_91399_();
    @Shadow public abstract void m_91395_();
    @Shadow public abstract CompletableFuture<Void> m_91391_();
    @Shadow protected abstract int m_91275_();
    @Shadow public abstract boolean m_91091_();

    @Shadow public abstract void m_91398_();
    @Unique private float thip1_18_2$pausePartialTick;

    // Constructor required by ReentrantBlockableEventLoop
    public MinecraftMixin(String pName) {super(pName);}

    /**
     * The callback is cancellable but never cancelled, so the vanilla frame body still runs after
     * any extra ticks added here.
     */
    @Inject(method = "runTick", at = @At("HEAD"), cancellable = true)
    public void runTick(boolean b, CallbackInfo ci) {
        // The cast works because TimerMixin makes Timer implement TimerTimer; the same object
        // therefore carries a second clock with its own last time and fraction.
        TimerTimer thip1_18_2$timerTimer = (TimerTimer) f_90991_;
        if (f_91073_ != null) {
            // The status is truncated to int before comparison, and only 1 and 2 add ticks here;
            // any other value leaves the frame to vanilla apart from the sound handling below.
            int timeStatus = (int) THIPModVariables.WorldVariables.get(f_91073_).time_status;
            if (timeStatus == 1) {
                if (b) {
                    // The mod clock turns elapsed milliseconds into ticks at 50 ms each; for
                    // example 120 ms since the last call with no carried fraction gives 2.4, so 2
                    // ticks run now and 0.4 carries to the next frame.
                    int ticks = thip1_18_2$timerTimer.thip1_18_2$advanceTime(Util.m_137550_());
                    // At most ten ticks run per frame. After a long stall the surplus is dropped,
                    // because thip1_18_2$advanceTime has already removed the whole ticks from its
                    // carried fraction.
                    for(int i = 0; i < Math.min(10, ticks); ++i) {
                        thip1_18_2$specialTickStart(timeStatus);
                    }
                }
            } else if (timeStatus == 2) {
                if (b) {
                    int ticks = thip1_18_2$timerTimer.thip1_18_2$advanceTime(Util.m_137550_());
                    for(int i = 0; i < Math.min(10, ticks); ++i) {
                        // At status 2 each pending mod tick calls m_91398_ instead of the special
                        // tick.
                        this.m_91398_();
                    }
                }
            }

            // While a level is loaded, sound is paused each frame at status 2 and resumed
            // otherwise, unless the game itself is paused.
            if (timeStatus != 2) {
                if (!this.f_91012_) {
                    this.f_91043_.m_120407_();
                }
            } else {
                this.f_91043_.m_120391_();
            }
        }
    }

    /**
     * At status 0, or with no level, only the attack release below happens and the vanilla tick
     * runs. Otherwise the whole tick is performed here and the original is cancelled at the end.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    public void tickM(CallbackInfo ci) {
        // Placed before the status check so the release also applies at status 0.
        thip$releaseAttackInputWhenDisabled();
        if (f_91073_ != null && THIPModVariables.WorldVariables.get(f_91073_).time_status != 0) {
            // Defaults to true, so with no player every step gated by speed_down runs.
            boolean speed_down = true;
            int timeState = (int) THIPModVariables.WorldVariables.get(f_91073_).time_status;
            if (f_91073_ != null && f_91074_ != null) {
                // At status 1 the gated steps run unless TimerManager.isSlowEntity reports the
                // player. At status 2 they run only when TimerManager.isPauseEntity reports the
                // player.
                if (THIPModVariables.WorldVariables.get(f_91073_).time_status == 1) {
                    speed_down = !TimerManager.isSlowEntity(f_91074_);
                } else if (THIPModVariables.WorldVariables.get(f_91073_).time_status == 2) {
                    speed_down = TimerManager.isPauseEntity(f_91074_);
                }
            }

            // The counter f_91011_ drops by one per gated tick and stops at zero.
            if (speed_down && this.f_91011_ > 0) {
                --this.f_91011_;
            }

            // Paired with onPostClientTick just before the cancel, so Forge listeners still
            // receive one pre/post pair for each tick taken through this path.
            ForgeEventFactory.onPreClientTick();

            // Profiler section names are entered even when the step they label is skipped, so the
            // section sequence is the same at every status.
            this.f_91026_.m_6180_("gui");
            if (speed_down) {this.f_91065_.m_193832_(this.f_91012_);}
            this.f_91026_.m_7238_();
            if (speed_down) {this.f_91063_.m_109087_(1.0F);}


            if (speed_down) {this.f_91005_.m_120578_(this.f_91073_, this.f_91077_);}

            this.f_91026_.m_6180_("gameMode");
            // Game-mode ticking needs f_91012_ to be false as well as speed_down.
            if (!this.f_91012_ && this.f_91073_ != null && speed_down) {this.f_91072_.m_105287_();}
            this.f_91026_.m_6182_("textures");
            if (this.f_91073_ != null) {
                // At status 2 the TextureManager is not ticked.
                if (timeState != 2) {this.f_90987_.m_7673_();}
            }

            // Screen selection runs only on gated ticks. With no screen open, a player for whom
            // m_21224_ holds gets m_91152_(null), and one for whom m_5803_ holds gets a new
            // InBedChatScreen. An open InBedChatScreen gets m_193839_ once m_5803_ is false.
            if (speed_down) {
                if (this.f_91080_ == null && this.f_91074_ != null) {
                    if (this.f_91074_.m_21224_() && !(this.f_91080_ instanceof DeathScreen)) {
                        this.m_91152_(null);
                    } else if (this.f_91074_.m_5803_() && this.f_91073_ != null) {
                        this.m_91152_(new InBedChatScreen());
                    }
                } else {
                    Screen f_91080_ = this.f_91080_;
                    if (f_91080_ instanceof InBedChatScreen) {
                        InBedChatScreen inbedchatscreen = (InBedChatScreen)f_91080_;
                        if (!this.f_91074_.m_5803_()) {
                            inbedchatscreen.m_193839_();
                        }
                    }
                }
            }

            // On gated ticks f_91078_ is pinned at 10000 while a screen is open. It is counted
            // down by one on gated ticks with no screen and no overlay.
            if (speed_down && this.f_91080_ != null) {this.f_91078_ = 10000;}

            // The open screen is ticked on every pass through this path, whatever speed_down is.
            if (this.f_91080_ != null) {
                Screen.m_96579_(() -> {
                    this.f_91080_.m_86600_();
                }, "Ticking screen", this.f_91080_.getClass().getCanonicalName());
            }

            // Depends only on the Options flag f_92063_, not on speed_down or the status.
            if (!this.f_91066_.f_92063_) {this.f_91065_.m_93091_();}

            // Key bindings, through m_91279_, are handled only on gated ticks with no overlay and
            // no screen.
            if (speed_down && this.f_91081_ == null && this.f_91080_ == null) {
                this.f_91026_.m_6182_("Keybindings");
                this.m_91279_();
                if (this.f_91078_ > 0) {--this.f_91078_;}
            }

            if (this.f_91073_ != null) {
                this.f_91026_.m_6182_("gameRenderer");
                // Within a loaded level only the GameRenderer step depends on speed_down; the
                // level-renderer and level steps depend only on f_91012_.
                if (speed_down && !this.f_91012_) {this.f_91063_.m_109148_();}
                this.f_91026_.m_6182_("levelRenderer");
                if (!this.f_91012_) {this.f_91060_.m_109823_();}
                this.f_91026_.m_6182_("level");
                if (!this.f_91012_) {
                    // The level counter from m_104819_ is lowered by one per tick and never goes
                    // below zero.
                    if (this.f_91073_.m_104819_() > 0) {
                        this.f_91073_.m_6580_(this.f_91073_.m_104819_() - 1);
                    }
                    this.f_91073_.m_104804_();
                }
            } else if (this.f_91063_.m_109149_() != null && timeState != 2) {
                this.f_91063_.m_109086_();
            }

            // At status 2 both the MusicManager and the SoundManager ticks are skipped, in
            // addition to the sound handling done in runTick.
            if (!this.f_91012_ && timeState != 2) {
                this.f_91044_.m_120183_();
            }

            if (timeState != 2) {
                this.f_91043_.m_120389_(this.f_91012_);
            }

            if (this.f_91073_ != null) {
                if (!this.f_91012_) {
                    // The social-interactions toast is shown at most once. After it is queued with
                    // Tutorial.m_120572_ for 160, the Options flag f_92031_ is set and m_92169_ is
                    // called, so the check fails on later ticks.
                    if (!this.f_91066_.f_92031_ && this.m_91278_()) {
                        Component title = Component.m_237115_("tutorial.socialInteractions.title");
                        Component description = Component.m_237110_("tutorial.socialInteractions.description", new Object[]{Tutorial.m_120592_("socialInteractions")});
                        this.f_91025_ = new TutorialToast(TutorialToast.Icons.SOCIAL_INTERACTIONS, title, description, true);
                        this.f_91005_.m_120572_(this.f_91025_, 160);
                        this.f_91066_.f_92031_ = true;
                        this.f_91066_.m_92169_();
                    }

                    this.f_91005_.m_120596_();

                    // The level tick is bracketed by Forge's pre and post level events, each given
                    // a supplier that always returns true, the same as the one passed to
                    // m_104726_.
                    ForgeEventFactory.onPreLevelTick(this.f_91073_, () -> true);
                    try {
                        this.f_91073_.m_104726_(() -> true);
                    } catch (Throwable throwable) {
                        CrashReport crashreport = CrashReport.m_127521_(throwable, "Exception in world tick");
                        if (this.f_91073_ == null) {
                            CrashReportCategory crashreportcategory = crashreport.m_127514_("Affected level");
                            crashreportcategory.m_128159_("Problem", "Level is null!");
                        } else {
                            this.f_91073_.m_6026_(crashreport);
                        }

                        throw new ReportedException(crashreport);
                    }

                    ForgeEventFactory.onPostLevelTick(this.f_91073_, () -> true);
                }

                this.f_91026_.m_6182_("animateTick");
                if (!this.f_91012_ && this.f_91073_ != null) {
                    this.f_91073_.m_104784_(this.f_91074_.m_146903_(), this.f_91074_.m_146904_(), this.f_91074_.m_146907_());
                }

                this.f_91026_.m_6182_("particles");
                if (!this.f_91012_) {this.f_91061_.m_107388_();}
            } else if (this.f_91009_ != null) {
                this.f_91026_.m_6182_("pendingConnection");
                this.f_91009_.m_129483_();
            }

            this.f_91026_.m_6182_("keyboard");
            // The KeyboardHandler ticks only on gated ticks.
            if (speed_down) {this.f_91068_.m_90931_();}

            this.f_91026_.m_7238_();
            ForgeEventFactory.onPostClientTick();
            // Cancelling means no part of the vanilla tick body runs at a nonzero status, so each
            // step needed at those statuses has to appear above.
            ci.cancel();
        }
    }

    /**
     * Reads attack_disabled from the player's capability and treats an absent capability as false.
     * When the flag is set, key mapping f_92096_ gets m_7249_(false), and m_90859_ is polled until
     * it returns false, so later calls to it in this tick find nothing pending.
     */
    @Unique
    private void thip$releaseAttackInputWhenDisabled() {
        if (this.f_91074_ == null) {
            return;
        }
        boolean attackDisabled = this.f_91074_.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .map(cap -> cap.attack_disabled)
                .orElse(false);
        if (attackDisabled) {
            this.f_91066_.f_92096_.m_7249_(false);
            while (this.f_91066_.f_92096_.m_90859_()) {}
        }
    }


    

    /**
     * Runs once per mod tick at status 1, called from runTick on top of the vanilla tick. The flag
     * is inverted here: speed_down is true when the player is not a slow entity. The counter
     * decrement, key bindings, f_91078_ pinning and keyboard steps run only for a slow-entity
     * player. The renderer, tutorial, gui, screen-selection and game-mode steps run on every call.
     */
    @Unique
    private void thip1_18_2$specialTickStart(int time_Status) {
        if (f_91073_ != null && f_91074_ != null) {
            boolean speed_down = !TimerManager.isSlowEntity(this.f_91074_);
            if (!speed_down && this.f_91011_ > 0) {
                --this.f_91011_;
            }

            this.f_91063_.m_109087_(1.0F);

            this.f_91005_.m_120578_(this.f_91073_, this.f_91077_);
            this.f_91026_.m_6180_("gui");
            // Passes true when f_91012_ is set or the status is 2.
            this.f_91065_.m_193832_(this.f_91012_ || time_Status == 2);

            this.f_91026_.m_7238_();

            if (this.f_91080_ == null && this.f_91074_ != null) {
                if (this.f_91074_.m_21224_() && !(this.f_91080_ instanceof DeathScreen)) {
                    this.m_91152_(null);
                } else if (this.f_91074_.m_5803_() && this.f_91073_ != null) {
                    this.m_91152_(new InBedChatScreen());
                }
            } else {
                Screen f_91080_ = this.f_91080_;
                if (f_91080_ instanceof InBedChatScreen) {
                    InBedChatScreen inbedchatscreen = (InBedChatScreen)f_91080_;
                    if (!this.f_91074_.m_5803_()) {
                        inbedchatscreen.m_193839_();
                    }
                }
            }

            if (!speed_down && this.f_91081_ == null && this.f_91080_ == null) {
                this.m_91279_();
                if (this.f_91078_ > 0) {--this.f_91078_;}
            }

            if (!speed_down && this.f_91080_ != null) {this.f_91078_ = 10000;}
            // The screen ticks here only when the player is not a slow entity; the opposite case
            // pins f_91078_ at 10000 instead.
            if (speed_down && this.f_91080_ != null) {
                Screen.m_96579_(() -> {
                    this.f_91080_.m_86600_();
                }, "Ticking screen", this.f_91080_.getClass().getCanonicalName());
            }

            if (!this.f_91012_ && this.f_91073_ != null) {
                this.f_91072_.m_105287_();
            }

            if (!this.f_91066_.f_92063_) {this.f_91065_.m_93091_();}

            // Runs unless f_91012_ is set, but status 2 forces it to run.
            if (!this.f_91012_ || time_Status == 2) {
                this.f_91063_.m_109148_();
            }

            if (!speed_down) {this.f_91068_.m_90931_();}

            // The pattern match binds the level only when it implements TimerClientLevel, and
            // thip1_18_2$tickEntitiesTimeSlow is called only at status 1.
            if (f_91073_ instanceof TimerClientLevel _level && time_Status == 1) {
                _level.thip1_18_2$tickEntitiesTimeSlow();
            }

        }
    }
}
