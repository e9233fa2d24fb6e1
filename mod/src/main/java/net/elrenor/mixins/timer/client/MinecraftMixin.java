/*
 * Extends the client's frame and tick work according to a numeric time_status world variable (0, 1
 * or 2) read from the ClientLevel. The runTick hook advances a TimerTimer clock before the normal
 * frame and runs up to ten extra ticks per frame: specialTickStart for status 1, the shadowed
 * m_91398_ for status 2. The tick hook, whenever the status is non-zero, does the whole client
 * tick itself. It gates each player-facing step on a speed_down flag from TimerManager, skips
 * texture, music and sound steps under status 2, then cancels the original. The shadow fields are
 * Minecraft's own state, so every change here acts on the live client.
 */
package net.elrenor.mixins.timer.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.platform.WindowEventHandler;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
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

@Mixin(Minecraft.class)
public abstract class MinecraftMixin extends ReentrantBlockableEventLoop<Runnable> implements WindowEventHandler, IForgeMinecraft {
	@Shadow
	public ClientLevel f_91073_;
	@Final
	@Shadow
	private SoundManager f_91043_;
	@Shadow
	private volatile boolean f_91012_;
	@Final
	@Shadow
	private Timer f_90991_;
	@Shadow
	private ProfilerFiller f_91026_;
	@Shadow
	@javax.annotation.Nullable
	private Overlay f_91081_;
	@Final
	@Shadow
	public GameRenderer f_91063_;
	@Final
	@Shadow
	public Options f_91066_;
	@Shadow
	public Screen f_91080_;
	@Shadow
	private int f_91011_;
	@Shadow
	public MultiPlayerGameMode f_91072_;
	@Shadow
	public LocalPlayer f_91074_;
	@Final
	@Shadow
	private MusicManager f_91044_;
	@Shadow
	private TutorialToast f_91025_;
	@Final
	@Shadow
	public ParticleEngine f_91061_;
	@Final
	@Shadow
	public KeyboardHandler f_91068_;
	@Shadow
	private Connection f_91009_;
	@Shadow
	protected int f_91078_;
	@Shadow
	public HitResult f_91077_;
	@Final
	@Shadow
	public Gui f_91065_;
	@Final
	@Shadow
	public LevelRenderer f_91060_;
	@Final
	@Shadow
	public TextureManager f_90987_;
	@Final
	@Shadow
	private Tutorial f_91005_;
	@Shadow
	@Final
	private Window f_90990_;
	@Shadow
	@javax.annotation.Nullable
	private CompletableFuture<Void> f_91024_;
	@Shadow
	@Final
	private Queue<Runnable> f_91023_;
	@Shadow
	@Final
	public MouseHandler f_91067_;
	@Shadow
	@Final
	private RenderTarget f_91042_;
	@Shadow
	@Final
	public static boolean f_91002_;
	@Shadow
	public boolean f_91079_;
	@Shadow
	private float f_91013_;
	@Shadow
	@Final
	private ToastComponent f_91003_;
	@Shadow
	@javax.annotation.Nullable
	private ProfileResults f_91056_;
	@Shadow
	private int f_91016_;
	@org.spongepowered.asm.mixin.Shadow
	@javax.annotation.Nullable
	private IntegratedServer f_91007_;
	@Shadow
	@Final
	public FrameTimer f_91070_;
	@Shadow
	private long f_91014_;
	@Shadow
	private long f_91015_;
	@Shadow
	private static int f_91021_;
	@Shadow
	public String f_90977_;
	@Unique
	private float thip1_18_2$pausePartialTick;
	@Shadow
	protected abstract void m_91279_();
	@Shadow
	protected abstract boolean m_91278_();
	@Shadow
	public abstract void m_91152_(@javax.annotation.Nullable Screen p_91153_);
	@Shadow
	public abstract void m_91399_();
	@Shadow
	public abstract void m_91395_();
	@Shadow
	public abstract CompletableFuture<Void> m_91391_();
	@Shadow
	protected abstract int m_91275_();
	@Shadow
	public abstract boolean m_91091_();
	@Shadow
	public abstract void m_91398_();
	public MinecraftMixin(String name) {
		super(name);
	}

