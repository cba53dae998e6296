// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /** Mineable with an axe, a pickaxe and a shovel, and two more the crowbar names. */
    public static final TagKey<Block> f_144280_ = new TagKey<>(new ResourceLocation("mineable/axe"));
    public static final TagKey<Block> f_144282_ = new TagKey<>(new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> f_144283_ = new TagKey<>(new ResourceLocation("mineable/shovel"));
    public static final TagKey<Block> f_13090_ = new TagKey<>(new ResourceLocation("f_13090_"));
    public static final TagKey<Block> f_13106_ = new TagKey<>(new ResourceLocation("f_13106_"));
}
