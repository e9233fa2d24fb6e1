/*
 * Declares the mod's sound events through a Forge DeferredRegister keyed to the "thip" namespace.
 * Each public field calls registerSound during static initialization. That call queues a lazy
 * supplier on REGISTRY and records the returned RegistryObject in SOUND_EVENTS, and getAllSounds
 * hands out a read-only view of that list. No SoundEvent exists until REGISTRY has been attached
 * to the mod event bus and Forge's registration has run, so calling get() on any field before then
 * fails.
 */
package net.elrenor.init;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class THIPModSounds {

    /**
     * This must be declared above every sound field. Static fields initialize in textual order, so
     * if REGISTRY came later, registerSound would find it null and class loading would fail with a
     * NullPointerException. Its namespace literal has to match MODID so that the registry key and
     * the location given to each SoundEvent name the same id.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "thip");

    /**
     * The same ordering rule as REGISTRY applies: the list must exist before the first
     * registerSound call adds to it. It fills in field declaration order, and that is the order
     * getAllSounds returns.
     */
    private static final List<RegistryObject<SoundEvent>> SOUND_EVENTS = new ArrayList<>();
    /**
     * This is a compile-time constant, so its position after the other fields does not matter: the
     * compiler inlines the value wherever the supplier reads it.
     */
    private static final String MODID = "thip";

    /**
     * The string given here becomes both the registry name and the sound's location, so
     * BETA_CAPSULE resolves to thip:beta_capsule. The name must use only characters
     * ResourceLocation accepts, such as lowercase letters, digits and underscores, or building the
     * location throws.
     */
    public static final RegistryObject<SoundEvent> BETA_CAPSULE = registerSound("beta_capsule");

    public static final RegistryObject<SoundEvent> ULTRA_EYE = registerSound("ultra_eye");

    public static final RegistryObject<SoundEvent> RETURN_OF_THE_LIGHT = registerSound("return_of_the_light");

    public static final RegistryObject<SoundEvent> SPARKLENCE = registerSound("sparklence");

    public static final RegistryObject<SoundEvent> TEO_CRYSTAR = registerSound("teo_crystar");

    /**
     * Each color-timer field is a separate event, so each name needs its own entry under the same
     * key in the namespace's sounds.json for that sound to be heard when played.
     */
    public static final RegistryObject<SoundEvent> ULTRAMAN_COLOR_TIMER = registerSound("ultraman_color_timer");

    public static final RegistryObject<SoundEvent> ZOFFY_COLOR_TIMER = registerSound("zoffy_color_timer");

    public static final RegistryObject<SoundEvent> SEVEN_COLOR_TIMER = registerSound("seven_color_timer");

    public static final RegistryObject<SoundEvent> JACK_COLOR_TIMER = registerSound("jack_color_timer");

    public static final RegistryObject<SoundEvent> TIGA_COLOR_TIMER = registerSound("tiga_color_timer");

    public static final RegistryObject<SoundEvent> TIGA_FORM_CHANGE = registerSound("tiga_form_change");

    public static final RegistryObject<SoundEvent> TEO_COLOR_TIMER = registerSound("teo_color_timer");

    /**
     * Flight, hit and shatter are three independent events, and nothing here links them, so any
     * sequencing is up to the code that plays them.
     */
    public static final RegistryObject<SoundEvent> ULTRA_SLASH_FLIGHT = registerSound("ultra_slash_flight");

    public static final RegistryObject<SoundEvent> ULTRA_SLASH_HIT = registerSound("ultra_slash_hit");

    public static final RegistryObject<SoundEvent> ULTRA_SLASH_SHATTER = registerSound("ultra_slash_shatter");

    public static final RegistryObject<SoundEvent> SPACIUM_BEAM = registerSound("spacium_beam");

    public static final RegistryObject<SoundEvent> ULTRA_ATTACK_BEAM = registerSound("ultra_attack_beam");

    public static final RegistryObject<SoundEvent> CATCH_RINGS = registerSound("catch_rings");

    public static final RegistryObject<SoundEvent> EMERIUM_BEAM = registerSound("emerium_beam");

    public static final RegistryObject<SoundEvent> SPACIUM_BEAM_JACK = registerSound("spacium_beam_jack");

    public static final RegistryObject<SoundEvent> CINERAMA_SHOT = registerSound("cinerama_shot");

    public static final RegistryObject<SoundEvent> ULTRA_HURRICANE = registerSound("ultra_hurricane");

    public static final RegistryObject<SoundEvent> ZEPERION_BEAM = registerSound("zeperion_beam");

    public static final RegistryObject<SoundEvent> DERACIUM_BEAM_TORRENT = registerSound("deracium_beam_torrent");

    public static final RegistryObject<SoundEvent> RUNBOLDT_BEAM_SHELL = registerSound("runboldt_beam_shell");

    public static final RegistryObject<SoundEvent> TEO_ARROW = registerSound("teo_arrow");

    public static final RegistryObject<SoundEvent> TEOCIUM_BEAM = registerSound("teocium_beam");

    public static final RegistryObject<SoundEvent> ULTRAMAN_ROAR = registerSound("ultraman_roar");

    public static final RegistryObject<SoundEvent> ULTRAMAN_JACK_ROAR = registerSound("ultraman_jack_roar");

    public static final RegistryObject<SoundEvent> SHOOT = registerSound("shoot");

    public static final RegistryObject<SoundEvent> GUNFIRE = registerSound("gunfire");

    public static final RegistryObject<SoundEvent> GUNSHOT_HIT = registerSound("gunshot_hit");

    public static final RegistryObject<SoundEvent> BEMULAR_ROAR = registerSound("bemular_roar");

    public static final RegistryObject<SoundEvent> BALTAN_ROAR = registerSound("baltan_roar");

    public static final RegistryObject<SoundEvent> RAGON_ROAR = registerSound("ragon_roar");

    public static final RegistryObject<SoundEvent> GIANT_RAGON_ROAR = registerSound("giant_ragon_roar");

    public static final RegistryObject<SoundEvent> NERONGA_ROAR = registerSound("neronga_roar");

    public static final RegistryObject<SoundEvent> RED_KING_ROAR = registerSound("red_king_roar");

    public static final RegistryObject<SoundEvent> ANTLAR_ROAR = registerSound("antlar_roar");

    public static final RegistryObject<SoundEvent> JIRAHS_ROAR = registerSound("jirahs_roar");

    public static final RegistryObject<SoundEvent> BULLTON_ROAR = registerSound("bullton_roar");

    public static final RegistryObject<SoundEvent> BANILA_ROAR = registerSound("banila_roar");

    public static final RegistryObject<SoundEvent> ABORAS_ROAR = registerSound("aboras_roar");

    public static final RegistryObject<SoundEvent> JAMILA_ROAR = registerSound("jamila_roar");

    public static final RegistryObject<SoundEvent> GOMORA_ROAR = registerSound("gomora_roar");

    public static final RegistryObject<SoundEvent> ALIEN_MEFILAS_ROAR = registerSound("alien_mefilas_roar");

    public static final RegistryObject<SoundEvent> GERONIMON_ROAR = registerSound("geronimon_roar");

    public static final RegistryObject<SoundEvent> KEYLLA_ROAR = registerSound("keylla_roar");

    public static final RegistryObject<SoundEvent> ZETTON_ROAR = registerSound("zetton_roar");

    public static final RegistryObject<SoundEvent> ELEKING_ROAR = registerSound("eleking_roar");

    public static final RegistryObject<SoundEvent> GABURA_ROAR = registerSound("gabura_roar");

    public static final RegistryObject<SoundEvent> STAR_BEM_GYERON_ROAR = registerSound("star_bem_gyeron_roar");

    public static final RegistryObject<SoundEvent> KING_JOE_ROAR = registerSound("king_joe_roar");

    public static final RegistryObject<SoundEvent> GUYROS_ROAR = registerSound("guyros_roar");

    public static final RegistryObject<SoundEvent> PANDON_ROAR = registerSound("pandon_roar");

    public static final RegistryObject<SoundEvent> ARSTRON_ROAR = registerSound("arstron_roar");

    public static final RegistryObject<SoundEvent> DETTON_ROAR = registerSound("detton_roar");

    public static final RegistryObject<SoundEvent> SADOLAR_ROAR = registerSound("sadolar_roar");

    public static final RegistryObject<SoundEvent> KINGSAURUS_III_ROAR = registerSound("kingsaurus_iii_roar");

    public static final RegistryObject<SoundEvent> TWIN_TAIL_ROAR = registerSound("twin_tail_roar");

    public static final RegistryObject<SoundEvent> GUDON_ROAR = registerSound("gudon_roar");

    public static final RegistryObject<SoundEvent> GHOSTRON_ROAR = registerSound("ghostron_roar");

    public static final RegistryObject<SoundEvent> SEAMONS_ROAR = registerSound("seamons_roar");

    public static final RegistryObject<SoundEvent> SEAGORAS_ROAR = registerSound("seagoras_roar");

    public static final RegistryObject<SoundEvent> TEROCHILUS_ROAR = registerSound("terochilus_roar");

    public static final RegistryObject<SoundEvent> BEMSTAR_ROAR = registerSound("bemstar_roar");

    public static final RegistryObject<SoundEvent> DRACULAS_ROAR = registerSound("draculas_roar");

    public static final RegistryObject<SoundEvent> GRONKEN_ROAR = registerSound("gronken_roar");

    public static final RegistryObject<SoundEvent> VARRICANE_ROAR = registerSound("varricane_roar");

    public static final RegistryObject<SoundEvent> OXTER_ROAR = registerSound("oxter_roar");

    public static final RegistryObject<SoundEvent> MURUCHI_ROAR = registerSound("muruchi_roar");

    public static final RegistryObject<SoundEvent> LEOGON_ROAR = registerSound("leogon_roar");

    public static final RegistryObject<SoundEvent> PRIS_MA_ROAR = registerSound("pris_ma_roar");

    public static final RegistryObject<SoundEvent> VIALOGA_ROAR = registerSound("vialoga_roar");

    /**
     * The longer entries from here on are registered exactly like the short effects above.
     * Registration sets nothing about length or streaming; those come from the sound definitions
     * in resources.
     */
    public static final RegistryObject<SoundEvent> ULTRA_SEVEN_VICTORY_MOMENT = registerSound("ultra_seven_victory_moment");

    public static final RegistryObject<SoundEvent> CONFESSION_ULTRASEVEN = registerSound("confession_ultraseven");

    public static final RegistryObject<SoundEvent> SONG_OF_SEAMONS_SEAMONS = registerSound("song_of_seamons_seamons");

    public static final RegistryObject<SoundEvent> SONG_OF_SEAMONS_SEAGORATH = registerSound("song_of_seamons_seagorath");

    public static final RegistryObject<SoundEvent> FIVE_OATHS_OF_ULTRA = registerSound("five_oaths_of_ultra");

    public static final RegistryObject<SoundEvent> BEFORE_DAWN = registerSound("before_dawn");

    /**
     * This field is declared last, so it is the final element of getAllSounds. Appending new
     * fields after it keeps the positions of existing entries in that list unchanged.
     */
    public static final RegistryObject<SoundEvent> WIND = registerSound("wind");

    /**
     * Returns the RegistryObject at once, while the SoundEvent itself is built only when Forge
     * invokes the supplier during registration. The lambda captures name, so each call yields an
     * event for its own thip:name location through SoundEvent.m_262824_.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        RegistryObject<SoundEvent> sound = REGISTRY.register(name,
                () -> SoundEvent.m_262824_(new ResourceLocation(MODID, name)));
        // Recording the object here lets getAllSounds enumerate every sound registered through
        // this method without listing the fields a second time.
        SOUND_EVENTS.add(sound);
        return sound;
    }

    /**
     * Wraps the live list rather than copying it, so callers cannot add or remove entries but see
     * it exactly as static initialization filled it. The entries stay unresolved until
     * registration has run.
     */
    public static List<RegistryObject<SoundEvent>> getAllSounds() {
        return Collections.unmodifiableList(SOUND_EVENTS);
    }
}
