/*
 * Declares the mod's status effects through a deferred register in the thip namespace. Each entry
 * wraps an effect constructor that is called when the effect registry fires.
 */
package net.elrenor.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.potion.AxelEffect;
import net.elrenor.potion.FrozenEffect;
import net.elrenor.potion.GuardBreakEffect;
import net.elrenor.potion.MovementBindEffect;
import net.elrenor.potion.YapoolGrudgeEffect;

public class THIPModEffects {
	/**
	 * REGISTRY must be attached to the mod event bus, or none of these effects are created.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "thip");
	public static final RegistryObject<MobEffect> GUARD_BREAK = REGISTRY.register("guard_break", GuardBreakEffect::new);
	public static final RegistryObject<MobEffect> MOVEMENT_BIND = REGISTRY.register("movement_bind", MovementBindEffect::new);
	public static final RegistryObject<MobEffect> FROZEN = REGISTRY.register("frozen", FrozenEffect::new);
	/**
	 * The registry ID is different from the field name. Commands and resource lookups use the ID.
	 */
	public static final RegistryObject<MobEffect> YAPOOL_GRUDGE = REGISTRY.register("yapool_s_grudge", YapoolGrudgeEffect::new);
	public static final RegistryObject<MobEffect> AXEL = REGISTRY.register("axel", AxelEffect::new);
}
