// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final long seed;
    private final StructureManager structureManager = new StructureManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide, long seed, RandomSource random) {
        super(dimension, clientSide, random, server.m_206579_());
        this.server = server;
        this.seed = seed;
    }

    public MinecraftServer m_7654_() { return server; }
    public long m_7328_() { return seed; }
    public StructureManager m_215010_() { return structureManager; }

    /**
     * Records one particle and returns count, where the game sends the particles to nearby players
     * and returns how many received them.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z));
        return count;
    }

    /** One game tick: time moves on and the furnaces work. */
    public void m_8793_() {
        gameTime++;
        // Other ticking block entities are skipped here, unlike in the game.
        for (TickingBlockEntity ticker : java.util.List.copyOf(f_151512_)) {
            if (m_7702_(ticker.m_142689_()) instanceof AbstractFurnaceBlockEntity furnace) {
                AbstractFurnaceBlockEntity.m_155013_(this, furnace.m_58899_(), furnace.m_58900_(), furnace);
            }
        }
    }
}
