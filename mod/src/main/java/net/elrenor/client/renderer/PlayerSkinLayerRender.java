/*
 * Hides parts of the player model for one render and puts them back afterwards. The Pre handler
 * saves all twelve visibility flags in a thread-local record. It then hides every part when the
 * player's capability marks them invisible, hides the six outer layers while
 * LightTunnelEffectController asks for it, or hides single layers for armor whose tag holds a true
 * SkinLayer entry. The Post handler restores the saved flags and clears the thread-local, so each
 * Pre must be followed by a Post on the same thread.
 */
package net.elrenor.client.renderer;

import java.util.function.Predicate;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class PlayerSkinLayerRender {

	/**
	 * Holds the flags from Pre until Post restores them; it stays empty when Pre returned before
	 * capturing, so Post then changes nothing.
	 */
	private static final ThreadLocal<ModelVisibility> SAVED_VISIBILITY = new ThreadLocal<>();

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
		Player player = event.getEntity();
		if (player == null) {
			return;
		}

		PlayerModel<?> model = event.getRenderer().m_7200_();
		// The flags are captured before any change, so Post restores the renderer's own state,
		// including layers the player's settings already hid.
		SAVED_VISIBILITY.set(ModelVisibility.capture(model));

		Predicate<PlayerModelPart> isPartShown = part -> {
			if (player instanceof AbstractClientPlayer absPlayer) {
				return absPlayer.m_36170_(part);
			}
			// Players without client model settings are treated as showing every part.
			return true;
		};

		// The six layer flags come from the player's settings, and a layer is only set false below
		// when its flag is true.
		boolean showHat = isPartShown.test(PlayerModelPart.HAT);
		boolean showJacket = isPartShown.test(PlayerModelPart.JACKET);
		boolean showLeftSleeve = isPartShown.test(PlayerModelPart.LEFT_SLEEVE);
		boolean showRightSleeve = isPartShown.test(PlayerModelPart.RIGHT_SLEEVE);
		boolean showLeftPants = isPartShown.test(PlayerModelPart.LEFT_PANTS_LEG);
		boolean showRightPants = isPartShown.test(PlayerModelPart.RIGHT_PANTS_LEG);

		// Full invisibility wins over the light tunnel effect and the armor tags, because this
		// branch returns before either is checked.
		if (shouldHidePlayerModel(player)) {
			// Hide every part of the model; the saved visibility is restored after rendering.
			model.f_102808_.f_104207_ = false;
			model.f_102809_.f_104207_ = false;

			model.f_102810_.f_104207_ = false;
			model.f_103378_.f_104207_ = false;

			model.f_102811_.f_104207_ = false;
			model.f_103375_.f_104207_ = false;
			model.f_102812_.f_104207_ = false;
			model.f_103374_.f_104207_ = false;

			model.f_102813_.f_104207_ = false;
			model.f_103377_.f_104207_ = false;
			model.f_102814_.f_104207_ = false;
			model.f_103376_.f_104207_ = false;
			return;
		}

		// Each tag comes from m_41783_ on the result of m_6844_ and may be null; a null tag counts
		// as no SkinLayer request.
		CompoundTag helmetTag = player.m_6844_(EquipmentSlot.HEAD).m_41783_();
		CompoundTag chestTag = player.m_6844_(EquipmentSlot.CHEST).m_41783_();
		CompoundTag legsTag = player.m_6844_(EquipmentSlot.LEGS).m_41783_();
		CompoundTag feetTag = player.m_6844_(EquipmentSlot.FEET).m_41783_();

		// This check comes before the tag checks, so during the effect the layers are hidden even
		// with no tagged armor.
		if (LightTunnelEffectController.shouldHideSkinLayers(player)) {
			hideSkinLayers(model, showHat, showJacket, showLeftSleeve, showRightSleeve, showLeftPants, showRightPants);
			return;
		}

		if (helmetTag == null && chestTag == null && legsTag == null && feetTag == null) return;

		if (helmetTag != null && helmetTag.m_128471_("SkinLayer") && showHat) {
			model.f_102809_.f_104207_ = false;
		}

		if (chestTag != null && chestTag.m_128471_("SkinLayer")) {
			if (showJacket) {
				model.f_103378_.f_104207_ = false;
			}
			if (showLeftSleeve) {
				model.f_103374_.f_104207_ = false;
			}
			if (showRightSleeve) {
				model.f_103375_.f_104207_ = false;
			}
		}

		// A SkinLayer tag on either the leg or the foot slot hides both pants layers, e.g. a
		// tagged foot item alone hides left and right.
		boolean hideLegSkins = (legsTag != null && legsTag.m_128471_("SkinLayer")) || (feetTag != null && feetTag.m_128471_("SkinLayer"));
		if (hideLegSkins) {
			if (showLeftPants) {
				model.f_103376_.f_104207_ = false;
			}
			if (showRightPants) {
				model.f_103377_.f_104207_ = false;
			}
		}
	}

	/**
	 * Gives false when the player lacks the THIPModVariables capability, and true when any of its
	 * three invisibility flags is set.
	 */
	private static boolean shouldHidePlayerModel(Player player) {
		return player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(vars -> {
			return vars.invisible || vars.invisible_rider || vars.invisible_kaiju;
		}).orElse(false);
	}

	private static void hideSkinLayers(PlayerModel<?> model, boolean showHat, boolean showJacket, boolean showLeftSleeve, boolean showRightSleeve, boolean showLeftPants, boolean showRightPants) {
		if (showHat) {
			model.f_102809_.f_104207_ = false;
		}
		if (showJacket) {
			model.f_103378_.f_104207_ = false;
		}
		if (showLeftSleeve) {
			model.f_103374_.f_104207_ = false;
		}
		if (showRightSleeve) {
			model.f_103375_.f_104207_ = false;
		}
		if (showLeftPants) {
			model.f_103376_.f_104207_ = false;
		}
		if (showRightPants) {
			model.f_103377_.f_104207_ = false;
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
		ModelVisibility visibility = SAVED_VISIBILITY.get();
		if (visibility != null) {
			visibility.restore(event.getRenderer().m_7200_());
			SAVED_VISIBILITY.remove();
		}
	}

	/**
	 * The component order matches the arguments in capture and the writes in restore, so adding a
	 * part means changing all three together.
	 */
	private record ModelVisibility(boolean head, boolean hat, boolean body, boolean jacket, boolean rightArm, boolean rightSleeve, boolean leftArm, boolean leftSleeve,
								   boolean rightLeg, boolean rightPants, boolean leftLeg, boolean leftPants) {
		private static ModelVisibility capture(PlayerModel<?> model) {
			return new ModelVisibility(model.f_102808_.f_104207_, model.f_102809_.f_104207_, model.f_102810_.f_104207_, model.f_103378_.f_104207_,
				model.f_102811_.f_104207_, model.f_103375_.f_104207_, model.f_102812_.f_104207_, model.f_103374_.f_104207_,
				model.f_102813_.f_104207_, model.f_103377_.f_104207_, model.f_102814_.f_104207_, model.f_103376_.f_104207_);
		}

		private void restore(PlayerModel<?> model) {
			model.f_102808_.f_104207_ = head;
			model.f_102809_.f_104207_ = hat;
			model.f_102810_.f_104207_ = body;
			model.f_103378_.f_104207_ = jacket;
			model.f_102811_.f_104207_ = rightArm;
			model.f_103375_.f_104207_ = rightSleeve;
			model.f_102812_.f_104207_ = leftArm;
			model.f_103374_.f_104207_ = leftSleeve;
			model.f_102813_.f_104207_ = rightLeg;
			model.f_103377_.f_104207_ = rightPants;
			model.f_102814_.f_104207_ = leftLeg;
			model.f_103376_.f_104207_ = leftPants;
		}
	}
}
