/*
 * Places at most one loot crate in each newly generated chunk of one dimension when a chunk-load
 * event fires, with the odds and height chosen by which structures the chunk contains. onChunkLoad
 * finds the structures, rolls a per-chunk Random, picks a spot, sets the crate, fills it and then
 * calls placeTorchesAroundCrate. Only this one class's static constants are shared; no state
 * carries between events.
 */
package com.torrevio.world;

import com.torrevio.block.ModBlocks;
import com.torrevio.block.entity.CrateBlockEntity;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Generates crates in newly created overworld chunks.
 *
 * Normal surface terrain: very rare, sits on top of the ground only.
 * Village chunks: more common, also placed on the surface.
 * Mineshaft chunks (without a village): more common, placed underground
 *   between y 30 and 59.
 *
 * Each placed crate is filled with random loot and surrounded by torches.
 */
@Mod.EventBusSubscriber(modid = "steel", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CrateWorldGen {

    // Chance denominators (lower = more common)
    private static final int SURFACE_CHANCE   = 256;
    /**
     * A roll on nextInt(4) hits zero one time in four, against one in 256 for plain terrain.
     */
    private static final int STRUCTURE_CHANCE   = 4;
    /**
     * The heightmap value must exceed 60, so the ground block under a surface crate sits at y 60
     * or higher.
     */
    private static final int MIN_Y            = 60;

    /**
     * Paired by index with the Z array, these give the four side neighbours (0,-1), (0,1), (-1,0)
     * and (1,0) at the crate's height.
     */
    private static final int[] TORCH_OFFSETS_X = { 0, 0, -1, 1 };
    private static final int[] TORCH_OFFSETS_Z = { -1, 1, 0, 0 };

    private static void placeTorchesAroundCrate(ServerLevel level, BlockPos cratePos) {
        // Without the other mod, or when its lookup yields null or the Blocks.f_50016_ block, the
        // purple torch is used instead.
        boolean hasGrenadeMod = ModList.get().isLoaded("steel_grenade");
        Block torchBlock;
        if (hasGrenadeMod) {
            torchBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("steel_grenade", "explosive_torch"));
            if (torchBlock == null || torchBlock == Blocks.f_50016_) {
                torchBlock = ModBlocks.PURPLE_TORCH.get();
            }
        } else {
            torchBlock = ModBlocks.PURPLE_TORCH.get();
        }

        for (int i = 0; i < 4; i++) {
            BlockPos torchPos = cratePos.m_7918_(TORCH_OFFSETS_X[i], 0, TORCH_OFFSETS_Z[i]);
            BlockPos belowPos = torchPos.m_7495_();
            // A side that fails either state check, at the torch spot or the block below, is
            // skipped, so a crate gets anywhere from zero to four torches.
            if (level.m_8055_(torchPos).m_60795_() &&
                    level.m_8055_(belowPos).m_280296_()) {
                level.m_46597_(torchPos, torchBlock.m_49966_());
            }
        }
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Server levels only, one dimension key, and only chunks generated for the first time, so
        // reloading a chunk never adds a second crate.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != Level.f_46428_) return;
        if (!event.isNewChunk()) return;

        BlockPos chunkOrigin = new BlockPos(
            event.getChunk().m_7697_().m_45604_(),
            0,
            event.getChunk().m_7697_().m_45605_()
        );

        // Seeding from the XOR of values taken from the chunk origin and the level gives the same
        // rolls whenever those values repeat.
        Random random = new Random(chunkOrigin.m_121878_() ^ serverLevel.m_7328_());

        boolean hasVillage = false;
        boolean hasMineshaft = false;

        Registry<Structure> structureRegistry = serverLevel.m_9598_().m_175515_(Registries.f_256944_);

        // Four sample points at chunk offsets (4,4), (4,12), (12,4) and (12,12), each at y 64; a
        // structure touching only other columns goes unseen.
        for (int cx = 4; cx < 16; cx += 8) {
            for (int cz = 4; cz < 16; cz += 8) {
                BlockPos checkPos = chunkOrigin.m_7918_(cx, 64, cz);
                Map<Structure, LongSet> structuresAtPos = serverLevel.m_215010_().m_220522_(checkPos);

                for (Structure structure : structuresAtPos.keySet()) {
                    ResourceLocation id = structureRegistry.m_7981_(structure);
                    if (id != null) {
                        String path = id.m_135815_();
                        // A substring match, so any structure id whose path contains the word
                        // counts.
                        if (path.contains("village")) hasVillage = true;
                        if (path.contains("mineshaft")) hasMineshaft = true;
                    }
                    // Once both flags are set nothing can change, so all three loops stop early.
                    if (hasVillage && hasMineshaft) break;
                }
                if (hasVillage && hasMineshaft) break;
            }
            if (hasVillage && hasMineshaft) break;
        }

        int crateChance;
        if (hasVillage || hasMineshaft) {
            crateChance = STRUCTURE_CHANCE;
        } else {
            crateChance = SURFACE_CHANCE;
        }
            
        // With crateChance 4 the roll is 0 to 3 and only 0 goes on.
        if (random.nextInt(crateChance) != 0) return;

        int x = chunkOrigin.m_123341_() + random.nextInt(16);
        int z = chunkOrigin.m_123343_() + random.nextInt(16);

        // A chunk with both structures takes the surface branch.
        if (hasMineshaft && !hasVillage) {
            // All five tries share the same x and z; if none finds a position passing both state
            // checks, no crate is placed.
            for (int attempt = 0; attempt < 5; attempt++) {
                int y = 30 + random.nextInt(30);

                BlockPos checkPos = new BlockPos(x, y, z);
                if (serverLevel.m_8055_(checkPos).m_60795_() &&
                    serverLevel.m_8055_(checkPos.m_7495_()).m_280296_()) {
                    serverLevel.m_46597_(checkPos, ModBlocks.CRATE.get().m_49966_());
                    CrateBlockEntity.fillCrateWithRandomLoot(serverLevel, checkPos);
                    placeTorchesAroundCrate(serverLevel, checkPos);
                    return;
                }
            }
        } else {
            int y = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            if (y <= MIN_Y) return;

            // The heightmap gives the first free y, so the ground block is one below it
            BlockPos surfacePos = new BlockPos(x, y - 1, z);
            BlockState state    = serverLevel.m_8055_(surfacePos);

            // Surface crates are skipped unless the ground block passes both checks.
            if (!state.m_280296_() || !state.m_60819_().m_76178_()) return;
            
            BlockPos cratePos = surfacePos.m_7494_();	
            if (!serverLevel.m_8055_(cratePos).m_60795_()) return;

            // The crate block is set before the loot fill and the torches, which both act on this
            // position.
            serverLevel.m_46597_(cratePos, ModBlocks.CRATE.get().m_49966_());
            CrateBlockEntity.fillCrateWithRandomLoot(serverLevel, cratePos);
            placeTorchesAroundCrate(serverLevel, cratePos);
        }
    }
}
