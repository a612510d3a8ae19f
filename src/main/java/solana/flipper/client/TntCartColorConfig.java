/*
 * Holds the mod's settings as one shared instance, which Gson reads from and writes to a JSON file
 * in the loader's config directory. The public non-transient fields are the persisted values.
 * tick, run on every client tick, derives the RGB actually drawn, and getHitboxColor combines that
 * RGB with the separate alpha setting.
 */
package solana.flipper.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class TntCartColorConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir()
            .resolve("bettertntminecart.json");

    private static TntCartColorConfig instance = new TntCartColorConfig();
    public static TntCartColorConfig get() { return instance; }

    public boolean showHitbox = true;
    public int hitboxColor = 0xFF00FF00;
    public boolean hitboxRgbMode = false;
    public float hitboxRgbSpeed = 1.0f;
    public int hitboxAlpha = 200;
    public float hitboxLineWidth = 2.0f;
    public boolean showLabel = true;
    public String labelText = "Cart";

    /**
     * Transient, so Gson skips it; it holds the color that tick last produced, either the fixed
     * color or the cycling hue.
     */
    public transient int currentHitboxArgb = 0xFF00FF00;

    /**
     * Alpha always comes from hitboxAlpha rather than from the color: alpha 200 with 0xFF00FF00
     * gives 0xC800FF00.
     */
    public static int getHitboxColor() {
        int c = get().currentHitboxArgb;
        int r = (c >> 16) & 0xFF;
        int g = (c >> 8) & 0xFF;
        int b = c & 0xFF;
        int a = get().hitboxAlpha;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private float hitboxHue;

    public void tick() {
        if (hitboxRgbMode) {
            // At speed 1 the hue advances 0.005 per tick, so a full cycle takes 200 ticks; the
            // modulo wraps it back into [0,1).
            hitboxHue = (hitboxHue + hitboxRgbSpeed * 0.005f) % 1.0f;
            int rgb = Color.HSBtoRGB(hitboxHue, 1.0f, 1.0f);
            currentHitboxArgb = 0xFF000000 | (rgb & 0xFFFFFF);
        } else {
            currentHitboxArgb = hitboxColor;
        }
    }

    /**
     * Replaces the instance only when the file exists; a JSON null gives defaults, and a missing
     * or empty label is restored to 'Cart'.
     */
    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader r = Files.newBufferedReader(CONFIG_PATH)) {
                instance = GSON.fromJson(r, TntCartColorConfig.class);
                if (instance == null) instance = new TntCartColorConfig();
                instance.currentHitboxArgb = instance.hitboxColor;
                if (instance.labelText == null || instance.labelText.isEmpty())
                    instance.labelText = "Cart";
            } catch (IOException | JsonParseException ignored) {
                // A read or parse failure falls back to all defaults.
                instance = new TntCartColorConfig();
            }
        }
    }

    /**
     * Writes whatever instance is current, and any write failure is silently ignored.
     */
    public static void save() {
        try (Writer w = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(instance, w);
        } catch (IOException ignored) {}
    }
}
