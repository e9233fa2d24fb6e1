// Stand-in for net.minecraftforge.common.ForgeMod (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Forge's own registry entries. */
public class ForgeMod {
    /** How far (blocks) a player reaches entities. */
    public static final RegistryObject<Attribute> ENTITY_REACH = attribute("entity_reach", new RangedAttribute("forge.entity_reach", 3.0, 0.0, 1024.0));

    private static RegistryObject<Attribute> attribute(String name, Attribute attribute) {
        ResourceLocation id = new ResourceLocation("forge", name);
        ForgeRegistries.ATTRIBUTES.register(id, attribute);
        return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
    }
}
