// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> extends MappedRegistry<V> implements IForgeRegistry<V> {
    private final Supplier<V> defaultValue;

    public ForgeRegistry(Supplier<V> defaultValue) { this.defaultValue = defaultValue; }

    @Override public V getValue(ResourceLocation key) {
        V value = m_7745_(key);
        return value != null ? value : defaultValue.get();
    }

    @Override public ResourceLocation getKey(V value) { return m_7981_(value); }
    @Override public boolean containsKey(ResourceLocation key) { return byId.containsKey(key); }
    @Override public Collection<V> getValues() { return byId.values(); }
}
