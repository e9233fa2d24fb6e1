/*
 * Wraps a recipe Ingredient with a required stack count, read from the same JSON object and
 * applied both to matching and to display stacks.
 */
package net.elrenor.help;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** 比普通 Ingredient 多一个 count 字段 */
public record CountedIngredient(Ingredient ingredient, int count) {
    /** 反序列化 */
    public static CountedIngredient fromJson(JsonObject obj) {
        Ingredient ing = Ingredient.m_43917_(obj);
        // A missing count field defaults to 1.
        int cnt         = GsonHelper.m_13824_(obj, "count", 1);
        return new CountedIngredient(ing, cnt);
    }

    /** 核心校验：物品 + 数量 */
    public boolean test(ItemStack stack) {
        // Count is a minimum: with count 3, a matching stack of 5 passes and one of 2 fails.
        return ingredient.test(stack) && stack.m_41613_() >= count;
    }

    /** 返回第一个展示用物品，没有则为空物品 */
    public ItemStack getDisplayStack() {
        List<ItemStack> list = getDisplayStacks();
        return list.isEmpty() ? ItemStack.f_41583_ : list.get(0);
    }

    public List<ItemStack> getDisplayStacks() {
        List<ItemStack> res = new ArrayList<>();
        for (ItemStack st : ingredient.m_43908_()) {
            // Each display stack is copied before its count changes so the ingredient's own stacks
            // stay untouched.
            ItemStack copy = st.m_41777_();
            copy.m_41764_(count);
            res.add(copy);
        }
        return res;
    }
}
