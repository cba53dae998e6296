// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** A translatable text: keeps its key and resolves it through assets/<ns>/lang/en_us.json on the class path. */
public class MutableComponent implements Component {
    private final String key;

    MutableComponent(String key) { this.key = key; }

    public String getKey() { return key; }

    @Override
    public String getString() {
        String[] parts = key.split("\\.");
        if (parts.length < 2) return key;
        try (InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + parts[1] + "/lang/en_us.json")) {
            if (in == null) return key;
            JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return lang.has(key) ? lang.get(key).getAsString() : key;
        } catch (java.io.IOException e) {
            return key;
        }
    }

    @Override public String toString() { return key; }
}
