// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;

/** A block's one state: this stand-in's blocks have no properties. */
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.members.contains(block); }
    public boolean m_155947_() { return block instanceof EntityBlock; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_280296_() { return !m_60795_() && block.f_60439_.hasCollision && m_60819_().m_76178_(); }
    public FluidState m_60819_() { return block.m_5888_(this); }
    public PushReaction m_60811_() { return block.f_60439_.pushReaction; }
    public int m_60791_() { return block.f_60439_.lightEmission.applyAsInt(this); }
}
