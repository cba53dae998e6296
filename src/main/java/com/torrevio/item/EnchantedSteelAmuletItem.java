/*
 * Amulet item that always renders with the enchantment glint, returns 0 from m_6473_ and false
 * from m_8120_, and adds one fixed translated tooltip line ahead of the base lines. Its 0.10
 * constant is private and is read only through the static getReduction, so other code can use it
 * without an instance.
 */
package com.torrevio.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EnchantedSteelAmuletItem extends Item {
    private static final float ENCHANTED_REDUCTION = 0.10f; // 10% reduction

    public EnchantedSteelAmuletItem(Properties properties) {
        super(properties);
    }

    /**
     * This no-argument constructor is what lets ModItems register the amulet with a constructor
     * reference; it passes 1 to m_41487_ and RARE rarity.
     */
    public EnchantedSteelAmuletItem() {
        this(new Properties()
                .m_41487_(1)
                .m_41497_(Rarity.RARE));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.steel.enchanted_steel_amulet"));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Always has enchantment glint
    }

    @Override
    public int m_6473_() {
        return 0; // Disable default enchantability
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false; // Disable default enchantability
    }

    public static float getReduction() {
        return ENCHANTED_REDUCTION;
    }
}
