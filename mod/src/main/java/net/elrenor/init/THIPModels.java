/*
 * Supplies the client's entity model set with geometry for the creature, barrier and projectile
 * models listed here. Forge finds the class through its annotation and calls
 * registerLayerDefinitions when the layer-definition event fires on the mod bus. Each call pairs a
 * model's LAYER_LOCATION key with its createBodyLayer factory. Renderers later bake their parts by
 * that same key, so a model left out here has no geometry to bake. The calls do not depend on one
 * another, so their order is free.
 */
package net.elrenor.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.client.model.AborasModel;
import net.elrenor.client.model.AlienBaltanModel;
import net.elrenor.client.model.AlienGutsModel;
import net.elrenor.client.model.AlienGutsS4Model;
import net.elrenor.client.model.AlienGutsShipModel;
import net.elrenor.client.model.AlienMefilasModel;
import net.elrenor.client.model.AlienMetronModel;
import net.elrenor.client.model.AlienPedanShipModel;
import net.elrenor.client.model.AlienSpellModel;
import net.elrenor.client.model.AlienZarabModel;
import net.elrenor.client.model.AntlarModel;
import net.elrenor.client.model.AronModel;
import net.elrenor.client.model.ArstronModel;
import net.elrenor.client.model.BanilaModel;
import net.elrenor.client.model.BemstarModel;
import net.elrenor.client.model.Bemular1966Model;
import net.elrenor.client.model.BemularModel;
import net.elrenor.client.model.BulletModel;
import net.elrenor.client.model.DettonModel;
import net.elrenor.client.model.DinosaurTankModel;
import net.elrenor.client.model.DraculasModel;
import net.elrenor.client.model.ElekingLarvaModel;
import net.elrenor.client.model.ElekingModel;
import net.elrenor.client.model.EyeSluggerModel;
import net.elrenor.client.model.FenceLightWallModel;
import net.elrenor.client.model.GabulaModel;
import net.elrenor.client.model.GeronimonFeatherModel;
import net.elrenor.client.model.GeronimonModel;
import net.elrenor.client.model.GhostronModel;
import net.elrenor.client.model.GomoraModel;
import net.elrenor.client.model.GomoraTailModel;
import net.elrenor.client.model.GreenmonsModel;
import net.elrenor.client.model.GudonModel;
import net.elrenor.client.model.GuyrosModel;
import net.elrenor.client.model.ImitUltrasevenModel;
import net.elrenor.client.model.ImitationUltramanModel;
import net.elrenor.client.model.JackBarrierModel;
import net.elrenor.client.model.JamilaModel;
import net.elrenor.client.model.JirahsModel;
import net.elrenor.client.model.KeyllaModel;
import net.elrenor.client.model.KingsaurusIIIModel;
import net.elrenor.client.model.LightEggTrapModel;
import net.elrenor.client.model.MuruchiModel;
import net.elrenor.client.model.NerongaModel;
import net.elrenor.client.model.OxterModel;
import net.elrenor.client.model.PandonDeathModel;
import net.elrenor.client.model.PandonModel;
import net.elrenor.client.model.PrisMaModel;
import net.elrenor.client.model.RagonModel;
import net.elrenor.client.model.ReconstructedPandonModel;
import net.elrenor.client.model.RedKing1966Model;
import net.elrenor.client.model.RedKingModel;
import net.elrenor.client.model.SadolarModel;
import net.elrenor.client.model.SartanModel;
import net.elrenor.client.model.SeagorathModel;
import net.elrenor.client.model.SeamonsModel;
import net.elrenor.client.model.SevenBarrierModel;
import net.elrenor.client.model.StarBemGyeronModel;
import net.elrenor.client.model.TakkongModel;
import net.elrenor.client.model.TerochilusModel;
import net.elrenor.client.model.TwinTailModel;
import net.elrenor.client.model.UltraBarrierModel;
import net.elrenor.client.model.UltraSparkModel;
import net.elrenor.client.model.VarricaneModel;
import net.elrenor.client.model.ZazahnModel;
import net.elrenor.client.model.projectile.BlackHoleBulletModel;
import net.elrenor.client.model.projectile.CatchRingsModel;
import net.elrenor.client.model.projectile.OneTrillionDegreesFireBallModel;
import net.elrenor.client.model.projectile.RedBeamShellModel;
import net.elrenor.client.model.projectile.TeoSlashModel;
import net.elrenor.client.model.projectile.UltraAttackBeamModel;
import net.elrenor.client.model.projectile.UltraSlashAirModel;
import net.elrenor.client.model.projectile.UltraSlashModel;
import net.elrenor.client.model.projectile.WedgeBeamModel;
import net.elrenor.client.model.projectile.ZettonFinalBeamModel;
import net.elrenor.client.model.projectile.ZettonStarShellsModel;

