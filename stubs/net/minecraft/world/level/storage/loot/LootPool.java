// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final List<LootPoolEntryContainer> entries;
    private final NumberProvider rolls;

    LootPool(List<LootPoolEntryContainer> entries, NumberProvider rolls) {
        this.entries = entries;
        this.rolls = rolls;
    }

    public List<LootPoolEntryContainer> entries() { return entries; }
    public NumberProvider rolls() { return rolls; }

    public static Builder m_79043_() { return new Builder(); }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private NumberProvider rolls;

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        /**
         * A pool built without rolls keeps null here, while the game's builder throws when rolls
         * were never set.
         */
        public LootPool m_79082_() { return new LootPool(List.copyOf(entries), rolls); }
    }
}
