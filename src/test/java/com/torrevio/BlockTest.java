/*
 * Tests the mod's coloured torches and steel glass. Torch animation runs in a client level with
 * Rolls, a RandomSource whose float draws all return one chosen value. That fixes each particle's
 * position and whether the extra particles appear, so the recorded particle list can be compared
 * exactly. The torches table gives each torch's main particle, its optional second particle and
 * the chance below which the second one spawns. The last test checks the glass's clearness calls,
 * that a projectile hit leaves it in place, and the piston reaction of both steel blocks.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.*;

import com.torrevio.block.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class BlockTest extends GameTestBase {
    private static final BlockPos POS = new BlockPos(10, 64, -3);

    // every float roll gives f, every double 0.5 (no spread)
    private record Rolls(float f) implements RandomSource {
        /**
         * Seeding is ignored and int draws return 0, so only the float value varies between runs.
         */
        @Override public void m_188584_(long seed) {}
        @Override public int m_188503_(int bound) { return 0; }
        @Override public float m_188501_() { return f; }
        @Override public double m_188500_() { return 0.5; }
    }

    private static List<Level.Particle> animate(Block torch, float roll) {
        Level level = clientLevel();
        // A new client level per call, so the returned list holds only this torch's particles.
        torch.m_214162_(torch.m_49966_(), level, POS, new Rolls(roll));
        return level.particles;
    }

    // primary, secondary, secondary chance
    private static Object[][] torches() {
        return new Object[][] {{ModBlocks.PURPLE_TORCH.get(), ParticleTypes.f_123810_, ParticleTypes.f_123799_, 0.3F},
                {ModBlocks.RED_TORCH.get(), ParticleTypes.f_123744_, null, 0.4F},
                {ModBlocks.GREEN_TORCH.get(), ParticleTypes.f_123744_, ParticleTypes.f_123748_, 0.3F},
                {ModBlocks.BLUE_TORCH.get(), ParticleTypes.f_123745_, ParticleTypes.f_123746_, 0.4F}};
    }

    @Test
    void torchesGiveTheirParticlesAndLight() {
        for (Object[] t : torches()) {
            Block torch = (Block) t[0];
            List<Level.Particle> p = animate(torch, 0F);
            // x 10.5 and z −2.5 are POS (10, 64, −3) plus 0.5; y 64.7 is 0.7 above the block's
            // base.
            assertEquals(new Level.Particle((ParticleOptions) t[1], 10.5, 64.7, -2.5), p.get(0));
            assertEquals(new Level.Particle(ParticleTypes.f_123762_, 10.5, 65.0, -2.5), p.get(2));
            // Red's entry has no second type, so its index 1 particle is checked below as red dust
            // instead.
            if (t[2] != null) assertEquals(t[2], p.get(1).type());
            assertEquals(14, torch.m_49966_().m_60791_());
        }
        var dust = (DustParticleOptions) animate(ModBlocks.RED_TORCH.get(), 0F).get(1).type();
        // Dust colour (1, 0, 0) is full red with no green or blue.
        assertEquals(new Vector3f(1, 0, 0), dust.m_252837_());
    }

    @Test
    void extraParticlesNeedARollBelowTheirChance() {
        for (Object[] t : torches()) {
            float chance = (Float) t[3];
            // A roll equal to the chance gives 1 particle and 0.01 under it gives 2; 0.2 gives 2
            // and 0.19 gives 3. So both comparisons are strict, and the third particle needs a
            // roll below 0.2 for every torch.
            float[] rolls = {chance, chance - 0.01F, 0.2F, 0.19F};
            for (int i = 0; i < 4; i++) assertEquals(new int[] {1, 2, 2, 3}[i], animate((Block) t[0], rolls[i]).size(), t[0] + " " + i);
        }
    }

    @Test
    void steelGlassAndSteelBlockResistPistonsAndGlassIsClear() {
        Level level = serverLevel();
        Block glass = ModBlocks.STEEL_GLASS.get();
        var state = glass.m_49966_();
        var steel = ModBlocks.STEEL_BLOCK.get().m_49966_();
        level.m_46597_(POS, state);
        assertTrue(glass.m_7420_(state, level, POS));
        assertEquals(1.0F, glass.m_7749_(state, level, POS));
        assertTrue(glass.m_6104_(state, state, Direction.EAST));
        assertFalse(glass.m_6104_(state, steel, Direction.EAST));
        // A projectile hit at POS must leave the glass state in place.
        glass.m_5581_(level, state, new BlockHitResult(new Vec3(10, 64, -3), Direction.UP, POS, false), new Projectile(level) {});
        assertEquals(state, level.m_8055_(POS));
        // Both the glass and the steel block report PushReaction.BLOCK.
        assertEquals(PushReaction.BLOCK, state.m_60811_());
        assertEquals(PushReaction.BLOCK, steel.m_60811_());
    }
}
