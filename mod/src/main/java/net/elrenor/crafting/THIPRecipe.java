/*
 * Defines a recipe over a SimpleContainer, with a result stack and an ordered list of counted
 * ingredients, plus a nested singleton type and a serializer. The serializer builds the ingredient
 * list from a JSON "pattern" and "key", reading rows left to right and skipping spaces. Over the
 * network it sends the list size, then each ingredient followed by its count, then the output, and
 * it reads them back in the same order. Matching tests list entry i against container slot
 * matchOrder[i], so the order that comes from the pattern must line up with slots 1 to 4, then
 * slot 0.
 */
package net.elrenor.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.elrenor.help.CountedIngredient;
import net.elrenor.init.THIPModRecipeTypes;

public class THIPRecipe implements Recipe<SimpleContainer>
{
    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * The order of this list matters: m_5818_ needs exactly five entries and tests each one
     * against a fixed slot.
     */
    private final List<CountedIngredient> recipeItems;

    public THIPRecipe(final ResourceLocation id, final ItemStack output, final List<CountedIngredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    public boolean m_5818_(final SimpleContainer pContainer, final Level pLevel) {
        // Returns false whenever pLevel.m_5776_() is true, so a match can only happen when that
        // call is false.
        if (pLevel.m_5776_()) {
            return false;
        }
        // Entries 0 to 3 are tested on slots 1 to 4, and entry 4 is tested on slot 0. For example,
        // the pattern "AB","CDE" gives entries A,B,C,D,E, so A is tested on slot 1 and E on slot
        // 0.
        final int[] matchOrder = { 1, 2, 3, 4, 0 };
        // A pattern with any count of non-space symbols other than five gives a recipe that can
        // never match.
        if (matchOrder.length != this.recipeItems.size()) {
            return false;
        }
        for (int i = 0; i < matchOrder.length; ++i) {
            final int slotIndex = matchOrder[i];
            // Returns false for a container with too few slots; slot 4 is the highest index read.
            if (slotIndex >= pContainer.m_6643_()) {
                return false;
            }
            if (!this.recipeItems.get(i).test(pContainer.m_8020_(slotIndex))) {
                return false;
            }
        }
        return true;
    }

    public ItemStack m_5874_(final SimpleContainer pContainer, final RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    public boolean m_8004_(final int pWidth, final int pHeight) {
        // Returns true for every width and height, because matching uses fixed slots rather than a
        // grid size.
        return true;
    }

    public ItemStack m_8043_(final RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    public ResourceLocation m_6423_() {
        return this.id;
    }

    public RecipeType<?> m_6671_() {
        return THIPModRecipeTypes.THIP_RECIPE_TYPE.get();
    }

    public RecipeSerializer<?> m_7707_() {
        return THIPModRecipeTypes.THIP_RECIPE_SERIALIZER.get();
    }

    /**
     * Returns the stored list itself, so a caller who changes it also changes what the recipe
     * matches.
     */
    public List<CountedIngredient> getCountedIngredients() {
        return this.recipeItems;
    }

    /**
     * Builds a new list holding only the ingredients, in recipeItems order, without their counts.
     */
    public NonNullList<Ingredient> m_7527_() {
        final NonNullList<Ingredient> list = NonNullList.m_122779_();
        for (final CountedIngredient counted : this.recipeItems) {
            list.add(counted.ingredient());
        }
        return list;
    }

    /**
     * Recipe type singleton; the private constructor leaves INSTANCE as the only instance.
     */
    public static class Type implements RecipeType<THIPRecipe>
    {
        public static final Type INSTANCE;
        public static final String ID = "thip_recipe_type";

        private Type() {
        }

        static {
            INSTANCE = new Type();
        }
    }

    public static class Serializer implements RecipeSerializer<THIPRecipe>
    {
        public static final Serializer INSTANCE;
        public static final ResourceLocation ID;

        public THIPRecipe m_6729_(final ResourceLocation pRecipeId, final JsonObject pSerializedRecipe) {
            final ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "result"));
            final JsonArray patternArray = GsonHelper.m_13933_(pSerializedRecipe, "pattern");
            final JsonObject keyObject = GsonHelper.m_13930_(pSerializedRecipe, "key");
            final Map<String, Ingredient> key = new HashMap<String, Ingredient>();
            // Each key value must be a JSON object; Gson's getAsJsonObject throws for any other
            // kind of element.
            for (final Map.Entry<String, JsonElement> entry : keyObject.entrySet()) {
                final String symbol = entry.getKey();
                final JsonObject ingredientObj = entry.getValue().getAsJsonObject();
                final Ingredient ingredient = Ingredient.m_43917_(ingredientObj);
                key.put(symbol, ingredient);
            }
            final List<CountedIngredient> inputs = new ArrayList<CountedIngredient>();
            for (int row = 0; row < patternArray.size(); ++row) {
                final String line = patternArray.get(row).getAsString();
                for (int col = 0; col < line.length(); ++col) {
                    final char symbol = line.charAt(col);
                    // A space is an empty cell and adds no entry. A symbol that appears twice in
                    // the pattern adds two entries, so the list has one entry per non-space
                    // character in reading order.
                    if (symbol != ' ') {
                        final String keyStr = String.valueOf(symbol);
                        final Ingredient ingredient = key.get(keyStr);
                        // Reads the "count" member of that symbol's key object, with 1 as the
                        // fallback argument, so every cell using the same symbol gets the same
                        // count.
                        final int count = GsonHelper.m_13824_(keyObject.getAsJsonObject(keyStr), "count", 1);
                        inputs.add(new CountedIngredient(ingredient, count));
                    }
                }
            }
            return new THIPRecipe(pRecipeId, output, inputs);
        }

        public void m_6178_(final FriendlyByteBuf pBuffer, final THIPRecipe pRecipe) {
            // Writes the entry count as an int, then each ingredient followed by its count, then
            // the output; m_8005_ must read them in exactly this order.
            pBuffer.writeInt(pRecipe.recipeItems.size());
            for (final CountedIngredient counted : pRecipe.recipeItems) {
                counted.ingredient().m_43923_(pBuffer);
                pBuffer.m_130130_(counted.count());
            }
            pBuffer.writeItemStack(pRecipe.output, false);
        }

        public THIPRecipe m_8005_(final ResourceLocation pRecipeId, final FriendlyByteBuf pBuffer) {
            // readInt here pairs with writeInt in m_6178_, and each loop pass reads one ingredient
            // and then its count, the same order they were written.
            final int size = pBuffer.readInt();
            final List<CountedIngredient> inputs = new ArrayList<CountedIngredient>();
            for (int i = 0; i < size; ++i) {
                final Ingredient ing = Ingredient.m_43940_(pBuffer);
                final int count = pBuffer.m_130242_();
                inputs.add(new CountedIngredient(ing, count));
            }
            final ItemStack output = pBuffer.m_130267_();
            return new THIPRecipe(pRecipeId, output, inputs);
        }

        static {
            INSTANCE = new Serializer();
            // The path is the same string as Type.ID.
            ID = new ResourceLocation("thip", "thip_recipe_type");
        }
    }
}
