/*
 * Declares a Forge config spec with one string option, "M78 Tab", in the section
 * THIPCreativeModeTabBackground, defaulting to "ultraman"; the static block must push, define and
 * pop before build produces SPEC.
 */
package net.elrenor.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class THIPCreativeModeTabBackground {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<String> M78_TAB;

    static {
        BUILDER.push("THIPCreativeModeTabBackground");
        M78_TAB = BUILDER.comment("Manage the background image of the M78 Creative Mode tab (Enter the series name, or type items to disable)").define("M78 Tab", "ultraman");
        BUILDER.pop();
        SPEC = BUILDER.build();
    }

}
