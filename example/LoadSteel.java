// Example: loads the mod through the stand-in loader the way the game does, starts a server, and
// prints what the mod gave the game.
import com.torrevio.SteelConfig;
import com.torrevio.SteelMod;

import java.nio.file.Path;
import java.util.stream.Collectors;

import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class LoadSteel {
    public static void main(String[] args) {
        // Everything printed below is read after these two calls, so it reflects what loading
        // SteelMod and starting the server left behind.
        StandInLoader loader = StandInLoader.load(SteelMod.class, Path.of("."));
        loader.startServer(0L);

        System.out.println("Registered under " + SteelMod.MOD_ID + ":");
        // Each call prints one count per registry rather than the entries; print decides which
        // entries count.
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("mob effects", ForgeRegistries.MOB_EFFECTS);
        print("potions", ForgeRegistries.POTIONS);
        print("block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        print("menu types", ForgeRegistries.MENU_TYPES);
        print("recipe serializers", ForgeRegistries.RECIPE_SERIALIZERS);

        System.out.println("Brewing recipes:");
        // Index 0 assumes every ingredient yields at least one stack, and only that first stack of
        // the input and the ingredient is shown.
        for (BrewingRecipeRegistry.BrewingRecipe recipe : BrewingRecipeRegistry.getRecipes()) {
            System.out.println("  " + recipe.input().m_43908_()[0].m_41783_() + " + " + recipe.ingredient().m_43908_()[0]
                    + " -> " + recipe.output().m_41783_());
        }

        System.out.println("Creative tabs:");
        // The number in parentheses is the size of the tab's stack list, followed by the stacks
        // joined with commas through toString.
        loader.creativeTabs.forEach((tab, stacks) -> System.out.println("  " + tab.location() + " (" + stacks.size() + "): "
                + stacks.stream().map(Object::toString).collect(Collectors.joining(", "))));

        // Only the path is built from gameDir here; the values themselves are read through
        // SteelConfig's entries.
        System.out.println("Config (" + loader.gameDir.resolve("config/steel-common.toml") + "):");
        System.out.println("  fire_axe_damage = " + SteelConfig.FIRE_AXE_DAMAGE.get());
        System.out.println("  fire_shovel_damage = " + SteelConfig.FIRE_SHOVEL_DAMAGE.get());
        System.out.println("  fire_axe_cooldown = " + SteelConfig.FIRE_AXE_COOLDOWN.get());
        System.out.println("  fire_shovel_cooldown = " + SteelConfig.FIRE_SHOVEL_COOLDOWN.get());
        System.out.println("  steel_longsword_cooldown = " + SteelConfig.STEEL_LONGSWORD_COOLDOWN.get());
        System.out.println("  enable_ore_generation = " + SteelConfig.ENABLE_ORE_GENERATION.get());
        System.out.println("  steel_armor_durability = " + SteelConfig.STEEL_ARMOR_DURABILITY.get());
    }

    /**
     * Generic so one helper serves every registry type. It walks all values and counts those whose
     * key's m_135827_() equals MOD_ID, so entries from other namespaces are left out of the count.
     */
    private static <T> void print(String name, IForgeRegistry<T> registry) {
        long count = registry.getValues().stream().filter(v -> registry.getKey(v).m_135827_().equals(SteelMod.MOD_ID)).count();
        System.out.println("  " + name + ": " + count);
    }
}
