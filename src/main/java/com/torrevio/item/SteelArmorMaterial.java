/*
 * Armor material enum whose four constants share the name, 3600 durability, 14 enchantment value,
 * the equip sound and 0.2 knockback resistance, and differ only in defense and toughness. The
 * getters return stored fields, apart from the repair ingredient. The two getters that receive an
 * ArmorItem.Type ignore it, so the constant that ModItems passes in decides the numbers, not the
 * slot.
 */
package com.torrevio.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum SteelArmorMaterial implements ArmorMaterial {
    /**
     * Arguments follow the constructor's order; defense across the four pieces totals 6+12+8+4 =
     * 30, with toughness of 1.0, 3.0, 2.0 and 1.0.
     */
    STEEL_HELMET("steel:steel", 3600, 6, 14, SoundEvents.f_11677_, 1.0f, 0.2f),
    STEEL_CHESTPLATE("steel:steel", 3600, 12, 14, SoundEvents.f_11677_, 3.0f, 0.2f),
    STEEL_LEGGINGS("steel:steel", 3600, 8, 14, SoundEvents.f_11677_, 2.0f, 0.2f),
    STEEL_BOOTS("steel:steel", 3600, 4, 14, SoundEvents.f_11677_, 1.0f, 0.2f);

    private final String name;
    private final int durability;
    private final int defense;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;

    SteelArmorMaterial(String name, int durability, int defense, int enchantmentValue,
                      SoundEvent equipSound, float toughness, float knockbackResistance) {
        this.name = name;
        this.durability = durability;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return this.durability;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.defense;
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    /**
     * The ingredient is built anew on each call, so the steel ingot RegistryObject is resolved
     * only when asked for, not when the enum initializes.
     */
    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(ModItems.STEEL_INGOT.get());
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
