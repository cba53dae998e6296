/*
 * Blue variant of the colored torch: primary particle ParticleTypes.f_123745_, f_123746_ at chance
 * 0.4, and f_123762_ at 0.2.
 */
package com.torrevio.block;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlueTorchBlock extends ColoredTorchBlock {
    public BlueTorchBlock(BlockBehaviour.Properties properties) {
        super(properties, ParticleTypes.f_123745_,
                ParticleTypes.f_123746_, 0.4f,
                ParticleTypes.f_123762_, 0.2f);
    }
}
