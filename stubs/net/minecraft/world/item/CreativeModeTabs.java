// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The creative tabs the mod fills, and one more it leaves alone. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("f_256788_");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("f_256968_");
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("f_256869_");
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("f_256797_");
    public static final ResourceKey<CreativeModeTab> f_256839_ = key("f_256839_");
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("f_256791_");

    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256788_, f_256791_, f_256869_, f_256797_, f_256839_, f_256968_);

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
    }
}
