/*
 * Checks the steel amulets from the carrier's side. carrying puts the amulets into f_35974_ from
 * index 10 up on an empty-handed player. healthAfterHit has a mob's attack source hit that player
 * and reads what is left. The enchanted amulet's timed rolls are checked by seeding the level's
 * random just before the roll tick. ALL_ROLLS is the seed the tests use for the four-effect case,
 * and assertFourRolls checks the durations that case gives.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrevio.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class AmuletTest extends GameTestBase {
    private static final long ALL_ROLLS = 10799L; // four floats under 0.15

    @SafeVarargs
    private static Player carrying(Level level, RegistryObject<Item>... amulets) {
        Player player = player(level, ItemStack.f_41583_);
        // Amulets go to indices 10, 11 and on in argument order; SteelAmuletItem's loops look at
        // every slot, so the index does not change the reduction.
        for (int i = 0; i < amulets.length; i++) player.m_150109_().f_35974_.set(10 + i, stack(amulets[i]));
        return player;
    }

    /**
     * The mob is only there to supply an attack source; the returned value is the player's health
     * after the reduced hit.
     */
    private static float healthAfterHit(Player player, float damage) {
        LivingEntity mob = mob(player.m_9236_(), 0, 64, 2);
        player.m_6469_(mob.m_269291_().m_269333_(mob), damage);
        return player.m_21223_();
    }

    private static void assertFourRolls(Player player) {
        MobEffect[] effects = {MobEffects.f_19605_, MobEffects.f_19617_, MobEffects.f_19606_, MobEffects.f_19621_};
        // Durations in ticks, paired by index with the effects above.
        int[] durations = {300, 600, 300, 1200};
        for (int i = 0; i < 4; i++) assertEquals(durations[i], player.m_21124_(effects[i]).m_19557_());
    }

    @Test
    void amuletReductionsAddUp() {
        ServerLevel level = serverLevel();
        // 8 × (1 − 0.15) = 6.8 and 8 × (1 − 0.10) = 7.2; with both, getTotalReduction adds 0.25,
        // so 8 × 0.75 = 6 and 14 remains.
        assertEquals(20.0F - 6.8F, healthAfterHit(carrying(level, ModItems.STEEL_AMULET), 8.0F), 1e-4);
        assertEquals(20.0F - 7.2F, healthAfterHit(carrying(level, ModItems.ENCHANTED_STEEL_AMULET), 8.0F), 1e-4);
        assertEquals(14.0F, healthAfterHit(carrying(level, ModItems.STEEL_AMULET, ModItems.ENCHANTED_STEEL_AMULET), 8.0F), 1e-4);
    }

    @Test
    void enchantedAmuletTooltipGlintAndNoEnchanting() {
        ItemStack amulet = stack(ModItems.ENCHANTED_STEEL_AMULET);
        List<Component> lines = new ArrayList<>();
        amulet.m_41720_().m_7373_(amulet, serverLevel(), lines, null);
        // The first tooltip line states the 10% that the enchanted amulet adds in
        // getTotalReduction.
        assertEquals("Reduces incoming damage by 10%", lines.get(0).getString());
        assertTrue(amulet.m_41790_());
        assertFalse(amulet.m_41792_());
        assertEquals(0, amulet.m_41720_().m_6473_());
    }

    @Test
    void enchantedAmuletRollsEvery1200Ticks() {
        Player player = carrying(serverLevel(), ModItems.ENCHANTED_STEEL_AMULET);
        // One tick short of the roll, so no effect yet. The seed is set only afterwards, so it
        // governs the roll made on tick 1200.
        tick(player, 1199);
        assertTrue(player.m_21220_().isEmpty());
        player.m_9236_().f_46441_.m_188584_(ALL_ROLLS);
        tick(player, 1);
        assertFourRolls(player);
    }

    @Test
    void amuletTimerRestartsAfterARollAndWhenPutAway() {
        Player player = carrying(serverLevel(), ModItems.ENCHANTED_STEEL_AMULET);
        tick(player, 1200);
        // List.copyOf takes a snapshot first, so effects are removed without changing the
        // collection being iterated.
        for (var effect : List.copyOf(player.m_21220_())) player.m_21195_(effect.m_19544_());
        // 600 ticks after a roll nothing new appears, showing the count began again at the roll.
        tick(player, 600);
        assertTrue(player.m_21220_().isEmpty());
        // Taking the amulet out for one tick and putting it back restarts the count: 1199 ticks
        // later nothing, at 1200 all four rolls.
        ItemStack amulet = player.m_150109_().f_35974_.set(10, ItemStack.f_41583_);
        tick(player, 1);
        player.m_150109_().f_35974_.set(10, amulet);
        player.m_9236_().f_46441_.m_188584_(ALL_ROLLS);
        tick(player, 1199);
        assertTrue(player.m_21220_().isEmpty());
        tick(player, 1);
        assertFourRolls(player);
    }

    @Test
    void noRollsWithOnlyASteelAmuletOrOnTheClient() {
        // Neither a plain steel amulet nor the enchanted one in a client level rolls anything,
        // even with the seed used for the four-effect case.
        for (Player player : List.of(carrying(serverLevel(), ModItems.STEEL_AMULET),
                carrying(clientLevel(), ModItems.ENCHANTED_STEEL_AMULET))) {
            player.m_9236_().f_46441_.m_188584_(ALL_ROLLS);
            tick(player, 1200);
            assertTrue(player.m_21220_().isEmpty());
        }
    }
}
