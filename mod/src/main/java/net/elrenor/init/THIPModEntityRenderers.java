/*
 * Binds each of the mod's entity types to the renderer the client uses to draw it, at the point in
 * start-up when Forge collects entity renderers. A single static handler receives the registration
 * event and makes one registerEntityRenderer call per type, pairing the type fetched from
 * THIPModEntities with a constructor reference that builds the renderer. Nothing is kept here: the
 * event stores each pairing, and the renderers themselves are built later from these factories.
 * Types drawn by vanilla or projectiles_renderer classes come first, and the rest follow in
 * blank-line groups.
 */
package net.elrenor.init;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.client.renderer.entity_renderer.AborasRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienBaltanRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienBatRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienGutsRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienGutsShipRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienMefilasRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienMetronRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienNackleRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienPedanShipRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienSpellRenderer;
import net.elrenor.client.renderer.entity_renderer.AlienZarabRenderer;
import net.elrenor.client.renderer.entity_renderer.AntlarRenderer;
import net.elrenor.client.renderer.entity_renderer.AronRenderer;
import net.elrenor.client.renderer.entity_renderer.ArstronRenderer;
import net.elrenor.client.renderer.entity_renderer.BanilaRenderer;
import net.elrenor.client.renderer.entity_renderer.BarrierRenderer;
import net.elrenor.client.renderer.entity_renderer.BemstarRenderer;
import net.elrenor.client.renderer.entity_renderer.BemularRenderer;
import net.elrenor.client.renderer.entity_renderer.BlackKingRenderer;
import net.elrenor.client.renderer.entity_renderer.BulltonRenderer;
import net.elrenor.client.renderer.entity_renderer.DettonRenderer;
import net.elrenor.client.renderer.entity_renderer.DinosaurTankRenderer;
import net.elrenor.client.renderer.entity_renderer.DraculasRenderer;
import net.elrenor.client.renderer.entity_renderer.ElekingLarvaRenderer;
import net.elrenor.client.renderer.entity_renderer.ElekingRenderer;
import net.elrenor.client.renderer.entity_renderer.GaburaRenderer;
import net.elrenor.client.renderer.entity_renderer.GeronimonRenderer;
import net.elrenor.client.renderer.entity_renderer.GhostronRenderer;
import net.elrenor.client.renderer.entity_renderer.GomoraRenderer;
import net.elrenor.client.renderer.entity_renderer.GreenmonsRenderer;
import net.elrenor.client.renderer.entity_renderer.GronkenRenderer;
import net.elrenor.client.renderer.entity_renderer.GudonRenderer;
import net.elrenor.client.renderer.entity_renderer.GuyrosRenderer;
import net.elrenor.client.renderer.entity_renderer.ImitUltrasevenRenderer;
import net.elrenor.client.renderer.entity_renderer.JamilaRenderer;
import net.elrenor.client.renderer.entity_renderer.JirahsRenderer;
import net.elrenor.client.renderer.entity_renderer.KeyllaRenderer;
import net.elrenor.client.renderer.entity_renderer.KingJoeRenderer;
import net.elrenor.client.renderer.entity_renderer.KingsaurusIIIRenderer;
import net.elrenor.client.renderer.entity_renderer.LeogonRenderer;
import net.elrenor.client.renderer.entity_renderer.LightEggTrapRenderer;
import net.elrenor.client.renderer.entity_renderer.MuruchiRenderer;
import net.elrenor.client.renderer.entity_renderer.NerongaRenderer;
import net.elrenor.client.renderer.entity_renderer.OxterRenderer;
import net.elrenor.client.renderer.entity_renderer.PandonRenderer;
import net.elrenor.client.renderer.entity_renderer.PetrifiedStatueRenderer;
import net.elrenor.client.renderer.entity_renderer.PrisMaRenderer;
import net.elrenor.client.renderer.entity_renderer.RagonRenderer;
import net.elrenor.client.renderer.entity_renderer.RedKingRenderer;
import net.elrenor.client.renderer.entity_renderer.SadolarRenderer;
import net.elrenor.client.renderer.entity_renderer.SartanRenderer;
import net.elrenor.client.renderer.entity_renderer.SeagorathRenderer;
import net.elrenor.client.renderer.entity_renderer.SeamonsRenderer;
import net.elrenor.client.renderer.entity_renderer.StarBemGyeronRenderer;
import net.elrenor.client.renderer.entity_renderer.TakkongRenderer;
import net.elrenor.client.renderer.entity_renderer.TerochilusRenderer;
import net.elrenor.client.renderer.entity_renderer.TwinTailRenderer;
import net.elrenor.client.renderer.entity_renderer.VacuumonRenderer;
import net.elrenor.client.renderer.entity_renderer.VarricaneRenderer;
import net.elrenor.client.renderer.entity_renderer.VialogaRenderer;
import net.elrenor.client.renderer.entity_renderer.ZazahnRenderer;
import net.elrenor.client.renderer.entity_renderer.ZettonIIRenderer;
import net.elrenor.client.renderer.entity_renderer.ZettonRenderer;
import net.elrenor.client.renderer.entity_renderer.projectiles_renderer.FinalUltimateZeroRenderer;
import net.elrenor.client.renderer.entity_renderer.projectiles_renderer.LargeModelRenderer;
import net.elrenor.client.renderer.entity_renderer.projectiles_renderer.SmallModelRenderer;
import net.elrenor.client.renderer.entity_renderer.projectiles_renderer.ThrownRenderer;
import net.elrenor.client.renderer.entity_renderer.projectiles_renderer.UltraCrossRenderer;
import net.elrenor.client.renderer.entity_renderer.projectiles_renderer.UltraLanceProjectileRenderer;
import net.elrenor.client.renderer.entity_renderer.projectiles_renderer.UltraSparkProjectileRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModEntityRenderers {
    /**
     * Must stay public and static, because the annotation-driven subscriber registers static
     * methods of the class, and the single parameter type selects which event is delivered. It
     * runs during client start-up, and each call inside only records a provider; no renderer is
     * constructed in this method.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each .get() must yield an entity type that is already registered, so this handler
        // depends on the entity registry being filled before the event fires. A constructor
        // reference such as BarrierRenderer::new serves as the provider and must accept the
        // EntityRendererProvider.Context that the client passes when it later builds the renderer.
        // Pairings are keyed by type, so registering the same type twice keeps only the last
        // provider; apart from that, the order of these calls has no effect.
        event.registerEntityRenderer(THIPModEntities.BARRIER.get(), BarrierRenderer::new);
        event.registerEntityRenderer(THIPModEntities.PETRIFIED_STATUE.get(), PetrifiedStatueRenderer::new);
        // ThrownItemRenderer draws the entity as a flat item sprite facing the camera and requires
        // the entity class to expose its item through ItemSupplier. Its scale and full-bright
        // options keep their defaults, because the bare constructor reference passes only the
        // context.
        event.registerEntityRenderer(THIPModEntities.ULTRA_SIGN.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(THIPModEntities.THROWN.get(), ThrownRenderer::new);
        // NoopRenderer draws nothing, so SMALL and LARGE stay invisible on the client while still
        // existing in the world. This sets them apart from SMALL_MODEL and LARGE_MODEL on the next
        // lines, which get their own renderers.
        event.registerEntityRenderer(THIPModEntities.SMALL.get(), NoopRenderer::new);
        event.registerEntityRenderer(THIPModEntities.LARGE.get(), NoopRenderer::new);
        // This and the next five types use renderers from the projectiles_renderer package. Each
        // renderer's generic type must match its entity's type, or the registerEntityRenderer call
        // fails to compile.
        event.registerEntityRenderer(THIPModEntities.SMALL_MODEL.get(), SmallModelRenderer::new);
        event.registerEntityRenderer(THIPModEntities.LARGE_MODEL.get(), LargeModelRenderer::new);
        event.registerEntityRenderer(THIPModEntities.FINAL_ULTIMATE_ZERO.get(), FinalUltimateZeroRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ULTRA_LANCE.get(), UltraLanceProjectileRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ULTRA_CROSS.get(), UltraCrossRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ULTRA_SPARK.get(), UltraSparkProjectileRenderer::new);

        // From here to the end, every renderer class comes from the entity_renderer package, with
        // one distinct class per entity type. A newly added entity type needs its own line in this
        // method, otherwise the client has no renderer for it.
        event.registerEntityRenderer(THIPModEntities.RAGON.get(), RagonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.BEMULAR.get(), BemularRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_BALTAN.get(), AlienBaltanRenderer::new);
        event.registerEntityRenderer(THIPModEntities.NERONGA.get(), NerongaRenderer::new);
        event.registerEntityRenderer(THIPModEntities.GREENMONS.get(), GreenmonsRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ANTLAR.get(), AntlarRenderer::new);
        event.registerEntityRenderer(THIPModEntities.RED_KING.get(), RedKingRenderer::new);
        event.registerEntityRenderer(THIPModEntities.JIRAHS.get(), JirahsRenderer::new);
        event.registerEntityRenderer(THIPModEntities.BULLTON.get(), BulltonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_ZARAB.get(), AlienZarabRenderer::new);
        event.registerEntityRenderer(THIPModEntities.BANILA.get(), BanilaRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ABORAS.get(), AborasRenderer::new);
        event.registerEntityRenderer(THIPModEntities.JAMILA.get(), JamilaRenderer::new);
        event.registerEntityRenderer(THIPModEntities.GOMORA.get(), GomoraRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_MEFILAS.get(), AlienMefilasRenderer::new);
        event.registerEntityRenderer(THIPModEntities.GERONIMON.get(), GeronimonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.KEYLLA.get(), KeyllaRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ZETTON.get(), ZettonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ELEKING.get(), ElekingRenderer::new);
        // ELEKING_LARVA is a separate entity type from ELEKING, so it needs its own registration
        // and renderer class.
        event.registerEntityRenderer(THIPModEntities.ELEKING_LARVA.get(), ElekingLarvaRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_METRON.get(), AlienMetronRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_SPELL.get(), AlienSpellRenderer::new);
        event.registerEntityRenderer(THIPModEntities.KING_JOE.get(), KingJoeRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_PEDAN_SHIP.get(), AlienPedanShipRenderer::new);
        event.registerEntityRenderer(THIPModEntities.DINOSAUR_TANK.get(), DinosaurTankRenderer::new);

        event.registerEntityRenderer(THIPModEntities.GABURA.get(), GaburaRenderer::new);
        event.registerEntityRenderer(THIPModEntities.STAR_BEM_GYERON.get(), StarBemGyeronRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ARON.get(), AronRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_GUTS.get(), AlienGutsRenderer::new);
        // ALIEN_GUTS_SHIP is registered separately from ALIEN_GUTS and gets its own renderer
        // class; a registration for one does not cover the other.
        event.registerEntityRenderer(THIPModEntities.ALIEN_GUTS_SHIP.get(), AlienGutsShipRenderer::new);
        event.registerEntityRenderer(THIPModEntities.GUYROS.get(), GuyrosRenderer::new);
        event.registerEntityRenderer(THIPModEntities.IMIT_ULTRASEVEN.get(), ImitUltrasevenRenderer::new);

        event.registerEntityRenderer(THIPModEntities.PANDON.get(), PandonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.TAKKONG.get(), TakkongRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ZAZAHN.get(), ZazahnRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ARSTRON.get(), ArstronRenderer::new);
        event.registerEntityRenderer(THIPModEntities.SADOLAR.get(), SadolarRenderer::new);
        event.registerEntityRenderer(THIPModEntities.DETTON.get(), DettonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.KINGSAURUS_III.get(), KingsaurusIIIRenderer::new);
        event.registerEntityRenderer(THIPModEntities.GUDON.get(), GudonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.TWIN_TAIL.get(), TwinTailRenderer::new);
        event.registerEntityRenderer(THIPModEntities.GHOSTRON.get(), GhostronRenderer::new);
        event.registerEntityRenderer(THIPModEntities.SEAMONS.get(), SeamonsRenderer::new);
        event.registerEntityRenderer(THIPModEntities.SEAGORATH.get(), SeagorathRenderer::new);
        event.registerEntityRenderer(THIPModEntities.TEROCHILUS.get(), TerochilusRenderer::new);
        event.registerEntityRenderer(THIPModEntities.BEMSTAR.get(), BemstarRenderer::new);
        event.registerEntityRenderer(THIPModEntities.SARTAN.get(), SartanRenderer::new);
        event.registerEntityRenderer(THIPModEntities.VACUUMON.get(), VacuumonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.GRONKEN.get(), GronkenRenderer::new);
        event.registerEntityRenderer(THIPModEntities.VARRICANE.get(), VarricaneRenderer::new);
        event.registerEntityRenderer(THIPModEntities.OXTER.get(), OxterRenderer::new);
        event.registerEntityRenderer(THIPModEntities.MURUCHI.get(), MuruchiRenderer::new);

        event.registerEntityRenderer(THIPModEntities.LEOGON.get(), LeogonRenderer::new);
        event.registerEntityRenderer(THIPModEntities.PRIS_MA.get(), PrisMaRenderer::new);
        event.registerEntityRenderer(THIPModEntities.DRACULAS.get(), DraculasRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_NACKLE.get(), AlienNackleRenderer::new);
        event.registerEntityRenderer(THIPModEntities.BLACK_KING.get(), BlackKingRenderer::new);
        event.registerEntityRenderer(THIPModEntities.ALIEN_BAT.get(), AlienBatRenderer::new);

        // ZETTON_II has its own entity type and its own renderer class, separate from the ZETTON
        // registration further up.
        event.registerEntityRenderer(THIPModEntities.ZETTON_II.get(), ZettonIIRenderer::new);
        event.registerEntityRenderer(THIPModEntities.LIGHT_EGG_TRAP.get(), LightEggTrapRenderer::new);
        // Any exception thrown by an earlier call in this method ends the handler, so the
        // registrations after it, including this one, would never run.
        event.registerEntityRenderer(THIPModEntities.VIALOGA.get(), VialogaRenderer::new);
    }
}
