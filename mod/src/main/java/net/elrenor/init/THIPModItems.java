/*
 * Declares the mod's items as static RegistryObjects in one deferred item register under "thip":
 * block items, materials, armor, summon items and spawn eggs. Field initialisers run top to bottom
 * at class load and only hand suppliers to REGISTRY; items are built later when the register
 * invokes them. Variant eggs get a processor from bossProcessor that stores accessor/value pairs,
 * names each pair's spawn-data key by reflection on the entity class, sets the values on the
 * spawned mob now and a tick later, and writes them into a tag on request. On the client,
 * clientLoad queues registerItemProperties to bind model properties to registered items.
 */
package net.elrenor.init;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.THIPMod;
import net.elrenor.common.SpawnEggPostProcessor;
import net.elrenor.common.THIPSpawnEggItem;
import net.elrenor.entity.return_of_ultraman.Arstron;
import net.elrenor.entity.return_of_ultraman.BlackKing;
import net.elrenor.entity.return_of_ultraman.Gudon;
import net.elrenor.entity.return_of_ultraman.KingsaurusIII;
import net.elrenor.entity.return_of_ultraman.Takkong;
import net.elrenor.entity.return_of_ultraman.TwinTail;
import net.elrenor.entity.ultraman.AlienBaltan;
import net.elrenor.entity.ultraman.Antlar;
import net.elrenor.entity.ultraman.Bemular;
import net.elrenor.entity.ultraman.Bullton;
import net.elrenor.entity.ultraman.Gomora;
import net.elrenor.entity.ultraman.Ragon;
import net.elrenor.entity.ultraman.RedKing;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.entity.ultraseven.Eleking;
import net.elrenor.entity.ultraseven.KingJoe;
import net.elrenor.events.ItemStackRender;
import net.elrenor.item.BossSummonTabIconItem;
import net.elrenor.item.MonsterTabIconItem;
import net.elrenor.item.TestItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.AllMonstersAttackItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.CruelLightMonsterPrisMaItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.DefiniteKillCometKickItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.GotoHellwithThisOneBlowItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.MonsterTimeBombItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.MysteryoftheBigBirdMonsterTerochilusItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.TakkongsBigCounterattackItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.TerroroftheTsunamiMonstersTokyosBigPinchItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.TheCurseoftheBoneGodOxterItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.TheFiveOathsofUltraItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.TheLifeThatCantBeForgivenItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.TheMonsterUserandtheBoyItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.TwoGiantMonstersAttackTokyoItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.UltramanDiesatSunsetItem;
import net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman.UltrasevenArrivesItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.BrotherfromAnotherPlanetItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.DemonsRiseAgainItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.FarewellUltramanItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.MyHomeisEarthItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.PassporttoInfinityItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.ShootTheInvaderItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.TheBlueStoneofBaradhiItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.TheForbiddenWordsItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.TheLittleHeroItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.TheMysteriousDinosaurBaseItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.ThePrinceOfMonstersItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.TheSpaceshipRescueCommandItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraman.UltraOperationNo1Item;
import net.elrenor.item.boss_summon.ultraman_series.ultraman_teo.TheManWhoCamefromH12Item;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.AmbassadorOfTheNonmaltItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.FromAnotherPlanetwithLoveItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.SuperWeaponR1Item;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.TheBiggestInvasioninHistoryItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.TheMarkedTownItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.TheSecretoftheLakeItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.TheSevenAssassinationPlanItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.TheShowdownofDanvsSevenItem;
import net.elrenor.item.boss_summon.ultraman_series.ultraseven.TheUltraGuardGoesWestItem;
import net.elrenor.item.kamen_rider_series.other.KamenRidersMaskItem;
import net.elrenor.item.kamen_rider_series.showa_rider.TyphoonItem;
import net.elrenor.item.kamen_rider_series.showa_rider.armor.KamenRiderItem;
import net.elrenor.item.material.MonsterSoulItem;
import net.elrenor.item.material.PlasmaCoreFragmentsItem;
import net.elrenor.item.material.PlasmaCoreItem;
import net.elrenor.item.material.PlasmaCrystalItem;
import net.elrenor.item.material.PlasmaFragmentsItem;
import net.elrenor.item.material.PlasmaSparkofLightItem;
import net.elrenor.item.material.PlasmaSparkofShadowItem;
import net.elrenor.item.material.SpaciumSubstanceItem;
import net.elrenor.item.material.SuperSentaiMarkItem;
import net.elrenor.item.material.THIPMaterialItem;
import net.elrenor.item.material.ultraman.BaltanPlierItem;
import net.elrenor.item.material.ultraman.BlueMaterialFragmentItem;
import net.elrenor.item.material.ultraman.BlueStoneBaradhiItem;
import net.elrenor.item.material.ultraman.EternalUltramanItem;
import net.elrenor.item.material.ultraman.InvitationToAlienMephilasBanquetItem;
import net.elrenor.item.material.ultraman.MeteorLogoItem;
import net.elrenor.item.material.ultraman.RedMaterialFragmentItem;
import net.elrenor.item.material.ultraman.RemainsofTheBlueLightOrbItem;
import net.elrenor.item.material.ultraman.StillFarewellUltramanItem;
import net.elrenor.item.material.ultraman.StillMyHomeIsEarthItem;
import net.elrenor.item.material.ultraman.ZettonMeatItem;
import net.elrenor.item.material.ultraman_jack.CookedTwinTailTailItem;
import net.elrenor.item.material.ultraman_jack.MonsterAttackTeamLogoItem;
import net.elrenor.item.material.ultraman_jack.StillTheFiveOathsofUltraItem;
import net.elrenor.item.material.ultraman_jack.StillTheMonsterUserandtheBoyItem;
import net.elrenor.item.material.ultraman_jack.TwinTailTailItem;
import net.elrenor.item.material.ultraseven.ElekingHornItem;
import net.elrenor.item.material.ultraseven.PedaniumAlloyItem;
import net.elrenor.item.material.ultraseven.StillTheBiggestInvasionInHistoryItem;
import net.elrenor.item.material.ultraseven.UltraGuardLogoItem;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.GogglesItem;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.GorangerBeltRedItem;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.RedButeItem;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.SliverShotItem;
import net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger.armor.GorangerItem;
import net.elrenor.item.ultraman_series.defense_teams.MATUniformItem;
import net.elrenor.item.ultraman_series.defense_teams.SSSPUniformItem;
import net.elrenor.item.ultraman_series.defense_teams.UGUniformItem;
import net.elrenor.item.ultraman_series.defense_teams.weapon.MATShootItem;
import net.elrenor.item.ultraman_series.defense_teams.weapon.SuperGunItem;
import net.elrenor.item.ultraman_series.defense_teams.weapon.UltraGunItem;
import net.elrenor.item.ultraman_series.defense_teams.weapon.part.BTypeBarrelItem;
import net.elrenor.item.ultraman_series.hesei_ultraman.RhythmfromtheOceanItem;
import net.elrenor.item.ultraman_series.hesei_ultraman.armor.UltramanKiyotakaItem;
import net.elrenor.item.ultraman_series.hesei_ultraman.armor.UltramanMaxItem;
import net.elrenor.item.ultraman_series.new_generation_heroes.TeoCrystarItem;
import net.elrenor.item.ultraman_series.new_generation_heroes.armor.UltramanTeoItem;
import net.elrenor.item.ultraman_series.showa_ultraman.BetaCapsuleItem;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.item.ultraman_series.showa_ultraman.UltraEyeItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltrasevenItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.ZoffyItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.BraceletBoomerangItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.EyeSluggerItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraCrossItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraDefenderItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraLanceItem;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.UltraSparkItem;

