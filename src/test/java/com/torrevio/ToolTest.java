/*
 * Tests crowbar and fire shovel mining speeds and correct-tool checks against fresh blocks placed
 * in tags. It also tests crowbar hits on golems and guardians and the wear each hit causes.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrevio.block.ModBlocks;
import com.torrevio.item.ModItems;

import java.util.List;

import net.minecraft.server.StandInHost;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class ToolTest extends GameTestBase {
    /** A fresh block in the tag (none for null). */
    private static BlockState tagged(TagKey<Block> tag) {
        // Each call makes a new block, so a block never belongs to more than the one tag it is
        // added to here.
        Block block = new Block(BlockBehaviour.Properties.m_284310_());
        if (tag != null) tag.members.add(block);
        return block.m_49966_();
    }

    @Test
    void crowbarDestroySpeeds() {
        Item crowbar = ModItems.CROWBAR.get();
        ItemStack stack = new ItemStack(crowbar);
        Block crate = ModBlocks.CRATE.get();
        // steel tier speed 7
        assertEquals(56.0F, crowbar.m_8102_(stack, crate.m_49966_()));
        // These three tags each give 14.0, twice the tier speed of 7.
        for (TagKey<Block> tag : List.of(BlockTags.f_144280_, BlockTags.f_13090_, BlockTags.f_13106_)) {
            assertEquals(14.0F, crowbar.m_8102_(stack, tagged(tag)));
        }
        // This tag and Blocks.f_50075_ both give 10.5, which is 7 × 1.5. A block in no tag gives
        // 1.0.
        assertEquals(10.5F, crowbar.m_8102_(stack, tagged(BlockTags.f_144282_)));
        assertEquals(10.5F, crowbar.m_8102_(stack, Blocks.f_50075_.m_49966_()));
        assertEquals(1.0F, crowbar.m_8102_(stack, tagged(null)));
        // Adding the crate to a 14.0 tag still gives 56.0, so the crate's own speed wins. The
        // finally block takes it back out of the shared static tag so that other tests are not
        // affected.
        BlockTags.f_144280_.members.add(crate);
        try {
            assertEquals(56.0F, crowbar.m_8102_(stack, crate.m_49966_()));
        } finally {
            BlockTags.f_144280_.members.remove(crate);
        }
    }

    @Test
    void crowbarIsCorrectToolForCrateAndAxeAndPickaxeBlocks() {
        Item crowbar = ModItems.CROWBAR.get();
        assertTrue(crowbar.m_8096_(ModBlocks.CRATE.get().m_49966_()));
        assertTrue(crowbar.m_8096_(tagged(BlockTags.f_144280_)));
        assertTrue(crowbar.m_8096_(tagged(BlockTags.f_144282_)));
        assertFalse(crowbar.m_8096_(tagged(null)));
    }

    @Test
    void crowbarHitsGolemsAndGuardiansHarderAndWearsOnEveryHit() {
        ServerLevel level = serverLevel();
        Player player = player(level, stack(ModItems.CROWBAR));
        LivingEntity golem = spawn(level, new IronGolem(level), 0, 64, 2);
        LivingEntity guardian = spawn(level, new Guardian(level), 1, 64, 2);
        LivingEntity elder = spawn(level, new ElderGuardian(level), -1, 64, 2);
        LivingEntity other = mob(level, 0, 64, -2);
        // Each target takes a 5.0 hit. The plain mob drops from 20 to 15, while the golem and both
        // guardians end at the lower values asserted below.
        for (LivingEntity target : List.of(golem, guardian, elder, other)) assertTrue(StandInHost.attack(player, target, 5.0F));
        assertEquals(7.0F, golem.m_21223_());
        assertEquals(9.0F, guardian.m_21223_());
        assertEquals(9.0F, elder.m_21223_());
        assertEquals(15.0F, other.m_21223_());
        // Four hits leave damage 4: one point per hit, the plain mob included.
        assertEquals(4, player.m_21205_().m_41773_());
    }

    @Test
    void fireShovelDoublesTierSpeedOnShovelBlocks() {
        Item shovel = ModItems.FIRE_SHOVEL.get();
        ItemStack stack = new ItemStack(shovel);
        // Shovel-tagged blocks give 14.0, double the steel tier speed of 7. The f_144282_ tag gets
        // no bonus (1.0).
        assertEquals(14.0F, shovel.m_8102_(stack, tagged(BlockTags.f_144283_)));
        assertEquals(1.0F, shovel.m_8102_(stack, tagged(BlockTags.f_144282_)));
    }
}
