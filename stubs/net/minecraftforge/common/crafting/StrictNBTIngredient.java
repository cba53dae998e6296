// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraftforge.common.crafting;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Accepts a stack of its one item only when the tags are the same too. */
public class StrictNBTIngredient extends Ingredient {
    protected StrictNBTIngredient(ItemStack stack) { super(new ItemStack[] {stack}); }

    public static StrictNBTIngredient of(ItemStack stack) { return new StrictNBTIngredient(stack); }

    @Override
    public boolean test(@Nullable ItemStack input) { return input != null && ItemStack.m_150942_(m_43908_()[0], input); }
}
