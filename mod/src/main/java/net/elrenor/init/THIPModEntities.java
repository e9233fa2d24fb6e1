/*
 * Registers the mod's entity types into one deferred entity-type register and handles two MOD-bus
 * events for them. When the class loads, each public field is created through one of three
 * helpers: projectile(), mob() or waterMob(). They differ only in category, size and client spawn
 * settings, and each stores a supplier that builds the type later from the shared tracking
 * settings. After registration, registerAttributes calls get() on the mob fields to attach default
 * attributes. During common setup, init queues per-class init() calls to run on the main thread.
 */
package net.elrenor.init;

import java.util.function.BiFunction;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.entity.Barrier;
import net.elrenor.entity.PetrifiedStatue;
import net.elrenor.entity.projectile.FinalUltimateZeroProjectile;
import net.elrenor.entity.projectile.LargeModelProjectile;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.entity.projectile.ThrownEntity;
import net.elrenor.entity.projectile.UltraCrossProjectile;
import net.elrenor.entity.projectile.UltraLanceProjectile;
import net.elrenor.entity.projectile.UltraSignProjectile;
import net.elrenor.entity.projectile.UltraSparkProjectile;
import net.elrenor.entity.return_of_ultraman.AlienBat;
import net.elrenor.entity.return_of_ultraman.AlienNackle;
import net.elrenor.entity.return_of_ultraman.Arstron;
import net.elrenor.entity.return_of_ultraman.Bemstar;
import net.elrenor.entity.return_of_ultraman.BlackKing;
import net.elrenor.entity.return_of_ultraman.Detton;
import net.elrenor.entity.return_of_ultraman.Draculas;
import net.elrenor.entity.return_of_ultraman.Ghostron;
import net.elrenor.entity.return_of_ultraman.Gronken;
import net.elrenor.entity.return_of_ultraman.Gudon;
import net.elrenor.entity.return_of_ultraman.KingsaurusIII;
import net.elrenor.entity.return_of_ultraman.Leogon;
import net.elrenor.entity.return_of_ultraman.Muruchi;
import net.elrenor.entity.return_of_ultraman.Oxter;
import net.elrenor.entity.return_of_ultraman.PrisMa;
import net.elrenor.entity.return_of_ultraman.Sadolar;
import net.elrenor.entity.return_of_ultraman.Sartan;
import net.elrenor.entity.return_of_ultraman.Seagorath;
import net.elrenor.entity.return_of_ultraman.Seamons;
import net.elrenor.entity.return_of_ultraman.Takkong;
import net.elrenor.entity.return_of_ultraman.Terochilus;
import net.elrenor.entity.return_of_ultraman.TwinTail;
import net.elrenor.entity.return_of_ultraman.Vacuumon;
import net.elrenor.entity.return_of_ultraman.Varricane;
import net.elrenor.entity.return_of_ultraman.Zazahn;
import net.elrenor.entity.return_of_ultraman.ZettonII;
import net.elrenor.entity.ultraman.Aboras;
import net.elrenor.entity.ultraman.AlienBaltan;
import net.elrenor.entity.ultraman.AlienMefilas;
import net.elrenor.entity.ultraman.AlienZarab;
import net.elrenor.entity.ultraman.Antlar;
import net.elrenor.entity.ultraman.Banila;
import net.elrenor.entity.ultraman.Bemular;
import net.elrenor.entity.ultraman.Bullton;
import net.elrenor.entity.ultraman.Geronimon;
import net.elrenor.entity.ultraman.Gomora;
import net.elrenor.entity.ultraman.Greenmons;
import net.elrenor.entity.ultraman.Jamila;
import net.elrenor.entity.ultraman.Jirahs;
import net.elrenor.entity.ultraman.Keylla;
import net.elrenor.entity.ultraman.Neronga;
import net.elrenor.entity.ultraman.Ragon;
import net.elrenor.entity.ultraman.RedKing;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.entity.ultraman_ace.LightEggTrap;
import net.elrenor.entity.ultraman_teo.Vialoga;
import net.elrenor.entity.ultraseven.AlienGuts;
import net.elrenor.entity.ultraseven.AlienGutsShip;
import net.elrenor.entity.ultraseven.AlienMetron;
import net.elrenor.entity.ultraseven.AlienPedanShip;
import net.elrenor.entity.ultraseven.AlienSpell;
import net.elrenor.entity.ultraseven.Aron;
import net.elrenor.entity.ultraseven.DinosaurTank;
import net.elrenor.entity.ultraseven.Eleking;
import net.elrenor.entity.ultraseven.ElekingLarva;
import net.elrenor.entity.ultraseven.Gabura;
import net.elrenor.entity.ultraseven.Guyros;
import net.elrenor.entity.ultraseven.ImitUltraseven;
import net.elrenor.entity.ultraseven.KingJoe;
import net.elrenor.entity.ultraseven.Pandon;
import net.elrenor.entity.ultraseven.StarBemGyeron;

