// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;

/** The structures the host placed, each over a box of blocks. */
public class StructureManager {
    private record Placed(Structure structure, BlockPos min, BlockPos max) {}

    private final List<Placed> placed = new ArrayList<>();

    public void place(Structure structure, BlockPos min, BlockPos max) { placed.add(new Placed(structure, min, max)); }

    /**
     * This stub matches only boxes holding the block itself and gives the chunk of each box's min
     * corner, while the game returns every structure reference stored on the chunk containing pos.
     */
    public Map<Structure, LongSet> m_220522_(BlockPos pos) {
        Map<Structure, LongSet> result = new HashMap<>();
        for (Placed p : placed) {
            if (pos.m_123341_() >= p.min.m_123341_() && pos.m_123341_() <= p.max.m_123341_()
                    && pos.m_123342_() >= p.min.m_123342_() && pos.m_123342_() <= p.max.m_123342_()
                    && pos.m_123343_() >= p.min.m_123343_() && pos.m_123343_() <= p.max.m_123343_()) {
                result.computeIfAbsent(p.structure, s -> new LongOpenHashSet())
                        .add(new ChunkPos(p.min.m_123341_() >> 4, p.min.m_123343_() >> 4).m_45588_());
            }
        }
        return result;
    }
}
