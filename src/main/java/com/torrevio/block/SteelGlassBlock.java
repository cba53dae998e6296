/*
 * Block with steel's map colour, sound and push reaction, but with 5.0f and 1200.0f plus m_60955_.
 * Its overrides return fixed answers for m_7420_ and m_7749_, match faces against neighbouring
 * steel glass, and ignore projectile hits.
 */
package com.torrevio.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public class SteelGlassBlock extends Block {

    public SteelGlassBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(5.0f, 1200.0f)
                .m_60918_(SoundType.f_56743_)
                .m_60999_()
                .m_60955_()
                .m_278166_(PushReaction.BLOCK));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // True for every state and position, whatever the neighbours.
        return true;
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        // A fixed 1.0F regardless of state or position.
        return 1.0F;
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        // True against another steel glass block on any side; for other neighbours the base class
        // decides.
        return adjacentBlockState.m_60713_(this) || super.m_6104_(state, adjacentBlockState, side);
    }

    /**
     * The empty body never calls the base handling, so a projectile hit has no effect through this
     * method.
     */
    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // Блок не ломается от снарядов
    }
}
