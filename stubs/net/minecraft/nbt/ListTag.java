// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.nbt;

import java.util.ArrayList;

/** A list of compounds, the only kind this stand-in stores in lists. */
public class ListTag extends ArrayList<CompoundTag> implements Tag {
    @Override public byte m_7060_() { return 9; }

    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (CompoundTag t : this) copy.add(t.m_6426_());
        return copy;
    }

}
