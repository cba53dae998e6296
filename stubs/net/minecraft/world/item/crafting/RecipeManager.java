// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads data/<ns>/recipes/*.json from the class path through the serializer each file's "type" names. */
public class RecipeManager {
    private List<Recipe<?>> recipes;

    /**
     * Recipes load once, on the first call, and are never reloaded, unlike the game, which
     * rebuilds them on each data pack reload.
     */
    public List<Recipe<?>> recipes() {
        if (recipes == null) {
            recipes = new ArrayList<>();
            try {
                for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                    if (url.getProtocol().equals("jar")) {
                        try (FileSystem jar = FileSystems.newFileSystem(url.toURI(), java.util.Map.of())) {
                            read(jar.getPath("/data"));
                        }
                    } else {
                        read(Path.of(url.toURI()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return recipes;
    }

    private void read(Path data) throws IOException {
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("recipes")) continue;
                JsonObject json;
                try (var reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - 5));
                // A file without "type" throws here and stops the whole load, while the game logs
                // a parse error and skips only that recipe. Forge load conditions in the file are
                // not checked either.
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer != null) recipes.add(serializer.m_6729_(id, json));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
    }
}
