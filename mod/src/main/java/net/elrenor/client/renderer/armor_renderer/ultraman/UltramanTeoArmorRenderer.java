/*
 * Renders the Teo armor through GeckoLib, recoloring its base and overlay textures for whichever
 * mode flag is set on the chest item's tag, then adding extra draw passes.
 * applyBoneVisibilityBySlot runs first and leaves at most one of the three color-timer bones
 * visible. renderCubesOfBone then draws each visible bone with the recolored base texture, the
 * recolored overlay, and optional glow, outline and flight passes. TEO_MODES is built once in
 * static init, and getActiveMode returns the first entry whose boolean tag is true.
 */
package net.elrenor.client.renderer.armor_renderer.ultraman;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.elrenor.client.renderer.armor_renderer.model.ultraman.UltramanTeoModel;
import net.elrenor.client.renderer.texture.TextureRecolor;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.item.ultraman_series.new_generation_heroes.armor.UltramanTeoItem;
import net.elrenor.network.THIPModVariables;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UltramanTeoArmorRenderer extends GeoArmorRenderer<UltramanTeoItem> {
	/**
	 * Drawn as a second pass over the base on every visible bone, with its own swap set taken from
	 * OVERLAY_FROM.
	 */
	private static final ResourceLocation OVERLAY_TEXTURE =
			new ResourceLocation("thip", "textures/models/ultraman_teo_2.png");
	/**
	 * Drawn only on leg-slot bones while the player's flight capability flag is set.
	 */
	private static final ResourceLocation FLY_TEXTURE = new ResourceLocation("thip", "textures/models/glow/teo_fly.png");

	/**
	 * Passed to recolor and glowMask when no mode is active, so they receive an empty swap array
	 * rather than null.
	 */
	private static final TextureRecolor.ColorSwap[] NO_SWAPS = new TextureRecolor.ColorSwap[0];

	// Teo base colors
	private static final int[] BASE_FROM = {
			0x54C4EC,0x59E9F5,0xAEF0F6,0xDCFCFF
	};

	// Teo overlay colors (ultraman_teo_2.png). Ezek eltérnek a base-től!
	private static final int[] OVERLAY_FROM = {
			0x1D427C,0x205193,0x25669F,0x2C73A9
	};

	/**
	 * Order decides ties: when several mode tags are true, the first entry here wins, both in
	 * getActiveMode and in the chest visibility loop. Each entry's four target colors map index by
	 * index onto BASE_FROM and OVERLAY_FROM.
	 */
	private static final TeoMode[] TEO_MODES = {
			mode("TeoArrow",0x1D7C6C,0x209379,0x259F87,0x2CA98D),
			mode("TeociumBeam",0xF4C925,0xFBEE43,0xFDFF73,0xFDFFCF),
			mode("TeoLightRing",0x471D7C,0x532093,0x5B259F,0x602CA9),
			mode("BigBangTeoKnuckle",0xF2B455,0xD48C1D,0xDF9C34,0xF2B455),
			mode("TeoMagicalShower",0x1D7C1D,0x209328,0x259F27,0x2CA92F),
			mode("TeoBarrier",0xA8B6C7,0xB9CBD8,0xC5D8E6,0xDBEEFD)
	};

	/**
	 * Assigns each of the parent's slot bone fields a new parentless GeoBone carrying the matching
	 * model bone name.
	 */
	public UltramanTeoArmorRenderer() {
		super(new UltramanTeoModel());

		this.head = new GeoBone(null, "Head", false, 0.0, false, false);
		this.body = new GeoBone(null, "Body", false, 0.0, false, false);
		this.rightArm = new GeoBone(null, "RightArm", false, 0.0, false, false);
		this.leftArm = new GeoBone(null, "LeftArm", false, 0.0, false, false);
		this.rightLeg = new GeoBone(null, "RightLeg", false, 0.0, false, false);
		this.leftLeg = new GeoBone(null, "LeftLeg", false, 0.0, false, false);
		this.rightBoot = new GeoBone(null, "armorRightBoot", false, 0.0, false, false);
		this.leftBoot = new GeoBone(null, "armorLeftBoot", false, 0.0, false, false);
	}

	/**
	 * Hides all three timer bones, then unhides one only for a player's chest slot. The normal
	 * timer shows when a mode flag is set or energy is missing or at least 60; otherwise the red
	 * and blank timers alternate. Other slots and non-players keep all three hidden.
	 */
	@Override
	protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
		super.applyBoneVisibilityBySlot(currentSlot);

		this.getGeoModel().getBone("color_timer").ifPresent(b -> b.setHidden(true));
		this.getGeoModel().getBone("color_timer_red").ifPresent(b -> b.setHidden(true));
		this.getGeoModel().getBone("color_timer_blank").ifPresent(b -> b.setHidden(true));

		if (currentSlot == EquipmentSlot.CHEST && this.currentEntity instanceof Player player) {
			// Reads the player's chest item directly; a missing tag is replaced by an empty one so
			// the lookups below still run.
			ItemStack chestStack = player.m_6844_(EquipmentSlot.CHEST);
			CompoundTag tag = chestStack.m_41783_();
			if (tag == null) tag = new CompoundTag();

			// Ha valamelyik Teo mód aktív, a normál color timer látszik
			for (TeoMode mode : TEO_MODES) {
				if (tag.m_128471_(mode.tag())) {
					this.getGeoModel().getBone("color_timer").ifPresent(b -> b.setHidden(false));
				// Leaves after the first set flag, so the red and blank timers stay hidden while
				// any mode is active.
				return;
				}
			}
			var energyAttr = player.m_21051_(THIPModAttributes.ENERGY.get());
			// Only a player who has the ENERGY attribute with a value under 60 reaches the
			// blinking branch.
			if (energyAttr == null || energyAttr.m_22115_() >= 60.0) {
				this.getGeoModel().getBone("color_timer").ifPresent(b -> b.setHidden(false));
				return;
			}

			// Alacsony energiánál a color timer villog
			long lastPlayTime = tag.m_128454_("lastPlayTime");
			long gameTime = player.m_9236_().m_46467_();

			long cycle = 12;
			// Example: gameTime 1030 and lastPlayTime 1000 give 30 % 12 = 6, so blank shows; 1036
			// gives 0, so red shows. That makes 6 ticks red and 6 ticks blank. If gameTime is
			// below lastPlayTime, the remainder is negative and still under 6, so red shows.
			long phase = (gameTime - lastPlayTime) % cycle;

			if (phase < 6L) {
				this.getGeoModel().getBone("color_timer_red").ifPresent(b -> b.setHidden(false));
			} else {
				this.getGeoModel().getBone("color_timer_blank").ifPresent(b -> b.setHidden(false));
			}
			return;
		}
	}


	/**
	 * Draws each bone into separate render types from the client's shared buffer source. The
	 * recolored base and overlay are always drawn. TeociumBeam adds glow masks, the entity check
	 * adds outline copies, dark surroundings add a glow on the eye and timer bones, and flight
	 * adds the fly texture on the legs.
	 */
	@Override
	public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer originalBuffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Hidden bones, including the timer bones hidden in applyBoneVisibilityBySlot, draw
		// nothing.
		if (bone.isHidden()) return;

		// Non-living animatables get no cubes at all.
		if (!(this.currentEntity instanceof LivingEntity livingEntity)) return;

		Minecraft minecraft = Minecraft.m_91087_();
		MultiBufferSource bufferSource = minecraft.m_91269_().m_110104_();

		String boneName = bone.getName();

		ResourceLocation originalTexture = this.getTextureLocation(this.animatable);
		// The chest tag is looked up and both textures are recolored for every bone that gets this
		// far.
		var mode = getActiveMode(livingEntity);
		var baseSwaps = (mode == null) ? NO_SWAPS : mode.baseSwaps();
		var overlaySwaps = (mode == null) ? NO_SWAPS : mode.overlaySwaps();
		ResourceLocation finalTexture = TextureRecolor.recolor(originalTexture, baseSwaps);
		ResourceLocation finalOverlayTexture = TextureRecolor.recolor(OVERLAY_TEXTURE, overlaySwaps);

		// Packs a fixed first coordinate with a second one picked from whether f_20916_ or
		// f_20919_ is above zero; every pass in this method reuses it.
		int overlay = OverlayTexture.m_118093_(
				OverlayTexture.m_118088_(0.0f),
				OverlayTexture.m_118096_(livingEntity.f_20916_ > 0 || livingEntity.f_20919_ > 0)
		);

		RenderType renderType = RenderType.m_110473_(finalTexture);
		RenderType renderTypeOverlay = RenderType.m_110473_(finalOverlayTexture);

		// Base first, then overlay, both with the same light and overlay values.
		renderBoneCubes(poseStack, bone, bufferSource.m_6299_(renderType), packedLight, overlay, red, green, blue, alpha);
		renderBoneCubes(poseStack, bone, bufferSource.m_6299_(renderTypeOverlay), packedLight, overlay, red, green, blue, alpha);

		// Only TeociumBeam adds translucent glow masks of both recolored textures.
		if (mode != null && "TeociumBeam".equals(mode.tag())) {
			ResourceLocation finalGlow = TextureRecolor.glowMask(originalTexture, baseSwaps);
			ResourceLocation finalGlowOverlay = TextureRecolor.glowMask(OVERLAY_TEXTURE, overlaySwaps);

			RenderType glowType = RenderType.m_110460_(finalGlow, true);
			RenderType glowTypeOverlay = RenderType.m_110460_(finalGlowOverlay, true);

			renderBoneCubes(poseStack, bone, bufferSource.m_6299_(glowType), packedLight, overlay, red, green, blue, alpha);
			renderBoneCubes(poseStack, bone, bufferSource.m_6299_(glowTypeOverlay), packedLight, overlay, red, green, blue, alpha);
		}

		// Outline copies of both recolored textures are added only when the options check is false
		// and m_91314_ is true for this entity.
		if (!minecraft.f_91066_.m_92176_().m_90612_() && minecraft.m_91314_(livingEntity)) {
			renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110491_(finalTexture)), packedLight, overlay, red, green, blue, alpha);
			renderBoneCubes(poseStack, bone, bufferSource.m_6299_(RenderType.m_110491_(finalOverlayTexture)), packedLight, overlay, red, green, blue, alpha);
		}

		// This glow uses the original, unrecolored texture, and only on the eye, normal-timer and
		// red-timer bones of the head or chest slot.
		boolean isGlowBone = boneName.equals("eye") || boneName.equals("color_timer") || boneName.equals("color_timer_red");

		if (isGlowBone && (this.currentSlot == EquipmentSlot.HEAD || this.currentSlot == EquipmentSlot.CHEST) && isDarkEnvironment()) {
			RenderType glowType = RenderType.m_110460_(originalTexture, true);
			renderBoneCubes(poseStack, bone, bufferSource.m_6299_(glowType), packedLight, overlay, red, green, blue, alpha);
		}

		if (this.currentSlot == EquipmentSlot.LEGS && isFlightActive(livingEntity)) {
			RenderType flyType = RenderType.m_110488_(FLY_TEXTURE);
			renderBoneCubes(poseStack, bone, bufferSource.m_6299_(flyType), packedLight, overlay, red, green, blue, alpha);
		}
	}

	/**
	 * False for non-players and for players without the capability.
	 */
	private boolean isFlightActive(LivingEntity entity) {
		return entity instanceof Player player && player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.map(cap -> cap.flight)
				.orElse(false);
	}

	private record TeoMode(String tag,
						   TextureRecolor.ColorSwap[] baseSwaps,
						   TextureRecolor.ColorSwap[] overlaySwaps) {}

	/**
	 * Base and overlay each map their i-th source color to the same i-th target, so one list of
	 * targets drives both textures.
	 */
	private static TeoMode mode(String tag, int... to) {
		return new TeoMode(tag, swaps(BASE_FROM, to), swaps(OVERLAY_FROM, to));
	}

	/**
	 * The to array must be at least as long as from; a shorter one throws while TEO_MODES is built
	 * during static init. Every mode passes four targets.
	 */
	private static TextureRecolor.ColorSwap[] swaps(int[] from, int... to) {
		TextureRecolor.ColorSwap[] out = new TextureRecolor.ColorSwap[from.length];
		for (int i = 0; i < from.length; i++) {
			out[i] = TextureRecolor.swap(from[i], to[i]);
		}
		return out;
	}

	/**
	 * Returns null for an empty or untagged chest item, or when no mode flag is set.
	 */
	private TeoMode getActiveMode(LivingEntity entity) {
		ItemStack stack = entity.m_6844_(EquipmentSlot.CHEST);
		if (stack.m_41619_() || stack.m_41783_() == null) return null;

		CompoundTag tag = stack.m_41783_();
		for (TeoMode mode : TEO_MODES) {
			if (tag.m_128471_(mode.tag())) {
				return mode;
			}
		}
		return null;
	}

	/**
	 * The push and pop around each cube keep renderCube's transforms from carrying over to the
	 * next cube.
	 */
	private void renderBoneCubes(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int overlay, float red, float green, float blue, float alpha) {
		for (GeoCube cube : bone.getCubes()) {
			poseStack.m_85836_();
			renderCube(poseStack, cube, buffer, packedLight, overlay, red, green, blue, alpha);
			poseStack.m_85849_();
		}
	}

	/**
	 * Ignores the texture argument and uses the animatable's own texture with the same render type
	 * as the base pass.
	 */
	@Override
	public RenderType getRenderType(UltramanTeoItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(getTextureLocation(animatable));
	}

	/**
	 * True with no current entity, when the day time mod 24000 is 12000 or more, or when the block
	 * above the entity can't see the sky. Example: day time 30000 gives 6000, which is day, so
	 * only a covered spot counts as dark.
	 */
	private boolean isDarkEnvironment() {
		if (this.currentEntity == null) return true;
		Level level = this.currentEntity.m_9236_();
		long dayTime = level.m_46468_() % 24000;

		boolean isNight = dayTime >= 12000;

		boolean canSeeSky = level.m_45527_(this.currentEntity.m_20183_().m_7494_());

		return isNight || !canSeeSky;
	}
}
