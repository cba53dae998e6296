// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

/** A level's ticker for one block entity, known by its position. */
public interface TickingBlockEntity {
    BlockPos m_142689_();
}
