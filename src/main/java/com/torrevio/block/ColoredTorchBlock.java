/*
 * Torch block whose m_214162_ emits a primary particle on every call, plus two optional extra
 * particles, each gated by its own chance. Subclasses fix the particle types and chances in their
 * constructors. The primary goes to the TorchBlock constructor, while the emit path uses the
 * inherited field f_57488_.
 */
package com.torrevio.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ColoredTorchBlock extends TorchBlock {
    /**
     * A null value disables this particle, because the null check in m_214162_ skips it.
     */
    private final ParticleOptions secondaryParticle;
    /**
     * Compared against random.m_188501_(), so a chance of 0.4 emits only when the draw is below
     * 0.4.
     */
    private final float secondaryChance;
    private final ParticleOptions tertiaryParticle;
    private final float tertiaryChance;

    public ColoredTorchBlock(BlockBehaviour.Properties properties,
                             ParticleOptions primaryParticle,
                             ParticleOptions secondaryParticle,
                             float secondaryChance,
                             ParticleOptions tertiaryParticle,
                             float tertiaryChance) {
        super(properties, primaryParticle);
        this.secondaryParticle = secondaryParticle;
        this.secondaryChance = secondaryChance;
        this.tertiaryParticle = tertiaryParticle;
        this.tertiaryChance = tertiaryChance;
    }

    /**
     * The primary emission has no condition; its drift is draw * 0.02 - 0.01 on x and z and draw *
     * 0.04 upward, so draws of 0.5 give a velocity of (0, 0.02, 0).
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The emission point is the block's horizontal centre, 0.7 up, so a torch at (10, 64, -3)
        // emits at (10.5, 64.7, -2.5).
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_() + 0.7;
        double z = pos.m_123343_() + 0.5;

        // Основные частицы огня
        level.m_7106_(f_57488_, x,
                y,
                z,
                random.m_188500_() * 0.02 - 0.01,
                random.m_188500_() * 0.04,
                random.m_188500_() * 0.02 - 0.01);

        // Вторичные частицы
        if (secondaryParticle != null &&
                random.m_188501_() < secondaryChance) {
            // The spread is (draw - 0.5) * 0.6, so a draw of 0.9 shifts the particle 0.24 along
            // that axis; it starts 0.1 above the point with a fixed upward velocity of 0.02.
            level.m_7106_(secondaryParticle,
                    x + (random.m_188500_() - 0.5) * 0.6,
                    y + 0.1,
                    z + (random.m_188500_() - 0.5) * 0.6,
                    0.0, 0.02, 0.0);
        }

        // Третичные частицы
        if (tertiaryParticle != null &&
                random.m_188501_() < tertiaryChance) {
            // The spread is tighter than the secondary's, a factor of 0.3, so a draw of 0.9 shifts
            // only 0.12, and the particle starts 0.3 above the point.
            level.m_7106_(tertiaryParticle,
                    x + (random.m_188500_() - 0.5) * 0.3,
                    y + 0.3,
                    z + (random.m_188500_() - 0.5) * 0.3,
                    0.0, 0.02, 0.0);
        }
    }
}