/**
 * Attribute creation and common setup are mod lifecycle events, which is why this class subscribes
 * on the MOD bus rather than the Forge bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModEntities {
    /**
     * Entity types are registered under the "thip" namespace, so "ragon" becomes thip:ragon. A
     * RegistryObject here holds no value until the entity type registry event has run, so calling
     * get() any earlier fails.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thip");
    /**
     * These four settings are public and not final, but they are read only inside the register
     * suppliers. A change therefore affects only the types built after it, and it must happen
     * before registration runs.
     */
    public static int PROJECTILE_TRACKING_RANGE = 128;
    /**
     * An update interval of 1 sends projectile position updates every tick. Mobs, at 3, get one
     * every third tick.
     */
    public static int PROJECTILE_UPDATE_INTERVAL = 1;
    /**
     * This holds the same value, 128, as PROJECTILE_TRACKING_RANGE but is read separately, so mob
     * and projectile ranges can be tuned apart. Both mob() and waterMob() read it.
     */
    public static int MOB_TRACKING_RANGE = 128;
    /**
     * mob() and waterMob() both read this value, so the water type ElekingLarva gets the same
     * every-third-tick cadence as the MONSTER types. A larger value means fewer position packets
     * and coarser movement on clients.
     */
    public static int MOB_UPDATE_INTERVAL = 3;

    /**
     * Every type created through mob() or waterMob() gets an entry here, including BARRIER and
     * PETRIFIED_STATUE. The projectile types get none. This event fires after registration, so
     * get() on the fields declared further down already has a value.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // EntityAttributeCreationEvent.put accepts only living entity types, so Barrier must be a
        // LivingEntity subclass for this line to compile. Its builder chain comes from its own
        // static createAttributes().
        event.put(BARRIER.get(), Barrier.createAttributes().m_22265_());
        // PetrifiedStatue needs an entry for the same reason. Because mob() builds it, it is a
        // MONSTER type like the creatures below.
        event.put(PETRIFIED_STATUE.get(), PetrifiedStatue.createAttributes().m_22265_());

        // Each entry pairs a registered type, fetched with get(), with the built result of that
        // class's attribute builder chain. The order of the put calls has no effect because each
        // call is keyed by its own type.
        event.put(RAGON.get(), Ragon.createAttributes().m_22265_());
        event.put(BEMULAR.get(), Bemular.createAttributes().m_22265_());
        event.put(ALIEN_BALTAN.get(), AlienBaltan.createAttributes().m_22265_());
        event.put(RED_KING.get(), RedKing.createAttributes().m_22265_());
        event.put(NERONGA.get(), Neronga.createAttributes().m_22265_());
        event.put(GREENMONS.get(), Greenmons.createAttributes().m_22265_());
        event.put(ANTLAR.get(), Antlar.createAttributes().m_22265_());
        event.put(JIRAHS.get(), Jirahs.createAttributes().m_22265_());
        event.put(BULLTON.get(), Bullton.createAttributes().m_22265_());
        event.put(ALIEN_ZARAB.get(), AlienZarab.createAttributes().m_22265_());
        event.put(JAMILA.get(), Jamila.createAttributes().m_22265_());
        event.put(BANILA.get(), Aboras.createAttributes().m_22265_());
        event.put(ABORAS.get(), Aboras.createAttributes().m_22265_());
        event.put(GOMORA.get(), Gomora.createAttributes().m_22265_());
        event.put(ALIEN_MEFILAS.get(), AlienMefilas.createAttributes().m_22265_());
        event.put(GERONIMON.get(), Geronimon.createAttributes().m_22265_());
        event.put(KEYLLA.get(), Keylla.createAttributes().m_22265_());
        // ZETTON and ZETTON_II further down are separate types with separate classes, so each
        // needs its own entry.
        event.put(ZETTON.get(), Zetton.createAttributes().m_22265_());
        event.put(ELEKING.get(), Eleking.createAttributes().m_22265_());

        // ElekingLarva supplies its attribute builder through m_27495_ instead of a
        // createAttributes method.
        event.put(ELEKING_LARVA.get(), ElekingLarva.m_27495_().m_22265_());

        event.put(ALIEN_METRON.get(), AlienMetron.createAttributes().m_22265_());
        event.put(ALIEN_SPELL.get(), AlienMetron.createAttributes().m_22265_());
        event.put(KING_JOE.get(), KingJoe.createAttributes().m_22265_());
        event.put(ALIEN_PEDAN_SHIP.get(), AlienPedanShip.createAttributes().m_22265_());
        event.put(DINOSAUR_TANK.get(), DinosaurTank.createAttributes().m_22265_());
        event.put(GABURA.get(), Gabura.createAttributes().m_22265_());
        event.put(STAR_BEM_GYERON.get(), StarBemGyeron.createAttributes().m_22265_());
        event.put(ARON.get(), Aron.createAttributes().m_22265_());
        event.put(ALIEN_GUTS.get(), AlienGuts.createAttributes().m_22265_());
        event.put(ALIEN_GUTS_SHIP.get(), AlienGutsShip.createAttributes().m_22265_());
        event.put(GUYROS.get(), Guyros.createAttributes().m_22265_());
        event.put(IMIT_ULTRASEVEN.get(), ImitUltraseven.createAttributes().m_22265_());
        event.put(PANDON.get(), Pandon.createAttributes().m_22265_());
        // The entries from Takkong down to ZettonII follow the field order below, grouped by the
        // same blank lines.
        event.put(TAKKONG.get(), Takkong.createAttributes().m_22265_());
        event.put(ZAZAHN.get(), Zazahn.createAttributes().m_22265_());
        event.put(ARSTRON.get(), Arstron.createAttributes().m_22265_());
        event.put(DETTON.get(), Detton.createAttributes().m_22265_());
        event.put(SADOLAR.get(), Sadolar.createAttributes().m_22265_());

        // Kingsaurus III, Twin Tail and Gudon are also the three entries of this group that get an
        // init() call in common setup.
        event.put(KINGSAURUS_III.get(), KingsaurusIII.createAttributes().m_22265_());
        event.put(TWIN_TAIL.get(), TwinTail.createAttributes().m_22265_());
        event.put(GUDON.get(), Gudon.createAttributes().m_22265_());

        // Of this group of six, only Sartan appears in the init list. The other five get
        // attributes but no init() call.
        event.put(GHOSTRON.get(), Ghostron.createAttributes().m_22265_());
        event.put(SEAMONS.get(), Seamons.createAttributes().m_22265_());
        event.put(SEAGORATH.get(), Seagorath.createAttributes().m_22265_());
        event.put(TEROCHILUS.get(), Terochilus.createAttributes().m_22265_());
        event.put(BEMSTAR.get(), Bemstar.createAttributes().m_22265_());
        event.put(SARTAN.get(), Sartan.createAttributes().m_22265_());

        // Draculas and Varricane also have init() calls, while Vacuumon and Gronken do not.
        event.put(DRACULAS.get(), Draculas.createAttributes().m_22265_());
        event.put(VACUUMON.get(), Vacuumon.createAttributes().m_22265_());
        event.put(GRONKEN.get(), Gronken.createAttributes().m_22265_());
        event.put(VARRICANE.get(), Varricane.createAttributes().m_22265_());

        // None of Oxter, Muruchi, Leogon or PrisMa is in the init list, so attributes are the only
        // setup this class gives them.
        event.put(OXTER.get(), Oxter.createAttributes().m_22265_());
        event.put(MURUCHI.get(), Muruchi.createAttributes().m_22265_());
        event.put(LEOGON.get(), Leogon.createAttributes().m_22265_());
        event.put(PRIS_MA.get(), PrisMa.createAttributes().m_22265_());

        // Of these six, only BlackKing has an init() call.
        event.put(BLACK_KING.get(), BlackKing.createAttributes().m_22265_());
        event.put(ALIEN_NACKLE.get(), AlienNackle.createAttributes().m_22265_());
        event.put(ALIEN_BAT.get(), AlienBat.createAttributes().m_22265_());
        event.put(ZETTON_II.get(), ZettonII.createAttributes().m_22265_());
        // LightEggTrap and Vialoga come from the ultraman_ace and ultraman_teo packages. They
        // still need entries here because mob() registers them as MONSTER types.
        event.put(LIGHT_EGG_TRAP.get(), LightEggTrap.createAttributes().m_22265_());
        event.put(VIALOGA.get(), Vialoga.createAttributes().m_22265_());
    }

    /**
     * Only the classes listed here have an init() called. A new mob that needs one must be added
     * by hand.
     */
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Mods run common setup in parallel. enqueueWork defers these calls to the main thread,
        // where they run one after another in the listed order.
        event.enqueueWork(() -> {
            // Registry events complete before common setup, so when these queued calls run, every
            // field of this class already holds its entity type and each init() can call get() on
            // them.
            Ragon.init();
            Bemular.init();
            AlienBaltan.init();
            RedKing.init();
            Neronga.init();
            Greenmons.init();
            Antlar.init();
            Bullton.init();
            Gomora.init();
            Zetton.init();
            Eleking.init();
            // ElekingLarva is the one WATER_AMBIENT type, and it is initialised in the same queue
            // as the MONSTER types.
            ElekingLarva.init();
            KingJoe.init();
            DinosaurTank.init();
            Gabura.init();
            Takkong.init();
            Arstron.init();
            Detton.init();
            Sadolar.init();
            KingsaurusIII.init();
            TwinTail.init();
            Gudon.init();
            Sartan.init();
            Draculas.init();
            Varricane.init();
            BlackKing.init();
        });
    }

    /**
     * Every projectile is MISC category and shares a single fixed size of 0.5 by 0.5. Only the
     * factory differs between projectile types.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> projectile(String name, EntityType.EntityFactory<T> factory) {
        // The supplier captures name and factory and runs only when the register fires, so the two
        // projectile settings are read at that moment. Unlike mob(), it sets no custom client
        // factory and no velocity-update flag, so both keep the builder's defaults. The same name
        // string serves as the registry path and as the argument to m_20712_, so the two always
        // match: "ultra_spark" gives the key thip:ultra_spark.
        return REGISTRY.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MISC).setTrackingRange(PROJECTILE_TRACKING_RANGE).setUpdateInterval(PROJECTILE_UPDATE_INTERVAL).m_20699_(0.5f, 0.5f).m_20712_(name));
    }

    // The server-side factory reuses the client factory without a spawn message
    private static <T extends Entity> RegistryObject<EntityType<T>> mob(String name, BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory) {
        // Velocity updates are turned on for every mob, so clients receive motion as well as
        // position.
        return REGISTRY.register(name, () -> EntityType.Builder.<T>m_20704_((type, level) -> clientFactory.apply(null, level), MobCategory.MONSTER).setTrackingRange(MOB_TRACKING_RANGE).setUpdateInterval(MOB_UPDATE_INTERVAL).setShouldReceiveVelocityUpdates(true).setCustomClientFactory(clientFactory).m_20712_(name));
    }

    /**
     * This matches mob() except for the WATER_AMBIENT category and an explicit size.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> waterMob(String name, BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory, float width, float height) {
        // The server-side factory ignores its EntityType argument and passes null as the spawn
        // message, so every constructor given to mob() or waterMob() must accept a null first
        // argument. On the client, setCustomClientFactory makes spawn packets go through the same
        // constructor with the real message. Width and height are in blocks, so ELEKING_LARVA's
        // 0.5f and 0.4f give a box half a block wide and 0.4 blocks tall.
        return REGISTRY.register(name, () -> EntityType.Builder.<T>m_20704_((type, level) -> clientFactory.apply(null, level), MobCategory.WATER_AMBIENT).setTrackingRange(MOB_TRACKING_RANGE).setUpdateInterval(MOB_UPDATE_INTERVAL).setShouldReceiveVelocityUpdates(true).setCustomClientFactory(clientFactory).m_20699_(width, height).m_20712_(name));
    }

    /**
     * Static fields initialise from top to bottom. These register calls depend on REGISTRY being
     * declared above them, and moving it below would leave it null here. Each name must be unique
     * in this register and must be a valid resource path: lowercase letters, digits, underscores
     * and similar.
     */
    public static final RegistryObject<EntityType<ThrownEntity>> THROWN = projectile("thrown", ThrownEntity::new);

    /**
     * SMALL and LARGE differ only in their entity class. projectile() fixes the hitbox, so both
     * are 0.5 by 0.5 blocks whatever their names suggest.
     */
    public static final RegistryObject<EntityType<SmallProjectile>> SMALL = projectile("small", SmallProjectile::new);
    /**
     * LARGE registers as thip:large with no attribute entry, like every type made by projectile().
     */
    public static final RegistryObject<EntityType<LargeProjectile>> LARGE = projectile("large", LargeProjectile::new);
    /**
     * Barrier goes through mob(), so it is MONSTER category with the default size, and it needs
     * the attribute entry above.
     */
    public static final RegistryObject<EntityType<Barrier>> BARRIER = mob("barrier", Barrier::new);

    /**
     * Each helper call adds one entry to REGISTRY in field order, so mixing projectile and mob
     * fields here changes only where each entry falls in that order.
     */
    public static final RegistryObject<EntityType<SmallModelProjectile>> SMALL_MODEL = projectile("small_model", SmallModelProjectile::new);
    /**
     * PetrifiedStatue also uses mob(), so the same category, size and attribute requirement apply
     * to it.
     */
    public static final RegistryObject<EntityType<PetrifiedStatue>> PETRIFIED_STATUE = mob("petrified_statue", PetrifiedStatue::new);
    /**
     * LARGE_MODEL, like SMALL_MODEL, gets the fixed 0.5 by 0.5 size and MISC category from
     * projectile().
     */
    public static final RegistryObject<EntityType<LargeModelProjectile>> LARGE_MODEL = projectile("large_model", LargeModelProjectile::new);
    /**
     * The five ultra projectiles register under exactly the strings passed: thip:ultra_sign,
     * thip:final_ultimate_zero, thip:ultra_lance, thip:ultra_cross and thip:ultra_spark.
     */
    public static final RegistryObject<EntityType<UltraSignProjectile>> ULTRA_SIGN = projectile("ultra_sign", UltraSignProjectile::new);
    public static final RegistryObject<EntityType<FinalUltimateZeroProjectile>> FINAL_ULTIMATE_ZERO = projectile("final_ultimate_zero", FinalUltimateZeroProjectile::new);
    public static final RegistryObject<EntityType<UltraLanceProjectile>> ULTRA_LANCE = projectile("ultra_lance", UltraLanceProjectile::new);
    public static final RegistryObject<EntityType<UltraCrossProjectile>> ULTRA_CROSS = projectile("ultra_cross", UltraCrossProjectile::new);
    public static final RegistryObject<EntityType<UltraSparkProjectile>> ULTRA_SPARK = projectile("ultra_spark", UltraSparkProjectile::new);

    /**
     * RAGON is the first creature field. mob() sets no size, so it takes the builder's default
     * dimensions, and it appears both in registerAttributes and in the init list.
     */
    public static final RegistryObject<EntityType<Ragon>> RAGON = mob("ragon", Ragon::new);

    public static final RegistryObject<EntityType<Bemular>> BEMULAR = mob("bemular", Bemular::new);
    /**
     * Multi-word class names become underscore-separated lowercase paths, so AlienBaltan registers
     * as thip:alien_baltan.
     */
    public static final RegistryObject<EntityType<AlienBaltan>> ALIEN_BALTAN = mob("alien_baltan", AlienBaltan::new);
    public static final RegistryObject<EntityType<RedKing>> RED_KING = mob("red_king", RedKing::new);
    public static final RegistryObject<EntityType<Neronga>> NERONGA = mob("neronga", Neronga::new);
    public static final RegistryObject<EntityType<Greenmons>> GREENMONS = mob("greenmons", Greenmons::new);
    public static final RegistryObject<EntityType<Antlar>> ANTLAR = mob("antlar", Antlar::new);
    /**
     * Jirahs, Alien Zarab and Jamila have attribute entries but no init() call in common setup.
     */
    public static final RegistryObject<EntityType<Jirahs>> JIRAHS = mob("jirahs", Jirahs::new);
    public static final RegistryObject<EntityType<Bullton>> BULLTON = mob("bullton", Bullton::new);
    public static final RegistryObject<EntityType<AlienZarab>> ALIEN_ZARAB = mob("alien_zarab", AlienZarab::new);
    public static final RegistryObject<EntityType<Jamila>> JAMILA = mob("jamila", Jamila::new);

    /**
     * Neither Banila nor Aboras is in the init list, and both take the default size from mob().
     */
    public static final RegistryObject<EntityType<Banila>> BANILA = mob("banila", Banila::new);
    public static final RegistryObject<EntityType<Aboras>> ABORAS = mob("aboras", Aboras::new);
    public static final RegistryObject<EntityType<Gomora>> GOMORA = mob("gomora", Gomora::new);
    /**
     * Alien Mefilas also gets attributes but no init() call.
     */
    public static final RegistryObject<EntityType<AlienMefilas>> ALIEN_MEFILAS = mob("alien_mefilas", AlienMefilas::new);

    /**
     * Geronimon and Keylla get no init() call, while Zetton and Eleking below them do.
     */
    public static final RegistryObject<EntityType<Geronimon>> GERONIMON = mob("geronimon", Geronimon::new);
    public static final RegistryObject<EntityType<Keylla>> KEYLLA = mob("keylla", Keylla::new);
    public static final RegistryObject<EntityType<Zetton>> ZETTON = mob("zetton", Zetton::new);
    public static final RegistryObject<EntityType<Eleking>> ELEKING = mob("eleking", Eleking::new);

    /**
     * This is the only type registered with waterMob(): 0.5 wide and 0.4 tall, in the
     * WATER_AMBIENT category.
     */
    public static final RegistryObject<EntityType<ElekingLarva>> ELEKING_LARVA = waterMob("eleking_larva", ElekingLarva::new, 0.5f, 0.4f);

    /**
     * ALIEN_METRON through PANDON are classes from the ultraseven package. All go through mob(),
     * so each is a MONSTER type with the default size and velocity updates on.
     */
    public static final RegistryObject<EntityType<AlienMetron>> ALIEN_METRON = mob("alien_metron", AlienMetron::new);
    public static final RegistryObject<EntityType<AlienSpell>> ALIEN_SPELL = mob("alien_spell", AlienSpell::new);
    public static final RegistryObject<EntityType<KingJoe>> KING_JOE = mob("king_joe", KingJoe::new);
    /**
     * Ship types such as this one and ALIEN_GUTS_SHIP still go through mob(), so they are MONSTER
     * category with a required attribute entry.
     */
    public static final RegistryObject<EntityType<AlienPedanShip>> ALIEN_PEDAN_SHIP = mob("alien_pedan_ship", AlienPedanShip::new);
    /**
     * DinosaurTank, KingJoe and Gabura are the ultraseven types besides the Eleking pair that get
     * an init() call.
     */
    public static final RegistryObject<EntityType<DinosaurTank>> DINOSAUR_TANK = mob("dinosaur_tank", DinosaurTank::new);
    public static final RegistryObject<EntityType<Gabura>> GABURA = mob("gabura", Gabura::new);
    public static final RegistryObject<EntityType<StarBemGyeron>> STAR_BEM_GYERON = mob("star_bem_gyeron", StarBemGyeron::new);
    public static final RegistryObject<EntityType<Aron>> ARON = mob("aron", Aron::new);
    public static final RegistryObject<EntityType<AlienGuts>> ALIEN_GUTS = mob("alien_guts", AlienGuts::new);
    public static final RegistryObject<EntityType<AlienGutsShip>> ALIEN_GUTS_SHIP = mob("alien_guts_ship", AlienGutsShip::new);
    public static final RegistryObject<EntityType<Guyros>> GUYROS = mob("guyros", Guyros::new);
    public static final RegistryObject<EntityType<ImitUltraseven>> IMIT_ULTRASEVEN = mob("imit_ultraseven", ImitUltraseven::new);
    public static final RegistryObject<EntityType<Pandon>> PANDON = mob("pandon", Pandon::new);
    /**
     * TAKKONG through SADOLAR begin the return_of_ultraman classes. Of these five, all but Zazahn
     * are initialised in common setup.
     */
    public static final RegistryObject<EntityType<Takkong>> TAKKONG = mob("takkong", Takkong::new);
    public static final RegistryObject<EntityType<Zazahn>> ZAZAHN = mob("zazahn", Zazahn::new);
    public static final RegistryObject<EntityType<Arstron>> ARSTRON = mob("arstron", Arstron::new);
    public static final RegistryObject<EntityType<Detton>> DETTON = mob("detton", Detton::new);
    public static final RegistryObject<EntityType<Sadolar>> SADOLAR = mob("sadolar", Sadolar::new);

    /**
     * Numerals in class names are written as lowercase letters in the path, so KingsaurusIII
     * becomes kingsaurus_iii and ZettonII becomes zetton_ii.
     */
    public static final RegistryObject<EntityType<KingsaurusIII>> KINGSAURUS_III = mob("kingsaurus_iii", KingsaurusIII::new);
    public static final RegistryObject<EntityType<TwinTail>> TWIN_TAIL = mob("twin_tail", TwinTail::new);
    public static final RegistryObject<EntityType<Gudon>> GUDON = mob("gudon", Gudon::new);

    /**
     * Each of these six reads MOB_TRACKING_RANGE and MOB_UPDATE_INTERVAL when its supplier runs,
     * not when this field is initialised.
     */
    public static final RegistryObject<EntityType<Ghostron>> GHOSTRON = mob("ghostron", Ghostron::new);
    public static final RegistryObject<EntityType<Seamons>> SEAMONS = mob("seamons", Seamons::new);
    public static final RegistryObject<EntityType<Seagorath>> SEAGORATH = mob("seagorath", Seagorath::new);
    public static final RegistryObject<EntityType<Terochilus>> TEROCHILUS = mob("terochilus", Terochilus::new);
    public static final RegistryObject<EntityType<Bemstar>> BEMSTAR = mob("bemstar", Bemstar::new);
    public static final RegistryObject<EntityType<Sartan>> SARTAN = mob("sartan", Sartan::new);

    /**
     * Draculas through Varricane are all MONSTER types, since none of them is registered through
     * waterMob().
     */
    public static final RegistryObject<EntityType<Draculas>> DRACULAS = mob("draculas", Draculas::new);
    public static final RegistryObject<EntityType<Vacuumon>> VACUUMON = mob("vacuumon", Vacuumon::new);
    public static final RegistryObject<EntityType<Gronken>> GRONKEN = mob("gronken", Gronken::new);
    public static final RegistryObject<EntityType<Varricane>> VARRICANE = mob("varricane", Varricane::new);

    /**
     * Pris-Ma's path is pris_ma, with the class name's capital M turned into an
     * underscore-separated lowercase word.
     */
    public static final RegistryObject<EntityType<Oxter>> OXTER = mob("oxter", Oxter::new);
    public static final RegistryObject<EntityType<Muruchi>> MURUCHI = mob("muruchi", Muruchi::new);
    public static final RegistryObject<EntityType<Leogon>> LEOGON = mob("leogon", Leogon::new);
    public static final RegistryObject<EntityType<PrisMa>> PRIS_MA = mob("pris_ma", PrisMa::new);

    /**
     * Black King begins the last group from the return_of_ultraman package, which ends with
     * ZETTON_II.
     */
    public static final RegistryObject<EntityType<BlackKing>> BLACK_KING = mob("black_king", BlackKing::new);
    public static final RegistryObject<EntityType<AlienNackle>> ALIEN_NACKLE = mob("alien_nackle", AlienNackle::new);
    public static final RegistryObject<EntityType<AlienBat>> ALIEN_BAT = mob("alien_bat", AlienBat::new);
    public static final RegistryObject<EntityType<ZettonII>> ZETTON_II = mob("zetton_ii", ZettonII::new);

    /**
     * LightEggTrap, from the ultraman_ace package, still goes through mob(). It is therefore a
     * MONSTER type and needs the attribute entry it gets above.
     */
    public static final RegistryObject<EntityType<LightEggTrap>> LIGHT_EGG_TRAP = mob("light_egg_trap", LightEggTrap::new);

    /**
     * VIALOGA is the last field and so the last entry added to REGISTRY. A new type can go
     * anywhere below REGISTRY, and its entry is added where its field is declared.
     */
    public static final RegistryObject<EntityType<Vialoga>> VIALOGA = mob("vialoga", Vialoga::new);
}
