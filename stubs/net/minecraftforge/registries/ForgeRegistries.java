// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(() -> Blocks.f_50016_);
    /**
     * In Forge an unknown item key gives air, but in this stub it gives null.
     */
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(() -> null);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(() -> null);

    /** The order in which the game fires registration, one registry at a time. */
    public static final List<IForgeRegistry<?>> REGISTRATION_ORDER = List.of(BLOCKS, ITEMS, MOB_EFFECTS, POTIONS,
            BLOCK_ENTITY_TYPES, MENU_TYPES, RECIPE_SERIALIZERS);

    static {
        ATTRIBUTES.register(new ResourceLocation("forge", "reach_distance"), new Attribute("forge.reachDistance", 5.0));
    }
}
