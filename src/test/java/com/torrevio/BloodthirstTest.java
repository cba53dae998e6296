/*
 * Tests the Bloodthirst effect and two weapons' on-hit behaviour through StandInHost.attack and
 * direct damage calls. thirsty gives an entity Bloodthirst for 600 ticks at a chosen amplifier. A
 * random is then seeded so the bonus roll lands in a known band, and the test checks the target's
 * health, the attacker's healing and absorption, and the particle count. The last two cases check
 * that the steel knife lengthens an existing strength effect only from the main hand, and that the
 * battle axe spreads a hit over a cone of nearby mobs.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.torrevio.effect.ModEffects;
import com.torrevio.item.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class BloodthirstTest extends GameTestBase {
    private static <T extends LivingEntity> T thirsty(T entity, int amplifier) {
        entity.m_7292_(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), 600, amplifier));
        return entity;
    }

    @Test
    void bloodthirstHealsShieldsAndAddsDamage() {
        ServerLevel level = serverLevel();
        Player player = thirsty(player(level, ItemStack.f_41583_), 1);
        player.m_21153_(10.0F);
        LivingEntity target = mob(level, 0, 64, 2);
        level.f_46441_.m_188584_(0L); // roll 0.731: +level
        StandInHost.attack(player, target, 4.0F);
        // Amplifier 1 is level 2, so the 4-damage hit deals 6 and the target drops from 20 to 14,
        // while the attacker goes from 10 to 12.
        assertEquals(14.0F, target.m_21223_());
        assertEquals(12.0F, player.m_21223_());
        MobEffectInstance absorption = player.m_21124_(MobEffects.f_19617_);
        assertEquals(1, absorption.m_19564_());
        assertEquals(300, absorption.m_19557_());
        assertEquals(8, level.particles.size());
    }

    @Test
    void bonusBandsAndAnyLivingAttacker() {
        ServerLevel level = serverLevel();
        Player player = thirsty(player(level, ItemStack.f_41583_), 1);
        LivingEntity low = mob(level, 0, 64, 2);
        level.f_46441_.m_188584_(15838L); // roll 0.485: +0
        StandInHost.attack(player, low, 4.0F);
        // No bonus: the hit stays at 4, 20 to 16, and no particles are spawned.
        assertEquals(16.0F, low.m_21223_());
        assertEquals(0, level.particles.size());
        // A non-player mob at amplifier 2 (level 3) attacks with its own damage source, so the
        // effect works for any living attacker.
        LivingEntity attacker = thirsty(mob(level, 5, 64, 5), 2);
        LivingEntity high = mob(level, 0, 64, -2);
        level.f_46441_.m_188584_(55433L); // roll 0.889: +2 x level
        high.m_6469_(attacker.m_269291_().m_269333_(attacker), 4.0F);
        // 4 + 2 × 3 = 10 damage leaves the target at 10.
        assertEquals(10.0F, high.m_21223_());
        assertEquals(20, level.particles.size());
    }

    @Test
    void strongerAbsorptionIsKeptUnlessUsedUp() {
        ServerLevel level = serverLevel();
        Player player = thirsty(player(level, ItemStack.f_41583_), 1);
        // Absorption at amplifier 3 outranks the amplifier-1 absorption Bloodthirst grants, so the
        // first hit keeps it.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 1000, 3));
        StandInHost.attack(player, mob(level, 0, 64, 2), 1.0F);
        assertEquals(3, player.m_21124_(MobEffects.f_19617_).m_19564_());
        // With m_7911_ set to 0.0F the stronger absorption counts as used up, and the next hit
        // replaces it.
        player.m_7911_(0.0F);
        StandInHost.attack(player, mob(level, 0, 64, 2), 1.0F);
        MobEffectInstance absorption = player.m_21124_(MobEffects.f_19617_);
        assertEquals(1, absorption.m_19564_());
        assertEquals(300, absorption.m_19557_());
    }

    @Test
    void knifeHitsExtendStrength() {
        ServerLevel level = serverLevel();
        Player player = player(level, stack(ModItems.STEEL_KNIFE));
        StandInHost.attack(player, mob(level, 0, 64, 2), 1.0F);
        // Without an existing strength effect, a knife hit adds none.
        assertNull(player.m_21124_(MobEffects.f_19600_));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 100, 0));
        // Knife moved to the off hand: the hit below leaves strength at its 100 ticks.
        player.m_21008_(InteractionHand.OFF_HAND, player.m_21205_());
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        StandInHost.attack(player, mob(level, 0, 64, 2), 1.0F);
        assertEquals(100, player.m_21124_(MobEffects.f_19600_).m_19557_());
        player.m_21008_(InteractionHand.MAIN_HAND, player.m_21206_());
        // The knife's upgrade roll reads the player's random, not the level's, so that is the one
        // seeded here.
        player.m_217043_().m_188584_(0L); // 0.731: no upgrade
        StandInHost.attack(player, mob(level, 0, 64, 2), 1.0F);
        // Strength grows from 100 to 400 ticks, 300 more, with its amplifier unchanged.
        assertEquals(400, player.m_21124_(MobEffects.f_19600_).m_19557_());
        assertEquals(0, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(0, level.particles.size());
        player.m_217043_().m_188584_(31676L); // 0.066: upgrade
        StandInHost.attack(player, mob(level, 0, 64, 2), 1.0F);
        // Another 300 ticks (400 to 700), and the low roll raises the amplifier to 1 and spawns
        // one particle.
        assertEquals(700, player.m_21124_(MobEffects.f_19600_).m_19557_());
        assertEquals(1, player.m_21124_(MobEffects.f_19600_).m_19564_());
        assertEquals(ParticleTypes.f_123748_, level.particles.get(0).type());
    }

    @Test
    void battleAxeSweepsTheConeOnce() {
        ServerLevel level = serverLevel();
        Player player = player(level, stack(ModItems.BATTLE_AXE));
        LivingEntity target = mob(level, 0, 64, 2);
        LivingEntity left = mob(level, 1, 64, 3);
        LivingEntity right = mob(level, -1, 64, 4);
        LivingEntity behind = mob(level, 0, 64, -2);
        LivingEntity aside = mob(level, 3, 64, 1);
        LivingEntity far = mob(level, 0, 64, 6);
        StandInHost.attack(player, target, 10.0F);
        // The target takes the full 10; left and right in the cone take 6 each, 60% of it, while
        // behind, aside and far keep 20.
        assertEquals(10.0F, target.m_21223_());
        assertEquals(14.0F, left.m_21223_(), 1e-4);
        assertEquals(14.0F, right.m_21223_(), 1e-4);
        assertEquals(1.2, left.m_20184_().f_82481_, 1e-9);
        for (LivingEntity missed : new LivingEntity[] {behind, aside, far}) assertEquals(20.0F, missed.m_21223_());
    }
}
