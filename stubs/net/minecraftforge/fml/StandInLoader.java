// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.BusImpl;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The part the game plays in loading a mod: constructs the @Mod class with its mod bus current,
 * registers its @Mod.EventBusSubscriber classes, fires registration registry by registry, loads its
 * configs, fires common and client setup and one tab-contents event per creative tab. A JVM loads a
 * mod once, as the game does; a second call gives the same loader.
 */
public class StandInLoader {
    private static StandInLoader loaded;

    public final IEventBus modBus = new BusImpl();
    public final Path gameDir;
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabs = new LinkedHashMap<>();
    private final List<ModConfig> configs;

    private StandInLoader(Class<?> modClass, Path gameDir) throws ReflectiveOperationException {
        this.gameDir = gameDir;
        // The game's own registries are filled before any mod loads.
        for (String holder : List.of("world.level.block.Blocks", "world.item.Items", "world.effect.MobEffects",
                "world.item.alchemy.Potions", "world.item.enchantment.Enchantments", "world.entity.ai.attributes.Attributes")) {
            Class.forName("net.minecraft." + holder, true, StandInLoader.class.getClassLoader());
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        ModList.get().loaded.add(modId);
        ModLoadingContext context = new ModLoadingContext(modId);
        new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        for (Class<?> type : modClasses(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        ForgeRegistries.REGISTRATION_ORDER.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        configs = context.configs;
        loadConfigs();
        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        modBus.post(commonSetup);
        commonSetup.runEnqueuedWork();
        modBus.post(new FMLClientSetupEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            creativeTabs.put(tab, event.getEntries());
        }
    }

    public static synchronized StandInLoader load(Class<?> modClass, Path gameDir) {
        if (loaded == null) {
            try {
                loaded = new StandInLoader(modClass, gameDir);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Mod construction failed", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return loaded;
    }

    /** Reads each config from config/<modid>-<type>.toml in the game directory, written with its defaults when missing. */
    public void loadConfigs() {
        configs.forEach(config -> config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName())));
    }

    /** Starts a server with an overworld and a nether of the given seed. */
    public MinecraftServer startServer(long seed) {
        MinecraftServer server = new MinecraftServer(seed);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    /** Every class in the mod class's package and below, from its folder or jar. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws ClassNotFoundException {
        String packagePath = modClass.getPackageName().replace('.', '/');
        List<Class<?>> classes = new ArrayList<>();
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root);
                 Stream<Path> files = Files.walk((jar == null ? root : jar.getPath("/")).resolve(packagePath))) {
                Path base = jar == null ? root : jar.getPath("/");
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = base.relativize(file).toString().replace('\\', '/').replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
