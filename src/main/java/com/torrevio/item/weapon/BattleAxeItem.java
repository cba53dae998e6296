/*
 * A SwordItem with no added behavior: tier, attack values and properties come from the caller and
 * go straight to SwordItem.
 */
package com.torrevio.item.weapon;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class BattleAxeItem extends SwordItem {
    public BattleAxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
