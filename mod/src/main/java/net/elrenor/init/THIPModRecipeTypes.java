/*
 * Declares the deferred registers for the mod's recipe type and recipe serializer.
 * register(modEventBus) attaches both, and until it is called neither entry is registered.
 */
package net.elrenor.init;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.elrenor.crafting.THIPRecipe;

public class THIPModRecipeTypes {
	public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "thip");
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "thip");
	/**
	 * Both are registered as "thip:thip_recipe_type". The table and JEI look recipes up with
	 * THIPRecipe.Type.INSTANCE, so that exact object is the one registered.
	 */
	public static final RegistryObject<RecipeType<THIPRecipe>> THIP_RECIPE_TYPE = TYPES.register(THIPRecipe.Type.ID, () -> THIPRecipe.Type.INSTANCE);
	/**
	 * Like the type, the serializer is a singleton, THIPRecipe.Serializer.INSTANCE, registered
	 * under the same id.
	 */
	public static final RegistryObject<RecipeSerializer<THIPRecipe>> THIP_RECIPE_SERIALIZER = SERIALIZERS.register(THIPRecipe.Type.ID, () -> THIPRecipe.Serializer.INSTANCE);

	/**
	 * Attaches both registers; registering only TYPES would leave the thip_recipe_type id without
	 * a serializer.
	 */
	public static void register(IEventBus modEventBus) {
		TYPES.register(modEventBus);
		SERIALIZERS.register(modEventBus);
	}
}
