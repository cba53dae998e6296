// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Keeps the brewing recipes and gives the output for an input and an ingredient. */
public class BrewingRecipeRegistry {
    public record BrewingRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {}

    private static final List<BrewingRecipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(Ingredient input, Ingredient ingredient, ItemStack output) {
        return RECIPES.add(new BrewingRecipe(input, ingredient, output));
    }

    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.m_41619_() || ingredient.m_41619_()) return ItemStack.f_41583_;
        for (BrewingRecipe recipe : RECIPES) {
            if (recipe.input().test(input) && recipe.ingredient().test(ingredient)) return recipe.output().m_41777_();
        }
        return ItemStack.f_41583_;
    }

    public static List<BrewingRecipe> getRecipes() { return List.copyOf(RECIPES); }
}
