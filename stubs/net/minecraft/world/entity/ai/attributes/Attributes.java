// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute f_22281_ = register("f_22281_", 2.0);
    public static final Attribute f_22282_ = register("f_22282_", 0.0);
    public static final Attribute f_22283_ = register("f_22283_", 4.0);

    private static Attribute register(String name, double defaultValue) {
        Attribute attribute = new Attribute("attribute.name." + name, defaultValue);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(name), attribute);
        return attribute;
    }
}
