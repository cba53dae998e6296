/*
 * Checks what eating the mod's foods does to a player's effects, health, persistent data and held
 * stack. `use()` and `eat()` drive items through StandInHost; `eat()` starts the use and then
 * finishes it. `effects()` turns each requested effect into a string so a whole set can be
 * compared as one list. The tests cover the steel apples, the blood shield with its phases and
 * health drain, the time alloy, and the steel donut's feeding, durability and main-hand
 * attributes. Client-level players serve as checks that no effect is applied there.
 */
package com.torrevio;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torrevio.effect.ModEffects;
import com.torrevio.item.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class FoodTest extends GameTestBase {
    static InteractionResult use(Player p) {
        return StandInHost.useItem(p.m_9236_(), p, InteractionHand.MAIN_HAND);
    }

    static void eat(Player p) {
        // The use must be started before it is finished; `finishUsingItem` alone is not the path
        // the tests rely on.
        use(p);
        StandInHost.finishUsingItem(p.m_9236_(), p);
    }

    /** Each effect as "amplifier/duration". */
    static List<String> effects(Player p, MobEffect... effects) {
        // An effect the player lacks becomes `"none"`, so absent effects can sit in the same
        // expected list.
        return Arrays.stream(effects).map(p::m_21124_).map(i -> i == null ? "none" : i.m_19564_() + "/" + i.m_19557_()).toList();
    }

    private static Player eaten(RegistryObject<? extends Item> food) {
        // A fresh server level on every call keeps one apple's effects from reaching the next.
        Player p = player(serverLevel(), stack(food));
        eat(p);
        return p;
    }

    @Test
    void steelApplesApplyTheirEffects() {
        Player apple = eaten(ModItems.STEEL_APPLE);
        // Expected results: the plain apple gives four entries with one effect missing, and eating
        // it leaves the main-hand stack `m_41619_`.
        assertEquals(List.of("4/6000", "2/6000", "1/2400", "none"), effects(apple, f_19617_, f_19606_, f_19600_, f_19616_));
        assertTrue(apple.m_21205_().m_41619_());
        assertEquals(List.of("9/6000", "3/6000", "3/6000", "0/6000"),
                effects(eaten(ModItems.ENCHANTED_STEEL_APPLE), f_19617_, f_19606_, f_19600_, f_19616_));
        assertEquals(List.of("19/6000", "4/1200", "0/6000", "1/6000"),
                effects(eaten(ModItems.ENCHANTED_STEEL_APPLE_II), f_19617_, f_19606_, f_19618_, f_19616_));
    }

    @Test
    void healthBoostKeepsTheLongerTimeAndIsServerOnly() {
        Player p = player(serverLevel(), stack(ModItems.ENCHANTED_STEEL_APPLE_II));
        // The existing effect lasts 9000 ticks at amplifier 0, while the apple gives 1/6000. The
        // expected 1/9000 takes the apple's amplifier and keeps the longer duration.
        p.m_7292_(new MobEffectInstance(f_19616_, 9000, 0));
        eat(p);
        assertEquals(List.of("1/9000"), effects(p, f_19616_));
        Player client = player(clientLevel(), stack(ModItems.ENCHANTED_STEEL_APPLE));
        eat(client);
        assertEquals(List.of("none"), effects(client, f_19616_));
    }

    private static ItemStack shield(int count, int potionLevel) {
        // Both tags are ints on the stack. Only PotionLevel varies between tests; the duration is
        // always 900.
        ItemStack s = new ItemStack(ModItems.BLOOD_SHIELD.get(), count);
        s.m_41784_().m_128405_("PotionLevel", potionLevel);
        s.m_41784_().m_128405_("PotionDuration", 900);
        return s;
    }

    private static int phase(Player p) {
        return p.getPersistentData().m_128451_("BloodShieldPhase");
    }

    @Test
    void bloodShieldGivesShieldAbsorptionBloodthirstAndHunger() {
        // PotionLevel 3 with duration 900 yields bloodthirst at 1/900. The shield and `f_19617_`
        // each run 1800, `f_19612_` runs 0/300, and the phase key is written as 0.
        Player p = player(serverLevel(), shield(1, 3));
        eat(p);
        assertEquals(List.of("0/1800", "0/1800", "1/900", "0/300"), effects(p, ModEffects.BLOOD_SHIELD.get(), f_19617_, ModEffects.BLOODTHIRST.get(), f_19612_));
        assertTrue(p.getPersistentData().m_128441_("BloodShieldPhase"));
        assertEquals(0, phase(p));
    }

    @Test
    void bloodShieldEatenAgainDoublesAbsorptionUpToTwenty() {
        // A count of 3 leaves food for all three eats in this test.
        Player p = player(serverLevel(), shield(3, 1));
        eat(p);
        // Amplifier 3 is in place before the second eat, which doubles it to 6 and sets phase 2.
        // Later, 12 doubled to 24 is capped at 20.
        p.m_7292_(new MobEffectInstance(f_19617_, 100, 3));
        eat(p);
        assertEquals(List.of("6/1800", "none"), effects(p, f_19617_, ModEffects.BLOODTHIRST.get()));
        assertEquals(2, phase(p));
        p.m_7292_(new MobEffectInstance(f_19617_, 100, 12));
        eat(p);
        assertEquals(List.of("20/1800"), effects(p, f_19617_));
        Player client = player(clientLevel(), shield(1, 3));
        eat(client);
        assertEquals(List.of("none"), effects(client, ModEffects.BLOOD_SHIELD.get()));
    }

    @Test
    void bloodShieldDrainsSixHealthThenClearsWhenItEnds() {
        Player p = player(serverLevel(), shield(1, 0));
        eat(p);
        p.m_21153_(4);
        // With health set to 4, nothing is lost in the first 19 ticks, and the first point goes on
        // tick 20. By tick 120, health is 1, the amplifier has climbed to 10 and the phase is 2.
        tick(p, 19);
        assertEquals(4, p.m_21223_());
        tick(p, 1);
        assertEquals(3, p.m_21223_());
        assertEquals(List.of("1/1780"), effects(p, f_19617_));
        tick(p, 40);
        assertEquals(List.of("5/1740"), effects(p, f_19617_));
        tick(p, 60);
        assertEquals(1, p.m_21223_());
        assertEquals(List.of("10/1680"), effects(p, f_19617_));
        assertEquals(2, phase(p));
        p.m_21153_(10);
        // In phase 2, 40 ticks pass at health 10 with no loss.
        tick(p, 40);
        assertEquals(10, p.m_21223_());
        // 120 + 40 + 1640 = 1800 ticks, the shield's full duration. After that, the effect is gone
        // and both persistent keys are removed.
        tick(p, 1640);
        assertEquals(List.of("none"), effects(p, ModEffects.BLOOD_SHIELD.get()));
        assertFalse(p.getPersistentData().m_128441_("BloodShieldPhase") || p.getPersistentData().m_128441_("BloodShieldLostHealth"));
    }

    @Test
    void phaseTwoHitsRaiseAbsorptionByTheDamageTaken() {
        ServerLevel level = serverLevel();
        Player p = player(level, shield(2, 0));
        eat(p);
        // A hit during phase 0 leaves absorption at 0.
        p.m_6469_(level.m_269111_().m_269425_(), 3.7f);
        assertEquals(List.of("0/1800"), effects(p, f_19617_));
        eat(p);
        // 2 health left: only 2 counts
        p.m_21153_(2);
        // `f_19802_` is reset to 0 before each later hit, so every hit goes through `m_6469_` in
        // full.
        p.f_19802_ = 0;
        p.m_6469_(level.m_269111_().m_269425_(), 10);
        assertEquals(List.of("2/1800"), effects(p, f_19617_));
        p.m_21153_(20);
        p.f_19802_ = 0;
        // A hit of 3.7 raises the amplifier from 2 to 5, so only the whole 3 counts. The next hit
        // of 18 would reach 23 but is capped at 20.
        p.m_6469_(level.m_269111_().m_269425_(), 3.7f);
        assertEquals(List.of("5/1800"), effects(p, f_19617_));
        p.f_19802_ = 0;
        p.m_6469_(level.m_269111_().m_269425_(), 18);
        assertEquals(List.of("20/1800"), effects(p, f_19617_));
    }

    @Test
    void timeAlloyDoublesEveryEffectOnTheServer() {
        Player p = player(serverLevel(), stack(ModItems.TIME_ALLOY));
        p.m_7292_(new MobEffectInstance(f_19596_, 600, 1));
        p.m_7292_(new MobEffectInstance(f_19600_, 250, 0));
        // Durations double while amplifiers stay the same: 600 becomes 1200 and 250 becomes 500.
        // On the client, the 600 is left as it was.
        eat(p);
        assertEquals(List.of("1/1200", "0/500"), effects(p, f_19596_, f_19600_));
        Player client = player(clientLevel(), stack(ModItems.TIME_ALLOY));
        client.m_7292_(new MobEffectInstance(f_19596_, 600, 1));
        eat(client);
        assertEquals(List.of("1/600"), effects(client, f_19596_));
    }

    private static double modifier(ItemStack s, EquipmentSlot slot, net.minecraft.world.entity.ai.attributes.Attribute a) {
        // Adds up every modifier amount the stack gives for that attribute in that slot.
        return s.getAttributeModifiers(slot).get(a).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    @Test
    void donutFeedsCostsDurabilityAndArmsTheMainHand() {
        ServerLevel level = serverLevel();
        ItemStack donut = stack(ModItems.STEEL_DONUT);
        Player p = player(level, donut);
        // Starts from 0 so that the 20 read after one eat shows the donut fed the player.
        p.m_36324_().m_38705_(0);
        eat(p);
        assertSame(donut, p.m_21205_());
        // Expected after eating: the same stack instance is still held, it has taken 10 points of
        // damage, and its count stays 1. One attack then adds one more point, for 11.
        assertEquals(List.of(20, 10, 1), List.of(p.m_36324_().m_38702_(), donut.m_41773_(), donut.m_41613_()));
        assertEquals(List.of("0/100", "0/600", "0/600"), effects(p, f_19618_, f_19600_, f_19606_));
        StandInHost.attack(p, mob(level, 0, 64, 1), 1);
        assertEquals(11, donut.m_41773_());
        // The three modifiers apply only in the main hand; the off hand gets none.
        assertEquals(List.of(3.0, -2.0, 5.0), List.of(modifier(donut, EquipmentSlot.MAINHAND, Attributes.f_22281_),
                modifier(donut, EquipmentSlot.MAINHAND, Attributes.f_22283_), modifier(donut, EquipmentSlot.MAINHAND, Attributes.f_22282_)));
        assertTrue(donut.getAttributeModifiers(EquipmentSlot.OFFHAND).isEmpty());
    }

    @Test
    void donutUseIsRefusedWithFewerThanTenPointsLeft() {
        ItemStack donut = stack(ModItems.STEEL_DONUT);
        // Damage 141 is refused and 140 is accepted, so the limit of ten remaining points sits
        // between the two.
        donut.m_41721_(141);
        Player p = player(serverLevel(), donut);
        assertEquals(InteractionResult.FAIL, use(p));
        assertFalse(p.m_6117_());
        donut.m_41721_(140);
        assertEquals(InteractionResult.CONSUME, use(p));
        assertTrue(p.m_6117_());
    }
}
