/*
 * Declares the mod's common settings as typed ForgeConfigSpec values in three sections, combat,
 * world and armor. A static initializer defines each value with its default and bounds on one
 * shared builder and then builds SPEC, which SteelMod registers as the COMMON config.
 */
package com.torrevio;

import net.minecraftforge.common.ForgeConfigSpec;

public class SteelConfig {
    /**
     * One builder serves the whole static block. Each push opens a named section, and its matching
     * pop must come before the next push, or the later keys would nest inside the earlier section.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Combat
    public static final ForgeConfigSpec.DoubleValue FIRE_AXE_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue FIRE_SHOVEL_DAMAGE;
    public static final ForgeConfigSpec.IntValue FIRE_AXE_COOLDOWN;
    public static final ForgeConfigSpec.IntValue FIRE_SHOVEL_COOLDOWN;
    public static final ForgeConfigSpec.IntValue STEEL_LONGSWORD_COOLDOWN;

    // World
    public static final ForgeConfigSpec.BooleanValue ENABLE_ORE_GENERATION;

    // Armor
    public static final ForgeConfigSpec.IntValue STEEL_ARMOR_DURABILITY;

    public static final ForgeConfigSpec SPEC;

    static {
        BUILDER.push("combat");
        FIRE_AXE_DAMAGE = BUILDER.comment("Fire axe ability damage")
                .defineInRange("fire_axe_damage", 60.0, 1.0, 1000.0);
        FIRE_SHOVEL_DAMAGE = BUILDER.comment("Fire shovel ability damage")
                .defineInRange("fire_shovel_damage", 15.0, 1.0, 1000.0);
        FIRE_AXE_COOLDOWN = BUILDER.comment("Fire axe cooldown in ticks (20 ticks = 1 second)")
                .defineInRange("fire_axe_cooldown", 20, 0, 600);
        FIRE_SHOVEL_COOLDOWN = BUILDER.comment("Fire shovel cooldown in ticks")
                .defineInRange("fire_shovel_cooldown", 10, 0, 600);
        // The default of 600 ticks is 30 seconds at 20 ticks per second, and the upper bound of
        // 1200 allows up to a minute.
        STEEL_LONGSWORD_COOLDOWN = BUILDER.comment("Steel longsword ability cooldown in ticks")
                .defineInRange("steel_longsword_cooldown", 600, 0, 1200);
        BUILDER.pop();

        BUILDER.push("world");
        ENABLE_ORE_GENERATION = BUILDER.comment("Enable custom ore generation")
                .define("enable_ore_generation", true);
        BUILDER.pop();

        BUILDER.push("armor");
        STEEL_ARMOR_DURABILITY = BUILDER.comment("Steel armor durability multiplier")
                .defineInRange("steel_armor_durability", 25, 1, 100);
        BUILDER.pop();

        // SPEC is built only after every define and pop, so it covers all three sections.
        SPEC = BUILDER.build();
    }
}
