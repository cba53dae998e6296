/*
 * A shovel on the STEEL tier whose m_8102_ override doubles the tier's m_6624_ value for blocks in
 * one block tag and otherwise returns whatever ShovelItem gives.
 */
package com.torrevio.item.tool;

import com.torrevio.item.ModTiers;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.block.state.BlockState;

public class FireShovelItem extends ShovelItem {
    public FireShovelItem() {
        super(ModTiers.STEEL, 5.0F, -2.8F,
                new Item.Properties().m_41487_(1).m_41503_(1800).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        if (state.m_204336_(BlockTags.f_144283_)) {
            // Built from the tier value alone, ignoring ShovelItem's result for this tag, so a
            // tier value of 6.0 returns 12.0.
            return m_43314_().m_6624_() * 2.0F;
        }
        return super.m_8102_(stack, state);
    }
}
