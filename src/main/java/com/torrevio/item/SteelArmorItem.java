/*
 * Armor item whose m_7836_ adds enchantment f_44965_ at level 1 whenever the stack's m_41793_
 * check is false, then defers to the base class.
 */
package com.torrevio.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class SteelArmorItem extends ArmorItem {
    public SteelArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        // Running the check first means a stack that already passes m_41793_ keeps its
        // enchantments untouched.
        if (!stack.m_41793_()) {
            stack.m_41663_(Enchantments.f_44965_, 1);
        }
        super.m_7836_(stack, level, player);
    }
}
