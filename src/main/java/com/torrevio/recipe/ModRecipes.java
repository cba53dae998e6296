package com.torrevio.recipe;

/**
 * A register hook with an empty body; calling it does nothing.
 */
public class ModRecipes {
    public static void register() {
    }
}