/**
 * Dist.CLIENT keeps Forge from loading this class on a dedicated server, where the client model
 * and rendering classes it references are absent. Bus.MOD is required because the layer-definition
 * event is posted on the mod event bus, not the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModels {
    /**
     * The handler has to stay public static: with EventBusSubscriber, Forge registers the class
     * itself, so only static handlers are picked up.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The method reference is passed as a supplier, so createBodyLayer does not run at this
        // call; Forge invokes it later, when it collects the definitions to build the model set.
        event.registerLayerDefinition(UltraBarrierModel.LAYER_LOCATION, UltraBarrierModel::createBodyLayer);
        event.registerLayerDefinition(SevenBarrierModel.LAYER_LOCATION, SevenBarrierModel::createBodyLayer);
        event.registerLayerDefinition(JackBarrierModel.LAYER_LOCATION, JackBarrierModel::createBodyLayer);
        // Bemular and Bemular1966 are different classes with their own LAYER_LOCATION constants.
        // Variants must keep distinct locations, because the location is the only key a renderer
        // uses to fetch geometry, and two variants sharing one key could not each have their own
        // parts.
        event.registerLayerDefinition(BemularModel.LAYER_LOCATION, BemularModel::createBodyLayer);
        event.registerLayerDefinition(Bemular1966Model.LAYER_LOCATION, Bemular1966Model::createBodyLayer);
        event.registerLayerDefinition(AlienBaltanModel.LAYER_LOCATION, AlienBaltanModel::createBodyLayer);
        event.registerLayerDefinition(NerongaModel.LAYER_LOCATION, NerongaModel::createBodyLayer);
        event.registerLayerDefinition(RagonModel.LAYER_LOCATION, RagonModel::createBodyLayer);
        event.registerLayerDefinition(GreenmonsModel.LAYER_LOCATION, GreenmonsModel::createBodyLayer);
        event.registerLayerDefinition(AntlarModel.LAYER_LOCATION, AntlarModel::createBodyLayer);
        event.registerLayerDefinition(RedKingModel.LAYER_LOCATION, RedKingModel::createBodyLayer);
        event.registerLayerDefinition(RedKing1966Model.LAYER_LOCATION, RedKing1966Model::createBodyLayer);
        event.registerLayerDefinition(JirahsModel.LAYER_LOCATION, JirahsModel::createBodyLayer);
        event.registerLayerDefinition(AlienZarabModel.LAYER_LOCATION, AlienZarabModel::createBodyLayer);
        event.registerLayerDefinition(ImitationUltramanModel.LAYER_LOCATION, ImitationUltramanModel::createBodyLayer);
        event.registerLayerDefinition(JamilaModel.LAYER_LOCATION, JamilaModel::createBodyLayer);
        event.registerLayerDefinition(BanilaModel.LAYER_LOCATION, BanilaModel::createBodyLayer);
        event.registerLayerDefinition(AborasModel.LAYER_LOCATION, AborasModel::createBodyLayer);
        event.registerLayerDefinition(GomoraModel.LAYER_LOCATION, GomoraModel::createBodyLayer);
        // The tail is a model of its own with its own key, so anything that renders it needs this
        // line in addition to GomoraModel's. Registering only the body would leave the tail key
        // without geometry.
        event.registerLayerDefinition(GomoraTailModel.LAYER_LOCATION, GomoraTailModel::createBodyLayer);
        event.registerLayerDefinition(AlienMefilasModel.LAYER_LOCATION, AlienMefilasModel::createBodyLayer);
        event.registerLayerDefinition(GeronimonModel.LAYER_LOCATION, GeronimonModel::createBodyLayer);
        // Like the tail above, the feather is registered under its own key, independent of
        // GeronimonModel.
        event.registerLayerDefinition(GeronimonFeatherModel.LAYER_LOCATION, GeronimonFeatherModel::createBodyLayer);
        event.registerLayerDefinition(KeyllaModel.LAYER_LOCATION, KeyllaModel::createBodyLayer);
        event.registerLayerDefinition(ElekingLarvaModel.LAYER_LOCATION, ElekingLarvaModel::createBodyLayer);
        event.registerLayerDefinition(ElekingModel.LAYER_LOCATION, ElekingModel::createBodyLayer);
        event.registerLayerDefinition(AlienMetronModel.LAYER_LOCATION, AlienMetronModel::createBodyLayer);
        event.registerLayerDefinition(AlienSpellModel.LAYER_LOCATION, AlienSpellModel::createBodyLayer);
        event.registerLayerDefinition(DinosaurTankModel.LAYER_LOCATION, DinosaurTankModel::createBodyLayer);
        event.registerLayerDefinition(AlienPedanShipModel.LAYER_LOCATION, AlienPedanShipModel::createBodyLayer);
        event.registerLayerDefinition(GabulaModel.LAYER_LOCATION, GabulaModel::createBodyLayer);
        event.registerLayerDefinition(StarBemGyeronModel.LAYER_LOCATION, StarBemGyeronModel::createBodyLayer);
        event.registerLayerDefinition(AronModel.LAYER_LOCATION, AronModel::createBodyLayer);
        event.registerLayerDefinition(AlienGutsModel.LAYER_LOCATION, AlienGutsModel::createBodyLayer);
        // Guts has three separate model classes, each with its own key, and a renderer bound to
        // one key never sees the other two's parts.
        event.registerLayerDefinition(AlienGutsS4Model.LAYER_LOCATION, AlienGutsS4Model::createBodyLayer);
        event.registerLayerDefinition(AlienGutsShipModel.LAYER_LOCATION, AlienGutsShipModel::createBodyLayer);
        event.registerLayerDefinition(GuyrosModel.LAYER_LOCATION, GuyrosModel::createBodyLayer);
        event.registerLayerDefinition(ImitUltrasevenModel.LAYER_LOCATION, ImitUltrasevenModel::createBodyLayer);
        event.registerLayerDefinition(PandonModel.LAYER_LOCATION, PandonModel::createBodyLayer);
        // Pandon's reconstructed and death models are further distinct keys, and each needs
        // registering in its own right, not through PandonModel.
        event.registerLayerDefinition(ReconstructedPandonModel.LAYER_LOCATION, ReconstructedPandonModel::createBodyLayer);
        event.registerLayerDefinition(PandonDeathModel.LAYER_LOCATION, PandonDeathModel::createBodyLayer);
        event.registerLayerDefinition(TakkongModel.LAYER_LOCATION, TakkongModel::createBodyLayer);
        event.registerLayerDefinition(ZazahnModel.LAYER_LOCATION, ZazahnModel::createBodyLayer);
        event.registerLayerDefinition(ArstronModel.LAYER_LOCATION, ArstronModel::createBodyLayer);
        event.registerLayerDefinition(SadolarModel.LAYER_LOCATION, SadolarModel::createBodyLayer);
        event.registerLayerDefinition(DettonModel.LAYER_LOCATION, DettonModel::createBodyLayer);
        event.registerLayerDefinition(KingsaurusIIIModel.LAYER_LOCATION, KingsaurusIIIModel::createBodyLayer);
        // Entries are not limited to creatures; walls, traps and effects get a layer definition
        // the same way whenever their renderer bakes geometry from a model class.
        event.registerLayerDefinition(FenceLightWallModel.LAYER_LOCATION, FenceLightWallModel::createBodyLayer);
        event.registerLayerDefinition(TwinTailModel.LAYER_LOCATION, TwinTailModel::createBodyLayer);
        event.registerLayerDefinition(GudonModel.LAYER_LOCATION, GudonModel::createBodyLayer);
        event.registerLayerDefinition(GhostronModel.LAYER_LOCATION, GhostronModel::createBodyLayer);
        event.registerLayerDefinition(SeagorathModel.LAYER_LOCATION, SeagorathModel::createBodyLayer);
        event.registerLayerDefinition(SeamonsModel.LAYER_LOCATION, SeamonsModel::createBodyLayer);
        event.registerLayerDefinition(TerochilusModel.LAYER_LOCATION, TerochilusModel::createBodyLayer);
        event.registerLayerDefinition(BemstarModel.LAYER_LOCATION, BemstarModel::createBodyLayer);
        event.registerLayerDefinition(SartanModel.LAYER_LOCATION, SartanModel::createBodyLayer);
        event.registerLayerDefinition(DraculasModel.LAYER_LOCATION, DraculasModel::createBodyLayer);
        event.registerLayerDefinition(VarricaneModel.LAYER_LOCATION, VarricaneModel::createBodyLayer);
        event.registerLayerDefinition(OxterModel.LAYER_LOCATION, OxterModel::createBodyLayer);
        event.registerLayerDefinition(MuruchiModel.LAYER_LOCATION, MuruchiModel::createBodyLayer);
        event.registerLayerDefinition(PrisMaModel.LAYER_LOCATION, PrisMaModel::createBodyLayer);
        event.registerLayerDefinition(LightEggTrapModel.LAYER_LOCATION, LightEggTrapModel::createBodyLayer);
        event.registerLayerDefinition(EyeSluggerModel.LAYER_LOCATION, EyeSluggerModel::createBodyLayer);
        // Models from the projectile subpackage go through the same event. The event only sees the
        // key and the factory, so the package a model lives in has no effect on registration.
        event.registerLayerDefinition(UltraSlashModel.LAYER_LOCATION, UltraSlashModel::createBodyLayer);
        event.registerLayerDefinition(UltraSlashAirModel.LAYER_LOCATION, UltraSlashAirModel::createBodyLayer);
        event.registerLayerDefinition(UltraAttackBeamModel.LAYER_LOCATION, UltraAttackBeamModel::createBodyLayer);
        event.registerLayerDefinition(CatchRingsModel.LAYER_LOCATION, CatchRingsModel::createBodyLayer);
        event.registerLayerDefinition(ZettonStarShellsModel.LAYER_LOCATION, ZettonStarShellsModel::createBodyLayer);
        event.registerLayerDefinition(RedBeamShellModel.LAYER_LOCATION, RedBeamShellModel::createBodyLayer);
        event.registerLayerDefinition(OneTrillionDegreesFireBallModel.LAYER_LOCATION, OneTrillionDegreesFireBallModel::createBodyLayer);
        event.registerLayerDefinition(ZettonFinalBeamModel.LAYER_LOCATION, ZettonFinalBeamModel::createBodyLayer);
        event.registerLayerDefinition(WedgeBeamModel.LAYER_LOCATION, WedgeBeamModel::createBodyLayer);
        // UltraSparkModel comes from the main model package even though it sits among projectile
        // models; since the calls are independent, this placement changes nothing.
        event.registerLayerDefinition(UltraSparkModel.LAYER_LOCATION, UltraSparkModel::createBodyLayer);
        event.registerLayerDefinition(BlackHoleBulletModel.LAYER_LOCATION, BlackHoleBulletModel::createBodyLayer);
        event.registerLayerDefinition(BulletModel.LAYER_LOCATION, BulletModel::createBodyLayer);
        // Adding a model means importing it and adding one more line in this method with its
        // LAYER_LOCATION and createBodyLayer, the same pair every other line passes.
        event.registerLayerDefinition(TeoSlashModel.LAYER_LOCATION, TeoSlashModel::createBodyLayer);
    }

}
