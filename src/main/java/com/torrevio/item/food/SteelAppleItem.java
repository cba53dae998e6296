/*
 * A rare food with no overridden behaviour: every effect comes from its food properties, which
 * apply three effects at chance 1.0 with amplifiers 4, 2 and 1. The last effect runs for 2400
 * ticks instead of 6000.
 */
package com.torrevio.item.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SteelAppleItem extends Item {
    public SteelAppleItem() {
        super(new Properties().m_41487_(64).m_41497_(Rarity.RARE).m_41489_(new FoodProperties.Builder().m_38760_(20).m_38758_(2.0f).m_38765_()
                .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 6000, 4), 1.0f)
                .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 6000, 2), 1.0f)
                .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 2400, 1), 1.0f)
                .m_38767_()));
    }
}
