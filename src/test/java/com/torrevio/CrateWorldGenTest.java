/*
 * Drives the crate generator on chunk load and predicts where it will act by replaying its random
 * draws. `roll()` rebuilds the generator's Random for chunk (2, 3), whose blocks span x 32 to 47
 * and z 48 to 63. `seed()` searches for world seeds whose first draw falls inside a chosen odds
 * band. `spot()` replays the following draws to find the crate's x and z and six candidate
 * underground ys. Each test then sets ground, posts the load event with `load()` and checks the
 * result with `filled()`.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.*;

import com.torrevio.block.ModBlocks;
import com.torrevio.block.entity.CrateBlockEntity;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

import org.junit.jupiter.api.Test;

class CrateWorldGenTest extends GameTestBase {
    private static final BlockState STONE = Blocks.f_50075_.m_49966_();

    private static Random roll(long seed) {
        // The seed is the value `m_121878_` gives for the chunk corner (32, 0, 48), XORed with the
        // world seed.
        return new Random(new BlockPos(32, 0, 48).m_121878_() ^ seed);
    }

    // roll hits 1 in hit, not 1 in miss; distinct ys
    private static long seed(int hit, int miss) {
        long sd = 0;
        while (roll(sd).nextInt(hit) != 0 || roll(sd).nextInt(miss) == 0 || Arrays.stream(spot(sd)).distinct().count() < 8) sd++;
        return sd;
    }

    // x, z, then six mineshaft ys
    private static int[] spot(long seed) {
        Random r = roll(seed);
        // Skips the chance draw that `seed()` already tested.
        r.nextInt(4);
        int[] s = {32 + r.nextInt(16), 48 + r.nextInt(16), 0, 0, 0, 0, 0, 0};
        // Each underground try falls in y 30 to 59.
        for (int i = 2; i < 8; i++) s[i] = 30 + r.nextInt(30);
        return s;
    }

    private static void load(Level level, boolean newChunk) {
        // `newChunk` is passed through unchanged; the test of old chunks below expects nothing to
        // be placed when it is false.
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(new ChunkAccess(new ChunkPos(2, 3), level), newChunk));
    }

    private static boolean is(Level level, int x, int y, int z, Block block) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60713_(block);
    }

    private static boolean filled(Level level, int[] s, int y) {
        // Checks that the entity at `(x, y, z)` is a crate and that no stack in its items is
        // `m_41619_`.
        return level.m_7702_(new BlockPos(s[0], y, s[1])) instanceof CrateBlockEntity c && c.getItems().stream().noneMatch(i -> i.m_41619_());
    }

    @Test
    void surfaceCrateIsFilledAndLitOnFreeSides() {
        long seed = seed(256, 512);
        int[] s = spot(seed);
        int x = s[0], z = s[1];
        ServerLevel level = new MinecraftServer(seed).m_129783_();
        // Stone goes at y 70 under the crate spot and under its -z, +z and -x neighbours, and one
        // more stone at y 71 on the -z side. The expected result: torches at y 71 on +z and -x,
        // where there is ground and free space. The -z side stays stone. The +x side, with nothing
        // set under it, stays `f_50016_`.
        for (int[] d : new int[][] {{0, 0}, {0, -1}, {0, 1}, {-1, 0}}) level.m_46597_(new BlockPos(x + d[0], 70, z + d[1]), STONE);
        level.m_46597_(new BlockPos(x, 71, z - 1), STONE);
        load(level, true);
        assertTrue(filled(level, s, 71));
        Block torch = ModBlocks.PURPLE_TORCH.get();
        assertTrue(is(level, x, 71, z + 1, torch) && is(level, x - 1, 71, z, torch));
        assertTrue(is(level, x + 1, 71, z, Blocks.f_50016_) && is(level, x, 71, z - 1, Blocks.f_50075_));
    }

    @Test
    void structuresRaiseTheChanceAndMineshaftsGoUnderground() {
        // The three seeds fall in the bands 1 in 128 but not 1 in 256, 1 in 4 but not 1 in 8, and
        // 1 in 2 but not 1 in 4.
        long[] seeds = {seed(128, 256), seed(4, 8), seed(2, 4)};
        String[][] cases = {{}, {"village_plains"}, {"mineshaft"}, {"mineshaft", "village_desert"}, {"mineshaft_mesa"}, {"village"}};
        for (int c = 0; c < cases.length; c++) {
            // Case 0 uses the 1-in-128 seed, case 5 the 1-in-2 seed, and the rest the 1-in-4 seed.
            // Expected outcomes: a surface crate only in cases 1 and 3, where a village id is
            // present, and an underground crate only in case 2. Cases 0, 4 and 5 get nothing.
            long seed = seeds[c == 0 ? 0 : c == 5 ? 2 : 1];
            int[] s = spot(seed);
            ServerLevel level = new MinecraftServer(seed).m_129783_();
            for (String id : cases[c]) {
                Structure structure = new Structure();
                ((MappedRegistry<Structure>) level.m_9598_().m_175515_(Registries.f_256944_)).register(new ResourceLocation(id), structure);
                // Each structure's box covers the whole chunk, x 32 to 47 and z 48 to 63.
                level.m_215010_().place(structure, new BlockPos(32, 0, 48), new BlockPos(47, 128, 63));
            }
            level.m_46597_(new BlockPos(s[0], 70, s[1]), STONE);
            // floor under the 5th try (6th in case 4)
            int y = s[c == 4 ? 7 : 6];
            level.m_46597_(new BlockPos(s[0], y - 1, s[1]), STONE);
            load(level, true);
            assertEquals(c == 1 || c == 3, filled(level, s, 71), "case " + c);
            assertEquals(c == 2, filled(level, s, y), "case " + c);
        }
    }

    @Test
    void oldChunksOtherDimensionsClientsAndBadGroundGetNothing() {
        long seed = seed(256, 512);
        int[] s = spot(seed);
        MinecraftServer server = new MinecraftServer(seed);
        // The first level is skipped, so case 1 runs on the second level the server lists.
        Iterator<ServerLevel> levels = server.m_129785_().iterator();
        levels.next();
        // Each row holds the level (null means a fresh overworld), the ground state, the ground y
        // and the newChunk flag. Cases 4 and 5 mark the floor for ground: stone at y 60 gets a
        // crate at 61, but stone at 59 does not.
        Object[][] cases = {{server.m_129783_(), STONE, 70, false}, {levels.next(), STONE, 70, true},
                {new Level(Level.f_46428_, true, RandomSource.m_216335_(seed), server.m_206579_()) {}, STONE, 70, true},
                {null, ModBlocks.PURPLE_TORCH.get().m_49966_(), 70, true}, {null, STONE, 59, true}, {null, STONE, 60, true}};
        for (int c = 0; c < cases.length; c++) {
            // A fresh server per null row stops blocks from an earlier case leaking into the next
            // one.
            Level level = cases[c][0] == null ? new MinecraftServer(seed).m_129783_() : (Level) cases[c][0];
            int y = (Integer) cases[c][2];
            level.m_46597_(new BlockPos(s[0], y, s[1]), (BlockState) cases[c][1]);
            load(level, (Boolean) cases[c][3]);
            assertEquals(c == 5, filled(level, s, y + 1), "case " + c);
        }
    }

    @Test
    void lootIsAWeightedWalkOverTheWholePool() {
        String[] pool = {"1 minecraft:f_42406_", "1 steel:steel_ingot", "2 steel:raw_iron", "3 steel:iron_carbon_mixture",
                "3 minecraft:f_151050_", "2 minecraft:f_42417_", "1 minecraft:f_42415_", "1 steel:fire_axe", "1 steel:crowbar", "6 minecraft:f_42616_"};
        // The weights add up to 100, which matches the bound that the scripted source asserts on
        // every draw.
        int[] weights = {25, 15, 10, 10, 20, 3, 1, 5, 5, 6};
        // Each entry's first and last roll.
        ArrayDeque<Integer> rolls = new ArrayDeque<>();
        // Each entry contributes the lowest and highest roll in its cumulative range. Entry 0
        // gives 0 and 24, entry 1 gives 25 and 39, entry 2 gives 40 and 49, and so on, making 20
        // rolls in total.
        for (int i = 0, low = 0; i < 10; low += weights[i++]) rolls.addAll(List.of(low, low + weights[i] - 1));
        RandomSource scripted = new RandomSource() {
            @Override public void m_188584_(long seed) {}
            // Any draw beyond the 20 scripted rolls empties the deque, and `pop` then throws.
            @Override public int m_188503_(int bound) { assertEquals(100, bound); return rolls.pop(); }
            @Override public float m_188501_() { return 0; }
            @Override public double m_188500_() { return 0; }
        };
        ServerLevel level = new ServerLevel(new MinecraftServer(0L), Level.f_46428_, false, 0L, scripted);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, ModBlocks.CRATE.get().m_49966_());
        // Each fill takes four rolls, one per slot. So roll r lands in slot r % 4 and must produce
        // `pool[r / 2]`. For example, roll 5 is the second roll of the fill at roll 4: it is entry
        // 2's highest roll, 49, and it must land in slot 1 as `"2 steel:raw_iron"`.
        for (int roll = 0; roll < 20; roll++) {
            if (roll % 4 == 0) CrateBlockEntity.fillCrateWithRandomLoot(level, pos);
            assertEquals(pool[roll / 2], ((CrateBlockEntity) level.m_7702_(pos)).getItems().get(roll % 4).toString(), "roll " + roll);
        }
    }
}
