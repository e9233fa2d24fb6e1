// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/** A humanoid armour model drawn from a GeckoLib model; prepForRender says what is worn, by whom, in which slot. */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected HumanoidModel<?> baseModel;
    protected Entity currentEntity;
    protected Matrix4f modelRenderTranslations = new Matrix4f();
    protected ItemStack currentStack;
    protected EquipmentSlot currentSlot;
    protected GeoBone head;
    protected GeoBone body;
    protected GeoBone rightArm;
    protected GeoBone leftArm;
    protected GeoBone rightLeg;
    protected GeoBone leftLeg;
    protected GeoBone rightBoot;
    protected GeoBone leftBoot;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(EntityModelSet.bakeLayer(ModelLayers.f_171162_));
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    public T getAnimatable() {
        return animatable;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    /** The same, for an armour item known only as a GeoItem. */
    @SuppressWarnings("unchecked")
    public ResourceLocation getTextureLocation(GeoItem animatable) {
        return getTextureLocation((T) animatable);
    }

    /** As GeckoLib's: the model is lifted and flipped into place and that pose kept (modelRenderTranslations), then its bones are walked. */
    @Override
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource,
                               VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_252880_(0, 24 / 16f, 0);
        poseStack.m_85841_(-1, -1, 1);
        modelRenderTranslations = new Matrix4f(poseStack.m_85850_().m_252922_());
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /** Drawn as worn armour (by the armour layer, after prepForRender): the render pass over the model, then the kept state is dropped. */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Minecraft mc = Minecraft.m_91087_();
        MultiBufferSource bufferSource = mc.m_91269_().m_110104_();
        float partialTick = mc.m_91296_();
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(animatable));
        RenderType renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
        poseStack.m_85836_();
        preRender(poseStack, animatable, bakedModel, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        actuallyRender(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
        doPostRenderCleanup();
    }

    /** Shows the bones of the slot being drawn, unless the wearer animates itself. */
    @Override
    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!(currentEntity instanceof GeoAnimatable)) applyBoneVisibilityBySlot(currentSlot);
    }

    @Override
    public RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110458_(texture);
    }

    public GeoBone getRightArmBone() {
        return rightArm;
    }

    public GeoBone getLeftArmBone() {
        return leftArm;
    }

    /** Keeps what is about to be drawn: the wearer, the stack, its slot and the model it replaces. */
    @SuppressWarnings("unchecked")
    public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot, @Nullable HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.animatable = (T) stack.m_41720_();
        this.currentSlot = slot;
        this.baseModel = baseModel;
    }

    /** Shows only the bones the slot covers: head; body and arms; legs; boots. */
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        for (GeoBone bone : new GeoBone[]{head, body, rightArm, leftArm, rightLeg, leftLeg, rightBoot, leftBoot}) setBoneVisible(bone, false);
        switch (currentSlot) {
            case HEAD -> setBoneVisible(head, true);
            case CHEST -> {
                setBoneVisible(body, true);
                setBoneVisible(rightArm, true);
                setBoneVisible(leftArm, true);
            }
            case LEGS -> {
                setBoneVisible(rightLeg, true);
                setBoneVisible(leftLeg, true);
            }
            case FEET -> {
                setBoneVisible(rightBoot, true);
                setBoneVisible(leftBoot, true);
            }
            default -> {
            }
        }
    }

    protected void setBoneVisible(@Nullable GeoBone bone, boolean visible) {
        if (bone != null) bone.setHidden(!visible);
    }

    @Override
    public void doPostRenderCleanup() {
        animatable = null;
        currentEntity = null;
        currentStack = null;
        currentSlot = null;
        baseModel = null;
    }
}
