/*
 * Tests a steel star carried in the inventory that stops a lethal hit. The hit returns false,
 * health goes back to 20 and the star takes one damage point. It also grants effects, harms and
 * pushes a nearby mob and plays a sound. Other tests check which hits count as lethal once
 * absorption is added, and check that stars at damage 10 are passed over.
 */
package com.torrevio;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torrevio.effect.ModEffects;
import com.torrevio.item.ModItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SteelStarTest extends GameTestBase {
    private static ItemStack star(int damage) {
        ItemStack s = stack(ModItems.STEEL_STAR);
        s.m_41721_(damage);
        return s;
    }

    private static Player victim(ServerLevel level, float health, ItemStack... inventory) {
        Player p = player(level, ItemStack.f_41583_);
        // Items go into main inventory slots 3 onward, in argument order. This order decides which
        // star is found first.
        for (int i = 0; i < inventory.length; i++) p.m_150109_().f_35974_.set(i + 3, inventory[i]);
        p.m_21153_(health);
        return p;
    }

    /**
     * Returns whether the damage went through, so false means the star cancelled the hit.
     */
    private static boolean hit(Player p, float damage) {
        return p.m_6469_(p.m_9236_().m_269111_().m_269425_(), damage);
    }

    @Test
    void starCancelsALethalHit() {
        ServerLevel level = serverLevel();
        ItemStack star = star(0);
        Player p = victim(level, 5, star);
        LivingEntity near = mob(level, 3, 64, 0), far = mob(level, 0, 64, 5);
        near.setMaxHealth(50);
        near.m_21153_(50);
        assertFalse(hit(p, 10));
        assertEquals(List.of(20f, 1), List.of(p.m_21223_(), star.m_41773_()));
        assertEquals(List.of("4/300", "0/300", "4/600"), FoodTest.effects(p, f_19606_, f_19618_, ModEffects.BLOODTHIRST.get()));
        // The mob at x 3, given 50 health, loses 20 (to 30). The mob at z 5 keeps its 20.
        assertEquals(List.of(30f, 20f), List.of(near.m_21223_(), far.m_21223_()));
        assertEquals(List.of(5.0, 1.0, 0.0), List.of(near.m_20184_().f_82479_, near.m_20184_().f_82480_, near.m_20184_().f_82481_));
        assertTrue(level.sounds.contains(SoundEvents.f_12513_));
    }

    /**
     * Star uses spent by one hit on a player with 5 health and the given absorption amplifier (-1:
     * none), of whose pool the given points are already used up.
     */
    private static int starUses(int absorption, float used, float damage) {
        ItemStack star = star(0);
        Player p = victim(serverLevel(), 5, star);
        if (absorption >= 0) p.m_7292_(new MobEffectInstance(f_19617_, 100, absorption));
        p.m_7911_(p.m_6103_() - used);
        hit(p, damage);
        return star.m_41773_();
    }

    @Test
    void onlyHitsBeyondHealthPlusTheAbsorptionLeftUseTheStar() {
        // With 5 health and no absorption, 4.9 damage spares the star and 5 uses it. Absorption
        // amplifier 0 adds 4 points, which moves the limit to 9, so 8.9 spares it and 9 uses it.
        assertEquals(List.of(0, 1, 0, 1), List.of(starUses(-1, 0, 4.9f), starUses(-1, 0, 5), starUses(0, 0, 8.9f), starUses(0, 0, 9)));
        // Amplifier 1 gives a pool of 8, but all 8 are already used up, so the limit falls back to
        // 5.
        assertEquals(List.of(0, 1), List.of(starUses(1, 8, 4.9f), starUses(1, 8, 5)));
    }

    @Test
    void usedUpStarsAreSkipped() {
        ServerLevel level = serverLevel();
        // The spent star at damage 10 sits in slot 3, ahead of the fresh one. It is left alone
        // while the fresh one takes the point.
        ItemStack spent = star(10), fresh = star(0);
        assertFalse(hit(victim(level, 5, spent, fresh), 10));
        assertEquals(List.of(10, 1), List.of(spent.m_41773_(), fresh.m_41773_()));
        Player noStar = victim(level, 5, star(10));
        // With only a spent star the hit goes through and health reaches 0.
        assertTrue(hit(noStar, 10));
        assertEquals(0, noStar.m_21223_());
    }
}