	/**
	 * Injected at the head of runTick and never cancelled, so the original frame still runs
	 * afterwards and these extra ticks come before it; nothing happens while the ClientLevel field
	 * is null.
	 */
	@Inject(method = "runTick", at = @At("HEAD"), cancellable = true)
	public void runTick(boolean renderLevel, CallbackInfo ci) {
		// The cast comes before the level check, so the Timer instance must implement TimerTimer
		// on every frame or a ClassCastException is thrown.
		TimerTimer thip1_18_2$timerTimer = (TimerTimer) this.f_90991_;
		if (this.f_91073_ != null) {
			// The stored value is cast to int, so 1.7 truncates to 1; any value other than 1 or 2
			// reaches only the sound handling below.
			int timeStatus = (int) THIPModVariables.WorldVariables.get(this.f_91073_).time_status;
			if (timeStatus == 1) {
				if (renderLevel) {
					// advanceTime takes the Util.m_137550_() reading and returns how many ticks
					// are due, and the loop caps them at ten: a return of 25 runs ten special
					// ticks, a return of 3 runs three. Nothing advances when renderLevel is false.
					int ticks = thip1_18_2$timerTimer.thip1_18_2$advanceTime(net.minecraft.Util.m_137550_());
					for (int i = 0; i < Math.min(10, ticks); i++)
						thip1_18_2$specialTickStart(timeStatus);
				}
			} else if (timeStatus == 2) {
				if (renderLevel) {
					// Same capped catch-up, but status 2 runs the shadowed m_91398_ instead of
					// specialTickStart.
					int ticks = thip1_18_2$timerTimer.thip1_18_2$advanceTime(net.minecraft.Util.m_137550_());
					for (int i = 0; i < Math.min(10, ticks); i++)
						this.m_91398_();
				}
			}
			// This runs every frame while a level exists: under status 2 the SoundManager gets
			// m_120391_ each frame, and otherwise it gets m_120407_, but only while f_91012_ is
			// false.
			if (timeStatus != 2) {
				if (!this.f_91012_)
					this.f_91043_.m_120407_();
			} else
				this.f_91043_.m_120391_();
		}
	}

