/*
 * Holds a DeferredRegister of recipe serializers under the namespace "steel" with the entries
 * blood_shield and steel_repair. register must be called with the mod event bus for the entries to
 * be created; the recipes' m_7707_ methods call get() on these entries and depend on that.
 */
package com.torrevio.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeTypes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "steel");

    public static final RegistryObject<RecipeSerializer<BloodShieldRecipe>> BLOOD_SHIELD_SERIALIZER =
            SERIALIZERS.register("blood_shield", BloodShieldRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<SteelRepairRecipe>> STEEL_REPAIR_SERIALIZER =
            SERIALIZERS.register("steel_repair", SteelRepairRecipe.Serializer::new);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
