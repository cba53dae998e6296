/*
 * Tests that crafting enchants steel weapons and armour but leaves already-enchanted stacks alone.
 * It also tests the steel knife, which can be eaten to restore food and grant effects. Repeated
 * eating raises the f_19600_ amplifier. Each use or hit costs at most one durability point, use is
 * refused at damage 499, and the client side grants nothing.
 */
package com.torrevio;

import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torrevio.item.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class WeaponItemTest extends GameTestBase {
    /**
     * The order here must match the expected list in craftingEnchantsSteelWeaponsAndArmour.
     */
    private static final List<RegistryObject<? extends Item>> CRAFTED = List.of(ModItems.STEEL_SWORD, ModItems.STEEL_KNIFE,
            ModItems.STEEL_HELMET, ModItems.STEEL_CHESTPLATE, ModItems.STEEL_LEGGINGS, ModItems.STEEL_BOOTS);

    /**
     * Runs the stack's crafted hook with amount 1, then returns the enchantments it now has.
     */
    private static Map<Enchantment, Integer> crafted(ItemStack stack, Player p) {
        stack.m_41678_(p.m_9236_(), p, 1);
        return EnchantmentHelper.m_44831_(stack);
    }

    @Test
    void craftingEnchantsSteelWeaponsAndArmour() {
        Player p = player(serverLevel(), ItemStack.f_41583_);
        // The sword gets two level-1 enchantments and the knife one. Each armour piece gets
        // f_44965_ at level 1.
        assertEquals(List.of(Map.of(f_44977_, 1, f_44980_, 1), Map.of(f_44983_, 1), Map.of(f_44965_, 1), Map.of(f_44965_, 1),
                Map.of(f_44965_, 1), Map.of(f_44965_, 1)), CRAFTED.stream().map(i -> crafted(stack(i), p)).toList());
    }

    @Test
    void enchantedStacksAreLeftAlone() {
        Player p = player(serverLevel(), ItemStack.f_41583_);
        for (RegistryObject<? extends Item> item : CRAFTED) {
            ItemStack s = stack(item);
            // A stack that already has f_44980_ at level 3 must come out with exactly that map, so
            // crafting adds nothing to it.
            s.m_41663_(f_44980_, 3);
            assertEquals(Map.of(f_44980_, 3), crafted(s, p), item.getId().toString());
        }
    }

    @Test
    void knifeFeedsAndRaisesStrengthEachTime() {
        ItemStack knife = stack(ModItems.STEEL_KNIFE);
        Player p = player(serverLevel(), knife);
        p.m_36324_().m_38705_(10);
        p.m_36324_().m_38717_(0);
        FoodTest.eat(p);
        // Eating from 10 food and 0 saturation gives 16 food (+6) and 7.2 saturation.
        assertEquals(16, p.m_36324_().m_38702_());
        assertEquals(7.2f, p.m_36324_().m_38722_(), 1e-5f);
        assertEquals(List.of("0/600", "0/600"), FoodTest.effects(p, MobEffects.f_19600_, MobEffects.f_19596_));
        int damage = knife.m_41773_();
        // A second meal raises f_19600_ to amplifier 1, while the same knife stack stays in the
        // hand.
        FoodTest.eat(p);
        assertEquals(List.of("1/600"), FoodTest.effects(p, MobEffects.f_19600_));
        assertSame(knife, p.m_21205_());
        // Eating twice costs at most one point each time.
        assertTrue(damage <= 1 && knife.m_41773_() - damage <= 1 && knife.m_41773_() >= damage);
    }

    @Test
    void knifeUseIsRefusedAtItsLastPointAndHitsCostAtMostOne() {
        ServerLevel level = serverLevel();
        ItemStack knife = stack(ModItems.STEEL_KNIFE);
        // At damage 499 the use fails and the player is not left using the item. At damage 498 the
        // use goes ahead.
        knife.m_41721_(499);
        Player p = player(level, knife);
        assertEquals(InteractionResult.FAIL, FoodTest.use(p));
        assertFalse(p.m_6117_());
        knife.m_41721_(498);
        assertEquals(InteractionResult.CONSUME, FoodTest.use(p));
        p.m_5810_();
        knife.m_41721_(0);
        LivingEntity target = mob(level, 0, 64, 1);
        // A health of 1000 keeps the target alive through all 50 hits.
        target.setMaxHealth(1000);
        target.m_21153_(1000);
        for (int i = 0; i < 50; i++) {
            int before = knife.m_41773_();
            // This is reset to 0 before every hit, and each attack is asserted to land and wear
            // the knife by at most one point.
            target.f_19802_ = 0;
            assertTrue(StandInHost.attack(p, target, 1));
            assertTrue(knife.m_41773_() - before <= 1 && knife.m_41773_() >= before);
        }
        Player client = player(clientLevel(), stack(ModItems.STEEL_KNIFE));
        FoodTest.eat(client);
        assertEquals(List.of("none"), FoodTest.effects(client, MobEffects.f_19600_));
    }
}
