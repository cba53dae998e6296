/*
 * A beneficial mob effect with a fixed color value and no behaviour of its own. ModEffects
 * registers it as bloodthirst.
 */
package com.torrevio.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BloodthirstEffect extends MobEffect {
    public BloodthirstEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8B0000);
    }
}
