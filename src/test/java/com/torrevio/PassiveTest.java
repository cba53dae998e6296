/*
 * Tests passive bonuses from held items, from blocking with a shield and from a full steel armour
 * set. It checks the reach attribute, effect amplifiers, damage dealt back to attackers and a set
 * pulse that comes every 600 ticks. Each helper equips the player and then ticks once, so the
 * passives are applied before anything is read. The player, mob and tick helpers come from
 * GameTestBase.
 */
package com.torrevio;

import static com.torrevio.item.ModItems.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class PassiveTest extends GameTestBase {
    /**
     * Reads the "forge:reach_distance" attribute value. A player with no bonus reads 5.0 here, so
     * the fire axe adds 1 (6.0) and the longsword adds 2 (7.0).
     */
    private static double reach(Player p) {
        return p.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "reach_distance"))).m_22135_();
    }

    /**
     * Gives -1 when the effect is absent, so that a missing effect can be told apart from
     * amplifier 0 inside one compared list.
     */
    private static int amp(LivingEntity e, MobEffect effect) {
        return e.m_21124_(effect) == null ? -1 : e.m_21124_(effect).m_19564_();
    }

    /**
     * The single tick lets the held-item passives take effect before the caller reads reach or
     * effects.
     */
    private static Player held(ServerLevel level, ItemStack main, ItemStack off) {
        Player p = player(level, main);
        p.m_8061_(OFFHAND, off);
        tick(p, 1);
        return p;
    }

    private static Player blocking(ServerLevel level, ItemStack shield) {
        Player p = player(level, shield);
        p.m_6672_(InteractionHand.MAIN_HAND);
        tick(p, 1);
        return p;
    }

    @Test
    void heldAndBlockingPassives() {
        ServerLevel level = serverLevel();
        Player axe = held(level, stack(FIRE_AXE), ItemStack.f_41583_);
        assertEquals(List.of(6.0, 0), List.of(reach(axe), amp(axe, f_19600_)));
        // Emptying the main hand and ticking must drop reach back to 5.0, so the bonus goes away
        // when the item leaves the hand.
        axe.m_8061_(MAINHAND, ItemStack.f_41583_);
        tick(axe, 1);
        assertEquals(5.0, reach(axe));
        assertEquals(6.0, reach(held(level, stack(FIRE_SHOVEL), ItemStack.f_41583_)));
        Player sword = held(level, stack(STEEL_LONGSWORD), ItemStack.f_41583_);
        assertEquals(List.of(7.0, 2), List.of(reach(sword), amp(sword, f_19600_)));
        // A battle axe in the main hand with a fire axe (amplifier 0) in the offhand still reads
        // amplifier 2.
        assertEquals(2, amp(held(level, stack(BATTLE_AXE), stack(FIRE_AXE)), f_19600_));

        Player round = blocking(level, stack(STEEL_ROUND_SHIELD));
        assertEquals(List.of(0, 0), List.of(amp(round, f_19617_), amp(round, f_19596_)));
        Player tower = blocking(level, stack(STEEL_TOWER_SHIELD));
        assertEquals(List.of(1, 1, 0), List.of(amp(tower, f_19617_), amp(tower, f_19606_), amp(tower, f_19597_)));
        // The mobs sit at z 2.5 and z -3.5. Only the first one loses health (20 to 17) after each
        // mob hits the blocking tower-shield player for 1.
        LivingEntity near = mob(level, 0, 64, 2.5), far = mob(level, 0, 64, -3.5);
        tower.m_6469_(level.m_269111_().m_269333_(near), 1);
        tower.m_6469_(level.m_269111_().m_269333_(far), 1);
        assertEquals(List.of(17f, 20f), List.of(near.m_21223_(), far.m_21223_()));
    }

    @Test
    void reachBonusesStackOnlyAcrossKinds() {
        ServerLevel level = serverLevel();
        // A fire axe and a fire shovel each add 1 but give 6.0, not 7.0, so two bonuses of the
        // same kind do not add up.
        assertEquals(6.0, reach(held(level, stack(FIRE_AXE), stack(FIRE_SHOVEL))));
        Player p = held(level, stack(FIRE_AXE), stack(STEEL_LONGSWORD));
        // Axe and longsword are different kinds, so the bonuses add: 5 + 1 + 2 = 8.0.
        assertEquals(8.0, reach(p));
        p.m_8061_(OFFHAND, ItemStack.f_41583_);
        tick(p, 1);
        assertEquals(6.0, reach(p));
    }

    @Test
    void roundShieldAndClientSideDoNotHurtOrGrant() {
        ServerLevel level = serverLevel();
        Player round = blocking(level, stack(STEEL_ROUND_SHIELD));
        LivingEntity mob = mob(level, 0, 64, 1);
        // The mob at z 1 keeps its full 20 health, so a blocking round shield deals nothing back.
        round.m_6469_(level.m_269111_().m_269333_(mob), 1);
        assertEquals(20f, mob.m_21223_());
        // On the client level, holding the axe and using the tower shield grants neither reach
        // (still 5.0) nor any effect (zero active).
        Player client = held(clientLevel(), stack(FIRE_AXE), stack(STEEL_TOWER_SHIELD));
        client.m_6672_(InteractionHand.OFF_HAND);
        tick(client, 1);
        assertEquals(List.of(5.0, 0), List.of(reach(client), client.m_21220_().size()));
    }

    /**
     * Equips all four steel pieces without ticking. Each caller ticks when it needs to.
     */
    private static Player armoured(ServerLevel level) {
        Player p = player(level, ItemStack.f_41583_);
        p.m_8061_(HEAD, stack(STEEL_HELMET));
        p.m_8061_(CHEST, stack(STEEL_CHESTPLATE));
        p.m_8061_(LEGS, stack(STEEL_LEGGINGS));
        p.m_8061_(FEET, stack(STEEL_BOOTS));
        return p;
    }

    @Test
    void steelArmourPiecesAndSetPulse() {
        ServerLevel level = serverLevel();
        Player p = armoured(level);
        tick(p, 1);
        assertEquals(List.of(0, 0, 1, 2, 0, 0, -1), List.of(amp(p, f_19608_), amp(p, f_19611_), amp(p, f_19606_),
                amp(p, f_19600_), amp(p, f_19598_), amp(p, f_19596_), amp(p, f_19617_)));
        // After 599 ticks in total there is still no f_19617_. The pulse only comes on the 600th
        // tick.
        tick(p, 598);
        assertNull(p.m_21124_(f_19617_));
        level.f_46441_.m_188584_(0); // roll 0.73: resistance IV
        tick(p, 1);
        assertEquals(List.of(3, 600, 0, 600), List.of(amp(p, f_19606_), p.m_21124_(f_19606_).m_19557_(),
                amp(p, f_19617_), p.m_21124_(f_19617_).m_19557_()));
        tick(p, 2);
        assertEquals(List.of(598, 899), List.of(p.m_21124_(f_19617_).m_19557_(), p.m_21124_(f_19611_).m_19557_()));
        // Taking off one piece breaks the set, and both f_19606_ and the pulse's f_19617_ are
        // removed.
        p.m_8061_(FEET, ItemStack.f_41583_);
        tick(p, 1);
        assertEquals(List.of(-1, -1), List.of(amp(p, f_19606_), amp(p, f_19617_)));
    }

    @Test
    void pulseRollsResistanceVAndRemovalSparesOtherEffects() {
        ServerLevel level = serverLevel();
        Player p = armoured(level);
        tick(p, 599);
        level.f_46441_.m_188584_(4096); // roll 0.098: resistance V
        tick(p, 1);
        assertEquals(4, amp(p, f_19606_));
        // This f_19617_ is added separately. It must still be at amplifier 1 after the set breaks,
        // so the removal only takes away the pulse's own effects.
        p.m_7292_(new MobEffectInstance(f_19617_, 100, 1));
        p.m_8061_(HEAD, ItemStack.f_41583_);
        tick(p, 1);
        assertEquals(List.of(-1, 1), List.of(amp(p, f_19606_), amp(p, f_19617_)));
    }

    @Test
    void aPieceTakenOffRestartsTheWait() {
        Player p = armoured(serverLevel());
        tick(p, 599);
        ItemStack boots = p.m_6844_(FEET);
        // With the boots off for one tick, the next 599 ticks are not enough. The count starts
        // again from zero and fires on the 600th tick after the boots go back on.
        p.m_8061_(FEET, ItemStack.f_41583_);
        tick(p, 1);
        p.m_8061_(FEET, boots);
        tick(p, 599);
        assertNull(p.m_21124_(f_19617_));
        tick(p, 1);
        assertEquals(0, amp(p, f_19617_));
    }
}
