/*
 * Plain full block whose behaviour comes only from its properties: map colour f_283906_, the
 * values 15.0f and 1000.0f, sound f_56743_, and PushReaction.BLOCK, so pistons cannot move it.
 */
package com.torrevio.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class SteelBlock extends Block {

    public SteelBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(15.0f, 1000.0f)
                .m_60918_(SoundType.f_56743_)
                .m_60999_()
                .m_278166_(PushReaction.BLOCK));
    }
}
