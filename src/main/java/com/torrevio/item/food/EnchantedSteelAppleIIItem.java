/*
 * An epic-rarity, foil-rendered food that grants three effects through its food properties, each
 * with chance 1.0. When eaten on the server, it also adds an f_19616_ effect at amplifier 1 whose
 * duration never drops below what is already running.
 */
package com.torrevio.item.food;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class EnchantedSteelAppleIIItem extends Item {
    public EnchantedSteelAppleIIItem() {
        // Amplifiers are zero-based, so 19 is level 20 and 4 is level 5; 6000 ticks is five
        // minutes and 1200 ticks is one minute.
        super(new Properties().m_41487_(64).m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder().m_38760_(20).m_38758_(1.0f).m_38765_()
                .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 6000, 0), 1.0f)
                .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 6000, 19), 1.0f)
                .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 1200, 4), 1.0f)
                .m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The extra effect is added only on the server; the client still reaches the super call.
        if (!level.f_46443_) {
            MobEffectInstance existing = entity.m_21124_(MobEffects.f_19616_);
            int duration = 6000;
            if (existing != null) {
                // Keeps the longer timer: an existing effect with 9000 ticks left stays at 9000,
                // while one with 2000 ticks left is raised to 6000.
                duration = Math.max(duration, existing.m_19557_());
            }
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, duration, 1, false, true, true));
        }
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true; // Foil effect
    }
}
