// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's sounds that the mod names. Each field's sound is named after the field; the sounds the mod looks up by name are registered under that name. */
public class SoundEvents {
    public static final SoundEvent f_11677_ = named("f_11677_");
    public static final SoundEvent f_11679_ = named("f_11679_");
    public static final SoundEvent f_11758_ = named("f_11758_");
    public static final SoundEvent f_11759_ = named("f_11759_");
    public static final SoundEvent f_11760_ = named("f_11760_");
    public static final SoundEvent f_11761_ = named("f_11761_");
    public static final SoundEvent f_11928_ = named("f_11928_");
    public static final SoundEvent f_12346_ = named("f_12346_");
    public static final SoundEvent f_12347_ = named("f_12347_");
    public static final SoundEvent f_12442_ = named("f_12442_");
    public static final SoundEvent f_12516_ = named("f_12516_");
    public static final SoundEvent f_12600_ = named("f_12600_");
    public static final SoundEvent f_271165_ = named("f_271165_");

    static {
        ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation("block.anvil.land"), named("block.anvil.land"));
        ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation("entity.arrow.shoot"), named("entity.arrow.shoot"));
        ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation("entity.generic.death"), named("entity.generic.death"));
        ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation("entity.generic.hurt"), named("entity.generic.hurt"));
    }

    private static SoundEvent named(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}
