/*
 * Purple variant of the colored torch: primary particle f_123810_, f_123799_ at chance 0.3, and
 * f_123762_ at 0.2.
 */
package com.torrevio.block;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PurpleTorchBlock extends ColoredTorchBlock {
    public PurpleTorchBlock(BlockBehaviour.Properties properties) {
        super(properties, ParticleTypes.f_123810_,
                ParticleTypes.f_123799_, 0.3f,
                ParticleTypes.f_123762_, 0.2f);
    }
}
