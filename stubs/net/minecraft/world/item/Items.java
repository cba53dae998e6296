// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The items the mod names, each a distinct constant registered under its field name, and air. */
public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("f_42589_", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42451_ = register("f_42451_", new Item(new Item.Properties()));
    public static final Item f_42525_ = register("f_42525_", new Item(new Item.Properties()));
    public static final Item f_42406_ = register("f_42406_", new Item(new Item.Properties()));
    public static final Item f_151050_ = register("f_151050_", new Item(new Item.Properties()));
    public static final Item f_42417_ = register("f_42417_", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("f_42415_", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("f_42616_", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("f_42416_", new Item(new Item.Properties()));
    public static final Item f_42403_ = register("f_42403_", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
