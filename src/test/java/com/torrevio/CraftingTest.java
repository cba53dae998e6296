/*
 * Tests the mod's crafting-grid, anvil and grindstone handling of steel items. craft fills a 3x3
 * container in index order from the given stacks and asks StandInHost for the result. anvil and
 * the grindstone cases post the Forge events on the main bus and read back the output they were
 * given. damaged sets a stack's damage first. CURSE, whose single override returns true, is
 * registered once in the static block so the grindstone can be seen keeping it while dropping an
 * ordinary enchantment.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrevio.effect.ModPotions;
import com.torrevio.item.ModItems;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.GrindstoneEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class CraftingTest extends GameTestBase {
    /**
     * Registered under the "test" namespace so the grindstone test can put it on a sword.
     */
    private static final Enchantment CURSE = new Enchantment() {
        @Override public boolean m_6589_() { return true; }
    };

    static {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("test", "curse"), CURSE);
    }

    private static ItemStack craft(ItemStack... grid) {
        ServerLevel level = serverLevel();
        Player player = player(level, ItemStack.f_41583_);
        TransientCraftingContainer container = new TransientCraftingContainer(3, 3);
        for (int i = 0; i < grid.length; i++) container.m_6836_(i, grid[i]);
        return StandInHost.craft(level, player, container);
    }

    private static ItemStack damaged(ItemStack stack, int damage) {
        stack.m_41721_(damage);
        return stack;
    }

    @Test
    void bloodShieldStoresThePotionsLevelAndDuration() {
        ItemStack potion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST_STRONG.get());
        ItemStack shield = craft(ItemStack.f_41583_, potion, stack(ModItems.STEEL_INGOT));
        assertEquals(ModItems.BLOOD_SHIELD.get(), shield.m_41720_());
        // The shield's tag keeps PotionLevel 2 and PotionDuration 900 from the strong potion.
        assertEquals(2, shield.m_41783_().m_128451_("PotionLevel"));
        assertEquals(900, shield.m_41783_().m_128451_("PotionDuration"));
        // The same potion with two ingots, or an empty grid, yields an empty stack.
        assertTrue(craft(potion, stack(ModItems.STEEL_INGOT), stack(ModItems.STEEL_INGOT)).m_41619_());
        assertTrue(craft().m_41619_());
    }

    @Test
    void steelRepairJoinsTwoDamagedItemsWithABonus() {
        ItemStack first = damaged(stack(ModItems.STEEL_SWORD), 1000);
        // A RepairCost of 3 on one input must not carry over to the result.
        first.m_41784_().m_128405_("RepairCost", 3);
        // 1400 + 180 = 1580 left of 1800, so the result's damage is 220.
        ItemStack repaired = craft(first, damaged(stack(ModItems.STEEL_SWORD), 1200));
        // 800 + 600 left, plus 10% of 1800
        assertEquals(220, repaired.m_41773_());
        assertFalse(repaired.m_41783_().m_128441_("RepairCost"));
        // 1790 + 1790 plus the bonus exceeds 1800, so the result is capped at damage 0.
        assertEquals(0, craft(damaged(stack(ModItems.STEEL_SWORD), 10), damaged(stack(ModItems.STEEL_SWORD), 10)).m_41773_());
    }

    @Test
    void steelRepairRejectsWrongGrids() {
        // Undamaged swords, mixed kinds, three swords, or a sword with another item all give
        // nothing: the repair needs exactly two damaged stacks of the same item.
        assertTrue(craft(stack(ModItems.STEEL_SWORD), stack(ModItems.STEEL_SWORD)).m_41619_());
        assertTrue(craft(damaged(stack(ModItems.STEEL_SWORD), 5), damaged(stack(ModItems.STEEL_KNIFE), 5)).m_41619_());
        assertTrue(craft(damaged(stack(ModItems.STEEL_SWORD), 5), damaged(stack(ModItems.STEEL_SWORD), 5),
                damaged(stack(ModItems.STEEL_SWORD), 5)).m_41619_());
        assertTrue(craft(damaged(stack(ModItems.STEEL_SWORD), 5), new ItemStack(Items.f_42416_)).m_41619_());
    }

    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        // Empty name, cost 0 and a null player; the output, cost and material cost are read back
        // from the event after posting.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0, null);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void anvilJoinsSteelItemsAndRepairsWithIngots() {
        // 1100 + 216 = 1316 left of 1800, so the joined sword's damage is 484.
        AnvilUpdateEvent joined = anvil(damaged(stack(ModItems.STEEL_SWORD), 1000), damaged(stack(ModItems.STEEL_SWORD), 1500));
        // 800 + 300 left, plus 12% of 1800
        assertEquals(484, joined.getOutput().m_41773_());
        // Joining costs 1 level and consumes 1 item.
        assertEquals(1, joined.getCost());
        assertEquals(1, joined.getMaterialCost());
        assertEquals(0, anvil(damaged(stack(ModItems.STEEL_SWORD), 10), damaged(stack(ModItems.STEEL_SWORD), 10)).getOutput().m_41773_());

        // One f_42416_ item takes damage 1000 to 550, restoring 450, a quarter of 1800; from
        // damage 100 the result clamps at 0.
        assertEquals(550, anvil(damaged(stack(ModItems.STEEL_SWORD), 1000), new ItemStack(Items.f_42416_)).getOutput().m_41773_());
        assertEquals(0, anvil(damaged(stack(ModItems.STEEL_SWORD), 100), new ItemStack(Items.f_42416_)).getOutput().m_41773_());
        assertEquals(62, anvil(damaged(stack(ModItems.STEEL_DONUT), 100), stack(ModItems.STEEL_INGOT)).getOutput().m_41773_());
    }

    @Test
    void anvilLeavesOtherCasesAlone() {
        // The steel tier already takes the steel ingot, so the game repairs it.
        assertTrue(anvil(damaged(stack(ModItems.STEEL_SWORD), 1000), stack(ModItems.STEEL_INGOT)).getOutput().m_41619_());
        // An undamaged sword, or a vanilla item on the left, gets no output from the mod.
        assertTrue(anvil(stack(ModItems.STEEL_SWORD), new ItemStack(Items.f_42416_)).getOutput().m_41619_());
        assertTrue(anvil(new ItemStack(Items.f_42417_), new ItemStack(Items.f_42416_)).getOutput().m_41619_());
    }

    @Test
    void grindstoneJoinsAndKeepsOnlyCurses() {
        ItemStack top = damaged(stack(ModItems.STEEL_SWORD), 1000);
        top.m_41663_(Enchantments.f_44977_, 2);
        top.m_41663_(CURSE, 1);
        // 1100 + 90 = 1190 left of 1800, so the joined sword's damage is 610.
        GrindstoneEvent.OnPlaceItem event = new GrindstoneEvent.OnPlaceItem(top, damaged(stack(ModItems.STEEL_SWORD), 1500));
        MinecraftForge.EVENT_BUS.post(event);
        // 800 + 300 left, plus 5% of 1800
        assertEquals(610, event.getOutput().m_41773_());
        // Only CURSE at level 1 survives; the level-2 f_44977_ enchantment is dropped.
        assertEquals(Map.of(CURSE, 1), EnchantmentHelper.m_44831_(event.getOutput()));

        GrindstoneEvent.OnPlaceItem mixed = new GrindstoneEvent.OnPlaceItem(stack(ModItems.STEEL_SWORD), stack(ModItems.STEEL_KNIFE));
        MinecraftForge.EVENT_BUS.post(mixed);
        // A sword and a knife are not joined, so the output stays empty.
        assertTrue(mixed.getOutput().m_41619_());
    }
}
