/*
 * Red variant of the colored torch: primary f_123744_, a secondary dust particle with colour
 * vector (1, 0, 0) and scale 1.0 at chance 0.4, and f_123762_ at 0.2.
 */
package com.torrevio.block;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.joml.Vector3f;

public class RedTorchBlock extends ColoredTorchBlock {
    public RedTorchBlock(BlockBehaviour.Properties properties) {
        super(properties, ParticleTypes.f_123744_,
                new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.0F), 0.4f,
                ParticleTypes.f_123762_, 0.2f);
    }
}
