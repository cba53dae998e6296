/*
 * An axe on the STEEL tier from ModTiers, passing 15.0 and -3.3 to AxeItem with a fixed properties
 * chain.
 */
package com.torrevio.item.tool;

import com.torrevio.item.ModTiers;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FireAxeItem extends AxeItem {
    public FireAxeItem() {
        super(ModTiers.STEEL, 15.0F, -3.3F,
                new Item.Properties().m_41487_(1).m_41503_(1978).m_41497_(Rarity.UNCOMMON));
    }
}