/**
 * The subscriber is registered only on the client and only on the mod bus, so clientLoad never
 * runs on a dedicated server. The registry fields themselves load on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModItems {
	/**
	 * Must stay above every field that registers an item. Static fields initialise in textual
	 * order, and any field above this one would see REGISTRY as null. All entries share the "thip"
	 * namespace.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "thip");
	/**
	 * These become keys in the spawn data tag. Changing them changes what is written for every
	 * variant egg.
	 */
	private static final String SPAWN_TAG_SPECIAL_INDIVIDUAL = "special_individual";
	/**
	 * getSpawnEggVariantTagName returns either this constant, SPAWN_TAG_SPECIAL_INDIVIDUAL or
	 * null, so these two strings are the only keys writeSpawnEggVariantData can ever emit. An egg
	 * that sets both values, like the oil Takkong egg, can put both keys into one tag.
	 */
	private static final String SPAWN_TAG_LAYER = "layer";
	/**
	 * Referencing THIPModBlocks here initialises that class first. Block items come before plain
	 * items only in field order; registration order is up to the registry event.
	 */
	public static final RegistryObject<Item> EXTRADIMENSIONAL_BLOCK = registerBlock(THIPModBlocks.EXTRADIMENSIONAL_BLOCK);
	/**
	 * Each registerBlock call reads the block's id now, during static set-up, so the THIPModBlocks
	 * field must already hold its RegistryObject when this line runs. Only the Block itself is
	 * fetched later, inside the supplier. Because the item id is the block id, the ids in this
	 * group follow whatever names THIPModBlocks used.
	 */
	public static final RegistryObject<Item> PLASMA_ORE = registerBlock(THIPModBlocks.PLASMA_ORE);
	public static final RegistryObject<Item> DEEPSLATE_PLASMA_ORE = registerBlock(THIPModBlocks.DEEPSLATE_PLASMA_ORE);
	public static final RegistryObject<Item> MULTIVERSE_ORE = registerBlock(THIPModBlocks.MULTIVERSE_ORE);
	public static final RegistryObject<Item> PLASMA_UPGRADE_TABLE = registerBlock(THIPModBlocks.PLASMA_UPGRADE_TABLE);
	/**
	 * From here on, constructor references such as PlasmaFragmentsItem::new are passed as the
	 * supplier, so no item object exists until the register calls it. Each of these classes needs
	 * a no-argument constructor, since that is the shape Supplier's get() requires.
	 */
	public static final RegistryObject<Item> PLASMA_FRAGMENTS = registerItem("plasma_fragments", PlasmaFragmentsItem::new);
	public static final RegistryObject<Item> PLASMA_CRYSTAL = registerItem("plasma_crystal", PlasmaCrystalItem::new);
	public static final RegistryObject<Item> PLASMA_CORE_FRAGMENTS = registerItem("plasma_core_fragments", PlasmaCoreFragmentsItem::new);
	public static final RegistryObject<Item> PLASMA_CORE = registerItem("plasma_core", PlasmaCoreItem::new);
	public static final RegistryObject<Item> PLASMA_SPARK_OF_LIGHT = registerItem("plasma_spark_of_light", PlasmaSparkofLightItem::new);
	public static final RegistryObject<Item> PLASMA_SPARK_OF_SHADOW = registerItem("plasma_spark_of_shadow", PlasmaSparkofShadowItem::new);
	public static final RegistryObject<Item> SPACIUM_SUBSTANCE = registerItem("spacium_substance", SpaciumSubstanceItem::new);
	public static final RegistryObject<Item> H12_ORE_FRAGMENT = registerItem("h12_ore_fragment", MonsterSoulItem::new);
	/**
	 * THIPMaterialItem::new is the supplier for many plain material ids in this class. Each
	 * registration invokes its own supplier, so every id gets a separate THIPMaterialItem instance
	 * and they share only the class.
	 */
	public static final RegistryObject<Item> H12_ORE = registerItem("h12_ore", THIPMaterialItem::new);
	public static final RegistryObject<Item> MONSTER_SOUL = registerItem("monster_soul", MonsterSoulItem::new);
	public static final RegistryObject<Item> MONSTER_TAB_ICON = registerItem("monster_tab_icon", MonsterTabIconItem::new);
	public static final RegistryObject<Item> BOSS_SUMMON_TAB_ICON = registerItem("boss_summon_tab_icon", BossSummonTabIconItem::new);
	public static final RegistryObject<Item> REMAINS_OF_THE_BLUE_LIGHT_ORB = registerItem("remains_of_the_blue_light_orb", RemainsofTheBlueLightOrbItem::new);
	public static final RegistryObject<Item> BALTAN_PLIER = registerItem("baltan_plier", BaltanPlierItem::new);
	public static final RegistryObject<Item> BLUE_STONE_BARADHI = registerItem("blue_stone_of_baradhi", BlueStoneBaradhiItem::new);
	/**
	 * Data files such as models, recipes and loot tables refer to these materials by their id
	 * strings in "thip", not by the Java field names, so only the string argument matters outside
	 * this class.
	 */
	public static final RegistryObject<Item> ANTLAR_MANDIBLE_PINCERS = registerItem("antlar_mandible_pincers", THIPMaterialItem::new);
	public static final RegistryObject<Item> JIRAH_FRILL = registerItem("jirah_frill", THIPMaterialItem::new);
	public static final RegistryObject<Item> BLUE_METEOR_FRAGMENT = registerItem("blue_meteor_fragment", BlueMaterialFragmentItem::new);
	public static final RegistryObject<Item> RED_METEOR_FRAGMENT = registerItem("red_meteor_fragment", RedMaterialFragmentItem::new);
	public static final RegistryObject<Item> BULLTON_METEOR = registerItem("bullton_meteor", THIPMaterialItem::new);
	public static final RegistryObject<Item> BULLTON_FEELERS = registerItem("bullton_feelers", THIPMaterialItem::new);
	public static final RegistryObject<Item> BULLTON_POWEDER = registerItem("bullton_powder", THIPMaterialItem::new);
	public static final RegistryObject<Item> PORTABLE_ELECTRIC_BRAIN = registerItem("portable_electric_brain", THIPMaterialItem::new);
	public static final RegistryObject<Item> BROKEN_FLAG = registerItem("broken_flag", THIPMaterialItem::new);
	public static final RegistryObject<Item> STILL_MY_HOME_IS_EARTH = registerItem("still_my_home_is_earth", StillMyHomeIsEarthItem::new);
	public static final RegistryObject<Item> GOMORA_BROKEN_HORN = registerItem("gomora_broken_horn", THIPMaterialItem::new);
	public static final RegistryObject<Item> INVITATION_TO_ALIEN_MEPHILAS_BANQUET = registerItem("invitation_to_alien_mephilas_banquet", InvitationToAlienMephilasBanquetItem::new);
	public static final RegistryObject<Item> GERONIMON_FEATHER = registerItem("geronimon_feather", THIPMaterialItem::new);
	public static final RegistryObject<Item> THE_LARGEST_SCALE_INVASION = registerItem("the_largest_scale_invasion", THIPMaterialItem::new);
	public static final RegistryObject<Item> ZETTON_MEAT = registerItem("zetton_meat", ZettonMeatItem::new);
	public static final RegistryObject<Item> ETERNAL_ULTRAMAN = registerItem("eternal_ultraman", EternalUltramanItem::new);
	public static final RegistryObject<Item> STILL_FAREWELL_ULTRAMAN = registerItem("still_farewell_ultraman", StillFarewellUltramanItem::new);
	public static final RegistryObject<Item> BETA_CAPSULE = registerItem("beta_capsule", BetaCapsuleItem::new);
	/**
	 * Each armor piece is its own registration with a fresh Item.Properties. The armor type
	 * argument decides the slot.
	 */
	public static final RegistryObject<UltramanItem> ULTRAMAN_HELMET = registerItem("ultraman_helmet", () -> new UltramanItem(ArmorItem.Type.HELMET, new Item.Properties()));
	/**
	 * The lambda captures nothing and builds a new UltramanItem each time it is called. Because
	 * the target type names UltramanItem, registerItem infers T as that class and get() returns an
	 * UltramanItem without a cast.
	 */
	public static final RegistryObject<UltramanItem> ULTRAMAN_CHESTPLATE = registerItem("ultraman_chestplate", () -> new UltramanItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<UltramanItem> ULTRAMAN_LEGGINGS = registerItem("ultraman_leggings", () -> new UltramanItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<UltramanItem> ULTRAMAN_BOOTS = registerItem("ultraman_boots", () -> new UltramanItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * The Zoffy set repeats the Ultraman pattern: one id per slot, one fresh Item.Properties per
	 * piece, with only the slot argument and the id suffix changing across the four lines.
	 */
	public static final RegistryObject<ZoffyItem> ZOFFY_HELMET = registerItem("zoffy_helmet", () -> new ZoffyItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<ZoffyItem> ZOFFY_CHESTPLATE = registerItem("zoffy_chestplate", () -> new ZoffyItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<ZoffyItem> ZOFFY_LEGGINGS = registerItem("zoffy_leggings", () -> new ZoffyItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<ZoffyItem> ZOFFY_BOOTS = registerItem("zoffy_boots", () -> new ZoffyItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> METEOR_LOGO = registerItem("meteor_logo", MeteorLogoItem::new);
	public static final RegistryObject<Item> SUPER_GUN = registerItem("super_gun", SuperGunItem::new);
	/**
	 * REGISTRY.register is used directly here; this is equivalent to registerItem, which only
	 * forwards to it.
	 */
	public static final RegistryObject<SSSPUniformItem> SSSP_UNIFORM_HELMET = REGISTRY.register("sssp_uniform_helmet", () -> new SSSPUniformItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<SSSPUniformItem> SSSP_UNIFORM_CHESTPLATE = REGISTRY.register("sssp_uniform_chestplate", () -> new SSSPUniformItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<SSSPUniformItem> SSSP_UNIFORM_LEGGINGS = REGISTRY.register("sssp_uniform_leggings", () -> new SSSPUniformItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<SSSPUniformItem> SSSP_UNIFORM_BOOTS = REGISTRY.register("sssp_uniform_boots", () -> new SSSPUniformItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * With a RegistryObject<Item> target, T in registerItem is inferred as Item, and the
	 * constructor reference still fits Supplier<Item>. The field then exposes only Item, unlike
	 * the armor fields, which name their subclass; callers needing UltraOperationNo1Item members
	 * must cast the result of get().
	 */
	public static final RegistryObject<Item> ULTRA_OPERATION_NO_1 = registerItem("ultra_operation_no_1", UltraOperationNo1Item::new);
	public static final RegistryObject<Item> SHOOT_THE_INVADER = registerItem("shoot_the_invader", ShootTheInvaderItem::new);
	public static final RegistryObject<Item> THE_BLUE_STONE_OF_BARADHI = registerItem("the_blue_stone_of_baradhi", TheBlueStoneofBaradhiItem::new);
	public static final RegistryObject<Item> THE_MYSTERIOUS_DINOSAUR_BASE = registerItem("the_mysterious_dinosaur_base", TheMysteriousDinosaurBaseItem::new);
	public static final RegistryObject<Item> PASSPORT_TO_INFINITY = registerItem("passport_to_infinity", PassporttoInfinityItem::new);
	public static final RegistryObject<Item> BROTHER_FROM_ANOTHER_PLANET = registerItem("brother_from_another_planet", BrotherfromAnotherPlanetItem::new);
	public static final RegistryObject<Item> DEMONS_RISE_AGAIN = registerItem("demons_rise_again", DemonsRiseAgainItem::new);
	public static final RegistryObject<Item> MY_HOME_IS_EARTH = registerItem("my_home_is_earth", MyHomeisEarthItem::new);
	public static final RegistryObject<Item> THE_PRINCE_OF_MONSTERS = registerItem("the_prince_of_monsters", ThePrinceOfMonstersItem::new);
	public static final RegistryObject<Item> THE_FORBIDDEN_WORDS = registerItem("the_forbidden_words", TheForbiddenWordsItem::new);
	public static final RegistryObject<Item> THE_LITTLE_HERO = registerItem("the_little_hero", TheLittleHeroItem::new);
	public static final RegistryObject<Item> THE_SPACESHIP_RESCUE_COMMAND = registerItem("the_spaceship_rescue_command", TheSpaceshipRescueCommandItem::new);
	public static final RegistryObject<Item> FAREWELL_ULTRAMAN = registerItem("farewell_ultraman", FarewellUltramanItem::new);
	public static final RegistryObject<Item> ELEKING_S_HORN = registerItem("eleking_s_horn", ElekingHornItem::new);
	public static final RegistryObject<Item> ELEKING_S_TAIL = registerItem("eleking_s_tail", THIPMaterialItem::new);
	public static final RegistryObject<Item> ALIEN_METRON_S_ARM = registerItem("alien_metron_s_arm", THIPMaterialItem::new);
	public static final RegistryObject<Item> PEDANIUM_ALLOY = registerItem("pedanium_alloy", PedaniumAlloyItem::new);
	public static final RegistryObject<Item> BLOODSTAINED_FEATHER = registerItem("bloodstained_feather", THIPMaterialItem::new);
	public static final RegistryObject<Item> ALIEN_GUTS_SHIP_WRECKAGE = registerItem("alien_guts_ship_wreckage", THIPMaterialItem::new);
	public static final RegistryObject<Item> GUYROS_TENTACLE = registerItem("guyros_tentacle", THIPMaterialItem::new);
	public static final RegistryObject<Item> REMAINS_OF_IMIT_ULTRASEVEN = registerItem("remains_of_imit_ultraseven", THIPMaterialItem::new);
	public static final RegistryObject<Item> PANDON_S_ARM = registerItem("pandon_s_arm", THIPMaterialItem::new);
	public static final RegistryObject<Item> STILL_THE_BIGGEST_INVASION_IN_HISTORY = registerItem("still_the_biggest_invasion_in_history", StillTheBiggestInvasionInHistoryItem::new);
	public static final RegistryObject<Item> ULTRA_EYE = registerItem("ultra_eye", UltraEyeItem::new);
	public static final RegistryObject<Item> EYE_SLUGGER = registerItem("eye_slugger", EyeSluggerItem::new);
	public static final RegistryObject<UltrasevenItem> ULTRASEVEN_HELMET = registerItem("ultraseven_helmet", () -> new UltrasevenItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<UltrasevenItem> ULTRASEVEN_CHESTPLATE = registerItem("ultraseven_chestplate", () -> new UltrasevenItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<UltrasevenItem> ULTRASEVEN_LEGGINGS = registerItem("ultraseven_leggings", () -> new UltrasevenItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<UltrasevenItem> ULTRASEVEN_BOOTS = registerItem("ultraseven_boots", () -> new UltrasevenItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * Typed with its own class, so get() hands back an UltraGuardLogoItem directly. The same id
	 * held as RegistryObject<Item>, as with the summon items, would register identically and
	 * differ only in the Java type seen by callers.
	 */
	public static final RegistryObject<UltraGuardLogoItem> ULTRA_GUARD_LOGO = registerItem("ultra_guard_logo", UltraGuardLogoItem::new);
	public static final RegistryObject<UltraGunItem> ULTRA_GUN = registerItem("ultra_gun", UltraGunItem::new);
	public static final RegistryObject<UGUniformItem> UG_UNIFORM_HELMET = REGISTRY.register("ug_uniform_helmet", () -> new UGUniformItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<UGUniformItem> UG_UNIFORM_CHESTPLATE = REGISTRY.register("ug_uniform_chestplate", () -> new UGUniformItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<UGUniformItem> UG_UNIFORM_LEGGINGS = REGISTRY.register("ug_uniform_leggings", () -> new UGUniformItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<UGUniformItem> UG_UNIFORM_BOOTS = REGISTRY.register("ug_uniform_boots", () -> new UGUniformItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> THE_SECRET_OF_THE_LAKE = registerItem("the_secret_of_the_lake", TheSecretoftheLakeItem::new);
	public static final RegistryObject<Item> THE_MARKED_TOWN = registerItem("the_marked_town", TheMarkedTownItem::new);
	public static final RegistryObject<Item> THE_ULTRA_GUARD_GOES_WEST = registerItem("the_ultra_guard_goes_west", TheUltraGuardGoesWestItem::new);
	public static final RegistryObject<Item> FROM_ANOTHER_PLANET_WITH_LOVE = registerItem("from_another_planet_with_love", FromAnotherPlanetwithLoveItem::new);
	public static final RegistryObject<Item> SUPER_WEAPON_R1 = registerItem("super_weapon_r1", SuperWeaponR1Item::new);
	public static final RegistryObject<Item> THE_SEVEN_ASSASSINATION_PLAN = registerItem("the_seven_assassination_plan", TheSevenAssassinationPlanItem::new);
	public static final RegistryObject<Item> AMBASSADOR_OF_THE_NONMALT = registerItem("ambassador_of_the_nonmalt", AmbassadorOfTheNonmaltItem::new);
	public static final RegistryObject<Item> THE_SHOWDOWN_OF_DAN_VS_SEVEN = registerItem("the_showdown_of_dan_vs_seven", TheShowdownofDanvsSevenItem::new);
	public static final RegistryObject<Item> THE_BIGGEST_INVASION_IN_HISTORY = registerItem("the_biggest_invasion_in_history", TheBiggestInvasioninHistoryItem::new);
	/**
	 * Drop-material ids in this stretch mix two forms: this one keeps "_s" in the id, while
	 * several below leave it out. Each id string is the one saved in worlds and matched by data
	 * files.
	 */
	public static final RegistryObject<Item> ARSTRON_S_BROKEN_HORN = registerItem("arstron_s_broken_horn", THIPMaterialItem::new);
	public static final RegistryObject<Item> TAKKONG_S_SEVERED_HAND = registerItem("takkong_s_severed_hand", THIPMaterialItem::new);
	public static final RegistryObject<Item> KINGSAURUS_III_S_BROKEN_HORN = registerItem("kingsaurus_iii_s_broken_horn", THIPMaterialItem::new);
	public static final RegistryObject<Item> TWIN_TAIL_TAIL = registerItem("twin_tail_tail", TwinTailTailItem::new);
	public static final RegistryObject<Item> COOKED_TWIN_TAIL_TAIL = registerItem("cooked_twin_tail_tail", CookedTwinTailTailItem::new);
	public static final RegistryObject<Item> GUDON_TENTACLE = registerItem("gudon_tentacle", THIPMaterialItem::new);
	public static final RegistryObject<Item> X_BULLET = registerItem("x_bullet", THIPMaterialItem::new);
	/**
	 * The registered id is "seagorath_horn" without the "_s". Lookups by id must use the string,
	 * not the field name.
	 */
	public static final RegistryObject<Item> SEAGORATH_S_HORN = registerItem("seagorath_horn", THIPMaterialItem::new);
	/**
	 * The id here keeps "_s" although the field name does not, while the next four ids drop the
	 * "_s" their field names carry. Neither form can be inferred from the field name, so data
	 * files must copy the exact string.
	 */
	public static final RegistryObject<Item> TEROCHILUS_WEBBING = registerItem("terochilus_s_webbing", THIPMaterialItem::new);
	public static final RegistryObject<Item> BEMSTAR_S_SUCTION_ATTRACTOR_SPOUT = registerItem("bemstar_suction_attractor_spout", THIPMaterialItem::new);
	public static final RegistryObject<Item> GRONKEN_S_BUZZSAWS = registerItem("gronken_buzzsaws", THIPMaterialItem::new);
	public static final RegistryObject<Item> OXTER_S_SKULL = registerItem("oxter_skull", THIPMaterialItem::new);
	public static final RegistryObject<Item> MURUCHI_S_SEVERED_HAND = registerItem("muruchi_severed_hand", THIPMaterialItem::new);
	public static final RegistryObject<Item> STILL_THE_MONSTER_USER_AND_THE_BOY = registerItem("still_the_monster_user_and_the_boy", StillTheMonsterUserandtheBoyItem::new);
	public static final RegistryObject<Item> LEOGON_S_BACK_TUBE_STRUCTURE = registerItem("leogon_s_back_tube_structure", THIPMaterialItem::new);
	public static final RegistryObject<Item> PRIS_MA_S_CRYSTAL_BALL = registerItem("pris_ma_s_crystal_ball", THIPMaterialItem::new);
	public static final RegistryObject<Item> BLACK_KING_S_BROKEN_HORN = registerItem("black_king_s_broken_horn", THIPMaterialItem::new);
	public static final RegistryObject<Item> SATURN_Z = registerItem("saturn_z", THIPMaterialItem::new);
	public static final RegistryObject<Item> ZETTON_II_S_LUMINOUS_ORGAN = registerItem("zetton_ii_luminous_organ", THIPMaterialItem::new);
	public static final RegistryObject<Item> STILL_THE_FIVE_OATHS_OF_ULTRA = registerItem("still_the_five_oaths_of_ultra", StillTheFiveOathsofUltraItem::new);
	public static final RegistryObject<Item> RETURN_OF_LIGHT = registerItem("return_of_light", ReturnofLightItem::new);
	public static final RegistryObject<UltramanJackItem> ULTRAMAN_JACK_HELMET = registerItem("ultraman_jack_helmet", () -> new UltramanJackItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<UltramanJackItem> ULTRAMAN_JACK_CHESTPLATE = registerItem("ultraman_jack_chestplate", () -> new UltramanJackItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<UltramanJackItem> ULTRAMAN_JACK_LEGGINGS = registerItem("ultraman_jack_leggings", () -> new UltramanJackItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<UltramanJackItem> ULTRAMAN_JACK_BOOTS = registerItem("ultraman_jack_boots", () -> new UltramanJackItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * The weapon fields from here to ULTRA_SPARK are declared with their own classes, so code
	 * holding them can use class-specific members on get() without a cast.
	 */
	public static final RegistryObject<UltraLanceItem> ULTRA_LANCE = registerItem("ultra_lance", UltraLanceItem::new);
	public static final RegistryObject<UltraDefenderItem> ULTRA_DEFENDER = registerItem("ultra_defender", UltraDefenderItem::new);
	public static final RegistryObject<BraceletBoomerangItem> BRACELET_BOOMERANG = registerItem("bracelet_boomerang", BraceletBoomerangItem::new);
	public static final RegistryObject<UltraCrossItem> ULTRA_CROSS = registerItem("ultra_cross", UltraCrossItem::new);
	public static final RegistryObject<UltraSparkItem> ULTRA_SPARK = registerItem("ultra_spark", UltraSparkItem::new);
	public static final RegistryObject<MonsterAttackTeamLogoItem> MONSTER_ATTACK_TEAM_LOGO = registerItem("monster_attack_team_logo", MonsterAttackTeamLogoItem::new);
	public static final RegistryObject<MATShootItem> MAT_SHOOT = registerItem("mat_shoot", MATShootItem::new);
	public static final RegistryObject<BTypeBarrelItem> B_TYPE_BARREL = registerItem("b_type_barrel", BTypeBarrelItem::new);
	public static final RegistryObject<MATUniformItem> MAT_UNIFORM_HELMET = registerItem("mat_uniform_helmet", () -> new MATUniformItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<MATUniformItem> MAT_UNIFORM_CHESTPLATE = registerItem("mat_uniform_chestplate", () -> new MATUniformItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<MATUniformItem> MAT_UNIFORM_LEGGINGS = registerItem("mat_uniform_leggings", () -> new MATUniformItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<MATUniformItem> MAT_UNIFORM_BOOTS = registerItem("mat_uniform_boots", () -> new MATUniformItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> ALL_MONSTERS_ATTACK = registerItem("all_monsters_attack", AllMonstersAttackItem::new);
	public static final RegistryObject<Item> TAKKONG_S_BIG_COUNTERATTACK = registerItem("takkong_s_big_counterattack", TakkongsBigCounterattackItem::new);
	public static final RegistryObject<Item> DEFINITE_KILL_COMET_KICK = registerItem("definite_kill_comet_kick", DefiniteKillCometKickItem::new);
	public static final RegistryObject<Item> TWO_GIANT_MONSTERS_ATTACK_TOKYO = registerItem("two_giant_monsters_attack_tokyo", TwoGiantMonstersAttackTokyoItem::new);
	public static final RegistryObject<Item> MONSTER_TIME_BOMB = registerItem("monster_time_bomb", MonsterTimeBombItem::new);
	public static final RegistryObject<Item> TERROR_OF_THE_TSUNAMI_MONSTERS_TOKYO_S_BIG_PINCH = registerItem("terror_of_the_tsunami_monsters_tokyo_s_big_pinch", TerroroftheTsunamiMonstersTokyosBigPinchItem::new);
	public static final RegistryObject<Item> MYSTERY_OF_THE_BIG_BIRD_MONSTER_TEROCHILUS = registerItem("mystery_of_the_big_bird_monster_terochilus", MysteryoftheBigBirdMonsterTerochilusItem::new);
	public static final RegistryObject<Item> ULTRASEVEN_ARRIVES = registerItem("ultraseven_arrives", UltrasevenArrivesItem::new);
	public static final RegistryObject<Item> GO_TO_HELL_WITH_THIS_ONE_BLOW = registerItem("go_to_hell_with_this_one_blow", GotoHellwithThisOneBlowItem::new);
	public static final RegistryObject<Item> THE_CURSE_OF_THE_BONE_GOD_OXTER = registerItem("the_curse_of_the_bone_god_oxter", TheCurseoftheBoneGodOxterItem::new);
	public static final RegistryObject<Item> THE_MONSTER_USER_AND_THE_BOY = registerItem("the_monster_user_and_the_boy", TheMonsterUserandtheBoyItem::new);
	public static final RegistryObject<Item> THE_LIFE_THAT_CANT_BE_FORGIVEN = registerItem("the_life_that_cant_be_forgiven", TheLifeThatCantBeForgivenItem::new);
	public static final RegistryObject<Item> CRUEL_LIGHT_MONSTER_PRIS_MA = registerItem("cruel_light_monster_pris_ma", CruelLightMonsterPrisMaItem::new);
	public static final RegistryObject<Item> ULTRAMAN_DIES_AT_SUNSET = registerItem("ultraman_dies_at_sunset", UltramanDiesatSunsetItem::new);
	public static final RegistryObject<Item> THE_FIVE_OATHS_OF_ULTRA = registerItem("the_five_oaths_of_ultra", TheFiveOathsofUltraItem::new);
	public static final RegistryObject<Item> RHYTHM_FROM_THE_OCEAN = registerItem("rhythm_from_the_ocean", RhythmfromtheOceanItem::new);
	/**
	 * The field names in this set are shortened to KIYOTA while the ids spell out
	 * "ultraman_kiyotaka_", so item models and language entries must use the longer id form.
	 */
	public static final RegistryObject<UltramanKiyotakaItem> ULTRAMAN_KIYOTA_HELMET = registerItem("ultraman_kiyotaka_helmet", () -> new UltramanKiyotakaItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<UltramanKiyotakaItem> ULTRAMAN_KIYOTA_CHESTPLATE = registerItem("ultraman_kiyotaka_chestplate", () -> new UltramanKiyotakaItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<UltramanKiyotakaItem> ULTRAMAN_KIYOTA_LEGGINGS = registerItem("ultraman_kiyotaka_leggings", () -> new UltramanKiyotakaItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<UltramanKiyotakaItem> ULTRAMAN_KIYOTA_BOOTS = registerItem("ultraman_kiyotaka_boots", () -> new UltramanKiyotakaItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<UltramanMaxItem> ULTRAMAN_MAX_HELMET = registerItem("ultraman_max_helmet", () -> new UltramanMaxItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<UltramanMaxItem> ULTRAMAN_MAX_CHESTPLATE = registerItem("ultraman_max_chestplate", () -> new UltramanMaxItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<UltramanMaxItem> ULTRAMAN_MAX_LEGGINGS = registerItem("ultraman_max_leggings", () -> new UltramanMaxItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<UltramanMaxItem> ULTRAMAN_MAX_BOOTS = registerItem("ultraman_max_boots", () -> new UltramanMaxItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> VIALOGA_S_HORN = registerItem("vialoga_s_horn", THIPMaterialItem::new);
	public static final RegistryObject<Item> THE_MAN_WHO_CAME_FROM_H12 = registerItem("the_man_who_came_from_h12", TheManWhoCamefromH12Item::new);
	/**
	 * Read back in registerItemProperties, where it gets its own "thip:teo_crystar" property with
	 * a getter separate from the one registerProperty shares.
	 */
	public static final RegistryObject<Item> TEO_CRYSTAR = registerItem("teo_crystar", TeoCrystarItem::new);
	public static final RegistryObject<UltramanTeoItem> ULTRAMAN_TEO_HELMET = registerItem("ultraman_teo_helmet", () -> new UltramanTeoItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<UltramanTeoItem> ULTRAMAN_TEO_CHESTPLATE = registerItem("ultraman_teo_chestplate", () -> new UltramanTeoItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<UltramanTeoItem> ULTRAMAN_TEO_LEGGINGS = registerItem("ultraman_teo_leggings", () -> new UltramanTeoItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<UltramanTeoItem> ULTRAMAN_TEO_BOOTS = registerItem("ultraman_teo_boots", () -> new UltramanTeoItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * TYPHOON registers as a leggings-type armor item. The Kamen Rider set below registers only
	 * helmet, chestplate and boots.
	 */
	public static final RegistryObject<TyphoonItem> TYPHOON = registerItem("typhoon", () -> new TyphoonItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<KamenRiderItem> KAMEN_RIDER_HELMET = registerItem("kamen_rider_helmet", () -> new KamenRiderItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<KamenRiderItem> KAMEN_RIDER_CHESTPLATE = registerItem("kamen_rider_chestplate", () -> new KamenRiderItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<KamenRiderItem> KAMEN_RIDER_BOOTS = registerItem("kamen_rider_boots", () -> new KamenRiderItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	/**
	 * Registered as a helmet type, so it occupies the same slot as KAMEN_RIDER_HELMET.
	 */
	public static final RegistryObject<KamenRidersMaskItem> KAMEN_RIDER_S_MASK = registerItem("kamen_rider_s_mask", () -> new KamenRidersMaskItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<Item> SUPER_SENTAI_MARK = registerItem("super_sentai_mark", SuperSentaiMarkItem::new);
	/**
	 * The belt is registered as leggings. The Goranger set below has no leggings of its own.
	 */
	public static final RegistryObject<GorangerBeltRedItem> GORANGER_BELT_RED = registerItem("goranger_belt_red", () -> new GorangerBeltRedItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final RegistryObject<GorangerItem> GORANGER_HELMET = registerItem("goranger_helmet", () -> new GorangerItem(ArmorItem.Type.HELMET, new Item.Properties()));
	public static final RegistryObject<GorangerItem> GORANGER_CHESTPLATE = registerItem("goranger_chestplate", () -> new GorangerItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final RegistryObject<GorangerItem> GORANGER_BOOTS = registerItem("goranger_boots", () -> new GorangerItem(ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final RegistryObject<Item> GOGGLES = registerItem("goggles", GogglesItem::new);
	public static final RegistryObject<Item> SLIVER_SHOT = registerItem("sliver_shot", SliverShotItem::new);
	/**
	 * Read back in registerItemProperties, where its "thip:type" property reports the stack's mode
	 * id from RedButeItem.Mode instead of the shared getter's value.
	 */
	public static final RegistryObject<Item> RED_BUTE = registerItem("red_bute", RedButeItem::new);
	/**
	 * Registered without any side or configuration check, so this id exists on client and server
	 * like every other entry in the register.
	 */
	public static final RegistryObject<Item> TEST_ITEM = registerItem("test_item", TestItem::new);
	/**
	 * The id strings here are the saved ids and can differ from the field names, e.g.
	 * "s_m_bemular_spawn_egg".
	 */
	public static final RegistryObject<Item> RAGON_SPAWN_EGG = registerSpawnEgg("ragon_spawn_egg", THIPModEntities.RAGON, 0x979F70, 0x4A6A40);
	/**
	 * A plain egg hands the entity supplier itself to ForgeSpawnEggItem, so the EntityType is not
	 * fetched here. Reading THIPModEntities.BEMULAR still requires that class to be initialised
	 * and the field to be non-null at this point.
	 */
	public static final RegistryObject<Item> BEMULAR_SPAWN_EGG = registerSpawnEgg("bemular_spawn_egg", THIPModEntities.BEMULAR, 0x53493D, 0x867355);
	/**
	 * Variant eggs reuse the base entity type, and often its colours. The processor alone makes
	 * them differ from the plain egg registered just above.
	 */
	public static final RegistryObject<Item> SPACE_MONSTER_BEMULAR_SPAWN_EGG = registerTHIPSpawnEgg("s_m_bemular_spawn_egg", THIPModEntities.BEMULAR, 0x53493D, 0x867355, bossProcessor(Bemular.SPECIAL_INDIVIDUAL, 1, Bemular.class));
	public static final RegistryObject<Item> ALIEN_BALTAN_SPAWN_EGG = registerSpawnEgg("alien_baltan_spawn_egg", THIPModEntities.ALIEN_BALTAN, 0x89898B, 0xB4BFC6);
	/**
	 * Reading AlienBaltan.SPECIAL_INDIVIDUAL here initialises AlienBaltan while this class's
	 * fields are still being set, so its static accessors must be creatable at this moment.
	 * bossProcessor also scans AlienBaltan's declared fields now, not when the egg is used.
	 */
	public static final RegistryObject<Item> SPACE_NINJA_ALIEN_BALTAN_SPAWN_EGG = registerTHIPSpawnEgg("s_n_alien_baltan_spawn_egg", THIPModEntities.ALIEN_BALTAN, 0x89898B, 0xB4BFC6, bossProcessor(AlienBaltan.SPECIAL_INDIVIDUAL, 1, AlienBaltan.class));
	public static final RegistryObject<Item> RED_KING_SPAWN_EGG = registerSpawnEgg("red_king_spawn_egg", THIPModEntities.RED_KING, 0xD4C884, 0x8D9395);
	/**
	 * Worked example: RedKing.layer with value 1 is looked up in RedKing's declared fields; a
	 * field named "layer" maps to SPAWN_TAG_LAYER, so the processor sets layer 1 on the mob and
	 * writes "layer" = 1 into spawn data.
	 */
	public static final RegistryObject<Item> RED_KING_ICE_SPAWN_EGG = registerTHIPSpawnEgg("red_king_ice_spawn_egg", THIPModEntities.RED_KING, 0x95C1E4, 0x5A6D91, bossProcessor(RedKing.layer, 1, RedKing.class));
	public static final RegistryObject<Item> NERONGA_SPAWN_EGG = registerSpawnEgg("neronga_spawn_egg", THIPModEntities.NERONGA, 0x655231, 0xE6B681);
	/**
	 * Reuses both the RAGON entity type and the plain Ragon colours 0x979F70 and 0x4A6A40, so only
	 * the id and the SPECIAL_INDIVIDUAL value 1 set this egg apart from the plain one.
	 */
	public static final RegistryObject<Item> GIANT_RAGON_SPAWN_EGG = registerTHIPSpawnEgg("p_a_giant_ragon_spawn_egg", THIPModEntities.RAGON, 0x979F70, 0x4A6A40, bossProcessor(Ragon.SPECIAL_INDIVIDUAL, 1, Ragon.class));
	public static final RegistryObject<Item> GREENMONS_SPAWN_EGG = registerSpawnEgg("greenmons_spawn_egg", THIPModEntities.GREENMONS, 0x19201E, 0x525D56);
	public static final RegistryObject<Item> ANTLAR_SPAWN_EGG = registerSpawnEgg("antlar_spawn_egg", THIPModEntities.ANTLAR, 0x374255, 0x848E98);
	/**
	 * Antlar has two variant eggs, each setting just one accessor. This one sets layer to 1 and
	 * leaves SPECIAL_INDIVIDUAL untouched, so whatever the entity holds for that key stays as it
	 * is.
	 */
	public static final RegistryObject<Item> ANTLAR_WHITE_SPAWN_EGG = registerTHIPSpawnEgg("antlar_white_spawn_egg", THIPModEntities.ANTLAR, 0x5777A4, 0xA7C8F3, bossProcessor(Antlar.layer, 1, Antlar.class));
	/**
	 * The mirror of the white egg: SPECIAL_INDIVIDUAL 1 with layer untouched. Its colours differ
	 * from the plain Antlar egg, unlike most SPECIAL_INDIVIDUAL eggs in this class.
	 */
	public static final RegistryObject<Item> MAGNETIC_MONSTER_ANTLAR_SPAWN_EGG = registerTHIPSpawnEgg("m_m_alien_antlar_spawn_egg", THIPModEntities.ANTLAR, 0x405C6A, 0xA2BBBC, bossProcessor(Antlar.SPECIAL_INDIVIDUAL, 1, Antlar.class));
	public static final RegistryObject<Item> JIRAHS_SPAWN_EGG = registerSpawnEgg("jirahs_spawn_egg", THIPModEntities.JIRAHS, 0x25372D, 0x897E48);
	public static final RegistryObject<Item> BULLTON_SPAWN_EGG = registerSpawnEgg("bullton_spawn_egg", THIPModEntities.BULLTON, 0x39516A, 0x431511);
	/**
	 * Sets Bullton.layer to 1 and uses its own colours, so both the look of the egg and the
	 * spawned mob's layer value differ from the plain Bullton egg.
	 */
	public static final RegistryObject<Item> BULLTON_BLACK_SPAWN_EGG = registerTHIPSpawnEgg("bullton_black_spawn_egg", THIPModEntities.BULLTON, 0x1C0909, 0xD43A06, bossProcessor(Bullton.layer, 1, Bullton.class));
	/**
	 * Same entity type and the same colours as the plain Bullton egg two lines up, 0x39516A and
	 * 0x431511. Only the id and SPECIAL_INDIVIDUAL 1 tell them apart.
	 */
	public static final RegistryObject<Item> FOUR_DIMENSIONAL_BULLTON_SPAWN_EGG = registerTHIPSpawnEgg("f_d_bullton_spawn_egg", THIPModEntities.BULLTON, 0x39516A, 0x431511, bossProcessor(Bullton.SPECIAL_INDIVIDUAL, 1, Bullton.class));
	public static final RegistryObject<Item> ALIEN_ZARAB_SPAWN_EGG = registerSpawnEgg("alien_zarab_spawn_egg", THIPModEntities.ALIEN_ZARAB, 0x43362E, 0xC4C8C7);
	public static final RegistryObject<Item> JAMILA_SPAWN_EGG = registerSpawnEgg("jamila_spawn_egg", THIPModEntities.JAMILA, 0x7C7477, 0xA39D9F);
	public static final RegistryObject<Item> BANILA_SPAWN_EGG = registerSpawnEgg("banila_spawn_egg", THIPModEntities.BANILA, 0x632028, 0x743558);
	public static final RegistryObject<Item> ABORAS_SPAWN_EGG = registerSpawnEgg("aboras_spawn_egg", THIPModEntities.ABORAS, 0x243A35, 0x5B7D79);
	public static final RegistryObject<Item> GOMORA_SPAWN_EGG = registerSpawnEgg("gomora_spawn_egg", THIPModEntities.GOMORA, 0x4E3832, 0x5D5146);
	/**
	 * Sets Gomora.layer to 1 with its own colours; the meteor egg below uses the same key with
	 * value 2, and the a_m_gomora egg uses the other key.
	 */
	public static final RegistryObject<Item> GOMORA_ICE_SPAWN_EGG = registerTHIPSpawnEgg("gomora_ice_spawn_egg", THIPModEntities.GOMORA, 0x37687E, 0x224251, bossProcessor(Gomora.layer, 1, Gomora.class));
	/**
	 * Same entity and key as the ice egg, with a different layer value: 2 here, 1 there.
	 */
	public static final RegistryObject<Item> GOMORA_METEOR_SPAWN_EGG = registerTHIPSpawnEgg("gomora_meteor_spawn_egg", THIPModEntities.GOMORA, 0x121C20, 0x18558E, bossProcessor(Gomora.layer, 2, Gomora.class));
	/**
	 * Sets SPECIAL_INDIVIDUAL only and keeps the plain Gomora colours. Layer is not touched by
	 * this egg, so its spawn data holds just the "special_individual" key.
	 */
	public static final RegistryObject<Item> ANCIENT_MONSTER_GOMORA_SPAWN_EGG = registerTHIPSpawnEgg("a_m_gomora_spawn_egg", THIPModEntities.GOMORA, 0x4E3832, 0x5D5146, bossProcessor(Gomora.SPECIAL_INDIVIDUAL, 1, Gomora.class));
	public static final RegistryObject<Item> ALIEN_MEFILAS_SPAWN_EGG = registerSpawnEgg("alien_mefilas_spawn_egg", THIPModEntities.ALIEN_MEFILAS, 0x2D323A, 0x61656B);
	public static final RegistryObject<Item> GERONIMON_SPAWN_EGG = registerSpawnEgg("geronimon_spawn_egg", THIPModEntities.GERONIMON, 0x2F3032, 0xD4C7B8);
	public static final RegistryObject<Item> KEYLLA_SPAWN_EGG = registerSpawnEgg("keylla_spawn_egg", THIPModEntities.KEYLLA, 0x574233, 0xC2B789);
	public static final RegistryObject<Item> ZETTON_SPAWN_EGG = registerSpawnEgg("zetton_spawn_egg", THIPModEntities.ZETTON, 0x282C2F, 0xFFA31E);
	/**
	 * Unlike most SPECIAL_INDIVIDUAL eggs, this one has colours of its own rather than the plain
	 * Zetton egg's 0x282C2F and 0xFFA31E.
	 */
	public static final RegistryObject<Item> SPACE_DINOSAUR_ZETTON_SPAWN_EGG = registerTHIPSpawnEgg("s_d_zetton_spawn_egg", THIPModEntities.ZETTON, 0x2A2B30, 0xDADA2E, bossProcessor(Zetton.SPECIAL_INDIVIDUAL, 1, Zetton.class));
	/**
	 * Layer 13 is passed through as given. Only the entity class gives this value a meaning.
	 */
	public static final RegistryObject<Item> ZETTON_MUTANT_SPAWN_EGG = registerTHIPSpawnEgg("zetton_mutant_spawn_egg", THIPModEntities.ZETTON, 0x26201E, 0x82264F, bossProcessor(Zetton.layer, 13, Zetton.class));
	public static final RegistryObject<Item> ELEKING_SPAWN_EGG = registerSpawnEgg("eleking_spawn_egg", THIPModEntities.ELEKING, 0xC0A687, 0x0B1821);
	/**
	 * Uses a separate entity type, ELEKING_LARVA, rather than a variant of ELEKING, so it is a
	 * plain egg with no processor. It shares only the primary colour 0xC0A687 with the Eleking
	 * egg.
	 */
	public static final RegistryObject<Item> ELEKING_LARVA_SPAWN_EGG = registerSpawnEgg("eleking_larva_spawn_egg", THIPModEntities.ELEKING_LARVA, 0xC0A687, 0x3B5967);
	public static final RegistryObject<Item> ELEKING_BLACK_SPAWN_EGG = registerTHIPSpawnEgg("eleking_black_spawn_egg", THIPModEntities.ELEKING, 0x061015, 0x3E5C32, bossProcessor(Eleking.layer, 2, Eleking.class));
	/**
	 * Uses the same Eleking.layer key as the black egg above but writes 1 instead of 2. The order
	 * of these fields has no bearing on the values; each egg carries its own number.
	 */
	public static final RegistryObject<Item> ELEKING_POISON_SPAWN_EGG = registerTHIPSpawnEgg("eleking_poison_spawn_egg", THIPModEntities.ELEKING, 0x332265, 0x0B1821, bossProcessor(Eleking.layer, 1, Eleking.class));
	/**
	 * Keeps the plain Eleking colours 0xC0A687 and 0x0B1821, so apart from the id only the
	 * SPECIAL_INDIVIDUAL value distinguishes it from the plain Eleking egg.
	 */
	public static final RegistryObject<Item> SPACE_MONSTER_ELEKING_SPAWN_EGG = registerTHIPSpawnEgg("s_m_eleking_spawn_egg", THIPModEntities.ELEKING, 0xC0A687, 0x0B1821, bossProcessor(Eleking.SPECIAL_INDIVIDUAL, 1, Eleking.class));
	public static final RegistryObject<Item> ALIEN_METRON_SPAWN_EGG = registerSpawnEgg("alien_metron_spawn_egg", THIPModEntities.ALIEN_METRON, 0x546D83, 0x8F450F);
	public static final RegistryObject<Item> KING_JOE_SPAWN_EGG = registerSpawnEgg("king_joe_spawn_egg", THIPModEntities.KING_JOE, 0xE5D2C2, 0xF5EFED);
	/**
	 * Sets KingJoe.layer to 1 and has its own colours; the s_r_king_joe egg below keeps the plain
	 * colours and sets SPECIAL_INDIVIDUAL instead.
	 */
	public static final RegistryObject<Item> KING_JOE_NEWEST_MODEL_SPAWN_EGG = registerTHIPSpawnEgg("king_joe_newest_model_spawn_egg", THIPModEntities.KING_JOE, 0xDFE0C8, 0xAB987D, bossProcessor(KingJoe.layer, 1, KingJoe.class));
	public static final RegistryObject<Item> SPACE_ROBOT_KING_JOE_SPAWN_EGG = registerTHIPSpawnEgg("s_r_king_joe_spawn_egg", THIPModEntities.KING_JOE, 0xE5D2C2, 0xF5EFED, bossProcessor(KingJoe.SPECIAL_INDIVIDUAL, 1, KingJoe.class));
	/**
	 * The eggs from here down to the Takkong egg are all plain, with no processor, so this class
	 * writes no spawn data for them.
	 */
	public static final RegistryObject<Item> DINOSAUR_TANK_SPAWN_EGG = registerSpawnEgg("dinosaur_tank_spawn_egg", THIPModEntities.DINOSAUR_TANK, 0x413838, 0x7D7373);
	public static final RegistryObject<Item> GABURA_SPAWN_EGG = registerSpawnEgg("gabura_spawn_egg", THIPModEntities.GABURA, 0x938971, 0x231B15);
	public static final RegistryObject<Item> STAR_BEM_GYERON_SPAWN_EGG = registerSpawnEgg("star_bem_gyeron_spawn_egg", THIPModEntities.STAR_BEM_GYERON, 0x33373A, 0xE6CF9D);
	public static final RegistryObject<Item> ARON_SPAWN_EGG = registerSpawnEgg("aron_spawn_egg", THIPModEntities.ARON, 0x382A26, 0x554440);
	public static final RegistryObject<Item> ALIEN_GUTS_SPAWN_EGG = registerSpawnEgg("alien_guts_spawn_egg", THIPModEntities.ALIEN_GUTS, 0xAFB2AE, 0x596F88);
	public static final RegistryObject<Item> GUYROS_SPAWN_EGG = registerSpawnEgg("guyros_spawn_egg", THIPModEntities.GUYROS, 0x47415C, 0xC5C575);
	public static final RegistryObject<Item> IMIT_ULTRASEVEN_SPAWN_EGG = registerSpawnEgg("imit_ultraseven_spawn_egg", THIPModEntities.IMIT_ULTRASEVEN, 0x942822, 0xC2C2CB);
	public static final RegistryObject<Item> PANDON_SPAWN_EGG = registerSpawnEgg("pandon_spawn_egg", THIPModEntities.PANDON, 0x681817, 0x964440);
	public static final RegistryObject<Item> TAKKONG_SPAWN_EGG = registerSpawnEgg("takkong_spawn_egg", THIPModEntities.TAKKONG, 0x4A384C, 0x96535B);
	/**
	 * Uses the varargs overload because this egg sets two values, SPECIAL_INDIVIDUAL 1 and layer
	 * 1, on one entity.
	 */
	public static final RegistryObject<Item> OIL_TAKKONG_SPAWN_EGG = registerTHIPSpawnEgg("oil_takkong_spawn_egg", THIPModEntities.TAKKONG, 0x4C4752, 0x6C3F39, bossProcessor(Takkong.class, Takkong.SPECIAL_INDIVIDUAL, 1, Takkong.layer, 1));
	public static final RegistryObject<Item> ZAZAHN_SPAWN_EGG = registerSpawnEgg("zazahn_spawn_egg", THIPModEntities.ZAZAHN, 0x354A40, 0x637668);
	public static final RegistryObject<Item> ARSTRON_SPAWN_EGG = registerSpawnEgg("arstron_spawn_egg", THIPModEntities.ARSTRON, 0x3F4B59, 0x545A5D);
	/**
	 * Same entity type and the same colours, 0x3F4B59 and 0x545A5D, as the plain Arstron egg
	 * above; SPECIAL_INDIVIDUAL 1 is the only other difference.
	 */
	public static final RegistryObject<Item> RAVING_MONSTER_ARSTRON_SPAWN_EGG = registerTHIPSpawnEgg("r_m_arstron_spawn_egg", THIPModEntities.ARSTRON, 0x3F4B59, 0x545A5D, bossProcessor(Arstron.SPECIAL_INDIVIDUAL, 1, Arstron.class));
	public static final RegistryObject<Item> DETTON_SPAWN_EGG = registerSpawnEgg("detton_spawn_egg", THIPModEntities.DETTON, 0x312720, 0x706057);
	public static final RegistryObject<Item> SADOLAR_SPAWN_EGG = registerSpawnEgg("sadolar_spawn_egg", THIPModEntities.SADOLAR, 0x634332, 0x61513A);
	public static final RegistryObject<Item> KINGSAURUS_III_SPAWN_EGG = registerSpawnEgg("kingsaurus_iii_spawn_egg", THIPModEntities.KINGSAURUS_III, 0x273343, 0x585F71);
	/**
	 * Sets KingsaurusIII.layer to 2. Together with the kingsaurus_ii egg below, which uses layer
	 * 1, one entity type serves three look-alike eggs.
	 */
	public static final RegistryObject<Item> KINGSAURUS_III_GROUND_TYPE_SPAWN_EGG = registerTHIPSpawnEgg("kingsaurus_iii_ground_type_spawn_egg", THIPModEntities.KINGSAURUS_III, 0x473E20, 0x987858, bossProcessor(KingsaurusIII.layer, 2, KingsaurusIII.class));
	/**
	 * Spawns the KINGSAURUS_III type. Only layer 1 separates it from the plain egg and from the
	 * ground type egg, which uses layer 2.
	 */
	public static final RegistryObject<Item> KINGSAURUS_II_SPAWN_EGG = registerTHIPSpawnEgg("kingsaurus_ii_spawn_egg", THIPModEntities.KINGSAURUS_III, 0x2C323A, 0x646871, bossProcessor(KingsaurusIII.layer, 1, KingsaurusIII.class));
	/**
	 * Uses the plain KINGSAURUS_III colours and SPECIAL_INDIVIDUAL 1, leaving layer as the entity
	 * has it.
	 */
	public static final RegistryObject<Item> ANCIENT_MONSTER_KINGSAURUS_III_SPAWN_EGG = registerTHIPSpawnEgg("a_m_kingsaurus_iii_spawn_egg", THIPModEntities.KINGSAURUS_III, 0x273343, 0x585F71, bossProcessor(KingsaurusIII.SPECIAL_INDIVIDUAL, 1, KingsaurusIII.class));
	public static final RegistryObject<Item> TWIN_TAIL_SPAWN_EGG = registerSpawnEgg("twin_tail_spawn_egg", THIPModEntities.TWIN_TAIL, 0x75595D, 0x303E36);
	/**
	 * Same entity type and colours as the plain Twin Tail egg, with SPECIAL_INDIVIDUAL set to 1.
	 */
	public static final RegistryObject<Item> ANCIENT_MONSTER_TWIN_TAIL_SPAWN_EGG = registerTHIPSpawnEgg("a_m_twin_tail_spawn_egg", THIPModEntities.TWIN_TAIL, 0x75595D, 0x303E36, bossProcessor(TwinTail.SPECIAL_INDIVIDUAL, 1, TwinTail.class));
	public static final RegistryObject<Item> GUDON_SPAWN_EGG = registerSpawnEgg("gudon_spawn_egg", THIPModEntities.GUDON, 0x695849, 0x303030);
	/**
	 * Same entity type and colours as the plain Gudon egg, 0x695849 and 0x303030, with
	 * SPECIAL_INDIVIDUAL set to 1 by the processor.
	 */
	public static final RegistryObject<Item> SUBTERRANEAN_MONSTER_GUDON_SPAWN_EGG = registerTHIPSpawnEgg("a_m_gudon_spawn_egg", THIPModEntities.GUDON, 0x695849, 0x303030, bossProcessor(Gudon.SPECIAL_INDIVIDUAL, 1, Gudon.class));
	/**
	 * Every egg from here to PRIS_MA is plain: ForgeSpawnEggItem with no processor, so none of
	 * them gets variant data or a spawn tag entry from this class.
	 */
	public static final RegistryObject<Item> GHOSTRON_SPAWN_EGG = registerSpawnEgg("ghostron_spawn_egg", THIPModEntities.GHOSTRON, 0xDDC49F, 0x524826);
	public static final RegistryObject<Item> SEAMONS_SPAWN_EGG = registerSpawnEgg("seamons_spawn_egg", THIPModEntities.SEAMONS, 0x2C2B30, 0x908445);
	public static final RegistryObject<Item> SEAGORATH_SPAWN_EGG = registerSpawnEgg("seagorath_spawn_egg", THIPModEntities.SEAGORATH, 0x46434A, 0x867C43);
	public static final RegistryObject<Item> TEROCHILUS_SPAWN_EGG = registerSpawnEgg("terochilus_spawn_egg", THIPModEntities.TEROCHILUS, 0x2D373B, 0x693838);
	public static final RegistryObject<Item> BEMSTAR_SPAWN_EGG = registerSpawnEgg("bemstar_spawn_egg", THIPModEntities.BEMSTAR, 0x2F2F29, 0x5A5B53);
	public static final RegistryObject<Item> SARTAN_SPAWN_EGG = registerSpawnEgg("sartan_spawn_egg", THIPModEntities.SARTAN, 0x4D3C25, 0x756249);
	public static final RegistryObject<Item> DRACULAS_SPAWN_EGG = registerSpawnEgg("draculas_spawn_egg", THIPModEntities.DRACULAS, 0xAA7444, 0x696264);
	public static final RegistryObject<Item> GRONKEN_SPAWN_EGG = registerSpawnEgg("gronken_spawn_egg", THIPModEntities.GRONKEN, 0x384739, 0x555651);
	public static final RegistryObject<Item> VARRICANE_SPAWN_EGG = registerSpawnEgg("varricane_spawn_egg", THIPModEntities.VARRICANE, 0x4D5255, 0x787A73);
	public static final RegistryObject<Item> OXTER_SPAWN_EGG = registerSpawnEgg("oxter_spawn_egg", THIPModEntities.OXTER, 0x97989D, 0x592320);
	public static final RegistryObject<Item> MURUCHI_SPAWN_EGG = registerSpawnEgg("muruchi_spawn_egg", THIPModEntities.MURUCHI, 0x4A5C6D, 0x7E98AD);
	public static final RegistryObject<Item> LEOGON_SPAWN_EGG = registerSpawnEgg("leogon_spawn_egg", THIPModEntities.LEOGON, 0x354540, 0x606B5B);
	public static final RegistryObject<Item> PRIS_MA_SPAWN_EGG = registerSpawnEgg("pris_ma_spawn_egg", THIPModEntities.PRIS_MA, 0xE7F1F0, 0xFEFEFE);
	public static final RegistryObject<Item> BLACK_KING_SPAWN_EGG = registerSpawnEgg("black_king_spawn_egg", THIPModEntities.BLACK_KING, 0x272C2A, 0x515357);
	/**
	 * Worked example: BlackKing.LAYER is found among BlackKing's declared fields under the name
	 * "LAYER", which the switch maps to SPAWN_TAG_LAYER, so this egg sets layer 1 and writes
	 * "layer" = 1.
	 */
	public static final RegistryObject<Item> BLACK_KING_GOLD_SPAWN_EGG = registerTHIPSpawnEgg("black_king_gold_spawn_egg", THIPModEntities.BLACK_KING, 0x695849, 0x917F6B, bossProcessor(BlackKing.LAYER, 1, BlackKing.class));
	/**
	 * Keeps the plain Black King colours 0x272C2A and 0x515357 and sets SPECIAL_INDIVIDUAL to 1.
	 */
	public static final RegistryObject<Item> BODYGUARD_MONSTER_BLACK_KING_SPAWN_EGG = registerTHIPSpawnEgg("b_m_black_king_spawn_egg", THIPModEntities.BLACK_KING, 0x272C2A, 0x515357, bossProcessor(BlackKing.SPECIAL_INDIVIDUAL, 1, BlackKing.class));
	public static final RegistryObject<Item> ALIEN_NACKLE_SPAWN_EGG = registerSpawnEgg("alien_nackle_spawn_egg", THIPModEntities.ALIEN_NACKLE, 0xB3AA98, 0x720E1A);
	public static final RegistryObject<Item> ALIEN_BAT_SPAWN_EGG = registerSpawnEgg("alien_bat_spawn_egg", THIPModEntities.ALIEN_BAT, 0x434F74, 0x5C3A39);
	public static final RegistryObject<Item> ZETTON_II_SPAWN_EGG = registerSpawnEgg("zetton_ii_spawn_egg", THIPModEntities.ZETTON_II, 0x736155, 0xD6A140);
	/**
	 * The last field that registers with REGISTRY. registerItemProperties reads none of the egg
	 * fields, so adding eggs here needs no client-side change.
	 */
	public static final RegistryObject<Item> VIALOGA_SPAWN_EGG = registerSpawnEgg("vialoga_spawn_egg", THIPModEntities.VIALOGA, 0x9E9E9E, 0xCA4048);

	/**
	 * The class-level EventBusSubscriber registers this static method, and its FMLClientSetupEvent
	 * parameter decides which event it receives.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// ItemProperties registration is deferred to the main-thread work queue rather than run on
		// the parallel setup thread. By then the deferred items exist, so .get() can resolve.
		event.enqueueWork(THIPModItems::registerItemProperties);
	}

	/**
	 * Takes the block's RegistryObject, not a Block, so the item wraps whatever Block that object
	 * resolves to when the supplier finally runs. The result is typed Item, not BlockItem.
	 */
	private static RegistryObject<Item> registerBlock(RegistryObject<Block> block) {
		// The item id is taken from the block's registry id, so block and item share a name.
		// block.get() runs only when the item supplier is invoked, which needs the block
		// registered before items.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	/**
	 * Only wraps REGISTRY.register. The name is the saved id of the item, so it must be unique in
	 * "thip" and stay unchanged for existing worlds to keep their stacks.
	 */
	private static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> item) {
		// The returned RegistryObject can only give its item through get() after the register has
		// created it; this is why registerItemProperties, not a field initialiser, calls get().
		return REGISTRY.register(name, item);
	}

	/**
	 * Plain egg with no post-processing. The colours are 0xRRGGBB values for the base and the
	 * spots.
	 */
	private static RegistryObject<Item> registerSpawnEgg(String name, Supplier<? extends EntityType<? extends Mob>> entityType, int primaryColor, int secondaryColor) {
		// The lambda captures entityType and both colours, and builds a new ForgeSpawnEggItem only
		// when the register calls it; the entity type itself is still left unresolved at that
		// point, as the supplier is passed on.
		return registerItem(name, () -> new ForgeSpawnEggItem(entityType, primaryColor, secondaryColor, new Item.Properties()));
	}

	/**
	 * The processor is passed through as is, null included, and captured by the supplier, so all
	 * stacks of this egg share one processor.
	 */
	private static RegistryObject<Item> registerTHIPSpawnEgg(String name, Supplier<? extends EntityType<? extends Mob>> entityType, int primaryColor, int secondaryColor, @Nullable SpawnEggPostProcessor processor) {
		// Same as registerSpawnEgg apart from the THIPSpawnEggItem class and the processor
		// argument. Every variant egg in this class passes a processor built by bossProcessor.
		return registerItem(name, () -> new THIPSpawnEggItem(entityType, primaryColor, secondaryColor, new Item.Properties(), processor));
	}

	/**
	 * Single-pair shorthand with the class last, e.g. (Gomora.layer, 2, Gomora.class). It gives
	 * one variant with layer 2, saved as "layer".
	 */
	private static <T extends Mob> SpawnEggPostProcessor bossProcessor(EntityDataAccessor<Integer> key, int value, Class<T> entityClass) {
		// Reorders the arguments for variantProcessor, class first. The int value is boxed into an
		// Integer inside the varargs array, which the (Integer) cast in createSpawnEggVariants
		// then accepts.
		return variantProcessor(entityClass, key, value);
	}

	/**
	 * Varargs form with the class first, followed by alternating accessor and Integer arguments.
	 * For example, Takkong passes SPECIAL_INDIVIDUAL 1 and layer 1, giving two variants.
	 */
	private static <T extends Mob> SpawnEggPostProcessor bossProcessor(Class<T> entityClass, Object... keyValuePairs) {
		// keyValuePairs is passed on as the same array. Because its element type is Object, the
		// compiler checks neither order nor types: (Takkong.class, 1, Takkong.layer) compiles and
		// fails only at the first cast in createSpawnEggVariants.
		return variantProcessor(entityClass, keyValuePairs);
	}

	/**
	 * Shared by both bossProcessor overloads. The argument list is checked and turned into
	 * variants here, once, while this class's static fields are being set up. It is not rechecked
	 * on every egg use.
	 */
	private static <T extends Mob> SpawnEggPostProcessor variantProcessor(Class<T> entityClass, Object... keyValuePairs) {
		// The same array is captured by the returned processor and reused for every spawn by that
		// egg. Nothing writes to it after this point.
		SpawnEggVariant[] variants = createSpawnEggVariants(entityClass, keyValuePairs);
		// Each call builds a new anonymous processor holding this egg's entityClass and variants,
		// so no two eggs share a processor object even when they target the same entity class.
		return new SpawnEggPostProcessor() {
			// player is never read by this processor, so a null player changes nothing; only level
			// and entity feed the two passes.
			@Override
			public void process(ServerLevel level, Entity entity, @Nullable Player player) {
				// Applied right away and once more on the next server tick
				applySpawnEggVariant(level, entity, entityClass, variants);
				// The queued pass sets the same values again one tick later, so anything that
				// resets this synced data after process returns in the same tick is overwritten.
				// It also repeats the m_6518_ call and the boss bar sync, so both run twice per
				// egg use. It uses the level and entity captured now, whatever happens to the
				// entity in between.
				THIPMod.queueServerWork(1, () -> applySpawnEggVariant(level, entity, entityClass, variants));
			}

			@Override
			public void writeSpawnData(CompoundTag tag) {
				// Changes the given tag in place and returns nothing; with no named variants the
				// tag is left as it was. For the oil Takkong egg both keys are written, provided
				// both accessors are declared on Takkong itself.
				writeSpawnEggVariantData(tag, variants);
			}
		};
	}

	/**
	 * process hands in a ServerLevel, which fits this ServerLevelAccessor parameter. The same
	 * level is then passed on as the first argument of m_6518_.
	 */
	private static <T extends Mob> void applySpawnEggVariant(ServerLevelAccessor level, Entity entity, Class<T> entityClass, SpawnEggVariant[] variants) {
		// Throws ClassCastException if the egg's entity type creates anything other than
		// entityClass. The class passed to bossProcessor must match the entity supplier given to
		// registerTHIPSpawnEgg.
		T mob = entityClass.cast(entity);
		// The variant data is set before the m_6518_ call below, so that call runs with the
		// variant values already in place.
		setSpawnEggVariantData(mob, variants);
		// Called with MobSpawnType.SPAWN_EGG and null for the last two arguments. This runs even
		// when variants is empty.
		mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
		// Synced last, after the variant values and the spawn call have both been applied.
		THIPSpawnEggItem.syncBossBar(mob);
	}

	/**
	 * Takes Mob rather than T because only the data holder returned by m_20088_ is used. It does
	 * not check that the holder defines each key; that depends on the accessor belonging to this
	 * entity's class.
	 */
	private static void setSpawnEggVariantData(Mob entity, SpawnEggVariant[] variants) {
		// Pairs are applied in array order. If a key appears twice, the later pair is applied
		// last.
		for (SpawnEggVariant variant : variants)
			entity.m_20088_().m_135381_(variant.key, variant.value);
	}

	/**
	 * Walks the same array in the same order as setSpawnEggVariantData, so the tag receives the
	 * pairs in the order the egg listed them.
	 */
	private static void writeSpawnEggVariantData(CompoundTag tag, SpawnEggVariant[] variants) {
		for (SpawnEggVariant variant : variants) {
			// Variants with no tag name are skipped, so only SPECIAL_INDIVIDUAL and layer/LAYER
			// values ever reach the tag.
			if (variant.tagName != null)
				tag.m_128405_(variant.tagName, variant.value);
		}
	}

	/**
	 * Runs once per variant egg, from bossProcessor while this class's fields are being set. Both
	 * the pair check and the reflection happen here, so a bad argument list stops the class from
	 * initialising.
	 */
	private static <T extends Mob> SpawnEggVariant[] createSpawnEggVariants(Class<T> entityClass, Object... keyValuePairs) {
		// An odd count fails here, during static initialisation of this class, so every item field
		// in it fails with it. For example, (key, 1, key2) throws.
		if (keyValuePairs.length % 2 != 0)
			throw new IllegalArgumentException("Spawn egg variant data must be key/value pairs.");
		// For example, 4 arguments give 2 variants, filled at indexes 0 and 1 as i steps through 0
		// and 2. 0 arguments give an empty array and a processor that sets no data.
		SpawnEggVariant[] variants = new SpawnEggVariant[keyValuePairs.length / 2];
		// i takes only even values and the length was checked to be even, so i + 1 is always in
		// range. With 4 arguments, i is 0 then 2, reading values at indexes 1 and 3.
		for (int i = 0; i < keyValuePairs.length; i += 2) {
			// The suppressed cast checks only EntityDataAccessor at run time, not its Integer type
			// argument, so an accessor of another data type passes here. A non-accessor, such as
			// an Integer in a key position, throws ClassCastException.
			@SuppressWarnings("unchecked")
			EntityDataAccessor<Integer> key = (EntityDataAccessor<Integer>) keyValuePairs[i];
			// Must be an Integer. A null throws NullPointerException on unboxing, and other types
			// throw ClassCastException.
			int value = (Integer) keyValuePairs[i + 1];
			// The tag name is resolved once per variant by reflection, not on each spawn.
			variants[i / 2] = new SpawnEggVariant(key, value, getSpawnEggVariantTagName(entityClass, key));
		}
		// The array holds exactly half as many entries as there were arguments, in argument order,
		// which both the setter and the tag writer follow.
		return variants;
	}

	// Finds the static field holding the accessor and maps its name to the saved tag name
	@Nullable
	private static <T extends Mob> String getSpawnEggVariantTagName(Class<T> entityClass, EntityDataAccessor<Integer> key) {
		// Only fields declared directly on entityClass are scanned, not inherited ones. An
		// accessor declared on a superclass therefore gets no tag name.
		for (Field field : entityClass.getDeclaredFields()) {
			// Each field gets its own try, so an IllegalAccessException on one field only skips
			// that field and the scan continues with the next.
			try {
				// Lets private fields of the entity class be read as well; without it a private
				// accessor field would throw IllegalAccessException and be skipped.
				field.setAccessible(true);
				// The match is by identity, so it must be the same accessor object the entity
				// class holds in a static field. The first field holding it wins.
				if (field.get(null) != key)
					continue;
				// The field's Java name, not its value, decides the saved tag key. Renaming the
				// field in an entity class silently stops that value from being written to the
				// spawn tag, while it is still applied to the entity.
				return switch (field.getName()) {
					// Worked example: Gomora.SPECIAL_INDIVIDUAL with value 1 from the a_m_gomora
					// egg resolves here, so that egg's spawn data gets "special_individual" set to
					// 1.
					case "SPECIAL_INDIVIDUAL" -> SPAWN_TAG_SPECIAL_INDIVIDUAL;
					// Both spellings are accepted because entity classes differ, e.g.
					// BlackKing.LAYER and Gomora.layer. Both write the same "layer" key.
					case "LAYER", "layer" -> SPAWN_TAG_LAYER;
					// A field that matches but has another name yields null. The value is then
					// applied to the entity but left out of the spawn data.
					default -> null;
				};
			} catch (IllegalAccessException ignored) {
			}
		}
		// Reached when no declared field holds the accessor. The variant still works on the
		// entity; it only has no spawn tag entry.
		return null;
	}

	/**
	 * An immutable key/value pair. A null tagName means the value is set on the entity but never
	 * written to spawn data.
	 */
	private static class SpawnEggVariant {
		/**
		 * The same accessor object the entity class holds. It both sets the entity's synced value
		 * and, via getSpawnEggVariantTagName, found this variant's tag name.
		 */
		private final EntityDataAccessor<Integer> key;
		/**
		 * Stored unboxed; the Integer check already ran once in createSpawnEggVariants, so a built
		 * variant always holds a concrete number.
		 */
		private final int value;
		/**
		 * Holds "special_individual", "layer" or null, fixed when the variant was built and never
		 * recomputed.
		 */
		@Nullable
		private final String tagName;

		/**
		 * Only createSpawnEggVariants calls this constructor, once per key/value pair.
		 */
		private SpawnEggVariant(EntityDataAccessor<Integer> key, int value, @Nullable String tagName) {
			this.key = key;
			this.value = value;
			this.tagName = tagName;
		}
	}

	/**
	 * Each property id is "thip:<name>", and item model overrides must use that exact id. The
	 * getter's double result is cast to float.
	 */
	private static void registerItemProperties() {
		// Runs from the queued client setup work, after items are registered; calling get() any
		// earlier would find the RegistryObject not yet filled.
		registerProperty(REMAINS_OF_THE_BLUE_LIGHT_ORB.get(), "remains_of_the_blue_light_orb_level");
		// Shares the ItemStackRender.execute getter with the line above, so both items report the
		// same stack-derived number, here under "thip:baltan_plier_level".
		registerProperty(BALTAN_PLIER.get(), "baltan_plier_level");
		// RED_BUTE reports its mode id (1 to 3), which RedButeItem keeps under "Mode", not "Level".
		ItemProperties.register(RED_BUTE.get(), new ResourceLocation("thip", "type"),
				(stack, level, entity, seed) -> (float) RedButeItem.Mode.from(stack).id);
		// This property id has no "_level" suffix, unlike the two shared-getter items above, so
		// its model overrides must use "thip:still_the_biggest_invasion_in_history".
		registerProperty(STILL_THE_BIGGEST_INVASION_IN_HISTORY.get(),"still_the_biggest_invasion_in_history");
		// TEO_CRYSTAR has its own getter instead of the one shared through registerProperty.
		ItemProperties.register(TEO_CRYSTAR.get(), new ResourceLocation("thip", "teo_crystar"),
				(stack, level, entity, seed) -> (float) ItemStackRender.teoCrystar(stack)
		);
	}

	/**
	 * Builds a new lambda per call; the getter ignores level, entity and seed, so the value
	 * depends on the stack alone.
	 */
	private static void registerProperty(Item item, String name) {
		// Every item registered through here shares the same getter. Items differ only in the
		// property id.
		ItemProperties.register(item, new ResourceLocation("thip", name), (stack, level, entity, seed) -> (float) ItemStackRender.execute(stack));
	}
}
