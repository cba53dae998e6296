/*
 * Combines two stacks of the same steel item in a crafting grid into one, summing their remaining
 * durability plus a bonus. matches accepts exactly two non-empty stacks that are on the
 * isSteelItem list, are the same item and have at least one damaged. assemble pairs the stacks
 * again without the list check, works out the new damage and clears RepairCost. As with
 * BloodShieldRecipe, the serializer builds recipes from the id alone and writes nothing.
 */
package com.torrevio.recipe;

import com.google.gson.JsonObject;
import com.torrevio.item.ModItems;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class SteelRepairRecipe implements CraftingRecipe {

    private final ResourceLocation id;

    public SteelRepairRecipe(ResourceLocation id) {
        this.id = id;
    }

    /**
     * Scans every slot, filling item1 then item2; a third non-empty stack, or any stack not on the
     * steel list, fails at once.
     */
    public boolean matches(CraftingContainer container, Level level) {
        ItemStack item1 = ItemStack.f_41583_;
        ItemStack item2 = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                if (!isSteelItem(stack)) return false;
                if (item1.m_41619_()) {
                    item1 = stack;
                } else if (item2.m_41619_()) {
                    item2 = stack;
                } else {
                    return false; // More than 2 items
                }
            }
        }

        // Must have exactly 2 items
        if (item1.m_41619_() || item2.m_41619_()) return false;

        // Must be the same item type
        if (item1.m_41720_() != item2.m_41720_()) return false;

        // At least one must be damaged
        return item1.m_41773_() > 0 || item2.m_41773_() > 0;
    }

    /**
     * Puts the first non-empty stack in item1 and each later one in item2, so with two stacks
     * item2 is the second.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack item1 = ItemStack.f_41583_;
        ItemStack item2 = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                if (item1.m_41619_()) {
                    item1 = stack;
                } else {
                    item2 = stack;
                }
            }
        }

        // Returns the empty stack when the grid does not pair two stacks of the same item.
        if (item1.m_41619_() || item2.m_41619_() || item1.m_41720_() != item2.m_41720_()) {
            return ItemStack.f_41583_;
        }

        int maxDamage = item1.m_41776_();
        // An item with no positive maximum yields nothing instead of computing with zero.
        if (maxDamage <= 0) return ItemStack.f_41583_;

        // Remaining durability per stack: a maximum of 1800 with damage 900 and 1500 gives 900 and
        // 300.
        int durability1 = maxDamage - item1.m_41773_();
        int durability2 = maxDamage - item2.m_41773_();

        // Combined durability plus a bonus of 10% of max durability, capped at max
        int bonus = (int) Math.ceil(maxDamage * 0.1);
        // Continuing the example, the bonus is ceil(180.0) = 180 and 900 + 300 + 180 = 1380 stays
        // under 1800; two stacks at 1000 each would exceed it and be capped at 1800.
        int totalRemaining = Math.min(durability1 + durability2 + bonus, maxDamage);

        // The result starts from item1 via m_41777_, so data carried only by item2 is not carried
        // over.
        ItemStack result = item1.m_41777_();
        // Stores damage as maxDamage minus totalRemaining: 1800 − 1380 leaves 420.
        result.m_41721_(maxDamage - totalRemaining);

        // Reset repair cost
        if (result.m_41783_() != null && result.m_41783_().m_128441_("RepairCost")) {
            // Checked for a null tag first, because the stack may carry no tag at all.
            result.m_41783_().m_128473_("RepairCost");
        }

        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // The same two-slot minimum as the shield recipe: 1x2 passes, 1x1 fails.
        return width * height >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // No preview result, since the output depends on the two input stacks.
        return ItemStack.f_41583_;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeTypes.STEEL_REPAIR_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return CraftingBookCategory.MISC;
    }

    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        // Every slot maps to the empty stack, so no items are handed back.
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        // No remaining items for repair
        return remaining;
    }

    /**
     * Fifteen steel items qualify; the empty check first means an empty stack never matches.
     */
    private static boolean isSteelItem(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return stack.m_41720_() == ModItems.STEEL_SWORD.get()
                || stack.m_41720_() == ModItems.STEEL_KNIFE.get()
                || stack.m_41720_() == ModItems.STEEL_LONGSWORD.get()
                || stack.m_41720_() == ModItems.BATTLE_AXE.get()
                || stack.m_41720_() == ModItems.STEEL_PICKAXE.get()
                || stack.m_41720_() == ModItems.FIRE_AXE.get()
                || stack.m_41720_() == ModItems.FIRE_SHOVEL.get()
                || stack.m_41720_() == ModItems.CROWBAR.get()
                || stack.m_41720_() == ModItems.STEEL_DONUT.get()
                || stack.m_41720_() == ModItems.STEEL_HELMET.get()
                || stack.m_41720_() == ModItems.STEEL_CHESTPLATE.get()
                || stack.m_41720_() == ModItems.STEEL_LEGGINGS.get()
                || stack.m_41720_() == ModItems.STEEL_BOOTS.get()
                || stack.m_41720_() == ModItems.STEEL_ROUND_SHIELD.get()
                || stack.m_41720_() == ModItems.STEEL_TOWER_SHIELD.get();
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        return getRemainingItems(container);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }

    /**
     * Like the shield serializer, it builds recipes from the id alone, and m_6178_ writes nothing,
     * so the buffer read reads nothing.
     */
    public static class Serializer implements RecipeSerializer<SteelRepairRecipe> {

        @Override
        public SteelRepairRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            return new SteelRepairRecipe(recipeId);
        }

        @Override
        public SteelRepairRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            return new SteelRepairRecipe(recipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, SteelRepairRecipe recipe) {
        }
    }
}
