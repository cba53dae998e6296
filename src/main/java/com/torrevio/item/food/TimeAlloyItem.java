/*
 * A rare food with nutrition 4 and saturation 0.3 that, when a player eats it on the server,
 * doubles the remaining time of each active effect with a positive duration. Each doubled effect
 * keeps its amplifier, ambient, visibility and icon flags.
 */
package com.torrevio.item.food;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class TimeAlloyItem extends Item {
    public TimeAlloyItem() {
        super(new Properties().m_41487_(16).m_41497_(Rarity.RARE).m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38765_().m_38767_()));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Works on a copy, because re-adding effects inside the loop changes the player's live
            // effect collection.
            List<MobEffectInstance> effects = new ArrayList<>(player.m_21220_());
            for (MobEffectInstance effect : effects) {
                // Effects whose duration is zero or negative are left untouched; one with 300
                // ticks left is re-added with 600.
                if (effect.m_19557_() <= 0) continue;
                int newDuration = effect.m_19557_() * 2;
                player.m_7292_(new MobEffectInstance(effect.m_19544_(), newDuration, effect.m_19564_(), effect.m_19571_(), effect.m_19572_(), effect.m_19575_()));
            }
        }
        return super.m_5922_(stack, level, entity);
    }
}
