// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.effect;

/** The game's own effects the mod names. They carry a name and a category only: no tick behaviour in the stand-in. */
public class MobEffects {
    public static final MobEffect f_19596_ = effect("speed", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19597_ = effect("slowness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19598_ = effect("haste", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19600_ = effect("strength", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19601_ = effect("instant_health", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19603_ = effect("jump_boost", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19605_ = effect("regeneration", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19606_ = effect("resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19607_ = effect("fire_resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19608_ = effect("water_breathing", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19609_ = effect("invisibility", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19610_ = effect("blindness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19611_ = effect("night_vision", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19613_ = effect("weakness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19614_ = effect("poison", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19615_ = effect("wither", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19616_ = effect("health_boost", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19617_ = effect("absorption", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19618_ = effect("saturation", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19620_ = effect("levitation", MobEffectCategory.HARMFUL);
    public static final MobEffect f_216964_ = effect("darkness", MobEffectCategory.HARMFUL);

    private static MobEffect effect(String name, MobEffectCategory category) {
        // Each effect here is a bare MobEffect with colour 0 and no tick or attribute behaviour,
        // unlike the game's, where for instance poison and regeneration change health on their
        // ticks and speed changes movement speed.
        return new MobEffect(category, 0) {
            @Override
            public String m_19481_() {
                return "effect.minecraft." + name;
            }
        };
    }
}
