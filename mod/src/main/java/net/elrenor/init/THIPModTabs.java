/*
 * Registers the mod's eight creative-menu tabs through one DeferredRegister and fills each with
 * its items, then adds one extra item to a vanilla tab. Each tab is built lazily by a supplier: a
 * translation-key title, plus icon and content lambdas that look up entries in THIPModItems and
 * THIPModBlocks only when they run. The tabs are chained with withTabsBefore, so the menu order
 * follows field order from M78 through MONSTER. The addCreative listener runs separately, once for
 * every tab whose contents are built, and acts on only one vanilla tab key.
 */
package net.elrenor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.item.material.ultraman.BaltanPlierItem;
import net.elrenor.item.material.ultraman.RemainsofTheBlueLightOrbItem;
import net.elrenor.item.material.ultraman.ZettonMeatItem;
import net.elrenor.item.material.ultraseven.PedaniumAlloyItem;
import net.elrenor.item.material.ultraseven.StillTheBiggestInvasionInHistoryItem;
import net.elrenor.item.ultraman_series.showa_ultraman.BetaCapsuleItem;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.item.ultraman_series.showa_ultraman.UltraEyeItem;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModTabs {
	/**
	 * Entries registered here are created only once this DeferredRegister is itself registered
	 * with the mod bus. Every RegistryObject below knows its id from the start but has no tab to
	 * return from get() until then. The "thip" namespace gives ids such as thip:m78, which the
	 * withTabsBefore calls below use for ordering.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "thip");
	/**
	 * First tab in the chain, so it has no withTabsBefore of its own. Its contents are nine level
	 * variants, built by createForLevel with levels 1 to 3 for each of three item classes,
	 * followed by one plain item. Level variants go through m_246342_, while plain registry items
	 * go through m_246326_. Every .get() sits inside a lambda, so it runs only when the icon or
	 * contents are needed, after the item registry is filled; called during class initialisation,
	 * the lookup would find no registered entry.
	 */
	public static final RegistryObject<CreativeModeTab> M78 = REGISTRY.register("m78", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.m78")).m_257737_(() -> new ItemStack(THIPModItems.BETA_CAPSULE.get())).m_257501_((parameters, tabData) -> {
				// Each createForLevel call adds its own entry, so list order is tab order: all
				// three BetaCapsule levels, then UltraEye, then ReturnofLight. Vanilla's display
				// builder throws if a tab receives a stack equal in item and tag to one it already
				// holds, so the levels of one class must never produce equal stacks.
				tabData.m_246342_(BetaCapsuleItem.createForLevel(1));
				tabData.m_246342_(BetaCapsuleItem.createForLevel(2));
				tabData.m_246342_(BetaCapsuleItem.createForLevel(3));
				tabData.m_246342_(UltraEyeItem.createForLevel(1));
				tabData.m_246342_(UltraEyeItem.createForLevel(2));
				tabData.m_246342_(UltraEyeItem.createForLevel(3));
				tabData.m_246342_(ReturnofLightItem.createForLevel(1));
				tabData.m_246342_(ReturnofLightItem.createForLevel(2));
				tabData.m_246342_(ReturnofLightItem.createForLevel(3));
				tabData.m_246326_(THIPModItems.RHYTHM_FROM_THE_OCEAN.get());
			}).m_257652_());
	/**
	 * Second tab; withTabsBefore(M78.getId()) places it directly after M78. Its icon is a block,
	 * MULTIVERSE_ORE, wrapped in an ItemStack, while its single entry is TEO_CRYSTAR.
	 */
	public static final RegistryObject<CreativeModeTab> MULTIVERSE = REGISTRY.register("multiverse", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.multiverse")).m_257737_(() -> new ItemStack(THIPModBlocks.MULTIVERSE_ORE.get())).m_257501_((parameters, tabData) -> {
				// TEO_CRYSTAR is passed through m_5456_ before it reaches tabData, the same form
				// the block entries in MATERIAL use.
				tabData.m_246326_(THIPModItems.TEO_CRYSTAR.get().m_5456_());
			}).withTabsBefore(M78.getId()).m_257652_());
	/**
	 * Third tab, after MULTIVERSE. Its nineteen entries form three runs of six, six and seven.
	 * Each run holds a logo, the team's gear items, then a helmet, chestplate, leggings and boots.
	 * The MAT run has two items between logo and uniform, where the other runs have one. The icon
	 * item, METEOR_LOGO, is also the first entry.
	 */
	public static final RegistryObject<CreativeModeTab> DEFENSE_TEAMS = REGISTRY.register("defense_teams", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.defense_teams")).m_257737_(() -> new ItemStack(THIPModItems.METEOR_LOGO.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(THIPModItems.METEOR_LOGO.get());
				tabData.m_246326_(THIPModItems.SUPER_GUN.get());
				tabData.m_246326_(THIPModItems.SSSP_UNIFORM_HELMET.get());
				tabData.m_246326_(THIPModItems.SSSP_UNIFORM_CHESTPLATE.get());
				tabData.m_246326_(THIPModItems.SSSP_UNIFORM_LEGGINGS.get());
				tabData.m_246326_(THIPModItems.SSSP_UNIFORM_BOOTS.get());
				tabData.m_246326_(THIPModItems.ULTRA_GUARD_LOGO.get());
				tabData.m_246326_(THIPModItems.ULTRA_GUN.get());
				tabData.m_246326_(THIPModItems.UG_UNIFORM_HELMET.get());
				tabData.m_246326_(THIPModItems.UG_UNIFORM_CHESTPLATE.get());
				tabData.m_246326_(THIPModItems.UG_UNIFORM_LEGGINGS.get());
				tabData.m_246326_(THIPModItems.UG_UNIFORM_BOOTS.get());
				tabData.m_246326_(THIPModItems.MONSTER_ATTACK_TEAM_LOGO.get());
				tabData.m_246326_(THIPModItems.MAT_SHOOT.get());
				tabData.m_246326_(THIPModItems.B_TYPE_BARREL.get());
				tabData.m_246326_(THIPModItems.MAT_UNIFORM_HELMET.get());
				tabData.m_246326_(THIPModItems.MAT_UNIFORM_CHESTPLATE.get());
				tabData.m_246326_(THIPModItems.MAT_UNIFORM_LEGGINGS.get());
				tabData.m_246326_(THIPModItems.MAT_UNIFORM_BOOTS.get());
			}).withTabsBefore(MULTIVERSE.getId()).m_257652_());
	/**
	 * Fourth tab, after DEFENSE_TEAMS, with two entries; its icon item TYPHOON is also its first
	 * entry.
	 */
	public static final RegistryObject<CreativeModeTab> KAMEN_RIDER = REGISTRY.register("kamen_rider", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.kamen_rider")).m_257737_(() -> new ItemStack(THIPModItems.TYPHOON.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(THIPModItems.TYPHOON.get());
				tabData.m_246326_(THIPModItems.KAMEN_RIDER_S_MASK.get());
			}).withTabsBefore(DEFENSE_TEAMS.getId()).m_257652_());
	/**
	 * Fifth tab, after KAMEN_RIDER. Its icon, SUPER_SENTAI_MARK, is not among its own entries but
	 * is listed in MATERIAL, so the icon does not depend on what this tab holds.
	 */
	public static final RegistryObject<CreativeModeTab> SUPER_SENTAI = REGISTRY.register("super_sentai", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.super_sentai")).m_257737_(() -> new ItemStack(THIPModItems.SUPER_SENTAI_MARK.get())).m_257501_((parameters, tabData) -> {
				// The tab's only entry; it has no level variants and no block entries.
				tabData.m_246326_(THIPModItems.GORANGER_BELT_RED.get());
			}).withTabsBefore(KAMEN_RIDER.getId()).m_257652_());
	/**
	 * Sixth tab, after SUPER_SENTAI. The list opens with four block entries and then continues
	 * with items, mixing plain items with level variants. Blocks are passed through m_5456_ before
	 * reaching tabData, unlike the items taken straight from THIPModItems. withSearchBar, applied
	 * below, gives this tab a search field; the only other tab here that has one is MONSTER.
	 */
	public static final RegistryObject<CreativeModeTab> MATERIAL = REGISTRY.register("material", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.material")).m_257737_(() -> new ItemStack(THIPModBlocks.PLASMA_ORE.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(THIPModBlocks.PLASMA_ORE.get().m_5456_());
				tabData.m_246326_(THIPModBlocks.DEEPSLATE_PLASMA_ORE.get().m_5456_());
				tabData.m_246326_(THIPModBlocks.MULTIVERSE_ORE.get().m_5456_());
				tabData.m_246326_(THIPModBlocks.PLASMA_UPGRADE_TABLE.get().m_5456_());
				tabData.m_246326_(THIPModItems.PLASMA_FRAGMENTS.get());
				tabData.m_246326_(THIPModItems.PLASMA_CRYSTAL.get());
				tabData.m_246326_(THIPModItems.PLASMA_CORE_FRAGMENTS.get());
				tabData.m_246326_(THIPModItems.PLASMA_CORE.get());
				tabData.m_246326_(THIPModItems.PLASMA_SPARK_OF_LIGHT.get());
				tabData.m_246326_(THIPModItems.PLASMA_SPARK_OF_SHADOW.get());
				tabData.m_246326_(THIPModItems.SPACIUM_SUBSTANCE.get());
				tabData.m_246326_(THIPModItems.MONSTER_SOUL.get());
				tabData.m_246326_(THIPModItems.H12_ORE_FRAGMENT.get());
				tabData.m_246326_(THIPModItems.H12_ORE.get());
				tabData.m_246326_(THIPModItems.SUPER_SENTAI_MARK.get());
				// Level variants in this tab start at 0, while M78's start at 1. Each group sits
				// among its plain neighbours in list order, so moving a line moves that entry
				// within the tab.
				tabData.m_246342_(RemainsofTheBlueLightOrbItem.createForLevel(0));
				tabData.m_246342_(RemainsofTheBlueLightOrbItem.createForLevel(1));
				tabData.m_246342_(BaltanPlierItem.createForLevel(0));
				tabData.m_246342_(BaltanPlierItem.createForLevel(1));
				tabData.m_246326_(THIPModItems.BLUE_STONE_BARADHI.get());
				tabData.m_246326_(THIPModItems.ANTLAR_MANDIBLE_PINCERS.get());
				tabData.m_246326_(THIPModItems.JIRAH_FRILL.get());
				tabData.m_246326_(THIPModItems.BLUE_METEOR_FRAGMENT.get());
				tabData.m_246326_(THIPModItems.RED_METEOR_FRAGMENT.get());
				tabData.m_246326_(THIPModItems.BULLTON_METEOR.get());
				tabData.m_246326_(THIPModItems.BULLTON_FEELERS.get());
				tabData.m_246326_(THIPModItems.BULLTON_POWEDER.get());
				tabData.m_246326_(THIPModItems.PORTABLE_ELECTRIC_BRAIN.get());
				tabData.m_246326_(THIPModItems.BROKEN_FLAG.get());
				tabData.m_246326_(THIPModItems.STILL_MY_HOME_IS_EARTH.get());
				tabData.m_246326_(THIPModItems.GOMORA_BROKEN_HORN.get());
				tabData.m_246326_(THIPModItems.INVITATION_TO_ALIEN_MEPHILAS_BANQUET.get());
				tabData.m_246326_(THIPModItems.GERONIMON_FEATHER.get());
				tabData.m_246326_(THIPModItems.THE_LARGEST_SCALE_INVASION.get());
				// Zetton meat gets two entries, levels 0 and 1, placed between two plain items,
				// the same pattern as the Remains and Baltan pairs above.
				tabData.m_246342_(ZettonMeatItem.createForLevel(0));
				tabData.m_246342_(ZettonMeatItem.createForLevel(1));
				tabData.m_246326_(THIPModItems.ETERNAL_ULTRAMAN.get());
				tabData.m_246326_(THIPModItems.STILL_FAREWELL_ULTRAMAN.get());
				tabData.m_246326_(THIPModItems.ELEKING_S_HORN.get());
				tabData.m_246326_(THIPModItems.ELEKING_S_TAIL.get());
				tabData.m_246326_(THIPModItems.ALIEN_METRON_S_ARM.get());
				// Pedanium alloy gets the same two-level pair, 0 and 1.
				tabData.m_246342_(PedaniumAlloyItem.createForLevel(0));
				tabData.m_246342_(PedaniumAlloyItem.createForLevel(1));
				tabData.m_246326_(THIPModItems.BLOODSTAINED_FEATHER.get());
				tabData.m_246326_(THIPModItems.ALIEN_GUTS_SHIP_WRECKAGE.get());
				tabData.m_246326_(THIPModItems.GUYROS_TENTACLE.get());
				tabData.m_246326_(THIPModItems.REMAINS_OF_IMIT_ULTRASEVEN.get());
				tabData.m_246326_(THIPModItems.PANDON_S_ARM.get());
				// This class gets three levels, 0 to 2, where the other level-built material
				// classes in this tab get two.
				tabData.m_246342_(StillTheBiggestInvasionInHistoryItem.createForLevel(0));
				tabData.m_246342_(StillTheBiggestInvasionInHistoryItem.createForLevel(1));
				tabData.m_246342_(StillTheBiggestInvasionInHistoryItem.createForLevel(2));
				tabData.m_246326_(THIPModItems.ARSTRON_S_BROKEN_HORN.get());
				tabData.m_246326_(THIPModItems.TAKKONG_S_SEVERED_HAND.get());
				tabData.m_246326_(THIPModItems.KINGSAURUS_III_S_BROKEN_HORN.get());
				tabData.m_246326_(THIPModItems.TWIN_TAIL_TAIL.get());
				tabData.m_246326_(THIPModItems.GUDON_TENTACLE.get());
				tabData.m_246326_(THIPModItems.X_BULLET.get());
				tabData.m_246326_(THIPModItems.SEAGORATH_S_HORN.get());
				tabData.m_246326_(THIPModItems.TEROCHILUS_WEBBING.get());
				tabData.m_246326_(THIPModItems.BEMSTAR_S_SUCTION_ATTRACTOR_SPOUT.get());
				tabData.m_246326_(THIPModItems.GRONKEN_S_BUZZSAWS.get());
				tabData.m_246326_(THIPModItems.OXTER_S_SKULL.get());
				tabData.m_246326_(THIPModItems.MURUCHI_S_SEVERED_HAND.get());
				tabData.m_246326_(THIPModItems.STILL_THE_MONSTER_USER_AND_THE_BOY.get());
				tabData.m_246326_(THIPModItems.LEOGON_S_BACK_TUBE_STRUCTURE.get());
				tabData.m_246326_(THIPModItems.PRIS_MA_S_CRYSTAL_BALL.get());
				tabData.m_246326_(THIPModItems.BLACK_KING_S_BROKEN_HORN.get());
				tabData.m_246326_(THIPModItems.SATURN_Z.get());
				tabData.m_246326_(THIPModItems.ZETTON_II_S_LUMINOUS_ORGAN.get());
				tabData.m_246326_(THIPModItems.STILL_THE_FIVE_OATHS_OF_ULTRA.get());
				// Last entry, so it appears at the end of MATERIAL; new materials added after this
				// line follow it.
				tabData.m_246326_(THIPModItems.VIALOGA_S_HORN.get());
			}).withSearchBar().withTabsBefore(SUPER_SENTAI.getId()).m_257652_());
	/**
	 * Seventh tab, after MATERIAL, with 37 plain entries and no level variants. Its icon item,
	 * BOSS_SUMMON_TAB_ICON, is not among its entries.
	 */
	public static final RegistryObject<CreativeModeTab> BOSS_SUMMON = REGISTRY.register("boss_summon", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.boss_summon")).m_257737_(() -> new ItemStack(THIPModItems.BOSS_SUMMON_TAB_ICON.get())).m_257501_((parameters, tabData) -> {
				// Entries are listed one per line and shown in this order; the same item listed
				// twice would trip vanilla's duplicate check when the tab is built.
				tabData.m_246326_(THIPModItems.ULTRA_OPERATION_NO_1.get());
				tabData.m_246326_(THIPModItems.SHOOT_THE_INVADER.get());
				tabData.m_246326_(THIPModItems.THE_BLUE_STONE_OF_BARADHI.get());
				tabData.m_246326_(THIPModItems.THE_MYSTERIOUS_DINOSAUR_BASE.get());
				tabData.m_246326_(THIPModItems.PASSPORT_TO_INFINITY.get());
				tabData.m_246326_(THIPModItems.BROTHER_FROM_ANOTHER_PLANET.get());
				tabData.m_246326_(THIPModItems.DEMONS_RISE_AGAIN.get());
				tabData.m_246326_(THIPModItems.MY_HOME_IS_EARTH.get());
				tabData.m_246326_(THIPModItems.THE_PRINCE_OF_MONSTERS.get());
				tabData.m_246326_(THIPModItems.THE_FORBIDDEN_WORDS.get());
				tabData.m_246326_(THIPModItems.THE_LITTLE_HERO.get());
				tabData.m_246326_(THIPModItems.THE_SPACESHIP_RESCUE_COMMAND.get());
				tabData.m_246326_(THIPModItems.FAREWELL_ULTRAMAN.get());
				tabData.m_246326_(THIPModItems.THE_SECRET_OF_THE_LAKE.get());
				tabData.m_246326_(THIPModItems.THE_MARKED_TOWN.get());
				tabData.m_246326_(THIPModItems.THE_ULTRA_GUARD_GOES_WEST.get());
				tabData.m_246326_(THIPModItems.SUPER_WEAPON_R1.get());
				tabData.m_246326_(THIPModItems.THE_SEVEN_ASSASSINATION_PLAN.get());
				tabData.m_246326_(THIPModItems.AMBASSADOR_OF_THE_NONMALT.get());
				tabData.m_246326_(THIPModItems.THE_SHOWDOWN_OF_DAN_VS_SEVEN.get());
				tabData.m_246326_(THIPModItems.THE_BIGGEST_INVASION_IN_HISTORY.get());
				tabData.m_246326_(THIPModItems.ALL_MONSTERS_ATTACK.get());
				tabData.m_246326_(THIPModItems.TAKKONG_S_BIG_COUNTERATTACK.get());
				tabData.m_246326_(THIPModItems.DEFINITE_KILL_COMET_KICK.get());
				tabData.m_246326_(THIPModItems.TWO_GIANT_MONSTERS_ATTACK_TOKYO.get());
				tabData.m_246326_(THIPModItems.MONSTER_TIME_BOMB.get());
				tabData.m_246326_(THIPModItems.TERROR_OF_THE_TSUNAMI_MONSTERS_TOKYO_S_BIG_PINCH.get());
				tabData.m_246326_(THIPModItems.MYSTERY_OF_THE_BIG_BIRD_MONSTER_TEROCHILUS.get());
				tabData.m_246326_(THIPModItems.ULTRASEVEN_ARRIVES.get());
				tabData.m_246326_(THIPModItems.GO_TO_HELL_WITH_THIS_ONE_BLOW.get());
				tabData.m_246326_(THIPModItems.THE_CURSE_OF_THE_BONE_GOD_OXTER.get());
				tabData.m_246326_(THIPModItems.THE_MONSTER_USER_AND_THE_BOY.get());
				tabData.m_246326_(THIPModItems.THE_LIFE_THAT_CANT_BE_FORGIVEN.get());
				tabData.m_246326_(THIPModItems.CRUEL_LIGHT_MONSTER_PRIS_MA.get());
				tabData.m_246326_(THIPModItems.ULTRAMAN_DIES_AT_SUNSET.get());
				tabData.m_246326_(THIPModItems.THE_FIVE_OATHS_OF_ULTRA.get());
				tabData.m_246326_(THIPModItems.THE_MAN_WHO_CAME_FROM_H12.get());
			}).withTabsBefore(MATERIAL.getId()).m_257652_());
	/**
	 * Last tab in the chain, after BOSS_SUMMON, so any new tab meant to follow it would pass
	 * MONSTER.getId() to withTabsBefore. It lists 83 entries, each named as a spawn egg, and like
	 * BOSS_SUMMON it uses a separate icon item, MONSTER_TAB_ICON, that is not listed.
	 * withSearchBar is applied here as in MATERIAL.
	 */
	public static final RegistryObject<CreativeModeTab> MONSTER = REGISTRY.register("monster", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("itemGroup.monster")).m_257737_(() -> new ItemStack(THIPModItems.MONSTER_TAB_ICON.get())).m_257501_((parameters, tabData) -> {
				// Each variant egg sits directly after its base entry, e.g. RED_KING then
				// RED_KING_ICE, so related eggs appear side by side.
				tabData.m_246326_(THIPModItems.RAGON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BEMULAR_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SPACE_MONSTER_BEMULAR_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ALIEN_BALTAN_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SPACE_NINJA_ALIEN_BALTAN_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.RED_KING_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.RED_KING_ICE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.NERONGA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GIANT_RAGON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GREENMONS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ANTLAR_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ANTLAR_WHITE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.MAGNETIC_MONSTER_ANTLAR_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.JIRAHS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BULLTON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BULLTON_BLACK_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.FOUR_DIMENSIONAL_BULLTON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ALIEN_ZARAB_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.JAMILA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BANILA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ABORAS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GOMORA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GOMORA_ICE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GOMORA_METEOR_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ANCIENT_MONSTER_GOMORA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ALIEN_MEFILAS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GERONIMON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.KEYLLA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ZETTON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SPACE_DINOSAUR_ZETTON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ZETTON_MUTANT_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ELEKING_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ELEKING_LARVA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ELEKING_BLACK_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ELEKING_POISON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SPACE_MONSTER_ELEKING_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ALIEN_METRON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.KING_JOE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.KING_JOE_NEWEST_MODEL_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SPACE_ROBOT_KING_JOE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.DINOSAUR_TANK_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GABURA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.STAR_BEM_GYERON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ARON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ALIEN_GUTS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GUYROS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.IMIT_ULTRASEVEN_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.PANDON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.TAKKONG_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.OIL_TAKKONG_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ZAZAHN_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ARSTRON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.RAVING_MONSTER_ARSTRON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.DETTON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SADOLAR_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.KINGSAURUS_III_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.KINGSAURUS_III_GROUND_TYPE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.KINGSAURUS_II_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ANCIENT_MONSTER_KINGSAURUS_III_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.TWIN_TAIL_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ANCIENT_MONSTER_TWIN_TAIL_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GUDON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SUBTERRANEAN_MONSTER_GUDON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GHOSTRON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SEAMONS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SEAGORATH_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.TEROCHILUS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BEMSTAR_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.SARTAN_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.DRACULAS_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.GRONKEN_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.VARRICANE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.OXTER_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.MURUCHI_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.LEOGON_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.PRIS_MA_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BLACK_KING_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BLACK_KING_GOLD_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.BODYGUARD_MONSTER_BLACK_KING_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ALIEN_NACKLE_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ALIEN_BAT_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.ZETTON_II_SPAWN_EGG.get());
				tabData.m_246326_(THIPModItems.VIALOGA_SPAWN_EGG.get());
			}).withSearchBar().withTabsBefore(BOSS_SUMMON.getId()).m_257652_());

	/**
	 * The event bus calls this once for each tab whose contents are being built, vanilla tabs and
	 * the eight above alike. Only the tab whose key is f_256839_ receives an entry; every other
	 * tab is left as built. The == comparison works because ResourceKey instances are interned, so
	 * equal keys are the same object.
	 */
	@SubscribeEvent
	public static void addCreative(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == CreativeModeTabs.f_256839_) {
			// The RegistryObject itself is passed, not its get() result; Forge's accept overload
			// for a supplier resolves it during the call, which happens after item registration.
			// The item is appended after the entries the tab already has.
			event.accept(THIPModItems.COOKED_TWIN_TAIL_TAIL);
		}
	}
}
