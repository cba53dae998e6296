/*
 * A pickaxe on the STEEL tier, giving PickaxeItem 1 and -2.5 with a fixed properties chain.
 */
package com.torrevio.item.tool;

import com.torrevio.item.ModTiers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;

public class SteelPickaxeItem extends PickaxeItem {
    public SteelPickaxeItem() {
        super(ModTiers.STEEL, 1, -2.5F, new Item.Properties().m_41487_(1).m_41503_(1800).m_41497_(Rarity.UNCOMMON));
    }
}
