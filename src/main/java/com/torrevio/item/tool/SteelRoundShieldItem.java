/*
 * A ShieldItem built with 1200 in its properties chain, with m_6473_ overridden to return a fixed
 * 14.
 */
package com.torrevio.item.tool;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

public class SteelRoundShieldItem extends ShieldItem {
    public SteelRoundShieldItem() {
        super(new Item.Properties().m_41487_(1).m_41503_(1200));
    }

    @Override
    public int m_6473_() {
        return 14;
    }
}
