// Stand-in for Fabric Loader's FabricLoader: the mods that the Launcher found, their entrypoints and the config
// directory. start() calls every "main" entrypoint, then every "client" one, then starts the client.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.api.*;
import net.minecraft.class_2477;
import net.minecraft.class_310;

public final class FabricLoader {
    private static FabricLoader instance;
    /** Each mod's fabric.mod.json. */
    public final List<JsonObject> mods;
    private final Path configDir;

    private FabricLoader(Path gameDir, List<JsonObject> mods) {
        this.mods = mods;
        this.configDir = gameDir.resolve("config");
    }

    public static FabricLoader getInstance() { return instance; }
    public Path getConfigDir() { return configDir; }

    /** A new instance of each entrypoint of that key, beside the id of the mod that declares it. */
    public <T> List<Map.Entry<String, T>> getEntrypointContainers(String key, Class<T> type) {
        List<Map.Entry<String, T>> found = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (JsonElement name : classes == null ? new JsonArray() : classes) {
                try {
                    Class<?> c = Class.forName(name.getAsString(), true, FabricLoader.class.getClassLoader());
                    found.add(Map.entry(mod.get("id").getAsString(), type.cast(c.getDeclaredConstructor().newInstance())));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return found;
    }

    public static void start(Path gameDir, List<JsonObject> mods, InputStream in, PrintStream out) throws IOException {
        instance = new FabricLoader(gameDir, mods);
        Files.createDirectories(instance.configDir);
        for (JsonObject mod : mods) {
            out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
            class_2477.load(mod.get("id").getAsString());
        }
        instance.getEntrypointContainers("main", ModInitializer.class).forEach(e -> e.getValue().onInitialize());
        instance.getEntrypointContainers("client", ClientModInitializer.class).forEach(e -> e.getValue().onInitializeClient());
        new class_310(out).run(new BufferedReader(new InputStreamReader(in, "UTF-8")));
    }
}
