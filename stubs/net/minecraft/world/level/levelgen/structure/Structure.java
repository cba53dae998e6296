// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level.levelgen.structure;

/** A structure; the host places it and registers it under its id. */
public class Structure {
}
