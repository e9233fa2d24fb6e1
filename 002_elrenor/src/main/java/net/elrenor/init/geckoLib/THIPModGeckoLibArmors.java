/*
 * Maps nine mod item classes to the GeckoLib armor renderers that draw them. Each mapping is
 * registered by class with a renderer constructor reference. The class is subscribed on the MOD
 * event bus for mod id "thip". Its one handler runs when EntityRenderersEvent.AddLayers is posted,
 * so all nine mappings are made together during client renderer setup rather than per item or per
 * use.
 */
package net.elrenor.init.geckoLib;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.client.renderer.armor_renderer.MaskedRiderArmorRenderer;
import net.elrenor.client.renderer.armor_renderer.SSSPUniformArmorRenderer;
import net.elrenor.client.renderer.armor_renderer.UGUniformArmorRenderer;
import net.elrenor.client.renderer.armor_renderer.UltraSevenArmorRenderer;
import net.elrenor.client.renderer.armor_renderer.UltramanArmorRenderer;
import net.elrenor.client.renderer.armor_renderer.UltramanKiyotakaArmorRenderer;
import net.elrenor.client.renderer.armor_renderer.UltramanTigaArmorRenderer;
import net.elrenor.client.renderer.armor_renderer.ZoffyArmorRenderer;
import net.elrenor.client.renderer.item_renderer.TyphoonRenderer;
import net.elrenor.item.kamen_rider_series.showa_rider.TyphoonItem;
import net.elrenor.item.kamen_rider_series.showa_rider.armor.MaskedRiderItem;
import net.elrenor.item.ultraman_series.heisei_ultraman.armor.UltramanTigaItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltraSevenItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanKiyotakaItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.ZoffyItem;
import net.elrenor.item.ultraman_series.showa_ultraman.defense_teams.SSSPUniformItem;
import net.elrenor.item.ultraman_series.showa_ultraman.defense_teams.UGUniformItem;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

@Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModGeckoLibArmors {

    /**
     * OnlyIn(Dist.CLIENT) keeps this method on the client only, which matters because the renderer
     * classes it references are client-side code. Each call passes a constructor reference rather
     * than a built renderer, so no renderer object is created here. Adding a new GeckoLib armor
     * item means adding one more line here with its class and renderer; without one, this code
     * registers no renderer for that class.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.AddLayers event) {
        GeoArmorRenderer.registerArmorRenderer(SSSPUniformItem.class, SSSPUniformArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(UGUniformItem.class, UGUniformArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(UltramanItem.class, UltramanArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(ZoffyItem.class, ZoffyArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(UltraSevenItem.class, UltraSevenArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(UltramanKiyotakaItem.class, UltramanKiyotakaArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(UltramanTigaItem.class, UltramanTigaArmorRenderer::new);
        // TyphoonItem is paired with a renderer from the item_renderer package, unlike the
        // armor_renderer classes used on the other lines, yet it goes into the same armor renderer
        // registry.
        GeoArmorRenderer.registerArmorRenderer(TyphoonItem.class, TyphoonRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(MaskedRiderItem.class, MaskedRiderArmorRenderer::new);
    }
}
