// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A tag and its members; the host adds the members that data would bind in the game. */
public class TagKey<T> {
    public final Set<T> members = new HashSet<>();

    public TagKey(ResourceLocation location) {}
}
