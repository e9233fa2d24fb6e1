// Stand-in for net.minecraft.client.renderer.GameRenderer (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.CameraType;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

/**
 * The client's frame renderer: draws each frame (the level through the camera, the hand, then the GUI) and keeps the
 * GUI drawing of the last one; keeps the post effect and the item shown on activation (for 40 ticks).
 */
public class GameRenderer {
    private static final int FULL_BRIGHT = 0xF000F0;
    private final Camera mainCamera = new Camera();
    private final LightTexture lightTexture = new LightTexture();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private GuiGraphics lastGui = new GuiGraphics();
    private PostChain postEffect;
    private ItemStack activationItem;
    private int activationTicks;

    /** One frame: the level when there is one (with the hand), then the GUI over it; the dispatcher forgets what drew the last one. */
    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91290_().newFrame();
        if (!renderLevel || mc.f_91073_ == null || mc.f_91074_ == null) return;
        m_109089_(partialTick, nanoTime, new PoseStack());
        GuiGraphics gui = new GuiGraphics();
        mc.f_91065_.m_280421_(gui, partialTick);
        lastGui = gui;
    }

    /** The level as the camera sees it from the player, then the first-person hand unless the camera is detached. */
    public void m_109089_(float partialTick, long nanoTime, PoseStack poseStack) {
        Minecraft mc = Minecraft.m_91087_();
        CameraType view = mc.f_91066_.m_92176_();
        mainCamera.m_90575_(mc.f_91073_, mc.f_91074_, !view.m_90612_(), view == CameraType.THIRD_PERSON_FRONT, partialTick);
        mc.f_91060_.m_109599_(poseStack, partialTick, nanoTime, false, mainCamera, this, lightTexture, new Matrix4f());
        if (!mainCamera.m_90594_())
            itemInHandRenderer.m_109314_(partialTick, new PoseStack(), mc.m_91269_().m_110104_(), mc.f_91074_, FULL_BRIGHT);
    }

    public Camera getMainCamera() {
        return mainCamera;
    }

    /** Host side: what the GUI drew in the last frame. */
    public GuiGraphics lastGui() {
        return lastGui;
    }

    /** The position-and-colour shader; there are no shaders here. */
    public static ShaderInstance m_172817_() {
        return null;
    }

    /** Finds what the camera looks at; the host sets that, so nothing is picked here. */
    public void m_109087_(float partialTicks) {
    }

    public void m_109148_() {
        if (activationTicks > 0 && --activationTicks == 0) activationItem = null;
    }

    public PostChain m_109149_() {
        return postEffect;
    }

    public void m_109086_() {
        if (postEffect != null) postEffect.close();
        postEffect = null;
    }

    public void m_109113_(ItemStack stack) {
        activationItem = stack;
        activationTicks = 40;
    }

    /** The item shown by the last activation, while it shows; else null. */
    public ItemStack activationItem() {
        return activationItem;
    }
}
