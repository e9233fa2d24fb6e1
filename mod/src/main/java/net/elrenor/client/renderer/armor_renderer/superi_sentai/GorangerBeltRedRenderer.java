/*
 * Renders a belt-only armour piece: every limb field maps to a bone named "blank" and only the
 * body field maps to "belt". After super's per-slot visibility, the belt is forced visible. Its
 * sliver_shot bone is hidden while either of the two hand checks finds SLIVER_SHOT, so the weapon
 * is not drawn twice.
 */
package net.elrenor.client.renderer.armor_renderer.superi_sentai;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.elrenor.client.renderer.armor_renderer.model.superi_sentai.GorangerBeltRedModel;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.GorangerBeltRedItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GorangerBeltRedRenderer extends GeoArmorRenderer<GorangerBeltRedItem> {

    public GorangerBeltRedRenderer() {
        super(new GorangerBeltRedModel());

        this.head = new GeoBone(null, "blank",false,0.0,false,false);
        this.body = new GeoBone(null, "belt",false,0.0,false,false);
        this.rightArm = new GeoBone(null, "blank",false,0.0,false,false);
        this.leftArm = new GeoBone(null, "blank",false,0.0,false,false);
        this.rightLeg = new GeoBone(null, "blank",false,0.0,false,false);
        this.leftLeg = new GeoBone(null, "blank",false,0.0,false,false);
        this.rightBoot = new GeoBone(null, "blank",false,0.0,false,false);
        this.leftBoot = new GeoBone(null, "blank",false,0.0,false,false);

    }
    @Override
    public void applyBoneVisibilityBySlot(EquipmentSlot slot) {
        // Unlike the Ultraman renderers, super runs even without a living wearer; only the
        // overrides below need one.
        super.applyBoneVisibilityBySlot(slot);

        if (currentEntity instanceof LivingEntity entity) {
            // Overrides whatever super decided for the current slot, so the belt shows in any slot
            // that renders.
            this.setBoneVisible(this.body, true);

            boolean hasSliverShot = entity.m_21205_().m_150930_(THIPModItems.SLIVER_SHOT.get())
                    || entity.m_21206_().m_150930_(THIPModItems.SLIVER_SHOT.get());

            // 手に持っている間はベルト側のスライバーショットを隠す
           getGeoModel().getBone("sliver_shot").ifPresent(bone -> bone.setHidden(hasSliverShot));
        }
    }

    @Override
    public RenderType getRenderType(GorangerBeltRedItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored in favour of getTextureLocation.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
