/*
 * Declares fifteen simple particle types in a deferred registry under the namespace thip, each
 * held in a RegistryObject that resolves after registration. Each type here has a matching
 * provider in THIPModParticles. The string passed to register is the particle id, so it must match
 * that type's particle definition and any code that spawns the particle.
 */
package net.elrenor.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class THIPModParticleTypes {

    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "thip");

    /**
     * The true argument sets the type's override-limiter flag, so the client does not drop these
     * particles because of distance or a reduced particle setting.
     */
    public static final RegistryObject<SimpleParticleType> RED_SPARK = REGISTRY.register("red_spark", () -> new SimpleParticleType(true));
    /**
     * The id oranga_spark is used as written; changing the string changes the registered id.
     */
    public static final RegistryObject<SimpleParticleType> ORANGA_SPARK = REGISTRY.register("oranga_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> YELLOW_SPARK = REGISTRY.register("yellow_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> GREEN_SPARK = REGISTRY.register("green_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CYAN_SPARK = REGISTRY.register("cyan_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> BLUE_SPARK = REGISTRY.register("blue_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PURPLE_SPARK = REGISTRY.register("purple_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WHITE_SPARK = REGISTRY.register("white_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> COLORFUL_SPARK = REGISTRY.register("colorful_spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> THUNDER = REGISTRY.register("thunder", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> PURPLE_THUNDER = REGISTRY.register("purple_thunder", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> GREEN_THUNDER = REGISTRY.register("green_thunder", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SPARK = REGISTRY.register("spark", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ULTRA_SIGN = REGISTRY.register("ultra_sign", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> ULTRA_SIGN_SPARK = REGISTRY.register("ultra_sign_spark", () -> new SimpleParticleType(true));

}