    /**
     * If the level is null or time_status is 0, the block below is skipped and the original tick
     * runs; otherwise the block performs the whole tick itself and cancels the original at its
     * end.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	public void tickM(CallbackInfo ci) {
		// Called before the status check, so the attack input is released whether or not the
		// original tick runs.
		thip$releaseAttackInputWhenDisabled();
		if (this.f_91073_ != null && THIPModVariables.WorldVariables.get(this.f_91073_).time_status != 0.0) {
			// speed_down stays true when there is no player or the status is neither 1 nor 2.
			// Under status 1 it is false for a player TimerManager reports as slow; under status 2
			// it is true only for a player it reports as pause.
			boolean speed_down = true;
			int timeState = (int) THIPModVariables.WorldVariables.get(this.f_91073_).time_status;
			if (this.f_91073_ != null && this.f_91074_ != null) {
				if (THIPModVariables.WorldVariables.get(this.f_91073_).time_status == 1.0) {
				speed_down = !TimerManager.isSlowEntity(this.f_91074_);
                } else if (THIPModVariables.WorldVariables.get(this.f_91073_).time_status == 2.0) {
				speed_down = TimerManager.isPauseEntity(this.f_91074_);
			}
		}
		// Steps guarded by speed_down are skipped for a player who fails the test above: the
		// f_91011_ countdown, GUI, game mode, screen switching, keybindings and keyboard. Under
		// status 1, specialTickStart runs most of these for such a player instead.
		if (speed_down) {
			if (this.f_91011_ > 0)
				--this.f_91011_;
		}

		net.minecraftforge.event.ForgeEventFactory.onPreClientTick();
		this.f_91026_.m_6180_("gui");
		if (speed_down) {
				this.f_91065_.m_193832_(this.f_91012_);
		}
		this.f_91026_.m_7238_();

		if (speed_down) {
				this.f_91063_.m_109087_(1.0F);
		}
		if (speed_down){
				this.f_91005_.m_120578_(this.f_91073_,this.f_91077_);
		}
		this.f_91026_.m_6180_("gameMode");
		if (!this.f_91012_ && this.f_91073_ != null && speed_down) {
			this.f_91072_.m_105287_();
		}

		this.f_91026_.m_6182_("textures");
		// Steps checked against timeState != 2 (textures, m_109086_, music and sound) stop under
		// status 2, whatever speed_down says.
		if (this.f_91073_ != null && timeState != 2)
			this.f_90987_.m_7673_();

		if (speed_down) {
			if (this.f_91080_ == null && this.f_91074_ != null) {
				if (this.f_91074_.m_21224_() && !(this.f_91080_ instanceof DeathScreen)) {
					this.m_91152_(null);
				} else if (this.f_91074_.m_5803_() && this.f_91073_ != null) {
					this.m_91152_(new InBedChatScreen());
				}
			} else {
				if (this.f_91080_ instanceof InBedChatScreen inbedchatscreen && !this.f_91074_.m_5803_()) {
					inbedchatscreen.m_193839_();
				}
			}
		}
		// With a screen open, f_91078_ is reset to 10000 each tick; the keybinding branch below
		// decrements it only when no screen or overlay is open.
		if (speed_down)
			if (this.f_91080_ != null)
				this.f_91078_ = 10000;
		// The open screen ticks regardless of speed_down, passed to Screen.m_96579_ with a label
		// and the screen's class name.
		if (this.f_91080_ != null) {
			Screen.m_96579_(() -> {
				this.f_91080_.m_86600_();
			}, "Ticking screen", this.f_91080_.getClass().getCanonicalName());
		}
		if (!this.f_91066_.f_92063_) {
			this.f_91065_.m_93091_();
		}

		if (speed_down)
			if (this.f_91081_ == null && this.f_91080_ == null) {
				this.f_91026_.m_6182_("Keybindings");
				this.m_91279_();
				if (this.f_91078_ > 0) {
					--this.f_91078_;
				}
			}
		if (this.f_91073_ != null) {
			this.f_91026_.m_6182_("gameRenderer");
			if (speed_down)
				if (!this.f_91012_) {
					this.f_91063_.m_109148_();
				}
			this.f_91026_.m_6182_("levelRenderer");
			// The level renderer and level steps ignore speed_down and depend only on f_91012_;
			// the level's m_104819_ counter drops by one per tick until it reaches zero.
			if (!this.f_91012_) {
				this.f_91060_.m_109823_();
			}
			this.f_91026_.m_6182_("level");
			if (!this.f_91012_) {
				if (this.f_91073_.m_104819_() > 0) {
					this.f_91073_.m_6580_(this.f_91073_.m_104819_() - 1);
				}
				this.f_91073_.m_104804_();
			}
		} else if (this.f_91063_.m_109149_() != null && timeState != 2) {
			this.f_91063_.m_109086_();
		}

		if (!this.f_91012_ && timeState != 2) {
			this.f_91044_.m_120183_();
		}
		if (timeState != 2)
			this.f_91043_.m_120389_(this.f_91012_);
		if (this.f_91073_ != null) {
			if (!this.f_91012_) {
				// The tutorial toast appears only while f_92031_ is false; setting it true
				// afterwards keeps it from being queued again, and the Options change is then
				// passed to m_92169_.
				if (!this.f_91066_.f_92031_ && this.m_91278_()) {
					Component title = Component.m_237115_("tutorial.socialInteractions.title");
					Component description = Component.m_237110_("tutorial.socialInteractions.description",
							Tutorial.m_120592_("socialInteractions"));
					this.f_91025_ = new TutorialToast(TutorialToast.Icons.SOCIAL_INTERACTIONS, title, description, true);
					this.f_91005_.m_120572_(this.f_91025_, 160);
					this.f_91066_.f_92031_ = true;
					this.f_91066_.m_92169_();
				}

				this.f_91005_.m_120596_();
                // Forge pre- and post-level-tick events bracket the level tick, just as the client
                // tick events bracket the whole method.
                net.minecraftforge.event.ForgeEventFactory.onPreLevelTick(f_91073_, () -> true);
				try {
					this.f_91073_.m_104726_(() -> {
						return true;
					});
				} catch (Throwable throwable) {
					CrashReport crashreport = CrashReport.m_127521_(throwable, "Exception in level tick");
					if (this.f_91073_ == null) {
						CrashReportCategory crashreportcategory = crashreport.m_127514_("Affected level");
						crashreportcategory.m_128159_("Problem", "Level is null!");
					} else {
						this.f_91073_.m_6026_(crashreport);
					}

					throw new ReportedException(crashreport);
				}
                net.minecraftforge.event.ForgeEventFactory.onPostLevelTick(f_91073_, () -> true);
			}

			this.f_91026_.m_6182_("animateTick");
			if (!this.f_91012_ && this.f_91073_ != null) {
					this.f_91073_.m_104784_(this.f_91074_.m_146903_(), this.f_91074_.m_146904_(),
							this.f_91074_.m_146907_());
			}

			this.f_91026_.m_6182_("particles");
			if (!this.f_91012_) {
				this.f_91061_.m_107388_();
			}
		} else if (this.f_91009_ != null) {
			this.f_91026_.m_6182_("pendingConnection");
			this.f_91009_.m_129483_();
		}

		this.f_91026_.m_6182_("keyboard");
		if (speed_down)
			this.f_91068_.m_90931_();
		this.f_91026_.m_7238_();
        net.minecraftforge.event.ForgeEventFactory.onPostClientTick();
		// Cancelling here stops the original tick body, which would otherwise repeat every step
		// above.
		ci.cancel();
		}
	}

	/**
	 * When the player is attack-disabled, release any held attack input and drop its queued clicks.
	 */
	@Unique
	private void thip$releaseAttackInputWhenDisabled() {
		if (this.f_91074_ == null) return;
		// A player without the capability counts as attack-enabled through orElse(false).
		boolean attackDisabled = (boolean) this.f_91074_.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(vars -> vars.attack_disabled).orElse(false);
		if (attackDisabled) {
			this.f_91066_.f_92096_.m_7249_(false);
			// Drains the key mapping until m_90859_ returns false, so no stored click survives
			// into a later tick.
			while (this.f_91066_.f_92096_.m_90859_()) {}
		}
	}

