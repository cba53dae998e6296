/*
 * Green variant of the colored torch: primary particle f_123744_, f_123748_ at chance 0.3, and
 * f_123762_ at 0.2.
 */
package com.torrevio.block;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GreenTorchBlock extends ColoredTorchBlock {
    public GreenTorchBlock(BlockBehaviour.Properties properties) {
        super(properties, ParticleTypes.f_123744_,
                ParticleTypes.f_123748_, 0.3f,
                ParticleTypes.f_123762_, 0.2f);
    }
}
