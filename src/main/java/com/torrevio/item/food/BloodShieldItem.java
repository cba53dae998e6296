/*
 * An epic-rarity food item whose eating handler, on the server and for players only, applies a
 * BLOOD_SHIELD effect together with an f_19617_ effect. It also records the shield state in the
 * player's persistent data under BloodShieldPhase and BloodShieldLostHealth. Eating again while
 * BLOOD_SHIELD is still active takes the second branch, which doubles the f_19617_ amplifier
 * instead of resetting it. Optional PotionLevel and PotionDuration ints in the stack's tag add a
 * BLOODTHIRST effect on top.
 */
package com.torrevio.item.food;

import com.torrevio.effect.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class BloodShieldItem extends Item {
    public BloodShieldItem() {
        super(new Properties().m_41487_(16).m_41497_(Rarity.EPIC).m_41489_(new FoodProperties.Builder().m_38760_(20).m_38758_(0).m_38765_().m_38767_()));
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true; // Foil effect
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // All effect and tag changes sit inside this check and need a Player; the super call at
        // the end runs either way.
        if (!level.f_46443_ && entity instanceof Player player) {
            int potionLevel = 0;
            int potionDuration = 0;
            // A stack with no tag, or a tag without PotionLevel, leaves both values at 0, so no
            // BLOODTHIRST is added below.
            if (stack.m_41783_() != null && stack.m_41783_().m_128441_("PotionLevel")) {
                potionLevel = stack.m_41783_().m_128451_("PotionLevel");
                potionDuration = stack.m_41783_().m_128451_("PotionDuration");
            }

            MobEffectInstance existingShield = player.m_21124_(ModEffects.BLOOD_SHIELD.get());
            // Both branches use 1800 ticks, which is 90 seconds at the standard 20 ticks per
            // second, for each effect they apply.
            int shieldDuration = 1800;
            if (existingShield != null) {
                MobEffectInstance existingAbsorption = player.m_21124_(MobEffects.f_19617_);
                int currentAbsorptionLevel = existingAbsorption != null ? existingAbsorption.m_19564_() : 0;
                // Doubles the current amplifier and caps it at 20: 3 becomes 6, 12 becomes 20, and
                // 0 stays 0. If the f_19617_ effect has already run out, the read gives 0, so the
                // re-applied effect is level I.
                int newAbsorptionLevel = Math.min(currentAbsorptionLevel * 2, 20);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, shieldDuration, newAbsorptionLevel, false, false, true));
                player.m_7292_(new MobEffectInstance(ModEffects.BLOOD_SHIELD.get(), shieldDuration, 0, false, false, true));
                // Phase 2 with a lost-health value of 6 marks a shield renewed while still active;
                // the else branch writes phase 0 and 0 for a fresh shield.
                player.getPersistentData().m_128405_("BloodShieldPhase", 2);
                player.getPersistentData().m_128350_("BloodShieldLostHealth", 6f);
            } else {
                player.m_7292_(new MobEffectInstance(ModEffects.BLOOD_SHIELD.get(), shieldDuration, 0, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, shieldDuration, 0, false, false, true));
                player.getPersistentData().m_128405_("BloodShieldPhase", 0);
                player.getPersistentData().m_128350_("BloodShieldLostHealth", 0f);
            }

            // Bloodthirst scales with potion level
            if (potionLevel > 1) {
                // The amplifier is potionLevel minus 2, so PotionLevel 2 gives amplifier 0 (level
                // I) and PotionLevel 4 gives amplifier 2; levels 0 and 1 add nothing.
                player.m_7292_(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), potionDuration, potionLevel - 2, false, false, true));
            }

            // Hunger I
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 300, 0, false, true, true));
        }
        // Runs on both sides and for any entity, so the base eating behaviour still applies even
        // when the branch above is skipped.
        return super.m_5922_(stack, level, entity);
    }
}