	// Extra client tick run during slowed or paused time
    @Unique
	private void thip1_18_2$specialTickStart(int time_Status) {
		// runTick calls this only under status 1 with a level present, but the player may still be
		// null.
		if (this.f_91073_ == null || this.f_91074_ == null)
			return;

		// Here speed_down is true for a player not marked slow, so the !speed_down branches below
		// give a slow player the countdown, keybinding, screen-reset and keyboard steps that tick
		// withholds from them.
		boolean speed_down = !TimerManager.isSlowEntity(this.f_91074_);

		if (!speed_down && this.f_91011_ > 0)
			--this.f_91011_;

		// These three steps run on every special tick for every player, on top of whatever the
		// replacement tick runs.
		this.f_91063_.m_109087_(1.0F);
		this.f_91005_.m_120578_(this.f_91073_, this.f_91077_);
		this.f_91026_.m_6180_("gui");
		// The GUI receives true when f_91012_ is set or the status passed in is 2.
		this.f_91065_.m_193832_(this.f_91012_ || time_Status == 2);
		this.f_91026_.m_7238_();

		if (this.f_91080_ == null && this.f_91074_ != null) {
			if (this.f_91074_.m_21224_() && !(this.f_91080_ instanceof DeathScreen)) {
				this.m_91152_(null);
			} else if (this.f_91074_.m_5803_() && this.f_91073_ != null) {
				this.m_91152_(new InBedChatScreen());
			}
		} else {
			if (this.f_91080_ instanceof InBedChatScreen inbedchatscreen && !this.f_91074_.m_5803_()) {
				inbedchatscreen.m_193839_();
			}
		}

		if (!speed_down)
			if (this.f_91081_ == null && this.f_91080_ == null) {
				this.m_91279_();
				if (this.f_91078_ > 0) {
					--this.f_91078_;
				}
			}

		if (!speed_down)
			if (this.f_91080_ != null)
				this.f_91078_ = 10000;

		// A screen is ticked here only for a player not marked slow; for a slow player an open
		// screen instead resets f_91078_ to 10000 above.
		if (speed_down && this.f_91080_ != null) {
			Screen.m_96579_(() -> {
				this.f_91080_.m_86600_();
			}, "Ticking screen", this.f_91080_.getClass().getCanonicalName());
		}
		if (!this.f_91012_ && this.f_91073_ != null) {
			this.f_91072_.m_105287_();
		}

		if (!this.f_91066_.f_92063_) {
			this.f_91065_.m_93091_();
		}

		// m_109148_ runs whenever f_91012_ is false or the status is 2, independent of speed_down.
		if (!this.f_91012_ || time_Status == 2) {
			this.f_91063_.m_109148_();
		}

		if (!speed_down)
			this.f_91068_.m_90931_();
		// Only a ClientLevel that implements TimerClientLevel gets the extra entity pass, and only
		// under status 1; any other level skips it.
		if (this.f_91073_ instanceof TimerClientLevel _level && time_Status == 1) {
			_level.thip1_18_2$tickEntitiesTimeSlow();
		}
	}
}
