/*
 * A shared steel tier for the crowbar and swords in ModItems; its repair supplier reads the
 * registered steel ingot only when it runs.
 */
package com.torrevio.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ModTiers {

    public static final Tier STEEL = new ForgeTier(
            3, // 挖掘等级
            750, // 耐久度
            7.0F, // 挖掘速度
            2.5F, // 攻击伤害
            14, // 附魔能力
            null, // 方块标签
            () -> Ingredient.m_43929_(ModItems.STEEL_INGOT.get()) // 修复材料
    );
}
