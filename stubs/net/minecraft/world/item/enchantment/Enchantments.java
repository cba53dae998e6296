// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The enchantments the mod names, each a distinct constant registered under its field name. */
public class Enchantments {
    public static final Enchantment f_44965_ = register("f_44965_");
    public static final Enchantment f_44977_ = register("f_44977_");
    public static final Enchantment f_44980_ = register("f_44980_");
    public static final Enchantment f_44983_ = register("f_44983_");

    private static Enchantment register(String name) {
        Enchantment enchantment = new Enchantment();
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
