// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceLocation;

/** An entry that draws from another loot table. */
public class LootTableReference extends LootPoolSingletonContainer {
    private final ResourceLocation name;

    LootTableReference(ResourceLocation name) { this.name = name; }

    public ResourceLocation name() { return name; }

    public static LootPoolSingletonContainer.Builder<?> m_79776_(ResourceLocation name) {
        return new Builder(name);
    }

    private static class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        private final ResourceLocation name;

        Builder(ResourceLocation name) { this.name = name; }

        @Override public LootPoolEntryContainer m_7512_() { return new LootTableReference(name); }
    }
}
