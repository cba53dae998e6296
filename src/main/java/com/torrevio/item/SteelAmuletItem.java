package com.torrevio.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Has a no-argument constructor, so it can be registered with SteelAmuletItem::new. The
 * reductions of every amulet in the inventory add up.
 */
public class SteelAmuletItem extends Item {
    /**
     * A fraction, not a percentage: 0.15f means 15%.
     */
    private static final float STEEL_REDUCTION = 0.15f; // 15% reduction

    public SteelAmuletItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * True when any inventory slot holds an enchanted steel amulet.
     */
    public static boolean hasEnchantedAmulet(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() instanceof EnchantedSteelAmuletItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each steel amulet adds 0.15 and each enchanted one 0.10, so one of each gives 0.25.
     */
    public static float getTotalReduction(Player player) {
        float total = 0.0f;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof SteelAmuletItem) {
                total += STEEL_REDUCTION;
            } else if (stack.m_41720_() instanceof EnchantedSteelAmuletItem) {
                total += EnchantedSteelAmuletItem.getReduction();
            }
        }
        return total;
    }
}
