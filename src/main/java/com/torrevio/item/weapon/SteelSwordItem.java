/*
 * A SwordItem whose m_7836_ override adds Enchantments.f_44977_ and f_44980_, each at level 1,
 * when m_41793_() is false, then runs the inherited m_7836_.
 */
package com.torrevio.item.weapon;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class SteelSwordItem extends SwordItem {
    public SteelSwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        // Both enchantments are added together or not at all; a stack already passing m_41793_
        // keeps whatever it has.
        if (!stack.m_41793_()) {
            stack.m_41663_(Enchantments.f_44977_, 1);
            stack.m_41663_(Enchantments.f_44980_, 1);
        }
        super.m_7836_(stack, level, player);
    }
}
