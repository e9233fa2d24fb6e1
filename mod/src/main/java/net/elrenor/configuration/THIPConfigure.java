/*
 * Builds the common Forge config spec in one static block. Each push opens a named section, the
 * defines inside it create the values kept in the static fields, and each pop closes that section
 * before the next push. The sections come in this order: spawn toggles, projectile explosion,
 * transformation item cooldown, then low energy sound. SPEC is built last, after every value is
 * defined, so all eight values belong to it.
 */
package net.elrenor.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class THIPConfigure
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ULTRAMAN_SERIES;
    public static final ForgeConfigSpec.ConfigValue<Boolean> KAMENRIDER_SERIES;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SUPER_SENTAI_SERIES;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PROJECTILE_EXPLOSION;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TRANSFORMATION_ITEMS_COOLDOWN;
    public static final ForgeConfigSpec.ConfigValue<Double> TRANSFORMATION_ITEMS_COOLDOWN_TIME;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TIMER_SOUND;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TIMER_SOUND_SERVER;
    
    static {
        // Three booleans, one per series, each default true, so spawning stays on unless it is
        // turned off.
        BUILDER.push("THIPModSpawn");
        ULTRAMAN_SERIES = BUILDER.comment("Manage the Spawn of entity in the Ultraman Series").define("Ultraman Series", true);
        KAMENRIDER_SERIES = BUILDER.comment("Manage the Spawn of entity in the Kamen Rdier Series").define("Kamen Rider Series", true);
        SUPER_SENTAI_SERIES = BUILDER.comment("Manage the Spawn of entity in the Super Sentai Series").define("Super Sentai Series", true);
        BUILDER.pop();
        BUILDER.push("ProjectileExplosion");
        PROJECTILE_EXPLOSION = BUILDER.comment("Manage whether the explosion of projectiles will destroy blocks").define("THIP Projectile Explosion", true);
        BUILDER.pop();
        BUILDER.push("THIPTransformationItems");
        TRANSFORMATION_ITEMS_COOLDOWN = BUILDER.comment("Manage whether the transformation items has a cooldown").define("Transformation Items Cooldown", true);
        // Default 7200.0; the define gets a Double default and no range, so any Double value is
        // kept.
        TRANSFORMATION_ITEMS_COOLDOWN_TIME = BUILDER.comment("Manage the duration of the transformation items's cooldown time").define("Transformation Items Cooldown Time", 7200.0);
        BUILDER.pop();
        BUILDER.push("THIPSound");
        TIMER_SOUND = BUILDER.comment("Whether to play the corresponding sound effect when energy is low").define("Play sound effect when energy is low", true);
        // Off by default, while the low energy sound defined just above is on by default.
        TIMER_SOUND_SERVER = BUILDER.comment("Whether the sound effect for low energy is played on the server (when enabled, everyone will hear the low energy sound effect)").define("Play low energy sound effect on server", false);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
