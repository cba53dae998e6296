// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The server: its levels, its registries (structures), its recipes and its tick. */
public class MinecraftServer {
    /**
     * Only the structure registry exists, so m_6632_ gives an empty Optional for any other key,
     * where the game's server holds every registry.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>(Map.of(Registries.f_256944_, new MappedRegistry<>()));
    private final RegistryAccess registryAccess = new RegistryAccess() {
        @Override
        @SuppressWarnings("unchecked")
        public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
            return Optional.ofNullable((Registry<E>) registries.get(key));
        }
    };
    private final List<ServerLevel> levels = new ArrayList<>();
    private final RecipeManager recipeManager = new RecipeManager();

    public MinecraftServer(long seed) {
        levels.add(new ServerLevel(this, Level.f_46428_, false, seed, RandomSource.m_216335_(seed)));
        levels.add(new ServerLevel(this, Level.f_46429_, false, seed, RandomSource.m_216335_(seed)));
    }

    public RegistryAccess m_206579_() { return registryAccess; }
    public ServerLevel m_129783_() { return levels.get(0); }
    public Iterable<ServerLevel> m_129785_() { return levels; }
    public RecipeManager m_129894_() { return recipeManager; }

    /** One server tick, wrapped in ServerTickEvent START and END. */
    public void m_5705_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.forEach(ServerLevel::m_8793_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
