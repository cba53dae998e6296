/*
 * A beneficial mob effect with a fixed color value and no behaviour of its own. ModEffects
 * registers it as blood_shield.
 */
package com.torrevio.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BloodShieldEffect extends MobEffect {
    public BloodShieldEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xDC143C);
    }
}
