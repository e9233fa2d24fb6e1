/*
 * Declares fourteen simple particle types in the "thip" namespace through a deferred register,
 * filled once REGISTRY is attached to the mod event bus. Each path string, such as oranga_spark,
 * becomes the type's registry id, so renaming one changes the id that assets and other references
 * use. Every field here also needs a provider line in THIPModParticles to be drawable.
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
	 * The true argument is SimpleParticleType's override-limiter flag, which lets these particles
	 * be added even when the client's particle setting or distance limit would otherwise drop
	 * them; the same flag is passed for every type below.
	 */
	public static final RegistryObject<SimpleParticleType> RED_SPARK = REGISTRY.register("red_spark", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ORANGA_SPARK = REGISTRY.register("oranga_spark", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> YELLOW_SPARK = REGISTRY.register("yellow_spark", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GREEN_SPARK = REGISTRY.register("green_spark", () -> new SimpleParticleType(true));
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
