/*
 * Drives the right-click abilities of five mod tools through StandInHost.useItem and checks what
 * each does: harm to mobs placed ahead, behind, beside or too far away, effects and wear left on
 * the user, how many ticks each cooldown lasts, and that sneaking, the off hand and logging out
 * act as the tests expect. Most cases build a fresh server level and player from GameTestBase
 * helpers. The helpers equip a tool, fire a main-hand use, and read effect amplifiers with -1
 * standing for an absent effect.
 */
package com.torrevio;

import static com.torrevio.item.ModItems.*;
import static net.minecraft.world.InteractionResult.CONSUME;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.torrevio.effect.ModEffects;

import java.util.List;

import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class AbilityTest extends GameTestBase {
    /**
     * The sneaking and logout tests loop over this list, so a tool with an ability is only covered
     * there if it is listed here.
     */
    private static final List<RegistryObject<? extends Item>> TOOLS = List.of(FIRE_AXE, FIRE_SHOVEL, STEEL_LONGSWORD, BATTLE_AXE, STEEL_PICKAXE);

    /**
     * Always the main hand; the off-hand case calls StandInHost directly.
     */
    private static InteractionResult use(Player p) {
        return StandInHost.useItem(p.m_9236_(), p, InteractionHand.MAIN_HAND);
    }

    /**
     * Equips a new stack from stack(item) before using it, so each call starts from an unworn
     * tool.
     */
    private static InteractionResult use(Player p, RegistryObject<? extends Item> item) {
        p.m_8061_(EquipmentSlot.MAINHAND, stack(item));
        return use(p);
    }

    /**
     * Returning -1 for an absent effect lets one list compare "missing" against amplifier 0
     * without a null.
     */
    private static int amp(LivingEntity e, MobEffect effect) {
        return e.m_21124_(effect) == null ? -1 : e.m_21124_(effect).m_19564_();
    }

    /**
     * Sets both max and current health, so later readings show exactly how much a use took off.
     */
    private static LivingEntity mob(ServerLevel level, double z, float health) {
        LivingEntity mob = mob(level, 0, 64, z);
        mob.setMaxHealth(health);
        mob.m_21153_(health);
        return mob;
    }

    @Test
    void rightClickAbilitiesRun() {
        ServerLevel level = serverLevel();
        Player p = player(level, stack(FIRE_AXE));
        // Fire axe case: mobs 2 blocks ahead with 100 health, 1 behind and 6 ahead with 20.
        LivingEntity ahead = mob(level, 2, 100), behind = mob(level, -1, 20), far = mob(level, 6, 20);
        assertEquals(CONSUME, use(p));
        // Ahead loses 60 of 100, the mob 1 behind drops from 20 to 0, the one 6 away keeps 20, and
        // the axe's wear reads 25.
        assertEquals(List.of(40f, 0f, 20f, 25), List.of(ahead.m_21223_(), behind.m_21223_(), far.m_21223_(), p.m_21205_().m_41773_()));

        level = serverLevel();
        p = player(level, stack(FIRE_SHOVEL));
        ahead = mob(level, 2, 20);
        behind = mob(level, -2, 20);
        // 3.6 blocks ahead is expected to be beyond the shovel's reach, unlike 2.
        far = mob(level, 3.6, 20);
        LivingEntity side = mob(level, 0, 64, 0);
        // atan(2.5 / 1) ≈ 68°, the angle from the +z axis through the origin.
        side.m_6034_(2.5, 64, 1); // 68° off the look
        assertEquals(CONSUME, use(p));
        // Only the mob 2 ahead is hit (20 to 5); the ones behind, 3.6 away and 68° aside keep 20,
        // and the shovel wears by 15.
        assertEquals(List.of(5f, 20f, 20f, 20f, 15), List.of(ahead.m_21223_(), behind.m_21223_(), far.m_21223_(), side.m_21223_(), p.m_21205_().m_41773_()));

        level = serverLevel();
        p = player(level, stack(STEEL_LONGSWORD));
        // Mobs at (x, z) offsets from 2 to 5.2 blocks away with default health; the check then
        // reads only the user's effects and the sword's wear.
        for (double[] at : new double[][] {{0, 2}, {1, 3}, {-1, 3}, {0, 4.5}, {3, 1}, {0, 5.2}}) mob(level, at[0], 64, at[1]);
        assertEquals(CONSUME, use(p));
        assertEquals(List.of(3, 3, 1, 10), List.of(amp(p, f_19617_), amp(p, f_19600_), amp(p, f_19606_), p.m_21205_().m_41773_()));

        level = serverLevel();
        p = player(level, stack(BATTLE_AXE));
        ahead = mob(level, 2, 20);
        far = mob(level, -3.2, 20);
        assertEquals(CONSUME, use(p));
        // The mob 3.2 behind stays at 20, the axe wears 10, and the user gains Bloodthirst at
        // amplifier 1.
        assertEquals(List.of(10f, 20f, 10, 1), List.of(ahead.m_21223_(), far.m_21223_(), p.m_21205_().m_41773_(), amp(p, ModEffects.BLOODTHIRST.get())));

        // No mobs are placed; the pickaxe ability is judged only by the effects on the user and
        // the tool's wear.
        p = player(serverLevel(), stack(STEEL_PICKAXE));
        assertEquals(CONSUME, use(p));
        assertEquals(List.of(1, 0, 0, 0, 25), List.of(amp(p, f_19598_), amp(p, f_19607_), amp(p, f_19611_), amp(p, f_19600_), p.m_21205_().m_41773_()));
        // The first effect lasts 1200 ticks, the same span as the pickaxe cooldown checked in
        // cooldownsRefuseUntilTheyRunOut.
        assertEquals(1200, p.m_21124_(f_19598_).m_19557_());
    }

    /**
     * Counts recorded sounds equal to f_12216_; coolsDown expects none while waiting, and the
     * longsword case expects one.
     */
    private static long chimes(Player p) {
        return p.m_9236_().sounds.stream().filter(s -> s == SoundEvents.f_12216_.get()).count();
    }

    /**
     * Uses the tool once, then ticks ticks − 1 and expects PASS with wear and chime count
     * unchanged; one more tick must let the use through. For example FIRE_AXE with 20 still
     * refuses after 19 ticks and works after 20. Returns the player so callers can inspect the
     * second use.
     */
    private static Player coolsDown(RegistryObject<? extends Item> item, int ticks) {
        Player p = player(serverLevel(), stack(item));
        assertEquals(CONSUME, use(p));
        int worn = p.m_21205_().m_41773_();
        tick(p, ticks - 1);
        // The item id is the failure message, so a failing assertion names the tool.
        assertEquals(PASS, use(p), item.getId().toString());
        assertEquals(List.of(worn, 0L), List.of(p.m_21205_().m_41773_(), chimes(p)));
        tick(p, 1);
        assertEquals(CONSUME, use(p), item.getId().toString());
        return p;
    }

    @Test
    void cooldownsRefuseUntilTheyRunOut() {
        coolsDown(FIRE_AXE, 20);
        coolsDown(FIRE_SHOVEL, 10);
        coolsDown(STEEL_PICKAXE, 1200);
        // A second battle-axe use raises Bloodthirst from amplifier 1 to 2 instead of resetting
        // it.
        assertEquals(2, amp(coolsDown(BATTLE_AXE, 200), ModEffects.BLOODTHIRST.get()));
        Player p = coolsDown(STEEL_LONGSWORD, 600);
        // With no mobs in this level, the longsword's use leaves wear 0 and neither of two effects
        // it gave in rightClickAbilitiesRun, yet still returns CONSUME and sounds one chime.
        assertEquals(0, p.m_21205_().m_41773_());
        assertEquals(List.of(-1, -1), List.of(amp(p, f_19617_), amp(p, f_19606_)));
        assertEquals(1, chimes(p));
    }

    @Test
    void pickaxeSkillUndoesWearUntilItEnds() {
        // Checks that the pickaxe skill puts wear back each tick while it lasts, and stops doing
        // so after its 1200 ticks.
        Player p = player(serverLevel(), stack(STEEL_PICKAXE));
        use(p);
        p.m_21205_().m_41721_(100);
        tick(p, 1);
        // Wear is put back to 25, the wear the ability itself left, not to 0.
        assertEquals(25, p.m_21205_().m_41773_());
        tick(p, 1199);
        p.m_21205_().m_41721_(100);
        tick(p, 1);
        // At tick 1201 the skill has ended, so the wear of 100 stays.
        assertEquals(100, p.m_21205_().m_41773_());
    }

    @Test
    void sneakingOrOffHandDoesNothing() {
        // Each tool is tried with a mob 2 ahead, once while sneaking and once from the off hand
        // with the main hand empty. Both must PASS, leaving no wear, the mob at 20 and no effects.
        for (RegistryObject<? extends Item> tool : TOOLS) {
            Player p = player(serverLevel(), stack(tool));
            LivingEntity ahead = mob(p.m_9236_(), 0, 64, 2);
            p.m_20260_(true);
            assertEquals(PASS, use(p));
            p.m_20260_(false);
            // Moves the same stack to the off hand, where m_21206_ reads it below.
            p.m_8061_(EquipmentSlot.OFFHAND, p.m_21205_());
            p.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            assertEquals(PASS, StandInHost.useItem(p.m_9236_(), p, InteractionHand.OFF_HAND));
            assertEquals(List.of(0, 20f, 0), List.of(p.m_21206_().m_41773_(), ahead.m_21223_(), p.m_21220_().size()), tool.getId().toString());
        }
    }

    @Test
    void logoutClearsCooldownsAndPickaxeSkill() {
        ServerLevel level = serverLevel();
        // Both players start empty-handed; use(p, tool) equips each tool in turn, starting every
        // cooldown.
        Player p = player(level, ItemStack.f_41583_), other = player(level, ItemStack.f_41583_);
        for (RegistryObject<? extends Item> tool : TOOLS) use(p, tool);
        // Another player's logout must leave p's cooldowns running, so every tool still refuses.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(other));
        for (RegistryObject<? extends Item> tool : TOOLS) assertEquals(PASS, use(p, tool));
        // After p's own logout, the pickaxe no longer puts wear back, and every tool accepts a new
        // use.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
        p.m_21205_().m_41721_(100);
        tick(p, 1);
        assertEquals(100, p.m_21205_().m_41773_());
        for (RegistryObject<? extends Item> tool : TOOLS) assertEquals(CONSUME, use(p, tool), tool.getId().toString());
    }
}
