/*
 * Registers eight painting variants in the "thip" namespace through a deferred register, which
 * takes effect only once REGISTRY is attached to the mod event bus.
 */
package net.elrenor.init;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class THIPModPaintings {
	public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "thip");
	
	/**
	 * PaintingVariant takes width and height in pixels, 16 per block: 16 by 16 is a single-block
	 * painting and 32 by 32 a two-by-two one. The path string is the id the painting's texture is
	 * found under.
	 */
	public static final RegistryObject<PaintingVariant> TACHIBANA_OMO = REGISTRY.register("tachibana_omo", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> BRAVE_MEBIUS = REGISTRY.register("brave_mebius", () -> new PaintingVariant(32, 32));
	public static final RegistryObject<PaintingVariant> FEAR_HEART = REGISTRY.register("fear_heart", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> FEAR_HEART_2 = REGISTRY.register("fear_heart_2", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> FEAR_HEART_3 = REGISTRY.register("fear_heart_3", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> I_WILL_KILL_YOU = REGISTRY.register("i_will_kill_you", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> BODY_BECOME_ALL_TORN_UP = REGISTRY.register("body_become_all_torn_up", () -> new PaintingVariant(16, 16));
	public static final RegistryObject<PaintingVariant> KAMEN_RIDER_FINAL_MOVE = REGISTRY.register("kamen_rider_final_move", () -> new PaintingVariant(32, 32));
}
