/*
 * Defines the mod's twelve client-side key and mouse bindings and turns their presses and releases
 * into packets sent to the server. CustomKeyMapping watches each change of state passed to m_7249_
 * and calls onPressDown on a press, or onRelease with the held time in milliseconds on a release.
 * The anonymous subclasses then send a packet of the matching network class, with 0 as the first
 * argument for a press and 1 for a release, and most also call that class's pressAction on the
 * local player. registerKeyMappings registers the bindings on the mod bus, and KeyEventListener
 * calls m_90859_ on all of them each client tick while f_91080_ is null.
 */
package net.elrenor.init;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.THIPMod;
import net.elrenor.network.BFS;
import net.elrenor.network.CombinationSkill;
import net.elrenor.network.EnhancedSkill;
import net.elrenor.network.Fire;
import net.elrenor.network.Flight;
import net.elrenor.network.FormChange;
import net.elrenor.network.Guard;
import net.elrenor.network.OCHenshin;
import net.elrenor.network.RightClickSkill;
import net.elrenor.network.Skill;
import net.elrenor.network.SpecialSkill;
import net.elrenor.network.SwitchSkill;

/**
 * Subscribes on the mod bus and only on the client, which is where RegisterKeyMappingsEvent is
 * posted; the nested KeyEventListener has its own subscription for the tick event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModKeyMappings {

    /**
     * Base for every binding here: turns the stream of down/up reports into single press and
     * release callbacks and ignores repeated reports of the same state.
     */
    private static abstract class CustomKeyMapping extends KeyMapping {

        /**
         * State from the last m_7249_ call that got past the null check; callbacks fire only when
         * the new state differs from it.
         */
        private boolean isDownOld = false;
        /**
         * Time in ms of the last recorded press. A release is only reported while isDownOld is
         * true, and that is set only after a press that stored this time, so dt is never measured
         * from the initial 0.
         */
        private long lastPressTime = 0;

        public CustomKeyMapping(String pName, int pKeyCode, String pCategory) {
            super(pName, pKeyCode, pCategory);
        }

        public CustomKeyMapping(String pName, InputConstants.Type pType, int pKeyCode, String pCategory) {
            super(pName, pType, pKeyCode, pCategory);
        }

        @Override
        public void m_7249_(boolean pIsDown) {
            super.m_7249_(pIsDown);
            Minecraft mc = Minecraft.m_91087_();
            // With mc.m_91403_() null, no callback runs and isDownOld keeps its old value. A
            // change that arrives now is reported on the first later call after it becomes
            // non-null, if the state still differs then.
            if (mc.m_91403_() == null)
                return;
            if (this.isDownOld != pIsDown) {
                if (pIsDown) {
                    this.lastPressTime = System.currentTimeMillis();
                    // mc.f_91074_ is passed as is and may be null, which is why each handler
                    // checks player before calling pressAction.
                    this.onPressDown(mc.f_91074_);
                } else {
                    // Held time: a press at 1000 ms and a release at 1350 ms give dt = 350; the
                    // long difference is narrowed to int.
                    int dt = (int) (System.currentTimeMillis() - this.lastPressTime);
                    this.onRelease(mc.f_91074_, dt);
                }
            }
            this.isDownOld = pIsDown;
        }

        /**
         * Called once for each change from up to down.
         */
        protected abstract void onPressDown(LocalPlayer player);

        /**
         * Called once for each change from down to up; dt is the milliseconds since the matching
         * press.
         */
        protected abstract void onRelease(LocalPlayer player, int dt);

    }

    // [switch_skill] key mapping
    public static final KeyMapping SWITCH_SKILL = new CustomKeyMapping("key.thip.switch_skill", GLFW.GLFW_KEY_LEFT_SHIFT, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            // Press: the pair (0, 0) goes to the server first and is then applied locally through
            // pressAction. The null check guards only the local call, not the send.
            THIPMod.PACKET_HANDLER.sendToServer(new SwitchSkill(0, 0));
            if (player != null) {
                SwitchSkill.pressAction(player, 0, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            // Release: the first argument 1 marks a release, and dt carries the hold time to both
            // the server and the local call.
            THIPMod.PACKET_HANDLER.sendToServer(new SwitchSkill(1, dt));
            if (player != null) {
                SwitchSkill.pressAction(player, 1, dt);
            }
        }
    };

    // [skill] key mapping
    public static final KeyMapping SKILL = new CustomKeyMapping("key.thip.skill", GLFW.GLFW_KEY_F, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new Skill(0, 0));
            if (player != null) {
                // Skill.pressAction gets only the player and the state, while most other actions
                // here also get a time argument.
                Skill.pressAction(player, 0);
            }
        }

        // Release does nothing for this binding, so only presses reach the server.
        @Override
        protected void onRelease(LocalPlayer player, int dt) {
        }
    };

    // [enhanced_skill] key mapping
    public static final KeyMapping ENHANCED_SKILL = new CustomKeyMapping("key.thip.enhanced_skill", GLFW.GLFW_KEY_C, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new EnhancedSkill(0, 0));
            if (player != null) {
                EnhancedSkill.pressAction(player, 0, 0);
            }
        }

        // Release is ignored; only presses are sent.
        @Override
        protected void onRelease(LocalPlayer player, int dt) {
        }
    };

    // [special_skill] key mapping
    public static final KeyMapping SPECIAL_SKILL = new CustomKeyMapping("key.thip.special_skill", GLFW.GLFW_KEY_Z, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new SpecialSkill(0, 0));
            if (player != null) {
                SpecialSkill.pressAction(player, 0, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            THIPMod.PACKET_HANDLER.sendToServer(new SpecialSkill(1, dt));
            if (player != null) {
                SpecialSkill.pressAction(player, 1, dt);
            }
        }
    };

    // [combination_skill] key mapping
    public static final KeyMapping COMBINATION_SKILL = new CustomKeyMapping("key.thip.combination_skill", GLFW.GLFW_KEY_B, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            // Only the server is told about this binding; no pressAction runs on the client for
            // either press or release.
            THIPMod.PACKET_HANDLER.sendToServer(new CombinationSkill(0, 0));
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            THIPMod.PACKET_HANDLER.sendToServer(new CombinationSkill(1, dt));
        }
    };

    // [form_change] key mapping
    public static final KeyMapping FORM_CHANGE = new CustomKeyMapping("key.thip.form_change", GLFW.GLFW_KEY_X, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new FormChange(0, 0));
            if (player != null) {
                FormChange.pressAction(player, 0, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            THIPMod.PACKET_HANDLER.sendToServer(new FormChange(1, dt));
            if (player != null) {
                FormChange.pressAction(player, 1, dt);
            }
        }
    };

    // [flight] key mapping
    public static final KeyMapping FLIGHT = new CustomKeyMapping("key.thip.flight", GLFW.GLFW_KEY_W, "key.thip.Key") {
        // The default key W is the same as vanilla forward movement.
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new Flight(0, 0));
            if (player != null) {
                Flight.pressAction(player, 0, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            THIPMod.PACKET_HANDLER.sendToServer(new Flight(1, dt));
            if (player != null) {
                Flight.pressAction(player, 1, dt);
            }
        }
    };

    // [fire] key mapping
    public static final KeyMapping FIRE = new CustomKeyMapping("key.thip.fire", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.thip.Key") {
        // The default, the left mouse button, is the same as the vanilla attack button.
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new Fire(0, 0));
            if (player != null) {
                Fire.pressAction(player, 0, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            THIPMod.PACKET_HANDLER.sendToServer(new Fire(1, dt));
            if (player != null) {
                Fire.pressAction(player, 1, dt);
            }
        }
    };

    // [right_click_skill] key mapping
    public static final KeyMapping RIGHT_CLICK_SKILL = new CustomKeyMapping("key.thip.right_click_skill", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.thip.Key") {
        // The default, the right mouse button, is the same as the vanilla use button.
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new RightClickSkill(0, 0));
            if (player != null) {
                RightClickSkill.pressAction(player, 0, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            THIPMod.PACKET_HANDLER.sendToServer(new RightClickSkill(1, dt));
            if (player != null) {
                RightClickSkill.pressAction(player, 1, dt);
            }
        }
    };

    // [guard] key mapping
    public static final KeyMapping GUARD = new CustomKeyMapping("key.thip.guard", GLFW.GLFW_KEY_V, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new Guard(0, 0));
            if (player != null) {
                Guard.pressAction(player, 0, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
            THIPMod.PACKET_HANDLER.sendToServer(new Guard(1, dt));
            if (player != null) {
                Guard.pressAction(player, 1, dt);
            }
        }
    };

    // [transformation_settings] key mapping
    public static final KeyMapping TRANSFORMATION_SETTINGS = new CustomKeyMapping("key.thip.transformation_settings", GLFW.GLFW_KEY_P, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new BFS(0, 0));
            if (player != null) {
                // BFS.pressAction, like Skill's, gets only the player and the state; releases of
                // this binding are ignored.
                BFS.pressAction(player, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
        }
    };

    // [one_click_henshin_settings] key mapping
    public static final KeyMapping ONE_CLICK_HENSHIN_SETTINGS = new CustomKeyMapping("key.thip.one_click_henshin_settings", GLFW.GLFW_KEY_K, "key.thip.Key") {
        @Override
        protected void onPressDown(LocalPlayer player) {
            THIPMod.PACKET_HANDLER.sendToServer(new OCHenshin(0, 0));
            if (player != null) {
                // OCHenshin also takes only the player and the state here, and its release is
                // ignored.
                OCHenshin.pressAction(player, 0);
            }
        }

        @Override
        protected void onRelease(LocalPlayer player, int dt) {
        }
    };

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Registers all twelve bindings under the category key.thip.Key, in the same order the
        // tick loop below uses.
        event.register(SWITCH_SKILL);
        event.register(SKILL);
        event.register(ENHANCED_SKILL);
        event.register(SPECIAL_SKILL);
        event.register(COMBINATION_SKILL);
        event.register(RIGHT_CLICK_SKILL);
        event.register(FORM_CHANGE);
        event.register(FLIGHT);
        event.register(GUARD);
        event.register(FIRE);
        event.register(TRANSFORMATION_SETTINGS);
        event.register(ONE_CLICK_HENSHIN_SETTINGS);
    }

    /**
     * Subscribes on the default Forge bus, client only, because TickEvent is posted there rather
     * than on the mod bus.
     */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Runs only while f_91080_ is null. event.phase is not checked, so the body runs for
            // both the start and the end phase of each tick.
            if (Minecraft.m_91087_().f_91080_ == null) {

                // m_90859_ is called on every binding in registration order; the press and release
                // packets come from m_7249_, not from here.
                THIPModKeyMappings.SWITCH_SKILL.m_90859_();
                THIPModKeyMappings.SKILL.m_90859_();
                THIPModKeyMappings.ENHANCED_SKILL.m_90859_();
                THIPModKeyMappings.SPECIAL_SKILL.m_90859_();
                THIPModKeyMappings.COMBINATION_SKILL.m_90859_();
                THIPModKeyMappings.RIGHT_CLICK_SKILL.m_90859_();
                THIPModKeyMappings.FORM_CHANGE.m_90859_();
                THIPModKeyMappings.FLIGHT.m_90859_();
                THIPModKeyMappings.GUARD.m_90859_();
                THIPModKeyMappings.FIRE.m_90859_();
                THIPModKeyMappings.TRANSFORMATION_SETTINGS.m_90859_();
                THIPModKeyMappings.ONE_CLICK_HENSHIN_SETTINGS.m_90859_();

            }
        }

    }

}
