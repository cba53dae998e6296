/*
 * Checks the furnace fuel and chest loot handlers by posting Forge events directly and reading
 * back what the handlers set. `burnTime()` reports a fuel's burn time, and `cookingAfter()` ticks
 * a whole server to see how far a furnace cooks with a given fuel. `load()` shows which pools the
 * mod adds to a named loot table that starts empty.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrevio.item.ModItems;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

import org.junit.jupiter.api.Test;

class FuelAndLootTest extends GameTestBase {
    private static int burnTime(ItemStack stack) {
        // The event starts at -1, so -1 coming back means no handler set a burn time.
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, -1, RecipeType.f_44107_);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBurnTime();
    }

    @Test
    void fuelsBurnForTheirTimes() {
        assertEquals(3200, burnTime(stack(ModItems.REFINED_FUEL)));
        assertEquals(6400, burnTime(stack(ModItems.STEEL_POWDER_FUEL)));
        assertEquals(200, burnTime(new ItemStack(Items.f_42403_)));
        assertEquals(-1, burnTime(new ItemStack(Items.f_42416_)));
    }

    /** The furnace's cooking progress after the given server ticks, with two of the fuel in its fuel slot. */
    private static int cookingAfter(ItemStack fuel, ItemStack input, int ticks) {
        MinecraftServer server = new MinecraftServer(0L);
        AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity(
                new BlockEntityType<>((pos, state) -> null, Set.of()), new BlockPos(0, 64, 0), Blocks.f_50075_.m_49966_()) {};
        server.m_129783_().m_151523_(furnace);
        furnace.m_6836_(0, input);
        // This sets the count on the caller's stack itself, so each call needs its own fuel stack.
        fuel.m_41764_(2);
        furnace.m_6836_(1, fuel);
        for (int i = 0; i < ticks; i++) server.m_5705_();
        return furnace.getCookingProgress();
    }

    @Test
    void fuelsSpeedUpACookingFurnace() {
        ItemStack ore = new ItemStack(Items.f_42417_);
        // The furnace's own step is 1 a tick.
        assertEquals(10, cookingAfter(new ItemStack(Items.f_42403_), ore.m_41777_(), 1));
        // Expected results: after 2 ticks, steel powder fuel reaches 4 and refined fuel 3. With an
        // empty input slot, progress stays 0.
        assertEquals(4, cookingAfter(stack(ModItems.STEEL_POWDER_FUEL), ore.m_41777_(), 2));
        assertEquals(3, cookingAfter(stack(ModItems.REFINED_FUEL), ore.m_41777_(), 2));
        assertEquals(0, cookingAfter(new ItemStack(Items.f_42403_), ItemStack.f_41583_, 2));
    }

    private static LootTable load(String name) {
        LootTable table = new LootTable();
        // Each call posts a brand-new empty table, so every pool found afterwards was added by a
        // handler.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(name), table));
        return table;
    }

    @Test
    void chestTablesDrawFromTheSteelTable() {
        LootTable dungeon = load("minecraft:chests/simple_dungeon");
        // Expected: the dungeon table gets one pool whose first entry references steel's chest
        // table, with 1 to 3 rolls. The end city table also gets one pool, and the igloo table
        // gets none.
        assertEquals(1, dungeon.pools().size());
        LootPool pool = dungeon.pools().get(0);
        assertEquals(new ResourceLocation("steel", "chests/steel_chest_loot"), ((LootTableReference) pool.entries().get(0)).name());
        assertEquals(new UniformGenerator(1.0F, 3.0F), pool.rolls());
        assertEquals(1, load("minecraft:chests/end_city_treasure").pools().size());
        assertTrue(load("minecraft:chests/igloo_chest").pools().isEmpty());
        // The referenced table must also exist as a resource on the test classpath.
        assertNotNull(getClass().getClassLoader().getResource("data/steel/loot_tables/chests/steel_chest_loot.json"));
    }
}
