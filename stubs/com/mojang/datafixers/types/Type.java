// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package com.mojang.datafixers.types;

/** Stand-in for the data fixer's type, which the mod only passes as null. */
public abstract class Type<A> {
}
