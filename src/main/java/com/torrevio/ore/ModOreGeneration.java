/*
 * An empty register hook; calling it has no effect.
 */
package com.torrevio.ore;

public class ModOreGeneration {
    public static void register() {
    }
}
