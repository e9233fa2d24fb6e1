/*
 * Defines the mod's client keybinds and turns their press and release edges into packets for the
 * server plus matching local calls. CustomKeyMapping sees every state update the base KeyMapping
 * gets, keeps the last state and the press time, and fires onPressDown or onRelease only on a
 * change. Each of the eleven mappings sends its packet class built as (0, 0) on press; seven also
 * send (1, held milliseconds) on release. After each packet it runs that class's static
 * pressAction on the local player. registerKeyMappings hands them to the game, and
 * KeyEventListener calls m_90859_ on them every client tick.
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
 * Mod-bus subscription restricted to the client, so registerKeyMappings is only picked up on a
 * physical client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModKeyMappings {
	
	
	
	// 以下はカスタムキーマッピングの実装部
	
	private static abstract class CustomKeyMapping extends KeyMapping {
		/**
		 * Last state passed to m_7249_; starting false means a first call with false reports
		 * nothing.
		 */
		private boolean isDownOld = false;
		/**
		 * Time of the latest press edge, read back on release to get the hold length.
		 */
		private long lastPressTime = 0L;
		public CustomKeyMapping(String keyName, int keyCode, String category) {
			super(keyName, keyCode, category);
		}
		public CustomKeyMapping(String keyName, InputConstants.Type type, int keyCode, String category) {
			super(keyName, type, keyCode, category);
		}
		/**
		 * Runs the base update first so the mapping's own state is current whatever follows.
		 * Example: calls with true, true, false give one onPressDown and then one onRelease.
		 */
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			Minecraft mc = Minecraft.m_91087_();
			// While m_91403_() returns null nothing is reported and isDownOld is left as it was,
			// so the next call past this check compares against that older value.
			if(mc.m_91403_() == null) return;
			// 押下状態が切り替わった時のみ通知し、解放時は押下時間を渡す
			if(isDownOld != isDown) {
				if(isDown) {
					lastPressTime = System.currentTimeMillis();
					onPressDown(mc.f_91074_);
				} else {
					// A press at 10000 ms and a release at 10350 ms give dt 350; the long
					// difference is narrowed to int.
					int dt = (int) (System.currentTimeMillis() - lastPressTime);
					onRelease(mc.f_91074_, dt);
				}
			}
			isDownOld = isDown;
		}
		protected abstract void onPressDown(LocalPlayer player);
		protected abstract void onRelease(LocalPlayer player, int dt);
	}
	
	
	
	// 以下はRegister
	
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		// The eleven fields are static finals, built when this class initialises and so before
		// this handler runs; a mapping left off this list is never handed to the game.
		event.register(SWITCH_SKILL);
		event.register(SKILL);
		event.register(ENHANCED_SKILL);
		event.register(SPECIAL_SKILL);
		event.register(RIGHT_CLICK_SKILL);
		event.register(FORM_CHANGE);
		event.register(FLIGHT);
		event.register(GUARD);
		event.register(FIRE);
		event.register(TRANSFORMATION_SETTINGS);
		event.register(ONE_CLICK_HENSHIN_SETTINGS);
	}
	
	/**
	 * Default bus, the Forge bus that carries tick events, unlike the mod bus of the outer class.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		
		/**
		 * The event's phase is not checked, so the body runs at both the START and END of each
		 * client tick.
		 */
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// m_90859_ is called on the eleven mappings only while f_91080_ is null; otherwise
			// they are left alone for that tick.
			if(Minecraft.m_91087_().f_91080_ == null) {
				SWITCH_SKILL.m_90859_();
				SKILL.m_90859_();
				ENHANCED_SKILL.m_90859_();
				SPECIAL_SKILL.m_90859_();
				RIGHT_CLICK_SKILL.m_90859_();
				FORM_CHANGE.m_90859_();
				FLIGHT.m_90859_();
				GUARD.m_90859_();
				FIRE.m_90859_();
				TRANSFORMATION_SETTINGS.m_90859_();
				ONE_CLICK_HENSHIN_SETTINGS.m_90859_();
			}
		}

	}
	
	
	
	// 以下はKeyMapping
	
	public static final KeyMapping SWITCH_SKILL = new CustomKeyMapping("key.thip.switch_skill", GLFW.GLFW_KEY_LEFT_SHIFT, "key.thip.Key") {
		// The packet goes out even when player is null; only the local pressAction is skipped.
		// Release sends state 1 with the hold time in both the packet and the local call.
		@Override
		protected void onPressDown(LocalPlayer player) {
			// パケットにデータを乗せて送信
			THIPMod.PACKET_HANDLER.sendToServer(new SwitchSkill(0, 0));
			if(player != null)
				SwitchSkill.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {
			THIPMod.PACKET_HANDLER.sendToServer(new SwitchSkill(1, dt));
			if(player != null)
				SwitchSkill.pressAction(player, 1, dt);
		}
	};
	/**
	 * Press only: the local call takes no duration and release does nothing, so no hold time is
	 * ever sent.
	 */
	public static final KeyMapping SKILL = new CustomKeyMapping("key.thip.skill", GLFW.GLFW_KEY_F, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new Skill(0, 0));
			if(player != null)
				Skill.pressAction(player, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {}
	};
	/**
	 * Press only, with the three-argument local call and an empty release.
	 */
	public static final KeyMapping ENHANCED_SKILL = new CustomKeyMapping("key.thip.enhanced_skill", GLFW.GLFW_KEY_C, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new EnhancedSkill(0, 0));
			if(player != null)
				EnhancedSkill.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {}
	};
	/**
	 * Same press and release pattern as SWITCH_SKILL, with its own packet class.
	 */
	public static final KeyMapping SPECIAL_SKILL = new CustomKeyMapping("key.thip.special_skill", GLFW.GLFW_KEY_Z, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new SpecialSkill(0, 0));
			if(player != null)
				SpecialSkill.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {
			THIPMod.PACKET_HANDLER.sendToServer(new SpecialSkill(1, dt));
			if(player != null)
				SpecialSkill.pressAction(player, 1, dt);
		}
	};
	public static final KeyMapping FORM_CHANGE = new CustomKeyMapping("key.thip.form_change", GLFW.GLFW_KEY_X, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new FormChange(0, 0));
			if(player != null)
				FormChange.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {
			THIPMod.PACKET_HANDLER.sendToServer(new FormChange(1, dt));
			if(player != null)
				FormChange.pressAction(player, 1, dt);
		}
	};
	public static final KeyMapping FLIGHT = new CustomKeyMapping("key.thip.flight", GLFW.GLFW_KEY_W, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new Flight(0, 0));
			if(player != null)
				Flight.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {
			THIPMod.PACKET_HANDLER.sendToServer(new Flight(1, dt));
			if(player != null)
				Flight.pressAction(player, 1, dt);
		}
	};
	/**
	 * Mouse-type mapping, so the code is a GLFW mouse button rather than a key code.
	 */
	public static final KeyMapping FIRE = new CustomKeyMapping("key.thip.fire", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new Fire(0, 0));
			if(player != null) 
				Fire.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {
			THIPMod.PACKET_HANDLER.sendToServer(new Fire(1, dt));
			if(player != null) 
				Fire.pressAction(player, 1, dt);
		}
	};
	/**
	 * Right mouse button, same press and release packets as the other two-edge mappings.
	 */
	public static final KeyMapping RIGHT_CLICK_SKILL = new CustomKeyMapping("key.thip.right_click_skill", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new RightClickSkill(0, 0));
			if(player != null) 
				RightClickSkill.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {
			THIPMod.PACKET_HANDLER.sendToServer(new RightClickSkill(1, dt));
			if(player != null) 
				RightClickSkill.pressAction(player, 1, dt);
		}
	};
	public static final KeyMapping GUARD = new CustomKeyMapping("key.thip.guard", GLFW.GLFW_KEY_V, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new Guard(0, 0));
			if(player != null) 
				Guard.pressAction(player, 0, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {
			THIPMod.PACKET_HANDLER.sendToServer(new Guard(1, dt));
			if(player != null) 
				Guard.pressAction(player, 1, dt);
		}
	};
	/**
	 * Press only, using the two-argument local call of BFS.
	 */
	public static final KeyMapping TRANSFORMATION_SETTINGS = new CustomKeyMapping("key.thip.transformation_settings", GLFW.GLFW_KEY_P, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new BFS(0, 0));
			if(player != null) 
				BFS.pressAction(player, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {}
	};
	/**
	 * Press only, sending OCHenshin with the same (0, 0) payload.
	 */
	public static final KeyMapping ONE_CLICK_HENSHIN_SETTINGS = new CustomKeyMapping("key.thip.one_click_henshin_settings", GLFW.GLFW_KEY_K, "key.thip.Key") {
		@Override
		protected void onPressDown(LocalPlayer player) {
			THIPMod.PACKET_HANDLER.sendToServer(new OCHenshin(0, 0));
			if(player != null) 
				OCHenshin.pressAction(player, 0);
		}
		@Override
		protected void onRelease(LocalPlayer player, int dt) {}
	};
}
