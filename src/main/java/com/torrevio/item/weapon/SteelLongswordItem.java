package com.torrevio.item.weapon;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class SteelLongswordItem extends SwordItem {
    /**
     * Adds nothing to SwordItem; its right-click ability, reach and strength live in ModEvents.
     */
    public SteelLongswordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
