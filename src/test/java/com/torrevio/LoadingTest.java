/*
 * Checks what loading the mod sets up: registry counts, brewing recipes, the crate menu's screen,
 * creative tab contents, the server start log line and the config file round trip. Every test
 * reads state from the shared static LOADER, so changes one test makes to that state stay visible
 * to the others. The config test puts the file back in a finally block for that reason.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrevio.client.CrateScreen;
import com.torrevio.effect.ModPotions;
import com.torrevio.item.ModItems;
import com.torrevio.menu.CrateMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTestBase {
    private static long steelEntries(IForgeRegistry<?> registry) {
        // Counts only the values whose key's `m_135827_` is `"steel"`.
        return registry.getValues().stream().filter(v -> rawKey(registry, v).m_135827_().equals("steel")).count();
    }

    @SuppressWarnings("unchecked")
    private static <T> net.minecraft.resources.ResourceLocation rawKey(IForgeRegistry<T> registry, Object value) {
        // The unchecked cast lets `getKey` take a value drawn from a wildcard-typed registry.
        return registry.getKey((T) value);
    }

    @Test
    void startRegistersEveryEntry() {
        // The counts follow the argument order: blocks, items, effects, potions, block entity
        // types, menu types, recipe serializers.
        assertEquals(List.of(13L, 53L, 2L, 3L, 1L, 1L, 2L), List.of(steelEntries(ForgeRegistries.BLOCKS),
                steelEntries(ForgeRegistries.ITEMS), steelEntries(ForgeRegistries.MOB_EFFECTS), steelEntries(ForgeRegistries.POTIONS),
                steelEntries(ForgeRegistries.BLOCK_ENTITY_TYPES), steelEntries(ForgeRegistries.MENU_TYPES),
                steelEntries(ForgeRegistries.RECIPE_SERIALIZERS)));
        assertEquals(SteelMod.CRATE_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new net.minecraft.resources.ResourceLocation("steel:crate")));
    }

    private static ItemStack potion(net.minecraft.world.item.alchemy.Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }

    @Test
    void brewingMakesTheThreeBloodthirstPotions() {
        // The base potion plus a steel ingot must brew bloodthirst.
        assertEquals(ModPotions.BLOODTHIRST.get(), PotionUtils.m_43579_(
                BrewingRecipeRegistry.getOutput(potion(Potions.f_43602_), stack(ModItems.STEEL_INGOT))));
        ItemStack bloodthirst = potion(ModPotions.BLOODTHIRST.get());
        // `f_42451_` extends bloodthirst to 1800 ticks, and `f_42525_` raises it to amplifier 1.
        ItemStack longer = BrewingRecipeRegistry.getOutput(bloodthirst, new ItemStack(Items.f_42451_));
        assertEquals(1800, PotionUtils.m_43547_(longer).get(0).m_19557_());
        ItemStack stronger = BrewingRecipeRegistry.getOutput(bloodthirst, new ItemStack(Items.f_42525_));
        assertEquals(1, PotionUtils.m_43547_(stronger).get(0).m_19564_());
        // The refusals cover a wrong ingredient, the modifiers on the base potion, extending the
        // stronger potion, and a second steel ingot. Each must give an `m_41619_` result.
        assertTrue(BrewingRecipeRegistry.getOutput(bloodthirst, new ItemStack(Items.f_42416_)).m_41619_());
        ItemStack awkward = potion(Potions.f_43602_);
        assertTrue(BrewingRecipeRegistry.getOutput(awkward, new ItemStack(Items.f_42451_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(awkward, new ItemStack(Items.f_42525_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(stronger, new ItemStack(Items.f_42451_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(bloodthirst, stack(ModItems.STEEL_INGOT)).m_41619_());
    }

    @Test
    void clientSetupGivesTheCrateMenuItsScreen() {
        Player player = player(clientLevel(), ItemStack.f_41583_);
        // Builds the menu client-side through its type with window id 1, the way a client would
        // open it.
        CrateMenu menu = SteelMod.CRATE_MENU.get().m_39985_(1, player.m_150109_());
        CrateScreen screen = assertInstanceOf(CrateScreen.class,
                MenuScreens.create(SteelMod.CRATE_MENU.get(), menu, player.m_150109_(), Component.m_237115_("block.steel.crate")));
        assertEquals(menu, screen.m_6262_());
        // Only needs to render without throwing.
        screen.m_88315_(new GuiGraphics(), 0, 0, 0.0F);
    }

    @Test
    void creativeTabsAreFilledInOrder() {
        // These are the expected item counts per tab. In the food tab, slot 0 holds the steel
        // apple and slot 8 the strong bloodthirst potion. The `f_256791_` tab must be empty.
        assertEquals(14, LOADER.creativeTabs.get(CreativeModeTabs.f_256968_).size());
        assertEquals(13, LOADER.creativeTabs.get(CreativeModeTabs.f_256788_).size());
        assertEquals(10, LOADER.creativeTabs.get(CreativeModeTabs.f_256869_).size());
        assertEquals(15, LOADER.creativeTabs.get(CreativeModeTabs.f_256797_).size());
        List<ItemStack> food = LOADER.creativeTabs.get(CreativeModeTabs.f_256839_);
        assertEquals(ModItems.STEEL_APPLE.get(), food.get(0).m_41720_());
        assertEquals(ModPotions.BLOODTHIRST_STRONG.get(), PotionUtils.m_43579_(food.get(8)));
        assertTrue(LOADER.creativeTabs.get(CreativeModeTabs.f_256791_).isEmpty());
    }

    @Test
    void serverStartingIsLogged() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures stderr for the start message and restores the original stream even if
        // `startServer` throws.
        System.setErr(new PrintStream(out, true));
        try {
            LOADER.startServer(1L);
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("Steel mod server starting"));
    }

    @Test
    void configIsWrittenAndReadBack() throws Exception {
        Path file = LOADER.gameDir.resolve("config/steel-common.toml");
        String defaults = Files.readString(file);
        // The defaults written on load include the damage comment and the value 60.0.
        assertTrue(defaults.contains("#Fire axe ability damage") && defaults.contains("fire_axe_damage = 60.0"));
        try {
            // Sets damage to 30.0, which is within range, and cooldown to 900, which is out of
            // range, to test both outcomes in one reload.
            Files.writeString(file, defaults.replace("fire_axe_damage = 60.0", "fire_axe_damage = 30.0")
                    .replace("fire_axe_cooldown = 20", "fire_axe_cooldown = 900"));
            LOADER.loadConfigs();
            assertEquals(30.0, SteelConfig.FIRE_AXE_DAMAGE.get());
            // 900 is past the range's 600, so the default stands.
            assertEquals(20, SteelConfig.FIRE_AXE_COOLDOWN.get());
        } finally {
            // Puts back the default file and reloads it, so that tests run later see the defaults
            // again through the shared LOADER.
            Files.writeString(file, defaults);
            LOADER.loadConfigs();
        }
    }
}
