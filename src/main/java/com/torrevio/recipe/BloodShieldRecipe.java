/*
 * A custom crafting recipe that turns one potion carrying the BLOODTHIRST effect plus one steel
 * ingot into a BLOOD_SHIELD. matches checks the grid, and assemble reads the effect's amplifier
 * and duration off the potion and stores them as the int tags PotionLevel and PotionDuration on
 * the result. The overridden recipe methods delegate to these public ones. The serializer builds
 * each instance from its id alone, so every instance behaves the same.
 */
package com.torrevio.recipe;

import com.google.gson.JsonObject;
import com.torrevio.effect.ModEffects;
import com.torrevio.item.ModItems;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class BloodShieldRecipe implements CraftingRecipe {

    /**
     * The recipe's only state, returned by m_6423_.
     */
    private final ResourceLocation id;

    public BloodShieldRecipe(ResourceLocation id) {
        this.id = id;
    }

    /**
     * Accepts a grid only when every non-empty slot is a bloodthirst potion or a steel ingot, with
     * exactly one of each; a potion with two ingots fails, as does any other item.
     */
    public boolean matches(CraftingContainer container, Level level) {
        boolean hasPotion = false;
        int steelCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;

            if (isBloodthirstPotion(stack)) {
                if (hasPotion) return false; // Only one potion allowed
                hasPotion = true;
            } else if (stack.m_41720_() == ModItems.STEEL_INGOT.get()) {
                steelCount++;
            } else {
                return false; // Invalid item
            }
        }

        // An empty grid leaves hasPotion false and fails here.
        return hasPotion && steelCount == 1;
    }

    /**
     * True only for PotionItem stacks whose PotionUtils.m_43547_ list holds an instance of
     * BLOODTHIRST.
     */
    private boolean isBloodthirstPotion(ItemStack stack) {
        if (!(stack.m_41720_() instanceof PotionItem)) return false;

        for (MobEffectInstance effect : PotionUtils.m_43547_(stack)) {
            if (effect.m_19544_() == ModEffects.BLOODTHIRST.get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first bloodthirst potion in slot order and ignores the ingot, relying on matches
     * to have vetted the grid.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack potionStack = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && isBloodthirstPotion(stack)) {
                potionStack = stack;
                break;
            }
        }

        ItemStack result = new ItemStack(ModItems.BLOOD_SHIELD.get());
        CompoundTag tag = result.m_41784_();

        int level = 0;
        int duration = 900; // 45 seconds default

        // If no potion was found, potionStack is still the empty stack, nothing matches and the
        // defaults stand.
        for (MobEffectInstance effect : PotionUtils.m_43547_(potionStack)) {
            if (effect.m_19544_() == ModEffects.BLOODTHIRST.get()) {
                // Stored level is the amplifier plus one: amplifier 0 stores 1 and amplifier 1
                // stores 2, while 0 means no potion was read.
                level = effect.m_19564_() + 1;
                // Copied as read from the effect instance, in the same unit as the 900 default.
                duration = effect.m_19557_();
                break;
            }
        }

        // The same two keys are written by m_8043_.
        tag.m_128405_("PotionLevel", level);
        tag.m_128405_("PotionDuration", duration);

        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Any grid with at least two slots qualifies: 1x2 gives 2 and passes, 1x1 gives 1 and
        // fails.
        return width * height >= 2;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // A fixed preview of 1 and 900, which equals assemble's output only for an amplifier-0
        // potion whose duration is 900.
        ItemStack result = new ItemStack(ModItems.BLOOD_SHIELD.get());
        CompoundTag tag = result.m_41784_();
        tag.m_128405_("PotionLevel", 1);
        tag.m_128405_("PotionDuration", 900);
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Links this recipe to the blood_shield entry registered in ModRecipeTypes.
        return ModRecipeTypes.BLOOD_SHIELD_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        // Shares the RecipeType constant f_44107_ with SteelRepairRecipe.
        return RecipeType.f_44107_;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return CraftingBookCategory.MISC;
    }

    /**
     * One entry per slot, empty by default; a slot whose item reports a crafting remainder gets
     * that remainder instead.
     */
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer container) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.hasCraftingRemainingItem()) {
                remaining.set(i, stack.getCraftingRemainingItem());
            }
        }
        return remaining;
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        // The overridden recipe methods here and below delegate to the public versions so both
        // names share one implementation.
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
     * Ignores the JSON body and buffer contents; because m_6178_ writes nothing, the buffer read
     * must also read nothing to stay in step.
     */
    public static class Serializer implements RecipeSerializer<BloodShieldRecipe> {

        @Override
        public BloodShieldRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            return new BloodShieldRecipe(recipeId);
        }

        @Override
        public BloodShieldRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            return new BloodShieldRecipe(recipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, BloodShieldRecipe recipe) {
        }
    }
}
