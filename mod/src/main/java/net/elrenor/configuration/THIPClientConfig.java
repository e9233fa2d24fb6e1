/*
 * Builds the client-side Forge config spec with one boolean, "ultraman_rise" in the "ultraman"
 * section, which defaults to true.
 */
package net.elrenor.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class THIPClientConfig
{
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ULTRAMAN_RISE;
    
    static {
        BUILDER.push("ultraman");
        ULTRAMAN_RISE = BUILDER.comment("Enable Ultraman Rise visual transformation effects on client").define("ultraman_rise", true);
        BUILDER.pop();
        // SPEC is built after the define, so it includes that value.
        SPEC = BUILDER.build();
    }
}
